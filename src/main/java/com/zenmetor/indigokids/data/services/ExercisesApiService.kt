/*
 * Retrofit endpoints that mark a child's activity as favorite or viewed, and remove it from
 * favorites.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.responces.StatusResponse
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface ExercisesApiService {
    /**
     * The body is a string map that the Gson converter turns into a JSON object. Its keys are
     * chosen by the caller.
     */
    @POST("kids/{id}/activities/favorite")
    fun addToFavoriteAsync(
        @Path("id") childId: String,
        @Body isFavorite: Map<String, String>
    ): Deferred<StatusResponse>

    @POST("kids/{id}/activities/viewed")
    fun addToViewedAsync(
        @Path("id") childId: String,
        @Body viewed: Map<String, String>
    ): Deferred<StatusResponse>

    /**
     * Both ids go into the URL path. The result is a plain Call that the caller must run.
     */
    @DELETE("kids/{id}/activities/favorite/{activityId}")
    fun deleteFromFavoriteAsync(
        @Path("id") childId: String,
        @Path("activityId") activityId: String
    ): Call<Any>
}
