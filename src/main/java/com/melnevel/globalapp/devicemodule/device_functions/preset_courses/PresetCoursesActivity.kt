/*
 * Shows a paged list of preset courses in a Compose screen and opens a course's workout detail
 * when a row is tapped. onCreate sets the content to a themed Scaffold, whose body collects the
 * view model's course paging flow into lazy items and renders each non-null course as a card. Each
 * card debounces taps on its own and formats its value and unit through getValueText. Load states
 * for the first page and later pages are only logged. Nothing in the list changes because of them.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.devicemodule.device_functions.preset_courses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CourseBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.devicemodule.workout.activity.WorkoutDetailActivity
import com.melnevel.globalapp.ktx.distance
import com.melnevel.globalapp.ktx.distanceUnit
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class PresetCoursesActivity : BaseActivity<PresetCoursesViewModel>() {

    /**
     * Gets the activity-scoped PresetCoursesViewModel through the viewModels delegate and returns
     * it from the run block. PrefabricatedCoursesContent later reads it back through the inherited
     * viewModel property.
     */
    override fun initViewModel() = run {
        val viewModel by viewModels<PresetCoursesViewModel>()
        viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is turned on before the content is set. The Scaffold in
        // PrefabricatedCoursesScreen then adds status bar and navigation bar padding itself.
        enableEdgeToEdge()

        setContent {
            QiWuTheme {
                PrefabricatedCoursesScreen()
            }
        }

    }

    /**
     * Renders one course as a white rounded card. The title and icon sit on the left with an
     * optional value line below them, and the course image sits at a fixed size on the right.
     */
    @OptIn(ExperimentalCoilApi::class)
    @Composable
    private fun CourseListItem(bean: CourseBean, onItemClick: ((CourseBean) -> Unit)? = null) {
        // 上次点击时间，用于过滤 800ms 内的重复点击
        var lastClickTime by remember { mutableStateOf(0L) }
        // The outer padding makes the gap between cards. The click area covers the whole padded
        // box, not just the white surface.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 12.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    // 去除水波纹，如果想要，换成引用 rememberRipple()
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    // 点击角色，默认
                    role = null
                ) {
                    // 防止重复点击
                    val currentTimeMillis = System.currentTimeMillis()
                    // A tap fires only if at least 800 ms have passed since the last accepted tap.
                    // For example, with lastClickTime 0, a tap at 1000 fires (200 >= 0). A tap at
                    // 1500 is ignored (700 < 1000), and a tap at 1800 fires (1000 >= 1000).
                    if (currentTimeMillis - 800 >= lastClickTime) {
                        onItemClick?.invoke(bean)
                        // The time is stored only when a tap is accepted, so ignored taps never
                        // extend the wait. The state lives in this item's composition, so each
                        // card has its own debounce.
                        lastClickTime = currentTimeMillis
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {

            Surface (
                modifier = Modifier.fillMaxWidth(), // 可根据需要调整宽度
                shape = RoundedCornerShape(16.dp), // 重要：圆角矩形背景
                color = Color.White // 背景色
            ) {
                Row(
                    modifier = Modifier
                        .padding(vertical = 8.dp, horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weight 1 lets the text column take whatever width the fixed-size image
                    // leaves. The single-line title then ellipsizes instead of pushing the image
                    // out of the row.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1.0f),
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start, // 水平排列子项
                            verticalAlignment = Alignment.CenterVertically // 垂直居中子项
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.ic_train_outdoor_cycling),
                                contentDescription = "Course Icon",
                                modifier = Modifier
                                    .size(24.dp)
                            )

                            Spacer(modifier = Modifier.width(4.dp)) // 图标和文字之间的间距

                            // A null title shows as an empty line, which keeps the icon row in
                            // place.
                            Text(
                                text = bean.title ?: "",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(color = Color(0xFF242328), fontSize = 14.sp)
                            )
                        }

                        Spacer(modifier = Modifier.height(4.dp)) // 行和行之间的间距

                        // The value line is left out entirely when value is null. A null unit is
                        // passed as an empty string, which falls through to the else branch of
                        // getValueText.
                        bean.value?.let {
                            Text(
                                text = getValueText(bean.unit ?: "", it),
                                style = TextStyle(
                                    color = Color(0xFF242328),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }

                    // A null image URL becomes an empty string. The same placeholder drawable is
                    // set for both the loading state and the error state.
                    Image(
                        painter = rememberImagePainter(
                            data = bean.img ?: "",
                            builder = {
                                placeholder(R.mipmap.ic_training_placeholder_chart)
                                error(R.mipmap.ic_training_placeholder_chart)
                            }
                        ),
                        contentDescription = "Course Image",
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .size(114.61.dp, 55.9.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                }
            }

        }
    }


    /**
     * Hosts the course list inside the Scaffold's content padding and wires each row's click to
     * WorkoutDetailActivity.
     */
    @Composable
    private fun PrefabricatedCoursesContent(padding: PaddingValues) {
        // The local copy captures the inherited viewModel property once for this composition.
        val viewModel = viewModel
        // 加载第一个 Page 发起请求

        val courses = viewModel.coursePagingDataFlow.collectAsLazyPagingItems()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            LazyColumn {
                // Paging items can be null, for example as placeholders, and null items are
                // skipped here rather than drawn as empty cards.
                items(courses) { course ->
                    if (course != null) {
                        // A course without an id is logged but opens nothing. Otherwise the detail
                        // screen is opened with this activity, the id and true.
                        CourseListItem(bean = course,  onItemClick = {
                            LogUtils.d("点击了 $it")
                            it.id?.let { id ->
                                WorkoutDetailActivity.jump(
                                    this@PresetCoursesActivity,
                                    id,
                                    true
                                )
                            }
                        })
                    }
                }

                // This block runs while the LazyColumn content is being built and adds no list
                // items. It only logs the refresh state and the append state.
                courses.loadState.run {
                    // Handle refresh (initial load) state
                    when (refresh) {
                        is LoadState.Loading -> {
                            LogUtils.d("refresh 首次加载... " + courses.itemCount)
                        }

                        is LoadState.Error -> {
                            LogUtils.d("refresh 首次加载失败")
                            // refresh is a property of another module's type, so Kotlin cannot
                            // smart-cast it. The explicit cast is needed to read the error and
                            // tell NoDataError apart from other failures.
                            if ((refresh as LoadState.Error).error is NoDataError) {
                                LogUtils.d("空数据布局")
                            } else {
                                LogUtils.d("网络异常布局")
                            }
                        }

                        is LoadState.NotLoading -> {
                            LogUtils.d("refresh 首次加载完成 " + courses.itemCount)
                        }
                    }

                    // Handle append (next page) state
                    when (append) {
                        is LoadState.Loading -> {
                            LogUtils.d("append 加载更多...")
                        }

                        is LoadState.Error -> {
                            LogUtils.d("append 加载更多失败 " + (append as LoadState.Error).error)
                        }

                        is LoadState.NotLoading -> {
                            LogUtils.d("append 加载更多完成")
                        }
                    }
                }


            }

        }
    }

    /**
     * Turns a raw course value into display text based on a case-sensitive unit name. Any unit it
     * does not recognise is shown as the number, a space and the unit as given.
     */
    private fun getValueText(unit: String, value: Int): String {
        // Integer division truncates, so a Second value of 150 becomes 2 minutes and 59 becomes 0.
        // temp is computed for every unit but used only in the Second branch.
        val temp = value / 60

        LogUtils.d("getValueText $unit $value, $temp")
        return when (unit) {
            "Second" -> {
                // The minutes are joined to the localized minute string with no separator.
                temp.toString() + getString(com.melnevel.globalapp.R.string.minute)
            }

            "Kcal" -> {
                "${value}kcal"
            }

            "Meter" -> {
                // The conversion and unit suffix come from the ktx distance and distanceUnit
                // extensions.
                value.distance.toString() + distanceUnit
            }

            else -> {
                // For example, 5 with unit "rpm" gives "5 rpm". An empty unit leaves a trailing
                // space.
                value.toString() + " " + unit
            }
        }
    }

    /**
     * Lays out the screen with a transparent title bar over the screen background colour, and
     * passes the Scaffold's padding down to the list.
     */
    @Composable
    private fun PrefabricatedCoursesScreen() {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .background(colorResource(id = com.melnevel.globalapp.R.color.color_f7f7f7)),
            topBar = {
                IGSTitleBar(
                    titleText = stringResource(id = com.melnevel.globalapp.R.string.preset_courses),
                    backgroundColor = Color.Transparent,
                    onBackClick = {
                        finish()
                    }
                )
            }
        ) { padding ->
            PrefabricatedCoursesContent(padding)
        }
    }

    companion object {
        /**
         * Builds a plain explicit Intent for this activity with no extras. The course list is
         * therefore loaded entirely by the view model.
         */
        fun getIntent(context: Context): Intent = Intent(context, PresetCoursesActivity::class.java)
    }
}
