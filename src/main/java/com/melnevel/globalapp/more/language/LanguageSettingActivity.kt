/*
 * Lets the user pick an app language from a list and apply it when leaving the screen. On start,
 * onCreate turns the application's stored language value into a display name, using the same
 * position in two parallel constant lists. It keeps that name as both the current and the initial
 * selection in the view model. Each tap on a row updates the selection and writes the matching
 * value back to the application straight away. The title-bar back action and the hardware back key
 * both go to resetLanguage, which applies the stored language only when the selection differs from
 * the initial one.
 */
package com.melnevel.globalapp.more.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class LanguageSettingActivity : UIBaseActivity<LanguageSettingViewModel>() {

    companion object {
        /**
         * Opens the screen (also as LanguageSwitchActivity). The screen starts at the app's own
         * language, which is the languageCode callers pass.
         */
        fun jump(context: Context, languageCode: String?, isFromPersonalInfoChanges: Boolean = false) {
            context.startActivity(Intent(context, LanguageSettingActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate before any content is set. It is nullable, so row taps guard it with a
     * null-safe call while onCreate and resetLanguage dereference it directly.
     */
    private var melnevelApp: MelnevelApp? = null

    @Composable
    fun LanguageItem(name: String) {
        // Each row is 48dp tall and gets a tinted background when its name equals the view model's
        // selection; every other row stays white.
        Box(
            Modifier
                .fillMaxWidth()
                .height(height = 48.dp)
                .background(
                    color = colorResource(
                        id = if (name == viewModel.selectedName)
                            R.color.color_f9f9f9
                        else
                            R.color.white
                    )
                )
                .clickable(
                    indication = null, interactionSource = MutableInteractionSource(),
                    onClick = {
                        viewModel.selectedName = name
                        melnevelApp?.let {
                            // The stored language value is written on every tap, not when leaving,
                            // so resetLanguage later reads this value. A name missing from
                            // LANG_DISPLAY_MAP stores 1.
                            it.setLangValue(Constants.LANG_DISPLAY_MAP[name] ?: 1)
                        }
                    })
            , contentAlignment = Alignment.TopStart) {
            Row(modifier = Modifier.align(Alignment.CenterStart), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = name,
                    color = colorResource(id = R.color.color_494A4E),
                    fontSize = 14.sp
                )
            }

            // Only the selected row draws the check-mark image, aligned to the end with 16dp of
            // padding.
            if (name == viewModel.selectedName) {
                Row(modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.mipmap.ic_selected_file),
                        contentDescription = ""
                    )
                }
            }
        }
    }
    override fun initViewModel(): LanguageSettingViewModel =
        viewModels<LanguageSettingViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        melnevelApp = application as MelnevelApp
        val langListDisplay: Array<String> = Constants.LANG_DISPLAY_LIST
        val langList = Constants.LANG_VALUE_LIST

        // Relies on LANG_VALUE_LIST and LANG_DISPLAY_LIST being in the same order: a stored value
        // found at position 2 selects the display name at position 2. A stored value not in the
        // list makes indexOf return -1, and the array lookup then throws.
        val index = langList.indexOf(melnevelApp!!.getLangValue())
        viewModel.selectedName = langListDisplay[index]
        // Snapshot of the starting selection; resetLanguage compares against it to tell whether
        // anything changed.
        viewModel.initialLanguage = viewModel.selectedName
        setContent {
            QiWuTheme() {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.white)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The title-bar back action takes the same exit path as the hardware back key.
                    IGSTitleBar(title = stringResource(id = R.string.language), onBackClick = { resetLanguage() })

                    LazyColumn(Modifier.fillMaxSize()) {
                        // Each language name is used as the item key, so names in languageList
                        // must be unique; Compose's lazy lists throw on duplicate keys.
                        items(viewModel.languageList, key = {it}) {
                            LanguageItem(name = it)
                        }
                    }
                }
            }
        }
    }

    // Applies the stored language if the selection changed, otherwise closes the screen.
    fun resetLanguage() {
        if (viewModel.initialLanguage != viewModel.selectedName) {
            // The stored value already reflects the last tap, so it is mapped back to a position
            // in LANG_VALUE_LIST. If no entry matches, langIndex stays 0 and LANG_LIST[0] is
            // applied.
            val langValue = melnevelApp!!.getLangValue()
            val langList = Constants.LANG_VALUE_LIST
            var langIndex = 0

            for ((index, lang) in langList.withIndex()) {
                if (langValue == lang) {
                    langIndex = index
                    break
                }
            }
            // On this branch the activity does not call finish; only the unchanged-selection
            // branch does.
            LanguageUtils.applyLanguage(Constants.LANG_LIST[langIndex], true)

        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first back-key event is handled here and consumed. Auto-repeat events from a
        // held key, and every other key, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            resetLanguage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
