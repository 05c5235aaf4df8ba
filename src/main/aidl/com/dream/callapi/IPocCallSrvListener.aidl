package com.dream.callapi;

/**
 * Events of the radio's call service to an app, newer listener kind.
 */
interface IPocCallSrvListener {
    void onRssiChanged(int rssi);
    void onIncomingCall();
    void onCallEnd();
    void onPtt(boolean down);
    void onTopButton(int operation);
    void onChannelButtonChanged(boolean changeUp);
}
