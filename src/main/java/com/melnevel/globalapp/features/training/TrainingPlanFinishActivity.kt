/*
 * Shows the training-plan finish screen by hosting a classic Fragment inside Compose. `start`
 * packs the plan id, custom flag and title into the Intent. `onCreate` swallows the back button
 * and sets a composable whose AndroidView factory builds a FrameLayout container. That factory
 * reads the extras back and commits a fragment replace into the container.
 */
package com.melnevel.globalapp.features.training

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import android.widget.FrameLayout

/**
 * 训练计划完成活动
 */
class TrainingPlanFinishActivity : BaseActivity<BaseViewModel>() {
    override fun isFinishOnBluetoothError(): Boolean = false

    companion object {
        /**
         * The three extra keys must match the ones read in the composable factory, or the fragment
         * gets the defaults.
         */
        fun start(activity: Activity?, trainPlanId: String, isCustom: Boolean, trainPlanTitle: String) {
            // FlutterBoost's current activity may be gone; then there is nothing to start from.
            activity ?: return
            val intent = Intent(activity, TrainingPlanFinishActivity::class.java).apply {
                putExtra("EXTRA_TRAIN_PLAN_ID", trainPlanId)
                putExtra("EXTRA_IS_CUSTOM", isCustom)
                putExtra("EXTRA_TRAIN_PLAN_TITLE", trainPlanTitle)
            }
            activity.startActivity(intent)
        }
    }

    override fun initViewModel(): BaseViewModel {
        // Resolves the lazy `viewModels` delegate at once, giving an activity-scoped
        // BaseViewModel.
        return viewModels<BaseViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 禁止返回键
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 空处理
            }
        })

        setContent {
            TrainingPlanFinishScreen()
        }
    }

    @Composable
    fun TrainingPlanFinishScreen() {
        val context = LocalContext.current

        // 使用 AndroidView 来承载传统的 Fragment
        AndroidView(
            factory = {
                // 创建一个 FrameLayout 作为 Fragment 的容器
                FrameLayout(context).apply {
                    // This id must equal the container id that replaceFragment passes to replace.
                    id = R.id.fragment_container

                    // 添加 Fragment 到容器中
                    val trainingPlanId = intent.getStringExtra("EXTRA_TRAIN_PLAN_ID") ?: ""
                    // A missing extra becomes false here and an empty string for the id and title.
                    val isCustom = intent.getBooleanExtra("EXTRA_IS_CUSTOM", false)
                    val trainingPlanTitle = intent.getStringExtra("EXTRA_TRAIN_PLAN_TITLE") ?: ""

                    // 使用 supportFragmentManager 来添加 Fragment
                    replaceFragment(
                        TrainingPlanFinishFragment.newInstance(trainingPlanId, isCustom, trainingPlanTitle)
                    )
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * `commit` is asynchronous, so the transaction runs after the factory's FrameLayout is
     * attached. Only then can `replace` find the container by its id.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
