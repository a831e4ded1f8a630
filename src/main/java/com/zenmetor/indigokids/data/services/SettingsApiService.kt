/*
 * Retrofit endpoints that read and save account settings and that post or fetch temporary-account
 * data.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.entites.Settings
import com.zenmetor.indigokids.data.requests.TempTokenRequest
import com.zenmetor.indigokids.data.responces.StatusResponse
import com.zenmetor.indigokids.data.responces.TempTokenResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingsApiService {

    @GET("settings")
    fun getSettingsAsync(): Deferred<Settings>

    @POST("settings")
    fun saveSettingsAsync(@Body settings: Settings): Deferred<Settings>


    /**
     * The trailing slash is kept when the relative path is resolved against the base URL, so both
     * temp-account calls hit the same URL ending in a slash.
     */
    @POST("temp-account/")
    fun postTempAccAsync(@Body tempTokenRequest: TempTokenRequest): Deferred<StatusResponse>

    @GET("temp-account/")
    fun getTempAccAsync(): Deferred<TempTokenResponse>

}
