/*
 * Holds shared Compose pieces for the screens: a title bar, a divider, two search fields, a
 * tappable search placeholder, an avatar frame and a network-state strip, plus the mapping from a
 * NetworkStatus to its message. IGSTitleBar resolves each role once from many names with Elvis
 * chains before laying anything out, so the first non-null name wins. The search fields keep their
 * text in remembered state, and IGSSearchBar lets a caller's keyWorld override it. Fallback
 * actions come from MyTitleBarAction, MySearchBarTextChanged and MySearchBarClear.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

/**
 * The screens' title bar: a back arrow at the start, the title in the middle and an optional icon
 * or text at the end. Screens name the same roles differently, so each role takes several names:
 * the first one given is used.
 *
 * The last parameter takes a trailing lambda: it is the end action when an end icon or text is
 * shown, else the back action.
 */
@Composable
fun IGSTitleBar(
    title: String? = null,
    modifier: Modifier = Modifier,
    text: String? = null,
    titleText: String? = null,
    titleName: String? = null,
    centerText: String? = null,
    stringValue: String? = null,
    titleCompose: (@Composable () -> Unit)? = null,
    textColor: Color = Color(0xFF242328),
    backgroundColor: Color? = null,
    color: Color? = null,
    background: Color? = null,
    containerColor: Color? = null,
    bgColor: Color? = null,
    backIconRes: Int? = null,
    startIcon: Int? = null,
    startRes: Int? = null,
    onBack: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    onLeftClick: (() -> Unit)? = null,
    onClickBack: (() -> Unit)? = null,
    backOnClick: (() -> Unit)? = null,
    leftOnClick: (() -> Unit)? = null,
    onStartClick: (() -> Unit)? = null,
    onBackPress: (() -> Unit)? = null,
    endClickFun: (() -> Unit)? = null,
    navigationClick: (() -> Unit)? = null,
    onCancelListener: (() -> Unit)? = null,
    navigationIconClick: (() -> Unit)? = null,
    onBackPressed: (() -> Unit)? = null,
    onClickReturnIcon: (() -> Unit)? = null,
    backClickAction: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    backAction: (() -> Unit)? = null,
    onLeftClickListener: (() -> Unit)? = null,
    onStartIconClick: (() -> Unit)? = null,
    onBackNavigationClick: (() -> Unit)? = null,
    clickStart: (() -> Unit)? = null,
    onNavigateUp: (() -> Unit)? = null,
    backClick: (() -> Unit)? = null,
    onBackAction: (() -> Unit)? = null,
    close: (() -> Unit)? = null,
    onBackClicked: (() -> Unit)? = null,
    leftClick: (() -> Unit)? = null,
    leftImageCallback: (() -> Unit)? = null,
    rightIcon: Int? = null,
    imgRes: Int? = null,
    rightedMenuIcon: Int? = null,
    endIcon: Int? = null,
    rightRes: Int? = null,
    rightIconResId: Int? = null,
    rightImgRes: Int? = null,
    rightText: String? = null,
    rightOnClick: (() -> Unit)? = null,
    menuIconClick: (() -> Unit)? = null,
    onRightedMenuClick: (() -> Unit)? = null,
    onEndClick: (() -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onRightClickListener: (() -> Unit)? = null,
    onEndIconClick: (() -> Unit)? = null,
    clickEnd: (() -> Unit)? = null,
    onNavigateEnd: (() -> Unit)? = null,
    actionClick: (() -> Unit)? = null,
    onRightClick: (() -> Unit)? = null,
    onRightIconClick: (() -> Unit)? = null,
    rightFun: (() -> Unit)? = null,
    onClickHelp: (() -> Unit)? = null,
    rightClick: (() -> Unit)? = null,
    trailingAction: (() -> Unit)? = null
) {
    // title wins over the five other names; empty when none is given. A titleCompose, when given,
    // replaces this text.
    val titleString = title ?: text ?: titleText ?: titleName ?: centerText ?: stringValue ?: ""
    // The bar colour is the first of five names; white otherwise.
    val barColor = backgroundColor ?: color ?: background ?: containerColor ?: bgColor ?: Color.White
    // The end icon is the first of seven resource names; null when none is given.
    val endIconRes = rightIcon ?: imgRes ?: rightedMenuIcon ?: endIcon ?: rightRes ?: rightIconResId ?: rightImgRes
    // An end slot exists when there is an icon, a text or both; this flag also decides where
    // endClickFun and trailingAction go.
    val hasEnd = endIconRes != null || rightText != null
    // The back action is the first non-null of about thirty names, tried in this order.
    // endClickFun and trailingAction count here only when there is no end slot, so a screen
    // passing just a trailing lambda gets it as the back action. If nothing matches,
    // MyTitleBarAction is used.
    val backClickAny = onBack ?: onBackClick ?: onLeftClick ?: onClickBack ?: backOnClick ?: leftOnClick ?: onStartClick
        ?: onBackPress ?: endClickFun?.takeIf { !hasEnd } ?: navigationClick ?: onCancelListener ?: navigationIconClick ?: onBackPressed
        ?: onClickReturnIcon ?: backClickAction ?: onClick ?: backAction ?: onLeftClickListener ?: onStartIconClick
        ?: onBackNavigationClick ?: clickStart ?: onNavigateUp ?: backClick ?: onBackAction ?: close ?: onBackClicked
        ?: leftClick ?: leftImageCallback ?: trailingAction?.takeIf { !hasEnd } ?: MyTitleBarAction
    // The end action is chosen the same way; endClickFun is always tried late in this chain and
    // trailingAction only with an end slot. Example: an end icon plus a trailing lambda and no
    // other action makes the lambda the end action, while the back button gets MyTitleBarAction.
    val endClickAny = rightOnClick ?: menuIconClick ?: onRightedMenuClick ?: onEndClick ?: onEdit ?: onRightClickListener
        ?: onEndIconClick ?: clickEnd ?: onNavigateEnd ?: actionClick ?: onRightClick ?: onRightIconClick ?: rightFun
        ?: onClickHelp ?: rightClick ?: endClickFun ?: trailingAction?.takeIf { hasEnd } ?: MyTitleBarAction
    // A fixed 44 dp bar; the back button, title and end slot are each aligned on their own inside
    // the Box.
    Box(
        modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(barColor)
    ) {
        // The back button always shows; its icon is backIconRes, startIcon or startRes, else the
        // default back arrow.
        IconButton(onClick = backClickAny, modifier = Modifier.align(Alignment.CenterStart)) {
            Image(
                painter = painterResource(backIconRes ?: startIcon ?: startRes ?: R.mipmap.icon_back_black_common),
                contentDescription = "back",
                modifier = Modifier.size(24.dp)
            )
        }
        // 56 dp on each side keeps the centred title clear of the back button and end slot; a long
        // title is cut to one line with an ellipsis.
        Box(Modifier.align(Alignment.Center).padding(horizontal = 56.dp)) {
            if (titleCompose != null) {
                titleCompose()
            } else {
                Text(
                    text = titleString,
                    color = textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        if (hasEnd) {
            // The whole end row, icon and text together, is one tap target for endClickAny.
            Row(
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = endClickAny)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (endIconRes != null) {
                    // rightText doubles as the icon's content description.
                    Image(painter = painterResource(endIconRes), contentDescription = rightText, modifier = Modifier.size(24.dp))
                }
                if (rightText != null) {
                    Text(text = rightText, color = textColor, fontSize = 14.sp)
                }
            }
        }
    }
}

/**
 * A 0.5 dp light grey line across the width.
 */
@Composable
fun IGSDivider(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a start padding such as SelectableItem's 16 dp indents
    // the line.
    Divider(modifier = modifier.fillMaxWidth(), color = Color(0xFFEEEEEE), thickness = 0.5.dp)
}

/**
 * A search field with a clear icon and a cancel text. Search runs on the keyboard's search
 * action with the entered text; the text is held here unless the caller passes [keyWorld].
 */
@Composable
fun IGSSearchBar(
    searchHint: String = "",
    onSearch: (String) -> Unit = MySearchBarTextChanged,
    onClear: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    keyWorld: String? = null,
    onKeyWorldChange: ((String) -> Unit)? = null,
    onValueChange: ((String) -> Unit)? = null,
    clearSearch: (() -> Unit)? = null
) {
    // Local text, shown only when keyWorld is null; every edit still updates it.
    val textState = remember { mutableStateOf("") }
    // A non-null keyWorld makes the field follow the caller: it shows that value and changes only
    // when the caller passes a new one after onKeyWorldChange.
    val value = keyWorld ?: textState.value
    // Each edit writes the local state first, then tells both optional listeners.
    val onChange: (String) -> Unit = {
        textState.value = it
        onKeyWorldChange?.invoke(it)
        onValueChange?.invoke(it)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(Color.White)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            Modifier
                .weight(1f)
                .height(36.dp)
                .background(Color(0xFFF2F2F2), RoundedCornerShape(18.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.weight(1f)) {
                // The hint is drawn under the field only while the value is empty.
                if (value.isEmpty()) {
                    Text(text = searchHint, color = Color(0xFF7C7C7E), fontSize = 14.sp)
                }
                BasicTextField(
                    value = value,
                    onValueChange = onChange,
                    singleLine = true,
                    textStyle = TextStyle(color = Color(0xFF242328), fontSize = 14.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The clear button appears only with text; SearchBarTextClearAction gets the change
            // handler and onClear, else clearSearch.
            if (value.isNotEmpty()) {
                IconButton(
                    onClick = SearchBarTextClearAction(onChange, onClear ?: clearSearch),
                    content = ComposableSingletonsIGSComposeViewKt.searchBarClearIcon
                )
            }
        }
        // The cancel text shows only when onBack is given, and calls it directly.
        if (onBack != null) {
            Text(
                text = stringResource(R.string.cancel),
                color = Color(0xFF242328),
                fontSize = 14.sp,
                modifier = Modifier
                    .clickable(onClick = onBack)
                    .padding(start = 12.dp)
            )
        }
    }
}

/**
 * A search field that reports the text on the keyboard's search action; clearing the field
 * calls [onCancel].
 */
@Composable
fun IGSSearchBarNew(
    placeholder: String = "",
    onSearch: (String) -> Unit = MySearchBarTextChanged,
    onCancel: (() -> Unit)? = null
) {
    // Unlike IGSSearchBar, the text lives only here; the caller sees it only through onSearch.
    val textState = remember { mutableStateOf("") }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .height(36.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(18.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f)) {
            if (textState.value.isEmpty()) {
                Text(text = placeholder, color = Color(0xFF7C7C7E), fontSize = 14.sp)
            }
            BasicTextField(
                value = textState.value,
                onValueChange = { textState.value = it },
                singleLine = true,
                textStyle = TextStyle(color = Color(0xFF242328), fontSize = 14.sp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(textState.value) }),
                modifier = Modifier.fillMaxWidth()
            )
        }
        if (textState.value.isNotEmpty()) {
            // Clearing goes through SearchBarNewClearAction with the text state and onCancel.
            IconButton(
                onClick = SearchBarNewClearAction(textState, onCancel),
                content = ComposableSingletonsIGSComposeViewKt.searchBarNewClearIcon
            )
        }
    }
}

/**
 * A search bar that only shows [hint]; tapping it calls [onClick] (which opens the search).
 */
@Composable
fun SearchBarPreview(hint: String = "", onClick: () -> Unit = MySearchBarClear) {
    // The click comes before the inner padding, so the whole pill, padding included, is tappable.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .height(36.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = hint, color = Color(0xFF7C7C7E), fontSize = 14.sp)
    }
}

/**
 * A round avatar framed in the gender's colour (1 male, 2 female); [height] and [width] in dp.
 */
@Composable
fun IGSAvatarFrame(
    iconUrl: String?,
    sex: Int? = null,
    height: Int = 40,
    width: Int = 40,
    onClick: () -> Unit = MyTitleBarAction
) {
    // sex 1 or 2 picks its colour; null or any other value gets the grey frame.
    val frameColor = when (sex) {
        1 -> Color(0xFF3B78FF)
        2 -> Color(0xFFFF6FA8)
        else -> Color(0xFFD9D9D9)
    }
    // width and height are plain dp counts, so the defaults give a 40 dp circle; the border comes
    // after the clip and is drawn inside the circle.
    AsyncImage(
        model = iconUrl,
        contentDescription = "avatar",
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(width.dp, height.dp)
            .clip(CircleShape)
            .border(2.dp, frameColor, CircleShape)
            .clickable(onClick = onClick)
    )
}

/**
 * A strip telling the network state; the text is message, statusName or info.
 */
@Composable
fun NetworkStatusItem(
    message: String? = null,
    statusName: String? = null,
    info: String? = null,
    clickCallback: (() -> Unit)? = null,
    onClick: () -> Unit = MyTitleBarAction
) {
    // clickCallback wins over onClick.
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color(0xFFFFF1EE))
            .clickable(onClick = clickCallback ?: onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // message wins over statusName, then info.
        Text(text = message ?: statusName ?: info ?: "", color = Color(0xFFFF3C1F), fontSize = 13.sp)
        Spacer(Modifier.width(4.dp))
    }
}

/**
 * The text that tells a network status to the user.
 */
@JvmName("networkDescriptionOf")
fun networkDescription(status: NetworkStatus): Int = status.networkDescription()

/**
 * Maps each NetworkStatus to a string resource id; the when has no else, so a new status will not
 * compile until it gets a branch here.
 */
fun NetworkStatus.networkDescription(): Int = when (this) {
    NetworkStatus.Connected -> R.string.network_connected
    NetworkStatus.TimeOut -> R.string.request_time_out_please_try_again
    NetworkStatus.NotConnect -> R.string.netwo_err
    NetworkStatus.Unknown -> R.string.network_anomalies_please_try_again_later
}
