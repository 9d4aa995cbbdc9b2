/*
 * Shows a swipeable full-screen preview of a list of image URLs. Callers launch it through start,
 * which packs the URL array and the starting index into the intent. onCreate reads them back,
 * wraps each URL in a PreviewPictureFragment and hands the fragments to a ViewPager2 adapter. A
 * page-change callback keeps the title bar's "position/total" counter in step with swiping. The
 * Compose helpers draw a zoomable PhotoView page and a row of animated page-indicator pills.
 */
package com.melnevel.globalapp.common.preview_picture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.databinding.ActivityPreviewPictureBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.luck.picture.lib.photoview.PhotoView

/**
 *  图片预览
 */
class PreviewPictureActivity : BaseTitleBarActivity<BaseViewModel>() {

    /**
     * Inflated lazily on first access, which happens in setContentView during onCreate, so the
     * views exist before any listener below touches them.
     */
    private val binding: ActivityPreviewPictureBinding by lazy { ActivityPreviewPictureBinding.inflate(layoutInflater) }

    override fun initViewModel(): BaseViewModel {
        // The viewModels delegate scopes the model to this activity, so the same instance survives
        // configuration changes.
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing array yields null; the null-safe calls below then build no pages and count the
        // total as 0.
        val imgList = intent.getStringArrayExtra(IMG_LIST)
        // Falls back to page 0 when the extra is absent.
        val currIndex = intent.getIntExtra(CURR_INDEX, 0)

        // The counter is one-based: index 2 of 5 images reads "3/5".
        binding.titleBar.tvTitle.text = "${currIndex + 1}/${imgList?.size ?: 0}"
        val fragmentList = mutableListOf<PreviewPictureFragment>()
        // Fragments are added in array order, so pager position n shows the nth URL.
        imgList?.forEach {
            val fragment = PreviewPictureFragment.newInstance(it)
            fragmentList.add(fragment)
        }
        val adapter = PreviewPicturePagerAdapter(this, fragmentList)
        binding.viewPager2.adapter = adapter
        // runCatching swallows any exception thrown while jumping to the index; passing false
        // skips the scroll animation.
        runCatching {
            binding.viewPager2.setCurrentItem(currIndex, false)
        }

        // The callback is registered after the initial jump, so the title set above covers the
        // starting page and the callback handles later swipes.
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("position = $position")
                // Uses the same one-based rule as the initial title: position 0 shows "1/total".
                binding.titleBar.tvTitle.text = "${position + 1}/${imgList?.size ?: 0}"
            }
        })

        // 返回按钮
        binding.titleBar.llBack.setOnClickListener { finish() }
    }

    @Composable
    private fun PagerContent(imgUrl: String) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The PhotoView is built once in the factory, and Glide loads imgUrl into it at that
            // moment.
            AndroidView(
                factory = { context ->
                    PhotoView(context).apply {
                        Glide.with(this).load(imgUrl).into(this)
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    @Composable
    private fun Indicator(pageCount: Int, currentPage: Int) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Draws pageCount pills and marks only the one whose index equals currentPage; for
            // example, pageCount 3 with currentPage 1 widens the middle pill.
            repeat(pageCount) {
                IndicatorHorizontal(
                    it == currentPage
                )
            }
        }

    }

    @Composable
    private fun IndicatorHorizontal(isSelected: Boolean) {
        // A damping ratio of 0.2 makes the width spring overshoot and bounce as it moves between
        // 10 dp and 30 dp.
        val width by animateDpAsState(targetValue = if (isSelected) 30.dp else 10.dp, spring(dampingRatio = 0.2f))
        // Clipping a 10 dp-high box to CircleShape rounds its ends, giving a dot at 10 dp wide and
        // a pill at 30 dp.
        Box(
            modifier = Modifier
                .height(10.dp)
                .width(width)
                .clip(CircleShape)
                .background(
                    color = if (isSelected) Color.Black else Color.LightGray
                )
        )
    }

    companion object {
        private const val IMG_LIST = "img_list"
        private const val CURR_INDEX = "curr_index"

        /**
         * The extra keys are private, so start is the route that writes the names onCreate reads;
         * currIndex defaults to the first image.
         */
        fun start(
            activity: Activity,
            imageList: Array<String>,
            currIndex: Int = 0,
        ) {
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra(CURR_INDEX, currIndex)
            intent.putExtra(IMG_LIST, imageList)
            activity.startActivity(intent)
        }
    }
}
