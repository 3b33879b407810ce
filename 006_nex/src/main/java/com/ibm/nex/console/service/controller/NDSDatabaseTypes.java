/*
 * Wraps a list of database types as a JAXB root element named ndsDatabaseTypesList, so the whole
 * list can be marshalled as one document; the list is stored and returned by reference and may be
 * null.
 */
package com.ibm.nex.console.service.controller;

import com.ibm.nex.console.services.managers.beans.DatabaseType;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ndsDatabaseTypesList")
public class NDSDatabaseTypes {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$

	private List<DatabaseType> ndsDatabaseTypes;;
	

	/**
	 * @return the ndsDatabaseTypes
	 */
	public List<DatabaseType> getNdsDatabaseTypes() {
		return ndsDatabaseTypes;
	}

	/**
	 * @param ndsDatabaseTypes the ndsDatabaseTypes to set
	 */
	public void setNdsDatabaseTypes(List<DatabaseType> ndsDatabaseTypes) {
		this.ndsDatabaseTypes = ndsDatabaseTypes;
	}

}
