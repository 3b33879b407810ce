/*
 * Declares the NDS client calls: listing the valid NDS types as string arrays and testing one NDS
 * connection.
 */
package com.ibm.nex.rest.client.nds;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;

/**
 * The client of the HTTP NDS resource.
 */
public interface HttpNdsClient {

	List<String[]> getValidNdsTypes() throws HttpClientException, IOException;

	void testNdsConnection(SoaNdsConnection conn) throws HttpClientException, IOException, HttpNdsClientException;
}
