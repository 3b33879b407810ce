package com.ibm.nex.design.dir.ui.explorer;

/**
 * This class defines a virtual folder for containing the data stores.
 *
 */
public class DatastoreFolder extends VirtualFolder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";
	/**
	 * Tells file data store folders apart from other data store folders that share this class.
	 */
	private boolean fileDataStore;

	/**
	 * Creates a new instance of this class
	 * @param label The name of the virtual folder.
	 */
	public DatastoreFolder(String label, boolean fileDataStore) {
		super(label);
		this.fileDataStore = fileDataStore;
	}

	/**
	 * Gets the value indicating if this folder is for file data store.
	 * @return True if this is a file data store, otherwise false.
	 */
	public boolean isFileDataStore() {
		return fileDataStore;
	}

	/**
	 * Sets the value that says this folder is for file data stores.
	 * @param fileDataStore The new value.
	 */
	public void setFileDataStore(boolean fileDataStore) {
		// The flag is mutable, so a folder's kind can change after it is built.
		this.fileDataStore = fileDataStore;
	}

	
}
