/*
 * Turns each incoming Firebase data message into a system notification that opens MainActivity.
 * The payload's notification type and child id are handed to the activity as intent extras. The
 * title and body come from Russian or English payload keys, chosen by the device language. A
 * message with an empty data map is only logged and shows nothing.
 */
package com.zenmetor.indigokids.data.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.MainActivity
import java.util.Locale

/**
 * The payload lookup and the intent extra share this key, so MainActivity reads the type under the
 * same name.
 */
const val NOTIFICATION_TYPE = "notificationType"

class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("TAG", "From: ${remoteMessage.from}")
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("TAG", "Message data payload: " + remoteMessage.data)
            val notificationType =  remoteMessage.data[NOTIFICATION_TYPE]
            val childId =  remoteMessage.data["childId"]
            val title: String?
            val message : String?
            if (Locale.getDefault().displayLanguage == "русский") {
                title = remoteMessage.data["ru_title"]
                message = remoteMessage.data["ru_body"]
            } else {
                title = remoteMessage.data["en_title"]
                message = remoteMessage.data["en_body"]
            }
            val builder = NotificationCompat.Builder(applicationContext, "notify_001")
            val mainIntent = Intent(applicationContext, MainActivity::class.java)
            mainIntent.putExtra(NOTIFICATION_TYPE, notificationType)
            mainIntent.putExtra("CHILD_ID", childId)
            // Request code 0 and notification id 0 are fixed. A newer message therefore replaces
            // the previous notification and updates its pending intent's extras instead of adding
            // another.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, 0, mainIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            builder.setContentIntent(pendingIntent)
            builder.setSmallIcon(R.drawable.ic_stat_white_push_72)
            builder.color = ContextCompat.getColor(applicationContext, R.color.notification)
            builder.setContentTitle(title)
            builder.setContentText(message)
            builder.setAutoCancel(true)
            builder.priority = NotificationCompat.PRIORITY_MAX

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this per message keeps a single channel. The builder must carry the same id.
            val channel =
                NotificationChannel("Your_channel_id", "Channel human readable title", IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId("Your_channel_id")

            notificationManager.notify(0, builder.build())
        }
    }
}
