/*
 * Stand-in for the NIFCLOUD mobile backend SDK's com.nifcloud.mbaas.core.NCMBException (the real
 * SDK is not served here).
 */
package com.nifcloud.mbaas.core;

public class NCMBException extends Exception {

    public NCMBException(Exception error) {
        super(error);
    }
}
