/*
 * Stand-in for the Salesforce Marketing Cloud SDK's com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
 * (the real SDK is not served here). configure() keeps the context and config and makes the one
 * SDK instance; its parts keep what they are given in memory and send nothing. Listeners given
 * to requestSdk() before configure() wait for it, as with the real SDK.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SFMCSdk {

    private static SFMCSdk instance;
    private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

    private final Context context;
    private final SFMCSdkModuleConfig config;
    private final Identity identity = new Identity();
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final PushModuleInterface pushModule = () -> pushMessageManager;

    private SFMCSdk(Context context, SFMCSdkModuleConfig config) {
        this.context = context;
        this.config = config;
    }

    public static void configure(Context context, SFMCSdkModuleConfig config,
                                 Function1<InitializationStatus, Unit> listener) {
        SFMCSdk sdk;
        List<SFMCSdkReadyListener> ready;
        synchronized (SFMCSdk.class) {
            if (instance == null) {
                instance = new SFMCSdk(context, config);
            }
            sdk = instance;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        // The listener runs at once on the calling thread; the real SDK sets itself up in the
        // background and calls it later, so code right after configure() here already finds the
        // SDK ready.
        if (listener != null) {
            listener.invoke(new InitializationStatus());
        }
        for (SFMCSdkReadyListener readyListener : ready) {
            readyListener.ready(sdk);
        }
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public Identity getIdentity() {
        return identity;
    }

    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }
}
