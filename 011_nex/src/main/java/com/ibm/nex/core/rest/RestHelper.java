package com.ibm.nex.core.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.helpers.DefaultValidationEventHandler;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The <code>RestHelper</code> class is a utility class to ease
 * work with Java XML APIs, JAXB and GSON.
 */
public class RestHelper {

	/**
	 * The <code>COPYRIGHT</code> constant states the copyright for the source
	 * code.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright Acme Software 2008, 2009";

	/**
	 * These factories are created lazily on first use and then shared by all callers. Creation is
	 * guarded by the class lock.
	 */
	private static DocumentBuilderFactory documentBuilderFactory;
	private static TransformerFactory transformerFactory;
	private static GsonBuilder gsonBuilder;

	/**
	 * Gets the shared document builder factory, creating it on first use.
	 * 
	 * @return shared document builder factory.
	 */
	public static DocumentBuilderFactory getDocumentBuilderFactory() {
		// All three getters lock on the class, so each instance is created at most once. The lock
		// covers only the check and the assignment, not later use of the instance.
		synchronized (RestHelper.class) {
			if (documentBuilderFactory == null) {
				documentBuilderFactory = DocumentBuilderFactory.newInstance();
			}
			return documentBuilderFactory;
		}
	}

	/**
	 * Creates a document builder.
	 * <p>
	 * The 'namespaceAware' flag of the underlying factory is always set to
	 * <code>true</code>.
	 * </p>
	 * 
	 * @return created document builder.
	 * @throws RestException When a document builder cannot be 
	 * created which satisfies the configuration requested.
	 */
	public static DocumentBuilder createDocumentBuilder() throws RestException {
		try {
			// The factory is shared, so the settings below stay on it after this call. Every later
			// builder inherits them, including builders made by callers who took the factory from
			// getDocumentBuilderFactory directly. They must be set before newDocumentBuilder,
			// because a builder keeps the configuration it was created with.
			DocumentBuilderFactory factory = getDocumentBuilderFactory();
			/*
			 * ensure that this factory creates namespace-aware document builders
			 * by default
			 */
			factory.setNamespaceAware(true);
			/*
			 * do not resolve external entities or load external DTDs while parsing
			 */
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			// A parser that does not recognize one of these feature names throws here. The catch
			// below turns that into a RestException, so every builder creation fails, not just
			// this setting.
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			return factory.newDocumentBuilder();
		} catch (Exception e) {
			// Exception is caught broadly so that an unsupported feature and a failed builder
			// creation both surface as the same RestException.
			throw new RestException("IOQCO", 1010, e);
		}
	}

	/**
	 * Gets the shared transformer factory, creating it on first use.
	 * 
	 * @return shared transformer factory.
	 */
	public static TransformerFactory getTransformerFactory() {
		synchronized (RestHelper.class) {
			if (transformerFactory == null) {
				transformerFactory = TransformerFactory.newInstance();
			}
			return transformerFactory;
		}
	}

	/**
	 * Creates a transformer.
	 * 
	 * @return created transformer.
	 * @throws RestException When a transformer cannot be 
	 * created which satisfies the configuration requested.
	 */
	public static Transformer createTransformer() throws RestException {
		// A new transformer is returned on each call, so callers never share one. The output
		// properties set by writeDocument stay on that instance only.
		TransformerFactory transformerFactory = getTransformerFactory();

		try {
			return transformerFactory.newTransformer();
		} catch (TransformerConfigurationException e) {
			throw new RestException("IOQCO", 1011, e);
		}
	}

	/**
	 * Creates a datatype factory, which allows the creation of objects that
	 * map XML/Schema datatypes to Java representations.
	 * 
	 * @return created data type factory.
	 * @throws RestException When a datatype factory 
	 * cannot be created which satisfies the configuration requested.
	 */
	public static DatatypeFactory createDatatypeFactory() throws RestException {
		try {
			// A new factory is created on each call, and nothing is cached.
			return DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			throw new RestException("IOQCO", 1027, e);
		}
	}

	/**
	 * Creates the JAXB context for the given classes.
	 * 
	 * @param types
	 *            classes to be managed by the created context.
	 * @return JAXB context.
	 * @throws RestException When a new instance of a JAXB context
	 * cannot be created due to the reasons specified.
	 */
	public static JAXBContext createJAXBContext(Class<?>... types) throws RestException {
		try {
			// A new context is built on every call, and every marshal and unmarshal goes through
			// here. Classes statically reachable from the given ones are included in the context.
			return JAXBContext.newInstance(types);
		} catch (JAXBException e) {
			throw new RestException("IOQCO", 1030, e);
		}
	}

