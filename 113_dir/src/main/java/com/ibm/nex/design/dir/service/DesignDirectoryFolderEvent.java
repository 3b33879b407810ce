package com.ibm.nex.design.dir.service;

import java.util.Dictionary;

import org.osgi.service.event.Event;

/**
 * An event carrying the folder and service properties of a design directory change
 *
 */
public class DesignDirectoryFolderEvent extends Event {

	/**
	 * {@value} Holds the Copyright string
	 */
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2010";  //$NON-NLS-1$
	
	/**
	 * The constructor
	 * 
	 * @param topic the event topic
	 * @param properties the event properties
	 */
	public DesignDirectoryFolderEvent(final String topic,
			final Dictionary properties) {
		// The properties are read back by the getters below under the keys defined in
		// DesignDirectoryFolderService.
		super(topic, properties);
	}
	
	/**
	 * Getter for folderID property from the event
	 * 
	 * @return the folderID
	 */
	public String getFolderId(){
		// Each getter casts to String, so a property stored under this key with another type
		// throws ClassCastException; an absent key returns null.
		return (String) getProperty(DesignDirectoryFolderService.FOLDER_ID_PROPERTY);
	}
	
	/**
	 * Getter for folder name property from the event
	 * 
	 * @return the folderName
	 */
	public String getFolderName(){
		return (String) getProperty(DesignDirectoryFolderService.FOLDER_NAME_PROPERTY);
	}
	
	/**
	 * Getter for the old folder name property from the event
	 * 
	 * @return the old folder name
	 */
	public String getOldFolderName(){
		return (String) getProperty(DesignDirectoryFolderService.FOLDER_OLD_NAME_PROPERTY);
	}
	
	/**
	 * Set for service events; absent on folder events, which return null here.
	 */
	public String getServiceId(){
		return (String) getProperty(DesignDirectoryFolderService.SERVICE_ID_PROPERTY);
	}
	
	public String getServiceName(){
		return (String) getProperty(DesignDirectoryFolderService.SERVICE_NAME_PROPERTY);
	}
	
	public String getOldServiceName(){
		return (String) getProperty(DesignDirectoryFolderService.SERVICE_OLD_NAME_PROPERTY);
	}
}
