/*
 * Checks that both the plug-in Activator and TestActivator have started and that a
 * DatabaseConnectionFactory service is found.
 */
package com.ibm.nex.database.connectivity;

import junit.framework.TestCase;

public class ActivatorTest extends TestCase {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
    public void testDefault() {
        assertNotNull(Activator.getDefault());
    }
    
    public void testConnectionFactory() {
        assertNotNull(TestActivator.getDefault().getDatabaseConnectionFactory());
    }
    
}
