/*
 * Shows one picture in a photo view, using a string passed in the fragment arguments by
 * newInstance. The string is read in onCreate and loaded with Coil in onViewCreated, either as a
 * network URL or as a local file path.
 */
package com.melnevel.globalapp.common.preview_picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import coil.load
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentPreviewPictureBinding
import java.io.File

class PreviewPictureFragment : Fragment() {
    /**
     * Inflated lazily on first access, which happens in onCreateView, and reused after that by
     * onViewCreated.
     */
    private val binding: FragmentPreviewPictureBinding by lazy {
        FragmentPreviewPictureBinding.inflate(layoutInflater)
    }

    companion object {
        private const val IMG_URL = "img_url"

        /**
         * The path is stored in the arguments Bundle rather than a constructor parameter, because
         * the framework restores arguments when it recreates the fragment.
         */
        fun newInstance(imgUrl: String): PreviewPictureFragment {
            return PreviewPictureFragment().apply {
                this.arguments = Bundle().apply {
                    putString(IMG_URL, imgUrl)
                }
            }
        }
    }

    private var imgUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        imgUrl = arguments?.getString(IMG_URL)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtils.d("imgUrl = $imgUrl")

        // 设置图片
        imgUrl?.let {
            // Any string starting with "http", which includes "https", is loaded as a URL.
            // Anything else, for example "/sdcard/a.jpg", is wrapped in a File. A missing argument
            // shows nothing.
            if (it.startsWith("http")) {
                binding.photoView.load(it)
            } else {
                binding.photoView.load(File(it))
            }
        }
    }
}
