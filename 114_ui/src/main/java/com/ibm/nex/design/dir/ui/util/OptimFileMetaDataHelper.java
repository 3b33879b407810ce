package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.common.filemeta.FileMetadataDBManager;
import com.ibm.nex.common.filemeta.internal.FileType;
import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.configuration.jaxb.FMFProperty;
import com.ibm.nex.core.rest.filemeta.json.FileParameters;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.jaxb.filemeta.Relationships;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParserImpl;
import com.ibm.nex.jaxb.oim.AccessDefinition;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.FMFCommandContext;
import com.ibm.nex.parser.oim.distributed.filename.util.DistributedFilenameANTLRUtilities;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;
import com.ibm.nex.xml.schema.common.FileBaseType;
import com.ibm.nex.xml.schema.common.RelationshipMetaData;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;

public class OptimFileMetaDataHelper {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Builds and launches an FMF command
	 * 
	 * @param sourceFilePath
	 * @param optimDirectoryName
	 * @param serverName
	 * @return
	 */
	public static boolean generateMetaData (String sourceFilePath, String optimDirectoryName, String serverName) {

		try {
			FMFCommandContext context = createFMFContext(sourceFilePath,  optimDirectoryName,  serverName);
			// An IOException while preparing the temporary files is logged and reported as false,
			// so a false result does not always mean the FMF command itself failed.
			return PrivateOptimDirectoryHelper.launchPr0cmndFMF(context);
		} catch (IOException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}
		return false;
	}
	
	private static FMFCommandContext createFMFContext(String inputFile, String optimDirectoryName,String serverName) throws IOException {
		
		FMFCommandContext fmfCommandContext = new FMFCommandContext();
		fmfCommandContext.setInputFilePath(inputFile);
		
		
		String fileName = RequestUtils.getFileNameWithOutPath(inputFile);

		fmfCommandContext.setInputFileName(fileName);
		
		fmfCommandContext.setOptimDirectoryName(optimDirectoryName);

		// A null or empty server name means the command runs against "(Local)".
		String server = "(Local)";
		if ((serverName != null) && (serverName.isEmpty() != true)) 
			server = serverName;

		fmfCommandContext.setServer(server);
		
		// The command and output files are temporary and are deleted when the JVM exits, so
		// nothing that needs them may run after shutdown.
		File tempFile = File.createTempFile("fmfCommand", ".txt");
		tempFile.deleteOnExit();
		fmfCommandContext.setCommandFileName(tempFile.getAbsolutePath());
		
		File tempOutputFile = File.createTempFile("fmfOutput", ".txt");
		tempOutputFile.deleteOnExit();
		fmfCommandContext.setOutputFilePath(tempOutputFile.getAbsolutePath());
		
		return fmfCommandContext;
	}
	
	/**
	 * Get's and returns the file meta data parser for a specific source file. If it is not
	 * in the registry, the metadata is generated locally or on the remote server.
	 * 
	 * @param sourceFilePath
	 * @return
	 */
	public static FileMetaParser getFileMetaParser (String sourceFilePath, String optimDirectoryName, String serverName, HttpProxyConfigurationClient proxyConfigClient, boolean isRemote) {
		FileMetaParser fileMetaParser = null;
		
		//No blank fields allowed right now.
		if ((sourceFilePath == null) || (sourceFilePath.isEmpty())) return fileMetaParser;
		if ((optimDirectoryName == null) || (optimDirectoryName.isEmpty())) return fileMetaParser;
		
		//Validate the file, locally or on the remote server.
		boolean validFile = validateFile(serverName, sourceFilePath);
		if (!validFile) return fileMetaParser;
		
		String filePath = RequestUtils.getFileNameDirectoryPath(sourceFilePath);
		String fileName = RequestUtils.getFileNameWithOutPath(sourceFilePath);
		
		try {
		
			//First look for it in the registry
			fileMetaParser = getFileMetaParserFromRegistry(fileName, filePath, serverName);
			if (fileMetaParser != null) return fileMetaParser;
			
			//Generate the file meta data. This could come from a remote or local server
			boolean success = false;
			// The remote route is taken only when a proxy client is supplied; otherwise the FMF
			// command is run locally, even when isRemote is true.
			if (isRemote && proxyConfigClient != null){
				success = generateMetaDataFromRemoteServer(sourceFilePath,  optimDirectoryName,  serverName, proxyConfigClient);
			}
			else{
				success = generateMetaData(sourceFilePath,  optimDirectoryName,  serverName);
			}
			if (!success) return fileMetaParser;
			
			// After generation the registry is read again, because the generated metadata is
			// stored there and not returned directly.
			return getFileMetaParserFromRegistry(fileName, filePath, serverName);
			
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}
		
		return fileMetaParser;
	}
	
