package com.melnevel.globalapp.personal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.ClubNameEntity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

class PersonalCenterActivity : UIBaseActivity<PersonalCenterViewModel>(){

    companion object

    // Loads the user's club name once (only when Util.isCN()) and draws it as a tappable row
    // when it is not empty.
    @Composable
    private fun ClubName(
        onClick: (ClubNameEntity) -> Unit = { }
    ){

        var userClubNameEntity by remember {
            mutableStateOf<ClubNameEntity?>(null)
        }

        if(Util.isCN()) {

            // Keyed on Unit, so the request runs once when this enters composition, not on every
            // recomposition. Outside CN the entity stays null and nothing is drawn.
            LaunchedEffect(Unit) {
                // Network errors and a failed cast of data both land in onFailure. A null data
                // counts as success and leaves the row hidden.
                val runCatching = runCatching {
                    NewApiService.getInstance()
                        .getUserClubName(viewModel.userId.toString())
                        .data as ClubNameEntity?
                }
                runCatching.onSuccess {
                    userClubNameEntity = it
                    LogUtils.d(
                        "getUserClubName success")
                }
                runCatching.onFailure {
                    LogUtils.e("getUserClubName error = ${it.message}")
                }

            }
        }
        // A null entity, a null name or an empty name all hide the row and fall through to the
        // zero-height spacer.
        val clubName = userClubNameEntity?.name
        if (!clubName.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Starts at 0, so the first tap after composition always passes the 800 ms check.
                var lastClickTime = remember { 0L }
                // 使用 remember 来管理交互源
                val interactionSource = remember { MutableInteractionSource() }
                // Box stacks its children at CenterStart, so the Image drawn last sits over the
                // start of the badge. The icon spans 0–24 dp, the badge starts at 8 dp, and the
                // text starts at 8 + 20 = 28 dp, which keeps it 4 dp clear of the icon.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true
                        ) {
                            // 800 ms 内的重复点击忽略
                            val currentTimeMillis = System.currentTimeMillis()
                            if (currentTimeMillis - lastClickTime < 800) {
                                return@clickable
                            }
                            lastClickTime = currentTimeMillis
                            // The entity is non-null here because this row is only composed when
                            // its name is non-empty.
                            onClick.invoke(userClubNameEntity!!)
                        },
                    contentAlignment = Alignment.CenterStart,

                    ) {
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        colorResource(R.color.color_ff3c1f),
                                        Color(0xFFFFA865)
                                    )
                                ),
                                shape = RoundedCornerShape(13.dp)
                            )
                            .padding(horizontal = 0.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // This spacer leaves room under the overlapping 24 dp icon.
                        Spacer(modifier = Modifier.width(20.dp))
                        Text(
                            text = userClubNameEntity?.name ?: "",
                            color = colorResource(R.color.white),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1            // 限制一行
                        )
                        Spacer(modifier = Modifier.width(6.dp))

                    }
                    Image(
                        painter = painterResource(id = R.mipmap.ic_personal_center_club),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))

            }
        }else{
            // 如果俱乐部名称为空,则不显示
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
