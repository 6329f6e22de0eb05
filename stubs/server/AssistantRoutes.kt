/*
 * The BlueRide API replacement's assistants (v2): a parent's assistants and their students, second parents,
 * one-time QR codes, requests between parents (to be an assistant or a second parent), finding a user.
 * State: `assistants` (parent → helper, with the pivot and the students the helper may pick up), `qr_codes`
 * (a parent's one-time QR codes), `helper_requests` (requester → parent, for students), `students[].parents`.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** A user as another user sees them: no session, no counters. */
private fun BlueRideApi.personJson(user: JsonObject): JsonObject =
    publicUserJson(user).apply { listOf("login_as", "unreadCount").forEach { remove(it) } }

/** A student as these screens receive it, with the user's link to it as `pivot`. */
private fun assignedStudentJson(student: JsonObject, type: String, pickType: String): JsonObject = student.deepCopy().apply {
    remove("parents")
    add("pivot", JsonObject().apply {
        addProperty("type", type)
        addProperty("pick_type", pickType)
    })
}

private fun BlueRideApi.student(id: Int) = find("students", id)

private fun JsonObject.parents(): JsonArray = getAsJsonArray("parents")

private fun BlueRideApi.assistantsOf(parent: JsonObject) = rows("assistants").filter { it.int("parent_id") == parent.int("id") }

