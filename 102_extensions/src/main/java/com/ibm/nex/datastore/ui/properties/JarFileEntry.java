package com.ibm.nex.datastore.ui.properties;

/**
 * A JDBC driver jar of a data store alias: the label it is listed under (the file name or path the
 * user gave), the location of the file, and the result of validating it (<code>null</code> when
 * valid or not yet validated).
 */
public class JarFileEntry {

	private String label;

	private String location;

	private String validationResult;

	/**
	 * The location starts as the label.
	 */
	public JarFileEntry(String label) {
		this.label = label;
		// Until setLocation is called, the location equals the label. The label is fixed when the
		// entry is made.
		this.location = label;
	}

	public String getLabel() {
		return label;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getValidationResult() {
		return validationResult;
	}

	public void setValidationResult(String validationResult) {
		this.validationResult = validationResult;
	}
}
