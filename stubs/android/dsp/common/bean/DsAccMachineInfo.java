package android.dsp.common.bean;

/**
 * Stand-in of the radio's firmware (DSP bean): accessory bean; the SDK only passes it through.
 */
public class DsAccMachineInfo {
}
