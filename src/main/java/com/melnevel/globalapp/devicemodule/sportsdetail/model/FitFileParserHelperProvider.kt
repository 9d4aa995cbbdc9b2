/*
 * Supplies FitFileParserHelper instances, and Default builds a new one on every create call.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.model

import com.melnevel.globalapp.util.fit.FitFileParserHelper

fun interface FitFileParserHelperProvider {
    fun create(): FitFileParserHelper

    object Default : FitFileParserHelperProvider {
        override fun create(): FitFileParserHelper = FitFileParserHelper()
    }
}
