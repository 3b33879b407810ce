/*
 * Wraps a row cursor held on the server under a remote handle and drives it through request and
 * reply messages on a shared Server connection. It browses rows, moves by bookmark, binds columns,
 * describes, reads streams, fetches chapters and further result sets, and closes the cursor.
 * Fetched rows arrive as one packed buffer kept in the inner GetRowsHandle; getRows decodes one
 * row at a time into the BufDef variants and asks the server again only when that buffer is used
 * up. In stream mode the next browse request is sent ahead and its reply collected on the
 * following getRows, so other calls first wait for that request to finish. Most public operations
 * lock on the Server object, and a RecDef is destroyed here only when this cursor created it.
 */
package com.melvatra.navapi;

import com.melvatra.comm.ApiStatus;
import com.melvatra.comm.DynFile;
import com.melvatra.comm.GetRowsDataInfo;
import com.melvatra.comm.Server;
import com.melvatra.jdbc.NvSQLWarning;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.HashMap;
import java.util.Iterator;

public class RowCur
{
    /**
     * Set by setParamRowset, for example when moreResults sees the ROWCUR_IS_PARAMS_ warning code
     * for the new cursor.
     */
    protected boolean                   m_blParamsRowset                    = false;
    /**
     * When true, browse requests send NO_CACHE_ in place of GET_MAX_ROWS as their second integer.
     */
    private boolean                     m_bDisableCache                     = false;

    private Server                      m_server;
    /**
     * Server-side cursor handle; it is the first integer written in every message this class
     * sends.
     */
    private int                         m_handleRemote;
    /**
     * Cleared on the first stream-mode getRows, which makes the one synchronous browse call before
     * pipelining starts.
     */
    private boolean                     m_isFirstGetRows                    = true;

    private RecDef                      m_recDef;
    /**
     * True only when this cursor owns m_recDef and must destroy it; setRecDef clears it and
     * getParamRowset sets it.
     */
    private boolean                     m_isLocalRecDef;

    private boolean                     m_isStreamMode                      = false;
    /**
     * Socket timeout captured on the first stream-mode fetch and put back after each pipelined
     * reply.
     */
    private int                         m_readTimeOut;
    /**
     * Only stored and returned in this class.
     */
    private String                      m_sBlobCodepage                     = null;

    /**
     * Receive buffer for pipelined browse replies; getRowsSend registers it as the server's active
     * DynFile.
     */
    DynFile                             m_dynFile;

    /**
     * Chapter cursors cached by chapter handle (Integer key); destroy and clean destroy every
     * entry and then drop the map.
     */
    private HashMap                     m_cachedRowsetMap                   = null;
    /**
     * Created lazily by the first fetch or move and shared with any cursor built by the copy
     * constructor.
     */
    private GetRowsHandle               m_getRowsHandle                     = null;

    /**
     * Compared with the warning code returned by the next-result call to mark the new cursor as a
     * parameter rowset.
     */
    private static final int            ROWCUR_IS_PARAMS_                   = 0x0026;
    /**
     * Initial size in bytes of the row cache buffer handed to the reply parser.
     */
    private static final int            CACHE_STRAT_SIZE                    = 4096;
    /**
     * Written as the second integer of a browse request when caching is enabled.
     */
    private static final int            GET_MAX_ROWS                        = -1;
    private static final int            NO_CACHE_                           = 1;

    /**
     * Property ids passed to the server's property calls along with m_handleRemote.
     */
    private static final int            NVPROP_RCURS_ACTIVE_CHAPTER_        = 71;
    private static final int            NVPROP_RCURS_CURRENCY_              = 74;

    /**
     * Default chunk size for stream reads, and the chunk length that keeps an unbounded read
     * looping.
     */
    private static final int            TXTBLOB_CHUNK_SIZE_                 = 4000;

    private static final short          NVMSG_BROWSE                        = 0x0406;

    protected RowCur()
    {
        
    }
    
    /**
     * Fresh cursor for a handle returned by the server, with its own receive buffer and an empty
     * chapter cache.
     */
    public RowCur(int hOpenRowcur, Server srv)
    {
        m_handleRemote          = hOpenRowcur;
        m_server                = srv;
        m_dynFile               = new DynFile();
        m_cachedRowsetMap       = new HashMap();
    }

    /**
     * Shares, not copies, the origin's GetRowsHandle, RecDef and chapter map, so rows consumed or
     * chapters cached through either object are seen by both; stream mode, cache and ownership
     * flags start at their defaults.
     */
    public RowCur(RowCur originRowCur)
    {
        m_getRowsHandle        = originRowCur.m_getRowsHandle;
        m_blParamsRowset       = originRowCur.m_blParamsRowset;
        m_server               = originRowCur.m_server;
        m_handleRemote         = originRowCur.m_handleRemote;
        m_recDef               = originRowCur.m_recDef;
        m_cachedRowsetMap      = originRowCur.m_cachedRowsetMap;
        m_dynFile              = new DynFile();
    }
    
