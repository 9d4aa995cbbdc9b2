/*
 * Cuts strings to a byte limit, decodes the bytes back to text and deletes U+FFFD characters.
 */
package com.melnevel.blelib.ktx

import com.melnevel.blelib.utils.StringUtils
import java.nio.charset.Charset

fun String.prefixSubByteString(maxLength:Int): String {
    var tmpArr = this.toByteArray(Charsets.UTF_8)
    if (tmpArr.size > maxLength) {
        tmpArr = StringUtils.subBytes(tmpArr, 0, maxLength)
    }
    // Decodes with the platform default charset, so a split multi-byte character shows up as
    // U+FFFD; the replace deletes it, along with any U+FFFD that was already in the text.
    return String(tmpArr).replace("\uFFFD", "")
}

/** 按**字节**上限截断（默认 UTF‑8）。 */
fun String.truncateToMaxByteLength(maxByteLength: Int, charset: Charset = Charsets.UTF_8): String {
    val bytes = toByteArray(charset)
    if (bytes.size <= maxByteLength) return this
    // bytes[end] is the first dropped byte; for "aé" (61 C3 A9) and limit 2, it is continuation
    // byte A9, so end steps back to 1 and the result is "a".
    var end = maxByteLength
    // 退到 UTF‑8 序列起始
    while (end > 0 && (bytes[end].toInt() and 0b11000000) == 0b10000000) end--
    return String(bytes.copyOfRange(0, end), charset).replace("\uFFFD", "")
}
