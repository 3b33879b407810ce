package com.ibm.nex.odpp.eml;

/**
 * The CASE configuration value.
 */
public enum Case { LOWER, UPPER, NO_CHANGE }
