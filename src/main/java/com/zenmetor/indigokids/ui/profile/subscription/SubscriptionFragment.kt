/*
 * Shows the subscription offer screen and drives Google Play Billing purchases for four
 * subscription ids. On view creation it observes the view model and asks it for texts and ids;
 * when they arrive the observer stores the ids, fills the views, and builds and connects a
 * BillingClient whose successful setup queries prices and writes them into the button texts.
 * Tapping a button queries that one id and launches the purchase flow, and the purchase listener
 * acknowledges each purchase, logs analytics and hands it to the view model. The toolbar's skip
 * action leads to a screen chosen by the mode argument and, for non-initial modes, by
 * GO_TO_SCREEN.
 */
package com.zenmetor.indigokids.ui.profile.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.hanks.library.AnimateCheckBox
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.FirebaseEventsHelper
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.utils.makeLinkSpan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Argument key for the screen mode; onViewCreated reads it by the same literal text, and a missing
 * key in a present bundle yields 0, which matches no mode, so no skip action is set.
 */
const val SUBSCRIPTION_SCREEN_MODE = "SUBSCRIPTION_SCREEN_MODE"
const val INITIAL_SCREEN_MODE = 1
const val SKIP_SCREEN_MODE = 2


/**
 * Skip targets passed under GO_TO_SCREEN; LAST_ACTIVITY_ELEMENT and CHILDREN_LIST both end at the
 * children list, and 0 (what getInt returns for a missing key) opens app settings.
 */
const val CHILD_PROFILE = 1
const val EXERCISES_ACTIVITY = 2
const val HISTORY = 3
const val EXERCISES_SKILLS = 4
const val LAST_ACTIVITY_ELEMENT = 5
const val CHILDREN_LIST = 6
const val GO_TO_SCREEN = "GO_TO_SCREEN"
/**
 * Handled exactly like SKIP_SCREEN_MODE in initToolbar.
 */
const val GO_TO_SCREEN_MODE = 3

class SubscriptionFragment : BaseFragment() {

    /**
     * Set in onCreateView; every view getter below looks its view up through it on each access, so
     * none may be used before onCreateView.
     */
    lateinit var fragmentView: View

    private val viewModel: SubscriptionViewModel by viewModels { viewModelFactory }

    private var mode = INITIAL_SCREEN_MODE
    var premium: SkuDetails? = null
    /**
     * Set to the id of the last tapped button and used by the purchase listener as the analytics
     * item id and event name.
     */
    private var currentSku = ""
    /**
     * Created in checkSubscription, which the observer calls right after wiring the buttons, so
     * querySkuDetails always finds it initialized.
     */
    lateinit var billingClient: BillingClient

    /**
     * Empty until the view model delivers static strings; the button listeners and the price query
     * read these fields when they run, not when they are set up.
     */
    private var subscription1 = ""
    private var subscription2 = ""
    private var subscription3 = ""
    private var subscription4 = ""

    private val checkbox1: AnimateCheckBox get() = fragmentView.findViewById(R.id.checkbox1)
    private val checkbox2: AnimateCheckBox get() = fragmentView.findViewById(R.id.checkbox2)
    private val checkbox3: AnimateCheckBox get() = fragmentView.findViewById(R.id.checkbox3)

    private val subs_btn1: Button get() = fragmentView.findViewById(R.id.subs_btn1)
    private val subs_btn2: Button get() = fragmentView.findViewById(R.id.subs_btn2)
    private val subs_btn3: Button get() = fragmentView.findViewById(R.id.subs_btn3)
    private val subs_btn4: Button get() = fragmentView.findViewById(R.id.subs_btn4)

    private val textView3: TextView get() = fragmentView.findViewById(R.id.textView3)
    private val tw1: TextView get() = fragmentView.findViewById(R.id.tw1)
    private val tw2: TextView get() = fragmentView.findViewById(R.id.tw2)
    private val tw3: TextView get() = fragmentView.findViewById(R.id.tw3)

    private val policy: TextView get() = fragmentView.findViewById(R.id.policy)

