package com.zenmetor.indigokids.data.repositories

import android.content.Context
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.data.responces.SubscriptionResponse
import com.zenmetor.indigokids.data.responces.SubscriptionStatusResponse
import com.zenmetor.indigokids.data.services.GeneralApiService
import com.zenmetor.indigokids.utils.isNetworkConnected
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GeneralRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    internal val generalApiService: GeneralApiService
) {
    internal val generalDao = appDatabase.generalDao()

    fun getSkillDescriptionsForChild(
        childId: String,
        onGetDescriptions: (List<SkillDescription>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Cached descriptions are served first; otherwise they are fetched and stored
            val skillsDescriptions = generalDao.getSkillDescriptionsForChildValue(childId)
            if (skillsDescriptions.isNotEmpty()) {
                withContext(
                    Dispatchers.Main,
                    GeneralRepositoryGetSkillDescriptionsForChildClosure1x3(onGetDescriptions, skillsDescriptions)
                )
            } else {
                try {
                    val result =
                        generalApiService.getSkillsDescriptionAsync(childId).await()
                    val descriptions = mutableListOf<SkillDescription>()
                    result.keys.forEach { key ->
                        val description = result[key]
                        if (description != null) {
                            descriptions.add(description.copy(skillId = key, childId = childId))
                        }
                    }
                    generalDao.insertSkillDescriptions(descriptions)
                    withContext(
                        Dispatchers.Main,
                        GeneralRepositoryGetSkillDescriptionsForChildClosure1x2(onGetDescriptions, descriptions)
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { onGetDescriptions(emptyList()) }
                }
            }
        }
    }

    fun getStaticStrings(context: Context, onGetStaticStrings: (StaticStrings?) -> Unit) {
        isNetworkConnected(context) { isOnline ->
            if (isOnline) {
                CoroutineScope(Dispatchers.IO).launch(
                    block = GeneralRepositoryGetStaticStringsClosure1x1(this, onGetStaticStrings)
                )
            } else {
                CoroutineScope(Dispatchers.IO).launch(
                    block = GeneralRepositoryGetStaticStringsClosure1x2(this, onGetStaticStrings)
                )
            }
        }
    }

    fun getSubscriptionIds(onGetSubscriptionIds: (Map<String, String>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = generalApiService.getSubscriptionIdsAsync().await()
                withContext(
                    Dispatchers.Main,
                    GeneralRepositoryGetSubscriptionIdsClosure1x1(onGetSubscriptionIds, result)
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(
                    Dispatchers.Main,
                    GeneralRepositoryGetSubscriptionIdsClosure1x2(onGetSubscriptionIds)
                )
            }
        }
    }

    fun postSubscriptions(sku: String, purchaseToken: String, onGetResponse: (SubscriptionResponse?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(
            block = GeneralRepositoryPostSubscriptionsClosure(sku, purchaseToken, this, onGetResponse)
        )
    }

    fun saveFullBranch(context: Context) {
        BranchDataSource.saveBranch(context, "full")
    }

    fun checkSubscriptionStatusAsync(context: Context, onGetResponse: (SubscriptionStatusResponse?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = generalApiService.checkSubscriptionStatusAsync("Google").await()
                BranchDataSource.saveSubscriptionState(context, result.active)
                if (result.isStoreTrialAvailable) {
                    BranchDataSource.saveBranch(context, "demo")
                } else if (result.active) {
                    BranchDataSource.saveBranch(context, "full")
                } else {
                    BranchDataSource.saveBranch(context, "inactive")
                }
                withContext(Dispatchers.Main) {
                    onGetResponse(result)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onGetResponse(null)
                }
            }
        }
    }

    fun postFirebaseToken(context: Context) {
        FirebaseApp.initializeApp(context)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (task.result != null && !TextUtils.isEmpty(task.result)) {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = GeneralRepositoryPostFirebaseTokenClosure1x1(this, task, context)
                        )
                    }
                }
            }
    }

    fun deleteFirebaseToken(context: Context, onFinish: () -> Unit) {
        FirebaseApp.initializeApp(context).run {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (task.result != null && !TextUtils.isEmpty(task.result)) {
                            CoroutineScope(Dispatchers.IO).launch(
                                block = GeneralRepositoryDeleteFirebaseTokenClosure1x1(this@GeneralRepository, task, onFinish)
                            )
                        }
                    }
                    if (!task.isSuccessful || task.result == null) {
                        onFinish()
                    }
                }
        }
    }
}
