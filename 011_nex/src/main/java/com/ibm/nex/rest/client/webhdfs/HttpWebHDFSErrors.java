package com.ibm.nex.rest.client.webhdfs;

/**
 * The message numbers (prefix IOQCO) of the WebHDFS client errors.
 */
public interface HttpWebHDFSErrors {

	public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2013"; //$NON-NLS-1$
}
