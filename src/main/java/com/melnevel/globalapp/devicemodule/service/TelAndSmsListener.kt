/*
 * Listens for incoming SMS broadcasts and passes each message's sender contact name and body to a
 * callback fixed when getInstance first builds the listener. registerSmsReceiver attaches the one
 * smsReceiver to a context, and unRegisterSmsReceiver detaches it. Both act only when Util.isCN()
 * is true, and unregistering a receiver that was never registered makes Android throw. For each
 * PDU the receiver decodes the message, resolves the sender through getContactNameByPhoneNumber
 * and checks isScreenLocked before calling back.
 */
package com.melnevel.globalapp.devicemodule.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.ContactsContract
import android.provider.Telephony
import android.telephony.SmsMessage

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util

class TelAndSmsListener private constructor(
    private val callBack: (String, String) -> Unit
) {
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only SMS_RECEIVED_ACTION is handled, and a broadcast without extras or without a
            // pdus array is ignored.
            if (intent.action == Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
                val bundle: Bundle? = intent.extras
                if (bundle != null) {

                    val pdus: Array<*>? = bundle.get("pdus") as Array<*>?
                    if (pdus != null) {
                        for (pdu in pdus) {
                            // Each PDU is decoded on its own, so a broadcast carrying several PDUs
                            // produces one callback per PDU.
                            val message = SmsMessage.createFromPdu(pdu as ByteArray)
                            val sender: String? = message.originatingAddress
                            // A null sender is looked up as an empty number, and a null name
                            // becomes an empty string when it reaches the callback.
                            val sendName = getContactNameByPhoneNumber(
                                context, sender ?: ""
                            )
                            val content = message.messageBody
                            LogUtils.d("Received SMS from $sender: $content : name $sendName isScreenLocked() ${isScreenLocked(context)}")

                            // The callback runs only when isScreenLocked returns false.
                            if(! isScreenLocked(context)) callBack(sendName ?: "", content)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("Range")
    fun getContactNameByPhoneNumber(context: Context, phoneNumber: String): String? {
        val isPermission =
            XXPermissions.isGranted(context, Permission.READ_CONTACTS)
        if (isPermission) {
            try {
                val uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber)
                )

                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(
                    uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null
                )
                var name = ""
                cursor?.use {
                    if (it.moveToFirst()) {
                        val columnIndex =
                            it.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                        name = it.getString(columnIndex)
                    }
                }
                return name
            } catch (e: Throwable) {
                return null
            }
        } else {
            return null
        }
    }

    /**
     * Returns PowerManager.isScreenOn, or false when the power service cannot be obtained.
     */
    fun isScreenLocked(context: Context): Boolean {
        val powerManager: PowerManager? =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return powerManager?.isScreenOn ?: false
    }

    fun registerSmsReceiver(context: Context) {
        // Registration happens only when Util.isCN() is true, and unRegisterSmsReceiver checks the
        // same condition so the two stay paired.
        if(Util.isCN()) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)

        context.registerReceiver(smsReceiver, intentFilter)
        }
    }

    fun unRegisterSmsReceiver(context: Context) {
        if(Util.isCN())
            context.unregisterReceiver(smsReceiver)
    }

    companion object {
        private const val TAG = "TelAndSmsListener"
        /**
         * Holds the one shared listener. getInstance creates it on the first call, and later calls
         * return that listener and ignore their callBack argument.
         */
        private var instance: TelAndSmsListener? = null

        fun getInstance(callBack: (String, String) -> Unit): TelAndSmsListener {
            if (instance == null) {
                instance = TelAndSmsListener(callBack)
            }
            return instance!!
        }
    }
}