    /**
     * fNeedBufdef starts at 1, so the first browse asks the server to send column metadata along
     * with the rows.
     */
    private void initilizeGetRowsHandle()
    {
        m_getRowsHandle = new GetRowsHandle();
        m_getRowsHandle.GetRowsHandleInit();
    }

    /**
     * Zeroing the row count, data length and rc makes the next getRows go to the server instead of
     * returning rows cached before the move; the BufDef and fNeedBufdef are left as they are.
     */
    private void resetGetRowsHandle()
    {
        m_getRowsHandle.cRows       = 0;    
        m_getRowsHandle.iDataLen    = 0;
        m_getRowsHandle.rc          = 0;
    }
    
    /**
     * Decodes the next row from cacheBuffer into the BufDef variants and advances the read
     * position; callers check first that cached data or rows remain.
     */
    private void getNextRow() throws SQLException
    {
        // cRows counts rows still undecoded in the buffer, and moveRelative relies on it.
        --m_getRowsHandle.cRows;
        m_getRowsHandle.bufDef.close();
        if (m_getRowsHandle.cValDsc <= 0)
            return;
        // The reader is repositioned on each call at nextRowOffset with the remaining byte count,
        // so rows are read one after another from the same buffer.
        m_getRowsHandle.tmpDynfDef.dynfSetRead(m_getRowsHandle.cacheBuffer, m_getRowsHandle.nextRowOffset,
                                           m_getRowsHandle.iDataLen, 2);

        int offsetBefore;

        offsetBefore = m_getRowsHandle.tmpDynfDef.dynfGetCurrReadOffset();
        // Each value descriptor starts with an indicator byte; a null value carries no data, a
        // repeat value keeps the previous row's data, and only a value flagged as data reads its
        // bytes.
        for (int i=0 ; i<m_getRowsHandle.cValDsc ; ++i)
        {
            byte indicator = m_getRowsHandle.tmpDynfDef.dynfGetByte();
            Variant vData = m_getRowsHandle.bufDef.getVariantByIndex(i);
            vData.setIndicator(indicator);
            if (! vData.isNull())
            {
                if (vData.isRepeat())
                {
                    vData.resetIndicator(32);
                }
                else
                {
                    if (vData.isData())
                    {
                        vData.resetIndicator(16);
                        vData.readData(m_getRowsHandle.tmpDynfDef);
                    }
                }
            }
        }
        // The bytes consumed move the window forward; for example, a row spanning offsets 0 to 37
        // with iDataLen 100 leaves nextRowOffset 37 and iDataLen 63.
        int offsetAfter = m_getRowsHandle.tmpDynfDef.dynfGetCurrReadOffset();
        int totalReadLen = offsetAfter - offsetBefore;
        m_getRowsHandle.nextRowOffset += totalReadLen;
        m_getRowsHandle.iDataLen  -= totalReadLen;
    }

    public boolean getRows() throws SQLException
    {
        synchronized (m_server)
        {
            return this.getRows(0);
        }
    }

    /**
     * Without stream mode every call goes through getFirstRows; in stream mode the first call
     * fetches synchronously and then sends the next request ahead, and later calls collect that
     * reply.
     */
    private boolean getRows(int maxRows) throws SQLException
    {
        boolean blOk = true;;

    	if (! m_isStreamMode)
            blOk = this.getFirstRows(maxRows);
    	else if (m_isFirstGetRows)
        {
            m_readTimeOut       = m_server.socketGetTimeout();
            m_isFirstGetRows    = false;
            blOk                = this.getFirstRows(maxRows);   //first time performCall
            if (blOk == false)
                return blOk;
            getRowsSend(maxRows);
        }
        else
            blOk = this.getRowsReceive(maxRows, m_readTimeOut);

        return blOk;
    }

