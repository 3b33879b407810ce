package com.ibm.nex.core.rest.ocm.json;

/**
 * The JSON form of a schema of the OCM database.
 */
public class OCMSchemaItem {

	private String schema;

	/**
	 * Leaves the schema null until the setter is called.
	 */
	public OCMSchemaItem() {
	}

	public OCMSchemaItem(String schema) {
		this.schema = schema;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}
}
