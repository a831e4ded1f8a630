package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.StaticStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GeneralRepositoryGetStaticStringsClosure1x1(
    private val repository: GeneralRepository,
    private val onGetStaticStrings: (StaticStrings?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val staticStringsRemote = repository.generalApiService.getStaticStringsAsync().await()
            // The cached copy is stored under an empty id
            repository.generalDao.insertStaticStrings(staticStringsRemote.copy(childId = ""))
            withContext(Dispatchers.Main) {
                onGetStaticStrings(staticStringsRemote)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onGetStaticStrings(null)
            }
        }
    }
}
