package com.zenmetor.indigokids.data.repositories

import android.content.Context
import android.provider.Settings

import com.google.android.gms.tasks.Task
import com.zenmetor.indigokids.data.requests.FirebaseTokenRequest

import kotlinx.coroutines.CoroutineScope

internal class GeneralRepositoryPostFirebaseTokenClosure1x1(
        private val repository: GeneralRepository,
        private val task: Task<String>,
        private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.generalApiService.postFirebaseTokenAsync(
                    FirebaseTokenRequest(task.result, Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "null")
            ).await()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
