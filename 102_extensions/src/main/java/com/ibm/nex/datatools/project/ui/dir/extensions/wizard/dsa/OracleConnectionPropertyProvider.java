/*
 * Describes the Oracle vendor to the connection wizard: its vendor name and profile, a fixed
 * vendor id and DBMS type code, and a dba_objects query for stored procedure packages owned by a
 * schema. Driver template and jar lookups come from the base class.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.ois.common.VendorName;

class OracleConnectionPropertyProvider extends AbstractConnectionPropertyProvider {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";	

	@Override
	public VendorName getVendorName() {
		return VendorName.ORACLE;
	}

	@Override
	public VendorProfile getVendorProfile() {
		return VendorProfile.ORACLE;
	}

	@Override
	public int getDatabaseVendorIds() {
		return 19;
	}

	@Override
	public String getPSTDBA2DbmsType() {
		return "O";
	}
	
	@Override
	public boolean isDatabaseNameUsedForNativeConnection() {
		return false;
	}
	
	@Override
	public String getStoredProcedureQueryString(String version, String schemaName, boolean useOneCopy) {
		// A null or empty schema falls back to the base default of null. In the format string %%
		// emits a single %, so the LIKE matches package names ending in _CSSCID.
		if (schemaName == null || schemaName.isEmpty()) {
			return super.getStoredProcedureQueryString(version, schemaName, useOneCopy);
		}
		// quotes are doubled so the schema name stays inside the SQL string literal
		return String.format("select owner, object_name from dba_objects where owner = '%s' and object_type = 'PACKAGE' and object_name like '%%_CSSCID'", schemaName.replace("'", "''"));
	}

}
