/*
 * Runs the road-book list screen: it reads launch flags from the intent, puts one RoadBookFragment
 * into the container, and reaches that fragment's ViewPager pages (hot, mine, collected) through
 * its RoadBookFragmentPagerAdapter whenever it needs the current page. Tab changes and filter
 * state pass through the view model: currentTab picks the page, and that page's filter icon is
 * copied into currentFilterCheckStatus, which in turn drives the icon on this screen's own search
 * bar. The create sheet leads to map-based planning (allowed only when a connected device reports
 * the routes module), to file import (system picker, then size and extension checks, then a naming
 * dialog that hands the open stream to an uploader) and to creation from a recorded activity after
 * location permission. The list pages call back through OnRoutePlanAndSegmentListListener to open
 * details, collect, delete, send or use a route. The static instance is set in onCreate and
 * cleared in onDestroy.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.EventConstants
import com.melnevel.globalapp.analytics.EventTracker
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.event.RefreshCollectedRoadListEvent
import com.melnevel.globalapp.bus.event.RefreshMyRoadListEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.RecordScene
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.helper.firebase.FirebaseAnalyticsUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.core.SegmentMemberActionOperationRequestBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.ActivityRouteSegmentBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.adapter.RoadBookFragmentPagerAdapter
import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.HotRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.RoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.model.RoadBookAndSegmentViewModel
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.personal.MoreActivityListActivity
import com.melnevel.globalapp.segment.list.HotSegmentFragment
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils
import java.io.InputStream
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Implements the list listener so each page can delegate navigation, collecting and device actions
 * to this one host instead of handling them itself.
 */
class RoadBookListActivity : BaseActivity<RoadBookAndSegmentViewModel>(), OnRoutePlanAndSegmentListListener {

    /**
     * Assigned in onCreate by DataBindingUtil; every listener, observer and route-sending call
     * reads it, so none of them may run before onCreate.
     */
    lateinit var binding: ActivityRouteSegmentBinding

    /**
     * Built on first use, from onSendRoute or onUseRoute, and bound to this activity instance for
     * the rest of its life.
     */
    private val sendRoutePlanHelper: SendRoutePlanHelper by lazy {
        SendRoutePlanHelper(this@RoadBookListActivity)
    }

    companion object {
        /**
         * Intent extra keys written by jump and read back in onCreate; a key changed on only one
         * side is read as its default false.
         */
        private const val IS_IMPORT_ARG = "IS_IMPORT_ARG"
        private const val IS_JUMP_TO_MINE_PAGE = "IS_JUMP_TO_MINE_PAGE"
        private const val IS_FORM_SHARE = "IS_FORM_SHARE"

        private const val IS_FORM_THIRD_PARTY_LIST = "IS_FORM_THIRD_PARTY_LIST"

        private const val IS_FORM_SPORTS_DETAILS = "is_form_sports_details"

        /**
         * One-of-five choice in the filter sheet (e.g. the segment types): the icon inside the
         * clicked row is selected, the other four are cleared.
         */
        @JvmStatic
        fun onImageGroupClick(
            imageView0: ImageView, imageView1: ImageView, imageView2: ImageView,
            imageView3: ImageView, imageView4: ImageView, view: View
        ) {
            // A row counts as the clicked view when it is the icon itself or the icon's direct
            // parent, so a click on either the icon or its row selects the same entry.
            listOf(imageView0, imageView1, imageView2, imageView3, imageView4).forEach { imageView ->
                imageView.isSelected = imageView === view || imageView.parent === view
            }
        }

        /**
         * A click on the filter sheet handed on by a listener object that captured the sheet's
         * fields: it runs the sheet's Done, which reads the same fields, hands the filter on and
         * closes the sheet.
         */
        @JvmStatic
        fun onSheetConfirmClick(
            editText0: EditText, editText1: EditText, editText2: EditText, editText3: EditText,
            activity: RoadBookListActivity,
            imageView0: ImageView, imageView1: ImageView, imageView2: ImageView, imageView3: ImageView,
            imageView4: ImageView, imageView5: ImageView, imageView6: ImageView, imageView7: ImageView,
            list: List<*>,
            function11: kotlin.jvm.functions.Function11<*, *, *, *, *, *, *, *, *, *, *, *>,
            bottomSheetDialog: BottomSheetDialog,
            view: View
        ) {
            // The identity check stops recursion when the clicked view is Done itself; if the
            // sheet has no Done button the call does nothing.
            bottomSheetDialog.findViewById<Button>(R.id.btnDone)?.takeIf { it !== view }?.performClick()
        }

        const val SUCCESS: Byte = 0

        const val DATA_ERROR: Byte = 1

        const val MEMORY_FULL: Byte = 2

        const val LINE_NOT_EXIST: Byte = 66

        const val NUM_FULL: Byte = 4

        const val LINE_IS_BEING_USED: Byte = 5

        const val LINE_IS_BEING_USED_2: Byte = 7

        /**
         * Also used as the extra key in the intents that open PlanningRouteDetailActivity from a
         * list item.
         */
        private const val ROUTE_ID = "ROUTE_ID"

        /**
         * Points at the most recently created screen; onCreate sets it and onDestroy of any
         * instance sets it back to null.
         */
        var instance: RoadBookListActivity? = null

        /**
         * Every flag defaults to false, and routeId is put only when non-null, so onCreate then
         * reads 0 for a missing id.
         */
        @JvmStatic
        fun jump(
            packageContext: Context,
            isImport: Boolean = false,
            isJumpToMinePage: Boolean = false,
            isFromShare: Boolean = false,
            routeId: Int? = null,
            isFromThirdPartyList: Boolean = false,
            isFormSportsDetails: Boolean = false
        ) {
            packageContext.startActivity(Intent(packageContext, RoadBookListActivity::class.java).apply {
                putExtra(IS_IMPORT_ARG, isImport)
                putExtra(IS_JUMP_TO_MINE_PAGE, isJumpToMinePage)
                putExtra(IS_FORM_SHARE, isFromShare)
                routeId?.let { putExtra(ROUTE_ID, it) }
                putExtra(IS_FORM_THIRD_PARTY_LIST, isFromThirdPartyList)
                putExtra(IS_FORM_SPORTS_DETAILS, isFormSportsDetails)
            })
        }
    }

