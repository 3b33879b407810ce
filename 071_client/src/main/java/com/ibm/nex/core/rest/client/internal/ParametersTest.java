package com.ibm.nex.core.rest.client.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import junit.framework.TestCase;

public class ParametersTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2008, 2009"; //$NON-NLS-1$

	public ParametersTest() {
		// do nothing
	}
	
    /**
     * Names must be non-null and not blank; value arrays or collections must be non-null,
     * non-empty and hold no null element.
     */
    public void testArgumentValidation() {
    	Parameters parameters = new Parameters();
    	
    	// name is null
    	try {
    		parameters.addParameter(null, new String[] { "bar" }); //$NON-NLS-1$
    		fail("Parameters failed to reject null name"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  	
    	
    	// name is empty
    	try {
    		// A name of only spaces counts as empty.
    		parameters.addParameter("   ", new String[] { "bar" }); //$NON-NLS-1$ //$NON-NLS-2$
    		fail("Parameters failed to reject empty name"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  	

    	// string[] values is null
    	try {
    		parameters.addParameter("foo", (String[])null); //$NON-NLS-1$
    		fail("Parameters failed to reject null values"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  
    	
    	// string[] values is empty
    	try {
    		parameters.addParameter("foo", new String[] {}); //$NON-NLS-1$
    		fail("Parameters failed to reject empty values"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  
    	
    	// string[] values element is null
    	try {
    		parameters.addParameter("foo", new String[] { "bar", null, "baz" }); //$NON-NLS-1$ //$NON-NLS-2$
    		fail("Parameters failed to reject null value element"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}    	
    	
    	// Collection<String> values is null
    	try {
    		parameters.addParameter("foo", (Collection<String>)null); //$NON-NLS-1$
    		fail("Parameters failed to reject null values"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  
    	
    	// Collection<String> values is empty
    	try {
    		parameters.addParameter("foo", new ArrayList<String>()); //$NON-NLS-1$
    		fail("Parameters failed to reject empty values"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}  
    	
    	// Collection<String> values element is null
    	List<String> values = new ArrayList<String>();
    	values.add("foo"); //$NON-NLS-1$
    	values.add(null);
    	values.add("bar"); //$NON-NLS-1$
    	try {
    		parameters.addParameter("foo", values ); //$NON-NLS-1$
    		fail("Parameters failed to reject null value element"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}    	
    }
    
    /**
     * Adding the same name twice is a state error, not an argument error, and does not merge the
     * values.
     */
    public void testDuplicateParameter() {
    	Parameters parameters = new Parameters();
    	parameters.addParameter("foo", new String[] { "bar", "baz" }); //$NON-NLS-1$ //$NON-NLS-2$
    	try {
    		parameters.addParameter("foo", new String[] { "ding", "dong" }); //$NON-NLS-1$ //$NON-NLS-2$
    		fail("Parameters failed to reject duplicate parameter"); //$NON-NLS-1$
    	} catch (IllegalStateException e) {}
    }
    
    public void testGetQueryString() {
    	Parameters parameters = new Parameters();
    	// With no parameters the query string is null, not an empty string.
    	assertNull(parameters.getQueryString());
    	
    	parameters.addParameter("foo", new String[] { "bar", "baz" }); //$NON-NLS-1$ //$NON-NLS-2$
    	parameters.addParameter("ding", new String[] { "dong", "dynamo"}); //$NON-NLS-1$ //$NON-NLS-2$
    	parameters.addParameter("uri", new String[] { "http://localhost%" }); //$NON-NLS-1$ //$NON-NLS-2$
    	
    	String queryString = parameters.getQueryString();
    	assertEquals("foo=bar,baz&ding=dong,dynamo&uri=http%3A%2F%2Flocalhost%25", queryString); //$NON-NLS-1$
    }
}
