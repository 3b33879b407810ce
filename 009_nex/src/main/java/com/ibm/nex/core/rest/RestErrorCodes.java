package com.ibm.nex.core.rest;

/**
 * The error code constants shared by the REST resources and clients; the resources and clients
 * implement it to use them unqualified.
 */
public interface RestErrorCodes {

}
