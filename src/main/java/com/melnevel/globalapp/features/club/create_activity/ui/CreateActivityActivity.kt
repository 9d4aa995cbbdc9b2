/*
 * Runs a Compose screen for creating or editing a club activity, with a name, start and end times,
 * up to four images and a description, plus meeting-point and road-book results from other
 * screens. onCreate loads an existing activity when an id extra is present and otherwise restores
 * a saved draft. Every edit goes straight into CreateActivityViewModel, and the UI redraws from
 * that view model's state. Picker dialogs, the image chooser and two activity-result launchers all
 * write their results into the same view model. Submitting collects the view model's submit flow
 * and closes the screen on success. The back handler prompts before leaving, and when creating it
 * can save the input as a draft.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.features.club.create_activity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bus.event.SaveDraftEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.dialog.picker.TimePickerType
import com.melnevel.globalapp.dialog.picker.YearMonthDateTimePickerDialog
import com.melnevel.globalapp.features.club.create_activity.viewmodel.CreateActivityViewModel
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.CustomEditHint
import com.melnevel.globalapp.uic.compose.CustomEditHintDel
import com.melnevel.globalapp.util.CommonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * Owns no form state of its own. Every value shown or submitted lives in the view model returned
 * by initViewModel, so the composables below read viewModel fields directly and push changes back
 * through its setters.
 */
