/*
 * Declares the Retrofit endpoints for reading, creating, updating and deleting one child record,
 * plus that child's test state, photo upload and activity lists. Each path placeholder is filled
 * from the matching @Path argument, so callers pass the child's id as a string.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.entites.AvailableGroups
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.data.requests.CreateChildRequest
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ChildApiService {

    @GET("kids/{id}")
    fun getChildAsync(@Path("id") childId: String): Deferred<Child>

    @GET("kids/{childId}/state")
    fun getChildTestStateAsync(@Path("childId") childId: String): Deferred<ChildTestState>

    /**
     * Sends a multipart form: the file part carries the image, and a separate "name" text part
     * goes with it. The server answers with the updated child.
     */
    @Multipart
    @POST("kids/{id}/photo/form")
    fun updateChildPhotoAsync(@Path("id") childId: String,
                              @Part part: MultipartBody.Part, @Part("name") name: RequestBody): Deferred<Child>

    @PUT("kids/{id}")
    fun updateChildAsync(@Path("id") childId: String, @Body child: Child): Deferred<Child>

    @POST("kids")
    fun createChildAsync(@Body child: CreateChildRequest): Deferred<Child>

    /**
     * Returns a plain Retrofit Call instead of a Deferred, so the caller must execute or enqueue
     * it itself.
     */
    @DELETE("kids/{id}")
    fun deleteChildAsync(@Path("id") childId: String): Call<Any>

    @GET("kids/{childId}/activities/all")
    fun getExercisesAsync(@Path("childId") childId: String): Deferred<List<ExerciseGroup>>

    @GET("kids/{childId}/activities/available")
    fun getAvailableGroup(@Path("childId") childId: String): Deferred<AvailableGroups>

}
