/*
 * Defines rounded, pill-style button composables that differ in colours, outline and how clicks
 * are handled. Each one takes a label and a click lambda, then draws a shape-clipped container
 * with its content centred vertically. Most of them use a 100dp corner radius. Compose clamps that
 * radius to half the button height, so the ends come out fully round. IgsCommonRoundButton is the
 * only one that keeps remembered state: it uses it to drop clicks that arrive within 800ms of the
 * last accepted click. CommonRedButton accepts several alternative names for its label, style,
 * click and enabled arguments, and takes the first non-null of each.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * 公共按钮
 *
 * @param modifier Modifier修饰符，用于调整按钮的外观和布局
 * @param text String按钮文本内容
 * @param imageResourceId Int?按钮图标资源ID
 * @param iconSize Dp按钮图标尺寸
 * @param buttonHeight Dp按钮高度
 * @param bgColor Color按钮背景颜色
 * @param cornerRadius Dp按钮圆角半径
 * @param textColor Color按钮文字颜色
 * @param fontSize TextUnit按钮文字大小
 * @param contentHorizontalArrangement Arrangement.Horizontal内容水平对齐方式
 * @param onClick () -> Unit点击回调函数
 */
@Composable
fun CommonRoundButton(
    modifier: Modifier = Modifier,
    text: String,
    imageResourceId: Int? = null,
    iconSize: Dp = 14.dp,
    buttonHeight: Dp = 42.dp,
    bgColor: Color = colorResource(id = R.color.color_FF4B27),
    cornerRadius: Dp = 100.dp,
    textColor: Color = colorResource(
        id = R.color.white
    ),
    fontSize: TextUnit = 16.sp,
    contentHorizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClick: () -> Unit
) {
    // 使用 Box 作为容器，将按钮的高度固定为 buttonHeight
    Box(modifier = modifier.height(buttonHeight)) {
        // The clip sits in the Surface modifier ahead of clickable, so both the background colour
        // and the touch ripple are cut to the rounded shape.
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(cornerRadius))
                .clickable { onClick() },
            color = bgColor
        ) {
            // The 12dp horizontal padding keeps the icon and text off the rounded ends, whichever
            // arrangement the caller passes in.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = contentHorizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only when an id is given. It is clipped with the same
                // cornerRadius, so at the default 14dp size the 100dp radius is clamped to 7dp and
                // the icon becomes a circle.
                imageResourceId?.let { imgResId ->
                    Image(
                        painter = painterResource(id = imgResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(iconSize)
                            .clip(RoundedCornerShape(cornerRadius))
                    )
                    // The gap is added only together with the icon, so a text-only button has no
                    // leading space.
                    Spacer(modifier = Modifier.width(8.dp))
                }

                // 文字居中显示
                Text(
                    text = text,
                    color = textColor,
                    fontSize = fontSize
                )
            }
        }
    }

}

/**
 * 自定义按钮预览
 *
 */
@Preview(showBackground = true)
@Composable
fun CustomButtonPreview() {
    // Wrapping the button in the app theme lets the preview resolve theme values as it would in
    // the app.
    QiWuTheme() {
        // Only the required arguments are passed, so the preview shows the default red 42dp button
        // with white 16sp text.
        CommonRoundButton(text = "Custom Button", onClick = {})

    }

}

/**
 * IGS 公共按钮
 *
 * @param modifier Modifier修饰符，用于调整按钮的外观和布局
 * @param text String按钮文本内容
 * @param imageResourceId Int?按钮图标资源ID
 * @param iconSize Dp按钮图标尺寸
 * @param buttonHeight Dp按钮高度
 * @param bgColor Color按钮背景颜色
 * @param cornerRadius Dp按钮圆角半径
 * @param textColor Color按钮文字颜色
 * @param fontSize TextUnit按钮文字大小
 * @param contentHorizontalArrangement Arrangement.Horizontal内容水平对齐方式
 * @param onClick () -> Unit点击回调函数
 */
@Composable
fun IgsCommonRoundButton(
    modifier: Modifier = Modifier,
    text: String,
    imageResourceId: Int? = null,
    iconSize: Dp = 14.dp,
    buttonHeight: Dp? = 42.dp,
    bgColor: Color = colorResource(id = R.color.color_FF4B27),
    cornerRadius: Dp = 100.dp,
    textColor: Color = colorResource(id = R.color.white),
    fontSize: TextUnit = 16.sp,
    contentHorizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    onClick: () -> Unit
) {
    // 构建基础修饰符：支持固定高度、背景、圆角、内边距
    val baseModifier = modifier
        .then(
            if (buttonHeight != null)
                Modifier.height(buttonHeight)
            else Modifier
        )
        .background(bgColor, RoundedCornerShape(cornerRadius))
        .padding(horizontal = 12.dp) // 水平内边距

    // 点击事件的处理
    var lastResetTime: Long by remember {
        // Starting at 0 makes the first click always pass the interval check. The value is kept in
        // remember so the throttle window survives recomposition.
        mutableStateOf(0L)
    }
    // A remembered source is passed with a null indication, which turns off the ripple for this
    // button.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Clickable is applied after the padding, so it covers only the area inside the 12dp side
    // insets. Example: after an accepted click at 10,000ms, a click at 10,500 fails the check
    // because 9,700 is below 10,000. A click at 10,800 passes because 10,000 is at least 10,000.
    // Rejected clicks do not move the window.
    val clicableModifer = baseModifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClick = {
            val clickTime = System.currentTimeMillis()

            // 点击间隔
            val delayTime = 800

            if ((clickTime - delayTime) >= lastResetTime) {
                // The caller's action runs before the timestamp is stored. If onClick throws,
                // lastResetTime stays unchanged.
                onClick()
                // Only accepted clicks update the time, so the 800ms window is measured from the
                // last click that actually fired.
                lastResetTime = clickTime
            }
        }
    )

    // When buttonHeight is null, the Row has no fixed height and wraps its content. The background
    // and padding still come from baseModifier.
    Row(modifier = clicableModifer,
        horizontalArrangement = contentHorizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
        ) {

        // The icon and its 8dp spacer appear only when an id is supplied, the same as in
        // CommonRoundButton.
        imageResourceId?.let {
            // imageResourceId is read directly because it is a parameter, so the null check above
            // already smart-casts it.
            Image(painter = painterResource(imageResourceId),
                contentDescription = null,
                modifier = Modifier.size(iconSize).clip(RoundedCornerShape(cornerRadius))
                )
                // The spacer sits inside the let block, so it exists only when the icon is drawn.
                Spacer(modifier = Modifier.width(8.dp))
            }

        // 文字居中显示
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold
        )
    }

}

