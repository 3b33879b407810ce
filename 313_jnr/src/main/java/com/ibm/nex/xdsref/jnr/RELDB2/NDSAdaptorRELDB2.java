/*
 * Binds the abstract NDSAdaptor entry points to native code for one data-source category and type,
 * and reports those two codes and their names. NDSQuery and NDSStatement each keep one adaptor and
 * drive their lifecycle through it. A prepare call takes the connection handle and the table's
 * native descriptor and returns an int handle. Later calls, such as open, fetch, update, delete,
 * close, execute and free, pass that handle back. Diagnostics come through cgetedsdiag, which
 * queries call with object type 3 and statements with 4. Of the native methods, only abind and
 * aunbind are synchronized on the adaptor instance.
 */
package com.ibm.nex.xdsref.jnr.RELDB2;

import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.XDSUdi;
import com.ibm.nex.xdsref.jnr.EDSDiagnostic;
import com.ibm.nex.xdsref.jnr.NDSAdaptor;
import com.ibm.nex.xdsref.jnr.NDSAttachment;
import com.ibm.nex.xdsref.jnr.NDSCommand;
import com.ibm.nex.xdsref.jnr.NDSConnection;
import com.ibm.nex.xdsref.jnr.NDSException;
import com.ibm.nex.xdsref.jnr.NDSProcedure;
import com.ibm.nex.xdsref.jnr.NDSQuery;
import com.ibm.nex.xdsref.jnr.NDSStatement;

/**
 * EDS Adaptor for RELATIONAL DB2 which implements native interface for EDS JNI entry points
 */
public class NDSAdaptorRELDB2 extends NDSAdaptor
{
    /**
     * Being a compile-time constant string, it is readable through the class name without creating
     * an adaptor.
     */
    public final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2008, 2009";
    public final static String HEADER = "$Header: $";

    /**
     * Runs once, when the class is initialized, before any instance exists or any native entry
     * point below can be called. If the library cannot be found, System.loadLibrary throws
     * UnsatisfiedLinkError during class initialization, so the first construction of this adaptor
     * fails rather than a later native call.
     */
    static
    {
        // Load the native library implementing the entry points below
        System.loadLibrary("nexr1200");
    }// static

    /**
     * Does no native work itself; a native handle appears only after a later call such as abind
     * returns one.
     */
    public NDSAdaptorRELDB2()
    {
        // Zero is the "no handle" value in this package: NDSQuery and NDSStatement test their own
        // refHdl against 0 to decide whether something is prepared or needs freeing.
        refHdl = 0;
    }// ctor

    @Override
    public short getXdsCat()
    {
        // NDSQuery.setQryRTbl and NDSStatement.setStmRTbl compare this code with the table's
        // getTblDsCat() and throw IllegalArgumentException on mismatch, so a table reporting
        // category 2 is rejected by queries and statements on this adaptor.
        return 1;
    }// getXdsCat

    @Override
    public String getXdsCatName()
    {
        // The row index 1 is the same value getXdsCat returns, but the two are separate literals,
        // so changing one does not change the other; column 0 of that row supplies the category
        // name.
        return XDSUdi.xdsFBA_CTFrag[1][0];
    }// getXdsCatName

    @Override
    public short getXdsType()
    {
        // Checked the same way as the category: a table whose getTblDsType() is not 2 makes
        // setQryRTbl or setStmRTbl throw IllegalArgumentException before anything is prepared.
        return 2;
    }// getXdsType

    @Override
    public String getXdsTypeName()
    {
        // Uses the same row 1 as getXdsCatName but column 2, so both names come from one row,
        // which is selected by the category code rather than the type code.
        return XDSUdi.xdsFBA_CTFrag[1][2];
    }// getXdsTypeName

    /**
     * Attachment
     */

    /** aBind -- returns NTV[refHdl] */
    @Override
    protected final synchronized native int abind(NDSAttachment attachment, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** aUnbind -- NTV[refHdl] */
    @Override
    protected final synchronized native void aunbind(int refHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** anCopy -- JNR */
    @Override
    protected final native void ancopy(int refHdl, int options, int entryOrd,
                                       int entryCount, int entryLength)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** anReturn -- JNR */
    @Override
    protected final native void anreturn(int refHdl, int options, int entryOrd,
                                         int entryCount, int entryLength)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** anTransfer -- JNR */
    @Override
    protected final native void antransfer(int refHdl, int options, int entryOrd,
                                           int entryCount, int entryLength)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** cConnect -- returns NTV[refHdl] */
    @Override
    protected final native int cconnect(int refHdl, NDSConnection connection, String dbName,
                                        String userId, String password, String authId, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** cDisconnect -- NTV[refHdl] */
    @Override
    protected final native void cdisconnect(int refHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** cTxnCommit -- NTV[refHdl] */
    @Override
    protected final native void ctxncommit(int refHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** cTxnAbort -- NTV[refHdl] */
    @Override
    protected final native void ctxnabort(int refHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** cGetEdsDiag -- returns the EDS diagnostics of a query or statement */
    @Override
    protected final native EDSDiagnostic[] cgetedsdiag(int connRefHdl, int objRefHdl, int objType)
    throws IllegalArgumentException, IllegalStateException, NDSException;



    /**
     * Command(SQL)
     */

    /** IcExecute -- JNR[immediate] */
    @Override
    protected final native int icexecute(int refHdl, NDSCommand command, String cmdText, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** IcFree -- None */
    @Override
    protected final native void icfree(int refHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /**
     * StoredProcedure
     */

    /** SpPrepare -- returns NTV[refHdl] */
    @Override
    protected final native int spprepare(int connRefHdl,  NDSProcedure procedure,
                                         int options, String name, int type)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** SpCall -- NTV[refHdl] */
    @Override
    protected final native void spcall(int spRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;

    /** SpFree -- NTV[refHdl] */
    @Override
    protected final native void spfree(int spRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /**
     * Query(SELECT)
     */

    /** QrPrepare -- returns NTV[refHdl] */
    @Override
    protected final native int qrprepare(int connRefHdl, NDSQuery query, int ntvDsc, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** QrOpen -- NTV[refHdl] */
    @Override
    protected final native void qropen(int qryRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** QrClose -- NTV[refHdl] */
    @Override
    protected final native void qrclose(int qryRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** QrUpdate -- NTV[refHdl] */
    @Override
    protected final native void qrupdate(int qryRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** QrDelete -- NTV[refHdl] */
    @Override
    protected final native void qrdelete(int qryRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** QrFetch -- returns the MDSRTbl */
    @Override
    protected final native MDSRTbl qrfetch(int qryRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** QrFree -- NTV[refHdl] */
    @Override
    protected final native void qrfree(int qryRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /**
     * Statement
     */

    /** StPrepare -- returns NTV[refHdl] */
    @Override
    protected final native int stprepare(int connRefHdl, NDSStatement statement, int ntvDsc, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** StExecute -- NTV[refHdl] */
    @Override
    protected final native void stexecute(int stmRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


    /** StFree -- NTV[refHdl] */
    @Override
    protected final native void stfree(int stmRefHdl, int options)
    throws IllegalArgumentException, IllegalStateException, NDSException;


}// NDSAdaptorRELDB2
