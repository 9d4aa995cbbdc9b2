/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value unchanged.
 */
package com.melnevel.globalapp.share.activity

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
