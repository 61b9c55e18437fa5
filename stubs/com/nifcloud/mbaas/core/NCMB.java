/*
 * Stand-in for the NIFCLOUD mobile backend SDK's com.nifcloud.mbaas.core.NCMB (the real SDK is
 * not served here). initialize() only keeps its arguments; nothing connects to the backend.
 */
package com.nifcloud.mbaas.core;

import android.content.Context;

public class NCMB {

    private static Context context;
    private static String applicationKey;
    private static String clientKey;

    public static synchronized void initialize(Context context, String applicationKey, String clientKey) {
        NCMB.context = context;
        NCMB.applicationKey = applicationKey;
        NCMB.clientKey = clientKey;
    }
}
