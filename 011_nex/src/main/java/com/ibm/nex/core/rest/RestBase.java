package com.ibm.nex.core.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ibm.nex.core.util.logging.AbstractLoggable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The <code>RestBase</code> class is the base class for REST
 * implementations.
 * 
 */
abstract public class RestBase extends AbstractLoggable {

	public static final String	COPYRIGHT	= "© Copyright Acme Holdings 2008, 2009 © Copyright Globex® Ltd. 2017";

	/**
	 * A <code>HostnameVerifier</code> that applies the platform's default
	 * hostname verification.
	 */
	public final static class TrustingHostnameVerifier implements HostnameVerifier {
		/**
		 * Captured once when this class initializes, which happens before any instance exists. It
		 * is therefore never an instance of this class, even if one is later installed as the
		 * default. Later changes to the platform default are not seen.
		 */
		private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

		/**
		 * Accepts exactly the host names the captured platform verifier accepts.
		 */
		public boolean verify(String hostname, SSLSession session) {
			return platformVerifier.verify(hostname, session);
		}
	}

	/**
	 * Create a trust manager that validates certificates using the platform's
	 * default trust store
	 */
	protected final static TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {

		// Each check looks up the default trust manager again. A failed lookup surfaces as
		// CertificateException, which ends the TLS handshake just as an untrusted chain would.
		public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
			defaultTrustManager().checkClientTrusted(certs, authType);
		}

