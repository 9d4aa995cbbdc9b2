package com.melnevel.globalapp.bean.v3.web;

import com.melnevel.globalapp.core.CollectMarketingActivitiesRequestBean;

import java.io.Serializable;

/**
 * What a web page screen (WebFrameActivitySimple and its kin) shows, passed in the "settings"
 * extra: the address, the title, whether the app's own title bar replaces the action bar, whether
 * back goes back in the page history, and the marketing report to send with the browsing time.
 */
public class WebFrameSettings implements Serializable {
    public String url;
    public String title;
    public boolean noActionBar;
    public boolean backEnable;
    public boolean allowJumpToBrowser;
    public boolean needReportBrowsingTime;
    public boolean showFuncImage;
    public CollectMarketingActivitiesRequestBean collectMarketingActivitiesRequestBean;
    /**
     * Objects the page reaches through JavaScript; they do not travel with the settings.
     */
    public transient Object scriptObject;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNoActionBar() {
        return noActionBar;
    }

    public void setNoActionBar(boolean noActionBar) {
        this.noActionBar = noActionBar;
    }

    public boolean isBackEnable() {
        return backEnable;
    }

    public void setBackEnable(boolean backEnable) {
        this.backEnable = backEnable;
    }

    public boolean isAllowJumpToBrowser() {
        return allowJumpToBrowser;
    }

    public void setAllowJumpToBrowser(boolean allowJumpToBrowser) {
        this.allowJumpToBrowser = allowJumpToBrowser;
    }

    public boolean isNeedReportBrowsingTime() {
        return needReportBrowsingTime;
    }

    public void setNeedReportBrowsingTime(boolean needReportBrowsingTime) {
        this.needReportBrowsingTime = needReportBrowsingTime;
    }

    public boolean isShowFuncImage() {
        return showFuncImage;
    }

    public void setShowFuncImage(boolean showFuncImage) {
        this.showFuncImage = showFuncImage;
    }

    public CollectMarketingActivitiesRequestBean getCollectMarketingActivitiesRequestBean() {
        return collectMarketingActivitiesRequestBean;
    }

    public void setCollectMarketingActivitiesRequestBean(CollectMarketingActivitiesRequestBean bean) {
        this.collectMarketingActivitiesRequestBean = bean;
    }

    public Object getScriptObject() {
        return scriptObject;
    }

    public void setScriptObject(Object scriptObject) {
        this.scriptObject = scriptObject;
    }
}
