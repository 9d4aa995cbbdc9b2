/*
 * A private singleton function object that returns a new HomeDynamicListAdapter on each call.
 */
package com.melnevel.globalapp.main.fragment.home

import com.melnevel.globalapp.main.adapter.HomeDynamicListAdapter

private object DynamicListAdapterFactory : () -> HomeDynamicListAdapter {
    override fun invoke(): HomeDynamicListAdapter {
        return HomeDynamicListAdapter()
    }
}
