package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.StaticStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GeneralRepositoryGetStaticStringsClosure1x2(
    private val repository: GeneralRepository,
    private val onGetStaticStrings: (StaticStrings?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val staticStrings = repository.generalDao.getStaticStrings()
        withContext(Dispatchers.Main) {
            onGetStaticStrings(staticStrings)
        }
    }
}