	/**
	 * Creates a marshaller for the given classes.
	 * <p>
	 * The marshaller is configured in such a way, that the marshalled
	 * output is UTF-8 encoded and formatted.
	 * </p>
	 * 
	 * @param types
	 *            classes to be managed by the created marshaller.
	 * @return created marshaller.
	 * @throws RestException When a new instance of a JAXB marshaller
	 * cannot be created due to the reasons specified.
	 */
	public static Marshaller createMarshaller(Class<?>... types) throws RestException {
		// The context knows only the given classes and the classes reachable from them.
		JAXBContext context = createJAXBContext(types);

		try {
			Marshaller marshaller = context.createMarshaller();
			/*
			 * the below code marshals the XML in a utf-8 format
			 */
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

			/*
			 * cause the XML to be marshalled in a formatted form
			 */
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// This handler stops the operation on the first error or fatal error and continues on
			// warnings.
			marshaller.setEventHandler(new DefaultValidationEventHandler());

			return marshaller;
		} catch (JAXBException e) {
			throw new RestException("IOQCO", 1031, e);
		}
	}

	/**
	 * Creates an unmarshaller for the given class.
	 * 
	 * @param types
	 *            class to be managed by the created unmarshaller.
	 * @return created unmarshaller.
	 * @throws RestException When a new instance of a JAXB unmarshaller
	 * cannot be created due to the reasons specified.
	 */
	public static Unmarshaller createUnmarshaller(Class<?> types) throws RestException {
		JAXBContext context = createJAXBContext(types);

		try {
			Unmarshaller unmarshaller = context.createUnmarshaller();
			// Validation problems stop unmarshalling on the first error, and the JAXBException is
			// wrapped by the caller.
			unmarshaller.setEventHandler(new DefaultValidationEventHandler());

			return unmarshaller;
		} catch (JAXBException e) {
			throw new RestException("IOQCO", 1032, e);
		}
	}

	/**
	 * Creates a new, empty document attached to a new, empty document builder.
	 * 
	 * @return created document.
	 * @throws RestException When a new instance of a document builder
	 * cannot be created or a new instance of a document cannot be created by
	 * it.
	 */
	public static Document createDocument() throws RestException {
		DocumentBuilder documentBuilder = createDocumentBuilder();
		// The builder is used once and dropped, and the document does not need it afterwards.
		return documentBuilder.newDocument();
	}

	/**
	 * Creates a new document containing a single, possibly empty, element
	 * without namespace URIs or prefixes.
	 * <p>
	 * This method is solely intended to easy the construction of documents
	 * without namespace URIs and prefixes.
	 * </p>
	 * 
	 * @param tagName
	 *            tag name of the element to be created and attached to the
	 *            document.
	 * @return created document.
	 * @throws RestException When the document or the element cannot be
	 * created due to the reasons specified.
	 */
	public static Document createDocument(String tagName) throws RestException {
		Document document = createDocument();
		// The element has no namespace and a null local name. getChildElements can find it, but
		// the NS lookups never match it.
		Element documentElement = createElement(document, tagName);
		// A document takes only one element child, so this element becomes the document element.
		document.appendChild(documentElement);

		return document;
	}

	/**
	 * Creates a new document containing a single, possibly empty, element with
	 * namespace URIs and prefixes.
	 * 
	 * @param namespaceURI
	 *            namespace URI of the element to be created and attached to the
	 *            document.
	 * @param qualifiedName
	 *            qualified name of the element to be created and attached to
	 *            the document.
	 * @return created document.
	 * @throws RestException When the document or the element cannot be
	 * created due to the reasons specified.
	 */
	public static Document createDocumentNS(String namespaceURI,
			String qualifiedName) throws RestException {
		Document document = createDocument();
		Element documentElement = createElementNS(document, namespaceURI,
				qualifiedName);
		document.appendChild(documentElement);

		return document;
	}

	/**
	 * Parses the document which can be read from the given input stream.
	 * <p>
	 * This method is not responsible of closing the input stream.
	 * </p>
	 * 
	 * @param inputStream
	 *            input stream from which the document can be read.
	 * @return parsed document.
	 * @throws IOException
	 *             if I/O errors associated to the given input stream occur.
	 * @throws RestException When a document builder cannot be created, or
	 * the document cannot be parsed. 
	 */
	public static Document parseDocument(InputStream inputStream)
			throws IOException, RestException {
		DocumentBuilder documentBuilder = createDocumentBuilder();
		try {
			// Given a byte stream, the parser detects the encoding itself from a byte order mark
			// or the XML declaration.
			return documentBuilder.parse(new InputSource(inputStream));
		} catch (SAXException e) {
			// SAXException covers malformed content. IOException from the source is passed through
			// unwrapped, as declared.
			throw new RestException("IOQCO", 1012, e);
		}
	}

