/*
 * Ends a call through the hidden telephony service, looks up a contact name for a number, strips a
 * character from strings and checks an 11-digit number shape. The helpers share no state. The
 * contact lookup relies on remove to drop spaces from stored numbers, scans the whole phone table
 * and returns the first matching display name or an empty string.
 */
package com.melnevel.globalapp.devicemodule.util

import android.content.Context
import android.os.IBinder
import android.provider.ContactsContract
import com.android.internal.telephony.ITelephony
import com.melnevel.globalapp.common.LogUtils
import java.lang.reflect.Method
import java.util.regex.Pattern

object PhoneUtil {
    /**
     * 结束通话
     */
    fun endCall() {
        // Any exception from the reflective lookups or the call itself is printed and swallowed,
        // so callers cannot tell whether the call ended.
        try {
            val method: Method =
                Class.forName("android.os.ServiceManager").getMethod("getService", String::class.java)
            val binder = method.invoke(null, "phone") as IBinder
            // endCall is gone from the current platform's ITelephony, so it is looked up at run time.
            val telephony = ITelephony.Stub.asInterface(binder)
            telephony.javaClass.getMethod("endCall").invoke(telephony)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getContactNameFromPhoneNum(context: Context, phoneNum: String?): String {
        val phoneNum = phoneNum?.trim { it <= ' ' }
        // No selection is passed, so every phone row is read and checked in cursor order, and the
        // first match wins.
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        var name = ""
        try {
        while (cursor!!.moveToNext()) {
            var addressNumber: String =
                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            val addressNumber1 = remove(addressNumber, ' ')
            if (phoneNum?.length == addressNumber1.length) {
                LogUtils.e("phoneNum1 = $phoneNum , addressNumber1 = $addressNumber1")
                if (phoneNum == addressNumber1) {
                    name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    break
                }
            } else if ((phoneNum?.length ?: 0) > addressNumber1.length) {
                LogUtils.e("phoneNum2 = $phoneNum , addressNumber2 = $addressNumber1")
                if (phoneNum?.endsWith(addressNumber1) == true && addressNumber1.length > 6) {
                    name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    break
                }
            } else {
                // When the stored number is longer, the incoming number must be its suffix and
                // over 6 chars; addressNumber is reused here to hold the incoming number.
                LogUtils.e("phoneNum3 = $phoneNum , addressNumber3 = $addressNumber1")
                addressNumber = phoneNum ?: ""
                if (addressNumber1.endsWith(addressNumber) && phoneNum?.length ?: 0 > 6) {
                    name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    break
                }
            }
        }
        } finally {
            cursor?.close()
        }
        return name
    }

    /**
     * 传入一个字符串，从该字符串中消除某个字符
     *
     * @param resource 此参数传入需要处理的String
     * @param ch       此参数为需要消除的字符
     */
    fun remove(resource: String, ch: Char): String {
        val buffer = StringBuffer()
        var position = 0
        var currentChar: Char
        // Copies every character except ch; for example, "138 1234" with ' ' gives "1381234".
        while (position < resource.length) {
            currentChar = resource[position++]
            if (currentChar != ch) buffer.append(currentChar)
        }
        return buffer.toString()
    }


    /**
     * 验证手机号
     */
    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // Both patterns accept 11 digits split 3-3-5 or 3-4-4, with an optional parenthesised
        // first group and a single space or dash between groups, such as (138) 1234-5678.
        val pattern =
            Pattern.compile("^\\(?(\\d{3})\\)?[- ]?(\\d{3})[- ]?(\\d{5})$") // 验证手机号
        val regex = "^\\(?(\\d{3})\\)?[- ]?(\\d{4})[- ]?(\\d{4})$"
        val pattern1 = Pattern.compile(regex)
        val matcher = pattern.matcher(phoneNumber)
        val matcher1 = pattern1.matcher(phoneNumber)
        return if (matcher.matches() || matcher1.matches()) {
            true
        } else false
    }
}
