package com.torsavel.BlueRide.Common.service

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** An app-wide bus of text events ("schoolId <n>", "routeId <n>") that screens listen to. */
class RxBus private constructor() {

    private val subject = PublishSubject.create<String>()

    fun listen(): Observable<String> = subject

    companion object {
        private val instance = RxBus()

        fun getInstance() = instance
    }
}
