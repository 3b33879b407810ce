/*
 * Describes the DB2 LUW vendor to the connection wizard: its vendor name and profile, a fixed
 * vendor id and DBMS type code, and a syscat.packages query that finds stored procedure packages
 * in a schema. Driver template and jar lookups come from the base class.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.ois.common.VendorName;

class DB2LUWConnectionPropertyProvider extends AbstractConnectionPropertyProvider {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";	

	@Override
	public VendorName getVendorName() {
		return VendorName.DB2LUW;
	}

	@Override
	public VendorProfile getVendorProfile() {
		return VendorProfile.DB2UDB;
	}

	@Override
	public int getDatabaseVendorIds() {
		return 17;
	}

	@Override
	public String getPSTDBA2DbmsType() {
		return "C";		
	}
	
	@Override
	public boolean isDatabaseNameUsedForNativeConnection() {
		return false;
	}
	
	@Override
	public String getStoredProcedureQueryString(String version, String schemaName, boolean useOneCopy) {
		// A null or empty schema falls back to the base default of null. In the format string %%
		// emits a single %, so the LIKE matches any package name containing PN0C2.
		if (schemaName == null || schemaName.isEmpty()) {
			return super.getStoredProcedureQueryString(version, schemaName, useOneCopy);
		}
		// quotes are doubled so the schema name stays inside the SQL string literal
		return String.format("select distinct pkgschema, pkgname from syscat.packages where pkgschema = '%s' and pkgname like '%%PN0C2%%'", schemaName.replace("'", "''"));
	}
}
