/*
 * Three text-field wrappers around BasicTextField, plus a sample screen that uses them. Each
 * wrapper takes its text and change callback from the caller and keeps no copy of the text, so
 * what is shown is always the caller's state. Each one places a grey hint in a Box under the inner
 * field while the text is empty. CustomEdit and CustomEditHintDel also keep a remembered focus
 * flag, set through onFocusChanged. A clear icon appears only while the field is focused and not
 * empty, and tapping it sends "" back through onValueChange.
 */
package com.melnevel.globalapp.uic.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

/**
 * 带hint的自定义edit
 */
@Composable
fun CustomEdit(
    text: String = "",
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String = "请输入",
    startIcon: Int = -1,
    iconSpacing: Dp = 6.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(MaterialTheme.colors.primary),
) {
    // Holds the focus flag across recompositions. The decoration box reads it, so a change of
    // focus recomposes the box and shows or hides the clear icon.
    val hasFocus = remember { mutableStateOf(false) }
    // The key is the same state object on every recomposition, so this builds the same lambda
    // instance each time and the focus modifier keeps an unchanged callback.
    val onFocus: (FocusState) -> Unit = remember(hasFocus) {
        {
            hasFocus.value = it.isFocused
        }
    }
    // The focus listener is chained after the caller's modifier, so the caller's size, padding and
    // background still apply. Focus changes of this field then reach onFocus.
    val focusModifier = modifier.onFocusChanged(onFocus)
    // singleLine is always true here, whatever keyboardOptions the caller passes.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = focusModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush
    ) { innerTextField ->
        // 左图右空的布局
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // -1 means no leading icon. Any other value goes straight to painterResource, so it
            // must be a valid drawable id.
            if (startIcon != -1) {
                Image(
                    painter = painterResource(id = startIcon),
                    contentDescription = null,
                )
                // The gap is added only together with the icon, so a field without an icon starts
                // its text at the edge.
                Spacer(modifier = Modifier.width(iconSpacing))
            }
            // weight(1f) gives the text area whatever width the icon and clear button leave. The
            // text area narrows when the clear icon appears.
            Box(
                modifier = Modifier.weight(1f),//空出来清空按钮的位置
                contentAlignment = Alignment.TopStart
            ) {
                //用来显示hint_text
                if (text.isEmpty()) Text(
                    text = hint,
                    color = Color(0xFFBDBDBD),
                    style = textStyle,
                )
                //文本输入框本身
                innerTextField()
            }
            // Example: the field is focused and the text is "ab", so the icon shows. A tap calls
            // onValueChange(""). If the caller stores it, the text becomes empty, the icon goes
            // and the hint returns. If the caller ignores the call, the text stays.
            if (hasFocus.value && text.isNotEmpty()) {
                Image(imageVector = Icons.Filled.Clear,
                    null,
                    modifier = Modifier.clickable(onClick = {
                        onValueChange.invoke("")
                    }))
            }
        }
    }
}

/**
 * 带hint的自定义edit
 */
@Composable
fun CustomEditHint(
    text: String = "",
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String = "请输入",
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    textHintColor: Color = Color(0xFFBDBDBD),
    contentAlignment: Alignment = Alignment.TopStart,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(MaterialTheme.colors.primary),
) {
    // This variant has no focus tracking and no clear icon. singleLine and the hint colour are up
    // to the caller. contentAlignment places both the hint and the field, because they share one
    // Box.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush
    ) { innerTextField ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = contentAlignment
        ) {
            //用来显示hint_text
            if (text.isEmpty()) Text(
                text = hint,
                color = textHintColor,
                fontWeight = FontWeight.Medium,
                style = textStyle,
            )
            //文本输入框本身
            innerTextField()
        }
    }
}

/**
 * 带hint的自定义edit
 */
