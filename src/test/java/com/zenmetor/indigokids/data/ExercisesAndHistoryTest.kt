/*
 * Tests ChildRepository, ExercisesRepository and HistoryRepository against ServerTest's local
 * server and database. Each test queues JSON answers keyed by "METHOD /path" and starts an
 * asynchronous repository call. It then polls with waitFor until stored rows or a callback value
 * appear, and checks the database, the callback result or the recorded requests.
 */
package com.zenmetor.indigokids.data

import com.zenmetor.indigokids.waitFor
import com.zenmetor.indigokids.data.entites.Exercise
import com.zenmetor.indigokids.data.entites.History
import com.zenmetor.indigokids.data.entites.SkillHistory
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.ExercisesRepository
import com.zenmetor.indigokids.data.repositories.HistoryRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExercisesAndHistoryTest : ServerTest() {

    /**
     * One exercise's JSON: the baseSkill's id and title both equal baseSkill, and every boolean
     * flag starts false.
     */
    private fun exercise(id: String, baseSkill: String) =
        """{"id":"$id","favorite":false,"caption":"$id","text":"t","skill":{"title":"s","description":"d"},
            "baseSkill":{"id":"$baseSkill","title":"$baseSkill"},"newborn":false,"suggested":false,"viewed":false}"""

    /**
     * Reads the child's stored exercise groups off the main thread and flattens their activities
     * into one list.
     */
    private fun exercises(): List<Exercise> =
        read { db.childDao().getExerciseGroupsForChildValue("c1") }.flatMap { it.activities }

    @Test
    fun exercisesOfAvailableSkillsOpenAndFavouriteAndViewedFlagsAreStoredInTheirGroup() {
        // Only base skill m1 is available, and the milestones answer gives m1 the title Cognition.
        responses["GET /kids/c1/activities/available"] = """{"baseSkillIds":["m1"]}"""
        responses["GET /kids/c1/milestones"] = """{"m1":{"title":"Cognition","description":"d","baseDescription":"b"}}"""
        responses["GET /kids/c1/activities/all"] =
            """[{"id":1,"group":"Play","groupId":"g1","activities":[${exercise("a1", "Cognition")},${exercise("a2", "Sociality")}]}]"""
        ChildRepository(db, api(), api()).getExercisesRemote("c1")
        waitFor { exercises().isNotEmpty() }
        // a1, whose base skill is Cognition, comes out available; a2 with Sociality does not.
        assertEquals(mapOf("a1" to true, "a2" to false), exercises().associate { it.id to it.isAvailable })
        assertEquals("c1", read { db.childDao().getExerciseGroupsForChildValue("c1") }.single().childId)

        val repository = ExercisesRepository(db, api())
        repository.changeFavoriteForExercise("c1", "a1", true)
        repository.setExerciseViewed("c1", "a2")
        // The three loading GETs plus the favorite and viewed POSTs make five recorded requests.
        waitFor { requests.size == 5 }
        assertEquals(mapOf("a1" to true, "a2" to false), exercises().associate { it.id to it.favorite })
        assertEquals(mapOf("a1" to false, "a2" to true), exercises().associate { it.id to it.viewed })
        assertTrue(requests.contains("POST /kids/c1/activities/favorite {\"id\":\"a1\"}"))
        assertTrue(requests.contains("POST /kids/c1/activities/viewed {\"id\":\"a2\"}"))

        // Unfavouriting sends a DELETE with the exercise id in the path, the sixth request, and
        // clears the stored flag.
        repository.changeFavoriteForExercise("c1", "a1", false)
        waitFor { requests.size == 6 }
        assertEquals("DELETE /kids/c1/activities/favorite/a1", requests.last())
        assertTrue(exercises().none { it.favorite })
    }

    @Test
    fun historyIsKeptPerChildWithItsAvailableSkills() {
        val repository = HistoryRepository(db, api(), api())
        // Each child gets a distinct history id, test id and available skill, so every result can
        // be traced to its child.
        for ((child, id) in listOf("c1" to 1, "c2" to 2)) {
            responses["GET /kids/$child/activities/available"] = """{"baseSkillIds":["$child-skill"]}"""
            responses["GET /kids/$child/history"] =
                """[{"id":$id,"testDate":"2026-01-0$id","testId":"t$id","isControl":true,"age":{"years":1,"months":2,"days":3},"results":[]}]"""
        }
        val seen = mutableMapOf<String, List<History>>()
        for (child in listOf("c1", "c2")) {
            // The observer is attached before the remote fetch, so the LiveData reports the rows
            // that the fetch stores.
            repository.getHistoryLD(child).observeForever { seen[child] = it }
            repository.getHistoryRemote(child)
        }
        waitFor { seen["c1"].orEmpty().isNotEmpty() && seen["c2"].orEmpty().isNotEmpty() }
        assertEquals(listOf("t1"), seen["c1"]!!.map { it.testId })
        // c2's history entry carries c2's own available skill, and its age keeps the months value
        // 2 from the answer.
        assertEquals(listOf("c2-skill"), seen["c2"]!!.single().baseSkills)
        assertEquals(2, seen["c2"]!!.single().age.months)
    }

    @Test
    fun skillHistoryFallsBackToTheStoredCopyWhenTheServerFails() {
        val repository = HistoryRepository(db, api(), api())
        // The first call is answered by the server, and its result is stored.
        responses["GET /kids/c1/history/Cognition"] =
            """{"id":7,"history":[{"testDate":"2026-01-01","isControl":true,"age":{"years":1},"points":3,"target":4}]}"""
        var skillHistory: SkillHistory? = null
        repository.getSkillHistory("c1", "Cognition") { skillHistory = it }
        waitFor { skillHistory != null }

        // With no answers queued the server replies 404, so the second result must come from the
        // copy stored by the first call.
        responses.clear()
        skillHistory = null
        repository.getSkillHistory("c1", "Cognition") { skillHistory = it }
        waitFor { skillHistory != null }
        assertEquals("Cognition", skillHistory!!.skillId)
        assertEquals(listOf(3), skillHistory!!.history.map { it.points })
    }
}
