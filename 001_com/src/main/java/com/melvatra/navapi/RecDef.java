/*
 * Holds a record descriptor decoded from a DynFile stream: its name, TDP string and type, flags,
 * bookmark column position, and the ordered field and parameter descriptors that read fills
 * through addField and addParam. Fields can be found by position, by exact or stripped name, or by
 * a user ordinal that mapUserOrdToFldOrd translates so the bookmark column is skipped. read
 * discards the server handle in the stream, so setHandle and setServer must supply it before
 * destroy, which releases the descriptor on the server and does nothing when no server was set.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.comm.Server;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public class RecDef {

	private Vector m_fldDef;
	private Vector m_paramDef;
	private String m_name;
	private String m_tdp;
	private int m_tdpType;
	private int m_flags;

	private int m_bookmarkOrdinal;
	private int m_handleRecdef;
	private Server server;

	public RecDef() {
		m_fldDef = new Vector();
		m_paramDef = new Vector();
	}

	/**
	 * Shallow copy: both descriptors share the same field and parameter Vectors, so addField or
	 * addParam on either one changes the other.
	 */
	public RecDef(RecDef recDef) {
		m_fldDef = recDef.m_fldDef;
		m_paramDef = recDef.m_paramDef;
		m_name = recDef.m_name;
		m_tdp = recDef.m_tdp;
		m_tdpType = recDef.m_tdpType;
		m_flags = recDef.m_flags;
		m_bookmarkOrdinal = recDef.m_bookmarkOrdinal;
		m_handleRecdef = recDef.m_handleRecdef;
		server = recDef.server;
	}

	public void setHandle(int handle) {
		m_handleRecdef = handle;
	}

	public void setServer(Server s) {
		server = s;
	}

	/**
	 * One less than the total when a bookmark column exists, e.g. 5 fields with a bookmark give 4;
	 * an empty record stays 0.
	 */
	public int getUserFieldCount() {
		int fldCount = getFieldCount();
		if (fldCount > 0 && m_bookmarkOrdinal != -1)
			--fldCount;

		return fldCount;
	}

	public int getFieldCount() {
		return m_fldDef.size();
	}

	public int getParamCount() {
		return m_paramDef.size();
	}

	public int getOutParamCount() {
		int cnt = 0;
		int paramCount = m_paramDef.size();
		for (int paramNo = 0; paramNo < paramCount; ++paramNo) {
			ParamDef pd = getParam(paramNo);
			if (pd.isOut() || pd.isReturnVal())
				cnt++;
		}

		return cnt;
	}

	/**
	 * Turns a one-based user ordinal into a zero-based field index that steps over the bookmark
	 * column. With no bookmark, 3 maps to 2. With the bookmark at index 2, ordinals 1 and 2 map to
	 * 0 and 1, and 3 maps to 3.
	 */
	public int mapUserOrdToFldOrd(int userOrd) {
		int i = userOrd;
		if (m_bookmarkOrdinal == -1 || userOrd <= m_bookmarkOrdinal)
			i--;

		return i;
	}

	public FldDef getFieldByUserOrdinal(int pos) {
		return getField(mapUserOrdToFldOrd(pos));
	}

	public FldDef getField(int pos) {
		return (FldDef) (m_fldDef.elementAt(pos));
	}

	public ParamDef getParam(int pos) {
		return (ParamDef) (m_paramDef.elementAt(pos));
	}

	public int getFieldFlags(int pos) {
		return ((FldDef) (m_fldDef.elementAt(pos))).getFlags();
	}

	public int getFieldId(int pos) {
		return ((FldDef) (m_fldDef.elementAt(pos))).getVariant().getTypeId();
	}

	public void addField(FldDef fld) {
		m_fldDef.addElement(fld);
	}

	public FldDef lookupField(String name) {
		for (Enumeration e = m_fldDef.elements(); e.hasMoreElements();) {
			FldDef fld = (FldDef) (e.nextElement());
			// This compares contents, so it matches any name with the same characters.
			if (fld.getName().equals(name))
				return fld;
		}

		return null;
	}

	public FldDef lookupFieldByStripNames(String name) {
		name = FldDef.getStripName(name);
		for (Enumeration e = m_fldDef.elements(); e.hasMoreElements();) {
			FldDef fld = (FldDef) (e.nextElement());
			// This also compares contents, so it matches any stripped name with the same characters.
			if (fld.getStripName().equals(name))
				return fld;
		}

		return null;
	}

	/**
	 * Case-insensitive, unlike lookupField, and returns the index of the first match or -1; a null
	 * name throws NullPointerException because it is the receiver.
	 */
	public int lookupFieldOrdinal(String name) {
		for (Enumeration e = m_fldDef.elements(); e.hasMoreElements();) {
			FldDef fld = (FldDef) (e.nextElement());
			if (name.equalsIgnoreCase(fld.getName()))
				return m_fldDef.indexOf(fld);
		}

		return -1;
	}

	public int lookupFieldOrdinalByStripNames(String name) {
		for (Enumeration e = m_fldDef.elements(); e.hasMoreElements();) {
			FldDef fld = (FldDef) (e.nextElement());
			if (name.equalsIgnoreCase(fld.getStripName()))
				return m_fldDef.indexOf(fld);
		}

		return -1;
	}

	public void addParam(ParamDef param) {
		m_paramDef.addElement(param);
	}

	public String getName() {
		return m_name;
	}

	public String getTDP() {
		return m_tdp;
	}

	public int getTDPType() {
		return m_tdpType;
	}

	public int getBookmarkOrdinal() {
		return m_bookmarkOrdinal;
	}

	/**
	 * Holds the server's monitor so the release call cannot interleave with other traffic on that
	 * server, and waits out a pending row fetch while the dynfile is in use. Any SQLException is
	 * swallowed, and the server reference is cleared in finally, so a second destroy sends
	 * nothing.
	 */
	public void destroy() {
		if ( server != null )
		{
		    synchronized ( server )
		    {

		        try {
			        if (server.isDynfileInUse())
			            server.waitForGetRowsToTerminate(false, (short) 1030);

			        DynFile dynfile = server.getSendDynFile();
			        server.xMsgPrepareCall((short) 1026);
			        dynfile.dynfPutInt4(m_handleRecdef);
			        server.xMsgPerformCall(false, (short) 1026);
			        server.checkCallRetOld();
		        }
		        catch ( SQLException e )
		        {
		            // errors while releasing the record descriptor are ignored
		        }
		        finally
		        {
		            server = null;
		        }
		    }
		}
	}

	public static RecDef createAndRead(DynFile dynfile) throws SQLException {
		RecDef recDef = new RecDef();
		recDef.read(dynfile);

		return recDef;
	}

	/**
	 * Consumes values in the exact order the stream lays them out; every get advances the stream,
	 * so values not kept are still read, and dropping or reordering one misaligns everything after
	 * it, including the field and parameter descriptors read last.
	 */
	public void read(DynFile dynfile) throws SQLException {
		int pos;

		// record descriptor
		dynfile.dynfGetPacket(); // group opening
		dynfile.dynfGetInt4(); // server handle
		dynfile.dynfGetPacket(); // end handle

		m_name = dynfile.dynfGetString(); // name
		dynfile.dynfGetString(); // native name
		m_tdp = dynfile.dynfGetString(); // TDP-ID
		m_tdpType = dynfile.dynfGetInt4(); // File type
		dynfile.dynfGetString(); // Native (0x0010-0003) property
		m_flags = dynfile.dynfGetInt4(); // Flags
		dynfile.dynfGetLongString(); // sql create table statement for the
										// recdef (encoded)
		dynfile.dynfGetString(); // file extension
		dynfile.dynfGetString(); // the default file name
		dynfile.dynfGetString(); // sql suffix stuff (collate, host informatin
									// and etc...)
		dynfile.dynfGetString(); // additional parameters
		dynfile.dynfGetInt4(); // max variant size
		dynfile.dynfGetInt4(); // max stream size
		dynfile.dynfGetInt4(); // max record size
		m_bookmarkOrdinal = dynfile.dynfGetInt4(); // bookmark column position
		dynfile.dynfGetInt4(); // select count
		dynfile.dynfGetInt4(); // update count
		int fldCount = dynfile.dynfGetInt4(); // count of fields
		// Unlabeled value between the field and parameter counts, read only to keep the stream
		// aligned.
		dynfile.dynfGetInt4();
		int paramCount = dynfile.dynfGetInt4(); // count of parameters

		// field descriptors
		for (pos = 0; pos < fldCount; ++pos)
			addField(FldDef.createAndReadFld(dynfile));

		// parameter descriptors
		for (pos = 0; pos < paramCount; ++pos)
			addParam(ParamDef.createAndReadParam(dynfile));
	}

}
