package com.ibm.nex.core.rest.resource.servlet;

/**
 * The HTTP REST methods supported by the resource framework.
 * 
 * 
 */
public enum Method {
	/**
	 * Names must match HTTP method names exactly, because the servlet maps them with valueOf.
	 */
	GET, POST, PUT, DELETE;
}
