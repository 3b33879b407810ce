package com.ibm.nex.serviceset.service;

/**
 * The message numbers (prefixes IOQCO and IOQRT) of the service set services; the services pass
 * them as literals.
 */
public interface ServiceSetErrorCodes {
}
