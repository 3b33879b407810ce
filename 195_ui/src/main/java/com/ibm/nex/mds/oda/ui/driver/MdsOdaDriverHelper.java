package com.ibm.nex.mds.oda.ui.driver;

import com.ibm.nex.mds.oda.driver.MdsOdaConnection;
import com.ibm.nex.mds.oda.driver.MdsOdaQuery;
import com.ibm.nex.mds.oda.driver.MdsOdaResultSet;
import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;
import com.ibm.nex.mds.oda.ui.editor.MdsTableSetDataEditorRowData;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.emf.ecore.EObject;

/**
 * Static helper that reads table set rows through the MDS ODA driver and builds the native query
 * text for them.
 */
public class MdsOdaDriverHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public MdsOdaDriverHelper() {
		super();
	}

	/**
	 * This method takes an {@link MdsTableSet} and obtains the table data
	 * (at most <code>maxRows</code> rows) through the MDS ODA driver.
	 * A {@link List} of {@link MdsTableSetDataEditorRowData}
	 * is returned which contains the prescribed data.
	 * 
	 * @param tableSet the {@link MdsTableSet} for which to retrieve data.
	 * @param maxRows the maximum number of rows to return.
	 * @return {@link List} containing the row data.
	 * @throws OdaException
	 */
	public static List<MdsTableSetDataEditorRowData> getMdsTableSetData(MdsTableSet tableSet,
			int maxRows) throws OdaException {
		MdsOdaConnection conn = new MdsOdaConnection();
		MdsContainer container = null;
		Properties connProperties = new Properties();
		EObject eContainer = tableSet.eContainer();
		// Location and Container are set only when the table set sits in an MdsContainer whose
		// parent is an MdsInstance; otherwise the connection opens with empty properties.
		if (eContainer instanceof MdsContainer) {
			container = (MdsContainer)eContainer;
		}
		if (container != null) {
			eContainer = container.eContainer();
			if (eContainer instanceof MdsInstance) {
				MdsInstance instance = (MdsInstance)eContainer;
				connProperties.put("Location", instance.getLocation());
				connProperties.put("Container", container.getName());				
			}
		}
		MdsOdaQuery mdsOdaQuery = null;
		MdsOdaResultSet mdsOdaResultSet = null;
		try {
			conn.open(connProperties);
			// The query is cast to the MDS driver types, so any other driver implementation behind
			// this connection fails here with a ClassCastException.
			mdsOdaQuery = (MdsOdaQuery)conn.newQuery(null);
			String queryText = createSelectQuery(tableSet);
			mdsOdaQuery.prepare(queryText);
			// The row limit is set after prepare and before execute, so it applies to this
			// execution only.
			mdsOdaQuery.setMaxRows(maxRows);
			mdsOdaResultSet = (MdsOdaResultSet)mdsOdaQuery.executeQuery();
			List<MdsTableSetDataEditorRowData> rowData = new ArrayList<MdsTableSetDataEditorRowData>();
			while(mdsOdaResultSet.next()) {
				// Each row is sized from the table metadata column count; a table with no columns
				// makes the row constructor throw.
				MdsTableSetDataEditorRowData row = new MdsTableSetDataEditorRowData(tableSet.getMdsTable().getColumns().size());
				fillRowData(mdsOdaResultSet, row);
				rowData.add(row);
			}
			// The result set is closed only on success; the finally block closes just the query
			// and the connection.
			mdsOdaResultSet.close();
			return rowData;
		} catch (Exception e) {
			// Every failure, including runtime exceptions, reaches the caller wrapped as an
			// OdaException.
			throw new OdaException(e);
		} finally {
			if (mdsOdaQuery != null) {
				// Close failures are logged, not rethrown, so they never hide the result or the
				// original exception.
				try {
					mdsOdaQuery.close();
				} catch (Exception e) {
					// Log the error.
					MdsOdaUIPlugin.getDefault().log(e.getMessage(), e);
				}
			}
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
					// Log the error
					MdsOdaUIPlugin.getDefault().log(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Fills a {@link MdsTableSetDataEditorRowData} with column data (using {@link String} objects)
	 * from a {@link MdsOdaResultSet} row.
	 * 
	 * @param mdsOdaResultSet
	 * @param row
	 * @throws OdaException
	 */

	private static void fillRowData(MdsOdaResultSet mdsOdaResultSet, MdsTableSetDataEditorRowData row) throws OdaException {
		int count = row.getColumnCount();
		String value = null;
		// Result set columns are 1-based and row slots are 0-based, so column i goes into slot
		// i-1.
		for (int i = 1; i <= count; i++) {
			try {
				value = mdsOdaResultSet.getStringValue(i);
				if (value != null) {
					// Values are trimmed, which drops padding from fixed-width fields; null stays
					// null.
					value = value.trim(); 
				}
				row.setColumnValue(i-1, value);
			} catch (MDSException e) {
				throw new OdaException(e);
			}
		}
	}

	/**
	 * Creates a native MDS query that retrieves the table set data.
	 * @param tableSet The {@link MdsTableSet} for which to retrieve data.
	 * @return The full MDS query which will retrieve the table data.
	 */

	public static String createSelectQuery(MdsTableSet tableSet) {
		//fill in the parameters for the cts
		MdsTable table =  tableSet.getMdsTable();
		// The type lookup is not null-checked, so an unknown category or type combination fails on
		// the next line.
		XDSTypeInCategory theType = XDSCategory.locateTypeForCategory(table.getXdsCat(), table.getXdsType());
		
		String category = String.valueOf(theType.getCategory().getUniqueId());
		String subCategory = String.valueOf(theType.getUniqueId());
		String schema = table.getMdsSchema().getName();
		String name = table.getName();
		String tableVersion = String.valueOf(table.getTblVer());
		String tableSetNumber = String.valueOf(tableSet.getCtsVer());
		
		//create the query
		StringBuilder queryBuilder = new StringBuilder("select * from ");
		
		// The query has the form "select * from
		// category.subCategory.schema.name.tableVersion.tableSetNumber;", for example "select *
		// from 3.7.S.T.1.2;".
		queryBuilder.append(category).append(".");
		queryBuilder.append(subCategory).append(".");
		queryBuilder.append(schema).append(".");
		queryBuilder.append(name).append(".");
		queryBuilder.append(tableVersion).append(".");
		queryBuilder.append(tableSetNumber).append(";");
		
		return queryBuilder.toString();
	}

}
