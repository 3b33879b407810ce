/*
 * A ConnectionPoolDataSource that creates its own NvConnectionPoolDataSource. When the inherited
 * m_bLogAny flag is set, it logs each getPooledConnection call and wraps the result in
 * LogPooledConnection with the same Log. With the flag off, the driver's pooled connections and
 * exceptions pass through unchanged.
 */
package com.melvatra.log;

import com.melvatra.jdbc.NvConnectionPoolDataSource;

import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

public class LogConnectionPoolDataSource extends LogDataSource
                                         implements ConnectionPoolDataSource
{
    /**
     * This is kept with its concrete type so getPooledConnection can be called on it directly,
     * without a cast.
     */
    private NvConnectionPoolDataSource m_internal;


    //Default constructor
public  LogConnectionPoolDataSource()
    {
        m_internal = new NvConnectionPoolDataSource();
        // The same instance is handed to LogDataSource through setInternal, so both classes work
        // on one underlying data source.
        super.setInternal(m_internal);
    }

    /* (non-Javadoc)
     * @see javax.sql.ConnectionPoolDataSource#getPooledConnection()
     */
    public PooledConnection getPooledConnection() throws SQLException {
        PooledConnection oRes = null;
        StringBuffer sb = null;
        // sb stays null when logging is off. Every later use of it sits behind the same m_bLogAny
        // check.
        if (m_bLogAny)   {
            sb = m_log.logCall(m_internal,"getPooledConnection");
            m_log.preCallFlush(sb);
        }
        try  {
            oRes = m_internal.getPooledConnection();
        }  catch (SQLException snex)  {
            if (m_bLogAny)
                throw m_log.logReturnSQLExp(sb,snex);
            else
                throw  snex;
        }

        // Only a logged call wraps its result. With logging off, the caller gets the driver's
        // pooled connection directly, and calls on it are not logged either.
        if (m_bLogAny)  {
            m_log.logReturn(sb,oRes);
            if (oRes != null)
                oRes = new LogPooledConnection(oRes,m_log);
        }
        return oRes;
    }//PooledConnection ConnectionPoolDataSource::getPooledConnection()


    /* (non-Javadoc)
     * @see javax.sql.ConnectionPoolDataSource#getPooledConnection(java.lang.String, java.lang.String)
     */
    public PooledConnection getPooledConnection(String oUser, String oPassword) throws SQLException {
        PooledConnection oRes = null;
        StringBuffer sb = null;
        if (m_bLogAny)   {
            sb = m_log.logCall(m_internal,"getPooledConnection");
            m_log.logParam(sb,"user",oUser);
            // the password itself is never written to the log
            m_log.logParam(sb,"password",oPassword == null ? null : "****");
            m_log.preCallFlush(sb);
        }
        try  {
            oRes = m_internal.getPooledConnection(oUser,oPassword);
        }  catch (SQLException snex)  {
            if (m_bLogAny)
                throw m_log.logReturnSQLExp(sb,snex);
            else
                throw  snex;
        }

        if (m_bLogAny)  {
            m_log.logReturn(sb,oRes);
            if (oRes != null)
                oRes = new LogPooledConnection(oRes,m_log);
        }

        return oRes;
    }
}
