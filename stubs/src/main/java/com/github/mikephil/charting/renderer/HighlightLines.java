// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The vertical and horizontal lines through a highlighted point of a line or scatter chart. */
final class HighlightLines {
    private HighlightLines() {
    }

    static void draw(Canvas c, Paint paint, ViewPortHandler vph, ILineScatterCandleRadarDataSet<?> set, float x, float y) {
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(set.getHighlightLineWidth());
        paint.setPathEffect(set.getDashPathEffectHighlight());
        if (set.isVerticalHighlightIndicatorEnabled()) c.drawLine(x, vph.contentTop(), x, vph.contentBottom(), paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) c.drawLine(vph.contentLeft(), y, vph.contentRight(), y, paint);
    }
}