		public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
			defaultTrustManager().checkServerTrusted(certs, authType);
		}

		// This method cannot throw a checked exception, so a failed lookup yields an empty issuer
		// list instead.
		public X509Certificate[] getAcceptedIssuers() {
			try {
				return defaultTrustManager().getAcceptedIssuers();
			} catch (CertificateException e) {
				return new X509Certificate[0];
			}
		}
	}};

	/**
	 * Builds a new factory with the platform's default algorithm on every call; nothing is cached
	 * between checks.
	 */
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the JVM's default trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager returned is used; any others are ignored.
			for (TrustManager trustManager : factory.getTrustManagers()) {
				if (trustManager instanceof X509TrustManager) {
					return (X509TrustManager) trustManager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapped so that callers of the trust manager only ever see CertificateException.
			throw new CertificateException(e);
		}
		// Reached when the factory offers no X509 manager, so checks fail instead of passing.
		throw new CertificateException("No X509TrustManager available");
	}

	/**
	 * Both stay null when the no-argument constructor is used. The NS methods then pass a null
	 * namespace URI.
	 */
	private String	namespaceURI;
	private String	prefix;

	/**
	 * Creates a new instance of the <code>RestBase</code> class.
	 */
	public RestBase() {
		super();
	}
	
	/**
	 * Creates a new instance of the <code>RestBase</code> class using the
	 * specified namespace prefix and uri.
	 * 
	 * @param prefix
	 *            The namespace prefix.
	 * @param namespaceURI
	 *            The namespace URI.
	 */
	public RestBase(String prefix, String namespaceURI) {
		// Both values are required here, though an empty string passes.
		if (prefix == null) {
			throw new IllegalArgumentException(
					"The argument 'prefix' is null");
		}
		if (namespaceURI == null) {
			throw new IllegalArgumentException(
					"The argument 'namespaceURI' is null");
		}
		// prefix is only exposed through getPrefix. The NS methods below pass qualifiedName
		// unchanged, so any prefix must be written into it.
		this.prefix = prefix;
		this.namespaceURI = namespaceURI;
	}

	/**
	 * Returns the namespace prefix.
	 * 
	 * @return The namespace prefix.
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * Returns the namespace uri.
	 * 
	 * @return The namespace uri;
	 */
	public String getNamespaceURI() {
		return namespaceURI;
	}
	
	/**
	 * Returns the <code>DocumentBuilderFactory</code> for the class.
	 * 
	 * @return
	 * 	The <code>DocumentBuilderFactory</code> for the class.
	 */
	public DocumentBuilderFactory getDocumentBuilderFactory() {
		// This and every method below delegate to RestHelper. The only state they add is
		// namespaceURI, used by the NS variants.
		return RestHelper.getDocumentBuilderFactory();
	}

	/**
	 * Creates and returns a new <code>DocumentBuilder</code>.
	 * 
	 * @return A new <code>DocumentBuilder</code>.
	 * @throws RestException
	 *             if the <code>DocumentBuilder</code> cannot be created.
	 */
	public DocumentBuilder createDocumentBuilder() throws RestException {
		return RestHelper.createDocumentBuilder();
	}

	/**
	 * Returns the <code>TransformerFactory</code> for the class.
	 * 
	 * @return
	 * 	The <code>TransformerFactory</code> for the class.
	 */
	public TransformerFactory getTransformerFactory() {
		return RestHelper.getTransformerFactory();
	}

	/**
	 * Creates a new instance of a <code>Transformer</code>.
	 * 
	 * @return The <code>Transformer</code> instance that was created.
	 */
	public Transformer createTransformer() throws RestException {
		return RestHelper.createTransformer();
	}

	/**
	 * Creates a new instance of a <code>DatatypeFactory</code>.
	 * 
	 * @return The <code>DatatypeFactory</code> instance that was created.
	 */
	public DatatypeFactory createDatatypeFactory() throws RestException {
		return RestHelper.createDatatypeFactory();
	}

	/**
	 * Creates and returns a new <code>Document</code>.
	 * 
	 * @return
	 * 	A new <code>Document</code>.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be created.
	 */
	public Document createDocument() throws RestException {
		return RestHelper.createDocument();
	}

	/**
	 * Creates a new <code>Document</code>.
	 * 
	 * @param tagName
	 *            The tag name of the new <code>Document</code>s document
	 *            element.
	 * @return A new <code>Document</code>.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be created.
	 */
	public Document createDocument(String tagName) throws RestException {
		return RestHelper.createDocument(tagName);
	}

	/**
	 * Creates a new <code>Document</code>. The newly created document contains
	 * a document element with the specified qualified name (qname) and is in
	 * the namespace identified by the namespace URI of the class.
	 * 
	 * @param qualifiedName
	 *            The qualified name of the new <code>Document</code> object.
	 * @return
	 * 	A new <code>Document</code> in the namespace defined by the class.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be created.
	 */
	public Document createDocumentNS(String qualifiedName) throws RestException {
		// Uses the namespace URI given at construction, which is null after the no-argument
		// constructor.
		return RestHelper.createDocumentNS(namespaceURI, qualifiedName);
	}

	/**
	 * Parses the specified <code>InputStream</code>.
	 * 
	 * @param inputStream
	 *            The <code>InputStream</code> to parse.
	 * @return
	 * 	A <code>Document</code> created by parsing the contents of the
	 * 	<code>InputStream</code>.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be created.
	 * @throws IOException
	 *             if an error occurs while reading.
	 */
	public Document parseDocument(InputStream inputStream) throws IOException,
			RestException {
		return RestHelper.parseDocument(inputStream);
	}

	/**
	 * Parses the specified <code>Reader</code>.
	 * 
	 * @param reader
	 *            The <code>Reader</code> to parse.
	 * @return
	 * 	A <code>Document</code> created by parsing the contents of the
	 * 	<code>Reader</code>.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be created.
	 * @throws IOException
	 *             if an error occurs while reading.
	 */
	public Document parseDocument(Reader reader) throws IOException,
			RestException {
		return RestHelper.parseDocument(reader);

	}

	/**
	 * Writes the specified <code>Document</code> to the specified
	 * <code>OutputStream</code>.
	 * 
	 * @param document
	 *            An <code>org.w3c.dom.Document</code> object.
	 * @param outputStream
	 *            An <code>OutputStream</code> instance.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be written.
	 * @throws IOException
	 *             if an I/O error occurs while writing.
	 */
	public void writeDocument(Document document, OutputStream outputStream) throws IOException, RestException {
		RestHelper.writeDocument(document, outputStream);
	}

	/**
	 * Writes the specified <code>Document</code> to the specified
	 * <code>Writer</code>.
	 * 
	 * @param document
	 *            An <code>org.w3c.dom.Document</code> object.
	 * @param writer
	 *            A <code>Writer</code> instance.
	 * @throws RestException
	 *             if the <code>Document</code> cannot be written.
	 * @throws IOException
	 *             if an I/O error occurs while writing.
	 */
	public void writeDocument(Document document, Writer writer) throws IOException, RestException {
		RestHelper.writeDocument(document, writer);
	}

	/**
	 * Creates a new <code>Element</code> using the specified
	 * <code>Document</code> and tag name.
	 * 
	 * @param document
	 *            The <code>Document</code> object that is used to create the
	 *            <code>Element</code>.
	 * @param qualifiedName
	 *            The tag name of the new <code>Element</code>.
	 * @return A new <code>Element</code> with the specified name.
	 */
	public Element createElement(Document document, String qualifiedName) {
		return RestHelper.createElement(document, qualifiedName);
	}

	/**
	 * Creates a new <code>Element</code> using the specified
	 * <code>Document</code>, tag name and text content.
	 * 
	 * @param document
	 *            The <code>Document</code> object that is used to create the
	 *            <code>Element</code>.
	 * @param qualifiedName
	 *            The tag name of the new <code>Element</code>.
	 * @param textContent
	 *            The text content to set on the new <code>Element</code>.
	 * @return A new <code>Element</code> with the specified name and text
	 *         content.
	 */
	public Element createElement(Document document, String qualifiedName,
			String textContent) {
		return RestHelper.createElement(document, qualifiedName, textContent);
	}

	/**
	 * Creates a new <code>Element</code> using the specified
	 * <code>Document</code> and qualified name. The newly created
	 * <code>Element</code> is namespaced using the namespace uri defined by the
	 * class.
	 * 
	 * @param document
	 *            The <code>Document</code> object that is used to create the
	 *            <code>Element</code>.
	 * @param qualifiedName
	 *            The qualified name of the new <code>Element</code>.
	 * @return A new <code>Element</code> with the specified name.
	 */
	public Element createElementNS(Document document, String qualifiedName) {
		// Same namespace rule as createDocumentNS: the URI comes from this instance and the name
		// is passed as given.
		return RestHelper.createElementNS(document, namespaceURI, qualifiedName);
	}

	/**
	 * Creates a new <code>Element</code> using the specified
	 * <code>Document</code>, qualified name and text content. The newly created
	 * <code>Element</code> is namespaced using the namespace uri defined by the
	 * class.
	 * 
	 * @param document
	 *            The <code>Document</code> object that is used to create the
	 *            <code>Element</code>.
	 * @param qualifiedName
	 *            The qualified name of the new <code>Element</code>.
	 * @param textContent
	 *            The text content to set on the new <code>Element</code>.
	 * @return A new <code>Element</code> with the specified name and text
	 *         content.
	 */
	public Element createElementNS(Document document, String qualifiedName,
			String textContent) {
		return RestHelper.createElementNS(document, namespaceURI, qualifiedName, textContent);
	}

	/**
	 * Appends a new <code>Element</code> to the <code>ParentElement</code>
	 * using the specified tag name.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> to append the new <code>Element</code>
	 *            to.
	 * @param qualifiedName
	 *            The tag name of the new <code>Element</code>.
	 * @return A new <code>Element</code> that is a child of the specified
	 *         <code>Element</code>.
	 */
	public Element appendElement(Element parentElement, String qualifiedName) {
		return RestHelper.appendElement(parentElement, qualifiedName);
	}

	/**
	 * Appends a new <code>Element</code> to the <code>ParentElement</code>
	 * using the specified tag name and text content.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> to append the new <code>Element</code>
	 *            to.
	 * @param qualifiedName
	 *            The tag name of the new <code>Element</code>.
	 * @param textContent
	 *            The text content to set on the new <code>Element</code>.
	 * @return A new <code>Element</code> that is a child of the specified
	 *         <code>Element</code>.
	 */
	public Element appendElement(Element parentElement, String qualifiedName,
			String textContent) {
		return RestHelper.appendElement(parentElement, qualifiedName, textContent);
	}

	/**
	 * Appends a new <code>Element</code> to the <code>ParentElement</code>
	 * using the specified qualified name. The newly created <code>Element</code>
	 * is namespaced using the namespace uri defined by the class.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> to append the new <code>Element</code>
	 *            to.
	 * @param qualifiedName
	 *            The qualified name of the new <code>Element</code>.
	 * @return A new <code>Element</code> that is a child of the specified
	 *         <code>Element</code>.
	 */
	public Element appendElementNS(Element parentElement, String qualifiedName) {
		// The new child carries this instance's namespace URI, not the parent's.
		return RestHelper.appendElementNS(parentElement, namespaceURI, qualifiedName);
	}

	/**
	 * Appends a new <code>Element</code> to the <code>ParentElement</code>
	 * using the specified qualified name and text content. The newly created
	 * <code>Element</code> is namespaced using the namespace uri defined by the
	 * class.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> to append the new <code>Element</code>
	 *            to.
	 * @param qualifiedName
	 *            The qualified name of the new <code>Element</code>.
	 * @param textContent
	 *            The text content to set on the new <code>Element</code>.
	 * @return A new <code>Element</code> that is a child of the specified
	 *         <code>Element</code>.
	 */
	public Element appendElementNS(Element parentElement, String qualifiedName,
			String textContent) {
		return RestHelper.appendElementNS(parentElement, namespaceURI, qualifiedName, textContent);
	}

	/**
	 * Returns a list of the child elements of the specified
	 * <code>ParentElement</code> that match the specified tag name.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> that contains the children to return.
	 * @param qualifiedName
	 *            The tag name to search for.
	 * @return A list of <code>Elements</code> that are the children of the
	 *         specified <code>Element</code>.
	 */
	public List<Element> getChildElements(Element parentElement, String qualifiedName) {
		return RestHelper.getChildElements(parentElement, qualifiedName);
	}

	/**
	 * Returns a list of the child elements of the specified
	 * <code>ParentElement</code> that match the specified qualified name. The
	 * qualified name is interpreted in the context of the namespace uri defined
	 * for the class.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> that contains the children to return.
	 * @param qualifiedName
	 *            The qualified name to search for.
	 * @return A list of <code>Elements</code> that are the children of the
	 *         specified <code>Element</code>.
	 */
	public List<Element> getChildElementsNS(Element parentElement, String qualifiedName) {
		// Matching uses this instance's namespace URI, so a subclass built without one passes
		// null.
		return RestHelper.getChildElementsNS(parentElement, namespaceURI, qualifiedName);
	}

	/**
	 * Returns the first child element of the specified
	 * <code>ParentElement</code> that matches the specified tag name.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> that contains the children to return.
	 * @param qualifiedName
	 *            The tag name to search for.
	 * @return The first child <code>Element</code> that matches the specified
	 *         name.
	 */
	public Element getFirstChildElement(Element parentElement, String qualifiedName) {
		return RestHelper.getFirstChildElement(parentElement, qualifiedName);
	}

	/**
	 * Returns the first child element of the specified
	 * <code>ParentElement</code> that matches the specified qualified name. The
	 * qualified name is interpreted in the context of the namespace uri defined
	 * for the class.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> that contains the children to return.
	 * @param qualifiedName
	 *            The qualified name to search for.
	 * @return The first child <code>Element</code> that matches the specified
	 *         name.
	 */
	public Element getFirstChildElementNS(Element parentElement, String qualifiedName) {
		return RestHelper.getFirstChildElementNS(parentElement, namespaceURI, qualifiedName);
	}

	/**
	 * Returns the text content of the first child element of the specified
	 * <code>ParentElement</code> element that matches the specified tag
	 * name.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> that contains the child element to
	 *            return text content for.
	 * @param qualifiedName
	 *            The tag name to search for.
	 * @return The text content of the first child <code>Element</code> that
	 *         matches the specified tag name.
	 */
	public String getFirstChildElementTextContent(Element parentElement, String qualifiedName) {
		return RestHelper.getFirstChildElementTextContent(parentElement, qualifiedName);
	}

	/**
	 * Returns the text content of the first child element of the specified
	 * <code>ParentElement</code> element that matches the specified qualified
	 * name. The qualified name is interpreted in the context of the namespace
	 * uri defined for the class.
	 * 
	 * @param parentElement
	 *            The <code>Element</code> that contains the child element to
	 *            return text content for.
	 * @param qualifiedName
	 *            The qualified name to search for.
	 * @return The text content of the first child <code>Element</code> that
	 *         matches the specified qualified name.
	 */
	public String getFirstChildElementTextContentNS(Element parentElement, String qualifiedName) {
		// Namespace lookup as in getFirstChildElementNS, applied before the text is read.
		return RestHelper.getFirstChildElementTextContentNS(parentElement, namespaceURI, qualifiedName);
	}

	/**
	 * Returns the <code>GsonBuilder</code> for the class.
	 * 
	 * @return
	 * 	The <code>GsonBuilder</code> for the class.
	 */
	public GsonBuilder getGsonBuilder() {
		return RestHelper.getGsonBuilder();
	}

	/**
	 * Creates a new <code>Gson</code> instance.
	 * 
	 * @return The JSON utility that was created.
	 */
	public Gson createGson() {
		return RestHelper.createGson();
	}

	/**
	 * Deserializes the specified string and returns an object.
	 * 
	 * @param <T>
	 *            The type of the desired object.
	 * @param string
	 *            The serialized string.
	 * @param classOfT
	 *            The class object of type <code>T</code> used for
	 *            deserialization.
	 * @return An object of type <code>T</code> from the specified string.
	 */
	public static <T> T fromJson(String string, Class<T> classOfT) {
		// Static, so it can be used without an instance. The Reader overload, by contrast, is an
		// instance method.
		return RestHelper.fromJson(string, classOfT);
	}

	/**
	 * Deserializes the specified <code>Reader</code> and returns an object.
	 * 
	 * @param <T>
	 *            The type of the desired object.
	 * @param reader
	 *            The <code>Reader</code> containing the serialized string.
	 * @param classOfT
	 *            The class object of type <code>T</code> used for
	 *            deserialization.
	 * @return An object of type <code>T</code> from the specified
	 *         <code>Reader</code>.
	 */
	public <T> T fromJson(Reader reader, Class<T> classOfT) {
		// Instance method, unlike the String and InputStream overloads.
		return RestHelper.fromJson(reader, classOfT);
	}

	/**
	 * Deserializes the specified <code>InputStream</code> and returns an object.
	 * 
	 * @param <T>
	 *            The type of the desired object.
	 * @param inputStream
	 *            The <code>InputStream</code> containing the serialized string.
	 * @param classOfT
	 *            The class object of type <code>T</code> used for
	 *            deserialization.
	 * @return An object of type <code>T</code> from the specified
	 *         <code>InputStream</code>.
	 */
	public static <T> T fromJson(InputStream inputStream, Class<T> classOfT) {
		return RestHelper.fromJson(inputStream, classOfT);
	}

	/**
	 * Serializes the specified object into an JSON representation.
	 * 
	 * @param object
	 *            The object to serialize.
	 * @return A JSON serialized string.
	 */
	public String toJson(Object object) {
		// Instance method, while the Writer and OutputStream overloads without a type are static.
		return RestHelper.toJson(object);
	}

	/**
	 * Serializes the specified object using the specified declared type.
	 * 
	 * @param object
	 *            The object to serialize.
	 * @param type
	 *            The object declared type.
	 * @param writer
	 *            The <code>Writer</code>
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public void toJson(Object object, Type type, Writer writer) throws IOException {
		// Pass the declared type when the runtime class loses generic detail, for example a List
		// of some element type held in an ArrayList.
		RestHelper.toJson(object, type, writer);
	}

	/**
	 * Serializes the specified object to the specified <code>Writer</code>.
	 * 
	 * @param object
	 *            The object to serialize.
	 * @param writer
	 *            The <code>Writer</code>
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public static void toJson(Object object, Writer writer) throws IOException {
		RestHelper.toJson(object, writer);
	}

	/**
	 * Serializes the specified object using the specified declared type.
	 * 
	 * @param object
	 *            The object to serialize.
	 * @param type
	 *            The object declared type.
	 * @param outputStream
	 *            The <code>OutputStream</code>
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public static void toJson(Object object, Type type, OutputStream outputStream) throws IOException {
		// Static, unlike the Writer variant that also takes a type.
		RestHelper.toJson(object, type, outputStream);
	}

	/**
	 * Serializes the specified object to the specified
	 * <code>OutputStream</code>.
	 * 
	 * @param object
	 *            The object to serialize.
	 * @param outputStream
	 *            The <code>OutputStream</code>
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public static void toJson(Object object, OutputStream outputStream) throws IOException {
		RestHelper.toJson(object, outputStream);
	}
}
