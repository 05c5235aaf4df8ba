/*
 * Groups integer priority levels for each radio system (DMR, MPT, TETRA, RoIP, PoC). Values repeat
 * across systems, so a number only has meaning together with the system it is passed for.
 */
package com.evdenor.call.param;

public class CallPriority {
    //DMR
    public static final int DMR_C_NORMAL = 0; // 常规呼叫
    public static final int DMR_C_EMERGENCY_CALL = 1; // 紧急呼叫
    public static final int DMR_C_EMERGENCY_ALARM = 2; // 紧急告警
    public static final int DMR_C_REMOTE_MONITOR = 3; // 远程监听
    /**
     * A second DMR scale that starts again at 0, independent of the DMR_C values above.
     */
    public static final int DMR_T_NORMAL = 0; // 常规呼叫
    public static final int DMR_T_PRE_EMPTIVE = 1; // 抢占呼叫
    public static final int DMR_T_EMERGENCY = 2; // 紧急呼叫
    //MPT
    public static final int MPT_NORMAL = 0; // 常规呼叫
    public static final int MPT_PRIOR = 1; // 高优先级呼叫
    public static final int MPT_EMERGENCY = 2; // 紧急呼叫
    //TETRA
    public static final int TETRA_T_NORMAL_LOWEST = 1; //普通优先级（Add）
    public static final int TETRA_T_NORMAL_HIGHEST = 14;//普通优先级（Add）
    public static final int TETRA_T_PRE_EMPTIVE = 14;//抢占
    public static final int TETRA_T_EMERGENCY = 15; // 紧急呼叫
    public static final int TETRA_D_NORMAL = 0; // 常规呼叫
    public static final int TETRA_D_HIGHT = 1;
    public static final int TETRA_D_PRE_EMPTIVE = 2;// 抢占
    public static final int TETRA_D_EMERGENCY = 3;

    //roip
    public static final int ROIP_PRIORITY_NOT_DEFINED = 0; // 未定义
    public static final int ROIP_PRIORITY_1 = 1; // 最低
    public static final int ROIP_PRIORITY_2 = 2;
    public static final int ROIP_PRIORITY_3 = 3;
    public static final int ROIP_PRIORITY_4 = 4; // 普通
    public static final int ROIP_PRIORITY_5 = 5;
    public static final int ROIP_PRIORITY_6 = 6;
    public static final int ROIP_PRIORITY_7 = 7;
    public static final int ROIP_PRIORITY_8 = 8;
    public static final int ROIP_PRIORITY_9 = 9; // 中等优先级
    public static final int ROIP_PRIORITY_10 = 10;
    public static final int ROIP_PRIORITY_11 = 11;
    /**
     * RoIP levels rise with the number, and pre-emptive group calls take 12 to 14.
     * ROIP_PRE_EMPTIVE_3 and ROIP_PRE_EMPTIVE_EMERGENCY are both 14.
     */
    public static final int ROIP_PRE_EMPTIVE_1 = 12; // 抢占组呼
    public static final int ROIP_PRE_EMPTIVE_2 = 13;
    public static final int ROIP_PRE_EMPTIVE_3 = 14;
    public static final int ROIP_PRE_EMPTIVE_EMERGENCY = 14; // 抢占紧急组呼

    //poc
    public static final int POC_NORMAL = 0; //普通呼叫
    public static final int POC_PRE_EMPTIVE = 1; // 抢占呼叫
    public static final int POC_EMERGENCY = 2; // 紧急呼叫

}
