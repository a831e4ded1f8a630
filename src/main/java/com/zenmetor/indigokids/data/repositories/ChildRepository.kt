/*
 * Keeps a child's profile, test state and exercise groups in the local database and refreshes them
 * from the child and general API services. The read methods return LiveData from the DAO. The
 * remote methods run in the background, write their results into the DAO, and reach the UI only
 * through that LiveData. Create, update and delete report back through a Boolean callback, and so
 * do test-state reads, which pass the stored value. Each background call starts in a fresh IO
 * scope that nothing keeps or cancels.
 */
package com.zenmetor.indigokids.data.repositories

import androidx.lifecycle.LiveData
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.dao.ChildDao
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.ExerciseGroup
import com.zenmetor.indigokids.data.requests.CreateChildRequest
import com.zenmetor.indigokids.data.services.ChildApiService
import com.zenmetor.indigokids.data.services.GeneralApiService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChildRepository @Inject constructor(
        private val appDatabase: AppDatabase,
        private val childApiService: ChildApiService,
        private val generalApiService: GeneralApiService
) {
    /**
     * All local reads and writes below go through this one DAO taken from the injected database.
     */
    private val childDao: ChildDao = appDatabase.childDao()

    fun getChild(childId: String): LiveData<Child> = childDao.getChild(childId)

    fun getChildTestState(childId: String): LiveData<ChildTestState> = childDao.getChildTestStateForChild(childId)

    fun getExercises(childId: String): LiveData<List<ExerciseGroup>> = childDao.getExerciseGroupsForChild(childId)

    fun getChildRemote(childId: String) {
        // Failures are only printed, so the LiveData keeps its old value when the request fails.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = childApiService.getChildAsync(childId).await()
                childDao.updateChild(response)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun getChildTestStateRemote(childId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = childApiService.getChildTestStateAsync(childId).await()
                // The fetched state is stored as a copy built with the requested childId, so the
                // row can be found by the child-scoped queries.
                childDao.updateTestState(response.copy(childId))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Reads the stored row once instead of observing it; the callback runs on the main thread and
     * gets null when no row exists.
     */
    fun getChildTestStateValue(childId: String, onGetTestState: (ChildTestState?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val testState = childDao.getChildTestStateValue(childId)
            withContext(Dispatchers.Main) {
                onGetTestState(testState)
            }
        }
    }

    fun getExercisesRemote(childId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // All three requests run one after another, and any failure skips the database
                // write entirely.
                val availableSkills = childApiService.getAvailableGroup(childId).await()
                val allSkills = generalApiService.getSkillsDescriptionAsync(childId).await()
                val exercises = childApiService.getExercisesAsync(childId).await().map { exerciseGroup ->
                    exerciseGroup.copy(
                            childId = childId,
                            activities = exerciseGroup.activities.map { activity ->
                                // Available when the base skill matches an available skill id or that skill's title
                                activity.copy(isAvailable = availableSkills.baseSkillIds.any { skillId ->
                                    activity.baseSkill.title == skillId ||
                                            activity.baseSkill.title == allSkills[skillId]?.title
                                })
                            }
                    )
                }
                // The groups are written under the given childId so the DAO can update the set
                // stored for that child.
                childDao.updateExerciseGroups(childId, exercises)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun deleteChild(childId: String, doOnDelete: (isSuccess: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The delete request is queued with a Retrofit callback rather than awaited, so
                // this coroutine ends right after enqueueing.
                childApiService.deleteChildAsync(childId).enqueue(object : Callback<Any?> {
                    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                        if (response.isSuccessful) {
                            // Remove the local copy once the server confirmed the deletion
                            CoroutineScope(Dispatchers.IO).launch {
                                childDao.deleteChild(childId)
                            }
                        }
                        doOnDelete(response.isSuccessful)
                    }

                    override fun onFailure(call: Call<Any?>, t: Throwable) {
                        doOnDelete(false)
                    }
                })
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // This path calls doOnDelete on the IO thread, unlike the create and update
                // methods, which switch to Main.
                doOnDelete(false)
            }
        }
    }

    fun createChild(createChildRequest: CreateChildRequest, photo: File?, doOnCreate: (isSuccess: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = childApiService.createChildAsync(createChildRequest).await()
                // The photo is uploaded only after the child exists, because it is tied to the id
                // the server returned; its response then replaces the first one for storage.
                val updResponse = if (photo != null) {
                    val requestFile = photo.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    val responseBody = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
                    val requestTextBody = photo.name.toRequestBody("text/plain".toMediaTypeOrNull())
                    // If this upload throws, the catch reports false even though the create
                    // request has already succeeded.
                    childApiService.updateChildPhotoAsync(response.id, responseBody, requestTextBody).await()
                } else {
                    response
                }
                // The local copy is written only after every network step has finished.
                childDao.updateChild(updResponse)

                withContext(Dispatchers.Main) {
                    doOnCreate(true)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                withContext(Dispatchers.Main) {
                    doOnCreate(false)
                }
            }
        }
    }

    fun updateChild(child: Child, photo: File?, doOnUpdate: (isSuccess: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The child's own id is used for both requests here, since the child already
                // exists on the server.
                val response = childApiService.updateChildAsync(child.id, child).await()
                val updResponse = if (photo != null) {
                    val requestFile = photo.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    val responseBody = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
                    val requestTextBody = photo.name.toRequestBody("text/plain".toMediaTypeOrNull())
                    childApiService.updateChildPhotoAsync(child.id, responseBody, requestTextBody).await()
                } else {
                    response
                }
                // The stored row is the photo response when a photo was sent, otherwise the update
                // response.
                childDao.updateChild(updResponse)

                withContext(Dispatchers.Main) {
                    doOnUpdate(true)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                withContext(Dispatchers.Main) {
                    doOnUpdate(false)
                }
            }
        }
    }

}
