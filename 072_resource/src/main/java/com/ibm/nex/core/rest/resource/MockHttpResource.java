package com.ibm.nex.core.rest.resource;

import com.ibm.nex.core.rest.resource.servlet.Method;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * This class is a mock implementation of HttpResource. It will call through
 * to the default implementations of each method in AbstractHttpResource. However,
 * it will record if pre and post were invoked and whether or not execution was
 * successful as well as which method was executed.
 * 
 */
public class MockHttpResource extends AbstractHttpResource {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/**
	 * Last HTTP method whose do step ran; reset leaves it as is, so it holds the previous value
	 * until the next call sets it.
	 */
	private Method method;

	/**
	 * This variable is a flag set before a method is invoked. Setting it to
	 * <code>true</code> instructs the resource to force a failure.
	 */
	private boolean fail;

	/**
	 * This variable is a flag set if the pre operation, regardless of method, was
	 * invoked. Setting the value to false is important if the resource is
	 * to be reused.
	 */
	private boolean preInvoked = false;

	/**
	 * This variable is a flag set if the post operation, regardless of method,
	 * was invoked. Setting the value to false is important if the resource is
	 * to be reused.
	 */
	private boolean postInvoked = false;

	/** This variable is a flag indicating the success of the operation. */
	private boolean success = true;

	/**
	 * This constructor calls through to AbstractHttpResource.
	 */
	public MockHttpResource() {
	}

	public MockHttpResource(String prefix, String namespaceURI) {
		super(prefix, namespaceURI);
	}

	/**
	 * This method returns the raw bytes of a string.
	 * 
	 * @param string
	 *            The string to test.
	 * @return The corresponding raw bytes from the string.
	 */
	public byte[] getRawBytes(String string)
			throws IOException {
		
		// Encodes with the platform default charset, and the test decodes with that same charset,
		// so the round trip matches on any platform.
		ByteArrayOutputStream  outputStream = new ByteArrayOutputStream ();
		outputStream.write(string.getBytes(Charset.defaultCharset()));
		// Passes the bytes to the stream-based getRawBytes of the base class, so the test
		// exercises that inherited method.
		return getRawBytes(new ByteArrayInputStream(outputStream.toByteArray()));
	}
	
	/**
	 * This method returns the last invoked method.
	 * 
	 * @return The last invoked method.
	 */
	public Method getMethod() {
		return method;
	}

	/**
	 * This method sets the fail flag.
	 * 
	 * @param fail
	 *            The flag to indicate failure.
	 */
	public void setShouldFail(boolean fail) {
		this.fail = fail;
	}

	/**
	 * This method checks if preXxx was invoked, regardless of the method.
	 * 
	 * @return <code>true</code> if so, <code>false</code> otherwise.
	 */
	public boolean wasPreInvoked() {
		return preInvoked;
	}

	/**
	 * This method checks if postXxx was invoked, regardless of the method.
	 * 
	 * @return <code>true</code> if so, <code>false</code> otherwise.
	 */
	public boolean wasPostInvoked() {
		return postInvoked;
	}

	/**
	 * This method checks if the last method invoked was successful.
	 * 
	 * @return <code>true</code> if so, <code>false</code> otherwise.
	 */
	public boolean wasSuccessful() {
		return success;
	}

	/**
	 * This method resets the resource to initial state.
	 */
	public void reset() {
		// Returns every flag to its initial value, except method, so one instance can run a
		// success case and then a failure case.
		fail = false;
		preInvoked = false;
		postInvoked = false;
		success = true;
	}

	@Override
	protected void preGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Calls the base hook first so any default handling still runs before the flag is
		// recorded.
		super.preGet(request, response);
		preInvoked = true;
	}

	@Override
	protected void doGet(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Method is recorded before the failure check, so getMethod reports GET even when the call
		// throws.
		method = Method.GET;
		if (fail) {
			// Message code 1000 in the IOQCO range; the tests expect this exception to reach the
			// caller.
			throw new HttpResourceException("IOQCO", 1000);
		} else {
			super.doGet(request, response);
		}
	}

	@Override
	protected void postGet(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {

		super.postGet(request, response, success);
		postInvoked = true;
		// Keeps the success value that the base class passes in, so the tests see the outcome the
		// base class saw.
		this.success = success;

	}

	@Override
	protected void prePost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		super.prePost(request, response);
		preInvoked = true;
	}

	@Override
	protected void doPost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Recorded before the failure check so a failed POST is still identifiable.
		method = Method.POST;
		if (fail) {
			throw new HttpResourceException("IOQCO", 1000);

		} else {
			super.doPost(request, response);
		}

	}

	@Override
	protected void postPost(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {

		super.postPost(request, response, success);
		postInvoked = true;
		this.success = success;

	}

	@Override
	protected void prePut(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		super.prePut(request, response);
		preInvoked = true;
	}

	@Override
	protected void doPut(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {
		// Recorded before the failure check so a failed PUT is still identifiable.
		method = Method.PUT;
		if (fail) {
			throw new HttpResourceException("IOQCO", 1000);
		} else {
			super.doPut(request, response);
		}

	}

	@Override
	protected void postPut(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {

		super.postPut(request, response, success);
		postInvoked = true;
		this.success = success;
	}

	@Override
	protected void preDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		super.preDelete(request, response);
		preInvoked = true;
	}

	@Override
	protected void doDelete(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Recorded before the failure check so a failed DELETE is still identifiable.
		method = Method.DELETE;
		if (fail) {
			throw new HttpResourceException("IOQCO", 1000);
		} else {
			super.doDelete(request, response);
		}

	}

	@Override
	protected void postDelete(HttpResourceRequest request,
			HttpResourceResponse response, boolean success) throws IOException,
			HttpResourceException {

		super.postDelete(request, response, success);
		postInvoked = true;
		this.success = success;

	}
}
