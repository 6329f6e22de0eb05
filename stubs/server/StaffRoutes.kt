/*
 * The BlueRide API replacement's staff side: the request queues of teachers, supervisors and guards (cursor
 * paging), their deliveries, reading a pickup QR code and the request the staff make from it, delegating the duty.
 * The requests are the parents' (HomeRoutes): each staff step moves a student one status on, with_teacher →
 * with_supervisor (teacher) → with_security (supervisor) → left_school (guard), and is pushed to the parent's
 * channel and to the channels of the staff whose queue the request is now in.
 * State: `teacher_classes` {teacher_id, class_id}; `delegations` {id, school_id, role_id, from_user_id, to_user_id,
 * status: pending|accepted|rejected|canceled, created_at, updated_at}; `alerts` {id, user_id, delegation_id,
 * status, body, is_read}, pushed to `alert_user_<id>`.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val PAGE = 5
private val ROLE_IDS = mapOf("supervisor" to 6, "teacher" to 7, "security" to 8)

/** The status a role hands students over in (its current queue); the statuses before it are its pending queue. */
private val HANDS_OVER = mapOf("teacher" to 2, "supervisor" to 3, "security" to 4)

/** The staff role of a role id, or null for another role. */
private fun roleName(roleId: Int): String? = ROLE_IDS.entries.firstOrNull { it.value == roleId }?.key

private fun BlueRideApi.roleIn(user: JsonObject, schoolId: Int): String? =
    membershipOf(user.int("id"), schoolId)?.let { roleName(it.int("role_id")) }

/** Whose duty the user holds: none once it is delegated away, else the user's own and that of whom delegated to the user. */
private fun BlueRideApi.dutyOf(userId: Int): List<Int> {
    val accepted = rows("delegations").filter { it.str("status") == "accepted" }
    if (accepted.any { it.int("from_user_id") == userId }) return emptyList()
    return listOf(userId) + accepted.filter { it.int("to_user_id") == userId }.map { it.int("from_user_id") }
}

/** The students of a request the staff member sees in the given statuses (a teacher: only those of the classes on duty). */
private fun BlueRideApi.studentsFor(user: JsonObject, role: String, request: JsonObject, statuses: IntRange): List<Int> {
    val duty = dutyOf(user.int("id"))
    val classes = rows("teacher_classes").filter { it.int("teacher_id") in duty }.map { it.int("class_id") }
    return request.getAsJsonArray("students").map { it.asJsonObject }
        .filter { it.int("status_id") in statuses && request.str("deleted_at") == null && duty.isNotEmpty() }
        .map { it.int("id") }
        .filter { role != "teacher" || find("students", it)!!.int("class_id") in classes }
}

private fun current(role: String) = HANDS_OVER.getValue(role).let { it..it }

private fun pending(role: String) = if (role == "security") IntRange.EMPTY else PENDING until HANDS_OVER.getValue(role)

/** A request as a staff member receives it: with only the students it shows them. */
private fun BlueRideApi.staffRequestJson(request: JsonObject, students: List<Int>): JsonObject = requestJson(request).apply {
    val shown = getAsJsonArray("students").filter { it.asJsonObject.int("id") in students }
    add("students", JsonArray().apply { shown.forEach { add(it) } })
}

/** Pushes a changed request to the staff of its school whose queue it is now in. */
private fun BlueRideApi.pushToStaff(request: JsonObject) {
    rows("memberships").filter { it.int("school_id") == request.int("school_id") }.forEach { m ->
        val role = roleName(m.int("role_id")) ?: return@forEach
        val user = find("users", m.int("user_id"))!!
        val shown = studentsFor(user, role, request, PENDING..HANDS_OVER.getValue(role))
        if (shown.isNotEmpty()) pusher.trigger("request_event_${user.int("id")}", "App\\Events\\RequestAction", staffRequestJson(request, shown))
    }
}

