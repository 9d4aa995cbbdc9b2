/*
 * Holds one user's profile and login values in a mutable object, filled either by the ten-argument
 * constructor or by setters and read back through getters, with no checks or conversions. The
 * numeric fields are primitives, so they default to 0 and can never be null. The string, sex and
 * birth fields may be null.
 */
package com.melnevel.globalapp.bean;

import java.util.Date;

public class UserBean {
    private String nickname;
    private String email;
    private String password;
    private Boolean sex;
    private Date birth;
    private float height;
    private float weight;
    private int mhr;
    private int lthr;
    private int timezone;

    /**
     * Leaves height and weight at 0.0, mhr, lthr and timezone at 0, and the remaining fields null.
     */
    public UserBean() {

    }

    /**
     * Arguments are positional. height and weight are adjacent floats, and mhr, lthr and timezone
     * are adjacent ints, so swapping them still compiles and stores wrong values.
     */
    public UserBean(String nickname, String email, String password, Boolean sex, Date birth, float height, float weight, int mhr, int lthr, int timezone) {
        this.nickname = nickname;
        this.email = email;
        this.password = password;
        this.sex = sex;
        this.birth = birth;
        this.height = height;
        this.weight = weight;
        this.mhr = mhr;
        this.lthr = lthr;
        this.timezone = timezone;
    }

    public Date getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public float getHeight() {
        return height;
    }

    public int getLthr() {
        return lthr;
    }

    public int getMhr() {
        return mhr;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the Boolean wrapper. Unboxing it, as in if (getSex()), throws NullPointerException
     * when sex was never set.
     */
    public Boolean getSex() {
        return sex;
    }

    public int getTimezone() {
        return timezone;
    }

    public float getWeight() {
        return weight;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show up here.
     */
    public void setBirth(Date birth) {
        this.birth = birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLthr(int lthr) {
        this.lthr = lthr;
    }

    public void setMhr(int mhr) {
        this.mhr = mhr;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
