/*
 * Builds the Compose screen for picking a home-page background image for one of two theme slots.
 * It shows a title bar with close and photo actions, a two-page pager with its own page content, a
 * page indicator, two action buttons, and a progress dialog on top while the view model asks for
 * one. The pager and the view model share currentThemeIndex: the index picks the pager's first
 * page, and each page the user settles on is written back to it. Every action object gets the same
 * activity, so clicks act through that activity and its view model.
 */
package com.melnevel.globalapp.homepagebg

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.management.HorizontalPagerBorderIndicator
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.ui.components.IgsCommonBtn

/**
 * Holds only the activity reference. Content must be called from composition, since it reads
 * resources, remembers pager state and launches an effect.
 */
internal class HomePageBgImageActivity_onCreate_1_1(
    private val activity: HomePageBgImageActivity
) {



    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun Content() {
        // The Box lets the progress dialog, drawn after the column, sit above the whole screen
        // instead of being laid out below it.
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier =
                    Modifier
                        .background(colorResource(id = R.color.white))
                        .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IGSTitleBar(
                    title = stringResource(R.string.homepage_background_image),
                    rightImgRes = R.mipmap.take_photo,
                    close = FinishActivityAction(activity),
                    rightFun = ChooseImageAction(activity),
                )

                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.new_gray)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The starting page is read only when the state is first remembered. For
                    // example, an index of 1 opens the pager on the second page. Later changes to
                    // the index made outside the pager do not move it.
                    val pagerState = rememberPagerState(activity.viewModel.currentThemeIndex)
                    // Keep the selected theme in sync with the visible pager page
                    LaunchedEffect(pagerState) {
                        // snapshotFlow emits only when currentPage changes to a new value. Swiping
                        // from page 0 to 1 therefore writes 1 once, not once per frame. The
                        // collector is cancelled when the effect leaves composition.
                        snapshotFlow { pagerState.currentPage }.collect { page ->
                            activity.viewModel.currentThemeIndex = page
                        }
                    }

                    Spacer(modifier = Modifier.height(40.dp))

                    // The index is zero-based, so it is shifted by one for display. Index 0
                    // appears as the theme string followed by 1.
                    Text(
                        stringResource(id = R.string.theme) + (activity.viewModel.currentThemeIndex + 1),
                        color = colorResource(id = R.color.data_field_color_black),
                        fontSize = 18.sp
                    )

                    // Two pages, one for each theme slot; the weight gives the
                    // pager whatever height the fixed spacers, title and buttons leave.
                    HorizontalPager(
                        count = 2,
                        state = pagerState,
                        modifier = Modifier.weight(1f)

                    ) { page ->
                        HomePageBgImagePagerContent(activity)(this, page)
                    }

                    Spacer(modifier = Modifier.height(18.dp))
                    // It is given the same pagerState as the pager, so it follows whichever page
                    // is current. The two colours are fixed literals rather than resources.
                    HorizontalPagerBorderIndicator(
                        pagerState,
                        Modifier.height(18.dp),
                        Color(0xFFFF3C1F),
                        Color(0xFFF9F9F9),
                    )

                    Spacer(modifier = Modifier.height(48.dp))

                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both buttons take weight 1f, so they split the row width equally once
                        // the 24dp gap and padding are removed. Their labels come from
                        // activity.getString, not stringResource.
                        IgsCommonBtn(Modifier.weight(1f),
                            activity.getString(R.string.reset_default),
                            textColor = MaterialTheme.colorScheme.onPrimary,
                            bgColor = colorResource(id = R.color.black_alpha_6),
                            onClick = HomePageBgImageStartCollect(activity))
                        Spacer(modifier = Modifier.width(24.dp))
                        IgsCommonBtn(
                            Modifier.weight(1f),
                            activity.getString(R.string.send_to_device),
                            onClick = SendImageAction(activity))
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
            // The dialog is shown only while progressDialogState is true. Because it is the last
            // child of the Box, it draws over the title bar, pager and buttons.
            if (activity.viewModel.progressDialogState) {
                activity.ProgressBarDialog()
            }
        }

    }

}
