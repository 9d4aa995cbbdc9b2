/*
 * Holds two composable lambdas that each draw the black back image at 24 by 24 dp. Each is built
 * once, when the object is first used, and the same instance is reused on every recomposition, so
 * callers never allocate a new lambda.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsAddOrEditBikeActivityKt {

    /**
     * The integer is the group key for this block. The cast exposes the Composer-and-Int function
     * shape of a parameterless composable, so the value can be passed straight into a composable
     * slot.
     */
    internal val backIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(1930823219, false, @Composable {

        Image(
            painter = painterResource(R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )

    }) as Function2<Composer, Int, Unit>

    /**
     * Renders the same 24x24 back icon as backIcon but under its own key, so the two are separate
     * groups.
     */
    internal val backIcon2: Function2<Composer, Int, Unit> = composableLambdaInstance(-102358316, false, @Composable {

        Image(
            painter = painterResource(R.mipmap.icon_back_black_common),
            contentDescription = "back",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
        )

    }) as Function2<Composer, Int, Unit>
}
