package com.melvatra.jdbc;

import com.melvatra.navapi.SysTdp;

import java.sql.Connection;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
 * The transaction operations defined by the XA interface are encapsulated in
 * the XAResource interface. A resource manager presents its part of the
 * transaction to the TM by implementing the XAResource interface and delivering
 * its implementation to the TM. The XAResource interface can be used by
 * transaction managers to perform work that is associated with the same global
 * transaction on multiple resources. Three XA method arguments (xid, tmflags,
 * and rmid) establish an association between a transaction start and its
 * corresponding transaction end. This is done by mapping a thread of control to
 * a particular transaction branch. xid and tmflags are the same for both
 * XAResource.start and XAResource.end, which makes a clear mapping of start to
 * end. rmid must be either explicitly or implicitly the same for both.
 * 
 * @see TrHandle
 * @see NvXAConnection
 * @see NvXADataSource
 * @see NvXid
 * 
 */

public class NvXAResource implements javax.transaction.xa.XAResource {
    // Resource Manager id is fixed to 2
    public final static int JDBC_RMID = 2;
    // Default maximum number of Xids returned by XA recover
    final static private int JDBC_MAXCOUNT = 20;
    // XAResource flags
    public final static int XA_TMNOFLAGS = 0x00000000;
    /**
     * These values equal the TM* flag constants of javax.transaction.xa.XAResource, so flags from
     * a transaction manager match them in the == tests below.
     */
    public final static int XA_TMONEPHASE = 0x40000000;
    public final static int XA_TMENDRSCAN = 0x00800000;
    public final static int XA_TMFAIL = 0x20000000;
    public final static int XA_TMJOIN = 0x00200000;
    public final static int XA_TMRESUME = 0x08000000;
    public final static int XA_TMSTARTRSCAN = 0x01000000;
    public final static int XA_TMSUCCESS = 0x04000000;
    public final static int XA_TMSUSPEND = 0x02000000;

    private Connection m_physicalConnection;
    private NvXAConnection m_xaConnection;

    // constructor
    public NvXAResource(Connection physicalConnection, NvXAConnection xaCon) throws javax.transaction.xa.XAException {
        m_xaConnection = xaCon;
        m_physicalConnection = physicalConnection;
        // Only the physical connection is checked; a null xaCon is accepted here and fails on
        // first use in any XA method.
        verifyOpenStatus();
    }

    // javax.transaction.xa.XAResource interface //

    /**
     * Commit the global transaction specified by xid.
     * 
     * @param xid
     *            A global transaction identifier.
     * @param onePhase
     *            If true, the resource manager should use a one-phase commit
     *            protocol to commit the work done on behalf of xid.
     */
    public synchronized void commit(javax.transaction.xa.Xid xid, boolean onePhase)
            throws javax.transaction.xa.XAException {
        // Null means the data source holds no handle for xid; the commit still goes ahead on the
        // connection's own SysTdp.
        TrHandle trHandle = m_xaConnection.getXaDataSource().lookupXid(xid);
        // Committing the branch currently associated with this connection ends it first with
        // TMSUCCESS, so the caller need not call end.
        if ((m_xaConnection.getCurrentTr() != null) && (trHandle == m_xaConnection.getCurrentTr())) {
            end(xid, XA_TMSUCCESS);
        }

        SysTdp sysTdp = null;

        if (trHandle == null) {
            sysTdp = m_xaConnection.getSysTdp();
        } else {
            sysTdp = trHandle.trSysTdp;
        }
        verifyXaOpen(sysTdp);

        // Locks the SysTdp as well as this resource, so handle state changes on one SysTdp are
        // serialized across every resource using it.
        synchronized (sysTdp) {
            int flags = onePhase ? XA_TMONEPHASE : XA_TMNOFLAGS;

            if (trHandle != null) {
                // State moves to 5 here and back to 0 only after xaCommit succeeds; on failure the
                // handle keeps state 5 and its trSysTdp.
                trHandle.setState(5);
            }

            try {
                int formatId = xid.getFormatId();
                byte[] gtrid = xid.getGlobalTransactionId();
                byte[] bqual = xid.getBranchQualifier();
                NvTransactionXid trXid = new NvTransactionXid(formatId, gtrid, bqual);
                // xaCommit and xaRollback take the flags before the rmid; xaStart, xaEnd,
                // xaPrepare and xaForget take the rmid first.
                sysTdp.xaCommit(trXid, flags, JDBC_RMID);
            } catch (java.sql.SQLException sqlE) {
                // Only the SQL error code survives, as the XAException errorCode; the message is
                // dropped.
                int errCode = sqlE.getErrorCode();
                throw new javax.transaction.xa.XAException(errCode);
            } finally {
                // Runs even when xaCommit throws, so after a failed commit the xid has no handle
                // and a retry goes through the connection's SysTdp.
                if (trHandle != null) {
                    m_xaConnection.getXaDataSource().forgetXid(xid);
                }
            }

            if (trHandle != null) {
                trHandle.setState(0);
                trHandle.trSysTdp = null;
                sysTdp.removeSysTdpTransactions(trHandle);
            }
        }
    }

