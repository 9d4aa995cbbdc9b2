/*
 * Holds four boolean flags, one for each external account, named strava, facebook, twitter and
 * google. Each is false until it is set through the four-argument constructor or its own setter.
 */
package com.melnevel.globalapp.bean.api;

/**
 * @category 判断该用户是否连接过第三方账号
 */
public class UserSocialAccountsStatus {
    private boolean strava;
    private boolean facebook;
    private boolean twitter;
    private boolean google;

    public UserSocialAccountsStatus() {
    }


    /**
     * Arguments must come in the order strava, facebook, twitter, google. All four are booleans,
     * so a swapped order compiles and silently sets the wrong flags.
     */
    public UserSocialAccountsStatus(boolean strava, boolean facebook, boolean twitter, boolean google) {
        this.strava = strava;
        this.facebook = facebook;
        this.twitter = twitter;
        this.google = google;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public boolean isGoogle() {
        return google;
    }

    public boolean isStrava() {
        return strava;
    }

    public boolean isTwitter() {
        return twitter;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }

    public void setStrava(boolean strava) {
        this.strava = strava;
    }

    public void setTwitter(boolean twitter) {
        this.twitter = twitter;
    }
}
