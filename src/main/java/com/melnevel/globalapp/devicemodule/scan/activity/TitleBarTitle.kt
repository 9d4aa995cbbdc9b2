/*
 * Displays the given title as plain text in the theme's subtitle1 style.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnevel.globalapp.theme.Typography

@Composable
private fun TitleBarTitle(title: String) {
  Text(text = title, style = Typography.subtitle1)
}
