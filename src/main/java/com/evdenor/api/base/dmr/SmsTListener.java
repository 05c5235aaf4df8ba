/*
 * Groups the DMR-T callback interfaces: one reports a text-message send result, the other reports
 * short-data acknowledgements, send results and received short data.
 */
package com.evdenor.api.base.dmr;

import com.evdenor.api.base.bean.DSDmrShortData;

public class SmsTListener {
    public interface SendDmrTMessageListener {
        void onCallback(int result);
    }

    public interface ShortDataListener {
        void sendDmrTShortDataReply(int result);
        void sendDmrTShortDataResult(DSDmrShortData result);
        void receiveDmrTShortData(DSDmrShortData result);
    }
}
