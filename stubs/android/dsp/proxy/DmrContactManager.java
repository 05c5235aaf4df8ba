// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.dsp.dmrT.bean.DmrTSubGroupContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: the DMR-T contact book, 0-based.
 */
public class DmrContactManager {
    /** Sub group aliases. */
    public final List<String> subGroups = new ArrayList<>();
    /** Contacts by sub group index. */
    public final Map<Integer, List<DmrTSubGroupContactInfo>> contacts = new HashMap<>();
    public DmrTSubGroupContactInfo currentContact;

    public List<String> getDmrTSubGroupList() {
        return subGroups;
    }

    public List<DmrTSubGroupContactInfo> getDmrTSubGroupContactList(int subGroupIndex) {
        return contacts.getOrDefault(subGroupIndex, Collections.emptyList());
    }

    public DmrTSubGroupContactInfo getDmrTContactInfoOfSubgroup(int subGroupIndex, int contactIndex) {
        return getDmrTSubGroupContactList(subGroupIndex).get(contactIndex);
    }

    public DmrTSubGroupContactInfo getDmrTCurrentContact() {
        return currentContact;
    }
}
