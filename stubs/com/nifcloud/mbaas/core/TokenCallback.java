/*
 * Stand-in for the NIFCLOUD mobile backend SDK's com.nifcloud.mbaas.core.TokenCallback (the real
 * SDK is not served here).
 */
package com.nifcloud.mbaas.core;

public interface TokenCallback {
    void done(String token, NCMBException e);
}
