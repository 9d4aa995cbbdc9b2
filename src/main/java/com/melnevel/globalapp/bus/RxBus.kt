package com.melnevel.globalapp.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus: [post] delivers an event to every subscriber of its type.
 */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        @get:JvmName("defaultBus")
        val default: RxBus by lazy { RxBus() }

        @JvmStatic
        fun getDefault(): RxBus = default
    }
}
