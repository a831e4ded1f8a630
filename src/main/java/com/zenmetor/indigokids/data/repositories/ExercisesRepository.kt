/*
 * Stores a child's exercise favorites and viewed marks in the local database and mirrors each
 * change to the server. Each method launches its own coroutine on the IO dispatcher and returns at
 * once. The local write comes before the network call, and network errors are only printed, so the
 * local change stays even if the server is never updated.
 */
package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.data.services.ExercisesApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExercisesRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val exercisesApiService: ExercisesApiService,
) {
    private val childDao = appDatabase.childDao()

    fun changeFavoriteForExercise(childId: String, activityId: String, isFavorite: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            childDao.changeFavoriteExercise(childId = childId, activityId = activityId, favorite = isFavorite)
            try {
                val map = HashMap<String, String>()
                // The request body holds one entry, id mapped to the activity; removal passes the
                // activity id as its own argument instead.
                map["id"] = activityId
                if (isFavorite) {
                    exercisesApiService.addToFavoriteAsync(childId, map).await()
                } else {
                    exercisesApiService.deleteFromFavoriteAsync(childId, activityId).execute()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getExercisesValue(
        childId: String,
        getExercises: (groups: List<ExerciseGroup>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val exerciseGroups = childDao.getExerciseGroupsForChildValue(childId = childId)
            // The DAO read stays on IO, and only the callback moves to the main thread so it can
            // update UI.
            withContext(Dispatchers.Main) {
                getExercises(exerciseGroups)
            }
        }
    }

    fun setExerciseViewed(
        childId: String,
        activityId: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            childDao.setExerciseViewed(childId = childId, activityId = activityId)
            try {
                val map = HashMap<String, String>()
                map["id"] = activityId
                // This uses the same one-entry id body as adding a favorite.
                exercisesApiService.addToViewedAsync(childId, map).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
