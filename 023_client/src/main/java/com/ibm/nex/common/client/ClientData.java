/*
 * Mutable holder for a SOAP client's schema and WSDL namespace URIs, WSDL location, service and
 * port names, plus the client built from them. AbstractClient's static list stores these entries
 * and finds or removes them by WSDL location alone.
 */
package com.ibm.nex.common.client;

public class ClientData {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.j2ee.clients/com.ibm.nex.common.client/src/main/java/com/ibm/nex/common/client/ClientData.java,v 1.1 2008/12/12 16:33:22 devuser Exp $";
	
    /**
     * Stores the arguments as given and accepts nulls, unlike the AbstractClient constructor.
     */
    public ClientData(String namespace_uri_ns1, String namespaceUriTns,
			          String wsdlLoc, String serviceName, String portName) {
		this.schemaNamespaceURI = namespace_uri_ns1;
		this.wsdlNamespaceURI = namespaceUriTns;
		this.wsdlLocation = wsdlLoc;
		this.serviceName = serviceName;
		this.portName = portName;
	}

	public String getSchemaNamespaceURI() {
		return schemaNamespaceURI;
	}

	public void setSchemaNamespaceURI(String schemaNamespaceURI) {
		this.schemaNamespaceURI = schemaNamespaceURI;
	}

	public String getWsdlNamespaceURI() {
		return wsdlNamespaceURI;
	}

	public void setWsdlNamespaceURI(String wsdlNamespaceURI) {
		this.wsdlNamespaceURI = wsdlNamespaceURI;
	}

	/**
	 * AbstractClient.getClient and removeClient call equals on this value, so a null location in a
	 * listed entry throws NullPointerException.
	 */
	public String getWsdlLocation() {
		return wsdlLocation;
	}

	/**
	 * Changing this on a listed entry changes which lookups match it.
	 */
	public void setWsdlLocation(String wsdlLocation) {
		this.wsdlLocation = wsdlLocation;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getPortName() {
		return portName;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public AbstractClient getClient() {
		return client;
	}

	/**
	 * Starts null, so AbstractClient.getClient returns null for a matching entry until this is
	 * set.
	 */
	public void setClient(AbstractClient client) {
		this.client = client;
	}



	private String schemaNamespaceURI;
	private String wsdlNamespaceURI;
	private String wsdlLocation;
	private String serviceName;
	private String portName;
	private AbstractClient client;
	

}
