/*
 * Namespace for the one callback that hands over a whole DmrTCurrentContact rather than its
 * separate fields.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.base.bean.DmrTCurrentContact;

/**
 * Callback types for ContactTManager.
 */
public class ContactTListener {
    public interface DmrTCurrentContactListener {
        void onCallback(DmrTCurrentContact currentContact);
    }
}
