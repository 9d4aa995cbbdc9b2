/*
 * Shows the lap table of one sport session inside SportsDetailActivity and can show a one-time
 * guide that points at the rotate button. onCreate takes the view model and the length unit from
 * the host activity, so the fragment only works when hosted there. onViewCreated sets up the
 * rotate click and then starts two streams: the activity summary sets sport-dependent titles and
 * units, and the lap flow builds the RecyclerView adapter. showHighlight is called from outside,
 * shows the guide only for official activities, and then stores a flag so that later calls return
 * early.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.getDp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentSportsLapBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsLapFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SportsLapAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.ktx.distanceUnit
import com.melnevel.globalapp.ktx.paceUnit
import com.melnevel.globalapp.ktx.speedUnit
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SportsLapFragment : Fragment() {
    companion object {
        const val TAG = "SportsLapFragment"
        fun newInstance(): SportsLapFragment = SportsLapFragment()
    }

    private lateinit var sportsDetailViewModel: SportsDetailViewModel
    /**
     * Inflated lazily from the fragment's own layoutInflater and kept for the fragment's lifetime,
     * so onCreateView hands back the same root every time.
     */
    private val binding by lazy {
        FragmentSportsLapBinding.inflate(layoutInflater)
    }
    /**
     * Copied from the host activity in onCreate and passed to each adapter that is built.
     */
    internal var unitTypeLength: UnitType = UnitType.Metric

    /**
     * Stays null until the lap flow emits a non-null list, so calls on it use safe access.
     */
    internal var sportsLapAdapter: SportsLapAdapter? = null

    private fun initView() {
        // The params object is assigned back rather than only changed, so the view picks up the
        // fixed 56 dp height.
        binding.viewStatusBarAndTitleBar.layoutParams = binding.viewStatusBarAndTitleBar.layoutParams.also {
            it.height = SizeUtils.dp2px(56f)
        }
        binding.llRotate.setOnClickListener {
            SportDetailAnalysis.logSportEvent(71)
            // A missing rideId is passed as 0. The cast throws if the host is not
            // SportsDetailActivity.
            SportsLapFullScreenActivity.jump(requireActivity(), (requireActivity() as SportsDetailActivity).rideId ?: 0)
        }
    }

    private fun liveDataObserver() {
        binding.tvDstUnit.text = distanceUnit
        binding.tvSpdUnit.text = speedUnit
        // Runs on each summary emission. Non-cycling sports hide the rotate icon. Running or
        // walking sports replace the speed title and unit set above with pace.
        sportsDetailViewModel.rideActivitySummary.observe(viewLifecycleOwner) {
            val isRunningOrWalkSport = sportsDetailViewModel.isRunningOrWalkSport()
            if (!sportsDetailViewModel.isCyclingSport()) binding.ivRotate.visibility = View.GONE
            if (isRunningOrWalkSport) {
                binding.tvAvgSpeedTitle.text = getString(R.string.avg_pace)
                binding.tvSpdUnit.text = paceUnit
            }

            sportsLapAdapter?.setIsRunningOrWalkSport(isRunningOrWalkSport)
        }
        lifecycleScope.launch {
            // The !! throws if the view model has no ride id by the time the view is created.
            sportsDetailViewModel.getLapInformation(sportsDetailViewModel.rideId!!).catch {
                // Errors are ignored; the lap list is simply not shown.
            }.collectLatest {
                LogUtils.d("获取到记圈信息 success ${it?.size}")
                // A null emission keeps the current list. Each non-null one replaces both the
                // layout manager and the adapter.
                it?.let {
                    binding.rvLap.layoutManager = LinearLayoutManager(requireContext())
                    sportsLapAdapter = SportsLapAdapter(it, requireContext(), unitTypeLength)
                    binding.rvLap.adapter = sportsLapAdapter
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts need SportsDetailActivity as host; any other activity causes a
        // ClassCastException.
        sportsDetailViewModel = (activity as SportsDetailActivity).initViewModel()
        unitTypeLength = (activity as SportsDetailActivity).mUnitTypeLength
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        liveDataObserver()
    }

    fun showHighlight() {
        lifecycleScope.launch {
            // Returns early for non-official activities.
            if (!sportsDetailViewModel.isOfficialActivity()) return@launch
            val readSportsDetailShowHighlightForLap =
                LocalCacheManager.instance.sportsDetailShowHighlightForLap.getOrNull() ?: false
            if (readSportsDetailShowHighlightForLap) return@launch
            // The 200 ms wait runs before HighlightPro looks up ivRotate.
            delay(200)
            // The tip slides in from 500 px to the left to its place over 300 ms and bounces at
            // the end.
            val translate = TranslateAnimation(-500f, 0f, 0f, 0f).apply {
                duration = 300
                interpolator = BounceInterpolator()
            }
            HighlightPro.with(this@SportsLapFragment)
                .setHighlightParameter {
                    HighlightParameter.Builder()
                        .setHighlightViewId(R.id.ivRotate)
                        .setTipsViewId(R.layout.guide_activity_detail_lap_rotate_tips_layout)
                        .setHighlightShape(RectShape(4f.getDp(), 4f.getDp(), 4f))
                        .setHighlightHorizontalPadding(15f.getDp())
                        .setHighlightVerticalPadding(15f.getDp())
                        .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
                        .setTipViewDisplayAnimation(translate)
                        .build()
                }
                .interceptBackPressed(true)
                .show()
            // Saved right after show(), so the next call stops at the flag check above.
            LocalCacheManager.instance.saveSportsDetailShowHighlightForLap()
        }

    }
}
