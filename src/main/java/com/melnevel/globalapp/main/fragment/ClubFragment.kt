/*
 * Hosts a Flutter page inside a FlutterBoost fragment. onCreate sets a plugin callback that shows
 * a prompt dialog, and onDestroy clears it, so the hook lasts only as long as the fragment. Before
 * the parent builds the view, onCreateView asks any other top container to detach from the engine.
 */
package com.melnevel.globalapp.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.main.MainActivity

class ClubFragment : FlutterBoostFragment() {

    /**
     * 传 url 或者 Uri 方式。
     */
    companion object {
        /**
         * The "url" argument holds the name of the Flutter page route that this container opens.
         */
        fun newInstance(): ClubFragment {
            val fragment = ClubFragment()
            val bundle = Bundle()
            bundle.putString("url", "club_home_list_page")
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The as? cast skips the dialog when the host is not MainActivity; the dialog has only the
        // positive button.
        IgpPlugin.sInstance.watchClubCreateFailed = { title, content, sureTitle ->
            (requireActivity() as? MainActivity)?.showPromptDialog(
                content = content,
                titleString = title,
                positiveButtonStr = sureTitle,
                isShowNegativeButton = false,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val top = FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: $top, this: $this")
        // 先让栈顶的其他容器释放引擎
        if (top != null && top != this) {
            LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
            top.detachFromEngineIfNeeded()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The lambda captures this fragment, so clearing it stops the plugin keeping a destroyed
        // fragment.
        IgpPlugin.sInstance.watchClubCreateFailed = null
    }

    //fixme 去除父类的设置状态栏代码
    override fun onUpdateSystemUiOverlays() {
    }
}
