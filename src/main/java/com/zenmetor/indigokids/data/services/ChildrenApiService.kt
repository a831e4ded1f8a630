/*
 * Single Retrofit endpoint that fetches the list of all children as a deferred coroutine result.
 */
package com.zenmetor.indigokids.data.services

import com.zenmetor.indigokids.data.entites.Child
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface ChildrenApiService {

    @GET("kids")
    fun getChildrenAsync(): Deferred<List<Child>>

}
