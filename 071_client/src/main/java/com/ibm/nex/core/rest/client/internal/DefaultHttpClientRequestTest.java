/*
 * Tests DefaultHttpClientRequest on its own: locale validation and default, a query string built
 * from parameters, resource path storage, a JAXB payload turned into a DOM document, direct
 * document setting, and attachment lookup. The parameter tests fix the rule that a request uses
 * either added parameters or an explicit query string, never both. Whichever is set first makes
 * the other throw IllegalStateException.
 */
package com.ibm.nex.core.rest.client.internal;

import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.client.jaxb.Ding;
import com.ibm.nex.core.rest.client.jaxb.Dong;
import com.ibm.nex.core.rest.client.jaxb.Dynamo;

import java.util.Locale;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DefaultHttpClientRequestTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2008, 2009"; //$NON-NLS-1$

	public DefaultHttpClientRequestTest() {
	    // empty constructor
	}
	
    public void testArgumentValidation() {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	
    	// locale
    	try {
    		// A null locale is rejected with IllegalArgumentException.
    		request.setLocale(null);
    		fail("DefaultHttpClientRequest failed to reject null locale"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  
    }
    
    public void testParametersAndQueryString() {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	// With no parameters and no query string set, getQueryString returns null, not an empty
    	// string.
    	assertNull(request.getQueryString());
    	
    	request.addParameter("foo", new String[] { "bar", "baz" }); //$NON-NLS-1$ //$NON-NLS-2$
    	request.addParameter("ding", new String[] { "dong", "dynamo"}); //$NON-NLS-1$ //$NON-NLS-2$
    	request.addParameter("uri", new String[] { "http://localhost%" }); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	String queryString = request.getQueryString();
    	// Parameters appear in the order added, joined by &. Multiple values are joined with
    	// commas, and each value is URL-encoded, so colon, slash and percent become %3A, %2F and
    	// %25.
    	assertEquals("foo=bar,baz&ding=dong,dynamo&uri=http%3A%2F%2Flocalhost%25", queryString); //$NON-NLS-1$
    	
    	// set query string after parameters were added
    	try {
    		request.setQueryString("a=b"); //$NON-NLS-1$
    		fail("DefaultHttpClientRequest failed to reject setting query string after parameters were added"); //$NON-NLS-1$
    	} catch (IllegalStateException e) {}
    	
    	// add parameter after query string was set
    	request = new DefaultHttpClientRequest();
    	// An explicit query string is returned exactly as set.
    	request.setQueryString("a=b"); //$NON-NLS-1$
    	assertEquals("a=b", request.getQueryString()); //$NON-NLS-1$
    	
    	try {
    		request.addParameter("foo", new String[] { "bar" }); //$NON-NLS-1$ //$NON-NLS-2$
    		fail("DefaultHttpClientRequest failed to reject adding parameter after query string was set"); //$NON-NLS-1$
    	} catch (IllegalStateException e) {}
    }
    
    public void testLocale() {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	// The default is the JVM default locale object itself, as assertSame checks.
    	assertSame(Locale.getDefault(), request.getLocale());

    	request.setLocale(new Locale("da", "DK")); //$NON-NLS-1$ //$NON-NLS-2$
    	Locale locale = request.getLocale();
    	assertNotNull(locale);
    	assertEquals("da", locale.getLanguage()); //$NON-NLS-1$
    	assertEquals("DK", locale.getCountry()); //$NON-NLS-1$
    }
    
    public void testResourcePath() {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	// The path is kept as given, and its spaces are not encoded when it is read back.
    	request.setResourcePath("/path/with some/spaces in it"); //$NON-NLS-1$
    	assertEquals("/path/with some/spaces in it", request.getResourcePath()); //$NON-NLS-1$
    }
    
    public void testPayload()
    	throws Exception {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	Ding ding = new Ding();
    	Dong dong = new Dong();
    	dong.setDoohickey("The doohickey"); //$NON-NLS-1$
    	ding.getDong().add(dong);
    	Dynamo dynamo = new Dynamo();
    	dynamo.setFoo("fubar"); //$NON-NLS-1$
    	dynamo.setBar(true);
    	dynamo.setBaz(42);
    	ding.getDynamo().add(dynamo);
    	// Setting a JAXB object makes getDocument return a marshalled DOM whose root element is
    	// ding in the test schema namespace.
    	request.setPayload(ding);
    	Document document = request.getDocument();
    	assertNotNull(document);
    	Element documentElement = document.getDocumentElement();
    	assertEquals("http://www.ibm.com/nex/xsd/test", documentElement.getNamespaceURI()); //$NON-NLS-1$
    	assertEquals("ding", documentElement.getLocalName()); //$NON-NLS-1$
    }
    
    public void testDocument()
    	throws Exception {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	assertNull(request.getDocument());
    	
		Document document = RestHelper.createDocument();
		request.setDocument(document);
		// The document is stored and returned as the same instance.
		assertSame(document, request.getDocument());    	
    }
    
    public void testAttachments()
    	throws Exception {
    	DefaultHttpClientRequest request = new DefaultHttpClientRequest();
    	assertFalse(request.hasAttachments());
    	assertFalse(request.hasAttachment("foo")); //$NON-NLS-1$
    	assertNull(request.getAttachment("foo")); //$NON-NLS-1$
    	// A request with no attachments gives an empty attachment collection, not null, and null
    	// for an unknown name.
    	assertEquals(0, request.getAttachments().size());    	
    	request.addAttachment(new Attachment("text/plain", null, "foo", "foo".getBytes("UTF-8"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    	assertTrue(request.hasAttachments());    	
    	// After the add, the attachment is found under the name foo.
    	assertTrue(request.hasAttachment("foo")); //$NON-NLS-1$
    	assertNotNull(request.getAttachment("foo")); //$NON-NLS-1$
    	assertEquals(1, request.getAttachments().size());    	
    }
    
}
