/*
 * Retrofit endpoints for a child's test: starting it for a child, then loading its questions,
 * posting answers and fetching the conclusion. Every call after the start is keyed by a test id
 * instead of a child id.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.entites.Question
import com.zenmetor.indigokids.data.entites.TestConclusion
import com.zenmetor.indigokids.data.responces.PostAnswersResponse
import com.zenmetor.indigokids.data.responces.StartTestResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TestApiService {

    @POST("kids/{childId}/test")
    fun startTestAsync(@Path("childId") childId: String): Deferred<StartTestResponse>

    @GET("test/{testId}/conclusion")
    fun getTestConclusionAsync(@Path("testId") testId: String): Deferred<TestConclusion>

    @GET("test/{testId}")
    fun getQuestionsAsync(@Path("testId") testId: String): Deferred<List<Question>>

    /**
     * Answers go as a string-to-string map that is serialized into a JSON object.
     */
    @POST("test/{testId}")
    fun postAnswersAsync(
        @Path("testId") testId: String,
        @Body answers: Map<String, String>
    ): Deferred<PostAnswersResponse>

}
