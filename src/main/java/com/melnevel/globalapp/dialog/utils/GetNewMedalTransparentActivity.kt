/*
 * Shows a medal-award popup as its own activity, built from a medal entity passed as a Parcelable
 * extra in the launching intent. The companion's start stores the entity and turns off the opening
 * transition. onCreate sets up the status bar, registers a back callback that finishes without
 * animation, and installs the Compose page. The page stacks decorative background images under a
 * centered column: a title, an animated medal image, the medal title and description, wear and
 * share buttons, and a close icon. Wear calls the medal update service and finishes on success,
 * share opens a Flutter page with the entity as a map, and close goes through the back dispatcher
 * so it ends the same way as system back.
 */
package com.melnevel.globalapp.dialog.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.core.MedalGetEntity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.deviceCardFamily
import com.melnevel.globalapp.uic.compose.CommonRoundButton
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.launch
import kotlin.collections.listOf

/**
 * 获得新勋章透明页面 - 作为弹窗使用
 **/
class GetNewMedalTransparentActivity : AppCompatActivity() {

    companion object {
        /**
         * Same key is used by start to write the extra and by medalGetEntity to read it, so both
         * sides must keep it in sync.
         */
        private const val EXTRA_MEDAL_GET_ENTITY = "medalGetEntity"
        
        /**
         * 启动新勋章页面
         * @param context 上下文
         * @param medalGetEntity 勋章实体数据
         */
        fun start(context: Context, medalGetEntity: MedalGetEntity) {
            val intent = Intent(context, GetNewMedalTransparentActivity::class.java)
            // MedalGetEntity travels as a Parcelable, so the activity receives a rebuilt instance,
            // not the caller's object.
            intent.putExtra(EXTRA_MEDAL_GET_ENTITY, medalGetEntity)
            context.startActivity(intent)
            // 关闭过渡动画
            if (context is Activity) {
                // Only an Activity context can override the pending transition; started from any
                // other context, the default opening animation still plays.
                context.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use during composition, not at construction. It is null
     * when the extra is missing or of another type; the page then skips the medal image, shows
     * empty texts, and wear fails with a toast.
     */
    private val medalGetEntity by lazy {
        intent.run {
            // API 33 and up uses the typed overload. Older versions use the untyped read with a
            // safe cast, so an extra of another Parcelable type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelableExtra(EXTRA_MEDAL_GET_ENTITY, MedalGetEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<Parcelable>(EXTRA_MEDAL_GET_ENTITY) as? MedalGetEntity
            }
        }
    }

    /**
     * The outer Box draws its children in order: the edge decorations, then the large background
     * image, then the content column, each drawn over the one before.
     */
    @Composable
    internal fun GetNewMedalPage() {
        // 全透明Box
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // 背景容器
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter =  painterResource(R.mipmap.ic_medal_background_top),
                    contentDescription = "medal background",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                )

                // The left and right decorations pin to opposite edges and share the same 190dp
                // top offset, so they line up horizontally.
                Image(
                    painter =  painterResource(R.mipmap.ic_medal_background_left),
                    contentDescription = "medal background",
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(top = 190.dp)
                )

                Image(
                    painter =  painterResource(R.mipmap.ic_medal_background_right),
                    contentDescription = "medal background",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 190.dp),
                )

            }



            Column {

                // This 77dp offset moves only the big background image; the content column has its
                // own spacers, so changing one does not move the other.
                Spacer(modifier = Modifier.height(77.dp))

                // FillHeight scales the image to the fixed 480dp height, and the width follows its
                // aspect ratio.
                Image(
                    painter = painterResource(R.mipmap.ic_medal_background),
                    contentDescription = "medal background",
                    modifier = Modifier
                        .height(480.dp),
                    contentScale = ContentScale.FillHeight
                )
            }

            // 添加内容层
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

            // The content column starts 112dp from the top, independent of the background layers
            // behind it.
            Spacer(modifier = Modifier.height(112.dp))

