/*
 * Checked exception for SDK errors; its constructor prefixes every message with "SDKException, ".
 */
package com.evdenor.api;

import java.io.Serializable;

public class SDKException extends Exception implements Serializable{
    private static final long serialVersionUID = -3957991694388351695L;

    public SDKException(String message) {
        super("SDKException, " + message);
    }
}
