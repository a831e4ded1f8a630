/*
 * Drives the login screen. init must run before doLogin, which checks connectivity, runs the Auth0
 * web login, saves credentials on success and publishes a LoginView into loginView. Subscription
 * checks publish into the same LiveData, so each post replaces the whole previous state instead of
 * merging with it.
 */
package com.zenmetor.indigokids.ui.unauthorized.login

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.utils.isNetworkConnected
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val credentialsDataSource: CredentialsDataSource,
    private val generalRepository: GeneralRepository
) : ViewModel() {

    /**
     * Assigned only by init; calling doLogin before init throws because this lateinit property is
     * still uninitialized.
     */
    private lateinit var auth0: Auth0
    var loginView = MutableLiveData<LoginView>()
 
    fun init(context: Context) {
        auth0 = Auth0(context)
    }

    fun doLogin(activity: Activity, connection: String) {
        isNetworkConnected(activity) { isConnected ->
            if (isConnected) {
                // Scheme, audience and scope come from string resources, while the connection name
                // is whatever the caller passes in.
                WebAuthProvider.login(auth0)
                    .withScheme(activity.getString(R.string.scheme))
                    .withAudience(activity.getString(R.string.audience))
                    .withConnection(connection)
                    .withScope(activity.getString(R.string.scope))
                    .start(activity, object : Callback<Credentials, AuthenticationException> {

                        override fun onFailure(exception: AuthenticationException) {
                            // Auth0 callbacks are moved onto the UI thread because setting
                            // LiveData.value off the main thread throws.
                            activity.runOnUiThread {
                                Log.e("TAG", exception.toString())
                                loginView.value = LoginView(isFailureLogin = exception.getDescription())
                            }
                        }

                        override fun onSuccess(credentials: Credentials) {
                            activity.runOnUiThread {
                                // saveCredentials is called before success is published, so
                                // observers see isSuccessLogin only after the save call has
                                // returned.
                                credentialsDataSource.saveCredentials(credentials)
                                loginView.value = LoginView(isSuccessLogin = true)
                            }
                        }
                    })
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.networkError),
                    Toast.LENGTH_SHORT
                ).show()
                // This uses value rather than postValue, so the isNetworkConnected callback has to
                // arrive on the main thread for this not to throw.
                loginView.value = LoginView(isInternetError = true)
            }
        }
    }

    fun checkSubscriptionStatus(context: Context) {
        generalRepository.checkSubscriptionStatusAsync(context) { isFull ->
            if (isFull != null) {
                loginView.value = LoginView(isStatusFull = isFull.active)
            }
        }
    }

    fun postFirebaseToken(context: Context) {
        generalRepository.postFirebaseToken(context)
    }
}
