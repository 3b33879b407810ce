/*
 * Connects the NDSAdaptor model to native code. Loading the class loads the nexr1300 library, and
 * every data-source operation below is a native method resolved there: attachment binding,
 * connection and transaction control, diagnostics, commands, procedures, queries and statements.
 * The Java side contributes only the category code 1, the type code 3 and the names
 * XDSUdi.xdsFBA_CTFrag gives for them. State between calls is held natively and passed around as
 * int handle arguments.
 */
package com.ibm.nex.xdsref.jnr.RELORA;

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

public final class NDSAdaptorRELORA extends NDSAdaptor
{

	public static final String	COPYRIGHT	= "© Copyright Sample Vendor 2008, 2009";
	public static final String	HEADER		= "$Header: $";

	static
	{
		// Runs once, at class initialization. If nexr1300 cannot be found, System.loadLibrary
		// throws UnsatisfiedLinkError and the class is unusable, because every native below needs
		// this library.
		System.loadLibrary( "nexr1300" );
	}

	public NDSAdaptorRELORA()
	{
		// Sets the inherited refHdl field to zero. This class does not touch it afterwards.
		refHdl = 0;
	}

	public short getXdsCat()
	{
		// Category code 1 must equal the row index that getXdsCatName and getXdsTypeName read from
		// XDSUdi.xdsFBA_CTFrag.
		return (short) 1;
	}

	public String getXdsCatName()
	{
		// Reads column 0 of row 1. getXdsTypeName reads the column equal to the type code instead.
		return XDSUdi.xdsFBA_CTFrag[1][0];
	}

	public short getXdsType()
	{
		// Type code 3 is reused as the column index in getXdsTypeName, so change both together.
		return (short) 3;
	}

	public String getXdsTypeName()
	{
		return XDSUdi.xdsFBA_CTFrag[1][3];
	}

	/**
	 * Only abind and aunbind are synchronized, so binds and unbinds on the same instance are
	 * serialized on its monitor, while the other natives are not. The unchecked exceptions in the
	 * throws clause serve only as documentation.
	 */
	protected final synchronized native int abind( NDSAttachment attachment,
			int svcHandle ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	protected final synchronized native void aunbind( int svcHandle,
			int attachmentHandle ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	/**
	 * ancopy, anreturn and antransfer share the five int parameters (source, target, attachment,
	 * service handle, nTable) and differ only in the native routine called.
	 */
	protected final native void ancopy( int source, int target, int att,
			int svcHandle, int nTable ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	protected final native void anreturn( int source, int target, int att,
			int svcHandle, int nTable ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	protected final native void antransfer( int source, int target, int att,
			int svcHandle, int nTable ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	/**
	 * Forwards server, login, password, database attributes and isolation level to native code
	 * without Java-side checks and returns an int.
	 */
	protected final native int cconnect( int svcHandle,
			NDSConnection connection, String server, String login,
			String password, String dbAttr, int isoLevel )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void cdisconnect( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void ctxncommit( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void ctxnabort( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	/**
	 * Returns an EDSDiagnostic array that native code builds for the given code and index.
	 */
	protected final native EDSDiagnostic[] cgetedsdiag( int tdHandle,
			int code, int index ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	protected final native int icexecute( int tdHandle,
			NDSCommand command, String cmdStmt, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void icfree( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	/**
	 * spprepare, qrprepare and stprepare each pass their Java object to native code and return an
	 * int. Each has a matching free method.
	 */
	protected final native int spprepare( int tdHandle,
			NDSProcedure procedure, int svcHandle, String procName, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void spcall( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void spfree( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native int qrprepare( int svcHandle, NDSQuery query,
			int vbnHandle, int options ) throws IllegalArgumentException,
			IllegalStateException, NDSException;

	protected final native void qropen( int vbnHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void qrclose( int vbnHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void qrupdate( int vbnHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void qrdelete( int vbnHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	/**
	 * Of the query methods, only qrfetch returns data: one MDSRTbl per call.
	 */
	protected final native MDSRTbl qrfetch( int vbnHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void qrfree( int vbnHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native int stprepare( int tdHandle,
			NDSStatement statement, int svcHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void stexecute( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;

	protected final native void stfree( int tdHandle, int options )
			throws IllegalArgumentException, IllegalStateException,
			NDSException;
}
