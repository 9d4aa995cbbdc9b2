/*
 * Observable user profile for Android data binding. Each getter is marked @Bindable, and each
 * setter stores its value and then calls notifyPropertyChanged, so views bound to that property
 * read the new value. The fields are public as well, so code can read and write them without going
 * through the accessors.
 */
package com.melnevel.globalapp.devicemodule.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserInfo extends BaseObservable {
    /**
     * Assigning any of these public fields directly skips notifyPropertyChanged, so bound views
     * keep showing the old value. Use the setters to get updates on screen.
     */
    public String NickName;
    public String Avatar;
    public int Gender;
    public int AreaId;
    public String AreaName;
    public String ParentAreaName;
    public double Height;
    public double Weight;
    public String BirthDate;
    public int MHR;
    public int Ftp;




    @Bindable
    public int getAreaId() {
        return AreaId;
    }

    @Bindable
    public String getAreaName() {
        return AreaName;
    }

    @Bindable
    public String getAvatar() {
        return Avatar;
    }

    @Bindable
    public String getBirthDate() {
        return BirthDate;
    }

    @Bindable
    public int getFtp() {
        return Ftp;
    }

    @Bindable
    public int getGender() {
        return Gender;
    }

    @Bindable
    public double getHeight() {
        return Height;
    }

    @Bindable
    public int getMHR() {
        return MHR;
    }

    @Bindable
    public String getNickName() {
        return NickName;
    }

    @Bindable
    public String getParentAreaName() {
        return ParentAreaName;
    }

    @Bindable
    public double getWeight() {
        return Weight;
    }

    // The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
    public void setAreaId(int areaId) {
        // The field is written before the notification, so an observer that reads the getter
        // during the callback sees the new value.
        AreaId = areaId;
        notifyPropertyChanged(1);
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
        notifyPropertyChanged(2);
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
        notifyPropertyChanged(3);
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
        notifyPropertyChanged(4);
    }

    public void setFtp(int ftp) {
        Ftp = ftp;
        notifyPropertyChanged(5);
    }

    public void setGender(int gender) {
        Gender = gender;
        notifyPropertyChanged(6);
    }

    public void setHeight(double height) {
        Height = height;
        notifyPropertyChanged(7);
    }

    public void setMHR(int MHR) {
        // The parameter MHR shadows the field of the same name, so this. is required. Without it,
        // the value would be assigned to the parameter and the field would not change.
        this.MHR = MHR;
        notifyPropertyChanged(8);
    }

    public void setNickName(String nickName) {
        NickName = nickName;
        notifyPropertyChanged(9);
    }

    public void setParentAreaName(String parentAreaName) {
        ParentAreaName = parentAreaName;
        notifyPropertyChanged(10);
    }

    public void setWeight(double weight) {
        Weight = weight;
        notifyPropertyChanged(13);
    }

    @Override
    public String toString() {
        // Prints all eleven fields, with string values in single quotes.
        return "UserInfo{" +
                "NickName='" + NickName + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", Gender=" + Gender +
                ", AreaId=" + AreaId +
                ", AreaName='" + AreaName + '\'' +
                ", ParentAreaName='" + ParentAreaName + '\'' +
                ", Height=" + Height +
                ", Weight=" + Weight +
                ", BirthDate='" + BirthDate + '\'' +
                ", MHR=" + MHR +
                ", Ftp=" + Ftp +
                '}';
    }
}
