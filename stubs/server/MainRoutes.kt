/* The BlueRide API replacement's main shell: device meta data, the user's schools, the unread count. */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** A school as the app receives it: each grade with its gates in full. */
fun BlueRideApi.schoolJson(school: JsonObject): JsonObject {
    val json = school.deepCopy()
    json.remove("code")
    val gates = school.getAsJsonArray("gates").map { it.asJsonObject }
    json.getAsJsonArray("grades").map { it.asJsonObject }.forEach { grade ->
        val ids = grade.getAsJsonArray("gates").map { it.asInt }
        grade.add("gates", JsonArray().apply { gates.filter { it.int("id") in ids }.forEach { add(it) } })
    }
    return json
}

/** A class of the school with its grade (the grade's gates in full, not its classes), or null if the school has no such class. */
fun BlueRideApi.classJson(school: JsonObject, classId: Int): JsonObject? =
    schoolJson(school).getAsJsonArray("grades").map { it.asJsonObject }.firstNotNullOfOrNull { grade ->
        grade.getAsJsonArray("classes").map { it.asJsonObject }.firstOrNull { it.int("id") == classId }
            ?.deepCopy()?.apply { add("grade", grade.deepCopy().apply { remove("classes") }) }
    }

/** The user's membership of the school (`role_id` the user's role there), or null. */
fun BlueRideApi.membershipOf(userId: Int, schoolId: Int): JsonObject? =
    rows("memberships").firstOrNull { it.int("user_id") == userId && it.int("school_id") == schoolId }

/** Makes the user a member of the school in the role, unless the user is one already. */
fun BlueRideApi.join(userId: Int, schoolId: Int, roleId: Int) {
    if (membershipOf(userId, schoolId) == null) list("memberships").add(JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("school_id", schoolId)
        addProperty("role_id", roleId)
    })
}

/** The schools a user belongs to, each with the user's role there as `pivot.role_id`. */
fun BlueRideApi.schoolsOf(user: JsonObject): JsonArray {
    val schools = JsonArray()
    rows("memberships").filter { it.int("user_id") == user.int("id") }.forEach { membership ->
        val school = schoolJson(find("schools", membership.int("school_id"))!!)
        school.add("pivot", JsonObject().apply { addProperty("role_id", membership.int("role_id")) })
        schools.add(school)
    }
    return schools
}

/** Sets a user's unread messages count and pushes it to the user's channel, as the server's event does. */
fun BlueRideApi.setUnread(user: JsonObject, count: Int) {
    user.addProperty("unread", count)
    pusher.trigger("notify_${user.int("id")}", "App\\Events\\UpdateMessagesCount",
        JsonObject().apply { addProperty("unreadCount", count) })
}

fun BlueRideApi.mainRoutes() {
    on("POST", "meta_data") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        user.add("device", JsonObject().apply {
            listOf("os", "os_version", "device_language", "app_version", "app_language").forEach { addProperty(it, call.field(it)) }
        })
        ok(userJson(user))
    }

    on("GET", "schools") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        ok(schoolsWithStudents(user))
    }
}
