package com.ibm.nex.dsi.rest.resource.datastore.management;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.JDBCDriver;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.rest.common.json.DitaErrorPayload;
import com.ibm.nex.core.rest.common.json.RestErrorPayload;
import com.ibm.nex.core.rest.ocm.json.JDBCDriverFileDetail;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.core.rest.resource.servlet.HttpResourceRequestImpl;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;

public class HttpDataStoreManagementResource extends AbstractHttpResource implements DataStoreManagementResourceConstants {
	private boolean isBootStrapDataStoreInitialized = false;
	private boolean isBootStrapDataSource = false;
	private boolean inBootStrapConfiguration = false;
	private String genericTestErrorMessage = "Error occured while testing connection. Check your web server logs for more information";

	private void uploadJDBCDriverFilesFromBootStrap(HttpResourceRequest request, HttpResourceResponse response,
			ConnectionInformation startupconnectionInformation) throws HttpResourceException, IOException {

		List<JDBCDriver> jdbcDriverFileList = null;
		try {
			jdbcDriverFileList = null;

			String vendor = startupconnectionInformation.getVendor();
			String version = startupconnectionInformation.getVersion();

			// 1) First Grab the latest jar file required to connect to the Optim
			// directory and
			// upload them to the runtime datastore.
			String defaultVersion = (getDatabaseConnectionManager()
					.getDefaultTemplate(vendor, version)).getVersion();
			File jarLocation = com.ibm.nex.database.connectivity.Activator
					.getDefault().getJarLocation();
			getBootStrapDataStoreService().downloadDriverJars(
					startupconnectionInformation, jarLocation);

			// 2) Next Get the driver jar files for the startup
			jdbcDriverFileList = getBootStrapDataStoreService().getDriverJars(
					vendor, version);
			List<File> jarFiles = new ArrayList<File>();
			if (jdbcDriverFileList != null) {

				for (JDBCDriver jdbcDriver : jdbcDriverFileList) {

					File pathToJar = new File(jarLocation, vendor);
					pathToJar = new File(pathToJar, defaultVersion);

					File jarFileItem = new File(pathToJar, jdbcDriver.getName());
					jarFiles.add(jarFileItem);
				}

				// 3) Now upload these driver jars to the runtime ( not start up
				// ) datastore.
				getDataStoreService().uploadDriverJars(vendor, version,
						jarFiles);

			}

		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorArgs[] = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request,
					response, errorArgs), response.getWriter());

		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);

		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());

		}
	}

	private void uploadJDBCDriverFiles(HttpResourceRequest request,
			HttpResourceResponse response, boolean bootStrapconfigMode, String vendor,
			String version, String jarFileName, int successStatus)
			throws HttpResourceException, IOException {
		inBootStrapConfiguration = bootStrapconfigMode;
		uploadJDBCDriverFiles(request, response, vendor, version, jarFileName, successStatus);
		inBootStrapConfiguration = false;
	}
	private void uploadJDBCDriverFiles(HttpResourceRequest request,
			HttpResourceResponse response, String vendor,
			String version, String jarFileName, int successStatus)
			throws HttpResourceException, IOException {
		
		String format = getOutputFormat(request);		
		JDBCDriverFileDetail driverFileDetail = new JDBCDriverFileDetail();
		driverFileDetail.setVendor(vendor);
		driverFileDetail.setVersion(version);		
		driverFileDetail.setFilename(jarFileName);	
		
		File tempDirectory = null;
		DitaErrorPayload message = null;
		try {
			// Create a factory for disk-based file items
			DiskFileItemFactory fileItemFactory = new DiskFileItemFactory();
			tempDirectory = new File(System.getProperty("java.io.tmpdir"));
			fileItemFactory.setRepository(tempDirectory);

			ServletFileUpload upload = new ServletFileUpload(fileItemFactory);

			HttpServletRequest servletRequest = ((HttpResourceRequestImpl) request)
					.getServletRequest();

			@SuppressWarnings("unchecked")
			List<FileItem> fileItems = upload.parseRequest(servletRequest);
			Map<String, byte[]> driver = new HashMap<String, byte[]>();

			for (FileItem fileItem : fileItems) {
				if (!fileItem.isFormField()) {
					File validatedJarFile = isValidJar(fileItem, tempDirectory, vendor, version);
					if((validatedJarFile != null)) {
						String uploadFileName = new File(fileItem.getName()).getName();
						if ((uploadFileName != null) && 
								uploadFileName.equalsIgnoreCase(jarFileName)) {
							try (FileInputStream jarStream = new FileInputStream(validatedJarFile)) {
								driver.put(jarFileName, IOUtils.toByteArray(jarStream));
							}
						}
					} else {
						throw new UnsupportedVendorVersionException("An unknown error occurred.  Cannot read jar file.");
					}
				}
			}
			if (!driver.isEmpty()) {
				JDBCDriver jdbcDriver = null;
				if (((isBootStrapDataSource) && (!isBootStrapDataStoreInitialized)) || (inBootStrapConfiguration)) {
					getBootStrapDataStoreService().uploadDriverJars(vendor, version, driver);
					jdbcDriver	 = getBootStrapDataStoreService().getDriverJar(vendor, version, jarFileName);
				} else {
					getDataStoreService().uploadDriverJars(vendor, version, driver);
					jdbcDriver	 = getDataStoreService().getDriverJar(vendor, version, jarFileName);
				}						
				if (jdbcDriver.getFileTime()!=null)	 {	
					driverFileDetail.setFileTimestamp(jdbcDriver.getFileTime().getTime());	
				}
				if (jdbcDriver.getUpdateTime()!=null)	 {	
					driverFileDetail.setUploadTimestamp(jdbcDriver.getUpdateTime().getTime());	
				} else {
					driverFileDetail.setUploadTimestamp(jdbcDriver.getCreateTime().getTime());	
				}
		  
				response.setStatus(successStatus);
				driverFileDetail.setResponseStatus(successStatus);
			} else {
				response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
				driverFileDetail.setResponseStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			String errorArgs[] = { Integer.toString(e.getErrorCode()) };
			toJson(setResponseError("IOQMA", 5036, request,
					response, errorArgs), response.getWriter());

		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION);
			String errorArgs[] = { e.getLocalizedMessage() };
			message = setResponseError("IOQMA", 5037,
					request, response, errorArgs);

		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());

		} catch (FileUploadException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			driverFileDetail.setResponseStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
			
		} finally {
			inBootStrapConfiguration = false;	
		}	
		
		if (driverFileDetail.getResponseStatus() == HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION ) {
			if (format.equalsIgnoreCase("json")) {				
				toJson(message, response.getWriter());
			} else { //defaults to XML
				response.getWriter().printf("%s%s%s", "<html><body><textarea>", toJson(message) ,"</textarea></body></html>");
			}			
		} else {
			if (format.equalsIgnoreCase("json")) {				
				toJson(driverFileDetail, response.getWriter());
			} else { //defaults to XML
				response.getWriter().printf("%s%s%s", "<html><body><textarea>", toJson(driverFileDetail) ,"</textarea></body></html>");
			}
		}

	}
	
	

	public String getOutputFormat(HttpResourceRequest request) {
		String output_format = "xml";
		if (request.getParameter("format")!=null) {
			output_format = request.getParameter("format");
		}
		
		return output_format;
	}
	
	
	private String getFileNameWithoutPath(String fileName) {
		String fileNameWithoutPath = fileName;
		// Strip any client-side path sent along with the file name
		int start;
		start = Math.max(fileName.lastIndexOf("\\"), fileName.lastIndexOf("/"));
		if (start > -1) {
			fileNameWithoutPath = fileName.substring(start+1);
		}
		
		return fileNameWithoutPath;
	}
	private File isValidJar(FileItem fileItem, File tempDirectory, String vendor, String version) throws SQLException, UnsupportedVendorVersionException {

		// Create a unique file at tempory directory and then check the jar
		// version.
		String uniqueDir = UUID.randomUUID().toString();
		File toValidate = new File(tempDirectory, uniqueDir);
		toValidate.mkdir();
		
		toValidate = new File(toValidate, getFileNameWithoutPath(fileItem.getName()));
		//Write the uploaded item to the temp folder path
		File returnFile = null;
		try {
			fileItem.write(toValidate);
			// check for jar version and compare it to the vendor, version of
			// jar being uploaded.
			// These 3 jars are accepted without a version check.
			if (getFileNameWithoutPath(fileItem.getName()).equalsIgnoreCase("xdb.jar")|| getFileNameWithoutPath(fileItem.getName()).equalsIgnoreCase("xdb6.jar")
				|| getFileNameWithoutPath(fileItem.getName()).equalsIgnoreCase("xmlparserv2.jar")) {
				returnFile = toValidate;
			} else {
				if (isBootStrapDataSource
						&& (!isBootStrapDataStoreInitialized) || (inBootStrapConfiguration)) {
					if (getBootStrapDataStoreService().isValidJarVersion(
							toValidate.getAbsolutePath(), vendor, version)) {
						returnFile = toValidate;
					} else {
						returnFile = null;
						throw new UnsupportedVendorVersionException(
								"Invalid Jar file.");
					}
				} else {
					if (getDataStoreService().isValidJarVersion(
							toValidate.getAbsolutePath(), vendor, version)) {
						returnFile = toValidate;
					} else {
						returnFile = null;
						throw new UnsupportedVendorVersionException(
								"Invalid Jar file.");
					}
				}
			}
		} catch (SQLException e) {
			error(e);
			returnFile = null;
			throw new SQLException("Cannot get DataStore Service : "+ e.getMessage());
		} catch (UnsupportedVendorVersionException e) {
			returnFile = null;
			throw new UnsupportedVendorVersionException(e.getLocalizedMessage());
		} catch (Exception e) {
			returnFile = null;
			throw new UnsupportedVendorVersionException("Incorrect jar file.", e);
		} 

		return returnFile;

	}

	private void testConnection(HttpResourceRequest request, HttpResourceResponse response, String id)
			throws HttpResourceException, IOException {
		try {
			
			// 1) Get Connection Information from the stored data store
			// or from the request.
			ConnectionInformation connectionInformation = null;
			if ((id != null) && (!id.isEmpty())) {
				DataStore	 datastore = getDataStoreService().queryEntity(DataStore.class, "DATASTORE_GET_BY_ID", 
					new Object[] { id });
				if (datastore != null) {
					connectionInformation = getDataStoreService().getConnectionInformation(datastore);
				}
			} else {
				connectionInformation = fromJson(request.getInputStream(), ConnectionInformation.class);
			}
			
			//SSRF check
	        try{
	        	if(connectionInformation != null){
	        		Map<String,String> additionalProperties = connectionInformation.getJdbcConnectionInformation().getAdditionalProperties();
	    			String host =additionalProperties.get("host");
	    			if(host == null || host.isEmpty()){
	    				host = getHostFromOverrideURL(additionalProperties.get("OPTIM_OVERRIDE_URL_KEY"));
	    			}
	    			if(host != null && !host.isEmpty()){
	    				if(!isHostInWhiteList(host)){
	    					response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
	    					return;
	    				}
	    			}
	        	}
			} catch(Exception e){
				e.printStackTrace();
				response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
				return;
			}		
			
			// 2) Next get the driver jar files and test the connection
			if (((isBootStrapDataSource)
					&& (!isBootStrapDataStoreInitialized))
					|| ((connectionInformation != null) && (connectionInformation.getDatastoreType()
									.equalsIgnoreCase(DataStoreType.STARTUP.getLiteral())))) {
				if ((connectionInformation == null)
						|| (getBootStrapDataStoreService()
								.isMissingJDBCProperties(connectionInformation))) {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					RestErrorPayload errorPayload = new RestErrorPayload(1048,
							"The optim directory was not found",
							"The rest resource could not find the specified optim directory");
					toJson(errorPayload, response.getWriter());

				} else {
					getJarsforConnection(connectionInformation, getBootStrapDataStoreService());
					DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
					String status = connectionFactory.testConnection(connectionInformation);
				
					if ( status == null)	{
						response.setStatus(HttpServletResponse.SC_OK);
					} else {
						System.out.println("Test connection failed with error " + status);
						response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
						
						toJson(genericTestErrorMessage, response.getWriter());
					}

				}

			} else {
				if ((connectionInformation == null)
						|| (getDataStoreService().isMissingJDBCProperties(connectionInformation))) {
					response.setStatus(HttpServletResponse.SC_NOT_FOUND);
					RestErrorPayload errorPayload = new RestErrorPayload(1048,
							"The optim directory was not found",
							"The rest resource could not find the specified optim directory");
					toJson(errorPayload, response.getWriter());
				} else {
					getJarsforConnection(connectionInformation, getDataStoreService());
					DefaultDatabaseConnectionFactory connectionFactory = new DefaultDatabaseConnectionFactory();
					String status = connectionFactory.testConnection(connectionInformation);
					if ( status == null)	{
						response.setStatus(HttpServletResponse.SC_OK);			
					} else {
						System.out.println("Test connection failed with error " + status);
						response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);	
						toJson(genericTestErrorMessage, response.getWriter());
					}
				}
			}
		} catch (SQLException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e);
			RestErrorPayload errorPayload = new RestErrorPayload(1049,
					"SQL exception encountered " + e.getErrorCode()
							+ " : " + e.getLocalizedMessage());
			toJson(errorPayload, response.getWriter());
		} catch (UnsupportedVendorVersionException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
			RestErrorPayload errorPayload = new RestErrorPayload(1049,
					"Unsupported vendor version was encountered "
							+ e.getLocalizedMessage());
			toJson(errorPayload, response.getWriter());

		} catch (MissingDriverJarException e) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			error(e.getLocalizedMessage());
			RestErrorPayload errorPayload = new RestErrorPayload(1049,
					"Missing driver jar file was encountered "
							+ e.getLocalizedMessage());
			toJson(errorPayload, response.getWriter());

		}

	}


	

}
