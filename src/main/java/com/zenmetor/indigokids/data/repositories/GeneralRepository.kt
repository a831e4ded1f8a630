/*
 * Serves skill descriptions, static strings, subscription data and push-token registration, either
 * from the local database through `generalDao` or from `GeneralApiService`. Most methods launch a
 * coroutine on `Dispatchers.IO`, await the API call and hand the result to a callback on
 * `Dispatchers.Main`. On failure they print the stack trace and pass null or an empty list.
 * Subscription status results are also written through `BranchDataSource`, so later reads of the
 * branch and subscription state depend on `checkSubscriptionStatusAsync` having run.
 */
package com.zenmetor.indigokids.data.repositories

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.data.requests.FirebaseTokenRequest
import com.zenmetor.indigokids.data.requests.SubscriptionRequest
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
    private val generalApiService: GeneralApiService
) {
    /**
     * The DAO is taken from the database once, when the repository is constructed, and shared by
     * all methods.
     */
    private val generalDao = appDatabase.generalDao()

    /**
     * Cache-first lookup. An empty cached list is treated as not cached, so a child with no stored
     * descriptions triggers a network request on every call.
     */
    fun getSkillDescriptionsForChild(
        childId: String,
        onGetDescriptions: (List<SkillDescription>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Cached descriptions are served first; otherwise they are fetched and stored
            val skillsDescriptions = generalDao.getSkillDescriptionsForChildValue(childId)
            if (skillsDescriptions.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    onGetDescriptions(skillsDescriptions)
                }
            } else {
                try {
                    val result =
                        generalApiService.getSkillsDescriptionAsync(childId).await()
                    val descriptions = mutableListOf<SkillDescription>()
                    // Each map key becomes the entry's `skillId`, and `childId` is filled in. For
                    // example, `{"s1": d}` for child "c7" yields `d.copy(skillId = "s1", childId =
                    // "c7")`. Null values are skipped.
                    result.keys.forEach { key ->
                        val description = result[key]
                        if (description != null) {
                            descriptions.add(description.copy(skillId = key, childId = childId))
                        }
                    }
                    // Storing before the callback lets the next call for this child be served from
                    // the cache.
                    generalDao.insertSkillDescriptions(descriptions)
                    withContext(Dispatchers.Main) {
                        onGetDescriptions(descriptions)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A failed fetch reports the same empty list as a child with no descriptions,
                    // so callers cannot tell the two apart.
                    withContext(Dispatchers.Main) { onGetDescriptions(emptyList()) }
                }
            }
        }
    }

    /**
     * Connectivity decides the source. When online, a failed request reports null and does not
     * fall back to the cached copy. When offline, only the cache is read.
     */
    fun getStaticStrings(context: Context, onGetStaticStrings: (StaticStrings?) -> Unit) {
        isNetworkConnected(context) { isOnline ->
            if (isOnline) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val staticStringsRemote = generalApiService.getStaticStringsAsync().await()
                        // The cached copy is stored under an empty id
                        generalDao.insertStaticStrings(staticStringsRemote.copy(childId = ""))
                        withContext(Dispatchers.Main) {
                            // The callback gets the object as received, not the copy with the
                            // overwritten `childId` that was stored.
                            onGetStaticStrings(staticStringsRemote)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        withContext(Dispatchers.Main) {
                            onGetStaticStrings(null)
                        }
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    // Returns whatever is cached, which can be null if nothing was ever stored.
                    val staticStrings = generalDao.getStaticStrings()
                    withContext(Dispatchers.Main) {
                        onGetStaticStrings(staticStrings)
                    }
                }
            }
        }
    }

    /**
     * Passes the server's subscription id map through unchanged, or null if the request fails.
     */
    fun getSubscriptionIds(onGetSubscriptionIds: (Map<String, String>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = generalApiService.getSubscriptionIdsAsync().await()
                withContext(Dispatchers.Main) {
                    onGetSubscriptionIds(result)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onGetSubscriptionIds(null)
                }
            }
        }
    }

    /**
     * The request pairs the store name "Google" with a token built as `sku@purchaseToken`. For
     * example, sku "monthly" and token "abc" give "monthly@abc".
     */
    fun postSubscriptions(sku: String, purchaseToken: String, onGetResponse: (SubscriptionResponse?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = generalApiService.postSubscriptionsAsync(
                    SubscriptionRequest("Google", "$sku@$purchaseToken")
                ).await()
                withContext(Dispatchers.Main) {
                    onGetResponse(response)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onGetResponse(null)
                }
            }
        }
    }

    /**
     * Marks the branch as "full" locally, without asking the server.
     */
    fun saveFullBranch(context: Context) {
        BranchDataSource.saveBranch(context, "full")
    }

    /**
     * Always saves the subscription's `active` flag, then picks a branch. Trial availability wins
     * over `active`: `isStoreTrialAvailable=true` with `active=true` stores "demo", `false`/`true`
     * stores "full", and `false`/`false` stores "inactive". The callback runs only after both
     * writes.
     */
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

    /**
     * Registers the current messaging token with the server, without waiting for the result or
     * reporting back. Firebase is initialized first so that `FirebaseMessaging.getInstance()` has
     * a default app to use.
     */
    fun postFirebaseToken(context: Context) {
        FirebaseApp.initializeApp(context)
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Empty or missing tokens are not sent.
                    if (task.result != null && !TextUtils.isEmpty(task.result)) {
                        CoroutineScope(Dispatchers.IO).launch {
                            try {
                                generalApiService.postFirebaseTokenAsync(
                                    FirebaseTokenRequest(task.result, Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "null")
                                ).await()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Fetches the current token, then asks the server to delete it. `onFinish` runs on the main
     * dispatcher after the delete attempt, whether or not that request threw.
     */
    fun deleteFirebaseToken(context: Context, onFinish: () -> Unit) {
        FirebaseApp.initializeApp(context).run {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (task.result != null && !TextUtils.isEmpty(task.result)) {
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    generalApiService.deleteFirebaseTokenAsync(task.result).await()
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                // Runs after the try/catch, so the callback fires even when the
                                // delete request fails.
                                withContext(Dispatchers.Main) {
                                    onFinish()
                                }
                            }
                        }
                    }
                    // Covers a failed token task or a null token, calling `onFinish` directly on
                    // the listener's thread.
                    if (!task.isSuccessful || task.result == null) {
                        onFinish()
                    }
                }
        }
    }
}
