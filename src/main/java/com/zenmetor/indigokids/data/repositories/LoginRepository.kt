/*
 * Keeps the stored login credentials and a temporary account token, using a credentials data
 * source for storage and a settings API service for the network. getTempToken fetches a token on
 * the IO dispatcher, stores it, then hands it to the callback on the main thread. postTempToken
 * sends a token only when one is already stored, then clears the stored copy. Errors are
 * swallowed, so getTempToken's callback never runs on failure, while postTempToken's onFinish runs
 * either way.
 */
package com.zenmetor.indigokids.data.repositories

import com.auth0.android.result.Credentials
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.data.requests.TempTokenRequest
import com.zenmetor.indigokids.data.services.SettingsApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginRepository @Inject constructor(
    private val credentialsDataSource: CredentialsDataSource,
    private val settingsApiService: SettingsApiService
) {

    /**
     * Not cached: each read goes back to the data source.
     */
    val credentials: Credentials?
        get() = credentialsDataSource.getCredentials()

    fun deleteCredentials() {
        credentialsDataSource.clear()
    }

    fun updateCredentials(credentials: Credentials) {
        // The store is cleared before saving, so the save goes into an emptied store.
        credentialsDataSource.clear()
        credentialsDataSource.saveCredentials(credentials)
    }

    fun getTempToken(tempToken: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val responseObject = settingsApiService.getTempAccAsync().await()
                val token = responseObject.token
                // Saved before the callback runs, so getSavedTempToken already returns it inside
                // the callback.
                credentialsDataSource.saveTempToken(token)
                withContext(Dispatchers.Main) {
                    tempToken(token)
                }
            } catch (e: Throwable) {
            }

        }
    }

    fun postTempToken(token: String, onFinish: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The check uses the stored token, not the argument; with nothing stored, no
                // request is sent.
                if (!credentialsDataSource.getTempToken().isNullOrEmpty()) {
                    settingsApiService.postTempAccAsync(
                        TempTokenRequest(token)
                    ).await()

                    // A failing clear is caught here and still falls through to onFinish.
                    try {
                        credentialsDataSource.clearTempToken()
                    } catch (e: Throwable) {
                    }
                }
            } catch (e: Throwable) {
            }
            // Reached after success or any caught failure, so callers can rely on onFinish.
            withContext(Dispatchers.Main) {
                onFinish()
            }
        }
    }

    fun getSavedTempToken(): String? {
        return credentialsDataSource.getTempToken()
    }
}
