/* The BlueRide API replacement's school buses: a parent's routes per school, and marking a student absent. */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime

/** A row with its `status_id` given in full as `status`. */
private fun BlueRideApi.withStatus(row: JsonObject): JsonObject =
    row.deepCopy().apply { add("status", find("route_statuses", row.int("status_id"))) }

/** The rows of a student (or parent) on a route, newest first, as the app reads `[0]` as the latest. */
private fun BlueRideApi.latestFirst(name: String, key: String, id: Int, routeId: Int) = JsonArray().apply {
    rows(name).filter { it.int(key) == id && it.int("route_id") == routeId }.sortedByDescending { it.int("id") }
        .forEach { add(withStatus(it)) }
}

/** A route as a parent sees it: only the parent's children on it, the driver, the parent's stop and notices. */
private fun BlueRideApi.routeJson(route: JsonObject, user: JsonObject): JsonObject {
    val json = route.deepCopy()
    json.remove("stops")
    json.add("students", JsonArray().apply {
        route.getAsJsonArray("students").map { find("students", it.asInt)!! }.filter { isParentOf(user, it) }.forEach { student ->
            add(student.deepCopy().apply {
                remove("parents")
                addProperty("route_id", route.int("id"))
                addProperty("joined_bus", 1)
                add("route_attendance", latestFirst("route_attendance", "student_id", student.int("id"), route.int("id")))
                add("trip_time_line", latestFirst("trip_timeline", "student_id", student.int("id"), route.int("id")))
            })
        }
    })
    json.add("driver", find("users", route.int("driver_id"))?.let { userJson(it) })
    json.add("parent_notifications", latestFirst("parent_notifications", "parent_id", user.int("id"), route.int("id")))
    json.add("user_route", route.getAsJsonArray("stops").map { it.asJsonObject }.firstOrNull { it.int("parent_id") == user.int("id") }
        ?.deepCopy()?.apply { addProperty("route_id", route.int("id")) })
    return json
}

private fun BlueRideApi.routesOf(user: JsonObject, schoolId: Int) = JsonArray().apply {
    rows("routes").filter { it.int("school_id") == schoolId }.map { routeJson(it, user) }
        .filter { it.getAsJsonArray("students").size() > 0 }.forEach { add(it) }
}

fun BlueRideApi.busRoutes() {
    // the schools list counts each school's routes
    rows("schools").forEach { school -> school.addProperty("routes_count", rows("routes").count { it.int("school_id") == school.int("id") }) }

    on("GET", "user/schools/routes") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val schoolId = call.query("school_id")?.toInt()
        val schools = JsonArray()
        schoolsOf(user).map { it.asJsonObject }.filter { schoolId == null || it.int("id") == schoolId }.forEach { school ->
            school.add("routes", routesOf(user, school.int("id")))
            if (schoolId != null || school.getAsJsonArray("routes").size() > 0) schools.add(school)
        }
        if (schoolId != null && schools.isEmpty) return@on answer(404, message("School not found"))
        ok(schools)
    }

    on("POST", "route/{route_id}/attendance") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val route = find("routes", call.intParam("route_id")) ?: return@on answer(404, message("Route not found"))
        if (call.field("action") != "bus_absent") return@on answer(422, message("The selected action is invalid."))
        val ids = call.fields("student_ids[]").map { it.toInt() }
        val riders = route.getAsJsonArray("students").map { it.asInt }.filter { isParentOf(user, find("students", it)!!) }
        if (ids.isEmpty() || !riders.containsAll(ids)) return@on answer(422, message("The student is not on this route"))
        val status = rows("route_statuses").first { it.str("name") == "bus_absent" }.int("id")
        val trip = if (LocalTime.now() < LocalTime.parse(route.str("afternoon_trip"))) "morning" else "afternoon"
        ids.distinct().forEach { studentId ->
            list("route_attendance").add(JsonObject().apply {
                addProperty("id", nextId("route_attendance"))
                addProperty("date", LocalDate.now().toString())
                addProperty("trip_type", trip)
                addProperty("student_id", studentId)
                addProperty("route_id", route.int("id"))
                addProperty("driver_id", route.int("driver_id"))
                add("supervisor_id", route.get("supervisor_id"))
                addProperty("status_id", status)
            })
        }
        ok(message("Attendance updated"))
    }
}
