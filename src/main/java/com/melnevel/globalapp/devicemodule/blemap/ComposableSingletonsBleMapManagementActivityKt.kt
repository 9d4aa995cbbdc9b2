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
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BleMapManagementActivityKt` {
   /**
    * The integer is the group key the Compose runtime uses to identify this lambda, so every key
    * in this object stays distinct. Each instance is built once and reused, so the icon is not
    * reallocated on recomposition.
    */
   internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-24507403, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_close_black), contentDescription = "back", modifier = Modifier.size(24.dp))
   }) as Function2<Composer, Int, Unit>
   /**
    * The close and back icons share the same 24dp size and "back" description, so either can fill
    * the navigation slot without changing layout.
    */
   internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(769641470, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_back_black_common), contentDescription = "back", modifier = Modifier.size(24.dp))
   }) as Function2<Composer, Int, Unit>
   internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-457529631, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_menu), contentDescription = "", modifier = Modifier.size(24.dp))
   }) as Function2<Composer, Int, Unit>
   internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1416209181, false, @Composable {
      // Alpha comes before background, so the divider color is drawn at 30% opacity inside a 0.5dp
      // line. Swapping the order would paint the color fully opaque.
      Divider(
         modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .alpha(0.3f)
            .background(colorResource(R.color.divider_line_color))
      )
   }) as Function2<Composer, Int, Unit>
   /**
    * This lambda draws nothing. It fills a slot that must receive content but should show no
    * visible element.
    */
   internal val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(754130099, false, @Composable {
   }) as Function2<Composer, Int, Unit>
   internal val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(299511068, false, @Composable {
   }) as Function2<Composer, Int, Unit>
   internal val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(37870896, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_del_activity), contentDescription = "delete map item")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_8: Function2<Composer, Int, Unit> = composableLambdaInstance(2040224737, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_download_map), contentDescription = "download map")
   }) as Function2<Composer, Int, Unit>
   /**
    * These icons match earlier ones but are separate instances with their own keys. Merging them
    * means updating every call site.
    */
   internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(663244618, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_del_activity), contentDescription = "delete map item")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_10: Function2<Composer, Int, Unit> = composableLambdaInstance(-1725439528, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_del_activity), contentDescription = "delete map item")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(2093369656, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_download_map), contentDescription = "download map")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_12: Function2<Composer, Int, Unit> = composableLambdaInstance(-988735760, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_waiting), contentDescription = "waiting download")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(-1219998479, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_cancel_download), contentDescription = "cancel download")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_14: Function2<Composer, Int, Unit> = composableLambdaInstance(817612214, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_waiting), contentDescription = "waiting download")
   }) as Function2<Composer, Int, Unit>
   internal val lambda_15: Function2<Composer, Int, Unit> = composableLambdaInstance(1577746453, false, @Composable {
      Image(painter = painterResource(R.mipmap.icon_cancel_download), contentDescription = "cancel download")
   }) as Function2<Composer, Int, Unit>
}
