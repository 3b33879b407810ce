/*
 * Checks how DB2ConnectionInfo splits URL components into host, port and database. It works
 * through the inherited info field and the inherited checking helpers. setUp creates a new
 * instance before each test method, and the inherited tearDown clears it afterwards, so each test
 * starts with an unparsed object. Failure cases expect MalformedURLException, or
 * IllegalArgumentException for a null list. Success cases parse a list and then read back the
 * getters, where -1 means no port was given.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class DB2ConnectionInfoTest
extends AbstractConnectionInfoTest
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2008, 2009";

    public void testParseURLComponentsIllegalArgument()
    throws MalformedURLException
    {
        checkParseURLComponentsIllegalArgument();
    }

    /**
     * An empty list must be rejected as malformed, because there is no host or database to take
     * from zero components.
     */
    public void testParseURLComponentsInvalidComponentCount()
    {
        List<String> urlComponents = new ArrayList<String>();
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * The host component must start with a double slash. A bare 'host' fails both when the
     * port/database follows in its own component and when host and database share one component.
     */
    public void testParseURLComponentsInvalidHostFormat()
    {
        List<String> urlComponents = new ArrayList<String>();

        // host not in correct format
        urlComponents.add("host");
        urlComponents.add("9999/bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);

        info = new DerbyConnectionInfo();
        urlComponents.clear();
        urlComponents.add("host/bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * The text before the slash in the second component is read as the port, so 'notANumber' has
     * to raise MalformedURLException.
     */
    public void testParseURLComponentsInvalidPortFormat()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("//host");
        urlComponents.add("notANumber/bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    public void testParseURLComponentsSuccessWithPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("//testhost");
        urlComponents.add("9999/bogusDatabase");
        // Expected split: '//testhost' gives host 'testhost', and '9999/bogusDatabase' splits at
        // the slash into port 9999 and database 'bogusDatabase'.
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertTrue(info.getDatabase().equals("bogusDatabase"));

        // test with attribute and value in the urlComponents
        urlComponents.add("retrieveMessagesFromServerOnGetMessage=true;");
        info = new DerbyConnectionInfo();
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertTrue(info.getDatabase().equals("bogusDatabase"));
    }

    public void testParseURLComponentsSuccessWithoutPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("//testhost/bogusDatabase");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        // With host and database in one component and no separate port part, the port reads back
        // as -1.
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("bogusDatabase"));

        // test with attribute and value in the urlComponents
        urlComponents.add("retrieveMessagesFromServerOnGetMessage=true;");
        info = new DerbyConnectionInfo();
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("bogusDatabase"));
    }

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    @Override
    protected void setUp()
    throws Exception
    {
        super.setUp();
        info = new DB2ConnectionInfo();
    }
}
