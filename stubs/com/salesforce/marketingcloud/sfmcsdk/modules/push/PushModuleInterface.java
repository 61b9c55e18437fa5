/*
 * Stand-in for the Salesforce Marketing Cloud SDK's
 * com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface (the real SDK is not
 * served here).
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public interface PushModuleInterface {
    PushMessageManager getPushMessageManager();
}
