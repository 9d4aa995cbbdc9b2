/*
 * Lays out the group-track screen: a top bar, then a box that stacks the map with overlays drawn
 * above it in order. The bar's back icon finishes the activity, and its refresh icon asks the view
 * model to reload group information. Overlays follow state held on the activity and its view
 * model: the two dialog flags and the selected member decide whether the cancel dialog, the member
 * card and the share dialog appear. Each dialog clears its own flag when it closes.
 */
package com.melnevel.globalapp.grouptrack

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog

/**
 * Takes the activity because the map, the member card, the QR bitmap, the dialog flags and the
 * view model all live on it.
 */
@Composable
internal fun GroupTrackContent(

    activity: GroupTrackActivity,

) {

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {

        TopAppBar(

            title = {

                Text(
                    stringResource(id = R.string.group_track),
                    fontWeight = FontWeight.Bold
                )

            },

            navigationIcon = {

                IconButton(
                    onClick = {

                        activity.finish()

                    }
                ) {

                    Icon(

                        painter = painterResource(id = R.drawable.dissmis),

                        contentDescription = "dismiss button"

                    )

                }

            },

            actions = {

                IconButton(
                    onClick = {

                        activity.runOnUiThread {

                            // Click handlers already run on the main thread, where runOnUiThread
                            // runs the block at once.
                            activity.viewModel.requestGroupInformation()

                        }

                    }
                ) {

                    Icon(

                        painter = painterResource(id = R.drawable.refresh),

                        contentDescription = "refresh button"

                    )

                }

                TopBarActions(activity)

            },

            backgroundColor = Color.White,

            contentColor = colorResource(id = R.color.color_242328),

        )

        // Box draws its children in declaration order, so the map comes first and every later
        // child renders over it.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {

            activity.MapView()

            Box(

                modifier = Modifier

                    .align(Alignment.BottomEnd)

                    .padding(bottom = 58.dp, end = 16.dp)

            ) {

                Image(

                    modifier = Modifier

                        .size(36.dp)

                        .clickable {

                            ShowSelfOnMap(activity)()

                        },

                    painter = painterResource(id = R.mipmap.move_camera_to_me),

                    contentDescription = "dismiss button"

                )

            }

            // Shown only while the activity flag is set. Confirm asks the view model to stop
            // navigation and then hides the dialog; dismiss only hides it.
            if (activity.isShowCancelGroupTrack) {

                BaseConfirmDialog(

                    confirmText = stringResource(id = R.string.confirm),

                    cancelText = stringResource(id = R.string.cancel),

                    onConfirm = {

                        activity.viewModel.requestStopNavigation()

                        activity.isShowCancelGroupTrack = false

                    },

                    onDismiss = {

                        activity.isShowCancelGroupTrack = false

                    }
                ) {

                    // Pairs each marker icon with a label, using the same images that
                    // createBitmapFromGroupTrackInformation picks for self, other and selected
                    // members at direction 0.
                    Row(

                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),

                        horizontalArrangement = Arrangement.SpaceEvenly

                    ) {

                        Image(
                            painter = painterResource(id = R.mipmap.self_point),
                            contentDescription = "self_point"
                        )

                        Text("Self", fontSize = 10.sp)

                        Image(
                            painter = painterResource(id = R.mipmap.another_point),
                            contentDescription = "message content point"
                        )

                        Text("Others", fontSize = 10.sp)

                        Image(
                            painter = painterResource(id = R.mipmap.clicked_point),
                            contentDescription = "clicked point"
                        )

                        Text("Selected", fontSize = 10.sp)

                    }

                }

            }

            // The card appears only while a member is selected and sits at the bottom centre over
            // the map.
            activity.viewModel.mLastSelectedMarker.let {

                if (it != null) {

                    activity.UserInformationCard(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        information = it
                    )

                }

            }

            if (activity.isShowShareDialog) {

                Dialog(
                    onDismissRequest = {

                        activity.isShowShareDialog = false

                    }
                ) {

                    // Takes 80% of the available width and height and centres the three images
                    // vertically.
                    Column(

                        modifier = Modifier.fillMaxSize(fraction = 0.8f),

                        verticalArrangement = Arrangement.Center,

                        horizontalAlignment = Alignment.CenterHorizontally,

                        ) {

                        Image(
                            painter = painterResource(id = R.mipmap.qr_gray),
                            contentDescription = "qr gray"
                        )

                        activity.viewModel.mGroupDetail.let {

                            // mGroupDetail must be set before isShowShareDialog turns true,
                            // because the !! throws on null. The QR bitmap is encoded again each
                            // time this content recomposes.
                            activity.getQuotient(mGroupDetail = it!!).let {

                                activity.BitmapImage(
                                    mGroupDetail = it
                                )

                            }

                        }

                        Image(
                            painter = painterResource(id = R.mipmap.crown),
                            contentDescription = "crown icon"
                        )

                    }

                }

            }

        }

    }

}
