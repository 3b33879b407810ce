/*
 * Round-trip test for XMLHelper: a small document foo, holding bar, holding the text baz, is built
 * through the shared instance and serialized with asXML. It is then parsed again with the
 * platform's standard DocumentBuilder. The checks prove that the serialized text is well-formed
 * XML that keeps the element names, the nesting and the text content.
 */
package com.ibm.nex.core.xml;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Tests {@linkplain XMLHelper}
 * 
 */
public class XMLHelperTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$ 

	public void testBasicFunctionality() throws Exception {
		Document document = XMLHelper.getSharedInstance().createDocument();
		assertNotNull(document);
		Element documentElement = document.createElement("foo"); //$NON-NLS-1$
		document.appendChild(documentElement);
		Element element = document.createElement("bar"); //$NON-NLS-1$
		documentElement.appendChild(element);
		Text text = document.createTextNode("baz"); //$NON-NLS-1$
		element.appendChild(text);
		
		String xml = XMLHelper.getSharedInstance().asXML(document);
		assertNotNull(xml);
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		// The string is encoded as UTF-8 before parsing; the content is ASCII, so no character can
		// change in the conversion.
		document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))); //$NON-NLS-1$
		documentElement = document.getDocumentElement();
		assertEquals("foo",documentElement.getTagName()); //$NON-NLS-1$
		NodeList nodeList = documentElement.getElementsByTagName("bar"); //$NON-NLS-1$
		// getElementsByTagName searches all descendants of foo, so exactly one match means the
		// serialization did not duplicate or lose the bar element.
		assertEquals(1,nodeList.getLength());
		element = (Element)nodeList.item(0);
		Node node = element.getFirstChild();
		// The first child of bar must be the text node itself, so the serialized output may not
		// put any other node ahead of baz inside bar.
		assertTrue(node instanceof Text);
		text = (Text)node;
		assertEquals("baz",text.getData()); //$NON-NLS-1$

	}
	
	
}
