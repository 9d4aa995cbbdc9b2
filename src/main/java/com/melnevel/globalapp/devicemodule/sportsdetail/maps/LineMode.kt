/*
 * Closed set of chart line modes: four data series plus Normal, each exposing a display label read
 * from the app's string resources.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.maps

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R

sealed class LineMode{
    object Speed:LineMode(){
        override val name: String
            get() = Utils.getApp().getString(R.string.spd_text_chart)
    }
    object Power:LineMode(){
        override val name: String
            get() = Utils.getApp().getString(R.string.power)
    }
    object HeartRat:LineMode(){
        override val name: String
            get() = Utils.getApp().getString(R.string.heart_rate1)
    }
    object Cad:LineMode(){
        override val name: String
            get() = Utils.getApp().getString(R.string.cad_text_chart)
    }
    object Normal:LineMode(){
        override val name: String
            get() = Utils.getApp().getString(R.string.none1)
    }
    /**
     * Each object implements this as a getter that calls getString on every read, so nothing is
     * cached and the label reflects the app resources at read time.
     */
    abstract val name:String
}
