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
import okhttp3.mockwebserver.MockResponse

/** Adds a route that answers before one added earlier for the same method and path. */
private fun BlueRideApi.instead(method: String, path: String, handler: (Call) -> MockResponse) {
    on(method, path, handler)
    @Suppress("UNCHECKED_CAST")
    val routes = BlueRideApi::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(this) as MutableList<Any>
    routes.add(0, routes.removeAt(routes.size - 1))
}

private fun BlueRideApi.attendanceOf(studentId: Int): List<JsonObject> =
    list("attendance").map { it.asJsonObject }.filter { it.int("student_id") == studentId }

/** The attendance totals of the days, as the profile and the report show them. */
private fun JsonObject.addTotals(days: List<JsonObject>) =
    listOf("present", "absent", "late").forEach { status -> addProperty("total_$status", days.count { it.str("status") == status }) }

/** A student with what its profile shows: why it is pending, the attendance totals, the helpers. */
private fun BlueRideApi.profileJson(student: JsonObject): JsonObject = studentJson(student).apply {
    addProperty("pending_type", pendingType(student))
    val days = attendanceOf(student.int("id"))
    addTotals(days)
    add("helpers", JsonArray())
}

/** The user's own student, or null. */
private fun BlueRideApi.childOf(user: JsonObject, id: Int): JsonObject? = childrenOf(user).firstOrNull { it.int("id") == id }

fun BlueRideApi.studentRoutes() {
    // the schools of the main shell, each also with the user's roles and the user's students there
    instead("GET", "schools") { call ->
        val user = call.user ?: return@instead answer(401, message("Unauthenticated."))
        val schools = schoolsOf(user)
        schools.map { it.asJsonObject }.forEach { school ->
            val children = childrenOf(user).filter { it.int("school_id") == school.int("id") }
            school.add("roles", user.getAsJsonArray("roles").deepCopy())
            school.add("students", JsonArray().apply { children.filter { pendingType(it) == null }.forEach { add(profileJson(it)) } })
            school.add("pending_students", JsonArray().apply { children.filter { pendingType(it) != null }.forEach { add(profileJson(it)) } })
        }
        ok(schools)
    }

    on("GET", "schools/{id}") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val school = find("schools", call.intParam("id")) ?: return@on answer(404, message("Not found"))
        ok(schoolJson(school))
    }

    on("GET", "students/{id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childOf(user, call.intParam("id")) ?: return@on answer(403, message("This student is not yours."))
        ok(profileJson(student))
    }

    // the edit (name, national id, gender, grade, class) and the photo alone come to the same address
    on("POST", "students/{id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childOf(user, call.intParam("id")) ?: return@on answer(403, message("This student is not yours."))
        val nationalId = call.field("national_id")
        if (nationalId != null && students().any { it.str("national_id") == nationalId && it !== student })
            return@on invalid("national_id" to "The national id has already been taken.")
        val classId = call.field("class_id")?.toIntOrNull()
        if (call.field("class_id") != null && classId !in classIds(student.int("school_id")))
            return@on invalid("class_id" to "The selected class is invalid.")
        listOf("name", "national_id", "gender").forEach { key -> call.field(key)?.let { student.addProperty(key, it) } }
        classId?.let { student.addProperty("class_id", it) }
        call.field("image")?.let { student.addProperty("image_path", "/storage/students/${student.int("id")}/$it") }
        ok(profileJson(student))
    }

    on("GET", "students/{id}/attendance") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val student = childOf(user, call.intParam("id")) ?: return@on answer(403, message("This student is not yours."))
        val days = attendanceOf(student.int("id")).filter { day -> call.query("date").let { it == null || it == day.str("date") } }
        ok(JsonObject().apply {
            addTotals(days)
            add("attendance", JsonArray().apply {
                days.sortedByDescending { it.str("date") }.forEach { day ->
                    add(JsonObject().apply {
                        add("date", day.get("date"))
                        add("status", JsonObject().apply { add("name", day.get("status")) })
                        add("note", day.get("note"))
                    })
                }
            })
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

    on("GET", "v2/user/helper-requests/outgoing") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val data = JsonArray()
        list("helper_requests").map { it.asJsonObject }
            .filter { it.int("requester_id") == user.int("id") && it.str("status") == "pending" }.forEach { request ->
                data.add(JsonObject().apply {
                    addProperty("id", request.int("id"))
                    add("request_type", request.get("request_type"))
                    add("requester", userJson(user).apply { remove("token") })
                    add("students", JsonArray().apply { request.ids("students").forEach { add(studentJson(find("students", it)!!)) } })
                })
            }
        ok(JsonObject().apply { add("data", data) })
    }

    // asking a student's parent to become the student's assistant ("helper") or second parent ("father")
    on("POST", "v2/user/helper-requests") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val studentId = call.field("student_id")?.toIntOrNull() ?: 0
        val parentId = call.field("parent_id")?.toIntOrNull() ?: 0
        val student = find("students", studentId)?.takeIf { parentId in it.ids("parents") }
            ?: return@on answer(400, message("The student does not belong to this parent."))
        val requests = list("helper_requests").map { it.asJsonObject }
        when {
            call.field("request_type") == "father" && student.ids("parents").size >= 2 ->
                answer(400, message("This student already has two parents."))
            requests.any { it.int("requester_id") == user.int("id") && studentId in it.ids("students") && it.str("status") == "pending" } ->
                answer(400, message("You have already sent a request for this student."))
            else -> {
                list("helper_requests").add(JsonObject().apply {
                    addProperty("id", nextId("helper_requests"))
                    addProperty("requester_id", user.int("id"))
                    addProperty("parent_id", parentId)
                    addProperty("request_type", call.field("request_type"))
                    add("students", JsonArray().apply { add(studentId) })
                    addProperty("status", "pending")
                    addProperty("created_at", now())
                })
                ok(message("The request was sent"))
            }
        }
    }
}
