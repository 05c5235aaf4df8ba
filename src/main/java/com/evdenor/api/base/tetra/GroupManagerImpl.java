/*
 * Gives read access to the talk group data held by the DSP talk group manager, covering DMO
 * folders and groups, TMO folders and groups, and TMO scan lists. Most single-item and per-folder
 * lookups first compare the index with a freshly fetched list size and throw SDKException, with
 * the size in the message, when it falls outside 0..size-1. The whole-list getters and the
 * default-group getter pass the manager's result through unchanged. For TMO, a type argument
 * chooses folders (0) or scan lists (1) as the container that folderIndex points into. initManager
 * must run before any lookup, since every method uses mTetraTalkGroupManager.
 */
package com.evdenor.api.base.tetra;

import android.content.Context;
import android.dsp.proxy.TetraTalkGroupManagerListener;
import android.dsp.tetra.bean.DsDFolderInfo;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.dsp.tetra.bean.DsTFolderInfo;
import android.dsp.tetra.bean.DsTGroupInfo;
import android.dsp.tetra.bean.DsTScanListInfo;

import com.evdenor.api.SDKException;
import com.evdenor.api.base.BaseManagerImpl;

import java.util.List;

public class GroupManagerImpl extends BaseManagerImpl implements GroupManager {

    public GroupManagerImpl(Context context) throws SDKException {
        super(context);
    }

    @Override
    public void initManager() throws SDKException {
        initTetraTalkGroupManager();
    }

    @Override
    public DsPDefaultGroupInfo getTetraPDefaultGroup() throws SDKException {
        // Returned as the manager gives it, with no checks.
        return mTetraTalkGroupManager.getTetraPDefaultGroup();
    }

    @Override
    public DsDGroupInfo getTetraDReadFolderGroupInfo(int folderIndex, int groupIndex) throws SDKException {
        // The folder list is fetched only for its size. Example: with 3 folders, folderIndex 3 or
        // -1 throws "folderIndex out of bounds, folderSize=3".
        int folderSize = mTetraTalkGroupManager.getTetraDFolderList().size();
        if (folderIndex >= folderSize || folderIndex < 0) {
            throw new SDKException("folderIndex out of bounds, folderSize=" + folderSize);
        }

        // The group bound is checked only after the folder index passes, so
        // getTetraDGroupListOfFolder is never called with an out-of-range folder.
        int groupSize = mTetraTalkGroupManager.getTetraDGroupListOfFolder(folderIndex).size();
        if (groupIndex >= groupSize || groupIndex < 0) {
            throw new SDKException("groupIndex out of bounds, groupSize=" + groupSize);
        }
        // The group list is fetched again here rather than reused from the size check.
        return mTetraTalkGroupManager.getTetraDGroupListOfFolder(folderIndex).get(groupIndex);
    }

    @Override
    public List<DsDGroupInfo> getTetraDReadFolderGroups(int folderIndex) throws SDKException {
        int folderSize = mTetraTalkGroupManager.getTetraDFolderList().size();
        if (folderIndex >= folderSize || folderIndex < 0) {
            throw new SDKException("folderIndex out of bounds, folderSize=" + folderSize);
        }
        return mTetraTalkGroupManager.getTetraDGroupListOfFolder(folderIndex);
    }

    @Override
    public DsTGroupInfo getTetraTReadFolderGroupInfo(int type, int folderIndex, int groupIndex) throws SDKException {
        // Both counts are fetched whatever the type is, so each call queries folders and scan
        // lists alike.
        int folderSize = mTetraTalkGroupManager.getTetraTFolderList().size();
        int listSize = mTetraTalkGroupManager.getTetraTScanList().size();
        if (type == 0) {
            if (folderIndex >= folderSize || folderIndex < 0) {
                throw new SDKException("folderIndex out of bounds, folderSize=" + folderSize);
            }
            // When the folder's group list is null, the groupIndex check is skipped and null is
            // returned instead of an exception.
            if (mTetraTalkGroupManager.getTetraTGroupListOfFolder(folderIndex) != null) {
                int groupSize = mTetraTalkGroupManager.getTetraTGroupListOfFolder(folderIndex).size();
                if (groupIndex >= groupSize || groupIndex < 0) {
                    throw new SDKException("groupIndex out of bounds, groupSize=" + groupSize);
                }
            }
            if (mTetraTalkGroupManager.getTetraTGroupListOfFolder(folderIndex) != null) {
                return mTetraTalkGroupManager.getTetraTGroupListOfFolder(folderIndex).get(groupIndex);
            } else {
                return null;
            }
        } else if (type == 1) {
            // For type 1, folderIndex is checked against the scan-list count, even though the
            // message still says folderSize.
            if (folderIndex >= listSize || folderIndex < 0) {
                throw new SDKException("folderIndex out of bounds, folderSize=" + listSize);
            }
            // Scan lists follow the same rule as folders: a null group list skips the bound check
            // and yields null.
            if (mTetraTalkGroupManager.getTetraTGroupListOfScanList(folderIndex) != null) {
                int groupSize = mTetraTalkGroupManager.getTetraTGroupListOfScanList(folderIndex).size();
                if (groupIndex >= groupSize || groupIndex < 0) {
                    throw new SDKException("groupIndex out of bounds, groupSize=" + groupSize);
                }
            }
            if (mTetraTalkGroupManager.getTetraTGroupListOfScanList(folderIndex) != null) {
                return mTetraTalkGroupManager.getTetraTGroupListOfScanList(folderIndex).get(groupIndex);
            } else {
                return null;
            }
        } else {
            // Any type other than 0 or 1 is rejected before a list is read.
            throw new SDKException("Invalid parameter of type.");
        }
    }