    /**
     * Returns a cached row if any is left, otherwise stops on a stored error or asks the server
     * for the next batch and decodes its first row; false means no more rows.
     */
    private boolean getFirstRows(int maxRows) throws SQLException
    {
        if (m_getRowsHandle == null)
            initilizeGetRowsHandle();

        if (m_getRowsHandle.iDataLen > 0 || m_getRowsHandle.cRows > 0)
        {
            this.getNextRow();

            return true;
        }

        // A stored rc of 21 still allows another fetch; -1209 ends the data with false, and any
        // other nonzero code is raised with the saved server message.
        if ((m_getRowsHandle.rc != 0) && (m_getRowsHandle.rc != 21))
        {
            if (m_getRowsHandle.rc == -1209)
                return false;

            throw new SQLException(m_getRowsHandle.errString);
        }

        DynFile sendDynF     = m_server.getSendDynFile();

        int     timeout;

        // Browse payload order is handle, cache flag, metadata-wanted flag, maxRows; getRowsSend
        // writes the same layout.
        m_server.xMsgPrepareCall(NVMSG_BROWSE);
        sendDynF.dynfPutInt4(m_handleRemote);
        if (m_bDisableCache == true)
            sendDynF.dynfPutInt4(NO_CACHE_);
        else
            sendDynF.dynfPutInt4(GET_MAX_ROWS);
        sendDynF.dynfPutInt4(m_getRowsHandle.fNeedBufdef);
        sendDynF.dynfPutInt4(maxRows);

        timeout = m_server.socketGetTimeout();
        // A negative current timeout is kept, otherwise 900 is set for the call; the finally block
        // puts the old value back on every path.
        Server.socketSetTimeout
        (m_server.getServerSocket(),
         ((timeout < 0) ? timeout : 15 * 60));

        DynFile receiveDynF  = m_server.getReceiveDynFile();
        m_server.xMsgPerformCall(false, NVMSG_BROWSE);
        try
        {
            m_server.checkCallRet();
        }
        catch (SQLWarning e)
        {
            // A warning does not stop the fetch; its code is kept in rc, so the next refill
            // follows the rule above.
            m_getRowsHandle.rc = e.getErrorCode();
        }
        catch (SQLException e)
        {
            if (e.getErrorCode() != -1209)
            {
                throw e;
            }
            else
            {
                return false;
            }
        }
        finally
        {
            Server.socketSetTimeout(m_server.getServerSocket(), timeout);
        }

        // Metadata is parsed only from the first reply, and the flag is cleared so later requests
        // ask for rows only.
        if (m_getRowsHandle.fNeedBufdef == 1)
        {
            m_getRowsHandle.fNeedBufdef = 0;

            m_getRowsHandle.bufDef = BufDef.createAndReadMetadata(receiveDynF, m_recDef, this);
            if (m_getRowsHandle.bufDef == null)
                return false;
            m_getRowsHandle.cValDsc = m_getRowsHandle.bufDef.getNumEntries();
        }

        // The parser may supply a different buffer, so the buffer, its size and the data length
        // are copied back from info.
        if (receiveDynF.dynfGetInnerPacketData(m_getRowsHandle.info) == false)
            return false;        
        
        m_getRowsHandle.cacheBuffer = m_getRowsHandle.info.cacheBuffer;
        m_getRowsHandle.cacheSize   = m_getRowsHandle.info.cacheSize;
        m_getRowsHandle.iDataLen    = m_getRowsHandle.info.iDataLen;
        m_getRowsHandle.nextRowOffset = 0;

        ApiStatus status;
        if ((status = receiveDynF.dynfGetPacketStatus()) == null)
        {
            // A missing packet status is recorded as -1606, so a later getRows with no rows left
            // throws the saved error text.
            m_getRowsHandle.rc = -1606;
            return false;
        }
        m_getRowsHandle.rc          = status.retCode;
        m_getRowsHandle.errString   = status.errString;

        m_getRowsHandle.cRows       = receiveDynF.dynfGetInt4();
        // An empty batch ends the fetch with false, leaving rc set from the status for the next
        // call.
        if (m_getRowsHandle.iDataLen <= 0 &&
            m_getRowsHandle.cRows    <= 0)
            return false;

        this.getNextRow();

        return true;
    }

