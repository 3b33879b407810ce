package com.melvatra.navapi;

import com.melvatra.Messages;
import com.melvatra.adapter.core.acp.AcpSocket;
import com.melvatra.comm.Daemon;
import com.melvatra.comm.DynFile;
import com.melvatra.comm.Server;
import com.melvatra.jdbc.NvConnectionBase;
import com.melvatra.jdbc.NvSQLWarning;
import com.melvatra.jdbc.NvTransactionXid;
import com.melvatra.jdbc.NvXADataSource;
import com.melvatra.jdbc.NvXid;
import com.melvatra.jdbc.TrHandle;

import java.sql.SQLException;
import java.util.Vector;

import javax.transaction.xa.XAException;
import javax.transaction.xa.Xid;

/**
 * The session of one client with a data server: the remote system handle that every session call
 * sends first, the local and distributed transaction state, and the XA transaction handles that run
 * on it. It is reached through the daemon, which logs the user in and names the server.
 */
public class SysTdp
{
    /**
     * Sent first in every session call. Copies made by the copy constructor send the same handle.
     */
    private int                 m_handleRemote;
    private int                 m_msgMode;
    private Server              m_server;
    private NvConnectionBase    m_connection            = null;
    private NvXADataSource      m_xaDataSource          = null;

    /**
     * These flags change only after the server accepted the call, so a failed call leaves them as
     * they were.
     */
    private boolean             m_isUnderTransaction    = false;
    private boolean             m_isUnderDistTransaction = false;
    private boolean             m_wasExecuteUnderTrans  = false;
    private boolean             m_isXaOpen              = false;

    /**
     * Shared with every copy made by the copy constructor. removeAllElements clears it for all of
     * them, while createNewSysTdpTransactions gives only this object a new list.
     */
    private Vector /*TrHandle*/ m_sysTdpTransactions    = new Vector();

    /**
     * Above this length the query text of compileSql is sent as a long-long string, as in
     * QSpec.setQuery.
     */
    private final static int    _64K                    = 65536;

    /**
     * Encryption used when the connection names an encryption key.
     */
    private final static String DEFAULT_ENC_METHOD      = "Rc4";

    /**
     * All fields keep their defaults. With m_server null, every call that locks it throws
     * NullPointerException.
     */
    protected SysTdp() {}

    public SysTdp(int remoteHandle, int msgMode, Server server)
    {
        m_handleRemote = remoteHandle;
        m_msgMode = msgMode;
        m_server = server;
    }

    /**
     * Copies share the remote handle and the server, so a wrapper acts on the same session.
     */
    protected SysTdp(SysTdp sysTdp)
    {
        m_handleRemote = sysTdp.m_handleRemote;
        m_msgMode = sysTdp.m_msgMode;
        m_server = sysTdp.m_server;
        m_connection = sysTdp.m_connection;
        m_xaDataSource = sysTdp.m_xaDataSource;
        // The transaction flags and m_isXaOpen are not copied, so a copy starts outside any
        // transaction.
        m_sysTdpTransactions = sysTdp.m_sysTdpTransactions;
    }

