/*
 * A zero-argument callback that only logs analytics event 70 through SportDetailAnalysis.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis

object DeleteCancelLogger : () -> Unit {
    override fun invoke() {
        SportDetailAnalysis.logSportEvent(70)
    }
}
