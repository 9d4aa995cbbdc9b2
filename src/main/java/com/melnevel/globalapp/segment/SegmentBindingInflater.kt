/*
 * Supplies the activity's view binding on demand; each call inflates a new segment-create layout
 * from the activity's inflater.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.databinding.ActivitySegmentCreateBinding

internal class SegmentBindingInflater(private val self: SegmentActivity) : Function0<ActivitySegmentCreateBinding> {
    override fun invoke(): ActivitySegmentCreateBinding = ActivitySegmentCreateBinding.inflate(self.layoutInflater)
}
