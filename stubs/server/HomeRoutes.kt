/*
 * The BlueRide API replacement's parent home: a school's students grouped for pickup, pickup requests (create,
 * arrive at a gate, receive, cancel), joining a school by code and adding a student. The `requests` state is one
 * request per entry: `picker_id` (the parent or helper), `school_id`, `gate_id`, `students` each with its
 * `status_id` (see `request_statuses`), and the timestamps `requested_at`, `pickup_at` (arrived),
 * `delivered_to_parent_at`, `deleted_at` (cancelled). A status change is pushed to `request_event_<picker id>`.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

const val PENDING = 1
const val LEFT_SCHOOL = 5
const val DELIVERED = 6

fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

fun BlueRideApi.students(): List<JsonObject> = rows("students")

fun BlueRideApi.requests(): List<JsonObject> = rows("requests")

fun JsonObject.ids(name: String): List<Int> = getAsJsonArray(name)?.map { it.asInt } ?: emptyList()

/** Whether the user is a parent of the student (false for no student). */
fun isParentOf(user: JsonObject, student: JsonObject?): Boolean = student != null && user.int("id") in student.ids("parents")

/** The students a parent has. */
fun BlueRideApi.childrenOf(user: JsonObject): List<JsonObject> = students().filter { isParentOf(user, it) }

/** The students a user may pick up: their own, and those a parent gave them as helper or assistant. */
fun BlueRideApi.pickableBy(user: JsonObject): List<JsonObject> {
    val id = user.int("id")
    val helping = rows("helpers").filter { it.int("helper_id") == id }
        .flatMap { link -> link.getAsJsonArray("students").map { it.asJsonObject } }
        .filter { it.str("pick_type") != "none" }.map { it.int("id") } +
        rows("assistants").filter { it.int("helper_id") == id && it.int("is_active") == 1 }
            .flatMap { link -> link.getAsJsonArray("students").map { it.asJsonObject.int("student_id") } }
    return childrenOf(user) + students().filter { it.int("id") in helping && !isParentOf(user, it) }
}

/** A student's status in a request. */
fun JsonObject.statusOf(studentId: Int): Int =
    getAsJsonArray("students").map { it.asJsonObject }.first { it.int("id") == studentId }.int("status_id")

/** Why a student of the parent is not enrolled yet, or null. */
fun pendingType(student: JsonObject): String? = when {
    student.int("school_confirmed") == 0 -> "waiting_school_confirmation"
    student.has("parent_verified") && student.int("parent_verified") == 0 -> "waiting_parent_verification"
    else -> null
}

/** The student's request of today that is not cancelled (the latest). */
fun BlueRideApi.requestOf(studentId: Int): JsonObject? = requests().filter { it.str("requested_at")!!.startsWith(today()) }
    .lastOrNull { it.str("deleted_at") == null && it.getAsJsonArray("students").any { s -> s.asJsonObject.int("id") == studentId } }

/** The request the student is in while not yet delivered. */
fun BlueRideApi.activeRequestOf(studentId: Int): JsonObject? = requestOf(studentId)?.takeIf { it.statusOf(studentId) < DELIVERED }

private fun BlueRideApi.status(id: Int): JsonObject = find("request_statuses", id)!!

/** A student as the app receives it: the class with its grade and the grade's gates, its request and status. */
fun BlueRideApi.studentJson(student: JsonObject): JsonObject {
    val json = student.deepCopy()
    json.remove("parents")
    find("schools", student.int("school_id"))?.let { classJson(it, student.int("class_id")) }?.let { json.add("class", it) }
    val request = requestOf(student.int("id"))
    json.add("request_status", JsonArray().apply { request?.let { add(status(it.statusOf(student.int("id")))) } })
    json.add("requests", JsonArray().apply { request?.let { add(requestJson(it, false)) } })
    return json
}

/** A request as the app receives it (RequestModel): picker, gate, status name and its students. */
fun BlueRideApi.requestJson(request: JsonObject, withStudents: Boolean = true): JsonObject {
    val json = request.deepCopy()
    val students = request.getAsJsonArray("students").map { it.asJsonObject }
    json.add("picker", publicUserJson(find("users", request.int("picker_id"))!!))
    json.add("gate", find("schools", request.int("school_id"))!!.getAsJsonArray("gates").map { it.asJsonObject }
        .firstOrNull { it.int("id") == request.int("gate_id") })
    json.addProperty("request_status", status(students.minOf { it.int("status_id") }).str("name"))
    json.add("students", JsonArray().apply {
        if (withStudents) students.forEach { add(studentJson(find("students", it.int("id"))!!)) }
    })
    return json
}

/** Sets a student's status in its request and pushes the change to the picker, as the server's event does. */
fun BlueRideApi.setStatus(request: JsonObject, studentId: Int, status: Int) {
    request.getAsJsonArray("students").map { it.asJsonObject }.first { it.int("id") == studentId }.addProperty("status_id", status)
    pushRequest(request)
}

