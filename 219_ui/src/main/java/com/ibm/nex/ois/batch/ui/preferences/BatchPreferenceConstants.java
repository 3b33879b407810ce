package com.ibm.nex.ois.batch.ui.preferences;

/**
 * The preferences of the batch host configurations; the keys are built where they are read and
 * written (see BatchHostInformationManager).
 */
public interface BatchPreferenceConstants {
}
