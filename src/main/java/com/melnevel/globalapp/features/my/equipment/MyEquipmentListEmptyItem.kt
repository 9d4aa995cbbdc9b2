package com.melnevel.globalapp.features.my.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.ErrorItem

// Empty-list item: a placeholder for retired equipment, otherwise a hint with a button to add equipment.
internal class MyEquipmentListEmptyItem(
    private val activity: MyEquipmentActivity, private val isRetired: Boolean
) {
    /**
     * Called once per lazy-list item. The scope is needed because fillParentMaxSize only exists
     * inside LazyItemScope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val activity = activity
        val isRetired = isRetired

        if (isRetired) {
            // The retired tab shows only a placeholder. with(scope) makes it fill the list's
            // viewport rather than just its content height.
            ErrorItem(
                stringResource(R.string.no_retirement),
                R.mipmap.no_content2,
                with(scope) { Modifier.fillParentMaxSize() }
            )
        } else {
            // The add-equipment hint is top-aligned. The image's two padding modifiers sit outside
            // its 128dp size, so it takes 41.5*2 + 128 = 211dp of width and 138 + 128 = 266dp of
            // height. The 138dp top padding is what pushes the hint down the screen. The text gets
            // 8dp vertical plus another 8dp top, so 16dp above it. The button fills the width
            // minus the column's 16dp side padding and opens the add flow through
            // AddBikeClickAction with this activity.
            Column(
                modifier = Modifier
                    .background(color = Color.Transparent)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Image(
                        painter = painterResource(id = R.mipmap.equipment_bike),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(horizontal = 41.5f.dp)  // 41.5dp 水平内边距
                            // 顶部添加138dp的外边距，以创建空隙
                            .padding(top = 138.dp)
                            .size(128.dp)
                    )

                    Text(
                        text = stringResource(R.string.you_are_not_equipped),
                        modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp).padding(top = 8.dp),
                        color = Color(0xFF7C7C7E),
                        fontSize = 14.sp,
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    Button(
                        onClick = AddBikeClickAction(
                            activity
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp,
                            disabledElevation = 0.dp,
                            hoveredElevation = 0.dp,
                            focusedElevation = 0.dp,
                        ),
                        shape = RoundedCornerShape(100.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.primary
                        ),
                        content = {
                            Text(
                                text = stringResource(R.string.add_equipment),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    )
                })
        }
    }
}
