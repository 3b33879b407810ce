package com.ibm.nex.core.rest.client;

/**
 * The authentication a server asks of a client: HTTP basic or digest, a form login page, or a
 * challenge the client cannot answer.
 */
public enum Authorization {
	BASIC, DIGEST, FORM, INVALID;
}