    /**
     * Stream-mode refill: serves cached rows first, then collects the reply to the request sent
     * earlier, decodes its first row and sends the next request before returning.
     */
    private boolean getRowsReceive(int maxRows, int readTimeOut) throws SQLException
    {
        if (m_getRowsHandle.iDataLen > 0  ||  m_getRowsHandle.cRows > 0)
        {
            this.getNextRow();

            return true;
        }

        // Unlike getFirstRows, any nonzero rc, including 21, stops the stream here.
        if (m_getRowsHandle.rc != 0)
            return false;

        DynFile dynFile = m_dynFile;

        // The reply may already have been read while another call waited for the pending request;
        // only if not is it received now.
        if (m_server.isServerResponded() == false)
            m_server.xMsgPerformReceiveCall(false, NVMSG_BROWSE);
        
        if (m_server.isServerResponded())
        {
            m_server.isServerResponded(false);

            int rc;
            // Codes saved on the buffer during that earlier read are taken over and reset to zero,
            // so they are not seen twice.
            if ((rc = dynFile.getWarningReturnCode()) != 0)
            {
                m_getRowsHandle.rc = rc;
                dynFile.setWarningReturnCode(0);
            }
            if ((rc = dynFile.getErrorReturnCode()) != 0)
            {
                if (rc == -1209)
                    return false;
                else
                    dynFile.setErrorReturnCode(0);
            }
        }
        else
        {
            try
            {
                m_server.checkCallRet(dynFile);
            }
            catch (SQLWarning e)
            {
                m_getRowsHandle.rc = e.getErrorCode();
            }
            catch (SQLException e)
            {
                if (e.getErrorCode() != -1209)
                {
                    throw e;
                }
                else
                {
                    return false;
                }
            }
        }

        // Restores the timeout captured on the first stream fetch, undoing the value set in
        // getRowsSend.
        Server.socketSetTimeout(m_server.getServerSocket(), readTimeOut);

        if (m_getRowsHandle.fNeedBufdef == 1)
        {
            m_getRowsHandle.fNeedBufdef = 0;

            m_getRowsHandle.bufDef = BufDef.createAndReadMetadata(dynFile, m_recDef, this);
            if (m_getRowsHandle.bufDef == null)
                return false;
            m_getRowsHandle.cValDsc = m_getRowsHandle.bufDef.getNumEntries();
        }

        if (dynFile.dynfGetInnerPacketData(m_getRowsHandle.info) == false)
            return false;
        
        m_getRowsHandle.cacheBuffer = m_getRowsHandle.info.cacheBuffer;
        m_getRowsHandle.cacheSize   = m_getRowsHandle.info.cacheSize;
        m_getRowsHandle.iDataLen    = m_getRowsHandle.info.iDataLen;
        m_getRowsHandle.nextRowOffset = 0;

        ApiStatus status;
        if ((status = dynFile.dynfGetPacketStatus()) == null)
        {
            m_getRowsHandle.rc = -1606;
            return false;
        }
        m_getRowsHandle.rc          = status.retCode;
        m_getRowsHandle.errString   = status.errString;

        m_getRowsHandle.cRows       = dynFile.dynfGetInt4();
        if (m_getRowsHandle.iDataLen > 0 ||
            m_getRowsHandle.cRows    > 0)
            this.getNextRow();
        
        // Each successful receive leaves a new browse request in flight, so the server is always a
        // batch ahead until rc stops the stream.
        m_server.setActiveDynFile(null);
        getRowsSend(maxRows);
        
        return true;
    }

    /**
     * Sends a browse request without waiting for its reply; the reply is later read into
     * m_dynFile, which is registered as the active buffer first.
     */
    private void getRowsSend(int maxRows) throws SQLException
    {
        m_server.setActiveDynFile(m_dynFile);

        DynFile sendDynF     = m_server.getSendDynFile();

        m_server.xMsgPrepareCall(NVMSG_BROWSE);
        sendDynF.dynfPutInt4(m_handleRemote);
        if (m_bDisableCache == true)
            sendDynF.dynfPutInt4(NO_CACHE_);
        else
            sendDynF.dynfPutInt4(GET_MAX_ROWS);
        sendDynF.dynfPutInt4(m_getRowsHandle.fNeedBufdef);
        sendDynF.dynfPutInt4(maxRows);

        Server.socketSetTimeout
        (m_server.getServerSocket(), 15 * 60);
        m_server.xMsgPerformSendCall(false, NVMSG_BROWSE);

        // Marks the connection busy, so every other operation here calls waitForGetRowsToTerminate
        // before sending its own message.
        if (m_isStreamMode)
            m_server.setDynfileInUse(true);
    }

    public boolean move(int options, byte[] bmk, int rows) throws SQLException
    {
        synchronized (m_server)
        {
            return move(options, bmk, rows, 0);
        }
    }

    public boolean moveFirst(int rows) throws SQLException
    {
        synchronized (m_server)
        {
            return move (1, NavConstants.NAV_BMK_BEGINNING_, rows, 0);
        }
    }

    public boolean moveLast(int rows) throws SQLException
    {
        synchronized (m_server)
        {
            return move (1, NavConstants.NAV_BMK_END_, rows, 0);
        }
    }

    /**
     * The server cursor is already past the rows still held locally, so they are subtracted; for
     * example rows 5 with 3 undecoded rows sends a move of 2.
     */
    public boolean moveRelative(int rows) throws SQLException
    {
        synchronized (m_server)
        {
            if (m_getRowsHandle != null && m_getRowsHandle.cRows > 0)
            {
                rows    -= m_getRowsHandle.cRows;
            }

            return move (1, NavConstants.NAV_BMK_CURRENT_, rows, 0);
        }
    }
    
    /**
     * Drains any pending stream request, drops cached rows, then sends handle, bookmark, row count
     * and row size; a warning or code -1209 returns false, other errors are thrown.
     */
    private boolean move(int options, byte[] bmk, int rows, int cbRow) throws SQLException
    {
        synchronized (m_server)
        {
            if (m_server.isDynfileInUse())
                m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

            if (m_getRowsHandle == null)
                initilizeGetRowsHandle();
            else
                resetGetRowsHandle();

            final short NVMSG_MOVE = 0x040F;

            DynFile sendDynF     = m_server.getSendDynFile();

            m_server.xMsgPrepareCall(NVMSG_MOVE);
            sendDynF.dynfPutInt4(m_handleRemote);
            sendDynF.dynfPutBlob(bmk);
            sendDynF.dynfPutInt4(rows);
            sendDynF.dynfPutInt4(cbRow);
            m_server.xMsgPerformCall(false, NVMSG_MOVE);
            try
            {
                m_server.checkCallRet();
            }
            catch (SQLWarning e)
            {
                m_getRowsHandle.rc = e.getErrorCode();
                return false;
            }
            catch (SQLException e)
            {
                if (e.getErrorCode() == -1209)
                    return false;

                throw e;
            }

            return true;
        }
    }