/** One page of a queue: the requests after the cursor (a request id), `meta.next_page` the cursor of the next one. */
private fun BlueRideApi.queue(call: Call, statuses: (String) -> IntRange): okhttp3.mockwebserver.MockResponse {
    val user = call.user ?: return answer(401, message("Unauthenticated."))
    val schoolId = call.query("school_id")?.toIntOrNull() ?: 0
    val role = call.query("role_type")?.takeIf { it == roleIn(user, schoolId) }
        ?: return answer(403, message("You are not a staff member of this school."))
    val query = call.query("query")?.trim()?.lowercase()
    val after = call.query("cursor")?.toIntOrNull() ?: 0
    val found = requests().filter { it.int("school_id") == schoolId && it.int("id") > after }.mapNotNull { request ->
        val students = studentsFor(user, role, request, statuses(role)).filter { id ->
            query.isNullOrEmpty() || find("students", id)!!.str("name")!!.lowercase().contains(query)
                || find("users", request.int("picker_id"))!!.str("name")!!.lowercase().contains(query)
        }
        if (students.isEmpty()) null else request to students
    }
    val page = found.take(PAGE)
    return ok(JsonObject().apply {
        add("data", JsonArray().apply { page.forEach { (request, students) -> add(staffRequestJson(request, students)) } })
        add("meta", JsonObject().apply { addProperty("next_page", page.lastOrNull()?.first?.int("id")?.takeIf { found.size > PAGE }?.toString()) })
    })
}

/**
 * Hands over the students of the form (`student_ids[]`) that are with the staff member's role: each goes one status
 * on. A student that isn't is the 422 answer.
 */
private fun BlueRideApi.deliver(call: Call, role: String): okhttp3.mockwebserver.MockResponse {
    val user = call.user ?: return answer(401, message("Unauthenticated."))
    val ids = call.fields("student_ids[]").mapNotNull { it.toIntOrNull() }
    if (ids.isEmpty()) return invalid("student_ids" to "The student ids field is required.")
    val pairs = ids.map { id -> id to activeRequestOf(id) }
    if (pairs.any { (id, request) -> request == null || id !in studentsFor(user, role, request, current(role)) || roleIn(user, request.int("school_id")) != role })
        return invalid("student_ids" to "The student is not with you.")
    pairs.forEach { (id, request) -> setStatus(request!!, id, HANDS_OVER.getValue(role) + 1) }
    pairs.mapNotNull { it.second }.distinct().forEach { pushToStaff(it) }
    return ok(message("The students were delivered."))
}

/**
 * Who a scanned code lets pick up which students: a user's own QR (a parent's students, and those parents gave a
 * helper, as the user's home lists them), a parent's link to a helper or assistant, a one-time QR.
 */
private class Pickup(val picker: JsonObject, val studentIds: List<Int>, val enabled: Boolean)

private fun BlueRideApi.pickupOf(code: String?): Pickup? {
    fun named(path: String?) = code != null && path?.substringAfterLast('/')?.removeSuffix(".png") == code
    users().firstOrNull { named(it.str("qr_code")) }?.let { return Pickup(it, pickableBy(it).map { s -> s.int("id") }, true) }
    rows("helpers").firstOrNull { named(it.str("qr_code")) }?.let { link ->
        val ids = link.getAsJsonArray("students").map { it.asJsonObject }.filter { it.str("pick_type") != "none" }.map { it.int("id") }
        return Pickup(find("users", link.int("helper_id"))!!, ids, link.int("is_qr_enabled") == 1)
    }
    rows("assistants").firstOrNull { named(it.str("qr_code")) }?.let { link ->
        val ids = link.getAsJsonArray("students").map { it.asJsonObject.int("student_id") }
        return Pickup(find("users", link.int("helper_id"))!!, ids, link.int("is_active") == 1 && link.int("is_qr_enabled") == 1)
    }
    rows("qr_codes").firstOrNull { "one-time-${it.int("id")}-v${it.int("version")}" == code }?.let {
        return Pickup(find("users", it.int("user_id"))!!, it.ids("student_ids"), it.int("is_active") == 1)
    }
    return null
}

private fun BlueRideApi.qrError(code: Int, text: String) =
    answer(400, JsonObject().apply { addProperty("code", code); addProperty("message", text) })

