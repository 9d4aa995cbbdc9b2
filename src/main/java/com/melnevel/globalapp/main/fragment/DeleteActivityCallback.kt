/*
 * Forwards a delete request for one activity bean straight to the fragment's deleteActivity.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.main.bean.MyActivityBean

internal inline fun deleteActivityCallback(fragment: MyActivityListFragment, bean: MyActivityBean.ActivityBean) {
    fragment.deleteActivity(bean)
}
