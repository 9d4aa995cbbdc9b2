/*
 * Signals, without data, that monthly riding goals changed; posts and listeners share the default
 * RxBus, and listeners run on the Android main thread.
 */
package com.melnevel.globalapp.bus.event

import com.melnevel.globalapp.bus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class UpdateMonthlyRidingGoalsEvent {

    companion object {
        fun post() {
            RxBus.default.post(UpdateMonthlyRidingGoalsEvent())
        }

        /**
         * Null when the bus returns no observable.
         */
        fun register(onNext: (UpdateMonthlyRidingGoalsEvent) -> Unit): Disposable? {
            return RxBus.default.toObservable(UpdateMonthlyRidingGoalsEvent::class.java)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    onNext(it)
                }
        }
    }

}