class CreateActivityActivity : BaseActivity<CreateActivityViewModel>() {
    /**
     * 集合点
     */
    val chooseMeetingPointResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The address and coordinates come back as intent extras from the meeting-point
            // picker. If data is null, all three values are null and are passed on unchanged. A
            // missing coordinate extra falls back to 0.0.
            val address = result.data?.getStringExtra("EXTRA_ADDRESS")
            val lat =  result.data?.getDoubleExtra("extra_address_lat", 0.0)
            val lng =  result.data?.getDoubleExtra("extra_address_lng", 0.0)
            // Coordinates are stored before the address, and isChooseMeetingPoint is set last.
            // This marks that the point came from the picker rather than from typed input.
            viewModel.setLat(lat)
            viewModel.setLong(lng)
            viewModel.setAssemblyPoint(address)
            viewModel.isChooseMeetingPoint = true
            LogUtils.d("ResultLauncher address = $address")
        }
    }
    /**
     * 路书
     */
    val chooseRoadBookResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Each required string extra short-circuits the whole block with return@let. If any of
            // the id, title, mileage or start name is missing, setRouteInfo is never called and
            // the previous route stays in place.
            result.data?.let {
                val roadId = it.getStringExtra("result_extra_road_book_id")
                    ?: return@let
                val roadTitle = it.getStringExtra("result_extra_road_book_title")
                    ?: return@let
                val roadMileage = it.getStringExtra("result_extra_road_book_mileage")
                    ?: return@let
                val roadStartName = it.getStringExtra("result_extra_road_book_start_name")
                    ?: return@let
                // The start coordinates are not checked like the strings above. A missing latitude
                // or longitude silently becomes 0.0 and is still stored.
                val roadStartLatitude = it.getDoubleExtra("result_extra_road_book_start_latitude", 0.0)
                val roadStartLongitude = it.getDoubleExtra("result_extra_road_book_start_longitude", 0.0)
                viewModel.setRouteInfo(
                    roadId,
                    roadTitle,
                    roadMileage,
                    roadStartName,
                    roadStartLatitude,
                    roadStartLongitude
                )

                // Logs only the fields above for debugging. The title is not included.
                LogUtils.d("ResultLauncher roadId = $roadId, roadMileage = $roadMileage, "
                        + "roadStartName = $roadStartName, "
                        + "roadStartLatitude = $roadStartLatitude, "
                        + "roadStartLongitude = $roadStartLongitude")
            }
        }
    }

    /**
     * Uses the AndroidX viewModels delegate and reads its value at once. The view model is
     * therefore scoped to this activity and survives configuration changes.
     */
    override fun initViewModel(): CreateActivityViewModel {
        return viewModels<CreateActivityViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The localized placeholder texts are put into the view model before any draft or detail
        // load starts. Loaded data can then overwrite them, and empty fields still show a prompt.
        viewModel.assemblyPointState = getString(R.string.input_assembling_place)
        viewModel.routeStateTitle = getString(R.string.choose_road_plan)
        val id = intent.getStringExtra(INTENT_EXTRA_ID)
        // A null id means create mode, so the last saved draft is restored. A non-null id means
        // edit mode for that activity. Both start() and getIntent() without an id lead to the
        // draft path.
        if (id == null) {
            viewModel.getCreateActivityDraft()
        } else {
            viewModel.setDetailClubActivity(id)
        }

        // The back callback is registered before the content is set, so a back press on the very
        // first frame already goes through back().
        initListener()
        setContent {
            QiWuTheme {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xFFF3F3F3))
                ) {
                    // The description box is sized to one sixth of the available height. For
                    // example, a 720.dp tall screen gives a 120.dp box.
                    val describeHeight = maxHeight / 6f
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The form takes all remaining height through weight(1f) and scrolls on
                        // its own. This keeps BottomButton pinned below it at every screen size.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                        ) {
                            ActivityNameTextField(
                                title = getString(R.string.activity_name),
                                placeholderText = getString(R.string.input_activity_name),
                                inputValue = viewModel.title,
                                textFieldHeight = 48.dp,
                                onValueChange = {
                                    viewModel.setActivityName(it)
                                }
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            StartTimeAndEndTime()
                            Spacer(modifier = Modifier.height(8.dp))

                            AddImage(
                                list = viewModel.imageListState,
                                onAddClick = {
                                    addImage()
                                },
                                onDeleteClick = {
                                    viewModel.delImage(it)
                                }
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            ActivityDescribeTextField(
                                title = getString(R.string.activity_describe),
                                placeholderText = getString(R.string.input_activity_describe),
                                inputValue = viewModel.description,
                                textFieldHeight = describeHeight,
                                onValueChange = {
                                    viewModel.setActivityIntroduction(it)
                                }
                            )
                        }
                        // The button's enabled flag is read from view-model state, so it updates
                        // as fields change. The click launches the submit flow in lifecycleScope,
                        // which is cancelled when the activity is destroyed.
                        BottomButton(
                            enabled = viewModel.submitButtonEnableState
                        ) {
                            // onStart raises isRequesting before the first emission. catch logs
                            // the failure and shows it as a toast. onCompletion clears
                            // isRequesting after success, failure or cancellation alike. Only an
                            // emitted true closes the screen, while false leaves the form open for
                            // correction.
                            lifecycleScope.launch {
                                viewModel.submit()
                                    .onStart { viewModel.isRequesting.postValue(true) }
                                    .catch { LogUtils.d(" error ===== ${it.message}"); it.toastErrorMessage(true) }
                                    .onCompletion { viewModel.isRequesting.postValue(false) }
                                    .collect { if (it) finish() }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning false keeps this screen open when the base class reports a Bluetooth error, so
     * in-progress input is not lost.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    /**
     * Handles every back press. Edit mode gets its own check first and returns early, so drafts
     * are never saved or cleared while editing an existing activity.
     */
    private fun back() {
        // In edit mode the only outcome wired here is onCancel, which finishes without saving. No
        // onConfirm is passed for this dialog.
        if (viewModel.isEdit) {
            showPromptDialog(
                content = getString(R.string.is_abandon_prompt),
                negativeButtonResId = R.string.abandon,
                positiveButtonResId = R.string.continues,
                onCancel = {
                    finish()
                }
            )
            // This return keeps edit mode out of the draft logic below.
            return
        }
        // When creating, a partly filled form offers a choice. Confirm saves a draft and posts
        // SaveDraftEvent(true). Cancel clears the draft and posts SaveDraftEvent(false). Either
        // way the screen finishes afterwards.
        if (viewModel.isFilledInTheContent()) {
            showPromptDialog(
                content = getString(R.string.is_abandon_prompt),
                negativeButtonResId = R.string.abandon,
                positiveButtonResId = R.string.save_as_draft,
                onConfirm = {
                    viewModel.saveToDraft()
                    SaveDraftEvent.post(SaveDraftEvent(true))
                    finish()
                },
                onCancel = {
                    viewModel.clearDraft()
                    SaveDraftEvent.post(SaveDraftEvent(false))
                    finish()
                }
            )
        } else {
            // With nothing filled in, any old draft is cleared and false is posted without asking,
            // then the screen closes.
            viewModel.clearDraft()
            SaveDraftEvent.post(SaveDraftEvent(false))
            finish()
        }
    }

    /**
     * Registering with this activity as lifecycle owner ties the callback to the activity's
     * lifecycle. It is enabled from the start, so the system back action always goes through
     * back().
     */
    private fun initListener() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
    }

    /**
     * Builds the latest selectable time from the current calendar: 1 December 2030 at 23:59.
     * Seconds and milliseconds are kept from the moment of the call.
     */
    private fun maxCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2030)
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        return calendar
    }

    /**
     * The earliest selectable time is the moment the dialog is built, so past times cannot be
     * chosen.
     */
    private fun minCalendar(): Calendar {
        return Calendar.getInstance()
    }

    /**
     * Opens a year-to-minute picker for the end time. If no end time is set yet, the picker starts
     * at the current time.
     */
    private fun showEndTimeDialog() {
        val yearMonthDateTimeDialog = YearMonthDateTimePickerDialog.newInstance(
            timePickerType = TimePickerType.YearMonthDayHourMinute,
            title = getString(R.string.end_time),
            curTime = viewModel.endDateState?.time ?: System.currentTimeMillis(),
            minTime = minCalendar().timeInMillis,
            maxTime = maxCalendar().timeInMillis
        )
        // The chosen Date's epoch millis are handed to the view model. The end time is not checked
        // against the start time here.
        yearMonthDateTimeDialog.onSelectedTimeListener = {
            val time = it.time
            viewModel.setEndDate(time)
        }
        yearMonthDateTimeDialog.show(supportFragmentManager, "")
    }

    /**
     * Works like showEndTimeDialog, except that an unset start time opens one minute ahead. For
     * example, opened at 10:00:30 the picker starts at 10:01:30, which is still above minTime, the
     * moment the dialog was built.
     */
    private fun showStartTimeDialog() {
        val yearMonthDateTimeDialog = YearMonthDateTimePickerDialog.newInstance(
            timePickerType = TimePickerType.YearMonthDayHourMinute,
            title = getString(R.string.start_time),
            curTime = viewModel.startDateState?.time ?: System.currentTimeMillis() + 60 * 1000L,
            minTime = minCalendar().timeInMillis,
            maxTime = maxCalendar().timeInMillis
        )
        // Stores the picked start time as epoch milliseconds through setStartDate.
        yearMonthDateTimeDialog.onSelectedTimeListener = {
            val time = it.time
            viewModel.setStartDate(time)
        }
        yearMonthDateTimeDialog.show(supportFragmentManager, "")
    }

    /**
     * Formats a Date for the time boxes. For example, 5 March at 9:07 in the morning shows as
     * yyyy/03/05 09:07 with the four-digit year.
     */
    private fun Date.toYearMonthDayHourMinuteStr(): String {
        return TimeUtils.date2String(this, "yyyy/MM/dd HH:mm")
    }

    /**
     * One tile in the image row. isAddIcon marks the placeholder tile that opens the chooser, and
     * it is excluded from every count. isLocalImage decides whether imagePath, read as a file, or
     * imageUrl is loaded.
     */
    data class AddImageBean(
        val isAddIcon: Boolean,
        val imagePath: String,
        val isLocalImage: Boolean = true,
        val imageUrl: String? = null,
        val ossId: String? = null
    )

    /**
     * A one-line row that shows a label, a red required mark, a right-aligned value cut off with
     * an ellipsis and an optional arrow. Clicks on it are debounced.
     */
    @Composable
    internal fun Item(title: String, rightText: String, showEnterIcon: Boolean = true, onClick: () -> Unit) {
        /**
         * The debounce timestamp starts at 0, so the first click always passes. It is remembered
         * per Item, so separate rows do not block each other.
         */
        var lastClickTime by remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.White)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(color = colorResource(R.color.text_pressed))
                ) {
                    // ignore repeated clicks within 800 ms
                    val now = System.currentTimeMillis()
                    // A click counts only if more than 800 ms have passed since the last accepted
                    // one. For example, accepted at t=1000, a tap at 1500 is dropped, but 1900
                    // passes because 900 is greater than 800. Dropped taps do not reset the timer.
                    if (now - lastClickTime > 800) {
                        lastClickTime = now
                        onClick()
                    }
                }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = colorResource(R.color.color_242328),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "*",
                color = colorResource(R.color.color_ff3c1f),
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 3.dp)
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // weight(1f) lets the value take only the space left after the label, so long
                // values end with an ellipsis instead of pushing the arrow off the row.
                Text(
                    text = rightText,
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
                if (showEnterIcon) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Image(
                        painter = painterResource(id = R.mipmap.icon_enter),
                        contentDescription = "enter",
                    )
                }
            }
        }
    }

    @Composable
    internal fun StartTimeAndEndTime() {
        // Places the start and end time boxes side by side with equal weight. An unset time shows
        // its prompt string at half opacity.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The same startDateState read picks both the text and the alpha, so a set time is
            // always drawn fully opaque.
            Time(
                modifier = Modifier
                    .weight(1f),
                title = getString(R.string.start_time),
                timeStr = viewModel.startDateState?.toYearMonthDayHourMinuteStr() ?: getString(R.string.input_start_time),
                alpha = if (viewModel.startDateState == null) 0.5f else 1f
            ) {
                showStartTimeDialog()
            }
            Spacer(modifier = Modifier.width(16.dp))
            Time(
                modifier = Modifier
                    .weight(1f),
                title = getString(R.string.end_time),
                timeStr = viewModel.endDateState?.toYearMonthDayHourMinuteStr() ?: getString(R.string.input_end_time),
                alpha = if (viewModel.endDateState == null) 0.5f else 1f
            ) {
                showEndTimeDialog()
            }
        }
    }

    /**
     * A labelled box for one time value. The label row carries the red required mark, and the box
     * below opens a picker through a debounced click.
     */
    @Composable
    private fun Time(
        modifier: Modifier = Modifier,
        title: String,
        timeStr: String,
        alpha: Float = 1f,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "*",
                    color = colorResource(R.color.color_ff3c1f),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 3.dp),
                    textAlign = TextAlign.Center
                )
            }
            // This debounce state is declared after the label row, but it is still remembered per
            // Time call. Each of the two boxes therefore has its own 800 ms window.
            var lastClickTime by remember { mutableStateOf(0L) }
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .background(
                        color = Color(0xFFF8F8F8),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rememberRipple(color = colorResource(R.color.text_pressed))
                    ) {
                        // ignore repeated clicks within 800 ms
                        val now = System.currentTimeMillis()
                        // Uses the same 800 ms rule as Item, which stops a quick double tap from
                        // stacking two picker dialogs.
                        if (now - lastClickTime > 800) {
                            lastClickTime = now
                            onClick()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = timeStr,
                    color = colorResource(R.color.color_242328).copy(alpha = alpha),
                    fontSize = 14.sp,
                )
            }
        }
    }

    /**
     * Renders the name field with a live length counter against 18. The counter only shows the
     * length; this composable does not cut the text to 18 characters.
     */
    @Composable
    internal fun ActivityNameTextField(
        title: String,
        placeholderText: String,
        inputValue: String,
        textFieldHeight: Dp,
        onValueChange: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "*",
                    color = colorResource(R.color.color_ff3c1f),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 3.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The counter shows inputValue.length, the number of UTF-16 chars. For example,
                // "Ride" shows 4/18.
                Text(
                    text = inputValue.length.toString(),
                    color = colorResource(R.color.color_494A4E),
                    fontFamily = dinFamily,
                    fontSize = 12.sp
                )
                Text(
                    text = "/18",
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp
                )
            }
            // The clearable edit field gets its height from the caller; onCreate passes 48.dp.
            CustomEditHintDel(
                text = inputValue,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(textFieldHeight)
                    .background(
                        color = Color(0xFFF8F8F8),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                hint = placeholderText
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

    }

    /**
     * Works like the name field but uses the field without a clear action and counts against 500.
     * Its height is set by the caller from the screen height.
     */
    @Composable
    internal fun ActivityDescribeTextField(
        title: String,
        placeholderText: String,
        inputValue: String,
        textFieldHeight: Dp,
        onValueChange: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "*",
                    color = colorResource(R.color.color_ff3c1f),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 3.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = inputValue.length.toString(),
                    color = colorResource(R.color.color_494A4E),
                    fontFamily = dinFamily,
                    fontSize = 12.sp
                )
                Text(
                    text = "/500",
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp
                )
            }
            CustomEditHint(
                text = inputValue,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(textFieldHeight)
                    .background(
                        color = Color(0xFFF8F8F8),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(vertical = 12.dp, horizontal = 16.dp),
                hint = placeholderText
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

    }

    /**
     * Draws the image grid from the view model's list. A tile marked isAddIcon opens the chooser,
     * and every other tile shows an image with a delete badge in its corner.
     */
    @Composable
    internal fun AddImage(
        list: List<AddImageBean>,
        onAddClick: () -> Unit,
        onDeleteClick: (AddImageBean) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = getString(R.string.add_image),
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "*",
                    color = colorResource(R.color.color_ff3c1f),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 3.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                // Counts only real images and skips the add placeholder. For example, two photos
                // plus the add tile show 2/4.
                Text(
                    text = list.filter { !it.isAddIcon }.size.toString(),
                    color = colorResource(R.color.color_494A4E),
                    fontFamily = dinFamily,
                    fontSize = 12.sp
                )
                Text(
                    text = "/$MAX_SELECT_NUM",
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 12.sp,
                )
            }
            // Row width grows with the number of tiles, counted against four slots. One tile takes
            // a quarter of the width, and four tiles take all of it. SpaceBetween then spreads the
            // 72.dp tiles across that width.
            Row(
                modifier = Modifier
                    .fillMaxWidth(list.size / 4.0f)
                    .padding(horizontal = 16.dp)
                    .height(72.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                list.forEach { addImageBean ->
                    Box(contentAlignment = Alignment.TopEnd) {
                        // The add tile uses a bundled icon. Other tiles load through Coil, either
                        // from a local file at imagePath or from imageUrl when isLocalImage is
                        // false.
                        val painter: Painter = if (addImageBean.isAddIcon) {
                            painterResource(id = R.mipmap.ic_add_img)
                        } else {
                            if (addImageBean.isLocalImage) {
                                rememberImagePainter(File(addImageBean.imagePath))
                            } else {
                                rememberImagePainter(addImageBean.imageUrl)
                            }
                        }
                        // Debounce state is remembered per tile position. Only the add tile reacts
                        // to a click, and image tiles ignore clicks on their body.
                        var lastClickTime by remember { mutableStateOf(0L) }
                        val interactionSource = remember { MutableInteractionSource() }
                        Image(
                            painter = painter,
                            contentDescription = "image",
                            modifier = Modifier
                                .size(72.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ) {
                                    // ignore repeated clicks within 800 ms
                                    val now = System.currentTimeMillis()
                                    // Only an accepted click updates lastClickTime, so taps on
                                    // image tiles still start the 800 ms window even though they
                                    // do nothing.
                                    if (now - lastClickTime > 800) {
                                        lastClickTime = now
                                        if (addImageBean.isAddIcon) {
                                            onAddClick()
                                        }
                                    }
                                },
                            contentScale = if (addImageBean.isAddIcon) ContentScale.Fit else ContentScale.Crop
                        )
                        // The delete badge sits at the top-end corner because of the Box's
                        // alignment. It is not debounced, so every tap calls onDeleteClick with
                        // that tile's bean.
                        if (!addImageBean.isAddIcon) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_delete_new),
                                contentDescription = "image",
                                modifier = Modifier
                                    .size(18.dp)
                                    .padding(1.5.dp)
                                    .clickable { onDeleteClick(addImageBean) }
                            )
                        }
                    }
                }

            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    /**
     * Asks for the given permissions through XXPermissions. Only when all are granted does it open
     * the chooser, so a partial grant does nothing.
     */
    private fun doAddImage(permissions: List<String>) {
        XXPermissions.with(this)
            .permission(permissions)
            .request { _, all ->
                if (all) {
                    // Limits the chooser to the free slots. For example, with three images already
                    // chosen, 4 - 3 = 1 more can be picked. The add tile is left out of this
                    // count.
                    val maxNum = MAX_SELECT_NUM - viewModel.imageListState.filter { !it.isAddIcon }.size
                    // The selection result goes to ImageSelectCallback, which is given this
                    // activity.
                    CommonUtils.chooseImage(
                        this@CreateActivityActivity,
                        this@CreateActivityActivity,
                        selectionMode = 2,
                        maxSelectNum = maxNum,
                        listener = ImageSelectCallback(this@CreateActivityActivity)
                    )
                }
            }
    }

    /**
     * Entry point for the add tile. The camera and media-image permissions are requested together.
     */
    internal fun addImage() {
        val list = listOf(
            "android.permission.CAMERA",
            "android.permission.READ_MEDIA_IMAGES"
        )
        // An explanation dialog appears first only when the permissions are missing and
        // Util.isCN() is true. It calls doAddImage from its callback. In every other case
        // doAddImage runs at once.
        if (!XXPermissions.isGranted(this, list)) {
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc("相册权限说明：\n选择本地图片。", this) {
                    doAddImage(list)
                }
            } else {
                doAddImage(list)
            }
        } else {
            doAddImage(list)
        }
    }

    /**
     * A white footer holding the full-width submit button. It is placed outside the scrolling
     * column, so it stays visible.
     */
    @Composable
    internal fun BottomButton(enabled: Boolean, onClick: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.white))
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // onClick is passed positionally as the first argument. The enabled flag decides
            // whether CommonRedButton accepts taps.
            CommonRedButton(
                onClick,
                getString(R.string.submit),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                enable = enabled
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Shared constants and ways to start this screen. MAX_SELECT_NUM caps image selection and
     * feeds the counter label.
     */
    companion object {
        private const val INTENT_EXTRA_ID = "intent_extra_id"
        const val MAX_SELECT_NUM = 4
        /**
         * Starts the screen without an id, so onCreate takes the draft path.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CreateActivityActivity::class.java))
        }

        /**
         * Builds an intent for the caller to launch. putExtra returns the same Intent, so let
         * hands it straight back. A null id makes getStringExtra return null, which again selects
         * draft mode.
         */
        fun getIntent(activity: Activity, id: String? = null): Intent {
            return Intent(activity, CreateActivityActivity::class.java).let {
                it.putExtra(INTENT_EXTRA_ID, id)
            }
        }
    }
}
