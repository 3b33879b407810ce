package com.ibm.nex.distributed.configuration.service.internal;

import com.ibm.nex.distributed.configuration.service.AbstractDistributedConfigurationService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Implements the distributed configuration service on Unix platforms
 * 
 */
public class UnixDistributedConfigurationService extends
		AbstractDistributedConfigurationService {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; 

	/**
	 * Retrieves the configured server name
	 */
	@Override
	public String getOptimServerName() throws IOException {
		
		return getServerConfig("rtservername");
	}
	
	/**
	 * Retrieves the data directory configured for the server
	 */
	@Override
	public String getServerDataDirectory() throws IOException {

		return getServerConfig("datadir");
	}	


	/**
	 * Retrieves the temp directory configured for the server
	 */
	@Override
	public String getServerTempDirectory() throws IOException {

		return getServerConfig("tempdir");
	}
	
	/**
	 * Reads the value of the given key from the etc/pstserv.cfg file next to
	 * the bin directory, expanding ${PSTHOME}.
	 */
	private String getServerConfig(String configName) throws IOException {
		BufferedReader br = null;
		String configValue = "";
		
		String optimHome = System.getProperty("com.ibm.nex.pr0cmnd.location");
		String configFilePath = "";
		
		if (optimHome != null) {
			// A trailing slash is ensured so that appending "pstserv.cfg" yields a file inside the
			// directory.
			if (!optimHome.endsWith("/")) {
				configFilePath = optimHome + "/";
			} else {
				configFilePath = optimHome;
			}
			
			// Only the last occurrence of "bin" in the path is replaced, so a home path such as
			// /opt/binx/bin/ becomes /opt/binx/etc/.
			int binIndex = configFilePath.lastIndexOf("bin");
			if (binIndex != -1) {
				configFilePath = configFilePath.substring(0, binIndex) + "etc"
						+ configFilePath.substring(binIndex + "bin".length());
			}
	
			try {
	
				FileReader fileReader = new FileReader(configFilePath
						+ "pstserv.cfg");
	
				br = new BufferedReader(fileReader);
	
				String sCurrentLine;
	
				// No break, so when a key appears on several lines the last occurrence wins.
				while ((sCurrentLine = br.readLine()) != null) {
	
					StringTokenizer tokenizer = new StringTokenizer(sCurrentLine);
	
					if (tokenizer.hasMoreTokens()) {
						String token = tokenizer.nextToken().trim();
	
						if ((token.equals(configName))) {
							// A line holding the key with no value gives an empty value; only the
							// second token is kept, so values with spaces are cut short.
							configValue = tokenizer.hasMoreTokens() ? tokenizer.nextToken().trim() : "";
						}
					}
				}
			} catch (IOException e) {
				throw e;
			} finally {
				try {
					if (br != null)
						br.close();
				} catch (IOException ex) {
					throw ex;
				}
			}
	
			// A missing key and an empty value both give null, matching the null returned when the
			// location property is unset.
			if (configValue.isEmpty()) {
				return null;
			} else {	
				if (configValue.indexOf("${PSTHOME}") != -1) {
					// With home /opt/optim/bin, "${PSTHOME}/data" becomes "/opt/optim/data"; only
					// the last "/bin" in the home path is removed.
					String psthome = optimHome;
					int binDirIndex = psthome.lastIndexOf("/bin");
					if (binDirIndex != -1) {
						psthome = psthome.substring(0, binDirIndex)
								+ psthome.substring(binDirIndex + "/bin".length());
					}
					configValue = configValue.replace("${PSTHOME}", psthome);
				}
				
				return configValue;
			}
		}
		else return null;
	}
	
	
	/**
	 * Retrieves the data directory configured for the local server
	 */
	@Override
	public String getLocalServerDataDirectory() throws IOException {
		// On Unix the local and server directories come from the same pstserv.cfg entry.
		return this.getServerDataDirectory();
	}
	
	/**
	 * Retrieves the temp directory configured for the local server
	 */
	@Override
	public String getLocalServerTempDirectory() throws IOException {
		return this.getServerTempDirectory();
	}
	
	@Override
	public String getLocalArchiveDirectory() throws IOException {
		return getServerConfig("archivedir");
	}
	
	@Override
	public String getLocalArchiveIndexDirectory() throws IOException {
		return	getServerConfig("archivediridx");
	}
	

}
