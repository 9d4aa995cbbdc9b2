package com.melnevel.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.ui.theme.AppTheme

/**
 * When disabled, background falls back to bgColor at 30% alpha, text keeps textColor unless
 * disabledTextColor is set, and the border disappears unless disabledBorderColor is set;
 * borderColor is never used while disabled.
 */
@Composable
fun IgsCommonBtn(
    modifier: Modifier = Modifier,
    text: String,
    imageResourceId: Int? = null,
    iconSize: Dp = 14.dp,
    buttonHeight: Dp = 42.dp,
    bgColor: Color = MaterialTheme.colorScheme.primary,
    disabledBgColor: Color? = null, // 禁用状态下的背景色，默认为 bgColor 的透明度调整
    borderColor: Color? = null, // Border color when enabled
    disabledBorderColor: Color? = null, // Border color when disabled
    horizontalPadding: Dp = 16.dp,
    cornerRadius: Dp = 100.dp,
    textColor: Color = Color.White,
    disabledTextColor: Color? = null, // Disabled text color
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    contentHorizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    iconTextSpacing: Dp = 8.dp,
    enabled: Boolean = true,
    isLoading: Boolean = false, // 加载中：显示转圈并且不可点击
    loadingIndicateColor: Color = textColor,
    rippleColor: Color? = null, // 按压水波纹颜色，为空时无水波纹
    rippleShapeColor: Color = Color.Black.copy(alpha = 0.1f), // 按压遮罩颜色
    onClick: () -> Unit
) {
    // One source feeds both clickable and isPressed; without rippleColor the darkening overlay is
    // the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Stays false while disabled, since a disabled clickable emits no press interactions.
    val isPressed by interactionSource.collectIsPressedAsState()

    // 动画化背景颜色
    val animatedBackgroundColor by animateColorAsState(
            targetValue = if (!enabled) disabledBgColor ?: bgColor.copy(alpha = 0.3f) else bgColor,
            label = "BackgroundColorAnimation"
    )

    // 动画化文字颜色
    val animatedTextColor by animateColorAsState(
            targetValue = if (!enabled && disabledTextColor != null) disabledTextColor else textColor,
            label = "TextColorAnimation"
    )
    // 动画化边框颜色
    val animatedBorderColor by animateColorAsState(
        targetValue =  if (!enabled && disabledBorderColor != null) disabledBorderColor else
            if (enabled && borderColor != null) borderColor else Color.Transparent,
        label = "BorderColorAnimation"
    )

    // Order matters: the press overlay comes after background and border so its tint (10% black by
    // default) draws over them, and padding comes last so the whole rounded area, including its
    // padding, is tappable. While loading the button takes no clicks. The border is dropped only
    // once its animated color is exactly Transparent, so it fades out before being removed.
    val buttonModifier = modifier
        .height(buttonHeight)
        .background(animatedBackgroundColor, RoundedCornerShape(cornerRadius))
        .then(if (animatedBorderColor != Color.Transparent) Modifier.border(1.dp, animatedBorderColor, RoundedCornerShape(cornerRadius))
            else Modifier)
        .clickable (
            interactionSource = interactionSource,
            indication = rippleColor?.let { ripple(color = it) }, // 默认无 ripple
            enabled = enabled && !isLoading,  // Apply the enabled parameter
            onClick = onClick
        )
        .then(
                if (isPressed) Modifier.background(
                        rippleShapeColor,
                        RoundedCornerShape(cornerRadius)
                )
                else Modifier
        )
        .padding(horizontal = horizontalPadding)
    Row(
            modifier = buttonModifier,
            horizontalArrangement = contentHorizontalArrangement,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer is added only with an icon or the loading indicator, so text-only buttons
        // stay centered.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(iconSize),
                color = loadingIndicateColor,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(iconTextSpacing))
        } else if (imageResourceId != null) {
            // The icon is decorative; the text supplies the accessible label.
            Image(
                painter = painterResource(id = imageResourceId),
                contentDescription = null,
                modifier = Modifier.size(iconSize)
            )
            Spacer(modifier = Modifier.width(iconTextSpacing))
        }
        Text(
                text = text,
                color = animatedTextColor, // Use animated text color
                fontSize = fontSize,
                fontWeight = fontWeight
        )
    }
}

@Preview
@Composable
fun IgsCommonBtnPreview() {
    AppTheme(false) {
        Column {
            Text(
                "已加入OTA操作按钮",
                modifier = Modifier.background(Color.Blue)
            )
        }
    }
}
