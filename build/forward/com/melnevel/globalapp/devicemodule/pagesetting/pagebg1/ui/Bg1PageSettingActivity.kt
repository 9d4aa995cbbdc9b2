// Forward declaration of P06's BG1 page editor (build/forward/README.md): pagebg1/** stays out of the build
// (build/excluded.txt, P06 section); these are the members its callers use.
package com.melnevel.globalapp.devicemodule.pagesetting.pagebg1.ui

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class Bg1PageSettingActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(getStartIntent(activity))
        }

        fun getStartIntent(activity: Activity): Intent {
            return Intent(activity, Bg1PageSettingActivity::class.java)
        }
    }
}
