/*
 * Talks to an Informix server through HTTP REST clients to list its non-system databases, export
 * each one to a zip file in a directory, import those files back into databases of the same name,
 * and check that the status service answers. Connection settings such as protocol, host, port,
 * context and timeout are kept through setters inherited from ConnectionUtils. The URL is
 * assembled lazily by formatAddress, which only rebuilds when the stored connection address is
 * empty; setContext clears that address, so each operation that switches context gets a fresh URL.
 * The export, import and file-name methods first set the "sql/" context, format the address and
 * require a non-empty informixPassword before creating a SQL client logged in as user "informix".
 * Database listing and file naming are done by getExportableDatabaseNames and
 * generateExportDatabaseFileNames, whose lists are paired by index, and failures reach the caller
 * as ComponentPropertiesException with a localized message.
 */
package com.ibm.nex.installer.cp.common;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.ConnectionUtils;
import com.ibm.nex.installer.web.common.Messages;
import com.ibm.nex.rest.client.idssql.DefaultHttpInformixSqlClient;
import com.ibm.nex.rest.client.idsstat.DefaultHttpInformixStatusClient;
import com.ibm.nex.rest.client.idsstat.InstanceInitializationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class UrlUtils.
 *
 * Utility functions for building URLs to the Informix REST services of the
 * repository server and for exporting, importing and testing its databases.
 */
public class UrlUtils extends ConnectionUtils {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd\ufffd Copyright IBM Corp. 2012";

    /** The informix password. */
    protected String informixPassword;

	/**
	 * Instantiates a new url utils.
	 */
	public UrlUtils() {
		setAddress("");
		setHostName("localhost");
        setProtocol("http://");
        setTimeOutSeconds(10000);
        setDatabaseName("optimpod");
  }

	/**
	 * Instantiates a new URL utils.
	 *
	 * @param protocol the protocol
	 * @param hostName the host name
	 * @param portNumber the port number
	 * @param context the context 
	 * @param timeOutSeconds the time out seconds
	 */
	public UrlUtils (String protocol, String hostName, String portNumber, String context, int timeOutSeconds) {
		
		// setProtocol and setContext here are this class's overrides: the first appends "://" when
		// it is missing, the second substitutes "status/init/" for a null or empty context and
		// clears the stored connection address, so the first formatAddress call builds the URL
		// from these values.
		setProtocol(protocol);
		setHostName(hostName);
        setPortNumber(portNumber);
        setContext(context);
		setTimeOutSeconds(timeOutSeconds);
		
	}
	

