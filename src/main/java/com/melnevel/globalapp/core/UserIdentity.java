/*
 * Persists the signed-in user's session data. The user id goes in a "user" SharedPreferences file,
 * while tokens, the last login type and the legal status go in a "config" file. Larger objects are
 * stored as JSON files in the internal files directory through GsonHelper. Getters return "", 0,
 * 0L or null when nothing is stored or reading fails, and JSON setters log write failures rather
 * than throw. clear() wipes the user file, the token keys and the user information file, and
 * leaves the other cached files in place.
 */
package com.melnevel.globalapp.core;

import android.content.Context;
import android.content.SharedPreferences;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.blankj.utilcode.util.Utils;
import com.melnevel.globalapp.bean.v3.SysSettingVer2;
import com.melnevel.globalapp.broadcast.bean.PhotoPathList;
import com.melnevel.globalapp.common.LogUtils;
import com.melnevel.globalapp.devicemodule.bean.LiveDataSummaryAndTrackingData;
import com.melnevel.globalapp.flutter.FlutterInitUtil;

import java.io.File;
import java.io.IOException;

public class UserIdentity {

    /**
     * These values go under legal_info_status. An unset status reads as 0, which equals
     * STATUS_DISAGREE.
     */
    public static final int STATUS_AGREE = 1;

    public static final int STATUS_DISAGREE = 0;

    /**
     * These are keys in the config preferences. clearToken removes exactly these four, so any new
     * token key must also be removed there to be cleared on logout.
     */
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_VALID_DURATION = "token_valid_duration_new";
    private static final String UPDATE_TOKEN_TIME = "update_token_time";
    /**
     * This file name in the internal files directory is shared by the live track getter, the
     * setter and clearLiveTrackCache.
     */
    private static final String LIVE_TRACK_CACHE_DATA_FILE_NAME = "live_track_data.json";

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences spConfig;

    /**
     * Both preference files are opened in MODE_PRIVATE on the application returned by
     * Utils.getApp(), so every instance reads and writes the same stored data.
     */
    public UserIdentity() {
        context = Utils.getApp();
        sharedPreferences = Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
        spConfig = Utils.getApp().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the user preferences, then the token keys in config, then
     * UserInformation.json. last_login, legal_info_status and the other JSON caches survive. An
     * exception is only logged, so a failure partway leaves the later steps undone.
     */
    public void clear() {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            // apply writes to disk asynchronously but updates the in-memory values at once, so
            // getUserId returns 0 straight after clear().
            editor.apply();
            clearToken();
            clearUserInformation();
        } catch (Exception e) {
            LogUtils.e("clear: " + e.getMessage());
        }
    }

    /**
     * Removes only the four token keys, so last_login and legal_info_status remain after clear().
     */
    private void clearToken() {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.remove(ACCESS_TOKEN);
        editor.remove(REFRESH_TOKEN);
        editor.remove(TOKEN_VALID_DURATION);
        editor.remove(UPDATE_TOKEN_TIME);
        editor.apply();
        LogUtils.e("clearToken success");
    }

    /**
     * Deletes both the live track cache and photo_path_list.json. Each is deleted only if it
     * exists as a regular file, and the outcome is only logged, never returned.
     */
    public void clearLiveTrackCache() {
        File file = new File(context.getFilesDir(), LIVE_TRACK_CACHE_DATA_FILE_NAME);
        if (file.exists() && file.isFile()) {
            // 尝试删除文件，并输出删除是否成功的结果
            boolean deleteStatus = file.delete();
            LogUtils.e("clearLiveTrackCache deleteLiveTrackDataStatus = " + deleteStatus);
        } else {
            LogUtils.e("clearLiveTrackCache TrackData不存在");
        }
        File file_1 = new File(context.getFilesDir(), "photo_path_list.json");
        if (file_1.exists() && file_1.isFile()) {
            // 尝试删除文件，并输出删除是否成功的结果
            boolean deleteStatus = file_1.delete();
            LogUtils.e("clearPhotoPathList deletePhotoPathListStatus = " + deleteStatus);
        } else {
            LogUtils.e("clearPhotoPathList PhotoList不存在");
        }
    }

