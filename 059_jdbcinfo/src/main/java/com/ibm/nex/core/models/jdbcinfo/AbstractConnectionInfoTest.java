package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.List;

import junit.framework.TestCase;

/**
 * This class is the superclass for tests of the JDBC connection info classes.
 * 
 * 
 */
public class AbstractConnectionInfoTest
extends TestCase
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2008, 2009";

    /**
     * Each subclass sets this in setUp to the connection info type under test; the check helpers
     * act on whatever is stored here.
     */
    protected JDBCConnectionInfo info = null;

    /* (non-Javadoc)
     * @see junit.framework.TestCase#tearDown()
     */
    @Override
    protected void tearDown() throws Exception
    {
        super.tearDown();
        info = null;
    }

    /**
     * A null component list must raise IllegalArgumentException, not MalformedURLException, so the
     * two failure kinds stay distinct.
     */
    protected void checkParseURLComponentsIllegalArgument()
    throws MalformedURLException
    {
        try
        {
            info.parseURLComponents(null);
            fail("parseURLComponents failed to reject illegal arguments.");
        }
        catch (IllegalArgumentException iae)
        {
            // this is what we expect
        }
    }

    /**
     * Any list the parser cannot accept, including an empty one, must raise MalformedURLException.
     */
    protected void checkParseURLComponentsMalformedURLException(List<String> urlComponents)
    {
        try
        {
            info.parseURLComponents(urlComponents);
            fail("parseURLComponents failed to reject a malformed URL.");
        }
        catch (MalformedURLException mue)
        {
            // this is what we expect
        }
    }
}
