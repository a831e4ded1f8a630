/*
 * Keeps notification settings in a LiveData, filled from a local SettingsDataSource copy and from
 * the server. getSettings first publishes the local value synchronously, then replaces it with the
 * server's response on the main thread. saveSettings sends the new flag, stores the flag the
 * server returns locally and publishes it. Failures are only printed and leave the LiveData
 * unchanged.
 */
package com.zenmetor.indigokids.data.repositories

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenmetor.indigokids.data.datasources.SettingsDataSource
import com.zenmetor.indigokids.data.entites.Settings
import com.zenmetor.indigokids.data.services.SettingsApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsRepository @Inject constructor(
    private val application: Application,
    private val settingsApiService: SettingsApiService
) {

    val settings = MutableLiveData<Settings>()

    fun saveSettings(notifications: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val settings = settingsApiService.saveSettingsAsync(Settings(notifications)).await()
                // The server's returned flag is stored, not the notifications argument.
                SettingsDataSource.saveSettings(application, settings.notifications)
                withContext(Dispatchers.Main) {
                    this@SettingsRepository.settings.value = settings
                }
            } catch (e: Throwable) {
                e.printStackTrace()

            }
        }
    }

    fun getSettings() {
        // Uses setValue, so getSettings must be called on the main thread; observers see the local
        // value before the network reply.
        settings.value = Settings(SettingsDataSource.getSettings(application))
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The server result is published but not written to SettingsDataSource here.
                val settings = settingsApiService.getSettingsAsync().await()
                withContext(Dispatchers.Main) {
                    this@SettingsRepository.settings.value = settings
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
