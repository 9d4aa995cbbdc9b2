/*
 * Shows the city map list for one country and lets the user pick a city map to send to the device.
 * newInstance packs the country name, the code and the device's current map list into the
 * arguments. onViewCreated unpacks them, sets up the observer and the adapter, then asks the view
 * model for the city list. Each emitted list refills the adapter along with the device list, so
 * the adapter can tell which entries are already downloaded.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.databinding.FragmentCityMapListBinding
import com.melnevel.globalapp.devicemodule.bean.CountryMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import java.io.Serializable

/**
 * 城市地图列表界面
 */
class CityMapListFragment : Fragment() {

    /**
     * Inflated on first access from the fragment's own inflater; onCreateView returns this same
     * root rather than using its inflater argument.
     */
    private val binding by lazy {
        FragmentCityMapListBinding.inflate(layoutInflater)
    }

    private var listener: OnListFragmentInteractionListener? = null
    private var viewModel: NavigationMapViewModel? = null
    private var countryName: String? = null
    /**
     * Set in onViewCreated before the observer is registered, because the observer reads it on
     * every emission.
     */
    private lateinit var mapListFromDevice: List<MapData>
    private lateinit var cityMapListAdapter: CityMapListAdapter

    private fun initObserver() {
        // The device list is passed in again on each emission, so downloaded checks always run
        // against the list this fragment received.
        viewModel?.cityListLiveData?.observe(this) {
            cityMapListAdapter.setNewData(it)
            cityMapListAdapter.mapListFromDevice = mapListFromDevice
        }
    }

    private fun initRecyclerView() {
        binding.rvCity.layoutManager = LinearLayoutManager(this.requireContext())
        cityMapListAdapter = CityMapListAdapter()
        binding.rvCity.adapter = cityMapListAdapter
        cityMapListAdapter.setOnItemClickListener { _, _, position ->
            val mapInfo: MapInfo = cityMapListAdapter.getItem(position) ?: return@setOnItemClickListener
            // The state is 1 only when the adapter finds mapInfo.code among the device maps,
            // otherwise 0, and that state picks the branch below.
            val data = CountryMapInfo(
                mapInfo.name,
                mapInfo.size,
                if (cityMapListAdapter.hasItBeenDownloaded(mapInfo.code)) 1 else 0,
                mapInfo.id,
                mapInfo.code,
                4,
                mapInfo.fileUrl,
                mapInfo.verCode,
                mapInfo.subItem,
            )
            Log.e("sendDownloadMap2", "curState = ${data.state} , data = $data")
            if (data.state == 1) {
                Toast.makeText(context, getString(R.string.thie_map_is_already_downloaded), Toast.LENGTH_SHORT).show()
            } else {
                // The item's fileUrl is joined with the API host to build the URL sent in the
                // download request.
                val mapUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, data.url)
                Log.e("sendDownloadMap2", "mapUrl = $mapUrl")
                listener?.onDownloadMap(MapData(data.mapId, data.areaId, data.version, mapUrl, data.size, data.areaType))
            }
            // The back callback runs twice on every click, whether the map was requested or
            // already downloaded.
            listener?.onBackClicked()
            listener?.onBackClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both the listener and the view model stay null unless the host matches, and every later
        // use goes through safe calls, so those calls do nothing.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        }
        if (context is NavigationMapActivity) {
            // Scoped to the hosting activity, so this fragment shares one NavigationMapViewModel
            // instance with anything else using that activity as owner.
            viewModel = ViewModelProvider(context)[NavigationMapViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //请求城市列表数据
        countryName = arguments?.getString("countryName")
        val code = arguments?.getString("code")
        // Expects the list stored by newInstance; if the argument is missing, the cast to a
        // non-null List throws.
        mapListFromDevice = arguments?.getSerializable("mapListFromDevice") as List<MapData>
        binding.tvTitle.text = countryName
        binding.ivBack.setOnClickListener {
            listener?.onBackClicked()
        }
        // LiveData delivers values only once this fragment is started, by which point
        // initRecyclerView has created the adapter.
        initObserver()
        initRecyclerView()
        // The code can be null if the arguments lack it.
        viewModel?.requestCityMapList(code)
    }

    companion object {
        fun newInstance(
            countryName: String,
            code: String,
            mapListFromDevice: List<MapData>
        ): CityMapListFragment {
            return CityMapListFragment().apply {
                arguments = Bundle().apply {
                    putString("countryName", countryName)
                    putString("code", code)
                    putSerializable("mapListFromDevice", mapListFromDevice as Serializable)
                }
            }
        }
    }
}