	/**
	 * Parses the document which can be read from the given reader.
	 * <p>
	 * This method is not responsible of closing the reader.
	 * </p>
	 * 
	 * @param reader
	 *            reader from which the document can be read.
	 * @return parsed document.
	 * @throws IOException
	 *             if I/O errors associated to the given reader occur.
	 * @throws RestException When a document builder cannot be created, or
	 * the document cannot be parsed. 
	 */
	public static Document parseDocument(Reader reader) throws IOException, RestException {
		DocumentBuilder documentBuilder = createDocumentBuilder();
		try {
			// The characters are already decoded by the reader, so any encoding in the XML
			// declaration has no effect.
			return documentBuilder.parse(new InputSource(reader));
		} catch (SAXException e) {
			throw new RestException("IOQCO", 1012, e);
		}
	}

	/**
	 * Writes the given document to the given output stream.
	 * <p>
	 * This method is not responsible of closing the output stream.
	 * </p>
	 * 
	 * @param document
	 *            document to be saved to the given output stream.
	 * @param outputStream
	 *            output stream to which the document can be written.
	 * @throws IOException When an I/O error occurs.
	 * @throws RestException When a transformer cannot be created, or the
	 * document cannot be transformed into the output stream.
	 * @throws IllegalArgumentException When the argument 'document' or
	 * 'outputStream' is null.
	 */
	public static void writeDocument(Document document, OutputStream outputStream)
			throws IOException, RestException {
		// The arguments are validated before any transformer is created, so bad input fails
		// without factory work.
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		if (outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}
		Transformer transformer = createTransformer();
		// For a stream target the bytes are written in UTF-8. For a writer target the writer
		// decides the bytes, and this property only affects the XML declaration.
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		// Indentation is switched on, but the indent width is left to the transformer
		// implementation.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");

		Source source = new DOMSource(document);
		Result result = new StreamResult(outputStream);

		try {
			transformer.transform(source, result);
		} catch (TransformerException e) {
			// This is a different error code from the writer variant, so the two targets can be
			// told apart.
			throw new RestException("IOQCO", 1013, e);
		}
	}

	/**
	 * Writes the given document to the given writer.
	 * <p>
	 * This method is not responsible of closing the writer.
	 * </p>
	 * 
	 * @param document
	 *            document to be saved to the given writer.
	 * @param writer
	 *            writer to which the document can be written.
	 * @throws IOException When an I/O error occurs.
	 * @throws RestException When a transformer cannot be created, or the
	 * document cannot be transformed into the writer.
	 * @throws IllegalArgumentException When the argument 'document' or
	 * 'writer' is null.
	 */
	public static void writeDocument(Document document, Writer writer) throws IOException,
			RestException {
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		if (writer == null) {
			throw new IllegalArgumentException("The argument 'writer' is null");
		}
		Transformer transformer = createTransformer();
		// The target is a Writer, so the characters are encoded by that writer. "utf-8" only ends
		// up in the XML declaration.
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");

		Source source = new DOMSource(document);
		Result result = new StreamResult(writer);

		try {
			transformer.transform(source, result);
		} catch (TransformerException e) {
			throw new RestException("IOQCO", 1014, e);
		}
	}

	/**
	 * Marshals the given object to the given output stream as UTF-8 encoded,
	 * formatted XML.
	 * <p>
	 * This method is not responsible of closing the output stream.
	 * </p>
	 * 
	 * @param object
	 *            object to be saved to the given output stream.
	 * @param outputStream
	 *            output stream to which the object can be written.
	 * @throws RestException When a marshaller cannot be created or
	 * marshalling fails.
	 */
	public static void marshal(Object object, OutputStream outputStream)
			throws RestException {
		// The context is built from the runtime class, so a subclass is marshalled with its own
		// fields. A null object fails here with NullPointerException before any marshaller exists.
		// The class must be a JAXB root element, or marshalling throws and ends in RestException.
		Marshaller marshaller = createMarshaller(object.getClass());
		try {
			marshaller.marshal(object, outputStream);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

		} catch (JAXBException e) {
			throw new RestException("IOQCO", 1033, e);
		}
	}

	/**
	 * Marshals the given object to the given writer.
	 * <p>
	 * This method is not responsible of closing the writer.
	 * </p>
	 * 
	 * @param object
	 *            object to be saved to the given writer.
	 * @param writer
	 *            writer to which the object can be written.
	 * @throws RestException When a marshaller cannot be created or
	 * marshalling fails.
	 */
	public static void marshal(Object object, Writer writer) throws RestException {
		Marshaller marshaller = createMarshaller(object.getClass());
		try {
			// The marshaller was already set to UTF-8 and formatted output. With a Writer target
			// the encoding only shows in the XML declaration.
			marshaller.marshal(object, writer);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

		} catch (JAXBException e) {
			// This uses the same error code as the output stream variant, so the code alone does
			// not tell the two targets apart.
			throw new RestException("IOQCO", 1033, e);
		}
	}

