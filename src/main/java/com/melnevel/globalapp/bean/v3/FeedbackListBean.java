/*
 * Holds a member's id, name and avatar together with a list of Letter entries, each field
 * replaceable through its setter.
 */
package com.melnevel.globalapp.bean.v3;

import java.util.List;

public class FeedbackListBean {
    private String MemberId;
    private String MemberName;
    private String MemberAvatar;
    private List<Letter> letter;

    public List<Letter> getLetter() {
        return letter;
    }

    public String getMemberAvatar() {
        return MemberAvatar;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    /**
     * Stores the given list reference directly, so later edits to that list appear through
     * getLetter; null is accepted.
     */
    public void setLetter(List<Letter> letter) {
        this.letter = letter;
    }

    public void setMemberAvatar(String memberAvatar) {
        MemberAvatar = memberAvatar;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    @Override
    public String toString() {
        // letter is printed through the list's toString, which uses each Letter's own toString; a
        // null list prints as null.
        return "FeedbackListBean{" +
                "MemberId='" + MemberId + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", MemberAvatar='" + MemberAvatar + '\'' +
                ", letter=" + letter +
                '}';
    }
}
