/*
 * Supplies reusable Compose rows for settings and list screens: selectable choices, switches,
 * headings, empty and error states, a slider, a number wheel and an avatar row. SelectableItem,
 * ToggleableItem and ErrorWithButtonItem accept several parameter names for one role and take the
 * first non-null with Elvis chains. The thin wrappers call SelectableItem or ErrorItem with a
 * fixed subset of those names. Rows share a white background, 16 dp side padding and IGSDivider
 * lines.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.deviceconfig.SelectableItemBean

/**
 * One choice of a list: the item's text, a check mark when it is the current choice, and an
 * arrow when the item opens more settings. The current choice, the item and the two actions each
 * take several names; the first one given is used.
 */
@Composable
fun SelectableItem(
    value: String? = null,
    currentSelectText: String? = null,
    selected: String? = null,
    selectedName: String? = null,
    label: String? = null,
    name: String? = null,
    title: String? = null,
    id: String? = null,
    selectItemBean: SelectableItemBean? = null,
    bean: SelectableItemBean? = null,
    itemBean: SelectableItemBean? = null,
    selectableData: SelectableItemBean? = null,
    selectableItemBean: SelectableItemBean? = null,
    baseData: SelectableItemBean? = null,
    item: SelectableItemBean? = null,
    clickRegion: SelectableItemBean? = null,
    onClick: ((SelectableItemBean) -> Unit)? = null,
    clickAction: ((SelectableItemBean) -> Unit)? = null,
    onSelected: ((SelectableItemBean) -> Unit)? = null,
    onItemSelect: ((SelectableItemBean) -> Unit)? = null,
    onItemClick: ((SelectableItemBean) -> Unit)? = null,
    onSelect: ((SelectableItemBean) -> Unit)? = null,
    onClickRegionChecked: ((SelectableItemBean) -> Unit)? = null,
    drawerAction: ((SelectableItemBean) -> Unit)? = null,
    onTitleBarAction: ((SelectableItemBean) -> Unit)? = null,
    onTabListener: ((SelectableItemBean) -> Unit)? = null,
    onCheckedChange: ((SelectableItemBean) -> Unit)? = null,
    checked: Boolean? = null,
    tabToShow: Boolean? = null,
    showIcon: Boolean = true,
    showDivider: Boolean = true,
    backgroundColor: Color? = null,
    background: Color? = null
) {
    // The current choice is the first non-null of these names; title is not among them, so it only
    // labels a row that has no item of its own.
    val current = value ?: currentSelectText ?: selected ?: selectedName ?: label ?: name ?: id
    // The row's item is the first of these eight names that is given.
    val ownItem = selectItemBean ?: bean ?: itemBean ?: selectableData ?: selectableItemBean ?: baseData ?: item
        ?: clickRegion
    // Without an item, a new SelectableItemBean built from title is shown and is what the actions
    // receive.
    val shown = ownItem ?: SelectableItemBean(title = title)
    // Without an item of its own, the row shows the title and is the current choice.
    val isSelected = (current == null && ownItem == null) || current == shown.text
    // A tap anywhere on the row calls the first of these seven actions that is given; with none,
    // the tap does nothing.
    val selectAction = onClick ?: clickAction ?: onSelected ?: onItemSelect ?: onItemClick ?: onSelect ?: onClickRegionChecked
    // The arrow's action is chosen the same way from four other names.
    val moreAction = drawerAction ?: onTitleBarAction ?: onTabListener ?: onCheckedChange
    // The arrow shows unless checked, or else tabToShow, is false, and only when an arrow action
    // exists: checked = null with tabToShow = false hides it.
    val showMore = (checked ?: tabToShow ?: true) && moreAction != null
    // backgroundColor wins over background; white when neither is given.
    Column(Modifier.background(backgroundColor ?: background ?: Color.White)) {
        // At least 52 dp tall; the click sits before the padding, so the padded edges are tappable
        // too.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .clickable { selectAction?.invoke(shown) }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 takes the width left over, pushing the value, check mark and arrow to the
            // end.
            Column(Modifier.weight(1f)) {
                Text(text = shown.text, color = Color(0xFF242328), fontSize = 15.sp)
                // The description line appears only when the bean has one.
                shown.description?.let {
                    Text(text = it, color = Color(0xFF7C7C7E), fontSize = 12.sp)
                }
            }
            shown.secondValue?.let {
                // The unit is appended with no space, and a null unit adds nothing: "5" with "km"
                // shows "5km".
                Text(text = it + (shown.unit ?: ""), color = Color(0xFF7C7C7E), fontSize = 14.sp)
            }
            // showIcon = false hides the mark even on the current choice.
            if (showIcon && isSelected) {
                Image(
                    painter = painterResource(R.mipmap.icon_checked_circle),
                    contentDescription = "selected",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(20.dp)
                )
            }
            if (showMore) {
                // The arrow has its own clickable, so a tap on it calls moreAction rather than the
                // row's selectAction.
                Text(
                    text = ">",
                    color = Color(0xFF7C7C7E),
                    modifier = Modifier
                        .clickable { moreAction?.invoke(shown) }
                        .padding(start = 12.dp)
                )
            }
        }
        if (showDivider) IGSDivider(Modifier.padding(start = 16.dp))
    }
}

