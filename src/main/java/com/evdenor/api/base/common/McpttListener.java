/*
 * Callback fired when the device's subscriptions change.
 */
package com.evdenor.api.base.common;

public interface McpttListener {
    void onSubscriptionsChanged();

}
