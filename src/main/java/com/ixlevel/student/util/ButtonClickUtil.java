package com.ixlevel.student.util;

/**
 * Guards against a second click on the same button within a second.
 */
public class ButtonClickUtil {

    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        if (viewId == lastViewId && time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
