/*
 * Shows a detail screen for a third-party app linked to this app. The companion's start helper
 * packs a title, an optional description and an optional icon resource id into an Intent, and the
 * activity reads them back lazily. onCreate sets a light status bar and a Compose tree where a
 * Scaffold puts a title bar above a content column; the bar's back press finishes the activity.
 * The column draws this app's logo, a dotted connector, the partner's icon if one was passed, and
 * then the description text.
 */
package com.melnevel.globalapp.more.thirdpartyapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.yc.statusbar.bar.StateAppBar

class ThirdPartyAppDetailActivity : BaseActivity<BaseViewModel>() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DESC = "desc"
        private const val EXTRA_ICON_RES_ID = "icon_res_id"

        /**
         * Extras are written even when desc or iconResId is null. A null icon id reads back as the
         * default 0 in iconResId, and 0 hides the second image.
         */
        fun start(activity: Activity, title: String, desc: String? = null, iconResId: Int? = null) {
            val intent = Intent(activity, ThirdPartyAppDetailActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DESC, desc)
            intent.putExtra(EXTRA_ICON_RES_ID, iconResId)
            activity.startActivity(intent)
        }
    }

    /**
     * A missing title becomes an empty string, so the title bar always receives a non-null String.
     */
    private val screenTitle by lazy {
        intent.getStringExtra(EXTRA_TITLE) ?: ""
    }

    /**
     * A null or missing description likewise becomes empty, so the Text below shows nothing rather
     * than failing.
     */
    private val desc by lazy {
        intent.getStringExtra(EXTRA_DESC) ?: ""
    }

    /**
     * 0 is the "no icon" marker checked in the content row. Android never issues 0 as a real
     * resource id, so it cannot clash with a valid icon.
     */
    private val iconResId by lazy {
        intent.getIntExtra(EXTRA_ICON_RES_ID, 0)
    }

    override fun initViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar uses the same color as the Surface and the title bar, so the top of the
        // screen reads as one band.
        StateAppBar.setStatusBarLightMode(
            this,
            ContextCompat.getColor(this, R.color.color_f7f7f7)
        )
        setContent {
            QiWuTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(R.color.color_f7f7f7)
                ) {
                    ThirdPartyAppDetailScreen()
                }
            }
        }
    }

    @Composable
    private fun ThirdPartyAppDetailContent(values: PaddingValues) {
        // Scaffold padding is applied first so the content starts below the top bar. The 24dp side
        // margin is then added inside it.
        Column(
            modifier = Modifier
                .padding(values)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(50.dp))

            //图标和虚线点
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left image is always this app's own logo, whatever was passed in the extras.
                Image(
                    painter = painterResource(id = R.mipmap.iv_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(68.dp)
                        .shadow(0.5.dp, RoundedCornerShape(14.dp), clip = false)
                )

                // The 24dp horizontal padding leaves equal gaps between the connector and each
                // icon.
                SquareRow(modifier = Modifier.padding(horizontal = 24.dp))

                // painterResource cannot load id 0, so without this check a launch with no icon
                // would crash. In that case only the logo and the dots are drawn.
                if (iconResId != 0) {
                    Image(
                        painter = painterResource(id = iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(68.dp)
                            .shadow(0.5.dp, RoundedCornerShape(14.dp), clip = false)
                    )
                }
            }


            Spacer(modifier = Modifier.height(50.dp))

            //文字描述
            Text(
                text = desc,
                color = Color.Black,
                fontSize = 14.sp
            )

        }
    }

    @Composable
    internal fun ThirdPartyAppDetailScreen() {
        // The lambda's padding values carry the space taken by topBar, and they are passed down to
        // the content column.
        Scaffold(
            topBar = {
                IGSTitleBar(
                    title = screenTitle,
                    backgroundColor = colorResource(id = R.color.color_f7f7f7),
                    onBackPress = { finish() }
                )
            }
        ) { values ->
            ThirdPartyAppDetailContent(values = values)
        }
    }

    @Composable
    fun SquareRow(modifier: Modifier = Modifier) {
        val gray = Color(0xFFDCDBDB)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Seven 4dp squares with 3dp gaps make the connector 7×4 + 6×3 = 46dp wide, before the
            // caller's padding.
            repeat(7) { index ->
                Box(
                    modifier = Modifier
                        .size(4.dp)
                        .background(gray)
                )

                // Skipping the spacer after the last square (index 6) keeps the row free of a
                // trailing gap, so it stays centered between the icons.
                if (index < 6) {
                    Spacer(modifier = Modifier.width(3.dp))
                }
            }
        }
    }

}
