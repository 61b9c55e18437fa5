// Stand-in for the Xiaomi GetApps install-referrer library, not the real one: the served AppsFlyer
// SDK names this listener type in a class it loads at init, and the JVM needs the type to load that
// class. Only the listener is here; with no GetAppsReferrerClient on the class path AppsFlyer sees
// the store as absent, as on any device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
