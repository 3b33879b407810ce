/*
 * JAXB root element backupImagesInfoList that wraps backup-image descriptions; the controller
 * fills it either with one newly made backup or with the manager's full list.
 */
package com.ibm.nex.console.repositoryadministration.base.controller;

import com.ibm.nex.console.repositoryadministration.base.beans.DatabaseBackupImageInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="backupImagesInfoList")
public class RepositoryBackupImagesInfoList {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	/**
	 * Null until the setter is called; the setter keeps the caller's list reference.
	 */
	private List<DatabaseBackupImageInfo> databaseBackupImageData;
	
	public List<DatabaseBackupImageInfo> getDatabaseBackupImageData() {
		return databaseBackupImageData;
	}
	
	public void setDatabaseBackupImageData(List<DatabaseBackupImageInfo> databaseBackupImageData) {
		this.databaseBackupImageData = databaseBackupImageData;
	}
}
