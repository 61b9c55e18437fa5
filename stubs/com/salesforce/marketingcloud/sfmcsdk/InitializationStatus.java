/*
 * Stand-in for the Salesforce Marketing Cloud SDK's
 * com.salesforce.marketingcloud.sfmcsdk.InitializationStatus (the real SDK is not served here).
 * The app does not read it, so it carries nothing.
 */
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {

    InitializationStatus() {
    }
}
