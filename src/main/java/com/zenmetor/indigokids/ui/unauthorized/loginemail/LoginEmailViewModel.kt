/*
 * Runs email-and-password login through Auth0 and publishes each outcome as a new LoginEmailView
 * on loginEmailView. init must run first, because it builds the Auth0 client that login depends on
 * and emits any previously saved email. login checks connectivity, requests credentials, then
 * fetches the user profile with the access token. Only a verified email leads to persisting the
 * credentials and email and emitting success. The subscription and token methods hand off to
 * GeneralRepository, and the first of them emits the subscription flag when a response arrives.
 */
package com.zenmetor.indigokids.ui.unauthorized.loginemail

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.responces.SubscriptionStatusResponse
import com.zenmetor.indigokids.utils.isNetworkConnected
import javax.inject.Inject

class LoginEmailViewModel @Inject constructor(
    private val credentialsDataSource: CredentialsDataSource,
    private val generalRepository: GeneralRepository
) : ViewModel() {
    /**
     * Being lateinit, this and authentication throw UninitializedPropertyAccessException if login
     * runs before init.
     */
    private lateinit var account: Auth0
    lateinit var authentication: AuthenticationAPIClient
    /**
     * Each emission replaces the whole state, so fields not passed fall back to their defaults;
     * for example, a failure emission carries email = null and isSuccessLogin = false.
     */
    var loginEmailView = MutableLiveData<LoginEmailView>()

    fun init(context: Context) {
        account = Auth0(context)
        authentication = AuthenticationAPIClient(account)

        // With no saved email nothing is emitted, and loginEmailView keeps whatever value it
        // already had.
        if (credentialsDataSource.getSavedEmail() != null) {
            loginEmailView.value = LoginEmailView(email = credentialsDataSource.getSavedEmail())
        }
    }

    fun login(activity: Activity, email: String, password: String) {
        // The callback receives the connectivity result; when it is false, no Auth0 request is
        // made.
        isNetworkConnected(activity) {
            if (it) {
                // The connection name, audience and scope all come from string resources, so
                // changing those resources changes which Auth0 connection and API the token
                // targets.
                authentication
                    .login(email, password, activity.resources.getString(R.string.email_connection))
                    .setAudience(activity.resources.getString(R.string.audience))
                    .setScope(activity.resources.getString(R.string.scope))
                    .start(object : Callback<Credentials, AuthenticationException> {
                        override fun onFailure(error: AuthenticationException) {
                            // Results are posted to the UI thread because LiveData.value may only
                            // be set on the main thread.
                            activity.runOnUiThread {
                                Log.e("TAG", "Log In - Error Occurred: " + error.getDescription())
                                // This compares the exact description text. Only that message is
                                // swapped for the app's own wrong-credentials string, and any
                                // other description is shown as received.
                                if (error.getDescription() == activity.resources.getString(R.string.auth_wrong_email_or_password_error)) {
                                    loginEmailView.value = LoginEmailView(
                                        isFailureLogin = activity.resources.getString(
                                            R.string.wrong_email_or_password_error
                                        )
                                    )
                                } else
                                    loginEmailView.value =
                                        LoginEmailView(isFailureLogin = error.getDescription())
                            }
                        }

                        override fun onSuccess(credentials: Credentials) {
                            Log.e("TAG", "Logged in")
                            // The access token is used here only to fetch the profile; nothing is
                            // persisted until verification passes.
                            authentication.userInfo(credentials.accessToken)
                                .start(object : Callback<UserProfile, AuthenticationException> {
                                    override fun onSuccess(userProfile: UserProfile) {
                                        activity.runOnUiThread {
                                            // Comparing with true treats a null verification flag
                                            // the same as unverified.
                                            if (userProfile.isEmailVerified == true) {
                                                Log.e("TAG", "Email verification is done")
                                                // This is the only place credentials and email are
                                                // saved; the saved email is what init emits next
                                                // time.
                                                credentialsDataSource.saveCredentials(credentials)
                                                credentialsDataSource.saveEmail(email)
                                                loginEmailView.value =
                                                    LoginEmailView(isSuccessLogin = true)
                                            } else {
                                                Log.e("TAG", "Email verification is not done")
                                                loginEmailView.value = LoginEmailView(
                                                    isFailureLogin = activity.resources.getString(
                                                        R.string.emailVerficationError
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    override fun onFailure(error: AuthenticationException) {
                                        activity.runOnUiThread {
                                            Log.e(
                                                "TAG",
                                                "User info query: " + error.getDescription()
                                            )
                                            // A failed profile lookup discards the credentials
                                            // already obtained and reports the raw description.
                                            loginEmailView.value =
                                                LoginEmailView(isFailureLogin = error.getDescription())
                                        }
                                    }
                                })
                        }
                    })
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.networkError),
                    Toast.LENGTH_SHORT
                ).show()
                // Emitted after the toast so observers can also react to the offline case.
                loginEmailView.value = LoginEmailView(isInternetError = true)
            }
        }
    }

    fun checkSubscriptionStatus(context: Context) {
        // A null response is ignored, leaving the previous state in place.
        generalRepository.checkSubscriptionStatusAsync(context) { response: SubscriptionStatusResponse? ->
            response?.let { loginEmailView.value = LoginEmailView(isStatusFull = it.active) }
        }
    }

    /**
     * Passes straight through to the repository; no state is emitted.
     */
    fun postFirebaseToken(context: Context) {
        generalRepository.postFirebaseToken(context)
    }
}
