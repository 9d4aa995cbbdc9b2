/*
 * Stacks sample round buttons with empty click handlers in a white column, showing the two button
 * composables under different width, height, padding and content-arrangement modifiers.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R

object ComposableSingletonsComposableButtonKt {
    /**
     * Padding comes before background, so the 24dp strips above and below stay unpainted; spacedBy
     * puts 12dp between each pair of children.
     */
    internal val roundButtonSamples: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().padding(vertical = 24.dp).background(Color.White),verticalArrangement = Arrangement.spacedBy(12.dp),horizontalAlignment = Alignment.Start) {
            CommonRoundButton(modifier = Modifier.padding(horizontal = 12.dp), text = "Button", imageResourceId = R.mipmap.ic_add_white) { }
            // Adds to the column spacing on both sides: 12 + 20 + 12 gives a 44dp gap before the
            // next button.
            Spacer(modifier = Modifier.height(20.dp))
            IgsCommonRoundButton(modifier = Modifier, text = "Button1") { }
            IgsCommonRoundButton(modifier= Modifier.fillMaxWidth(), text = "Button2", contentHorizontalArrangement = Arrangement.Start) { }
            IgsCommonRoundButton(modifier= Modifier.fillMaxWidth().padding(horizontal = 12.dp), text = "Button3", imageResourceId = R.mipmap.ic_add_white) { }

            IgsCommonRoundButton(modifier= Modifier.widthIn(min = 100.dp, max = 300.dp).height(48.dp), text = "Button4") { }
            // Unlike Button4's fixed 48dp height, the height here may follow the content but is
            // clamped to 30..200dp.
            IgsCommonRoundButton(modifier= Modifier.widthIn(min = 100.dp, max = 300.dp).heightIn(min = 30.dp, max = 200.dp), text = "Button5") { }
        }
    }
}
