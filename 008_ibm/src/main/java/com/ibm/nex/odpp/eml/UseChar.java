package com.ibm.nex.odpp.eml;

/**
 * Configuration values for Configuration.USECHAR passed to EML.
 */
public enum UseChar { USE_INITIAL_CHAR, USE_ALL_CHAR; }
