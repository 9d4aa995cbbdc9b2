/*
 * Shows a notice screen for one medal. jump starts it with a medal id. onCreate reads that id,
 * starts loading the badge details through the view model, and builds a Compose layout of a title
 * bar, a divider and one text line. The text line is bound to the view model's medalDetails state,
 * so it updates once the details arrive.
 */
package com.melnevel.globalapp.segment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.launch

class SegmentNoticeActivity : BaseActivity<SegmentNoticeViewModel>() {

    /**
     * Set in onCreate before any use; because it is lateinit, reading it earlier throws.
     */
    private lateinit var medalId: String

    companion object{

        private const val MEDAL_ID = "MEDAL_ID"


        @JvmStatic
        fun jump(packageContext: Context, medalId: String) {
            val intent = Intent(packageContext, SegmentNoticeActivity::class.java)
            // The key must match the one onCreate reads, or the screen loads with an empty id.
            intent.putExtra(MEDAL_ID, medalId)
            packageContext.startActivity(intent)
        }
    }

    override fun initViewModel(): SegmentNoticeViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())[SegmentNoticeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, which is still sent to the request.
        medalId = intent.getStringExtra(MEDAL_ID).orEmpty()

        // This runs in the activity's lifecycle scope, so the load is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            viewModel.getSegmentDetail(medalId)
        }

        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                IGSTitleBar(title = getString(R.string.segment_notification),
                    leftImageCallback = {
                        onBackPressed()
                    })

                IGSDivider()

                val badgeDetails = viewModel.medalDetails.collectAsState()

                // Replaces each NAME in the template with the badge name. Until the details load,
                // the value is null, so NAME is removed.
                BasicText(text = getString(R.string.medal_notice).replace("NAME", badgeDetails.value?.name ?: ""))
            }
        }


    }
}
