/*
 * Builds a fresh MyActivityParentAdapter on every invocation; the object holds no state and caches
 * nothing.
 */
package com.melnevel.globalapp.features.onlinesports.sportslist

import com.melnevel.globalapp.main.adapter.MyActivityParentAdapter

private object MyActivityAdapterProvider : () -> MyActivityParentAdapter {
    override fun invoke(): MyActivityParentAdapter = MyActivityParentAdapter()
}