/**
 * A choice with a second line of description ([bean] holds both).
 */
@Composable
fun SelectableItemWithDesc(current: String?, bean: SelectableItemBean, onSelected: (SelectableItemBean) -> Unit) {
    // Passes current as value and the bean as bean; the description line comes from the bean's own
    // description field.
    SelectableItem(value = current, bean = bean, onSelected = onSelected)
}

/**
 * A choice laid out as a compact row (no divider).
 */
@Composable
fun SelectableRowItem(title: String?, item: SelectableItemBean, selectAction: (SelectableItemBean) -> Unit) {
    // Same as SelectableItem with the divider off; the tap goes to selectAction through onSelect.
    SelectableItem(value = title, item = item, onSelect = selectAction, showDivider = false)
}

/**
 * A titled row with a switch.
 */
@Composable
fun ToggleableItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    checked: Boolean? = null,
    enabled: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    text: String? = null,
    mName: String? = null,
    name: String? = null,
    isChecked: Boolean? = null,
    mEnable: Boolean? = null,
    check: Boolean? = null,
    enable: Boolean? = null,
    enabledDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    isFirstRole: Boolean = false,
    onClick: ((Boolean) -> Unit)? = null,
    onToggled: ((Boolean) -> Unit)? = null
) {
    // checked wins, then isChecked, mEnable and check; with none the switch is off.
    val isOn = checked ?: isChecked ?: mEnable ?: check ?: false
    // Enabled unless enabled, or else enable, is false.
    val isEnabled = enabled ?: enable ?: true
    // With none of the three callbacks the switch still takes taps but reports them nowhere.
    val onChange = onCheckedChange ?: onClick ?: onToggled
    Column(modifier.background(Color.White)) {
        // The first row of a group gets room above it.
        if (isFirstRole) Spacer(Modifier.height(8.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // title wins over text, mName and name; empty when none is given.
            Text(
                text = title ?: text ?: mName ?: name ?: "",
                color = Color(0xFF242328),
                fontSize = 15.sp,
                modifier = Modifier.weight(1f)
            )
            // The switch is driven only by isOn: a tap passes the new value to onChange, and the
            // switch moves only after the caller recomposes with that value.
            Switch(
                checked = isOn,
                enabled = isEnabled,
                onCheckedChange = { onChange?.invoke(it) },
                colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = Color(0xFFFF3C1F))
            )
        }
        // Either flag draws the divider.
        if (enabledDivider || showBottomDivider) IGSDivider(Modifier.padding(start = 16.dp))
    }
}

/**
 * A small grey heading above [content].
 */
@Composable
fun StringTitleColumn(
    title: String? = null,
    titleText: String? = null,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    Column(Modifier.fillMaxWidth()) {
        // title wins over titleText; the heading keeps its padding even when the text is empty.
        Text(
            text = title ?: titleText ?: "",
            color = Color(0xFF7C7C7E),
            fontSize = 13.sp,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
        )
        // content runs in the ColumnScope, so its children stack below the heading.
        content()
    }
}

/**
 * A heading at the start of a row holding [content].
 */
@Composable
fun StringTitleRow(title: String, content: @Composable () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The heading keeps its natural width; content gets what is left of the row.
        Text(text = title, color = Color(0xFF242328), fontSize = 14.sp, modifier = Modifier.padding(end = 12.dp))
        content()
    }
}

/**
 * An empty or error state: an image and a line of text.
 */
@Composable
fun ErrorItem(
    message: String? = null,
    imageId: Int? = null,
    modifier: Modifier = Modifier,
    info: String? = null,
    icon: Int? = null,
    contentModifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The image is imageId, else icon, and is left out when both are null; the 12 dp spacer
        // stays either way.
        Column(contentModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            (imageId ?: icon)?.let {
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(120.dp))
            }
            Spacer(Modifier.height(12.dp))
            // message wins over info.
            Text(text = message ?: info ?: "", color = Color(0xFF7C7C7E), fontSize = 14.sp)
        }
    }
}

/**
 * An error state with a button that retries: the text, the button's label and an image. The
 * text, the label, the image and the action each take several names.
 */
