/*
 * Holds the state for a language-selection screen: the display list taken from Constants, the
 * selected name as Compose state, and the language the screen started with.
 */
package com.melnevel.globalapp.more.language

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class LanguageSettingViewModel : BaseViewModel(){
    val languageList = Constants.LANG_DISPLAY_LIST
    var selectedName by mutableStateOf("")
    var initialLanguage: String = ""
}
