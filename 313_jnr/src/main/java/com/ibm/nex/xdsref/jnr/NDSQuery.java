package com.ibm.nex.xdsref.jnr;

import com.ibm.nex.xdsref.jmr.MDSRTbl;

/**
 * This class encapsulates and facilitates EDS query management and query processing.
 * 
 * It enforces the sequencing of queries in compliance with the EDS rules for acquiring
 * and using queries.
 * 
 * It supports holdable and updatable cursors.
 */
public class NDSQuery
{

    public final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009";
    public final static String HEADER = "$Header: $";

    /**
     * refHdl -- handle of my Query Object on the Native Side of the light weight Java wrapper
     * qryRTbl -- references my MDSRTbl command and result container object
     */
    private NDSConnection owner;
    protected NDSAdaptor eds;
    private NDSDiagnostic ndsDiag;
    private int cntEDiag;
    private MDSRTbl qryRTbl;
    private short qryOrd;
    private int refHdl;
    private int options;
    private int rowCount;

    public final static int NQRY_HOLD = 0x00000001;
    public final static int NQRY_UPDATE = 0x00000002;

    protected NDSQuery(NDSConnection owner, short qryOrd)
    {
        this.owner = owner;
        this.eds = owner.eds;
        this.qryOrd = qryOrd;
    }

