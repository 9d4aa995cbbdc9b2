/*
 * Lets the user search for places and sends the choice back to the calling activity, together with
 * a tag saying which action was taken. onCreate reads the extras, prepares the view model's search
 * layer, sets up the list and listeners, then shows the recent search history. Each text change
 * starts a coroutine search and cancels the one before it. Results fill the view model's adapter,
 * or an empty result shows a Compose message instead. Tapping a result, or any of the action rows,
 * ends the screen through the private setResult.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityMapSearchBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class MapSearchActivity : BaseActivity<MapSearchViewModel>(){
    private val binding: ActivityMapSearchBinding by lazy {
        ActivityMapSearchBinding.inflate(layoutInflater)
    }
    /**
     * Set from the intent in onCreate and passed to every search, so a search must not run before
     * onCreate.
     */
    lateinit var location: Location
    /**
     * Holds only the search started by the latest text change, so the next keystroke can cancel
     * it.
     */
    private var searchJob: Job? = null
    companion object {
        private const val CAN_DELETE = "can_delete"

        const val OPERATION_TYPE_CURRENT_POSITION = "operation_type_current_position"
        const val OPERATION_TYPE_MAP_SELECT = "operation_type_map_select"
        const val OPERATION_TYPE_DELETE = "operation_type_delete"
        const val OPERATION_TYPE_SELECT_SEARCH_ADDRESS = "operation_type_select_search_address"
        const val BACK_DATA = "back_data"
        const val BACK_DATA_SEARCH_RESULT = "back_data_search_result"

        /**
         * The keys "location" and "mapLayerType" are literal strings that onCreate reads back, so
         * both places must use the same spelling.
         */
        fun getIntent(activity: Activity, canDelete: Boolean,location:Location,mapLayerType:String): Intent {
            val intent = Intent(activity, MapSearchActivity::class.java).apply {
                putExtra(CAN_DELETE, canDelete)
                putExtra("location",location)
                putExtra("mapLayerType",mapLayerType)
            }
            return intent
        }
    }

    override fun initViewModel(): MapSearchViewModel {
       return ViewModelProvider(this).get(MapSearchViewModel::class.java)
    }

    override fun isFinishOnBluetoothError(): Boolean {
       return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // When the extra is absent, "TDT" is used as the layer type.
        val mapLayerType = intent.getStringExtra("mapLayerType") ?: "TDT"
        viewModel.initPlaceSearchLayer(this,mapLayerType)
        val canDelete = intent.getBooleanExtra(CAN_DELETE, false)
        // The cast throws if the extra is missing or is not a Location.
        location = intent.getSerializableExtra("location") as Location

        if (!canDelete) {
            binding.ivDelete.setImageResource(R.mipmap.ic_search_delete_gray)
            binding.tvDelete.setTextColor(ContextCompat.getColor(this, R.color.color_d9d9d9))
            binding.llDelete.isEnabled = false
        }

        initRecyclerView()
        initListener()

        viewModel.showRecentSearchHistory()
    }


    /**
     * 初始化监听器
     */
    private fun initListener(){
        binding.searchBar.tvCancel.setOnClickListener {
            finish()
        }
        // Setting empty text triggers afterTextChanged, but search ignores an empty key, so the
        // history has to be restored here.
        binding.searchBar.llClose.setOnClickListener {
            binding.searchBar.etContent.setText("")
            binding.searchBar.etContent.clearFocus()

            binding.tipComposeView.visibility = View.GONE

            viewModel.showRecentSearchHistory()
        }
        binding.llCurrentPosition.setOnClickListener {
            setResult(OPERATION_TYPE_CURRENT_POSITION)
        }
        binding.llMapSelect.setOnClickListener {
            setResult(OPERATION_TYPE_MAP_SELECT)
        }
        binding.llDelete.setOnClickListener {
            setResult(OPERATION_TYPE_DELETE)
        }

        binding.searchBar.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // This search is not stored in searchJob, so a later keystroke does not cancel it;
                // returning false leaves the default editor action handling in place.
                lifecycleScope.launch {
                    search(binding.searchBar.etContent.text.toString())
                }
            }
            false
        }

        binding.searchBar.etContent.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.d("焦点监听   hasFocus = $hasFocus")
            if (hasFocus) {
                binding.searchBar.llClose.visibility = View.VISIBLE

            } else {
                binding.searchBar.llClose.visibility = View.GONE
            }
        }

        binding.searchBar.etContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // If "a" then "ab" are typed quickly, the "a" search is cancelled when it is still
            // running, and only "ab" fills the list.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        search(it.toString())
                    }


                }
            }

        })

        //监听软键盘展开/关闭事件
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
        // The visible frame's bottom is compared with the root height. For example, with a root of
        // 2000 px and a frame bottom of 1200 px, the gap is 800, which exceeds 200 and is read as
        // an open keyboard.
        val rect = Rect()
          binding.recyclerView.getWindowVisibleDisplayFrame(rect)
       val screenHeight = binding.recyclerView.rootView.height
      val keypadHeight = screenHeight - rect.bottom
        if (keypadHeight > 200) {
        // 键盘已展开
        binding.functionLayout.visibility = View.GONE
    } else {
        // 键盘已收起
        if (binding.searchBar.etContent.text.isNullOrBlank())
        binding.functionLayout.visibility = View.VISIBLE
        else
        binding.functionLayout.visibility = View.GONE
    }
}


    }

    /**
     * 初始化recyclerView
     */
    private fun initRecyclerView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = viewModel.adapter
        viewModel.adapter.setOnItemClickListener { _, _, position ->
            val itemData = viewModel.adapter.getItem(position)?:return@setOnItemClickListener

            viewModel.saveSearchResultToCache(itemData)

            setResult(OPERATION_TYPE_SELECT_SEARCH_ADDRESS,itemData)
        }

    }


    suspend fun search(key:String){
        // Empty input returns early and leaves the current list or history on screen.
        if (key.isEmpty())
            return

        val list = viewModel.getSearchResult(location,key)
        // Throws CancellationException if a newer keystroke cancelled this search while it was
        // waiting, so stale results never replace newer ones.
        coroutineContext.ensureActive()
        if (list.any()){
            binding.tipComposeView.visibility = View.GONE
            viewModel.setListData(list)
        }else{
            binding.tipComposeView.setContent {
               NoSearchResultMessage()
            }
            binding.tipComposeView.visibility = View.VISIBLE

        }

    }

    /**
     * Shadows the framework method by name only; the call below takes an Int code, so it resolves
     * to Activity.setResult. The result bean is attached only for a search selection.
     */
    private fun setResult(typeName:String,searchResultBean: SearchResultBean? = null){
        val intent = Intent()
        intent.putExtra(BACK_DATA,typeName)
        if (searchResultBean != null)
            intent.putExtra(BACK_DATA_SEARCH_RESULT,searchResultBean)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }



}
