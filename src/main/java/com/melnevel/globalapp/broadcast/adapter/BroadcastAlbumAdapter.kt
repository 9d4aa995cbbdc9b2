/*
 * Shows PhotoBean entries in a RecyclerView as photo tiles or add-photo tiles. getItemViewType
 * passes each bean's type to onCreateViewHolder, which inflates a photo tile for ITEM_TYPE_PHOTO
 * and an add-photo tile for any other value. onBindViewHolder then sends taps to the listener. The
 * adapter never changes the list it is given, so the caller's list alone decides which tiles
 * appear and in what order.
 */
package com.melnevel.globalapp.broadcast.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.bean.ITEM_TYPE_PHOTO
import com.melnevel.globalapp.broadcast.bean.PhotoBean
import java.io.File

class BroadcastAlbumAdapter(
    private val mValues: List<PhotoBean>,
    private val mListener: OnBroadcastModuleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun getItemViewType(position: Int): Int {
        return mValues[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mValues[position]
        when(holder) {
            is PhotoViewHolder -> {
                // A photo-type bean must have a non-null photoPath, or the !! throws a
                // NullPointerException; the path is read as a local file.
                holder.mPhotoView.setImageURI(Uri.fromFile(File(bean.photoPath!!)))
                holder.mPhotoView.setOnClickListener {
                    // Reports the position given at bind time, an index into mValues.
                    mListener.onPhotoClick(position)
                }
            }
            is AddPhotoViewHolder -> {
                holder.mAddPhotoView.setOnClickListener {
                    mListener.onAddPhoto()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other type, for example ITEM_TYPE_ADD (1), gets the add-photo layout.
        return if (viewType == ITEM_TYPE_PHOTO) {
            val photoView = LayoutInflater.from(parent.context).inflate(R.layout.item_broadcast_photo, parent, false)
            PhotoViewHolder(photoView)
        } else {
            val addPhotoView = LayoutInflater.from(parent.context).inflate(R.layout.item_broadcast_add_photo, parent, false)
            AddPhotoViewHolder(addPhotoView)
        }
    }

    inner class PhotoViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mPhotoView: ImageView = mView.findViewById(R.id.iv_photo)
    }

    inner class AddPhotoViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mAddPhotoView: LinearLayout = mView.findViewById(R.id.ll_add_photo)
    }

}
