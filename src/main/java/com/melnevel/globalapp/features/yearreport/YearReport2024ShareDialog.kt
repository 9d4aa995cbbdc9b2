/*
 * Shows a full-screen, dimmed dialog built in Compose inside a DialogFragment: a header with a
 * close button, the poster in an AndroidView, and a row of share buttons. The poster content comes
 * from modelState on the activity-scoped YearReportViewModel, so the dialog reads the same report
 * state the host activity holds. Each share button gets an action object that holds the dialog,
 * and the two WeChat entries also get the outer ComposeView. Export goes through getFinalBitmap,
 * which asks the view model to draw a View into a Bitmap, and getFinalPicturePath writes that
 * bitmap to a JPEG cache file.
 */
package com.melnevel.globalapp.features.yearreport

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import coil.compose.rememberImagePainter
import com.hjq.permissions.XXPermissions
import java.io.File
import java.io.FileOutputStream
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R

/**
 * Renders only the header for the design preview, with a close callback that does nothing.
 */
@Preview
@Composable
fun PreviewYearReport2024ShareDialog() {
    androidx.compose.foundation.layout.Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopView(onDelete = {})
    }
}

@Composable
fun SingleShareItem(title: String, image: Int, onClick: () -> Unit) {
    val interactionSource = MutableInteractionSource()
    // With indication set to null, a tap gives no ripple or pressed highlight, and the whole
    // column of icon and label is the hit area.
    Column(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn in a 45 dp square and scaled to fit without cropping, and the title
        // doubles as its content description.
        Image(
            painter = painterResource(id = image), contentDescription = title,
            modifier = Modifier
                .size(45.dp)
                .aspectRatio(1f), contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun TopView(onDelete: () -> Unit) {
    // The title is centred across the full width while the close button is aligned to the end of
    // the same Box, so the button's width does not push the title off centre.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp), contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(id = R.string.share_the_poster),
            modifier = Modifier
                .align(Alignment.Center),
            color = colorResource(id = R.color.white),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )

        // A 44 dp touch target around a 24 dp icon.
        IconButton(
            modifier = Modifier
                .size(44.dp)
                .align(Alignment.CenterEnd),
            onClick = { onDelete() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_btn_close_circle),
                contentDescription = "ic_btn_close_circle",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * The 2024 year-report poster in a full-screen dialog, with its share row: WeChat friends and
 * Moments (CN), save to the gallery and the system share sheet.
 */
class YearReport2024ShareDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so this dialog shares the instance that the activity and its
     * other fragments get, rather than creating its own.
     */
    val viewModel: YearReportViewModel by activityViewModels()

    /** The poster frame; the share actions render it. Set when the poster is built. */
    var androidView: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen black theme with no title bar, while the translucent backdrop is drawn by
        // the content itself.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Keeps a handle on the view, because inside the Column and Row lambdas below, this
            // refers to the layout scope, and the WeChat actions need the ComposeView.
            val composeView = this
            setContent {
                // 0xE6000000 is black at alpha 230 of 255, about 90 percent. SpaceBetween pins the
                // header to the top and the share row to the bottom, with the poster between them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0xE6000000))
                        .padding(vertical = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TopView(onDelete = DismissAction(this@YearReport2024ShareDialog))
                    // The poster lives in a classic View built by ComposeViewFactory, which is
                    // given the dialog. getFinalBitmap and getFinalPicturePath take a View, and a
                    // frame like this can supply one.
                    AndroidView(
                        factory = ComposeViewFactory(this@YearReport2024ShareDialog),
                        update = NoOpFrameUpdate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // The WeChat pair is added only when IsCnProvider() returns true.
                        // Otherwise the row holds just the save and more items, spread evenly.
                        if (IsCnProvider()) {
                            SingleShareItem(stringResource(id = R.string.wechat_friends), R.drawable.ic_share_wechat,
                                ShareToWeChatAction(this@YearReport2024ShareDialog, composeView))
                            SingleShareItem(stringResource(id = R.string.wechat_moments), R.drawable.ic_share_moments,
                                ShareToWeChatMomentsAction(this@YearReport2024ShareDialog, composeView))
                        }
                        // Save and the system share sheet get only the dialog, unlike the WeChat
                        // actions, which also get the outer ComposeView.
                        SingleShareItem(stringResource(id = R.string.save_picture), R.drawable.ic_share_save,
                            SaveImageWithPermissionAction(this@YearReport2024ShareDialog))
                        SingleShareItem(stringResource(id = R.string.more), R.drawable.ic_share_more,
                            SharePictureAction(this@YearReport2024ShareDialog))
                    }
                }
            }
        }
    }

    /**
     * The poster: the report's picture, the user's name, the year's key word and its value.
     */
    @Composable
    fun CenterView() {
        // modelState may be null. Each field read below then falls back to nothing or an empty
        // string, so the poster still lays out without data.
        val model = viewModel.modelState
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFF5A29), RoundedCornerShape(12.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The picture is skipped when shareImage is null or empty, so the poster then starts
            // with the name. When present, the image is a square as wide as the card, cropped to
            // fill.
            if (!model?.shareImage.isNullOrEmpty()) {
                Image(
                    painter = rememberImagePainter(data = model?.shareImage),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop
                )
            }
            Text(text = model?.nickName ?: "", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = model?.getShareTitle(LocalContext.current) ?: "", color = Color.White, fontSize = 14.sp)
            // An 8 dp-high strip for the dashed separator, drawn with dashes 10 px on and 10 px
            // off, starting at phase 0.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                onDraw = HorizontalDashedLineDrawer(PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
            )
            // The value and unit are joined with a space, and whichever is null is dropped. For
            // example, valueStr "1234" with unitStr "km" gives "1234 km", a null unit gives
            // "1234", and both null gives an empty text.
            AndroidView(
                factory = AutoResizeTextViewFactory(32f, Color.White, 12f, 1f),
                update = AutoResizeTextUpdater(listOfNotNull(model?.valueStr, model?.unitStr).joinToString(" ")),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Runs method at once when READ_MEDIA_IMAGES is already granted. Otherwise it requests the
     * permission through XXPermissions and hands method and the dialog to PermissionCallback.
     */
    fun checkGalleryPermission(method: () -> Unit) {
        val permissions = listOf(Manifest.permission.READ_MEDIA_IMAGES)
        if (XXPermissions.isGranted(requireContext(), permissions)) {
            method()
        } else {
            XXPermissions.with(this).permission(permissions).request(PermissionCallback(method, this))
        }
    }

    /**
     * A suspend function, so it must be called from a coroutine. It passes the name, bitmap and
     * dialog to SaveToGalleryAction.
     */
    suspend fun saveToGallery(imageName: String, bitmap: Bitmap) {
        SaveToGalleryAction(imageName, bitmap, this).run()
    }

    /**
     * The drawing itself is delegated to the view model, and both export paths in this class go
     * through here.
     */
    fun getFinalBitmap(view: View): Bitmap = viewModel.createBitmapFromView(view)

    /** Renders the poster into a file of the app's cache and gives its path. */
    fun getFinalPicturePath(view: View): String {
        val bitmap = getFinalBitmap(view)
        // Uses the external cache directory and falls back to the internal cache when that is
        // null. The millisecond timestamp gives each render its own name, such as
        // YearReport_1700000000000.jpg.
        val file = File(requireContext().externalCacheDir ?: requireContext().cacheDir, "YearReport_${System.currentTimeMillis()}.jpg")
        // Writes a JPEG at quality 90, and use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }

    companion object {
        /**
         * Takes no arguments, because the dialog gets its data from the activity-scoped view model
         * rather than from fragment arguments.
         */
        fun newInstance() = YearReport2024ShareDialog()
    }
}
