package android.dsp.proxy;

/**
 * Stand-in of the radio's firmware: the radio's BlueToothManager, which the SDK fetches and hands on
 * without calling it.
 */
public class BlueToothManager {
}
