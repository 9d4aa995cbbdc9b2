// Forward declaration of P06's iGS630S page editor (build/forward/README.md): page630s/** stays out of the build
// (build/excluded.txt, P06 section); the device detail screens and model management open it by class.
package com.melnevel.globalapp.devicemodule.pagesetting.page630s

import androidx.appcompat.app.AppCompatActivity

class PageSettingFor630sActivity : AppCompatActivity()
