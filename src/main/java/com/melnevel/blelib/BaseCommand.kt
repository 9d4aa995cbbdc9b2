/*
 * Runs one BLE send-and-receive exchange as a command in a shared queue, where only the head
 * command sends and each command passes itself to the manager as the DataHandle for replies. run()
 * sends the bytes and arms a send timer; storeData() gathers incoming packets and, for generation
 * 4, decides from a 20-byte header when the reply is complete; checkIsFinish() turns the reply
 * into a result for the callbacks and any awaiting coroutine. Timeouts and some device errors
 * rerun the command through retry(), and each final outcome calls runNextCommand() to start the
 * next queued command.
 */
package com.melnevel.blelib

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import com.google.protobuf.InvalidProtocolBufferException
import com.melnevel.ble.LibFitSingleton
import com.melnevel.blelib.bean.FileDownload.file_download
import com.melnevel.blelib.pbfactory.TransmitCompleteCommand
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.blelib.utils.TimeoutTimer
import com.swallowsonny.convertextlibrary.readInt32BE
import com.swallowsonny.convertextlibrary.toHexString
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 单个BLE 发送+接受 任务
 */
open class BaseCommand<T>(
    val manager: IGPDeviceManager,
    val queue: ConcurrentLinkedQueue<BaseCommand<*>>,
    private val sendCharacteristicNumber: Int,
    private val sendData: ByteArray,
    val confirmData: ByteArray
) : DataHandle {
    var commandTag: WriteCommand? = null//命令名称，用于打印日志展示
    /**
     * Called with the check bytes and a copy of everything stored so far; only a true return lets
     * checkIsFinish produce a result, and checkIsFinish throws if this is unset.
     */
    var receiveFinish: ((data: ByteArray?, storedData: ByteArray?) -> Boolean)? = null //判断接受结束
    /**
     * checkIsFinish passes the stored bytes as the first argument and the check bytes as the
     * second; an InvalidProtocolBufferException thrown here leads to a retry.
     */
    open var translation: ((data: ByteArray?, storedData: ByteArray?) -> T?)? = null    //返回结果转化为对应实体类或者PB协议
    private var onCheckDataBytes: ((ByteArray?) -> Unit)? = null  //校验数据正确的流返回
    /**
     * Counts failures over the whole life of this instance; the shown code only ever increments
     * it.
     */
    private var currRetryTime = 0 //当前命令已经超时的重试次数
    /**
     * With the default 3, retry() reruns the command after the first three failures and reports
     * the fourth, so up to four sends in all.
     */
    var retryTime = 3//超时后命令重试的最大次数
    /**
     * Emptied at the start of each run; for generation 4 the 20-byte header is stripped from it
     * once the reply is complete, so translation sees only the body.
     */
    private val storedData = ByteArrayOutputStream() //需要进一步转化的原始返回数据流（一次完整接受，是一个或者多个byte数组的集合）
    private val sendTimeoutTimer by lazy { TimeoutTimer() }      //发送超时计时器
    private val receiveTimeoutTimer by lazy { TimeoutTimer() }   //接受超时计时器
    /**
     * Keeps what the generation 4 header parse has learned across packets, so header and PB info
     * are read once per run; runCurrentCommand replaces it for generation 4.
     */
    private var storeDataInfo = StoreDataInfo()   //4代 用于校验数据的参数以及缓存信息

    /**
     * Invoked right after onResult for every outcome, success or failure.
     */
    @Deprecated("旧的大回掉方式，预计2022年3月移除该方式")
    var onOldCallback: ((bluetoothDevice: BluetoothDevice?, data: T?, error: CommandError) -> Unit)? =
        null

    /**
     * Serializes the coroutines launched by storeData and checkIsFinish; it is not reentrant, so a
     * checkIsFinish launched from inside storeData waits until storeData's block releases it.
     */
    private val mutex = Mutex()

    /**
     * 所有超时计时器取消暂停
     */
    private fun cancelAllTimeoutTimer() {
        cancelSendTimeoutTimer()
        cancelReceiveTimeoutTimer()
    }

    /**
     * 命令结果返回
     * @param bluetoothDevice BLEDevice
     * @param data 转换后的数据
     * @param error 错误信息
     */
    private fun resultCallBack(
        bluetoothDevice: BluetoothDevice?,
        data: T?,
        error: CommandError
    ) {
        // Both listeners hear every outcome before the coroutine is resumed.
        onResult?.invoke(bluetoothDevice, data, error)
        onOldCallback?.invoke(bluetoothDevice, data, error)
        if (error.errorType == CommandErrorType.OK) {
            // isActive is false once the continuation has been resumed or the awaiting coroutine
            // cancelled, so a later outcome or a cancelled await is skipped instead of resuming
            // twice.
            suspendCoroutine?.let {
                if (it.isActive) {
                    it.resume(data as T)
                }
            }
        } else {
            manager.log("NEW SDK"," --------suspendCoroutine?.isActive =  ${suspendCoroutine?.isActive}")
            suspendCoroutine?.let {
                if (it.isActive) {
                    // The CommandError itself is what await() throws, matching its @Throws
                    // declaration.
                    it.resumeWithException(error)
                }
            }
        }
    }

    /**
     * Set only by await(); stays null when the command is started through enqueue.
     */
    var suspendCoroutine : CancellableContinuation<T>?  = null


    /**
     * Given each sent packet before the pause and timer restart in onPacketSent.
     */
    var onSendDataListener : ((ByteArray) -> Unit)? = null  //设置发送的单包数据流返回
    /**
     * Given each received packet after it has been appended to storedData.
     */
    var onStoreDataListener : ((ByteArray) -> Unit)? = null  //设置接收的单包数据流返回

    /**
     * run() checks only this instance's flag, so setting it cancels this command if it runs again,
     * for example through retry, not the other queued commands.
     */
    var stopSending = false // true 表示停止发送queue中的命令
        private set

    /**
     * 开始运行queue中的第一条指令
     * queue如果是空的，表示为没有命令在运行。加入后则马上运行，如果不是空的则表示还有命令正在运行，则将此条命令放到queue最后一位
     */
    private fun startCommand() {
        // Queue changes and the first run happen on the main thread; calls from other threads are
        // reposted there and return at once.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            //必须要在主线程
            Handler(Looper.getMainLooper()).post {
                startCommand()
            }
            return
        }
        // Locking the queue makes the add and the size check one step, so two commands enqueued
        // together cannot both see themselves as the only one.
        synchronized(queue) {
            queue.add(this)
            manager.log(
                "NEW SDK","Command startCommand -> " + "commandTag= ${this.commandTag?.name}" +
                        ", queueSize=${queue.size}，连接状态 isReady = ${manager.isReady()}"
            )
            // A size of 1 means no other command is running; otherwise this one waits until the
            // command ahead of it calls runNextCommand.
            if (queue.size == 1) {
                manager.log("NEW SDK","Command start running--------------")
                queue.peek()?.run()
            }
        }
    }

    /**
     * 开始接收超时定时器
     */
    private fun startReceiveTimeoutTimer() {
        // Falls back to 3000 ms when the device type is unknown; each stored packet restarts this
        // timer, so it measures silence since the last packet.
        receiveTimeoutTimer.startTimer(manager.iGPDeviceType?.dataReceiveTimeOut ?: 3000) {
            manager.log(
                "NEW SDK","commandTag=${commandTag?.name}, generation=${manager.iGPDeviceType?.generation}代，接收超时了哦")
            when (manager.iGPDeviceType?.generation) {
                // Generation 1 replies carry no length or check, so silence is taken as the end of
                // the reply and checkIsFinish is asked with no check bytes.
                1 -> {
                    checkIsFinish(null, null)  // 1代没有校验，超时的时候直接进入接收完成判断
                }
                else -> {
                    // Every other generation, including an unknown one, treats silence as a
                    // failure and reruns the command.
                    retry(CommandError(CommandErrorType.ReceiveTimeOut, null))
                }
            }
        }
    }

    /**
     * 开始发送超时定时器
     */
    private fun startSendTimeoutTimer(time : Long = 6000) {
        // The 6000 ms default is used for every start: run() arms it after handing the data over
        // and each onPacketSent rearms it, until storeData cancels it on the first received
        // packet.
        sendTimeoutTimer.startTimer(time) {
            manager.log(
                "NEW SDK","commandTag=${commandTag?.name}, " +
                        "generation=${manager.iGPDeviceType?.generation}代，" +
                        "发送超时了哦"
            )
            retry(CommandError(CommandErrorType.SendTimeOut, null))
        }
    }

    /**
     * 协程方式发送指令
     * @return T
     */
    @Throws(CommandError::class)
    suspend fun await(): T{
        // The continuation is stored before the command is queued, so a result that arrives at
        // once still finds it.
        return suspendCancellableCoroutine {
            suspendCoroutine = it
            startCommand()
        }
    }

    /**
     * Set by enqueue(onResult); called before onOldCallback and before any coroutine resume.
     */
    var onResult : ((bluetoothDevice: BluetoothDevice?, data: T?, error: CommandError) -> Unit)? = null

    // The delegates also set these in the Java setter form.
    @JvmName("assignCommandTag")
    fun setCommandTag(commandTag: WriteCommand?) { this.commandTag = commandTag }
    @JvmName("assignReceiveFinish")
    fun setReceiveFinish(receiveFinish: ((data: ByteArray?, storedData: ByteArray?) -> Boolean)?) { this.receiveFinish = receiveFinish }
    @JvmName("assignTranslation")
    fun setTranslation(translation: ((data: ByteArray?, storedData: ByteArray?) -> T?)?) { this.translation = translation }
    @JvmName("assignOnSendDataListener")
    fun setOnSendDataListener(listener: ((ByteArray) -> Unit)?) { onSendDataListener = listener }


    /**
     * 取消接收超时定时器
     */
    fun cancelReceiveTimeoutTimer() {
        // stopTimer's result only decides whether the cancel is logged.
        if (receiveTimeoutTimer.stopTimer()) {
            manager.log("NEW SDK","commandTag=${commandTag?.name}, 取消 接收 超时定时器")
        }
    }

    /**
     * 取消发送超时定时器
     */
    fun cancelSendTimeoutTimer() {
        if (sendTimeoutTimer.stopTimer()) {
            manager.log("NEW SDK","commandTag=${commandTag?.name}, 取消 发送 超时定时器")
        }
    }
    /**
     * 接收数据 校验结束，并且自动根据设定的发送retryTime，进行重试发送
     * @param device BluetoothDevice?
     * @param checkData ByteArray?
     */
    override fun checkIsFinish(device: BluetoothDevice?, checkData: ByteArray?) {
        // The check runs later on the main thread, after whatever coroutine holds the mutex, so
        // callers return before it is made.
        GlobalScope.launch(Dispatchers.Main) {
            mutex.withLock {
                // A missing receiveFinish or translation throws inside the launched coroutine, not
                // to the caller.
                val receiveFinish =
                    receiveFinish ?: throw Exception(" 需要设置 receiveFinish 方法")
                val translation =
                    translation ?: throw Exception(" 需要设置 translation 方法")

                // Nothing happens until receiveFinish accepts the data. A receive or send
                // timeout is then the only way out.
                if (receiveFinish(checkData, storedData.toByteArray())) {
                    // Both timers stop once the reply is accepted, so no late timeout can retry a
                    // finished command.
                    cancelSendTimeoutTimer()
                    cancelReceiveTimeoutTimer()
                    try {
                        manager.log("NEW SDK ", "头部命令： ${checkData?.toHexString()}, [0]：${checkData?.get(0)}, [7]：${checkData?.get(7)}")
                        // A first check byte of 0x02 marks a status reply whose byte 7 holds the
                        // device status; each status is tested in turn and, apart from DataError,
                        // ends the command without retrying.
                        if (checkData?.get(0) == 0x02.toByte() && checkData[7] == DeviceReturnStatus.WifiCyclingActivityIsUploading.status) {
                            manager.log("NEW SDK","失败 wifi正在同步 commandTag=${commandTag?.name}  checkData = ${checkData.toHexString()}")
                            resultCallBack(
                                device,
                                null,
                                CommandError(
                                    CommandErrorType.DeviceIsUsingWifi,
                                    checkData
                                )
                            )
                            runNextCommand()
                            return@launch
                        } else if (checkData?.get(0) == 0x02.toByte() && checkData[7] == DeviceReturnStatus.UnsupportedCommand.status) {
                            resultCallBack(
                                null,
                                null,
                                CommandError(CommandErrorType.UnsupportedCommand)
                            )
                            runNextCommand()
                            return@launch
                        } else if (checkData?.get(0) == 0x02.toByte() && checkData[7] == DeviceReturnStatus.DataError.status) {
                            // DataError alone is retried; when the status came through storeData,
                            // stopSending is already set, so the rerun reports CancelCommand
                            // instead of sending again.
                            retry(CommandError(CommandErrorType.DeviceReturnsErrorCode, null))
                            return@launch
                        } else if (checkData?.get(0) == 0x02.toByte() && checkData[7] == DeviceReturnStatus.MemoryError.status) {
                            resultCallBack(
                                device,
                                null,
                                CommandError(CommandErrorType.MemoryError, null)
                            )
                            runNextCommand()
                            return@launch
                        }

                        //接收完成，转换数据并返回结果
                        onCheckDataBytes?.invoke(checkData)
                        // The command leaves the queue only after its callbacks have run.
                        resultCallBack(
                            device,
                            translation(storedData.toByteArray(), checkData),
                            CommandError(CommandErrorType.OK, checkData)
                        )
                        manager.log("NEW SDK","commandTag=${commandTag?.name}  --命令成功！--")
                        runNextCommand()
                    } catch (e: InvalidProtocolBufferException) {

                        // Only a protobuf decode failure is caught and retried; any other
                        // exception from translation or the callbacks is not caught here.
                        retry(CommandError(CommandErrorType.SDKDecodeFailure, null))
                        manager.log("NEW SDK","commandTag=${commandTag?.name}  --PB解析异常！--")
                    }
                }
            }
        }

    }

    /**
     * 清除接收数据流
     */
    fun clearStoredData(){
        // reset drops the content but keeps the buffer, so size() returns 0 afterwards.
        storedData.reset()
    }


    /**
     * 开始运行queue中的第一条指令
     * queue如果是空的，表示为没有命令在运行。加入后则马上运行，如果不是空的则表示还有命令正在运行，则将此条命令放到queue最后一位
     */
    @Deprecated("预计2022年3月移除， 请采用enqueue(onResult)回掉方式 或者 协助程await()方式")
    fun enqueue() {
        startCommand()
    }

    /**
     * 开始运行queue中的第一条指令
     * queue如果是空的，表示为没有命令在运行。加入后则马上运行，如果不是空的则表示还有命令正在运行，则将此条命令放到queue最后一位
     */
    fun enqueue(onResult: (bluetoothDevice: BluetoothDevice?, data: T?, error: CommandError) -> Unit) {
        // Each call adds this command to the queue again, as startCommand does not check for it
        // already being there.
        this.onResult = onResult
        startCommand()
    }

    /**
     * 写数据
     */
    override fun writeData() {

    }

    /**
     * 运行当前命令
     */
    open fun runCurrentCommand(){
        // Timers and stored bytes of the failed attempt are cleared before resending so they do
        // not count toward the new attempt.
        cancelAllTimeoutTimer()
        clearStoredData()
        // Only generation 4 uses storeDataInfo, so only it gets fresh header state.
        if(manager.iGPDeviceType?.generation == 4){
            storeDataInfo = StoreDataInfo()
        }
        run()
    }

    /**
     * 运行 queue 中的下一条指令
     * 1、（停止所有定时器） 2、（移除此条命令） 3、（开始运行queue中的下条命令）
     */
    fun runNextCommand() {
        // Removing this head and running the new head keeps one running command; the next command
        // is run directly, not reposted, so it starts on the current thread.
        cancelAllTimeoutTimer()
        queue.remove(this)
        if(!queue.isEmpty()){
            queue.peek().run()
        }
    }

    /**
     * 发送数据等操作
     */
    fun run() {
        manager.log("NEW SDK","命令 run-> " + "commandTag= ${this.commandTag?.name}" +
            ", queueSize=${queue.size}, generation=${manager.iGPDeviceType?.generation}" + "，连接状态 isReady = ${manager.isReady()}")
        // Both early exits still report a result and advance the queue, so a cancelled or
        // disconnected command does not hold up the commands behind it.
        if(stopSending){
            resultCallBack(
                null,
                null,
                CommandError(CommandErrorType.CancelCommand)
            )
            runNextCommand()
            manager.log("NEW SDK","commandTag=${commandTag?.name},  命令取消了")
            return
        }
        if (!manager.isReady()) {
            resultCallBack(
                null,
                null,
                CommandError(CommandErrorType.DeviceDisconnect)
            )
            runNextCommand()
            manager.log("NEW SDK","commandTag=${commandTag?.name},  设备断开连接了")
            return
        }
        if (manager.iGPDeviceType?.generation == 1) {
            // The LibFitSingleton decoder is reset before each generation 1 send.
            LibFitSingleton.getInstance().rstDecoder()
        }
        // Passes this command as the DataHandle whose storeData and checkIsFinish take the reply.
        manager.sendAfterRequestMtu(
            sendCharacteristicNumber,
            sendData,
            confirmData, this
        )
        // Armed after the hand-over; if nothing cancels or rearms it within 6000 ms, retry() runs
        // with SendTimeOut.
        startSendTimeoutTimer()
    }

    /**
     * 重试当前命令且不叫停队列
     */
    fun retry(commandError: CommandError) {
        // Example with retryTime 3: failures 1 to 3 give currRetryTime 1 to 3 and rerun; the
        // fourth gives 4, which exceeds 3, so commandError is reported and the queue moves on.
        currRetryTime++
        if (currRetryTime > retryTime) {
            manager.log(
                "NEW SDK","commandTag=${commandTag?.name}, " +
                        "超时重试 结束 重试${retryTime}次都失败了"
            )
            resultCallBack(null, null, commandError)
            runNextCommand()
        } else {
            manager.log(
                "NEW SDK","commandTag=${commandTag?.name}, 超时重试 开始 第 ${currRetryTime}次重试"
            )
            runCurrentCommand()
        }
    }

    /**
     * 设置重试次数
     * @param times 次数
     * @return BaseCommand<T>
     */
    fun retry(times: Int): BaseCommand<T> {
        // Returns this so it can be chained before enqueue or await.
        this.retryTime = times
        return this
    }
    /**
     * 发送完成后
     */
    fun onPacketSent(data: ByteArray, index: Int) {
        onSendDataListener?.invoke(data)
        // On generation 2 and 3 each route-plan packet is followed by a 2 ms pause, and iGS320
        // devices of generation 4 get 4 ms; Thread.sleep blocks whichever thread reports the sent
        // packet.
        if (manager.iGPDeviceType?.generation == 2 || manager.iGPDeviceType?.generation == 3) {
            if (commandTag == WriteCommand.SendRoadPlanFile) {
                Thread.sleep(2)
            }
        }
        //另外，如果设备是4代的IGS320这个型号，在发送路书数据的时候，每次发送完成后，等待4毫秒，再去发送下一包
        val isiGS320 = manager.iGPDeviceType?.deviceName?.contains("iGS320_") == true
        if (manager.iGPDeviceType?.generation == 4 && isiGS320 && commandTag == WriteCommand.SendRoadPlanFile) {
            manager.log("NEW SDK","onPacketSent  ${manager.iGPDeviceType?.deviceName}")
            Thread.sleep(4)
        }
        // Rearming per packet makes the send timeout measure the gap since the last packet, so a
        // long multi-packet send does not time out as a whole.
        startSendTimeoutTimer()
    }

    /**
     * 截取到校验数据的流返回
     * @param onCheckDataBytes 校验数据回调
     */
    fun setOnCheckDataBytes(onCheckDataBytes: (ByteArray?) -> Unit): BaseCommand<T> {
        // Called with the check bytes just before a successful translation.
        this.onCheckDataBytes = onCheckDataBytes
        return this
    }

    /**
     * 停止发送 未执行的queue中的命令
     */
    fun stopSendingData(){
        stopSending = true
    }


    //接收数据并 把数据流存到流缓存中
    override fun storeData(data: ByteArray) {
        // Packet handling runs on the main thread under the mutex; the write runs on IO but join
        // waits for it, so the following steps see the new bytes.
        GlobalScope.launch(Dispatchers.Main) {
            mutex.withLock {
                // The first received packet ends the send phase; from here only the receive timer
                // runs, restarted by each packet.
                cancelSendTimeoutTimer()
                startReceiveTimeoutTimer()
                launch(Dispatchers.IO){ storedData.write(data)}.join()
                onStoreDataListener?.invoke(data)
                if (manager.iGPDeviceType?.generation == 1) {
                    // Generation 1 EnterDFU takes any reply as final; other generation 1 commands
                    // finish only through the receive timeout.
                    if (commandTag == WriteCommand.EnterDFU) {
                        checkIsFinish(null, null)
                    }
                } else if (manager.iGPDeviceType?.generation == 4 && storedData.size() >= 20) { // 4代根据20字节头部信息判断是否接收完成
                    // The header is cut from the first 20 stored bytes once and reused from
                    // storeDataInfo on later packets.
                    val headerBytes = storeDataInfo.headerBytes ?: StringUtils.subBytes(storedData.toByteArray(), 0, 20)
                    storeDataInfo.headerBytes = headerBytes
                    // dataSize is the body length the header announces; for example dataSize 12
                    // completes a plain reply at exactly 32 stored bytes.
                    val dataSize: Int = TransmitCompleteCommand(headerBytes).dataSize
                    var isComplete = storedData.size() == 20 + dataSize //普通命令可直接由此完成
                    // A 0x02 header with a nonzero byte 7 is an error status; the three statuses
                    // listed stop this command from sending again and finish it at once, while
                    // other codes are only logged.
                    if (headerBytes[0] == 0x02.toByte() && headerBytes[7] != 0.toByte()) {
                        manager.log(
                            "NEW SDK ", " $commandTag  ----错误---- " +
                                    " errCode = ${headerBytes[7]}，" + " ${headerBytes.toHexString()}"
                        )
                        if (headerBytes[7] == DeviceReturnStatus.UnsupportedCommand.status || headerBytes[7] == DeviceReturnStatus.DataError.status || headerBytes[7] == DeviceReturnStatus.MemoryError.status) {
                            stopSendingData()
                            checkIsFinish(null, headerBytes)
                            return@launch
                        }
                    }

                    //普通命令结束条件前置
                    if (headerBytes[0] != 0x01.toByte()) {
                        //头部首字节不是0x01，直接进入接收完成判断
                        checkIsFinish(null, headerBytes)
                        // Returning here skips the completeness and checksum steps, so storedData
                        // keeps its header for these replies and receiveFinish alone decides,
                        // packet by packet.
                        return@launch
                    }
                    //现在只有广播类型
                    // 0x55 命令携带PB文件信息，需根据文件大小判断是否接收完成
                    if (headerBytes[3] == 0x55.toByte() && storedData.toByteArray().size >= 24) {
                        // For a 0x55 header the PB length is read once from the four big-endian
                        // bytes after the header.
                        if (storeDataInfo.pbSize == null) {
                            val pbSizeBytes = StringUtils.subBytes(storedData.toByteArray(), 20, 4)
                            storeDataInfo.pbSize = pbSizeBytes.readInt32BE()
                        }
                        val pbSize = storeDataInfo.pbSize!!
                        // With pbSize 10 and fileSize 1000, the reply is complete at exactly 24 +
                        // 10 + 1000 = 1034 bytes; until the PB is fully stored, the plain dataSize
                        // test stays in force.
                        if (storedData.toByteArray().size >= 24 + pbSize) {
                            if (storeDataInfo.pbInfo == null) {
                                // Parsed once per run; a decode failure here is not caught inside
                                // storeData.
                                storeDataInfo.pbInfo = file_download.parseFrom(
                                    StringUtils.subBytes(storedData.toByteArray(), 24, pbSize)
                                )
                            }
                            val pbInfo = storeDataInfo.pbInfo!!
                            isComplete = storedData.size() == 24 + pbSize + pbInfo.fileSize
                        }
                    }

                    if (isComplete) {
                        // Everything after the header, which for 0x55 replies is the 4-byte PB
                        // length, the PB and then the file.
                        val cacheData =
                            StringUtils.subBytes(storedData.toByteArray(), 20, storedData.size() - 20)
                        manager.log(
                            "NEW SDK ",
                            "校验数据是否正确 fileVerifyVal =  ${storeDataInfo.pbInfo?.fileVerifyVal}"
                        )
                        // The checksum step is entered when fileVerifyVal is not 0, which also
                        // holds when pbInfo is null; only iGS630 ReadActivityFitFile is then
                        // checked.
                        if (storeDataInfo.pbInfo?.fileVerifyVal != 0) {
                            if (manager.iGPDeviceType?.deviceName == "iGS630" && commandTag == WriteCommand.ReadActivityFitFile) {
                                //逐字节（无符号）累加求和
                                val unit8Array = getFileInfoAndFilePair(cacheData).second
                                // The file bytes are summed as unsigned values: bytes 0xFF and
                                // 0x01 add to 256, whereas signed bytes would give 0.
                                var sum = 0
                                for (i in unit8Array.indices) {
                                    sum += (unit8Array[i].toInt() and 0xff)
                                }
                                manager.log(
                                    "NEW SDK ",
                                    "校验数据是否正确 size = ${cacheData.size}, sum = $sum , ${storeDataInfo.pbInfo?.fileVerifyVal}     currRetryTime = $currRetryTime"
                                )
                                // 判断校验值是否一致
                                if (storeDataInfo.pbInfo != null && sum == storeDataInfo.pbInfo?.fileVerifyVal) {
                                } else {
                                     // A mismatch reruns the whole download from the start,
                                     // counted against retryTime.
                                     retry(CommandError(CommandErrorType.GetFitFilePartialByteError, null))
                                    return@launch
                                }
                            }
                        }
                        // The header is dropped so storedData holds only the body, while
                        // headerBytes goes on to checkIsFinish as the check bytes.
                        storedData.reset()
                        launch(Dispatchers.IO){ storedData.write(cacheData)}.join()
                        // This launches a separate coroutine that waits for the mutex this block
                        // holds, so the check runs after storeData's block ends.
                        checkIsFinish(null, headerBytes)
                    }
                }
            }
        }
    }
    /**
     * Per-run cache of the generation 4 header, PB length and parsed file_download, filled by
     * storeData as enough bytes arrive.
     */
    class StoreDataInfo(
        var headerBytes: ByteArray? = null, // 4代 header 20字节信息
        var pbSize: Int? = null, // 4代 PB解析包大小信息
        var pbInfo: file_download? = null // 4代 PB信息 解析
    )

    /**
     * 解析数据获取到fitBytes
     * @param byteArray ByteArray
     * @return Pair<file_download, ByteArray>
     */
    @Throws(InvalidProtocolBufferException::class)
    fun getFileInfoAndFilePair(byteArray: ByteArray): Pair<file_download, ByteArray> {
        /**
         * Expects the body layout left after the header: a 4-byte big-endian PB length, the PB,
         * then fileSize file bytes; it parses again rather than reading storeDataInfo.
         */
        val pbSizeBytes = StringUtils.subBytes(byteArray, 0, 4)
        val pbSize = pbSizeBytes.readInt32BE()
        val pbInfo = file_download.parseFrom(StringUtils.subBytes(byteArray, 4, pbSize))
        val fitByteArray =
            StringUtils.subBytes(byteArray, 4 + pbSize, pbInfo.fileSize)
        manager.log("getFileInfoAndFilePair", " fileName = ${pbInfo?.fileName},"
                +" storedData=${byteArray.size}" + "   pbSize = ${pbSize}  pbInfo = ${pbInfo}")
        return Pair(pbInfo, fitByteArray)
    }


    /**
     * Total expected stored length including the 20-byte header, 24 + pbSize + fileSize, e.g. 1034
     * for pbSize 10 and fileSize 1000; null until storeData has parsed both in the current run.
     */
    val downloadFileSize: Int? get() {
        val fileSize = storeDataInfo.pbInfo?.fileSize
        val pbSize = storeDataInfo.pbSize
        return if(fileSize != null && pbSize != null) {
            val dataSize = 24 + pbSize + fileSize
            dataSize
        } else {
            null
        }
    }
}
