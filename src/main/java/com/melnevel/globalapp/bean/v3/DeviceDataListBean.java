/*
 * Wraps one HistoryActivity with three independent flags, checked, deleted and isSynchronized;
 * each starts false, and setting one does not change the others.
 */
package com.melnevel.globalapp.bean.v3;

import com.melnevel.blelib.bean.HistoryActivity;

public class DeviceDataListBean {
    private HistoryActivity activity;

    private boolean checked;
    private boolean deleted;
    private boolean isSynchronized;

    public HistoryActivity getActivity() {
        return activity;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    public void setActivity(HistoryActivity activity) {
        this.activity = activity;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The parameter is named aSynchronized because synchronized is a Java keyword.
     */
    public void setSynchronized(boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }
}
