package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.segment.ExRadioButton

/**
 * Each warning row reads isEnable and isPlaceholder from the shared viewModel, so every row greys
 * out or shimmers together.
 */
class WarningConfigActivity : BaseActivity<ConfigViewModel>() {

    // Draws one warning setting row: a radio or switch, a name, a value and an enter icon.
    @Composable
    fun WarningItem(
        checkStatus: Boolean=true,
        onCheckChange : ((Boolean)->Unit)?=null,
        itemName:String="Test",
        defaultDescriptor:String="[00:01:00, 12:00:00]",
        value:String="00:20:00",
        onValueClick: () -> Unit,
        flag: Boolean = true
    ){
        val isEnable = viewModel.isEnable
        val isPlaceholder = viewModel.isPlaceholder
        val padding = 16f
        val sizeIcon = 24f
        // The row is fixed at 56dp tall, so name and value must fit two lines at 14sp and 12sp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White)
                .padding(horizontal = padding.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // #first 单选 名称 数值
            val iSource2 = MutableInteractionSource()
            // weight(1f) gives the name area all width the right-hand controls leave, and clicks
            // there carry no ripple because indication is null.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = iSource2,
                        indication = null,
                        onClick = { WarningItemCheckClick(onCheckChange, checkStatus) },
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (flag.not()) {

                    // 单选
                    val colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = Color(0xFF767676)
                    )
                    // The radio button is drawn at 14dp to fit the 8dp-spaced row beside the text.
                    ExRadioButton(
                        selected = checkStatus,
                        onClick = { WarningItemRadioClick(onCheckChange, checkStatus) },
                        modifier = Modifier.size(14.dp),
                        colors = colors
                    )

                }

                // 左边 文字 文字颜色
                val textColor = if (isEnable){
                    // A disabled row is always light grey whatever checkStatus is; only enabled
                    // rows use the primary color when checked.
                    if (checkStatus) MaterialTheme.colors.primary else Color(0xFF4F4F4F)
                }else{
                    Color(0xFFBDBDBD)
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // While isPlaceholder is true the name and value are covered by a shimmer, so
                    // stale text is not shown as real.
                    Text(
                        text =itemName,
                        fontSize = 14.sp,
                        color = textColor,
                        modifier = Modifier
                            .placeholder(
                                visible = isPlaceholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                    )
                    Text(
                        text = value,
                        fontSize = 12.sp,
                        color = textColor,
                        modifier = Modifier
                            .placeholder(
                                visible = isPlaceholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                    )
                }
            }

            // #end 开关/空 图标
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(padding.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // flag picks the control: true shows a Switch here, false shows a radio button on
                // the left instead, so a row never has both.
                if (flag) {
                    // 开关
                    Switch(
                        checked = checkStatus,
                        onCheckedChange = { WarningItemSwitchChange(onCheckChange, it) },
                        modifier = Modifier
                            .height(30.dp)
                            .placeholder(
                                visible = isPlaceholder,
                                highlight = PlaceholderHighlight.shimmer(),
                            ),
                        enabled = isEnable,

                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colors.primary,
                            checkedTrackColor = MaterialTheme.colors.primary,
                        )
                    )
                }

                // 右边 图标
                val iSource3 = MutableInteractionSource()
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(
                            interactionSource = iSource3,
                            indication = null,
                            onClick = { WarningItemRowClick(onValueClick, flag, onCheckChange, checkStatus) },
                        ),
                    contentAlignment = Alignment.TopStart
                ) {

                    Image(
                        painter = painterResource(id = R.mipmap.icon_enter),
                        contentDescription = "",
                        modifier = Modifier
                            .size(sizeIcon.dp, sizeIcon.dp)
                            .align(Alignment.CenterEnd)
                    )
                }

            }
        }
    }

}
