/*
 * Mutable pair of a language name and a selection flag, used as one entry in a language list.
 */
package com.melnevel.globalapp.bean;

/**
 * @Description : 设备语言项目实体
 */
public class LanguageBean {

    private String language;
    private boolean isSelect;

    public LanguageBean() {
    }

    /**
     * The no-argument constructor leaves language null and the flag false.
     */
    public LanguageBean(String language, boolean isSelect) {
        this.language = language;
        this.isSelect = isSelect;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
