/*
 * Hands out NvXAConnection objects and keeps the shared state for XA work: a free list of SysTdp
 * handles, a count of connections using each handle, and a map from Xid to TrHandle.
 * createRemoteSysTdp takes the most recently freed handle before opening a new one, and
 * returnSysTdpHandle puts a handle back and lowers its count. releaseSysTdpHandle destroys a
 * handle once its count reaches zero and it has no transactions left. getCurrentTrHandle registers
 * or looks up the transaction for an Xid and starts it on the chosen handle.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.SysTdp;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import javax.sql.XAConnection;
import javax.sql.XADataSource;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * XADataSource is generated with NvSQL objects,
 * getXAConnection() methods return the matching NvSQL Objects,
 * NvXADataSource uses NvConnectionPoolDataSource
 */

public class NvXADataSource extends NvConnectionPoolDataSource implements
        XADataSource, Serializable
{

    private transient LinkedList m_freeSysTdpHandles = new LinkedList();
	private transient HashMap m_SysTdpHandleUsage = new HashMap();
    private transient HashMap m_xidMap = new HashMap(); // Xid -> Tr

    /**
     * The three collections are transient and not written out, so they are rebuilt empty after
     * deserialization; otherwise they would be null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        m_freeSysTdpHandles = new LinkedList();
        m_SysTdpHandleUsage = new HashMap();
        m_xidMap = new HashMap();
    }
	

    /**
     * Create a XAConnection
     */
    public XAConnection getXAConnection() throws SQLException
    {
        return new NvXAConnection(this, m_connectProperties,m_serverName, m_portNumber);
    }

    /**
     * Create a XAConnection with user-name and password
     */
    public synchronized XAConnection getXAConnection(String user, String password)
            throws SQLException
    {
        // Synchronized, so the two setters and the connect call run together without another
        // caller's credentials coming in between.
        setUser(user);
        setPassword(password);
        return getXAConnection();
    }
    
    synchronized TrHandle lookupXid(Xid xid) 
    {       
        return (TrHandle) m_xidMap.get(xid);
    }
    
    
    synchronized void forgetXid(Xid xid)
    {
        m_xidMap.remove(xid);
    }

	/**
	 * Adds increment to the stored count for sys and returns the new count. A handle with no entry
	 * is not recorded and is reported as 1. Example: a count of 2 with increment -1 is stored and
	 * returned as 1.
	 */
	int useSysTdpHandle(SysTdp sys, int increment)
	{
		synchronized (m_SysTdpHandleUsage)
		{
			if (m_SysTdpHandleUsage.get(sys) == null)
				return 1;

			int x = ((Integer) m_SysTdpHandleUsage.get(sys)).intValue();
			m_SysTdpHandleUsage.put(sys, new Integer(x + increment));
			return x + increment;
		}
	}

    /**
     * The handle is added to the free list even while other connections still count it, and its
     * count is lowered afterwards. A null handle returns 0 and leaves both collections untouched.
     */
    synchronized int returnSysTdpHandle(SysTdp sys)
    {

        if (sys != null)
        {
            synchronized (m_freeSysTdpHandles)
            {
                m_freeSysTdpHandles.addLast(sys); // return the handle to the freeSysTdpHandles list
            }
            return useSysTdpHandle(sys, -1); // decrement the number of users of this SysTdp object
        }
        return 0;
    }


    /**
     * Popping from the free list and raising the count happen under one lock. An empty list throws
     * NoSuchElementException, which sends the call on to open a new remote handle. A new handle is
     * bound to sysOpenOptions unless that is null or equal to SYS ignoring case, and its count
     * starts at 1.
     */
    SysTdp createRemoteSysTdp(String serverURL, String file,
            String filePassword, String userName, String userPassword,
            String definitionFile, String encoding, String sysOpenOptions
           ,Object aNvconnectionProp) throws SQLException
    {
    	SysTdp sys = null;
    	boolean useExisting = true;

        try
        {
            synchronized(m_freeSysTdpHandles)
            {
                sys = (SysTdp) m_freeSysTdpHandles.removeLast();
                useSysTdpHandle(sys, +1);
            }
        }
        catch (NoSuchElementException e)
        {
        	useExisting = false;
        }

        if (useExisting)
        	return sys;

        sys = SysTdp.getRemoteSysTdp(serverURL, file, filePassword, userName, userPassword,
                definitionFile, encoding, aNvconnectionProp, null);
        if (sysOpenOptions != null)
        {
            if (!sysOpenOptions.equalsIgnoreCase("SYS"))
                sys.bindTdpAndDestroy(sysOpenOptions, null);
        }

        synchronized (m_SysTdpHandleUsage)
        {
            m_SysTdpHandleUsage.put(sys, new Integer(1)); // sys is now used by one connection only
        }

        return sys;
    }
 
    public synchronized void releaseSysTdpHandle(SysTdp sys) throws SQLException
    {
        if (sys != null)
        {
            // The handle is destroyed only when its count drops to zero and it has no
            // transactions. The loop removes every copy from the free list, because each
            // returnSysTdpHandle call appends it again.
            if (returnSysTdpHandle(sys) == 0) {
                if (sys.isSysTdpTransactionsEmpty()) {
                    synchronized (m_SysTdpHandleUsage)
                    {
                        m_SysTdpHandleUsage.remove(sys);
                    }
                    synchronized (m_freeSysTdpHandles)
                    {
                        while (m_freeSysTdpHandles.remove(sys))
                            ;
                    }
                    sys.createNewSysTdpTransactions();
                    sys.destroyAndDisconnect();
                    sys = null;
                }
            }
        }
    }

    /**
     * A new Xid is accepted only with TMNOFLAGS; it gets a fresh TrHandle on the calling
     * connection's handle, which is stored in the map. A known Xid is accepted only with TMJOIN or
     * TMRESUME and keeps its own handle. Lookup and registration share the data source lock, while
     * start_transaction runs outside that lock.
     */
    TrHandle getCurrentTrHandle(Xid xid, NvXAConnection xaConnection,
            int flags, NvXAResource xaResource) throws XAException
    {
        TrHandle tr;
        SysTdp sys;

        synchronized (this)
        {
        tr = lookupXid(xid); // find a TR corresponding to the XID -
                                         // may be null
        if (tr == null)
        {
            if (flags != XAResource.TMNOFLAGS)
                throw new XAException(ErrorMessage.getErrorMessage("XID_NEW_FOR_RM"));
            tr = new TrHandle();
            sys = xaConnection.getSysTdp(); // - sys handle came from this
                                                // XAConnection
            m_xidMap.put(xid, tr);
        }
        else
        {
            // a known XID may only be joined or resumed, using its own sys handle
            if ((flags == XAResource.TMJOIN) || (flags == XAResource.TMRESUME))
                sys = tr.getSysTdpHandle();
            else
                throw new XAException(ErrorMessage.getErrorMessage("XID_ALREADY_KNOWN"));
        }
        }
        try { xaResource.start_transaction(tr, sys, flags, xid);
        return tr; } 
        catch (XAException e) { throw e; }
    }

    /**
     * Drops every Xid mapping by clearing the map and then replacing it with a new one.
     */
    public synchronized void resetXidMap() {
        m_xidMap.clear();
        m_xidMap = new HashMap();
    }
}