    @Override
    public List<DsTGroupInfo> getTetraTReadFolderGroups(int type, int folderIndex) throws SDKException {
        int folderSize = mTetraTalkGroupManager.getTetraTFolderList().size();
        int listSize = mTetraTalkGroupManager.getTetraTScanList().size();
        if (type == 0) {
            if (folderIndex >= folderSize || folderIndex < 0) {
                throw new SDKException("folderIndex out of bounds, folderSize=" + folderSize);
            }
            // Only the folder index is checked here, and the list is returned with no null check.
            return mTetraTalkGroupManager.getTetraTGroupListOfFolder(folderIndex);
        } else if (type == 1) {
            if (folderIndex >= listSize || folderIndex < 0) {
                throw new SDKException("folderIndex out of bounds, folderSize=" + listSize);
            }
            // For type 1, folderIndex chooses a scan list, and that list's groups are returned.
            return mTetraTalkGroupManager.getTetraTGroupListOfScanList(folderIndex);
        } else {
            throw new SDKException("Invalid parameter of type.");
        }
    }

    @Override
    public DsDFolderInfo getTetraDReadFolderInfo(int folderIndex) throws SDKException {
        // The list is fetched once and used for both the bound check and the lookup.
        List<DsDFolderInfo> folderInfos = mTetraTalkGroupManager.getTetraDFolderList();
        int folderSize = folderInfos.size();
        if (folderIndex >= folderSize || folderIndex < 0) {
            throw new SDKException("folderIndex out of bounds, size=" + folderSize);
        }
        return folderInfos.get(folderIndex);
    }

    @Override
    public List<DsDFolderInfo> getTetraDReadFolders() throws SDKException {
        // Returns the manager's list without checks or copying in this method.
        return mTetraTalkGroupManager.getTetraDFolderList();
    }

    @Override
    public DsTFolderInfo getTetraTReadFolderInfo(int folderIndex) throws SDKException {
        List<DsTFolderInfo> folderInfos = mTetraTalkGroupManager.getTetraTFolderList();
        int folderSize = folderInfos.size();
        if (folderIndex >= folderSize || folderIndex < 0) {
            throw new SDKException("folderIndex out of bounds, size=" + folderSize);
        }
        return folderInfos.get(folderIndex);
    }

    @Override
    public List<DsTFolderInfo> getTetraTReadFolders() throws SDKException {
        return mTetraTalkGroupManager.getTetraTFolderList();
    }

    @Override
    public DsTScanListInfo getTetraTReadScanInfo(int folderIndex) throws SDKException {
        // Here folderIndex is a scan-list index. Example: with 2 scan lists, only 0 and 1 are
        // accepted.
        List<DsTScanListInfo> groupInfos = mTetraTalkGroupManager.getTetraTScanList();
        int size = groupInfos.size();
        if (folderIndex >= size || folderIndex < 0) {
            throw new SDKException("folderIndex out of bounds, size=" + size);
        }
        return groupInfos.get(folderIndex);
    }

    @Override
    public List<DsTScanListInfo> getTetraTReadScanList() throws SDKException {
        return mTetraTalkGroupManager.getTetraTScanList();
    }

    @Override
    public void registerListener(TetraTalkGroupManagerListener listener) throws SDKException {
        // Null is ignored. Unlike ConfigManagerImpl, the caller's proxy listener is passed
        // straight to the talk group manager with no wrapper.
        if (listener != null) {
            mTetraTalkGroupManager.registerListener(listener);
        }
    }

    @Override
    public void unregisterListener(TetraTalkGroupManagerListener listener) throws SDKException {
        if (listener != null) {
            mTetraTalkGroupManager.unregisterListener(listener);
        }
    }
}
