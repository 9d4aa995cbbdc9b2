/*
 * Shows the saved and unsaved sensor lists from an activity-scoped SensorViewModel in two
 * RecyclerViews and keeps them current by polling. The host activity must implement
 * OnListFragmentInteractionListener; that listener goes to both adapters and handles the back
 * button. onViewCreated wires the title bar, the sync button, the adapters and the LiveData
 * observers, then starts a polling coroutine. onResume resumes view-model reads, and the sync
 * button stops them before it opens the sync screen.
 */
package com.melnevel.globalapp.devicemodule.sensor.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentSensorConnectionBinding
import com.melnevel.globalapp.devicemodule.sensor.activity.OnListFragmentInteractionListener
import com.melnevel.globalapp.devicemodule.sensor.activity.SynchronizedSensorActivity
import com.melnevel.globalapp.devicemodule.sensor.adapter.SensorDeviceListSavedAdapter
import com.melnevel.globalapp.devicemodule.sensor.adapter.SensorDeviceListUnsavedAdapter
import com.melnevel.globalapp.devicemodule.sensor.model.SensorViewModel
import com.melnevel.globalapp.main.fragment.management.compatible
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SensorConnectionFragment : Fragment() {
    private var sensorDeviceListSavedAdapter: SensorDeviceListSavedAdapter? = null
    private var sensorDeviceListUnsavedAdapter: SensorDeviceListUnsavedAdapter? = null
    /**
     * Inflated once on first access, so onCreateView returns the same root view every time it
     * runs.
     */
    private val binding by lazy { FragmentSensorConnectionBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model; first
     * access needs the fragment to be attached.
     */
    private val sensorViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
        )[SensorViewModel::class.java]
    }

    private var listener: OnListFragmentInteractionListener? = null

    private fun initListener() {
        binding.tvSynchronizedSensor.setOnClickListener {
            //停止读取
            sensorViewModel.stopGet()
            SynchronizedSensorActivity.start(requireActivity());
        }
    }

    private fun initSavedRecyclerView() {
        val llm = LinearLayoutManager(binding.rvSensorListSaved.context)
        binding.rvSensorListSaved.layoutManager = llm
        // The !! throws if the saved list LiveData has no value yet when the view is created.
        sensorDeviceListSavedAdapter =
            SensorDeviceListSavedAdapter(sensorViewModel.sensorBeanListSaved.value!!, listener)
        binding.rvSensorListSaved.adapter = sensorDeviceListSavedAdapter
    }

    private fun initUnsavedRecyclerView() {
        val llm = LinearLayoutManager(binding.rvSensorListUnsaved.context)
        binding.rvSensorListUnsaved.layoutManager = llm
        sensorDeviceListUnsavedAdapter =
            SensorDeviceListUnsavedAdapter(
                sensorViewModel.sensorBeanListUnsaved.value!!,
                listener
            )
        binding.rvSensorListUnsaved.adapter = sensorDeviceListUnsavedAdapter
    }

    private fun observeLiveData() {
        // Observers are bound to the view lifecycle and are removed when the view is destroyed;
        // every emission redraws the whole list.
        sensorViewModel.sensorBeanListSaved.observe(viewLifecycleOwner) {
            sensorDeviceListSavedAdapter?.notifyDataSetChanged()
        }
        sensorViewModel.sensorBeanListUnsaved.observe(viewLifecycleOwner) {
            sensorDeviceListUnsavedAdapter?.notifyDataSetChanged()
        }
    }

    private fun refreshSensorList() {
        // The first read always runs, with isRequesting set to true before it and false after.
        // postValue delivers both values later on the main thread, so observers may see only the
        // final false.
        viewLifecycleOwner.lifecycleScope.launch {
            sensorViewModel.isRequesting.postValue(true)
            sensorViewModel.readSensorList()
            sensorViewModel.isRequesting.postValue(false)
            // Stops after the first read if the view's scope was cancelled during it.
            if (!isActive) {
                return@launch
            }
            delay(3000)
            // Polls every 3000 ms; a read happens only while flag is true, and the loop ends when
            // the view's lifecycleScope is cancelled.
            while (true) {
                LogUtils.e("refreshSensorList  flag = ${sensorViewModel.flag}")
                if (sensorViewModel.flag) {
                    sensorViewModel.readSensorList()
                }
                if (!isActive) {
                    break;
                }
                delay(3000)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attaching throw, so this fragment only works inside a listener
        // activity.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("sensor test live -> onPause")
        // 进入后台
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, so reads restart after returning from the
        // sync screen.
        sensorViewModel.continueGet()
        LogUtils.d("sensor test live -> onResume");
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeTitleBar.tvTitle.text = getString(R.string.sensor_connection)
        binding.includeTitleBar.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        // Visibility is set only when a handler exists; otherwise the button keeps the layout's
        // default visibility.
        sensorViewModel.currBleManagerHandler?.let { bmh ->
            binding.tvSynchronizedSensor.visibility =
                if (compatible(DeviceInformation.FunctionType.SUPPORT_SENSOR_SYNC, bmh)) View.VISIBLE else View.GONE;
        }

        // Adapters are created before the observers, so the first emission finds non-null
        // adapters; polling starts last.
        initListener()
        initSavedRecyclerView()
        initUnsavedRecyclerView()
        observeLiveData()
        refreshSensorList()
    }

    companion object {

        /**
         * Takes no arguments, so the fragment gets all its state from the shared view model.
         */
        fun newInstance(): SensorConnectionFragment {
            return SensorConnectionFragment()
        }
    }


}
