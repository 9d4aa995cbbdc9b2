// Forward declaration of the heart-rate sport mode screen (build/forward/README.md): its file stays out of the build
// until P14's MainPageViewModel comes in (build/excluded.txt, P07 section); DeviceConfigHelper opens it by class.
package com.melnevel.globalapp.main.fragment.management

import androidx.appcompat.app.AppCompatActivity

class HrSportModeActivity : AppCompatActivity()
