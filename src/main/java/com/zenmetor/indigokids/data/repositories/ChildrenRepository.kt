/*
 * Exposes stored children data and refreshes it from the remote API. The fields read from the
 * children DAO, while getChildrenRemote fetches the list, saves it, then has ChildRepository
 * refresh each child.
 */
package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.services.ChildrenApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChildrenRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val childrenApiService: ChildrenApiService,
    private val childRepository: ChildRepository
) {

    private val childrenDao = appDatabase.childrenDao()
    val childrenTestStates = childrenDao.getChildrenTestStates()
    val exerciseGroups = childrenDao.getExerciseGroups()
    /**
     * Each call launches in a new IO scope; the returned Job lets the caller wait for or cancel
     * the refresh.
     */
    fun getChildrenRemote(): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            val children =
                childrenApiService.getChildrenAsync().await()
            // The list is stored before the per-child refreshes start.
            childrenDao.updateChildren(children)
            // Refresh test state and exercises of every fetched child
            children.forEach {
                childRepository.getChildTestStateRemote(it.id)
                childRepository.getExercisesRemote(it.id)
            }
        } catch (e: Throwable) {
            // Any failure is printed and not rethrown, so the caller gets no error back.
            e.printStackTrace()
        }
    }
    val children = childrenDao.getChildren()
}
