package com.ibm.nex.service.output;

/**
 * The message numbers (prefix IOQRT, 4270-4273) of the service output retrieval; the service
 * passes them as literals.
 */
public interface ServiceOutputErrorCodes {
}
