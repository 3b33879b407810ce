package com.ibm.nex.dsi.rest.resource.datastore.management;

import java.util.ArrayList;
import java.util.List;

/**
 * The statements of the OCM data structure DDL, split into the drop
 * statements and the others, with whether each set may run.
 */
public class OCMdataStructureContent {

	/**
	 * Both lists start empty and are returned live, so callers fill them through the getters.
	 */
	private List<String> dropStatements = new ArrayList<String>();

	private List<String> ddlStatements = new ArrayList<String>();

	/**
	 * Both flags are false until set, so neither set of statements may run by default.
	 */
	private boolean okToDrop;

	private boolean okToCreate;

	public List<String> getDropStatements() {
		return dropStatements;
	}

	public List<String> getDDLStatements() {
		return ddlStatements;
	}

	public boolean isOkToDrop() {
		return okToDrop;
	}

	public void setOkToDrop(boolean okToDrop) {
		this.okToDrop = okToDrop;
	}

	public boolean isOkToCreate() {
		return okToCreate;
	}

	public void setOkToCreate(boolean okToCreate) {
		this.okToCreate = okToCreate;
	}
}
