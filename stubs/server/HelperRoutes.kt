/*
 * The BlueRide API replacement's helpers (the old helper feature): a parent's helpers, the parent's students,
 * adding, editing and deleting a helper and the pick type of each student the helper may pick up.
 * State key `helpers`: one link per parent and helper,
 * `{parent_id, helper_id, qr_code, qr_version, is_qr_enabled, students:[{id, pick_type: always|one_time|none}]}`.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.random.Random

private val PICK_TYPES = setOf("always", "one_time", "none")

private fun BlueRideApi.links(): List<JsonObject> = rows("helpers")

/** The signed-in parent's link to the helper of the path. */
private fun BlueRideApi.linkOf(call: Call): JsonObject? =
    links().firstOrNull { it.int("parent_id") == call.user?.int("id") && it.int("helper_id") == call.intParam("helper") }

private fun pivot(type: String, pickType: String?) = JsonObject().apply {
    addProperty("type", type)
    addProperty("pick_type", pickType)
}

/** Students as the app parses them (each with its `pivot` to the user), grouped by school. */
private fun BlueRideApi.bySchool(students: List<Pair<JsonObject, JsonObject>>): JsonArray {
    val schools = JsonArray()
    students.groupBy { it.first.int("school_id") }.forEach { (schoolId, ofSchool) ->
        val school = schoolJson(find("schools", schoolId)!!)
        school.add("students", JsonArray().apply {
            ofSchool.forEach { (student, pivot) -> add(student.deepCopy().apply { remove("parents"); add("pivot", pivot) }) }
        })
        schools.add(school)
    }
    return schools
}

/** A helper as the parent's list has it: the link as `pivot` (its QR), the helper's students by school. */
fun BlueRideApi.helperJson(link: JsonObject): JsonObject {
    val json = publicUserJson(find("users", link.int("helper_id"))!!)
    json.add("pivot", link.deepCopy().apply { listOf("parent_id", "helper_id", "students").forEach { remove(it) } })
    json.add("schools", bySchool(link.getAsJsonArray("students").map { it.asJsonObject }
        .map { find("students", it.int("id"))!! to pivot("helper", it.str("pick_type")) }))
    return json
}

/** The 422 of a helper's fields: required ones and a phone or national id that another user has. */
private fun BlueRideApi.helperErrors(call: Call, helper: JsonObject?): List<Pair<String, String>> {
    val errors = call.missingFields("name", "country_code", "phone", "national_id").toMutableList()
    if (userByPhone(call.field("country_code"), call.field("phone")).let { it != null && it !== helper })
        errors.add("phone" to "The phone has already been taken.")
    if (users().hasNationalId(call.field("national_id"), except = helper)) errors.add(NATIONAL_ID_TAKEN)
    return errors
}

/** Sets the helper's fields from the form (an empty email is none). */
private fun setHelperFields(helper: JsonObject, call: Call) {
    listOf("name", "country_code", "phone", "national_id").forEach { helper.addProperty(it, call.field(it)) }
    helper.addProperty("email", call.field("email")?.takeIf { it.isNotBlank() })
    call.field("image")?.let { helper.addProperty("image_path", "/storage/users/${helper.int("id")}/$it") }
}

