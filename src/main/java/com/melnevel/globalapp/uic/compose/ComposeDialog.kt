/*
 * Provides the app's Compose dialogs: a text-input confirm dialog, a plain message confirm dialog,
 * two progress dialogs and a loading spinner. Three of them (LimitLengthTextConfirmDialog,
 * ConfirmDialog, LinearProgressDialog) delegate to BaseConfirmDialog, which draws the title, the
 * confirm and cancel buttons, and a body slot laid out in a Row. Each caller passes its own body
 * composable. The length-limited dialog holds no text state itself. Typed text leaves through
 * onTextChange and must come back in through text, so the caller owns the value. Private helpers
 * build the lambdas for dismissal, cancel routing, text trimming and the character counter.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.management.LinearRoundedProgressIndicator

/**
 * Confirm is enabled only when text has at least one character, so both null and "" disable it.
 * limitLength must be zero or more, because take throws on a negative count.
 */
@Composable
fun LimitLengthTextConfirmDialog(
    title: String,
    text: String?,
    limitLength: Int,
    confirmText: String,
    cancelText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null,
    onTextChange: (String) -> Unit,
    onConfirm: () -> Unit
) {
    // The enable check uses the untrimmed text length. A text longer than the limit still enables
    // confirm, even though only its first limitLength characters are shown.
    BaseConfirmDialog(
        title = title,
        confirmText = confirmText,
        cancelText = cancelText,
        onDismiss = onDismiss,
        onCancel = onCancel,
        onConfirm = onConfirm,
        isConfirmEnable = (text?.length ?: 0) > 0
    ) {
        // Trims text that arrives already too long. For example, limit 5 with "abcdefg" shows
        // "abcde", and null shows an empty field.
        val content = text?.take(limitLength) ?: ""
        // Every edit is cut to the limit before it reaches the caller, so the value fed back never
        // exceeds limitLength. The decoration shows a counter based on the same trimmed content.
        BasicTextField(
            value = content,
            onValueChange = limitLengthTextChange(onTextChange, limitLength),
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)),
            readOnly = false,
            textStyle = TextStyle(
                color = Color(0xFF242328),
                fontSize = 12.sp,
            ),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            decorationBox = limitLengthDecoration(content, limitLength)
        )
    }
}

/**
 * Shows a read-only message in the body. When onCancel is null, the cancel button falls back to
 * onDismiss.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit
) {
    BaseConfirmDialog(
        title = title,
        confirmText = confirmText,
        cancelText = cancelText,
        onDismiss = onDismiss,
        onCancel = onCancel,
        onConfirm = onConfirm
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.color_7c7c7e),
            fontSize = 14.sp
        )
    }
}

/**
 * Progress is expected in 0..1, since the label multiplies it by 100. No onCancel is passed, so
 * the cancel button always calls onDismiss.
 */
@Composable
fun LinearProgressDialog(
    progress: Float,
    title: String,
    text: String,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    BaseConfirmDialog(
        title = title,
        confirmText = confirmText,
        cancelText = cancelText,
        onDismiss = onDismiss,
        onConfirm = onConfirm
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                color = Color.Unspecified,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(18.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp), contentAlignment = Alignment.TopStart
            ) {
                // Animates the bar toward each new progress value. The animation settles once it
                // is within 0.001 of the target.
                val targetProgress by animateFloatAsState(
                    targetValue = progress,
                    visibilityThreshold = 0.001f
                )
                LinearRoundedProgressIndicator(
                    progress = targetProgress,
                    modifier = Modifier.fillMaxSize(),
                    color = Color(0xFFFF3C1F),
                    trackColor = Color(0xFFF2F2F2)
                )
                // The label reads the raw progress, not the animated value, so the number jumps at
                // once while the bar catches up. toInt truncates, so 0.999 shows "99%". The colour
                // turns white only when progress is strictly above 0.5, so at exactly 0.5 it stays
                // black.
                Text(
                    text = "${(progress * 100).toInt()}%",
                    modifier = Modifier.align(Alignment.Center),
                    color = if (progress > 0.5f) Color.White else Color.Black,
                    fontSize = 9.sp
                )
            }
        }
    }
}

/**
 * With no callback, the fallback dismiss lambda does nothing, so back presses and outside taps
 * leave the dialog up. It only disappears when the caller stops composing it.
 */
@Composable
fun LoadingDialog(onDismissRequest: (() -> Unit)? = null) {
    // The spinner goes into the buttons slot with no title or text, inside a fixed 100 by 100 dp
    // box.
    AlertDialog(
        onDismissRequest = onDismissRequest ?: loadingDialogOnDismissRequest(),
        buttons = loadingDialogContent(),
        modifier = Modifier
            .width(100.dp)
            .height(100.dp),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = Color.White
    )
}

/**
 * When title is non-null it wins and titleContent is ignored; when both are null the dialog has no
 * title. usePlatformDefaultWidth is false, so the width comes from the modifier's horizontal
 * padding, which drops to 0 when isPaddingHorizontal is false. The body lambda runs in RowScope,
 * so callers can use weight inside it.
 */
