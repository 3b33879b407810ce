/*
 * Parses a table set reference out of a select text, points the wrapped MDSQuery at that table and
 * version, and later opens a held cursor whose rows an MdsOdaResultSet walks. prepare must run
 * before executeQuery, which refuses an unprepared query. close shuts the cursor only if
 * executeQuery opened it, then releases the MDSQuery. Parameters, sorting, specifications and
 * cancelling are all rejected.
 */
package com.ibm.nex.mds.oda.driver;

import com.ibm.nex.xdsref.jmr.MDSQuery;
import com.ibm.nex.xdsref.jmr.MDSRTbl;
import com.ibm.nex.xdsref.jmr.MDSTableRef;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.eclipse.datatools.connectivity.oda.IParameterMetaData;
import org.eclipse.datatools.connectivity.oda.IResultSet;
import org.eclipse.datatools.connectivity.oda.IResultSetMetaData;
import org.eclipse.datatools.connectivity.oda.IQuery;
import org.eclipse.datatools.connectivity.oda.OdaException;
import org.eclipse.datatools.connectivity.oda.SortSpec;
import org.eclipse.datatools.connectivity.oda.spec.QuerySpecification;

/**
 * A query of all the rows of one MDS table set. Its text names the table set as
 * <code>select * from category.type.schema.table.tableVersion.tableSetVersion;</code>; it takes no
 * parameters.
 */
public class MdsOdaQuery implements IQuery {

	/**
	 * The wrapped query; its owner's owner hands out the table reference that prepare fills in.
	 */
	private MDSQuery query;

	private String queryText;

	/**
	 * Zero until set, and passed unchanged to every result set that executeQuery makes.
	 */
	private int maxRows;

	/**
	 * True from a successful open in executeQuery until close, so close never closes a cursor that
	 * was not opened.
	 */
	private boolean open;

	public MdsOdaQuery(MDSQuery query) {
		if (query == null) {
			throw new IllegalArgumentException("MDSQuery cannot be null");
		}
		this.query = query;
	}

	public void prepare(String queryText) throws OdaException {
		if (queryText == null) {
			throw new OdaException("The query text is null");
		}
		String text = queryText.trim();
		// The keyword is sought with a space on each side in a lowercase copy, so FROM in any case
		// matches, but something must come before it; the offset 6 then skips the whole " from ".
		int from = text.toLowerCase().indexOf(" from ");
		if (from < 0) {
			throw new OdaException("The query has no table: " + queryText);
		}
		text = text.substring(from + 6).trim();
		if (text.endsWith(";")) {
			text = text.substring(0, text.length() - 1).trim();
		}
		// Trace: "select * from 1.2.S.A.B.3.4;" leaves 1.2.S.A.B.3.4, giving category 1, type 2, S
		// for setCidName, table A.B, table version 3 and table set version 4; middle parts are
		// rejoined with dots, so a table name may hold dots, and six parts is the minimum.
		String[] parts = text.split("\\.");
		if (parts.length < 6) {
			throw new OdaException("The query does not name a table set: " + queryText);
		}
		try {
			// Each number must fit a short; "70000" or a non-numeric part raises
			// NumberFormatException, rethrown as an OdaException.
			short category = Short.parseShort(parts[0]);
			short type = Short.parseShort(parts[1]);
			short tableVersion = Short.parseShort(parts[parts.length - 2]);
			short tableSetVersion = Short.parseShort(parts[parts.length - 1]);
			StringBuilder table = new StringBuilder(parts[3]);
			for (int i = 4; i < parts.length - 2; i++) {
				table.append('.').append(parts[i]);
			}
			MDSTableRef tableRef = query.getOwner().getOwner().acqTableRef();
			tableRef.setCidName(parts[2]);
			tableRef.setTblName(table.toString());
			tableRef.setTblVer(tableVersion);
			tableRef.setTblDsCat(category);
			tableRef.setTblDsType(type);
			query.setTblRef(tableRef);
			query.setDsVer(tableSetVersion);
		} catch (NumberFormatException e) {
			throw new OdaException(e);
		} catch (Exception e) {
			throw new OdaException(e);
		}
		// Recorded only after the table reference is set, so a first prepare that fails leaves
		// executeQuery refusing to run.
		this.queryText = queryText;
	}

	public void setAppContext(Object context) throws OdaException {
	}

	public void setProperty(String name, String value) throws OdaException {
	}

	public void close() throws OdaException {
		try {
			if (open) {
				query.close();
				open = false;
			}
			// Release follows even when no cursor was opened.
			query.release();
		} catch (Exception e) {
			throw new OdaException(e);
		}
	}

