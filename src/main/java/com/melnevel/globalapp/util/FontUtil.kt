/*
 * Supplies typefaces: two are built from font files in the app's assets, and one is loaded from a
 * bundled font resource.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.melnevel.globalapp.R

object FontUtil {

    fun getTypeface(context: Context, assetPath: String): Typeface {
        // createFromAsset throws rather than returning null when the asset path doesn't exist.
        return Typeface.createFromAsset(context.assets, assetPath)
    }

    /**
     *  Des:获取数字类型字体
     */
    fun getNumberTypeface(context: Context): Typeface {
        return getTypeface(context,"DIN-Medium.otf")
    }

    fun getUSTitleTypeface(context: Context):Typeface?{
        return ResourcesCompat.getFont(context, R.font.device_card)
    }
}
