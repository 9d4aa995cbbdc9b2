/*
 * Factory that builds a new FitFileParserHelper on every call.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.globalapp.util.fit.FitFileParserHelper

internal object FitFileParserHelperInit : () -> FitFileParserHelper {
    override operator fun invoke() = FitFileParserHelper()
}
