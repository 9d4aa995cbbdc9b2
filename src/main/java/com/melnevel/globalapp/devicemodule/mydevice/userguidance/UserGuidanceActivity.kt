/*
 * Shows a list of device manuals handed over in the launching intent and opens a chosen manual's
 * file URL in another app. The companion's start packs a device name and the manual list into
 * intent extras. onCreate reads the list back and passes it to UserGuidanceScreen, which stacks a
 * title bar above LanguageList. LanguageList runs the list through distinctByProperty on name and
 * draws each entry as a LanguageItem row; a row click sends its fileUrl to openBrowserToDownload.
 */
package com.melnevel.globalapp.devicemodule.mydevice.userguidance

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.DeviceManualBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.ktx.distinctByProperty
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class UserGuidanceActivity : BaseActivity<BaseViewModel>() {


    override fun initViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun isFinishOnBluetoothError(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 (TIRAMISU) the typed overload is used, and below it the untyped one. A
        // missing extra yields an empty list, so the screen then shows only the title bar.
        val deviceManualList: ArrayList<DeviceManualBean.ManualBean> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    DEVICE_MANUAL_LIST,
                    DeviceManualBean.ManualBean::class.java
                ) ?: arrayListOf()
            } else {
                intent.getParcelableArrayListExtra(DEVICE_MANUAL_LIST) ?: arrayListOf()
            }

        // The theme and a full-size surface give the whole screen the color_f7f7f7 background
        // behind the title bar and rows.
        setContent {
            QiWuTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = colorResource(id = R.color.color_f7f7f7)
                ) {
                    UserGuidanceScreen(deviceManualList)
                }
            }
        }
    }

    @Composable
    private fun UserGuidanceScreen(deviceManualList: List<DeviceManualBean.ManualBean>) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back action simply finishes this activity, returning to whichever screen called
            // start.
            IGSTitleBar(title = getString(R.string.user_guide),
                onBack = { finish() }
            )

            LanguageList(deviceManualList)
        }
    }

    /**
     * 打开浏览器下载文件
     */
    private fun openBrowserToDownload(url: String) {
        // The URL is handed to any app that handles ACTION_VIEW for it, so the download happens in
        // that app rather than here.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    @Composable
    fun LanguageItem(manualLanguage: DeviceManualBean.ManualBean) {
        MaterialTheme {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(colorResource(R.color.white))
                    .clickable {
                        //打开系统浏览器
                        manualLanguage.fileUrl?.let {
                            openBrowserToDownload(it)
                        }
                    }
            ) {

                //绘制语言
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two spacers add up to a 24dp inset before the manual's name.
                    Spacer(modifier = Modifier.width(16.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    // A null name is shown as empty text.
                    Text(
                        text = manualLanguage.name ?: "",
                        color = colorResource(R.color.color_7c7c7e),
                        fontSize = 15.sp
                    )
                }

                //绘制下载图标
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_download_map),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

        }


    }


    @Composable
    fun LanguageList(languageList: List<DeviceManualBean.ManualBean>) {
        LazyColumn(Modifier.fillMaxSize()) {
            // The list is rebuilt each time the LazyColumn content lambda runs, and items() below
            // reads this copy, not languageList.
            val list = languageList.distinctByProperty { it.name }
            // LazyColumn throws if two items share a key, so no two entries may have the same name
            // here. A null name and an empty name both map to the key "", and contentType null
            // puts every row in one type.
            items(list.size,
                key = { list[it].name ?: "" },
                contentType = { null }) { index ->
                LanguageItem(manualLanguage = list[index])
            }
        }
    }

    companion object {
        private const val DEVICE_MANUAL_LIST: String = "device_manual_list"

        fun start(
            activity: BaseActivity<*>,
            deviceName: String,
            items: List<DeviceManualBean.ManualBean>
        ) {
            val intent = Intent(activity, UserGuidanceActivity::class.java)
            intent.putExtra(DEVICE_NAME, deviceName)
            // ArrayList(items) is needed because putParcelableArrayListExtra takes an ArrayList.
            // It is read back in onCreate under the same DEVICE_MANUAL_LIST key.
            intent.putParcelableArrayListExtra(DEVICE_MANUAL_LIST, ArrayList(items))
            activity.startActivity(intent)
        }

        private const val DEVICE_NAME: String = "device_name"

    }
}
