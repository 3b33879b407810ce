package com.ibm.nex.rest.client.idsback;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.idsback.jaxb.Backup;
import com.ibm.nex.rest.client.idsback.jaxb.Backups;
import com.ibm.nex.rest.client.idsback.jaxb.LinkType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP based client to the Informix backup REST service
 * 
 *
 */
public class DefaultHttpInformixBackupClient extends AbstractHttpClient implements HttpInformixBackupClient, InformixBackupClientConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Constructor.
	 * 
	 * @param url The service URL.
	 */
	@Deprecated
	public DefaultHttpInformixBackupClient(String url) {
		// This constructor passes no user or password.
		super("backup",
				"http://www.ibm.com/optim/xsd/idsback/9.1.0", url);
	}
	
	/**
	 * Constructor.
	 * 
	 * @param url The service URL.
	 * @param user The user name.
	 * @param password The password.
	 */
	public DefaultHttpInformixBackupClient(String url, String user, String password) {

		super("backup",
				"http://www.ibm.com/optim/xsd/idsback/9.1.0", url,
				user, password);
	}
	/**
	 * Create and execute a backup without a level and return the backup
	 * information from the REST service.
	 * 
	 * @return the BackupInformation from the backup created after backup
	 * @throws HttpClientException
	 *             Any exception that occurs running the service
	 */
	@Override
	public BackupInfo backup() throws HttpClientException {
		// Sends no level parameter.
		return backup(null);
	}

	/**
	 * Create and execute a backup of the given level and return the backup 
	 * information from the REST service.
	 * 
	 * @param level the backup level passed as query parameter, or null to
	 * 	send none
	 * @return the BackupInformation from the backup created after backup
	 * @throws HttpClientException
	 *             Any exception that occurs running the service
	 */
	@Override
	public BackupInfo backup(String level) throws HttpClientException {
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		request.setResourcePath(String.format("/%s", "backup"));

		// With a null level no query string is set, so the service picks its own default level.
		if (level != null) 	{
			// The level is inserted into the query string as given.
			request.setQueryString(String.format("level=%s", level));
		}
		try {
			post(request, response);

			int status = response.getStatus();
			if (status != 
				200 ) {
				throw new HttpClientException(response);
			}
		
			Backup jaxbBackup = response.getPayload(Backup.class);
			return convertToBackupInformation(jaxbBackup);
		} catch (IOException e) {
			// Every I/O failure is wrapped in the same error code and number used by the other
			// calls.
			throw new HttpClientException("IOQCO", 1002, e);
		}
	}



	/**
	 * Retrieves the backup metadata BACKUP_NAME
	 * 
	 * @param backupName
	 *            The backup name
	 * @return The BackupInformation for this BACKUP_NAME or null if not such backup
	 * 
	 * @throws HttpClientException
	 *             Any exception that occurs running the service
	 */
	@Override
	public BackupInfo getBackup(String backupName) throws HttpClientException {

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
		// The backup name becomes the whole resource path, so a name containing a slash reaches a
		// different resource.
		request.setResourcePath(String.format("/%s", backupName));

		try {
			get(request, response);

			int status = response.getStatus();
			
			// A 404 is the only status reported as a missing backup; every other status besides
			// 200 throws.
			if (status == 404) {
				return null;
			}
			if (status != 200) {
				throw new HttpClientException(response);
			}

			Backup jaxbBackup = response.getPayload(Backup.class);
			return convertToBackupInformation(jaxbBackup);

		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		} 
	}

	
	
	/**
	 * Retrieves the metadata of all existing backups
	 * 
	 * @return A list of BackupInformation of all the backup or empty of none
	 * 
	 * @throws HttpClientException
	 *             Any exception that occurs running the service
	 */
	@Override
	public List<BackupInfo> getBackups() throws HttpClientException {

		List<BackupInfo> backups = new ArrayList<BackupInfo>();

		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		try {
			get(request, response);

			int status = response.getStatus();
			
			// Unlike getBackup, a 404 here means no backups exist, so the empty list is returned.
			if (status == 404) {
				return backups;
			}

			if (status != 200) {
				throw createHttpClientException(response, 
					String.format("REST resource request failed (%d)", status));
			}

			Backups jaxbBackups = response.getPayload(Backups.class);

			// A 200 response with no payload gives an empty list, the same result as a 404.
			if (jaxbBackups != null) {

				// Each link's href is used as the resource path of a new request, so the list call
				// costs one extra GET per backup.
				for (LinkType atomLink : jaxbBackups.getLink()) {
					// init request and response objects
					request = createRequest();
					response = createResponse();
					String href = atomLink.getHref();

					request.setResourcePath(href);

					get(request, response);
					
					// A backup that cannot be fetched is logged and left out, so the returned list
					// may be shorter than the number of links.
					if (response.getStatus() == 200) {
						
						Backup jaxbBackup = response.getPayload(Backup.class);
						BackupInfo backup = convertToBackupInformation(jaxbBackup);
						
						backups.add(backup);
					} else {
						warn("Unable to retrieve backup archive with resource %s, skipping",
								atomLink.getHref());
					}
				}
			} else {
				warn("Request to retrieve all schedules resulted in an empty XML payload");
			}
		} catch (IOException e) {
			// The logged path is that of the request that failed, which may be one of the per-link
			// requests.
			error(String.format("Error processing GET request for resource %s: %s",
					request.getResourcePath(), e.getMessage()));
			throw new HttpClientException("IOQCO", 1002, e);
		}

		return backups;
	}

	
	/**
	 * Restores a backup from its BACKUP_NAME
	 * 
	 * @param backupName
	 * 			The backup name
	 * 
	 * @throws HttpClientException
	 *             Any exception that occurs running the service
	 */
	@Override
	public void restore(String backupName) throws HttpClientException {
		
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();

		// Restore is a POST to the restore path; only a 200 counts as success and nothing is read
		// from the response.
		request.setResourcePath(String.format("/restore/%s", backupName ));

		try {
			post(request, response);

			int status = response.getStatus();
			if (status != 
				200 ) {
				throw new HttpClientException(response);
			}
		
		} catch (IOException e) {
			throw new HttpClientException("IOQCO", 1002, e);
		}
        
	}


	

	private BackupInfo convertToBackupInformation (Backup jaxbBackup) {
		
		BackupInfo  backupInfo = new BackupInfo();
		backupInfo.setBackupName(jaxbBackup.getName());
		// Size and timestamp are dereferenced directly, so a payload missing either fails with a
		// NullPointerException.
		backupInfo.setSize(jaxbBackup.getSize().longValue());
		// The XML timestamp is converted through a calendar into a Date.
		backupInfo.setTimestamp(jaxbBackup.getTimestamp().toGregorianCalendar().getTime());
		
		return backupInfo;
	
	}
	
}
