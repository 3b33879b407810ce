/*
 * Reads, replaces and deletes a server's licence over HTTP as one XML document whose root element
 * carries the licence key and install date as attributes. getLicense and removeLicense send a GET
 * or DELETE and check the status. Every setLicense variant builds the root with
 * createLicenseDocument, appends either the licence information as EMF XML text or the licence
 * file as Base64 text, and sends it through putLicense as a PUT. Each call makes its own request
 * and response, so calls share no state besides what the constructor hands to the superclass.
 */
package com.ibm.nex.rest.client.lic;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.model.lic.LicPackage;
import com.ibm.nex.model.lic.LicenseInfoType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The client of a management server's licence resource: the licence is one "license" document
 * with its key and install date as attributes, the licence file (Base64) and the licence
 * information (as XML) as child elements. The server decides whether a licence is valid; this
 * client only carries what the server answers.
 */
public class DefaultHttpLicenseClient extends AbstractHttpClient implements HttpLicenseClient {

	/**
	 * The resource name and namespace fixed here apply to every request; appendChild puts child
	 * elements in whatever namespace the root element has.
	 */
	public DefaultHttpLicenseClient(String serverUrl) {
		super("license", "http://www.ibm.com/nex/ws/license", serverUrl);
	}

	public License getLicense() throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		get(request, response);
		int status = response.getStatus();
		// A 404 means the server holds no licence and gives null; any other status but 200 becomes
		// an exception.
		if (status == 404) {
			return null;
		} else if (status != 200) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
		Element documentElement = response.getDocument().getDocumentElement();
		License license = new License();
		// Both attributes are optional; a missing one leaves that field of the License unset.
		if (documentElement.hasAttribute("licenseKey")) {
			license.setLicenseKey(documentElement.getAttribute("licenseKey"));
		}
		if (documentElement.hasAttribute("installDate")) {
			// installDate is milliseconds since the epoch, as createLicenseDocument writes it, so
			// "1000" becomes one second after the epoch; text that is not a whole number makes
			// parseLong throw NumberFormatException.
			license.setInstallDate(new Date(Long.parseLong(documentElement.getAttribute("installDate"))));
		}
		// Only the licence information is read back; a licenseFile child, which one setLicense
		// variant sends, is not read here.
		Element information = getChild(documentElement, "licenseInformation");
		if (information != null) {
			license.setLicenseInformation(fromXml(information.getTextContent()));
		}
		return license;
	}

	public void removeLicense() throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		delete(request, response);
		int status = response.getStatus();
		// Any status but 200, including 404, is reported as an exception.
		if (status != 200) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
	}

	public void setLicense(License license) throws HttpClientException, IOException {
		if (license == null) {
			throw new IllegalArgumentException("The argument 'license' is null");
		}
		// Sends the key, date and information of the License through the three-argument variant,
		// which rejects a null key.
		setLicense(license.getLicenseKey(), license.getInstallDate(), license.getLicenseInformation());
	}

	public void setLicense(String licenseKey, Date installDate, LicenseInfoType licenseInformation)
			throws HttpClientException, IOException {
		Document document = createLicenseDocument(licenseKey, installDate);
		// Without information the PUT carries only the root element's attributes.
		if (licenseInformation != null) {
			appendChild(document, "licenseInformation", toXml(licenseInformation));
		}
		putLicense(document);
	}

	public void setLicense(String licenseKey, Date installDate, InputStream inputStream)
			throws HttpClientException, IOException {
		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		Document document = createLicenseDocument(licenseKey, installDate);
		// The whole stream is read into memory and sent as one Base64 string; an empty stream
		// gives an empty licenseFile element.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		copy(inputStream, bytes);
		appendChild(document, "licenseFile", Base64.getEncoder().encodeToString(bytes.toByteArray()));
		putLicense(document);
	}

	private Document createLicenseDocument(String licenseKey, Date installDate) throws HttpClientException {
		// A null key fails before any request is made, while a null install date only leaves the
		// attribute out.
		if (licenseKey == null) {
			throw new IllegalArgumentException("The argument 'licenseKey' is null");
		}
		try {
			Document document = createDocumentNS("license");
			document.getDocumentElement().setAttribute("licenseKey", licenseKey);
			if (installDate != null) {
				document.getDocumentElement().setAttribute("installDate", Long.toString(installDate.getTime()));
			}
			return document;
		} catch (RestException e) {
			// A failure to build the document is wrapped, so callers see only HttpClientException
			// and IOException.
			throw new HttpClientException("IOQCO", 1007, e);
		}
	}

	private void putLicense(Document document) throws HttpClientException, IOException {
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		request.setDocument(document);
		put(request, response);
		int status = response.getStatus();
		// Only 200 counts as success; any other status, such as 201 or 204, raises the exception.
		if (status != 200) {
			throw createHttpClientException(response, String.format("REST resource request failed (%d)", status));
		}
	}

	private static void appendChild(Document document, String name, String text) {
		Element element = document.createElementNS(document.getDocumentElement().getNamespaceURI(), name);
		element.setTextContent(text);
		document.getDocumentElement().appendChild(element);
	}

	private static Element getChild(Element parent, String localName) {
		for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			// getLocalName is null for nodes made without namespace support, so the node name is
			// compared instead; the first matching element is returned.
			if (node instanceof Element && localName.equals(node.getLocalName() != null ? node.getLocalName() : node.getNodeName())) {
				return (Element) node;
			}
		}
		return null;
	}

	private static String toXml(LicenseInfoType licenseInformation) throws IOException {
		// The URI only names the temporary resource, because saving and loading go through the
		// given streams.
		Resource resource = new XMLResourceImpl(URI.createURI("license.xml"));
		resource.getContents().add(licenseInformation);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			resource.save(bytes, null);
		} finally {
			// Removing the object in finally keeps it out of the temporary resource even when
			// saving throws.
			resource.getContents().remove(licenseInformation);
		}
		return bytes.toString("UTF-8");
	}

	private static LicenseInfoType fromXml(String xml) throws IOException {
		// Touching eINSTANCE initializes and registers the licence package, so the loader can map
		// the licence namespace to its classes.
		LicPackage.eINSTANCE.getClass();
		Resource resource = new XMLResourceImpl(URI.createURI("license.xml"));
		resource.load(new ByteArrayInputStream(xml.getBytes("UTF-8")), null);
		// The first LicenseInfoType among the loaded roots is returned; null if there is none.
		for (EObject object : resource.getContents()) {
			if (object instanceof LicenseInfoType) {
				return (LicenseInfoType) object;
			}
		}
		return null;
	}
}
