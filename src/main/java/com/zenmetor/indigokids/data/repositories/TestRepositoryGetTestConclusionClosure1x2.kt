package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.TestConclusion
import com.zenmetor.indigokids.utils.setFormattedDateToConclusion
import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryGetTestConclusionClosure1x2(
    private val onGetTestConclusion: (String) -> Unit,
    private val conclusion: TestConclusion
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetTestConclusion(
            conclusion.conclusion.setFormattedDateToConclusion(
                conclusion.nextControlDate
            )
        )
    }
}
