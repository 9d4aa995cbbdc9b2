/*
 * Holds ready-made Compose UI pieces as values of type @Composable () -> Unit, each created once
 * when the object is first accessed. Callers can pass them as slot content instead of writing a
 * new lambda at each call site. The pieces share no state. Resources are looked up through
 * painterResource and colorResource only when a lambda is composed.
 */
package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

// Shared composable lambdas (icons, divider, empty slots) used by the BLE map management screen.
object BleMapComposableSingletons {
   /**
    * The content description is "back", the same as backIcon, so accessibility services announce
    * both icons alike.
    */
   internal val closeIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_close_black), contentDescription = "back", modifier = Modifier.size(24.dp))
   }
   internal val backIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_back_black_common), contentDescription = "back", modifier = Modifier.size(24.dp))
   }
   internal val menuIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_menu), contentDescription = "", modifier = Modifier.size(24.dp))
   }
   /**
    * alpha comes before background in the modifier chain, so the divider colour is drawn at 30%
    * opacity.
    */
   internal val dividerLine: @Composable () -> Unit = {
      Divider(
         modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .alpha(0.3f)
            .background(colorResource(R.color.divider_line_color))
      )
   }
   /**
    * Renders nothing, for a slot that needs some content but should stay visually empty.
    */
   internal val emptyContent: @Composable () -> Unit = {
   }
   internal val emptyContent2: @Composable () -> Unit = {
   }
   /**
    * Has no size modifier, so the image takes the drawable's own size, unlike the 24dp top-bar
    * icons.
    */
   internal val updatableDeleteIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_del_activity), contentDescription = "delete map item")
   }
   internal val updateIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_download_map), contentDescription = "download map")
   }
   /**
    * Has the same drawable and description as updatableDeleteIcon and deleteIcon, but is a
    * separate instance, so editing one leaves the others unchanged.
    */
   internal val downloadedDeleteIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_del_activity), contentDescription = "delete map item")
   }
   internal val deleteIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_del_activity), contentDescription = "delete map item")
   }
   /**
    * Matches updateIcon in drawable and description.
    */
   internal val downloadIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_download_map), contentDescription = "download map")
   }
   internal val waitingIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_waiting), contentDescription = "waiting download")
   }
   internal val cancelDownloadIcon: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_cancel_download), contentDescription = "cancel download")
   }
   /**
    * Repeats waitingIcon as its own instance, as cancelDownloadIcon2 does for cancelDownloadIcon.
    */
   internal val waitingIcon2: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_waiting), contentDescription = "waiting download")
   }
   internal val cancelDownloadIcon2: @Composable () -> Unit = {
      Image(painter = painterResource(R.mipmap.icon_cancel_download), contentDescription = "cancel download")
   }
}
