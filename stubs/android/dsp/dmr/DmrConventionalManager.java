// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.dmr;

import android.dsp.rcdb.RcdbAnalogChParam;
import android.dsp.rcdb.RcdbDigitalChParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: DMR conventional channel parameters, keyed by channel index.
 */
public class DmrConventionalManager {
    public final Map<Integer, RcdbDigitalChParam> digitalChannels = new HashMap<>();
    public final Map<Integer, RcdbAnalogChParam> analogChannels = new HashMap<>();

    public RcdbDigitalChParam DMR_C_Get_DigitalChParam(int channelIndex) {
        return digitalChannels.get(channelIndex);
    }

    public RcdbAnalogChParam DMR_C_Get_AnalogChParam(int channelIndex) {
        return analogChannels.get(channelIndex);
    }
}
