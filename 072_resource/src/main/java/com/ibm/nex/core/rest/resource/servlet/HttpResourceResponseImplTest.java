/*
 * Unit tests for HttpResourceResponseImpl that drive it with mock servlet request and response
 * objects, with no container running. Each test builds a fresh pair of mocks, wraps them, and
 * checks one behaviour: rejection of null arguments, delegate identity, the single-output rule,
 * status pass-through or error headers. The output tests share one pattern. Once the first output
 * channel is chosen (raw stream, writer, document or payload), every other output call must throw
 * HttpResourceException, including a repeat of a one-shot call. Both a stream and a writer are
 * installed on the mock response, so either accessor has something to return.
 */
package com.ibm.nex.core.rest.resource.servlet;

import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.jaxb.Ding;
import com.ibm.nex.core.rest.resource.jaxb.Dong;
import com.ibm.nex.core.rest.resource.jaxb.Dynamo;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.Map;

import junit.framework.TestCase;

import org.w3c.dom.Document;

public class HttpResourceResponseImplTest extends TestCase {

	public static final String COPYRIGHT = 
			"\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Tests the argument validation behavior of HttpResourceResponseImpl.
	 * It should reject null arguments.
	 */
	public void testArgumentValidation() {
		// Each null check passes a real mock for the other argument, so the
		// IllegalArgumentException can only come from the null under test.
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		try {
			new HttpResourceResponseImpl(
					null, 
					servletResponse);
			fail("HttpResourceResponseImpl failed to reject null servlet request"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// Should be thrown.
		}

		try {
			new HttpResourceResponseImpl(
					servletRequest, 
					null);
			fail("HttpResourceResponseImpl failed to reject null servlet response"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// Should be thrown.
		}
		
	}

	/**
	 * Tests the servlet request and response delegate getters of 
	 * HttpResourceResponseImpl.
	 */
	public void testDelegates() { 
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		// assertSame checks identity: the wrapper must hand back the very objects it was built
		// with, not copies or new wrappers around them.
		assertSame(servletRequest, response.getServletRequest());
		assertSame(servletResponse, response.getServletResponse());

	}

	/**
	 * Tests the output stream capabilities of HttpResourceResponseImpl.
	 * 
	 * @throws Exception	If an error occurs during the test
	 */
	public void testOutputStream() throws Exception { 
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		MockServletOutputStream outputStream = 
				new MockServletOutputStream(
						new ByteArrayOutputStream());
		// The mock response returns whatever stream and writer are set here, and the writer wraps
		// that same stream, so all output goes to one buffer.
		servletResponse.setOutputStream(outputStream);
		
		PrintWriter writer = new PrintWriter(
				outputStream);
		servletResponse.setWriter(writer);
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		// Calling getOutputStream twice must return the same stream each time, so asking again for
		// the channel already chosen is allowed, while switching channels is not.
		assertSame(outputStream, response.getOutputStream());
		assertSame(outputStream, response.getOutputStream());
		// Once the raw stream has been handed out, payload, document and writer output must all be
		// refused with HttpResourceException.
		try {
			response.setPayload(new Ding());
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
		Document document = RestHelper.createDocument();
		try {
			response.setDocument(document);
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
		try {
			response.getWriter();
			fail("HttpResourceResponseImpl failed to reject obtaining writer"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
	}

	/**
	 * Tests the writer capabilities of HttpResourceResponseImpl.
	 * 
	 * @throws Exception	If an error occurs during the test
	 */
	public void testWriter() throws Exception { 
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		MockServletOutputStream outputStream = 
				new MockServletOutputStream(
						new ByteArrayOutputStream());
		servletResponse.setOutputStream(outputStream);
		
		PrintWriter writer = new PrintWriter(
				outputStream);
		servletResponse.setWriter(writer);
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		// Mirrors the stream test: the writer may be fetched repeatedly, but afterwards the
		// payload and document setters and the stream accessor are refused.
		assertSame(writer, response.getWriter());
		assertSame(writer, response.getWriter());
		try {
			response.setPayload(new Ding());
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}

		Document document = RestHelper.createDocument();
		try {
			response.setDocument(document);
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}

		try {
			response.getOutputStream();
			fail("HttpResourceResponseImpl failed to reject obtaining output stream"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
	}

	/**
	 * Tests the document capabilities of HttpResourceResponseImpl.
	 * 
	 * @throws Exception	If an error occurs during the test
	 */
	public void testDocument() throws Exception {
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		ByteArrayOutputStream byteArrayOutputStream = 
				new ByteArrayOutputStream();
		MockServletOutputStream outputStream = 
				new MockServletOutputStream(
						byteArrayOutputStream);
		servletResponse.setOutputStream(outputStream);
		
		PrintWriter writer = new PrintWriter(
				outputStream);
		servletResponse.setWriter(writer);
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		// createDocument is given foo here, unlike the no-argument call in the stream and writer
		// tests, where the document only serves to provoke a refusal.
		Document document = RestHelper.createDocument(
				"foo"); //$NON-NLS-1$
		response.setDocument(document);
		// The buffer must be non-empty right after the call, so setDocument writes its output
		// during the call itself rather than deferring it.
		assertTrue(byteArrayOutputStream.size() > 0);
		
		try {
			response.setPayload(new Ding());
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}

		// A second setDocument with the same document is refused as well, so a document can be
		// written only once per response.
		try {
			response.setDocument(document);
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}

		try {
			response.getOutputStream();
			fail("HttpResourceResponseImpl failed to reject obtaining output stream"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
		try {
			response.getWriter();
			fail("HttpResourceResponseImpl failed to reject obtaining writer"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
	}

	/**
	 * Tests the payload capabilities of HttpResourceResponseImpl.
	 * 
	 * @throws Exception	If an error occurs during the test
	 */
	public void testPayload() throws Exception {
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		ByteArrayOutputStream byteArrayOutputStream = 
				new ByteArrayOutputStream();
		MockServletOutputStream outputStream = 
				new MockServletOutputStream(
						byteArrayOutputStream);
		servletResponse.setOutputStream(outputStream);
		
		PrintWriter writer = new PrintWriter(
				outputStream);
		servletResponse.setWriter(writer);
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		
		// Builds a small nested graph, a Ding holding one Dong and one Dynamo with a string, a
		// boolean and an int set, so setPayload has content to write.
		Ding ding = new Ding();
		Dong dong = new Dong();
		dong.setDoohickey("The doohickey"); //$NON-NLS-1$
		ding.getDong().add(dong);
		Dynamo dynamo = new Dynamo();
		dynamo.setFoo("fubar"); //$NON-NLS-1$
		dynamo.setBar(true);
		dynamo.setBaz(42);
		ding.getDynamo().add(dynamo);
		
		// This document is only used to show that setDocument is refused after a payload has been
		// written.
		Document document = RestHelper.createDocument(
				"foo"); //$NON-NLS-1$
		
		// As with documents, setPayload writes to the buffer at once and then locks every other
		// output path, including a second setPayload with the same object.
		response.setPayload(ding);
		assertTrue(byteArrayOutputStream.size() > 0);
		
		try {
			response.setPayload(ding);
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}

		try {
			response.setDocument(document);
			fail("HttpResourceResponseImpl failed to reject setting document"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}

		try {
			response.getOutputStream();
			fail("HttpResourceResponseImpl failed to reject obtaining output stream"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
		try {
			response.getWriter();
			fail("HttpResourceResponseImpl failed to reject obtaining writer"); //$NON-NLS-1$
		} catch (HttpResourceException e) {
			// Should be thrown.
		}
		
	}

	/**
	 * Tests the HTTP response status setter of HttpResourceResponseImpl.
	 */
	public void testStatus() {
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		// setStatus passes the code straight through to the servlet response, and the mock's
		// getStatus reads back 404.
		response.setStatus(404);
		assertEquals(404, servletResponse.getStatus());
		
	}

	/**
	 * Tests the HTTP response error facilities of HttpResourceResponseImpl.
	 * 
	 * @throws Exception	If an error occurs during the test
	 */
	public void testError() throws Exception {
		MockHttpServletRequest servletRequest = 
				new MockHttpServletRequest();
		MockHttpServletResponse servletResponse = 
				new MockHttpServletResponse();
		
		HttpResourceResponseImpl response = new HttpResourceResponseImpl(
				servletRequest, 
				servletResponse);
		// Each error setter must write its header at once, because the headers map is read below
		// with no commit or flush call in between.
		response.setErrorPrefix("IOQCO"); //$NON-NLS-1$
		response.setErrorCode(42);
		// The doubled single quotes and {0} to {2} placeholders must reach the Error-Message
		// header verbatim, as the pattern rather than a formatted message.
		response.setErrorMessage(
				"Something went wrong in ''{0}'' and ''{1}'' with ''{2}''"); //$NON-NLS-1$
		// The first two arguments contain commas and the third is null, which are the cases that
		// could break a comma-joined header value.
		String[] errorArguments = new String[] {
				"foo,bar,baz", //$NON-NLS-1$
				"giggity,giggity,gig", //$NON-NLS-1$
				null};
		response.setErrorArguments(
				errorArguments);
		
		Map<String, String> headers = 
				servletResponse.getHeaders();
		assertEquals(
				"IOQCO", //$NON-NLS-1$
				headers.get("Error-Prefix")); //$NON-NLS-1$
		assertEquals(
				"42", //$NON-NLS-1$
				headers.get("Error-Code")); //$NON-NLS-1$
		assertEquals(
				"Something went wrong in ''{0}'' and ''{1}'' with ''{2}''", //$NON-NLS-1$
				headers.get("Error-Message")); //$NON-NLS-1$

		String headerValue = headers.get("Error-Arguments"); //$NON-NLS-1$
		assertNotNull(headerValue);
		// Each of the first two arguments holds two commas, yet splitting yields exactly 3 parts.
		// Each argument must therefore be encoded before joining, for example foo,bar,baz sent as
		// foo%2Cbar%2Cbaz, which URLDecoder turns back into the original.
		String[] errorArgumentStrings =  headerValue.split(","); //$NON-NLS-1$
		assertEquals(3, errorArgumentStrings.length);
		assertEquals(
				errorArguments[0], 
				URLDecoder.decode(errorArgumentStrings[0], "UTF-8")); //$NON-NLS-1$
		assertEquals(
				errorArguments[1], 
				URLDecoder.decode(errorArgumentStrings[1], "UTF-8")); //$NON-NLS-1$
		// A null argument travels as the text null, so after decoding it cannot be told apart from
		// the string null.
		assertEquals(
				"null", //$NON-NLS-1$
				URLDecoder.decode(errorArgumentStrings[2], "UTF-8")); //$NON-NLS-1$

	}

}
