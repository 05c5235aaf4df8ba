// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.tetra.bean.DsDFolderInfo;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.dsp.tetra.bean.DsTFolderInfo;
import android.dsp.tetra.bean.DsTGroupInfo;
import android.dsp.tetra.bean.DsTScanListInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: TETRA talk groups. Lists are 0-based; a folder or scan list
 * without an entry in the group maps has no group list.
 */
public class TetraTalkGroupManager {
    public final List<TetraTalkGroupManagerListener> listeners = new ArrayList<>();
    public DsPDefaultGroupInfo defaultGroup;
    public final List<DsDFolderInfo> dFolders = new ArrayList<>();
    public final Map<Integer, List<DsDGroupInfo>> dGroups = new HashMap<>();
    public final List<DsTFolderInfo> tFolders = new ArrayList<>();
    public final Map<Integer, List<DsTGroupInfo>> tGroups = new HashMap<>();
    public final List<DsTScanListInfo> scanLists = new ArrayList<>();
    public final Map<Integer, List<DsTGroupInfo>> scanListGroups = new HashMap<>();

    public DsPDefaultGroupInfo getTetraPDefaultGroup() {
        return defaultGroup;
    }

    /** The DMO group with the given id, from any folder; null when none has it. */
    public DsDGroupInfo getTetraDGroup(int groupId) {
        for (List<DsDGroupInfo> groups : dGroups.values()) {
            for (DsDGroupInfo group : groups) {
                if (group.groupId == groupId) {
                    return group;
                }
            }
        }
        return null;
    }

    public List<DsDFolderInfo> getTetraDFolderList() {
        return dFolders;
    }

    public List<DsDGroupInfo> getTetraDGroupListOfFolder(int folderIndex) {
        return dGroups.get(folderIndex);
    }

    public List<DsTFolderInfo> getTetraTFolderList() {
        return tFolders;
    }

    public List<DsTGroupInfo> getTetraTGroupListOfFolder(int folderIndex) {
        return tGroups.get(folderIndex);
    }

    public List<DsTScanListInfo> getTetraTScanList() {
        return scanLists;
    }

    public List<DsTGroupInfo> getTetraTGroupListOfScanList(int scanListIndex) {
        return scanListGroups.get(scanListIndex);
    }

    public void registerListener(TetraTalkGroupManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(TetraTalkGroupManagerListener listener) {
        listeners.remove(listener);
    }
}
