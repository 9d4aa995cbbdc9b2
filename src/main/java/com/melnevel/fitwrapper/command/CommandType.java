package com.melnevel.fitwrapper.command;

/**
 * The FIT command files a command builds.
 */
public enum CommandType {
    getDeviceInfo,
    getHistoryList,
    getMultiActivities,
    delteMultiActivities
}
