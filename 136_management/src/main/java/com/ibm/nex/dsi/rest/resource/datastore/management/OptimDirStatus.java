package com.ibm.nex.dsi.rest.resource.datastore.management;

/**
 * The JSON answer to a change of the OCM entries of an Optim directory: the
 * schema of the directory and whether the change succeeded.
 */
public class OptimDirStatus {

	private String schema;

	private boolean success;

	/**
	 * There are no setters, so the schema and the result are fixed here.
	 */
	public OptimDirStatus(String schema, boolean success) {
		this.schema = schema;
		this.success = success;
	}

	public String getSchema() {
		return schema;
	}

	public boolean isSuccess() {
		return success;
	}
}
