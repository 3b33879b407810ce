/*
 * Unit tests for the XML helper methods that MockBase offers: factory getters, document and
 * element creation, parsing, and lookup of child elements by name. Each test builds its own
 * MockBase, either with no arguments or with a name and a namespace URI, so no state carries over
 * between tests. Documents made by createDocument or createDocumentNS are filled through
 * appendElement or appendElementNS, and the lookups are then checked in both their plain and
 * namespace-aware forms, including mixed cases. The assertions fix which getters return one shared
 * instance (assertSame) and which must build a new object on every call (assertNotSame).
 */
package com.ibm.nex.core.rest;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import junit.framework.TestCase;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class RestBaseTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * The factory is expected to be cached: a second call must return the very same instance, so a
	 * change that builds a new factory per call fails here.
	 */
	public void testGetDocumentBuilderFactory() throws Exception {
		MockBase mockBase = new MockBase();
		DocumentBuilderFactory documentBuilderFactory = mockBase
				.getDocumentBuilderFactory();
		assertNotNull(documentBuilderFactory);

		assertSame(documentBuilderFactory, mockBase
				.getDocumentBuilderFactory());
	}

	/**
	 * Unlike the factory, builders must be fresh per call; assertNotSame fails if
	 * createDocumentBuilder starts handing out one shared builder.
	 */
	public void testCreateDocumentBuilder() throws Exception {
		MockBase mockBase = new MockBase();
		DocumentBuilder documentBuilder = mockBase.createDocumentBuilder();
		assertNotNull(documentBuilder);

		assertNotSame(documentBuilder, mockBase.createDocumentBuilder());
	}

	/**
	 * Same caching rule as the builder factory: repeated calls must yield the identical
	 * TransformerFactory.
	 */
	public void testGetTransformerFactory() throws Exception {
		MockBase mockBase = new MockBase();
		TransformerFactory transformerFactory = mockBase
				.getTransformerFactory();
		assertNotNull(transformerFactory);

		assertSame(transformerFactory, mockBase.getTransformerFactory());
	}

	/**
	 * Transformers must be new per call, so a caller may change output properties on one without
	 * affecting another.
	 */
	public void testCreateTransformer() throws Exception {
		MockBase mockBase = new MockBase();
		Transformer transformer = mockBase.createTransformer();
		assertNotNull(transformer);

		assertNotSame(transformer, mockBase.createTransformer());
	}

	/**
	 * Although it is a factory, the DatatypeFactory is expected to be created anew on each call,
	 * not cached like the other two factories.
	 */
	public void testCreateDatatypeFactory() throws Exception {
		MockBase mockBase = new MockBase();
		DatatypeFactory datatypeFactory = mockBase.createDatatypeFactory();
		assertNotNull(datatypeFactory);

		assertNotSame(datatypeFactory, mockBase.createDatatypeFactory());
	}

	/**
	 * The namespace URI given to the constructor is the one the NS variants must later report.
	 */
	public void testCreateDocument() throws Exception {
		String uri = "http://schemas.example/ws/test.xsd";
		MockBase mockBase = new MockBase("test", uri);
		// With no argument the document must be empty: getDocumentElement returns null because no
		// root is created.
		Document document = mockBase.createDocument();
		assertNotNull(document);
		Element documentElement = document.getDocumentElement();
		assertNull(documentElement);

		assertNotSame(document, mockBase.createDocument());

		// The name-taking overload adds a root element with no namespace, even though this
		// MockBase holds a URI.
		document = mockBase.createDocument("foo");
		assertNotNull(document);
		documentElement = document.getDocumentElement();
		assertNotNull(documentElement);
		assertNull(documentElement.getNamespaceURI());
		assertEquals("foo", documentElement.getTagName());

		// The NS overload puts the root in the constructor's URI, so getNamespaceURI returns that
		// URI and getLocalName returns foo.
		document = mockBase.createDocumentNS("foo");
		assertNotNull(document);
		documentElement = document.getDocumentElement();
		assertNotNull(documentElement);
		assertEquals(uri, documentElement.getNamespaceURI());
		assertEquals("foo", documentElement.getLocalName());
	}

	/**
	 * Reads a test resource through a platform: URL; new URL throws MalformedURLException unless a
	 * handler for that scheme is registered in the running environment.
	 */
	public void testParseDocument() throws Exception {
		MockBase mockBase = new MockBase();

		URL url = new URL(
				"platform:/plugin/com.ibm.nex.core.rest.tests/resources/test.xml");
		Reader reader = new InputStreamReader(url.openStream());

		Document document = mockBase.parseDocument(reader);
		assertNotNull(document);

		Element documentElement = document.getDocumentElement();
		assertEquals("test", documentElement.getTagName());

		// getElementsByTagName searches every descendant, so exactly one foo anywhere under the
		// root is expected, holding a single Text child.
		NodeList nodeList = documentElement.getElementsByTagName("foo");
		assertEquals(1, nodeList.getLength());

		Element fooElement = (Element) nodeList.item(0);
		nodeList = fooElement.getChildNodes();
		assertEquals(1, nodeList.getLength());

		Node node = nodeList.item(0);
		assertTrue(node instanceof Text);
	}

	public void testWriteDocument() throws Exception {
	}

	/**
	 * The plain createElement variants leave the namespace null; the overload with a third
	 * argument adds exactly one Text child holding that string, while the two-argument form adds
	 * no children.
	 */
	public void testCreateElement() throws Exception {
		String uri = "http://schemas.example/ws/test.xsd";
		MockBase mockBase = new MockBase("test", uri);
		Document document = mockBase.createDocument();
		Element element = mockBase.createElement(document, "foo");
		assertNotNull(element);
		assertNull(element.getNamespaceURI());
		assertEquals("foo", element.getTagName());
		NodeList nodeList = element.getChildNodes();
		assertEquals(0, nodeList.getLength());

		element = mockBase.createElement(document, "bar", "BAR");
		assertNotNull(element);
		assertNull(element.getNamespaceURI());
		assertEquals("bar", element.getTagName());
		nodeList = element.getChildNodes();
		assertEquals(1, nodeList.getLength());

		Text text = (Text) nodeList.item(0);
		assertEquals("BAR", text.getData());

		// A fresh empty document is made before the NS checks; only the element's namespace, local
		// name and content are asserted.
		document = mockBase.createDocument();

		element = mockBase.createElementNS(document, "foo");
		assertEquals(uri, element.getNamespaceURI());
		assertEquals("foo", element.getLocalName());
		nodeList = element.getChildNodes();
		assertEquals(0, nodeList.getLength());

		element = mockBase.createElementNS(document, "bar", "BAR");
		assertNotNull(element);
		assertEquals(uri, element.getNamespaceURI());
		assertEquals("bar", element.getLocalName());
		nodeList = element.getChildNodes();
		assertEquals(1, nodeList.getLength());

		text = (Text) nodeList.item(0);
		assertEquals("BAR", text.getData());
	}

	/**
	 * appendElement must attach the new child directly under the given parent, which getParentNode
	 * confirms, and return that child.
	 */
	public void testAppendElement() throws Exception {
		String uri = "http://schemas.example/ws/test.xsd";
		MockBase mockBase = new MockBase("test", uri);
		Document document = mockBase.createDocument("foo");
		Element documentElement = document.getDocumentElement();
		Element childElement = mockBase.appendElement(documentElement, "bar");
		assertNotNull(childElement);
		assertNull(childElement.getNamespaceURI());
		assertEquals("bar", childElement.getTagName());
		assertSame(documentElement, childElement.getParentNode());

		document = mockBase.createDocument("foo");
		documentElement = document.getDocumentElement();
		childElement = mockBase.appendElement(documentElement, "bar", "BAR");
		assertNotNull(childElement);
		assertNull(childElement.getNamespaceURI());
		assertEquals("bar", childElement.getTagName());
		assertSame(documentElement, childElement.getParentNode());
		NodeList nodeList = childElement.getChildNodes();
		assertEquals(1, nodeList.getLength());

		Node node = nodeList.item(0);
		assertTrue(node instanceof Text);
		Text text = (Text) node;
		assertEquals("BAR", text.getData());

		// On a root made by createDocumentNS, getTagName of the NS child is expected to equal the
		// bare name bar, so no prefix is added to the qualified name.
		document = mockBase.createDocumentNS("foo");
		documentElement = document.getDocumentElement();
		childElement = mockBase.appendElementNS(documentElement, "bar");
		assertNotNull(childElement);
		assertEquals(uri, childElement.getNamespaceURI());
		assertEquals("bar", childElement.getTagName());
		assertSame(documentElement, childElement.getParentNode());

		// Appended to the same root as the previous bar, so the root now holds two bar children;
		// only the new one is checked.
		childElement = mockBase.appendElementNS(documentElement, "bar", "BAR");
		assertNotNull(childElement);
		assertEquals(uri, childElement.getNamespaceURI());
		assertEquals("bar", childElement.getTagName());
		assertSame(documentElement, childElement.getParentNode());
		nodeList = childElement.getChildNodes();
		assertEquals(1, nodeList.getLength());

		node = nodeList.item(0);
		assertTrue(node instanceof Text);
		text = (Text) node;
		assertEquals("BAR", text.getData());
	}

	/**
	 * Builds a root from 10 rounds of one comment followed by ding, dong and dynamo: 40 children,
	 * 30 of them elements, 10 of each name. getChildElements must skip the comments and return
	 * only the matching elements.
	 */
	public void testGetChildElements() throws Exception {
		String uri = "http://schemas.example/ws/test.xsd";
		MockBase mockBase = new MockBase("test", uri);
		Document document = mockBase.createDocument("foo");
		Element documentElement = document.getDocumentElement();
		for (int i = 0; i < 10; i++) {
			Comment comment = document.createComment(String.format(
					"Iteration number %d", i + 1));
			documentElement.appendChild(comment);

			for (String tagName : new String[] { "ding", "dong", "dynamo" }) {
				mockBase.appendElement(documentElement, tagName);
			}
		}

		// A name with no match must give an empty list, not null.
		List<Element> childElements = mockBase.getChildElements(
				documentElement, "bar");
		assertNotNull(childElements);
		assertTrue(childElements.isEmpty());

		childElements = mockBase.getChildElements(documentElement, "dong");
		assertNotNull(childElements);
		assertEquals(10, childElements.size());

		document = mockBase.createDocumentNS("foo");
		documentElement = document.getDocumentElement();
		for (int i = 0; i < 10; i++) {
			Comment comment = document.createComment(String.format(
					"Iteration number %d", i + 1));
			documentElement.appendChild(comment);

			for (String tagName : new String[] { "ding", "dong", "dynamo" }) {
				mockBase.appendElementNS(documentElement, tagName);
			}
		}

		childElements = mockBase
				.getChildElementsNS(documentElement, "bar");
		assertNotNull(childElements);
		assertTrue(childElements.isEmpty());

		// On the namespaced tree the plain lookup must find none of the 10 dong elements; only
		// getChildElementsNS matches them, giving 10.
		childElements = mockBase.getChildElements(documentElement,
				"dong");
		assertNotNull(childElements);
		assertTrue(childElements.isEmpty());

		childElements = mockBase.getChildElementsNS(documentElement,
				"dong");
		assertNotNull(childElements);
		assertEquals(10, childElements.size());

	}

	/**
	 * Each round gives its three elements the text "Element i", so the first match of any name
	 * must read "Element 0"; returning a later match would show a higher number such as "Element
	 * 9".
	 */
	public void testGetFirstChildElement() throws Exception {
		String uri = "http://schemas.example/ws/test.xsd";
		MockBase mockBase = new MockBase("test", uri);
		Document document = mockBase.createDocument("foo");
		Element documentElement = document.getDocumentElement();
		for (int i = 0; i < 10; i++) {
			Comment comment = document.createComment(String.format(
					"Iteration number %d", i + 1));
			documentElement.appendChild(comment);

			for (String tagName : new String[] { "ding", "dong", "dynamo" }) {
				mockBase.appendElement(documentElement, tagName,
						String.format("Element %d", i));
			}
		}

		// A name with no matching child yields null rather than throwing.
		Element childElement = mockBase
				.getFirstChildElement(documentElement, "bar");
		assertNull(childElement);

		childElement = mockBase.getFirstChildElement(documentElement, "ding");
		assertNotNull(childElement);
		assertEquals("Element 0", childElement.getTextContent());

		childElement = mockBase.getFirstChildElement(documentElement, "dong");
		assertNotNull(childElement);
		assertEquals("Element 0", childElement.getTextContent());

		childElement = mockBase.getFirstChildElement(documentElement, "dynamo");
		assertNotNull(childElement);
		assertEquals("Element 0", childElement.getTextContent());

		document = mockBase.createDocumentNS("foo");
		documentElement = document.getDocumentElement();
		for (int i = 0; i < 10; i++) {
			Comment comment = document.createComment(String.format(
					"Iteration number %d", i + 1));
			documentElement.appendChild(comment);

			for (String qualifiedName : new String[] { "ding", "dong", "dynamo" })
				mockBase.appendElementNS(documentElement, qualifiedName,
						String.format("Element %d", i));
		}

		childElement = mockBase.getFirstChildElementNS(documentElement,
				"bar");
		assertNull(childElement);

		// Mirrors the list test: the plain lookup returns null for children created with
		// appendElementNS, while the NS lookup below finds them.
		childElement = mockBase.getFirstChildElement(documentElement,
				"dong");
		assertNull(childElement);

		childElement = mockBase.getFirstChildElementNS(documentElement,
				"ding");
		assertNotNull(childElement);
		assertEquals("Element 0", childElement.getTextContent());

		childElement = mockBase.getFirstChildElementNS(documentElement,
				"dong");
		assertNotNull(childElement);
		assertEquals("Element 0", childElement.getTextContent());

		childElement = mockBase.getFirstChildElementNS(documentElement,
				"dynamo");
		assertNotNull(childElement);
		assertEquals("Element 0", childElement.getTextContent());
	}

	/**
	 * getFirstChildElementTextContent returns the text of the first matching child, here "Element
	 * 0" from round zero, and null when no child has the name.
	 */
	public void testGetFirstChildTextContent() throws Exception {
		String uri = "http://schemas.example/ws/test.xsd";
		MockBase mockBase = new MockBase("test", uri);
		Document document = mockBase.createDocument("foo");
		Element documentElement = document.getDocumentElement();
		for (int i = 0; i < 10; i++) {
			Comment comment = document.createComment(String.format(
					"Iteration number %d", i + 1));
			documentElement.appendChild(comment);

			for (String tagName : new String[] { "ding", "dong", "dynamo" }) {
				mockBase.appendElement(documentElement, tagName,
						String.format("Element %d", i));
			}
		}

		String textContent = mockBase.getFirstChildElementTextContent(
				documentElement, "bar");
		assertNull(textContent);

		textContent = mockBase.getFirstChildElementTextContent(documentElement,
				"dong");
		assertEquals("Element 0", textContent);

		document = mockBase.createDocumentNS("foo");
		documentElement = document.getDocumentElement();
		for (int i = 0; i < 10; i++) {
			Comment comment = document.createComment(String.format(
					"Iteration number %d", i + 1));
			documentElement.appendChild(comment);

			for (String qualifiedName : new String[] { "ding", "dong", "dynamo" })
				mockBase.appendElementNS(documentElement, qualifiedName,
						String.format("Element %d", i));
		}
		textContent = mockBase.getFirstChildElementTextContentNS(
				documentElement, "bar");
		assertNull(textContent);

		// The plain form again does not see namespaced children and yields null, while the NS form
		// returns "Element 0".
		textContent = mockBase.getFirstChildElementTextContent(documentElement,
				"dong");
		assertNull(textContent);

		textContent = mockBase.getFirstChildElementTextContentNS(
				documentElement, "dong");
		assertEquals("Element 0", textContent);
	}

}
