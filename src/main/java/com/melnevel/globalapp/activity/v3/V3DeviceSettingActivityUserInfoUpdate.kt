/*
 * Applies a fetched user-information response: success stores the body's data as the user's
 * information and refreshes the screen from it, and failure shows a network-error toast.
 */
package com.melnevel.globalapp.activity.v3

import android.widget.Toast
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.GetUserInformationResponseBean
import retrofit2.Response

/**
 *<p>
 *     描述:  获取个人信息
 *</p>
 */
internal fun V3DeviceSettingActivity.applyUserInfoResponse(response: Response<GetUserInformationResponseBean>){
    // Called for both outcomes.
    refreshTitleStatus(false)
    if (response.isSuccessful) {
        userIdentity!!.userInformation = response.body()?.data
        mUserInfoBean = response.body()?.data
        refreshDataFromCloud(response.body()?.data!!)
    } else {
        Toast.makeText(this, R.string.netwo_err, Toast.LENGTH_SHORT).show()
    }
}