@Composable
fun CustomEditHintDel(
    text: String = "",
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String = "请输入",
    textPadding: Int = 0,
    canClear: Boolean = false,
    @DrawableRes clearIconId: Int = R.mipmap.icon_del_black,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    textHintColor: Color = Color(0xFFBDBDBD),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrush: Brush = SolidColor(MaterialTheme.colors.primary),
) {
    // Follows the same focus pattern as CustomEdit. Here the flag is only one of three conditions
    // for the clear icon.
    val hasFocus = remember { mutableStateOf(false) }
    val onFocus: (FocusState) -> Unit = remember(hasFocus) {
        {
            hasFocus.value = it.isFocused
        }
    }
    val focusModifier = modifier.onFocusChanged(onFocus)

    // singleLine is fixed to true, as in CustomEdit. textPadding is an Int turned into dp, so 12
    // gives 12.dp on each side inside the decoration row.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = focusModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush
    ) { innerTextField ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = textPadding.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted so the clear icon on the right keeps its own width and the text area takes
            // the rest.
            Box(
                modifier = Modifier.weight(1f),//空出来清空按钮的位置
                contentAlignment = Alignment.TopStart
            ) {
                //用来显示hint_text
                if (text.isEmpty()) Text(
                    text = hint,
                    color = textHintColor,
                    fontWeight = FontWeight.Medium,
                    style = textStyle,
                )
                //文本输入框本身
                innerTextField()
            }
            // canClear defaults to false, so the icon stays hidden unless the caller opts in. When
            // shown, it draws clearIconId and clears through the caller's onValueChange.
            if (canClear && hasFocus.value && text.isNotEmpty()) {
                Image(painter = painterResource(clearIconId),
                    null,
                    modifier = Modifier.clickable(onClick = {
                        onValueChange.invoke("")
                    }))
            }
        }
    }
}

/**
 * A sample screen that stacks three fields in a white, vertically scrollable column. Each field
 * keeps its own remembered string.
 */
@Composable
fun TextFieldViewPreview() {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each change is trimmed before it is stored. Typing "13 " stores "13", so a space can
        // never stay at either end of the value.
        val text1: MutableState<String> = remember { mutableStateOf("") }
        CustomEdit(
            text = text1.value,
            onValueChange = remember(text1) {
                { str -> text1.value = str.trim() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .height(50.dp)
                .background(Color(0xFFF8F8F8), shape = MaterialTheme.shapes.medium)
                .padding(horizontal = 16.dp),
            hint = "请输入手机号",
            iconSpacing = 16.dp,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {

                }
            )
        )
        // This field is multi-line because singleLine keeps its default of false. The field is
        // 200dp tall, and its hint sits at the top start.
        val text2:MutableState<String> = remember { mutableStateOf("") }
        CustomEditHint(
            text = text2.value,
            onValueChange = remember(text2) {
                { str -> text2.value = str.trim() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(200.dp)
                .background(Color(0xFFF8F8F8), shape = MaterialTheme.shapes.medium)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            hint = "请输入详情",
        )
        // Holds the contact text. Its callback below also caps the length.
        val text3:MutableState<String> = remember { mutableStateOf("") }
        // The Box stacks its children. The label draws at the top start, and the field is aligned
        // to the centre end over the same area.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFFF8F8F8), shape = MaterialTheme.shapes.medium)
            .padding(14.dp)) {
            Text(text = "联系方式")
            CustomEditHint(
                text = text3.value,
                onValueChange = remember(text3) {
                    { str ->
                        if (str.trim().length > 15) {
                            // The cut happens at index 15, so once the text is at the limit any
                            // extra typed character is dropped.
                            text3.value = str.trim().substring(0, 15)
                        } else {
                            // Short input is only trimmed, as in the other sample fields.
                            text3.value = str.trim()
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .defaultMinSize(100.dp, 14.dp),
                hint = "手机或邮箱都可以哦",
                singleLine = true,
                textStyle = TextStyle.Default.copy(
                    textAlign = TextAlign.End
                ),
            )
        }
    }
}
