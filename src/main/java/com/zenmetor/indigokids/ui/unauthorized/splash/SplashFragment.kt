/*
 * Decides where the app opens. SplashViewModel emits SplashView states, and the observer routes on
 * them. An invalid token leads to the tutorial. With a valid token, the branch string from
 * BranchDataSource chooses the children list or the subscription screen. An "inactive" branch can
 * instead start a Play Billing query for existing subscriptions. A found purchase is passed to
 * viewModel.subscribe. A failed setup, a lost connection or an empty result all fall back to the
 * subscription screen.
 */
package com.zenmetor.indigokids.ui.unauthorized.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController

const val TAG = "SplashFragment"

class SplashFragment : BaseFragment() {

    private val viewModel: SplashViewModel by viewModels { viewModelFactory }
    lateinit var billingClient: BillingClient

    /**
     * Every emitted state runs this routing again. A branch string other than "full", "demo" or
     * "inactive" leaves the user on the splash screen. isInternetError is never read here.
     */
    private val observer = Observer<SplashView> {
        if (it.isAccessTokenValid) {
            when (BranchDataSource.getBranch(requireContext())) {
                "full" -> {
                    findNavController().navigate(
                        R.id.action_children_list_fragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.children_list_fragment, inclusive = true).build()
                    )
                }
                "demo" -> {
                    goToSubscriptionFragment()
                }
                "inactive" -> {
                    // If the state already carries checkSubscription, the billing query is
                    // skipped. Otherwise checkSubscription() asks Play Billing for existing
                    // purchases.
                    if (it.checkSubscription) {
                        goToSubscriptionFragment()
                    } else {
                        checkSubscription()
                    }
                }
            }
        } else if (!it.isAccessTokenValid) {
            findNavController().navigate(
                R.id.action_tutorial_fragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.tutorial_fragment, inclusive = true).build()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop once the fragment's view is
        // destroyed.
        viewModel.splashView.observe(viewLifecycleOwner, observer)
        viewModel.init(this)
    }

    private fun goToSubscriptionFragment() {
        findNavController().navigate(
            R.id.action_subscription_fragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.subscription_fragment, inclusive = true).build()
        )
    }

    private fun checkSubscription() {
        // Each call builds a new client. The purchase-update listener does nothing because this
        // flow only queries purchases that already exist.
        billingClient = BillingClient
            .newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener { billingResult, list -> }
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code other than OK counts as no subscription and routes to the
                // subscription screen.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, mutableList ->
                        if (mutableList.size > 0) {
                            val purchase = mutableList[0]
                            viewModel.subscribe(requireActivity(), purchase.skus[0], purchase.purchaseToken)
                        } else {
                            goToSubscriptionFragment()
                        }
                    }
                } else {
                    goToSubscriptionFragment()
                }
            }

            // A dropped billing connection also routes to the subscription screen.
            override fun onBillingServiceDisconnected() {
                goToSubscriptionFragment()
            }
        })
    }
}