    /**
     * A missing file is logged but not treated as a failure. If the delete fails, the old file
     * stays and getUserInformation will still return its contents.
     */
    public void clearUserInformation() {
        LogUtils.d("用户信息-> 清除用户信息");
        File file = new File(context.getFilesDir(), "UserInformation.json");
        try {
            if (file.exists() && file.isFile()) {
                boolean deleteStatus = file.delete();
                LogUtils.d("clearUserInformation deleteStatus = " + deleteStatus);
                if (!deleteStatus) {
                    LogUtils.e("clearUserInformation 文件删除失败，可能是由于权限或文件锁定等问题");
                }
            } else {
                LogUtils.e("clearUserInformation UserInformation不存在");
            }
        } catch (Exception e) {
            LogUtils.e("clearUserInformation 出现异常: " + e.getMessage());
        }
    }

    /**
     * Returns an empty string, not null, when no token has been stored.
     */
    public String getAccessToken() {
        return spConfig.getString(ACCESS_TOKEN, "");
    }

    /**
     * The JSON getters all read the whole file and parse it with GsonHelper. A missing or
     * unreadable file throws and is logged, malformed JSON makes convertEntity return null, and in
     * both cases the caller gets null.
     */
    public DefaultConfig getDefaultConfig() {
        try {
            String json = FileUtils.readFileToString(new File(context.getFilesDir(), "default_config.json"));
            return GsonHelper.convertEntity(json, DefaultConfig.class);
        } catch (Exception e) {
            LogUtils.e("getDefaultConfig: " + e.getMessage());
        }
        return null;
    }

    public String getLastLoginType() {
        return spConfig.getString("last_login", "");
    }

    /**
     * Returns 0 (STATUS_DISAGREE) until setLegalInformationStatus stores a value.
     */
    public int getLegalInformationStatus() {
        return spConfig.getInt("legal_info_status", 0);
    }

    public LiveDataSummaryAndTrackingData getLiveTrackData() {
        try {
            String json = FileUtils.readFileToString(new File(context.getFilesDir(), LIVE_TRACK_CACHE_DATA_FILE_NAME));
            return GsonHelper.convertEntity(json, LiveDataSummaryAndTrackingData.class);
        } catch (Exception e) {
            LogUtils.e("getLiveTrackData: " + e.getMessage());
        }
        return null;
    }

    public OssTokenInfo getOssTokenResponse() {
        try {
            String json = FileUtils.readFileToString(new File(context.getFilesDir(), "oss_token_info.json"));
            return GsonHelper.convertEntity(json, OssTokenInfo.class);
        } catch (Exception e) {
            LogUtils.e("getOssTokenResponse: " + e.getMessage());
        }
        return null;
    }

    public PhotoPathList getPhotoPathList() {
        try {
            String json = FileUtils.readFileToString(new File(context.getFilesDir(), "photo_path_list.json"));
            return GsonHelper.convertEntity(json, PhotoPathList.class);
        } catch (Exception e) {
            LogUtils.e("getPhotoPathList: " + e.getMessage());
        }
        return null;
    }

    public String getRefreshToken() {
        return spConfig.getString(REFRESH_TOKEN, "");
    }

    public SysSettingVer2 getSysSettingVer2() {
        try {
            String json = FileUtils.readFileToString(new File(context.getFilesDir(), "sys_setting_ver2.json"));
            return GsonHelper.convertEntity(json, SysSettingVer2.class);
        } catch (Exception e) {
            LogUtils.e("getSysSettingVer2: " + e.getMessage());
        }
        return null;
    }

    public int getTokenValidDuration() {
        return spConfig.getInt(TOKEN_VALID_DURATION, 0);
    }

    /**
     * Returns 0L, boxed as a Long, when no time is stored, so the result is never null.
     */
    public Long getUpdateTokenTime() {
        return spConfig.getLong(UPDATE_TOKEN_TIME, 0L);
    }

    /**
     * 0 means no user id is stored, for example after clear().
     */
    public int getUserId() {
        return sharedPreferences.getInt("uid", 0);
    }

    @Deprecated
    public String getUserIdEncrypted() {
        return sharedPreferences.getString("uidEncrypted", "");
    }

    public UserInformation getUserInformation() {
        LogUtils.d("用户信息-> 从本地获取用户信息");
        try {
            String json = FileUtils.readFileToString(new File(context.getFilesDir(), "UserInformation.json"));
            return GsonHelper.convertEntity(json, UserInformation.class);
        } catch (Exception e) {
            LogUtils.e("getUserInformation: " + e.getMessage());
        }
        return null;
    }

