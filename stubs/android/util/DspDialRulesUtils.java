// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.util;

import android.content.Context;

/**
 * Stand-in of the radio's firmware: its dial rules, played as identity. A dial number becomes the
 * air-interface id of the same digits, and back.
 */
public class DspDialRulesUtils {

    public static int phoneNumber2AirInterfaceID(Context context, String phoneNumber, int callType) {
        return Integer.parseInt(phoneNumber);
    }

    public static String airInterfaceID2PhoneNumber(Context context, String airInterfaceID, int callType) {
        return airInterfaceID;
    }
}
