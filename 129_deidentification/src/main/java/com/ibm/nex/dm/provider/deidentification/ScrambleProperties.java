package com.ibm.nex.dm.provider.deidentification;

public class ScrambleProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Base name of the scramble properties bundle. It is not used by the methods in this class.
	 */
	protected static final String SCRAMBLE_PROPERTIES = "com.ibm.nex.dm.provider.deidentification.scramble";

	private boolean isInitialized = false;

	private ScrambleMaskContext context;

	/**
	 * Reads the character set properties from the resource bundle held by the given context.
	 * 
	 * @param context Scramble context holding the character set bundle
	 */
	public ScrambleProperties(ScrambleMaskContext context) {
		this.context = context;
		// Set unconditionally, so any constructed instance reports true.
		isInitialized = true;

	}

	/**
	 * Determines if the properties were successfully initialized.
	 * 
	 * @return True if the properties were initialized, false otherwise.
	 */
	public boolean isInitialized() {
		return isInitialized;
	}
	
	/**
	 * This returns the language defined in the properties file.
	 */
	public String getCharacterSetLanguage(){
		// Reads the bundle on every call. ResourceBundle.getString throws MissingResourceException
		// if the "Language" key is absent.
		return context.getCharacterSetBundle().getString("Language".trim());	
	}
	

	/**
	 * This method is used to get the value of the numberOfCharacterTypes key from
	 * the property files.
	 */
	public int getNumberOfCharacterSets() {
		String propertyName = "numberOfCharacterTypes";
		// The value is trimmed before parsing, so surrounding spaces in the properties file are
		// tolerated. A non-numeric value throws NumberFormatException, and a missing key throws
		// MissingResourceException.
		return new Integer(context.getCharacterSetBundle().getString(propertyName).trim());

	}
	
	/**
	 * This method is used to get the value of the characterSet keys
	 * from the property files
	 */
	public String getCharactersSet(int i) {
		// Keys are built by appending the index to the prefix, so 1 gives "characterSet1". An
		// index with no matching key throws MissingResourceException.
		String propertyName = "characterSet" + Integer.toString(i);
		return context.getCharacterSetBundle().getString(propertyName).trim();
	}
}
