/*
 * Holds a date, time or timestamp column value in one Timestamp, whichever JDBC type m_id names.
 * Setters fill that Timestamp, a date at midnight or a time on a fixed date, and getters cut the
 * needed part back out, with getObject and getString dispatching on the type. readData and
 * writeData move the value across a DynFile, choosing the ODBC or plain timestamp layout from the
 * net id or the JDBC type, and initilize sets the matching wire size.
 */
package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

public class TSVariant extends Variant {

	/**
	 * Single store for all three kinds; null until a setter or readData runs.
	 */
	Timestamp m_data;

	public TSVariant(int id) {
		super(id);
	}

	/**
	 * For instance a TIMESTAMP with net id 0x7d, which readData decodes with the ODBC reader, gets
	 * 16, while a DATE with any net id gets 12.
	 */
	public void initilize() throws SQLException {
		m_scale = 0;
		m_width = 0;

		// ODBC timestamps take 16 bytes, all other values 12
		if (m_id == Types.TIMESTAMP && (m_netId == -1 || m_netId == 0x7d))
			m_size = 16;
		else
			m_size = 12;
	}

	public String getString() throws SQLException {
		if (isNull())
			return null;

		switch (m_id) {
		case Types.TIMESTAMP:
			return getTimestampString();
		case Types.DATE:
			return getDate().toString();
		case Types.TIME:
			return getTime().toString();
		default:
			return "";
		}

	}

	public Date getDate() throws SQLException {
		if (isNull())
			return null;

		// Timestamp's year, month and day getters use the same offsets the Date constructor takes
		// (years since 1900, zero-based month), so the values pass straight through and the clock
		// part is dropped.
		return new Date(m_data.getYear(), m_data.getMonth(), m_data.getDate());
	}

	public void setDate(java.util.Date arg) throws SQLException {
		if (arg == null)
			throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null,
					null);

