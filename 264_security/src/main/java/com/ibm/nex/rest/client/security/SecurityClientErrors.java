package com.ibm.nex.rest.client.security;

/**
 * The error codes of the security client.
 */
public interface SecurityClientErrors {
}
