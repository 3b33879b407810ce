package com.ibm.nex.rest.client.webhdfs;

/**
 * The message numbers (prefix IOQCO) of the WebHDFS client errors.
 */
public interface HttpWebHDFSErrors {

}
