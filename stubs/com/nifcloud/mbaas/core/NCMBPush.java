/*
 * Stand-in for the NIFCLOUD mobile backend SDK's com.nifcloud.mbaas.core.NCMBPush (the real SDK
 * is not served here). trackAppOpened() keeps the intents in memory and reports nothing.
 */
package com.nifcloud.mbaas.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class NCMBPush {

    private static final List<Intent> openedIntents = new ArrayList<>();

    public static synchronized void trackAppOpened(Intent intent) {
        openedIntents.add(intent);
    }
}
