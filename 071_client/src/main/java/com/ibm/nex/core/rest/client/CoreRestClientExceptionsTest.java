/*
 * Checks the HttpClientException and ResourceNotFoundException constructors. The inherited tests
 * work from the class array passed to the superclass, and the added test builds exceptions from a
 * DefaultHttpClientResponse. That test covers two message paths: plain message text whose
 * placeholders are filled from the error arguments, and a prefix with an error code that yields a
 * message ID and its message text.
 */
package com.ibm.nex.core.rest.client;

import com.ibm.nex.common.test.ExceptionConstructorTestCommon;
import com.ibm.nex.core.rest.client.internal.DefaultHttpClientResponse;

/**
 * The <code>CoreRestClientExceptionsTest</code> class tests the non-default
 * constructors of all exceptions of the Core REST client.
 */
public class CoreRestClientExceptionsTest extends ExceptionConstructorTestCommon {

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.component/src/test/java/com/ibm/nex/datamask/CoreRestClientExceptionsTest.java,v 1.5 2008-07-28 17:29:15 jdoe Exp $"; //$NON-NLS-1$
	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2007, 2008, 2009"; //$NON-NLS-1$
	
	@SuppressWarnings("rawtypes")
	public CoreRestClientExceptionsTest() {
		// The inherited constructor tests receive only the classes listed in this array.
		super(new Class[] {
			HttpClientException.class,
			ResourceNotFoundException.class,
		});
	}
	
    /**
     * Test the constructors that take an object that implements the
     * {@link HttpClientResponse}  interface.
     */
    public void testHttpClientExceptionConstructorWithResponse() {
        HttpClientResponse response = new DefaultHttpClientResponse();
        
        // non-DITA message
        response.setErrorMessage("Test message with args: {0}, {1}, {2}"); //$NON-NLS-1$
        String[] arguments = new String[] { "Jack", "Queen", "King" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        response.setErrorArguments(arguments);
        HttpClientException nonDitaException = new HttpClientException(response);
        assertNull(nonDitaException.getMessageIdPrefix());
        // With no prefix or code set, the exception reports a null prefix and an ID number of -1,
        // and getMessage fills {0} to {2} from the arguments in order.
        assertEquals(nonDitaException.getMessageIdNumber(), -1);
        assertEquals(nonDitaException.getArguments(), arguments);
        assertEquals(nonDitaException.getMessage(), "Test message with args: Jack, Queen, King"); //$NON-NLS-1$
        
        // DITA message
        response.setErrorMessage(null);
        arguments = new String[] { "Ace" }; //$NON-NLS-1$
        response.setErrorArguments(arguments);
        response.setErrorPrefix("IOQMO"); //$NON-NLS-1$
        response.setErrorCode(9001);
        HttpClientException ditaException = new HttpClientException(response);
        assertNotNull(ditaException.getMessageIdPrefix());
        assertEquals(ditaException.getMessageIdPrefix(), "IOQMO"); //$NON-NLS-1$
        assertEquals(ditaException.getMessageIdNumber(), 9001);
        assertEquals(ditaException.getArguments(), arguments);
        // Here the message is built from prefix IOQMO and number 9001, giving the ID IOQMO9001E
        // followed by text with 'Ace' put in.
        assertEquals(ditaException.getMessage(), "IOQMO9001E: Something horrible happened to 'Ace'.");        //$NON-NLS-1$
    }

}