/** Students of requests as the guard sees them (StudentsMatchingModel): at the gate, or still on their way to it. */
private fun BlueRideApi.gateGroups(students: List<Pair<JsonObject, Int>>) = JsonObject().apply {
    val (ready, coming) = students.filter { (request, id) -> request.statusOf(id) < LEFT_SCHOOL }.partition { (request, id) -> request.statusOf(id) == HANDS_OVER["security"] }
    add("ready_to_pick", JsonArray().apply { ready.forEach { add(studentJson(find("students", it.second)!!)) } })
    add("not_ready", JsonArray().apply { coming.forEach { add(studentJson(find("students", it.second)!!)) } })
}

// ---- delegation ----

private fun BlueRideApi.person(id: Int) = JsonObject().apply {
    addProperty("id", id)
    addProperty("name", find("users", id)!!.str("name"))
}

private fun BlueRideApi.delegationJson(delegation: JsonObject): JsonObject = delegation.deepCopy().apply {
    addProperty("created_by_role_id", delegation.int("role_id"))
    addProperty("delegate_from", delegation.str("created_at"))
    add("from_user", person(delegation.int("from_user_id")))
    add("to_user", person(delegation.int("to_user_id")))
    add("school", schoolJson(find("schools", delegation.int("school_id"))!!))
}

/** Alerts of one kind grouped as the app shows them (AlertModel): the latest one's text, all their delegations. */
private fun BlueRideApi.alertJson(alerts: List<JsonObject>): JsonObject {
    val delegations = alerts.map { find("delegations", it.int("delegation_id"))!! }
    fun ids(key: String) = JsonArray().apply { delegations.forEach { add(it.int(key)) } }
    return JsonObject().apply {
        addProperty("id", alerts.last().int("id"))
        addProperty("title", "Delegation request")
        addProperty("body", alerts.last().str("body"))
        add("data", JsonObject().apply {
            addProperty("requests_count", alerts.size)
            add("delegation_request_id", ids("id"))
            addProperty("delegation_request_status", alerts.last().str("status"))
            add("delegation_request_role_id", ids("role_id"))
            add("delegation_request_from_user_id", ids("from_user_id"))
            add("delegation_request_to_user_id", ids("to_user_id"))
            add("from_users", JsonArray().apply { delegations.forEach { add(person(it.int("from_user_id"))) } })
        })
        add("delegation_request", delegationJson(delegations.last()))
    }
}

/** A new alert about a delegation for a user, pushed to the user's alert channel. */
private fun BlueRideApi.alert(userId: Int, delegation: JsonObject, body: String) {
    val alert = JsonObject().apply {
        addProperty("id", nextId("alerts"))
        addProperty("user_id", userId)
        addProperty("delegation_id", delegation.int("id"))
        addProperty("status", delegation.str("status"))
        addProperty("body", body)
        addProperty("is_read", 0)
    }
    list("alerts").add(alert)
    pusher.trigger("alert_user_$userId", "App\\Events\\AlertRealtimeEvent", alertJson(listOf(alert)))
}

/** Ends a pending delegation: its alerts are read, the status set. */
private fun BlueRideApi.close(delegation: JsonObject, status: String) {
    rows("alerts").filter { it.int("delegation_id") == delegation.int("id") }.forEach { it.addProperty("is_read", 1) }
    delegation.addProperty("status", status)
    delegation.addProperty("updated_at", now())
}

