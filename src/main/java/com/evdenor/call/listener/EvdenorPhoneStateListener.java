package com.evdenor.call.listener;

/**
 * 提供给外部应用监听通话和smartptt功能的接口
 */
public interface EvdenorPhoneStateListener {

    /*
    * 非法的contactId,请使用该id代替空值;
    */
    public static final String ILLEGAL_CONTACT_ID = "-1";

    /**
     * HytCallApi.addEvdenorPhoneStateListener registers the same instance with both listener stubs,
     * so implementations should not assume which stub delivers a callback.
     */
    public void onIncomingCall();
    public void onCallEnd();
    public void hangUp();
    public void onNBRssiChange(int rssi);

    @Deprecated
    public void onNewCallSetup(String contactId);
    @Deprecated
    public void onSetDefaultContact(String contactId);

    /*
    * 屏幕PTT按键状态回调
    * true:PTT按下
    * false:PTT松开
    * */
    public void onPTT(boolean isDown);
    /*
    * 屏幕顶部按键状态回调
    * true:顶部按键按下
    * false:顶部按键松开
    * */
    public void onTopButton(boolean isDown);
    /** 顶部按键短按 */
    public void onTopButtonShortClick();
    /** 顶部按键长按 */
    public void onTopButtonLongClick();
    /** 集群申请发言或申请发播回调，App收到键值可将状态与UI配合
     * isDown为false表示未拿到话权，true表示已拿到话权
     * */
    public void onChannelButtonChanged(boolean isDown);
}
