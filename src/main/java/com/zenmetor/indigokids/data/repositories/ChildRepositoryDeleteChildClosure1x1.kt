package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChildRepositoryDeleteChildClosure1x1
    (
    private val doOnDelete: (Boolean) -> Unit,
    private val repository: ChildRepository,
    private val childId: String
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // Remove the local copy once the server confirmed the deletion
            CoroutineScope(Dispatchers.IO).launch {
                repository.childDao.deleteChild(childId)
            }
        }
        doOnDelete(response.isSuccessful)

    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        doOnDelete(false)
    }
}
