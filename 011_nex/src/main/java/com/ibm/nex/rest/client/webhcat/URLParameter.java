package com.ibm.nex.rest.client.webhcat;

/**
 * This enumeration contains a list of URL path parameters used by
 * the WebHCAT API
 * 
 * 
 *
 */
public enum URLParameter {

	/**
	 * Declaration order sets the order of segments in the request path, so reordering these
	 * changes the URLs.
	 */
	DATABASE, TABLE, COLUMN, PROPERTY

}