	/**
	 * Unmarshals an instance of the given class from the given input stream.
	 * <p>
	 * This method is not responsible of closing the input stream.
	 * </p>
	 * 
	 * @param type
	 *            class to unmarshall.
	 * @param inputStream
	 *            input stream from which the object can be read.
	 * @return unmarshalled object.
	 * @throws RestException When an unmarshaller cannot be created or
	 * unmarshalling fails.
	 */
	public static <T> T unmarshal(Class<T> type, InputStream inputStream)
			throws RestException {
		Unmarshaller unmarshaller = createUnmarshaller(type);
		try {
			// The cast is unchecked and erased. If the document's root maps to another class the
			// context knows, the ClassCastException appears only at the caller's assignment.
			return (T) unmarshaller.unmarshal(inputStream);

		} catch (JAXBException e) {
			throw new RestException("IOQCO", 1034, e
					.getLinkedException().getMessage(), e);
		}
	}

	/**
	 * Converts the given document to a string.
	 * 
	 * @param document
	 *            document to convert to string.
	 * @return string representation of the given document.
	 */
	public static String toXML(Document document) {
		// Every failure, including the IllegalArgumentException for a null document, is rethrown
		// as an unchecked RuntimeException.
		StringWriter writer = new StringWriter();
		try {
			writeDocument(document, writer);
		} catch (Exception e) {
			throw new RuntimeException("Unable to write document to string writer", e);
		}

		// The XML declaration in this string always says utf-8, whatever encoding the string is
		// later written with.
		return writer.toString();
	}

	/**
	 * Converts the given object to a string.
	 * 
	 * @param object
	 *            object to convert to a string.
	 * @return string representation of the given object.
	 */
	public static String toXML(Object object) {
		// Overloads are chosen at compile time. A Document held in a variable of static type
		// Object lands here and is marshalled through JAXB instead of being serialized as XML.
		StringWriter writer = new StringWriter();
		try {
			marshal(object, writer);
		} catch (Exception e) {
			// A null object also ends here, as a NullPointerException wrapped in RuntimeException.
			throw new RuntimeException("Unable to marshal object", e);
		}
		return writer.toString();
	}

	/**
	 * Creates a new element associated to the given document.
	 * <p>
	 * This is a simple helper method which encapsulates the argument
	 * validation and use of the owner document to create the element.
	 * </p>
	 * 
	 * @param document
	 *            document to create the element on.
	 * @param tagName
	 *            tag name of the element to be created.
	 * @return created element.
	 */
	public static Element createElement(Document document, String tagName) {
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		if (tagName == null) {
			throw new IllegalArgumentException("The argument 'tagName' is null");
		}
		// The element is created with no namespace, and a colon in the name stays part of the tag
		// name. An illegal name throws an unchecked DOMException that is not wrapped.
		return document.createElement(tagName);
	}

	/**
	 * Creates a new text element associated to the given document.
	 * <p>
	 * An element which displays a text to the user (typically a
	 * <code>&lt;message&gt;</code> element) is a text element. This method is
	 * a simple helper method which encapsulates the argument validation and
	 * use of {@link #createElement(Document, String)}.
	 * </p>
	 * 
	 * @param document
	 *            document to create the element on.
	 * @param tagName
	 *            tag name of the element to be created.
	 * @param textContent
	 *            text content of the element to be created.
	 * @return created element.
	 */
	public static Element createElement(Document document, String tagName,
			String textContent) {
		// The text is checked first, so nothing is created when it is null. An empty string is
		// allowed and leaves the element without children.
		if (textContent == null) {
			throw new IllegalArgumentException("The argument 'textContent' is null");
		}
		Element element = createElement(document, tagName);
		// The text becomes a text node taken literally. Markup characters in it are escaped on
		// serialization, not parsed.
		element.setTextContent(textContent);

		return element;
	}

	/**
	 * Creates a new element with namespace URIs and prefixes associated to the
	 * given document.
	 * <p>
	 * This is a simple helper method which encapsulates the argument
	 * validation and use of the owner document to create the element.
	 * </p>
	 * 
	 * @param document
	 *            document to create the element on.
	 * @param namespaceURI
	 *            namespace URI of the element to be created.
	 * @param qualifiedName
	 *            qualified name of the element to be created.
	 * @return created element.
	 */
	public static Element createElementNS(Document document,
			String namespaceURI, String qualifiedName) {
		if (document == null) {
			throw new IllegalArgumentException("The argument 'document' is null");
		}
		if (namespaceURI == null) {
			throw new IllegalArgumentException("The argument 'namespaceURI' is null");
		}
		return document.createElementNS(namespaceURI, qualifiedName);
	}

