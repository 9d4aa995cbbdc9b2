package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.livedata.observeAsState
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.compose.DistanceAscendDescendAddressView
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.ui.layout.IgsCommonTitleBar
import kotlin.collections.mapOf

class PlanningRouteDetailActivity :
    BaseTitleBarActivity<PlanningRouteDetailViewModel>(),
    MapEventsCallback {

    companion object {
        /**
         * The id travels under the "ROUTE_ID" extra, and whatever reads it has to use the same
         * key.
         */
        fun start(activity: Activity, rideId: Int) {
            val intent = Intent(activity, PlanningRouteDetailActivity::class.java).apply {
                putExtra("ROUTE_ID", rideId)
            }
            activity.startActivity(intent)
        }
    }


    private fun initView() {
        resetMapHeight()

        binding.titleCompose.setContent {
            IgsCommonTitleBar(
                title = { titleBarContent() },
                navIcon = { titleBarBack() },
                actions = { titleBarActions() },
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The map is a classic View inside Compose. The factory runs once for this composition,
        // and the view fills the container.
        binding.composeMapView.setContent {
            AndroidView(factory = { mapViewFactory() }, modifier = Modifier.fillMaxSize())
        }

        binding.composeViewDetailInfo.setContent {
            // observeAsState yields null until the LiveData has a value, so an empty
            // RouteDetailUiState is drawn in the meantime.
            val uiState = viewModel.viewStates.observeAsState().value
                ?: PlanningRouteDetailViewModel.RouteDetailUiState()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This stays null while routeDetailV2 or its routeInfo has not been loaded.
                val descript =
                    uiState.routeDetailV2?.routeInfo?.run { startPoint?.descr + " -- " + endPoint?.descr }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    val text = buildAnnotatedString {
                        appendInlineContent("exerciseType")
                        appendInlineContent("segmentsStatus")
                        withStyle(
                            style = SpanStyle(
                                color = colorResource(R.color.black),
                                fontSize = 16.sp
                            )
                        ) {
                            append("$title_2（$descript）")
                        }
                    }

                    // These keys must match the ids passed to appendInlineContent above, or the
                    // icons are not drawn. When the type or status is not 0, the placeholder is
                    // 0.sp square, so no icon shows and no gap is left before the title.
                    val inlineContent = mapOf(
                        "exerciseType" to InlineTextContent(
                            placeholder = Placeholder(
                                width = if (viewModel.exerciseType == 0) 20.sp else 0.sp,
                                height = if (viewModel.exerciseType == 0) 20.sp else 0.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            // The label points the call at the activity's own composable that
                            // draws this icon.
                            this@PlanningRouteDetailActivity.exerciseTypeContent()
                        }, "segmentsStatus" to InlineTextContent(
                            placeholder = Placeholder(
                                width = if (viewModel.segmentsStatus == 0) 20.sp else 0.sp,
                                height = if (viewModel.segmentsStatus == 0) 20.sp else 0.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            this@PlanningRouteDetailActivity.segmentsStatusContent()
                        })

                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 2.dp),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                        inlineContent = inlineContent
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                // Distance falls back to 0.0, but ascent and slope are passed as null, so the view
                // has to handle missing values for those two.
                DistanceAscendDescendAddressView(
                    distance = uiState.routeDetailV2?.summary?.distance ?: 0.0,
                    totalAscent = uiState.routeDetailV2?.summary?.totalAscent,
                    avgSlope = uiState.routeDetailV2?.summary?.avgSlope,
                    viewModel = viewModel,
                    context = this@PlanningRouteDetailActivity
                )
            }
        }
        binding.composeViewDetailDescription.setContent {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The same empty-state fallback is used here, so the description block renders
                // nothing until data arrives.
                val uiState = viewModel.viewStates.observeAsState().value
                    ?: PlanningRouteDetailViewModel.RouteDetailUiState()
                if (uiState.routeDetailV2?.summary?.descr.isNullOrBlank().not()) {
                    // The blank check above already guarantees a value, so the empty-string
                    // fallback only satisfies the non-null type.
                    val description = uiState.routeDetailV2?.summary?.descr ?: ""
                    Column(Modifier.fillMaxWidth()) {
                        Text(
                            text = description,
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif
                        )
                    }
                }
            }
        }

        binding.selfDetail.setContent {
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the avatar and name the width left after the city tag and the
                // 24.dp gap, so a long user name ellipsizes on one line instead of pushing the tag
                // off screen.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val painter = rememberImagePainter(viewModel.avatar)
                    var lastClickTime = remember { 0L }
                    val interactionSource = remember { MutableInteractionSource() }
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(32.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = true
                            ) {
                                // Ignore repeated taps within 800 ms
                                val now = System.currentTimeMillis()
                                // The first tap always passes because lastClickTime starts at 0.
                                // After that, only taps more than 800 ms after the last accepted
                                // one reach onAvatarClick, which also resets the window.
                                if (now - lastClickTime > 800) {
                                    lastClickTime = now
                                    onAvatarClick()
                                }
                            },
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = viewModel.userName,
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = viewModel.date,
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                Spacer(modifier = Modifier.width(24.dp))

                // The tag uses the same colour for its text and, at 12% alpha, for its background.
                Text(
                    text = viewModel.city,
                    modifier = Modifier
                        .background(
                            color = Color(0XFFFF3C1F).copy(alpha = 0.12f),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 3.5.dp),
                    color = Color(0XFFFF3C1F),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )

            }
        }

        // The View-level visibility collapses the whole ComposeView, including its 4.dp top
        // padding. The check inside the Compose block only drops the text, so both checks must use
        // the same isNullOrBlank rule.
        viewModel.viewStates.observe(this) {
            val description = viewModel.viewStates.value?.routeDetailV2?.summary?.descr
            binding.composeViewDetailDescription.visibility = if (description.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        initRecyclerView()
    }
}
