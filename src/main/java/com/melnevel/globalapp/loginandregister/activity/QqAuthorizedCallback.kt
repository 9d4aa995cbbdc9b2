/*
 * Receives the QQ authorization result, reads unionid from its JSON and starts the server sign-in
 * in the activity's lifecycle scope.
 */
package com.melnevel.globalapp.loginandregister.activity

import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class QqAuthorizedCallback(private val activity: LoginActivity) : (Any?, String, String) -> Unit {
    override fun invoke(o: Any?, openid: String, token: String) {
        val json = o as JSONObject
        try {
            // getString throws when unionid is absent, and the catch only logs it, so no sign-in
            // starts.
            val unionid = json.getString("unionid")
            LogUtils.i("三方登录-> QQ授权成功 unionid = $unionid")
            activity.lifecycleScope.launch {
                activity.onQqSigned(unionid, openid, token)
            }
        } catch (e: Exception) {
            LogUtils.i("no unionid")
        }
    }
}
