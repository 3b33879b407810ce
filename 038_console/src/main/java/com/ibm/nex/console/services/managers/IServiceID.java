package com.ibm.nex.console.services.managers;

/**
 * Names a service of the design directory: its id, its name and the folder it is in.
 */
public interface IServiceID {

	/**
	 * All three values are plain strings; nothing here ties the folder id to a folder.
	 */
	String getId();

	String getName();

	String getFolderId();
}
