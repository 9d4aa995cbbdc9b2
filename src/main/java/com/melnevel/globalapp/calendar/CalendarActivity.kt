/*
 * Hosts the calendar screen: it inflates a data-bound layout, places NewCalendarFragment in its
 * container and gives CalendarViewModel to the base activity.
 */
package com.melnevel.globalapp.calendar

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityCalendarBinding
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity

class CalendarActivity : UIBaseActivity<CalendarViewModel>() {

    private lateinit var binding: ActivityCalendarBinding

    override fun initViewModel(): CalendarViewModel {
        val viewModel: CalendarViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and a second replace would discard it. commitNow applies the change
        // synchronously.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, NewCalendarFragment.newInstance())
                .commitNow()
        }
    }
}