    /**
     * Prepare the query on the given owning connection.
     *
     * The object's MDSRTbl is bound to the query reference handle (refHdl must be
     * zero beforehand).
     *
     * @throws NDSException
     */
    public void prepare()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // A non-zero refHdl means a native query object is still live; preparing again would
        // overwrite and leak it, so free() or release() must come first.
        if (refHdl != 0)
            throw new IllegalStateException("Residual JNR-JNI refHdl active");
        owner.checkNotOpen(true);
        if (qryRTbl == null)
            throw new IllegalArgumentException("No Query MDSRTbl specified");
        if (qryRTbl.getOwner() == null)
            throw new IllegalArgumentException("MDSRTbl has no owner");
        qryRTbl.getOwner().checkAttached(); // throws IllegalStateException
        // The native side returns the query handle; zero is the "not prepared" state every other
        // method tests, so the MDSRTbl and options are fixed from here until free().
        refHdl = eds.qrprepare(owner.getRefHdl(), this, qryRTbl.getNtvDsc(), options);
    }

    /**
     * Open the prepared query.
     */
    public synchronized void open()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        if (refHdl == 0)
            throw new IllegalStateException("Instance has not been prepared");
        owner.checkNotOpen(true);
        qryRTbl.getOwner().checkAttached(); // throws IllegalStateException
        eds.qropen(refHdl, options);
        // Clearing the row flag after the native open keeps a row left from an earlier open from
        // being seen as current before the first fetch.
        qryRTbl.resetHasRow();
    }

    /**
     * Fetch the next (first) [row] on the currently opened query and return the MDSRTbl
     */
    public MDSRTbl fetch()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // No state check here: with refHdl zero the native call gets a zero handle, so callers
        // must have prepared and opened first.
        return eds.qrfetch(refHdl, 0);
    }

    /**
     * Update the current row thru the (updatable cursor) QUERY.
     */
    public void update()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        eds.qrupdate(refHdl, 0);
    }

    /**
     * Delete the current row thru the (updatable cursor) QUERY.
     */
    public void delete()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        eds.qrdelete(refHdl, 0);
    }

    /**
     * Close the query.
     */
    public synchronized void close()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        if (refHdl == 0)
            throw new IllegalStateException("Instance has not been prepared");
        owner.checkNotOpen(true);
        qryRTbl.getOwner().checkAttached(); // throws IllegalStateException
        // The handle stays set after close, so the query can be opened again without a new
        // prepare.
        eds.qrclose(refHdl, options);
    }

    /**
     * Free the query.
     * @throws NDSException
     */
    public synchronized void free()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // Free is idempotent: with no handle it only clears the Java-side state, so calling it
        // twice does not throw.
        if (refHdl != 0)
        {
            owner.checkNotOpen(true);
            eds.qrfree(refHdl, options);
        }
        refHdl = 0;
        qryRTbl = null;
        // Clearing options drops the hold and update flags, so a reused query starts from a plain
        // cursor.
        options = 0;
    }

    /**
     * Release the query.
     *
     * 1. the prepared query is freed, if necessary
     *
     * 2. the eds-reference is reset to signify not acquired
     *
     * 3. the query is handed back to the owner-connection.
     *
     * @throws IllegalStateException
     * @throws NDSException
     */
    public synchronized void release()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // A released query has no owner; releasing twice throws here instead of handing the same
        // query back to the connection twice.
        if (owner == null)
            throw new IllegalStateException("NDSQuery not acquired");
        owner.checkNotOpen(true);
        if (refHdl != 0)
            eds.qrfree(refHdl, 0);
        refHdl = 0;
        eds = null;
        qryRTbl = null;
        // The handle is freed before the query is handed back, so the connection never gets back a
        // query that still holds a native object.
        owner.relQry(this, qryOrd);
        // After this, every method that reaches owner or eds fails, so the instance must be
        // acquired again before use.
        owner = null;
        qryOrd = 0;
    }

    /**
     *  Return the most recent EDSDiagnostic[] for my Query Object from the
     *  native side of the lightweight JNI library, or null when there are none.
     */
    public EDSDiagnostic[] getEdsDiag()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        if (owner == null)
            throw new IllegalStateException("Query has been released");
        else if (refHdl == 0)
            throw new IllegalStateException("Query not active");

        // The count is checked first so no native call is made when there is nothing to report.
        if (cntEDiag == 0)
            return null;
        else
            return eds.cgetedsdiag(owner.getRefHdl(), refHdl, 3);
    }

    public int getCntEDiag()
    {
        return cntEDiag;
    }

    public NDSConnection getOwner()
    {
        return owner;
    }

    public short getQryOrd()
    {
        return qryOrd;
    }

    public MDSRTbl getQryRTbl()
    {
        return qryRTbl;
    }

    public void setQryRTbl(MDSRTbl rtbl)
    throws IllegalArgumentException, IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Query already prepared");
        if (rtbl == null)
            throw new IllegalArgumentException("MDSRTbl instance not provided");
        if (rtbl.getOwner() == null)
            throw new IllegalStateException("MDSRTbl has no owner");
        rtbl.getOwner().checkAttached(); // throws IllegalStateException
        if (!rtbl.isChannelPrepared())
            throw new IllegalStateException("MDSRTbl has not been prepared");
        // The table's character set, category and type must match this connection and adaptor,
        // because the native side reads and writes the table's buffers directly.
        if (!rtbl.getCharSet().equals(owner.getCharSet()))
            throw new IllegalArgumentException("MDSRTbl CharSet not same as NDSConnection");
        if (eds.getXdsCat() != rtbl.getTblRef().getTblDsCat())
            throw new IllegalArgumentException("MDSRTbl wrong XdsCat=" + rtbl.getTblRef().getTblDsCat());
        if (eds.getXdsType() != rtbl.getTblRef().getTblDsType())
            throw new IllegalArgumentException("MDSRTbl wrong XdsType=" + rtbl.getTblRef().getTblDsType());
        qryRTbl = rtbl;
    }

    public void resetQryRTbl()
    throws IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Query already prepared");
        qryRTbl = null;
    }

    public int getOptions()
    {
        return options;
    }

    public int getRowCount()
    {
        return rowCount;
    }

    public Boolean isUpdateCursor()
    {
        // Bit test on options; for example options 0x3 gives true here and in isHoldCursor.
        return ((options & NQRY_UPDATE) != 0);
    }

    /**
     * Specify only BEFORE prepare.
     */
    public void setUpdateCursor()
    throws IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Query already prepared");
        // Cursor flags are only read by qrprepare, so changing them after prepare has no effect
        // and is refused.
        options |= NQRY_UPDATE;
    }

    /**
     * Specify only BEFORE prepare.
     */
    public void resetUpdateCursor()
    throws IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Query already prepared");
        options &= ~NQRY_UPDATE;
    }

    public Boolean isHoldCursor()
    {
        return ((options & NQRY_HOLD) != 0);
    }

    /**
     * Specify only BEFORE prepare.
     */
    public void setHoldCursor()
    throws IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Query already prepared");
        options |= NQRY_HOLD;
    }

    /**
     * Specify only BEFORE prepare.
     */
    public void resetHoldCursor()
    throws IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Query already prepared");
        options &= ~NQRY_HOLD;
    }

    public int getRefHdl()
    {
        return refHdl;
    }

    public NDSDiagnostic getNdsDiag()
    {
        return ndsDiag;
    }
}
