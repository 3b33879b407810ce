/*
 * Checks JDBCConnectionInfoFactory.createJDBCConnectionInfo, which takes a full JDBC URL string
 * and returns connection info for its protocol with host, port and database filled in. Null or
 * empty input must throw IllegalArgumentException. Unparseable text, a scheme other than jdbc, or
 * an unknown protocol must throw MalformedURLException. The two private helpers wrap the call in
 * try/catch and fail the test unless the expected exception type is thrown.
 */
package com.ibm.nex.core.models.jdbcinfo;

import java.net.MalformedURLException;

import junit.framework.TestCase;

public class JDBCConnectionInfoFactoryTest
extends TestCase
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Corp. 2008, 2009";

    /**
     * Both null and the empty string count as illegal arguments rather than malformed URLs.
     */
    public void testCreateJDBCConnectionInfoIllegalArgument()
    throws MalformedURLException
    {
        checkCreateJDBCConnectionInfoIllegalArgument(null);
        checkCreateJDBCConnectionInfoIllegalArgument("");
    }

    /**
     * A lone colon has neither a scheme nor a protocol and must be reported as malformed.
     */
    public void testCreateJDBCConnectionInfoInvalidFormat()
    {
        try
        {
            JDBCConnectionInfoFactory.createJDBCConnectionInfo(":");
            fail("CreateJDBCConnectionInfo failed to reject illegal URL format.");
        }
        catch (MalformedURLException mue)
        {
            // this is what we expect
        }
    }

    public void testCreateJDBCConnectionInfoInvalidSchema()
    {
        // test with url that is too small
        checkCreateJDBCConnectionInfoMalformedURLException("fnorky");

        // test with bad schema
        checkCreateJDBCConnectionInfoMalformedURLException("fnorky:more fnorky");
    }

    public void testCreateJDBCConnectionInfoInvalidProtocol()
    {
        // test with bad protocol
        checkCreateJDBCConnectionInfoMalformedURLException("jdbc:badprotocol");
    }

    public void testCreateJDBCConnectionInfoValidOracleURL()
    throws MalformedURLException
    {
        // Oracle thin form: the text after '@' is split on colons into the host, port 1521 and
        // database 'dor101u'.
        JDBCConnectionInfo info = JDBCConnectionInfoFactory.createJDBCConnectionInfo("jdbc:oracle:thin:@orahost.example:1521:dor101u");

        assertTrue(info.getHost().equals("orahost.example"));
        assertEquals(info.getPort(), 1521);
        assertTrue(info.getDatabase().equals("dor101u"));
    }

    public void testCreateJDBCConnectionInfoValidDerbyURL()
    throws MalformedURLException
    {
        // Derby accepts an optional 'net:' before the double slash. Everything after the slash
        // that follows the port becomes the database, including a relative path that itself
        // contains slashes.
        JDBCConnectionInfo info = JDBCConnectionInfoFactory.createJDBCConnectionInfo("jdbc:derby:net://localhost:1527/../../../../databases/optim");

        assertTrue(info.getHost().equals("localhost"));
        assertEquals(info.getPort(), 1527);
        assertTrue(info.getDatabase().equals("../../../../databases/optim"));

        info = JDBCConnectionInfoFactory.createJDBCConnectionInfo("jdbc:derby://dbhost2.example:49952/GRDDBV1");

        assertTrue(info.getHost().equals("dbhost2.example"));
        assertEquals(info.getPort(), 49952);
        assertTrue(info.getDatabase().equals("GRDDBV1"));
    }

    public void testCreateJDBCConnectionInfoValidDB2URL()
    throws MalformedURLException
    {
        // The trailing ':retrieveMessagesFromServerOnGetMessage=true;' attribute is not part of
        // host, port or database, so the database ends at 'PSTDQ8F'.
        JDBCConnectionInfo info = JDBCConnectionInfoFactory.createJDBCConnectionInfo("jdbc:db2://203.0.113.197:5024/PSTDQ8F:retrieveMessagesFromServerOnGetMessage=true;");

        assertTrue(info.getHost().equals("203.0.113.197"));
        assertEquals(info.getPort(), 5024);
        assertTrue(info.getDatabase().equals("PSTDQ8F"));
    }

    /**
     * Declares MalformedURLException only so the call compiles, since the test expects
     * IllegalArgumentException instead.
     */
    private void checkCreateJDBCConnectionInfoIllegalArgument(String url)
    throws MalformedURLException
    {
        try
        {
            JDBCConnectionInfoFactory.createJDBCConnectionInfo(url);
            fail("createJDBCConnectionInfo failed to reject illegal arguments.");
        }
        catch (IllegalArgumentException iae)
        {
            // this is what we expect
        }
    }

    private void checkCreateJDBCConnectionInfoMalformedURLException(String url)
    {
        try
        {
            JDBCConnectionInfoFactory.createJDBCConnectionInfo(url);
            fail("createJDBCConnectionInfo failed to reject a malformed URL.");
        }
        catch (MalformedURLException mue)
        {
            // this is what we expect
        }
    }
}
