package com.zenmetor.indigokids.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.auth0.android.result.Credentials
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** Drives the app from MainActivity, as a user does, against the stand-ins. */
abstract class AppTest {
    /**
     * Started anew for each test instance.
     */
    val standIns: StandIns = StandIns.start()
    val app: android.app.Application = RuntimeEnvironment.getApplication()
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    fun startApp(): MainActivity {
        // setup runs create, start and resume; visible attaches the window, so isShown and clicks
        // behave as on a device.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        activity = controller.get()
        return activity
    }

    /**
     * Closes the app after each test, as a device does, so that a snackbar it shows leaves the queue that all
     * snackbars of the run share; one left there would hold back the next test's first snackbar.
     */
    @After
    fun closeApp() {
        // Only when startApp ran.
        if (::controller.isInitialized) controller.close()
        // Runs the callbacks that closing posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity destroyed and made anew with its saved state, as after a rotation. */
    fun recreate() {
        activity = controller.recreate().visible().get()
    }

    /**
     * The destination showing now; the !! throws before the NavHost has one, which waitFor takes
     * as not yet.
     */
    val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until [condition] holds; a time-out names the screen it stopped on and what it showed. */
    fun waitFor(condition: () -> Boolean) =
        com.zenmetor.indigokids.waitFor({ runCatching { "$screen, snackbar ${snackbar()}, texts ${texts()}" }.getOrNull() }, condition)

    inline fun <reified T : Fragment> waitForScreen(): T {
        // Resumed as well, so the screen's views and observers are in place.
        waitFor { screen is T && screen.isResumed }
        return screen as T
    }

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        // Runs the work the click posts before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun type(id: Int, text: String) {
        // Text watchers run inside setText, so no looper run is needed.
        view<EditText>(id).setText(text)
    }

    /** The text of the snackbar showing, or null. */
    fun snackbar(): String? = activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /**
     * Only shown views count; blank texts are dropped.
     */
    fun texts(view: View = activity.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun tempToken(): String? =
        app.getSharedPreferences("PREFERENCES_NAME_TEMP_TOKEN", Context.MODE_PRIVATE).getString("temp_token", null)

    /**
     * A new address each time, so accounts never collide across tests.
     */
    fun newEmail() = "parent-${UUID.randomUUID()}@mail.example"

    /** A call to the backend stand-in as the app makes it; the response body. */
    fun api(method: String, path: String, authorization: String, body: String? = null): String {
        val connection = URL(System.getProperty("indigokids.api.url") + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", authorization)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Throws for responses of 400 and up.
        return connection.inputStream.bufferedReader().readText()
    }

    /** Stores a session as the app does after a login. */
    fun store(credentials: JsonObject, accessToken: String = credentials["access_token"].asString) {
        // Expires an hour ahead: 3_600_000 ms; the refresh token may be absent.
        CredentialsDataSource(app).saveCredentials(Credentials(credentials["id_token"].asString, accessToken, "Bearer",
            credentials["refresh_token"]?.asString, Date(System.currentTimeMillis() + 3_600_000), credentials["scope"].asString))
    }

    /** A stored session of a new user, paid or not, with these children born a year ago; its Authorization header. */
    fun storedSession(paid: Boolean, vararg children: String): String {
        val email = newEmail()
        val credentials = verifiedAccount(email)
        store(credentials)
        if (paid) standIns.backend.setSubscription(email, true, false)
        val authorization = "Bearer " + credentials["access_token"].asString
        // 365 days of 86_400_000 ms each.
        val born = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(System.currentTimeMillis() - 365L * 86_400_000))
        children.forEach { api("POST", "kids", authorization, """{"name":"$it","dateOfBirth":"$born","gender":"female"}""") }
        return authorization
    }

    /** The id of the caller's first child on the backend stand-in. */
    fun firstChildId(authorization: String): String =
        JsonParser.parseString(api("GET", "kids", authorization)).asJsonArray[0].asJsonObject["id"].asString

    /** A test the child takes on the backend stand-in, every question answered with [answer]. */
    fun takeTest(authorization: String, childId: String, answer: String) {
        val test = JsonParser.parseString(api("POST", "kids/$childId/test", authorization)).asJsonObject["testId"].asString
        val given = JsonObject()
        JsonParser.parseString(api("GET", "test/$test", authorization)).asJsonArray
            .forEach { given.addProperty(it.asJsonObject["id"].asString, answer) }
        api("POST", "test/$test", authorization, given.toString())
    }

    /** From the children list to the profile of its only child, once the profile's test tile reads [testTile]. */
    fun openOnlyChild(testTile: Int) {
        waitForScreen<ChildrenListFragment>()
        val children = view<RecyclerView>(R.id.childrenRecycleView)
        // Rows appear once the list is loaded.
        waitFor { children.childCount == 1 }
        children.getChildAt(0).performClick()
        waitForScreen<ChildProfileFragment>()
        // the tiles route by the child's test state, which the profile loads first
        waitFor { view<TextView>(R.id.startTestTextView).text == app.getString(testTile) }
    }

    /** A call to the Auth0 stand-in as the SDK would make it. */
    fun signIn(method: String, path: String, body: JsonObject? = null): JsonObject {
        val connection = URL("https://localhost:${StandIns.PORT}$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // For 400 and up the body is in the error stream; the input stream would throw.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    /** An Auth0 account with a verified email, and its credentials from a password login. */
    fun verifiedAccount(email: String = newEmail(), password: String = "secret-1"): JsonObject {
        signIn("POST", "/dbconnections/signup", JsonObject().apply {
            addProperty("email", email); addProperty("password", password); addProperty("client_id", "test")
        })
        // Verified first, since an unverified email cannot log in.
        standIns.signIn.verify(email)
        return signIn("POST", "/oauth/token", JsonObject().apply {
            addProperty("grant_type", "http://auth0.com/oauth/grant-type/password-realm")
            addProperty("username", email); addProperty("password", password); addProperty("client_id", "test")
            // offline_access asks for a refresh token along with the access token.
            addProperty("scope", "openid profile email offline_access")
        })
    }
}
