package com.melnevel.globalapp.main.radar.radar_detection

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melnevel.globalapp.R

/**
 * One shared object, so every caller reuses the same lambda; "close" is the icon's accessibility
 * description.
 */
object ComposableSingletonsNewSelectRadarLightModeDialogKt {
  // Close icon shown in the radar light mode dialog
  internal var closeIcon: @Composable () -> Unit = {
    Image(
            painterResource(R.mipmap.icon_close_black),
            "close"
          )
  }
}
