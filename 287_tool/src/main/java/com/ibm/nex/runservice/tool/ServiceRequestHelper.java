package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Loads the service request document into memory from either an XML file or a
 * deployable service JAR file.
 */
public class ServiceRequestHelper extends AbstractHelper {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private File requestFile;
	private boolean valid = false;
	private RequestSource source;
	private byte[] bytes;
	private Document document;
	private Type type;
	private Element serviceRequestElement;

	/**
	 * Constructs a new {@code ServiceRequestHelper} with the given request file
	 * {@code requestFile}.
	 * 
	 * @param requestFile
	 *            the request file to load
	 */
	public ServiceRequestHelper(File requestFile) {

		if (requestFile == null) {
			throw new IllegalArgumentException(
					"The argument 'requestFile' is null"); //$NON-NLS-1$
		}

		this.requestFile = requestFile;

		load();

	}

	/**
	 * @return the requestFile
	 */
	public File getRequestFile() {
		return requestFile;
	}

	/**
	 * @return the valid
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * @return the source
	 */
	public RequestSource getSource() {
		return source;
	}

	/**
	 * @return the bytes
	 */
	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * @return the document
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * @return the type
	 */
	public Type getType() {
		return type;
	}

	/**
	 * @return the serviceRequestElement
	 */
	public Element getServiceRequestElement() {
		return serviceRequestElement;
	}

	/**
	 * Reads the request bytes, parses them and locates the service request
	 * element.
	 */
	private void load() {

		fine(Messages.getMessage("ServiceRequestHelper_LoadingRequest"), //$NON-NLS-1$
				requestFile.getAbsolutePath());

		JarFile jarFile = null;
		try {
			// If the request file happens to be a JAR file, load the content of
			// the request.
			jarFile = new JarFile(requestFile);
			// Any file that opens as a JAR is read as a JAR, whatever its extension.
			source = RequestSource.JAR_FILE;

		} catch (IOException e) {
			fine(Messages.getMessage("ServiceRequestHelper_IOErrorCreatingJar")); //$NON-NLS-1$
			// The request file is a non-JAR file that we assume is an XML
			// document
			source = RequestSource.XML_FILE;
		}

		// A JAR that fails to open leaves jarFile null, so that case takes the XML branch.
		if (jarFile != null) {

			fine(Messages
					.getMessage("ServiceRequestHelper_LoadingRequestFromJar")); //$NON-NLS-1$

			loadRequestFromJar(jarFile);

			try {
				// Closed only after loadRequestFromJar has copied the entry into bytes, because
				// the entry stream depends on the open JAR.
				jarFile.close();
			} catch (IOException e) {
				warning(Messages
						.getMessage("ServiceRequestHelper_IOErrorClosingJar")); //$NON-NLS-1$
			}

		} else {

			fine(Messages
					.getMessage("ServiceRequestHelper_LoadingRequestFromXMLDocument")); //$NON-NLS-1$

			loadFromDocument();

		}

		// Each read failure has already been logged and leaves bytes null, so valid stays false
		// and document, type and the element stay null.
		if (bytes == null) {
			return;
		}

		try {
			DocumentBuilder documentBuilder = getDocumentBuilderFactory()
					.newDocumentBuilder();
			document = documentBuilder.parse(new InputSource(
					new ByteArrayInputStream(bytes)));

			Element documentElement = document.getDocumentElement();
			String namespaceURI = documentElement.getNamespaceURI();
			fine(Messages
					.getMessage("ServiceRequestHelper_NamespaceURI"), namespaceURI); //$NON-NLS-1$
			String localName = documentElement.getLocalName();
			fine(Messages
					.getMessage("ServiceRequestHelper_LocalName"), localName); //$NON-NLS-1$
			// The root must be XMI in the OMG XMI namespace; any other root is rejected and valid
			// stays false.
			if (!"http://www.omg.org/XMI".equals(namespaceURI) || !"XMI".equals(localName)) { //$NON-NLS-1$ //$NON-NLS-2$
				severe(
						Messages.getMessage("ServiceRequestHelper_InvalidServiceRequest"), //$NON-NLS-1$
						namespaceURI, localName);
			} else {

				// Scan the children of the document element. We expect to find
				// the sub-element representing
				// the Ecore EObject ServiceRequest. As this is an abstract
				// class we cannot use the specific element
				// (e.g., ExecutorServiceRequest) for our search.

				Element element = null;
				NodeList childNodes = documentElement.getChildNodes();
				// Only direct children of the root are scanned, and the first match wins, so later
				// ServiceRequest elements are ignored.
				for (int i = 0; i < childNodes.getLength(); i++) {

					Node node = childNodes.item(i);
					if (node instanceof Element) {

						Element e = (Element) node;
						namespaceURI = e.getNamespaceURI();
						localName = e.getLocalName();
						// Both a matching namespace and the name suffix are required; a child with
						// no namespace gives a null local name, but the namespace test fails
						// first.
						if ("http://www.ibm.com/nex/ecore/2.2.0/svc".equals(namespaceURI) //$NON-NLS-1$
								&& localName.endsWith("ServiceRequest")) { // All //$NON-NLS-1$
																			// of
																			// the
																			// service
																			// request
																			// Ecore
																			// objects
																			// end
																			// in
																			// "ServiceRequest",
																			// e.g.,
																			// ExecutorServiceRequest,
																			// DistributedServiceRequest,
																			// etc.
							element = e;
							break;
						}

					}

				}

				if (element != null) {
					String elementName = element.getLocalName();
					fine(
							Messages.getMessage("ServiceRequestHelper_FoundServiceRequest"), elementName); //$NON-NLS-1$

					// We found the ServiceRequest XMI element. Derive the
					// "type" from its local name and store the ServiceRequest
					// DOM element.

					if (elementName.equals("ExecutorServiceRequest")) { //$NON-NLS-1$
						type = Type.EXECUTOR_SERVICE_REQUEST;
					} else if (elementName.equals("DistributedServiceRequest")) { //$NON-NLS-1$
						type = Type.DISTRIBUTED_SERVICE_REQUEST;
					} else {
						// Any other name ending in ServiceRequest falls through to ZOS, so a new
						// request kind would be typed as ZOS.
						type = Type.ZOS_SERVICE_REQUEST;
					}

					serviceRequestElement = element;

					// Set only once the root, the request element and the type all check out;
					// every other path leaves it false.
					valid = true;

				} else {
					severe(Messages
							.getMessage("ServiceRequestHelper_NoServiceRequestFound")); //$NON-NLS-1$
				}

			}
		} catch (Exception e) {
			// Catches parser configuration, SAX and I/O failures alike; document may still hold a
			// parsed but rejected tree.
			severe(Messages
					.getMessage("ServiceRequestHelper_InvalidXMLDcoument")); //$NON-NLS-1$
		}

	}

