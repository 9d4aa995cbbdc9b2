package com.melnevel.globalapp.devicemodule.route_planning.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.material.placeholder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.CommonRedButton

/**
 *  拖动时的底部 详情 View.
*/
@Composable
fun ShowDragHintBottomView(
    pointName: String,
    isDragged: Boolean,
    onSureClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    getAddress: String? = null,
) {
    // Only the top corners are rounded, since the view sits at the bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            )
            .clickable { ShowDragHintBottomView1() }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        // 第一行 拖拽提示
        if (isDragged) {
            // Once the point has been dragged, this row offers the confirm button that applies the
            // new position. Before that it shows only the drag hint.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 更新位置
                CommonRedButton(onClick = { onSureClick?.invoke() },
                    stringResource(R.string.sure),
                    textStyle = TextStyle(
                        Color.White, 13.sp, fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier.height(32.dp))

                // The close icon appears in both branches, so closing works whether or not the
                // point was dragged.
                Image(
                    // 关闭
                    painter = painterResource(R.mipmap.ic_close_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onCloseClick?.invoke()
                    })
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.please_drag_the_map),
                    color = Color(0xFF7C7C7E),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Image(
                    // 关闭
                    painter = painterResource(R.mipmap.ic_close_gray),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onCloseClick?.invoke()
                    })
            }
        }


        Spacer(modifier = Modifier.height(16.dp))
        // 第二行
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name is passed in as given and has no line limit, so a long name pushes the
            // delete icon to the right.
            Text(
                pointName,
                color = Color(0xFF000000),
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )

            Image(
                painter = painterResource(R.mipmap.ic_delete),
                contentDescription = "", // 描述
                modifier = Modifier.clickable {
                    onDeleteClick?.invoke()
                })
        }
        Spacer(modifier = Modifier.height(16.dp))
        // This row does not fill the width, so it is only as wide as the icon plus the address
        // text.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.mipmap.icon_location), // 位置图标
                contentDescription = "",
            )
            Spacer(modifier = Modifier.width(5.dp))
            // A null address means it has not been resolved yet. The text is empty and covered by
            // a placeholder, while an empty string shows as blank text with no placeholder.
            Text(
                getAddress ?: "",
                modifier = Modifier.placeholder(getAddress == null),
                color = Color(0xFF000000),
                fontSize = 10.sp,
            )
        }

        Spacer(modifier = Modifier.height(36.dp))
    }
}
