/*
 * Builds the 20-byte framed commands and the FIT-encoded requests sent to the device, and parses
 * the factory id reply. Every framed command follows one layout: header 0xAA at index 0, command
 * type from getCommandType at 1, a parameter byte at 2, payload and then 0xFF padding up to index
 * 18, and a CRC8 over indices 0..18 stored at 19. The factory commands also put a length/type byte
 * from getFactoryInfoCmd at index 3. The FIT requests start from getEncoderByEventType, and
 * callers may write more messages before close() returns the encoded bytes.
 */
package com.melnevel.blelib.utils

import android.util.Log
import com.garmin.fit.ActivityMesg
import com.garmin.fit.BikeProfileMesg
import com.garmin.fit.BufferEncoder
import com.garmin.fit.DateTime
import com.garmin.fit.DeviceSettingsMesg
import com.garmin.fit.Event
import com.garmin.fit.EventMesg
import com.garmin.fit.EventType
import com.garmin.fit.File
import com.garmin.fit.FileIdMesg
import com.garmin.fit.Fit
import com.garmin.fit.Gender
import com.garmin.fit.UserProfileMesg
import com.melnevel.blelib.bean.DeviceSettings

class Command{

    companion object {
        val TAG = "command class"

        /**
         * @param   d 2位
         * @param   op 2位
         * @param   t 3位
         * @return  返回命令
         */

        internal fun getCommandType(d: Int, op: Int, t: String): Byte {
            val type = StringBuffer()
            type.append(d).append(op).append(t).append("000");
            return StringUtils.bitToByte(type.toString())
        }
        /**
         * @param commandName 2 bytes
         * @param timeArray   Long 型时间戳
         * @return  返回命令
         */
        private fun getEncoderByEventType(commandName :Short,vararg timeArray :Long): BufferEncoder {
            val file= FileIdMesg().apply {
                setType(File.ACTIVITY_SUMMARY);
            }
            val evnet= EventMesg().apply {
                setTimestamp(DateTime(0L))
                setEvent(Event.getByValue(32))
                setEventType(EventType.getByValue(commandName))
            }
            val listMsg=timeArray.map{time->
                return@map ActivityMesg().apply {
                    this.setTimestamp(DateTime(time))
                    this.setLocalTimestamp(time)
            }
            }

            val encoder=BufferEncoder(Fit.ProtocolVersion.V1_0);
            encoder.write(file);
            encoder.write(evnet);
            listMsg.forEach{
                encoder.write(it)
            }
            return encoder
        }

        /**
         * Each call builds a fresh frame. The parameter byte comes from getParameterCommand(0x02,
         * 0x00) and the info byte from getFactoryInfoCmd(0, 0); there is no payload, so indices
         * 4..18 are all padding.
         */
        val readFactoryIdCommand: () -> ByteArray = {
                val command = ByteArray(20)
                val crc8Array = ByteArray(19)
                        //帧头
                        command[0] = (0xAA).toByte()
                        //命令类型 ：表示命令的主类型和子类型
                        command[1] = getCommandType(0, 0, "100")
                        //参数命令：表示对应的参数项
                        command[2] = getParameterCommand(0x02, 0x00)
                        //操作+长度：表示命令包里包含的参数长度，和是做什么操作的
                        command[3] = getFactoryInfoCmd(0, 0)
                        var i = 4;
                        while (i < 19) {
                        //补充数据
                        command[i] = 0xFF.toByte()
                        i++
                        }
                //校验和
                System.arraycopy(command, 0, crc8Array, 0, 19);
                val crc8:Byte = CRC8.calcCrc8(crc8Array)
                command[19] = crc8 // CRC
                command
            }

        /**
         * Uses the same command type as sendResetCommand and differs only in parameter byte 0x00
         * versus 0x01. It has no info byte, so padding starts at index 3; each call logs the frame
         * in hex.
         */
        val sendDfuCommand: () -> ByteArray = {
            val command = ByteArray(20)
            val crc8Array = ByteArray(19)
            //帧头
            command[0] = (0xAA).toByte()
            //命令类型 ：表示命令的主类型和子类型
            command[1] = getCommandType(0, 0, "011")
            //参数命令：表示对应的参数项
            command[2] = 0x00;
            var i = 3;
            while (i < 19) {
                //补充数据
                command[i] = 0xFF.toByte()
                i++
            }
            //校验和
            System.arraycopy(command, 0, crc8Array, 0, 19);
            val crc8:Byte = CRC8.calcCrc8(crc8Array)
            command[19] = crc8 // CRC
            Log.i(TAG, "sendDfuCommand: ${StringUtils.bytesToHexString(command)}");
            command
        }

        val sendResetCommand: () -> ByteArray = {
            val command = ByteArray(20)
            val crc8Array = ByteArray(19)
            //帧头
            command[0] = (0xAA).toByte()
            //命令类型 ：表示命令的主类型和子类型
            command[1] = getCommandType(0, 0, "011")
            //参数命令：表示对应的参数项
            command[2] = 0x01
            var i = 3;
            while (i < 19) {
                //补充数据
                command[i] = 0xFF.toByte()
                i++
            }
            //校验和
            System.arraycopy(command, 0, crc8Array, 0, 19);
            val crc8:Byte = CRC8.calcCrc8(crc8Array)
            command[19] = crc8 // CRC
            Log.i(TAG, "sendResetCommand: ${StringUtils.bytesToHexString(command)}");
            command
        }
        //高4位为消息类型，低4位为数据长度
        internal fun getFactoryInfoCmd(dataLength:Int, msgType:Int):Byte {
                val binDataLength:String = StringUtils.toBinaryString(dataLength, 4);
                val binMsgType:String = StringUtils.toBinaryString(msgType, 4);
                return StringUtils.bitToByte(StringBuffer().append(binMsgType).append(binDataLength).toString())
        }

        /**
         * Puts the operationMode bit first, then seven bits for msgType; for example, (0x02, 0x01)
         * gives "10000010". Values other than 0x00/0x01 for the mode or 0x01/0x02 for the type
         * append nothing, which leaves a shorter bit string.
         */
        internal fun getParameterCommand(msgType:Int, operationMode:Int):Byte {
                val binOperationCode:StringBuffer = StringBuffer();
                when (operationMode) {
                    0x00->binOperationCode.append("0");
                    0x01->binOperationCode.append("1");
                }
                when (msgType) {
                    0x01-> binOperationCode.append("0000001");
                    0x02-> binOperationCode.append("0000010");
                }
                return StringUtils.bitToByte(binOperationCode.toString());
            }

        /**
         * Expects a reply of at least five bytes laid out like the read command. The low four bits
         * of byte 3 are logged as the data length, and only byte 4 shapes the result: it is
         * returned as unsigned decimal text, so 0xC8 gives "200".
         */
        fun convertFactoryId(data: ByteArray):String {
                Log.i(TAG, "refreshFactoryId: bit = ${StringUtils.byteToBit(data[1])}");
                // 操作类型
                val operationType:Byte = data[2];
                val bit = StringUtils.byteToBit(data[3]);
                Log.i(TAG, "refreshFactoryId: bit1 = $bit");
                val intMsgType = StringUtils.binaryToDecimal(bit.substring(4, 8));
                Log.i(TAG, "refreshFactoryId: dataLength = $intMsgType");
                val factoryId:String = (data[4].toInt() and 0xFF).toString();
                Log.i(TAG, "refreshFactoryId: factoryId = $factoryId");
                return factoryId;
        }

            /**
             * toInt() throws NumberFormatException on non-numeric text. The value goes through
             * StringUtils.intToByte4, and only the first of its four bytes is copied to index 4,
             * matching the one-byte length declared in the info byte.
             */
            fun modifyFactoryId(etFactoryId:String):ByteArray {
                val factoryId = StringUtils.intToByte4(etFactoryId.toInt());
                Log.i(TAG, "modifyFactoryId: factoryId = ${StringUtils.bytesToHexString(factoryId)}");
                val command = ByteArray(20)
                val crc8Array = ByteArray(19)
                command[0]=(0xAA).toByte()
                //命令类型
                command[1] = getCommandType(0, 0, "100");
                command[2] = getParameterCommand(0x02, 0x01);
                command[3] = getFactoryInfoCmd(1,  0);
                System.arraycopy(factoryId, 0, command, 4, 1);
                var i = 4 + 1
                while (i < 19) {
                    command[i] = (0xFF).toByte()
                    i++
                }
                System.arraycopy(command, 0, crc8Array, 0, 19)
                val crc8:Byte = CRC8.calcCrc8(crc8Array);
                command[19] = crc8 // CRC
                Log.i(TAG, "modifyFactoryId: ${StringUtils.bytesToHexString(command)}");
                return command;
        }


            /**
             * toByteArray() encodes as UTF-8, so the 15-byte limit counts bytes, not characters;
             * 15 is the room between index 4 and the CRC at 19. A longer name prints a message and
             * returns an empty array instead of a frame.
             */
            fun modifyFactoryName(factoryName:String):ByteArray
                {
                val tmpFactoryId:ByteArray = factoryName.toByteArray()
                val dataLen = tmpFactoryId.size
                val command = ByteArray(20)
                val crc8Array = ByteArray(19)
                    if (tmpFactoryId.size > 15) {
                        print("厂家名称格式错误")
                        return ByteArray(0);
                    }
                command[0] = (0xAA).toByte()
                //命令类型
                command[1] = getCommandType(0, 0, "100")
                command[2] = getParameterCommand(0x02, 0x01)
                // Message type 1 is used for the name where modifyFactoryId uses 0. For example, a
                // 5-byte name fills indices 4..8, and padding runs from index 9.
                command[3] = getFactoryInfoCmd(dataLen, 1)
                System.arraycopy(tmpFactoryId, 0, command, 4, dataLen)
                var i = 4 + dataLen
                while (i < 19) {
                    command[i] = (0xFF).toByte()
                    i++
                }
                //校验和
                System.arraycopy(command, 0, crc8Array, 0, 19);
                val crc8:Byte = CRC8.calcCrc8(crc8Array);
                command[19] = crc8 // CRC
                Log.i(TAG, "modifyFactoryName: $factoryName${StringUtils.bytesToHexString(command)}");
                return command
                }

        /**
         * Each id becomes its own ActivityMesg, so several files go in one request. With no ids,
         * only the file id and event messages are written.
         */
        fun sendDeleteActivityFitFile(vararg ids : Long):ByteArray
           { return getEncoderByEventType(4,*ids).close()}

        fun sendReadActivityCommand():ByteArray
                { return getEncoderByEventType(1).close() }

        fun sendReadActivityFitFile(id:Long):ByteArray = getEncoderByEventType(2,id).close()

        fun sendReadDeviceInformation():ByteArray = getEncoderByEventType(5).close()

        /**
         * Appends the device settings, bike profile and user profile messages, in that order,
         * after the header and event written by getEncoderByEventType(6), then closes the encoder
         * to obtain the bytes.
         */
        fun sendWriteDeviceInformation(settings: DeviceSettings): ByteArray {
            //获取设备设置
            val deviceSettingsMesg: DeviceSettingsMesg = DeviceSettingsMesg().apply {
                utcOffset=settings.timezone.toLong()
            }
            val bikeProfile: BikeProfileMesg = BikeProfileMesg().apply {
                // Both wheel sizes take wheelSize divided by 1000; for example, 2096 becomes
                // 2.096.
                autoWheelsize=(settings.wheelSize.toFloat()/1000)
                customWheelsize=(settings.wheelSize.toFloat()/1000)
                bikeWeight=(settings.bikeWeight.toFloat())
            }

            val userProfile: UserProfileMesg = UserProfileMesg().apply {
                // isGendar true maps to MALE, and false maps to FEMALE.
                gender = if (settings.isGendar) Gender.MALE else {
                    Gender.FEMALE
                }
                this.setAge(settings.age.toShort());
                // height is divided by 100, so 175 becomes 1.75, while weight passes through
                // unchanged.
                this.setHeight((settings.height.toFloat()/100));
                this.setWeight((settings.weight.toFloat()));
            }

            return getEncoderByEventType(6).apply {
                write(deviceSettingsMesg)
                write(bikeProfile)
                write(userProfile)
            }.close()   }

    }
}
