/*
 * Shows a bottom-sheet dialog that lists accounts as radio rows, lets the user pick one, and hands
 * the pick to a callback before closing. The newInstance factory stores the list in the fragment
 * arguments, and the lazy members property reads it back on first use while the Compose content is
 * built. The selection is a list index held in Compose state, starting at 0. The confirm button
 * passes members at that index to onClickSelect and then dismisses. onStart pins the window to the
 * bottom at full width with a transparent background, so the rounded white top drawn in Compose is
 * what the user sees.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.BindAccountResponseBean
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.ui.components.IgsCommonBtn
import com.melnevel.ui.theme.AppTheme

class SelectAccountDialog : DialogFragment() {

    /**
     * Read from the arguments on first access and cached afterwards. API 33 and later use the
     * typed overload, and older versions use the deprecated generic one. A null list becomes an
     * empty list. requireArguments throws when no arguments were set, so the dialog has to be
     * created through newInstance.
     */
    val members: List<BindAccountResponseBean.Member> by lazy {
        @Suppress("DEPRECATION")
        (if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelableArrayList(
                EXTRA_MEMBERS,
                BindAccountResponseBean.Member::class.java
            )
        } else {
            requireArguments().getParcelableArrayList<BindAccountResponseBean.Member>(
                EXTRA_MEMBERS
            )
        }) ?: emptyList()
    }

    /**
     * Defaults to a no-op. The caller assigns it after newInstance so the confirm button has
     * somewhere to deliver the chosen member.
     */
    var onClickSelect: (BindAccountResponseBean.Member) -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The navigation bar height is converted from pixels to dp once per view creation. The
        // bottom Spacer uses it so the confirm button sits above that area.
        val navBarHeight = SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat())

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Index into members of the highlighted row. Starting at 0 preselects the
                    // first account, and row clicks overwrite it, which recomposes every row's
                    // isChecked.
                    var currentAccount by remember {
                        mutableStateOf(0)
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(56.dp)
                        ) {
                            Text(
                                text = "账号管理",
                                modifier = Modifier.align(Alignment.Center),
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onPrimary
                            )

                            // Timestamp of the last accepted close click, kept across
                            // recompositions. Because it starts at 0, the first click always
                            // passes the check below.
                            var lastClickTime by remember { mutableStateOf(0L) }

                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(horizontal = 18.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable(
                                        interactionSource = remember {
                                            MutableInteractionSource()
                                        },
                                        indication = null
                                    ) {
                                        // ignore clicks within 800 ms of the last accepted one
                                        val currentTime = System.currentTimeMillis()
                                        val lastTime = lastClickTime
                                        // Accepted at 10000 ms, a click at 10500 gives 9700, which
                                        // is less than 10000, so it is dropped. A click at 10800
                                        // gives 10000, which equals the stored time, so it passes.
                                        // The timestamp is updated only when a click is accepted.
                                        if (currentTime - 800 >= lastTime) {
                                            dismiss()
                                            lastClickTime = currentTime
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Image(
                                    painter = painterResource(R.mipmap.ic_close_new),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    colorFilter = ColorFilter.tint(
                                        color = Color(0xFFD9D9D9)
                                    )
                                )
                            }
                        }

                        Text(
                            text = "检测出您绑定的手机号已存在账号，为了您在iGPSPORT平台的账号安全，请确认最终使用的账号或返回绑定新的手机号，登陆成功后未使用的账号将默认注销。",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 24.dp),
                            style = MaterialTheme.typography.titleSmall,
                            color = MaterialTheme.colorScheme.onPrimary
                        )


                        Spacer(modifier = Modifier.height(10.dp))

                        // Each row finds its position with indexOf. That position drives both the
                        // checked state and the click update, and showLine is false only for the
                        // last position, so no divider is drawn under the final row.
                        members.forEach {
                            Item(
                                avatar = it.avatar ?: "",
                                name = it.nickName ?: "",
                                isChecked = currentAccount == members.indexOf(it),
                                showLine = members.indexOf(it) != members.size - 1
                            ) {
                                currentAccount = members.indexOf(it)
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        IgsCommonBtn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp),
                            text = "确认登陆"
                        ) {
                            // The callback runs before dismiss, so it receives the member while
                            // the dialog is still showing. Nothing is sent when the dialog is
                            // closed with the close icon instead.
                            onClickSelect(members[currentAccount])
                            dismiss()
                        }

                        Spacer(modifier = Modifier.height(navBarHeight.dp))
                    }
                }
            }
        }
    }

    /**
     * Draws one account row: a circular avatar, the name, and a radio button pushed to the far
     * end, with an optional divider overlaid at the bottom of the Box. The row click goes through
     * an 800 ms debounce before calling onClick. The RadioButton receives onClick directly, so
     * taps on the radio itself skip that debounce.
     */
    @Composable
    fun Item(
        avatar: String,
        name: String,
        isChecked: Boolean,
        showLine: Boolean = true,
        onClick: () -> Unit
    ) {

        Box {
            // Each row keeps its own timestamp, so a quick tap on one row does not block a tap on
            // another row.
            var lastClickTime by remember { mutableStateOf(0L) }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 24.dp)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null
                    ) {
                        // ignore clicks within 800 ms of the last accepted one
                        val currentTime = System.currentTimeMillis()
                        val lastTime = lastClickTime
                        // Same rule as the close button. With the last accept at 5000 ms, a tap at
                        // 5700 gives 4900, which is less than 5000 and is ignored. A tap at 5800
                        // is accepted and becomes the new timestamp.
                        if (currentTime - 800 >= lastTime) {
                            onClick()
                            lastClickTime = currentTime
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Coil builds the request from the avatar string and loads it with the ImageLoader
                // supplied by LocalImageLoader. The clip turns the 40 dp square into a circle.
                Image(
                    painter = rememberImagePainter(
                        request = ImageRequest.Builder(LocalContext.current)
                            .data(avatar)
                            .build(),
                        imageLoader = LocalImageLoader.current
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = name,
                    modifier = Modifier,
                    style = MaterialTheme.typography.titleSmall.copy(
                        lineBreak = LineBreak.Simple
                    ),
                    color = MaterialTheme.colorScheme.onBackground
                )

                // The weighted spacer takes up all remaining width, which keeps the radio button
                // aligned to the end however long the name is.
                Spacer(modifier = Modifier.weight(1f))

                // The selected colour comes from the theme primary colour, and unselected radios
                // use a light grey. The click here calls onClick without the row's time check.
                RadioButton(
                    selected = isChecked,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colorScheme.primary,
                        unselectedColor = Color(0xFFD9D9D9)
                    )
                )
            }

            // The padding comes before the background, so the coloured 0.5 dp line is inset 68 dp
            // from the start and 24 dp from the end. Aligning it to BottomStart in the Box places
            // it under the row content without adding height.
            if (showLine) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .padding(start = 68.dp, end = 24.dp)
                        .background(MaterialTheme.colorScheme.outline)
                        .align(Alignment.BottomStart)
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When there is no dialog or window yet, none of the layout changes are applied.
        val window = dialog?.window ?: return
        // 设置内容不全屏
        window.also {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            // 宽高设置，可以根据自己的需求来设置
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back is what pushes the edited gravity, width and height to
            // the window. Changing the object alone is not enough.
            it.attributes = layoutParams

            // The transparent background lets the Compose column's rounded top corners show,
            // instead of a rectangular window background.
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            it.setWindowAnimations(R.style.BottomDialog_Animation)

            // The window is passed to CommonUtils.transparentNavigationBar. The content already
            // reserves navBarHeight at the bottom for that area.
            CommonUtils.transparentNavigationBar(it)
        }
    }

    companion object {

        private const val EXTRA_MEMBERS = "members"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes that type. The
         * members lazy property reads it back under the same key.
         */
        fun newInstance(members: List<BindAccountResponseBean.Member>): SelectAccountDialog {
            val args = Bundle()
            args.putParcelableArrayList(EXTRA_MEMBERS, ArrayList(members))

            val dialog = SelectAccountDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
