/*
 * Builds a new MyActivityParentAdapter on each call, as an extension of MyActivityListFragment.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.main.adapter.MyActivityParentAdapter

internal fun MyActivityListFragment.MyActivityAdapterFactory() = MyActivityParentAdapter()