            // 头部标题
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.ic_medal_title_left),
                    contentDescription = "medal"
                )
                Spacer(modifier = Modifier.width(11.dp))

                Text(
                    "获得新勋章",
                    color = colorResource(id = R.color.color_f2f2f2),
                    fontSize = 34.sp,
                    fontFamily = deviceCardFamily,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.width(11.dp))

                Image(
                    painter = painterResource(R.mipmap.ic_medal_title_right),
                    contentDescription = "medal"
                )
            }

            Spacer(modifier = Modifier.height(34.dp))


            // 添加 img 显示动画
            medalGetEntity?.img?.let { imgUrl ->
                MedalAnimatedImage(imgUrl = imgUrl)
            }

            Spacer(modifier = Modifier.height(47.dp))

            // A missing title falls back to an empty string, so the text row and the spacers
            // around it still keep their positions.
            Text(
                text = medalGetEntity?.title ?: "",
                color = Color(0xFFFFFAF2),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.height(14.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                Text(
                    text = medalGetEntity?.desc ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.white).copy(alpha = 0.8f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(54.dp))

            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
                verticalAlignment = Alignment.Top,
            ) {

                // Both buttons take weight 1f, so they split the row width equally after the 12dp
                // gap. The visible fill comes from the background modifier, and bgColor stays
                // transparent so it does not cover it.
                CommonRoundButton(
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.White, RoundedCornerShape(100.dp)),
                    text = "佩戴",
                    bgColor = colorResource(id = R.color.transparent),
                    textColor = colorResource(id = R.color.color_FF4B27),
                    onClick = {
                        lifecycleScope.launch {
                            // runCatching wraps both the null check and the network call, so a
                            // missing medalId turns into a failure that is toasted like a request
                            // error. The coroutine runs in lifecycleScope, so it is cancelled if
                            // the activity is destroyed first.
                            val google = kotlin.runCatching {
                                val medalId = medalGetEntity?.medalId ?: throw Exception("medalId is null")
                                NewApiService.instance.updateMedal(medalId, 1)
                            }
                            // Any failure is only toasted and the popup stays open. On success the
                            // activity finishes directly, not through the back callback, so the
                            // closing transition is not turned off here.
                            google.exceptionOrNull()?.toastErrorMessage()
                            if (google.isSuccess) {
                                ToastUtils.showShort("佩戴成功")
                                finish()
                            }
                        }
                    }
                )

                // stringResource must be read in the composable scope, so the label is resolved
                // here rather than inside onClick.
                val shareTitle = stringResource(R.string.share)

                val btnGradientColor = Brush.horizontalGradient(listOf(Color(0xFFFF4B23), Color(0xFFFF984B)))

                // Share passes a mutable copy of the entity's map, or null when there is no
                // entity. This popup stays open behind the Flutter page.
                CommonRoundButton(
                    modifier = Modifier
                        .weight(1f)
                        .background(btnGradientColor, RoundedCornerShape(100.dp)),
                    text = shareTitle,
                    bgColor = colorResource(id = R.color.transparent),
                    onClick = {
                        IgpPlugin.sInstance.jumpToFlutterPage(
                            this@GetNewMedalTransparentActivity,
                            "medal_share_page",
                            medalGetEntity?.toMap()?.toMutableMap()
                        )
                    }
                )
            }

            // 关闭按钮
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The remembered interaction source, together with indication = null, makes the
                // close icon show no ripple when pressed.
                val interactionSource = remember { MutableInteractionSource() }
                // Remembered across recompositions. Because it starts at 0, the first tap always
                // passes the 800ms check.
                var lastClickTime by remember { mutableStateOf(0L) }

                // The Box fills whatever height the column has left, so the icon is centered in
                // the space below the buttons. The padding comes before clickable, so it lies
                // outside the tappable 24dp area.
                Image(
                    painter = painterResource(R.mipmap.ic_delete_new),
                    contentDescription = "close",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(16.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = true
                        ) {
                            // 800ms 内的重复点击忽略
                            val currentTime = System.currentTimeMillis()
                            // Example: taps at 1000ms and 1500ms are 500ms apart, so the second is
                            // ignored; a tap at 1900ms is 900ms after the last accepted one and
                            // goes through.
                            if (currentTime - lastClickTime >= 800) {
                                // Going through the dispatcher runs the callback registered in
                                // onCreate, so the close icon gets the same finish with no
                                // transition as system back.
                                onBackPressedDispatcher.onBackPressed()
                                lastClickTime = currentTime
                            }
                        }
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.6f))
                )
            }

            }
        }
    }


    /**
     * The image starts at scale 0. After the first composition, LaunchedEffect sets isVisible, and
     * the spring animates the scale to 1 with a bounce past full size. The effect is keyed on
     * Unit, so recompositions do not replay it; it runs again only if the image leaves and
     * re-enters composition.
     */
    @Composable
    fun MedalAnimatedImage(imgUrl: String) {
        var isVisible by remember { mutableStateOf(false) }
        
        // 动画状态
        val animatedScale by animateFloatAsState(
            targetValue = if (isVisible) 1f else 0f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessLow
            ),
            label = ""
        )
        
        // 在首次组合时触发动画
        LaunchedEffect(Unit) {
            isVisible = true
        }
        // Takes the image loader from the composition local, so the request uses whatever loader
        // the surrounding tree provides.
        val imageLoader = LocalImageLoader.current

        val painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(imgUrl)
                .build(),
            imageLoader = imageLoader
        )
        // 显示图片并应用动画
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(240.dp)
                .graphicsLayer {
                    // graphicsLayer scaling changes only how the image is drawn, not its layout,
                    // so the full 240dp space is reserved from the first frame even at scale 0.
                    scaleX = animatedScale
                    scaleY = animatedScale
                },
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Makes the status bar translucent and sets the status text color, so the page content can
     * draw under the status bar.
     */
    private fun immersiveStatusBar() {
        // 设置透明状态栏
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar setup runs before setContent, so the first frame already has the translucent
        // bar.
        immersiveStatusBar()
        
        // The callback is tied to this activity's lifecycle. It handles both system back and the
        // close icon, and turns off the closing transition after finish.
        onBackPressedDispatcher.addCallback(this) {
            finish()
            // 关闭过渡动画
            overridePendingTransition(0, 0)
        }
        
        // The whole page sits on a Surface that fills the window with the black color resource,
        // inside the app theme.
        setContent {
            QiWuTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.black)
                ) {
                    GetNewMedalPage()
                }
            }
        }
    }
}
