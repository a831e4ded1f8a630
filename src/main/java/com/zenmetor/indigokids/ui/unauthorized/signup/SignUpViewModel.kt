/*
 * Runs an email sign-up through Auth0 and reports each outcome through the signUpView LiveData.
 * init must run first to build the authentication client. signUp then checks connectivity, picks
 * the sign-up language from the device locale, compares the two passwords and starts the request.
 * A successful sign-up passes the access token to LoginRepository before signalling success, while
 * failures, mismatches and lost connectivity each emit their own SignUpView.
 */
package com.zenmetor.indigokids.ui.unauthorized.signup

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.repositories.LoginRepository
import com.zenmetor.indigokids.utils.isNetworkConnected
import java.util.Locale
import javax.inject.Inject

class SignUpViewModel @Inject constructor(private val loginRepository: LoginRepository) :
    ViewModel() {

    private lateinit var auth0: Auth0
    /**
     * Each outcome replaces the value with a fresh SignUpView that sets only one field and leaves
     * the rest at their defaults.
     */
    var signUpView: MutableLiveData<SignUpView> = MutableLiveData()
    private lateinit var authentication: AuthenticationAPIClient
    private lateinit var metadata: Map<String, String>

    /**
     * Must be called before signUp, because both lateinit clients are assigned only here;
     * otherwise signUp throws UninitializedPropertyAccessException.
     */
    fun init(activity: Activity) {
        auth0 = Auth0(activity)
        authentication = AuthenticationAPIClient(auth0)
    }

    fun signUp(
        activity: Activity,
        email: String,
        password: String,
        repeatPassword: String
    ) {
        isNetworkConnected(activity) { isConnected ->
            // The sign-up language follows the device locale
            metadata = if (Locale.getDefault().displayLanguage == "русский") {
                hashMapOf("lang" to "ru")
            } else {
                // Any other display language, English included, falls back to en.
                hashMapOf("lang" to "en")
            }
            if (isConnected) {
                // Compares the untrimmed strings even though trimmed ones are sent, so "abc " and
                // "abc" count as a mismatch.
                if (password == repeatPassword) {
                    // Connection, audience and scope come from string resources, and the language
                    // map is sent as extra sign-up parameters.
                    authentication.signUp(
                        email.trim(),
                        password.trim(),
                        connection = activity.resources.getString(
                            R.string.email_connection
                        )
                    )
                        .addSignUpParameters(metadata)
                        .setAudience(
                            activity.resources.getString(
                                R.string.audience
                            )
                        )
                        .setScope(activity.resources.getString(R.string.scope))
                        .start(object : Callback<Credentials, AuthenticationException> {
                            override fun onSuccess(payload: Credentials) {
                                // Success is emitted only once the repository invokes its callback
                                // with the bearer-prefixed token.
                                loginRepository.postTempToken("Bearer " + payload.accessToken) {
                                    signUpView.value = SignUpView(isSuccessSignUp = true)
                                }
                            }

                            override fun onFailure(error: AuthenticationException) {
                                // LiveData.value may only be set on the main thread, so the
                                // failure result is set from the UI thread.
                                activity.runOnUiThread {
                                    // A description equal to the user-exists resource is replaced
                                    // with the app's own message; any other description is shown
                                    // as given.
                                    if (error.getDescription() == activity.resources.getString(R.string.auth_user_exists_error))
                                        signUpView.value =
                                            SignUpView(error = activity.resources.getString(R.string.user_exists_error))
                                    else
                                        signUpView.value =
                                            SignUpView(error = error.getDescription())
                                }
                            }
                        })
                } else
                    signUpView.value = SignUpView(isPasswordMismatch = true)
            } else {
                // An offline attempt shows a short toast and also emits the internet-error state.
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.networkError), Toast.LENGTH_SHORT
                )
                    .show()
                signUpView.value = SignUpView(isInternetError = true)
            }
        }
    }
}
