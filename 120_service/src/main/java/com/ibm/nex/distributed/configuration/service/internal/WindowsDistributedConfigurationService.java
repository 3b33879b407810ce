package com.ibm.nex.distributed.configuration.service.internal;

import com.ibm.nex.distributed.configuration.service.AbstractDistributedConfigurationService;
import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager;

import java.io.IOException;

/**
 * Implements the WindowsDistributedConfigurationService on the Windows platform
 */
public class WindowsDistributedConfigurationService extends
		AbstractDistributedConfigurationService {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; 

	private WindowsRegistryManager manager = WindowsRegistryManager.getInstance();

	/**
	 * Retrieves the configured server name, falling back to the alias
	 */
	@Override
	public String getOptimServerName() {
		// Name takes precedence; Alias is read only when Name is absent, and null is returned if
		// both are missing.
		String serverName = manager.getIniStrValue("ApplServer", "Name");
		if (serverName == null) {
			serverName = manager.getIniStrValue("ApplServer", "Alias");
		}

		return serverName;
	}

	/**
	 * Retrieves the data directory configured for the IBM Optim server
	 */
	@Override
	public String getServerDataDirectory() {
		return getServerDirectory("DataDir");
	}

	/**
	 * Retrieves the temp directory configured for the server
	 */
	@Override
	public String getServerTempDirectory() {
		return getServerDirectory("TempDir");
	}
	
	private String getServerDirectory(String dirKeyValue) {
		String dirName = "";

		dirName = manager.getIniStrValue("Options", dirKeyValue);
		// The retry repeats the identical lookup, so it returns null again unless the manager's
		// result changes between calls.
		if (dirName == null) {
			dirName = manager.getIniStrValue("Options", dirKeyValue);
		}
		
		return dirName;
	}

	/**
	 * Retrieves the data directory configured for the local server
	 */
	@Override
	public String getLocalServerDataDirectory() throws IOException {
		// Reads the same Options key as getServerDataDirectory, so local and server data
		// directories always agree here.
		String dirName = manager.getIniStrValue("Options", "DataDir");
		if (dirName == null) {
			dirName = manager.getIniStrValue("Options", "DataDir");
		}

		return dirName;
	}

	/**
	 * Retrieves the temp directory configured for the local server
	 */
	@Override
	public String getLocalServerTempDirectory() throws IOException {
		// Reads the same Options key as getServerTempDirectory, so local and server temp
		// directories agree.
		String dirName = manager.getIniStrValue("Options", "TempDir");
		if (dirName == null) {
			dirName = manager.getIniStrValue("Options", "TempDir");
		}

		return dirName;
	}


	/**
	 * Retrieves the local archive data directory
	 */
	@Override
	public String getLocalArchiveDirectory() throws IOException {
		// Returns null when ArchiveDir is unset; no fallback is tried.
		return manager.getIniStrValue("Options", "ArchiveDir");
	}
	
	/**
	 * Retrieves the local archive index directory
	 */
	@Override
	public String getLocalArchiveIndexDirectory() throws IOException {
		// Returns null when ArchiveIdxDir is unset; no fallback is tried.
		return	manager.getIniStrValue("Options", "ArchiveIdxDir");	
	}
		
}