private fun isoNow(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

/** An assistant: the helper user, the link as `pivot`, and the students the helper may pick up. */
private fun BlueRideApi.assistantJson(link: JsonObject): JsonObject = personJson(find("users", link.int("helper_id"))!!).apply {
    add("pivot", JsonObject().apply {
        listOf("created_at", "updated_at", "qr_code").forEach { addProperty(it, link.str(it)) }
        listOf("helper_id", "parent_id", "is_active", "is_qr_enabled", "qr_version").forEach { addProperty(it, link.int(it)) }
    })
    add("students", JsonArray().apply {
        link.getAsJsonArray("students").map { it.asJsonObject }.forEach {
            add(assignedStudentJson(student(it.int("student_id"))!!, "helper", it.str("pick_type")!!))
        }
    })
}

/** A request between parents: the user who made it as `requester`, and its students. */
private fun BlueRideApi.helperRequestJson(request: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", request.int("id"))
    addProperty("request_type", request.str("request_type"))
    add("requester", personJson(find("users", request.int("requester_id"))!!))
    add("students", JsonArray().apply {
        request.ids("student_ids").forEach { add(assignedStudentJson(student(it)!!, request.str("request_type")!!, "always")) }
    })
}

private fun BlueRideApi.qrCodeJson(code: JsonObject): JsonObject = JsonObject().apply {
    listOf("id", "is_active", "version").forEach { addProperty(it, code.int(it)) }
    addProperty("type", code.str("type"))
    addProperty("media_url", "${System.getProperty("blueride.api.url")}storage/qr/one-time-${code.int("id")}-v${code.int("version")}.png")
    add("meta_data", JsonObject().apply { addProperty("name", code.str("name")) })
    add("students", JsonArray().apply { code.ids("student_ids").forEach { add(assignedStudentJson(student(it)!!, "one_time", "one_time")) } })
}

/** A new request from one user to a parent, kept in `helper_requests`. */
private fun BlueRideApi.newHelperRequest(requesterId: Int, parentId: Int, type: String?, studentIds: List<Int>): JsonObject =
    JsonObject().apply {
        addProperty("id", nextId("helper_requests"))
        addProperty("requester_id", requesterId)
        addProperty("parent_id", parentId)
        addProperty("request_type", type)
        add("student_ids", JsonArray().apply { studentIds.forEach { add(it) } })
        list("helper_requests").add(this)
    }

private fun data(value: JsonElement) = JsonObject().apply { add("data", value) }

/**
 * Links the students a request names: the one of the two users who is not yet a parent of the student becomes
 * its second parent, or (for a "helper" request) an assistant of the parent.
 */
private fun BlueRideApi.link(request: JsonObject, studentId: Int) {
    val student = student(studentId) ?: return
    val requester = request.int("requester_id")
    val (parent, other) = if (isParentOf(find("users", requester)!!, student)) requester to request.int("parent_id")
    else request.int("parent_id") to requester
    if (request.str("request_type") != "helper") {
        if (student.parents().none { it.asInt == other }) student.parents().add(other)
        return
    }
    val link = rows("assistants").firstOrNull { it.int("parent_id") == parent && it.int("helper_id") == other }
        ?: newAssistant(parent, other)
    assign(link, studentId, "always")
}

private fun BlueRideApi.newAssistant(parentId: Int, helperId: Int): JsonObject {
    val link = JsonObject().apply {
        addProperty("id", nextId("assistants"))
        addProperty("parent_id", parentId)
        addProperty("helper_id", helperId)
        addProperty("is_active", 1)
        addProperty("is_qr_enabled", 1)
        addProperty("qr_code", "storage/qr/helper-$helperId-v1.png")
        addProperty("qr_version", 1)
        addProperty("created_at", isoNow())
        addProperty("updated_at", isoNow())
        add("students", JsonArray())
    }
    list("assistants").add(link)
    return link
}

/** Sets how the assistant picks a student; "none" takes the student from the assistant. */
private fun assign(link: JsonObject, studentId: Int, pickType: String) {
    val students = link.getAsJsonArray("students")
    students.firstOrNull { it.asJsonObject.int("student_id") == studentId }?.let { students.remove(it) }
    if (pickType != "none") students.add(JsonObject().apply {
        addProperty("student_id", studentId)
        addProperty("pick_type", pickType)
    })
}

fun BlueRideApi.assistantRoutes() {
    // ---- requests between parents ----
    fun helperRequests() = rows("helper_requests")

    on("GET", "v2/user/helper-requests/incoming") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(data(JsonArray().apply { helperRequests().filter { it.int("parent_id") == user.int("id") }.forEach { add(helperRequestJson(it)) } }))
    }

    on("GET", "v2/user/helper-requests/outgoing") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(data(JsonArray().apply { helperRequests().filter { it.int("requester_id") == user.int("id") }.forEach { add(helperRequestJson(it)) } }))
    }

    /** One of the user's requests, made or received. */
    fun request(call: Call): JsonObject? = helperRequests().firstOrNull {
        it.int("id") == call.intParam("request-id") && call.user?.int("id") in listOf(it.int("parent_id"), it.int("requester_id"))
    }

    on("GET", "v2/user/helper-requests/{request-id}") { call ->
        val request = request(call) ?: return@on answer(404, message("Request not found"))
        ok(data(helperRequestJson(request)))
    }

    on("POST", "v2/user/helper-requests") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val studentId = call.field("student_id")?.toIntOrNull() ?: return@on invalid("student_id" to "The student id field is required.")
        val parent = call.field("parent_id")?.toIntOrNull()?.let { find("users", it) }
        if (parent == null || !isParentOf(parent, student(studentId))) return@on answer(400, message("The student is not linked to this parent"))
        val type = call.field("request_type") ?: "helper"
        if (type != "helper" && student(studentId)!!.parents().size() >= 2)
            return@on answer(400, message("The student already has two parents"))
        val request = helperRequests().firstOrNull {
            it.int("requester_id") == user.int("id") && it.int("parent_id") == parent.int("id") && it.str("request_type") == type
        } ?: newHelperRequest(user.int("id"), parent.int("id"), type, emptyList())
        if (studentId !in request.ids("student_ids")) request.getAsJsonArray("student_ids").add(studentId)
        ok(data(helperRequestJson(request)))
    }

    on("POST", "v2/user/helper-requests/{request-id}/confirmBulk") { call ->
        val request = request(call)?.takeIf { it.int("parent_id") == call.user?.int("id") }
            ?: return@on answer(404, message("Request not found"))
        call.json.getAsJsonArray("data").map { it.asJsonObject }
            .filter { it.bool("is_accepted") && it.str("student_id")?.toIntOrNull() in request.ids("student_ids") }
            .forEach { link(request, it.str("student_id")!!.toInt()) }
        list("helper_requests").remove(request)
        ok(message("The request was confirmed"))
    }

    on("DELETE", "v2/user/helper-requests/{request-id}") { call ->
        val request = request(call) ?: return@on answer(404, message("Request not found"))
        list("helper_requests").remove(request)
        ok(message("The request was deleted"))
    }

    // ---- assistants and second parents ----
    on("GET", "v2/user/helpers/secondary-parents") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val mine = childrenOf(user)
        val others = mine.flatMap { it.ids("parents") }.distinct().filter { it != user.int("id") }
        ok(data(JsonArray().apply {
            others.forEach { id ->
                add(personJson(find("users", id)!!).apply {
                    add("students", JsonArray().apply {
                        mine.filter { id in it.ids("parents") }.forEach { add(assignedStudentJson(it, "parent", "always")) }
                    })
                })
            }
        }))
    }

    on("GET", "v2/user/helpers") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(data(JsonArray().apply { assistantsOf(user).forEach { add(assistantJson(it)) } }))
    }

    on("POST", "v2/user/helpers/one-time") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val ids = call.fields("student_ids[]").mapNotNull { it.toIntOrNull() }
        if (ids.isEmpty()) return@on invalid("student_ids" to "The student ids field is required.")
        if (ids.any { !isParentOf(user, student(it)) }) return@on invalid("student_ids" to "The selected student ids is invalid.")
        val code = JsonObject().apply {
            addProperty("id", nextId("qr_codes"))
            addProperty("user_id", user.int("id"))
            addProperty("type", "one_time")
            addProperty("name", call.field("name"))
            add("student_ids", JsonArray().apply { ids.forEach { add(it) } })
            addProperty("version", 1)
            addProperty("is_active", 1)
        }
        list("qr_codes").add(code)
        val qr = qrCodeJson(code)
        ok(data(personJson(user).apply {
            add("one_time_qr_code", JsonObject().apply {
                addProperty("url", qr.str("media_url"))
                add("properties", JsonObject().apply {
                    add("student_ids", code.getAsJsonArray("student_ids"))
                    addProperty("version", code.int("version"))
                    addProperty("name", code.str("name"))
                })
            })
        }))
    }

    /** The user's link to the helper of the path. */
    fun assistant(call: Call): JsonObject? =
        call.user?.let { user -> assistantsOf(user).firstOrNull { it.int("helper_id") == call.intParam("helper_id") } }

    on("GET", "v2/user/helpers/{helper_id}") { call ->
        val link = assistant(call) ?: return@on answer(404, message("Assistant not found"))
        ok(data(assistantJson(link)))
    }

    on("DELETE", "v2/user/helpers/{helper_id}") { call ->
        val link = assistant(call) ?: return@on answer(404, message("Assistant not found"))
        list("assistants").remove(link)
        ok(message("The assistant was deleted"))
    }

    for ((action, active) in listOf("activate" to 1, "deactivate" to 0)) {
        on("POST", "v2/user/helpers/{helper_id}/$action") { call ->
            val link = assistant(call) ?: return@on answer(404, message("Assistant not found"))
            link.addProperty("is_active", active)
            link.addProperty("updated_at", isoNow())
            ok(message("Done"))
        }
    }

    on("POST", "v2/user/helpers/{helper_id}/students/assign") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val helper = find("users", call.intParam("helper_id")) ?: return@on answer(404, message("User not found"))
        if (helper.int("id") == user.int("id")) return@on answer(400, message("User Cannot Assign himself as helper"))
        val assignment = call.json.getAsJsonArray("assignment").map { it.asJsonObject }
        if (assignment.any { !isParentOf(user, student(it.int("student_id"))) }) return@on answer(403, message("This is not your student"))
        val type = call.json.str("user_type")
        if (type == "helper") {
            val link = assistant(call) ?: newAssistant(user.int("id"), helper.int("id"))
            assignment.forEach { assign(link, it.int("student_id"), it.str("pick_type")!!) }
            return@on ok(data(assistantJson(link)))
        }
        // a second parent: asked by a request the other user confirms
        val ids = assignment.filter { it.str("pick_type") != "none" }.map { it.int("student_id") }
        if (ids.any { student(it)!!.parents().size() >= 2 }) return@on answer(400, message("The student already has two parents"))
        val request = newHelperRequest(user.int("id"), helper.int("id"), type, ids)
        ok(data(helperRequestJson(request)))
    }

    // ---- one-time QR codes ----
    on("GET", "v2/user/qr-codes") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(data(JsonArray().apply {
            rows("qr_codes").filter { it.int("user_id") == user.int("id") }.forEach { add(qrCodeJson(it)) }
        }))
    }

    for ((action, active) in listOf("activate" to 1, "deactivate" to 0)) {
        on("POST", "v2/user/qr-codes/{qr_code_id}/$action") { call ->
            val user = call.user ?: return@on answer(401, message("Unauthenticated."))
            val code = find("qr_codes", call.intParam("qr_code_id"))?.takeIf { it.int("user_id") == user.int("id") }
                ?: return@on answer(404, message("QR code not found"))
            code.addProperty("is_active", active)
            ok(message("Done"))
        }
    }

    // ---- finding a user to add ----
    on("GET", "v2/user/find-by/{field}/{value}") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        val value = URLDecoder.decode(call.param("value").replace("+", "%2B"), "UTF-8")
        val user = users().firstOrNull {
            when (call.param("field")) {
                "phone_number" -> "${it.str("country_code")}${it.str("phone")}" == value
                else -> it.str("national_id") == value
            }
        } ?: return@on answer(404, message("User not found"))
        ok(data(personJson(user)))
    }

    // the QR codes' images, as the media server hands them out
    on("GET", "storage/qr/{file}") { _ ->
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Every file name gets the same blank, all-black 64 by 64 PNG here, since a new
        // BufferedImage starts with every pixel at zero, while the media server serves each code's
        // own image.
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray()))
    }

}
