/*
 * Backs the settings screen with a notifications flag, logout and a temporary-account check. init
 * registers an observer on the repository's settings LiveData before calling getSettings, so
 * whatever the load produces reaches settingsView. logout deletes the Firebase token first, and
 * only in its callback clears credentials, the branch and settings stores and the database, then
 * posts a logout state.
 */
package com.zenmetor.indigokids.ui.profile.settings

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.data.datasources.SettingsDataSource
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.repositories.LoginRepository
import com.zenmetor.indigokids.data.repositories.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val application: Application,
    internal val appDatabase: AppDatabase,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val generalRepository: GeneralRepository,
    private val credentialsDataSource: CredentialsDataSource
) : ViewModel() {

    var settingsView = MutableLiveData<SettingsView>()

    /**
     * The observer is bound to lifecycleOwner, so it stops delivering once that owner is
     * destroyed; calling init again adds a further observer.
     */
    fun init(lifecycleOwner: LifecycleOwner){
        settingsRepository.settings.observe(lifecycleOwner, Observer {
            settingsView.value = SettingsView(it.notifications)
        })
        settingsRepository.getSettings()
    }

    fun saveSettings(notifications: Boolean) {
        settingsRepository.saveSettings(notifications)
    }

    fun logout() {
        generalRepository.deleteFirebaseToken(application) {
            loginRepository.deleteCredentials()
            BranchDataSource.clear(application)
            SettingsDataSource.clear(application)
            // Room refuses clearAllTables on the main thread, hence the IO scope; the job is not
            // awaited, so the logout state below may be posted before the tables are empty.
            CoroutineScope(Dispatchers.IO).launch {
                appDatabase.clearAllTables()
            }
            settingsView.value = SettingsView(logout = true)
        }
    }

    /**
     * Only a non-null, non-blank temp token marks the account as temporary; an empty or
     * whitespace-only token counts as a normal account.
     */
    fun isTempAccount(): Boolean {
        return !credentialsDataSource.getTempToken().isNullOrBlank()
    }
}
