/*
 * Shows the languages a product manual is available in for one product id, and opens the chosen
 * language's file URL in another app. onCreate reads the id from the launching intent, asks the
 * view model for that product's language list and draws a title bar above one of three states. The
 * states are an error panel with a reload button when networkError1 is set, a centred spinner
 * while isLoading is true, and the language list otherwise. The list and the loading flag are
 * collected from the view model as Compose state, so their changes redraw the screen.
 */
package com.melnevel.globalapp.more.aftersales

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ManualLanguage
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class ManualLanguageSelectActivity: UIBaseActivity<ProductManualViewModel>() {

    /**
     * Product id taken from the launching intent, 0 when the extra is missing; both the first
     * request and every reload use it.
     */
    private var id = 0

    companion object {
        private const val ID = "id"
        @JvmStatic
        fun jump(packageContext: Context, id: Int) {
            val intent = Intent(packageContext, ManualLanguageSelectActivity::class.java)
            intent.putExtra(ID, id)
            packageContext.startActivity(intent)
        }
    }

    /**
     * Hands the URL to whichever installed app accepts ACTION_VIEW for that URI; this screen shows
     * nothing of the download itself.
     */
    private fun openBrowserToDownload(url: String) {
        val uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    @Composable
    fun LanguageItem(manualLanguage: ManualLanguage) {
        MaterialTheme {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(colorResource(id = R.color.white))
                    .clickable {
                        openBrowserToDownload(manualLanguage.fileUrl)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Row (modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
                    // The two spacers together indent the name by 24 dp.
                    Spacer(modifier = Modifier.width(16.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = manualLanguage.name,
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 15.sp
                    )
                }
                // This row is drawn over the same Box and aligned to its end, so the icon stays at
                // the right edge whatever the name's length.
                Row (modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .padding(start = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.icon_download_map),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }
    }

    @Composable
    fun LanguageList() {
        val languageList by viewModel.manualLanguageList.collectAsState()
        // A null or empty list draws nothing below the title bar, with no empty-state message.
        if (!languageList.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // Rows are keyed by name, so names must be unique within one list, since
                // LazyColumn rejects duplicate keys.
                items(languageList, key = { language ->
                    language.name
                }) {
                    LanguageItem(manualLanguage = it)
                }
            }
        }
    }

    override fun initViewModel(): ProductManualViewModel {
        // The viewModels delegate scopes the view model to this activity, so it outlives
        // configuration changes.
        return viewModels<ProductManualViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra(ID, 0)
        setContent {
            // The request is made inside the composable content, so it runs when this content
            // first composes and again whenever this outer scope recomposes.
            viewModel.getManualLanguageList(id)
            QiWuTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.new_gray)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    IGSTitleBar(title = stringResource(R.string.language)) {
                        finish()
                    }
                    val loading by viewModel.isLoading.collectAsState()
                    // The error panel takes priority over the loading flag, and its button repeats
                    // the request with the same stored id.
                    if (viewModel.networkError1) {
                        ErrorWithButtonItem(buttonText = getString(R.string.reload_content), icon = R.mipmap.ic_no_network) {
                            viewModel.getManualLanguageList(id)
                        }
                    } else {
                        if (loading) {
                            // The Box fills the space under the title bar, so the spinner is
                            // centred in that area.
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart) {
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.Center),
                                    color = colorResource(id = R.color.colorPrimary)
                                )
                            }
                        } else {
                            LanguageList()
                        }
                    }
                }
            }
        }
    }
}