    private val toolbarTitle: TextView get() = fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarRightTitle: TextView get() = fragmentView.findViewById(R.id.toolbarRightTitle)
    private val rightToolbarIcon: ImageView get() = fragmentView.findViewById(R.id.rightToolbarIcon)

    /**
     * Markers inside the server-supplied button texts that querySkuDetailsForPrices replaces with
     * the store-formatted price.
     */
    private val rublePricePlaceholder = "XXX.XX Р"
    private val currencyPricePlaceholder = "XXX.XX cur"

    /**
     * Ids are stored before the views and billing are set up because both read them; each emission
     * carrying static strings builds and connects a new BillingClient.
     */
    private val observer = Observer<SubscriptionView> {
        it.staticStrings?.let { staticStrings ->
            subscription1 = it.subs1
            subscription2 = it.subs2
            subscription3 = it.subs3
            subscription4 = it.subs4
            setStaticStringsAndSubscriptionIds(staticStrings)
            checkSubscription()
            stopLoading()
        }
        if (it.openMainScreen) {
            openChildrenListFragment()
        }
        // Any non-null error only shows a generic network snackbar; the rest of the state is still
        // applied.
        it.error?.let { _ ->
            showSnackbar(getString(R.string.networkError))
        }
        if (it.logout) {
            // Popping up to login_fragment inclusively leaves no subscription screen behind the
            // login screen.
            findNavController().navigate(
                R.id.action_login_fragment,
                null,
                NavOptions.Builder().setPopUpTo(R.id.login_fragment, true).build()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_subscription, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.subscriptionView.observe(viewLifecycleOwner, observer)
        // Without arguments the screen falls back to the initial mode.
        mode = arguments?.getInt("SUBSCRIPTION_SCREEN_MODE")
            ?: INITIAL_SCREEN_MODE
        // Runs after mode is read because the toolbar branches on it.
        initToolbar()
        initViews()
        // Starts the load whose result arrives through the observer registered above.
        viewModel.getSubscriptionIdsAndStaticStrings(requireContext())
        // A stored flag makes the first-display analytics event fire once; the flag is saved
        // before logging.
        if (!FirebaseEventsHelper.getFirstSubscribeEvent(requireContext())) {
            Log.d("myLogFish", "Отпрваил евент о первом экране подписки")
            FirebaseEventsHelper.saveFirstSubscribeEvent(requireContext(), true)
            FirebaseAnalytics.getInstance(requireContext()).logEvent("first_suscribe_display", null)
        }
    }

    override fun onResume() {
        super.onResume()
        // The spinner is shown only while texts are still missing; the observer stops it once they
        // arrive, so returning after a load shows no spinner.
        if (viewModel.subscriptionView.value?.staticStrings == null) startLoading()
    }

    private fun initToolbar() {
        rightToolbarIcon.visibility = View.GONE
        toolbarTitle.setText(R.string.subscription_page_title)
        Log.e("TAG", "mode $mode")
        when (mode) {
            INITIAL_SCREEN_MODE -> {
            toolbarRightTitle.setText(R.string.skip)
            toolbarRightTitle.setOnClickListener {
                // Same once-only scheme as the first-display event, for the first skip.
                if (!FirebaseEventsHelper.getFirstSubscribeSkipEvent(requireContext())) {
                    FirebaseEventsHelper.saveFirstSubscribeSkipEvent(requireContext(), true)
                    Log.d("myLogFish", "Отпрваил евент о первом скипе")
                    FirebaseAnalytics.getInstance(requireContext()).logEvent("first_skip_suscribe", null)
                }
                openChildrenListFragment()
            }
        }
        SKIP_SCREEN_MODE, GO_TO_SCREEN_MODE -> {
            toolbarRightTitle.setText(R.string.skip)
            toolbarRightTitle.setOnClickListener {
                // Skip target is chosen by the screen that opened the subscription page
                when (arguments?.getInt("GO_TO_SCREEN") ?:
                CHILD_PROFILE) {
                    0 -> openAppSettingsFragment()
                    CHILD_PROFILE -> openChildProfileFragment()
                    EXERCISES_ACTIVITY -> openExercisesFragmentActivity()
                    HISTORY -> openHistoryFragment()
                    EXERCISES_SKILLS -> openExercisesFragmentSkills()
                    LAST_ACTIVITY_ELEMENT -> openChildrenListFragment()
                    CHILDREN_LIST -> openChildrenListFragment()
                }
            }
        }
        }
    }

    /**
     * EXERCISES_TYPE 0 here and 1 in the skills variant select the list; popping groups_fragment
     * inclusively keeps only one copy on the back stack.
     */
    private fun openExercisesFragmentActivity() {
        findNavController().navigate(
            R.id.action_groups_fragment,
            bundleOf(
                "CHILD_ID" to
                        arguments?.getString("CHILD_ID"),
                "EXERCISES_TYPE" to 0
            ),
            NavOptions.Builder().setPopUpTo(R.id.groups_fragment, true).build()
        )
    }

    private fun openExercisesFragmentSkills() {
        findNavController().navigate(
            R.id.action_groups_fragment,
            bundleOf(
                "CHILD_ID" to
                        arguments?.getString("CHILD_ID"),
                "EXERCISES_TYPE" to 1
            ),
            NavOptions.Builder().setPopUpTo(R.id.groups_fragment, true).build()
        )
    }

    private fun popLastFragment() {
        findNavController().popBackStack()
    }


    private fun initViews() {
        // The feature checkboxes start ticked, the first plan's button is hidden and the fourth is
        // shown.
        checkbox1.isChecked = true
        checkbox2.isChecked = true
        checkbox3.isChecked = true
        subs_btn1.visibility = View.GONE
        subs_btn4.visibility = View.VISIBLE
    }

    private fun setStaticStringsAndSubscriptionIds(staticStrings: StaticStrings) {
        textView3.text = staticStrings.avdHeading
        tw1.text = staticStrings.avdFirst
        tw2.text = staticStrings.avdSecond
        tw3.text = staticStrings.avdThird
        subs_btn1.text = staticStrings.abdButton1
        subs_btn2.text = staticStrings.abdButton2
        subs_btn3.text = staticStrings.abdButton3
        subs_btn4.text = staticStrings.abdButton4
        // Each listener reads its subscription field at tap time, so it uses whatever id the
        // latest emission stored.
        subs_btn1.setOnClickListener { querySkuDetails(subscription1) }
        subs_btn2.setOnClickListener { querySkuDetails(subscription2) }
        subs_btn3.setOnClickListener { querySkuDetails(subscription3) }
        subs_btn4.setOnClickListener { querySkuDetails(subscription4) }
        Log.e("TAG", staticStrings.abdButton1)
        Log.e("TAG", staticStrings.abdButton2)
        Log.e("TAG", staticStrings.abdButton3)
        Log.e("TAG", staticStrings.abdButton4)
        // Clearing first keeps repeated emissions from appending the footer twice.
        policy.text = ""
        policy.append(staticStrings.avdFooter1 + " ")
        policy.append(
            // Opens the privacy policy page in an external viewer.
            makeLinkSpan(staticStrings.avdFooter2) {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        staticStrings.privacyUrl
                    )
                )
                // NEW_TASK lets the external viewer start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            }
        )
        // Without LinkMovementMethod the clickable span does not react to taps.
        policy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun checkSubscription() {
        // The Billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(requireContext()).enablePendingPurchases()
            .setListener { billingResult, purchases ->
                val responseCode = billingResult.responseCode
                // Only an OK result with a list is handled; cancellations and errors are ignored.
                if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                purchase.purchaseToken
                            ).build()
                            // Play refunds subscriptions that stay unacknowledged for three days;
                            // the acknowledgment result is not checked.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams) {

                            }
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, currentSku)
                        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
                        // A second event is logged under the tapped id itself as the event name.
                        FirebaseAnalytics.getInstance(requireContext()).logEvent(currentSku, bundle)
                        // Only the first SKU of each purchase is sent, e.g. skus ["a","b"] sends
                        // "a", together with the purchase token.
                        viewModel.subscribe(
                            requireContext(),
                            purchase.skus[0],
                            purchase.purchaseToken
                        )
                    }
                }
            }.build()

        // Connection is asynchronous; prices are queried only after an OK setup, and a disconnect
        // is only logged with no reconnect.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e("TAG", "billingClient setup finished")
                    querySkuDetailsForPrices()
                }
            }

            override fun onBillingServiceDisconnected() {
                GlobalScope.launch(Dispatchers.Main) {
                    Log.e("TAG", "billingClient setup InternetError")
                }
            }
        })
    }

    private fun querySkuDetails(skuId: String) {
        // Remembered for the analytics logged when the purchase completes.
        currentSku = skuId
        val skuList = ArrayList<String>()
        skuList.add(skuId)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        // Only the first returned detail is used for the flow; launching is posted to the main
        // dispatcher because the purchase UI needs the main thread and an activity.
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null && skuDetailsList.size > 0) {

                for (skuDetails in skuDetailsList) {
                    val sku = skuDetails.sku
                    val price = skuDetails.price
                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                    Log.e("TAG", "sku $sku $price $priceCurrencyCode")
                }
                // Launches the purchase flow for the first queried subscription.
                GlobalScope.launch(Dispatchers.Main) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                    billingClient.launchBillingFlow(requireActivity(), flowParams)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    Log.e("TAG", "querySkuDetailsAsync error")
                }
            }
        }
    }

    private fun querySkuDetailsForPrices() {
        // All four ids are queried in one request; results are matched by sku, so their order does
        // not matter.
        val skuList = ArrayList<String>()
        skuList.add(subscription1)
        skuList.add(subscription2)
        skuList.add(subscription3)
        skuList.add(subscription4)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null && skuDetailsList.size > 0) {
                for (skuDetails in skuDetailsList) {
                    val sku = skuDetails.sku
                    val price = skuDetails.price
                    val priceCurrencyCode = skuDetails.priceCurrencyCode
                    // Put the store prices into the placeholders of the button texts
                    if (sku == subscription1) {
                        subs_btn1.text =
                            subs_btn1.text.toString().replace(rublePricePlaceholder, price).replace(
                                currencyPricePlaceholder,
                                price
                            )
                    } else if (sku == subscription2) {
                        // Micros divided by 1,000,000 give the price, then by 3, e.g. 5,990,000
                        // micros → 5.99 / 3 → "2.00"; format uses the default locale, so the
                        // separator may be a comma.
                        val monthlyPrice = skuDetails.priceAmountMicros / 1000000f / 3f
                        // Besides the placeholders, two literal per-part price texts are replaced
                        // with the computed figure plus currency code; text without them stays as
                        // it was.
                        subs_btn2.text =
                            subs_btn2.text.toString().replace(rublePricePlaceholder, price).replace(
                                currencyPricePlaceholder,
                                price
                            ).replace("$3.66", java.lang.String.format("%.2f", monthlyPrice) + " " + priceCurrencyCode).replace("163 руб", java.lang.String.format("%.2f", monthlyPrice) + " " + priceCurrencyCode)
                    } else if (sku == subscription3) {
                        // Same scheme divided by 12, e.g. 23,880,000 micros → 23.88 / 12 → "1.99".
                        val monthlyPrice = skuDetails.priceAmountMicros / 1000000f / 12f
                        subs_btn3.text = subs_btn3.text.toString().replace(rublePricePlaceholder, price).replace(currencyPricePlaceholder,
                                price
                            ).replace("$2.58", java.lang.String.format("%.2f", monthlyPrice) + " " + priceCurrencyCode).replace("119 руб", java.lang.String.format("%.2f", monthlyPrice) + " " + priceCurrencyCode)
                    } else if (sku == subscription4) {
                        subs_btn4.text = subs_btn4.text.toString().replace(rublePricePlaceholder, price).replace(
                            currencyPricePlaceholder,
                            price
                        )
                    }
                    Log.e(
                        "TAG",
                        "sku $sku $price $priceCurrencyCode priceAmountMicros = ${skuDetails.priceAmountMicros} priceCurrencyCode = ${skuDetails.priceCurrencyCode}"
                    )
                }
            } else {
                // A failed price query only logs, leaving the placeholders visible on the buttons.
                GlobalScope.launch(Dispatchers.Main) {
                    Log.e("TAG", "querySkuDetailsAsync error")
                }
            }
        }
    }

}
