package com.evdenor.call.param;

public class CallType {

    public static final int POC_GROUP_CALL = 0;       /*0 : 组呼          Group Call */
    public static final int POC_INDIVIDUAL_CALL = 1;  /*1 : 个呼          IndividualCall*/
    public static final int POC_BROADCAST_CALL = 2;   /*2 : 广播          Broadcast Call*/
    public static final int POC_ALL_CALL = 3;         /*3 : 全呼          All Call*/
    public static final int POC_VIDEO_PULL = 4;       /*4 : 视频拉取      Video Pull*/
    public static final int POC_VIDEO_PUSH = 5;       /*5 : 视频推送      Video Push*/
    public static final int CALL_FORWARD = 1002;         /*通话转发*/

    /**
     * Shares the value 5 with POC_VIDEO_PUSH, so a switch cannot list both and a received 5 must
     * be read by context.
     */
    public static final int POC_GROUP_CALL_TX = 5;      /* 组呼话权 */
    public static final int POC_GROUP_CALL_RX = 6;    /* 组呼监听 */

    public static final int POC_CALL_HANGTIME = 7;    /* 组呼悬停 */

    public static final int POC_INDIVIDUAL_CALL_TX = 8;   /* 个呼话权 */
    public static final int POC_INDIVIDUAL_CALL_RX = 9;   /* 个呼监听 */
}
