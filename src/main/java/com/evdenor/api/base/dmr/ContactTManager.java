package com.evdenor.api.base.dmr;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.bean.DmrTSubGroupContact;

/**
 * Both indexes are 1-based; values outside 1..size throw SDKException.
 */
public interface ContactTManager {
    /**
     * Broadcast carrying the current contact; the four keys below name its extras.
     */
    String ACTION_DMR_T_CURRENT_CONTACT = "com.evdenor.action.dmr_t_current_contact";

    /**
     * Index extras are read with default -1, so a missing index arrives as -1.
     */
    String SUB_GROUP_INDEX = "sub_group_index";
    String CONTACT_INDEX = "contact_index";
    String SUB_GROUP_ALIAS = "sub_group_alias";
    String CONTACT_ALIAS = "contact_alias";

    /**
     * @param subGroupIndex sub group index
     * @param contactIndex sub index of sub group
     * @return DmrTSubGroupContact
     * @throws SDKException
     */
    DmrTSubGroupContact getDmrTSubgroupContactInfo(int subGroupIndex, int contactIndex) throws SDKException;

    /**
     * @return DmrTSubGroupContact 当前通讯录
     * @throws SDKException
     */
    DmrTSubGroupContact getDmrTCurrentContact() throws SDKException;

    /**
     * @param subGroupIndex subGroupIndex
     * @return int 子索引数量
     * @throws SDKException
     */
    int getDmrTContactSizeOfSubGroup(int subGroupIndex) throws SDKException;

    /**
     * 注册当前通讯录监听器
     *
     * @param mListener 回调监听
     * @throws SDKException
     */
    void registerDmrTCurrentContactListener(ContactTListener.DmrTCurrentContactListener mListener) throws SDKException;

    /**
     * 注销监听器
     *
     * @throws SDKException
     */
    void unRegisterDmrTCurrentContactListener() throws SDKException;

}
