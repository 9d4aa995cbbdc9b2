/*
 * Exposes Util.isCN() as a no-argument Boolean supplier.
 */
package com.melnevel.globalapp.features.yearreport

import com.melnevel.globalapp.common.Util

object IsCnProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return Util.isCN()
    }
}
