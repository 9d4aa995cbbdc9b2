/*
 * Shows a bottom-anchored share dialog for a club team: it reads name, description, head image,
 * url and type from the arguments, adds a mileage-unit parameter to the url, renders that url as a
 * QR code off the main thread, and wires the share buttons. With type 1 it is in poster mode: the
 * QR panel is shown, the save button snapshots qrIconBg into the album after a media-image
 * permission check, and the WeChat and "more" buttons share a snapshot file written to the cache.
 * Any other type shares the url itself, and its save button calls initView again with type 1 to
 * switch the same dialog into poster mode. The binding must be inflated in onCreateView before
 * onViewCreated calls initView.
 */
package com.melnevel.globalapp.features.club2.clubteamdetail

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileIOUtils
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentClubTeamShareBinding
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.ImageExt
import com.melnevel.globalapp.util.ShareUtil
import com.melnevel.globalapp.util.UnitType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClubTeamDetailFragment : DialogFragment() {

    companion object {
        /**
         * The instance carries no arguments, so callers must supply a bundle with the keys
         * description, headImg, name, url and type, which are read in onViewCreated.
         */
        fun newInstance(): ClubTeamDetailFragment {
            return ClubTeamDetailFragment()
        }
    }

    var listener: Listener? = null

    /**
     * The binding is lateinit, so any access before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentClubTeamShareBinding; // ViewBinding


    private var mdescription: String? = ""
    private var mHeadImg: String? = ""
    private var mName: String? = ""
    /**
     * Holds the final url with the mileageType parameter already added, so a later switch to
     * poster mode reuses the same link.
     */
    private var mUrl: String = ""

    /**
     * The same hint map is refilled by syncEncodeQRCode on each encode, with UTF-8 charset,
     * error-correction level H and zero margin.
     */
    private val type = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // style id
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentClubTeamShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are set in onStart, when the dialog window exists, so the
        // full-screen size, bottom gravity, transparent background and slide animation are applied
        // each time the dialog starts.
        val dialog = dialog!!
        val window = dialog.window!!
        CommonUtils.transparentNavigationBar(window)
        val p = window.attributes
        p.gravity = Gravity.BOTTOM
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        p.height = ViewGroup.LayoutParams.MATCH_PARENT

        window.attributes = p
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(true)

        mdescription = arguments?.getString("description")
        mHeadImg = arguments?.getString("headImg")
        mName = arguments?.getString("name")
        // Metric distance units give "&mileageType=km" and any other setting gives
        // "&mileageType=mile", appended with "&", so the url argument is expected to already carry
        // a query string.
        val unitTyp =
            if (CommonUtils.getUnitType("distance") == UnitType.Metric) "km" else "mile"
        mUrl = arguments?.getString("url") + "&mileageType=" + unitTyp
        // Bundle.getInt returns 0 for a missing key, and a missing bundle gives null; both fall
        // into the non-poster branches below, and only type 2 also makes a tap on the container
        // close the dialog.
        val showDetail = arguments?.getInt("type")
        val logDesc =
            "ClubTeamDetailFragment  description $mdescription , headImg $mHeadImg, name $mName, url $mUrl " +
                    " type $showDetail"
        LogUtils.d(logDesc)
        initView(showDetail, mName, mdescription, mUrl, mHeadImg)
    }


    private fun initView(
        type: Int?,
        name: String?,
        description: String?,
        url: String,
        shareImageUrl: String?
    ) {
        val showDetail = if (type == 1) View.VISIBLE else View.GONE

        binding.let { b ->
            b.qrIconBg.visibility = showDetail

            // The avatar comes from the signed-in user, while shareImageUrl fills userIcon and
            // falls back to the bundled logo on a load error.
            val user = UserIdentity().userInformation
            Glide.with(binding.cvAvatar).load(user.avatar).into(binding.cvAvatar)

            binding.tvTitle.text = name
            binding.tvDescr.text = description
            // The pixel value derived from 146 dp is used as the QR bitmap's side length; the
            // encode runs on IO inside createQRCode, and the result is set once the coroutine
            // resumes, or dropped if lifecycleScope has been cancelled.
            lifecycleScope.launch {
                val padding = BaseTools.dp2px(requireContext(),146f)
                val bitmap = createQRCode(url, padding)
                binding.qrIcon.setImageBitmap(bitmap)
            }

            Glide.with(binding.userIcon)
                .load(shareImageUrl)
                .error(R.mipmap.icon_shared_logo)
                .into(binding.userIcon)

        }
        val llSave = binding.commonShareLayout.llSave
        val saveOrQrcode = binding.commonShareLayout.saveOrQrcode
        if (type == 1) {
            saveOrQrcode.setImageResource(R.mipmap.icon_save) // set save etc
        } else {
            saveOrQrcode.setImageResource(R.mipmap.club_share_qr_code) // set save etc
        }

        if (type == 1) {
            llSave.setOnClickListener {
                // The save runs only once the permission is held; inside runCatching, a null
                // snapshot or a null result from saveToAlbum is turned into a failure by
                // requireNotNull, which is only logged, while success shows a toast and closes the
                // dialog.
                checkGalleryPermission(method = {
                    lifecycleScope.launch {
                        kotlin.runCatching {
                            val bitmap: Bitmap? = CommonUtils.createBitmapFromView(binding.qrIconBg)
                            val snapshot: Bitmap = requireNotNull(bitmap)
                            // The album file name is the current time as yyyyMMddHHmmss, then a
                            // fixed text, then the epoch milliseconds and ".png".
                            val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(Date()) +
                                    "melneVel_club_share_Image_" + System.currentTimeMillis() + ".png"
                            val activity = requireActivity()
                            requireNotNull(withContext(Dispatchers.IO) {
                                ImageExt.saveToAlbum(snapshot, activity, fileName)
                            })
                        }.onFailure { e ->
                            LogUtils.d("ClubTeamDetailFragment 保存图片到本地 ===== ${e.message}")
                        }.onSuccess {
                            Toast.makeText(requireActivity(),  getString(R.string.saved), Toast.LENGTH_SHORT).show()
                            dialog?.dismiss()
                        }
                    }
                })
            }
        } else {
            llSave.setOnClickListener {
                // Re-binding with type 1 swaps every listener and visibility in place for poster
                // mode, and the dialog stays open.
                initView(1, mName, mdescription, mUrl, mHeadImg)
            }
        }

        binding.commonShareLayout.llMoments.also { wMoment ->
            wMoment.setOnClickListener {
                lifecycleScope.launch {
                    // Scene 2 is used by the moments button and scene 1 by the friends button;
                    // sharWChatImage returns as soon as it has launched its own coroutine, so
                    // dismiss is called before its snapshot is taken.
                    if (type != 1) {
                        shareWChatUrl(name, description, url, shareImageUrl, 2)
                    } else {
                        sharWChatImage(name, description, 2)
                    }
                    dialog?.dismiss()
                }
            }
            // Visibility is only ever set to VISIBLE here, so outside that region the layout's own
            // default applies.
            if (Util.isCN()) wMoment.visibility = View.VISIBLE
        }

        binding.commonShareLayout.llWeChatFriends.also { wFrinds ->
            if (Util.isCN()) wFrinds.visibility = View.VISIBLE

            wFrinds.setOnClickListener {
                LogUtils.d("ClubTeamDetailFragment 分享微信好友 type = $type")
                lifecycleScope.launch {
                    if (type != 1) {
                        shareWChatUrl(name, description, url, shareImageUrl, 1)
                    } else {
                        sharWChatImage(name, description, 1)
                    }
                    dialog?.dismiss()
                }
            }
        }

        binding.commonShareLayout.llMore.also { tvMore ->
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener {
                if (type != 1) {
                    // In poster mode the snapshot is written to the cache and its path is passed
                    // to ShareUtil.shareFile; the dismiss below runs right after the launch,
                    // without waiting for it.
                    shareMoreUrl(url)
                } else {
                    lifecycleScope.launch {
                        val r = kotlin.runCatching {
                            getFinalPicturePath(binding.qrIconBg)
                        }
                        if (r.isSuccess) {
                            ShareUtil.shareFile(requireActivity(), r.getOrNull() as String);
                        }
                        r.onFailure { e ->
                            LogUtils.d("ClubTeamDetailFragment 分享海报到朋友 ===== ${e.message}")
                        }
                    }
                }
                dialog?.dismiss()
            }
        }

        binding.cancel.also { cancelBtn ->
            cancelBtn.visibility = if (type == 1) View.VISIBLE else View.GONE
            cancelBtn.setOnClickListener {
                dialog?.dismiss()
            }
        }

        binding.container.let { c ->
            if (type == 2) {
                c.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }
    }

    /**
     * Any encoding error yields null, and setImageBitmap(null) then leaves the QR view empty.
     */
    private suspend fun createQRCode(content: String, padding: Int): Bitmap?  = withContext(Dispatchers.IO){
        syncEncodeQRCode(content, padding, Color.BLACK, Color.WHITE)
    }



    /**
     * Only READ_MEDIA_IMAGES is checked; when it is already granted, method runs at once,
     * otherwise an explanation dialog is shown first in that region and the request starts from
     * its callback.
     */
    private fun checkGalleryPermission(method: () -> Unit) {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)

        if (XXPermissions.isGranted(requireActivity(), permissions)) {
            //有存储权限
            method()
        } else {
            //获取权限
            if (Util.isCN()) {
                CommonUtils.showPermissionDialogDesc(
                    "存储权限说明：\n用户保存图片到相册。", requireActivity()
                ) {
                    doCheckPermission(permissions, method)
                }

            } else {
                doCheckPermission(permissions, method)
            }
        }

    }

    private fun doCheckPermission(permissions: MutableList<String>, method: () -> Unit) {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // The action runs only when all requested permissions are granted; a partial grant
                // does nothing.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        method()
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // When the permission is denied for good, the system permission screen is
                    // opened instead, and the pending action is not run afterwards.
                    if (never) {
                        XXPermissions.startPermissionActivity(requireActivity(), permissions)
                    }
                }
            })
    }

    private fun syncEncodeQRCode(
        content: String,
        qrCodeSize: Int,
        foregroundColor: Int,
        backgroundColor: Int
    ): Bitmap? {
        try {
            type[EncodeHintType.CHARACTER_SET] = "utf-8"
            type[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            type[EncodeHintType.MARGIN] = 0
            // Passing qrCodeSize as both width and height makes the matrix square at that size,
            // which the loops below read cell by cell.
            val matrix: BitMatrix = MultiFormatWriter().encode(
                content,
                BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, type
            )

            // Pixels are stored row by row at index y * size + x; for example, with size 438 the
            // cell (5, 2) goes to 2 * 438 + 5 = 881.
            val pixels = IntArray(qrCodeSize * qrCodeSize) // 初始化像素数组

            for (y in 0 until qrCodeSize) {
                for (x in 0 until qrCodeSize) {
                    if (matrix.get(x, y)) {
                        pixels[y * qrCodeSize + x] = foregroundColor // 前景色
                    } else {
                        pixels[y * qrCodeSize + x] = backgroundColor // 背景色
                    }
                }
            }
            // 创建 Bitmap 对象
            val bitmap = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.ARGB_8888)
            // A stride of qrCodeSize tells setPixels that each row in the array is qrCodeSize
            // entries long.
            bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize)

            return bitmap
        } catch (e: Exception) {
            // Any exception from the encode or from bitmap creation is logged and turned into a
            // null result.
            LogUtils.d(" qrcode create error ${e.message}")
            return null
        }
    }

    internal fun sharWChatImage(name:String?, description:String?, wechatScrene: Int){
        lifecycleScope.launch {
            // runCatching covers both the snapshot and the cache write; on success the path is
            // shared, with a null name or description replaced by an empty string.
            val latResult = kotlin.runCatching {
                getFinalPicturePath(binding.qrIconBg)
            }

            if (latResult.isSuccess) {
                ShareUtil.shareImageToWeChat(
                    requireActivity(),
                    wechatScrene,
                    name ?: "",
                    description?:"",
                    latResult.getOrNull() as String
                )
                // This finishes the host activity, not just the dialog.
                requireActivity().finish()
            }

            latResult.onFailure { e ->
                LogUtils.d("ClubTeamDetailFragment 分享海报到 $wechatScrene ===== ${e.message}")
            }
        }
    }

    /**
     * Sends the url as plain text through the system chooser.
     */
    private fun shareMoreUrl(url:String){
        val textIntent: Intent = Intent()
        textIntent.setAction(Intent.ACTION_SEND)
        textIntent.putExtra(Intent.EXTRA_TEXT, url);//传递参数
        textIntent.setType("text/plain")
        requireActivity().startActivity(Intent.createChooser(textIntent, "Share to"))
    }

    /**
     * Failures from shareWebToWeChat are caught and only logged, so callers never see an
     * exception.
     */
    internal suspend fun shareWChatUrl(name:String?, description:String?, url:String,shareImageUrl: String?, wechatScrene: Int) {
        val result = kotlin.runCatching {
            ShareUtil.shareWebToWeChat(
                requireActivity(),
                wechatScrene,
                name ?: "",
                description?:"",
                shareImageUrl,
                url
            )
        }
        result.onFailure { e ->
            LogUtils.d("ClubTeamDetailFragment 分享海报到 $wechatScrene ===== ${e.message}")
        }
    }

    private fun getFinalBitmap(view: View):Bitmap{
        return CommonUtils.createBitmapFromView(view)
    }


    /**
     * Snapshots the given view and returns the path of the file written from it.
     */
    internal fun getFinalPicturePath(view: View): String {
        val bitmap = getFinalBitmap(view);

        return saveBitmapWithTime(bitmap)
    }


    /**
     * The file is named "Club_" plus the epoch milliseconds, with no extension, inside the app's
     * external cache directory, and its path is returned for sharing.
     */
    private fun saveBitmapWithTime(bitmap: Bitmap): String {
        // 获取应用的缓存目录
        val cacheDir = context?.externalCacheDir

        val targetFile = File(cacheDir, "Club_" + System.currentTimeMillis())
        FileIOUtils.writeFileFromBytesByStream(
            targetFile.path,
            BitmapHelper.bitmapToByteArray(bitmap)
        )

        return  targetFile.path
    }


    /**
     * The album file name is the current time as yyyyMMddHHmmss, then imageName, then ".png"; the
     * write runs on IO and its result is not checked.
     */
    fun saveToGallery(imageName: String, bitmap: Bitmap) {
        lifecycleScope.launch {
            val df = SimpleDateFormat("yyyyMMddHHmmss")
            val fileName = df.format(Date()) + imageName + ".png"
            withContext(Dispatchers.IO) {
                ImageExt.saveToAlbum(
                    bitmap,
                    requireActivity(),
                    fileName
                )
            }
        }
    }

    /**
     * Callback contract with a single send action that takes a map name, assigned through the
     * listener field.
     */
    interface Listener {
        fun onClickSend(mapName: String)
    }
}
