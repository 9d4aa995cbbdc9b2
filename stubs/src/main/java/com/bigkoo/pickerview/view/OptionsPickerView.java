// Stand-in for Android-PickerView 4.1.x, written for this project: a picker of one list, or of a list and a
// sub-list per item (e.g. provinces and their cities); confirm reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<List<T>> items2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (items2 != null) {
                fill(wheel2, items2.get(newVal), mPickerOptions.label2, mPickerOptions.restoreItem ? 0 : wheel2.getValue());
            }
            notifyChanged();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> notifyChanged());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items2 = options2Items;
        fill(wheel1, options1Items, mPickerOptions.label1, mPickerOptions.option1);
        if (items2 != null && wheel1.getVisibility() == View.VISIBLE) {
            fill(wheel2, items2.get(wheel1.getValue()), mPickerOptions.label2, mPickerOptions.option2);
        } else {
            wheel2.setVisibility(View.GONE);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        if (wheel1.getVisibility() != View.VISIBLE) return;
        wheel1.setValue(option1);
        if (items2 != null) fill(wheel2, items2.get(wheel1.getValue()), mPickerOptions.label2, option2);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), selected2(), 0, v);
        }
    }

    private int selected2() {
        return wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheel1.getValue(), selected2(), 0);
        }
    }

    /** Shows items on the wheel (each with the label after it) with the given position selected. */
    private static void fill(NumberPicker wheel, List<?> items, String label, int selected) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = label == null || label.isEmpty() ? text : text + label;
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }
}
