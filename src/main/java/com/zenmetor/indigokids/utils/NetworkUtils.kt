/*
 * Reports connectivity by calling the listener once: it receives true only when the active network
 * reports connected, and false in every other case.
 */
package com.zenmetor.indigokids.utils

import android.content.Context
import android.net.ConnectivityManager

@Suppress("DEPRECATION")
fun isNetworkConnected(context: Context?, connectListener: (Boolean) -> Unit) {
    (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
        ?.activeNetworkInfo
        ?.let {
            // The listener returns Unit, which is not null, so the elvis branch never calls it a
            // second time.
            connectListener(it.isConnected)
        } ?: connectListener(false)
}
