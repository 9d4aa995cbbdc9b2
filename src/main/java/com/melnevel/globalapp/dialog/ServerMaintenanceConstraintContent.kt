/*
 * Builds a server maintenance dialog's content inside a ConstraintLayout scope supplied by the
 * caller. It pins two decorative images to opposite corners and centers a column holding a title,
 * a reminder with the maintenance window, and an icon. Strings come from the dialog, and invoking
 * the instance resets the scope before creating and constraining three references.
 */
package com.melnevel.globalapp.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnevel.globalapp.R

/**
 * Calling an instance like a function renders the content; startTime and endTime are inserted
 * exactly as given, with no formatting.
 */
internal class ServerMaintenanceConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val dialog: ServerMaintenanceDialog,
    private val startTime: String,
    private val endTime: String
) {
    @Composable
    operator fun invoke() {
        val constraintLayoutScope = scope
        // Resets the scope before any refs are created, so each recomposition builds its
        // references afresh rather than adding to the previous pass.
        constraintLayoutScope.reset()
        with(constraintLayoutScope) {
            // The refs are assigned in this order to the top image, the bottom image and the
            // centered column.
            val (ref1, ref2, ref3) = createRefs()

            Image(
                painter = painterResource(R.mipmap.bg_server_maintenance_top),
                contentDescription = "",
                modifier = Modifier.run {
                    // Anchors the top image to the top-end corner, while the bottom image below
                    // takes the opposite bottom-start corner.
                    constrainAs(ref1) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                })
            Image(
                painter = painterResource(R.mipmap.bg_server_maintenance_bottom),
                contentDescription = "",
                modifier = Modifier.run {
                    constrainAs(ref2) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                })

            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .constrainAs(ref3) {
                        // Centers the column on both axes; because it is declared after both
                        // images, it draws above them where they overlap.
                        centerTo(parent)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = dialog.getString(R.string.server_maintenance1),
                    color = colorResource(id = R.color.color_242328),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.height(4.dp))

                // Each replaceFirst fills only the earliest remaining "[]", so "From [] to []"
                // with "10:00" and "12:00" becomes "From 10:00 to 12:00"; a value with no
                // placeholder left is dropped.
                Text(
                    text = dialog
                        .getString(R.string.server_maintenance_reminder)
                        .replaceFirst("[]", startTime)
                        .replaceFirst("[]", endTime),
                    color = colorResource(id = R.color.color_494A4E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )

                Spacer(modifier = Modifier.height(24.dp))

                Image(
                    painter = painterResource(id = R.mipmap.ic_sever_maintenance),
                    contentDescription = "sever maintenance"
                )

                Spacer(modifier = Modifier.height(32.dp))
            }
        }

        // Only refs are created here, never helpers (guidelines, barriers), so the layout's
        // helpers never change and onHelpersChanged is not needed.
    }

}
