/*
 * Sends training-plan events through BaseAddEvent's upload under the "train" category, using one
 * lazily created shared instance; the payload is a JSON object holding only the optional typeId.
 */
package com.melnevel.globalapp.util.data_collection.event

import com.google.gson.Gson

class TrainingPlanAddEvent private constructor() : BaseAddEvent() {

    fun addEvent(type: Int, id: String? = null) {
        val map = LinkedHashMap<String, String>()
        if (id != null) {
            map["typeId"] = id
        }
        super.uploadEventToServer("train", type, Gson().toJson(map))
    }


    companion object {
        val instance: TrainingPlanAddEvent by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TrainingPlanAddEvent()
        }
    }
}
