package com.melnevel.globalapp.main

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

// Part of the MainActivity class: it shows the update prompt and how it is drawn.
// Members used here but declared in other parts of the class:
//   private fun getBinding(): V3ActivityMainBinding
class MainActivity : UIBaseActivity<MainPageViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
    /**
     * draw update app view use Compose
     * @param isForce is force update
     * @param releaseInfo update description
     * @param ignoreAction ignore update
     * @param upgradeAction immediately upgrade
     */
    private fun updateView(
        isForce: Boolean,
        releaseInfo: String,
        ignoreAction: () -> Unit,
        upgradeAction: () -> Unit
    ) {
        // This view comes from the activity layout and stays hidden until a prompt is shown.
        val view = getBinding().updateComposeView
        view.visibility = View.VISIBLE
        // Each call replaces any content set by an earlier call.
        view.setContent {
            // The clickable with an empty handler swallows taps on the dimmed backdrop, so the
            // screen behind stays unreachable while the prompt is shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable {},
                contentAlignment = Alignment.Center
            ) { // Background view
                Box(
                    modifier = Modifier
                        .width(312.dp)
                        .background(Color.White, shape = RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    BoxScopeContent(
                        releaseNote = releaseInfo,
                        isForce = isForce,
                        activity = this@MainActivity,
                        view = view,
                        onIgnore = ignoreAction,
                        onUpdate = upgradeAction
                    )
                }
            }
        }
    }

    @Composable
    private fun BoxScope.BoxScopeContent(
        releaseNote: String,
        isForce: Boolean,
        activity: MainActivity,
        view: ComposeView,
        onIgnore: () -> Unit,
        onUpdate: () -> Unit
    ) {
        // The images come before the Column so the text is drawn over them.
        Image(
            painter = painterResource(id = R.mipmap.update_up_start_bg),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(100.dp)
                .clip(RoundedCornerShape(8.dp, 0.dp, 0.dp, 0.dp))
        )
        Image(
            painter = painterResource(id = R.mipmap.update_up_end_bg),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .width(144.dp)
                .height(159.dp)
                .padding(top = 20.dp)

        )
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 44.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            Text(
                text = activity.getString(R.string.invite_you_to_new_version),
                modifier = Modifier.width(140.dp),
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = activity.getString(R.string.change_log),
                color = Color(0xFF494A4E),
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Long release notes are cut to six lines with an ellipsis.
            Text(
                text = releaseNote,
                color = Color(0xFF7C7C7C),
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6
            )
            Spacer(modifier = Modifier.height(26.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A forced update never shows the ignore option, so the prompt has no way to be
                // dismissed from here.
                if (!isForce) {
                    Text(
                        text = activity.getString(R.string.neglect),
                        modifier = Modifier.clickable {
                            // Only ignoring hides the prompt; upgrading leaves it visible unless
                            // onUpdate hides it.
                            view.visibility = View.GONE
                            onIgnore()
                        },
                        color = Color(0xFF7C7C7E),
                        fontSize = 15.sp
                    )
                }
                // With SpaceBetween, a lone child would sit at the start, so this spacer keeps the
                // upgrade button at the end when the ignore option is absent.
                Spacer(modifier = Modifier.width(1.dp))
                Text(
                    text = activity.getString(R.string.upgrade_immediately),
                    modifier = Modifier.clickable {
                        onUpdate()
                    },
                    color = Color(0xFFFF3C1F),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

}
