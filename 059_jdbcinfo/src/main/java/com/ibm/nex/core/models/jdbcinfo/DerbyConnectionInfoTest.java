/*
 * Checks DerbyConnectionInfo's parsing of URL components, where an optional leading 'net'
 * component may come before the host. setUp gives each test method a new instance and the
 * inherited tearDown drops it. Where a test parses a second list, it builds another instance
 * first, so values from the earlier parse cannot satisfy the later asserts. Failures expect
 * MalformedURLException, and a null list expects IllegalArgumentException.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class DerbyConnectionInfoTest
extends AbstractConnectionInfoTest
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2008, 2009";

    public void testParseURLComponentsIllegalArgument()
    throws MalformedURLException
    {
        checkParseURLComponentsIllegalArgument();
    }

    public void testParseURLComponentsInvalidComponentCount()
    {
        List<String> urlComponents = new ArrayList<String>();
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * A host without the leading double slash is rejected in two forms: as a separate component
     * followed by port/database, and as a single host/database component.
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
     * The text between the host and the slash is parsed as a port, so a non-numeric value must
     * raise MalformedURLException.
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
        urlComponents.add("net");
        urlComponents.add("//testhost");
        urlComponents.add("9999/bogusDatabase");
        // Trace: 'net' is accepted as a prefix, '//testhost' yields the host, and
        // '9999/bogusDatabase' splits at the slash into port 9999 and database 'bogusDatabase'.
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertTrue(info.getDatabase().equals("bogusDatabase"));

        // test without "net" in the urlComponents
        urlComponents.remove(0);
        info = new DerbyConnectionInfo();
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertTrue(info.getDatabase().equals("bogusDatabase"));

        // test with attribute and value in the urlComponents
        urlComponents.set(1, "9999/bogusDatabase");
        urlComponents.add("attribute1=value1");
        urlComponents.add("attribute2=/");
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
        urlComponents.add("net");
        urlComponents.add("//testhost/bogusDatabase");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        // Without a port, '//testhost/bogusDatabase' splits into host and database, and the port
        // reads back as -1.
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("bogusDatabase"));

        // test without "net" in the urlComponents
        urlComponents.remove(0);
        info = new DerbyConnectionInfo();
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("bogusDatabase"));

        // test with attribute and value in the urlComponents
        urlComponents.set(0, "//testhost/bogusDatabase");
        urlComponents.add("attribute1=value1");
        urlComponents.add("attribute2=/");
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
        info = new DerbyConnectionInfo();
    }
}