	/**
	 * Creates a new text element with namespace URIs and prefixes associated to
	 * the given document.
	 * <p>
	 * An element which displays a text to the user (typically a
	 * <code>&lt;message&gt;</code> element) is a text element. This method is
	 * a simple helper method which encapsulates the argument validation and
	 * use of {@link #createElementNS(Document, String, String)}.
	 * </p>
	 * 
	 * @param document
	 *            document to create the element on.
	 * @param namespaceURI
	 *            namespace URI of the element to be created.
	 * @param qualifiedName
	 *            qualified name of the element to be created.
	 * @param textContent
	 *            text content of the element to be created.
	 * @return created element.
	 */
	public static Element createElementNS(Document document,
			String namespaceURI, String qualifiedName, String textContent) {
		if (textContent == null) {
			throw new IllegalArgumentException("The argument 'textContent' is null");
		}
		Element element = createElementNS(document, namespaceURI, qualifiedName);
		element.setTextContent(textContent);

		return element;
	}

	/**
	 * Creates a new element associated to the given document appended as a
	 * child of the given element.
	 * 
	 * @param parentElement
	 *            parent element to which the created element is attached as a
	 *            child by invoking {@link Node#appendChild(Node)}.
	 * @param tagName
	 *            tag name of the element to be created.
	 * @return created and attached element.
	 */
	public static Element appendElement(Element parentElement, String tagName) {
		if (parentElement == null) {
			throw new IllegalArgumentException("The argument 'parentElement' is null");
		}
		// The child is created on the parent's owner document. A node from another document would
		// make appendChild fail with a wrong-document DOMException.
		Document document = parentElement.getOwnerDocument();
		if (document == null) {
			throw new IllegalArgumentException(
					"The argument 'parentElement' does not denote an element owned by a document");
		}

		Element childElement = createElement(document, tagName);
		// The new child goes after any existing children.
		parentElement.appendChild(childElement);

		return childElement;
	}

	/**
	 * Creates a new text element associated to the given document appended as
	 * a child of the given element.
	 * <p>
	 * An element which displays a text to the user (typically a
	 * <code>&lt;message&gt;</code> element) is a text element. This method is
	 * a simple helper method which encapsulates the argument validation and
	 * use of {@link #appendElement(Element, String)}.
	 * </p>
	 * 
	 * @param parentElement
	 *            parent element to which the created element is attached as a
	 *            child by invoking {@link Node#appendChild(Node)}.
	 * @param tagName
	 *            tag name of the element to be created.
	 * @param textContent
	 *            text content of the element to be created.
	 * @return created and attached element.
	 */
	public static Element appendElement(Element parentElement, String tagName,
			String textContent) {
		if (textContent == null) {
			throw new IllegalArgumentException("The argument 'textContent' is null");
		}
		Element childElement = appendElement(parentElement, tagName);
		// The text is checked before appendElement runs, so a null text leaves no empty child
		// attached to the parent.
		childElement.setTextContent(textContent);

		return childElement;
	}

	/**
	 * Creates a new element with namespace URIs and prefixes associated to the
	 * owner document of the given element appended as a child of it.
	 * 
	 * @param parentElement
	 *            parent element to which the created element is attached as a
	 *            child by invoking {@link Node#appendChild(Node)}.
	 * @param namespaceURI
	 *            namespace URI of the element to be created.
	 * @param qualifiedName
	 *            qualified name of the element to be created and attached to
	 *            the document.
	 * @return created and attached element.
	 */
	public static Element appendElementNS(Element parentElement,
			String namespaceURI, String qualifiedName) {
		if (parentElement == null) {
			throw new IllegalArgumentException("The argument 'parentElement' is null");
		}
		Document document = parentElement.getOwnerDocument();
		if (document == null) {
			throw new IllegalArgumentException(
					"The argument 'parentElement' does not denote an element owned by a document");
		}

		Element childElement = createElementNS(document, namespaceURI,
				qualifiedName);
		parentElement.appendChild(childElement);

		return childElement;
	}

	/**
	 * Creates a new text element with namespace URIs and prefixes associated
	 * to the owner document of the given element appended as a child of it.
	 * <p>
	 * An element which displays a text to the user (typically a
	 * <code>&lt;message&gt;</code> element) is a text element. This method is
	 * a simple helper method which encapsulates the argument validation and
	 * use of {@link #appendElementNS(Element, String, String)}.
	 * </p>
	 * 
	 * @param parentElement
	 *            parent element to which the created element is attached as a
	 *            child by invoking {@link Node#appendChild(Node)}.
	 * @param namespaceURI
	 *            namespace URI of the element to be created.
	 * @param qualifiedName
	 *            qualified name of the element to be created and attached to
	 *            the document.
	 * @param textContent
	 *            text content of the element to be created.
	 * @return created and attached element.
	 */
	public static Element appendElementNS(Element parentElement,
			String namespaceURI, String qualifiedName, String textContent) {
		// The null check comes before appending, so a rejected call does not modify the parent.
		if (textContent == null) {
			throw new IllegalArgumentException("The argument 'textContent' is null");
		}
		Element childElement = appendElementNS(parentElement, namespaceURI,
				qualifiedName);
		childElement.setTextContent(textContent);

		return childElement;
	}

