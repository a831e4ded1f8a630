/*
 * Keeps a local copy of a child's history in step with the remote history service. Screens observe
 * the cached list through LiveData, while a background refresh fetches the child's available group
 * and history, stamps each entry with the child id and base skill ids, and writes them to the
 * database. Per-skill history is fetched on demand, stored, and passed to a callback on the main
 * thread, with the stored row used if the fetch fails.
 */
package com.zenmetor.indigokids.data.repositories

import androidx.lifecycle.LiveData
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.entites.History
import com.zenmetor.indigokids.data.entites.SkillHistory
import com.zenmetor.indigokids.data.services.ChildApiService
import com.zenmetor.indigokids.data.services.HistoryApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryRepository @Inject constructor(
    appDatabase: AppDatabase,
    private val historyApiService: HistoryApiService,
    private val childApiService: ChildApiService
) {

    private val historyDao = appDatabase.historyDao()

    /**
     * Returns the DAO's LiveData, so observers also see rows written later by getHistoryRemote.
     */
    fun getHistoryLD(childId: String): LiveData<List<History>> {
        return historyDao.getHistoryForChild(childId)
    }

    fun getHistoryRemote(childId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The group is fetched first because its base skill ids are copied onto every
                // history entry.
                val childAvailableGroup = childApiService.getAvailableGroup(childId = childId).await()
                val history = historyApiService.getHistoryAsync(childId).await()
                    .map { it.copy(childId = childId, baseSkills = childAvailableGroup.baseSkillIds.toList()) }
                historyDao.updateHistoryForChild(childId, history)
            } catch (e: Throwable) {
                // Any failure in either call leaves the stored history unchanged.
                e.printStackTrace()
            }
        }
    }

    fun getSkillHistory(childId: String, skillId: String, onGetSkillHistory: (SkillHistory?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val skillHistory = historyApiService.getSkillHistoryAsync(childId, skillId).await()
                // The stored copy carries the child and skill ids so the fallback lookup below can
                // find it.
                historyDao.updateSkillHistory(skillHistory.copy(childId = childId, skillId = skillId))
                withContext(Dispatchers.Main) {
                    onGetSkillHistory(skillHistory)
                }
            } catch (e: Throwable) {
                // Fall back to the cached value when the remote call fails
                val skillHistory = historyDao.getSkillHistoryValue(childId, skillId)
                // If nothing was stored for this pair, the callback may receive null.
                withContext(Dispatchers.Main) {
                    onGetSkillHistory(skillHistory)
                }
                e.printStackTrace()
            }
        }
    }
}
