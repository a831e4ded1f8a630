package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.TestConclusion
import com.zenmetor.indigokids.utils.setFormattedDateToConclusion
import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryGetTestConclusionClosure1x1(
    private val onGetTestConclusion: (String) -> Unit,
    private val testConclusion: TestConclusion
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetTestConclusion(
            testConclusion.conclusion.setFormattedDateToConclusion(
                testConclusion.nextControlDate
            )
        )
    }
}
