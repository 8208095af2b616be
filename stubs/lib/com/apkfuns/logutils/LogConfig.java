// Stand-in for LogUtils by apkfuns (not served here): its settings, whether output is written at all.
package com.apkfuns.logutils;

public final class LogConfig {

    private volatile boolean allowLog = true;

    LogConfig() {
    }

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public boolean isAllowLog() {
        return allowLog;
    }
}