    /**
     * Export Databases.
     *
     * @param exportDirectory the export directory
     * @param messages list receiving progress messages, may be null
     * @return true, if at least one database was exported
     */
    public boolean exportDatabases(String exportDirectory, List<String> messages)
            throws ComponentPropertiesException {

    	// Both lists are filled together further down and walked by the same index, so entry i of
    	// the file names belongs to entry i of the database names.
    	List<String> exportableDatabaseFileNames = null;
    	List<String> exportableDatabaseNames = null;

		if ((exportDirectory == null) || (exportDirectory.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.ExportDirectoryRequired")); //$NON-NLS-1$
		}
		logger.log(logLevel, "exportDatabases() to directory:" + exportDirectory); //$NON-NLS-1$

   		setContext("sql/");
        formatAddress();
        String connectionAddress = getConnectionAddress();

    	if ((connectionAddress == null) || (connectionAddress.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.AddressFailed")); //$NON-NLS-1$
    	}

    	// The SQL client logs in as user "informix" with this password, so a missing password is
    	// rejected before any client is created.
    	if ((informixPassword == null) || (informixPassword.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.PasswordRequired")); //$NON-NLS-1$
    	}

		DefaultHttpInformixSqlClient fixture = null;
		// Any failure while constructing the client, Errors included since Throwable is caught,
		// becomes the generic URL failure message.
		try {
			fixture = new DefaultHttpInformixSqlClient(connectionAddress, "informix", informixPassword);
		}
		catch (Throwable e) {
			e.printStackTrace();
			logger.log(logLevel,"getDatabaseExportNames() DefaultHttpInformixSqlClient() threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
		}

        if ((fixture.getUrl() == null) || (fixture.getUrl().isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
    	logger.log(logLevel, "exportDatabases() from URL:" + fixture.getUrl());            //$NON-NLS-1$

   		String exportFileName = "";
   		String exportDBName = "";
		byte[] exportedData = null;
        // Collect the exportable databases and their export file names
        int exportedDatabases = 0;
        try {
        	// getExportableDatabaseNames throws when no non-system database exists, so past this
        	// point both lists hold at least one entry.
        	exportableDatabaseNames = getExportableDatabaseNames(fixture);
            exportableDatabaseFileNames = generateExportDatabaseFileNames(exportDirectory, exportableDatabaseNames);
        }
        catch (ComponentPropertiesException e) {
            throw e;
        }
		catch (Throwable e) {
			e.printStackTrace();
        	logger.log(logLevel,"getExportDatabaseFileNames(exportDBName) threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
		}
        // Both sizes bound the loop; generateExportDatabaseFileNames returns exactly one name per
        // database, so the two lists have the same length here.
        for (int i=0; (i<exportableDatabaseNames.size()) && (i<exportableDatabaseFileNames.size()); i++)
        {
	        exportDBName = exportableDatabaseNames.get(i);
			exportFileName = exportableDatabaseFileNames.get(i);

			try {
				// The whole database arrives as one byte array in memory before its file is
				// opened; the counter counts successful downloads.
				exportedData = fixture.exportDatabase(exportDBName);
				exportedDatabases++;
			}
			catch (HttpClientException e) {
				Integer rc = e.getCode();
				String reason = e.getMessage();
				String msg = MessageFormat.format(Messages.getString("UrlUtils.RepoManagerErrorCode"), rc.toString(),reason);
				throw new ComponentPropertiesException(msg);  // $NON-NLS-1$
			}
			catch (Throwable e) {
				e.printStackTrace();
	        	logger.log(logLevel,"getDatabaseExportNames() fixture.exportDatabase(exportDBName) threw an exception.");  //$NON-NLS-1$
	            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
			}
	        logger.log(logLevel,"exportDatabases() Exporting DB:" + exportDBName );
	        logger.log(logLevel,"exportDatabases() Export file:" + exportFileName );
			try {
				// An existing file with the same name is overwritten, since FileOutputStream opens
				// for a truncating write; the stream is closed in finally even if the write fails.
				FileOutputStream out = new FileOutputStream(exportFileName);
				  try {
					  out.write(exportedData);
				  } finally {
					  out.close();
				  }
	 	        if (messages != null) {
		        	String msg = MessageFormat.format(Messages.getString("UrlUtils.DBExported"), exportDBName, exportFileName); //$NON-NLS-1$
		            messages.add(msg);
	 	        }
			} catch (FileNotFoundException  e1) {
				e1.printStackTrace();
				String msg = MessageFormat.format(Messages.getString("UrlUtils.ExportOpenFailed"), exportFileName,exportDBName);  // $NON-NLS-1$
				throw new ComponentPropertiesException(msg);
			} catch (IOException e) {
				e.printStackTrace();
				String msg = MessageFormat.format(Messages.getString("UrlUtils.ExportWriteFailed"), exportFileName,exportDBName);  // $NON-NLS-1$
				throw new ComponentPropertiesException(msg); 
			}
			catch (Throwable e) {
				e.printStackTrace();
	        	logger.log(logLevel,"getDatabaseExportNames() fixture.exportDatabase(exportDBName) threw an exception.");  //$NON-NLS-1$
	            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
			}
        }

        // A zero count yields false plus a "no databases" message naming host and port, instead of
        // an exception.
        if (exportedDatabases == 0) {
   	        if (messages != null) {
   	        	String msg = MessageFormat.format(Messages.getString("UrlUtils.NoDatabasesFound"), getHostName(), getPortNumber()); //$NON-NLS-1$
   	            messages.add(msg);
   	        }
  	        return false;
        }
        else {
	        if (messages != null) {
	        	Integer cnt = exportedDatabases;
	        	String msg = MessageFormat.format(Messages.getString("UrlUtils.DBsExported"), cnt.toString()); //$NON-NLS-1$
	            messages.add(msg);
	        }
	        return true;
        }
    }   

    /**
     * Gets the export database file names.
     * Create the export file names to be generated based on the databases present
     * in the server.
     *
     * @param exportDirectory the export directory
     * @return the export database file names
     * @throws ComponentPropertiesException 
     */
    public List<String> getExportDatabaseFileNames(String exportDirectory)  throws ComponentPropertiesException {

    	List<String> exportableDatabaseFileNames = null;
		
   		// Same preparation as exportDatabases: the "sql/" context clears and rebuilds the address,
   		// and the password must be set before a client is made.
   		setContext("sql/");
        formatAddress();

        String connectionAddress = getConnectionAddress();

    	if ((connectionAddress == null) || (connectionAddress.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.AddressFailed")); //$NON-NLS-1$
    	}

    	if ((informixPassword == null) || (informixPassword.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.PasswordRequired")); //$NON-NLS-1$
    	}

    	DefaultHttpInformixSqlClient fixture = null;
		try {
	    	fixture = new DefaultHttpInformixSqlClient(connectionAddress, "informix", informixPassword);
		}
		catch (Exception e) {
			e.printStackTrace();
			logger.log(logLevel,"getDatabaseExportNames() DefaultHttpInformixSqlClient() threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
		}
		catch (Throwable e) {
			e.printStackTrace();
			logger.log(logLevel,"getDatabaseExportNames() DefaultHttpInformixSqlClient() threw an exception."); //$NON-NLS-1$
	        throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
		}

        if (fixture.getUrl() == null) {
        	logger.log(logLevel,"getDatabaseExportNames() fixture.getUrl() is null"); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
        if (fixture.getUrl().isEmpty()) {
        	logger.log(logLevel,"getDatabaseExportNames() fixture.getUrl() is empty"); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
    	logger.log(logLevel,"getDatabaseExportNames() fixture.getUrl() returned " + fixture.getUrl()); //$NON-NLS-1$
    	logger.log(logLevel,"getDatabaseExportNames() connectionAddress:" + connectionAddress); //$NON-NLS-1$

        // Build the export file names from the databases on the server
		try {
			// Listing and naming are left to the two-argument overload, which also throws when the
			// server has no non-system database.
			exportableDatabaseFileNames = getExportDatabaseFileNames(exportDirectory, fixture);
			return exportableDatabaseFileNames;
		}
		catch (ComponentPropertiesException e) {
			throw e;
		}
		catch (Throwable e) {
			e.printStackTrace();
        	logger.log(logLevel,"getExportDatabaseFileNames() threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
		}
    }


    /**
     * Gets the export database file names. Generate the file names based on a set
     * of database names defined for an InformixSQL client URL
     *
     * @param exportDirectory the export directory
     * @param fixture the InformixSQL client URL
     * @return the export database file names
     * @throws ComponentPropertiesException 
     */
    public List<String> getExportDatabaseFileNames(String exportDirectory, DefaultHttpInformixSqlClient fixture)  throws ComponentPropertiesException {

    	List<String> exportableDatabaseFileNames = new ArrayList<String>();
        List<String> exportableDatabaseNames = null;

    	String baseExportName = "";
    	if ((exportDirectory != null) && (!exportDirectory.isEmpty()))
    		baseExportName += exportDirectory;
    	else
    		baseExportName += File.separatorChar;

    	
    	// The client's URL is checked again because this overload is public and can receive a
    	// client built elsewhere.
    	if (fixture.getUrl() == null) {
        	logger.log(logLevel,"getDatabaseExportNames() fixture.getUrl() is null"); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
        if (fixture.getUrl().isEmpty()) {
        	logger.log(logLevel,"getDatabaseExportNames() fixture.getUrl() is empty"); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
    	logger.log(logLevel,"getDatabaseExportNames() fixture.getUrl() returned " + fixture.getUrl()); //$NON-NLS-1$

        // Build the export file names from the exportable databases
		try {
			// Names starting with "sys" are dropped before file names are built, e.g. server
			// databases "sysmaster" and "optimdir" give a single file name ending in
			// "optim-repository-export-optimdir.zip".
			exportableDatabaseNames = getExportableDatabaseNames(fixture);
			exportableDatabaseFileNames = generateExportDatabaseFileNames(exportDirectory, exportableDatabaseNames);
		}
		catch (ComponentPropertiesException e) {
			throw e;
		}
		catch (Throwable e) {
			e.printStackTrace();
        	logger.log(logLevel,"getDatabaseExportNames() fixture.getDatabaseNames(exportDBName) threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
		}

        logger.log(logLevel,"getDatabaseExportNames() number of exportable databases found = " + exportableDatabaseFileNames.size()); //$NON-NLS-1$

        if (exportableDatabaseFileNames.size() == 0) {
        	throw new ComponentPropertiesException(MessageFormat.format(Messages.getString("UrlUtils.NoDatabasesFound"), getHostName(), getPortNumber())); //$NON-NLS-1$
        }
        return exportableDatabaseFileNames;
    }

    /**
     * Gets the machine host name of this machine
     *
     * @return the host name
     */
	public static String getMachineHost() {
		
    	// Fallback returned whenever the local name cannot be resolved or cannot be used in a URL.
    	String urlHost = "localhost";

    	// get machine host name
    	final InetAddress localIP;
    	try {
    		// InetAddress.getLocalHost throws UnknownHostException when the local host name does
    		// not resolve; the method then answers "localhost" instead of failing.
    		localIP = InetAddress.getLocalHost();
    	} catch (UnknownHostException e) {
    		e.printStackTrace();
    		return urlHost;
    	}

    	// getHostName can return the textual IP address when no name is found; an IPv6 literal
    	// contains colons that would be read as the port separator in "host:port", so such a
    	// result is replaced by "localhost".
    	urlHost = localIP.getHostName();
    	try {
    		if (urlHost.contains(":")) {
    			urlHost  = "localhost";
    		}
    	}
    	catch (NullPointerException e)
    	{
    		urlHost  = "localhost";
    	}
		
		return urlHost;
	}


	
    /**
     * Import Databases.
     *
     * Import to all databases found in the server with a name matching the name found in the export files 
     *
     * @param exportDirectory the export directory
     * @param messages list receiving progress messages, may be null
     * @return true, if at least one database was imported
     * @throws ComponentPropertiesException 
     */
    public boolean importDatabases(String exportDirectory, List<String> messages) throws ComponentPropertiesException {

		// The directory is required because every import file name is built from it.
		if ((exportDirectory == null) || (exportDirectory.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.ExportDirectoryRequired")); //$NON-NLS-1$
		}
		logger.log(logLevel, "importDatabases() from directory:" + exportDirectory); //$NON-NLS-1$

   		setContext("sql/");
   		formatAddress();

        String connectionAddress = getConnectionAddress();

    	if ((connectionAddress == null) || (connectionAddress.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.AddressFailed")); //$NON-NLS-1$
    	}

    	if ((informixPassword == null) || (informixPassword.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.PasswordRequired")); //$NON-NLS-1$
    	}

    	// Unlike the export path, the client is built outside any try block, so an exception from
    	// its constructor reaches the caller unwrapped.
    	DefaultHttpInformixSqlClient fixture = new DefaultHttpInformixSqlClient(connectionAddress, "informix", informixPassword);

        if ((fixture.getUrl() == null) || (fixture.getUrl().isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
    	logger.log(logLevel, "importDatabases() from URL:" + fixture.getUrl());
 
   		String importFileName = "";
   		String importDBName = "";
        int importedDatabases = 0;
		try {
			// The loop walks the server's databases, not the files, so only databases that already
			// exist on the server are imported into; files for other databases are ignored.
			List<String> databaseNames = fixture.getDatabaseNames();  

			for (int i = 0; i < databaseNames.size(); ++i)
	        {
	            importDBName = databaseNames.get(i);
	            // Same case-sensitive "sys" prefix rule as the export side.
	            if (importDBName.startsWith("sys")) {
		            logger.log(logLevel,"importDatabases() Skipping system DB:" + importDBName);
	            }
	            else {
	            	// Derive import file name
					importFileName = String.format("%s/optim-repository-export-%s.zip",exportDirectory, importDBName );
			        // The name above joins directory and database with "/", e.g. "/tmp/exp" and
			        // "optimdir" give "/tmp/exp/optim-repository-export-optimdir.zip", the same
			        // name the export writes where the platform separator is "/".
			        logger.log(logLevel, "importDatabases() Import file:" + importFileName);
			        logger.log(logLevel, "importDatabases() Importing into DB:" + importDBName);
					
			   		File importFile = new File(importFileName);

			   		// Do we have a file?
			   		if (!importFile.exists()) {
	 	  	 	        // A missing file is not an error: that database is skipped with a message
	 	  	 	        // and the loop goes on.
	 	  	 	        if (messages != null) {
		   	   	        	String msg = MessageFormat.format(Messages.getString("UrlUtils.ImportFileNotFile"), importFileName,importDBName); //$NON-NLS-1$
		   	   	            messages.add(msg);
		   	 	        }
			   		}
			   		else {
				   		// Is file readable?
				   		if (!importFile.canRead()) {
	                        // An unreadable file ends the import with an exception; databases
	                        // imported earlier in the loop are not undone.
	                        throw new ComponentPropertiesException(MessageFormat.format(Messages.getString("UrlUtils.ImportReadFailed"), importFileName, importDBName));  //$NON-NLS-1$
				   		}

				   		// Read the file into a byte array
				   	    FileInputStream in = new FileInputStream(importFile);
				   	
				   	 	byte[] importBytes;
				   	 	// The input stream is closed in finally, so it is released even when
				   	 	// reading fails.
				   	 	try {
				   	 		importBytes = createByteArrayFromStream(in);
				   	 	} finally {
				   	 		in.close();
				   	 	}
				   	 	
						// The whole file content is sent in one request for the database of the
						// same name; only a call that returns normally is counted.
						fixture.importDatabase(importDBName, importBytes);
						importedDatabases++;
						if (messages != null)
						{
				        	String msg = MessageFormat.format(Messages.getString("UrlUtils.FileImported"), importFileName,importDBName );  //$NON-NLS-1$
				            messages.add(msg);
						}
			   		}
	            }
			}
		}
		catch (HttpClientException e1) {
			// importFileName and importDBName are declared outside the try so these handlers can
			// name the file and database that were in progress.
			e1.printStackTrace();
			Integer rc = e1.getCode();
			String msg = MessageFormat.format(Messages.getString("UrlUtils.RepoManagerErrorCode"), rc.toString(), e1.getLocalizedMessage());
		   throw new ComponentPropertiesException(msg);  // $NON-NLS-1$
		}
		catch (FileNotFoundException  e1) {
			e1.printStackTrace();
			String msg = MessageFormat.format(Messages.getString("UrlUtils.ExportOpenFailed"), importFileName,importDBName);  // $NON-NLS-1$
			throw new ComponentPropertiesException(msg);
		} catch (IOException e) {
			e.printStackTrace();
			String msg = MessageFormat.format(Messages.getString("UrlUtils.ExportWriteFailed"), importFileName,importDBName);  // $NON-NLS-1$
			throw new ComponentPropertiesException(msg); 
		}

        // Unlike exportDatabases, finding nothing to import is an error rather than a false
        // return, so this method either returns true or throws.
        if (importedDatabases == 0) {
        	String msg = MessageFormat.format(Messages.getString("UrlUtils.NoDatabasesFound"), getHostName(), getPortNumber());
            throw new ComponentPropertiesException(msg); 
        }
        else {
	        if (messages != null) {
	        	Integer cnt = importedDatabases;
	        	String msg = MessageFormat.format(Messages.getString("UrlUtils.FileImported"), cnt.toString());
	            messages.add(msg);
	        }
	        return true;
        }
    }


    /**
     * Test connection and return true, if successful
     *
     * @return true, if successful
     * @throws ComponentPropertiesException 
     */
    public boolean testConnection()  throws ComponentPropertiesException {

    	// The stored address is read without calling formatAddress, and setContext leaves it
    	// empty, so a formatAddress call must come first; otherwise the "address required" error
    	// is thrown.
    	String address = getConnectionAddress();
    	if ((address == null) || (address.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.AddressRequired")); //$NON-NLS-1$
    	}

    	if ((informixPassword == null) || (informixPassword.isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.PasswordRequired")); //$NON-NLS-1$
    	}

     	DefaultHttpInformixStatusClient fixture = null;
		try {
			// A status client is used here instead of the SQL client, with the same "informix"
			// user and password.
			fixture = new DefaultHttpInformixStatusClient(address, "informix", informixPassword);
		}
		catch (Throwable e) {
			e.printStackTrace();
			logger.log(logLevel,"testConnection() DefaultHttpInformixSqlClient() threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
		}

        if ((fixture.getUrl() == null) || (fixture.getUrl().isEmpty())) {
            throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
        }
    	logger.log(logLevel,"testConnection() from URL:" + fixture.getUrl()); //$NON-NLS-1$

        // Query the instance initialization status
		try {
            // Any successful reply counts as a working connection; the initialization flag is read
            // but does not change the result.
            InstanceInitializationStatus initializationStatus = fixture.getInitializationStatus();
            
            if (!initializationStatus.isInitialized()) {
            	// An uninitialized instance still counts as a successful connection
            }
		}
		catch (HttpClientException e) {
            Integer rc = e.getCode();
            String message = "";
        	logger.log(logLevel,"fixture.getInitializationStatus() returned " + rc.toString()); //$NON-NLS-1$
        	// Only codes 1002 and 1045 end without an exception, giving false and true; code 0 and
        	// every other code reach the throw below, each with its own message.
        	switch (rc) {
        	case 0:
               message = MessageFormat.format(Messages.getString("UrlUtils.AddressInvalid"), address); //$NON-NLS-1$
     		   break;
        	case 1002:
        		return false;
        	case 1045:
        		return true;		
            default:
         		message = MessageFormat.format(Messages.getString("InformixJdbcUtils.ConnectionIOException"),e.getSeverity().toString(),rc.toString(),getHostName(), getPortNumber()); //$NON-NLS-1$
                break;
        	}
            throw new ComponentPropertiesException(message); 
		}
		catch (Throwable e) {
			// Failures other than HttpClientException, Errors included, are wrapped with their
			// localized message.
			e.printStackTrace();
        	logger.log(logLevel,"fixture.getInitializationStatus() threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
		}
        return true;
    }

    /**
     * Format proper address from work items provided in constructor or set operations.
     * The address is built up from whatever items are not null
     * 
     * @return properly formated address.
     */
    public String formatAddress()  
    {
    	
    	// The address is built only when none is stored; an existing address is returned
    	// unchanged, so new host or port values take effect only after the stored address is
    	// cleared, as setContext does.
    	String address = getConnectionAddress();
    
    	if ((address == null) || (address.isEmpty()))
    	{
        	// Build the address
    		if (getProtocol() != null && getProtocol().length() > 0) { 
	    		if (!getProtocol().endsWith("://"))
	    			address = getProtocol() + "://";
	    		else 
	    			address = getProtocol();
    		}
    		else
    			address = "http://";
    			
    		// An empty host name is replaced by the result of queryMachineHostName.
    		if (getHostName() != null && getHostName().length() > 0) 
    			address += getHostName();
    		else
    	    	// get machine host name
    			address += queryMachineHostName();
    			
    		// A char plus a String concatenates to a String, so port "9080" adds ":9080"; with no
    		// port nothing is added.
    		if (getPortNumber() != null && getPortNumber().length() > 0) 
    			address += ':' + getPortNumber();
    	    // A context without a leading slash gets one, so "sql/" and "/sql/" both end up as
    	    // "/sql/".
    	    if (getContext() != null && getContext().length() > 0) {
    	    	String temp = "";
    	    	if (!getContext().startsWith("/"))
    	    		temp = "/" + getContext();
    	    	else 
    	    		temp += getContext();
    	    	address += temp;
    	    }
    	    
    	    // Storing the result makes later calls return it without rebuilding.
    	    setConnectionAddress(address);
    	}
    	return getConnectionAddress();
    }
	
	public void setContext(String context)
	{
	    // A null or empty context falls back to "status/init/".
	    if (context != null && context.length() > 0) 
		      setConnectionContext(context);
	    else setConnectionContext("status/init/");
	    // Clearing the address is what makes the next formatAddress rebuild the URL with this
	    // context; otherwise the previous URL would be returned.
	    setConnectionAddress("");
	}

	/**
	 * @return the informixPassword
	 */
	public String getInformixPassword() {
		return informixPassword;
	}

	/**
	 * @param password the informixPassword to set
	 */
	public void setInformixPassword(String password) {
		// Used as the password of user "informix" by every REST client this class creates; each
		// operation rejects it when null or empty.
		informixPassword = password;
	}

	public void setProtocol(String protocol)
	{
  	    if (protocol != null && protocol.length() > 0) {
  	    	String temp = "";
    		if (!protocol.endsWith("://"))
    			temp = protocol + "://";
    		else temp = protocol;
    		setConnectionProtocol(temp);
  	    }
  	    else setProtocol();

	}
	
	public void setProtocol()
	{
		setProtocol("http://");
	}

	
  /**
   * Reads the stream one byte per call into memory; the caller owns the input stream and closes
   * it.
   */
  private byte[] createByteArrayFromStream(InputStream inputStream) throws IOException {
    	
    	// Read the stream one byte at a time into a growing output buffer.
    
	int bytesRead;
	byte[] bytes = new byte[1];
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

	bytesRead = inputStream.read(bytes);

	// With a one-byte buffer, read returns 1 for each byte and -1 at end of stream, so the loop
	// ends at end of stream.
	while (bytesRead > 0) {
		outputStream.write(bytes);
		bytesRead = inputStream.read(bytes);
	}

	// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still returns
	// every byte read.
	outputStream.close();
	return outputStream.toByteArray();
    }

    /**
   * Generate fully qualified export database file names array
   * 
   * 
   * @param exportDirectory
   * @param databaseNames
   * @return list of fully qualified export file names
   * @throws ComponentPropertiesException 
   */
  public static List<String> generateExportDatabaseFileNames(String exportDirectory, List<String> databaseNames) throws ComponentPropertiesException {
	  // One file name per database in input order, so index i of the result matches index i of
	  // databaseNames, which exportDatabases relies on.
	  List<String> exportableDatabaseFileNames = new ArrayList<String>();

    	String baseExportName = "";
     	// A null or empty list is rejected with the "database required" message instead of
     	// returning an empty list.
     	if ((databaseNames == null) || (databaseNames.size() == 0)) {
         	String msg = Messages.getString("UrlUtils.DatabaseRequired"); //$NON-NLS-1$
         	throw new ComponentPropertiesException(msg);
     	}
   	
    	if ((exportDirectory != null) && (!exportDirectory.isEmpty()))
    		baseExportName += exportDirectory;
    	else
    		baseExportName += File.separatorChar;

		String exportFileName = "";
		String exportDBName = "";
		int exportableDatabases = 0;

        for (int i = 0; i < databaseNames.size(); ++i)
	        {
	            exportDBName = databaseNames.get(i);
				exportableDatabases++;
				// Create the export file name
				exportFileName = String.format("%s%soptim-repository-export-%s.zip",exportDirectory, File.separator, exportDBName);
		        // The name above joins the directory, the platform separator and the database
		        // name, e.g. "/tmp/exp" and "optimdir" give
		        // "/tmp/exp/optim-repository-export-optimdir.zip" where the separator is "/"; no
		        // filtering happens here, so the caller must remove "sys" names first.
		        logger.log(logLevel,"getExportDatabaseFileNames() Exportable DB:" + exportDBName);
		        logger.log(logLevel,"getExportDatabaseFileNames() Export file:" + exportFileName);
				exportableDatabaseFileNames.add(exportFileName);
	        }
        logger.log(logLevel,"getDatabaseExportNames() number of exportable databases found = " + exportableDatabases); //$NON-NLS-1$


        return exportableDatabaseFileNames;
    }

  /**
   * Lists the server's databases through the client and keeps those whose names do not start with
   * "sys", in the server's order, throwing when none remain.
   */
  private List<String> getExportableDatabaseNames(DefaultHttpInformixSqlClient fixture) throws ComponentPropertiesException {

      List<String> exportableDatabaseNames = new ArrayList<String>();

  	
  	if (fixture.getUrl() == null) {
      	logger.log(logLevel,"getExportableDatabaseNames() fixture.getUrl() is null"); //$NON-NLS-1$
          throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
      }
      if (fixture.getUrl().isEmpty()) {
      	logger.log(logLevel,"getExportableDatabaseNames() fixture.getUrl() is empty"); //$NON-NLS-1$
          throw new ComponentPropertiesException(Messages.getString("UrlUtils.URLFailed")); //$NON-NLS-1$
      }
  	logger.log(logLevel,"getExportableDatabaseNames() fixture.getUrl() returned " + fixture.getUrl()); //$NON-NLS-1$

    List<String> databaseNames = null;
		try {
			// Get database names
			databaseNames = fixture.getDatabaseNames();
		}
		catch (HttpClientException e) {
			e.printStackTrace();
			Integer rc = e.getCode();
        	logger.log(logLevel,"getExportableDatabaseNames() fixture.getDatabase() returned " + rc.toString()); //$NON-NLS-1$
			String msg = MessageFormat.format(Messages.getString("UrlUtils.RepoManagerErrorCode"),rc.toString(), e.getLocalizedMessage());  // $NON-NLS-1$
            throw new ComponentPropertiesException(msg); 
		}

		catch (Throwable e) {
			e.printStackTrace();
        	logger.log(logLevel,"getDatabaseExportNames() fixture.getDatabaseNames(exportDBName) threw an exception."); //$NON-NLS-1$
            throw new ComponentPropertiesException(e.getLocalizedMessage()); 
		}

		// Create the list of exportable database names, skipping system databases
		int exportableDatabases = 0;
		String exportDBName = "";
		for (int i = 0; i < databaseNames.size(); ++i)
	        {
	            exportDBName = databaseNames.get(i);
				// The prefix test is case-sensitive: "sysmaster" and "sysutils" are skipped, while
				// "SYSX" or "mysys" are kept.
				if (exportDBName.startsWith("sys")) {
		            logger.log(logLevel,"getExportDatabaseFileNames() Skipping system DB:" + exportDBName);
		            continue;
				}
				exportableDatabases++;
		
		        logger.log(logLevel,"getExportDatabaseFileNames() Exportable DB:" + exportDBName);
		        exportableDatabaseNames.add(exportDBName);
	        }
        logger.log(logLevel,"getDatabaseExportNames() number of exportable databases found = " + exportableDatabases); //$NON-NLS-1$

        // An empty result is an error, so callers never receive an empty list from this method.
        if (exportableDatabases == 0) {
        	String msg = MessageFormat.format(Messages.getString("UrlUtils.NoDatabasesFound"), getHostName(), getPortNumber()); //$NON-NLS-1$
        	throw new ComponentPropertiesException(msg);
        }

        return exportableDatabaseNames;
    }

	

}
