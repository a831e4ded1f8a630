package com.zenmetor.indigokids

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [condition] holds (the app answers there; its calls run on their own threads).
 * A condition that throws does not hold yet. [describe] names the state a time-out is reported in.
 */
fun waitFor(describe: () -> Any? = { null }, condition: () -> Boolean) {
    // Gives up after 15 seconds.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // Runs what is posted to the main thread, such as LiveData deliveries and callbacks,
        // before checking.
        shadowOf(Looper.getMainLooper()).idle()
        if (runCatching(condition).getOrDefault(false)) return
        // [describe] is evaluated only when the time is up.
        check(System.currentTimeMillis() < end) { "timed out on ${describe()}" }
        // Sleeping lets the app's own threads progress instead of spinning.
        Thread.sleep(20)
    }
}
