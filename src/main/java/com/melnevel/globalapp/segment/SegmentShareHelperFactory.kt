/*
 * A singleton function object that builds a new SegmentShareHelper on every invocation.
 */
package com.melnevel.globalapp.segment

import com.melnevel.globalapp.segment.util.SegmentShareHelper

private object SegmentShareHelperFactory : () -> SegmentShareHelper {
    override fun invoke(): SegmentShareHelper {
        return SegmentShareHelper()
    }
}
