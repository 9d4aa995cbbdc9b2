/*
 * Draws one equipment card as a composable object. The top area holds the brand and name, a
 * mileage line with a progress bar, and a device image; a footer shows the activity count and the
 * odometer. The constructor's flags decide which controls appear. The background and the reset
 * button need enabled, and the reset button also needs isRetired == 0. The overflow menu appears
 * only when isRetired == 1. Taps pass the bean to the supplied callbacks: reset goes through
 * ResetMillageAction, and recovery and delete go through MyEquipmentItemMenu.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.equipment.EquipmentBean
import com.melnevel.globalapp.ktx.getLength
import com.melnevel.globalapp.ktx.zeroDecimal
import com.melnevel.globalapp.main.fragment.management.LinearRoundedProgressIndicator
import com.melnevel.globalapp.theme.getDeviceCardFamily

internal class MyEquipmentItemContent(
    private val enabled: Boolean,
    private val equipmentBean: EquipmentBean,
    private val activity: MyEquipmentActivity,
    private val mainColor: Color,
    private val backgroundColor: Color,
    private val onResetMillage: (EquipmentBean) -> Unit,
    private val onRecoveryClick: (EquipmentBean) -> Unit,
    private val onDeleteClick: (EquipmentBean) -> Unit
) : @Composable () -> Unit {
    /**
     * The remembered values below belong to the composition that calls invoke, not to this object,
     * so a new instance at the same call site keeps them.
     */
    @Composable
    override fun invoke() {
        // The background image, the content column and the retired-menu box are stacked in this
        // Box. Because the menu box comes last, it is drawn on top of the content at the top-end
        // corner.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            if (enabled) {
                // FillBounds stretches the artwork to the card's measured size without keeping its
                // aspect ratio. Disabled cards draw no background at all.
                Image(painter = painterResource(id = R.mipmap.ic_equipment_item_bg),
                    contentDescription = "background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds)}
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 12.dp)) {
                // The 150dp minimum keeps the top section at least as tall as the image (122dp)
                // plus its 14dp top padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 150.dp)
                        .padding(top = 14.dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column whatever width is left after the fixed
                    // 162dp image box.
                    Column(modifier = Modifier
                        .weight(1f)
                        .padding(top = 4.dp, start = 0.dp, end = 16.dp)) {

                        // The 85dp minimum keeps the mileage row and progress bar at the same
                        // height when the brand fits on one line.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 85.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                        ) {
                            // ifBlank uses R.string.bike when the brand is empty or only
                            // whitespace.
                            Text(text = equipmentBean.equipmentBrand.ifBlank {
                                activity.getString(
                                    R.string.bike
                                )
                            }, fontSize = 28.sp,
                                fontWeight = null,
                                fontFamily = getDeviceCardFamily(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = TextStyle(lineHeight = 29.sp))
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(text = equipmentBean.equipmentName, fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(lineHeight = 14.sp))
                        }
                        Column(modifier = Modifier.padding(top = 4.dp)) {
                            Row(
                                modifier = Modifier
                                    .height(IntrinsicSize.Min)
                                    .padding(bottom = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(verticalAlignment = Alignment.Top) {
                                    // The three texts are aligned by baseline so they read as one
                                    // line. Each mileage passes through getLength() and then
                                    // zeroDecimal(). For example, outputs "120" and "500" with a
                                    // unit of "km" display as "120 /500 km".
                                    Text(text = equipmentBean.periodMileage.getLength().zeroDecimal(),modifier = Modifier.alignByBaseline(),color = Color.Black.copy(alpha = 0.6f),fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                                    Text(text = " /" + equipmentBean.maintainMileage.getLength().zeroDecimal() + " ",modifier = Modifier.alignByBaseline(),color = Color.Black.copy(alpha = 0.6f),fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                                    Text(text = activity.lengthUnit(),modifier = Modifier.alignByBaseline(),color = Color.Black.copy(alpha = 0.6f),fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                                }
                                // The reset button appears only for active, enabled equipment.
                                // Retired cards get the menu instead.
                                if (equipmentBean.isRetired == 0 && enabled){
                                    Box(modifier = Modifier
                                        .run {
                                            height(14.dp)
                                                .padding(horizontal = 6.dp)
                                                .clickable {
                                                    // The click hands the activity, the callback and the
                                                    // bean to ResetMillageAction. Nothing here changes
                                                    // the displayed values directly.
                                                    ResetMillageAction(
                                                        activity,
                                                        onResetMillage,
                                                        equipmentBean
                                                    )
                                                }
                                        }) {
                                        Image(painter = painterResource(id = R.mipmap.ic_reset), contentDescription = "reset")
                                    }
                                }
                            }
                            // The ratio is computed in Float. When both values are 0, 0/0 gives
                            // NaN, which is mapped to 0f. When only the maintenance value is 0,
                            // the result is Infinity, which the clamp below turns into 1f.
                            val realProgress = (equipmentBean.periodMileage.toFloat() / equipmentBean.maintainMileage).let { if (it.isNaN()) 0f else it }
                            LinearRoundedProgressIndicator(
                                progress = if (realProgress > 0.99f) {
                                    1f
                                } else {
                                    realProgress
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(6.dp)
                                    .clip(RoundedCornerShape(6.dp)),
                                color = mainColor,
                                backgroundColor = backgroundColor,
                                cornerRadius = 2.dp
                            )
                        }
                        Spacer(modifier = Modifier.height(14.dp))
                    }
                    Box {
                        // Coil loads imageUrl into this painter. Remembering it keeps the same
                        // painter across recompositions of this card.
                        val painter = rememberImagePainter(data = equipmentBean.imageUrl)
                        // Crop fills the fixed 162x122dp box, and the clip then rounds the corners
                        // at 16dp.
                        Image(painter = painter, contentDescription = "Device Image",
                            modifier = Modifier
                                .size(162.dp, 122.dp)
                                .run { background(Color.Transparent).clip(RoundedCornerShape(16.dp)) },
                            contentScale = ContentScale.Crop)
                    }
                }

                // The footer has a fixed 36dp height, split between a hairline divider and a row
                // that pushes its two texts to opposite edges.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)) {
                    Divider(modifier = Modifier
                        .fillMaxWidth()
                        .height(0.2f.dp)
                        .background(Color.Black.copy(0.1f)))

                    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                        // The activity count is shown as stored. The odometer uses the same
                        // getLength/zeroDecimal formatting and unit as the mileage line, plus a
                        // trailing space.
                        Text(text = "${stringResource(id = R.string.associated_activities)}: ${equipmentBean.connectedActivitiesNumber}",color = Color.Black.copy(alpha = 0.6f),fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        Text(text = "${stringResource(id = R.string.odometer)}: ${equipmentBean.equipmentMileage.getLength().zeroDecimal()} ${activity.lengthUnit()} ",color = Color.Black.copy(alpha = 0.6f),fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            // Retired cards get a menu button overlaid at the top-end corner.
            if (equipmentBean.isRetired == 1) {
                // The MutableState object itself is passed to MyEquipmentItemMenu, so the menu
                // reads the same value that the button sets.
                val expanded = remember { mutableStateOf(false) }
                Box(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp)) {
                    // This value is remembered so it survives recomposition. Starting at 0 makes
                    // the first tap always pass the check.
                    var lastClickTime by remember { mutableStateOf(0L) }
                    // A dedicated interaction source combined with indication = null means the
                    // button shows no ripple when pressed.
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(modifier = Modifier
                        .run {
                            width(24.dp)
                                .background(Color(0xFFE8E8E8), CircleShape)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = true,
                                    onClickLabel = null,
                                    role = null
                                ) {
                                    // Ignore repeated taps within 800 ms
                                    val now = System.currentTimeMillis()
                                    // Only accepted taps update lastClickTime, so the window runs
                                    // from the last accepted tap. After a tap at time t, a tap at
                                    // t+500 is ignored and a tap at t+900 opens the menu.
                                    if (now - lastClickTime >= 800) {
                                        lastClickTime = now
                                        // This handler only opens the menu. No code in this file
                                        // sets expanded back to false.
                                        expanded.value = true
                                    }
                                }
                        }) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_menu_2),
                            contentDescription = "menu"
                        )
                    }
                    // Only the medium shape is replaced, and only for MyEquipmentItemMenu. Every other
                    // shape keeps the outer theme's value.
                    MaterialTheme(
                        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(16.dp))
                    ) {
                        MyEquipmentItemMenu(
                            expanded, onRecoveryClick, equipmentBean,
                            onDeleteClick
                        )
                    }
                }
            }
        }
    }
}
