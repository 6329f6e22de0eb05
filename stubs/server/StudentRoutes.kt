/*
 * The BlueRide API replacement's Students tab: the user's schools with their students, a school, a student's
 * profile, edit and photo, the attendance report (from the `attendance` the teachers record: student, date,
 * status, note), verifying a student the school linked to the parent (`parent_verified`), and the requests to
 * another parent to become the assistant or second parent of their student (`helper_requests`: requester,
 * parent, request type, students, status).
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The attendance totals of the days, as the profile and the report show them. */
private fun JsonObject.addTotals(days: List<JsonObject>) =
    ATTENDANCE_STATUSES.forEach { status -> addProperty("total_$status", days.count { it.str("status") == status }) }

/** A student with what its profile shows: why it is pending, the attendance totals, the helpers. */
private fun BlueRideApi.studentProfileJson(student: JsonObject): JsonObject = studentJson(student).apply {
    addProperty("pending_type", pendingType(student))
    val days = attendanceOf(student.int("id"))
    addTotals(days)
    // the helpers given the student, each with the pick type as `pivot`
    add("helpers", JsonArray().apply {
        for (link in rows("helpers")) {
            val pick = link.getAsJsonArray("students").map { it.asJsonObject }
                .firstOrNull { it.int("id") == student.int("id") && it.str("pick_type") != "none" } ?: continue
            val pivot = JsonObject().apply { addProperty("pick_type", pick.str("pick_type")) }
            add(publicUserJson(find("users", link.int("helper_id"))!!).apply { add("pivot", pivot) })
        }
    })
}

/** The user's own student, or null. */
private fun BlueRideApi.childOf(user: JsonObject, id: Int): JsonObject? = childrenOf(user).firstOrNull { it.int("id") == id }

/** The schools of the main shell (GET schools), each also with the user's roles and the user's students there. */
fun BlueRideApi.schoolsWithStudents(user: JsonObject): JsonArray {
    val schools = schoolsOf(user)
    schools.map { it.asJsonObject }.forEach { school ->
        val children = childrenOf(user).filter { it.int("school_id") == school.int("id") }
        school.add("roles", user.getAsJsonArray("roles").deepCopy())
        school.add("students", JsonArray().apply { children.filter { pendingType(it) == null }.forEach { add(studentProfileJson(it)) } })
        school.add("pending_students", JsonArray().apply { children.filter { pendingType(it) != null }.forEach { add(studentProfileJson(it)) } })
    }
    return schools
}

fun BlueRideApi.studentRoutes() {
    on("GET", "schools/{id}") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val school = find("schools", call.intParam("id")) ?: return@on answer(404, message("Not found"))
        ok(schoolJson(school))
    }

    on("GET", "students/{id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childOf(user, call.intParam("id")) ?: return@on answer(403, message("This student is not yours."))
        ok(studentProfileJson(student))
    }

    // the edit (name, national id, gender, grade, class) and the photo alone come to the same address
    on("POST", "students/{id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childOf(user, call.intParam("id")) ?: return@on answer(403, message("This student is not yours."))
        val nationalId = call.field("national_id")
        if (nationalId != null && students().hasNationalId(nationalId, except = student)) return@on invalid(NATIONAL_ID_TAKEN)
        val classId = call.field("class_id")?.toIntOrNull()
        if (call.field("class_id") != null && classId !in classIds(student.int("school_id")))
            return@on invalid("class_id" to "The selected class is invalid.")
        listOf("name", "national_id", "gender").forEach { key -> call.field(key)?.let { student.addProperty(key, it) } }
        classId?.let { student.addProperty("class_id", it) }
        call.field("image")?.let { student.addProperty("image_path", "/storage/students/${student.int("id")}/$it") }
        ok(studentProfileJson(student))
    }

    on("GET", "students/{id}/attendance") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childOf(user, call.intParam("id")) ?: return@on answer(403, message("This student is not yours."))
        val days = attendanceOf(student.int("id")).filter { day -> call.query("date").let { it == null || it == day.str("date") } }
        ok(JsonObject().apply {
            addTotals(days)
            add("attendance", JsonArray().apply { days.sortedByDescending { it.str("date") }.forEach { add(attendanceDayJson(it)) } })
        })
    }

    on("POST", "schools/{school}/students/verify") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childrenOf(user).firstOrNull {
            it.int("school_id") == call.intParam("school") && pendingType(it) == "waiting_parent_verification" &&
                it.str("national_id") == call.field("national_id")
        } ?: return@on invalid("national_id" to "No student waits for you with this national id.")
        student.addProperty("parent_verified", 1)
        ok(message("The student is verified"))
    }
}
