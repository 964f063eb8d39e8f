package com.xiaomi.mipush.sdk;

import java.util.List;

/**
 * Plain stand-in (not rebuilt) for Xiaomi push's command result (no registry serves the SDK): the
 * fields the app's receivers read (result code 0 = success).
 */
public class MiPushCommandMessage {
    private String command;
    private List<String> commandArguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