    /**
     * The viewModels delegate resolves from this activity's ViewModelStore, so every call returns
     * the same instance even though the property is local.
     */
    override fun initViewModel(): RoadBookAndSegmentViewModel {
        val viewModel: RoadBookAndSegmentViewModel by viewModels()
        return viewModel
    }

    /**
     * Marks a screen opened only to import a file: aborted imports finish it, and pressing cancel
     * in the naming dialog clears it.
     */
    internal var isImportRoadBook = false
    private var isJumpToMinePage = false
    private var isFromShare = false
    /**
     * Read from ROUTE_ID in onCreate, defaulting to 0, and used only for the shared-route check.
     */
    private var routeId: Int = 0
    private var isFromThirdPartyList = false
    /**
     * Holds a single RoadBookFragment at index 0; tab lookups cast fragmentArray[0] and go through
     * its ViewPager adapter.
     */
    private val fragmentArray: MutableList<Fragment> = mutableListOf()
    /**
     * Assigned by the tab observer the first time the mine tab is shown, and null until then.
     */
    private var myRoadBookFragment: MyRoadBookListFragment? = null
    /**
     * Assigned by the tab observer the first time the collected tab is shown, and null until then.
     */
    private var collectedRoadBookFragment: CollectedRoadBookFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_route_segment)
        EventTracker.trackEvent(EventConstants.ROAD_BOOK_LIST_VIEW)
        StateAppBar.setStatusBarColor(this, Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)

        // Set early so that code holding the static reference can reach this screen while it is
        // being set up.
        instance = this

        isImportRoadBook = intent.getBooleanExtra(IS_IMPORT_ARG, false)
        isJumpToMinePage = intent.getBooleanExtra(IS_JUMP_TO_MINE_PAGE, false)
        val isFormSportsDetails = intent.getBooleanExtra(IS_FORM_SPORTS_DETAILS, false)
        isFromShare = intent.getBooleanExtra(IS_FORM_SHARE, false)
        routeId = intent.getIntExtra(ROUTE_ID, 0)
        isFromThirdPartyList = intent.getBooleanExtra(IS_FORM_THIRD_PARTY_LIST, false)
        // LiveData delivers only once the activity is started, after the fragment below has been
        // added, so the unguarded fragmentArray[0] finds it. Each tab change first clears this
        // screen's filter icon, then copies the selected page's own icon into
        // currentFilterCheckStatus. The runCatching covers a missing page index or a failed cast,
        // and in that case the icon just stays cleared.
        viewModel.currentTab.observe(this) {
            val adapter = (fragmentArray[0] as RoadBookFragment).binding.viewPager.adapter as RoadBookFragmentPagerAdapter
            binding.searchBar.ivFilter.isSelected = false
            runCatching {
                val fragment = adapter.array[it]
                // Index 0 is the hot page and 1 is mine; every other index is treated as the
                // collected page.
                viewModel.currentFilterCheckStatus.value = when (it) {
                    0 -> (fragment as HotRoadBookFragment).binding.searchBar.ivFilter.isSelected
                    1 -> (fragment as MyRoadBookListFragment).let {
                        myRoadBookFragment = fragment
                        fragment.binding.searchBar.ivFilter.isSelected
                    }
                    else -> (fragment as CollectedRoadBookFragment).let {
                        collectedRoadBookFragment = it
                        fragment.binding.searchBar.ivFilter.isSelected
                    }
                }
            }
        }

        // The second half of the loop: whatever state the page reports, or a page sets directly,
        // is mirrored onto this screen's filter icon.
        viewModel.currentFilterCheckStatus.observe(this) {
            binding.searchBar.ivFilter.isSelected = it
        }

        // Another entry point can pass a file straight in; it goes through the same size and
        // extension checks as a file picked by hand.
        intent.getParcelableExtra<Uri?>("fileUri")?.let {
            LogUtils.d("导入路书文件-> uri = ${it}")
            handleImportRouteFile(it)
        }
        // isFormSportsDetails is not kept here and only reaches the fragment.
        fragmentArray.add(RoadBookFragment.newInstance(isJumpToMinePage, isFormSportsDetails))
        binding.searchBar.llFilter.visibility = View.VISIBLE
        binding.searchBar.tvHint.text = getString(R.string.enter_place_name_id)

        // The commit is asynchronous, so the fragment's binding and adapter may not exist yet when
        // this method returns.
        supportFragmentManager.beginTransaction().add(binding.container.id, fragmentArray[0]).show(fragmentArray[0]).commit()
        binding.searchBar.divider.visibility = View.GONE

        binding.searchBar.llSearch.setOnClickListener {
            // Search opens on the current tab, falling back to tab 0 when no tab has been
            // reported.
            RoadBookSearchActivity.jump(this, viewModel.currentTab.value ?: 0)
        }

        binding.searchBar.llFilter.setOnClickListener {
            // Same page lookup as the tab observer; each page type opens its own filter dialog, so
            // the filter fields live in that page and not here.
            val fragment = (fragmentArray[0] as RoadBookFragment).binding.viewPager.adapter.let { it as RoadBookFragmentPagerAdapter }.array[viewModel.currentTab.value ?: 0]
            when (viewModel.currentTab.value ?: 0) {
                0 -> {
                    (fragment as HotRoadBookFragment).showFilterDialog()
                }
                1 -> {
                    (fragment as MyRoadBookListFragment).showFilterDialog()
                }
                else -> {
                    (fragment as CollectedRoadBookFragment).showFilterDialog()
                }
            }
        }

        // In import mode the picker opens at once, and if it is cancelled the picker callback
        // finishes the screen.
        if (isImportRoadBook) {
            importRouteFile()
        }

        if (isFromShare) {
            lifecycleScope.launch {
                viewModel.isRequesting.postValue(true)
                // A null result means the check failed: the fail callback shows the toast and the
                // coroutine ends here; a false result leaves the user on the list.
                val routeExists = viewModel.checkExistRoutes(routeId = routeId, type = 0, fail = { it.toast() }) ?: return@launch
                viewModel.isRequesting.postValue(false)
                if (routeExists) {
                    LogUtils.d("进入路书详情---- e")
                    PlanningRouteDetailActivity.start(this@RoadBookListActivity, routeId)
                }
            }
        }

        if (isFromThirdPartyList) {
            // Only launches flagged as coming from the third-party list pass this scene to the
            // base class's review flow.
            this.triggerReviewDialog(RecordScene.ImportThirdPartyRoadBook)
        }

        // Back and add are wired last, after the flags have been read and the initial fragment has
        // been added.
        binding.llBack.setOnClickListener { finish() }
        binding.ivAdd.setOnClickListener { showCreateDialog() }

    }

    /**
     * Asks for the given permissions and continues to activity selection only when all of them are
     * granted; a partial grant or a denial shows the same location-permission toast.
     */
    fun doCreateRoad(permissions: List<String>) {
        XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    toSelectActivity()
                } else {
                    Toast.makeText(this@RoadBookListActivity, getString(R.string.need_to_turn_on_location_permission), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                // The superclass is still called before the toast, so the library's default denial
                // handling keeps running.
                super.onDenied(permissions, doNotAskAgain)
                Toast.makeText(this@RoadBookListActivity, getString(R.string.need_to_turn_on_location_permission), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Checks run in this order: size, then name, then opening the stream, and only a stream that
     * opens leads to the naming dialog. A file whose length is unknown counts as 0 and passes the
     * size check. The name check compares the last four characters with availableRouteTypeList and
     * is case-sensitive, so "ride.gpx" is accepted while "ride.GPX" and a null name are rejected.
     */
    private fun handleImportRouteFile(uri: Uri) {
        LogUtils.d("导入路书文件-> uri = ${uri}")
        val file = DocumentFile.fromSingleUri(this, uri)
        val fileName = file?.name
        val fileSize = file?.length() ?: 0

        // 25 * 1024 * 1024 is 26,214,400 bytes, and a file of exactly that size is already
        // rejected.
        if (fileSize < 25 * 1024 * 1024) {
            LogUtils.d("导入路书文件->  fileName = ${fileName}")
            if (fileName != null && availableRouteTypeList.contains(fileName.takeLast(4))) {
                // If the stream cannot be opened nothing happens, with no toast and no finish.
                contentResolver.openInputStream(uri)?.let { stream ->
                    fileName?.let {
                        showSaveRouteFileDialog(stream, fileName)
                    }
                }
            } else {
                getString(R.string.not_support_non_gpx).toast()
                // The screen is closed only when it was opened just to import; otherwise the user
                // stays on the list.
                if (isImportRoadBook) {
                    finish()
                }
            }
        } else {
            getString(R.string.exceeded_limit).toast()
            if (isImportRoadBook) {
                finish()
            }
        }
    }

    /**
     * Builds the create sheet. Global builds show the llGlobal section and other builds the llCN
     * section, and both sections lead to the same import and third-party handlers. Each option
     * dismisses the sheet before it acts, so a new dialog or activity never opens on top of it.
     */
    fun showCreateDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view =
            this.layoutInflater.inflate(
                R.layout.dialog_create_road_book,
                null
            )
        view.findViewById<LinearLayout>(R.id.llClose).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<LinearLayout>(R.id.llGlobal).visibility = if (Util.isGlobal()) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(R.id.llCN).visibility = if (Util.isGlobal()) View.GONE else View.VISIBLE
        //创建路书
        view.findViewById<LinearLayout>(R.id.llCreate).setOnClickListener {
            dialog.dismiss()
            toCreateRoadBook()
        }

        //导入路书文文件
        view.findViewById<LinearLayout>(R.id.llImportFile).setOnClickListener {
            dialog.dismiss()
            importRouteFile()
        }

        //第三方
        view.findViewById<LinearLayout>(R.id.llThirdParty).setOnClickListener {
            dialog.dismiss()
            this@RoadBookListActivity.startActivity(Intent(this@RoadBookListActivity, RoadBookThirdPartyAppsActivity::class.java))
        }

        //天地图
        view.findViewById<LinearLayout>(R.id.llCreateRouteWithTianMap).setOnClickListener {
            dialog.dismiss()
            toCreateRoadBook(isTianMap = true)
        }

        //活动中创建
        view.findViewById<LinearLayout>(R.id.llCreateFromActivity).setOnClickListener {
            dialog.dismiss()
            // Both location permissions must be granted before an activity can be picked; CN
            // builds show an explanation dialog first and request only after the user confirms it.
            val permissions = listOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
            if (!XXPermissions.isGranted(this, permissions)) {
                if (Util.isCN()) {
                    CommonUtils.showPermissionDialogDesc("定位权限说明：\n打开地图需要定位权限。", this) {
                        doCreateRoad(permissions)
                    }
                } else {
                    doCreateRoad(permissions)
                }
            } else {
                toSelectActivity()
            }
        }

        //导入路书文件 CN
        view.findViewById<LinearLayout>(R.id.llImportFileCn).setOnClickListener {
            dialog.dismiss()
            importRouteFile()
        }

        //第三方 CN
        view.findViewById<LinearLayout>(R.id.llThirdPartyCn).setOnClickListener {
            dialog.dismiss()
            this@RoadBookListActivity.startActivity(Intent(this@RoadBookListActivity, RoadBookThirdPartyAppsActivity::class.java))
        }

        //高德
        view.findViewById<LinearLayout>(R.id.llCreateRouteWithGaoDeMap).setOnClickListener {
            dialog.dismiss()
            toCreateRoadBook(isGaoDeMap = true)
        }


        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Every entry has to be exactly four characters including the dot, because file names are
     * matched with takeLast(4).
     */
    private val availableRouteTypeList: List<String> = listOf(".cnx", ".fit", ".gpx", ".tcx")

    /**
     * Registered as a property initializer, before the activity starts, as
     * registerForActivityResult requires. A null Uri means the picker was cancelled, which
     * finishes an import-only screen; a non-null Uri goes on to the file checks.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { fileName ->
        LogUtils.d("导入路书文件  $fileName")
        if (fileName == null && isImportRoadBook) {
            finish()
        }
        fileName?.let(::handleImportRouteFile)
    }

    /**
     * Records an analytics event with the user id, then opens the picker for any MIME type, since
     * file types are filtered afterwards by extension.
     */
    private fun importRouteFile() {
        FirebaseAnalyticsUtils.collectRoutePlanInfo(
            FirebaseAnalyticsUtils.RouteEventType.ImportRouteFromRoutePlan,
            mUid.toString()
        )
        filePicker.launch("*/*")
    }

    /**
     * A single choice with no way to turn it off: clicking the selected entry does nothing, and
     * clicking index 2 selects the distance sort and clears the two time sorts.
     */
    private fun refreshSortStatus(position: Int, tvList: List<TextView>) {
        if (tvList[position].isSelected) return
        tvList.forEachIndexed { index, tv ->
            tv.isSelected = index == position
        }
    }

    /**
     * Owns the open stream until one of three exits: cancelling the dialog with back or outside
     * touch closes it, the cancel button closes it, and confirming hands it to RouteFileUploader.
     * Dismissing a dialog does not fire its cancel listener, so the stream is still open when the
     * uploader gets it.
     */
    private fun showSaveRouteFileDialog(file: InputStream, fileName: String) {
        val dialogView: MaterialDialog =
            MaterialDialog(this).customView(R.layout.dialog_save_import_route_file).cancelable(true)
        val view = dialogView.getCustomView()
        val tvFileName = view.findViewById<TextView>(R.id.tvFileFullName)
        val etName = view.findViewById<ClearableEditText>(R.id.etName)
        val tvLength = view.findViewById<TextView>(R.id.tvLength)
        val etDesc = view.findViewById<ClearableEditText>(R.id.etDesc)
        val tvSure = view.findViewById<TextView>(R.id.tvSure)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        // The four-character extension is dropped, so "morning.gpx" gives the name "morning".
        val name = fileName.dropLast(4)
        tvFileName.text = fileName

        // The prefilled name is cut to 200 characters, and the counter starts at that cut length.
        etName.setText(name.take(200))
        tvLength.setText("${name.take(200).length}")

        etName.setOnTextChangedListener {
            tvLength.setText("$it")
        }

        dialogView.onCancel { file.close() }

        tvCancel.setOnClickListener {
            dialogView.dismiss()
            file.close()
            // Clears import mode, so the screen stays open after the user backs out of naming the
            // file.
            isImportRoadBook = false
        }

        tvSure.setOnClickListener {
            dialogView.dismiss()
            // The uploader reads the name and description fields when it runs, so edits made up to
            // this tap are included.
            RouteFileUploader(this, etDesc, file, fileName, etName).upload()
        }


        dialogView.show()
    }

    /**
     * Shows the segment filter sheet prefilled from the arguments, where a null type means "all".
     * Done sends every value back through onFilter: distance and ascent as the typed strings plus
     * integer forms in metric units (metres for distance), the chosen types, and the sort index.
     * Reset dismisses the sheet and calls onReset without reading any field. sortType, when given,
     * must be 0, 1 or 2, because it indexes the three sort labels.
     */
    fun showSegmentFilterDialog(
        minDistance: String? = null,
        maxDistance: String? = null,
        minAscent: String? = null,
        maxAscent: String? = null,
        segmentType: HotSegmentFragment.SegmentsType? = null,
        roadType: HotSegmentFragment.RoadType? = null,
        sortType: Int? = null,
        onFilter: ((minDistance: String?, intMinDistance: Int?, maxDistance: String?, intMaxDistance: Int?, minAscent: String?, intMinAscent: Int?, maxAscent: String?, intMaxAscent: Int?, segmentType: HotSegmentFragment.SegmentsType?, roadType: HotSegmentFragment.RoadType?, sortType: Int?) -> Unit)? = null,
        onReset: (() -> Unit)? = null
    ) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view = View.inflate(this, R.layout.dialog_filter_segment, null)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dialog.dismiss()
        }
        // The labels follow the user's length and height units, and the values typed under them
        // are read in those same units.
        view.findViewById<TextView>(R.id.tvDistance).text = "${this.getString(R.string.mileage1)}(${if (mUnitTypeLength == UnitType.Metric) "km" else "mile"})"
        view.findViewById<TextView>(R.id.tvAscent).text = "${this.getString(R.string.climb_no_unit)}(${if (mUnitTypeHeight == UnitType.Metric) "m" else "ft"})"
        val etMinDst = view.findViewById<EditText>(R.id.etMinDst)
        val etMaxDst = view.findViewById<EditText>(R.id.etMaxDst)
        val etMinAscent = view.findViewById<EditText>(R.id.etMinAscent)
        val etMaxAscent = view.findViewById<EditText>(R.id.etMaxAscent)

        if (minDistance != null) {
            etMinDst.setText(minDistance)
        }
        if (maxDistance != null) {
            etMaxDst.setText(maxDistance)
        }
        if (minAscent != null) {
            etMinAscent.setText(minAscent)
        }
        if (maxAscent != null) {
            etMaxAscent.setText(maxAscent)
        }

        val ivAllType = view.findViewById<ImageView>(R.id.ivAllSegmentType)
        val ivSprint = view.findViewById<ImageView>(R.id.ivSprint)
        val ivClimb = view.findViewById<ImageView>(R.id.ivClimb)
        val ivDownhill = view.findViewById<ImageView>(R.id.ivDownhill)
        val ivOther = view.findViewById<ImageView>(R.id.ivOther)
        // Exactly one type icon starts selected, and a null argument selects "all".
        when (segmentType) {
            null -> {
                ivAllType.isSelected = true
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }
            HotSegmentFragment.SegmentsType.Sprint -> {
                ivAllType.isSelected = false
                ivSprint.isSelected = true
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }
            HotSegmentFragment.SegmentsType.Climb -> {
                ivAllType.isSelected = false
                ivSprint.isSelected = false
                ivClimb.isSelected = true
                ivDownhill.isSelected = false
                ivOther.isSelected = false
            }
            HotSegmentFragment.SegmentsType.Downhill -> {
                ivAllType.isSelected = false
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = true
                ivOther.isSelected = false
            }
            HotSegmentFragment.SegmentsType.Other -> {
                ivAllType.isSelected = false
                ivSprint.isSelected = false
                ivClimb.isSelected = false
                ivDownhill.isSelected = false
                ivOther.isSelected = true
            }
        }

        view.findViewById<LinearLayout>(R.id.llAllSegmentType).setOnClickListener {
            ivAllType.isSelected = true
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llSprint).setOnClickListener {
            ivAllType.isSelected = false
            ivSprint.isSelected = true
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llClimb).setOnClickListener {
            ivAllType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = true
            ivDownhill.isSelected = false
            ivOther.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llDownhill).setOnClickListener {
            ivAllType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = true
            ivOther.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llOther).setOnClickListener {
            ivAllType.isSelected = false
            ivSprint.isSelected = false
            ivClimb.isSelected = false
            ivDownhill.isSelected = false
            ivOther.isSelected = true
        }

        // The road-type group works like the segment-type group: one icon selected at a time, null
        // meaning all.
        val ivAllRoadType = view.findViewById<ImageView>(R.id.ivAllRoadType)
        val ivPavement = view.findViewById<ImageView>(R.id.ivPavement)
        val ivOffRoad = view.findViewById<ImageView>(R.id.ivOffRoad)
        val ivSoil = view.findViewById<ImageView>(R.id.ivSoil)
        val ivMix = view.findViewById<ImageView>(R.id.ivMix)

        when (roadType) {
            null -> {
                ivAllRoadType.isSelected = true
                ivPavement.isSelected = false
                ivOffRoad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }
            HotSegmentFragment.RoadType.Pavement -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = true
                ivOffRoad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }
            HotSegmentFragment.RoadType.OffRoad -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffRoad.isSelected = true
                ivSoil.isSelected = false
                ivMix.isSelected = false
            }
            HotSegmentFragment.RoadType.Soil -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffRoad.isSelected = false
                ivSoil.isSelected = true
                ivMix.isSelected = false
            }
            HotSegmentFragment.RoadType.Mix -> {
                ivAllRoadType.isSelected = false
                ivPavement.isSelected = false
                ivOffRoad.isSelected = false
                ivSoil.isSelected = false
                ivMix.isSelected = true
            }
        }

        view.findViewById<LinearLayout>(R.id.llAllRoadType).setOnClickListener {
            ivAllRoadType.isSelected = true
            ivPavement.isSelected = false
            ivOffRoad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llPavement).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = true
            ivOffRoad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llOffRoad).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffRoad.isSelected = true
            ivSoil.isSelected = false
            ivMix.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llSoil).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffRoad.isSelected = false
            ivSoil.isSelected = true
            ivMix.isSelected = false
        }

        view.findViewById<LinearLayout>(R.id.llMix).setOnClickListener {
            ivAllRoadType.isSelected = false
            ivPavement.isSelected = false
            ivOffRoad.isSelected = false
            ivSoil.isSelected = false
            ivMix.isSelected = true
        }


        // List order sets the sort index passed to onFilter: 0 ascending time, 1 descending time,
        // 2 distance.
        val tvTimeAsc = view.findViewById<TextView>(R.id.tvAscendByTime)
        val tvTimeDsc = view.findViewById<TextView>(R.id.tvDescendByTime)
        val tvDst = view.findViewById<TextView>(R.id.tvSortByDistance)
        val sortTvList = listOf(tvTimeAsc, tvTimeDsc, tvDst)

        // With no sortType no label starts selected, and Done then reports a null sort.
        sortType?.let {
            sortTvList[it].isSelected = true
        }

        sortTvList.forEachIndexed { index, textView ->
            textView.setOnClickListener { refreshSortStatus(index, sortTvList) }
        }

        // Closes the sheet first, then calls onReset without reading any field.
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            dialog.dismiss()
            onReset?.invoke()
        }

        view.findViewById<Button>(R.id.btnDone).setOnClickListener {

            val minDst = etMinDst.text.toString()
            val maxDst = etMaxDst.text.toString()
            val minAsc = etMinAscent.text.toString()
            val maxAsc = etMaxAscent.text.toString()

            // A blank field becomes null. A non-numeric field sets an error on that field and
            // returns, leaving the sheet open for correction. The converted kilometres are
            // formatted with Locale.ENGLISH so the text always uses a decimal point before it is
            // parsed back, then multiplied by 1000: a converted 12.345 km becomes "12.35" and then
            // 12350 metres.
            val iMinDst = try {
                if (minDst.isEmpty()) {
                    null
                } else {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(minDst.toDouble(), mUnitTypeLength)).toDouble().times(1000).toInt()
                }
            } catch (e: NumberFormatException) {
                etMinDst.error = this.getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val iMaxDst = try {
                if (maxDst.isEmpty()) {
                    null
                } else {
                    String.format(Locale.ENGLISH, "%.2f", ValueUnitConverter.setDistanceKmInMetric(maxDst.toDouble(), mUnitTypeLength)).toDouble().times(1000).toInt()
                }
            } catch (e: NumberFormatException) {
                etMaxDst.error = this.getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val iMinAsc = try {
                if (minAsc.isEmpty()) {
                    null
                } else {
                    // Ascent is truncated rather than rounded, so a converted 120.9 becomes 120.
                    ValueUnitConverter.setAltitudeInMetric(minAsc.toDouble(), mUnitTypeHeight).toInt()
                }
            } catch (e: NumberFormatException) {
                etMinAscent.error = this.getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            val iMaxAsc = try {
                if (maxAsc.isEmpty()) {
                    null
                } else {
                    ValueUnitConverter.setAltitudeInMetric(maxAsc.toDouble(), mUnitTypeHeight).toInt()
                }
            } catch (e: NumberFormatException) {
                etMaxAscent.error = this.getString(R.string.check_parameter_is_right_or_not)
                return@setOnClickListener
            }
            // keep min and max in ascending order
            var distanceMin = if (minDst.isEmpty()) null else minDst
            var distanceMax = if (maxDst.isEmpty()) null else maxDst
            if (distanceMin != null && distanceMax != null && distanceMin.toDouble() > distanceMax.toDouble()) {
                distanceMin = maxDst
                distanceMax = minDst
            }

            var ascMin = if (minAsc.isEmpty()) null else minAsc
            var ascMax = if (maxAsc.isEmpty()) null else maxAsc
            if (ascMin != null && ascMax != null && ascMin.toDouble() > ascMax.toDouble()) {
                ascMin = maxAsc
                ascMax = minAsc
            }

            // Icons are checked in the order listed and the first selected one wins; when none of
            // the earlier ones is selected the last type, Other or Mix, is reported.
            val selectedSegmentType = if (ivAllType.isSelected) null else if (ivSprint.isSelected) HotSegmentFragment.SegmentsType.Sprint else if (ivClimb.isSelected) HotSegmentFragment.SegmentsType.Climb else if (ivDownhill.isSelected) HotSegmentFragment.SegmentsType.Downhill else HotSegmentFragment.SegmentsType.Other
            val selectedRoadType = if (ivAllRoadType.isSelected) null else if (ivPavement.isSelected) HotSegmentFragment.RoadType.Pavement else if (ivOffRoad.isSelected) HotSegmentFragment.RoadType.OffRoad else if (ivSoil.isSelected) HotSegmentFragment.RoadType.Soil else HotSegmentFragment.RoadType.Mix
            // -1 means no sort label is selected and is reported as null.
            val selectedSortType = (sortTvList.indexOfFirst { it.isSelected }).let { if (it == -1) null else it }
            // Swapping uses the converted integers, so the integers handed to onFilter are always
            // in ascending order whenever both are present.
            val swapDst = iMinDst != null && iMaxDst != null && iMinDst > iMaxDst
            val swapAsc = iMinAsc != null && iMaxAsc != null && iMinAsc > iMaxAsc
            onFilter?.invoke(
                distanceMin,
                if (swapDst) iMaxDst else iMinDst,
                distanceMax,
                if (swapDst) iMinDst else iMaxDst,
                ascMin,
                if (swapAsc) iMaxAsc else iMinAsc,
                ascMax,
                if (swapAsc) iMinAsc else iMaxAsc,
                selectedSegmentType, selectedRoadType, selectedSortType
            )
            dialog.dismiss()
        }
        dialog.setContentView(view)

        // Only after setContentView is the view's parent the sheet container that
        // BottomSheetBehavior attaches to. The sheet opens fully expanded and cannot be dragged
        // shut, so it closes only through close, reset or a valid Done.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        dialog.show()
    }

    /**
     * Opens the current user's activity list in create-route mode, titled with the select-activity
     * string.
     */
    private fun toSelectActivity() {
        MoreActivityListActivity.start(this, UserIdentity().getUserId(), getString(R.string.select_activity), isCreateRoute = true)
    }

    /**
     * Items coming from the collected page are checked for existence before the detail screen
     * opens: a null result stops after the fail toast, and false opens nothing. Items from any
     * other source open the detail screen directly. Both paths pass the route id under ROUTE_ID.
     */
    override fun onRouteItemClick(position: Int, source: String, item: RouteInfo) {
        LogUtils.e("position = ${position}")
        if (source == CollectedRoadBookFragment::class.java.name) {
            lifecycleScope.launch {
                viewModel.isRequesting.postValue(true)
                val routeExists = viewModel.checkExistRoutes(routeId = item.roadId, type = 0, fail = { it.toast() }) ?: return@launch
                viewModel.isRequesting.postValue(false)
                if (routeExists) {
                    LogUtils.d("进入路书详情---- g")
                    myActivityLauncher.launch(Intent(this@RoadBookListActivity, PlanningRouteDetailActivity::class.java).apply {
                        putExtra(ROUTE_ID, item.roadId)
                    })
                }
            }
        } else {
            myActivityLauncher.launch(Intent(this@RoadBookListActivity, PlanningRouteDetailActivity::class.java).apply {
                putExtra(ROUTE_ID, item.roadId)
            })
        }
    }

    /**
     * isCollect == 1 means collect and anything else means uncollect. The refresh events are
     * posted once the view-model call returns, without checking any result. On the collected page
     * an item that is also the user's own route is refreshed in the mine list too.
     */
    override fun onCollectRoute(routeId: Int, isCollect: Int, isCollectedPage: Boolean, isSelf: Boolean) {
        lifecycleScope.launch {
            viewModel.routeUserBehaviorAction(isCollect, routeId, false)
            if (isCollectedPage) {
                RefreshCollectedRoadListEvent.post(routeId, isCollect == 1)
                if (isSelf) {
                    RefreshMyRoadListEvent.post(routeId, isCollect == 1, operate = RefreshMyRoadListEvent.Companion.Operate.RefreshItem)
                }
            } else {
                RefreshCollectedRoadListEvent.post(routeId, isCollect == 1)
            }
        }
    }

    override fun onDeleteOrRemoveSegment(id: String, flag: String) {

    }

    override fun onCollectSegment(bean: SegmentMemberActionOperationRequestBean, isCollectedPage: Boolean) {

    }

    /**
     * Deletes only after confirmation, and the mine list drops the item only when the returned
     * LiveData reports success.
     */
    override fun onDeleteRoute(id: Int) {
        this@RoadBookListActivity.showPromptDialog(
            content = getString(R.string.after_deleting_the_road_book),
            onConfirm = {
                viewModel.deleteRoute(id).observe(this) { isSuccess ->
                    if (isSuccess) {
                        RefreshMyRoadListEvent.post(id, operate = RefreshMyRoadListEvent.Companion.Operate.Remove)
                    }
                }
            },
        )
    }

    /**
     * avgSlope is scaled by 1000 and rounded, so 0.0512 is sent as 51; a null slope stays null and
     * a null title is sent as an empty string.
     */
    override fun onSendRoute(item: RouteInfo) {
        val loss = item.totalAscent
        val slope = item.avgSlope
        val slopeInt = slope?.let {
            it.times(1000).roundToInt()
        }
        sendRoutePlanHelper.sendRouteToDevice(item.roadId, item.title ?: "", item.distance, loss, slopeInt, binding.dialogComposeView)
    }

    /**
     * Same values as onSendRoute, but passed to the helper's use-route action.
     */
    override fun onUseRoute(item: RouteInfo) {
        val loss = item.totalAscent
        val slope = item.avgSlope
        val slopeInt = slope?.let {
            it.times(1000).roundToInt()
        }
        sendRoutePlanHelper.useRoute(item.roadId, item.title ?: "", item.distance, loss, slopeInt, binding.dialogComposeView)
    }

    override fun onShowAddButtonVisibility(isVisible: Boolean) {
    }

    /**
     * Answers false to both of the base class's finish-on-error queries.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false

    /**
     * Only launches the detail screen; its result is ignored.
     */
    private val myActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * Clears the static reference so it no longer points at a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /**
     * Requires that at least one connected BLE handler's device lists ROUTES_MODULE; a null
     * service or no matching device shows the connect-a-device prompt instead. Global builds
     * always open the Mapbox layer and ignore both flags. Other builds open TDT or GaoDe according
     * to the flags, so with neither flag set nothing opens, and with both set both screens are
     * started.
     */
    fun toCreateRoadBook(isTianMap: Boolean = false, isGaoDeMap: Boolean = false) {
        lifecycleScope.launch {
            if (viewModel.igpDeviceService?.allBleManagerHandler?.map {
                    it.deviceInfo
                }?.any {
                    it?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.ROUTES_MODULE) == true
                } == true) {
                if (Util.isGlobal()) {
                    PlanningRouteActivity.showActivity(this@RoadBookListActivity, mapLayerType = "Mapbox")
                    return@launch
                }
                if (isTianMap) {
                    PlanningRouteActivity.showActivity(this@RoadBookListActivity, mapLayerType = "TDT")
                }
                if (isGaoDeMap) {
                    lifecycleScope.launch {
                        PlanningRouteActivity.showActivity(this@RoadBookListActivity, mapLayerType = "GaoDe")
                    }
                }
            } else {
                showPromptDialog(content = getString(R.string.pls_connect_support_the_function_device_first), positiveButtonResId = R.string.i_know, isShowNegativeButton = false)
            }
        }

    }

}
