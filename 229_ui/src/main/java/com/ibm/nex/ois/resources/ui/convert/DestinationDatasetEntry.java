package com.ibm.nex.ois.resources.ui.convert;

/**
 * The destination dataset entry's key is the table name, and its value is its
 * destination dataset name.
 * 
 *
 */
public class DestinationDatasetEntry {

	/**
	 * Pairs a table name with the dataset name the converted data for that table is written to.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private String tableName;
	private String destinationDatasetName;

	/**
	 * Empty constructor
	 */
	public DestinationDatasetEntry() {

	}

	/**
	 * Creates a destination dataset entry with a qualified table name.
	 * 
	 * @param creatorID
	 * @param tableName
	 */
	public DestinationDatasetEntry(String creatorID, String tableName) {
		// Qualified as creatorID.tableName, for example "ADMIN" and "ORDERS" give "ADMIN.ORDERS".
		// A null argument becomes the text "null".
		this.tableName = creatorID + "." + tableName; //$NON-NLS-1$
	}

	/**
	 * @param tableName
	 *            the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * @return the tableName
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * @param destinationDatasetName
	 *            the destinationDatasetName to set
	 */
	public void setDestinationDatasetName(
			String destinationDatasetName) {
		this.destinationDatasetName = destinationDatasetName;
	}

	/**
	 * @return the destinationDatasetName
	 */
	public String getDestinationDatasetName() {
		return destinationDatasetName;
	}
}
