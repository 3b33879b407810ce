package com.ibm.nex.xdsref.jnr;

import com.ibm.nex.xdsref.jmr.MDSRTbl;

/**
 * This class encapsulates and facilitates EDS statement management and statement processing.
 *
 * It enforces the sequencing of statements in compliance with the EDS rules for acquiring
 * and using statements.
 */
public class NDSStatement
{

    public final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009";
    public final static String HEADER = "$Header: $";

    /**
     * refHdl -- handle of my Statement Object on the Native Side of the light weight Java wrapper
     * stmRTbl -- references my MDSRTbl command and result container object
     */
    private NDSConnection owner;
    protected NDSAdaptor eds;
    private NDSDiagnostic ndsDiag;
    private int cntEDiag;
    private MDSRTbl stmRTbl;
    private short stmOrd;
    private int refHdl;
    private int options;
    private int rowCount;

    protected NDSStatement(NDSConnection owner, short stmOrd)
    {
        this.owner = owner;
        this.eds = owner.eds;
        this.stmOrd = stmOrd;
    }

    /**
     * Prepare the NDSStatement on the given owning Connection.
     *
     * The object's MDSRTbl is bound to the NDSStatement reference handle (refHdl is
     * set to the returned, EDS-recognized, statement reference [handle])
     *
     * @throws NDSException
     */
    public void prepare()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // A non-zero refHdl means a native statement is still live; free() or release() must come
        // before a new prepare.
        if (refHdl != 0)
            throw new IllegalStateException("Residual JNR-JNI refHdl active");
        owner.checkNotOpen(true);
        if (stmRTbl == null)
            throw new IllegalArgumentException("No Statement MDSRTbl specified");
        if (stmRTbl.getOwner() == null)
            throw new IllegalArgumentException("MDSRTbl has no owner");
        stmRTbl.getOwner().checkAttached(); // throws IllegalStateException
        refHdl = eds.stprepare(owner.getRefHdl(), this, stmRTbl.getNtvDsc(), options);
        // Unlike NDSQuery, the row flag is cleared at prepare, since statements have no open step.
        stmRTbl.resetHasRow();
    }

    /**
     * execute the statement on the NDSConnection passed in the NDSStatement constructor
     *
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws NDSException
     */
    public void execute()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // No state check: callers must have prepared, otherwise the native call gets a zero
        // handle.
        eds.stexecute(refHdl, 0);
    }

    /**
     * Free the NDSStatement.
     *
     * 1. The prepared statement is freed, if any.
     *
     * 2. The prepared statement reference, options and MDSRTbl are reset.
     *
     * @throws NDSException
     */
    public synchronized void free()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        // With no handle only the Java-side state is cleared, so repeated calls do not throw.
        if (refHdl != 0)
        {
            owner.checkNotOpen(true);
            eds.stfree(refHdl, options);
        }
        refHdl = 0;
        stmRTbl = null;
        options = 0;
    }

    /**
     * Release the NDSStatement.
     *
     * 1. the prepared statement is freed, if necessary
     *
     * 2. the eds-reference is reset to signify not acquired
     *
     * 3. the statement is handed back to the owner-connection.
     *
     * @throws NDSException
     */
    public synchronized void release()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        if (owner == null)
            throw new IllegalStateException("NDSStatement not acquired");
        owner.checkNotOpen(true);
        if (refHdl != 0)
            eds.stfree(refHdl, 0);
        refHdl = 0;
        eds = null;
        stmRTbl = null;
        // The handle is freed before handing back, so the connection never gets a statement still
        // bound to a native object.
        owner.relStm(this, stmOrd);
        owner = null;
        stmOrd = 0;
    }

    /**
     *  Return the most recent EDSDiagnostic[] for my Statement Object from the
     *  native side of the lightweight JNI library, or null when there are none.
     */
    public EDSDiagnostic[] getEdsDiag()
    throws IllegalArgumentException, IllegalStateException, NDSException
    {
        if (owner == null)
            throw new IllegalStateException("Statement has been released");
        else if (refHdl == 0)
            throw new IllegalStateException("Statement not active");

        // No native call is made when the diagnostic count is zero.
        if (cntEDiag == 0)
            return null;
        else
            return eds.cgetedsdiag(owner.getRefHdl(), refHdl, 4);
    }

    public int getCntEDiag()
    {
        return cntEDiag;
    }

    public NDSConnection getOwner()
    {
        return owner;
    }

    public short getStmOrd()
    {
        return stmOrd;
    }

    public MDSRTbl getStmRTbl()
    {
        return stmRTbl;
    }

    public void setStmRTbl(MDSRTbl rtbl)
    throws IllegalArgumentException, IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Statement already prepared");
        if (rtbl == null)
            throw new IllegalArgumentException("MDSRTbl instance not provided");
        if (rtbl.getOwner() == null)
            throw new IllegalStateException("MDSRTbl has no owner");
        // Here the prepared check comes before checkAttached, the reverse of NDSQuery.setQryRTbl;
        // both must pass before the table is bound.
        if (!rtbl.isChannelPrepared())
            throw new IllegalStateException("MDSRTbl has not been prepared");
        rtbl.getOwner().checkAttached();
        if (!rtbl.getCharSet().equals(owner.getCharSet()))
            throw new IllegalArgumentException("MDSRTbl CharSet not same as NDSConnection");
        if (eds.getXdsCat() != rtbl.getTblRef().getTblDsCat())
            throw new IllegalArgumentException("MDSRTbl wrong XdsCat=" + rtbl.getTblRef().getTblDsCat());
        if (eds.getXdsType() != rtbl.getTblRef().getTblDsType())
            throw new IllegalArgumentException("MDSRTbl wrong XdsType=" + rtbl.getTblRef().getTblDsType());
        stmRTbl = rtbl;
    }

    public void resetStmRTbl()
    throws IllegalStateException
    {
        if (refHdl != 0)
            throw new IllegalStateException("Statement already prepared");
        stmRTbl = null;
    }

    public int getOptions()
    {
        return options;
    }

    public int getRowCount()
    {
        return rowCount;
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
