/*
 * Exercises a static XML and JSON helper through JUnit 3 test methods, each building its own
 * inputs and checking results with assertions. The XML tests cover factory handling (getters
 * return one shared instance, create methods a fresh one), building DOM documents and elements
 * with and without namespaces, appending children, and looking up child elements and their text.
 * The JAXB tests marshal a small object graph to bytes and parse it back as DOM, then build a DOM,
 * write it to bytes and unmarshal it, including one case that must fail with RestException. The
 * JSON tests round-trip one small object through the helper's Gson-based methods over strings,
 * readers, writers and streams. No state passes between test methods except whatever the helper
 * itself caches.
 */
package com.ibm.nex.core.rest;

import com.google.gson.GsonBuilder;
import com.ibm.nex.core.rest.jaxb.Ding;
import com.ibm.nex.core.rest.jaxb.Dong;
import com.ibm.nex.core.rest.jaxb.Dynamo;
import com.ibm.nex.core.rest.json.Foo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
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

/**
 * Written in the JUnit 3 style: the runner finds each public method whose name starts with test by
 * reflection and runs it on a new instance, so there are no annotations and no setUp or tearDown.
 */
public class RestHelperTest extends TestCase {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#getDocumentBuilderFactory()}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testGetDocumentBuilderFactory() throws Exception {
        DocumentBuilderFactory factory = RestHelper.getDocumentBuilderFactory();
    
