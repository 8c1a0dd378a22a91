/*
 * Reports whether a SIM is present, using the TelephonyManager state. It also reports whether
 * mobile data is on, by calling ConnectivityManager's hidden getMobileDataEnabled through
 * reflection, and it checks this only when a SIM is present.
 */
package com.nordelia.e3e3.e3e3_b2.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class PhoneState {

    /*
     * is mobile data enabled (only with a SIM card)
     */
    public static boolean isMobileEnabled(Context context) {
        try {
            if (hasSimCard(context)) {
                // Any exception from the lookup, setAccessible or invoke is caught below and gives
                // false, which is the same result as having no SIM.
                Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
                getMobileDataEnabledMethod.setAccessible(true);
                return (boolean) getMobileDataEnabledMethod.invoke(getConnectivityManager(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * has SIM?
     */
    public static boolean hasSimCard(Context ctx) {
        TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephony.getSimState();
        // 0 and 1 are SIM_STATE_UNKNOWN and SIM_STATE_ABSENT. Every other state, including locked
        // or not-ready ones, counts as having a SIM.
        return simState != 0 && simState != 1;
    }


    private static ConnectivityManager getConnectivityManager(Context ctx) {
        return (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
