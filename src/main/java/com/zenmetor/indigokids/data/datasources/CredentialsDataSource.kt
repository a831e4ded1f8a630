/*
 * Saves Auth0 Credentials field by field in the "auth0" preferences file and rebuilds them on
 * read. It also keeps a temporary token in its own file and an email in a third file. Saving full
 * credentials clears the temporary token first. clear() empties only the "auth0" file, so the
 * temporary token and the email stay.
 */
package com.zenmetor.indigokids.data.datasources

import android.app.Application
import android.content.Context
import android.util.Log
import com.auth0.android.result.Credentials
import java.util.Date
import javax.inject.Inject

private const val PREFERENCES_NAME = "auth0"
private const val PREFERENCES_LAUNCH = "first_launch"
/**
 * This is a file name, while EMAIL is the key inside it, even though both hold "email".
 */
private const val PREFERENCES_EMAIL = "email"
private const val ID_TOKEN = "id_token"
private const val REFRESH_TOKEN = "refresh_token"
private const val ACCESS_TOKEN = "access_token"
private const val TOKEN_TYPE = "token_type"
/**
 * Despite the key name, this holds the absolute expiry time in epoch milliseconds taken from
 * expiresAt.time, not a duration.
 */
private const val EXPIRES_IN = "expires_in"
private const val SCOPE = "scope"
private const val EMAIL = "email"

private const val PREFERENCES_NAME_TEMP_TOKEN = "PREFERENCES_NAME_TEMP_TOKEN"
const val TEMP_TOKEN = "temp_token"

class CredentialsDataSource @Inject constructor(private val context: Application) {

    fun saveCredentials(credentials: Credentials) {
        // Any pending temporary token is dropped as soon as real credentials are stored.
        clearTempToken()
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(ID_TOKEN, credentials.idToken)
            .putString(REFRESH_TOKEN, credentials.refreshToken)
            .putString(ACCESS_TOKEN, credentials.accessToken)
            .putString(TOKEN_TYPE, credentials.type)
            .putLong(EXPIRES_IN, credentials.expiresAt.time)
            .putString(SCOPE, credentials.scope)
            .apply()
        // Logs the milliseconds left before expiry at error level; credentials expiring in one
        // hour log 3600000.
        Log.e("TAG1", "${credentials.expiresAt.time - System.currentTimeMillis()}")
    }

    fun getCredentials(): Credentials? {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The id token, access token and type are required, and if any one is absent the method
        // returns null instead of partial credentials.
        val idToken = preferences.getString(ID_TOKEN, null) ?: return null
        val accessToken = preferences.getString(ACCESS_TOKEN, null) ?: return null
        val type = preferences.getString(TOKEN_TYPE, null) ?: return null
        // The refresh token and scope may be null and are passed through as they are.
        val refreshToken = preferences.getString(REFRESH_TOKEN, null)
        val scope = preferences.getString(SCOPE, null)
        // A missing expiry reads as 0, which gives a Date at the epoch start.
        val expiresAt = Date(preferences.getLong(EXPIRES_IN, 0))
        return Credentials(idToken, accessToken, type, refreshToken, expiresAt, scope)
    }

    fun getTempToken(): String? {
        val preferences =
            context.getSharedPreferences(PREFERENCES_NAME_TEMP_TOKEN, Context.MODE_PRIVATE)
        return preferences.getString(TEMP_TOKEN, null)
    }

    fun saveTempToken(token: String) {
        context.getSharedPreferences(PREFERENCES_NAME_TEMP_TOKEN, Context.MODE_PRIVATE)
            .edit()
            .putString(TEMP_TOKEN, token)
            .apply()
    }

    /**
     * Clears the whole temporary-token file, not just the one key.
     */
    fun clearTempToken() {
        context.getSharedPreferences(PREFERENCES_NAME_TEMP_TOKEN, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    fun clear() {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    /**
     * The email is stored apart from the credentials, so clear() does not remove it.
     */
    fun saveEmail(email: String) {
        context.getSharedPreferences(PREFERENCES_EMAIL, Context.MODE_PRIVATE)
            .edit()
            .putString(EMAIL, email)
            .apply()
    }

    fun getSavedEmail(): String? {
        val preferences = context.getSharedPreferences(PREFERENCES_EMAIL, Context.MODE_PRIVATE)
        return preferences.getString(EMAIL, null)
    }
}
