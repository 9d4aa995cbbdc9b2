package com.melnevel.blelib.bean

/** A workout (training course) on the device, as the "use workout" command names it. */
class WorkoutFileData(
    val id: Long,
    val fileType: Training.TRAINING_FILE_TYPE? = null,
    val name: String? = null,
    val fileData: ByteArray? = null,
    val training_object_message: Training.training_object_msg? = null,
    val type: Training.TRAINING_TYPE? = null,
    val time: Int? = null,
    val period: Int? = null
)