fun BlueRideApi.pushRequest(request: JsonObject) {
    pusher.trigger("request_event_${request.int("picker_id")}", "App\\Events\\RequestAction", requestJson(request))
}

private fun BlueRideApi.answerRequests(requests: List<JsonObject>) =
    ok(JsonObject().apply { add("requests", JsonArray().apply { requests.forEach { add(requestJson(it)) } }) })

/** The first gate of the class of a student as [studentJson] gives it, or null. */
fun firstGate(student: JsonObject): JsonObject? =
    student.getAsJsonObject("class")?.getAsJsonObject("grade")?.getAsJsonArray("gates")?.firstOrNull()?.asJsonObject

/**
 * Students grouped for pickup (GroupedStudents): ready by the name of their first gate, in a request by its id,
 * delivered; [withPending] (the parent's home) also those not enrolled yet, apart as `pending_student`.
 */
fun BlueRideApi.pickupGroups(students: List<JsonObject>, withPending: Boolean): JsonObject {
    val ready = JsonObject()
    val inRequest = JsonObject()
    val delivered = JsonArray()
    val pending = JsonArray()
    fun JsonObject.into(key: String, json: JsonObject) = (getAsJsonArray(key) ?: JsonArray().also { add(key, it) }).add(json)
    students.forEach { student ->
        val json = studentJson(student)
        val request = requestOf(student.int("id"))
        when {
            withPending && pendingType(student) != null -> pending.add(json)
            request != null && request.statusOf(student.int("id")) == DELIVERED -> delivered.add(json)
            request != null -> inRequest.into(request.int("id").toString(), json)
            else -> ready.into(firstGate(json)?.str("name") ?: "", json)
        }
    }
    return JsonObject().apply {
        add("ready_to_pick", ready)
        add("in_request", inRequest)
        add("delivered", delivered)
        if (withPending) add("pending_student", pending)
    }
}

/** The user's students named in the form (`student_ids[]`) with their active request, or the 422 answer. */
private fun BlueRideApi.requestedStudents(call: Call, user: JsonObject): List<Pair<Int, JsonObject>>? {
    val ids = call.fields("student_ids[]").map { it.toInt() }
    val pairs = ids.mapNotNull { id -> activeRequestOf(id)?.takeIf { it.int("picker_id") == user.int("id") }?.let { id to it } }
    return pairs.takeIf { ids.isNotEmpty() && it.size == ids.size }
}

private val NO_REQUEST = "request_id" to "There is no pickup request for this student."

