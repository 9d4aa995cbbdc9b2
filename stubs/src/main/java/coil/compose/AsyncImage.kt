// Stand-in for coil 2.x coil.compose.AsyncImage (coil 1.4 is served and has no AsyncImage), written for this
// project: loads model with coil 1.4's image painter, showing placeholder until the image has loaded.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val painter = rememberImagePainter(data = model)
    Box(modifier) {
        Image(painter, contentDescription, Modifier.matchParentSize(), contentScale = contentScale)
        if (placeholder != null && painter.state !is ImagePainter.State.Success) {
            Image(placeholder, null, Modifier.matchParentSize(), contentScale = contentScale)
        }
    }
}
