/*
 * Derives two request header strings from a token and caches them in a process-wide singleton.
 * initHeaders cuts the token at its first underscore and hands the front part to buildUtHeader and
 * buildDeviceHeader, and each of these fills one field. The getters return null until that has
 * succeeded. The application context captured by the first getInstance call supplies the app key
 * and is used for crash reporting.
 */
package com.quick.qt.analytics.pro;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quick.qt.commonsdk.internal.crash.UMCrashManager;
import com.quick.qt.commonsdk.statistics.common.HelperUtils;
import com.quick.qt.commonsdk.utils.UMUtils;

public class DeviceHeaderBuilder {
    private static Context appContext = null;
    private String deviceHeader = null;
    private String utHeader = null;

    private DeviceHeaderBuilder() {
    }

    private static class InstanceHolder {
        private static final DeviceHeaderBuilder INSTANCE = new DeviceHeaderBuilder();
    }

    /**
     * Only the first non-null context is kept, as its application context; later calls return the
     * same instance without replacing it.
     */
    public static DeviceHeaderBuilder getInstance(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return InstanceHolder.INSTANCE;
    }

    public String getDeviceHeader() {
        return deviceHeader;
    }

    /**
     * Null or empty tokens give false; the check is case-sensitive, so a token starting with "T"
     * does not match.
     */
    public boolean startsWithT(String devToken) {
        boolean res = false;
        if (!TextUtils.isEmpty(devToken)) {
            res = devToken.startsWith("t");
        }
        return res;
    }

    public boolean startsWithZ(String devToken) {
        boolean res = false;
        if (!TextUtils.isEmpty(devToken)) {
            res = devToken.startsWith("z");
        }
        return res;
    }

    public boolean startsWithA(String debugToken) {
        boolean res = false;
        if (!TextUtils.isEmpty(debugToken)) {
            res = debugToken.startsWith("a");
        }
        return res;
    }

    public String getUtHeader() {
        return utHeader;
    }

    /**
     * The token must be non-null and contain '_'. Otherwise indexOf returns -1 and substring
     * throws before either header is built, because this method catches nothing.
     */
    public void initHeaders(String token) {
        String utToken = token.substring(0, token.indexOf('_'));
        buildUtHeader(utToken);
        buildDeviceHeader(utToken);
    }

    private void buildDeviceHeader(String token) {
        try {
            String modelInfo;
            // The patterns hold no regex metacharacters, so replaceAll matches them literally. For
            // example, "ab&=cd&&ef==gh" becomes "ab cd ef/gh", and the build display, model,
            // release and a HelperUtils digest of the app key are appended to it.
            modelInfo = token.replaceAll("&=", " ");
            modelInfo = modelInfo.replaceAll("&&", " ");
            modelInfo = modelInfo.replaceAll("==", "/");
            StringBuilder builder = new StringBuilder();
            builder.append(modelInfo);
            //build another part and join the first part tail.
            builder.append("/Android/").append(Build.DISPLAY).append("/").append(Build.MODEL).append("/")
                    .append(Build.VERSION.RELEASE).append(" ").append(HelperUtils.getUmengMD5(UMUtils.getAppkey(appContext)));

            deviceHeader = builder.toString();
        } catch (Throwable ex) {
            UMCrashManager.reportCrash(appContext, ex);
        }

    }

    private void buildUtHeader(String token) {
        try {
            String keyValue;
            String subString;
            String keyString;
            // Only the part before the first "&&" is used, and each "&=" piece contributes its
            // first two characters, minus a trailing '='. For example, "abc&=re=x&&zz" gives the
            // pieces "abc" and "re=x", so utHeader is "ut/abre"; a piece "r=1" would contribute
            // "r".
            keyValue = token.split("&&")[0];
            if (!TextUtils.isEmpty(keyValue)) {
                String[] keyValueArray;
                keyValueArray = keyValue.split("&=");
                StringBuilder builder = new StringBuilder();
                builder.append("ut/");
                for (int i = 0; i < keyValueArray.length; i++) {
                    keyString = keyValueArray[i];

                    //过滤为空的数据
                    if (TextUtils.isEmpty(keyString)) continue;

                    // A non-empty piece of one character makes substring throw; the catch reports
                    // it and utHeader keeps its previous value.
                    subString = keyString.substring(0, 2);

                    //类似 re= 此种带有等号
                    if (subString.endsWith("=")) {
                        subString = subString.replace("=", "");
                    }
                    builder.append(subString);
                }
                utHeader = builder.toString();
            }
        } catch (Throwable ex) {
            UMCrashManager.reportCrash(appContext, ex);
        }
    }

}