    public int getCurrency() throws SQLException
    {
        synchronized (m_server)
        {
            Variant vCurr   = Variant.createVariant(4);

            Variant vRet    = m_server.getProperty(NVPROP_RCURS_CURRENCY_, vCurr, m_handleRemote);

            // A positive server value is shifted down by one, for example 3 becomes 2; zero and
            // negative values pass through unchanged.
            if (vRet.getInt() > 0)
                return vRet.getInt() - 1;

            return vRet.getInt();
        }
    }

    /**
     * Releases local state and closes the server cursor; every SQLException is caught here, so
     * destroy does not throw.
     */
    public void destroy()
    {
        synchronized (m_server)
        {
            try
            {
                // After a read timeout or a disconnect during a transaction, the flags are cleared
                // and nothing is sent to the server.
                if (   m_server.isReadTimedOutDisconnected()
                    || m_server.isDisconnectedUnderTransaction())
                {            
                    m_server.setIsDisconnectedUnderTransaction(false);
                    m_server.getPrivateSystdp().setUnderTransaction(false);
                    m_server.setReadTimedOutDisconnected(false);
                    return;
                }
            
                if (m_server.isDynfileInUse())
                    m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

                // Cached chapter cursors are destroyed before this one, and the map is set to null
                // so later calls see no cache.
                if ((m_cachedRowsetMap != null))
                {
                    Iterator hndle_iterator = m_cachedRowsetMap.keySet().iterator();
                    while ( hndle_iterator.hasNext() )
                    {
                        RowCur cachedRowset = (RowCur) m_cachedRowsetMap.get(hndle_iterator.next());
                        cachedRowset.destroy();
                    }
                    m_cachedRowsetMap.clear();
                    m_cachedRowsetMap = null;
                }

                // A shared RecDef is only released by reference; it is destroyed only when this
                // cursor owns it.
                if ((m_recDef != null) )
                {
                    if (m_isLocalRecDef)
                        m_recDef.destroy();

                    m_recDef = null;
                }
                if (m_getRowsHandle != null && m_getRowsHandle.bufDef != null)
                {
                    m_getRowsHandle.bufDef.destroy();
                    m_getRowsHandle.bufDef = null;
                }

                // Close message carrying only the handle; its result is checked with
                // checkCallRetOld.
                final short NVMSG_ROWCURSDUPE = 0x0402;

                DynFile sendDynF     = m_server.getSendDynFile();

                m_server.xMsgPrepareCall(NVMSG_ROWCURSDUPE);
                sendDynF.dynfPutInt4(m_handleRemote);

                m_server.xMsgPerformCall(false, NVMSG_ROWCURSDUPE);
                m_server.checkCallRetOld();
            }
            catch (SQLException e)
            {
            }
        }
    }

    /**
     * Same local release as destroy, but it sends no close message and drops m_recDef without
     * destroying it, whoever owns it.
     */
    public void clean()
    {
        try
        {
            if (   m_server.isReadTimedOutDisconnected()
                || m_server.isDisconnectedUnderTransaction())
            {
                m_server.setIsDisconnectedUnderTransaction(false);
                m_server.getPrivateSystdp().setUnderTransaction(false);
                m_server.setReadTimedOutDisconnected(false);
                return;
            }
 
            m_recDef            = null;
            if ((m_cachedRowsetMap != null))
            {
                Iterator hndle_iterator = m_cachedRowsetMap.keySet().iterator();
                while ( hndle_iterator.hasNext() )
                {
                    RowCur cachedRowset = (RowCur) m_cachedRowsetMap.get(hndle_iterator.next());
                    cachedRowset.destroy();
                }
                m_cachedRowsetMap.clear();
                m_cachedRowsetMap = null;
            }
            if (m_getRowsHandle != null && m_getRowsHandle.bufDef != null)
            {
                m_getRowsHandle.bufDef.destroy();
                m_getRowsHandle.bufDef = null;
            }
        }
        catch (SQLException e)
        {
            
        }
    }

    public void setParamRowset()
    {
        m_blParamsRowset = true;
    }
    
    public boolean isParamRowset()
    {
        return m_blParamsRowset;
    }

    /**
     * Describes the cursor, takes ownership of the RecDef and fetches the first row; ownership is
     * set after setRecDef because setRecDef clears it.
     */
    public void getParamRowset() throws SQLException
    {
        RecDef rd = this.describe();
        this.setRecDef(rd);
        m_isLocalRecDef = true;
        if (this.getRows() == false)
            throw NvSQLWarning.createSQLException("NO_OUT_PARAM_REC", "S1010");
    }