		// Stores midnight of the given day, with hours, minutes, seconds and nanos all zero.
		m_data = new Timestamp(arg.getYear(), arg.getMonth(), arg.getDate(), 0,
				0, 0, 0);
	}

	public Time getTime() throws SQLException {
		if (isNull())
			return null;

		int hour = m_data.getHours();
		int min = m_data.getMinutes();
		int sec = m_data.getSeconds();

		return new Time(hour, min, sec);
	}

	public void setTime(Time arg) throws SQLException {
		if (arg == null)
			throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null,
					null);

		// Year -1900 and day 0 only fill the date part; getTime, and through it getString, read
		// back only the clock fields.
		m_data = new Timestamp(-1900, 0, 0, arg.getHours(), arg.getMinutes(),
				arg.getSeconds(), 0);
	}

	public Timestamp getTimestamp() throws SQLException {
		if (isNull())
			return null;

		return m_data;
	}

	public void setTimestamp(Timestamp arg) throws SQLException {
		if (arg == null)
			throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null,
					null);

		m_data = arg;
	}

	public Object getObject() throws SQLException {
		if (isNull())
			return null;

		Object res;
		switch (m_id) {
		case Types.DATE:
			res = getDate();
			break;
		case Types.TIME:
			res = getTime();
			break;
		case Types.TIMESTAMP:
			res = getTimestamp();
			break;
		default:
			res = getTimestamp();
		}
		return res;
	}

	/**
	 * Typed arguments go to the matching setter. Strings are parsed only for DATE with
	 * Date.valueOf and TIMESTAMP with Timestamp.valueOf, whose IllegalArgumentException on a
	 * malformed string passes through unwrapped. A string for a TIME column, or any other argument
	 * type, raises VARCONVERT_ERROR.
	 */
	public void setObject(Object arg) throws SQLException {
		if (arg == null)
			throw NvSQLWarning.createSQLException("VAR_NULL_ARG", null,
					null);

		if (arg instanceof Date) {
			setDate((Date) arg);
		} else if (arg instanceof Timestamp) {
			setTimestamp((Timestamp) arg);
		} else if (arg instanceof Time) {
			setTime((Time) arg);
		} else if (arg instanceof String) {
			switch (getTypeId()) {
			case Types.DATE:
				java.sql.Date date = java.sql.Date.valueOf((String) arg);
				setDate(date);
				break;
			case Types.TIMESTAMP:
				java.sql.Timestamp ts = java.sql.Timestamp.valueOf((String) arg);
				setTimestamp(ts);
				break;
			default:
				throw NvSQLWarning.createSQLException("VARCONVERT_ERROR",
						getConvertArgs("setObject"), null);
			}
		} else
			throw NvSQLWarning.createSQLException("VARCONVERT_ERROR",
					getConvertArgs("setObject"), null);
	}

	/**
	 * 10 and 8 are the lengths of yyyy-mm-dd and hh:mm:ss.
	 */
	public int getPrecision() {
		switch (getTypeId()) {

		case Types.DATE:
			return 10;
		case Types.TIME:
			return 8;
		case Types.TIMESTAMP:
			return 22;

		default:
			return 0;
		}
	}

	/**
	 * Same as getPrecision except TIME, which reports 10 here instead of 8.
	 */
	public int getDisplaySize() {
		switch (getTypeId()) {

		case Types.DATE:
			return 10;
		case Types.TIME:
			return 10;
		case Types.TIMESTAMP:
			return 22;

		default:
			return 0;
		}

	}

	public String getTypeName() {
		String str = null;
		int id = getTypeId();

		switch (id) {

		case Types.DATE:
			str = "DATE";
			break;

		case Types.TIME:
			str = "TIME";
			break;

		case Types.TIMESTAMP:
			str = "TIMESTAMP";
			break;
		}
		return str;
	}

	public void readData(DynFile dynfile) throws SQLException {
		if (this.m_netId == 0x7d)
			m_data = dynfile.dynfGetOdbcTimestamp();
		else
			m_data = dynfile.dynfGetTimestamp();

	}

	public void writeData(DynFile dynfile) throws SQLException {
		// dates and times are written as plain timestamps, all other types as ODBC timestamps
		if (m_id == Types.DATE || m_id == Types.TIME)
			dynfile.dynfPutTimestamp(m_data, m_id);
		else
			dynfile.dynfPutOdbcTimestamp(m_data);
	}

	/**
	 * Builds yyyy-mm-dd hh:mm:ss followed by a fraction with its trailing zeros removed, adding
	 * 1900 to the year and 1 to the zero-based month. Each two-digit field gets a leading zero
	 * below 10; the year is not padded.
	 */
	private String getTimestampString() {
		int year = m_data.getYear() + 1900;
		int month = m_data.getMonth() + 1;
		int day = m_data.getDate();
		int hour = m_data.getHours();
		int minute = m_data.getMinutes();
		int second = m_data.getSeconds();
		int nanos = m_data.getNanos();
		StringBuffer timestampBuf = new StringBuffer(26);
		double dTimestamp = nanos / 1000000000.0;
		String timeStr;
		// The fraction is nanos as a decimal below one, e.g. 500000000 nanos gives 0.5 and 1 nano
		// gives 0.000000001; zero nanos take the fixed 0.0, so the result ends in .0 rather than
		// an empty fraction.
		if (dTimestamp != 0)
			timeStr = java.math.BigDecimal.valueOf(nanos, 9).stripTrailingZeros().toPlainString();
		else
			timeStr = "0.0";

		timestampBuf.append(year);

		/*
		 * According to the JDBC spec, the timestamp buffer is
		 * "yyyy-mm-dd hh:mm:ss.fffffffff". This means we always format timestamp
		 * with exactly 2 digit numbers, and we pad with zeroes if this is not
		 * so.
		 */
		timestampBuf.append('-');

		if (month < 10)
			timestampBuf.append('0');
		timestampBuf.append(month);

		timestampBuf.append('-');

		if (day < 10)
			timestampBuf.append('0');
		timestampBuf.append(day);

		timestampBuf.append(' ');

		if (hour < 10)
			timestampBuf.append('0');
		timestampBuf.append(hour);

		timestampBuf.append(':');

		if (minute < 10)
			timestampBuf.append('0');
		timestampBuf.append(minute);

		timestampBuf.append(':');

		if (second < 10)
			timestampBuf.append('0');
		timestampBuf.append(second);

		timestampBuf.append('.');

		// Drops the leading 0. that every value below one prints with, so 0.5 becomes 5.
		timestampBuf.append(timeStr.substring(2));

		return timestampBuf.toString();
	}

	public String getClassName() {
		String var = "";
		int bbId = 0;

		bbId = getTypeId();
		switch (bbId) {
		case Types.DATE:
			java.util.Date dt = new java.util.Date();
			var = dt.getClass().getName();
			break;
		case Types.TIME:
			Time tm = new Time(0);
			var = tm.getClass().getName();
			break;

		case Types.TIMESTAMP:
			Timestamp tt = new Timestamp(0);
			var = tt.getClass().getName();
			break;

		// Types other than DATE, TIME and TIMESTAMP report Timestamp, in line with getObject's
		// default branch.
		default:
			Timestamp ti = new Timestamp(0);
			var = ti.getClass().getName();
			break;

		}// end switch
		return var;
	}

}
