/*
 * Shows one message-center notice as plain text. jump puts a MsgCenterBean into an Intent extra
 * and starts the activity. onCreate reads the bean back, then builds a Compose screen with a title
 * bar and the description below it on a gray background. messageInfo must be assigned before
 * setContent, because the composition reads its title and descr.
 */
package com.melnevel.globalapp.notice.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class NoticeTextActivity : UIBaseActivity<TextViewModel>() {
    /**
     * Assigned only in onCreate from the intent extra, so reading it before then throws.
     */
    private lateinit var messageInfo: MsgCenterBean

    companion object {
        private const val MESSAGE_INFO = "MESSAGE_INFO"
        @JvmStatic
        fun jump(packageContext: Context, message:MsgCenterBean){
            val intent = Intent(packageContext, NoticeTextActivity::class.java)
            // onCreate reads this same key back with getSerializableExtra, so the key and the bean
            // type must match on both sides.
            intent.putExtra(MESSAGE_INFO, message)
            packageContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the activity without this extra makes the cast throw, because null cannot be
        // cast to the non-null MsgCenterBean.
        messageInfo = intent.getSerializableExtra(MESSAGE_INFO) as MsgCenterBean
        setContent {
            Column(
                modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The back arrow calls onBackPressed, so it acts the same as the system back
                // action.
                IGSTitleBar(title = messageInfo.title, onBack = {onBackPressed()})
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier.wrapContentSize().padding(horizontal = 16.dp, vertical = 16.dp).background(colorResource(id = R.color.new_gray)),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null descr is shown as empty text instead of failing.
                        Text(
                            text = messageInfo.descr ?: "",
                            color = colorResource(id = R.color.gray_new),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }

    override fun initViewModel(): TextViewModel {
        // The viewModels delegate scopes the instance to this activity, so it survives
        // configuration changes.
        val viewModel: TextViewModel by viewModels()
        return viewModel
    }

}