	/**
	 * Gets the list of child elements (without namespace URI) of the given
	 * parent with the given tag name. The returned list is a snapshot, not a
	 * live view. This method lets the caller avoid handling
	 * {@link NodeList} objects.
	 * 
	 * @param parentElement
	 *            element from which the child elements are retrieved.
	 * @param tagName
	 *            tag name of the elements to retrieve.
	 * @return list of child elements of the given parent element.
	 */
	public static List<Element> getChildElements(Element parentElement, String tagName) {
		if (parentElement == null) {
			throw new IllegalArgumentException("The argument 'parentElement' is null");
		}
		if (tagName == null) {
			throw new IllegalArgumentException("The argument 'tagName' is null");
		}
		// The result is a snapshot in an ArrayList. Removing returned elements from the parent
		// does not change it, whereas an index loop over the live NodeList would skip nodes after
		// a removal.
		List<Element> childElements = new ArrayList<Element>();
		NodeList childNodes = parentElement.getChildNodes();
		// Only direct children are visited, unlike getElementsByTagName, which searches all
		// descendants.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			if (node instanceof Element) {
				Element childElement = (Element) node;
				// Only elements with no namespace match. A namespace-aware parse puts elements
				// under a default namespace into that namespace, so they are skipped even when the
				// tag name matches. getTagName includes any prefix, so "ns:item" does not match
				// "item".
				if (childElement.getNamespaceURI() == null
						&& tagName.equals(childElement.getTagName())) {
					childElements.add(childElement);
				}
			}
		}
		return childElements;
	}

	/**
	 * Gets the list of child elements (with namespace URIs and prefixes) of
	 * the given parent with the given local name. The returned list is a
	 * snapshot, not a live view. This method lets the caller
	 * avoid handling {@link NodeList} objects.
	 * 
	 * @param parentElement
	 *            element from which the child elements are retrieved.
	 * @param namespaceURI
	 *            namespace URI of the elements to retrieve.
	 * @param qualifiedName
	 *            local name of the elements to retrieve.
	 * @return list of child elements of the given parent element.
	 */
	public static List<Element> getChildElementsNS(Element parentElement,
			String namespaceURI, String qualifiedName) {
		if (parentElement == null) {
			throw new IllegalArgumentException("The argument 'parentElement' is null");
		}
		// A null URI is rejected, so elements in no namespace can only be found with
		// getChildElements.
		if (namespaceURI == null) {
			throw new IllegalArgumentException("The argument 'namespaceURI' is null");
		}
		if (qualifiedName == null) {
			throw new IllegalArgumentException("The argument 'qualifiedName' is null");
		}
		List<Element> childElements = new ArrayList<Element>();
		NodeList childNodes = parentElement.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			if (node instanceof Element) {
				Element childElement = (Element) node;
				// The local name is compared, so the prefix is ignored: "a:item" and "b:item" both
				// match when they share this URI. Elements made with the non-NS createElement have
				// a null local name and never match here.
				if (namespaceURI.equals(childElement.getNamespaceURI())
						&& qualifiedName.equals(childElement.getLocalName())) {
					childElements.add(childElement);
				}
			}
		}
		return childElements;
	}

	/**
	 * Gets the first child of the given element with the given tag name.
	 * <p>
	 * If a DOM element has more than one child element, this method is handy
	 * to quickly retrieve the first child element of it.
	 * </p>
	 * 
	 * @param parentElement
	 *            element from which the first element is retrieved.
	 * @param tagName
	 *            tag name of the element to retrieve.
	 * @return first child of the given element with the given tag name, if
	 *         such element can be found; <code>null</code>, otherwise.
	 */
	public static Element getFirstChildElement(Element parentElement, String tagName) {
		if (parentElement == null) {
			throw new IllegalArgumentException("The argument 'parentElement' is null");
		}
		if (tagName == null) {
			throw new IllegalArgumentException("The argument 'tagName' is null");
		}
		NodeList childNodes = parentElement.getChildNodes();
		// The first match in document order is returned, and null when none matches.
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			if (node instanceof Element) {
				Element childElement = (Element) node;
				if (childElement.getNamespaceURI() == null
						&& tagName.equals(childElement.getTagName())) {
					return childElement;
				}
			}
		}
		return null;
	}

	/**
	 * Gets the first child element with namespace URIs and prefixes of the
	 * given element with the given local name.
	 * <p>
	 * If a DOM element has more than one child element, this method is handy
	 * to quickly retrieve the first child element of it.
	 * </p>
	 * 
	 * @param parentElement
	 *            element from which the first element is retrieved.
	 * @param namespaceURI
	 *            namespace URI of the element to retrieve.
	 * @param qualifiedName
	 *            local name of the element to retrieve.
	 * @return first matching child, if such element can be found;
	 *         <code>null</code>, otherwise.
	 */
	public static Element getFirstChildElementNS(Element parentElement,
			String namespaceURI, String qualifiedName) {
		if (parentElement == null) {
			throw new IllegalArgumentException("The argument 'parentElement' is null");
		}
		if (namespaceURI == null) {
			throw new IllegalArgumentException("The argument 'namespaceURI' is null");
		}
		if (qualifiedName == null) {
			throw new IllegalArgumentException("The argument 'qualifiedName' is null");
		}
		NodeList childNodes = parentElement.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node node = childNodes.item(i);
			if (node instanceof Element) {
				Element childElement = (Element) node;
				if (namespaceURI.equals(childElement.getNamespaceURI())
						&& qualifiedName.equals(childElement.getLocalName())) {
					return childElement;
				}
			}
		}
		return null;
	}

	/**
	 * Gets the text content of the first child element of the given parent
	 * with the given tag name.
	 * <p>
	 * This method is a helper method, and is intended to save few source code
	 * lines.
	 * </p>
	 * 
	 * @param parentElement
	 *            element from which the child element is retrieved.
	 * @param tagName
	 *            tag name of the element to retrieve.
	 * @return text content of the first child element of the given parent
	 *         element with the given tag name, if such a child element exists;
	 *         <code>null</code>, otherwise.
	 */
	public static String getFirstChildElementTextContent(Element parentElement,
			String tagName) {
		Element childElement = getFirstChildElement(parentElement, tagName);
		if (childElement != null) {
			// getTextContent concatenates the text of all descendants, not only direct text nodes.
			// An empty element yields an empty string, which tells it apart from the null returned
			// when no such child exists.
			return childElement.getTextContent();
		}
		return null;
	}

	/**
	 * Gets the text content of the first child element (with namespace URIs
	 * and prefixes) of the given parent with the given local name.
	 * <p>
	 * This method is a helper method, and is intended to save few source code
	 * lines.
	 * </p>
	 * 
	 * @param parentElement
	 *            element from which the child element is retrieved.
	 * @param namespaceURI
	 *            namespace URI of the element to retrieve.
	 * @param qualifiedName
	 *            local name of the element to retrieve.
	 * @return text content of the first child element (with namespace URIs and
	 *         prefixes) of the given parent element, if such a child element
	 *         exists; <code>null</code>, otherwise.
	 */
	public static String getFirstChildElementTextContentNS(
			Element parentElement, String namespaceURI, String qualifiedName) {
		Element childElement = getFirstChildElementNS(parentElement,
				namespaceURI, qualifiedName);
		if (childElement != null) {
			return childElement.getTextContent();
		}
		return null;
	}
	
	/**
	 * Gets the shared GSON builder, creating it on first use.
	 * 
	 * @return shared gson builder.
	 */
	public static GsonBuilder getGsonBuilder() {
		// The builder is shared and mutable, and the lock only guards its creation. Configuration
		// a caller applies to it affects every Gson created afterwards, while Gson instances
		// already created keep the settings they were built with.
		synchronized (RestHelper.class) {
			if (gsonBuilder == null) {
				gsonBuilder = new GsonBuilder();
			}
			return gsonBuilder;
		}
	}
	
	/**
	 * Creates the GSON through the GSON builder.
	 * 
	 * @return created gson.
	 */
	public static Gson createGson() {
		GsonBuilder gsonBuilder = getGsonBuilder(); 
		// A new Gson is built on each call, so changes made to the shared builder are visible to
		// the next conversion.
		return gsonBuilder.create(); 
	}


	/**
	 * Deserializes the json content represented by the argument 'json' to type
	 * 'type' using the GSON builder;
	 * 
	 * @param <T> the type to deserialize to.
	 * @param json the json string to deserialize.
	 * @param type the <code>Class</code> of the type to which to deserialize
	 * the content.
	 * @return the deserialized instance of type 'type'.
	 */
	public static <T> T fromJson(String json, Class<T> type) {
		if (json == null) {
			throw new IllegalArgumentException("The argument 'json' is null");
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		Gson gson = createGson();
		// Gson returns null for an empty json string. Malformed JSON throws Gson's unchecked
		// syntax exception, which is passed through unwrapped.
		return gson.fromJson(json, type);
	}

	/**
	 * Deserializes the json content represented by the argument 'reader' to type
	 * 'type' using the GSON builder;
	 * 
	 * @param <T> the type to which to deserialize the json content.
	 * @param reader the <code>Reader</code> from which to read the json 
	 * content.
	 * @param type the <code>Class</code> of the type to which to deserialize
	 * the content.
	 * @return the deserialized instance of type 'type'.
	 */
	public static <T> T fromJson(Reader reader, Class<T> type) {
		if (reader == null) {
			throw new IllegalArgumentException("The argument 'reader' is null");
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		Gson gson = createGson();
		// The reader is not closed, so its lifetime stays with the caller.
		return gson.fromJson(reader, type);
	}

	/**
	 * Deserializes the json content represented by the argument 'inputStream'
	 * to type 'type' using the GSON builder;
	 * 
	 * @param <T> the type to which to deserialize the json content.
	 * @param inputStream the <code>InputStream</code> from which to read the json 
	 * content.
	 * @param type the <code>Class</code> of the type to which to deserialize
	 * the content.
	 * @return the deserialized instance of type 'type'.
	 */
	public static <T> T fromJson(InputStream inputStream, Class<T> type) {
		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		// The reader is not closed, so the caller's stream stays open. Bytes are decoded as
		// UTF-8.
		Reader reader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
		Gson gson = createGson();
		return gson.fromJson(reader, type);
	}

	/**
	 * Returns a JSON representation of the argument 'object' using GSON.
	 * 
	 * @param object the object to represent using json.
	 * @return the json representation of the object 'object'.
	 */
	public static String toJson(Object object) {
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		Gson gson = createGson();
		// Null is rejected, so this never returns the JSON literal null. The runtime class selects
		// the adapter.
		return gson.toJson(object);
	}

	/**
	 * Writes a JSON representation of the argument 'object' using GSON to the
	 * argument 'writer', taking into account the type of the argument 'type'.
	 * 
	 * @param object the object to represent using json.
	 * @param type the <code>Class</code> of type to which the argument
	 * 'object' is mapped.
	 * @param writer the <code>Writer</code> to which the representation of the 
	 * object 'object' is written.
	 * @throws IOException when an I/O exception occurs. 
	 */
	public static void toJson(Object object, Type type, Writer writer)
			throws IOException {
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		if (writer == null) {
			throw new IllegalArgumentException("The argument 'writer' is null");
		}
		Gson gson = createGson();
		// The given type, not the runtime class, selects the adapter. A Type built for a generic
		// type such as a list of beans keeps the element type that getClass() would lose, and a
		// supertype here leaves out fields that only a subclass declares.
		gson.toJson(object, type, writer);
		// The writer is flushed but not closed, so it stays usable by the caller.
		writer.flush();

	}

	/**
	 * Writes a JSON representation of the argument 'object' using GSON to the
	 * argument 'writer'.
	 * 
	 * @param object the object to represent using json.
	 * @param writer the <code>Writer</code> to which the representation of the 
	 * object 'object' is written.
	 * @throws IOException when an I/O exception occurs. 
	 */
	public static void toJson(Object object, Writer writer) throws IOException {
		// getClass() is called before the delegate's checks, so a null object throws
		// NullPointerException instead of IllegalArgumentException.
		toJson(object, object.getClass(), writer);
	}

	/**
	 * Writes a JSON representation of the argument 'object' using GSON to the
	 * argument 'outputStream', taking into account the type of the argument 
	 * 'type'.
	 * 
	 * @param object the object to represent using json.
	 * @param type the <code>Class</code> of type to which the argument
	 * 'object' is mapped.
	 * @param outputStream the <code>OutputStream</code> to which the 
	 * representation of the object 'object' is written.
	 * @throws IOException when an I/O exception occurs. 
	 */
	public static void toJson(Object object, Type type,
			OutputStream outputStream) throws IOException {
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		if (outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}
		Gson gson = createGson();
		// The flush below is needed because this writer buffers the encoded bytes and is never
		// closed. Closing it would also close the caller's stream. Encoding uses UTF-8.
		Writer writer = new OutputStreamWriter(outputStream, Charset.forName("UTF-8"));
		gson.toJson(object, type, writer);
		writer.flush();
	}
	
	/**
	 * Writes a JSON representation of the argument 'object' using GSON to the
	 * argument 'outputStream'.
	 * 
	 * @param object the object to represent using json.
	 * @param outputStream the <code>OutputStream</code> to which the 
	 * representation of the object 'object' is written.
	 * @throws IOException when an I/O exception occurs. 
	 */
	public static void toJson(Object object, OutputStream outputStream)
			throws IOException {
		// getClass() runs first, so a null object throws NullPointerException before the
		// delegate's argument checks.
		toJson(object, object.getClass(), outputStream);
	}

	/**
	 * Prevents instantiation of this utility class.
	 */
	private RestHelper() {
		// private constructor
	}

}