    /**
     * Logs in at the daemon of serverUrl, asks it for the server of the workspace and opens a
     * session there. With a log, the session is wrapped so that its calls are logged.
     *
     * @param serverUrl     daemon address, host[:port]
     * @param workspace     workspace (application) name the daemon serves
     * @param connectStr    connection string handed to the server
     * @param encryptionKey hexadecimal key of the message encryption, or null for none
     * @param firewallProtocol firewall protocol; a fixed NAT reaches the server through the
     *                      daemon's host
     */
    public static SysTdp getRemoteSysTdp(String serverUrl, String workspace, String connectStr,
            String encryptionKey, String firewallProtocol, String user, String password,
            Object log, AcpSocket socket) throws SQLException
    {
        String encMethod = null;
        int keyLen = 0;
        if (encryptionKey != null)
        {
            encMethod = DEFAULT_ENC_METHOD;
            // Two hex characters per byte: a 32-character key gives keyLen 16. With an odd length
            // the last character is not counted.
            keyLen = encryptionKey.length() / 2;
        }

        Daemon daemon = new Daemon(serverUrl, socket);
        Server server;
        try
        {
            // Fixed NAT has to be set before Login, because the login already talks to the daemon.
            if ("fixednat".equalsIgnoreCase(firewallProtocol))
                daemon.setFixedNat();
            daemon.Login(user, password, encMethod, null, encryptionKey, keyLen);
            server = daemon.GetServer(workspace, "", false);
        }
        finally
        {
            // The daemon link is closed whether login and server lookup succeed or throw. After a
            // throw, server stays unassigned and the exception propagates.
            daemon.close();
        }

        String userAgent = Messages.getString("BRAND_DRIVER_NAME");
        // The reconnect data is stored on the server before the session is opened on it.
        server.setReconnectInfo(serverUrl, workspace, user, password, userAgent, encMethod, null,
                encryptionKey, keyLen, connectStr);
        SysTdp sys = server.getSysTdp(user, password, userAgent, connectStr, encMethod, null,
                encryptionKey, keyLen, 0);

        if (log != null)
        {
            // The spy classes are optional, so their factory is loaded by name.
            try
            {
                // Any failure here, including one inside createSysTdp, becomes the same
                // SQLException, and the cause is dropped.
                Object factory = Class.forName("com.melvatra.navapi.spy.SpyFactory").newInstance();
                sys = (SysTdp) factory.getClass().getMethod("createSysTdp", SysTdp.class, Object.class)
                        .invoke(factory, sys, log);
            }
            catch (Exception e)
            {
                throw NvSQLWarning.createSQLException("NAVAPISPY_CLASS_NOTF", null, null);
            }
            // The server is given the wrapped session, not the plain one.
            server.setPrivateSystdp(sys);
        }
        return sys;
    }

    public Server getServer()
    {
        return m_server;
    }

    public void setRemoteSysHandle(int remoteHandle)
    {
        m_handleRemote = remoteHandle;
    }

    public NvConnectionBase getConnection()
    {
        return m_connection;
    }

    public void setConnection(NvConnectionBase connection)
    {
        m_connection = connection;
    }

    public void setXaDataSource(NvXADataSource xaDataSource)
    {
        m_xaDataSource = xaDataSource;
    }

    //------------------- Query specifications ----------------------

    public QSpec createQSpec() throws SQLException
    {
        // The send and receive files belong to the server and are shared. Prepare, write, perform
        // and read must all stay under this one lock.
        synchronized (m_server)
        {
            // A pending stream fetch must finish first, or its reply would be read as this call's
            // reply.
            waitForGetRows();
            m_server.xMsgPrepareCall(NavConstants.NAV_CREATE_QSPEC);
            m_server.getSendDynFile().dynfPutInt4(m_handleRemote);
            m_server.xMsgPerformCall(false, NavConstants.NAV_CREATE_QSPEC);
            m_server.checkCallRetOld();
            int hQSpec = m_server.getReceiveDynFile().dynfGetInt4();
            return new QSpec(hQSpec, this, m_server);
        }
    }