fun BlueRideApi.helperRoutes() {
    on("GET", "users/{id}/helpers") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(JsonArray().apply { links().filter { it.int("parent_id") == call.intParam("id") }.forEach { add(helperJson(it)) } })
    }

    // the user's own students and those the user may pick up as a helper, as a user with `students` and `schools`
    on("GET", "users/{id}/students") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val user = find("users", call.intParam("id")) ?: return@on answer(404, message("Not found"))
        val own = childrenOf(user).filter { it.int("school_confirmed") == 1 }.map { it to pivot("father", "always") }
        val helping = links().filter { it.int("helper_id") == user.int("id") }
            .flatMap { it.getAsJsonArray("students").map { s -> s.asJsonObject } }
            .filter { it.str("pick_type") != "none" }
            .map { find("students", it.int("id"))!! to pivot("helper", it.str("pick_type")) }
        val schools = bySchool(own + helping)
        ok(publicUserJson(user).apply {
            add("schools", schools)
            add("students", JsonArray().apply { schools.forEach { addAll(it.asJsonObject.getAsJsonArray("students")) } })
        })
    }

    // a new user with the helper role, the server's password sent to the phone; the link to the parent
    on("POST", "helpers/add_helper") { call ->
        val parent = call.user ?: return@on answer(401, message("Unauthenticated."))
        val errors = helperErrors(call, null)
        if (errors.isNotEmpty()) return@on invalid(*errors.toTypedArray())
        val id = nextId("users")
        val password = "Br" + Random.nextInt(100000, 1000000)
        val helper = JsonObject().apply {
            addProperty("id", id)
            addProperty("password", password)
            addProperty("is_completed_profile", 0)
            addProperty("is_verified", 1)
            addProperty("qr_code", "/storage/qr/user-$id-v1.png")
            addProperty("qr_version", 1)
            add("roles", JsonArray().apply { add(JsonObject().apply { addProperty("id", 5); addProperty("name", "helper") }) })
        }
        setHelperFields(helper, call)
        list("users").add(helper)
        println("BlueRide API replacement: sms to ${helper.str("country_code")}${helper.str("phone")}: password $password")
        val link = JsonObject().apply {
            addProperty("parent_id", parent.int("id"))
            addProperty("helper_id", id)
            addProperty("qr_code", "/storage/qr/helper-${parent.int("id")}-$id-v1.png")
            addProperty("qr_version", 1)
            addProperty("is_qr_enabled", 1)
            add("students", JsonArray())
        }
        list("helpers").add(link)
        ok(helperJson(link))
    }

    // only while the helper has not completed the profile; after that only the students can change (401)
    on("POST", "helpers/{helper}") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val link = linkOf(call) ?: return@on answer(404, message("Not found"))
        val helper = find("users", link.int("helper_id"))!!
        if (helper.int("is_completed_profile") == 1)
            return@on answer(401, message("The helper completed the profile, only the students can be changed"))
        val errors = helperErrors(call, helper)
        if (errors.isNotEmpty()) return@on invalid(*errors.toTypedArray())
        setHelperFields(helper, call)
        ok(helperJson(link))
    }

    on("DELETE", "helpers/{helper}") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val link = linkOf(call) ?: return@on answer(404, message("Not found"))
        list("helpers").remove(link)
        ok(message("The helper was deleted"))
    }

    // JSON {students:[{id, pick_type}], action: assign|update|unassign}; the helper joins each student's school
    on("POST", "helpers/{helper}/students") { call ->
        val parent = call.user ?: return@on answer(401, message("Unauthenticated."))
        val link = linkOf(call) ?: return@on answer(404, message("Not found"))
        val action = call.json.str("action")
        val students = call.json.getAsJsonArray("students").map { it.asJsonObject }
        val invalid = students.firstOrNull { s ->
            !isParentOf(parent, find("students", s.int("id"))) ||
                (action != "unassign" && s.str("pick_type") !in PICK_TYPES)
        }
        if (invalid != null || action !in setOf("assign", "update", "unassign"))
            return@on invalid("students" to "The selected students are invalid.")
        val assigned = link.getAsJsonArray("students")
        for (s in students) {
            assigned.firstOrNull { it.asJsonObject.int("id") == s.int("id") }?.let { assigned.remove(it) }
            if (action == "unassign") continue
            assigned.add(JsonObject().apply { addProperty("id", s.int("id")); addProperty("pick_type", s.str("pick_type")) })
            join(link.int("helper_id"), find("students", s.int("id"))!!.int("school_id"), 5)
        }
        ok(message("Done"))
    }
}
