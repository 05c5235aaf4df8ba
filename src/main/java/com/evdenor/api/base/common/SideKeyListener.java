/*
 * Single callback receiving a key code and that key's status, for example 260 and 1.
 */
package com.evdenor.api.base.common;

/**
 * Key events forwarded by SideKeyManager.
 */
public interface SideKeyListener {
    void unsolKeyStatus(int keyCode, int keyStatus);
}
