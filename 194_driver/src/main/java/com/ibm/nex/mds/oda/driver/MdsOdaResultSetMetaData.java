/*
 * Answers column questions about an MDS row descriptor by turning each 1-based ODA index into the
 * short ordinal the descriptor takes, after a range check. A null descriptor reports zero columns
 * and makes every indexed call throw.
 */
package com.ibm.nex.mds.oda.driver;

import com.ibm.nex.xdsref.jmr.MDSRTbl;

import org.eclipse.datatools.connectivity.oda.IResultSetMetaData;
import org.eclipse.datatools.connectivity.oda.OdaException;

/**
 * The columns of an MDS query's row descriptor; column indexes start at 1. The column type is
 * the column's MDS Java data type code.
 */
public class MdsOdaResultSetMetaData implements IResultSetMetaData {

	private MDSRTbl rtbl;

	public MdsOdaResultSetMetaData(MDSRTbl rtbl) {
		this.rtbl = rtbl;
	}

	/**
	 * Valid indexes run from 1 to the visible column count; with 3 columns, 0 and 4 both throw,
	 * while 2 becomes ordinal 2.
	 */
	private short ordinal(int index) throws OdaException {
		if (rtbl == null || index < 1 || index > rtbl.getVcolCnt()) {
			throw new OdaException("Invalid column index: " + index);
		}
		return (short) index;
	}

	public int getColumnCount() throws OdaException {
		return rtbl != null ? rtbl.getVcolCnt() : 0;
	}

	public String getColumnName(int index) throws OdaException {
		return rtbl.getColName(ordinal(index));
	}

	public String getColumnLabel(int index) throws OdaException {
		short ord = ordinal(index);
		String label = rtbl.getColAltName(ord);
		// Falls back to the column name when the column has no alternate name.
		return label != null ? label : rtbl.getColName(ord);
	}

	public int getColumnType(int index) throws OdaException {
		return rtbl.getColJavaAdt(ordinal(index));
	}

	public String getColumnTypeName(int index) throws OdaException {
		// Maps the code through MdsOdaDriver, so a code it does not list gives null rather than an
		// error.
		return MdsOdaDriver.getNativeDataTypeName(getColumnType(index));
	}

	public int getColumnDisplayLength(int index) throws OdaException {
		return rtbl.getColValLen(ordinal(index));
	}

	public int getPrecision(int index) throws OdaException {
		return rtbl.getColDecP(ordinal(index));
	}

	public int getScale(int index) throws OdaException {
		return rtbl.getColDecS(ordinal(index));
	}

	public int isNullable(int index) throws OdaException {
		// Never answers unknown nullability; each column is reported as either nullable or not.
		return rtbl.isNullable(ordinal(index)) ? columnNullable : columnNoNulls;
	}

	/**
	 * Returns the index (from 1) of the named column, or <code>null</code> if there is none.
	 */
	public Integer getColumnIndex(String columnName) {
		if (rtbl == null) {
			return null;
		}
		// Scans in column order and returns the first exact, case-sensitive match.
		for (short ord = 1; ord <= rtbl.getVcolCnt(); ord++) {
			if (columnName.equals(rtbl.getColName(ord))) {
				return Integer.valueOf(ord);
			}
		}
		return null;
	}
}
