// Stand-in for LogUtils by apkfuns (not served here): static logging of any object over android.util.Log, tagged with the calling class.
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private static final LogConfig CONFIG = new LogConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, msg);
    }

    private static void print(int priority, Object msg) {
        if (!CONFIG.isAllowLog()) {
            return;
        }
        Log.println(priority, callerTag(), toText(msg));
    }

    /**
     * Only arrays and throwables get special text here, and everything else prints as toString();
     * the LogUtils library also lays out collections, maps, JSON and XML over several lines.
     */
    static String toText(Object msg) {
        if (msg == null) {
            return "null";
        }
        if (msg instanceof Object[]) {
            return Arrays.deepToString((Object[]) msg);
        }
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        if (msg.getClass().isArray()) {
            return Arrays.deepToString(new Object[]{msg}).replaceAll("^\\[|\\]$", "");
        }
        return msg.toString();
    }

    /** Simple name of the first class on the stack outside LogUtils. */
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.startsWith(LogUtils.class.getPackage().getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }
}
