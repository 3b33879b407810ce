/*
 * Declares creating a backup with or without a level, looking up one or all backups as BackupInfo,
 * and restoring by backup name; each call may throw HttpClientException.
 */
package com.ibm.nex.rest.client.idsback;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.util.List;

/**
 * The client of the HTTP Informix backup resource.
 */
public interface HttpInformixBackupClient {

	BackupInfo backup() throws HttpClientException;

	BackupInfo backup(String level) throws HttpClientException;

	BackupInfo getBackup(String backupName) throws HttpClientException;

	List<BackupInfo> getBackups() throws HttpClientException;

	void restore(String backupName) throws HttpClientException;
}
