/*
 * Stand-in for the Salesforce Marketing Cloud SDK's
 * com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity (the real SDK is not served
 * here). It keeps the profile id in memory and sends nothing.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.identity;

public class Identity {

    private String profileId;

    public synchronized void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
