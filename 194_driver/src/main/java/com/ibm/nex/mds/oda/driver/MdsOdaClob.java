/*
 * Wraps an MDS clob for ODA clients, giving its text as a Reader and its length in characters from
 * charLength(). A null wrapped clob gives a null reader and length 0, and failures while opening
 * the reader become OdaException.
 */
package com.ibm.nex.mds.oda.driver;

import com.ibm.nex.xdsref.jmr.MDSClob;

import java.io.Reader;

import org.eclipse.datatools.connectivity.oda.IClob;
import org.eclipse.datatools.connectivity.oda.OdaException;

public class MdsOdaClob implements IClob {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	private MDSClob mdsClob;

	public MdsOdaClob(MDSClob mdsClob) {
		super();
		this.mdsClob = mdsClob;
	}

	@Override
	public Reader getCharacterStream() throws OdaException {
		if (this.mdsClob != null) {
			try {
				return mdsClob.getReader();
			} catch (Exception e) {
				throw new OdaException(e);
			}
		}
		return null;
	}

	@Override
	public String getSubString(long arg0, int arg1) throws OdaException {
		// Substring reads are not offered; read the text through getCharacterStream() instead.
		throw new UnsupportedOperationException("getSubString(long arg0, int arg1) is not supported");
	}

	@Override
	public long length() throws OdaException {
		if (this.mdsClob != null) {
			return mdsClob.charLength();
		}
		return 0;
	}
}