    /**
     * Binds every column 0 to n-1 with flag 0; m_recDef must already be set, since its field count
     * sizes both arrays.
     */
    public void setBoundCols() throws SQLException
    {
        RecDef   recDef	= m_recDef;
        int	     nFields = recDef.getFieldCount();
        int[]    colNums = new int[nFields];
        int[]	 flags	 = new int[nFields];

        for (int col = 0 ; col < nFields ; col++)
        {
            colNums[col]	= col;
            flags[col]		= 0;
        }
        synchronized (m_server)
        {
            this.setBoundCols(colNums, flags, 0);
        }
    }

    /**
     * Payload is handle, the column count written twice, the column numbers, the flag count, the
     * flags and opts; a null array is sent as count 0.
     */
    public void setBoundCols(int[] cols, int[] flags, int opts) throws SQLException
    {
        synchronized (m_server)
        {
            if (m_server.isDynfileInUse())
                m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

            final short NVMSG_BOUNDCOLS = 0x0405;

            int cardColNums = 0;
            int cardFlags   = 0;
            
            DynFile sendDynF = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(NVMSG_BOUNDCOLS);
            sendDynF.dynfPutInt4(m_handleRemote);
            if (cols != null)
                cardColNums = cols.length;
            if (flags != null)
                cardFlags = flags.length;

            sendDynF.dynfPutInt4(cardColNums);
            sendDynF.dynfPutInt4(cardColNums);

            for (int i = 0 ; i < cardColNums ; i++)
                sendDynF.dynfPutInt4(cols[i]);

            sendDynF.dynfPutInt4(cardFlags);

            for (int i = 0 ; i < cardFlags ; i++)
                sendDynF.dynfPutInt4(flags[i]);

            sendDynF.dynfPutInt4(opts);
            m_server.xMsgPerformCall(false, NVMSG_BOUNDCOLS);
            m_server.checkCallRetOld();
        }
    }

    public void setActiveChapter(Variant vCHP) throws SQLException
    {
        synchronized (m_server)
        {
            m_server.setProperty(NVPROP_RCURS_ACTIVE_CHAPTER_, vCHP, m_handleRemote);
        }
    }

    /**
     * Immediate requests always build a new, uncached cursor that the caller owns; otherwise the
     * cursor for a chapter handle is built once and reused, and it is destroyed together with this
     * cursor.
     */
    public RowCur getChapterRowset(int cHndle, int hAcs, boolean blImmediate) throws SQLException
    {
        synchronized (m_server)
        {
            if (blImmediate)
                return getNewChapterRowset(cHndle, hAcs);

            RowCur chapterRowCur    = null;
            Integer HashedhChapter  = new Integer(cHndle);

            if (null != (chapterRowCur = (RowCur) m_cachedRowsetMap.get(HashedhChapter)))
                return  chapterRowCur;

            RowCur newRowCur = getNewChapterRowset(cHndle, hAcs);
            m_cachedRowsetMap.put(HashedhChapter, newRowCur);

            return newRowCur;
        }
    }

    /**
     * Asks the server for a cursor over the chapter and wraps the returned handle; it does not
     * lock the server itself, and getChapterRowset calls it under the lock.
     */
    public RowCur getNewChapterRowset(int cHndle, int hAcs) throws SQLException
    {
        final short NVMSG_GETCHAPTERINFO = 0x0428;

        if (m_server.isDynfileInUse())
            m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

        DynFile sendDynF = m_server.getSendDynFile();
        m_server.xMsgPrepareCall(NVMSG_GETCHAPTERINFO);
        sendDynF.dynfPutInt4(m_handleRemote);
        sendDynF.dynfPutInt4(cHndle);
        sendDynF.dynfPutInt4(hAcs);
        m_server.xMsgPerformCall(false, NVMSG_GETCHAPTERINFO);
        m_server.checkCallRetOld();

        DynFile recvDynF = m_server.getReceiveDynFile();
        int hRowCur = recvDynF.dynfGetInt4();

        return new RowCur(hRowCur, m_server);
    }

