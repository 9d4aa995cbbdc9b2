/*
 * Draws a 56dp-tall search bar: a back arrow, a rounded white text field that takes the remaining
 * width, and either caller-supplied trailing content or a built-in search button. The field keeps
 * its own text state, seeded from query, and reports every keystroke, clear and post-search reset
 * through onQueryChange. The caller's state therefore follows the field rather than driving it. A
 * focus flag read from the field decides whether the in-field clear button appears. A preview
 * stacks three variants that share one query state.
 */
package com.melnevel.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.ui.theme.AppTheme

/**
 * 自定义搜索栏，左侧有返回按钮，中间是输入框，右侧有搜索按钮
 *
 * @param query 搜索框中的初始内容
 * @param onQueryChange 搜索框内容变化时的回调
 * @param placeholder 输入框占位符文本
 * @param onSearch 点击搜索按钮时的回调
 * @param onBackPress 点击返回按钮时的回调
 * @param rightContent 搜索框右侧内容，指定则显示此内容
 * @param modifier 修饰符
 */
@Composable
fun IgsSearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChange: (String) -> Unit,
    placeholder: String = "请输入搜索内容",
    onSearch: () -> Unit,
    onBackPress: () -> Unit,
    rightContent:@Composable (()->Unit)?= null,
) {
    // Local copy of the field's text. remember keeps the first query value across recompositions,
    // so a different query passed in later does not replace what the field shows. Each write to
    // text is paired with an onQueryChange call carrying the same string.
    var text by remember { mutableStateOf(query) }
    // Set by onFocusChanged on the text field. Together with non-empty text it gates the clear
    // button, so clearing is offered only while the field has focus.
    var isFocused by remember { mutableStateOf(false) }
    val focusRequester = FocusRequester()

    // The caller's modifier comes first in the chain, so a background it passes, as the previews
    // do, covers the whole full-width 56dp bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp), // 设置整体高度
        propagateMinConstraints = false
    ) {
        // CenterVertically centres the back button, the 40dp field and the trailing content inside
        // the 56dp height.
        Row(
            modifier = Modifier
                .fillMaxHeight(), // 填充满父容器高度
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 左侧返回按钮
            IconButton(
                onClick = onBackPress
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = Color.White
                )
            }


            Spacer(modifier = Modifier.width(0.dp))

            // 中间输入框
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp) // 输入框高度
                    .clip(RoundedCornerShape(24.dp))
                    .border(
                        width = 1.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .background(Color.White)
                    .padding(horizontal = 16.dp)
            ) {


                // onValueChange updates the local text before forwarding the same value, so the
                // shown text and the caller's query stay in step on every keystroke. singleLine
                // keeps the text to one line inside the 40dp pill. The pill's 8dp vertical padding
                // leaves 40 - 16 = 24dp for the text.
                BasicTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        onQueryChange(it)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 8.dp)
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            isFocused = focusState.isFocused
                        },
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // The icon sits at the start of the decoration box. The placeholder
                            // and the inner text field both start 32dp in, which leaves 14dp of
                            // gap after the 18dp icon.
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "Search",
                                modifier = Modifier
                                    .size(18.dp)
                                    .align(Alignment.CenterStart)
                            )

                            // Checks the local text, not query, so the placeholder disappears as
                            // soon as anything is typed and returns after a clear or a search.
                            if (text.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    color = Color.Gray,
                                    style = TextStyle(fontSize = 14.sp),
                                    modifier = Modifier
                                        .align(Alignment.CenterStart)
                                        .padding(start = 32.dp) // 给图标留出空间
                                )
                            }

                            // Both conditions must hold. For example, after typing "abc" and
                            // moving focus away, the button hides while "abc" stays; refocusing
                            // brings it back. Its click empties the local text and sends "" to
                            // onQueryChange.
                            if (text.isNotEmpty() && isFocused) {
                                IconButton(
                                    onClick = {
                                        text = ""
                                        onQueryChange("")
                                    },
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Clear,
                                        contentDescription = "Clear"
                                    )
                                }
                            }

                            // innerTextField is placed last in the Box, so the editable text is
                            // drawn above the icon and the placeholder.
                            Box(
                                modifier = Modifier.padding(start = 32.dp) // 给图标留出空间
                            ) {
                                innerTextField()
                            }
                        }

                    }
                )
            }

            Spacer(modifier = Modifier.width(0.dp))
            //右侧有内容指定内容，否则自带一个搜索图标
            if(rightContent!=null){
                // Trailing content replaces the built-in search button entirely. onSearch is
                // called only from that button, so when rightContent is given this composable
                // never calls onSearch.
                rightContent()
            }else{
                // onSearch runs before the local text is cleared, so a caller reading its own
                // query still sees the searched term. onQueryChange is then told about this clear,
                // so the caller's query is reset as well.
                IconButton(
                    onClick = {
                        onSearch()
                        text = ""
                        onQueryChange("")
                    }
                ) {
                    // Color.Unspecified leaves the icon untinted, so the vector draws in its own
                    // colour instead of the surrounding content colour.
                    Icon(
                        imageVector = Icons.Default.Search,
                        tint = Color.Unspecified,
                        contentDescription = "Search"
                    )
                }
            }


        }
    }
}

/**
 * Renders the preview on a white background inside the system UI frame.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)


@Composable
fun SearchBarPreview() {
    // One state written by all three bars. Each field still shows its own remembered text, so
    // typing in one bar does not change what the other two display. The printed searchQuery
    // reflects the last edit made in any of the bars.
    var searchQuery by remember { mutableStateOf("") }
    AppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Default variant with the built-in search button. Its onSearch prints searchQuery
            // before the button clears the field and resets the query.
            IgsSearchBar(
                modifier = Modifier
                    .background(Color(0xFFECECEC)),
                query = searchQuery,
                onQueryChange = { searchQuery = it },
                placeholder = "请输入搜索内容",
                onSearch = { println("搜索内容: $searchQuery") },
                onBackPress = { println("返回") },
            )
            // A plain text label as trailing content. It has no click handler, so this variant
            // offers no way to trigger onSearch.
            IgsSearchBar(
                modifier = Modifier
                    .background(Color.LightGray),
                query = searchQuery,
                onQueryChange = { searchQuery = it },
                placeholder = "请输入搜索内容",
                onSearch = { println("搜索内容: $searchQuery") },
                onBackPress = { println("返回") },
                rightContent = {
                    Text(
                        text = "搜索",
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontSize = 14.sp,
                    )
                }
            )
            // The trailing IconButton has an empty onClick, so tapping it does nothing and
            // onSearch is not reached from this bar either.
            IgsSearchBar(
                modifier = Modifier
                    .background(Color.LightGray),
                query = searchQuery,
                onQueryChange = { searchQuery = it },
                placeholder = "请输入搜索内容",
                onSearch = { println("搜索内容: $searchQuery") },
                onBackPress = { println("返回") },
                rightContent = {
                    IconButton(
                        onClick = {},
                        modifier = Modifier.size(48.dp)
                    ) {
                        Text("...", fontSize = 20.sp)
                    }
                }
            )
        }
    }

}
