/*
 * The BlueRide API replacement's class attendance: a teacher's classes with today's counts, a class's students with
 * today's attendance, and taking it. State: `teacher_classes` {teacher_id, class_id}; `attendance` {student_id,
 * class_id, date, status: present|absent|late, note}, one per student and day: what a student's attendance report reads.
 */
package com.torsavel.BlueRide.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate

private fun today() = LocalDate.now().toString()

/** A class of a school with its grade (and the grade's gates), as the app receives it. */
private fun BlueRideApi.classJson(classId: Int): JsonObject? = list("schools").map { schoolJson(it.asJsonObject) }
    .flatMap { it.getAsJsonArray("grades").map { grade -> grade.asJsonObject } }
    .firstNotNullOfOrNull { grade ->
        grade.getAsJsonArray("classes").map { it.asJsonObject }.firstOrNull { it.int("id") == classId }
            ?.deepCopy()?.apply { add("grade", grade.deepCopy().apply { remove("classes") }) }
    }

private fun BlueRideApi.pupilsOf(classId: Int) = students().filter { it.int("class_id") == classId && it.int("school_confirmed") == 1 }

private fun BlueRideApi.attendanceOf(studentId: Int, date: String = today()) =
    list("attendance").map { it.asJsonObject }.firstOrNull { it.int("student_id") == studentId && it.str("date") == date }

private fun BlueRideApi.teaches(user: JsonObject, classId: Int) =
    list("teacher_classes").map { it.asJsonObject }.any { it.int("teacher_id") == user.int("id") && it.int("class_id") == classId }

fun BlueRideApi.attendanceRoutes() {
    on("GET", "teachers/{id}/classes") { call ->
        val user = call.user?.takeIf { it.int("id") == call.intParam("id") } ?: return@on answer(403, message("Forbidden."))
        ok(JsonArray().apply {
            list("teacher_classes").map { it.asJsonObject }.filter { it.int("teacher_id") == user.int("id") }.forEach { row ->
                val pupils = pupilsOf(row.int("class_id"))
                val taken = pupils.mapNotNull { attendanceOf(it.int("id"))?.str("status") }
                add(classJson(row.int("class_id"))!!.apply {
                    listOf("present", "absent", "late").forEach { status -> addProperty("${status}_students", taken.count { it == status }) }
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
                    add("attendance", JsonArray().apply {
                        attendanceOf(pupil.int("id"))?.let { row ->
                            add(JsonObject().apply {
                                addProperty("date", row.str("date"))
                                add("status", JsonObject().apply { addProperty("name", row.str("status")) })
                                addProperty("note", row.str("note"))
                            })
                        }
                    })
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
        if (rows.isEmpty() || rows.any { it.int("student_id") !in pupils || it.str("status") !in listOf("present", "absent", "late") })
            return@on invalid("attendance" to "The attendance is invalid.")
        rows.forEach { row ->
            val saved = attendanceOf(row.int("student_id")) ?: JsonObject().apply {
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
