/*
 * Sort directions for SortColumn; ASC is the default.
 */
package com.ibm.nex.rest.client.webhcat.json;

public enum SortDirection {

	ASC, DESC

}
