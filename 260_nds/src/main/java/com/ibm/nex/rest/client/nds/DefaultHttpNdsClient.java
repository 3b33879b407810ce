package com.ibm.nex.rest.client.nds;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Uses NDSPLUGIN via its REST interface to perform NDS related requests for OSC
 */
public class DefaultHttpNdsClient extends AbstractHttpClient
                                  implements HttpNdsClient, NDSConstants, HttpNdsClientErrorCodes {
    public static final String COPYRIGHT    = "\ufffd Copyright IBM Corp. 2010, 2011"; //$NON-NLS-1$
    /**
     * Cache of NDS types, each {alias, vendor, display}. It stays null until a response passes
     * both status checks, so a failed fetch is retried on the next call.
     */
    private ArrayList<String[]> ndsCtrl; //NDS Type information retrieved from NDSPlug
    
	public DefaultHttpNdsClient(String url) {
		super("nds", "http://www.ibm.com/nex/ws/nds", url);
	}
    
    /**
     * Returns all the NDS control types available from the OSC service plug
     * @return a copy of the NDS types, each as {alias, vendor, display}
	 * @throws IOException 
	 * @throws HttpClientException 
     */
    @Override
    public List<String[]> getValidNdsTypes() throws HttpClientException, IOException {

    	int status;
    	
        // The server is asked only once per client, and later calls return copies of the cached
        // list. The copy is shallow, so the String arrays are shared with the cache.
        if (this.ndsCtrl == null) {
        	
        	// request to send to server
        	HttpClientRequest request = this.createRequest();
        	
        	// response from server
        	HttpClientResponse response = this.createResponse();
        	
        	try {

        		// document to send to server
        		Document requestDoc = this.createDocumentNS("getNdsControl");
        	
        		request.setDocument(requestDoc);
        	
        		// send request, get response
            	this.post(request, response);
            	
            	status = response.getStatus();

            	if (status != 200) {
            		// Any HTTP status other than 200 is reported as error 3200, carrying the
            		// status code as text.
            		throw new HttpClientException("IOQRT", 3200, Integer.toString(status));
            	}
            	
        	} catch (RestException e) {
        		// Transport failures reach callers only as HttpClientException.
        		throw new HttpClientException(e);
        	}
            
            Document responseDoc = response.getDocument();
        	
            Element resp = responseDoc.getDocumentElement();

            // An HTTP 200 is not enough: the body's status element must read "success". Otherwise
            // the server's failure details are copied into error 3201.
            if (! "success".equals(getFirstChildElementTextContentNS(resp, "status"))) {
               	HttpNdsClientException badResp = new HttpNdsClientException("IOQRT", 3201);
               	// Error 3201 is shared with testNdsConnection, and the resource name tells the two
               	// apart.
               	badResp.setResource("getNdsControl");
               	badResp.setStatus(getFirstChildElementTextContentNS(resp, "status"));
               	badResp.setFailReason(getFirstChildElementTextContentNS(resp, "failreason"));
               	badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, "faildiagnostic"));
               	badResp.setFailMessage(getFirstChildElementTextContentNS(resp, "failmessage"));
            	throw badResp;
            }


            Element           ndsTypesEle;
            ndsTypesEle = getFirstChildElementNS(resp, "ndstypes");
            this.ndsCtrl = new ArrayList<String[]>();
            List<Element>     ndsTypesList = getChildElementsNS(ndsTypesEle, "ndstype");
            for (Element ndsTypeEle : ndsTypesList) {
                String[] anNdsType = new String[3];
                // DOM getAttribute returns an empty string for an absent attribute, so entries
                // never hold null and lookups by equals never see null.
                anNdsType[0] = ndsTypeEle.getAttribute("soaAlias");
                anNdsType[1] = ndsTypeEle.getAttribute("soaVendor");
                anNdsType[2] = ndsTypeEle.getAttribute("soaDisplay");
                this.ndsCtrl.add(anNdsType);
            }

        }

        // return only a copy to prevent changes to the cached list

        return (List<String[]>)this.ndsCtrl.clone();

    }

    /**
     * Used as a verb to test an NDS connection via REST. This is done by 
     * connecting to it to see if it is alive and with the specified credentials.
     * It does not return any state. If the conn does not work, an exception will be
     * thrown.
     * 
     * @param conn
     * @throws IOException 
     * @throws HttpClientException 
     */
    @Override
    public void testNdsConnection(SoaNdsConnection conn) throws HttpClientException, IOException, HttpNdsClientException {
        if (conn == null) {
            throw new IllegalArgumentException("parameter 'conn' is null"); //$NON-NLS-1$
        }
    	
    	// validate the connection's URL before sending the request
    	conn.parseUrl(conn.getUrl());
    	
    	// request to send to server
    	HttpClientRequest request = this.createRequest();
    	
    	// response from server
    	HttpClientResponse response = this.createResponse();
    	
    	// Holds the HTTP status code as text first, then the status element from the response
    	// body.
    	String status;
    	
    	try {

    		// document to send to server
    		Document requestDoc = this.createDocumentNS("testNdsConnection");

        	Element root = requestDoc.getDocumentElement();
        	
        	// These element names form the request the server reads. The password travels in the
        	// body alongside the other values.
        	appendElementNS(root, "ndssoa", conn.getDatabaseType());
        	appendElementNS(root, "ndscstr", conn.getConnectionString());
        	appendElementNS(root, "ndsuid", conn.getUsername());
        	appendElementNS(root, "ndspwd", conn.getPassword());
        	appendElementNS(root, "CharSet", conn.getCharacterSet());
        	
    		request.setDocument(requestDoc);
    	
    		// send request, get response
        	this.post(request, response);
        	
        	status = Integer.toString(response.getStatus());

        	if (status.compareTo("200") != 0) {
            	// Error 3202 marks a non-200 HTTP status for this request, as 3200 does for
            	// getValidNdsTypes.
            	throw new HttpClientException("IOQRT", 3202, status);
        	}
        	
    	} catch (RestException e) {
    		throw new HttpClientException(e);
    	}
             
        Document responseDoc = response.getDocument();
    	
        Element resp = responseDoc.getDocumentElement();

        status = getFirstChildElementTextContentNS(resp, "status");

       	if (!"success".equals(status)) {
           	HttpNdsClientException badResp = new HttpNdsClientException("IOQRT", 3201);
           	badResp.setResource("testNdsConnection");
           	badResp.setStatus(getFirstChildElementTextContentNS(resp, "status"));
           	badResp.setFailReason(getFirstChildElementTextContentNS(resp, "failreason"));
           	badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, "faildiagnostic"));
           	badResp.setFailMessage(getFirstChildElementTextContentNS(resp, "failmessage"));
        	throw badResp;
        }

        // Returning normally is the only success signal; every failure is an exception.
        return;   // if it was OK, we are done
    }

}
