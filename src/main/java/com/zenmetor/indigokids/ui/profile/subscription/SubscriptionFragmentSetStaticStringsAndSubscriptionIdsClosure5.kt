package com.zenmetor.indigokids.ui.profile.subscription

import android.content.Intent
import android.net.Uri
import com.zenmetor.indigokids.data.entites.StaticStrings

// Opens the privacy policy page in an external viewer.
internal class SubscriptionFragmentSetStaticStringsAndSubscriptionIdsClosure5(
    private val staticStrings: StaticStrings,
    private val fragment: SubscriptionFragment
) : () -> Unit {
    override fun invoke() {
val intent = Intent(
    Intent.ACTION_VIEW, Uri.parse(
        staticStrings.privacyUrl
    )
)
intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
fragment.requireActivity().startActivity(intent)
    }
}
