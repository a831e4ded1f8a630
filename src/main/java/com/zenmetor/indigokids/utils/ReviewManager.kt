/*
 * Starts the Play in-app review flow. onCreate requests ReviewInfo and launches the review flow on
 * the held activity only when that request succeeds; failures are only logged. The Play manager
 * can be passed in, and defaults to one created from the activity.
 */
package com.zenmetor.indigokids.utils

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewManager(
    private val activity: Activity,
    private val manager: com.google.android.play.core.review.ReviewManager = ReviewManagerFactory.create(activity),
) {

    fun onCreate() {
        manager.requestReviewFlow()
            .apply {
                addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        val reviewInfo = request.result
                        manager.launchReviewFlow(activity, reviewInfo)
                            .apply {
                                addOnCompleteListener {
                                    // This runs whenever the flow finishes; the Play review API
                                    // does not report whether a review was shown or submitted.
                                    Log.e("TAG", "Success")
                                }
                            }
                    } else {
                        Log.e("TAG", "Error ${request.exception?.stackTraceToString()}")
                    }
                }
            }
    }

}
