/*
 * Sends AppsFlyer in-app events through the shared AppsFlyerLib instance, always passing the
 * application context. It logs a purchase keyed by SKU, a level-achieved event for a completed
 * test, and a registration with no parameters. The test event is gated by a stored flag, so it is
 * sent once per install.
 */
package com.zenmetor.indigokids.utils

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

object Analytics {

    fun logAppsFlyerPURCHASE(sku: String, context: Context) {
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues[AFInAppEventParameterName.CONTENT_ID] = sku
        // Revenue is the fixed value 1 for every SKU, not a price.
        eventValues[AFInAppEventParameterName.REVENUE] = 1
        AppsFlyerLib.getInstance()
            .logEvent(context.applicationContext, AFInAppEventType.PURCHASE, eventValues)
    }

    fun logAppsFlyerEvent(context: Context) {
        val prefsHelper = PrefsHelper(context)
        // The stored flag reads false until set, so only the first call logs. It is set before the
        // event is sent, so every later call skips the event.
        if (!prefsHelper.isFirstTest()){
            prefsHelper.setFirstTest(true)
            val eventValues: MutableMap<String, Any> = HashMap()
            eventValues[AFInAppEventParameterName.LEVEL] = "test_completed"
            AppsFlyerLib.getInstance()
                .logEvent(context.applicationContext, AFInAppEventType.LEVEL_ACHIEVED, eventValues)
        }
    }

    fun logAppsFlyerRegistration(context: Context) {
        val eventValues: MutableMap<String, Any> = HashMap()
        AppsFlyerLib.getInstance()
            .logEvent(context.applicationContext, AFInAppEventType.COMPLETE_REGISTRATION, eventValues)
    }


}
