/*
 * JUnit 3 tests that wrap mock servlet request and response objects in an HttpResourceRequestImpl
 * and check what the wrapper returns. Each test builds a fresh mock pair, sets only the values it
 * checks, and asserts that the wrapper reports them; tests that set nothing rely on the mocks'
 * defaults. The body tests enforce one rule: once the body has been read as a stream, a reader, a
 * DOM document or a JAXB payload, the other forms are refused, and repeating the same form returns
 * the same cached object. The payload test builds its XML by hand to match the Ding, Dong and
 * Dynamo bindings.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.jaxb.Ding;
import com.ibm.nex.core.rest.resource.jaxb.Dong;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HttpResourceRequestImplTest
		extends
		TestCase {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * The constructor must throw IllegalArgumentException for a null request or a null response;
	 * any other exception type fails the test.
	 */
	public void testArgumentValidation() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();

		try {
			new HttpResourceRequestImpl(null, servletResponse);
			fail("HttpResourceRequestImpl failed to reject null servlet request");
		} catch (IllegalArgumentException e) {
			// Do nothing;
		}
		
		try {
			new HttpResourceRequestImpl(servletRequest, null);
			fail("HttpResourceRequestImpl failed to reject null servlet response");
		} catch (IllegalArgumentException e) {
			// Do nothing;
		}
		
	}
	
	/**
	 * The wrapper must hand back the very instances it was given, not copies.
	 */
	public void testDelegates() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertSame(servletRequest, request.getServletRequest());
		assertSame(servletResponse, request.getServletResponse());
		
	}

	public void testAuthType() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setAuthType("BASIC");
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("BASIC", request.getAuthType());
	}
	
	public void testContentLength() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setContentLength(42);
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals(42, request.getContentLength());
	}
	
	public void testContentType() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setContentType("text/xml");
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();

		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("text/xml", request.getContentType());
	}
	
	/**
	 * An empty body is enough here, because only the access rules are checked and the stream is
	 * never read.
	 */
	public void testInputStream() throws Exception {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockServletInputStream inputStream = new MockServletInputStream(new ByteArrayInputStream(new byte[0]));
		servletRequest.setInputStream(inputStream);
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		// Calling getInputStream twice must return the same object both times.
		assertSame(inputStream, request.getInputStream());
		assertSame(inputStream, request.getInputStream());
		// After the raw stream has been handed out, the wrapper must refuse the reader.
		try {
			request.getReader();
			fail("HttpResourceRequestImpl failed to reject obtaining reader");
		} catch (HttpResourceException e) {
			// Do nothing.
		}
		// The document is refused too, because building it would need the body that the stream has
		// already claimed.
		try {
			request.getDocument();
			fail("HttpResourceRequestImpl failed to reject obtaining document");
		} catch (HttpResourceException e) {
			// Do nothing.
		}

	}

	public void testReader() throws Exception {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockServletInputStream inputStream = new MockServletInputStream(new ByteArrayInputStream(new byte[0]));
		servletRequest.setInputStream(inputStream);
		// The reader wraps the same mock stream, so the mock offers both views of one body, as a
		// real servlet request does.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		servletRequest.setReader(reader);
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertSame(reader, request.getReader());
		assertSame(reader, request.getReader());
		// The reverse of testInputStream: once the reader is taken, both the stream and the
		// document are refused.
		try {
			request.getInputStream();
			fail("HttpResourceRequestImpl failed to reject obtaining input stream");
		} catch (HttpResourceException e) {
			// Do nothing.
		}
		try {
			request.getDocument();
			fail("HttpResourceRequestImpl failed to reject obtaining document");
		} catch (HttpResourceException e) {
			// Do nothing.
		}
	}
	
	/**
	 * Marshals a Ding tree by hand, posts it as the body and checks that it unmarshals into the
	 * JAXB class.
	 */
	public void testPayload() throws Exception {
		// The namespace must equal the one in the package's XmlSchema annotation, or the elements
		// would not bind to Ding.
		Document document = RestHelper.createDocumentNS("http://www.ibm.com/nex/xsd/test", "ding");
		Element documentElement = document.getDocumentElement();
		
		Element dongElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dong");
		// Dong requires exactly one doohickey child, so the text is filled in to keep the XML
		// valid.
		Element doohickeyElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "doohickey", "The doohickey");
		dongElement.appendChild(doohickeyElement);
		documentElement.appendChild(dongElement);

		Element dynamoElement = RestHelper.createElementNS(document, "http://www.ibm.com/nex/xsd/test", "dynamo");
		dynamoElement.setAttribute("foo", "fubar");
		dynamoElement.setAttribute("bar", "true");
		dynamoElement.setAttribute("baz", "42");
		// Dynamo maps foo, bar and baz to attributes and the text to its BigInteger value, so
		// "123456789" must parse as an integer.
		dynamoElement.setTextContent("123456789");
		documentElement.appendChild(dynamoElement);
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// The written bytes become the request body below, so the round trip runs through
		// serialization and parsing.
		RestHelper.writeDocument(document, byteArrayOutputStream);

		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		// The content type is left as text/plain on purpose: the test expects getPayload to
		// succeed anyway, unlike getDocument in testDocument.
		servletRequest.setContentType("text/plain");
		MockServletInputStream inputStream = new MockServletInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
		servletRequest.setInputStream(inputStream);
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		servletRequest.setReader(reader);
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		Ding ding = request.getPayload(Ding.class);
		assertNotNull(ding);
		// A second call with the same class must return the cached instance instead of parsing
		// again.
		assertSame(ding, request.getPayload(Ding.class));
		
		// Once the body has been bound to Ding, asking for Dong must fail instead of parsing the
		// body again.
		try {
			request.getPayload(Dong.class);
			fail("HttpResourceRequestImpl failed to reject getting the payload as a different type");
		} catch (HttpResourceException e) {
			// The test pins the exact message id, prefix and number, that the type mismatch must
			// carry.
			assertEquals("IOQRT", e.getMessageIdPrefix());
			assertEquals(3020, e.getMessageIdNumber());
		}
		
	}
	
	/**
	 * The body is a plain document with a "test" root element and no namespace.
	 */
	public void testDocument() throws Exception {
		Document document = RestHelper.createDocument("test");
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		RestHelper.writeDocument(document, byteArrayOutputStream);

		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setContentType("text/plain");
		MockServletInputStream inputStream = new MockServletInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
		servletRequest.setInputStream(inputStream);
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		servletRequest.setReader(reader);
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		// With a text/plain content type, getDocument must fail with message number 3026.
		try {
			request.getDocument();
			fail("HttpResourceRequestImpl failed to reject obtaining document with non-XML content type");
		} catch (HttpResourceException e) {
			assertEquals("IOQRT", e.getMessageIdPrefix());
			assertEquals(3026, e.getMessageIdNumber());
		}
		
		// The same request is reused after the failure, so the refused call must not have consumed
		// the body or locked the request against later access.
		servletRequest.setContentType("text/xml");
		document = request.getDocument();
		assertNotNull(document);
		Element documentElement = document.getDocumentElement();
		assertEquals("test", documentElement.getTagName());
		// The parsed document is cached, so a second call returns the same instance.
		assertSame(document, request.getDocument());
		
		// After a document has been built, raw access through the stream or the reader is refused.
		try {
			request.getInputStream();
			fail("HttpResourceRequestImpl failed to reject obtaining input stream");
		} catch (HttpResourceException e) {
			// Do nothing.
		}
		try {
			request.getReader();
			fail("HttpResourceRequestImpl failed to reject obtaining reader");
		} catch (HttpResourceException e) {
			// Do nothing.
		}
	}

	public void testContextPath() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setContextPath("/context");
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("/context", request.getContextPath());
	}
	
	public void testServletPath() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setServletPath("/servlet");
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("/servlet", request.getServletPath());
	}
	
	/**
	 * getResourcePath is backed by the servlet's path info, not by the servlet path.
	 */
	public void testPathInfo() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		servletRequest.setPathInfo("/info");
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("/info", request.getResourcePath());
	}
	
	public void testRequestURL() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("http://localhost:80/context/servlet/foo");
		servletRequest.setRequestURL(stringBuffer);
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		// The servlet API gives a StringBuffer while the wrapper returns a StringBuilder with the
		// same text, so a caller can change the result without touching the request.
		StringBuilder stringBuilder = request.getRequestURL();
		assertEquals("http://localhost:80/context/servlet/foo", stringBuilder.toString());
	}
	
	/**
	 * Nothing is set here, so the expected "HTTP/1.1" comes from the mock's default.
	 */
	public void testProtocol() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("HTTP/1.1", request.getProtocol());
	}

	public void testScheme() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("http", request.getScheme());
	}
	
	/**
	 * "localhost" and 80 are mock defaults, consistent with the URL used in testRequestURL.
	 */
	public void testServerNameAndPort() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("localhost", request.getServerName());
		assertEquals(80, request.getServerPort());
	}
	
	/**
	 * The remote host and port, "localhost" and 12345, are likewise mock defaults.
	 */
	public void testRemoteHostAndPort() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		assertEquals("localhost", request.getRemoteHost());
		assertEquals(12345, request.getRemotePort());
	}
	
	public void testRemoteLocale() {
		MockHttpServletRequest servletRequest = new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = new MockHttpServletResponse();
		
		HttpResourceRequestImpl request = new HttpResourceRequestImpl(servletRequest, servletResponse);
		Locale remoteLocale = request.getRemoteLocale();
		// With no Locale header present, the wrapper must return null rather than a default
		// locale.
		assertNull(remoteLocale);
		// The header is set after the first call, so the wrapper must read it on each call and not
		// cache the earlier null; "da_DK" splits at the underscore into language "da" and country
		// "DK".
		servletRequest.setHeader("Locale", "da_DK");
		remoteLocale = request.getRemoteLocale();
		assertNotNull(remoteLocale);
		assertEquals("da", remoteLocale.getLanguage());
		assertEquals("DK", remoteLocale.getCountry());
	}
}
