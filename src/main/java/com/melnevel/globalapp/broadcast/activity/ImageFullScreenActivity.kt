/*
 * Shows the stored photos as full-screen swipeable pages, opening at a chosen one. Paths come from
 * UserIdentity, each becomes an ImageFullScreenFragment, and the pager gets its adapter before
 * jumping to the index.
 */
package com.melnevel.globalapp.broadcast.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.fragment.ImageFullScreenFragment
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter

class ImageFullScreenActivity : AppCompatActivity() {
    private var pageFragmentAdapter: PageFragmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_full_screen)
        // If the extra is missing, the pager opens on the first photo.
        val photoIndex = intent.getIntExtra("SELECT_PHOTO_INDEX", 0)
        val fragments: MutableList<Fragment> = ArrayList()
        val userIdentity = UserIdentity()
        val photoPathList = userIdentity.getPhotoPathList()
        val photoList = photoPathList?.photoPathList
        // Throws if no list is stored; an empty list gives a pager with no pages.
        for (info in photoList!!) {
            val path = info.photoPath
            // Any entry with a null path throws here.
            fragments.add(ImageFullScreenFragment.newInstance(path!!))
        }
        val viewPager: ViewPager2 = findViewById(R.id.viewPager)
        pageFragmentAdapter = PageFragmentAdapter(this, fragments)
        viewPager.adapter = pageFragmentAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        // This must come after setting the adapter. `false` jumps straight to the page without
        // animating.
        viewPager.setCurrentItem(photoIndex, false)
    }
}
