/*
 * Finds a drawable resource by its name at runtime and shows it as an icon tinted with onPrimary,
 * using the name as its content description.
 */
package com.melnevel.ui.layout

import android.annotation.SuppressLint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable named [name], tinted like the other title bar icons.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun SvgIcon(name: String) {
    val context = LocalContext.current
    // getIdentifier returns 0 when no drawable has this name, and painterResource cannot load
    // resource 0.
    val id = context.resources.getIdentifier(name, "drawable", context.packageName)
    Icon(
        painter = painterResource(id),
        contentDescription = name,
        tint = MaterialTheme.colorScheme.onPrimary
    )
}