@Composable
fun ErrorWithButtonItem(
    title: String? = null,
    buttonText: String? = null,
    icon: Int? = null,
    onClick: (() -> Unit)? = null,
    string: String? = null,
    information: String? = null,
    errorMessage: String? = null,
    errorInfo: String? = null,
    tvContent: String? = null,
    content: String? = null,
    btnText: String? = null,
    buttonName: String? = null,
    buttonTitle: String? = null,
    button2Content: String? = null,
    message: String? = null,
    info: String? = null,
    name: String? = null,
    actionInfo: String? = null,
    imageRes: Int? = null,
    imgRes: Int? = null,
    image: Int? = null,
    drawableId: Int? = null,
    imageId: Int? = null,
    retryDrawableId: Int? = null,
    error: Int? = null,
    iconRes: Int? = null,
    iconResId: Int? = null,
    onButtonClick: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    listener: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {
    // Text, label, image and action each take the first non-null of their names.
    val text = title ?: string ?: information ?: errorMessage ?: errorInfo ?: tvContent ?: content ?: ""
    // Here message and info feed the button's label, not the text above it.
    val label = buttonText ?: btnText ?: buttonName ?: buttonTitle ?: button2Content ?: message ?: info ?: name ?: actionInfo ?: ""
    // Null when none of the ten image names is given, and the image is then left out.
    val imageResId = icon ?: imageRes ?: imgRes ?: image ?: drawableId ?: imageId ?: retryDrawableId ?: error ?: iconRes ?: iconResId
    // With no action given, MyTitleBarAction is used, so the button always has an onClick.
    val action = onClick ?: onButtonClick ?: onRefresh ?: listener ?: onAction ?: onRetry ?: MyTitleBarAction
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        imageResId?.let {
            Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(120.dp))
        }
        Spacer(Modifier.height(12.dp))
        Text(text = text, color = Color(0xFF7C7C7E), fontSize = 14.sp)
        Spacer(Modifier.height(16.dp))
        // The button is drawn even when the label is empty.
        Button(
            onClick = action,
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFF3C1F))
        ) {
            ErrorButtonText(label)
        }
    }
}

/**
 * An empty state with only a line of text.
 */
@Composable
fun ErrorWithoutButtonItem(title: String) {
    // Fills the width with 48 dp above and below, like ErrorWithButtonItem, and has no image.
    ErrorItem(message = title, modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp))
}

/**
 * A white box holding a title; tapping it calls [onClick].
 */
@Composable
fun BoxItem(title: String, onClick: () -> Unit) {
    // Modifier order sets the layout: the outer padding leaves a 12 by 6 dp margin outside the
    // card, the clip rounds both the white background and the tap ripple, and the inner 16 dp
    // padding lies inside the tappable area.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, color = Color(0xFF242328), fontSize = 15.sp, modifier = Modifier.weight(1f))
            Text(text = ">", color = Color(0xFF7C7C7E))
        }
    }
}

/**
 * A titled slider showing its value with [unit].
 */
@Composable
fun SliderItem(
    title: String,
    progress: Float? = null,
    unit: String = "",
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    steps: Int = 0,
    onValueChange: (Float) -> Unit = {},
    onValueChangeFinished: (() -> Unit)? = null,
    isEnabled: Boolean = true,
    value: Float? = null
) {
    // The slider shows progress, else value, else the range's start, e.g. 0 for the default
    // 0..100.
    val current = progress ?: value ?: valueRange.start
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, color = Color(0xFF242328), fontSize = 15.sp, modifier = Modifier.weight(1f))
            // The label drops the fraction, so 42.7 with unit "%" reads "42%".
            Text(text = "${current.toInt()}$unit", color = Color(0xFF7C7C7E), fontSize = 14.sp)
        }
        // The slider holds no value of its own: onValueChange must feed a new progress or value
        // back for the thumb to move.
        Slider(
            value = current,
            onValueChange = onValueChange,
            valueRange = valueRange,
            steps = steps,
            enabled = isEnabled,
            onValueChangeFinished = onValueChangeFinished,
            colors = SliderDefaults.colors(thumbColor = Color(0xFFFF3C1F), activeTrackColor = Color(0xFFFF3C1F))
        )
    }
}

/**
 * A wheel of whole numbers in [range] (the last one excluded, as BasePickerView lists them).
 */
@Composable
fun NumberPicker(value: Int, range: IntRange = 0..1000, onValueChange: (Int) -> Unit) {
    // Passes range and value straight through with a step of 1, in a picker 120 dp wide.
    BasePickerView(
        modifier = Modifier.width(120.dp),
        range = range,
        step = 1,
        initValue = value,
        isPaddingInt = false,
        onValueChange = onValueChange
    )
}

/**
 * A user row: round avatar, name, a description line and [button] at the end. Tapping the avatar
 * (when there is one) or the row calls [onItemClick].
 */
@Composable
fun RowAvatarButtonItem(
    avatar: String?,
    gender: Int?,
    name: String?,
    desc: String?,
    button: @Composable () -> Unit,
    onItemClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = RowAvatarItemClickAction(onItemClick))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar has its own clickable, built from avatar and onItemClick, so taps on the
        // image are handled there and not by the row.
        AsyncImage(
            model = avatar,
            contentDescription = "avatar",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .clickable(onClick = RowAvatarImageClickAction(avatar, onItemClick))
        )
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // A null name or desc shows an empty line, keeping the row's height.
            Text(text = name ?: "", color = Color(0xFF242328), fontSize = 15.sp)
            Text(text = desc ?: "", color = Color(0xFF7C7C7E), fontSize = 12.sp)
        }
        // Placed after the weighted column, so the button sits at the end of the row.
        button()
    }
}