	/**
	 * Delegates to the proxy configuration client to invoke the FMF command on the remote server
	 * 
	 * @param sourceFilePath
	 * @param optimDirectoryName
	 * @param serverName
	 * @param proxyConfigClient
	 * @return true is the FMF command executed successfully
	 */
	private static boolean generateMetaDataFromRemoteServer(String sourceFilePath, String optimDirectoryName, String serverName, HttpProxyConfigurationClient proxyConfigClient) {
		
		FMFProperty fileMetaProperties = new FMFProperty();
		// Each remote request gets a fresh random UUID as its job id.
		String executionId = UUID.randomUUID().toString();
		fileMetaProperties.setJobId(executionId);
		fileMetaProperties.setSourceFilePath(sourceFilePath);
		fileMetaProperties.setServerName(serverName);
		fileMetaProperties.setOptimDirName(optimDirectoryName);
		
		try {
			int status = proxyConfigClient.generateFileMetaData(fileMetaProperties);
			// Only HTTP 200 counts as success; any other status, or a client exception, reports
			// failure.
			if (status != 200) return false;
		} catch (HttpClientException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
			return false;
		}
		return true;
	}
	
	/**
	 * Using the file name + path, find out if this file is an extract
	 * @param fullFilePath
	 * @param serverName
	 * @return
	 * @throws CoreException
	 */
	public static boolean isFileExtract(String fullFilePath, String serverName) throws CoreException {
		OptimRegisteredFile file = getOptimRegisteredFile(fullFilePath, serverName);
		if (file != null) {
			return FileType.EXTRACT.getLiteral().equals(file.getFileType());
		}
		// A file that is not in the registry is an error rather than a false result, so a caller
		// can tell "not an extract" apart from "not registered".
		throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "File not found in directory"));
	}
	
	/**
	 * @param fileGuid
	 * @return
	 * @throws CoreException
	 */
	public static Date getFileDate(String fileGuid) throws CoreException {
		Date resultDate = null;
		FileMetadataDBManager fileMetaManager = getFileMetaDataDBManager();
		FileParameters queryParameters = new FileParameters();
		queryParameters.setFileGuid(fileGuid);
		
		try {
			FileCatalogEntity fileCatalog = fileMetaManager.getFileCatalogEntityByID(fileGuid);
			// If no catalog entity is found for the guid, this throws a NullPointerException,
			// which is not turned into a CoreException.
			resultDate = fileCatalog.getCreateTime();
		} catch (SQLException e) {

			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file create date", e));
		} catch (IOException e) {

			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file create date", e));
		}
		
		return resultDate;
		
	}
	
	
	public static OptimRegisteredFile getOptimRegisteredFile(String fullFilePath, String serverName) throws CoreException {
		
		String filePath = RequestUtils.getFileNameDirectoryPath(fullFilePath);
		String fileName = RequestUtils.getFileNameWithOutPath(fullFilePath);
		
		//We have blank fields
		if ((filePath == null) || (filePath.isEmpty())) return null;
		if ((fileName == null) || (fileName.isEmpty())) return null;

		return getOptimRegisteredFile(fileName, filePath, serverName);
	}
	
	public static OptimRegisteredFile getOptimRegisteredFile(String fileName, String filePath, String serverName) throws CoreException {
		FileMetadataDBManager fileMetaManager = getFileMetaDataDBManager();
		
		OptimRegisteredFile registeredFile = null;
		try {
			// A null, empty, "(Local)" or "Local" server name is turned into this machine's
			// "(Local):HOST" key; any other name is passed to the query unchanged, without the
			// wildcard added in convertServerName.
			if ((serverName == null) || (serverName.isEmpty())) {
				serverName = convertServerName("(Local)");
			}
			else {
				if ((serverName.equals("(Local)") || (serverName.equals("Local")))) {
					serverName = convertServerName("(Local)");
				}
			}
			
			registeredFile = fileMetaManager.getOptimRegisteredFileByFileNamePathAndServer(fileName, filePath, serverName);
		} catch (SQLException e) {

			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file meta data", e));
		} 
		return registeredFile;
	}
	
	/**
	 * Get the machine that the plug in is running on
	 * @return
	 */
	private static String getMachineName() {
		String computername;
		try {
			computername = InetAddress.getLocalHost().getHostName().toUpperCase();
		} catch (UnknownHostException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "Error getting machine name", e);
			computername = "";
		}
		return computername;
	}
	
	/**
	 * Spruce up the name of the server
	 * @param serverName
	 * @return
	 */
	private static String convertServerName(String serverName) {
		String computername;
		if ((serverName.equals("(Local)") || (serverName.equals("Local")))) {
			//query on local computer name
			computername = getMachineName();
			// Local files are registered under "(Local):" plus the upper-cased host name, so each
			// machine sees only its own local registrations. If the host name cannot be found the
			// key is just "(Local):".
			computername = "(Local):" + computername;
		}
		else {
			// Remote names are upper-cased and given a trailing '%' so the query matches any
			// registered server name that starts with this one, e.g. "srv1" becomes "SRV1%".
			computername = serverName.toUpperCase() + "%"; //The database expects a wild card
		}
		return computername;
	}
	
	public static FileMetaParser getFileMetaParserFromGuid(String guid) throws CoreException  {
		
		if ((guid == null) || (guid.isEmpty())) return null;
		
		FileMetadataDBManager fileMetaManager = getFileMetaDataDBManager();
		
		try {
			//create new file metadata parser with the returned xml string...
			FileCatalogEntity entity = fileMetaManager.getFileCatalogEntityByID(guid);

			// If no metadata is stored for this guid, the command is run once to generate it and
			// the store is read again; if there is still none, null is returned.
			byte[] contents = fileMetaManager.getFileMetadatabyFileGuid(guid);
			
			if (contents == null) {
				ModelEntityServiceManager serviceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
				if (serviceManager != null) {
					DesignDirectoryEntityService entityService = serviceManager.getEntityService();
					if (entityService != null) {
						String optimDirectoryName = entityService.getOptimDirectoryName();
						// entity is used here without a null check, so a guid with no catalog
						// entry fails with a NullPointerException.
						generateMetaData(entity.getFilePath() + File.separatorChar + entity.getFileName(), optimDirectoryName, entity.getServer());
						contents = fileMetaManager.getFileMetadatabyFileGuid(guid);
					}
				}
			}
			
			//Data wasn't found and couldn't be created!
			if (contents == null) return null;
			return new FileMetaParserImpl(contents);
		} catch (SQLException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file meta data", e));
		}  catch (IOException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file meta data", e));
		}  catch (XMLStreamException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file meta data", e));
		}
	}
	
	private static FileMetadataDBManager getFileMetaDataDBManager() {
		return (FileMetadataDBManager) DesignDirectoryPlugin.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager().getDefaultDatabaseConnection(), "com.ibm.nex.common.filemeta.DefaultFileMetadataDBManager");
	}
	
	/**
	 * @param fileType
	 * @param fromDate
	 * @param toDate
	 * @param server
	 * @param filePath
	 * @param fileName
	 * @param serviceName
	 * @param description
	 * @return
	 * @throws CoreException
	 */
	public static List<OptimRegisteredFile> filterOptimRegisteredFiles(FileType fileType, Long fromDate, Long toDate, String server, String filePath, String fileName, String serviceName, String description) throws CoreException {
		FileMetadataDBManager fileMetaManager = getFileMetaDataDBManager();
		
		FileParameters fileParameter = new FileParameters();
		fileParameter.setFromDate(fromDate);
		fileParameter.setToDate(toDate);
		fileParameter.setFileType(fileType.getShortLiteral());
		// Unlike the other filters, the server is not null-checked here; convertServerName calls
		// equals on it, so a null server throws a NullPointerException. An empty one, as the other
		// empty filters, is no criterion: "%" would match every file, whatever the other filters.
		if (!server.isEmpty()) server = convertServerName(server);
		fileName = addWildCard(fileName);
		filePath = addWildCard(filePath);
		serviceName = addWildCard(serviceName);
		description = addWildCard(description);
		fileParameter.setServer(server);
		fileParameter.setFileName(fileName);
		fileParameter.setFilePath(filePath);
		// serviceName is never null at this point because addWildCard returns "" for null, so
		// toUpperCase is always safe to call.
		fileParameter.setServiceName(serviceName.toUpperCase());
		fileParameter.setDescription(description);
		
		try {
			
			List<OptimRegisteredFile> filteredOptimRegisteredFiles = new ArrayList<OptimRegisteredFile>();
			List<OptimRegisteredFile> optimRegisteredFiles =fileMetaManager.getOptimRegisteredFiles(fileParameter);
			// The query matches every "(Local)..." row, so rows for local files on other machines
			// are dropped here by checking for this host's name. A row whose server is null throws
			// a NullPointerException.
			for(OptimRegisteredFile file : optimRegisteredFiles) {
				String serverName = file.getServer();
				if (serverName.contains("(Local)")) {
					//Do a filter on the computer name...
					if (serverName.contains(getMachineName())) {
						filteredOptimRegisteredFiles.add(file);
					}
				}
				else {
					filteredOptimRegisteredFiles.add(file);
				}
			}
			
			return filteredOptimRegisteredFiles;
		} catch (SQLException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting registered files", e));
		}
	}
	
	/**
	 * @param param
	 * @return
	 */
	public static String addWildCard(String param) {
		if ((param == null) || (param.isEmpty())) return "";
		// A '*' typed by the user becomes the SQL-style '%' wildcard, and the value is then
		// wrapped in '%' so it matches anywhere. For example "cust*.af" becomes "%cust%.af%". Null
		// or empty gives "", not "%%", so the filter is left blank.
		param = param.replaceAll("\\*", "%");
		param = "%" + param + "%";
		return param;
	}
	
	/**
	 * Validate the file path to see if it exists
	 * @param serverName
	 * @param fileName
	 * @return
	 */
	public static boolean validateFile(String serverName, String fileName) {
		boolean validate = false;
		try {
			if ((serverName == null) || (serverName.isEmpty())) {
				return validateLocalFile(fileName);
			}
			else if ((serverName.equals("(Local)") || (serverName.equals("Local")))) {
				return validateLocalFile(fileName);
			}
			
			ServerRegistration server = OCMRestClientHelper.getServerByName(serverName);
			// If the server is not registered the file cannot be checked remotely, so it is
			// accepted rather than rejected.
			if (server == null) return true; //Can't really check here, just cross our fingers...

			return OCMRestClientHelper.isServerFileValid(server, fileName);
		} catch (Exception e1) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e1.getMessage(), e1);
		} 
		return validate;
	}

	/**
	 * Validate the local file means the path exists an it is not a directory
	 * @param filePath
	 * @return
	 */
	public static boolean validateLocalFile(String filePath) {
		boolean valid = true;
		if ((filePath == null) || (filePath.isEmpty())) return false;

		try {
			URI fileURI = URI.createFileURI(filePath);
			
			//No local file path; accept only absolute paths
			if (fileURI == null) {
				if (!filePath.startsWith("/")) return false;
				return true;
			}
			if (fileURI.toFileString() == null) {
				if (!filePath.startsWith("/")) return false;
				return true;
			}
			
			File file = new File(fileURI.toFileString());
			
			try {
				// getCanonicalPath is called only for its IOException, which marks a path the file
				// system cannot resolve.
				file.getCanonicalPath();
			} catch (IOException e) {
				valid = false;
			}
			
			// The file must exist and must not be a directory.
			if (valid) {
				if (!file.exists()) valid = false;
				
				//This path is to a directory not a file!
				if (file.isDirectory()) valid = false;
			}
		}
		catch (IllegalArgumentException e) {
			valid = false;
		}
		
		return valid;
	}
	
	public static boolean isFileExtract(FileMetaParser fileMetaParser) {
		if (fileMetaParser != null) {
			// Any parser that is not an archive is counted as an extract; a null parser gives
			// false.
			return (!fileMetaParser.isArchive());
		}
		return false;
	}
	
	/**
	 * Get's and returns the file meta data parser for a specific source file. If the metadata
	 * in the registry is for the 1.0.0 schema, we will replace it with updated metadata!
	 * 
	 * @param sourceFilePath
	 * @return
	 */
	public static FileMetaParser getFileMetaParser (String sourceFilePath, String optimDirectoryName, String serverName) {
		FileMetaParser fileMetaParser = null;
		
		//No blank fields allowed right now.
		if ((sourceFilePath == null) || (sourceFilePath.isEmpty())) return fileMetaParser;
		if ((optimDirectoryName == null) || (optimDirectoryName.isEmpty())) return fileMetaParser;
		
		//Validate the file, locally or on the remote server.
		boolean validFile = validateFile(serverName, sourceFilePath);
		if (!validFile) return fileMetaParser;
		
		String filePath = RequestUtils.getFileNameDirectoryPath(sourceFilePath);
		String fileName = RequestUtils.getFileNameWithOutPath(sourceFilePath);
		
		try {
		
			//First look for it in the registry
			fileMetaParser = getFileMetaParserFromRegistry(fileName, filePath, serverName);

			//Check the schema version to make sure it is using the correct version!
			if (fileMetaParser != null) {
				// Metadata stored under the 1.0.0 schema is treated as missing, so it is
				// regenerated and then read back from the registry.
				if (fileMetaParser.getSchemaVersion().equals("http://www.ibm.com/optim/fileMeta/v1.0.0")) {
					fileMetaParser = null; //We need to generate the NEW metadata!
				}
			}
			
			if (fileMetaParser != null) return fileMetaParser;
			
			//Generate the file meta data
			boolean success = generateMetaData(sourceFilePath,  optimDirectoryName,  serverName);
			if (!success) return fileMetaParser;
			
			return getFileMetaParserFromRegistry(fileName, filePath, serverName);
			
		} catch (CoreException e) {
			DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", e.getMessage(), e);
		}
		
		return fileMetaParser;
	}
	
	/**
	 * @param fileName
	 * @param directory
	 * @param serverName
	 * @return
	 * @throws CoreException
	 */
	public static FileMetaParser getFileMetaParserFromRegistry(String fileName,
			String directory, String serverName) throws CoreException {
		FileMetadataDBManager fileMetaManager = getFileMetaDataDBManager();
		try {
			//create new file metadata parser with the returned xml string...
			OptimRegisteredFile registeredFile = getOptimRegisteredFile(fileName, directory, serverName);
			if (registeredFile == null) return null;
			
			byte[] contents = fileMetaManager.getFileMetadatabyFileGuid(registeredFile.getFileGuid());
			
			//Didn't find any file meta data in the registry. See if we can't generate it now.
			if (contents == null) {
				ModelEntityServiceManager serviceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
				if (serviceManager != null) {
					DesignDirectoryEntityService entityService = serviceManager.getEntityService();
					if (entityService != null) {
						String optimDirectoryName = entityService.getOptimDirectoryName();
						// Metadata is regenerated from the directory and name used for the lookup,
						// joined with the platform separator.
						generateMetaData(directory + File.separatorChar + fileName, optimDirectoryName, serverName);
						contents = fileMetaManager.getFileMetadatabyFileGuid(registeredFile.getFileGuid());
					}
				}
			}
			if (contents == null) return null;
			
			return new FileMetaParserImpl(contents);
		} catch (IOException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting file meta data", e));
		} catch (SQLException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting file meta data", e));
		} catch (NullPointerException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting file meta data", e));
		}
		  catch (XMLStreamException e) {
				throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error creating file meta data", e));
			}
	}
	
	public static List<Relationship> getEntityRelationships(Relationships metaDataRelationships) {
		List<Relationship> relationships = new ArrayList<Relationship>();

		if (metaDataRelationships != null) { 
			//Now parse through the relationship parts of the file meta data
			for (RelationshipMetaData fileMetaRelationship : metaDataRelationships
					.getRelationship()) {

				Relationship relationship = new Relationship();
				relationship.setName(fileMetaRelationship.getName());
				relationship.setParentId(fileMetaRelationship
						.getParentEntity());
				relationship.setChildId(fileMetaRelationship
						.getChildEntity());
				// The relationship type is stored as its enum ordinal, so changing the order of
				// that enum's constants would change stored values.
				relationship
						.setRelationshipType(fileMetaRelationship.getType()
								.ordinal());

				relationships.add(relationship);
			}
		
		}
		return relationships;
	}
	
	public static String getFileGUID(FileBaseType fileBaseType) {
		String fileGuid = null;

		// Only archive and extract output files carry a GUID; any other type, or null, gives null.
		if (fileBaseType instanceof ArchiveOutputFile) {
			fileGuid = ((ArchiveOutputFile) fileBaseType).getFileGUID();
		}
		else if (fileBaseType instanceof ExtractOutputFile) {
			fileGuid = ((ExtractOutputFile) fileBaseType).getFileGUID();
		} 
		return fileGuid;
	}
	
	/**
	 * Builds a map whose key is a table digest value and array list will hold all file meta
	 * parsers whose file meta data matches the table digest.
	 *  
	 * @param guidList of archive guids
	 * @return
	 * @throws CoreException
	 */
	public static Map<String, List<FileMetaParser>> getTableDigestMapWithFileGUID(List<String> guidList) throws CoreException {
		
		Map<String, List<FileMetaParser>> digestMap = new HashMap<String, List<FileMetaParser>>();

		if (guidList == null) return digestMap;
		
		for (String guid : guidList) {
			FileMetaParser fileMetaParser = null;
			try {
				fileMetaParser = OptimFileMetaDataHelper.getFileMetaParserFromGuid(
						guid);
				// A guid with no metadata yields a null parser, which matchTableDigest ignores.
				matchTableDigest(digestMap,fileMetaParser);
			} catch (CoreException e) { 
				// The first failing guid stops the loop, and the partly built map is thrown away.
				throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting file meta data", e));
			}
		}
		return digestMap;
	}
	
	/**
	 * Builds a map whose key is a table digest value and array list will hold all file meta
	 * parsers whose file meta data matches the table digest. This method is similar to 
	 * getTableDigestMapWithFileGUID except this method fetches the private fileMeta data
	 * based on optim file name.
	 *   
	 * @param fileServerNames map of full file paths to server names
	 * @param optimDirectoryName
	 * @return
	 * @throws CoreException
	 */
	public static Map<String, List<FileMetaParser>> getTableDigestMapWithFileName(Map<String, String>fileServerNames, String optimDirectoryName) throws CoreException {
		Map<String, List<FileMetaParser>> digestMap = new HashMap<String, List<FileMetaParser>>();
		
		if (fileServerNames == null) return digestMap;
		
		for (Map.Entry<String, String> fileServerName : fileServerNames.entrySet()) {
			FileMetaParser fileMetaParser = null;
			try {
				String fullPath = fileServerName.getKey();
				fileMetaParser = OptimFileMetaDataHelper.getFileMetaParser(fullPath, optimDirectoryName, fileServerName.getValue());
				matchTableDigest(digestMap,fileMetaParser);
			} catch (CoreException e) { 
				throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting file meta data", e));
			}
		}
		
		return digestMap;
	}
	
	public static void matchTableDigest(Map<String, List<FileMetaParser>> digestMap, FileMetaParser fileMetaParser) throws CoreException {
		//Nothing to match without a parser
		if (fileMetaParser == null) return;
		
		String tableDigest;
		try {
			// Old metadata that has no digest throws UnsupportedOperationException; it is logged
			// below and the parser is left out of the map instead of failing the whole build.
			tableDigest = fileMetaParser.getTableDigestValue();
			//Validate the digest
			if (tableDigest == null) return;
			if (tableDigest.isEmpty()) return;
			
			List<FileMetaParser> digestGuidList = null;
			
			// first check if this table digest value has been computed etc...
			if (digestMap.containsKey(tableDigest))
				digestGuidList = digestMap.get(tableDigest);
			else
				digestGuidList = new ArrayList<FileMetaParser>();

			
			// We have to be VERY careful not to add duplicates!
			if (!digestGuidList.contains(fileMetaParser)) {
				digestGuidList.add(fileMetaParser);
				
				// This could be a first encounter (there was no existing value for the 'tableDigest' key)
				// so put this value for that key
				digestMap.put(tableDigest, digestGuidList);
			}
		} catch (XMLStreamException e) {
			throw new CoreException(new Status(Status.ERROR, "com.ibm.nex.design.dir", "Error getting file meta digest", e));
		} catch (UnsupportedOperationException e)
		{
			DesignDirectoryUI.getDefault().log(
					"RestoreArchiveFileMasterBlock. Build table input error. File meta data is out of date", e);
		}
	}
	
	/**
	 * Get the default qualifier from file meta data
	 * @param fileMetaParser
	 * @return
	 */
	public static String getDefaultQualifier(FileMetaParser fileMetaParser) {
		String defaultQualifier = "";
		
		if (fileMetaParser != null) {
			String schemaVersion;
			try {
				schemaVersion = fileMetaParser.getSchemaVersion();
				if (!schemaVersion.equals("http://www.ibm.com/optim/fileMeta/v11.3.0.0")) {
					
					Map<String, Integer> schemaCount = new HashMap<String, Integer>();
					String defaultDatastoreAlias = fileMetaParser.getDefaultDataStoreAlias().getName();
					List<String> entityNames = fileMetaParser.getEntityNames();
					// The count starts at 0, so a schema that appears only once can still become
					// the default. If no entity has a schema, the result is the alias followed by
					// a bare ".", e.g. "DS1.".
					int maxCount = 0;
					String maxCountSchema = "";
					
					for (String entityName : entityNames) {
						if (entityName.startsWith(defaultDatastoreAlias)) {
							// Entity names are expected as alias.schema.table; only the second
							// segment is counted. For example, "DS1.SALES.ORDERS" adds one to
							// "SALES".
							String[] parts = entityName.split("\\.");
							if (parts.length > 1) {
								Integer count = schemaCount.get(parts[1]);
								if(count == null)
									count = new Integer(1);
								else  //Increment the counter
									count = new Integer(count.intValue() + 1);
								schemaCount.put(parts[1], count);
								
								// Only a strictly higher count replaces the leader, so on a tie
								// the schema that reached that count first wins.
								if (maxCount < count)  {
									maxCount = count;
									maxCountSchema = parts[1];
								}
							}
						}
					}
					
					defaultQualifier  = defaultDatastoreAlias + "." + maxCountSchema;
				}
				else {
					AccessDefinition accessDefinition;
					accessDefinition = fileMetaParser.getAccessDefinition();
					if (accessDefinition != null) {
						defaultQualifier = accessDefinition.getDefaultQualifier();
					}
				}
			} catch (XMLStreamException e) {
				DesignDirectoryUI.getDefault().log(
						"XML error getting default qualifier", e);				
			}
			catch (UnsupportedOperationException e)
			{
				DesignDirectoryUI.getDefault().log(
						"Cannot get default qualifier. File meta data out of date", e);
			} 
		}
		return defaultQualifier;
	}
	
	/**
	 * Validating that the user input of the optim file name is valid
	 * @param optimFileName
	 * @return
	 */
	public static boolean isValidOptimFileName(String optimFileName) {
				
		FileNameValidator validator = new FileNameValidator();
		// The macro check is done first because both validators need to know whether macros are
		// allowed in this name.
		boolean useMacro = validator.containsMacro(optimFileName);
		//first check the filename syntax, allowing for macros if present
		if (DistributedFilenameANTLRUtilities.validateFilenameSyntax(optimFileName, useMacro))
		{
			// validate if any other filename convention is violated
			return validator.isValidFileName(optimFileName, useMacro);
		}
		else
		{
			return false;
		}
	}
	
}
