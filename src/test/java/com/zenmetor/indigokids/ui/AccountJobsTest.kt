/*
 * Drives the account flows through the UI against the backend and sign-in services that AppTest
 * starts. It covers a first start with a temporary account, stored and renewed sessions, sign-up,
 * email and social login, password reset and logout. Each test starts MainActivity, waits for a
 * screen by fragment type, clicks and types by view id, then checks snackbar texts, the access
 * token in the "auth0" preferences and the temporary token.
 */
package com.zenmetor.indigokids.ui

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.auth0.android.provider.WebAuthProvider
import com.google.gson.JsonObject
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import com.zenmetor.indigokids.ui.profile.settings.SettingsFragment
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment
import com.zenmetor.indigokids.ui.unauthorized.emailsent.EmailSentFragment
import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordFragment
import com.zenmetor.indigokids.ui.unauthorized.login.LoginFragment
import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailFragment
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpFragment
import com.zenmetor.indigokids.ui.unauthorized.signupthanks.SignUpThanksFragment
import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTest() {

    /**
     * Skipping the tutorial on a first start leads to the children list.
     */
    private fun toChildrenList() {
        startApp()
        waitForScreen<TutorialFragment>()
        click(R.id.skip)
        waitForScreen<ChildrenListFragment>()
    }

    /**
     * The temporary-account banner on the children list leads to login.
     */
    private fun toLogin() {
        toChildrenList()
        click(R.id.temp_acc_alert)
        waitForScreen<LoginFragment>()
    }

    private fun storedAccessToken() =
        app.getSharedPreferences("auth0", android.content.Context.MODE_PRIVATE).getString("access_token", null)

    /**
     * Calls the backend's kids path directly with this Authorization header and returns only the
     * HTTP status, to tell whether a token is still accepted.
     */
    private fun backendStatus(authorization: String): Int {
        val connection = URL(System.getProperty("indigokids.api.url") + "kids").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", authorization)
        return connection.responseCode
    }

    @Test
    fun firstStartMakesATemporaryAccountAndTheTutorialLeadsToTheChildrenList() {
        startApp()
        waitForScreen<TutorialFragment>()
        // The temporary token exists by the time the tutorial shows.
        assertNotNull(tempToken())
        // Three Next clicks finish the tutorial.
        repeat(3) { click(R.id.next) }
        waitForScreen<ChildrenListFragment>()
        // The banner shows for a temporary account.
        assertTrue(view<View>(R.id.temp_acc_alert).isShown)
    }

    @Test
    fun aStoredSessionOfAPaidAccountOpensTheChildrenList() {
        storedSession(paid = true)
        startApp()
        waitForScreen<ChildrenListFragment>()
        // A paid stored session hides the banner.
        assertFalse(view<View>(R.id.temp_acc_alert).isShown)
    }

    @Test
    fun anInvalidTokenIsRenewedAndAnUnpaidAccountMeetsTheSubscriptionScreen() {
        // The access token "expired" is refused, so the app renews it with the stored refresh
        // token. Since no subscription is set, it lands on SubscriptionFragment and makes no
        // temporary account.
        store(verifiedAccount(), accessToken = "expired")
        startApp()
        waitForScreen<SubscriptionFragment>()
        assertTrue(storedAccessToken() != "expired")
        assertNull(tempToken())
    }

    @Test
    fun aFailedRenewalStartsOverWithATemporaryAccount() {
        // With the refresh token "revoked" the renewal fails, the session is dropped, and a new
        // temporary account starts at the tutorial.
        store(verifiedAccount().apply { addProperty("refresh_token", "revoked") }, accessToken = "expired")
        startApp()
        waitForScreen<TutorialFragment>()
        assertNull(storedAccessToken())
        assertNotNull(tempToken())
    }

    @Test
    fun signingUpAttachesTheTemporaryAccountThenLeadsToLogin() {
        toLogin()
        val temp = tempToken()!!
        click(R.id.btnSignUp)
        waitForScreen<SignUpFragment>()
        // The button stays disabled until an accepted address and password are both typed:
        // parent@mail is refused, and so is the password 12345.
        type(R.id.email, "parent@mail")
        assertFalse(view<View>(R.id.btnSignUp).isEnabled)
        type(R.id.password, "secret-1")
        assertFalse(view<View>(R.id.btnSignUp).isEnabled)
        type(R.id.email, newEmail())
        type(R.id.password, "12345")
        assertFalse(view<View>(R.id.btnSignUp).isEnabled)
        type(R.id.password, "secret-1")
        assertTrue(view<View>(R.id.btnSignUp).isEnabled)
        // A differing repeat password is caught only on click, with the mismatch snackbar.
        type(R.id.repeatPassword, "secret-2")
        click(R.id.btnSignUp)
        waitFor { snackbar() == app.getString(R.string.password_mismatch_error) }

        type(R.id.repeatPassword, "secret-1")
        click(R.id.btnSignUp)
        waitForScreen<SignUpThanksFragment>()
        // After sign-up the temporary token is gone locally, and the backend answers 401 to it.
        assertNull(tempToken())
        assertEquals(401, backendStatus(temp))
        click(R.id.btnEnter)
        waitForScreen<LoginFragment>()
    }

    @Test
    fun signingUpAnExistingEmailIsRefused() {
        val email = newEmail()
        // Creating the account first makes the sign-up hit an existing email.
        verifiedAccount(email)
        toLogin()
        click(R.id.btnSignUp)
        waitForScreen<SignUpFragment>()
        type(R.id.email, email)
        type(R.id.password, "secret-1")
        type(R.id.repeatPassword, "secret-1")
        click(R.id.btnSignUp)
        waitFor { snackbar() == app.getString(R.string.user_exists_error) }
    }

    @Test
    fun loggingInWithEmailSavesTheSessionAndRoutesByBranch() {
        val email = newEmail()
        verifiedAccount(email)
        // Gives the account an active subscription on the backend, so login routes to the children
        // list rather than the subscription screen.
        standIns.backend.setSubscription(email, true, false)
        toLogin()
        click(R.id.btnEmailSignIn)
        waitForScreen<LoginEmailFragment>()
        type(R.id.etEmail, email)
        // A wrong password shows the error snackbar and keeps the login screen.
        type(R.id.etPassword, "wrong")
        click(R.id.btnLogin)
        waitFor { snackbar() == app.getString(R.string.wrong_email_or_password_error) }

        type(R.id.etPassword, "secret-1")
        click(R.id.btnLogin)
        waitForScreen<ChildrenListFragment>()
        assertNotNull(storedAccessToken())
        assertNull(tempToken())
        // The saved credentials expire in the future.
        assertTrue(CredentialsDataSource(app).getCredentials()!!.expiresAt.after(Date()))
        // the login screens are left behind
        assertThrows(IllegalArgumentException::class.java) { screen.findNavController().getBackStackEntry(R.id.login_fragment) }
    }

    @Test
    fun anUnverifiedEmailCannotLogIn() {
        val email = newEmail()
        // Signs up without verifying the email, so the password login is refused with the
        // verification error and no token is stored.
        signIn("POST", "/dbconnections/signup", JsonObject().apply {
            addProperty("email", email); addProperty("password", "secret-1")
        })
        toLogin()
        click(R.id.btnEmailSignIn)
        waitForScreen<LoginEmailFragment>()
        type(R.id.etEmail, email)
        type(R.id.etPassword, "secret-1")
        click(R.id.btnLogin)
        waitFor { snackbar() == app.getString(R.string.emailVerficationError) }
        assertNull(storedAccessToken())
    }

    @Test
    fun socialLoginGoesThroughTheBrowserAndBack() {
        // Registers an activity that handles http and https views, so the SDK has a browser to
        // open the authorize page in.
        val browser = ComponentName("browser", "browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        toLogin()
        click(R.id.btnGoogle)
        // the test is the browser: it follows the authorize URL and hands the redirect back to the app
        val opened = shadowOf(activity).nextStartedActivity
        // The authorize Uri is taken from the started intent's extras. The test requests it
        // without following redirects and hands the Location header to WebAuthProvider.resume, as
        // a returning browser would.
        val authorize = opened.extras!!.keySet().map { opened.extras!!.get(it) }.filterIsInstance<Uri>().single()
        val connection = URL(authorize.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")
        assertTrue(WebAuthProvider.resume(Intent().setData(Uri.parse(redirect))))
        // The social account has no subscription set, so it reaches SubscriptionFragment with a
        // stored access token.
        waitForScreen<SubscriptionFragment>()
        assertNotNull(storedAccessToken())
    }

    @Test
    fun resettingThePasswordLeadsBackToLogin() {
        toLogin()
        click(R.id.btnEmailSignIn)
        waitForScreen<LoginEmailFragment>()
        type(R.id.etEmail, newEmail())
        // Forgot password starts from the login screen with an email already typed.
        click(R.id.btnForgotPassword)
        waitForScreen<ForgotPasswordFragment>()
        click(R.id.btnSend)
        waitForScreen<EmailSentFragment>()
        click(R.id.btnEnter)
        waitForScreen<LoginFragment>()
    }

    @Test
    fun loggingOutFromSettingsForgetsTheSession() {
        storedSession(paid = true)
        startApp()
        waitForScreen<ChildrenListFragment>()
        // The left toolbar icon opens settings, where exit logs out and clears the stored access
        // token.
        click(R.id.leftToolbarIconLayout)
        waitForScreen<SettingsFragment>()
        click(R.id.exitBtn)
        waitForScreen<LoginFragment>()
        assertNull(storedAccessToken())
    }

    @Test
    fun exitOfATemporaryAccountOpensLoginFromSettings() {
        toChildrenList()
        click(R.id.leftToolbarIconLayout)
        waitForScreen<SettingsFragment>()
        assertEquals(app.getString(R.string.exit_btn), view<android.widget.TextView>(R.id.exitBtn).text)
        click(R.id.exitBtn)
        // For a temporary account exit opens login, and the left toolbar icon there leads back to
        // settings.
        waitForScreen<LoginFragment>().requireView().findViewById<View>(R.id.leftToolbarIconLayout).performClick()
        waitForScreen<SettingsFragment>()
    }
}
