/*
 * Wraps a physical connection for distributed transactions. The constructor opens the connection
 * through the connection properties and keeps its SysTdp handle, and getXAResource lazily builds
 * one NvXAResource over it. findTrHandle asks the owning NvXADataSource for the transaction
 * matching an Xid. When that transaction runs on a different handle, this connection adopts it and
 * the data source's usage counts are updated.
 */
package com.melvatra.jdbc;

import com.melvatra.log.LogConnection;
import com.melvatra.navapi.SysTdp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

public class NvXAConnection extends NvPooledConnection implements XAConnection
{   

    private XAResource m_xaResource = null;
    private SysTdp m_sysTdp = null; // the handle it will use in all of its
                                    // transactions
 
    private TrHandle m_currentTr; // the one currently being worked on
    private NvXADataSource m_xaDataSource = null;
    
    public NvXAConnection()
    {
        super();
    }
    
    
    public NvXAConnection(NvXADataSource dataSource, NvConnectProperties properties,
     String serverName, int portNumber) throws SQLException
     {
        // With a nonzero log level the returned connection is read as a LogConnection, otherwise
        // as an NvConnection, and the SysTdp handle is taken from whichever type it is.
        m_physicalConnection = properties.getConnection(dataSource, this,
                new NvConnection(properties, false), serverName, portNumber);
        if(properties.getLogLevel() != 0)
            m_sysTdp = ((LogConnection) m_physicalConnection).getSysTdp();
        else
            m_sysTdp = ((NvConnection) m_physicalConnection).getSysTdp();
        m_sysTdp.setXaDataSource(dataSource);
        m_connectProperties = properties;
        m_listeners = new Vector();
        m_sqlException = null;
        m_xaResource = null;
        m_xaDataSource = dataSource;
    }   

   
    /**
     * Marks both the handle given to the caller and the physical connection as XA connections, and
     * clears the handle's default Tdp properties.
     */
    public synchronized Connection getConnection() throws SQLException
    {
        m_connectHandle = super.getConnection();
        ((NvConnectionBase)m_connectHandle).setDefaultTdpProperties(null);
        ((NvConnectionPoolUtils) m_connectHandle).setXAConnection(true);
        ((NvConnectionPoolUtils) m_physicalConnection).setXAConnection(true);
        return m_connectHandle;
    }

    /**
     * Built once and then reused. If construction throws XAException, null is returned and the
     * field stays null, so the next call tries again.
     */
    public synchronized XAResource getXAResource() throws SQLException
    {
        if (m_xaResource == null)
        {
           try {
               m_xaResource = new NvXAResource(m_physicalConnection, this); }
           catch (XAException e) { 
               return null; }
        }
        return m_xaResource;
    }
    

    public SysTdp getSysTdp()
    {
        return m_sysTdp;
    }
   
    /**
     * When the transaction found for the Xid runs on another SysTdp, this connection's own handle
     * goes back to the data source through returnSysTdpHandle. The transaction's handle is then
     * adopted and its user count raised by one.
     */
    void findTrHandle(Xid xid, int flags, NvXAResource xaresource) throws XAException
    {
        m_currentTr = m_xaDataSource.getCurrentTrHandle(xid, this,
                flags, xaresource);
        if (m_currentTr.getSysTdpHandle() != m_sysTdp)
        {
            m_xaDataSource.returnSysTdpHandle(m_sysTdp);
            m_sysTdp = m_currentTr.getSysTdpHandle();
            m_xaDataSource.useSysTdpHandle(m_sysTdp, +1);
        }
    }   
    
    TrHandle getCurrentTr() {
        return m_currentTr;
    }
 
    void setCurrentTr(TrHandle aTr)
    {
        if (aTr == null) // reset TR
            m_currentTr = null;
        else
            m_currentTr = aTr;
    }
    
    public NvXADataSource getXaDataSource()
    {
        return m_xaDataSource;
    }

}
