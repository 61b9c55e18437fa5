/*
 * Stand-in for the Salesforce Marketing Cloud SDK's
 * com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig (the real SDK is not served here).
 * It only holds the push module config set in build().
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SFMCSdkModuleConfig {

    private final MarketingCloudConfig pushModuleConfig;

    private SFMCSdkModuleConfig(Builder builder) {
        pushModuleConfig = builder.pushModuleConfig;
    }

    public static SFMCSdkModuleConfig build(Function1<Builder, Unit> init) {
        Builder builder = new Builder();
        init.invoke(builder);
        return new SFMCSdkModuleConfig(builder);
    }

    public static final class Builder {

        private MarketingCloudConfig pushModuleConfig;

        public void setPushModuleConfig(MarketingCloudConfig config) {
            pushModuleConfig = config;
        }
    }
}
