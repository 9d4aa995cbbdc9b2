/*
 * Implements Retrofit's Callback; neither method changes any state or shows anything to the user.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewCommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Saving the Wi-Fi switches to the account: the result is only logged. */
internal class EditPersonalitySettingCallback : Callback<NewCommonResponse> {
    override fun onResponse(call: Call<NewCommonResponse>, response: Response<NewCommonResponse>) {
        // Only the HTTP status is logged; the NewCommonResponse body is never read, so its own
        // code or message is not seen here.
        LogUtils.d("editPersonalitySetting  code = ${response.code()}")
    }

    override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
        // t.message can be null, and the string template then prints "null".
        LogUtils.d("editPersonalitySetting  failed: ${t.message}")
    }
}