    /**
     * apply updates the in-memory preferences before the refresh call runs, so any read of these
     * preferences made from then on sees the new token.
     */
    public void setAccessToken(String accessToken) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putString(ACCESS_TOKEN, accessToken);
        editor.apply();
        FlutterInitUtil.INSTANCE.refreshToken();
    }

    /**
     * The JSON setters all serialize with GsonHelper.toString, which gives an empty string on
     * failure and "null" for a null object. Either content reads back as null, and write errors
     * are logged without being rethrown.
     */
    public void setDefaultConfig(DefaultConfig defaultConfig) {
        String json = GsonHelper.toString(defaultConfig);
        File file = new File(context.getFilesDir(), "default_config.json");
        try {
            FileUtils.write(file, json);
        } catch (Exception e) {
            LogUtils.e("setDefaultConfig: " + e.getMessage());
        }
    }

    public void setLastLoginType(String lastLogin) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putString("last_login", lastLogin);
        editor.apply();
    }

    public void setLegalInformationStatus(int status) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putInt("legal_info_status", status);
        editor.apply();
    }

    public void setLiveTrackData(LiveDataSummaryAndTrackingData liveDataSummaryAndTrackingData) {
        String json = GsonHelper.toString(liveDataSummaryAndTrackingData);
        File file = new File(context.getFilesDir(), LIVE_TRACK_CACHE_DATA_FILE_NAME);
        try {
            FileUtils.write(file, json);
        } catch (Exception e) {
            LogUtils.e("setLiveTrackData: " + e.getMessage());
        }
    }

    public void setOssTokenResponse(OssTokenInfo info) {
        String json = GsonHelper.toString(info);
        File file = new File(context.getFilesDir(), "oss_token_info.json");
        try {
            FileUtils.write(file, json);
        } catch (Exception e) {
            LogUtils.e("setOssTokenResponse: " + e.getMessage());
        }
    }

    public void setPhotoPathList(PhotoPathList photoPathList) {
        String json = GsonHelper.toString(photoPathList);
        File file = new File(context.getFilesDir(), "photo_path_list.json");
        try {
            FileUtils.write(file, json);
        } catch (Exception e) {
            LogUtils.e("getUserDetailInfo: " + e.getMessage());
        }
    }

    /**
     * Like setAccessToken, this applies the value first and then calls
     * FlutterInitUtil.INSTANCE.refreshToken().
     */
    public void setRefreshToken(String refreshToken) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putString(REFRESH_TOKEN, refreshToken);
        editor.apply();
        FlutterInitUtil.INSTANCE.refreshToken();
    }

    public void setSysSettingVer2(SysSettingVer2 versionInfo) {
        String json = GsonHelper.toString(versionInfo);
        File file = new File(context.getFilesDir(), "sys_setting_ver2.json");
        try {
            FileUtils.write(file, json);
        } catch (Exception e) {
            LogUtils.e("setSysSettingVer2: " + e.getMessage());
        }
    }

    public void setTokenValidDuration(int tokenValidDuration) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putInt(TOKEN_VALID_DURATION, tokenValidDuration);
        editor.apply();
    }

    /**
     * Takes a boxed Long, so passing null throws a NullPointerException when putLong unboxes it.
     */
    public void setUpdateTokenTime(Long timeMillis) {
        SharedPreferences.Editor editor = spConfig.edit();
        editor.putLong(UPDATE_TOKEN_TIME, timeMillis);
        editor.apply();
    }

    public void setUserId(int userId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("uid", userId);
        editor.apply();
    }

    @Deprecated
    public void setUserIdEncrypted(String userIdEncrypted) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uidEncrypted", userIdEncrypted);
        // commit writes synchronously and blocks the calling thread until the disk write finishes,
        // unlike the apply used in the other setters.
        editor.commit();
    }

    /**
     * Only an IOException from the write is caught. updateFlutterConfigData is called whether or
     * not the write succeeded.
     */
    public void setUserInformation(UserInformation userInformation) {
        LogUtils.d("用户信息-> 保存用户信息到本地文件");
        // 将 UserInformation 对象序列化为 JSON 字符串
        String json = GsonHelper.toString(userInformation);
        File file = new File(context.getFilesDir(), "UserInformation.json");
        try {
            FileUtils.write(file, json);
        } catch (IOException e) {
            LogUtils.e("setUserInformation: " + e.getMessage());
        }
        FlutterInitUtil.INSTANCE.updateFlutterConfigData();
    }
}
