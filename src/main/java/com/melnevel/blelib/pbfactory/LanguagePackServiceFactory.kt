/*
 * Sends a caller-built language pack message unchanged, deriving the header's command bytes from
 * its operate type and sub-operation, and returns payload plus header.
 */
package com.melnevel.blelib.pbfactory

import com.melnevel.blelib.bean.Common
import com.melnevel.blelib.bean.LanguagePack
import kotlin.Pair

class LanguagePackServiceFactory : BaseFactory() {
    override val mainServiceType: Common.service_type_index
        get() = Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE

    /** The header carries the operation as main command and the sub-operation as second command. */
    fun getMessage(languagePackMsg: LanguagePack.language_pack_msg): Pair<ByteArray, ByteArray> {
        // The message is serialized as given; this factory does not set its service type.
        data = languagePackMsg.toByteArray()
        mainCommandByte = languagePackMsg.operateType.number.toByte()
        secondCommandByte = languagePackMsg.languageSubOperate.number.toByte()
        return Pair(data, confirmCommandByteArray())
    }
}
