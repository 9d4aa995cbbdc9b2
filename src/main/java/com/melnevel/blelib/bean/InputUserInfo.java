/*
 * Holds six int user values set once by the constructor in the order body weight, bike weight,
 * ftp, gender, height, age; no setters change them afterwards.
 */
package com.melnevel.blelib.bean;

public class InputUserInfo {
    //体重
    private int body_weight;
    //车体重量
    private int bike_weight;
    //FTP阈值
    private int ftp;
    private int gender;
    private int height;
    private int age;

    public InputUserInfo(int body_weight, int bike_weight, int ftp, int gender, int height, int age) {
        this.body_weight = body_weight;
        this.bike_weight = bike_weight;
        this.ftp = ftp;
        this.gender = gender;
        this.height = height;
        this.age = age;
    }
}