	/**
	 * Reads the service request bytes from the entry named in the JAR
	 * manifest.
	 * 
	 * @param jarFile
	 *            the JAR file holding the service request
	 */
	private void loadRequestFromJar(JarFile jarFile) {

		try {
			Manifest manifest = jarFile.getManifest();

			if (manifest != null) {

				Attributes mainAttributes = manifest.getMainAttributes();
				String serviceName = mainAttributes.getValue("Service-Name"); //$NON-NLS-1$
				fine(Messages
						.getMessage("ServiceRequestHelper_ServiceName"), serviceName); //$NON-NLS-1$
				String serviceVersion = mainAttributes
						.getValue("Service-Version"); //$NON-NLS-1$
				fine(Messages
						.getMessage("ServiceRequestHelper_ServiceVersion"), serviceVersion); //$NON-NLS-1$

				// Both attributes are required even though they are only logged; missing either
				// leaves bytes null.
				if (serviceName == null || serviceVersion == null) {
					severe(Messages
							.getMessage("ServiceRequestHelper_MissingManifestMainAttributes")); //$NON-NLS-1$
				} else {

					String requestLocation = mainAttributes
							.getValue("Service-Request"); //$NON-NLS-1$
					if (requestLocation == null) {
						// Used when the manifest gives no Service-Request entry.
						requestLocation = "SERVICE/request.xmi"; //$NON-NLS-1$
						fine(
								Messages.getMessage("ServiceRequestHelper_DefaultingServiceRequestLocation"), requestLocation); //$NON-NLS-1$
					}

					fine(
							Messages.getMessage("ServiceRequestHelper_ServiceRequestLocation"), requestLocation); //$NON-NLS-1$

					// The location is an entry name inside the JAR, not a file path.
					JarEntry jarEntry = jarFile.getJarEntry(requestLocation);
					if (jarEntry != null) {

						InputStream inputStream = jarFile
								.getInputStream(jarEntry);
						ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
						// The entry stream is never closed here; closing the JAR afterwards
						// releases it.
						copy(inputStream, outputStream);
						bytes = outputStream.toByteArray();

					} else {
						severe(
								Messages.getMessage("ServiceRequestHelper_RequiredArtifactNotFound"), requestLocation, requestFile.getAbsolutePath()); //$NON-NLS-1$
					}

				}

			} else {
				severe(
						Messages.getMessage("ServiceRequestHelper_MissingManifest"), requestFile.getAbsolutePath()); //$NON-NLS-1$

			}
		} catch (IOException e) {
			severe(
					Messages.getMessage("ServiceRequestHelper_UnableToReadContents"), requestFile.getAbsolutePath()); //$NON-NLS-1$
		}

	}

	/**
	 * Reads the service request bytes directly from the request file.
	 */
	private void loadFromDocument() {

		try {
			FileInputStream fileInputStream = new FileInputStream(requestFile);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			copy(fileInputStream, outputStream);
			// Skipped if copy throws, leaving the stream open.
			fileInputStream.close();
			bytes = outputStream.toByteArray();
		} catch (IOException e) {
			severe(
					Messages.getMessage("ServiceRequestHelper_UnableToReadContents"), requestFile.getAbsolutePath()); //$NON-NLS-1$
		}

	}

}
