package com.ibm.nex.ois.pr0cmnd.ui.preferences;

/**
 * The preferences of the command processor pages; the keys the pages use are named where they
 * are read.
 */
public interface Pr0cmndPreferenceConstants {
}
