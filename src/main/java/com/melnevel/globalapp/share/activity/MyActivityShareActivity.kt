/*
 * Share screen that builds a card showing an avatar, nickname, total distance with its unit, and a
 * summary image, then shares that card as a picture. jump packs five string extras, and onCreate
 * unpacks them, so launch the screen only through jump. Each share or save action renders the card
 * view to a fresh bitmap at tap time, so the image matches what is on screen. The summary image
 * file named in the extras is removed once the screen truly finishes.
 */
package com.melnevel.globalapp.share.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityMyShareActivityBinding
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.ShareUtil

class MyActivityShareActivity : BaseActivity() {
  /*分享之用户信息相关*/
  private lateinit var avatar: String

  private lateinit var nickName: String

  private lateinit var totalDistance: String

  private lateinit var distanceUnit: String

  private lateinit var summaryitmap: Bitmap

  private lateinit var binding: ActivityMyShareActivityBinding

  companion object {
    private const val AVATAR = "AVATAR"
    private const val NICKNAME = "NICKNAME"
    private const val TOTAL_DISTANCE = "TOTAL_DISTANCE"
    private const val DISTANCE_UNIT = "DISTANCE_UNIT"
    private const val SUMMARY_BITMAP_PATH = "SUMMARY_BITMAP_PATH"

    /**
     * Every argument goes into a non-null extra. onCreate asserts the first four are present, so a
     * missing one would crash there.
     */
    fun jump(
      yourActivity: Activity,
      avatar: String,
      nickName: String,
      totalDistance: String,
      distanceUnit: String,
      summaryBitmapPath: String
    ) {
      val intent = Intent(yourActivity, MyActivityShareActivity::class.java)
      intent.putExtra(AVATAR, avatar)
      intent.putExtra(NICKNAME, nickName)
      intent.putExtra(TOTAL_DISTANCE, totalDistance)
      intent.putExtra(DISTANCE_UNIT, distanceUnit)
      intent.putExtra(SUMMARY_BITMAP_PATH, summaryBitmapPath)
      yourActivity.startActivity(intent)
    }
  }

  /**
   * Renders the card view to a bitmap with the inherited helper. It runs on each tap, not once.
   */
  private fun getFinalBitmap(): Bitmap {
    val view: CardView = binding!!.cardView
    return createBitmapFromView(view)
  }

  /**
   * Each call writes a new file through saveBitmapWithTime and returns its path. Every Moments or
   * More tap writes another file.
   */
  private fun getFinalPicturePath(): String {
    return saveBitmapWithTime(getFinalBitmap())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_my_share_activity)

    val intent: Intent = getIntent()
    avatar = intent.getStringExtra(AVATAR)!!
    nickName = intent.getStringExtra(NICKNAME)!!
    totalDistance = intent.getStringExtra(TOTAL_DISTANCE)!!
    distanceUnit = intent.getStringExtra(DISTANCE_UNIT)!!
    val summaryBitmapPath = intent.getStringExtra(SUMMARY_BITMAP_PATH)
    // The summary file is deleted in onDestroy once the screen is finishing, so a recreated
    // screen can still decode it.
    val decodedSummary: Bitmap? = BitmapFactory.decodeFile(summaryBitmapPath)
    // decodeFile gives null for a missing or unreadable path. summaryitmap then stays
    // uninitialised, and the isInitialized check below skips it.
    if (decodedSummary != null) summaryitmap = decodedSummary

    val include = binding!!.include
    include.llBack.setOnClickListener { view: View -> onBackPressed() }
    include.tvTitle.setText(getString(R.string.statistics_share))

    // Glide loads the avatar string into the image view, tied to this activity's lifecycle.
    Glide.with(this).load(avatar).into(binding!!.cvAvatar)
    binding!!.tvNickName.setText(nickName)
    binding!!.tvGrandTotalMileage.setText(totalDistance)
    binding!!.tvGrandTotalMileage.setTypeface(
      FontUtil.getTypeface(
        binding!!.tvGrandTotalMileage.getContext(),
        "DIN-Medium.otf"
      )
    )
    binding!!.tvGrandTotalMileageUnit.setText(distanceUnit)

    if (::summaryitmap.isInitialized) binding!!.summaryBitmap.setImageBitmap(summaryitmap)

    binding!!.includeShare.llIGSBuddy.setVisibility(View.GONE)

    // Only one of the two bottom footers is ever visible. The Moments share entry is shown only in
    // the non-global branch.
    if (Util.isGlobal()) {
      binding!!.globalSharedBottom.setVisibility(View.VISIBLE)
      binding!!.cnSharedBottom.setVisibility(View.GONE)
    } else {
      binding!!.globalSharedBottom.setVisibility(View.GONE)
      binding!!.cnSharedBottom.setVisibility(View.VISIBLE)
      binding!!.includeShare.llMoments.setVisibility(View.VISIBLE)
    }

    binding!!.includeShare.llSave.setOnClickListener { v: View? ->
      val bitmapName = "SportApp_Share_" + System.currentTimeMillis() + ".jpg"
      saveToGallery(bitmapName, getFinalBitmap())
    }

    binding!!.includeShare.llMoments.setOnClickListener {
      ShareUtil.share(
        this,
        2,
        getString(R.string.share),
        "我的骑行生涯",
        "https://images.example/Images/common/logo-red.jpg",
        null,
        getFinalPicturePath()
      )
    }

    binding!!.includeShare.llMore.setOnClickListener { callSystemShareIntent(getFinalPicturePath()) }
  }

  override fun onDestroy() {
    super.onDestroy()
    // isFinishing is false when the activity is only being recreated, so the summary file survives
    // that case.
    if (isFinishing) {
      intent.getStringExtra(SUMMARY_BITMAP_PATH)?.let { deleteOldBitmap(it) }
    }
  }
}