    /**
     * Creates a query specification holding the compiled sql. The text is wrapped for call syntax
     * as QSpec.setQuery does, and the reply gives the query type.
     */
    public QSpec compileSql(String sql, boolean bWithCallSyntax, boolean bOldSyntax, int flags)
            throws SQLException
    {
        String query;
        if (!bWithCallSyntax)
            query = sql;
        else if (bOldSyntax)
            query = "text={{" + sql + "}}";
        else
            query = "select * from text={{" + sql + "}}()";

        synchronized (m_server)
        {
            waitForGetRows();
            DynFile sendDynFile = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(NavConstants.NAV_COMPILE_SQL);
            sendDynFile.dynfPutInt4(m_handleRemote);
            // The flag goes before the text so the server knows which string form follows. The
            // length counts chars: 65536 chars are sent as a long string with flag 0, 65537 as a
            // long-long string with flag 1.
            sendDynFile.dynfPutInt4(query.length() > _64K ? 1 : 0);
            if (query.length() > _64K)
                sendDynFile.dynfPutLongLongString(query);
            else
                sendDynFile.dynfPutLongString(query);
            sendDynFile.dynfPutInt4(flags);
            m_server.xMsgPerformCall(false, NavConstants.NAV_COMPILE_SQL);
            m_server.checkCallRetOld();

            DynFile receiveDynFile = m_server.getReceiveDynFile();
            int hQSpec = receiveDynFile.dynfGetInt4();
            int sqlType = receiveDynFile.dynfGetInt4();
            QSpec qspec = new QSpec(hQSpec, this, m_server);
            qspec.setSqlType(sqlType);
            return qspec;
        }
    }

    /**
     * Makes tdpName the default data TDP of the session. The TDP handle the server opens for it is
     * released right away.
     */
    public void bindTdpAndDestroy(String tdpName, String openOptions) throws SQLException
    {
        synchronized (m_server)
        {
            waitForGetRows();
            DynFile sendDynFile = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(NavConstants.NAV_BIND);
            sendDynFile.dynfPutInt4(m_handleRemote);
            sendDynFile.dynfPutString(tdpName);
            sendDynFile.dynfPutString(openOptions);
            m_server.xMsgPerformCall(false, NavConstants.NAV_BIND);
            m_server.checkCallRetOld();
            // hTdp must be read before NAV_TERM is performed, because that reply comes in on the
            // same receive file.
            int hTdp = m_server.getReceiveDynFile().dynfGetInt4();

            // The second call stays under the same lock, so no other call can use the TDP handle
            // in between.
            m_server.xMsgPrepareCall(NavConstants.NAV_TERM);
            sendDynFile.dynfPutInt4(hTdp);
            m_server.xMsgPerformCall(false, NavConstants.NAV_TERM);
            m_server.checkCallRetOld();
        }
    }

    //------------------- Local transactions ----------------------

    /**
     * Begins a transaction and returns its session handle.
     */
    public int beginT() throws SQLException
    {
        synchronized (m_server)
        {
            waitForGetRows();
            m_server.xMsgPrepareCall(NavConstants.NAV_BEGINT);
            m_server.getSendDynFile().dynfPutInt4(m_handleRemote);
            m_server.xMsgPerformCall(false, NavConstants.NAV_BEGINT);
            m_server.checkCallRetOld();
            int hSession = m_server.getReceiveDynFile().dynfGetInt4();
            // A new transaction starts with no work done yet.
            m_isUnderTransaction = true;
            m_wasExecuteUnderTrans = false;
            return hSession;
        }
    }

    public void commit(int hSession) throws SQLException
    {
        endTransaction(NavConstants.NAV_COMMIT, hSession);
    }

    public void rollback(int hSession) throws SQLException
    {
        endTransaction(NavConstants.NAV_ROLLBACK, hSession);
    }

    private void endTransaction(short msg, int hSession) throws SQLException
    {
        synchronized (m_server)
        {
            waitForGetRows();
            DynFile sendDynFile = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(msg);
            sendDynFile.dynfPutInt4(m_handleRemote);
            sendDynFile.dynfPutInt4(hSession);
            m_server.xMsgPerformCall(false, msg);
            m_server.checkCallRetOld();
            // This is cleared only when the server reports success. After a failed commit or
            // rollback, the session still counts as under transaction.
            m_isUnderTransaction = false;
            m_wasExecuteUnderTrans = false;
        }
    }

    public boolean isUnderTransaction()
    {
        return m_isUnderTransaction;
    }

