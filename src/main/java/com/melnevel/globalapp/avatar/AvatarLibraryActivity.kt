/*
 * Shows a three-column grid of system avatars fetched through the view model, lets the user pick
 * one, and returns the chosen avatar's URL to the caller. onCreate starts the fetch, sizes each
 * cell from the screen width, then sets Compose content that collects the view model's avatar list
 * as state. While that list is null or empty, the grid shows nine shimmering placeholders and the
 * confirm button shimmers too. Confirm sends the first checked avatar's ossId to editAvatar behind
 * a loading dialog and, on code 0, sets the result with the returned data and finishes.
 */
package com.melnevel.globalapp.avatar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SystemAvatar
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.yc.statusbar.bar.StateAppBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AvatarLibraryActivity : UIBaseActivity<AvatarLibraryViewModel>() {

    /**
     * Draws one square cell whose side is avatarWidth dp. The cell keeps no selection state of its
     * own, so the checkmark follows only the isCheck flag of the item it is given.
     */
    @Composable
    fun AvatarItem(avatar: SystemAvatar? = null) {
        Box(
            Modifier.width(avatarWidth.dp).height(avatarWidth.dp)
                .clickable(MutableInteractionSource(), null) {
                    avatar?.run {
                        // The tapped avatar's URL goes to the view model, and any change in check
                        // state comes back through the collected list.
                        viewModel.refreshAvatars(systemAvatarUrl)
                    }
                }
                .placeholder(
                    visible = avatar == null,
                    highlight = PlaceholderHighlight.shimmer()
                )
        ) {
            // Placeholder cells stop here, leaving only the shimmer, so an image request is built
            // only for real avatars.
            avatar ?: return
            val painter = rememberImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(avatar.systemAvatarUrl)
                    .build()
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                contentScale = ContentScale.Crop
            )
            // The 24 dp checkmark sits in the bottom-right corner, inset 4 dp from the edges.
            if (avatar.isCheck) {
                Image(
                    painterResource(id = R.mipmap.icon_selected), "",
                    Modifier.size(24.dp).align(Alignment.BottomEnd).padding(end = 4.dp, bottom = 4.dp)
                )
            }
        }
    }

    override fun initViewModel(): AvatarLibraryViewModel {
        return ViewModelProvider(this)[AvatarLibraryViewModel::class.java]
    }

    /**
     * Starts at 0 and is set in onCreate. It must be set before setContent because AvatarItem
     * reads it during composition.
     */
    private var avatarWidth = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is issued before the UI is composed, so the grid shows placeholders until
        // the list arrives non-empty.
        viewModel.getSystemAvatars()
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)

        //头像为屏幕的宽度3个减去左右边距
        avatarWidth =
            BaseTools.px2dp(this, (resources.displayMetrics.widthPixels - BaseTools.dp2px(this, 60f)) / 3f)
        // The 60 dp taken off is the grid's 16 dp start and end padding plus two 14 dp column
        // gaps. If dp2px and px2dp convert by screen density, a 360 dp wide screen gives (360 -
        // 60) / 3 = 100 dp cells.
        LogUtils.e("Avatar size = ${avatarWidth}*${avatarWidth}")
        setContent {
            Box(Modifier.fillMaxSize()) {
                // Each new list the view model publishes, such as one changed by refreshAvatars,
                // recomposes the grid and the button.
                val avatarList by viewModel.getAvatarList().collectAsState()
                var isShowLoadingDialog by remember { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.white))
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IGSTitleBar(
                        title = getString(R.string.avatar_library),
                        onClickBack = { finish() }
                    )
                    // weight(1f) gives this Box all the height between the title bar and the 24 dp
                    // spacer. The button is aligned to the Box's bottom, so it overlays the lower
                    // part of the grid.
                    Box(modifier = Modifier.weight(1f)) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(14.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Nine placeholders fill three rows of the fixed three-column grid.
                            if (avatarList.isNullOrEmpty()) {
                                this.items(9) {
                                    AvatarItem()
                                }
                            } else {
                                this.items(avatarList) { avatar ->
                                    AvatarItem(avatar)
                                }
                            }
                        }
                        CommonRedButton(
                            {
                                // The click reads the list's current value rather than the
                                // composed avatarList, so it acts on the latest selection.
                                if (viewModel.getAvatarList().value.any { it.isCheck }) {
                                    lifecycleScope.launch {
                                        isShowLoadingDialog = true
                                        // If several avatars are checked, only the first one in
                                        // list order is sent.
                                        val avatarId = viewModel.getAvatarList().value.first{it.isCheck}.ossId
                                        val response = viewModel.editAvatar(avatarId)
                                        isShowLoadingDialog = false
                                        withContext(Dispatchers.Main) {
                                            // A null response or any nonzero code shows the
                                            // network error toast and leaves the screen open for
                                            // another try.
                                            if (response?.code == 0) {
                                                val data = Intent().apply {
                                                    // The returned data is stored under AVATAR_URL_ARG,
                                                    // the key the caller reads from the result intent.
                                                    putExtra(AVATAR_URL_ARG, response.data)
                                                }
                                                setResult(RESULT_OK, data)
                                                finish()
                                            } else {
                                                getString(R.string.netwo_err).toast()
                                            }
                                        }
                                    }
                                } else {
                                    getString(R.string.pls_select_at_least_one).toast()
                                }
                            },
                            stringResource(id = R.string.confirm),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(start = 24.dp, end = 24.dp)
                                .placeholder(
                                    avatarList.isNullOrEmpty(),
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                                .align(Alignment.BottomStart)
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
                // The dialog sits over the whole Box while editAvatar runs, and its dismiss lambda
                // does nothing.
                if (isShowLoadingDialog) {
                    LoadingDialog { }
                }
            }
        }
    }

    companion object {
        /**
         * This constant is the result code passed to setResult on success, and AVATAR_URL_ARG is
         * the extra's key.
         */
        const val RESULT_OK = 200
        const val AVATAR_URL_ARG = "AvatarUrl"
    }

}
