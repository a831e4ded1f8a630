package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.Question
import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryGetNotAnsweredQuestionsClosure1x2(
    private val onGetQuestions: (List<Question>) -> Unit,
    private val notAnsweredQuestions: List<Question>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetQuestions(notAnsweredQuestions)
    }
}
