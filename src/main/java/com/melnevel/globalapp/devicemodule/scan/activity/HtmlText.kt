/*
 * Holds the composable that bridges Android's HTML parsing into Compose for the message page.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

// Renders an HTML string in Compose through a TextView
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
	// factory builds the TextView once; update reruns when html changes, reparsing it in compact
	// mode, so an empty string leaves the view blank.
	AndroidView(
		modifier = modifier.padding(12.dp),
		factory = { context -> TextView(context) },
		update = { tv ->
			tv.text =
				HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
		}
	)
}
