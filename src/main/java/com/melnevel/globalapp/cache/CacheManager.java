/*
 * Holds app-wide in-memory state in one shared instance: the user info, a province list, and the
 * project work mode, draft message, sync status and ride activity description objects. Callers
 * reach it through getInstance and then read or replace fields. The getters hand back the live
 * objects, so a change made through one is seen by every other caller. Nothing is persisted, so
 * all of it is lost when the process ends.
 */
package com.melnevel.globalapp.cache;

import com.melnevel.globalapp.bean.RideActivityDescriptionBean;
import com.melnevel.globalapp.bean.v3.DraftMessage;
import com.melnevel.globalapp.bean.v3.ProjectWorkMode;
import com.melnevel.globalapp.bean.api.v2.ProvinceBean;
import com.melnevel.globalapp.bean.v3.SyncStatus;
import com.melnevel.globalapp.core.UserBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

	/**
	 * Starts null and stays null until setUserInfo is called, so callers of getUserInfo must
	 * handle null.
	 */
	private UserBaseInfo userInfo;
	private List<ProvinceBean> provinceBeanList = new ArrayList<>();
	private ProjectWorkMode projectWorkMode = new ProjectWorkMode();

	private DraftMessage draftMessage = new DraftMessage();
	private SyncStatus syncStatus = new SyncStatus();

	private RideActivityDescriptionBean rideActivityDescriptionBean = new RideActivityDescriptionBean();

	private static CacheManager instance;

	/**
	 * Builds the instance on the first call and returns that same instance on every later call.
	 */
	public static CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public DraftMessage getDraftMessage() {
		return draftMessage;
	}

	public ProjectWorkMode getProjectWorkMode() {
		return projectWorkMode;
	}

	public List<ProvinceBean> getProvinceBeanList() {
		return provinceBeanList;
	}

	public RideActivityDescriptionBean getRideActivityDescriptionBean() {
		return rideActivityDescriptionBean;
	}

	public SyncStatus getSyncStatus() {
		return syncStatus;
	}

	public UserBaseInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Stores the given list reference as it is, without copying it; passing null makes
	 * getProvinceBeanList return null.
	 */
	public void setProvinceBeanList(List<ProvinceBean> provinceBeanList) {
		this.provinceBeanList = provinceBeanList;
	}

	public void setRideActivityDescriptionBean(RideActivityDescriptionBean rideActivityDescriptionBean) {
		this.rideActivityDescriptionBean = rideActivityDescriptionBean;
	}

	public void setUserInfo(UserBaseInfo userInfo) {
		this.userInfo = userInfo;
	}
}
