package com.melnevel.globalapp.main

/** The language switch the main screen opens is the language setting screen. */
typealias LanguageSwitchActivity = com.melnevel.globalapp.more.language.LanguageSettingActivity
