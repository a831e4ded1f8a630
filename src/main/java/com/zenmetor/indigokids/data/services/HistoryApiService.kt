/*
 * Retrofit endpoints for a child's overall history list and for the history of one skill. Both are
 * keyed by ids in the URL path.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.entites.History
import com.zenmetor.indigokids.data.entites.SkillHistory
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface HistoryApiService {

    @GET("kids/{childId}/history")
    fun getHistoryAsync(@Path("childId") childId: String): Deferred<List<History>>

    @GET("kids/{childId}/history/{skillId}")
    fun getSkillHistoryAsync(@Path("childId") childId: String, @Path("skillId") skillId: String): Deferred<SkillHistory>
}
