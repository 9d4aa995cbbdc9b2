/*
 * Builds the create-activity form as a composable run on its owning activity, so the activity's
 * view model, strings, lifecycle scope and finish() are used directly. Text fields and picker rows
 * write their values into the view model and ask it to update the submit button. The bottom button
 * checks the two dates, then collects the view model's submit flow while a requesting flag is set.
 * A true result returns RESULT_OK to the caller and closes the screen.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import android.app.Activity
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.uic.compose.IGSTitleBar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Declared as an extension on CreateActivityActivity, so it can only be called with that activity
 * as receiver.
 */
@Composable
fun com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity.CreateActivityContent() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.new_gray)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action closes the screen without setting a result, so the caller gets the
        // activity's default result.
        IGSTitleBar(titleName = getString(R.string.publish_activity), onLeftClick = {
            finish()
        })

        // weight(1f) gives this column all the height left over by the title bar and bottom
        // button, which keeps the button pinned at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //活动名称
            ActivityNameTextField(
                title = getString(R.string.activity_name),
                placeholderText = getString(R.string.input_activity_name),
                inputValue = viewModel.title,
                textFieldHeight = 48.dp
            ){
                // The new text is stored before setSubmitButtonEnable runs, so that call sees the
                // updated title.
                viewModel.title = it
                viewModel.setSubmitButtonEnable()
            }

            //活动简介
            ActivityDescribeTextField(
                title = getString(R.string.activity_intro),
                placeholderText = getString(R.string.input_activity_intro),
                inputValue = viewModel.description,
                textFieldHeight = 96.dp
            ){
                viewModel.description = it
                viewModel.setSubmitButtonEnable()
            }

            //上传图片
            AddImage(list = viewModel.imageListState,{
                // Adding opens the activity's own image flow, while deleting goes straight to the
                // view model with the tapped item.
                addImage()
           },{
               viewModel.delImage(it)
           })

            // 路书
            Item(title = getString(R.string.road_book1), rightText = viewModel.routeStateTitle) {
                // The road book screen lists the user's routes by type (and shows when there are none).
                RoadBookTypeDialogAction(this@CreateActivityContent)()
            }

            //里程
            Item(title = getString(R.string.mileage1), rightText = viewModel.routeMileageState, false){

            }

            //集合地点
            Item(title = getString(R.string.assembling_place), rightText = viewModel.assemblyPointState){
                viewModel.setSubmitButtonEnable()
            }

            //开始、结束时间
            StartTimeAndEndTime()
        }

        BottomButton(
            enabled = viewModel.submitButtonEnableState,
            onClick = {
                // Nothing is submitted until both dates are set
                val startDate = viewModel.startDateState
                if (startDate != null) {
                    val endDate = viewModel.endDateState
                    if (endDate != null) {
                        // Times are compared in milliseconds, and only a strictly later start is
                        // rejected. For example, start 2000 with end 1000 shows the toast, while
                        // equal times go on to submit.
                        if (startDate.time > endDate.time){
                            toast(getString(R.string.start_smaller_end))
                        }else{
                            // The requesting flag is cleared in onCompletion, so it resets on
                            // success and on failure alike. Errors are printed and shown in a
                            // toast, and the screen stays open.
                            lifecycleScope.launch {
                            // Collected inside lifecycleScope, so the request stops if the
                            // activity's lifecycle ends before it completes.
                            viewModel.submit()
                                .onStart { viewModel.isRequesting.postValue(true) }
                                .catch { it.printStackTrace(); it.toastErrorMessage(true) }
                                .onCompletion { viewModel.isRequesting.postValue(false) }
                                .collect {
                                    LogUtils.d("创建活动结果 ====  -> $it")
                                    // The explicit == true also covers a nullable result, so false
                                    // or null leaves the form open for another try.
                                    if (it == true) {
                                        val intent = Intent()
                                        // An empty intent with RESULT_OK is enough for the caller
                                        // to know an activity was created.
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    }
                                }
                        }
                        }
                    }
                }
            }
        )

    }
}
