/*
 * Declares a TelephonyManager in the platform package whose every method returns null, zero or
 * nothing, without reading any device state. Callers get null for each String and array result and
 * 0 for each int. The static lookups ignore the interface name they are given.
 */
package android.telephony;

public class TelephonyManager {
    public static String[] getAllNetInterface() {
        return null;
    }

    public String getIsimDomainThirdParty() {
        return null;
    }

    public int getLteRsrp() {
        return 0;
    }

    public int getLteRsrq() {
        return 0;
    }

    public int getLteRssi() {
        return 0;
    }

    public String getMcc() {
        return null;
    }

    public String getMnc() {
        return null;
    }

    public int getLteSnr() {
        return 0;
    }

    public int getLteState() {
        return 0;
    }

    public int getVoLteState() {
        return 0;
    }

    /**
     * Returns nothing and has an empty body, so calling it yields no neighbour data;
     * getNeighbourCellEarfcnList returns null as well.
     */
    public void getNeighboringCellInfo() {

    }

    public int getBand() {
        return 0;
    }

    public int getEarfcn() {
        return 0;
    }

    public int getPhysicalCellId() {
        return 0;
    }

    public int getCellId() {
        return 0;
    }

    public int getTa() {
        return 0;
    }

    public int getRrcState() {
        return 0;
    }

    public int getEmmState() {
        return 0;
    }

    public int[] getNeighbourCellEarfcnList() {
        return null;
    }

    public String[] getIsimImpuThirdParty() {
        return null;
    }

    public String getPrimaryPcscfAddr() {
        return null;
    }

    public String getSecondaryPcscfAddr() {
        return null;
    }

    public String getIsimImpiThirdParty() {
        return null;
    }

    /**
     * The netInterface argument is not read, so the result is null for any name, including one
     * taken from getNetInterface, which is itself null.
     */
    public static String getIpAddress(String netInterface) {
        return null;
    }

    public static String getIp6Address(String netInterface) {
        return null;
    }

    public String getImei() {
        return null;
    }

    public static String getNetInterface() {
        return null;
    }
}
