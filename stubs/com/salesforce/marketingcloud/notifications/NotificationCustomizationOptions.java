/*
 * Stand-in for the Salesforce Marketing Cloud SDK's
 * com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions (the real SDK is
 * not served here). It only holds the small icon it is created with.
 */
package com.salesforce.marketingcloud.notifications;

public class NotificationCustomizationOptions {

    private final int smallIconResId;

    private NotificationCustomizationOptions(int smallIconResId) {
        this.smallIconResId = smallIconResId;
    }

    public static NotificationCustomizationOptions create(int smallIconResId) {
        return new NotificationCustomizationOptions(smallIconResId);
    }
}
