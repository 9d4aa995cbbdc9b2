// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/** Entries drawn as separate shapes, optionally with a hole of another colour. */
public class ScatterDataSet extends LineScatterCandleRadarDataSet<Entry> implements IScatterDataSet {
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.SQUARE;
    /**
     * Fixed here, while the library's setScatterShapeSize can change it.
     */
    private final float mShapeSize = Utils.convertDpToPixel(15f);
    private float mShapeHoleRadius;
    private int mShapeHoleColor = Color.TRANSPARENT;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mShapeHoleRadius;
    }

    /** In dp; 0 draws no hole. */
    public void setScatterShapeHoleRadius(float radiusDp) {
        mShapeHoleRadius = radiusDp;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mShapeHoleColor;
    }

    public void setScatterShapeHoleColor(int color) {
        mShapeHoleColor = color;
    }
}