        assertNotNull(factory);
        // Asking twice and asserting identity proves the factory is built once and reused; if the
        // getter built a new factory per call, this assertSame would fail.
        assertSame(factory, RestHelper.getDocumentBuilderFactory());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createDocumentBuilder()}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateDocumentBuilder() throws Exception {
        DocumentBuilder documentBuilder = RestHelper.createDocumentBuilder();
    
        assertNotNull(documentBuilder);
        // The opposite rule from the factory getter: each create call must hand back a distinct
        // builder. Together the two tests fix which helpers cache and which allocate.
        assertNotSame(documentBuilder, RestHelper.createDocumentBuilder());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#getTransformerFactory()}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testGetTransformerFactory() throws Exception {
       TransformerFactory factory = RestHelper.getTransformerFactory();
       
       assertNotNull(factory);
       // Same caching rule as the document builder factory: repeated calls must return the
       // identical TransformerFactory.
       assertSame(factory, RestHelper.getTransformerFactory());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createTransformer()}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateTransformer() throws Exception {
        Transformer transformer = RestHelper.createTransformer();
        
        assertNotNull(transformer);
        // Each call must yield a new Transformer, so output settings made on one cannot leak into
        // another caller's transformer.
        assertNotSame(transformer, RestHelper.createTransformer());
    }
    
    /* (non-Javadoc)
     * @see com.ibm.nex.core.rest.RestHelper#createDatatypeFactory()}.
     */
    public void testCreateDatatypeFactory() throws Exception {
        DatatypeFactory datatypeFactory = RestHelper.createDatatypeFactory();
        
        assertNotNull(datatypeFactory);
        // DatatypeFactory follows the create pattern too, returning a distinct instance per call.
        assertNotSame(datatypeFactory, RestHelper.createDatatypeFactory());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createDocument()}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateDocument() throws Exception {
        Document document = RestHelper.createDocument();
        
        assertNotNull(document);
        // A document from the no-argument overload has no root element yet, which is why later
        // tests use such documents only as the owner for createElement and never read their root.
        assertNull(document.getDocumentElement());
        assertNotSame(document, RestHelper.createDocument());
        
        document = RestHelper.createDocument("foo");

        assertNotNull(document);
        
        Element documentElement = document.getDocumentElement();
        
        assertNotNull(documentElement);
        // The single-name overload gives a root with no namespace, so getTagName returns the plain
        // name passed in.
        assertNull(documentElement.getNamespaceURI());
        assertEquals("foo", documentElement.getTagName());

        String namespaceURI = "http://www.ibm.com/ws/test.xsd";
        
        document = RestHelper.createDocumentNS(namespaceURI, "foo");
        
        assertNotNull(document);
        
        documentElement = document.getDocumentElement();
        
        assertNotNull(documentElement);
        // With a namespace the root reports that URI; because the name passed has no prefix, its
        // local name is the same foo.
        assertEquals(namespaceURI, documentElement.getNamespaceURI());
        assertEquals("foo", documentElement.getLocalName());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#parseDocument(java.io.Reader)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testParseDocument() throws Exception {
        // The platform: scheme resolves only when the running environment has registered a handler
        // for it; in a plain JVM new URL throws MalformedURLException and this test errors before
        // reaching the helper.
        URL url = new URL("platform:/plugin/com.ibm.nex.core.rest.tests/resources/test.xml");
        Reader reader = new InputStreamReader(url.openStream());
        
        // Exercises the Reader overload; the resource is expected to have a root named test.
        Document document = RestHelper.parseDocument(reader);
        
        assertNotNull(document);
        
        Element documentElement = document.getDocumentElement();
        
        assertEquals("test", documentElement.getTagName());
        
        // getElementsByTagName searches all descendants, so this asserts exactly one foo anywhere
        // in the resource, not only among the root's direct children.
        NodeList nodeList = documentElement.getElementsByTagName("foo");
        
        assertEquals(1, nodeList.getLength());
        
        Element fooElement = (Element) nodeList.item(0);
        
        nodeList = fooElement.getChildNodes();
        
        // A single child node that is Text means the resource's foo holds only character data,
        // with no nested elements, comments or split text.
        assertEquals(1, nodeList.getLength());
        
        Node node = nodeList.item(0);
        
        assertTrue(node instanceof Text);
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#writeDocument}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testWriteDocument() throws Exception {
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createElement(org.w3c.dom.Document, java.lang.String)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateElement() throws Exception {
        Document document = RestHelper.createDocument();
        
        Element element = RestHelper.createElement(document, "foo");
        
        assertNotNull(element);
        assertNull(element.getNamespaceURI());
        assertEquals("foo", element.getTagName());
        
        NodeList nodeList = element.getChildNodes();
        
        // No children at all shows the two-argument form adds no empty text node.
        assertEquals(0, nodeList.getLength());
        
        element = RestHelper.createElement(document, "bar", "BAR");
        
        assertNotNull(element);
        assertNull(element.getNamespaceURI());
        assertEquals("bar", element.getTagName());
        
        nodeList = element.getChildNodes();
        
        // The three-argument form adds its value as exactly one Text child, so a value split
        // across nodes or an extra node would change this count.
        assertEquals(1, nodeList.getLength());
        
        Text text = (Text) nodeList.item(0);
        
        assertEquals("BAR", text.getData());
        
        // A fresh document keeps the namespaced elements apart from the plain ones made above.
        document = RestHelper.createDocument();
        
        String namespaceURI = "http://www.ibm.com/ws/test.xsd";

        element = RestHelper.createElementNS(document, namespaceURI, "foo");
        
        // The element carries the given URI, and with no prefix in the name its local name is the
        // name itself.
        assertEquals(namespaceURI, element.getNamespaceURI());
        assertEquals("foo", element.getLocalName());
        
        nodeList = element.getChildNodes();
        
        assertEquals(0, nodeList.getLength());
        
        // The four-argument namespaced form must add its value as a single Text child, matching
        // the plain three-argument form.
        element = RestHelper.createElementNS(document, namespaceURI, "bar", "BAR");
        
        assertNotNull(element);
        assertEquals(namespaceURI, element.getNamespaceURI());
        assertEquals("bar", element.getLocalName());
        
        nodeList = element.getChildNodes();
        
        assertEquals(1, nodeList.getLength());
        
        text = (Text) nodeList.item(0);
        
        assertEquals("BAR", text.getData());
}

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#appendElement(org.w3c.dom.Element, java.lang.String)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testAppendElement() throws Exception {
        Document document = RestHelper.createDocument("foo");
        
        Element documentElement = document.getDocumentElement();
        // appendElement returns the new child already attached, which the parent identity check
        // confirms.
        Element childElement = RestHelper.appendElement(documentElement, "bar");
        
        assertNotNull(childElement);
        assertNull(childElement.getNamespaceURI());
        assertEquals("bar", childElement.getTagName());
        assertSame(documentElement, childElement.getParentNode());
        
        document = RestHelper.createDocument("foo");
        
        documentElement = document.getDocumentElement();
        // A new document is used so the root holds only this one child, whose single Text child
        // must carry the value BAR.
        childElement = RestHelper.appendElement(documentElement, "bar", "BAR");
        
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
        
        String namespaceURI = "http://www.ibm.com/ws/test.xsd";
        
        document = RestHelper.createDocumentNS(namespaceURI, "foo");
        
        documentElement = document.getDocumentElement();

        // Both namespaced appends go to the same root, so by the end foo has two bar children; the
        // assertions only check the element each call returns. getTagName equals bar because the
        // name has no prefix.
        childElement = RestHelper.appendElementNS(documentElement, namespaceURI, "bar");
        
        assertNotNull(childElement);
        assertEquals(namespaceURI, childElement.getNamespaceURI());
        assertEquals("bar", childElement.getTagName());
        assertSame(documentElement, childElement.getParentNode());

        childElement = RestHelper.appendElementNS(documentElement, namespaceURI, "bar", "BAR");
        
        assertNotNull(childElement);
        assertEquals(namespaceURI, childElement.getNamespaceURI());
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
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#getChildElements(org.w3c.dom.Element, java.lang.String)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testGetChildElements() throws Exception {
        Document document = RestHelper.createDocument("foo");
        Element documentElement = document.getDocumentElement();
        
        // Each of the 10 passes adds a comment, then one ding, dong and dynamo, giving 40 child
        // nodes: 10 comments and 30 elements, 10 for each name. The comments check that
        // non-element siblings are skipped.
        for (int i=0; i < 10; i++) {
            Comment comment = document.createComment(String.format("Iteration number %d", i + 1));
            
            documentElement.appendChild(comment);
            
            for (String tagName : new String [] { "ding", "dong", "dynamo" }) {
                RestHelper.appendElement(documentElement, tagName);
            }
        }
        
        // A name with no matching child yields an empty list, not null, so callers can iterate
        // without a null check.
        List<Element> childElements = RestHelper.getChildElements(documentElement, "bar");
        
        assertNotNull(childElements);
        assertTrue(childElements.isEmpty());
        
        childElements = RestHelper.getChildElements(documentElement, "dong");
        
        assertNotNull(childElements);
        // Only the 10 dong elements count; the 20 other elements and the 10 comments are filtered
        // out.
        assertEquals(10, childElements.size());
        
        String namespaceURI = "http://www.ibm.com/ws/test.xsd";
        
        document = RestHelper.createDocumentNS(namespaceURI, "foo");
        
        documentElement = document.getDocumentElement();
        
        // The same 40-node layout is rebuilt in the test namespace so the namespaced and plain
        // lookups can be compared against identical structure.
        for (int i=0; i < 10; i++) {
            Comment comment = document.createComment(String.format("Iteration number %d", i + 1));
            
            documentElement.appendChild(comment);
            
            for (String qualifiedName : new String [] { "ding", "dong", "dynamo" }) {
                RestHelper.appendElementNS(documentElement, namespaceURI, qualifiedName);
            }
        }
        
        childElements = RestHelper.getChildElementsNS(documentElement, namespaceURI, "bar");
        
        assertNotNull(childElements);
        assertTrue(childElements.isEmpty());
        
        // The right local name under a different namespace still finds nothing, so the namespaced
        // lookup matches URI and local name together.
        childElements = RestHelper.getChildElementsNS(documentElement, "http://www.ibm.com/ws/bar.xsd", "dong");
        
        assertNotNull(childElements);
        assertTrue(childElements.isEmpty());
        
        // The plain lookup finds no namespaced children either, so documents built with the NS
        // methods must be queried with the NS variants.
        childElements = RestHelper.getChildElements(documentElement, "dong");
        
        assertNotNull(childElements);
        assertTrue(childElements.isEmpty());
        
        childElements = RestHelper.getChildElementsNS(documentElement, namespaceURI, "dong");
        
        assertNotNull(childElements);
        // Matching both URI and local name finds the 10 dong elements, as in the plain document
        // above.
        assertEquals(10, childElements.size());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#getFirstChildElement(org.w3c.dom.Element, java.lang.String)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testGetFirstChildElement() throws Exception {
        Document document = RestHelper.createDocument("foo");
        Element documentElement = document.getDocumentElement();
        
        for (int i=0; i < 10; i++) {
            Comment comment = document.createComment(String.format("Iteration number %d", i + 1));
            
            documentElement.appendChild(comment);
            
            for (String tagName : new String [] { "ding", "dong", "dynamo" }) {
                // Each element's text holds the pass number, starting at 0, so the text of a match
                // shows which of the 10 same-named siblings came back.
                RestHelper.appendElement(documentElement, tagName, String.format("Element %d", i));
            }
        }
        
        Element childElement = RestHelper.getFirstChildElement(documentElement, "bar");
        
        // No matching child gives null rather than an exception.
        assertNull(childElement);
        
        childElement = RestHelper.getFirstChildElement(documentElement, "ding");
        
        assertNotNull(childElement);
        // Element 0 shows the first match in document order is returned, even though the root's
        // very first child is a comment and dong elements appear after ding ones.
        assertEquals("Element 0", childElement.getTextContent());
        
        childElement = RestHelper.getFirstChildElement(documentElement, "dong");
        
        assertNotNull(childElement);
        assertEquals("Element 0", childElement.getTextContent());
        
        childElement = RestHelper.getFirstChildElement(documentElement, "dynamo");
        
        assertNotNull(childElement);
        assertEquals("Element 0", childElement.getTextContent());
        
        String namespaceURI = "http://www.ibm.com/ws/test.xsd";
        
        document = RestHelper.createDocumentNS(namespaceURI, "foo");
        
        documentElement = document.getDocumentElement();
        
        for (int i=0; i < 10; i++) {
            Comment comment = document.createComment(String.format("Iteration number %d", i + 1));
            
            documentElement.appendChild(comment);
            
            for (String qualifiedName : new String [] { "ding", "dong", "dynamo" }) {
                RestHelper.appendElementNS(documentElement, namespaceURI, qualifiedName, String.format("Element %d", i));
            }
        }
        
        childElement = RestHelper.getFirstChildElementNS(documentElement, namespaceURI, "bar");
        
        assertNull(childElement);
        
        // As with getChildElements, a plain-name lookup against namespaced children returns
        // nothing.
        childElement = RestHelper.getFirstChildElement(documentElement, "dong");
        
        assertNull(childElement);
        
        childElement = RestHelper.getFirstChildElementNS(documentElement, namespaceURI, "ding");
        
        assertNotNull(childElement);
        // The namespaced lookup returns the pass-0 element for each of the three names, matching
        // the plain case.
        assertEquals("Element 0", childElement.getTextContent());
        
        childElement = RestHelper.getFirstChildElementNS(documentElement, namespaceURI, "dong");
        
        assertNotNull(childElement);
        assertEquals("Element 0", childElement.getTextContent());
        
        childElement = RestHelper.getFirstChildElementNS(documentElement, namespaceURI, "dynamo");
        
        assertNotNull(childElement);
        assertEquals("Element 0", childElement.getTextContent());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#getFirstChildElementTextContent(org.w3c.dom.Element, java.lang.String)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testGetFirstChildTextContent() throws Exception {
        Document document = RestHelper.createDocument("foo");
        Element documentElement = document.getDocumentElement();
        
        for (int i=0; i < 10; i++) {
            Comment comment = document.createComment(String.format("Iteration number %d", i + 1));
            
            documentElement.appendChild(comment);
            
            for (String tagName : new String [] { "ding", "dong", "dynamo" }) {
                RestHelper.appendElement(documentElement, tagName, String.format("Element %d", i));
            }
        }
        
        // When no child of that name exists the text lookup returns null, not an empty string.
        String textContent = RestHelper.getFirstChildElementTextContent(documentElement, "bar");
        
        assertNull(textContent);
        
        textContent = RestHelper.getFirstChildElementTextContent(documentElement, "dong");
        
        // Returns the text of the first dong, written in pass 0, not the text of later siblings.
        assertEquals("Element 0", textContent);
        
        String namespaceURI = "http://www.ibm.com/ws/test.xsd";
        
        document = RestHelper.createDocumentNS(namespaceURI, "foo");
        
        documentElement = document.getDocumentElement();
        
        for (int i=0; i < 10; i++) {
            Comment comment = document.createComment(String.format("Iteration number %d", i + 1));
            
            documentElement.appendChild(comment);
            
            for (String qualifiedName : new String [] { "ding", "dong", "dynamo" }) {
                RestHelper.appendElementNS(documentElement, namespaceURI, qualifiedName, String.format("Element %d", i));
            }
        }
        
        textContent = RestHelper.getFirstChildElementTextContentNS(documentElement, namespaceURI, "bar");
        
        assertNull(textContent);
        
        textContent = RestHelper.getFirstChildElementTextContent(documentElement, "dong");
        
        // A plain-name lookup on namespaced children gives null here too, so the text helpers
        // follow the same namespace rule as the element helpers.
        assertNull(textContent);
        
        textContent = RestHelper.getFirstChildElementTextContentNS(documentElement, namespaceURI, "dong");
        
        assertEquals("Element 0", textContent);
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createJAXBContext(java.lang.Class...)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateJAXBContext() throws Exception {
        // Only the root class is passed; JAXB also binds the classes it statically references,
        // such as the list element types used in the marshal tests.
        assertNotNull(RestHelper.createJAXBContext(Ding.class));
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createMarshaller(java.lang.Class...)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateMarshaller() throws Exception {
        // Only non-null is checked here; the marshaller's actual output is verified by
        // testMarshall.
        assertNotNull(RestHelper.createMarshaller(Dong.class));
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createUnmarshaller(java.lang.Class)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testCreateUnmarshaller() throws Exception {
        assertNotNull(RestHelper.createUnmarshaller(Dynamo.class));
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#marshal(java.lang.Object, java.io.OutputStream)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testMarshall() throws Exception {
        // Builds a graph with exactly one dong and one dynamo so the parsed output can be counted:
        // one of each is expected.
        Ding ding = new Ding();
        
        Dong dong = new Dong();
        
        dong.setDoohickey("The doohickey");
        ding.getDong().add(dong);

        Dynamo dynamo = new Dynamo();
        
        dynamo.setFoo("fubar");
        dynamo.setBar(true);
        dynamo.setBaz(42);
        ding.getDynamo().add(dynamo);
        
        // This first marshal only prints the XML to standard output for inspection when the test
        // runs; the assertions use the second copy below.
        RestHelper.marshal(ding, System.out);
        
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        
        RestHelper.marshal(ding, outputStream);
        
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        
        // The InputStream overload of parseDocument reads the bytes back; the namespace assertions
        // that follow only pass if that parse is namespace-aware.
        Document document = RestHelper.parseDocument(inputStream);
        
        Element documentElement = document.getDocumentElement();
        
        // The root must be ding in the test namespace, and children are looked up by that same
        // URI, so marshalled output puts every element in one namespace.
        assertEquals("http://www.ibm.com/nex/xsd/test", documentElement.getNamespaceURI());
        assertEquals("ding", documentElement.getLocalName());
        
        // getElementsByTagNameNS searches all descendants, so these counts also catch a dong or
        // dynamo written twice at any depth.
        NodeList dongs = documentElement.getElementsByTagNameNS("http://www.ibm.com/nex/xsd/test", "dong");
        
        assertEquals(1, dongs.getLength());
        
        NodeList dynamos = documentElement.getElementsByTagNameNS("http://www.ibm.com/nex/xsd/test", "dynamo");
        
        assertEquals(1, dynamos.getLength());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#unmarshal(java.lang.Class, java.io.InputStream)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testUnmarshal() throws Exception {
        // Builds by hand the XML the JAXB classes accept: a ding root with one dong holding a
        // doohickey child, and one dynamo with foo, bar and baz attributes and a text body, all in
        // the test namespace.
        Document document = RestHelper.createDocumentNS("http://www.ibm.com/nex/xsd/test", "ding");
        Element documentElement = document.getDocumentElement();
        
        Element dongElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dong");
        Element doohickeyElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "doohickey", "The doohickey");
        
        dongElement.appendChild(doohickeyElement);
        documentElement.appendChild(dongElement);
        
        Element dynamoElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dynamo");
        
        // Attributes set this way have no namespace, yet unmarshalling maps them: foo gives fubar,
        // the string true gives true from isBar, and the string 42 gives Integer 42 from getBaz.
        dynamoElement.setAttribute("foo", "fubar");
        dynamoElement.setAttribute("bar", "true");
        dynamoElement.setAttribute("baz", "42");
        // This body differs from the invalid-document test only in being numeric: 1221 converts,
        // while BLAH makes unmarshal throw.
        dynamoElement.setTextContent("1221");
        documentElement.appendChild(dynamoElement);
        
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        
        // Writing the DOM to bytes and unmarshalling from those bytes tests the stream path end to
        // end through writeDocument and unmarshal.
        RestHelper.writeDocument(document, outputStream);
        
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        
        Ding ding = RestHelper.unmarshal(Ding.class, inputStream);
        
        assertNotNull(ding);
        
        List<Dong> dongs = ding.getDong();
        
        assertNotNull(dongs);
        assertEquals(1, dongs.size());
        
        Dong dong = dongs.get(0);
        
        // The doohickey child element's text becomes a string property on the single Dong.
        assertEquals("The doohickey", dong.getDoohickey());
        
        List<Dynamo> dynamos = ding.getDynamo();
        
        assertNotNull(dynamos);
        assertEquals(1, dynamos.size());
        
        Dynamo dynamo = dynamos.get(0);
        
        assertEquals("fubar", dynamo.getFoo());
        assertTrue(dynamo.isBar());
        // assertEquals compares with equals, so a boxed Integer of value 42 passes regardless of
        // identity.
        assertEquals(new Integer(42), dynamo.getBaz());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#unmarshal(java.lang.Class, java.io.InputStream)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testUnmarshalOfInvalidDocument() throws Exception {
        // Same document as the successful unmarshal test except for the dynamo text body, so any
        // failure here comes from that one value.
        Document document = RestHelper.createDocumentNS("http://www.ibm.com/nex/xsd/test", "ding");
        Element documentElement = document.getDocumentElement();
        
        Element dongElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dong");
        Element doohickeyElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "doohickey", "The doohickey");
        
        dongElement.appendChild(doohickeyElement);
        documentElement.appendChild(dongElement);
        
        Element dynamoElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dynamo");
        
        dynamoElement.setAttribute("foo", "fubar");
        dynamoElement.setAttribute("bar", "true");
        dynamoElement.setAttribute("baz", "42");
    
        // set some random text that can't be converted 
        // into an Integer
        dynamoElement.setTextContent("BLAH");
        documentElement.appendChild(dynamoElement);
        
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        
        RestHelper.writeDocument(document, outputStream);
        
        ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
        
        // fail throws AssertionFailedError, which is not a RestException, so it escapes the catch
        // and fails the test; any other exception type from unmarshal also escapes and errors the
        // test. Only a RestException counts as a pass.
        try {
            RestHelper.unmarshal(Ding.class, inputStream);
            
            fail("Should never reach this point since document is invalid");
        } catch (RestException e) {
            // expected
        }
        
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#getGsonBuilder()}.
     */
    public void testGetGsonBuilder() {
        GsonBuilder gsonBuilder = RestHelper.getGsonBuilder();
        
        assertNotNull(gsonBuilder);
        // Like the XML factories, the Gson builder is one shared instance returned on every call.
        assertSame(gsonBuilder, RestHelper.getGsonBuilder());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#createGson()}.
     */
    public void testCreateGson() {
        // Only non-null is checked; the JSON tests below show the produced Gson's behaviour.
        assertNotNull(RestHelper.createGson());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#fromJson(java.lang.String, java.lang.Class)}.
     */
    public void testFromJsonUsingString() {
        // The JSON member names name and size must match Foo's properties for both fields to be
        // filled.
        String json = "{\"name\":\"Ding\",\"size\":42}";
        
        Foo foo = RestHelper.fromJson(json, Foo.class);
        
        assertNotNull(foo);
        assertEquals("Ding", foo.getName());
        assertEquals(42, foo.getSize());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#fromJson(java.io.Reader, java.lang.Class)}.
     */
    public void testFromJsonUsingReader() {
        String json = "{\"name\":\"Ding\",\"size\":42}";
        Reader reader = new StringReader(json);
        // The Reader overload must give the same result as the String overload for the same text.
        Foo foo = RestHelper.fromJson(reader, Foo.class);
        
        assertNotNull(foo);
        assertEquals("Ding", foo.getName());
        assertEquals(42, foo.getSize());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#fromJson(java.io.InputStream, java.lang.Class)}.
     */
    public void testFromJsonUsingStream() {
        String json = "{\"name\":\"Ding\",\"size\":42}";
        // The stream overload reads bytes; the text is plain ASCII, so it is decoded the same
        // under any ASCII-compatible charset.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(json.getBytes());
        Foo foo = RestHelper.fromJson(inputStream, Foo.class);
        
        assertNotNull(foo);
        assertEquals("Ding", foo.getName());
        assertEquals(42, foo.getSize());
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#toJson(java.lang.Object)}.
     */
    public void testToJsonAsString() {
        Foo foo = new Foo("Ding", 42);
        String json = RestHelper.toJson(foo);
        
        // The comparison is on exact text, so the output must be compact with no whitespace and
        // with name before size; pretty-printing or reordered fields would fail it.
        assertEquals("{\"name\":\"Ding\",\"size\":42}", json);
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#toJson(java.lang.Object, java.io.Writer)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testToJsonUsingWriter() throws Exception {
        Foo foo = new Foo("Ding", 42);
        StringWriter writer = new StringWriter();
        
        // toJson writes into the supplied writer; reading the StringWriter straight afterward
        // works without a flush because StringWriter keeps everything in memory.
        RestHelper.toJson(foo, writer);
        
        String json = writer.toString();
        
        assertEquals("{\"name\":\"Ding\",\"size\":42}", json);
    }

    /**
     * Test method for {@link com.ibm.nex.core.rest.RestHelper#toJson(java.lang.Object, java.io.OutputStream)}.
     * 
     * @throws Exception Something bad happened.
     */
    public void testToJsonUsingStream() throws Exception {
        Foo foo = new Foo("Ding", 42);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        
        RestHelper.toJson(foo, outputStream);
        
        // new String decodes with the platform default charset; since the expected text is ASCII
        // only, this matches as long as toJson wrote ASCII-compatible bytes.
        String json = new String(outputStream.toByteArray());
        
        assertEquals("{\"name\":\"Ding\",\"size\":42}", json);
    }

}
