package com.melnevel.globalapp.grouptrack

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.melnevel.globalapp.R

fun createBitmapFromGroupTrackInformation(

    context: Context,
    nickname: String,
    isSelf: Boolean,
    isSelected: Boolean,
    direction: Int

): Bitmap {

    val inflater =

        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val relativeLayout = RelativeLayout(context)

    // With attachToRoot true, inflate returns relativeLayout itself, so the lookups below search
    // the layout that is drawn.
    val rootView = inflater.inflate(R.layout.marker_title, relativeLayout, true)

    val nicknameTextView = rootView.findViewById<TextView>(R.id.nicknameTextview)

    val directionImageView = rootView.findViewById<ImageView>(R.id.directionImage)

    nicknameTextView.text = nickname

    if (isSelf) {

        nicknameTextView.setBackgroundResource(

            R.drawable.shape_o_ffffff_w_1dp_i_ff3c1f_4dp

        )

        when (direction) {

            0 -> directionImageView.setImageResource(R.mipmap.self_point)

            else -> {

                directionImageView.setImageResource(R.mipmap.self_point_arrow)

                // Each direction step turns the arrow by 45 degrees, e.g. direction 2 gives 90 and
                // 6 gives 270. Direction 0 uses the plain point with no rotation.
                directionImageView.rotation = 45f * direction

            }

        }

    }

    // This block runs after the isSelf block, so a member who is both self and selected ends up
    // with the selected background and icon.
    if (isSelected) {

        nicknameTextView.setBackgroundResource(

            R.drawable.shape_o_ffffff_w_1dp_i_008dfa_4dp

        )

        when (direction) {

            0 -> directionImageView.setImageResource(R.mipmap.clicked_point)

            else -> {

                directionImageView.setImageResource(R.mipmap.clicked_point_arrow)

                directionImageView.rotation = 45f * direction

            }

        }

    }

    if (!isSelf && !isSelected) {

        nicknameTextView.setBackgroundResource(

            R.drawable.shape_o_ffffff_w_1dp_i_901aeb_4dp

        )

        when (direction) {

            0 -> directionImageView.setImageResource(R.mipmap.another_point)

            else -> {

                directionImageView.setImageResource(R.mipmap.another_point_arrow)

                directionImageView.rotation = 45f * direction

            }

        }

    }

    relativeLayout.layoutParams = android.widget.RelativeLayout.LayoutParams(

        android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,

        android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT

    )

    // UNSPECIFIED lets the view size itself to its content, because it has no parent to constrain
    // it.
    relativeLayout.measure(

        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),

        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    )

    // layout must follow measure. Without it the view has no bounds and draw produces an empty
    // image.
    relativeLayout.layout(

        0,

        0,

        relativeLayout.measuredWidth,

        relativeLayout.measuredHeight

    )

    // createBitmap throws if either measured dimension is zero.
    val bitmap = Bitmap.createBitmap(

        relativeLayout.measuredWidth,

        relativeLayout.measuredHeight,

        Bitmap.Config.ARGB_8888

    )

    relativeLayout.draw(Canvas(bitmap))

    return bitmap

}
