// Stand-in for the installer program's class SerialNumberManager, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.util;

/**
 * Checks serial numbers. The installer's decoding of the step's settings is not part of this
 * stand-in: nothing is decoded and no serial number is accepted.
 */
public class SerialNumberManager {

    private int seed;

    public void setSeed(int seed) {
        this.seed = seed;
    }

    public String decodeStaticString(String encoded, int from, int to) {
        throw new IllegalStateException("Serial numbers cannot be checked: the installer's decoding is not available");
    }

    public String decodeMessage(String encoded, int length) {
        throw new IllegalStateException("Serial numbers cannot be checked: the installer's decoding is not available");
    }

    /** Refuses the serial number for every product. */
    public boolean[] validateSerialNumber(String serialNumber, int products, boolean requirePrefix, String prefix, int length) {
        return new boolean[Math.max(products, 0)];
    }
}
