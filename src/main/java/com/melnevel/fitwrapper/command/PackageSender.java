package com.melnevel.fitwrapper.command;

/**
 * Receives the packages CommandBase.splitPackageSend cuts a command into, in order.
 */
public interface PackageSender {
    void send(byte[] data);
}
