/*
 * Checks MicrosoftConnectionInfo, whose components come in a fixed order: a 'sqlserver' header, a
 * '//'-prefixed host, an optional numeric port, then a databaseName=value entry. Each test method
 * gets a new instance from setUp. Malformed lists must raise MalformedURLException, and a null
 * list must raise IllegalArgumentException through the inherited helper.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class MicrosoftConnectionInfoTest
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
        info = new MicrosoftConnectionInfo();
    }

    public void testParseURLComponentsIllegalArgument()
    throws MalformedURLException
    {
        checkParseURLComponentsIllegalArgument();
    }

    /**
     * The same list is grown step by step. Zero components, the header alone, and five components
     * ending in 'extraTag' must all be rejected, while the success cases below use four or three.
     */
    public void testParseURLComponentsInvalidComponentCount()
    {
        List<String> urlComponents = new ArrayList<String>();
        checkParseURLComponentsMalformedURLException(urlComponents);

        urlComponents.add("sqlserver");
        checkParseURLComponentsMalformedURLException(urlComponents);

        urlComponents.add("//bogushost");
        urlComponents.add("1433");
        urlComponents.add("databaseName=bork");
        urlComponents.add("extraTag");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * A first component other than 'sqlserver' is rejected even when the rest is well formed.
     */
    public void testParseURLComponentsInvalidHeader()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("giggity");
        urlComponents.add("//bogushost");
        urlComponents.add("1433");
        urlComponents.add("databaseName=bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * A host component without the leading '//' is rejected.
     */
    public void testParseURLComponentsInvalidHostFormat()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("sqlserver");
        urlComponents.add("bogushost");
        urlComponents.add("1433");
        urlComponents.add("databaseName=bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * A non-numeric port component must fail rather than be read as a number.
     */
    public void testParseURLComponentsInvalidPortFormat()
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("sqlserver");
        urlComponents.add("//host");
        urlComponents.add("notANumber");
        urlComponents.add("databaseName=bogusDatabase");
        checkParseURLComponentsMalformedURLException(urlComponents);
    }

    /**
     * Trace: header 'sqlserver', host 'testhost' from '//testhost', port 1433, and the database
     * taken from after 'databaseName='.
     */
    public void testParseURLComponentsSuccessWithPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("sqlserver");
        urlComponents.add("//testhost");
        urlComponents.add("1433");
        urlComponents.add("databaseName=bogusDatabase");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), 1433);
        assertTrue(info.getDatabase().equals("bogusDatabase"));
    }

    /**
     * With three components the port is absent, so getPort returns -1 while host and database
     * still parse.
     */
    public void testParseURLComponentsSuccessWithoutPort()
    throws MalformedURLException
    {
        List<String> urlComponents = new ArrayList<String>();
        urlComponents.add("sqlserver");
        urlComponents.add("//testhost");
        urlComponents.add("databaseName=bogusDatabase");
        info.parseURLComponents(urlComponents);

        assertTrue(info.getHost().equals("testhost"));
        assertEquals(info.getPort(), -1);
        assertTrue(info.getDatabase().equals("bogusDatabase"));
    }
}
