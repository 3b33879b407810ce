/*
 * Builds the delimited list of driver jar paths that the connection tests attach to a JDBC
 * connection information object, chosen by vendor and version. The ConnectionInformation overload
 * only reads vendor and version and passes them to the String overload. Each vendor branch gets
 * its jars (most through JDBCDriverJarHelper, which copies them to the temp directory), appends
 * each absolute path followed by PATH_DELIMITER, then removes the trailing delimiter. A vendor
 * that matches no branch gives null.
 */
package com.ibm.nex.database.connectivity;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.connectivity.internal.JDBCDriverJarHelper;

import java.io.File;

import junit.framework.TestCase;

import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;

/**
 * The Class AbstractConnectionFactoryTest.
 */
public class AbstractConnectionFactoryTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Gets the driver jar list.
	 *
	 * @param connectionInformation the connection information
	 * @return the driver jar list
	 */
	public static String getDriverJarList(
			ConnectionInformation connectionInformation) {
		// A null connectionInformation, or a null vendor passed on, ends in a NullPointerException
		// here or at the first equals call below.
		return getDriverJarList(connectionInformation.getVendor(),
				connectionInformation.getVersion());
	}

	/**
	 * Gets the driver jar list.
	 *
	 * @param vendor the vendor
	 * @param version the version
	 * @return the driver jar list
	 */
	public static String getDriverJarList(String vendor, String version) {
		// Stays null unless a branch below matches, so callers must check the result.
		String jarList = null;

		// Case-sensitive comparison with a fixed literal, while two later branches compare with
		// VendorProfile names instead.
		if (vendor.equals("Oracle")) {
			String jarLocation = null;
			StringBuffer jarBuffer = new StringBuffer();

			// Only a version starting with "10" gets the single jar; any other version, such as
			// "11.1", gets three jars. A null version throws here.
			if (version.startsWith("10")) {
				// Each call copies the jar out of the plug-in again and returns the temp copy.
				File ojdbc14File = JDBCDriverJarHelper.getJarFile(
						"com.ibm.nex.3rdparty.oracle", "ojdbc14.jar");
				jarLocation = ojdbc14File.getAbsolutePath();
				jarBuffer.append(jarLocation).append(
						IDriverMgmtConstants.PATH_DELIMITER);

			} else {
				File ojdbc6File = JDBCDriverJarHelper.getJarFile(
						"com.ibm.nex.3rdparty.oracle", "ojdbc6.jar");
				jarLocation = ojdbc6File.getAbsolutePath();
				jarBuffer.append(jarLocation).append(
						IDriverMgmtConstants.PATH_DELIMITER);

				File xdbFile = JDBCDriverJarHelper.getJarFile(
						"com.ibm.nex.3rdparty.oracle", "xdb.jar");
				jarLocation = xdbFile.getAbsolutePath();
				jarBuffer.append(jarLocation).append(
						IDriverMgmtConstants.PATH_DELIMITER);

				File xmlparservFile = JDBCDriverJarHelper.getJarFile(
						"com.ibm.nex.3rdparty.oracle", "xmlparserv2.jar");
				jarLocation = xmlparservFile.getAbsolutePath();
				jarBuffer.append(jarLocation).append(
						IDriverMgmtConstants.PATH_DELIMITER);
			}

			// Drops one character, which removes the whole trailing delimiter only while
			// PATH_DELIMITER is one character long: with delimiter d, "a.jar d b.jar d" becomes
			// "a.jar d b.jar".
			if (jarBuffer.length() > 0) {
				// remove last delimiter
				jarBuffer.deleteCharAt(jarBuffer.length() - 1);
			}

			jarList = jarBuffer.toString();
		} else if (vendor.equals("DB2 UDB")) {
			File db2jcc4File = JDBCDriverJarHelper.getJarFile(
					"com.ibm.nex.3rdparty.db2jcc4", "db2jcc4.jar");
			String jarLocation = db2jcc4File.getAbsolutePath();
			StringBuffer jarBuffer = new StringBuffer();
			jarBuffer.append(jarLocation).append(
					IDriverMgmtConstants.PATH_DELIMITER);

			// Always true here, since exactly one path and delimiter were just appended.
			if (jarBuffer.length() > 0) {
				// remove last delimiter
				jarBuffer.deleteCharAt(jarBuffer.length() - 1);
			}

			jarList = jarBuffer.toString();
		} else if (vendor
				.equals(VendorProfile.SQL_SERVER.getVendorName())) {
			File sqljdbcFile = JDBCDriverJarHelper.getJarFile(
					"com.ibm.nex.3rdparty.sqlserver", "sqljdbc4.jar");
			String jarLocation = sqljdbcFile.getAbsolutePath();
			StringBuffer jarBuffer = new StringBuffer();
			jarBuffer.append(jarLocation).append(
					IDriverMgmtConstants.PATH_DELIMITER);

			if (jarBuffer.length() > 0) {
				// remove last delimiter
				jarBuffer.deleteCharAt(jarBuffer.length() - 1);
			}

			jarList = jarBuffer.toString();

		} else if (vendor.equals(VendorProfile.HIVE.getVendorName())) {

			// This path is a fixed literal rather than a copy from a plug-in, so this branch works
			// only where that file exists.
			String jarLocation = "D:\\Development Tools\\DataDirectConnect.JDBC.v5.1\\lib\\OOhive.jar";
			StringBuffer jarBuffer = new StringBuffer();
			jarBuffer.append(jarLocation).append(
					IDriverMgmtConstants.PATH_DELIMITER);

			if (jarBuffer.length() > 0) {
				// remove last delimiter
				jarBuffer.deleteCharAt(jarBuffer.length() - 1);
			}

			jarList = jarBuffer.toString();

		}

		return jarList;
	}
}
