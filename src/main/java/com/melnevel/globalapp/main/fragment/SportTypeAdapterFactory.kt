package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.main.adapter.SportTypeAdapter

/**
 * MyActivityListFragment 的扩展函数
 */
internal fun MyActivityListFragment.SportTypeAdapterFactory() = SportTypeAdapter()
