/*
 * Checks InformixConnectionInfo, whose URL components may hold host, port and database, or only a
 * name=value server setting. Unlike the other types, the port may stand alone in its own
 * component. A missing host or database reads back as null instead of causing a failure. setUp
 * supplies a new instance for each test method, and the inherited helpers check the null and
 * empty-list rejections.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class InformixConnectionInfoTest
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
        info = new InformixConnectionInfo();
    }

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
     * The component after '//host' is taken as the port, so 'notANumber' must raise
     * MalformedURLException.
     */
    public void testParseURLComponentsInvalidPortFormat()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("//host");
        urlComponents.add("notANumber");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * A list holding only a name=value setting parses without error, leaving host and database
     * null and the port at -1.
     */
    public void testParseURLComponentsSuccessWithNoHostPortOrDatabase()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("INFORMIXSERVER=qin10hp");
        info.parseURLComponents(urlComponents);

        assertNull(info.getHost());
        assertEquals(info.getPort(), -1);
        assertNull(info.getDatabase());
    }

    /**
     * '//testhost' followed by '9999' gives host testhost and port 9999. With no slash-database
     * part, the database stays null.
     */
    public void testParseURLComponentsSuccessWithHostAndPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("//testhost");
        urlComponents.add("9999");
        urlComponents.add("INFORMIXSERVER=qin10hp");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertNull(info.getDatabase());
    }

    /**
     * A component starting with a single slash is taken as the database, 'database', with no host
     * and port -1.
     */
    public void testParseURLComponentsSuccessWithDatabaseOnly()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("/database");
        urlComponents.add("INFORMIXSERVER=qin10hp");
        info.parseURLComponents(urlComponents);

        assertNull(info.getHost());
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("database"));
    }

    /**
     * '9999/database' splits at the slash into port 9999 and database 'database', while the
     * trailing setting is left aside.
     */
    public void testParseURLComponentsSuccessWithHostPortAndDatabase()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("//testhost");
        urlComponents.add("9999/database");
        urlComponents.add("INFORMIXSERVER=qin10hp");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 9999);
        assertTrue(info.getDatabase().equals("database"));
    }
}
