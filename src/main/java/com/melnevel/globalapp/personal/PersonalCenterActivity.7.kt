package com.melnevel.globalapp.personal

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.util.CommonUtils

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // intent数据传递
        getViewModel().setUserId(intent.getIntExtra("FRIEND_MEMBER_ID", 0))

        // Must follow setUserId so the request uses FRIEND_MEMBER_ID, which is 0 when the extra is
        // absent.
        getViewModel().let {
            it.getPersonalInfo()
        }
        // 返回按钮处理
        onBackPressedDispatcher.addCallback(this, true) {
            // Same exit path as the title bar's back button.
            finishActivity()
        }

        setContent {
            // 以状态流的形式获取状态数据
            val isLoading by getViewModel().isLoading.collectAsState()
            val isFollowed by getViewModel().isFollowed.collectAsState()
            val isDoingRequest by getViewModel().isDoingRequest.collectAsState()

            // Read directly, not collected as a flow, so changes to it show only when another
            // state (such as isLoading) recomposes this block.
            val material = getViewModel().personalInfo
            //用户已被注销
            val isExist = remember{mutableStateOf(false)}

            // Keyed on isLoading, so this runs once on first composition and again each time
            // loading flips. That re-reads material after getPersonalInfo settles, and
            // loadPersonalEffect gets the isExist holder it may set.
            LaunchedEffect(isLoading){
                loadPersonalEffect(material, isExist)
            }

            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier
                    .background(colorResource(id = R.color.color_f7f7f7))
                    .fillMaxHeight()) {
                    // When the account is cancelled, the title bar takes the page colour f7f7f7 so
                    // it blends in. Otherwise it is white.
                    IGSTitleBar(
                        title = if (isExist.value) {
                            "该账号已注销"
                        } else {
                            getString(R.string.personal_info)
                        },
                        backgroundColor = if (isExist.value) {
                            colorResource(id = R.color.color_f7f7f7)
                        } else {
                            colorResource(id = R.color.white)
                        },
                        onBackClick = { finishActivity() }
                    )
                    // The cancelled-account view replaces the whole profile. The status bar call
                    // below runs on every recomposition of this branch.
                    if (isExist.value) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Image(
                                    painter = painterResource(id = R.mipmap.ic_empty_data_2),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(200.dp)
                                )
                            }
                        }
                        //设置状态栏背景
                        CommonUtils.setStatusBarBackground(this@PersonalCenterActivity)
                    } else {
                        PersonalCenterContent(
                            isLoading,
                            isFollowed,
                            isDoingRequest,
                            material
                        )
                    }
                }
            }
        }
    }

}
