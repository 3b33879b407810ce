package com.ibm.nex.mds.oda.driver;

import org.eclipse.datatools.connectivity.oda.IConnection;
import org.eclipse.datatools.connectivity.oda.IDriver;
import org.eclipse.datatools.connectivity.oda.LogConfiguration;
import org.eclipse.datatools.connectivity.oda.OdaException;

/**
 * The ODA driver of the MDS data sources: each connection is an {@link MdsOdaConnection}. The
 * native data type codes are the Java data type codes of the MDS columns.
 */
public class MdsOdaDriver implements IDriver {

	public IConnection getConnection(String dataSourceType) throws OdaException {
		// Every call makes a new connection; the data source type is not looked at.
		return new MdsOdaConnection();
	}

	/**
	 * The log configuration is ignored, as is the context in setAppContext.
	 */
	public void setLogConfiguration(LogConfiguration logConfig) throws OdaException {
	}

	/**
	 * No limit on the number of connections.
	 */
	public int getMaxConnections() throws OdaException {
		return 0;
	}

	public void setAppContext(Object context) throws OdaException {
	}

	/**
	 * Returns the name of a native (MDS Java) data type code, or <code>null</code> for an unknown code.
	 */
	public static String getNativeDataTypeName(int nativeTypeCode) {
		// The listed codes are powers of two. A code made of several of them, or any code not
		// listed, names no type and gives null, which is then also the column type name in the
		// result set metadata.
		switch (nativeTypeCode) {
		case 1: return "boolean";
		case 2: return "byte";
		case 4: return "short";
		case 8: return "int";
		case 16: return "long";
		case 32: return "float";
		case 64: return "double";
		case 16384: return "byte[]";
		case 32768: return "String";
		case 65536: return "BigDecimal";
		case 131072: return "BigInteger";
		case 262144: return "Date";
		case 524288: return "Time";
		case 1048576: return "Timestamp";
		case 2097152: return "Clob";
		case 4194304: return "Blob";
		case 8388608: return "INTERVAL_YY";
		case 16777216: return "INTERVAL_DD";
		default: return null;
		}
	}
}
