/*
 * Renders a one-time-code input as a single BasicTextField whose decoration box draws one
 * caller-supplied box per position instead of the typed text. BaseVerificationCodeTextField owns
 * the text, filters and uppercases it, and reports each change and the completed code. The two
 * public variants only supply a codeBox lambda. That lambda sorts each index into entered,
 * inputting or pending by comparing it with the current code length, then styles the box to match.
 * VerificationCodeTextField also uses its error flag both to draw red borders and to clear the
 * typed code.
 */
package com.melnevel.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Holds the code state and input rules, and delegates every visual box to codeBox. The
 * decorationBox never calls its inner text field, so only the boxes are drawn.
 */
@ExperimentalComposeUiApi
@Composable
fun BaseVerificationCodeTextField(
    modifier: Modifier = Modifier,
    codeLength: Int = 5,
    inputFilter: (Char) -> Boolean = { it.isDigit() },
    keyboardType: KeyboardType = KeyboardType.Number,
    clearCode: Boolean = false,
    onVerify: (String) -> Unit = {},
    onTextChange: (String) -> Unit = {},
    codeBox: @Composable RowScope.(codeLength: Int, index: Int, code: String) -> Unit,
) {
    // Changed only by onValueChange below or by the clear effect. Remembering it keeps typed
    // characters across recompositions.
    var code by remember { mutableStateOf("") }
    // Keyed on the flag, so it reruns only when clearCode changes value. Clearing happens on a
    // false-to-true switch. While the caller keeps it true, later typing is not cleared again
    // until the flag goes false and back to true.
    LaunchedEffect(clearCode) {
        if (clearCode) {
            code = ""
        }
    }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs once per entry into composition. After half a second it requests focus, which fires
    // onFocusChanged below and asks for the keyboard.
    LaunchedEffect(Unit) {
        delay(500L)
        focusRequester.requestFocus()
    }
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = ImeAction.Done
    )
    BasicTextField(value = code,
        onValueChange = {
            if (it.length <= codeLength) {
                // The whole new value is checked, so one rejected character drops the entire edit.
                // For example, with the digit filter, pasting "12a4" leaves the code unchanged,
                // and pasting six characters into a five-box field is ignored by the length check
                // above.
                if (it.all { c -> inputFilter(c) }) {
                    // The stored code is uppercased, but onTextChange receives the raw string
                    // while onVerify receives the uppercased one. Typing "ab1c9" stores "AB1C9",
                    // calls onTextChange("ab1c9") and onVerify("AB1C9").
                    code = it.uppercase()
                    onTextChange(it)
                    // Completion fires every time an accepted edit reaches exactly codeLength
                    // characters, and then focus is cleared.
                    if (it.length == codeLength) {
                        onVerify(it.uppercase())
                        focusManager.clearFocus()
                    }
                }
            }
        },
        modifier = modifier
            .padding(horizontal = 26.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // The keyboard is requested on every focus gain. If no controller is available,
                // nothing happens.
                if (it.isFocused) {
                    keyboardController?.show()
                }
            }
            .wrapContentHeight(),
        readOnly = false,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Each call receives the full code and its own index, so every box works out its
                // own state independently.
                repeat(codeLength) { index ->
                    codeBox.invoke(this, codeLength, index, code)
                }
            }
        }
    )
}

/**
 * Keeps the base's digit filter and number keyboard. Sizes shrink with the length using integer
 * division: for 5 boxes, 276/5 gives 55 dp boxes and 144/5 gives 28 sp text.
 */
