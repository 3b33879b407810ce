/*
 * Turns a JDBC connection URL into a shorter display string. DB2 and Informix URLs are split into
 * host-and-port and database name, Oracle thin URLs into host-and-port and SID, and the two parts
 * are filled into one shared message pattern. Any other URL is returned unchanged.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * Helper class used to adjust JDBC connection URL's for display to the user.
 * 
 *
 */
public class JDBCHelper {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Each pattern must match the whole URL and needs at least one character after the prefix, and
	 * for DB2 and Informix also a slash after the host part, so the indexOf calls below always
	 * find that slash.
	 */
	private static final String REGEX_DB2 = "jdbc:db2://.+/.+";
	private static final String REGEX_INFORMIX = "jdbc:informix-sqli://.+/.+";
	private static final String REGEX_ORACLE_THIN = "jdbc:oracle:thin:@.+";

	/**
	 * Creates an instance of <code>JDBCHelper</code>.
	 */
	public JDBCHelper() {
		super();
	}

	/**
	 * Adjusts the given connection URL to make it more palatable to the user.
	 * 
	 * @param connectionURL the connection URL to adjust
	 * @return the adjusted connection URL.
	 */
	public String adjustConnectionURL(String connectionURL) {
		if (connectionURL.matches(REGEX_DB2)) {
			int slash2 = connectionURL.indexOf("//");
			int beginIndex = slash2 + 2;
			int slash = connectionURL.indexOf('/', beginIndex);
			String hostAndPort = connectionURL.substring(beginIndex,
					slash);
			beginIndex = slash + 1;
			int semicolon = connectionURL.indexOf(';',
					beginIndex);
			int endIndex;
			if (semicolon > 0) {
				endIndex = semicolon;
			} else {
				endIndex = connectionURL.length();
			}
			String database = connectionURL.substring(beginIndex, endIndex);
			// The message pattern takes the database as argument 0 and host-and-port as argument
			// 1, the same order used in every branch.
			return MessageFormat.format(
					Messages.PhysicalDataModelLabelDecorator_connectionURL,
					new String[] { database, hostAndPort });
		} else if (connectionURL.matches(REGEX_INFORMIX)) {
			int slash2 = connectionURL.indexOf("//");
			int beginIndex = slash2 + 2;
			int slash = connectionURL.indexOf('/', beginIndex);
			String hostAndPort = connectionURL.substring(beginIndex, slash);
			beginIndex = slash + 1;
			int colon = connectionURL.indexOf(':', beginIndex);
			int endIndex;
			if (colon > 0) {
				endIndex = colon;
			} else {
				endIndex = connectionURL.length();
			}
			String database = connectionURL.substring(beginIndex, endIndex);
			return MessageFormat.format(
					Messages.PhysicalDataModelLabelDecorator_connectionURL,
					new String[] { database, hostAndPort });
		} else if (connectionURL.matches(REGEX_ORACLE_THIN)) {
			// oracle URL might be in the form:
			// jdbc:oracle:thin:@IP:PORT:SID
			// jdbc:oracle:thin:@{HOST_ADDRESS}:SID
			// jdbc:oracle:thin:@SID
			int at = connectionURL.indexOf('@');
			int beginIndex = at + 1;
			String hostAndPortAndSID = connectionURL.substring(beginIndex);
			// The text after '@' is split on colons. One element is returned as it is. With two,
			// the first is the host and the second the SID. With three or more, the first two join
			// as host:port and the third is the SID, so any later elements are dropped. For
			// example, dbhost:1521:ORCL gives dbhost:1521 and ORCL.
			String[] elements = hostAndPortAndSID.split(":");
			if (elements.length == 1) {
				return elements[0];
			} else if (elements.length == 2) {
				String hostAndPort = elements[0];
				String sid = elements[1];
				return MessageFormat
						.format(Messages.PhysicalDataModelLabelDecorator_connectionURL,
								new String[] { sid, hostAndPort });
			} else {
				String hostAndPort = String.format("%s:%s", elements[0],
						elements[1]);
				String sid = elements[2];
				return MessageFormat
						.format(Messages.PhysicalDataModelLabelDecorator_connectionURL,
								new String[] { sid, hostAndPort });
			}
		} else {
			// URLs of any other driver are shown exactly as given.
			return connectionURL;
		}
	}

}