    /**
     * Inform the resource manager to that the application is done to work on
     * behalf of xid.
     * 
     * @param xid
     *            A global transaction identifier.
     * @param flags
     *            One of TMSUSPEND, TMFAIL, or TMSUCCESS.
     */
    public synchronized void end(javax.transaction.xa.Xid xid, int flags) throws javax.transaction.xa.XAException {
        TrHandle trHandle = m_xaConnection.getXaDataSource().lookupXid(xid);
        // end needs an active association on this connection, and xid must map to that same
        // handle. These exceptions carry only a message, so their errorCode stays 0.
        if (m_xaConnection.getCurrentTr() == null) {
            throw new javax.transaction.xa.XAException(ErrorMessage.getErrorMessage("END_WITH_NO_TRANSACTION"));
        }
        if (trHandle != m_xaConnection.getCurrentTr()) {
            throw new javax.transaction.xa.XAException(ErrorMessage.getErrorMessage("END_WITH_WROND_XID"));
        }

        SysTdp sysTdp = trHandle.trSysTdp;
        int XaFlags;
        verifyXaOpen(sysTdp);
        try {
            int formatId = xid.getFormatId();
            byte[] gtrid = xid.getGlobalTransactionId();
            byte[] bqual = xid.getBranchQualifier();
            NvTransactionXid trXid = null;
            trXid = new NvTransactionXid(formatId, gtrid, bqual);

            // Any flags other than TMFAIL and TMSUSPEND, TMNOFLAGS included, are sent as
            // TMSUCCESS.
            XaFlags = XA_TMSUCCESS;

            if (flags == NvXAResource.XA_TMFAIL) {
                XaFlags = XA_TMFAIL;
            } else if (flags == NvXAResource.XA_TMSUSPEND) {
                XaFlags = XA_TMSUSPEND;
            }

            // end does not change the handle's state, so it stays 2, the state prepare requires.
            sysTdp.xaEnd(trXid, JDBC_RMID, XaFlags);
        } catch (java.sql.SQLException sqlE) {
            int errCode = sqlE.getErrorCode();
            throw new javax.transaction.xa.XAException(errCode);
        }

        // Cleared only after xaEnd succeeds; if it throws, the association stays and commit,
        // prepare or rollback will call end again.
        m_xaConnection.setCurrentTr(null);
    }

    /**
     * Forget about xid
     * 
     * @param xid
     *            A global transaction identifier.
     */
    public synchronized void forget(javax.transaction.xa.Xid xid) throws javax.transaction.xa.XAException {
        TrHandle trHandle = m_xaConnection.getXaDataSource().lookupXid(xid);

        SysTdp sysTdp = null;
        // Unlike commit and rollback, forget takes no SysTdp lock and changes no handle state.
        if (trHandle == null) {
            sysTdp = m_xaConnection.getSysTdp();
        } else {
            sysTdp = trHandle.trSysTdp;
        }
        verifyXaOpen(sysTdp);
        try {
            int formatId = xid.getFormatId();
            byte[] gtrid = xid.getGlobalTransactionId();
            byte[] bqual = xid.getBranchQualifier();
            NvTransactionXid trXid = new NvTransactionXid(formatId, gtrid, bqual);

            int XaFlags = XA_TMNOFLAGS;
            sysTdp.xaForget(trXid, JDBC_RMID, XaFlags);
        } catch (java.sql.SQLException sqlE) {
            int errCode = sqlE.getErrorCode();
            throw new javax.transaction.xa.XAException(errCode);
        }

        // The handle is dropped only after xaForget succeeds.
        if (trHandle != null) {
            m_xaConnection.getXaDataSource().forgetXid(xid);
        }
    }

