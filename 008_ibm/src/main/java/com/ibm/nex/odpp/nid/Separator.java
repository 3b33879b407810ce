package com.ibm.nex.odpp.nid;

/**
 * Separators supported by the NID provider.
 * 
 *
 */
public enum Separator {
    /**
     * NIDProvider maps each constant to an integer value; USE_SOURCE takes the default branch.
     */
    DASH, DOT, SPACE, USE_SOURCE
}
