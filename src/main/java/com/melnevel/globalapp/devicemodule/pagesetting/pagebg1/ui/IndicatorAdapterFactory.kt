/*
 * Builds the bottom indicator adapter, passing 0 as its only constructor argument.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.adapter.BottomIndicatorAdapter

internal fun createIndicatorAdapter(): BottomIndicatorAdapter = BottomIndicatorAdapter(0)