    public void setUnderTransaction(boolean underTransaction)
    {
        m_isUnderTransaction = underTransaction;
    }

    public boolean isUnderDistTransaction()
    {
        return m_isUnderDistTransaction;
    }

    /**
     * Records that a statement ran while a transaction was open, so there is work to commit.
     */
    public void setExecuteUnderTrans()
    {
        // Outside a transaction this has no effect.
        if (m_isUnderTransaction || m_isUnderDistTransaction)
            m_wasExecuteUnderTrans = true;
    }

    public boolean wasExecuteUnderTrans()
    {
        return m_wasExecuteUnderTrans;
    }

    /**
     * After a reconnect the server holds no transaction of this session.
     */
    public void resetTransactionFlags()
    {
        m_isUnderTransaction = false;
        m_isUnderDistTransaction = false;
        m_wasExecuteUnderTrans = false;
    }

    //------------------- XA transactions ----------------------

    public boolean getIsXaOpen()
    {
        return m_isXaOpen;
    }

    public void setIsXaOpen(boolean isXaOpen)
    {
        m_isXaOpen = isXaOpen;
    }

    public void addSysTdpTransactions(TrHandle trHandle)
    {
        m_sysTdpTransactions.addElement(trHandle);
    }

    public void removeSysTdpTransactions(TrHandle trHandle)
    {
        m_sysTdpTransactions.removeElement(trHandle);
    }

    public boolean isSysTdpTransactionsEmpty()
    {
        return m_sysTdpTransactions.isEmpty();
    }

    public void createNewSysTdpTransactions()
    {
        m_sysTdpTransactions = new Vector();
    }

    public void xaOpen(String openInfo, int rmid, int flags) throws SQLException
    {
        synchronized (m_server)
        {
            waitForGetRows();
            DynFile sendDynFile = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(NavConstants.NAV_XA_OPEN);
            sendDynFile.dynfPutInt4(m_handleRemote);
            sendDynFile.dynfPutLongString(openInfo);
            sendDynFile.dynfPutInt4(rmid);
            sendDynFile.dynfPutInt4(flags);
            m_server.xMsgPerformCall(false, NavConstants.NAV_XA_OPEN);
            m_server.checkCallRet();
        }
    }

    public void xaStart(NvTransactionXid xid, int rmid, int flags) throws SQLException
    {
        xaCall(NavConstants.NAV_XA_START, xid, rmid, flags);
        // Set only after the server accepted the start. A failed start leaves the flags as they
        // were.
        m_isUnderDistTransaction = true;
        m_wasExecuteUnderTrans = false;
    }

    public void xaEnd(NvTransactionXid xid, int rmid, int flags) throws SQLException
    {
        xaCall(NavConstants.NAV_XA_END, xid, rmid, flags);
        // m_wasExecuteUnderTrans is left set, so work done in the branch is still known after end.
        m_isUnderDistTransaction = false;
    }

    /**
     * Returns the vote of the resource manager; a read-only branch gives XA_RDONLY.
     */
    public int xaPrepare(NvTransactionXid xid, int rmid, int flags) throws SQLException
    {
        // The lock is held across xaCall and the read, so no other call can replace the reply in
        // between. The monitor is reentrant, so xaCall locks it again without blocking.
        synchronized (m_server)
        {
            xaCall(NavConstants.NAV_XA_PREPARE, xid, rmid, flags);
            return m_server.getReceiveDynFile().dynfGetInt4();
        }
    }

    /**
     * The order of the arguments is flags, then rmid, while xaCall takes rmid, then flags. This
     * holds for xaRollback too.
     */
    public void xaCommit(NvTransactionXid xid, int flags, int rmid) throws SQLException
    {
        xaCall(NavConstants.NAV_XA_COMMIT, xid, rmid, flags);
    }

    public void xaRollback(NvTransactionXid xid, int flags, int rmid) throws SQLException
    {
        xaCall(NavConstants.NAV_XA_ROLLBACK, xid, rmid, flags);
    }

