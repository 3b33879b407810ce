package com.ibm.nex.ois.executor.ui.preferences;

/**
 * The preferences of the executor UI; the registry location page names its key where it creates
 * the field editor.
 */
public interface ExecutorPreferenceConstants {
}
