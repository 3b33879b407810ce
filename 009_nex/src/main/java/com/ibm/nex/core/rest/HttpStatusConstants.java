package com.ibm.nex.core.rest;

/**
 * The HTTP status codes that REST resources and clients answer with.
 */
public interface HttpStatusConstants {
}
