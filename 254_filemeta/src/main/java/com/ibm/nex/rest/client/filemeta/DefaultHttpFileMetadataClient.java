/*
 * Client for a file-metadata REST service. Each public method checks its arguments, wraps the
 * connection information and a FileParameters query in a FileMetaInformation (plus the raw
 * metadata file bytes for create and update), writes that to JSON in memory and sends it with an
 * Apache commons-httpclient POST or PUT to an endpoint name that createURL appends to the base
 * URL. The expected status differs per call: 200 for lookups and update, 201 for create and 204
 * for delete. Any other status becomes an HttpClientException with code 1001, and I/O or XML
 * conversion failures become code 1002. The file-based create and update overloads first parse the
 * metadata XML to get the guid and creation date, then delegate to the explicit overloads.
 */
package com.ibm.nex.rest.client.filemeta;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.RestClientBase;
import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;
import com.ibm.nex.core.rest.filemeta.json.FileMetaInformation;
import com.ibm.nex.core.rest.filemeta.json.FileParameters;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFileList;
import com.ibm.nex.core.rest.jaxb.helper.FileMetaHelper;
import com.ibm.nex.database.common.ConnectionInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.io.IOUtils;

/**
 * 
 *  This implementation uses the Apache httpclient
 *
 */
public class DefaultHttpFileMetadataClient extends RestClientBase implements
		HttpFileMetadataClient, FileMetadataClientConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$ 

	/**
	 * Constructs a new instance.
	 * 
	 * @param url
	 *            the base URL of the REST services
	 * @param username
	 *            the user name
	 * @param password
	 *            the password
	 */
	public DefaultHttpFileMetadataClient(String url, String username,
			String password) {
		// The two fixed leading arguments go to RestClientBase unchanged; createURL later builds
		// every endpoint from the inherited getUrl().
		super("capabilities", "http://www.ibm.com/nex/ws/capabilities", url,
				username, password);

	}

	/*
	 * Builds up the query parameters and invoke the existing rest service to get
	 * the needed files
	 */
	@Override
	public List<OptimRegisteredFile> getRegisteredOptimFiles(
			ConnectionInformation connectionInfo, String server,
			String serverFilePath, String serviceName,
			String serviceDescription, String fileName, long fromDate,
			long toDate) throws HttpClientException {
		
		// Only connectionInfo is checked here. Every search field may be null and is passed
		// through as given, so the server decides how empty filters behave.
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'ConnectionInformation' is null"); //$NON-NLS-1$
		}

		FileParameters queryParameters = getFileSearchParameter(server, serverFilePath,
				serviceName, serviceDescription, fileName, fromDate, toDate);

		FileMetaInformation fileMetaInformation = new FileMetaInformation();
		fileMetaInformation.setConnectionInformation(connectionInfo);
		fileMetaInformation.setQueryParameters(queryParameters);
		

		// The JSON body is first written to this in-memory buffer, then wrapped as an input stream
		// for the request entity.
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		String url = createURL("getRegisteredFiles");
		PostMethod method = new PostMethod(url);
		try {
			toJson(fileMetaInformation, out);
			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));
			
			// execute is inherited. Only 200 counts as success here; any other status, including
			// other 2xx codes, is reported as code 1001.
			int status = execute(method);
			if (status != HttpStatus.SC_OK) {
				throw new HttpClientException("IOQCO",
						1001);
			}
			// The response body is decoded inside the try, before the finally releases the
			// connection, because the stream must be consumed first.
			OptimRegisteredFileList fileList = fromJson(
					method.getResponseBodyAsStream(),
					OptimRegisteredFileList.class);

			// The list is returned exactly as the decoded object holds it; a missing list is not
			// replaced with an empty one.
			return fileList.getItems();
		} catch (IOException e) {
			// An IOException from serialization, transport or parsing is wrapped as code 1002, and
			// the cause is kept.
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			// This runs on success, on a status failure and on an exception, so the connection is
			// released on every path.
			method.releaseConnection();
		}
	}

	
	/**
	 * Copies the seven search values one-to-one into a new FileParameters. Nothing is validated or
	 * defaulted here, so null fields and zero dates reach the request as given.
	 */
	private FileParameters getFileSearchParameter(String server, String serverFilePath, String serviceName, String serviceDescription, String fileName, long fromDate, long toDate) {
		
		FileParameters searchParameters = new FileParameters();
		
		searchParameters.setServer(server);
		searchParameters.setFilePath(serverFilePath);
		searchParameters.setServiceName(serviceName);
		searchParameters.setDescription(serviceDescription);
		searchParameters.setFileName(fileName);
		
		searchParameters.setFromDate(fromDate);
		searchParameters.setToDate(toDate);
		return searchParameters;
	}
	
	/*
	 * Builds up the query parameters and invoke the existing rest service to get
	 * the metadata of the file with the given guid
	 */
	@Override
	public FileMeta getFileMetadataById(
			ConnectionInformation connectionInfo, String file_guid) throws HttpClientException {
		
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'ConnectionInformation' is null"); //$NON-NLS-1$
		}

		// An empty guid is rejected as well as a null one, because the guid is the only key sent
		// for this lookup.
		if (file_guid == null || file_guid.isEmpty()) {
			throw new IllegalArgumentException("The argument 'file_guid' is null or empty"); //$NON-NLS-1$
		}
		
		// Only the guid is set; every other FileParameters field keeps its default.
		FileParameters queryParameters = new FileParameters();
		queryParameters.setFileGuid(file_guid);

		String url = createURL("getFileMetaDataById");
		PostMethod method = new PostMethod(url);
		FileMetaInformation fileMetaInformation = new FileMetaInformation();
		fileMetaInformation.setConnectionInformation(connectionInfo);
		fileMetaInformation.setQueryParameters(queryParameters);
		

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			toJson(fileMetaInformation, out);
			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));
			
			int status = execute(method);
			if (status != HttpStatus.SC_OK) {
				throw new HttpClientException("IOQCO",
						1001);
			}
			FileMetaInformation fileMetadata = fromJson(
					method.getResponseBodyAsStream(),
					FileMetaInformation.class);
			// A response with no XML content is returned to the caller as null rather than raised
			// as an error.
			if(fileMetadata.getFileMetaContent() == null) {
				return null;
			}

			// The XML bytes are parsed into a FileMeta. A conversion failure surfaces as
			// ErrorCodeException and is wrapped as code 1002 below.
			return FileMetaHelper.convertXMLToFileMeta(fileMetadata.getFileMetaContent());
		} catch (ErrorCodeException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			method.releaseConnection();
		}
	}

	/*
	 * Builds up the query parameters and invoke the existing rest service to get
	 * the metadata of the file with the given guid and table name
	 */
	@Override
	public FileMeta getFileMetadataByIdandTableName(
			ConnectionInformation connectionInfo, String file_guid, String tableName)
			throws HttpClientException {
		
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'ConnectionInformation' is null"); //$NON-NLS-1$
		}

		if (file_guid == null || file_guid.isEmpty()) {
			throw new IllegalArgumentException("The argument 'file_guid' is null or empty"); //$NON-NLS-1$
		}

		if (tableName == null || tableName.isEmpty()) {
			throw new IllegalArgumentException("The argument 'tableName' is null or empty"); //$NON-NLS-1$
		}

		FileParameters queryParameters = new FileParameters();
		
		queryParameters.setFileGuid(file_guid);
		// The request shape matches getFileMetadataById except that the table name is added and a
		// different endpoint is called.
		queryParameters.setTableName(tableName);

		String url = createURL("getFileMetaDataByTable");
		PostMethod method = new PostMethod(url);
		FileMetaInformation fileMetaInformation = new FileMetaInformation();
		fileMetaInformation.setConnectionInformation(connectionInfo);
		fileMetaInformation.setQueryParameters(queryParameters);
		

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			toJson(fileMetaInformation, out);

			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));
			
			int status = execute(method);
			if (status != HttpStatus.SC_OK) {
				throw new HttpClientException("IOQCO",
						1001);
			}
			FileMetaInformation fileMetadata = fromJson(
					method.getResponseBodyAsStream(),
					FileMetaInformation.class);

			if(fileMetadata.getFileMetaContent() == null) {
				return null;
			}
			return FileMetaHelper.convertXMLToFileMeta(fileMetadata.getFileMetaContent());
		} catch (ErrorCodeException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			method.releaseConnection();
		}
	}

	/*
	 * Builds up the query parameters and invoke the existing rest service to get
	 * the registered file with the given server, path and name
	 */
	@Override
	public OptimRegisteredFile getOptimFile(
			ConnectionInformation connectionInfo, String server, String serverFilePath,
			String fileName) throws HttpClientException {
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'connectionInfo' is null"); //$NON-NLS-1$
		}

		// Unlike getRegisteredOptimFiles, server, path and name are all mandatory here, and empty
		// strings are rejected as well as null.
		if (server == null || server.isEmpty()) {
			throw new IllegalArgumentException("The argument 'server' is null or empty"); //$NON-NLS-1$
		}

		if (serverFilePath == null || serverFilePath.isEmpty()) {
			throw new IllegalArgumentException("The argument 'serverFilePath' is null or empty"); //$NON-NLS-1$
		}

		if (fileName == null || fileName.isEmpty()) {
			throw new IllegalArgumentException("The argument 'fileName' is null or empty"); //$NON-NLS-1$
		}
				
		String url = createURL("getRegisteredFiles");
		PostMethod method = new PostMethod(url);

		// Service name and description are null and both dates are 0, so only server, path and
		// name are set. This reuses the same endpoint as getRegisteredOptimFiles.
		FileParameters queryParameters = getFileSearchParameter(server, serverFilePath,
				null, null, fileName, 0, 0);
		FileMetaInformation fileMetaInformation = new FileMetaInformation();
		fileMetaInformation.setConnectionInformation(connectionInfo);
		fileMetaInformation.setQueryParameters(queryParameters);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			toJson(fileMetaInformation, out);

			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));
			
			int status = execute(method);
			if (status != HttpStatus.SC_OK) {
				throw new HttpClientException("IOQCO",
						1001);
			}
			OptimRegisteredFileList fileList = fromJson(
					method.getResponseBodyAsStream(),
					OptimRegisteredFileList.class);

			// Only the first match is returned; when no file matches, null is returned.
			List<OptimRegisteredFile> items = fileList.getItems();
			if (items == null || items.isEmpty()) {
				return null;
			}
			return items.get(0);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			method.releaseConnection();
		}
	}

	@Override
	public void createFileMetadata(ConnectionInformation connectionInfo, String serviceId, File metadata_file)
			throws HttpClientException {
		// serviceId is not checked here; it is forwarded to the explicit overload, possibly as
		// null.
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'connectionInfo' is null"); //$NON-NLS-1$
		}

		if (metadata_file == null) {
			throw new IllegalArgumentException(
					"The argument 'file' is null"); //$NON-NLS-1$
		}

		// extract the elements needed for the DB entry from the metadata file,
		// like file_guid, creationDate, file name and path, file type, server name
		try {
			// The file is read here only to parse its XML. The overload reads it again to send the
			// raw bytes.
			byte[] metadataContent = readContent(metadata_file);
			FileMeta fileMeta = FileMetaHelper.convertXMLToFileMeta(metadataContent);
			// If the conversion yields null, nothing is sent and the method returns without error.
			if(fileMeta != null) {
				String file_guid = fileMeta.getFile().getGuid();
				String creationDate = fileMeta.getFile().getCreationDate();
				String fileName = fileMeta.getFile().getName();
				String fileType = fileMeta.getFile().getType();
				// The server name comes from the metadata, but the explicit overload does not
				// require it to be non-empty.
				String server = fileMeta.getFile().getServerName();
				createFileMetadata(connectionInfo, file_guid, creationDate, fileName, fileType, server, serviceId, metadata_file);
			}
			
		} catch (ErrorCodeException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		}
	}

	@Override
	public void createFileMetadata(ConnectionInformation connectionInfo, String file_guid, String fileCreationDate,
			String fileName, String fileType, String server, String serviceId, File metadata_file)
			throws HttpClientException {
		
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'ConnectionInformation' is null"); //$NON-NLS-1$
		}
		// server and serviceId are the only arguments this overload does not validate, so both may
		// be null.
		if (file_guid == null || file_guid.isEmpty()) {
			throw new IllegalArgumentException("The argument 'file_guid' is null or empty"); //$NON-NLS-1$
		}
		
		if (fileCreationDate == null || fileCreationDate.isEmpty()) {
			throw new IllegalArgumentException("The argument 'creationDate' is null or empty"); //$NON-NLS-1$
		}
		if (fileName == null || fileName.isEmpty()) {
			throw new IllegalArgumentException("The argument 'fileName' is null or empty"); //$NON-NLS-1$
		}
		if (fileType == null || fileType.isEmpty()) {
			throw new IllegalArgumentException("The argument 'fileType' is null or empty"); //$NON-NLS-1$
		}
		if (metadata_file == null) {
			throw new IllegalArgumentException(
					"The argument 'file' is null"); //$NON-NLS-1$
		}
		
		// The metadata file's last-modified time becomes the metadata timestamp, separate from the
		// parsed creation time. A missing file yields 0 here, but readContent then fails with code
		// 1002 anyway.
		FileParameters queryParameters = populateFileInformation(file_guid, fileCreationDate,
				fileName, fileType, server, serviceId, metadata_file.lastModified());
		
		String url = createURL("createFileMeta");
		PostMethod method = new PostMethod(url);
		FileMetaInformation fileMetaInformation = new FileMetaInformation();
		fileMetaInformation.setConnectionInformation(connectionInfo);
		try {
			// The file is read inside the try, so a missing or unreadable file becomes code 1002.
			// The raw XML bytes travel inside the JSON body.
			fileMetaInformation.setFileMetaContent(readContent(metadata_file));
			fileMetaInformation.setQueryParameters(queryParameters);
			
			ByteArrayOutputStream out = new ByteArrayOutputStream();

			toJson(fileMetaInformation, out);

			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));

			int status = execute(method);
			// Creation succeeds only on 201 Created; a 200 reply is still reported as code 1001.
			if (status != HttpStatus.SC_CREATED) {
				throw new HttpClientException("IOQCO",
						1001);
			}

		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			method.releaseConnection();
		}
	}

	/**
	 * Builds the create parameters: the guid, the metadata timestamp, the parsed creation time,
	 * the full name split into path and name, and the type, server and serviceId.
	 */
	private FileParameters populateFileInformation(String file_guid, String fileCreationDate, String fullFileName,
			String fileType, String server, String serviceId, long metadata_fileTime) {
		FileParameters queryParameters = new FileParameters();
		queryParameters.setFileGuid(file_guid);
		queryParameters.setFileMetadataTime(new Date(metadata_fileTime));
		try {
			// The creation date must match yyyy-MM-dd-HH.mm.ss and is read in the JVM default time
			// zone. A new formatter is made on each call because SimpleDateFormat instances are
			// not thread-safe.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
			Date date = dateFormat.parse(fileCreationDate);
			queryParameters.setFileTime(date);
		} catch (ParseException e) {
			// On a parse failure the stack trace is printed and fileTime stays unset, but the
			// parameters are still returned and the request is still sent.
			e.printStackTrace();
		}

		String fileNameWithPath = fullFileName;
		// split fileNameWithPath into filename and file path
		if (fileNameWithPath != null && !fileNameWithPath.isEmpty()) {
			// Both separators are searched, so forward-slash and backslash paths both split, and
			// the later of the two wins. Example: for /opt/data/file.xf the slash is at 9 and the
			// backslash at -1, giving path /opt/data and name file.xf.
			int forwardSlash = fileNameWithPath.lastIndexOf("/");
			int backSlash = fileNameWithPath.lastIndexOf("\\");
			String fileName = "";
			String filePath = "";
			if (forwardSlash == -1 && backSlash == -1) {
				// With no separator the whole string is the name and the path stays empty; for
				// example, file.xf gives path "".
				fileName = fileNameWithPath;
			} else {
				int position = forwardSlash > backSlash ? forwardSlash : backSlash;
				filePath = fileNameWithPath.substring(0, position);
				// A trailing separator, as in dir/, yields path dir and an empty name.
				fileName = fileNameWithPath.substring(position + 1);
			}

			queryParameters.setFileName(fileName);
			queryParameters.setFilePath(filePath);

		}

		queryParameters.setFileType(fileType);
		queryParameters.setServer(server);
		queryParameters.setServiceId(serviceId);
		return queryParameters;
	}

	/**
	 * Variant used by update that sets only the guid, the metadata timestamp and the parsed
	 * creation time. Name, path, type, server and serviceId stay unset, and a parse failure is
	 * handled the same way as above.
	 */
	private FileParameters populateFileInformation(String file_guid, String fileCreationDate,
			long metadata_fileTime) {
		FileParameters queryParameters = new FileParameters();
		queryParameters.setFileGuid(file_guid);
		queryParameters.setFileMetadataTime(new Date(metadata_fileTime));
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss");
			Date date = dateFormat.parse(fileCreationDate);
			queryParameters.setFileTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return queryParameters;
	}

	/*
	 * Extracts the guid and creation date from the metadata file and updates
	 * the file metadata with its content
	 */
	@Override
	public void updateFileMetadata(ConnectionInformation connectionInfo, File metadata_file)
			throws HttpClientException {
		
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'connectionInfo' is null"); //$NON-NLS-1$
		}
		if (metadata_file == null) {
			throw new IllegalArgumentException(
					"The argument 'file' is null"); //$NON-NLS-1$
		}
		
		try {
			byte[] metadataContent = readContent(metadata_file);

			FileMeta fileMeta = FileMetaHelper.convertXMLToFileMeta(metadataContent);
			// As in the file-based create, a null FileMeta means no update is sent and no error is
			// raised.
			if (fileMeta != null) {
				String file_guid = fileMeta.getFile().getGuid();
				String creationDate = fileMeta.getFile().getCreationDate();
				updateFileMetadata(connectionInfo, file_guid, creationDate, metadata_file);
			}
		} catch (ErrorCodeException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		}
	}


	/*
	 * Builds up the query parameters and invoke the existing rest service to
	 * updateFileMetadata in the DB
	 */
	@Override
	public void updateFileMetadata(ConnectionInformation connectionInfo, String file_guid, String fileCreationDate,
			File metadata_file)
			throws HttpClientException {
		
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'connectionInfo' is null"); //$NON-NLS-1$
		}
		if (file_guid == null || file_guid.isEmpty()) {
			throw new IllegalArgumentException("The argument 'file_guid' is null or empty"); //$NON-NLS-1$
		}
		
		if (fileCreationDate == null || fileCreationDate.isEmpty()) {
			throw new IllegalArgumentException("The argument 'creationDate' is null or empty"); //$NON-NLS-1$
		}

		if (metadata_file == null) {
			throw new IllegalArgumentException(
					"The argument 'file' is null"); //$NON-NLS-1$
		}
		
		String url = createURL("updateFileMeta");
		// Update is the only call sent as PUT; every other call, including delete, uses POST.
		PutMethod method = new PutMethod(url);
		try {

			// Only the guid and the two times are sent as parameters. The changed metadata itself
			// is the XML content read just below.
			FileParameters queryParameters = populateFileInformation(file_guid, fileCreationDate, metadata_file.lastModified());

			FileMetaInformation fileMetaInformation = new FileMetaInformation();
			fileMetaInformation.setConnectionInformation(connectionInfo);
			fileMetaInformation.setFileMetaContent(readContent(metadata_file));
			fileMetaInformation.setQueryParameters(queryParameters);

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			toJson(fileMetaInformation, out);

			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));

			int status = execute(method);
			// Success here is 200, not 201 as for create.
			if (status != HttpStatus.SC_OK) {
				throw new HttpClientException("IOQCO",
						1001);
			}
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			method.releaseConnection();
		}
	}

	/*
	 * Builds up the query parameters and invoke the existing rest service to
	 * deleteFileMetadata in the DB
	 */
	@Override
	public void deleteFileMetadata(ConnectionInformation connectionInfo,String file_guid) throws HttpClientException {
		
		if(connectionInfo == null) {
			throw new IllegalArgumentException("The argument 'connectionInfo' is null"); //$NON-NLS-1$
		}

		if (file_guid == null || file_guid.isEmpty()) {
			throw new IllegalArgumentException("The argument 'file_guid' is null or empty"); //$NON-NLS-1$
		}

		String url = createURL("deleteFileMeta");
		// Deletion is requested with a POST to the deleteFileMeta endpoint rather than an HTTP
		// DELETE, and it succeeds only on 204 No Content.
		PostMethod method = new PostMethod(url);
		
		FileParameters queryParameters = new FileParameters();
		queryParameters.setFileGuid(file_guid);

		FileMetaInformation fileMetaInformation = new FileMetaInformation();
		fileMetaInformation.setConnectionInformation(connectionInfo);
		fileMetaInformation.setQueryParameters(queryParameters);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			toJson(fileMetaInformation, out);

			method.setRequestEntity(new InputStreamRequestEntity(
					new ByteArrayInputStream(out.toByteArray())));

			int status = execute(method);
			if (status != HttpStatus.SC_NO_CONTENT) {
				throw new HttpClientException("IOQCO",
						1001);
			}
		} catch (IOException e) {
			throw new HttpClientException("IOQCO",
					1002, e);
		} finally {
			method.releaseConnection();
		}
	}

	// reads the whole file and always closes the stream
	private byte[] readContent(File file) throws IOException {
		// If the file is missing, the FileInputStream constructor throws before the try, so in
		// that case there is nothing to close.
		FileInputStream input = new FileInputStream(file);
		try {
			return IOUtils.toByteArray(input);
		} finally {
			IOUtils.closeQuietly(input);
		}
	}

	/**
	 * Each endpoint URL is the base from getUrl plus the endpoint name. The result is also printed
	 * to standard output on every call.
	 */
	private String createURL(String path) {
		StringBuilder builder = new StringBuilder();
		String url = getUrl();
		appendUrlAndPath(builder, url, path);
		System.out.println("url = " + builder.toString()); //$NON-NLS-1$
		return builder.toString();
	}

	/**
	 * Adds a slash only when the base lacks one, so bases svc and svc/ with path x both give
	 * svc/x. A null path leaves just the base with its trailing slash.
	 */
	private void appendUrlAndPath(StringBuilder builder, String url, String path) {
		builder.append(url);
		if (!url.endsWith("/")) {
			builder.append('/');
		}
		if (path != null) {
			builder.append(path);
		}
	}
}
