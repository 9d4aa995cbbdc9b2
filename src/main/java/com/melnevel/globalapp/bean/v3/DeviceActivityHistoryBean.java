/*
 * Tracks the transfer state of one HistoryActivity: its size, a downloaded size, a percent, an
 * ActivityFileStatus, and error details as a type, a text, a resource id and a show flag. Every
 * field has an unchecked setter, so callers keep percent, downloadedSize and size consistent
 * themselves.
 */
package com.melnevel.globalapp.bean.v3;

import com.melnevel.blelib.bean.HistoryActivity;
import com.melnevel.blelib.utils.ErrorCode;
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus;

public class DeviceActivityHistoryBean {
    private HistoryActivity activity;
    private int size;

    private int downloadedSize;
    private int percent;
    private ActivityFileStatus fileStatus;

    /**
     * Error data sits in four separate fields; setting errorType does not set showError, the text
     * or the resource id, so each must be updated on its own.
     */
    private ErrorCode.CyclingDataError errorType;
    private String errorContent;
    private int errorContentResId;
    private boolean showError;


    public HistoryActivity getActivity() {
        return activity;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public int getErrorContentResId() {
        return errorContentResId;
    }

    public ErrorCode.CyclingDataError getErrorType() {
        return errorType;
    }

    public ActivityFileStatus getFileStatus() {
        return fileStatus;
    }

    public int getPercent() {
        return percent;
    }

    public int getSize() {
        return size;
    }

    /**
     * Counts as finished for any status other than Downloading, Uploading or NotStart, including a
     * null status, which matches none of the three; for example, a fresh bean with fileStatus
     * still null returns true.
     */
    public boolean isFinished() {
        return !(fileStatus == ActivityFileStatus.Downloading || fileStatus == ActivityFileStatus.Uploading
                || fileStatus == ActivityFileStatus.NotStart);
    }

    public boolean isShowError() {
        return showError;
    }

    public void setActivity(HistoryActivity activity) {
        this.activity = activity;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public void setErrorContentResId(int errorContentResId) {
        this.errorContentResId = errorContentResId;
    }

    public void setErrorType(ErrorCode.CyclingDataError errorType) {
        this.errorType = errorType;
    }

    public void setFileStatus(ActivityFileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    /**
     * Stored as given, not derived from downloadedSize and size; for example, 512 of 1024 does not
     * become 50 unless a caller passes 50.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
