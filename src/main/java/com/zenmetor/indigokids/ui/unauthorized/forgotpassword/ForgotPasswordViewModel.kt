/*
 * Sends a password-reset request through the Auth0 authentication client and publishes the outcome
 * to observers as ForgotPasswordView values. init must run before sendEmail, because it builds the
 * lateinit client that sendEmail uses; calling sendEmail first throws
 * UninitializedPropertyAccessException. sendEmail checks connectivity first, then either starts
 * the reset request or reports an internet error.
 */
package com.zenmetor.indigokids.ui.unauthorized.forgotpassword

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.AuthenticationCallback
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.utils.isNetworkConnected
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor() : ViewModel() {

    private lateinit var account: Auth0
    private lateinit var authentication: AuthenticationAPIClient

    /**
     * Each sendEmail call ends with one posted state: isSuccess, an error description, or
     * isInternetError.
     */
    var forgotPasswordView: MutableLiveData<ForgotPasswordView> = MutableLiveData()

    fun init(context: Context) {
        account = Auth0(context)
        authentication = AuthenticationAPIClient(account)
    }

    fun sendEmail(activity: Activity, email: String) {
        isNetworkConnected(activity) { isNetworkConnected ->
            if (isNetworkConnected) {
                // The reset is scoped to the connection named by this string resource, so the
                // email must belong to that connection.
                val emailConnection = activity.resources.getString(R.string.email_connection)
                authentication
                        .resetPassword(email, emailConnection)
                        .start(object : AuthenticationCallback<Void?> {
                            override fun onSuccess(payload: Void?) {
                                Log.e("TAG", "Reset password done")
                                // Setting LiveData.value must happen on the main thread, so the
                                // callback result is posted there.
                                activity.runOnUiThread {
                                    forgotPasswordView.value = ForgotPasswordView(isSuccess = true)
                                }
                            }

                            override fun onFailure(error: AuthenticationException) {
                                Log.e("TAG", "Reset Password - Error Occurred: ${error.getDescription()}")
                                activity.runOnUiThread {
                                    forgotPasswordView.value = ForgotPasswordView(error = error.getDescription())
                                }
                            }
                        })
            } else {
                // Offline, no request is made; the user sees a toast and observers get the
                // internet-error state.
                Toast.makeText(activity, activity.resources.getString(R.string.networkError), Toast.LENGTH_SHORT)
                        .show()
                forgotPasswordView.value = ForgotPasswordView(isInternetError = true)
            }
        }
    }
}
