/*
 * Gives each listed property name a distinct int id, 0 through 13. The ids follow alphabetical
 * order of the names, with _all at 0.
 */
package com.melnevel.globalapp;

public class BR {
    public static final int _all = 0;
    public static final int areaId = 1;
    public static final int areaName = 2;
    public static final int avatar = 3;
    public static final int birthDate = 4;
    public static final int ftp = 5;
    public static final int gender = 6;
    public static final int height = 7;
    public static final int mHR = 8;
    public static final int nickName = 9;
    public static final int parentAreaName = 10;
    public static final int userModel = 11;
    public static final int viewModel = 12;
    public static final int weight = 13;
}
