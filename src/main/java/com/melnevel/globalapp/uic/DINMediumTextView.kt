/*
 * Text view that applies the DIN-Medium font whichever constructor creates it.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melnevel.globalapp.util.FontUtil

class DINMediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Overrides any typeface set through XML attributes, since init runs after the super
        // constructor.
        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf")
    }
}
