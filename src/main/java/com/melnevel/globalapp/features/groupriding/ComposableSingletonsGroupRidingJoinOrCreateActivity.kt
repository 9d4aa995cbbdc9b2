/*
 * Holds a reusable composable lambda that draws a 24 dp help image from a mipmap resource, with a
 * null contentDescription so accessibility services treat it as decorative.
 */
package com.melnevel.globalapp.features.groupriding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

internal object ComposableSingletonsGroupRidingJoinOrCreateActivityKt {

    /**
     * Declared as var, so assigning a new lambda changes what every later caller renders.
     */
    internal var helpIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.segment_help),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