/**
 * The red full-width button. The label, its style and the enabled flag each take several names.
 */
@Composable
fun CommonRedButton(
    onClick: (() -> Unit)? = null,
    text: String? = null,
    textStyle: androidx.compose.ui.text.TextStyle? = null,
    modifier: Modifier = Modifier,
    enable: Boolean? = null,
    enabled: Boolean? = null,
    isEnabled: Boolean? = null,
    isEnable: Boolean? = null,
    isDisable: Boolean? = null,
    onClicked: (() -> Unit)? = null,
    btnText: String? = null,
    buttonText: String? = null,
    style: androidx.compose.ui.text.TextStyle? = null,
    btnTextStyle: androidx.compose.ui.text.TextStyle? = null,
    contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material.ButtonDefaults.ContentPadding
) {
    // The first non-null of the five flags, in parameter order, decides whether the button is
    // enabled. If none is given, the button is enabled.
    val isOn = enable ?: enabled ?: isEnabled ?: isEnable ?: isDisable ?: true
    // elevation is null so the button draws no shadow. When disabled, the background is the same
    // red at 0x66 alpha, roughly 40% opacity.
    androidx.compose.material.Button(
        onClick = onClick ?: onClicked ?: MyTitleBarAction,
        enabled = isOn,
        modifier = modifier,
        shape = RoundedCornerShape(100.dp),
        contentPadding = contentPadding,
        elevation = null,
        colors = androidx.compose.material.ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.color_FF4B27),
            disabledBackgroundColor = Color(0x66FF4B27)
        )
    ) {
        // The label falls back through text, btnText, buttonText and then an empty string. The
        // style falls back through textStyle, style, btnTextStyle and then white 16sp text.
        Text(
            text = text ?: btnText ?: buttonText ?: "",
            style = textStyle ?: style ?: btnTextStyle ?: androidx.compose.ui.text.TextStyle(color = Color.White, fontSize = 16.sp)
        )
    }
}

/**
 * The light red button (red label on a pale red ground).
 */
@Composable
fun CommonLightRedButton(
    onClick: () -> Unit,
    text: String,
    textStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(color = Color(0xFFFF3C1F), fontSize = 16.sp),
    modifier: Modifier = Modifier
) {
    // Clip comes before background and clickable, so the pale fill and the ripple both follow the
    // pill shape. The size comes only from the caller's modifier or the text.
    Box(
        modifier
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFFFFEBE8))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The default style gives a red 16sp label. A caller-supplied textStyle replaces it
        // entirely.
        Text(text = text, style = textStyle)
    }
}

/**
 * The white button with a grey label.
 */
@Composable
fun CommonWhiteButton(
    onClick: () -> Unit,
    text: String,
    textStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(color = Color(0xFF7C7C7E), fontSize = 16.sp),
    modifier: Modifier = Modifier
) {
    // This button has the same structure as CommonLightRedButton, with only the fill colour and
    // the default label style changed.
    Box(
        modifier
            .clip(RoundedCornerShape(100.dp))
            .background(Color.White)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The label colour comes from textStyle, so a style without a colour drops the default
        // grey.
        Text(text = text, style = textStyle)
    }
}

/**
 * The white button with a grey outline; [fontSize] in sp.
 */
@Composable
fun CommonWhiteButtonWithStroke(
    onClick: () -> Unit,
    text: String,
    fontSize: Int = 16,
    modifier: Modifier = Modifier
) {
    // The 1dp border is drawn with the same 100dp shape as the clip, so the outline follows the
    // rounded edge.
    Box(
        modifier
            .clip(RoundedCornerShape(100.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFD9D9D9), RoundedCornerShape(100.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // fontSize is an Int and is converted to sp here, so 16 gives 16.sp.
        Text(text = text, color = Color(0xFF242328), fontSize = fontSize.sp)
    }
}

/**
 * The outlined red button used as the second action of a screen.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    btnText: String,
    isEnable: Boolean = true,
    modifier: Modifier = Modifier
) {
    // One colour drives both the border and the text, so a disabled button fades both to the same
    // 0x66-alpha red.
    val color = if (isEnable) Color(0xFFFF3C1F) else Color(0x66FF3C1F)
    // Unlike the other Box buttons, this one has no background, so whatever is behind it shows
    // through inside the outline.
    Box(
        modifier
            .clip(RoundedCornerShape(100.dp))
            .border(1.dp, color, RoundedCornerShape(100.dp))
            .clickable(enabled = isEnable, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // When isEnable is false, the clickable above is disabled and taps are ignored.
        Text(text = btnText, color = color, fontSize = 16.sp)
    }
}
