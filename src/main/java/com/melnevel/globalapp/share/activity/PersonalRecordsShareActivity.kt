/*
 * Shows a share card built from a title, an avatar URL, a nickname and a previously saved record
 * image whose file path arrives through the launch intent. jump packs these four strings into
 * extras, and onCreate reads them, decodes the image file and fills the card view. Each share
 * action renders the card view to a fresh bitmap at the moment of the tap. It then either saves
 * that bitmap to the gallery or writes it to a file and passes the path to a share call. When the
 * screen finishes for good, onDestroy deletes the source image file.
 */
package com.melnevel.globalapp.share.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.base.BaseActivity
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivitySharePersonalRecordBinding
import com.melnevel.globalapp.util.ShareUtil

class PersonalRecordsShareActivity : BaseActivity() {


    private lateinit var binding: ActivitySharePersonalRecordBinding
    private lateinit var personalRecordsBitmap: Bitmap
    private lateinit var title: String
    private lateinit var avatar: String
    private lateinit var nickName: String



    companion object {
        /**
         * 标题
         */
        private const val TITLE = "TITLE"

        /**
         *头像
         */
        private const val AVATAR = "AVATAR"

        /**
         *昵称
         */
        private const val NICKNAME = "NICKNAME"

        /**
         *个人记录bitmap
         */
        private const val PERSONAL_RECORDS_BITMAP_PATH = "PERSONAL_RECORDS_BITMAP_PATH"

        /**
         * onCreate reads title, avatar and nickName with !!, so all three must be supplied. The
         * file at the path must still exist when the screen opens, because the screen deletes it
         * once it finishes.
         */
        fun jump(
            yourActivity: Activity,
            title:String,
            avatar: String,
            nickName: String,
            personalRecordsBitmapPath: String
        ) {
            val intent =
                Intent(yourActivity, PersonalRecordsShareActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(AVATAR, avatar)
            intent.putExtra(NICKNAME, nickName)
            intent.putExtra(PERSONAL_RECORDS_BITMAP_PATH, personalRecordsBitmapPath)
            yourActivity.startActivity(intent)
        }
    }



    /**
     * 获取最终的分享图
     */
    private fun getFinalBitmap(): Bitmap {
        // The card is rendered at call time, so the bitmap reflects whatever the card view shows
        // at the moment of the tap.
        return createBitmapFromView(binding.cardView)
    }


    private fun getFinalPicturePath():String{
        // Each call renders the card again and saves it, returning the path of the saved file.
        return saveBitmapWithTime(getFinalBitmap())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_personal_record)
        val intent = getIntent()
        // !! throws if the extra is missing, so this screen has to be launched through jump.
        title = intent.getStringExtra(TITLE)!!
        avatar = intent.getStringExtra(AVATAR)!!
        nickName = intent.getStringExtra(NICKNAME)!!
        val personalRecordBitmapPath = intent.getStringExtra(PERSONAL_RECORDS_BITMAP_PATH)
        // The source file is deleted in onDestroy once the screen is finishing, so a recreated
        // screen can still decode it.
        personalRecordsBitmap = BitmapFactory.decodeFile(personalRecordBitmapPath)


        binding.include!!.llBack.setOnClickListener {
            onBackPressed()
        }
        binding.include!!.tvTitle.text = getString(R.string.personal_record_share)


        binding.tvTitle.text = title
        Glide.with(this).load(avatar).into(binding.cvAvatar)
        binding.tvNickName.text = nickName
        binding.personalRecordBitmap.setImageBitmap(personalRecordsBitmap)

        // The buddy option is hidden in both branches. Util.isGlobal picks which bottom section
        // shows, and only the non-global branch makes the moments option visible.
        binding.includeShare!!.llIGSBuddy.visibility = View.GONE
        if (Util.isGlobal()) {
            binding.gloSharedBottom.visibility = View.VISIBLE
            binding.cnSharedBottom.visibility = View.GONE
        } else {
            binding.gloSharedBottom.visibility = View.GONE
            binding.cnSharedBottom.visibility = View.VISIBLE
            binding.includeShare!!.llMoments.visibility = View.VISIBLE
        }


        binding.includeShare!!.llSave.setOnClickListener {
            // The current milliseconds in the name give repeated saves distinct file names.
            saveToGallery("melneVel_Share_${System.currentTimeMillis()}.jpg",getFinalBitmap())
        }


        binding.includeShare!!.llMoments.setOnClickListener {
            ShareUtil.share(
                this,
                2,
                getString(R.string.share),
                title,
                "https://assets.example/Images/common/logo-red.jpg",
                null,
                getFinalPicturePath()
            )
        }

        binding.includeShare!!.llMore.setOnClickListener {
            // The path comes from a fresh render, so each tap writes another file.
            callSystemShareIntent(getFinalPicturePath())
        }
    }







    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for recreation, so the file survives
        // that case. ?.let skips deletion when the extra is absent.
        if (isFinishing) {
            intent.getStringExtra(PERSONAL_RECORDS_BITMAP_PATH)?.let { deleteOldBitmap(it) }
        }
    }
}
