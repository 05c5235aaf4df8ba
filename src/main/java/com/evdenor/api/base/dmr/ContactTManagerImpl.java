/*
 * Exposes DMR T sub-group contacts through one-based indices over a platform contact manager that
 * works with zero-based ones: each lookup checks the caller's index against the live list size,
 * subtracts 1 for the query, and adds 1 to the indices in the result. Current-contact changes
 * arrive as ACTION_DMR_T_CURRENT_CONTACT broadcasts, and a lazily registered receiver turns their
 * extras into a DmrTCurrentContact for the stored listener.
 */
package com.evdenor.api.base.dmr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.dsp.dmrT.bean.DmrTSubGroupContactInfo;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;
import com.evdenor.api.base.bean.DmrTCurrentContact;
import com.evdenor.api.base.bean.DmrTSubGroupContact;

import java.util.List;

public class ContactTManagerImpl extends BaseManagerImpl implements ContactTManager {
    /**
     * Non-null only between a registration and an unregistration; it keeps the same receiver from
     * being registered twice.
     */
    private CurrentContactReceiver mCurrentContactReceiver = null;
    private ContactTListener.DmrTCurrentContactListener mDmrTCurrentContactListener = null;

    public ContactTManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initDmrContactManager();
    }

    private class CurrentContactReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are dropped while no listener is set; absent index extras read as -1 and
            // absent alias extras as null, and the indices are passed on without any one-based
            // shift.
            if (mDmrTCurrentContactListener != null) {
                int subIndex = intent.getIntExtra(SUB_GROUP_INDEX, -1);
                int contactIndex = intent.getIntExtra(CONTACT_INDEX, -1);
                String subAlias = intent.getStringExtra(SUB_GROUP_ALIAS);
                String contactAlias = intent.getStringExtra(CONTACT_ALIAS);
                DmrTCurrentContact currentContact = new DmrTCurrentContact(subIndex, contactIndex, subAlias, contactAlias);
                mDmrTCurrentContactListener.onCallback(currentContact);
            }
        }
    }

    @Override
    public DmrTSubGroupContact getDmrTSubgroupContactInfo(int subGroupIndex, int contactIndex) throws SDKException {
        DmrTSubGroupContact tSubGroupContact = null;
        int subGroupListSize = mDmrContactManager.getDmrTSubGroupList().size();
        // Valid range is 1 to the list size: with 3 sub-groups, 0 and 4 throw, while 2 queries
        // platform index 1.
        if (subGroupIndex <= subGroupListSize && subGroupIndex > 0) {
            int contactSize = mDmrContactManager.getDmrTSubGroupContactList(subGroupIndex - 1).size();
            if (contactIndex <= contactSize && contactIndex > 0) {
                DmrTSubGroupContactInfo result = mDmrContactManager.getDmrTContactInfoOfSubgroup(subGroupIndex - 1, contactIndex - 1);
                // Shifts back to one-based: a platform result with indices 1 and 0 becomes
                // sub-group 2, contact 1.
                tSubGroupContact = new DmrTSubGroupContact(result.subGroupIndex + 1, result.contactIndex + 1, result.contactId,
                        result.contacttype, result.subGroupAlias, result.contactAlias);
            } else {
                throw new SDKException("contactIndex out boundary, subGroupContactListSize = " + contactSize);
            }
        } else {
            throw new SDKException("subGroupIndex out boundary, subGroupListSize = " + subGroupListSize);
        }

        return tSubGroupContact;
    }

    @Override
    public DmrTSubGroupContact getDmrTCurrentContact() throws SDKException {
        DmrTSubGroupContactInfo result = mDmrContactManager.getDmrTCurrentContact();
        // Same +1 shift as the lookup above, so both methods report indices in the same base.
        return new DmrTSubGroupContact(result.subGroupIndex + 1, result.contactIndex + 1, result.contactId,
                result.contacttype, result.subGroupAlias, result.contactAlias);
    }

    @Override
    public int getDmrTContactSizeOfSubGroup(int subGroupIndex) throws SDKException {
        int contactSize = 0;
        int subGroupListSize = mDmrContactManager.getDmrTSubGroupList().size();
        // A bad index throws instead of returning 0; an existing but empty sub-group returns 0.
        if (subGroupIndex <= subGroupListSize && subGroupIndex > 0) {
            List<DmrTSubGroupContactInfo> results = mDmrContactManager.getDmrTSubGroupContactList(subGroupIndex - 1);
            contactSize = results.size();
        } else {
            throw new SDKException("subGroupIndex out of boundary, subGroupListSize = " + subGroupListSize);
        }

        return contactSize;
    }

    @Override
    public void registerDmrTCurrentContactListener(ContactTListener.DmrTCurrentContactListener mListener) throws SDKException {
        //注册接收方
        if (mCurrentContactReceiver == null) {
            mCurrentContactReceiver = new CurrentContactReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_DMR_T_CURRENT_CONTACT);
            mContext.registerReceiver(mCurrentContactReceiver, intentFilter);
        }
        // Set on every call, even when the receiver already exists, so a later registration
        // replaces the listener; a null listener leaves the receiver registered but silent.
        mDmrTCurrentContactListener = mListener;
    }

    @Override
    public void unRegisterDmrTCurrentContactListener() throws SDKException {
        //反注册接收方
        if (mCurrentContactReceiver != null) {
            // Only the receiver is removed; the listener field is kept and is used again if
            // registration is repeated.
            mContext.unregisterReceiver(mCurrentContactReceiver);
            mCurrentContactReceiver = null;
        }
    }
}
