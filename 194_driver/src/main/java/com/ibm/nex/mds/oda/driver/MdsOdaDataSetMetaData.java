/*
 * Reports fixed facts about the MDS data source to ODA clients: no multiple, named or
 * parameterised result sets, a data source version of 2.2, and a product name read from the
 * message resources. It keeps the connection that created it only to hand it back from
 * getConnection().
 */
package com.ibm.nex.mds.oda.driver;

import org.eclipse.datatools.connectivity.oda.IConnection;
import org.eclipse.datatools.connectivity.oda.IDataSetMetaData;
import org.eclipse.datatools.connectivity.oda.IResultSet;
import org.eclipse.datatools.connectivity.oda.OdaException;

public class MdsOdaDataSetMetaData implements IDataSetMetaData {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private IConnection connection;

	/**
	 * Each call to MdsOdaConnection.getMetaData() creates a new instance and passes that
	 * connection in.
	 */
	MdsOdaDataSetMetaData(IConnection connection) {
		super();
		this.connection = connection;
	}

	@Override
	public IConnection getConnection() throws OdaException {
		return connection;
	}

	@Override
	public IResultSet getDataSourceObjects(String catalog, String schema, String object, String version)
			throws OdaException {
		return new MdsOdaResultSet(null);
	}

	@Override
	public int getDataSourceMajorVersion() throws OdaException {

		return 2;
	}

	@Override
	public int getDataSourceMinorVersion() throws OdaException {
		return 2;
	}

	@Override
	public String getDataSourceProductName() throws OdaException {
		// The name is looked up in the Messages resources under this key.
		return Messages.getString("MdsOdaDataSetMetaData.dataSourceProductName");
	}

	@Override
	public String getDataSourceProductVersion() throws OdaException {
		// Joins the major and minor versions with a dot, giving "2.2" from the values above.
		return new StringBuilder(Integer.toString(getDataSourceMajorVersion())).append(".")
				.append(Integer.toString(getDataSourceMinorVersion())).toString();
	}

	@Override
	public int getSQLStateType() throws OdaException {
		return 1;
	}

	@Override
	public boolean supportsMultipleResultSets() throws OdaException {
		return false;
	}

	@Override
	public boolean supportsMultipleOpenResults() throws OdaException {
		return false;
	}

	@Override
	public boolean supportsNamedResultSets() throws OdaException {
		return false;
	}

	@Override
	public boolean supportsNamedParameters() throws OdaException {
		return false;
	}

	@Override
	public boolean supportsInParameters() throws OdaException {
		return false;
	}

	@Override
	public boolean supportsOutParameters() throws OdaException {
		return false;
	}

	@Override
	public int getSortMode() {
		return 0;
	}
}
