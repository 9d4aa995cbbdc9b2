/*
 * Serializes a training-service protobuf request and returns it paired with the array from the
 * inherited confirmCommandByteArray(). getMessage first fills a training_message header from
 * mainServiceType and the two operate types. It then attaches a nested training_data_message built
 * from whichever optional arguments are non-null. Finally it stores the encoded bytes in the
 * inherited data field and the operate type number in mainCommandByte, and only after that builds
 * the second array.
 */
package com.melnevel.blelib.pbfactory

import com.google.protobuf.ByteString
import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.Training

class WorkoutServiceFactory :BaseFactory(){

    override val mainServiceType: Common.service_type_index get() {
        return Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING
    }

    /**
     * The nested data message is always attached, even when every optional argument is null.
     * fileType defaults to the INVALIDE constant, so a file type is written unless null is passed
     * explicitly.
     */
    fun getMessage(
        serviceOperateType: Common.SERVICE_OPERATE_TYPE,
        trainingOperateType: Training.TRAINING_SUB_OPERATE_TYPE,
        workoutId: Long? = null,
        workoutName: String? = null,
        period: Int? = null,
        trainingObjectMsg: Training.training_object_msg? = null,
        type: Training.TRAINING_TYPE? = null,
        time: Int? = null,
        fileType: Training.TRAINING_FILE_TYPE? = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE,
        trainingByteArray: ByteArray? = null,
        fileTrainingList: List<Training.training_list_message>? = null,
        fileListGetMsg: Common.file_list_get_message? = null,
    ): Pair<ByteArray, ByteArray> {
        val trainingMessageBuilder = Training.training_message.newBuilder()
            .setServiceType(mainServiceType)
            .setOperateType(serviceOperateType)
            .setTrainingSubOperateType(trainingOperateType)

        val trainingDataMessageBuilder = Training.training_data_message.newBuilder()

        // The Long id is narrowed with toInt(), so ids beyond the Int range keep only their low 32
        // bits.
        workoutId?.let { trainingDataMessageBuilder.setFileId(it.toInt()) }
        workoutName?.let { trainingDataMessageBuilder.setFileName(it) }
        time?.let { trainingDataMessageBuilder.setTrainingTime(it) }
        period?.let { trainingDataMessageBuilder.setTrainingPeriod(it) }
        type?.let { trainingDataMessageBuilder.setTrainingType(it) }
        fileType?.let { trainingDataMessageBuilder.setFileType(it) }
        trainingByteArray?.let { trainingDataMessageBuilder.setFileContent(ByteString.copyFrom(it)) }
        trainingObjectMsg?.let { trainingDataMessageBuilder.setTrainingObjectMessage(it) }
        trainingMessageBuilder.setTrainingDataMsg(trainingDataMessageBuilder.build())
        fileTrainingList?.let { trainingMessageBuilder.addAllTrainingListMsg(it) }
        fileListGetMsg?.let { trainingMessageBuilder.setTrainingListGetMsg(it) }
        this.data = trainingMessageBuilder.build().toByteArray()
        // Only the low eight bits of the operate type number survive toByte(); for example, 258
        // becomes 2.
        mainCommandByte=(serviceOperateType.number).toByte();
        return Pair(this.data, confirmCommandByteArray())
    }


}
