/*
 * Limits the decimal places of a text field by trimming the Editable after each change and moving
 * the cursor to the end.
 */
package com.melnevel.globalapp.uic

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * Keeps a number field to at most [digits] decimals (1 unless set): extra decimals typed are
 * dropped.
 */
class NumDecimalTextWatcher(private val editText: TextView) : TextWatcher {
    private var digits = 1

    fun setDigits(digits: Int): NumDecimalTextWatcher {
        this.digits = digits
        return this
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        val dot = s.indexOf('.')
        // With digits 1 and text "12.345", dot is 2 and three decimals exceed 1, so everything
        // from index 4 on is deleted, leaving "12.3".
        if (dot >= 0 && s.length - dot - 1 > digits) {
            s.delete(dot + digits + 1, s.length)
            (editText as? EditText)?.setSelection(s.length)
        }
    }
}
