package com.ibm.nex.core.rest.resource;

import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.MessageRangeManager;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.rest.resource.servlet.Method;

import java.nio.charset.Charset;
import java.text.MessageFormat;

import junit.framework.TestCase;

/**
 * This class tests the methods of AbstractHttpResource.
 * 
 */
public class AbstractHttpResourceTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * Error code that lies inside the IOQCO range registered in setUp (1 to 9999) but has no
	 * message text, so lookups fall back to the not-found message.
	 */
	public static final int GOOD_ERROR_CODE_WITH_NO_MESSAGE_FILE = 1999;

	/**
	 * This method tests that the prefix and namespace URI are set properly.
	 */
	public void testPrefixAndNamespaceURI() {
		MockHttpResource resource = new MockHttpResource();
		assertNull(resource.getPrefix());
		assertNull(resource.getNamespaceURI());
		
		resource = new MockHttpResource(
				"mock", "http://www.ibm.com/nex/ws/mock");
		assertEquals("mock", resource.getPrefix());
		assertEquals("http://www.ibm.com/nex/ws/mock", resource.getNamespaceURI());
	}
	
	/**
	 * This method tests the ability of the abstract class to return the raw,
	 * non-compressed bytes of the resources, given an input.
	 * 
	 * @throws Exception 
	 * 	If there is an error getting the raw bytes.
	 */
	public void testGetRawBytes() throws Exception {
		MockHttpResource resource = new MockHttpResource();
		byte[] rawBytes = resource.getRawBytes(
			"This is a simple string used for test purposes only");
				
		String string = 
			new String(rawBytes,  Charset.defaultCharset());
		
		assertEquals("This is a simple string used for test purposes only", string);
	}

	/**
	 * This method tests the MockHttpResource and in the process, does functional
	 * testing of the abstract base class. This test can guage the applicability of
	 * changes to AbstractHttpResource. That said, only significant changes can be
	 * handled this way.
	 * 
	 * @throws Exception 
	 * 		If there is an error testing the get method.
	 */
	public void testGet() throws Exception {
		MockHttpResource resource = new MockHttpResource();
		
		MockHttpResourceRequest request = new MockHttpResourceRequest();
		MockHttpResourceResponse response = new MockHttpResourceResponse();
		
		// exercise the get method
		resource.get(request, response);

		// assert the resource request and response
		assertSame(Method.GET, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		// The default doGet is expected to answer 405, so a pass through to the base class shows
		// up as a status code rather than content.
		assertEquals(405, response.getStatus());

		// instruct the resource to fail the next time
		resource.reset();
		// reset must come before setShouldFail because reset clears the fail flag; reversing the
		// two would make the next call succeed.
		resource.setShouldFail(true);
		
		try {
			resource.get(request, response);
			fail("MockHttpResource neglected to fail");
		} catch (HttpResourceException e) {
			// The message id joins the prefix and code the mock throws with, so "IOQCO" and 1000
			// from doGet become "IOQCO1000".
			assertEquals("IOQCO1000", e.getMessageId());
		}

		// assert the resource knows it failed
		assertSame(Method.GET, resource.getMethod());
		// Pre and post hooks still run when doGet throws, and post receives false, which is what
		// wasSuccessful reports here.
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
	}
	
	/**
	 * This method tests the MockHttpResourceResponse which is used in the rest of
	 * the tests that use the MockHttpResourceResponse.
	 */
	public void testErrorCode() throws Exception {
		AbstractHttpResource resource = new MockHttpResource();
		
		MockHttpResourceRequest request = new MockHttpResourceRequest();
		MockHttpResourceResponse response = new MockHttpResourceResponse();
		// Called through the abstract type so the test relies only on the base class's handling of
		// prefix and code.
		resource.setErrorInformationOnResponse(
				"IOQRT", 3000, request, response, "test");
		assertEquals("IOQRT", response.getErrorPrefix());
		assertEquals(3000, response.getErrorCode());
	}

	/**
	 * This method tests the MockHttpResource and in the process, does functional
	 * testing of the abstract base class. This test can guage the applicability of
	 * changes to AbstractHttpResource. That said, only significant changes can be handled
	 * this way.
	 */
	public void testPost() throws Exception {
		MockHttpResource resource = new MockHttpResource();
		
		MockHttpResourceRequest request = new MockHttpResourceRequest();
		MockHttpResourceResponse response = new MockHttpResourceResponse();

		// exercise the post method
		resource.post(request, response);

		// assert the resource request and response
		assertSame(Method.POST, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		assertEquals(405, response.getStatus());

		// instruct the resource to fail the next time
		resource.reset();
		resource.setShouldFail(true);

		try {
			resource.post(request, response);
			fail("MockHttpResource neglected to fail");
		} catch (HttpResourceException e) {
			assertNotNull(e.getMessage());
		}

		// assert the resource knows it failed
		assertSame(Method.POST, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
	}


	/**
	 * This method tests the MockHttpResource and in the process, does functional
	 * testing of the abstract base class. This test can guage the applicability of
	 * changes to AbstractHttpResource. That said, only significant changes can be handled
	 * this way.
	 */
	public void testPut() throws Exception{
		MockHttpResource resource = new MockHttpResource();

		MockHttpResourceRequest request = new MockHttpResourceRequest();
		MockHttpResourceResponse response = new MockHttpResourceResponse();

		// exercise the put method
		resource.put(request, response);

		// assert the resource request and response
		assertSame(Method.PUT, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		assertEquals(405, response.getStatus());

		// instruct the resource to fail the next time
		resource.reset();
		resource.setShouldFail(true);

		try {
			resource.put(request, response);
			fail("MockHttpResource neglected to fail");
		} catch (HttpResourceException e) {
			assertNotNull(e.getMessage());
		}

		// assert the resource knows it failed
		assertSame(Method.PUT, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
	}

	@Override
	protected void setUp() throws Exception {
		// Registers the IOQCO message range once for the shared default manager; the hasRange
		// check keeps repeated setUp calls from adding it twice.
		MessageRangeManager messageRangeManager = DefaultMessageManager
				.getDefault().getMessageRangeManager();
		if (!messageRangeManager.hasRange("IOQCO")) {
			messageRangeManager.addRange(new MessageRange(
					"com.ibm.nex.component.common",
					1,
					9999,
					"IOQCO",
					"platform:/plugin/com.ibm.nex.core.error.common.messages/l10n"));
		}
	}



	/**
	 * This method tests the DELETE method of the abstract base class.
	 * @throws Exception 
	 * 		If the delete did not succeed appropriately.
	 */
	public void testDelete() throws Exception {
		MockHttpResource resource = new MockHttpResource();

		MockHttpResourceRequest request = new MockHttpResourceRequest();
		MockHttpResourceResponse response = new MockHttpResourceResponse();

		// exercise the delete method
		resource.delete(request, response);

		// assert the resource request and response
		assertSame(Method.DELETE, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertTrue(resource.wasSuccessful());
		assertEquals(405, response.getStatus());

		// instruct the resource to fail the next time
		resource.reset();
		resource.setShouldFail(true);

		try {
			resource.delete(request, response);
			fail("MockHttpResource neglected to fail");
		} catch (HttpResourceException e) {
			assertNotNull(e.getMessage());
		}

		// assert the resource knows it failed
		assertSame(Method.DELETE, resource.getMethod());
		assertTrue(resource.wasPreInvoked());
		assertTrue(resource.wasPostInvoked());
		assertFalse(resource.wasSuccessful());
	}

	/**
	 * This method tests the resource's setErrorInformationOnResponse where
	 * no message is found for the error code.
	 */
	public void testSetErrorInformationOnResponse() {
		MockHttpResource resource = new MockHttpResource();

		MockHttpResourceRequest request = new MockHttpResourceRequest();
		MockHttpResourceResponse response = new MockHttpResourceResponse();
		// 666 has no message, so the response carries the not-found text built below.
		resource.setErrorInformationOnResponse("IOQCO", 666, request, response,
				new String[0]);
		assertEquals(666, response.getErrorCode());
		String errMsg = MessageFormat.format("Error code not found for {0}.",
				"666");
		// Expected layout is "ERR" plus the code padded to four digits, then the prefix plus 1004
		// padded to four digits with an E suffix, then the text. For 666 this gives "ERR0666:
		// IOQCO1004E: Error code not found for 666."
		String expectedMessage = String.format(new StringBuilder("%s%04d: %s%04dE: ").append(errMsg).toString(),
				"ERR", 666, "IOQCO",
				1004);
		assertEquals(expectedMessage, response.getErrorMessage());

		// Same response object is reused; every error field is expected to be overwritten by the
		// second call.
		resource.setErrorInformationOnResponse("IOQCO",
				GOOD_ERROR_CODE_WITH_NO_MESSAGE_FILE, request, response,
				new String[0]);
		assertEquals(GOOD_ERROR_CODE_WITH_NO_MESSAGE_FILE,
				response.getErrorCode());

		errMsg = MessageFormat.format("Error code not found for {0}.",
				String.valueOf(GOOD_ERROR_CODE_WITH_NO_MESSAGE_FILE));
		// For 1999 the same format gives "ERR1999: IOQCO1004E: Error code not found for 1999."
		expectedMessage = String.format(new StringBuilder("%s%04d: %s%04dE: ").append(errMsg).toString(),
				"ERR", GOOD_ERROR_CODE_WITH_NO_MESSAGE_FILE, "IOQCO",
				1004);
		assertEquals(expectedMessage, response.getErrorMessage());
	}
}
