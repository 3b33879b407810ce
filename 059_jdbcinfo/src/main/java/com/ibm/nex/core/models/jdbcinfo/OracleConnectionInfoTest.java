/*
 * Checks OracleConnectionInfo, which reads components in the order 'thin' header, '@'-prefixed
 * host, optional numeric port, then database name. setUp builds a new instance before every test
 * method. Bad lists must raise MalformedURLException, and a null list must raise
 * IllegalArgumentException through the inherited helper.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class OracleConnectionInfoTest
extends AbstractConnectionInfoTest
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2008, 2009";

    /* (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    @Override
    protected void setUp()
    throws Exception
    {
        super.setUp();
        info = new OracleConnectionInfo();
    }

    public void testParseURLComponentsIllegalArgument()
    throws MalformedURLException
    {
        checkParseURLComponentsIllegalArgument();
    }

    /**
     * Growing one list shows that zero, one, two and five components are all rejected, while the
     * success cases below use four or three.
     */
    public void testParseURLComponentsInvalidComponentCount()
    {
        List<String> urlComponents = new ArrayList<String>();
        checkParseURLComponentsMalformedURLException(urlComponents);

        urlComponents.add("thin");
        checkParseURLComponentsMalformedURLException(urlComponents);

        urlComponents.add("@bogushost");
        checkParseURLComponentsMalformedURLException(urlComponents);

        urlComponents.add("9999");
        urlComponents.add("bogusDatabase");
        urlComponents.add("extraTag");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * A header other than 'thin' is rejected even when host, port and database are well formed.
     */
    public void testParseURLComponentsInvalidHeader()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("invalidTag");
        urlComponents.add("@host");
        urlComponents.add("9999");
        urlComponents.add("bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * The host must carry the '@' prefix, so a bare 'host' fails.
     */
    public void testParseURLComponentsInvalidHostFormat()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("thin");
        urlComponents.add("host");
        urlComponents.add("9999");
        urlComponents.add("bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * With four components the third is parsed as the port, so 'notANumber' must fail.
     */
    public void testParseURLComponentsInvalidPortFormat()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("thin");
        urlComponents.add("@host");
        urlComponents.add("notANumber");
        urlComponents.add("bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    public void testParseURLComponentsSuccessWithPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("thin");
        urlComponents.add("@testhost");
        urlComponents.add("9999");
        urlComponents.add("bogusDatabase");
        // Trace: '@testhost' gives host 'testhost', '9999' gives port 9999, and the last component
        // is the database.
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertTrue(info.getDatabase().equals("bogusDatabase"));
    }

    /**
     * Three components mean no port: the database is the third component and getPort returns -1.
     */
    public void testParseURLComponentsSuccessWithoutPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("thin");
        urlComponents.add("@testhost");
        urlComponents.add("bogusDatabase");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("bogusDatabase"));
    }
}
