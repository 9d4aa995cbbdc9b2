// Forward declaration of P06's page-setting screen (build/forward/README.md): activity/PageSettingActivity.kt stays out of the
// build (build/excluded.txt, P06 section); the device detail screens and model management open it by class.
package com.melnevel.globalapp.devicemodule.pagesetting.activity

import androidx.appcompat.app.AppCompatActivity

class PageSettingActivity : AppCompatActivity()
