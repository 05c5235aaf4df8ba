/*
 * Callbacks for Tetra registration results: acknowledgements for registration state, TMO mode, TSI
 * and MNI select requests, plus an unsolicited TMO mode report.
 */
package com.evdenor.api.base.tetra;

import android.os.Bundle;

import com.evdenor.api.base.bean.DsTetraPTsiType;

public interface TetraRegistrationManagerListener {
    public void getTetraTRegistrationStateAck(int status, int nRegState);

    public void unsolTetraTMOMode(int nTmoMode);

    public void getTetraTQueryTMOModeAck(int status, int nTmoMode);

    public void getTetraQueryTSIAck(int status, DsTetraPTsiType[] tetraPTetraTsi);

    public void setTetraMNIselectAck(Bundle type, int status);
}
