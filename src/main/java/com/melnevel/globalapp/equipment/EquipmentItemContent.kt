/*
 * Renders a single equipment card from the fields of an EquipmentBean and the strings and units
 * that EquipmentManagementActivity provides. The isRetired and isActivated flags pick which
 * controls appear. The callbacks are not called here; they go to the helper actions
 * PreviewImageAction, DropdownMenuContent and ClearMillagePromptAction, which return what the
 * click handlers and menu items need. The only state kept across recompositions is the remembered
 * menu-open flag, created only for retired items. The progress bar's fill is derived from the same
 * period and maintenance values that the text shows.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.twoDecimals
import com.melnevel.globalapp.main.fragment.management.LinearRoundedProgressIndicator
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.theme.typography
import kotlinx.coroutines.CoroutineScope

/**
 * One equipment card: a header with picture, brand, name and a status-dependent control, then
 * period mileage against maintenance mileage, a progress bar, and a footer with the linked
 * activity count and odometer. onResetMillage is only handed on to the mileage reset prompt.
 */
@Composable
fun EquipmentItemContent(
    equipmentBean: EquipmentBean,
    bikeImage: Int,
    activity: EquipmentManagementActivity,
    onRetiredStatusChange: (String, Int) -> Unit,
    onItemDelete: (String) -> Unit,
    mainColor: Color,
    backgroundColor: Color,
    scope: CoroutineScope,
    onResetMillage:()->Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header is a fixed 48dp box, so the end control aligned to CenterEnd overlays the
        // row, and the row's 35dp end padding keeps the brand and name text from running under it.
        Box(Modifier.height(48.dp)){
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.CenterStart)
                    .padding(end = 35.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // It is assigned exactly once in one of the two branches below, which lets it stay
                // a val.
                val image: Painter

                // A non-blank URL is loaded through Coil with the image loader from the
                // composition, while a null, empty or whitespace-only URL falls back to the local
                // bikeImage resource.
                if (!equipmentBean.imageUrl.isNullOrBlank()) {
                    val context = LocalContext.current
                    val imageLoader = LocalImageLoader.current // 获取默认的 ImageLoader
                    val request = ImageRequest.Builder(context)
                        .data(equipmentBean.imageUrl)
                        .build()
                    image =
                        rememberImagePainter(request, imageLoader)
                } else {
                    image = painterResource(bikeImage)
                }

                // The picture is clipped to a 48dp circle, and its click handler is whatever
                // PreviewImageAction returns for this bean and activity.
                Image(
                    painter = image,
                    contentDescription = "Device Image",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .clickable(onClick = PreviewImageAction(equipmentBean, activity))
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // A blank brand, whether empty or whitespace only, is replaced by the
                    // localized bike string read through the activity.
                    val equipmentBrand = if (equipmentBean.equipmentBrand.isBlank()) {
                        activity.getString(R.string.bike)
                    } else {
                        equipmentBean.equipmentBrand
                    }

                    Text(
                        equipmentBrand,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.h4
                    )



                    Text(
                        text = equipmentBean.equipmentName,
                        style = MaterialTheme.typography.caption
                    )

                }
            }

            // Only isRetired == 1 gets the overflow menu; any other value, 0 included, gets the
            // plain arrow image instead.
            if (equipmentBean.isRetired == 1) {
                // 状态变量用于控制菜单显示或隐藏
                val showMenu = remember { mutableStateOf(false) }
                // 显示更多选项按钮
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                ) {
                    // Each tap flips the flag, so a second tap closes the menu; the menu below
                    // opens 24dp to the right and 24 + 10 = 34dp up from its default position.
                    IconButton(
                        onClick = { showMenu.value = !showMenu.value },
                        modifier = Modifier.width(24.dp)
                    ) {
                        deviceMenuIcon()
                    }

                    // 下拉菜单
                    DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = { showMenu.value = false },
                        offset = DpOffset(24.dp, (-24 - 10).dp)
                    ) {
                        // The same showMenu state object is passed in along with both callbacks
                        // and the two label values, so the menu content works on the flag this
                        // button toggles.
                        val menu = DropdownMenuContent(
                            onRetiredStatusChange,
                            equipmentBean,
                            showMenu,
                            onItemDelete,
                            comebackEquipmentLabel,
                            removeEquipmentLabel
                        )
                        // Invoking the menu with itself as receiver, inside the DropdownMenu
                        // content lambda, makes whatever it emits become the menu's items.
                        with(menu) { invoke() }
                    }
                }
            } else {
                // For non-retired items this arrow is decoration only and has no click handler of
                // its own.
                Image(
                    painter = painterResource(id = R.mipmap.icon_enter),
                    contentDescription = "", modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
        }

        Column(
            modifier = Modifier.padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min) // 设置高度为子元素中最高的高度
            ) {
                // Aligning the three texts by baseline puts the 28sp period figure and the smaller
                // maintenance figure and unit on one text baseline despite their different sizes.
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The raw period mileage goes through getLength and then twoDecimals, the same
                    // conversion used for the maintenance and odometer values.
                    Text(
                        text = "${equipmentBean.periodMileage.getLength().twoDecimals()}",
                        modifier = Modifier.alignByBaseline(),
                        color = Color(0xFF242328),
                        fontSize = 28.sp,
                        fontFamily = dinFamily
                    )
                    Text(
                        " /${
                            equipmentBean.maintainMileage.getLength().twoDecimals()
                        } ", modifier = Modifier.alignByBaseline(),
                        color = Color(0xFF7C7C7E),
                        fontFamily = dinFamily,
                        style = typography.h4
                    )

                    // A single unit label follows both figures, so the two values are shown as
                    // sharing that unit.
                    Text(
                        text = activity.lengthUnit(),
                        modifier = Modifier.alignByBaseline(),
                        style = typography.h4
                    )

                }

                // 判断显示按钮
                if (equipmentBean.isRetired == 0 && equipmentBean.isActivated == 1) {
                    // The reset button shows only when the item is both not retired (0) and
                    // activated (1); every other combination leaves this area empty. Because
                    // clickable comes after padding in the chain, only the area inside the 12dp
                    // horizontal padding takes taps, while the grey background fills the full
                    // width.
                    Box(
                        modifier = Modifier
                            .height(24.dp) // 设置按钮的高度
                            .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)) // 设置按钮背景
                            .padding(horizontal = 12.dp) // 添加水平内边距
                            .align(Alignment.CenterEnd) // 将按钮对齐到右边
                            .clickable(onClick = ClearMillagePromptAction(activity, scope, equipmentBean, onResetMillage)) // 添加点击事件
                    ) {
                        Text(
                            text = stringResource(R.string.restoration),
                            modifier = Modifier.align(Alignment.Center), // 文本居中对齐
                            color = Color.Black,
                            fontSize = 12.sp
                        )
                    }
                }
            }


        }

        Spacer(modifier = Modifier.height(8.dp))

        // 进度条
        val progress = (equipmentBean.periodMileage.toFloat() / equipmentBean.maintainMileage).let { if (it.isNaN()) 0f else it }

        // The ratio above divides the period value by the maintenance value as floats, and 0 / 0
        // gives NaN, which becomes 0. Any value over 0.99 is drawn as 1. For example, 450 / 500
        // stays 0.9, 497 / 500 = 0.994 becomes 1, and 600 / 500 = 1.2 becomes 1. A positive value
        // over 0 is Infinity, which is not NaN, so it is also drawn as 1.
        LinearRoundedProgressIndicator(
            progress = if (progress > 0.99f) 1f else progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp), // 设置进度条高度
            color = mainColor, // 设置进度条颜色
            backgroundColor = backgroundColor, // 设置背景颜色
            cornerRadius = 2.dp // 设置圆角
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 底部信息行，左右端对齐
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val infoTextStyle = MaterialTheme.typography.h3.copy(
                color = Color(0xFF494A4E),
                fontFamily = dinFamily
            )
            // SpaceBetween pushes the activity count to the start edge and the odometer to the end
            // edge; the count is appended to the label as is, with no formatting.
            Text(
                text = stringResource(R.string.associated_activities) + ": " + equipmentBean.connectedActivitiesNumber,
                style = typography.h6.copy(color = Color.Black)
            )
            // The odometer uses the same getLength and twoDecimals conversion and the activity's
            // unit, and ends with a trailing space after the unit.
            Text(
                text = stringResource(R.string.odometer) + ": " +
                        equipmentBean.equipmentMileage.getLength().twoDecimals() + " " + activity.lengthUnit() + " ",
                style = typography.h6.copy(color = Color.Black)
            )
        }

    }
}
