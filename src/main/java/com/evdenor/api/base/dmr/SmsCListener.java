/*
 * Groups the callback interfaces for DMR-C messages: one reports a send result code, the other
 * reports short-data acknowledgements, send results and received short data as SDK beans.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.base.bean.DSDmrShortData;

public class SmsCListener {
    public interface DmrCSendMessageListener {
        void onCallback(int result);
    }
    public interface ShortDataListener {
        void sendDmrCShortDataReply(int result);
        void sendDmrCShortDataResult(DSDmrShortData result);
        void receiveDmrCShortData(DSDmrShortData result);
    }
}
