package com.ibm.nex.mds.client;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.util.List;

/**
 * Contract for the MDS REST client. Every remote call is an HTTP POST of an XML document whose
 * root element names the action; transport failures surface as HttpClientException or IOException,
 * and a non-success status inside a 200 reply surfaces as HttpMdsClientException.
 */
public interface HttpMdsClient {

	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd" + " Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
	
	/**
     * Fetch MDS Directory using HTTP Post
     * @return mds directory path
     * @throws HttpClientException an internal error
     * @throws IOException an I/O error 
     * @throws HttpMdsClientException an internal error 
     */
    abstract public String getMdsDirectory()
    		throws HttpClientException, IOException, 
    		HttpMdsClientException;
	
    /**
     * Fetch OMDS paths using HTTP post
     * @return list of omds path
     * @throws IOException an I/O error 
     * @throws HttpClientException an internal error 
     */
    abstract public List<String> getOMdsPaths()
    		throws IOException, HttpClientException;
    
    /**
     * Fetch OMDS contents using HTTP post
     * @param omdsPath the path of the OMDS
     * @return the SoaOMds
     * @throws IOException an I/O error 
     * @throws HttpClientException an internal error 
     * @throws HttpMdsClientException an internal error 
     */
    abstract public SoaOMds getOMdsContents(String omdsPath)
    		throws IOException, HttpClientException, 
    		HttpMdsClientException;
    
    /**
     * Create proxy OMDS using HTTP post
     * @param proxyOmds the proxy OMDS
     * @throws HttpClientException an internal error 
     * @throws IOException an I/O error 
     * @throws HttpMdsClientException an internal error 
     */
    abstract public void createProxyOMds(SoaOMds proxyOmds)
    		throws HttpClientException, IOException, 
    		HttpMdsClientException;
    
    /**
     * Remove proxy OMDS using HTTPPost
     * @param proxyOmds the proxy OMDS
     * @throws IOException an I/O error 
     * @throws HttpClientException an internal error 
     * @throws HttpMdsClientException an internal error 
     */
    abstract public void removeProxyOMds(SoaOMds proxyOmds)
    		throws IOException, HttpClientException,
    		HttpMdsClientException;
    
    /**
     * Assign SOA service to proxy OMDS using HttpPost
     * @param svcOmds the SOA service
     * @throws HttpClientException an internal error 
     * @throws IOException an I/O error 
     * @throws HttpMdsClientException an internal error 
     */
    abstract public void assignServiceToProxyOMds(SoaOMdsService svcOmds)
    		throws HttpClientException, IOException, 
    		HttpMdsClientException;
    
    /**
     * Remove SOA service from proxy OMDS using HTTPPost
     * @param svcOmds the SOA service
     * @throws HttpClientException an internal error 
     * @throws IOException an I/O error 
     * @throws HttpMdsClientException an internal error 
     */
    abstract public void removeServiceFromProxyOMds(SoaOMdsService svcOmds)
    		throws HttpClientException, IOException, 
    		HttpMdsClientException;
    
    /**
     * Construct SOA OMDS object
     * @return SoaOMds the SoaOMds.
     */
    abstract public SoaOMds getEmptyOMds();
    
    /**
     * Construct SOA OMDS service using specified proxy OMDS instance
     * @param proxyOmds the proxy OMDS
     * @return the SoaOMdsService
     */
    abstract public SoaOMdsService getEmptyServiceForProxyOMds(SoaOMds proxyOmds);
}
