/*
 * JAXB root element databasesDataList that wraps the database descriptions the controller gets
 * from the manager for one registry URI.
 */
package com.ibm.nex.console.repositoryadministration.base.controller;

import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="databasesDataList")
public class RepositoryDatabaseList {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	/**
	 * Null until set; the given list is stored as is.
	 */
	private List<DatabaseInfo> databaseData;
	
	public List<DatabaseInfo> getDatabaseData() {
		return databaseData;
	}
	
	public void setDatabaseData(List<DatabaseInfo> databaseData) {
		this.databaseData = databaseData;
	}
}
