package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.club2.createactivity.DividerLine
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType.BICYCLE_SHOP
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType.PERSONAL
import com.melnevel.globalapp.features.club2.createclub.CreateClubViewModel.ClubType.PUBLIC_BENEFIT
import java.io.Serializable
import kotlin.jvm.internal.Ref

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {
    companion object {
        fun start(
            activity: Activity,
            clubId: Long? = null,
            isCaptain: Boolean = true
        ) {
            val intent = Intent(activity,CreateClubActivity::class.java).apply{
                // The cast makes putExtra use its Serializable overload, since a nullable Long has
                // no primitive overload; a null clubId is stored as a null extra.
                putExtra("extra_club_id", clubId as Serializable?)
                putExtra("extra_is_captain", isCaptain)
            }
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun UploadAuthItem(
        type: ClubType,
        isUploaded: Boolean = false,
        isCreate:Boolean,
        onClick: (isUploaded: Boolean) -> Unit = { isUploaded ->
            if (isUploaded) {
                "已上传资料".show()
            }else{
                "上传资料".show()
            }
        }

    ) {
        when (type) {
            BICYCLE_SHOP, PUBLIC_BENEFIT ->{
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 24.dp)
                ) {
                    // 防止连续点击：800ms 内只响应一次
                    val lastTime = Ref.LongRef()
                    // remember only supplies the starting 0L, so the first click always passes the
                    // 800 ms check; later clicks are compared with the time kept in this LongRef.
                    lastTime.element = remember {
                        0L
                    }
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    // Clicks are accepted only while isCreate is true, and the null indication
                    // means no ripple is drawn.
                    Box(modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.Center)
                        .clickable(
                            interactionSource,
                            null,
                            enabled = isCreate,
                            onClick = {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - lastTime.element >= 800) {
                                    // Only an accepted click moves the stored time, so taps
                                    // ignored inside the 800 ms window do not extend it.
                                    lastTime.element = currentTime
                                    onClick(isUploaded)
                                }
                            },
                        ),
                        contentAlignment = Alignment.Center){
                        Text(text = if (isUploaded) "已上传资料" else "请上传认证资料",
                            fontSize = 16.sp,
                            color = colorResource(id = if(isUploaded) R.color.color_18ba37 else R.color.color_FF4B27),
                            fontWeight = FontWeight.Medium
                        )
                    }
                    // Drawn after the text, so the translucent white layer sits above it whenever
                    // the item is not editable.
                    if (!isCreate) {
                        // 不可编辑时覆盖遮罩
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White.copy(alpha = 0.7f)) // 半透明白色遮罩
                        )
                    }
                    // Declared last, so the divider is drawn over any overlay at the bottom edge.
                    DividerLine(Modifier.align(Alignment.BottomCenter))
                }
            }
            // PERSONAL shows no upload prompt and no fixed 40 dp height, only the divider.
            PERSONAL ->{
                Box(Modifier.fillMaxWidth().padding(horizontal = 24.dp)){
                    DividerLine(Modifier.align(Alignment.BottomCenter))
                }            }
            else ->{}
        }
    }
}
