/*
 * Holds the library version code and a build date string as constants.
 */
package com.dream.utils.content;

public class CallLibInfo {
    public static final int VERSION_CODE = 3;
    public static final String VERSION_DATE = "20200304";
}
