// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting) written for this project.
package com.github.mikephil.charting.components;

/** The key under the chart: a colour box and the label of each data set that has a label. */
public class Legend extends ComponentBase {
}
