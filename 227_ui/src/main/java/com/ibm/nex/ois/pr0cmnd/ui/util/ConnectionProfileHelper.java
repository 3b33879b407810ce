package com.ibm.nex.ois.pr0cmnd.ui.util;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import java.util.Arrays;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Reads what the DB alias wizard needs from DTP connection profiles, and lists the choices of
 * their connection settings.
 */
public class ConnectionProfileHelper {

	private static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

	private ConnectionProfileHelper() {
	}

	/**
	 * The catalog views an Oracle connection can read its tables from: those of all objects the
	 * user may access (ALL, the default) and those of the administrator (DBA).
	 */
	public static List<String> getOracleCatalogTypeList() {
		// The list has a fixed size: adding to it or removing from it throws
		// UnsupportedOperationException.
		return Arrays.asList("ALL", "DBA"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The database vendor of a connection profile, from the vendor its base properties name
	 * ("DB2 UDB", "Oracle", ...); null for a missing profile or a vendor the command processor
	 * has no DB alias for.
	 */
	public static XDSTypeInCategory getXDSTypeInCategory(IConnectionProfile connectionProfile) {
		if (connectionProfile == null) {
			return null;
		}
		VendorProfile profile = VendorProfile.convertVendorProfile(connectionProfile.getBaseProperties().getProperty(
				VENDOR_PROPERTY));
		if (profile == null) {
			return null;
		}
		VendorName vendorName;
		switch (profile) {
		case ORACLE:
			vendorName = VendorName.ORACLE;
			break;
		case DB2UDB:
			vendorName = VendorName.DB2LUW;
			break;
		case DB2ZOS:
			vendorName = VendorName.DB2ZOS;
			break;
		case SYBASE:
			vendorName = VendorName.SYBASE;
			break;
		case INFORMIX:
			vendorName = VendorName.INFORMIX;
			break;
		case SQL_SERVER:
			vendorName = VendorName.SQLSERVER;
			break;
		case TERADATA:
			vendorName = VendorName.TERADATA;
			break;
		case NETEZZA:
			vendorName = VendorName.NETEZZA;
			break;
		case HIVE:
			vendorName = VendorName.HIVE;
			break;
		// Vendors not listed here have no DB alias, so they also give null.
		default:
			return null;
		}
		return DatabaseVendorHelper.getVendor(vendorName);
	}
}
