/*
 * Drives the exercises part of the app under Robolectric, checking both the views and the activity
 * records the backend reports. Most tests set up a child through AppTest helpers, start the app
 * and walk to the groups screen and beyond. The helpers share the authorization and kid fields, so
 * controlTestDone must run before activities() is called. tab and items wait until their
 * RecyclerView has laid out the expected rows, and fetchesLanded holds a test until the app's
 * database stops changing. The last two tests bind FavoriteAdapter and SkillViewHolder directly,
 * without starting the app.
 */
package com.zenmetor.indigokids.ui.exercises

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.like.LikeButton
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.entites.BaseSkill
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.data.entites.Skill
import com.zenmetor.indigokids.ui.AppTest
import com.zenmetor.indigokids.ui.dialogs.DescriptionDialog
import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseFragment
import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesFragment
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteAdapter
import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteFragment
import com.zenmetor.indigokids.ui.exercises.groups.GroupsFragment
import com.zenmetor.indigokids.ui.exercises.groups.SkillGroup
import com.zenmetor.indigokids.ui.exercises.groups.SkillViewHolder
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment
import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment
import com.zenmetor.indigokids.utils.GROSSMOTOR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExercisesJobsTest : AppTest() {
    /**
     * Set by controlTestDone and read by the test code and activities(); a test that never calls
     * controlTestDone leaves both unset.
     */
    private lateinit var authorization: String
    private lateinit var kid: String

    /** A child on the backend stand-in who has done a control test, answering yes to every question. */
    private fun controlTestDone(authorization: String, born: String? = null) {
        this.authorization = authorization
        // A new child is posted only when a birth date is given; otherwise the account's existing
        // child is used.
        if (born != null) api("POST", "kids", authorization, """{"name":"Anna","dateOfBirth":"$born","gender":"female"}""")
        // The id returned here becomes kid, the child that both the control test and activities()
        // refer to.
        kid = firstChildId(authorization)
        takeTest(authorization, kid, "yes")
    }

    /** From the children list to the child's exercises tile, and a tap on it. */
    private fun openExercises() {
        openOnlyChild(R.string.pass_test)
        click(R.id.exercisesRelativeLayout)
    }

    /**
     * Opens the exercises tile and waits for the groups screen, so a test that reaches the paywall
     * instead does not get past this point.
     */
    private fun groups(): GroupsFragment {
        openExercises()
        return waitForScreen()
    }

    /** The items of the groups screen's tab, once they show. */
    private fun tab(position: Int, count: Int): List<View> {
        // The pager keeps more than one page attached as children. The list for the wanted tab is
        // the one whose adapter already has count items, or whose page lies at the pager's scroll
        // position; single() fails if both pages match or neither does.
        val pager = view<ViewPager>(R.id.viewPager)
        // No smooth scroll, so the page switch happens at once rather than through an animation.
        pager.setCurrentItem(position, false)
        val list = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.recycleView) }
            .single { it.adapter!!.itemCount == count || (it.parent as View).left == pager.scrollX }
        // Rows exist only after layout, so the wait comes before getChildAt reads them.
        waitFor { list.childCount == count }
        return (0 until count).map { list.getChildAt(it) }
    }

    private fun name(item: View) = item.findViewById<TextView>(R.id.name).text.toString()

    /**
     * The wait holds only once every adapter item has a laid-out row, which needs all rows to fit
     * on screen; the lists used here have two or three rows.
     */
    private fun items(): List<View> {
        val list = view<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount > 0 && list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The endpoint returns groups, each with its own activities array; these are flattened into
     * one list of activity objects, whose id, favorite and viewed fields the tests read.
     */
    private fun activities(): List<JsonObject> =
        JsonParser.parseString(api("GET", "kids/$kid/activities/all", authorization)).asJsonArray
            .flatMap { it.asJsonObject["activities"].asJsonArray }.map { it.asJsonObject }

    /**
     * Waits until the app's database has had no write for half a second: the screens on the way fetch the groups
     * again, and a fetch landing after a like writes it off.
     */
    private fun fetchesLanded() {
        // buildDatabase gives this test its own handle on the app's database file, separate from
        // the one the app writes through.
        val database = AppDatabase.buildDatabase(app).openHelper.readableDatabase
        // data_version changes with each write of another connection, the app's
        fun version() = database.query("PRAGMA data_version").use { it.moveToFirst(); it.getLong(0) }
        // since is reset on every change, so the wait ends only after 500 ms with no new version;
        // for example, writes at 0 ms and 300 ms mean it cannot end before about 800 ms.
        var seen = version()
        var since = System.currentTimeMillis()
        waitFor {
            val now = version()
            if (now != seen) { seen = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 500
        }
        // The extra handle is closed so it does not outlive the test.
        database.close()
    }

    /** Caption and text of each description dialog shown, newest last. */
    private fun dialogs(): List<List<String>> = (activity.supportFragmentManager.fragments + screen.childFragmentManager.fragments)
        .filterIsInstance<DescriptionDialog>().map { dialog ->
            listOf(R.id.caption, R.id.text).map { dialog.dialog!!.findViewById<TextView>(it).text.toString() }
        }

    @Test
    fun anUnpaidAccountMeetsThePaywallUntilItIsPaid() {
        // storedSession returns the authorization header, which controlTestDone keeps for the
        // later calls.
        controlTestDone(storedSession(paid = false, "Anna"))
        startApp()
        waitForScreen<SubscriptionFragment>()
        // The toolbar's right title leaves the paywall for the children list, where openExercises
        // starts, and the tile leads back to the paywall.
        click(R.id.toolbarRightTitle)
        openExercises()
        waitForScreen<SubscriptionFragment>()

        // The account's email is looked up from the bearer token and its subscription is changed
        // on the backend; the app is then started again and reaches the groups.
        standIns.backend.setSubscription(standIns.signIn.emailOf(authorization.removePrefix("Bearer "))!!, true, false)
        startApp()
        groups()
    }

    @Test
    fun groupsShowTheActivitiesAndTheSkillsWithNewExercisesMarked() {
        controlTestDone(storedSession(paid = true, "Anna"))
        startApp()
        groups()
        // The first tab holds the three activity groups, and each shows a red point because
        // nothing has been viewed yet.
        val activityGroups = tab(0, 3)
        assertEquals(listOf("Morning games", "Table time", "Before sleep"), activityGroups.map(::name))
        assertTrue(activityGroups.all { it.findViewById<View>(R.id.red_point).isShown })
        // Skill names are compared as a set, so their order on the tab does not matter, and none
        // of them is locked for a paid account.
        val skillGroups = tab(1, 6)
        assertEquals(setOf("Gross motor", "Fine motor", "Communication", "Sociality", "Cognition", app.getString(R.string.newborn)),
            skillGroups.map(::name).toSet())
        assertTrue(skillGroups.none { it.findViewById<View>(R.id.lock).isShown })
    }

    @Test
    fun lockedSkillsOfADemoAccountLeadToTheSubscription() {
        startApp()
        waitForScreen<TutorialFragment>()
        click(R.id.skip)
        // After the tutorial is skipped, the temporary token is used to add a child born on the
        // given date and to pass the control test with it.
        controlTestDone(tempToken()!!, born = "2025-06-01")
        waitForScreen<ChildrenListFragment>()
        click(R.id.leftToolbarIconLayout)
        activity.onBackPressed()
        groups()
        val skillGroups = tab(1, 6).associateBy(::name)
        // Only the gross and fine motor groups are open here, and the other four show a lock.
        assertEquals(listOf(false, false, true, true, true, true), listOf("Gross motor", "Fine motor", "Communication", "Sociality",
            "Cognition", app.getString(R.string.newborn)).map { skillGroups.getValue(it).findViewById<View>(R.id.lock).isShown })
        skillGroups.getValue("Cognition").performClick()
        waitForScreen<SubscriptionFragment>()
        click(R.id.toolbarRightTitle)
        waitForScreen<GroupsFragment>()
        // An activity group leads to the paywall as well.
        tab(0, 3)[0].performClick()
        waitForScreen<SubscriptionFragment>()
    }

    @Test
    fun theExerciseListLikesAndOpensThePagerAtTheTappedExercise() {
        controlTestDone(storedSession(paid = true, "Anna"))
        startApp()
        groups()
        tab(0, 3)[0].performClick()
        waitForScreen<ExercisesFragment>()
        // The group refetches on the way here must land first, or one of them could overwrite the
        // like made below.
        fetchesLanded()
        val items = items()
        assertEquals(listOf("Roll the ball", "Peekaboo", "Look at faces"), items.map { it.findViewById<TextView>(R.id.exercise_name).text })
        assertTrue(items.all { it.findViewById<View>(R.id.red_point).isShown })
        // The like is checked on the backend, not just on the button.
        items[1].findViewById<LikeButton>(R.id.like_exercise_btn).performClick()
        waitFor { activities().single { it["id"].asString == "peekaboo" }["favorite"].asBoolean }
        // The rows are read again because they may have been rebound; the button must show as
        // liked before the second click, which undoes the like.
        items()[1].findViewById<LikeButton>(R.id.like_exercise_btn).let { like ->
            waitFor { like.isLiked }
            like.performClick()
        }
        waitFor { !activities().single { it["id"].asString == "peekaboo" }["favorite"].asBoolean }

        items()[1].performClick()
        waitForScreen<ExerciseFragment>()
        val pager = view<ViewPager>(R.id.exerciseViewPager)
        // The pager holds all three exercises of the group and opens at index 1, the one tapped.
        waitFor { pager.adapter!!.count == 3 && pager.currentItem == 1 }
        // Only the page shown is marked viewed: peekaboo is, while ball-roll, at index 0, is not.
        waitFor { activities().single { it["id"].asString == "peekaboo" }["viewed"].asBoolean }
        assertFalse(activities().single { it["id"].asString == "ball-roll" }["viewed"].asBoolean)
    }

    @Test
    fun anExercisePageOpensItsPopupAdviceSkillAndInfo() {
        controlTestDone(storedSession(paid = true, "Anna"))
        startApp()
        groups()
        tab(0, 3)[0].performClick()
        waitForScreen<ExercisesFragment>()
        items()[0].performClick()
        waitForScreen<ExerciseFragment>()
        val pager = view<ViewPager>(R.id.exerciseViewPager)
        waitFor { pager.adapter!!.count == 3 && pager.childCount > 0 }
        // Several pages are attached at once, so the one wanted is picked by its caption.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.activityCaption).text == "Roll the ball" }
        val text = page.findViewById<TextView>(R.id.activityText)
        assertEquals("Sit facing each other and roll a soft ball back and forth.", text.text.toString())
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        // dialogs() lists every description dialog, so membership is checked rather than only the
        // last one.
        waitFor { listOf("Ball", "A soft ball the size of two hands.") in dialogs() }

        page.findViewById<View>(R.id.info_btn).performClick()
        waitFor { listOf("Catching", "What the catching exercise trains.") in dialogs() }
        page.findViewById<View>(R.id.skill_btn).performClick()
        waitFor { listOf("Gross motor", "Moving the whole body: crawling, walking, jumping.") in dialogs() }

        // This exercise's text has no advice part.
        assertFalse(text.text.contains(app.getString(R.string.advice)))
    }

    @Test
    fun favouritesStartEmptyFillWithLikesAndLoseUnlikedOnes() {
        controlTestDone(storedSession(paid = true, "Anna"))
        startApp()
        groups()
        click(R.id.rightToolbarIcon)
        waitForScreen<FavoriteFragment>()
        // A fresh child has no favourites, so the empty view shows.
        waitFor { view<View>(R.id.emptyFavorites).isShown }
        activity.onBackPressed()
        waitForScreen<GroupsFragment>()
        tab(0, 3)[1].performClick()
        waitForScreen<ExercisesFragment>()
        fetchesLanded()
        // The first two exercises of the second group are liked.
        items().take(2).forEach { it.findViewById<LikeButton>(R.id.like_exercise_btn).performClick() }
        // the groups screen fetches the groups again: the likes reach the server first
        waitFor { activities().count { it["favorite"].asBoolean } == 2 }
        activity.onBackPressed()
        waitForScreen<GroupsFragment>()
        click(R.id.rightToolbarIcon)
        waitForScreen<FavoriteFragment>()
        val list = view<RecyclerView>(R.id.favoritesRecyclerView)
        waitFor { list.childCount == 2 }
        assertFalse(view<View>(R.id.emptyFavorites).isShown)
        // Opening the second favourite starts the pager over the two favourites, at index 1.
        list.getChildAt(1).performClick()
        waitForScreen<ExerciseFragment>()
        val pager = view<ViewPager>(R.id.exerciseViewPager)
        waitFor { pager.adapter!!.count == 2 && pager.currentItem == 1 }

        activity.onBackPressed()
        waitForScreen<FavoriteFragment>()
        val again = view<RecyclerView>(R.id.favoritesRecyclerView)
        waitFor { again.childCount == 2 }
        // Unliking the first row removes it from the list, and on the backend only crayons is
        // still a favourite.
        again.getChildAt(0).findViewById<LikeButton>(R.id.like_exercise_btn).performClick()
        waitFor { again.childCount == 1 }
        waitFor { activities().filter { it["favorite"].asBoolean }.map { it["id"].asString } == listOf("crayons") }
    }

    @Test
    fun aFavouriteThatMovedUpOpensFromItsNewPlace() {
        // Builds a minimal exercise in which only the id changes between calls.
        fun exercise(id: String) = Exercise(id, true, id, "", null, null, Skill("", "", null), BaseSkill(GROSSMOTOR, ""),
            newborn = false, suggested = false, viewed = true, image = null, isAvailable = true)
        val favorites = FavoriteAdapter()
        // No item animator, so a removed row is gone at the next layout without an animation.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); adapter = favorites; itemAnimator = null }
        // The list has no window, so measure and layout are called by hand on a 480 by 800 area.
        fun layOut() {
            list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        }
        favorites.setExercises(listOf(exercise("ball-roll"), exercise("crayons")))
        layOut()
        // Unliking ball-roll removes it, so after layout crayons moves up to position 0, and a tap
        // there must report 0.
        list.getChildAt(0).findViewById<LikeButton>(R.id.like_exercise_btn).performClick()
        layOut()
        var opened = -1
        favorites.onItemClick = { opened = it }
        list.getChildAt(0).performClick()
        assertEquals(0, opened)
    }

    @Test
    fun aSkillTileOfALockedGroupLightsUpWhenItsHolderShowsAnOpenOne() {
        // The same holder is bound first to a locked group and then to an open one; the second
        // bind must restore full alpha and hide the lock.
        val holder = SkillViewHolder(LayoutInflater.from(app).inflate(R.layout.item_activitiy_or_skill, null))
        holder.bind(SkillGroup("Gross motor", "GrossMotor", mutableListOf(), available = false))
        holder.bind(SkillGroup("Gross motor", "GrossMotor", mutableListOf(), available = true))
        assertEquals(1f, holder.itemView.findViewById<View>(R.id.image).alpha)
        assertFalse(holder.itemView.findViewById<View>(R.id.lock).isVisible)
    }
}
