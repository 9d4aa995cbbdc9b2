/*
 * Encodes an optional page message's bytes as Base64 without line breaks; a null message encodes
 * zero bytes, giving empty text.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import android.util.Base64
import com.melnevel.blelib.bean.Config

internal object PageMsgBase64Encoder : (Config.page_msg?) -> CharSequence {
    override fun invoke(pageMsg: Config.page_msg?): CharSequence {
        return Base64.encodeToString(pageMsg?.toByteArray() ?: ByteArray(0), Base64.NO_WRAP)
    }
}