@ExperimentalComposeUiApi
@Composable
fun NumberVerificationCodeTextField(
    modifier: Modifier = Modifier,
    verificationCodeLength: Int = 5,
    onVerify: (String) -> Unit = {}
) {
    BaseVerificationCodeTextField(
        modifier = modifier,
        codeLength = verificationCodeLength,
        onVerify = onVerify,
        codeBox = { len, index, code ->
            val isVerified = index < code.length
            val textSize = (144/len).sp
            val codeState = if (isVerified) {
                CodeState.ENTERED
            } else if (index == code.length) {
                // Exactly one box, at index code.length, is inputting while the code is
                // incomplete. A full code has none. With "12" in five boxes, indices 0–1 are
                // entered, 2 is inputting and 3–4 are pending.
                CodeState.INPUTTING
            } else {
                CodeState.PENDING
            }
            val containerColor = when (codeState) {
                // Entered boxes get the strongest colour and white text, so filled positions stand
                // out from the grey pending ones.
                CodeState.ENTERED -> Color(0xFF466EFF)
                CodeState.INPUTTING -> Color.White
                CodeState.PENDING -> Color(0xFFF5F5F5)
            }
            val elevation = when (codeState) {
                CodeState.ENTERED -> 3.dp
                CodeState.INPUTTING -> 6.dp
                CodeState.PENDING -> 0.dp
            }
            val cColor = when (codeState) {
                CodeState.ENTERED -> Color.White
                else -> Color.Gray
            }

            var visible by remember { mutableStateOf(true) }
            // Toggles the cursor visibility to make it blink
            LaunchedEffect(1000L) {
                // Runs until the box leaves composition, flipping visibility each second for a
                // two-second blink cycle. The constant key starts it once per box.
                while (true) {
                    delay(1000L)
                    visible = !visible
                }
            }
            key(elevation) {
                // Each state has its own elevation, so key(elevation) makes Compose treat the Card
                // as a new node whenever the box changes state rather than updating it in place.
                Card(
                    modifier = Modifier.size((276/ len).dp),
                    colors = CardDefaults.cardColors(
                        containerColor = containerColor,
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = elevation,
                    ),
                    content = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            when (codeState) {
                                // Indexing is in range because ENTERED only occurs when index <
                                // code.length.
                                CodeState.ENTERED -> Text(
                                    text = code[index].toString(),
                                    color = cColor,
                                    fontSize = textSize
                                )
                                // The cursor is drawn only during visible phases, so it disappears
                                // entirely on alternate seconds.
                                CodeState.INPUTTING -> if (visible) {
                                    Text(
                                        text = "|",
                                        color = cColor,
                                        fontSize = textSize
                                    )
                                }
                                CodeState.PENDING -> {}
                            }
                        }
                    },
                )
            }
        }
    )
}

/**
 * Shows the alphanumeric variant with five boxes and no error.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
fun PreviewVerificationCodeTextField() {
    VerificationCodeTextField(
        modifier = Modifier,
        onVerify = {}
    )
}

/**
 * Accepts letters or digits with an ASCII keyboard, and input is uppercased by the base. isError
 * is passed as clearCode, so raising an error both reddens every border and wipes the typed code.
 * For 5 boxes the text is 276/10 = 27 sp in 55 dp boxes.
 */
@ExperimentalComposeUiApi
@Composable
fun VerificationCodeTextField(
    modifier: Modifier = Modifier,
    verificationCodeLength: Int = 5,
    isError: Boolean = false,
    onTextChange: ((String) -> Unit) = {},
    onVerify: ((String) -> Unit) = {}
) {

    // Without an error the border is transparent, not absent, so box size and layout do not shift
    // when the error toggles.
    val borderColor = if (isError) Color.Red else Color.Transparent
    BaseVerificationCodeTextField(
        modifier = modifier,
        codeLength = verificationCodeLength,
        inputFilter = { it.isLetterOrDigit() },
        keyboardType = KeyboardType.Ascii,
        clearCode = isError,
        onVerify = onVerify,
        onTextChange = onTextChange,
        codeBox = { len, index, code ->
            val isVerified = index < code.length
            val textSize = (276/ (len * 2)).sp
            val codeState = if (isVerified) {
                CodeState.ENTERED
            } else if (index == code.length) {
                CodeState.INPUTTING
            } else {
                CodeState.PENDING
            }
            val containerColor = when (codeState) {
                // All three states share one colour, so state shows only through the content drawn
                // inside.
                CodeState.ENTERED -> Color.White
                CodeState.INPUTTING -> Color.White
                CodeState.PENDING -> Color.White
            }
            val elevation = 0.dp
            val cColor = Color(0xFF242328)

            val infiniteTransition = rememberInfiniteTransition()
            val alpha by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 0f, // 透明度从1到0
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 500, // 每轮动画持续时间（毫秒）
                        easing = LinearEasing // 线性变化
                    ),
                    repeatMode = RepeatMode.Reverse // 动画循环反转
                )
            )
            Card(
                modifier = Modifier
                    .size((276/ len).dp)
                    .border(
                        width = 0.5.dp,
                        color = borderColor,
                        shape = RoundedCornerShape(12.dp)
                    ),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = containerColor,
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = elevation,
                ),
                content = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Same index-to-state rule as the number variant. Entered boxes show their
                        // uppercased character.
                        when (codeState) {
                            CodeState.ENTERED -> Text(
                                text = code[index].toString(),
                                color = cColor,
                                fontSize = textSize
                            )
                            // The cursor fades linearly from opaque to transparent over 500 ms and
                            // then reverses, giving a one-second cycle without removing the Text.
                            CodeState.INPUTTING -> Text(
                                text = "|",
                                modifier = Modifier.alpha(alpha),
                                color = cColor,
                                fontSize = textSize
                            )
                            // Pending boxes stay empty white cards, marked only by the border when
                            // an error is shown.
                            CodeState.PENDING -> {}
                        }
                    }
                },
            )
        }
    )
}