    /**
     * A positive i_cb reads one chunk of that size and zero reads one default chunk; a negative
     * i_cb keeps reading 4000-byte chunks until a shorter one arrives.
     */
    public byte[] nvIoStreamRead(int i_cb) throws SQLException
    {
        synchronized (m_server)
        {
            if (m_server.isDynfileInUse())
                m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

            int cb  = TXTBLOB_CHUNK_SIZE_;
            byte[]  blocks = null;
            int cbRead = 0;

            if (i_cb > 0)
                cb  = i_cb;

            final short NVMSG_STRMREAD =  0x0422;

            for (int cnt = 0; ; cnt++)
            {
                DynFile sendDynF    = m_server.getSendDynFile();
                
                m_server.xMsgPrepareCall(NVMSG_STRMREAD);
                sendDynF.dynfPutInt4(m_handleRemote);
                sendDynF.dynfPutInt4(cb);
                m_server.xMsgPerformCall(false, NVMSG_STRMREAD);

                DynFile recvDynF    = m_server.getReceiveDynFile();

                try
                {
                    m_server.checkCallRetOld();
                }
                catch (SQLWarning ex)
                {
                }
                catch (SQLException ex)
                {
                    // Code -1209 ends the stream and returns what was gathered so far, which is
                    // null if it comes on the first request.
                    if (ex.getErrorCode() == -1209)
                    {
                        return blocks;
                    }
                    throw ex;
                }

                cbRead   = recvDynF.dynfGetInt4();

                byte[] tmp = recvDynF.dynfGetBlob();

                // Chunks are joined by growing the array; for example reads of 4000, 4000 and 1200
                // bytes give 9200 bytes, and the loop stops at the 1200-byte chunk.
                if (cnt > 0)
                {
                    byte[]  tmpBuff = blocks;
                    blocks = new byte[tmpBuff.length + cbRead];
                    System.arraycopy(tmpBuff, 0, blocks, 0, tmpBuff.length);
                    System.arraycopy(tmp, 0, blocks, tmpBuff.length, tmp.length);
                }
                else
                {
                    blocks  =   tmp;
                }

                if (  !(   (i_cb < 0)
                        && (cbRead == TXTBLOB_CHUNK_SIZE_) ))
                {
                    break;
                }
            }

            return blocks;
        }
    }

    /**
     * Null until the first browse has read metadata.
     */
    public BufDef getBufDef() throws SQLException
    {
        return m_getRowsHandle.bufDef;
    }

    /**
     * Asks for the next result set of this cursor; it returns null when the server reports -21,
     * -1209 or handle -1, and otherwise a new cursor for the returned handle.
     */
    public RowCur moreResults() throws SQLException
    {
        synchronized (m_server)
        {
            if (m_server.isDynfileInUse())
                m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

            int ret = 0;

            final short NVMSG_NXTRESULT = 0x042F;

            DynFile sendDynF = m_server.getSendDynFile();
            m_server.xMsgPrepareCall(NVMSG_NXTRESULT);
            sendDynF.dynfPutInt4(m_handleRemote);
            sendDynF.dynfPutInt4(0);
            m_server.xMsgPerformCall(false, NVMSG_NXTRESULT);
            DynFile recvDynF = m_server.getReceiveDynFile();
            try
            {
                m_server.checkCallRetOld();
            }
            catch (SQLWarning e)
            {
                // The warning code is kept so the new cursor can be flagged as a parameter rowset.
                ret = e.getErrorCode();
            }
            catch (SQLException e)
            {
                int code = e.getErrorCode();
                if (code == -21  ||  code == -1209)
                    return null;
                throw e;
            }

            int hRowcur     = recvDynF.dynfGetInt4();
            // The second integer of the reply is read only to keep the reader in step.
            recvDynF.dynfGetInt4();
            if (hRowcur == -1)
            {
                //No more result
                return null;
            }
            else
            {
                RowCur rowCur   = new RowCur(hRowcur, m_server);
                if (ret == RowCur.ROWCUR_IS_PARAMS_)
                    rowCur.setParamRowset();

                return rowCur;
            }
        }
    }

    /**
     * Payload is handle, the BufDef contents, row count, request bookmark, a wants-bookmark byte,
     * cbRow only when that byte is 1, then options.
     */
    public void modifyRows(BufDef bufDef, int cRows, int cbRow, byte[] BmkRequest, byte[] BmkNew, int  fOptions) throws SQLException
    {
        if (m_server.isDynfileInUse())
            m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

        final short NVMSG_MODIFYROWS = 0x0410;

        DynFile sendDynF = m_server.getSendDynFile();

        m_server.xMsgPrepareCall(NVMSG_MODIFYROWS);

        sendDynF.dynfPutInt4(m_handleRemote);

        bufDef.writeAll(sendDynF);

        sendDynF.dynfPutInt4(cRows);
        sendDynF.dynfPutBlob(BmkRequest);
        boolean fWantBmk = (BmkNew != null);

        sendDynF.dynfPutByte(fWantBmk ? (byte)1 : (byte)0);
        if (fWantBmk)
        {
            sendDynF.dynfPutInt4(cbRow);
        }
        sendDynF.dynfPutInt4(fOptions);

        m_server.xMsgPerformCall(false, NVMSG_MODIFYROWS);
        DynFile recvDynF = m_server.getReceiveDynFile();
        m_server.checkCallRet();

        if (!fWantBmk)
        {
            return;
        }

        // When a new bookmark is wanted the reply must be a -8 packet, otherwise a remote-call
        // error with code -1606 is thrown; the bookmark is written into the caller's BmkNew array.
        final int NVRET_METADATInfo = -8;

        if (recvDynF.dynfGetPacket() != NVRET_METADATInfo)
        {
            Object[]  args = { new Integer(-1606) , "" };

            throw NvSQLWarning.createSQLException("REMOTE_CALL_FAILED", args, "");
        }
        recvDynF.dynfGetBlobToBuff(BmkNew);
    }

