/*
 * Holds the logical model package chosen as the schema; PackageSelectorPage sets it when its
 * selection changes or exactly one package is found.
 */
package com.ibm.nex.datatools.models.u.wizards;

public interface SchemaPackageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
	public com.ibm.db.models.logical.Package getSchemaPackage();
	
	public void setSchemaPackage(com.ibm.db.models.logical.Package schemaPackage);
}
