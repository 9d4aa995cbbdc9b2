/*
 * Shows the Flutter "personal_page" route through FlutterBoost and turns events from that page
 * into native navigation. newInstance packs the member id and a hideChat flag into the "url_param"
 * map. onViewCreated reads the member id back and registers a listener for
 * "native_personal_page_event", and onDestroyView removes it, so one listener exists per view.
 * Before its view is created, the fragment detaches any other container on top from the Flutter
 * engine. Each event carries an integer "type" that PersonalPageEventEnum maps to a native screen
 * or action.
 */
package com.melnevel.globalapp.personal

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.melnevel.globalapp.activity.v3.ChatActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.features.community.usecase.CommunityNewsShareUseCase
import com.melnevel.globalapp.friends.list.FriendsActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity

/**
 * @Description:Flutter个人中心fragment
 */
class FlutterPersonalCenterFragment: FlutterBoostFragment() {

    /**
     * Built only when the first SHARE_MOMENTS event arrives; the cast throws if the host activity
     * isn't a BaseActivity.
     */
    private val communityNewsShareUseCase: CommunityNewsShareUseCase by lazy {
        CommunityNewsShareUseCase(requireActivity() as BaseActivity<*>)
    }


    /**
     * 事件监听器
     */
    private var listenerRemover: ListenerRemover? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val topContainer = FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: $topContainer, this: $this")
        // A different Flutter container on top is detached from the engine before
        // super.onCreateView builds this one's view; if there is no top container, or it is this
        // fragment, nothing is detached.
        if (topContainer != null && topContainer != this) {
            LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
            topContainer.detachFromEngineIfNeeded()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Empty, so the base container does not change the system bars; they keep what the host set.
     */
    override fun onUpdateSystemUiOverlays(){}
    companion object {
        fun newInstance(userId: String): FlutterPersonalCenterFragment {
            val fragment = FlutterPersonalCenterFragment()
            val bundle = Bundle()
            val urlParams = HashMap<String, Any>()
            urlParams["memberId"] = userId
            urlParams["hideChat"] = ConstantConfig.isCnAndHuawei

            bundle.putSerializable("url_param", urlParams)
            bundle.putString("url", "personal_page")

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        listenerRemover?.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userIdParam = this.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("url_param", HashMap::class.java)
            } else {
                // Below API 33 the untyped getSerializable is used, and a value that isn't a
                // HashMap gives null.
                bundle.getSerializable("url_param") as? HashMap<*, *>
            }
        }
        // Parses the member id: "123" gives 123, while a missing key, "" or "abc" fall back to -1
        // because toInt's exception is caught.
        val memberId = runCatching { (userIdParam?.get("memberId") as? String ?: "-1").toInt() }.getOrNull() ?: -1
        LogUtils.d("memberId=$memberId")

        listenerRemover = FlutterBoost.instance().addEventListener("native_personal_page_event", EventListener { key, args ->
            LogUtils.d("PERSONAL_HOME_EVENT name=$key params=${args?.toString()}")
            // Null args throw here; a non-Int or unknown type ends handling of the event. For
            // example, 11 selects SHARE_MOMENTS and 6 is ignored.
            val type = PersonalPageEventEnum.getType((args!!["type"] as? Int)?:return@EventListener)?: return@EventListener

            when (type) {
                PersonalPageEventEnum.ATTENTION -> {
                    FriendsActivity.jump(requireContext(), 0)
                }
                PersonalPageEventEnum.FANS -> {
                    FriendsActivity.jump(requireContext(), 1)
                }
                PersonalPageEventEnum.PERSONAL_SETTING-> {
                    UserInfoActivity.jump(context as Activity, false)
                }
                PersonalPageEventEnum.PRIVATE_LETTER -> {
                    val nickName = args["nickName"] as? String?:""
                    ChatActivity.jump(requireActivity(), nickName, memberId)
                }
                PersonalPageEventEnum.USER_ACTIVITY_LIST -> {
                    val nickName = args["nickName"] as? String?:""
                    MoreActivityListActivity.start(requireActivity(), memberId, nickName)
                }
                PersonalPageEventEnum.SHARE_MOMENTS -> {
                    val id = args["id"] as? String?:""
                    // Privacy 1 means private; a missing value defaults to 2, which gives false.
                    val isPrivacy = (args["privacy"] as? Int ?: 2) == 1
                    communityNewsShareUseCase.showShareDialog(id, isPrivacy)
                }
            }
        })
    }

    enum class PersonalPageEventEnum(val value: Int) {
        ATTENTION(1),//关注
        FANS(2),//粉丝
        PERSONAL_SETTING(3),//个人设置
        PRIVATE_LETTER(4),//私信
        USER_ACTIVITY_LIST(5),//更多活动
        SHARE_MOMENTS(11);//分享瞬间

        companion object {
            /**
             * Linear scan over the values; null input or a number with no entry, such as 6,
             * returns null.
             */
            fun getType(valueNumber: Int?): PersonalPageEventEnum? {
                for (enum in values()) {
                    if (enum.value == valueNumber) {
                        return enum
                    }
                }
                return null
            }
        }
    }


}