    /**
     * Obtain the current transaction timeout value set for this XAResource
     * instance.
     */
    public synchronized int getTransactionTimeout() throws javax.transaction.xa.XAException {
        return 0;
    }

    /**
     * This method is called to determine if the resource manager instance
     * represented by the target object is the same as the resource manager
     * instance represented by the parameter <tt>xares</tt>.
     * 
     * @param xares
     *            An <tt>XAResource</tt> object whose resource manager instance
     *            is to be compared with the resource manager instance of the
     *            target object.
     * @return True if it's the same RM instance; otherwise false.
     */
    public synchronized boolean isSameRM(XAResource xares) throws javax.transaction.xa.XAException {
        // Only the identical instance counts as the same RM; two distinct NvXAResource objects are
        // always reported as different.
        if (xares instanceof NvXAResource) {
            NvXAResource xaRes = ((NvXAResource) xares);
            if (xaRes == this) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ask the resource manager to prepare for a transaction commit of the
     * transaction specified in xid.
     * 
     * @param xid
     *            A global transaction identifier.
     * @return a value indicating the resource manager's vote on the outcome of
     *         the transaction.
     */
    // unlike other xa methods, a transaction handle for xid must exist here.
    synchronized public int prepare(Xid xid) throws XAException {

        TrHandle trHandle = m_xaConnection.getXaDataSource().lookupXid(xid);
        int rc = 0;

        // A handle must already be registered; prepare has no fallback to the connection's SysTdp.
        if (trHandle == null) {
            throw new XAException(ErrorMessage.getErrorMessage("NULL_TRANSACTION_HANDLE"));
        }

        if ((m_xaConnection.getCurrentTr() != null) && (trHandle == m_xaConnection.getCurrentTr())) {
            end(xid, XA_TMSUCCESS);
        }

        SysTdp sysTdp = trHandle.trSysTdp;
        verifyXaOpen(sysTdp);
        synchronized (sysTdp) {

            // Only a started branch (state 2, set by start_transaction) can be prepared; a second
            // prepare finds 3 or 4 and is refused.
            if (trHandle.getState() != 2) {
                throw new XAException(ErrorMessage.getErrorMessage("WRONG_TRANSACTION_STATE"));
            }

            // If xaPrepare throws, the handle stays at 3, a state rollback refuses.
            trHandle.setState(3);

            try {
                int formatId = xid.getFormatId();
                byte[] gtrid = xid.getGlobalTransactionId();
                byte[] bqual = xid.getBranchQualifier();
                NvTransactionXid trXid = new NvTransactionXid(formatId, gtrid, bqual);

                rc = sysTdp.xaPrepare(trXid, JDBC_RMID, XA_TMNOFLAGS);

            } catch (java.sql.SQLException sqlE) {
                int errCode = sqlE.getErrorCode();
                throw new XAException(errCode);
            }
            trHandle.setState(4);
        }

        return rc;
    }

    /**
     * Obtain a list of prepared transaction branches from a resource manager.
     * The transaction manager calls this method during recovery to obtain the
     * list of transaction branches that are currently in prepared or heuristical
     * completed states.
     * 
     * @param flag
     *            One of TMSTARTRSCAN, TMENDRSCAN, TMNOFLAGS. TMNOFLAGS must be
     *            used when no other flags are set in flags.
     * @return A Array of Xids for transactions that are active in the resource
     *         manager on that JDBC server.
     */
    public synchronized Xid[] recover(int flag) throws javax.transaction.xa.XAException {
        // Recovery always scans through the connection's SysTdp, never through a handle.
        SysTdp sysTdp = m_xaConnection.getSysTdp();
        verifyXaOpen(sysTdp);

        try {
            int XaFlags = XA_TMNOFLAGS;
            // Only an exact TMSTARTRSCAN or TMENDRSCAN is passed on; anything else, both flags
            // ORed together included, is sent as TMNOFLAGS.
            if (flag == NvXAResource.XA_TMSTARTRSCAN) {
                XaFlags = XA_TMSTARTRSCAN;
            } else if (flag == NvXAResource.XA_TMENDRSCAN) {
                XaFlags = XA_TMENDRSCAN;
            }

            // At most JDBC_MAXCOUNT (20) xids come back per call.
            return sysTdp.xaRecover(JDBC_MAXCOUNT, JDBC_RMID, XaFlags);
        } catch (java.sql.SQLException sqlE) {
            int errCode = sqlE.getErrorCode();
            throw new javax.transaction.xa.XAException(errCode);
        }
    }

    /**
     * Inform the resource manager to roll back work done on behalf of a
     * transaction branch.
     * 
     * @param xid
     *            A global transaction identifier.
     */
    public synchronized void rollback(javax.transaction.xa.Xid xid) throws javax.transaction.xa.XAException {
        TrHandle trHandle = m_xaConnection.getXaDataSource().lookupXid(xid);

        // The implicit end runs before the state check below, so it happens even when the rollback
        // is then refused.
        if ((m_xaConnection.getCurrentTr() != null) && (trHandle == m_xaConnection.getCurrentTr())) {
            end(xid, XA_TMSUCCESS);
        }

        SysTdp sysTdp = null;

        if (trHandle == null) {
            sysTdp = m_xaConnection.getSysTdp();
        } else {
            sysTdp = trHandle.trSysTdp;
        }
        verifyXaOpen(sysTdp);

        synchronized (sysTdp) {
            // A known handle must be started (2) or prepared (4); an xid with no handle is rolled
            // back on the connection's SysTdp unchecked.
            if ((trHandle != null) && (trHandle.getState() != 2)
                    && (trHandle.getState() != 4)) {

                throw new javax.transaction.xa.XAException(
                        ErrorMessage.getErrorMessage("ROLLBACK_WITH_NOT_TRANSACTION"));
            }

            if (trHandle != null) {
                trHandle.setState(6);
            }

            try {
                int formatId = xid.getFormatId();
                byte[] gtrid = xid.getGlobalTransactionId();
                byte[] bqual = xid.getBranchQualifier();
                NvTransactionXid trXid = new NvTransactionXid(formatId, gtrid, bqual);

                int flags = XA_TMNOFLAGS;
                sysTdp.xaRollback(trXid, flags, JDBC_RMID);
            } catch (java.sql.SQLException sqlE) {
                int errCode = sqlE.getErrorCode();
                throw new javax.transaction.xa.XAException(errCode);
            } finally {
                // As in commit, the xid is forgotten even when xaRollback throws.
                if (trHandle != null) {
                    m_xaConnection.getXaDataSource().forgetXid(xid);
                }
            }

            if (trHandle != null) {
                trHandle.setState(0);
                trHandle.trSysTdp = null;
                sysTdp.removeSysTdpTransactions(trHandle);
            }
        }
    }

    /**
     * Set the current transaction timeout value for this XAResource instance.
     * 
     * @param seconds
     *            Timeout in seconds
     * @return True if the value could be set successfully; false otherwise.
     * 
     * 
     */
    public synchronized boolean setTransactionTimeout(int seconds) throws javax.transaction.xa.XAException {
        // Can't change transaction timeout
        if (seconds != 0) // Anything but 0 is illegal
        {
            // Only 0 is accepted, matching getTransactionTimeout; this exception carries a message
            // and errorCode 0.
            throw createXAException("NOT_SUPPORTED", new Object[] {"setTransactionTimeout()"});
        }
        return true; // If specified value is 0
    }

    /**
     * Start work on behalf of a transaction branch. This is called by the
     * transaction manager for the database that is involved in a global transaction
     * started by this resource manager instance.
     * 
     * @param xid
     *            A global transaction identifier.
     * @param flags
     *            One of TMNOFLAGS, TMRESUME, or TMJOIN. Almost all the logic
     *            is done in findTrHandle().
     */
    public synchronized void start(javax.transaction.xa.Xid xid, int flags) throws javax.transaction.xa.XAException {
        // A connection holds one associated branch at a time, so start must follow end or a
        // completing call.
        if (m_xaConnection.getCurrentTr() != null) {
            throw new javax.transaction.xa.XAException(ErrorMessage.getErrorMessage("START_WITH_TRANSACTION"));
        }
        try {
            m_xaConnection.findTrHandle(xid, flags, this);
        } catch (javax.transaction.xa.XAException xae) {
            // Rewrapping keeps only the message; the errorCode thrown by findTrHandle is lost.
            throw new javax.transaction.xa.XAException(xae.getMessage());
        }
    }

    // end of javax.transaction.xa.XAResource interface methods

    /**
     * Opens the XA interface of the given SysTdp if it is not open yet.
     * 
     * @param sysTdp
     *            The SysTdp to open.
     * @exception javax.transaction.xa.XAException
     *                If the XA open fails.
     */
    public synchronized void verifyXaOpen(SysTdp sysTdp) throws javax.transaction.xa.XAException {
        try {
            // Opened at most once per SysTdp; the flag is set only after xaOpen succeeds, so a
            // failed open is retried on the next call.
            if (!sysTdp.getIsXaOpen()) {
                sysTdp.xaOpen("", JDBC_RMID, XA_TMNOFLAGS);
                sysTdp.setIsXaOpen(true);
            }
        } catch (java.sql.SQLException sqlE) {
            int errCode = sqlE.getErrorCode();
            throw new javax.transaction.xa.XAException(errCode);
        }
    }

    /**
     * Creates an <tt>XAException</tt> object with the specified message.
     * 
     * @param key
     *            An associative key that corresponds to a message.
     * @param values
     *            Values inserted into the message.
     * @return An <tt>XAException</tt> object.
     * @see XAException
     */
    public static XAException createXAException(String key, Object[] values) {
        String msg = com.melvatra.jdbc.ErrorMessage.getErrorMessage(key, values);
        return new XAException(msg);
    }

    /**
     * Verifies that the physical connection is open.
     * 
     * @exception javax.transaction.xa.XAException
     *                If the physical connection is closed.
     */
    private void verifyOpenStatus() throws javax.transaction.xa.XAException {
        // Checks the reference only; a closed but non-null Connection passes.
        if (m_physicalConnection == null) {
            throw createXAException("OBJ_CLOSED", new Object[] {"CONNECTION"});
        }
    }

    /**
     * Starts the XA transaction branch of the given handle on the given SysTdp.
     * 
     * @param trHandle
     *            The transaction handle.
     * @param sysTdp
     *            The SysTdp the branch is started on.
     * @param flags
     *            One of TMNOFLAGS, TMRESUME, or TMJOIN.
     * @param xid
     *            A global transaction identifier.
     * @exception javax.transaction.xa.XAException
     *                If the branch cannot be started.
     */
    public void start_transaction(TrHandle trHandle, SysTdp sysTdp, int flags, javax.transaction.xa.Xid xid)
            throws javax.transaction.xa.XAException {
        verifyXaOpen(sysTdp);
        if (trHandle == null) {
            throw new javax.transaction.xa.XAException(
                    ErrorMessage.getErrorMessage("START_WITH_NULL_TRANSACTION"));
        }
        if (sysTdp == null) {
            throw new javax.transaction.xa.XAException(
                    ErrorMessage.getErrorMessage("START_WITH_NULL_SYSTDP"));
        }

        synchronized (sysTdp) {
            // A new or previously started handle (0 or 2) may be started; with TMRESUME any state
            // is accepted.
            if ((trHandle.getState() != 0) && (trHandle.getState() != 2)
                    && (flags != NvXAResource.XA_TMRESUME)) {

                throw new javax.transaction.xa.XAException(
                        ErrorMessage.getErrorMessage("START_WITH_OPEN_TRANSACTION"));
            }

            // State 1 covers the xaStart call; if it throws, the handle keeps 1 with no trSysTdp,
            // and a later start without TMRESUME is refused.
            trHandle.setState(1);

            try {
                int formatId = xid.getFormatId();
                byte[] gtrid = xid.getGlobalTransactionId();
                byte[] bqual = xid.getBranchQualifier();
                NvTransactionXid trXid = new NvTransactionXid(formatId, gtrid, bqual);

                int XaFlags = XA_TMNOFLAGS;
                if (flags == NvXAResource.XA_TMJOIN) {
                    XaFlags = XA_TMJOIN;
                } else if (flags == NvXAResource.XA_TMRESUME) {
                    XaFlags = XA_TMRESUME;
                }

                sysTdp.xaStart(trXid, JDBC_RMID, XaFlags);
            } catch (java.sql.SQLException sqlE) {
                int errCode = sqlE.getErrorCode();
                throw new javax.transaction.xa.XAException(errCode);
            }
            // Bound and registered only after xaStart succeeds; commit and rollback later read
            // trSysTdp and remove the handle from this SysTdp.
            trHandle.trSysTdp = sysTdp;
            trHandle.setState(2);
            sysTdp.addSysTdpTransactions(trHandle);
        }
    }
}