	public void setMaxRows(int max) throws OdaException {
		this.maxRows = max;
	}

	public int getMaxRows() throws OdaException {
		return maxRows;
	}

	public IResultSetMetaData getMetaData() throws OdaException {
		// Wraps the query's row descriptor as it is now; the metadata reports zero columns when
		// that descriptor is null.
		return new MdsOdaResultSetMetaData(query.getQryRTbl());
	}

	/**
	 * Opens the query's cursor over the table set for reading and returns its rows, at most
	 * {@link #getMaxRows()} of them when that is above zero.
	 */
	public IResultSet executeQuery() throws OdaException {
		if (queryText == null) {
			throw new OdaException("The query is not prepared");
		}
		try {
			// The cursor is held, a descriptor acquired and its usage set, the source prepared and
			// only then opened; the open flag is set last, so a failure at any step leaves close
			// from calling query.close().
			query.setHoldCursor();
			MDSRTbl rtbl = query.acqDescriptor();
			rtbl.getUsage().setMdsSrcOpr(10, 0);
			query.prepareSource();
			query.open();
			open = true;
		} catch (Exception e) {
			throw new OdaException(e);
		}
		MdsOdaResultSet resultSet = new MdsOdaResultSet(query);
		resultSet.setMaxRows(maxRows);
		return resultSet;
	}

	/**
	 * Thrown by all the parameter setters and by findInParameter, since the query text has no
	 * parameters.
	 */
	private static OdaException noParameters() {
		return new OdaException("MDS queries take no parameters");
	}

	public void clearInParameters() throws OdaException {
	}

	public void setInt(String parameterName, int value) throws OdaException {
		throw noParameters();
	}

	public void setInt(int parameterId, int value) throws OdaException {
		throw noParameters();
	}

	public void setDouble(String parameterName, double value) throws OdaException {
		throw noParameters();
	}

	public void setDouble(int parameterId, double value) throws OdaException {
		throw noParameters();
	}

	public void setBigDecimal(String parameterName, BigDecimal value) throws OdaException {
		throw noParameters();
	}

	public void setBigDecimal(int parameterId, BigDecimal value) throws OdaException {
		throw noParameters();
	}

	public void setString(String parameterName, String value) throws OdaException {
		throw noParameters();
	}

	public void setString(int parameterId, String value) throws OdaException {
		throw noParameters();
	}

	public void setDate(String parameterName, Date value) throws OdaException {
		throw noParameters();
	}

	public void setDate(int parameterId, Date value) throws OdaException {
		throw noParameters();
	}

	public void setTime(String parameterName, Time value) throws OdaException {
		throw noParameters();
	}

	public void setTime(int parameterId, Time value) throws OdaException {
		throw noParameters();
	}

	public void setTimestamp(String parameterName, Timestamp value) throws OdaException {
		throw noParameters();
	}

	public void setTimestamp(int parameterId, Timestamp value) throws OdaException {
		throw noParameters();
	}

	public void setBoolean(String parameterName, boolean value) throws OdaException {
		throw noParameters();
	}

	public void setBoolean(int parameterId, boolean value) throws OdaException {
		throw noParameters();
	}

	public void setObject(String parameterName, Object value) throws OdaException {
		throw noParameters();
	}

	public void setObject(int parameterId, Object value) throws OdaException {
		throw noParameters();
	}

	public void setNull(String parameterName) throws OdaException {
		throw noParameters();
	}

	public void setNull(int parameterId) throws OdaException {
		throw noParameters();
	}

	public int findInParameter(String parameterName) throws OdaException {
		throw noParameters();
	}

	public IParameterMetaData getParameterMetaData() throws OdaException {
		return new MdsOdaParameterMetaData();
	}

	public void setSortSpec(SortSpec sortBy) throws OdaException {
		throw new UnsupportedOperationException("MDS queries are not sorted");
	}

	public SortSpec getSortSpec() throws OdaException {
		return null;
	}

	public void setSpecification(QuerySpecification querySpec) throws OdaException, UnsupportedOperationException {
		throw new UnsupportedOperationException("MDS queries take no specification");
	}

	public QuerySpecification getSpecification() {
		return null;
	}

	/**
	 * The text exactly as given to the last successful prepare, untrimmed, or null before one.
	 */
	public String getEffectiveQueryText() {
		return queryText;
	}

	public void cancel() throws OdaException, UnsupportedOperationException {
		throw new UnsupportedOperationException("MDS queries cannot be cancelled");
	}
}
