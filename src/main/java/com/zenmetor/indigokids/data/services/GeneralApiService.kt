/*
 * Retrofit endpoints for static text, a child's milestone descriptions, store subscription plans
 * and status, and registering or removing the device's Firebase push token.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.data.requests.FirebaseTokenRequest
import com.zenmetor.indigokids.data.requests.SubscriptionRequest
import com.zenmetor.indigokids.data.responces.StatusResponse
import com.zenmetor.indigokids.data.responces.SubscriptionResponse
import com.zenmetor.indigokids.data.responces.SubscriptionStatusResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralApiService {
    @GET("content/text")
    fun getStaticStringsAsync(): Deferred<StaticStrings>

    /**
     * The response is a JSON object that Gson decodes into a map from string key to
     * SkillDescription.
     */
    @GET("kids/{id}/milestones")
    fun getSkillsDescriptionAsync(@Path("id") childId: String): Deferred<Map<String, SkillDescription>>

    /**
     * The store name is fixed in the path. The result maps string keys to string values.
     */
    @GET("plans/Google")
    fun getSubscriptionIdsAsync(): Deferred<Map<String, String>>

    @POST("subscriptions")
    fun postSubscriptionsAsync(@Body request: SubscriptionRequest): Deferred<SubscriptionResponse>

    /**
     * The store name goes into the query string, as in ?store=value.
     */
    @GET("subscriptions")
    fun checkSubscriptionStatusAsync(@Query("store") store: String): Deferred<SubscriptionStatusResponse>

    @POST("firebase")
    fun postFirebaseTokenAsync(@Body request: FirebaseTokenRequest): Deferred<StatusResponse>

    /**
     * The token goes into the URL path, so Retrofit percent-encodes any reserved characters in it.
     */
    @DELETE("firebase/{firebaseToken}")
    fun deleteFirebaseTokenAsync(@Path("firebaseToken") firebaseToken: String): Deferred<StatusResponse>

}
