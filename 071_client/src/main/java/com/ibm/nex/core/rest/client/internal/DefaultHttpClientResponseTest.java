/*
 * Tests DefaultHttpClientResponse. Status defaults to 200, and error fields default to code 0 and
 * a null message and are stored as given. A hand-built DOM document is unmarshalled into a JAXB
 * Ding object, and documents and attachments are held and looked up. The payload test mirrors the
 * request test by building by hand a document that the JAXB classes map.
 */
package com.ibm.nex.core.rest.client.internal;

import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.core.rest.client.jaxb.Ding;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DefaultHttpClientResponseTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2008, 2009"; //$NON-NLS-1$

	public DefaultHttpClientResponseTest() {
		// do nothing
	}
	
    public void testStatus() {
    	HttpClientResponse response = new DefaultHttpClientResponse();
    	assertEquals(200, response.getStatus());
    	
    	response.setStatus(404);
    	assertEquals(404, response.getStatus());
    }
    
    public void testError() {
    	HttpClientResponse response = new DefaultHttpClientResponse();
    	assertEquals(0, response.getErrorCode());
    	assertNull(response.getErrorMessage());
    	
    	// with Java message not in DITA format
    	response.setErrorPrefix("IOQCO"); //$NON-NLS-1$
    	response.setErrorCode(42);
    	response.setErrorMessage("Something bad happened in ''{0}'' and ''{1}''"); //$NON-NLS-1$
    	response.setErrorArguments(new String[] { "foo", "bar" }); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	assertEquals("IOQCO", response.getErrorPrefix()); //$NON-NLS-1$
    	assertEquals(42, response.getErrorCode());
    	// getErrorMessage returns the pattern unformatted: the doubled quotes and {0}, {1} stay as
    	// set, with no arguments put in.
    	assertEquals("Something bad happened in ''{0}'' and ''{1}''", response.getErrorMessage()); //$NON-NLS-1$
    	String[] errorArguments = response.getErrorArguments();
    	assertNotNull(errorArguments);
    	assertEquals(2, errorArguments.length);
    	assertEquals("foo", errorArguments[0]); //$NON-NLS-1$
    	// The arguments come back in the order given, foo then bar.
    	assertEquals("bar", errorArguments[1]); //$NON-NLS-1$
    }
    
    public void testPayload()
    	throws Exception {
    	DefaultHttpClientResponse response = new DefaultHttpClientResponse();
		// The document has a ding root with one dong child holding a doohickey element, and one
		// dynamo child carrying foo, bar and baz as attributes.
		Document document = RestHelper.createDocumentNS("http://www.ibm.com/nex/xsd/test", "ding"); //$NON-NLS-1$ //$NON-NLS-2$
		Element documentElement = document.getDocumentElement();

		// dong element
		Element dongElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dong"); //$NON-NLS-1$ //$NON-NLS-2$
		Element doohickeyElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "doohickey", "The doohickey"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		dongElement.appendChild(doohickeyElement);
		documentElement.appendChild(dongElement);

		// dynamo element
		Element dynamoElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dynamo"); //$NON-NLS-1$ //$NON-NLS-2$
		dynamoElement.setAttribute("foo", "fubar");//$NON-NLS-1$ //$NON-NLS-2$
		dynamoElement.setAttribute("bar", "true");//$NON-NLS-1$ //$NON-NLS-2$
		dynamoElement.setAttribute("baz", "42");//$NON-NLS-1$ //$NON-NLS-2$
		// Besides its three attributes, dynamo also carries text content, and unmarshalling still
		// yields a single Dynamo.
		dynamoElement.setTextContent("123456789"); //$NON-NLS-1$
		documentElement.appendChild(dynamoElement);
    	
    	response.setDocument(document);
    	// getPayload unmarshals the stored document into the given class, so one dong and one
    	// dynamo element each give a list of size one.
    	Ding ding = response.getPayload(Ding.class);
    	assertNotNull(ding);
    	assertEquals(1, ding.getDong().size());
    	assertEquals(1, ding.getDynamo().size());
    }

    public void testDocument()
    	throws Exception {
    	HttpClientResponse response = new DefaultHttpClientResponse();
    	assertNull(response.getDocument());
    	
		Document document = RestHelper.createDocument();
		response.setDocument(document);
		// setDocument keeps the instance itself, and getDocument returns that same object.
		assertSame(document, response.getDocument());
    }
    
    public void testAttachments()
    	throws Exception {
    	HttpClientResponse response = new DefaultHttpClientResponse();
    	assertFalse(response.hasAttachments());
    	assertFalse(response.hasAttachment("foo")); //$NON-NLS-1$
    	assertNull(response.getAttachment("foo")); //$NON-NLS-1$
    	// As with requests, a response with no attachments gives an empty attachment collection
    	// and null for an unknown name.
    	assertEquals(0, response.getAttachments().size());    	
    	response.addAttachment(new Attachment("text/plain", null, "foo", "foo".getBytes("UTF-8"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    	assertTrue(response.hasAttachments());    	
    	assertTrue(response.hasAttachment("foo")); //$NON-NLS-1$
    	assertNotNull(response.getAttachment("foo")); //$NON-NLS-1$
    	assertEquals(1, response.getAttachments().size());    	

    }
}
