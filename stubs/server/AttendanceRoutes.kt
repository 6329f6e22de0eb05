/*
 * The BlueRide API replacement's class attendance: a teacher's classes with today's counts, a class's students with
 * today's attendance, and taking it. State: `teacher_classes` {teacher_id, class_id}; `attendance` {student_id,
 * class_id, date, status: present|absent|late, note}, one per student and day: what a student's attendance report reads.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

fun today(): String = LocalDate.now().toString()

/** The statuses a day's attendance can have. */
val ATTENDANCE_STATUSES = listOf("present", "absent", "late")

/** A class of any school with its grade (and the grade's gates), as the app receives it. */
private fun BlueRideApi.classJson(classId: Int): JsonObject? = rows("schools").firstNotNullOfOrNull { classJson(it, classId) }

private fun BlueRideApi.pupilsOf(classId: Int) = students().filter { it.int("class_id") == classId && it.int("school_confirmed") == 1 }

/** A student's attendance, one row per day. */
fun BlueRideApi.attendanceOf(studentId: Int): List<JsonObject> = rows("attendance").filter { it.int("student_id") == studentId }

/** The student's attendance of today, or null. */
private fun BlueRideApi.todaysAttendanceOf(studentId: Int): JsonObject? = attendanceOf(studentId).firstOrNull { it.str("date") == today() }

/** A day's attendance as the app receives it: the date, the status as `{name}`, the note. */
fun attendanceDayJson(row: JsonObject) = JsonObject().apply {
    addProperty("date", row.str("date"))
    add("status", JsonObject().apply { addProperty("name", row.str("status")) })
    addProperty("note", row.str("note"))
}

private fun BlueRideApi.teaches(user: JsonObject, classId: Int) =
    rows("teacher_classes").any { it.int("teacher_id") == user.int("id") && it.int("class_id") == classId }

fun BlueRideApi.attendanceRoutes() {
    on("GET", "teachers/{id}/classes") { call ->
        val user = call.user?.takeIf { it.int("id") == call.intParam("id") } ?: return@on answer(403, message("Forbidden."))
        ok(JsonArray().apply {
            rows("teacher_classes").filter { it.int("teacher_id") == user.int("id") }.forEach { row ->
                val pupils = pupilsOf(row.int("class_id"))
                val taken = pupils.mapNotNull { todaysAttendanceOf(it.int("id"))?.str("status") }
                add(classJson(row.int("class_id"))!!.apply {
                    ATTENDANCE_STATUSES.forEach { status -> addProperty("${status}_students", taken.count { it == status }) }
                    addProperty("total_students", pupils.size)
                })
            }
        })
    }

    on("GET", "classes/{class}/attendance") { call ->
        call.user ?: return@on answer(401, message("Unauthenticated."))
        classJson(call.intParam("class")) ?: return@on answer(404, message("The class was not found."))
        ok(JsonArray().apply {
            pupilsOf(call.intParam("class")).forEach { pupil ->
                add(pupil.deepCopy().apply {
                    remove("parents")
                    add("attendance", JsonArray().apply { todaysAttendanceOf(pupil.int("id"))?.let { add(attendanceDayJson(it)) } })
                })
            }
        })
    }

    // today's attendance of the class, one row per student; a row again replaces that student's
    on("POST", "classes/{class}/attendance") { call ->
        val user = call.user ?: return@on answer(401, message("Unauthenticated."))
        val classId = call.intParam("class")
        if (!teaches(user, classId)) return@on answer(403, message("You do not teach this class."))
        val rows = call.json.getAsJsonArray("attendance")?.map { it.asJsonObject } ?: emptyList()
        val pupils = pupilsOf(classId).map { it.int("id") }
        if (rows.isEmpty() || rows.any { it.int("student_id") !in pupils || it.str("status") !in ATTENDANCE_STATUSES })
            return@on invalid("attendance" to "The attendance is invalid.")
        rows.forEach { row ->
            val saved = todaysAttendanceOf(row.int("student_id")) ?: JsonObject().apply {
                addProperty("student_id", row.int("student_id"))
                addProperty("class_id", classId)
                addProperty("date", today())
                list("attendance").add(this)
            }
            saved.addProperty("status", row.str("status"))
            saved.addProperty("note", row.str("note")?.takeIf { it.isNotEmpty() })
        }
        ok(message("The attendance was saved."))
    }
}
