/*
 * Shows a titled page of HTML text fetched for a numeric type from the launching intent. jump
 * passes the type as an extra. onCreate reads it, rejects zero, picks a title and sets a Compose
 * view. That view's one-time effect loads the text from NewApiService into remembered state, which
 * HtmlText renders below the title bar.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlin.coroutines.cancellation.CancellationException

class DeviceScanMessageActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * The type must be nonzero, since onCreate throws on 0; only 1, 2, 4 and 9 get a title.
         */
        fun jump(context: Context, type: Int) {
            val intent =
                Intent(context, DeviceScanMessageActivity::class.java).apply { putExtra("type", type) }
            context.startActivity(intent)
        }
    }

    /**
     * Set from the intent in onCreate before setContent, so the title lookup and the fetch both
     * read the launched value.
     */
    var type: Int = 0
    override fun initViewModel(): BaseViewModel {
        return viewModels<BaseViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, which the check below turns into a crash, so this activity
        // can only be opened with a nonzero type.
        type = intent.getIntExtra("type",0)
        if (type == 0){
            throw Exception("need a type")
        }
        // Any other nonzero type still loads its text but falls back to an empty title at the
        // title bar.
        val titles = mapOf(
            1 to getString(R.string.auto_setting),
            2 to getString(R.string.power_supply_administration),
            4 to getString(R.string.map),
            9 to getString(R.string.common_problem_help),
        )
        setContentView(
            ComposeView(this).apply {
                setContent {
                    // Starts empty, so HtmlText shows nothing until the fetch succeeds; assigning
                    // the value recomposes with the loaded text.
                    val htmlUrl = remember {
                        mutableStateOf("")
                    }
                    // Keyed on Unit, so the fetch runs once while this content stays composed. Any
                    // failure, including the String cast, is shown as a toast and the page stays empty.
                    LaunchedEffect(key1 = Unit ){
                        runCatching {
                            NewApiService.getInstance().getNewSystemDescriptionsUrl(type).data as String
                        }.onSuccess {
                            htmlUrl.value = it
                        }.onFailure {
                            // Cancellation comes when the effect leaves composition, for example
                            // as the activity is torn down, and is not reported as an error.
                            if (it !is CancellationException) {
                                Toast.makeText(this@DeviceScanMessageActivity, it.message ?: it.toString(), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    QiWuTheme {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            IGSTitleBar(title = titles[type] ?: "", leftOnClick = {onBackPressed()})
                            LazyColumn(modifier = Modifier.fillMaxSize().background(Color(0XFFFFFFFF))) {
                                item {
                                    HtmlText(htmlUrl.value)
                                }

                            }
                        }
                    }
                }
            }
        )
    }

}
