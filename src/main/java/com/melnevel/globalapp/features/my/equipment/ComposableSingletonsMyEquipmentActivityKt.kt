/*
 * Holds composable pieces built once and shared across recompositions: a faint full-width divider,
 * three white labels, a back image and an add-device image. The labels take a RowScope receiver,
 * which is why they are typed Function3 and can only be invoked inside a Row's content. The other
 * three are plain parameterless composables.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

object ComposableSingletonsMyEquipmentActivityKt {

    /**
     * The 0.2 dp height and 0.3 alpha together make this a hairline. Because alpha is applied
     * before background, the fade covers both the resource color and the Divider's own fill.
     */
    internal val dividerLine: Function2<Composer, Int, Unit> = composableLambdaInstance(347813829, false, @Composable {

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.2.dp)
                .alpha(0.3F)
                .background(colorResource(id = R.color.divider_line_color))
        )

    }) as Function2<Composer, Int, Unit>

    /**
     * Only the RowScope receiver makes align(CenterVertically) available, and it centers the text
     * within the Row's height rather than its width.
     */
    internal val addBikeLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1140679300, false, @Composable fun RowScope.() {

        Text(
            text = stringResource(R.string.add_bike),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp
        )

    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Unlike addBikeLabel, this label fills the row width and centers its text horizontally at 12
     * sp semibold.
     */
    internal val comebackEquipmentLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(649058210, false, @Composable fun RowScope.() {

        Text(
            text = stringResource(R.string.comeback_equipment),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The styling is identical to comebackEquipmentLabel and only the string resource differs, so
     * any style change must be made to both labels to keep them matching.
     */
    internal val removeEquipmentLabel: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-742832629, false, @Composable fun RowScope.() {

        Text(
            text = stringResource(R.string.remove_quipment),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * size(24.dp, 24.dp) gives the same square as the separate width and height calls used by the
     * add-or-edit back icons.
     */
    internal val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-359932363, false, @Composable {

        Image(
            painter = painterResource(R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier.size(24.dp, 24.dp)
        )

    }) as Function2<Composer, Int, Unit>

    /**
     * size(24.dp) sets both dimensions from one value, matching the back icon's square.
     */
    internal val addDeviceIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(-1271669468, false, @Composable {

        Image(
            painter = painterResource(R.mipmap.device_add),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
        )

    }) as Function2<Composer, Int, Unit>
}