@Composable
fun BaseConfirmDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleContent: (@Composable () -> Unit)? = null,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit,
    isConfirmEnable: Boolean = true,
    isPaddingHorizontal: Boolean = true,
    textContent: @Composable RowScope.() -> Unit,
) {
    // onDismiss handles back presses and outside taps. Cancel routes through onCancelClick, so
    // onDismiss may also run from the cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = onConfirm,
                enabled = isConfirmEnable,
                shape = RectangleShape,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    disabledBackgroundColor = Color.White,
                )
            ) {
                // Both buttons have white backgrounds even when disabled, so the text colour is
                // the only visible sign that confirm is disabled.
                ConfirmButtonText(isConfirmEnable, confirmText)
            }
        },
        modifier = modifier
            .padding(
                top = 16.dp, bottom = 0.dp,
                start = if (isPaddingHorizontal) 24.dp else 0.dp,
                end = if (isPaddingHorizontal) 24.dp else 0.dp
            ),
        dismissButton = {
            Button(
                onClick = onCancelClick(onCancel, onDismiss),
                shape = RectangleShape,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                )
            ) { CancelButtonText(cancelText) }
        },
        title = title?.let {
            {
                // Builds the title slot only from a non-null title. The elvis operator falls back
                // to titleContent otherwise.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title,
                        color = colorResource(id = R.color.color_242328),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        } ?: titleContent,
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Runs the caller's body inside a full-width Row, top-aligned.
                textContent()
            }
        },
        backgroundColor = Color.White,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    )
}

/**
 * Has no buttons, and its dismiss request is an empty lambda, so it cannot be closed by the user
 * and stays until the caller leaves composition. Progress is drawn directly, without the animation
 * used in LinearProgressDialog.
 */
@Composable
fun CompactLinearProgressDialog(
    title: String? = null,
    progress: Float
) {
    Dialog(
        onDismissRequest = compactLinearProgressDismiss(),
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The padding comes before the background, so the white rounded area starts inside the
        // 24/20 dp margins. The 140 dp height includes that top padding.
        Column(
            modifier = Modifier
                .height(140.dp)
                .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                .background(Color.White, RoundedCornerShape(4.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Shows the title only when it is neither null nor empty. The !! below depends on this
            // check.
            if (title.isNullOrEmpty().not()) {
                Text(
                    text = title!!,
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 16.sp
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The horizontal padding insets the bar a further 24 dp on each side within the
            // already padded column.
            LinearRoundedProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .padding(start = 24.dp, end = 24.dp),
                color = colorResource(id = R.color.colorPrimary),
                trackColor = Color(0xFFF2F2F2),
            )
        }
    }
}

/**
 * An empty dismiss handler, used as LoadingDialog's fallback when the caller gives none, so
 * dismiss requests are ignored.
 */
private fun loadingDialogOnDismissRequest(): () -> Unit = {}

private fun loadingDialogContent(): @Composable () -> Unit = ComposableSingletonsComposeDialogKt.loadingSpinner

/**
 * An empty dismiss handler, so back presses and outside taps never close
 * CompactLinearProgressDialog.
 */
private fun compactLinearProgressDismiss(): () -> Unit = {}

/**
 * Passes on the text cut to [limitLength].
 */
private fun limitLengthTextChange(onTextChange: (String) -> Unit, limitLength: Int): (String) -> Unit =
    { onTextChange(it.take(limitLength)) }

/**
 * The field with its count of characters against the limit at the end ("3/20").
 */
private fun limitLengthDecoration(content: String, limitLength: Int): @Composable (@Composable () -> Unit) -> Unit =
    { innerTextField ->
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the field all remaining width, while the counter keeps its natural
            // width at the end.
            Box(modifier = Modifier.weight(1f)) { innerTextField() }
            // Counts the trimmed content, so it never shows more than the limit, for example "5/5"
            // at most with limit 5.
            Text(text = "${content.length}/$limitLength", color = Color(0xFF7C7C7E), fontSize = 10.sp)
        }
    }

/**
 * Cancel reports to [onCancel] when there is one, else it dismisses.
 */
private fun onCancelClick(onCancel: (() -> Unit)?, onDismiss: () -> Unit): () -> Unit =
    { (onCancel ?: onDismiss).invoke() }

/**
 * Uses the primary colour when enabled and a light grey when disabled.
 */
@Composable
private fun ConfirmButtonText(isConfirmEnable: Boolean, confirmText: String) {
    Text(
        text = confirmText,
        color = if (isConfirmEnable) colorResource(id = R.color.colorPrimary) else Color(0xFFD9D9D9),
        fontSize = 16.sp
    )
}

@Composable
private fun CancelButtonText(cancelText: String) {
    Text(text = cancelText, color = colorResource(id = R.color.color_7c7c7e), fontSize = 16.sp)
}
