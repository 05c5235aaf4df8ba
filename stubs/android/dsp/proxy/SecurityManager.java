// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of the radio's firmware: the security module. It hands out the keys it holds by type.
 * No licence is installed on the stand-in: getLicenseByIndex always answers false.
 */
public class SecurityManager {
    public final Map<Integer, byte[]> keys = new HashMap<>();

    public byte[] GetDecryptedkeyByType(int keyType) {
        return keys.get(keyType);
    }

    public boolean getLicenseByIndex(int index) {
        return false;
    }

    /** Enhanced end-to-end encryption is licensed too, so it is off. */
    public boolean isEnhancedE2eeEnable() {
        return false;
    }
}
