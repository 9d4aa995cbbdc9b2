/*
 * Lets the user set an FTP value and the lower bounds of power zones 2 to 7, reading and writing
 * them through the view model shared with BindingProcessActivity. onAttach must run first to
 * capture the host as listener. onCreateView then inflates the binding and fetches the view model.
 * onActivityCreated wires click handlers that open a number picker built by zoneValuePicker, plus
 * observers that copy each zone's lower bound, and the previous zone's upper bound (one less),
 * into text views. Reset recomputes the six bounds from FTP, and the back and done actions are
 * forwarded to the host.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity.Companion.PageName
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.databinding.FragmentUserPwrRangeConfigBinding

class UserPwrZoneConfigFragment : Fragment() {
    /**
     * Host activity that receives back and done events; set in onAttach and cleared in onDetach,
     * so it is null while the fragment is detached.
     */
    private var listener: OnBindingProcessModuleListener? = null
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bindingProcessViewModel: BindingProcessViewModel
    private lateinit var userPwrZoneConfigBinding: FragmentUserPwrRangeConfigBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnBindingProcessModuleListener; any other host makes attaching
        // fail with a RuntimeException.
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userPwrZoneConfigBinding = FragmentUserPwrRangeConfigBinding.inflate(
            inflater, container, false
        )
        // The cast requires the host to be a BindingProcessActivity, otherwise it throws
        // ClassCastException.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        userPwrZoneConfigBinding.lifecycleOwner = this
        return userPwrZoneConfigBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userPwrZoneConfigBinding.include1.llBack.setOnClickListener { listener?.onBackClicked() }

        userPwrZoneConfigBinding.ftpLayout.setOnClickListener {
            // mUserInfo must already hold a value or the !! throws; an FTP of 0 is treated as
            // unset and the picker opens at 200.
            var ftpV = bindingProcessViewModel.mUserInfo.value!!.ftp
            if (ftpV == 0) {
                ftpV = DEFAULT_VALUE
            }
            zoneValuePicker(
                ftpV,
                MIN_PWR_VALUE,
                MAX_PWR_VALUE,
                "FTP"
            ) {
                // Mutates ftp in place, then posts the same object so the mUserInfo observer runs
                // again and refreshes ftpText.
                bindingProcessViewModel.mUserInfo.value?.ftp = it
                bindingProcessViewModel.mUserInfo.postValue(bindingProcessViewModel.mUserInfo.value)
            }.show()
        }

        userPwrZoneConfigBinding.powerZone2Layout.setOnClickListener {
            // The upper limit stays 2 below zone 3's lower bound so zone 2 keeps at least two
            // values; with powerZone3Low at 150, the choices are 2 to 148.
            zoneValuePicker(
                bindingProcessViewModel.powerZone2Low.value!!,
                2,
                bindingProcessViewModel.powerZone3Low.value!! - 2,
                "Zone 2"
            ) {
                bindingProcessViewModel.powerZone2Low.value = it
            }.show()
        }

        userPwrZoneConfigBinding.powerZone3Layout.setOnClickListener {
            // Each middle zone is bounded 2 above the previous zone's lower bound and 2 below the
            // next one's, so the bounds stay strictly increasing with a gap.
            zoneValuePicker(
                bindingProcessViewModel.powerZone3Low.value!!,
                bindingProcessViewModel.powerZone2Low.value!! + 2,
                bindingProcessViewModel.powerZone4Low.value!! - 2,
                "Zone 3"
            ) {
                bindingProcessViewModel.powerZone3Low.value = it
            }.show()
        }

        userPwrZoneConfigBinding.powerZone4Layout.setOnClickListener {
            zoneValuePicker(
                bindingProcessViewModel.powerZone4Low.value!!,
                bindingProcessViewModel.powerZone3Low.value!! + 2,
                bindingProcessViewModel.powerZone5Low.value!! - 2,
                "Zone 4"
            ) {
                bindingProcessViewModel.powerZone4Low.value = it
            }.show()
        }

        userPwrZoneConfigBinding.powerZone5Layout.setOnClickListener {
            zoneValuePicker(
                bindingProcessViewModel.powerZone5Low.value!!,
                bindingProcessViewModel.powerZone4Low.value!! + 2,
                bindingProcessViewModel.powerZone6Low.value!! - 2,
                "Zone 5"
            ) {
                bindingProcessViewModel.powerZone5Low.value = it
            }.show()
        }

        userPwrZoneConfigBinding.powerZone6Layout.setOnClickListener {
            zoneValuePicker(
                bindingProcessViewModel.powerZone6Low.value!!,
                bindingProcessViewModel.powerZone5Low.value!! + 2,
                bindingProcessViewModel.powerZone7Low.value!! - 2,
                "Zone 6"
            ) {
                bindingProcessViewModel.powerZone6Low.value = it
            }.show()
        }

        // Zone 7 has no following zone, so its upper limit is fixed at 999.
        userPwrZoneConfigBinding.powerZone7Layout.setOnClickListener {
            zoneValuePicker(
                bindingProcessViewModel.powerZone7Low.value!!,
                bindingProcessViewModel.powerZone6Low.value!! + 2,
                999,
                "Zone 7"
            ) {
                bindingProcessViewModel.powerZone7Low.value = it
            }.show()
        }

        // Recompute the zone lower bounds as fixed percentages of the FTP
        userPwrZoneConfigBinding.btnReset.setOnClickListener {
            // FTP values below 10 leave the zones unchanged.
            if (bindingProcessViewModel.mUserInfo.value!!.ftp < 10) {
                return@setOnClickListener
            }
            // toInt truncates, so an FTP of 250 gives 137, 187, 225, 276, 300 and 437 for zones 2
            // to 7.
            bindingProcessViewModel.powerZone2Low
                .postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 0.55).toInt())
            bindingProcessViewModel.powerZone3Low
                .postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 0.75).toInt())
            bindingProcessViewModel.powerZone4Low
                .postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 0.9).toInt())
            bindingProcessViewModel.powerZone5Low
                .postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 1.105).toInt())
            bindingProcessViewModel.powerZone6Low
                .postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 1.2).toInt())
            bindingProcessViewModel.powerZone7Low
                .postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 1.75).toInt())
        }

        userPwrZoneConfigBinding.btnNext.text = getString(R.string.done)
        userPwrZoneConfigBinding.btnNext.setOnClickListener {
            // Tells the host that the power zone page is finished, naming it with
            // PageName.PagePwrZoneConfig.
            listener?.onBtnDone(PageName.PagePwrZoneConfig)
        }

        // A null user info is skipped; otherwise an FTP outside 100 to 500 is shown as 200.
        bindingProcessViewModel.mUserInfo.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            userPwrZoneConfigBinding.ftpText.text =
                if(it.ftp in MIN_PWR_VALUE..(MAX_PWR_VALUE)) it.ftp.toString() else DEFAULT_VALUE.toString()
            // Writes the shown value back into the same object without posting, so a stored 0 or
            // out-of-range FTP quietly becomes 200 and no further observer pass is triggered.
            bindingProcessViewModel.mUserInfo.value?.ftp = userPwrZoneConfigBinding.ftpText.text.toString().toInt()
        })

        // Each lower-bound observer also sets the previous zone's upper bound to one less;
        // powerZone2Low at 110 shows zone 1's upper bound as 109.
        bindingProcessViewModel.powerZone2Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone2Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone1High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone3Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone3Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone2High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone4Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone4Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone3High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone5Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone5Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone4High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone6Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone6Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone5High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone7Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone7Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone6High.text = (it - 1).toString()
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so later clicks do not reach a detached activity.
        listener = null
    }

    /**
     * Builds a single-column picker listing every integer from startPlage to endPlage inclusive.
     * It preselects initValue and passes the chosen integer to onSelect. The caller must call
     * show() on the returned view.
     */
    private fun zoneValuePicker(
        initValue: Int,
        startPlage: Int,
        endPlage: Int,
        titleText: String,
        onSelect: (Int) -> Unit
    ): OptionsPickerView<Int> {
        // The list is empty when endPlage is below startPlage, and the picker then has no options.
        val range = IntRange(startPlage, endPlage).toList()
        // options1 is the index into range of the chosen row; the other three callback arguments
        // are unused because there is one column.
        val pickerView = OptionsPickerBuilder(context) { options1, _, _, _ ->
            val value = range[options1]
            onSelect(value)
        }

        pickerView.apply {
            setTitleBgColor(Color.WHITE); setCancelColor(Color.BLACK); setSubmitColor(
            requireContext().resources.getColor(
                R.color.colorPrimary
            )
        )
            setTitleText(titleText)
            setTitleColor(Color.BLACK)
            setSubmitText(getString(R.string.ok))
            setCancelText(getString(R.string.cancel))
        }

        val finished = pickerView.build<Int>()
        // indexOf gives -1 when initValue lies outside the range.
        val optionsToPosition = range.indexOf(initValue)
        finished.setPicker(range)
        finished.setSelectOptions(optionsToPosition)
        return finished
    }

    companion object {
        const val TAG = "UserPwrZoneConfigFragment"
        /**
         * FTP limits used by the FTP picker and the observer: choices run from 100 to 500, and 200
         * replaces an unset or out-of-range value.
         */
        const val MIN_PWR_VALUE = 100
        const val MAX_PWR_VALUE = 500
        const val DEFAULT_VALUE = 200
        fun newInstance() = UserPwrZoneConfigFragment()
    }

}