    public RecDef describe() throws SQLException
    {
        synchronized (m_server)
        {
            return describe(0);
        }
    }

    /**
     * Sends handle, opts and 1; the reply is read in the order metadata blob, server codepage,
     * record handle, so that order must match the server.
     */
    private RecDef describe(int opts) throws SQLException
    {
        if (m_server.isDynfileInUse())
            m_server.waitForGetRowsToTerminate(false, NVMSG_BROWSE);

        final short NVMSG_DESCRIBEEX = 0x0432;

        DynFile sendDynF = m_server.getSendDynFile();
        m_server.xMsgPrepareCall(NVMSG_DESCRIBEEX);
        sendDynF.dynfPutInt4(m_handleRemote);
        sendDynF.dynfPutInt4(opts);
        sendDynF.dynfPutInt4(1);
        m_server.xMsgPerformCall(false, NVMSG_DESCRIBEEX);
        m_server.checkCallRetOld();
        DynFile recvDynF = m_server.getReceiveDynFile();

        byte[] blob = recvDynF.dynfGetBlob();
        // The blob is parsed with its own reader set to the server codepage, leaving the receive
        // buffer positioned at the codepage and handle.
        DynFile df = new DynFile();
        df.dynfSetRead(blob, 0, blob.length, 0);
        String cp = recvDynF.dynfGetServerCp(); //codepage
        df.dynfSetCodepage(cp);
        RecDef recDef = RecDef.createAndRead(df);
        int hRec = recvDynF.dynfGetInt4();
        recDef.setHandle(hRec);
        recDef.setServer(m_server);
        return recDef;
    }
    
    /**
     * Destroys the previous RecDef only if this cursor owned it; the new one counts as borrowed
     * until getParamRowset claims it.
     */
    public void setRecDef(RecDef recDef)
    {
        if (m_recDef != null && m_isLocalRecDef)
            m_recDef.destroy();

        m_recDef          = recDef;
        m_isLocalRecDef   = false;
    }

    public void disableCache()
    {
        m_bDisableCache = true;
    }

    public boolean getDisableCache()
    {
        return m_bDisableCache;
    }

    public void setStreamMode(boolean streamMode)
    {
        m_isStreamMode    = streamMode;
    }

    public boolean getStreamMode()
    {
        return m_isStreamMode;
    }
    
    // methods for reading CLOB/DBCLOB
    public void setBlobCodepage(String sBlobCodepage)
    {
        m_sBlobCodepage = sBlobCodepage;
    }
    
    public String getBlobCodpage()
    {
        return m_sBlobCodepage;
    }
    
    public Server getServer()
    {
        return m_server;
    }

    /**
     * Inner class holding the fetch state; GetRowsHandleInit reads the enclosing cursor's
     * m_dynFile, so it needs that buffer to exist.
     */
    class GetRowsHandle
    {
        /**
         * Rows in the current batch still to be decoded by getNextRow.
         */
        int               cRows;
        BufDef            bufDef;
        /**
         * Number of value descriptors in bufDef, which is how many indicator bytes each row starts
         * with.
         */
        int               cValDsc;
        byte[]            cacheBuffer;
        int               cacheSize;
        int               nextRowOffset;
        /**
         * Bytes of row data not yet consumed from cacheBuffer.
         */
        int               iDataLen;
        /**
         * Last return or warning code from the server, or -1606 when a reply had no packet status.
         */
        int               rc;
        String            errString;
        /**
         * 1 while column metadata is still wanted in the next browse reply, cleared once it has
         * been parsed.
         */
        int               fNeedBufdef;
        DynFile           tmpDynfDef;
        GetRowsDataInfo   info;

        GetRowsHandle()
        {
            cRows           = 0; 
            cValDsc         = 0;
            nextRowOffset   = 0;
            iDataLen        = 0;
            rc              = 0;
            fNeedBufdef     = 1;
        }
        
        /**
         * Creates the 4096-byte cache and the info object that hands it to the reply parser, and
         * sets the row reader to the server codepage.
         */
        void GetRowsHandleInit()
        {  
            cacheBuffer = new byte[CACHE_STRAT_SIZE];
            info        = new GetRowsDataInfo();
            info.cacheBuffer    = cacheBuffer;
            info.cacheSize      = CACHE_STRAT_SIZE;
            tmpDynfDef  = new DynFile();
            tmpDynfDef.dynfSetCodepage(m_dynFile.dynfGetServerCp());
        }
    }
    
}
