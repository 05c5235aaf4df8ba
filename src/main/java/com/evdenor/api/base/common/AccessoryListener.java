package com.evdenor.api.base.common;

import com.evdenor.api.base.bean.CInt4PracelBean;

/**
 * Callbacks reach only the listener most recently registered on AccessoryManagerImpl. Data arrays
 * are passed on as received.
 */
public interface AccessoryListener {

    /**
     * 获取当前配件类型
     *
     * @param result 查询结果
     * @param info   接口参数
     */
    void getCurrentAccTypeAck(int result, CInt4PracelBean info);

    /**
     * 主动上报配件状态
     *
     * @param info 接口参数
     */
    void unsolAccState(CInt4PracelBean info);

    /**
     * 打包透传数据(NB通知的回调)
     *
     * @param accType 配件类型
     * @param dataLen 数据长度
     * @param data    数据内容
     */
    void HRCPP_NB_ACC_TransparentDataWithAP(int accType, int dataLen, byte[] data);

}
