/*
 * Wraps an MDS blob for ODA clients, giving its content as an input stream and its length. A null
 * wrapped blob gives a null stream and length 0, and failures while opening the MDS stream become
 * OdaException.
 */
package com.ibm.nex.mds.oda.driver;

import com.ibm.nex.xdsref.jmr.MDSBlob;

import java.io.InputStream;

import org.eclipse.datatools.connectivity.oda.IBlob;
import org.eclipse.datatools.connectivity.oda.OdaException;

public class MdsOdaBlob implements IBlob {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private MDSBlob mdsBlob;

	public MdsOdaBlob(MDSBlob mdsBlob) {
		super();
		this.mdsBlob = mdsBlob;
	}

	@Override
	public InputStream getBinaryStream() throws OdaException {
		if (this.mdsBlob != null) {
			try {
				return mdsBlob.getInputStream();
			} catch (Exception e) {
				throw new OdaException(e);
			}
		}
		return null;
	}

	@Override
	public byte[] getBytes(long arg0, int arg1) throws OdaException {
		// Byte-range reads are not offered; read the content through getBinaryStream() instead.
		throw new UnsupportedOperationException("getBytes(long arg0, int arg1) is not supported");
	}

	@Override
	public long length() throws OdaException {
		if (this.mdsBlob != null) {
			return this.mdsBlob.length();
		}
		return 0;
	}

}
