/*
 * Compose widgets for showing and entering bounded integers: an editable number box, a read-only
 * value box and a coloured label box, plus a digits-only check on strings. ValueEditText keeps the
 * typed text in its own state and filters each keystroke through containsNumbersOnly and a length
 * cap. It marks out-of-range text as an error and reports a number to onChanged either from the
 * Done key or when focus leaves. When focus leaves while in error, the text returns to initValue
 * instead. The value boxes share the 36x90 dp rounded shape and 16sp text.
 */
package com.melnevel.globalapp.userinfo.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.afollestad.materialdialogs.MaterialDialog
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.dinFamily
import kotlinx.coroutines.launch

/**
 * Black at 60% alpha, 15sp, for secondary description text.
 */
val descriptSytle = TextStyle(color = Color(0xFF000000).copy(alpha = 0.6f), fontSize = 15.sp)

@Composable
@Preview
fun Preview(){
    // Shows a value box with a click handler (light background, black text) next to one without
    // (gray background, dimmed text), then a zone label.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        ValueTextView(value = "123") {
        }
        ValueTextView(value = "123")
        ZoneTextView(label = "区间5", backgroundColor = Color(0xFFFF3C1F).copy(alpha = 0.12f))
    }
}

/**
 * The accepted range is (limitLow == 0 ? 0 : limitLow + 1) until limitUp, so limitUp is always
 * excluded and limitLow is excluded unless it is 0. For example, limitLow 100 and limitUp 200
 * accept 101..199, while limitLow 0 and limitUp 50 accept 0..49.
 */
@Composable
fun ValueEditText(
    modifier: Modifier = Modifier,
    initValue: Int,
    limitUp: Int,
    limitLow: Int,
    isAddArrow: Boolean = false,

    editable: Boolean = true,

    onChanged: (Int) -> Unit
) {

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Text state starts from initValue.
    val variableValue = remember {
        mutableStateOf(initValue.toString())
    }
    // When the caller passes a new initValue, this overwrites whatever is typed, even in the
    // middle of an edit.
    LaunchedEffect(initValue) {
        variableValue.value = initValue.toString()
    }
    val isFocused = remember { mutableStateOf(false) }
    // Set by onValueChange and Done, and cleared on focus loss; it drives the red border and red
    // text.
    val isError = remember { mutableStateOf(false) }


    // When the field is enabled, the error colour takes priority over the focused black, which
    // takes priority over the idle light gray. A disabled field always uses the flat gray.
    val border = if (editable){
        if (isError.value) Color.Red else
            if (isFocused.value) Color.Black
            else Color(0xFFF2F2F2) }
    else Color(0xFFD9D9D9)

    val textColor = if (editable) { if (isError.value) Color.Red else Color.Black }
    else Color(0xFFD9D9D9)

    // The x position in pixels of text offset 0, reported by onTextLayout. Because the text is
    // centred, this moves as the length changes.
    val toLeftPx = remember { mutableStateOf(0f) }
    // The measured pixel width of the ">" sign, fed back from onGloballyPositioned so the arrow
    // can be shifted left by its own width.
    val signSizePx = remember { mutableStateOf(0) }

    val density = LocalDensity.current

    // Places the arrow just left of the text start
    val toLeftDp = with(density) { toLeftPx.value.toDp() - signSizePx.value.toDp() }

    val context = LocalContext.current

    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(isError.value) {
        if (isError.value) {

        }
    }

    // Fixed 36x90 dp box whose border colour is recomputed from the error, focus and editable
    // state on each recomposition.
    Row(modifier
        .background(Color.White, RoundedCornerShape(4.dp))
        .height(36.dp)
        .width(90.dp)
        .border(1.dp, border, RoundedCornerShape(4.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        BasicTextField(
            value = variableValue.value,
            enabled = editable,
            onValueChange = { it ->
                if (it.isNotEmpty()) {
                    // Returning without assigning drops the keystroke, so the field keeps its
                    // previous text. Empty text skips this filter so the user can clear the field.
                    if (!it.containsNumbersOnly()) return@BasicTextField
                    // Caps input at 5 digits, so "12345" is kept and "123456" is dropped, and
                    // toInt below cannot overflow.
                    if(it.toCharArray().size >= 6) return@BasicTextField
                }

                variableValue.value = it

                val value = kotlin.runCatching { variableValue.value.toInt() }.getOrNull()
                if (value == null) {
                   // Only reachable for empty text, since non-digit and overlong input were
                   // already rejected. The field shows red until a number is typed.
                   isError.value = true
                   return@BasicTextField
                }

                isError.value = !(value in ((if (limitLow == 0) 0 else limitLow + 1) until limitUp))


            },
            modifier = Modifier
                .onFocusChanged {
                    // Losing focus is the commit point when the Done key was not used.
                    isFocused.value = it.isFocused
                    if (!isFocused.value) {

                        if (isError.value) {
                            // Invalid or empty text is thrown away and the last value given by the
                            // caller is shown again.
                            variableValue.value = initValue.toString()
                        } else {
                            // No error means the current text last parsed as an in-range Int, so
                            // toInt here does not throw.
                            onChanged(variableValue.value.toInt())
                        }
                        isError.value = false
                    }
                }
                .focusRequester(focusRequester),
            textStyle = TextStyle(color = textColor, fontSize = 16.sp, fontFamily = dinFamily, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                val value = kotlin.runCatching { variableValue.value.toInt() }.getOrNull() ?:
                    run {
                        // Done on empty text flags the error and keeps focus so the user can keep
                        // typing.
                        isError.value = true
                        return@KeyboardActions
                    }

                if (value in ((if (limitLow == 0) 0 else limitLow + 1) until limitUp)) {
                    // Focus and keyboard are released in a coroutine, so onChanged below runs
                    // before the focus change is handled.
                    isError.value = false
                    coroutineScope.launch {
                        focusRequester.freeFocus()
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }

                    onChanged(variableValue.value.toInt())
                }
                else {
                    // Out-of-range values keep focus and the red state, and a dialog explains the
                    // allowed range.
                    MaterialDialog(context).show {
                        title(R.string.invalid_value)
                        // The first "[]" in the template becomes limitLow and the second becomes
                        // limitUp.
                        message(text = context.getString(R.string.interval_settings_tips).replaceFirst("[]", "${limitLow}").replaceFirst("[]", "$limitUp"))
                        positiveButton(R.string.confirm) {
                            // Confirming only hides the keyboard; the typed text stays as it is
                            // and remains flagged.
                            coroutineScope.launch {
                                keyboardController?.hide()
                            }
                        }
                    }
                }

            }),
            singleLine = true,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                val cursorOffset = 0
                toLeftPx.value = textLayoutResult.getHorizontalPosition(cursorOffset, false)
            },
            cursorBrush = SolidColor(Color.Red),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.TopStart){
                    // The arrow is offset to the text's left edge minus its own width. It stays
                    // invisible (alpha 0) until the text layout has reported a non-zero position,
                    // which avoids a flash at x = 0 on the first frame.
                    if (isAddArrow) Text(text = ">",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterStart)
                            .offset(x = toLeftDp)
                            .onGloballyPositioned { signSizePx.value = it.size.width }
                            .alpha(if (toLeftPx.value != 0f) 1f else 0f),
                        color = textColor,
                        fontSize = 16.sp
                    )
                    // Drawn after the arrow, so the text sits over it in the same Box.
                    innerTextField()
                }
            }
        )
    }

}