    public void xaForget(NvTransactionXid xid, int rmid, int flags) throws SQLException
    {
        xaCall(NavConstants.NAV_XA_FORGET, xid, rmid, flags);
    }

    /**
     * Returns at most count branches that the server holds prepared or heuristically completed.
     */
    public Xid[] xaRecover(int count, int rmid, int flags) throws SQLException
    {
        synchronized (m_server)
        {
            waitForGetRows();
            DynFile sendDynFile = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(NavConstants.NAV_XA_RECOVER);
            sendDynFile.dynfPutInt4(m_handleRemote);
            sendDynFile.dynfPutInt4(count);
            sendDynFile.dynfPutInt4(rmid);
            sendDynFile.dynfPutInt4(flags);
            m_server.xMsgPerformCall(false, NavConstants.NAV_XA_RECOVER);
            m_server.checkCallRet();

            DynFile receiveDynFile = m_server.getReceiveDynFile();
            int n = receiveDynFile.dynfGetInt4();
            // A reply of zero gives an empty array, not null.
            Xid[] xids = new Xid[n];
            try
            {
                for (int i = 0; i < n; i++)
                {
                    int formatId = receiveDynFile.dynfGetInt4();
                    int gtridLen = receiveDynFile.dynfGetInt4();
                    int bqualLen = receiveDynFile.dynfGetInt4();
                    byte[] data = receiveDynFile.dynfGetBlob();
                    xids[i] = new NvXid(formatId, gtridLen, bqualLen, data);
                }
            }
            catch (XAException e)
            {
                // The XA error code becomes the vendor code, and the SQLState is empty.
                throw new SQLException(e.getMessage(), "", e.errorCode);
            }
            return xids;
        }
    }

    private void xaCall(short msg, NvTransactionXid xid, int rmid, int flags) throws SQLException
    {
        synchronized (m_server)
        {
            waitForGetRows();
            DynFile sendDynFile = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(msg);
            sendDynFile.dynfPutInt4(m_handleRemote);
            sendDynFile.dynfPutInt4(xid.getFormatId());
            sendDynFile.dynfPutInt4(xid.getGTIdLen());
            sendDynFile.dynfPutInt4(xid.getBranchIdLen());
            sendDynFile.dynfPutBlob(xid.getData());
            sendDynFile.dynfPutInt4(rmid);
            sendDynFile.dynfPutInt4(flags);
            m_server.xMsgPerformCall(false, msg);
            m_server.checkCallRet();
        }
    }

    //------------------- End of the session ----------------------

    /**
     * Ends the session on the server and closes the link to it.
     */
    public void destroy() throws SQLException
    {
        synchronized (m_server)
        {
            try
            {
                // With the link lost or timed out, no disconnect message is sent. The server link
                // is still closed in finally.
                if (!m_server.getConnHasLost() && !m_server.isReadTimedOutDisconnected())
                {
                    waitForGetRows();
                    m_server.xMsgPrepareCall(NavConstants.NAV_DISCONNECT);
                    m_server.getSendDynFile().dynfPutInt4(m_handleRemote);
                    m_server.xMsgPerformCall(false, NavConstants.NAV_DISCONNECT);
                    m_server.checkCallRetOld();
                }
            }
            finally
            {
                m_server.close();
            }
        }
    }

    public void destroyAndDisconnect() throws SQLException
    {
        // The list is shared with all copies of this session, so they all see it emptied.
        m_sysTdpTransactions.removeAllElements();
        destroy();
    }

    /**
     * A stream-mode fetch may still own the shared buffers; its reply is taken first.
     */
    private void waitForGetRows() throws SQLException
    {
        // Only a stream-mode fetch leaves the files in use. Without one, nothing is waited for.
        if (m_server.isDynfileInUse())
            m_server.waitForGetRowsToTerminate(false, NavConstants.NAV_GETROWS);
    }
}
