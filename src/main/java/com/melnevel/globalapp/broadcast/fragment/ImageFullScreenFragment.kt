/*
 * Shows one image file full screen. newInstance stores the path in the arguments bundle, which the
 * framework keeps when the fragment is recreated. onCreateView reads the path back and loads the
 * file into the image view.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import java.io.File

class ImageFullScreenFragment : Fragment() {

    companion object {

        private const val IMAGE_PATH_ARG = "IMAGE_PATH_ARG"

        fun newInstance(imagePath: String): ImageFullScreenFragment {
            val fragment = ImageFullScreenFragment()
            val args = Bundle()
            args.putString(IMAGE_PATH_ARG, imagePath)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_image_full_screed, container, false)
        // With no arguments or no path, the view is returned and the image view is left empty.
        arguments?.getString(IMAGE_PATH_ARG)?.let { imagePath ->
            view.findViewById<ImageView>(R.id.full_image).setImageURI(Uri.fromFile(File(imagePath)))
        }
        return view
    }
}
