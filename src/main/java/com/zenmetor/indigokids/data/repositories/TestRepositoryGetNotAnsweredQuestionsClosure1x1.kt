package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.Question
import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryGetNotAnsweredQuestionsClosure1x1(
    private val onGetQuestions: (List<Question>) -> Unit,
    private val tempQuestions: List<Question>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetQuestions(tempQuestions)
    }
}
