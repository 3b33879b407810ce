package com.ibm.nex.odpp.eml;

/**
 * The value of the Configuration.HASHFLAG value passed to the EML API.
 */
public enum HashFlag { HASH, DONT_HASH }
