package com.zenmetor.indigokids.data.repositories

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GeneralRepositoryDeleteFirebaseTokenClosure1x1(
    private val repository: GeneralRepository,
    private val task: Task<String>,
    private val onFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.generalApiService.deleteFirebaseTokenAsync(task.result).await()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        withContext(Dispatchers.Main) {
            onFinish()
        }
    }
}
