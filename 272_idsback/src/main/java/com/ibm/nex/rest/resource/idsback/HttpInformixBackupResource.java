/*
 * Serves an HTTP resource for backing up and restoring an Informix instance through an
 * InstanceManager that the bundle activator injects. doGet and doPost split the resource path into
 * segments and route by how many there are and what the first one is, answering 400 for shapes
 * they do not accept. Reads return a JAXB Backups link list or a Backup element built from the
 * manager's files, and POST starts an ad hoc backup or a restore. Manager failures are logged and
 * mapped to 404 or 500, with error information set on the response.
 */
package com.ibm.nex.rest.resource.idsback;

import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.RestHelper;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.informix.control.InstanceBackupStatus;
import com.ibm.nex.informix.control.InstanceManager;
import com.ibm.nex.informix.control.InstanceManagerException;
import com.ibm.nex.informix.control.InstanceRestoreStatus;
import com.ibm.nex.informix.control.NoSuchBackupArchiveException;
import com.ibm.nex.rest.resource.idsback.jaxb.Backup;
import com.ibm.nex.rest.resource.idsback.jaxb.Backups;
import com.ibm.nex.rest.resource.idsback.jaxb.LinkType;
import com.ibm.nex.rest.resource.idsback.jaxb.Schedule;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class HttpInformixBackupResource 
		extends AbstractHttpResource
		implements InformixBackupConstants {

	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Set through setInstanceManager, which the activator calls once at start and again whenever
	 * its tracker adds a manager; every handler reads it without checking for null.
	 */
	private InstanceManager instanceManager;
	/**
	 * SimpleDateFormat is not thread-safe, so use of this shared static instance by concurrent POST
	 * requests is synchronized on it.
	 */
	private static final DateFormat backupDateFormat = 
			new SimpleDateFormat("yyyyMMddHHmmss");
	
	public HttpInformixBackupResource() {
		// Prefix and namespace are the same values as PREFIX and NAMESPACE_URI in
		// InformixBackupConstants.
		super(
				"idsback", 
				"http://www.ibm.com/optim/xsd/idsback/9.1.0"); //$NON-NLS-1$
		
	}

	/**
	 * @return the instanceManager
	 */
	public InstanceManager getInstanceManager() {
		return instanceManager;
	}

	/**
	 * @param instanceManager the instanceManager to set
	 */
	public void setInstanceManager(InstanceManager instanceManager) {
		this.instanceManager = instanceManager;
	}

	@Override
	protected void doGet(
			HttpResourceRequest request,
			HttpResourceResponse response)
			throws IOException, HttpResourceException {
		String resourcePath = request.getResourcePath();
		// Both a missing path and the root path list all backups.
		if (resourcePath == null || resourcePath.equals("/")) {
			doGetAllBackups(request, response);
		} else {
			debug("Handling 'GET' for resource path ''{0}''.", new Object[] {resourcePath});
		    String[] pathElements = getPathElements(resourcePath);

		    debug("Resource path consists of {0} elements.", new Object[] {pathElements.length});
		    // One segment is either the literal "schedules" or a backup name, so GET /abc fetches
		    // backup "abc"; three or more segments are rejected with 400.
		    switch(pathElements.length){
		    case 1:
			    if (pathElements[0].equals("schedules")) {
			    	doGetAllScheduledBackups(request, response);
			    }
			    else {
			    	String backupName = pathElements[0];
			    	doGetBackup(backupName, request, response);
			    }
		    	break;
		    case 2:
			    break;
		    default:
			    response.setStatus(400);
		    }
		}
	}

	@Override
	protected void doPost(
			HttpResourceRequest request,
			HttpResourceResponse response)
			throws IOException, HttpResourceException {
		String resourcePath = request.getResourcePath();
		// Only a null path goes to the base class; a path of "/" is split and routed like any
		// other.
		if (resourcePath == null) {
			super.doPost(request, response);
		} else {
			debug("Handling 'POST' for resource path ''{0}''.", new Object[] {resourcePath});
		    String[] pathElements = getPathElements(resourcePath);

		    debug("Resource path consists of {0} elements.", new Object[] {pathElements.length});
		    switch(pathElements.length){
		    case 1:
			    if (pathElements[0].equals("backup")) {
			    	// Level is optional; when present it must parse as an integer from 0 to 2, so
			    	// "3" or "x" both give 400 with error 1537 and the raw text as its argument.
			    	String level = request.getParameter("level");
			    	if (level != null) {
			    		int l;
			    		try {
			    			l = Integer.parseInt(level);
			    		} catch (NumberFormatException e) {
			    			// a non-numeric level is rejected like an out-of-range one
			    			l = -1;
			    		}
			    		if ( (l < 0) || (l > 2)) {
			    			response.setStatus(400);
			    			setErrorInformationOnResponse(
			    					1537,
			    					request,
			    					response,
			    					new String[] {level});
			    			// Leaves the switch so no backup is started after the error response
			    			// is filled in.
			    			break;
			    		}
			    	}
			    	doPostAdhocBackup(level, request, response);
			    }
			    else {
			    	response.setStatus(400);
			    }
		    	break;
		    // Two segments are "restore/<backup name>" or "schedules/<schedule name>"; only the
		    // schedules branch reads a Schedule payload from the request body.
		    case 2:
			    if (pathElements[0].equals("restore")) {
			    	String backupName = pathElements[1];
			    	doPostRestoreFromBackup(backupName, request, response);
			    }
			    else if (pathElements[0].equals("schedules")) {
			    	String scheduleName = pathElements[1];
			    	Schedule jaxbSchedule = 
			    			request.getPayload(Schedule.class);
			    	doPostScheduleBackup(scheduleName, jaxbSchedule, 
			    			request, response);
			    }
			    else {
			    	response.setStatus(400);
			    }
			    break;
		    default:
			    response.setStatus(400);
		    }
		}
	}
	
	private void doPostAdhocBackup(
			String level,
			HttpResourceRequest request,
			HttpResourceResponse response
			)
	throws HttpResourceException, IOException {
		// A null level means level "0"; callers have already range-checked any non-null value.
		String backupLevel = (level == null) ? "0" : level;
		String backupTimestamp;
		synchronized (backupDateFormat) {
			backupTimestamp = backupDateFormat.format(System.currentTimeMillis());
		}
		// The name embeds the 14-digit timestamp and level, so level "1" gives "backup_" plus the
		// timestamp plus "_L1"; two requests in the same second at the same level get the same
		// name.
		String backupName = String.format(
				"backup_%s_L%s", 
				backupTimestamp,
				backupLevel);
		try {
			InstanceBackupStatus backupStatus = instanceManager.backupInstance(
					backupName,
					backupLevel
					);
			// On success the reply describes the file the manager reports, not one looked up by
			// name.
			if (backupStatus.isSuccess()) {
				File backupFile = backupStatus.getBackupFile();
				Backup jaxbBackupPayload = convertFiletoJaxbBackup(backupFile);
				response.setStatus(200);
				response.setPayload(jaxbBackupPayload);
				return;
			} else {
				throw new HttpResourceException(
						1536,
						backupStatus.getMessage());
			}
		} catch (InstanceManagerException e) {
			error(e.getCode(), e.getMessage(), e.getArguments());
	    	response.setStatus(500);
	    	setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		} catch (RestException e) {
			error(e.getCode(), e.getMessage(), e.getArguments());
	    	response.setStatus(500);
	    	setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}
	
	private void doPostScheduleBackup(
			String scheduleName,
	    	Schedule jaxbSchedule, 
			HttpResourceRequest request,
			HttpResourceResponse response
			)
	{
	}

	private void doPostRestoreFromBackup(
			String backupName,
			HttpResourceRequest request,
			HttpResourceResponse response
			)
	throws
			HttpResourceException {
		try {
			// A failed status becomes an HttpResourceException with code 1536 and the manager's
			// message, which leaves this method.
			InstanceRestoreStatus restoreStatus = instanceManager.restoreInstance(backupName);
			if (restoreStatus.isSuccess()) {
				response.setStatus(200);
				return;
			} else {
				throw new HttpResourceException(
						1536,
						restoreStatus.getMessage());
			}
		} catch (NoSuchBackupArchiveException e) {
			warn(e.getCode(), e.getMessage(), e.getArguments());
	    	response.setStatus(404);
	    	setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		} catch (InstanceManagerException e) {
			error(e.getCode(), e.getMessage(), e.getArguments());
	    	response.setStatus(500);
	    	setErrorInformationOnResponse(e.getCode(), request, response, e.getArguments());
		}
	}


	private void doGetBackup(
			String backupName,
			HttpResourceRequest request,
			HttpResourceResponse response)
	throws HttpResourceException, IOException {
		File backupFile = instanceManager.getBackupFile(backupName);
		// Existence is checked on the returned File, so a name with no archive yields 404 with no
		// payload.
		if (!backupFile.exists()) {
			response.setStatus(404);
		} else {
			try {
				Backup backup = convertFiletoJaxbBackup(backupFile);
				response.setPayload(backup);
				response.setStatus(200);
			} catch (RestException e) {
				// Wraps the conversion failure so it reaches the caller as the declared
				// HttpResourceException.
				throw new HttpResourceException(e);
			}
		}
	}
	
	private Backup convertFiletoJaxbBackup(File backupFile) throws RestException {
		DatatypeFactory dataTypeFactory = RestHelper.createDatatypeFactory();
		Backup backup = new Backup();
		backup.setName(backupFile.getName());
		// Size is File.length in bytes, and the timestamp comes from File.lastModified, converted
		// through a GregorianCalendar in the default time zone.
		backup.setSize(BigInteger.valueOf(backupFile.length()));
		GregorianCalendar c = new GregorianCalendar();
		c.setTimeInMillis(backupFile.lastModified());
		XMLGregorianCalendar fileTimestamp = dataTypeFactory.newXMLGregorianCalendar(c);
		backup.setTimestamp(fileTimestamp);
		return backup;
	}

	private void doGetAllBackups(HttpResourceRequest request,
			HttpResourceResponse response)
			throws HttpResourceException, IOException {
		File[] backupFiles = instanceManager.getBackupListing();
		Backups backups = new Backups();
		for (File file : backupFiles) {
			LinkType linkType = new LinkType();
			// Each link is "/" plus the file name, so file "b1" becomes "/b1", which is the
			// single-segment path doGet resolves back to that backup.
			linkType.setHref(new StringBuilder("/").append(file.getName()).toString());
			backups.getLink().add(linkType);
		}
		// An empty listing gives 404 without a payload rather than 200 with an empty link list.
		if (backupFiles.length == 0) {
			response.setStatus(404);
		} else {
			response.setPayload(backups);
			response.setStatus(200);
		}
	}

	private void doGetAllScheduledBackups(
			HttpResourceRequest request,
			HttpResourceResponse response
			)
	{
	}
}