fun BlueRideApi.homeRoutes() {
    on("GET", "schools/{school_id}/grouped_students_v2") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val school = find("schools", call.intParam("school_id"))?.takeIf { membershipOf(user.int("id"), it.int("id")) != null }
            ?: return@on answer(404, message("You are not a member of this school."))
        val students = pickableBy(user).filter { it.int("school_id") == school.int("id") }
        ok(schoolJson(school).apply { add("grouped_students", pickupGroups(students, withPending = true)) })
    }

    on("POST", "v2/requests") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val items = call.json.getAsJsonArray("requests").map { it.asJsonObject }
        val mine = pickableBy(user).map { it.int("id") }
        if (items.any { it.int("student_id") !in mine }) return@on invalid("student_ids" to "The selected student is invalid.")
        if (items.any { activeRequestOf(it.int("student_id")) != null })
            return@on invalid("student_ids" to "The student is already in a pickup request.")
        val created = items.map { item ->
            JsonObject().apply {
                addProperty("id", nextId("requests"))
                addProperty("type", call.json.str("type"))
                addProperty("picker_id", user.int("id"))
                addProperty("school_id", item.int("school_id"))
                addProperty("gate_id", item.int("gate_id"))
                add("students", JsonArray().apply { add(JsonObject().apply { addProperty("id", item.int("student_id")); addProperty("status_id", PENDING) }) })
                addProperty("is_late", 0)
                addProperty("requested_at", now())
                list("requests").add(this)
            }
        }
        created.forEach { pushRequest(it) }
        answerRequests(created)
    }

    on("GET", "v2/requests/guardian") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        answerRequests(requests().filter {
            it.int("picker_id") == user.int("id") && it.int("school_id") == call.query("school_id")?.toInt() && it.str("deleted_at") == null
        })
    }

    on("PUT", "v2/requests/guardian/arrive") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val students = requestedStudents(call, user)?.filter { (id, request) -> request.statusOf(id) == PENDING }
            ?.takeIf { it.isNotEmpty() } ?: return@on invalid(NO_REQUEST)
        val gateId = call.field("gate_id")?.toInt()
        val school = find("schools", students[0].second.int("school_id"))!!
        if (gateId != null && school.getAsJsonArray("gates").none { it.asJsonObject.int("id") == gateId })
            return@on invalid("gate_id" to "The selected gate is invalid.")
        students.forEach { (id, request) ->
            gateId?.let { request.addProperty("gate_id", it) }
            request.addProperty("pickup_at", now())
            setStatus(request, id, PENDING + 1)
        }
        answerRequests(students.map { it.second }.distinct())
    }

    on("PUT", "v2/requests/guardian/receive") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val students = requestedStudents(call, user)?.takeIf { it.all { (id, request) -> request.statusOf(id) == LEFT_SCHOOL } }
            ?: return@on invalid("request_id" to "The student has not left the school yet.")
        students.forEach { (id, request) ->
            request.addProperty("delivered_to_parent_at", now())
            setStatus(request, id, DELIVERED)
        }
        answerRequests(students.map { it.second }.distinct())
    }

    on("DELETE", "v2/requests/cancel") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val students = requestedStudents(call, user)?.takeIf { it.all { (id, request) -> request.statusOf(id) < LEFT_SCHOOL } }
            ?: return@on invalid(NO_REQUEST)
        students.forEach { (id, request) ->
            val rest = request.getAsJsonArray("students").filterNot { it.asJsonObject.int("id") == id }
            if (rest.isEmpty()) request.addProperty("deleted_at", now())
            else request.add("students", JsonArray().apply { rest.forEach { add(it) } })
            pushRequest(request)
        }
        ok(message("The request was cancelled"))
    }

    on("POST", "users/join_school") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val school = rows("schools").firstOrNull { it.str("code") == call.field("code") }
            ?: return@on invalid("code" to "The selected code is invalid.")
        join(user.int("id"), school.int("id"), 4)
        ok(schoolJson(school).apply { add("pivot", JsonObject().apply { addProperty("role_id", 4) }) })
    }

    // the old form: a student that another parent already has is a taken national id
    on("POST", "schools/{school_id}/students") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val errors = studentErrors(call, call.intParam("school_id"), "grade_id")
        if (errors.isNotEmpty()) return@on invalid(*errors.toTypedArray())
        if (students().hasNationalId(call.field("national_id"))) return@on invalid(NATIONAL_ID_TAKEN)
        ok(studentJson(addStudent(call, user, call.intParam("school_id"))))
    }

    // the new form: another parent's student of the same school is answered with both, for a request to that parent
    on("POST", "v2/user/students") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val schoolId = call.field("school_id")?.toIntOrNull() ?: 0
        val errors = studentErrors(call, schoolId, "school_id")
        if (errors.isNotEmpty()) return@on invalid(*errors.toTypedArray())
        val known = students().firstOrNull { it.str("national_id") == call.field("national_id") }
        when {
            known == null -> ok(studentJson(addStudent(call, user, schoolId)))
            isParentOf(user, known) -> answer(400, message("You have already added this student."))
            known.int("school_id") != schoolId -> answer(400, message("This student is registered in another school."))
            else -> answer(400, JsonObject().apply {
                val parent = find("users", known.ids("parents").first())!!
                add("parent", JsonObject().apply {
                    listOf("name", "image_path", "national_id", "country_code", "phone").forEach { add(it, parent.get(it)) }
                    addProperty("id", parent.int("id"))
                })
                add("student", JsonObject().apply {
                    addProperty("id", known.int("id"))
                    add("name", known.get("name"))
                    add("image_path", known.get("image_path"))
                })
                addProperty("message", "This student is already linked to another parent.")
            })
        }
    }
}

/** The ids of a school's classes (none for no school). */
fun BlueRideApi.classIds(schoolId: Int): List<Int> = find("schools", schoolId)?.getAsJsonArray("grades")
    ?.flatMap { it.asJsonObject.getAsJsonArray("classes") }?.map { it.asJsonObject.int("id") } ?: emptyList()

/** The 422 errors of a student form: required fields, a national id of 10 digits, a class of the school. */
private fun BlueRideApi.studentErrors(call: Call, schoolId: Int, required: String): List<Pair<String, String>> {
    val errors = call.missingFields("name", "national_id", "class_id", required).toMutableList()
    if (call.field("national_id")?.matches(Regex("\\d{10}")) == false) errors.add("national_id" to "The national id must be 10 digits.")
    if (errors.isEmpty() && call.field("class_id")?.toIntOrNull() !in classIds(schoolId))
        errors.add("class_id" to "The selected class is invalid.")
    return errors
}

/** A new student of the user, waiting for the school's confirmation. */
private fun BlueRideApi.addStudent(call: Call, user: JsonObject, schoolId: Int): JsonObject = JsonObject().apply {
    val id = nextId("students")
    addProperty("id", id)
    addProperty("name", call.field("name"))
    addProperty("national_id", call.field("national_id"))
    addProperty("gender", call.field("gender") ?: "male")
    addProperty("school_id", schoolId)
    addProperty("class_id", call.field("class_id")!!.toInt())
    addProperty("image_path", call.field("image")?.let { "/storage/students/$id/$it" })
    addProperty("is_active", 1)
    addProperty("school_confirmed", 0)
    add("parents", JsonArray().apply { add(user.int("id")) })
    list("students").add(this)
}
