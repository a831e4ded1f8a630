/*
 * Runs the subscription screen by posting a new SubscriptionView to LiveData from each repository
 * callback. Loading fetches the subscription id map first, then the static strings inside that
 * callback, so both are at hand when the state is built. Subscribing posts the purchase, logs
 * analytics events and may change the stored branch. Logout deletes the Firebase token and then
 * clears credentials, the branch and settings stores and the local database before telling the
 * screen to log out.
 */
package com.zenmetor.indigokids.ui.profile.subscription

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.datasources.SettingsDataSource
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.repositories.LoginRepository
import com.zenmetor.indigokids.utils.Analytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel @Inject constructor(
    private val application: Application,
    private val appDatabase: AppDatabase,
    private val loginRepository: LoginRepository,
    private val generalRepository: GeneralRepository,
) : ViewModel() {

    val subscriptionView = MutableLiveData<SubscriptionView>()

    fun getSubscriptionIdsAndStaticStrings(context: Context){
        // A null map or a missing key falls back to the same ids that SubscriptionView uses as
        // defaults.
        generalRepository.getSubscriptionIds { idMap ->
            Log.e("TAG", idMap.toString())
            generalRepository.getStaticStrings(context) {
                // If the strings are null, the id map is dropped and an error-only state is
                // posted, so the subs fields go back to their defaults.
                if (it == null) {
                    subscriptionView.value = SubscriptionView(
                        error = 1
                    )
                } else {
                    subscriptionView.value = SubscriptionView(
                        staticStrings = it,
                        subs1 = idMap?.get("btn_1")?:"subs_btn5",
                        subs2 = idMap?.get("btn_2")?:"subs_btn2",
                        subs3 = idMap?.get("btn_3")?:"subs_btn3",
                        subs4 = idMap?.get("btn_4")?:"subs_btn4"

                    )
                }
            }
        }
    }

    fun subscribe(context: Context, sku: String, purchaseToken: String) {
        // A null response does nothing: no analytics are logged and no state is posted.
        generalRepository.postSubscriptions(sku, purchaseToken) { response ->
            if (response != null) {
                if (BranchDataSource.getBranch(context) == "demo" && sku!= "subs_btn5")
                    FirebaseAnalytics.getInstance(context).logEvent("store_subs_convert", null)
                // The current value is read with !!, so subscribe must run after
                // getSubscriptionIdsAndStaticStrings has posted a state.
                if (sku == subscriptionView.value!!.subs1) {
                    AppEventsLogger.newLogger(context).logEvent("StartTrial")
                }
                // Only an active flag that is explicitly true sets the branch to "full"; null or
                // false leave it unchanged.
                if (response.active == true) {
                    BranchDataSource.saveBranch(context, "full")
                }
                Analytics.logAppsFlyerPURCHASE(sku,context)
                // Only openMainScreen is set, so staticStrings and the ids go back to their
                // defaults.
                subscriptionView.value = SubscriptionView(openMainScreen = true)
            }
        }
    }

    fun logout() {
        // Local cleanup starts only after the token deletion callback fires.
        generalRepository.deleteFirebaseToken(application) {
            loginRepository.deleteCredentials()
            BranchDataSource.clear(application)
            SettingsDataSource.clear(application)
            // The tables are cleared on IO in a detached scope, so the logout state below can be
            // posted before the clearing finishes.
            CoroutineScope(Dispatchers.IO).launch {
                appDatabase.clearAllTables()
            }
            subscriptionView.value = SubscriptionView(logout = true)
        }
    }
}
