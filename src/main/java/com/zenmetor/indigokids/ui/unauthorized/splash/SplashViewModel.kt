/*
 * Decides which state the splash screen should report at startup and publishes it through
 * `splashView`. `init` must run first because it creates the authentication client that token
 * validation and renewal use. From there, control takes one of three paths: validate a cached
 * access token, check the subscription with a saved temporary token, or fetch a new temporary
 * token. A failed validation falls back to a refresh-token renewal, and a failed renewal clears
 * the credentials and falls back to a temporary token. Each path normally ends by posting a single
 * `SplashView`.
 */
package com.zenmetor.indigokids.ui.unauthorized.splash

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.BaseCallback
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.repositories.LoginRepository
import com.zenmetor.indigokids.utils.isNetworkConnected
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    private val generalRepository: GeneralRepository
) : ViewModel() {

    /**
     * Assigned only in `init`, so `validateToken` and `renewAuthentication` throw
     * `UninitializedPropertyAccessException` if reached before `init`.
     */
    private lateinit var authenticationClient: AuthenticationAPIClient
    /**
     * The fragment observes this; every completed startup path writes exactly one value here.
     */
    var splashView = MutableLiveData<SplashView>()


    /**
     * Precedence matters: with both a cached access token and a temporary token present, only the
     * access token path runs.
     */
    fun init(fragment: SplashFragment) {
        val auth0 = Auth0(fragment.requireContext())
        authenticationClient = AuthenticationAPIClient(auth0)

        val cachedCredentials = loginRepository.credentials
        val tempToken = loginRepository.getSavedTempToken()
        if (cachedCredentials?.accessToken != null) {
            validateToken(fragment.requireActivity(), cachedCredentials.accessToken)
        } else if (tempToken != null) {
            checkSubscription(fragment.requireActivity())
        } else {
            onTokenInvalid(fragment.requireActivity())
        }
    }

    /**
     * Once the repository's temporary-token callback fires, posts `false`.
     */
    private fun onTokenInvalid(activity: Activity) {
        loginRepository.getTempToken {
            splashView.value = SplashView(false)
        }
    }

    /**
     * A null status result is treated as a network failure. The toast is shown, yet
     * `SplashView(true)` is still posted, so the screen moves on in both cases.
     */
    fun checkSubscription(activity: Activity) {
        generalRepository.checkSubscriptionStatusAsync(activity) {
            if (it == null) {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.networkError),
                    Toast.LENGTH_SHORT
                ).show()
            }
            splashView.value = SplashView(true)
        }
    }

    /**
     * Fetching the user profile serves as the validity check for the token. When offline, the
     * token is not checked, credentials stay cached, and `true` is posted.
     */
    private fun validateToken(activity: Activity, accessToken: String) {
        isNetworkConnected(activity) {
            if (it) {
                authenticationClient.userInfo(accessToken)
                    .start(object : Callback<UserProfile, AuthenticationException> {
                        override fun onSuccess(payload: UserProfile) {
                            // The client callback may not arrive on the main thread. Setting
                            // `LiveData.value` must happen on the main thread, hence
                            // `runOnUiThread`.
                            activity.runOnUiThread {
                                Log.e("TAG", "validateToken() success")
                                checkSubscription(activity)
                            }
                        }

                        // Any `userInfo` failure, not only an expired token, leads to a renewal
                        // attempt.
                        override fun onFailure(error: AuthenticationException) {
                            activity.runOnUiThread {
                                Log.e("TAG", "validateToken() error occured: " + error.getDescription())
                                renewAuthentication(activity)
                            }
                        }
                    })
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.networkError),
                    Toast.LENGTH_SHORT
                ).show()
                splashView.value = SplashView(true)
            }
        }
    }

    private fun renewAuthentication(activity: Activity) {
        isNetworkConnected(activity) {
            if (it) {
                val cachedCredentials = loginRepository.credentials
                val refreshToken: String? = cachedCredentials?.refreshToken
                Log.e("TAG", "Refresh token present: ${refreshToken != null}")
                // Without a refresh token, renewal is impossible. The stored credentials are
                // deleted and the flow restarts as if no login existed.
                if (refreshToken == null) {
                    activity.runOnUiThread {
                        loginRepository.deleteCredentials()
                        Log.e("TAG", "renewAuthentication() error occured: refreshToken is null")
                        onTokenInvalid(activity)
                    }
                } else {
                    // Exchanges the refresh token for new `Credentials`. These are stored through
                    // `updateCredentials` before `checkSubscription` runs.
                    authenticationClient.renewAuth(refreshToken)
                        .start(object : BaseCallback<Credentials, AuthenticationException> {
                            override fun onSuccess(credentials: Credentials) {
                                activity.runOnUiThread {
                                    loginRepository.updateCredentials(credentials)
                                    Log.e(
                                        "TAG",
                                        "renewAuthentication() success. New Credentials are ready"
                                    )
                                    checkSubscription(activity)
                                }
                            }

                            override fun onFailure(error: AuthenticationException) {
                                activity.runOnUiThread {
                                    loginRepository.deleteCredentials()
                                    Log.e(
                                        "TAG",
                                        "renewAuthentication() error occured: " + error.getDescription()
                                    )
                                    onTokenInvalid(activity)
                                }
                            }
                        })
                }
            } else {
                // Unlike the offline branch of `validateToken`, going offline here discards the
                // credentials and posts `false` instead of `true`.
                loginRepository.deleteCredentials()
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.networkError),
                    Toast.LENGTH_SHORT
                ).show()
                splashView.value = SplashView(isAccessTokenValid = false)
            }
        }
    }

    /**
     * Runs only when some token exists; with neither token present, nothing is posted. After the
     * purchase is posted, the status is rechecked, but that result is ignored and the value always
     * carries `checkSubscription = true`.
     */
    fun subscribe(activity: Activity, sku: String, purchaseToken: String) {
        val cachedCredentials = loginRepository.credentials
        val tempToken = loginRepository.getSavedTempToken()
        if (cachedCredentials?.accessToken != null || tempToken != null) {
            generalRepository.postSubscriptions(sku, purchaseToken) {
                generalRepository.checkSubscriptionStatusAsync(activity) {
                    splashView.value = SplashView(true, checkSubscription = true)
                }
            }
        }
    }
}