fun BlueRideApi.staffRoutes() {
    on("GET", "requests/queue/current") { call -> queue(call, ::current) }
    on("GET", "requests/queue/pending") { call -> queue(call, ::pending) }
    on("PUT", "requests/teacher_deliver") { call -> deliver(call, "teacher") }
    on("PUT", "requests/supervisor_deliver") { call -> deliver(call, "supervisor") }
    on("PUT", "requests/security_deliver") { call -> deliver(call, "security") }

    on("GET", "requests/{request_id}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val request = find("requests", call.intParam("request_id"))
            ?.takeIf { it.str("deleted_at") == null && roleIn(user, it.int("school_id")) != null }
            ?: return@on answer(404, message("The request was not found."))
        ok(requestJson(request).apply { add("students_groups", gateGroups(request.getAsJsonArray("students").map { request to it.asJsonObject.int("id") })) })
    }

    on("POST", "schools/{school_id}/requests/read_qr_v2") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val schoolId = call.intParam("school_id")
        if (roleIn(user, schoolId) == null) return@on answer(403, message("You are not a staff member of this school."))
        val pickup = pickupOf(call.field("code")) ?: return@on qrError(1, "This QR code is not valid.")
        if (!pickup.enabled) return@on qrError(2, "This QR code is disabled.")
        val students = pickup.studentIds.mapNotNull { find("students", it) }
            .filter { it.int("school_id") == schoolId && it.int("school_confirmed") == 1 }
        if (students.isEmpty()) return@on qrError(3, "This QR code has no students in this school.")
        // the guard ends the pickup: the picker's students in requests, at the gate or on their way
        if (call.field("action") == "end_request") {
            val inRequests = students.mapNotNull { student ->
                activeRequestOf(student.int("id"))?.takeIf { it.int("picker_id") == pickup.picker.int("id") }?.let { it to student.int("id") }
            }.filter { (request, id) -> request.statusOf(id) < LEFT_SCHOOL }
            if (inRequests.isEmpty()) return@on qrError(4, "This parent has no pickup request today.")
            return@on ok(requestJson(inRequests.last().first).apply { add("students_groups", gateGroups(inRequests)) })
        }
        ok(publicUserJson(pickup.picker).apply { add("grouped_students", pickupGroups(students, withPending = false)) })
    }

    // the staff ask for a pickup for the one in front of them: the request starts as arrived
    on("POST", "schools/{school}/requests/new_request_qr") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val schoolId = call.intParam("school")
        val pickup = pickupOf(call.field("code"))?.takeIf { it.enabled && it.picker.int("id") == call.field("user_id")?.toIntOrNull() }
            ?: return@on answer(404, message("This QR code is not valid."))
        val ids = call.fields("student_ids[]").mapNotNull { it.toIntOrNull() }
        if (ids.isEmpty() || ids.any { it !in pickup.studentIds || find("students", it)?.int("school_id") != schoolId })
            return@on invalid("student_ids" to "The selected student is invalid.")
        if (roleIn(user, schoolId) == null) return@on answer(400, message("You are not a staff member of this school."))
        val fresh = ids.filter { activeRequestOf(it) == null }
        if (fresh.isEmpty()) return@on answer(400, message("The students are already in a pickup request."))
        val gate = firstGate(studentJson(find("students", fresh[0])!!))
        val request = JsonObject().apply {
            addProperty("id", nextId("requests"))
            addProperty("type", "qr")
            addProperty("picker_id", pickup.picker.int("id"))
            addProperty("school_id", schoolId)
            addProperty("gate_id", gate?.int("id") ?: 0)
            add("students", JsonArray().apply {
                fresh.forEach { id -> add(JsonObject().apply { addProperty("id", id); addProperty("status_id", PENDING + 1) }) }
            })
            addProperty("is_late", 0)
            addProperty("requested_at", now())
            addProperty("pickup_at", now())
            list("requests").add(this)
        }
        pushRequest(request)
        pushToStaff(request)
        ok(message("The request was created."))
    }

    on("GET", "schools/{school_id}/users/role/{role_name}") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val roleId = ROLE_IDS[call.param("role_name")] ?: return@on answer(404, message("Not found"))
        ok(JsonArray().apply {
            rows("memberships").filter { it.int("school_id") == call.intParam("school_id") && it.int("role_id") == roleId && it.int("user_id") != user.int("id") }
                .forEach { add(publicUserJson(find("users", it.int("user_id"))!!)) }
        })
    }

    on("POST", "school/{school_id}/delegation") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val schoolId = call.intParam("school_id")
        val role = call.field("role_type")
        val to = call.field("to_user")?.toIntOrNull()?.let { find("users", it) }
        if (to == null || to.int("id") == user.int("id") || role == null || roleIn(to, schoolId) != role || roleIn(user, schoolId) != role)
            return@on invalid("to_user" to "The selected to user is invalid.")
        if (rows("delegations").any { it.int("from_user_id") == user.int("id") && it.str("status") == "pending" })
            return@on answer(400, message("You already have a pending delegation request."))
        val delegation = JsonObject().apply {
            addProperty("id", nextId("delegations"))
            addProperty("school_id", schoolId)
            addProperty("role_id", ROLE_IDS[role])
            addProperty("from_user_id", user.int("id"))
            addProperty("to_user_id", to.int("id"))
            addProperty("status", "pending")
            addProperty("created_at", now())
            addProperty("updated_at", now())
            list("delegations").add(this)
        }
        alert(to.int("id"), delegation, "You have a new delegation request from")
        alert(user.int("id"), delegation, "Your delegation request to ${to.str("name")} is waiting for approval.")
        ok(delegationJson(delegation))
    }

    on("GET", "school/{school_id}/delegation") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val mine = rows("delegations").filter {
            it.int("school_id") == call.intParam("school_id") && it.int("role_id") == ROLE_IDS[call.query("role_type")]
                && user.int("id") in listOf(it.int("from_user_id"), it.int("to_user_id"))
        }
        ok(JsonObject().apply { add("data", JsonArray().apply { mine.reversed().forEach { add(delegationJson(it)) } }) })
    }

    /** A pending delegation of the school that the user may answer (to the user) or cancel (from the user). */
    fun pendingOf(call: Call, side: String): Pair<JsonObject?, okhttp3.mockwebserver.MockResponse?> {
        val user = call.user ?: return null to answer(401, message("Unauthenticated."))
        val delegation = find("delegations", call.intParam("delegation_request_id"))
            ?.takeIf { it.int("school_id") == call.intParam("school_id") && it.int(side) == user.int("id") }
            ?: return null to answer(404, message("The delegation request was not found."))
        if (delegation.str("status") != "pending") return null to answer(400, message("This delegation request is no longer pending."))
        return delegation to null
    }

    for ((status, action) in listOf("accepted" to "accept", "rejected" to "reject")) {
        on("POST", "school/{school_id}/delegation/{delegation_request_id}/$action") { call ->
            val (delegation, error) = pendingOf(call, "to_user_id")
            if (delegation == null) return@on error!!
            close(delegation, status)
            alert(delegation.int("from_user_id"), delegation, "${find("users", delegation.int("to_user_id"))!!.str("name")} $status your delegation request.")
            ok(message("The delegation request was $status."))
        }
    }

    on("DELETE", "school/{school_id}/delegation/{delegation_request_id}") { call ->
        val (delegation, error) = pendingOf(call, "from_user_id")
        if (delegation == null) return@on error!!
        close(delegation, "canceled")
        pusher.trigger("alert_user_${delegation.int("to_user_id")}", "App\\Events\\Delegation\\DelegationRequestCanceled",
            JsonObject().apply { addProperty("delegation_request_id", delegation.int("id")) })
        ok(message("The delegation request was canceled."))
    }

    // the user's unread alerts of a school and role, one group per kind (status, and whether the user sent it), latest first
    on("GET", "school/{school_id}/delegation/alerts/grouped") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val unread = rows("alerts").filter { alert ->
            val delegation = find("delegations", alert.int("delegation_id"))!!
            alert.int("user_id") == user.int("id") && alert.int("is_read") == 0 && delegation.int("school_id") == call.intParam("school_id")
                && delegation.int("role_id") == ROLE_IDS[call.query("role_type")]
        }
        val groups = unread.groupBy { it.str("status") to (find("delegations", it.int("delegation_id"))!!.int("from_user_id") == user.int("id")) }
        ok(JsonArray().apply { groups.values.sortedByDescending { it.last().int("id") }.forEach { add(alertJson(it)) } })
    }

    on("POST", "user/alerts/{id}/read") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val alert = find("alerts", call.intParam("id"))?.takeIf { it.int("user_id") == user.int("id") }
            ?: return@on answer(404, message("The alert was not found."))
        alert.addProperty("is_read", 1)
        ok(message("The alert was read."))
    }
}
