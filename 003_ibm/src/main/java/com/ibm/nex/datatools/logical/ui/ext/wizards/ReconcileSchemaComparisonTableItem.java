/*
 * Holds one row of the schema comparison table: a logical package, the schema paired with it, the
 * relational package map it belongs to, and the schemas offered for it. The page edits the pairing
 * through an index into that list, and changes go straight into the package map.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.logical.ui.ext.RelationalDatasourcePackageMap;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class ReconcileSchemaComparisonTableItem {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	com.ibm.db.models.logical.Package thePackage;
	Schema theSelectedSchema;
	RelationalDatasourcePackageMap dataSourcePackageMap;
	List<Schema> dataSourceSchemaList = new ArrayList<Schema>();
	
	public ReconcileSchemaComparisonTableItem(
			Package thePackage,
			Schema theSelectedSchema,
			RelationalDatasourcePackageMap dataSourcePackageMap) {
		super();
		this.thePackage = thePackage;
		this.theSelectedSchema = theSelectedSchema;
		this.dataSourcePackageMap = dataSourcePackageMap;
	}

	public Package getThePackage() {
		return thePackage;
	}

	public void setThePackage(Package thePackage) {
		this.thePackage = thePackage;
	}

	public Schema getTheSelectedSchema() {
		return theSelectedSchema;
	}

	public void setTheSelectedSchema(Schema theSelectedSchema) {
		this.theSelectedSchema = theSelectedSchema;
		// The map is updated too, so the row and the map stay in step; the constructor does not
		// write to the map.
		dataSourcePackageMap.getPackageMap().put(thePackage, theSelectedSchema);
	}

	public List<Schema> getDataSourceSchemaList() {
		return dataSourceSchemaList;
	}

	public void setDataSourceSchemaList(List<Schema> dataSourceSchemaList) {
		// The list itself is stored, so sorting it elsewhere reorders this row's choices.
		this.dataSourceSchemaList = dataSourceSchemaList;
	}
	
	public int getTheSelectedSchemaIndex() {
		int index = dataSourceSchemaList.indexOf(theSelectedSchema);
		// A schema absent from the list maps to index 0, the first entry.
		if (index < 0) index = 0;
		return index;
	}
	
	public Schema getSchemaAt(Integer index) {
		// With two schemas, index 2 or higher returns null.
		if (dataSourceSchemaList.size() > index) {
			return dataSourceSchemaList.get(index);
		}
		return null;
	}
}
