package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.SkillDescription
import kotlinx.coroutines.CoroutineScope

internal class GeneralRepositoryGetSkillDescriptionsForChildClosure1x2(
    private val onGetDescriptions: (List<SkillDescription>) -> Unit,
    private val descriptionsList: List<SkillDescription>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onGetDescriptions(descriptionsList)
    }
}
