/*
 * Checks the XML rendering engine by round trip. Two tests render a source (a DOM document, or a
 * tree of Ding, Dong and Dynamo objects) into an in-memory byte stream, parse those bytes back
 * into a DOM, and make assertions on the parsed tree. The third test checks only the reported
 * content type. The tests share no state, and each one builds its own engine.
 */
package com.ibm.nex.core.rest.rendering.text.xml;

import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.jaxb.Ding;
import com.ibm.nex.core.rest.jaxb.Dong;
import com.ibm.nex.core.rest.jaxb.Dynamo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * {@link RenderingEngineImpl} tests.
 */
public class TextXmlRenderingEngineImplTest extends TestCase {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Test the content type of the engine.
	 */
	public void testContentType() {
		RenderingEngineImpl renderingEngine = new RenderingEngineImpl();
		
		assertEquals("text/xml", renderingEngine.getContentType()); //$NON-NLS-1$
	}

	/**
	 * Test the rendering engine.
	 * @throws Exception Any unexpected exception.
	 */
	public void testRenderDocument() throws Exception {
		RenderingEngineImpl renderingEngine = new RenderingEngineImpl();
		
		Document document = RestHelper.createDocument("foo"); //$NON-NLS-1$
		Element root = document.getDocumentElement();
		RestHelper.appendElement(root, "bar", "blat"); //$NON-NLS-1$ //$NON-NLS-2$
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		
		renderingEngine.render(document, outputStream);
		
		// The parser comes from a default factory, which is not namespace-aware, so the checks
		// below compare plain tag names such as foo and bar.
		DocumentBuilderFactory documentBuilderFactory =
			DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = 
			documentBuilderFactory.newDocumentBuilder();
		
		ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
		
		document = documentBuilder.parse(inputStream);
		
		root = document.getDocumentElement();
		
		assertEquals("foo", root.getTagName()); //$NON-NLS-1$

		NodeList nodes = root.getElementsByTagName("bar"); //$NON-NLS-1$
		// Exactly one bar element must survive rendering, and getElementsByTagName searches all
		// descendants, not only direct children.
		assertEquals(1, nodes.getLength());
		
		Element bar = (Element) nodes.item(0);
		// The first child must be the text node holding blat, so rendering must not insert
		// whitespace or any other node before it.
		Node text = bar.getFirstChild();
		
		assertTrue(text instanceof Text);
		assertEquals("blat", ((Text)text).getData()); //$NON-NLS-1$
	}
	
	/**
	 * Test the rendering engine on a jaxb element.
	 * @throws Exception Any unexpected exception.
	 */
	public void testRenderJAXBElement() throws Exception {
		RenderingEngineImpl renderingEngine = new RenderingEngineImpl();
		
		Ding ding = new Ding();
		
		Dong dong = new Dong();
		dong.setDoohickey("The doohickey");
		
		// The test relies on getDong returning the list that gets rendered, so the added item must
		// appear in the output.
		ding.getDong().add(dong);
		
		Dynamo dynamo = new Dynamo();
		dynamo.setFoo("fubar");
		dynamo.setBar(true);
		dynamo.setBaz(42);
		
		ding.getDynamo().add(dynamo);
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		
		renderingEngine.render(ding, outputStream);
		
		
		ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
		
		// This test parses through RestHelper, and the checks below use the namespace URI and
		// local name, which DOM fills in only on a namespace-aware parse.
		Document document = RestHelper.parseDocument(inputStream);
		
		Element root = document.getDocumentElement();
		
		assertEquals("http://www.ibm.com/nex/xsd/test", root.getNamespaceURI()); //$NON-NLS-1$
		assertEquals("ding", root.getLocalName()); //$NON-NLS-1$
		
		NodeList dongs = root.getElementsByTagNameNS("http://www.ibm.com/nex/xsd/test", "dong"); //$NON-NLS-1$ //$NON-NLS-2$
		
		// One dong and one dynamo were added, so a count of one shows each was marshalled without
		// loss or duplication.
		assertEquals(1, dongs.getLength());
		
		NodeList dynamos = root.getElementsByTagNameNS("http://www.ibm.com/nex/xsd/test", "dynamo"); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals(1, dynamos.getLength());
	}
}