/**
 * Read-only counterpart of ValueEditText. onClick is only tested for null, to choose between the
 * light background with black text and the gray background with dimmed text.
 */
@Composable
fun ValueTextView(modifier: Modifier = Modifier, value: String, isAddArrow: Boolean = false, onClick: (() -> Unit)? = null) {
    val backgroundColor = if (onClick != null) {
        Color(0xFFF2F2F2)
    } else {
        colorResource(id = R.color.new_gray)
    }
    Box(modifier
        .background(backgroundColor, RoundedCornerShape(4.dp))
        .height(36.dp)
        .width(90.dp), contentAlignment = Alignment.TopStart) {

        // Both Texts align by baseline, so the plain ">" and the dinFamily digits share one text
        // line.
        Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            if (isAddArrow) Text(text = ">", modifier = Modifier.alignByBaseline(), color = if (onClick == null) Color(0xFF242328).copy(
                alpha = 0.5f
            ) else Color.Black, fontSize = 16.sp)
            Text(text = value, modifier = Modifier.alignByBaseline(), color = if (onClick == null) Color(0xFF242328).copy(
                alpha = 0.5f
            ) else Color.Black, fontSize = 16.sp, fontFamily = dinFamily)
        }

    }
}

/**
 * Fixed 172x40 dp tinted box with its label centred, for example red at 12% alpha in the preview.
 */
@Composable
fun ZoneTextView(modifier: Modifier = Modifier, label: String, backgroundColor: Color) {
    Box(modifier
        .background(backgroundColor, RoundedCornerShape(4.dp))
        .height(40.dp)
        .width(172.dp), contentAlignment = Alignment.TopStart) {

        Text(text = label, modifier = Modifier.align(Alignment.Center), Color(0xFF242328), fontSize = 14.sp)

    }
}

/**
 * Matches the whole string against one or more digits, so an empty string returns false. This is
 * why onValueChange checks isNotEmpty before calling it.
 */
fun String.containsNumbersOnly(): Boolean {
    return Regex("\\d+").matches(this)
}
