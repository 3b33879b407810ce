package com.ibm.nex.common.client;

import com.ibm.nex.core.soap.SOAPBase;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

/**
 * Provides the implementation for a synchronous SOAP client.
 */
public abstract class AbstractClient extends SOAPBase 
                                     implements ClientConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.j2ee.clients/com.ibm.nex.common.client/src/main/java/com/ibm/nex/common/client/AbstractClient.java,v 1.3 2008/12/12 16:33:22 devuser Exp $";
	
	/**
	 * Registry shared by every client in the JVM. The list is not synchronized, so concurrent add,
	 * remove or lookup needs outside locking. Entries are matched only by WSDL location.
	 */
	private static List<ClientData> clientList = new ArrayList<ClientData>();
	
	/**
	 * Returns the client of the first entry whose WSDL location equals the given one, or null if
	 * none matches. A null WSDL location on a stored entry throws NullPointerException.
	 */
	public static AbstractClient getClient(ClientData clientData) {
		for (ClientData data: clientList) {
			if (data.getWsdlLocation().equals(clientData.getWsdlLocation()))
				return data.getClient();
		}
		return null;
	}
	
	/**
	 * Returns the live list, not a copy, so callers can change the registry through it.
	 */
	public static List<ClientData> getClientList() {
		return clientList;
	}
	
	/**
	 * Duplicates are not checked; a second entry with the same WSDL location is never returned by
	 * getClient, which stops at the first match.
	 */
	public static void addClient(ClientData clientData) {
		clientList.add(clientData);
	}
	
	/**
	 * Removes at most one entry, the last one whose WSDL location matches. Any earlier duplicates
	 * stay in the list.
	 */
	public static void removeClient(ClientData clientData) {
		ClientData removeItem = null;
		for (ClientData data: clientList) {
			if (data.getWsdlLocation().equals(clientData.getWsdlLocation()))
				removeItem = data;
		}
		if (removeItem != null)
			clientList.remove(removeItem);
	}
	
	public static void clearClientList() {
		clientList.clear();
	}

    /**
     * Initializes a new instance of <code>AbstractClient</code>.
     *
     * @param schemaNamespaceURI The URI for the namespace of the schemas.
     * @param wsdlNamespaceURI The URI for the namespace of the WSDL.
     * @param wsdlLocation The URL that references the WSDL.
     * @param serviceName The name of the service.
     */
    public AbstractClient(
            final String schemaNamespaceURI,
            final String wsdlNamespaceURI,
            final String wsdlLocation,
            final String serviceName) {
        // The namespaces are checked by the superclass. A null location or service name fails
        // here, at construction, rather than later when the service is created.
        super(schemaNamespaceURI, wsdlNamespaceURI);
        if (wsdlLocation == null)
            throw new IllegalArgumentException("The argument 'wsdlLocation' is null");
        if (serviceName == null)
            throw new IllegalArgumentException("The argument 'serviceName' is null");

        this.wsdlLocation = wsdlLocation;
        this.serviceName = serviceName;
    }

    /**
     * Gets the WSDL location.
     *
     * @return A string that represents the WSDL location.
     */
    protected String getWSDLLocation() {
        return wsdlLocation;
    }

    /**
     * Gets the service name.
     *
     * @return A string that represents the service name.
     */
    protected String getServiceName() {
        return serviceName;
    }

    /**
     * Gets the qualified name for the service.
     *
     * @return A <code>javax.xml.namespace.QName</code> object.
     * @see javax.xml.namespace.QName
     */
    protected QName getServiceQName() {
        // The service is qualified by the WSDL namespace, not the schema namespace. For example,
        // WSDL namespace "urn:a" and service "S" give {urn:a}S.
        return new QName(getWSDLNamespaceURI(), serviceName);
    }

    /**
     * Gets the service that represents the client port connection.
     *
     * @exception MalformedURLException Indicates a problem creating the client
     *                                  port URL.
     */
    public Service getService() throws MalformedURLException {
        //---------------------------------------------------------------------
        // If the service has already been initialized, return it
        //---------------------------------------------------------------------

        if (service != null)
            return service;

        //---------------------------------------------------------------------
        // Create the service
        //---------------------------------------------------------------------

        debug("Creating service for WSDL location '%s'...", wsdlLocation);

        // The service is created once and cached for the life of the instance. This is not
        // synchronized, so concurrent first calls may each create one. A bad location throws
        // MalformedURLException and leaves the field null, so a later call tries again.
        service = Service.create(new URL(wsdlLocation), getServiceQName());

        return service;
    }

    private String wsdlLocation;
    private String serviceName;
    private Service service;
}
