/*
 * Draws the reset label inside a Compose row; calling the instance with a RowScope emits one Text
 * read from the fragment's resources.
 */
package com.melnevel.globalapp.userinfo.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R

/** 重置按钮内容 (Cad and Pwr zone fragments) */
internal class ResetButtonContent(private val fragment: Fragment) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = fragment.getString(R.string.reset_default),
            modifier = scope.run {
                // align exists only as a RowScope extension, hence scope.run; it centres the label
                // vertically.
                Modifier.align(Alignment.CenterVertically)
            },
            color = Color(0xFF242328),
            fontSize = 15.sp
        )
    }
}
