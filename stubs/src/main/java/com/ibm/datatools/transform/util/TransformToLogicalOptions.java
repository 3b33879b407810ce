/*
 * Stand-in for com.ibm.datatools.transform.util.TransformToLogicalOptions
 * (the options of the transformation of physical into logical models), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.util;

public class TransformToLogicalOptions {

	private boolean nameAsNameSource = true;

	private boolean labelAsNameSource;

	private boolean nameAsLabelSource;

	private boolean labelAsLabelSource = true;

	private boolean nameAsAbbreviationSource;

	private boolean nameAsUpperCase;

	private boolean nameAsLowerCase;

	private boolean nameAsCapitalCase;

	private boolean nameAsExistingChangeCase = true;

	private String physicalNameSeparator = "_";

	private String logicalNameSeparator = " ";

	private String packageName;

	private String defaultDatatype;

	private String defaultLength;

	private String defaultPrecision;

	private String defaultScale;

	private boolean carryOverComments;

	private boolean carryOverURLs;

	private boolean carryOverAnnotations;

	private boolean carryOverDependencies;

	private boolean createTraceability;

	private boolean excludeNonTables;

	public void setNameAsNameSource(boolean value) { nameAsNameSource = value; }
	public boolean isNameAsNameSource() { return nameAsNameSource; }
	public void setLabelAsNameSource(boolean value) { labelAsNameSource = value; }
	public boolean isLabelAsNameSource() { return labelAsNameSource; }
	public void setNameAsLabelSource(boolean value) { nameAsLabelSource = value; }
	public boolean isNameAsLabelSource() { return nameAsLabelSource; }
	public void setLabelAsLabelSource(boolean value) { labelAsLabelSource = value; }
	public boolean isLabelAsLabelSource() { return labelAsLabelSource; }
	public void setNameAsAbbreviationSource(boolean value) { nameAsAbbreviationSource = value; }
	public boolean isNameAsAbbreviationSource() { return nameAsAbbreviationSource; }
	public void setNameAsUpperCase(boolean value) { nameAsUpperCase = value; }
	public boolean isNameAsUpperCase() { return nameAsUpperCase; }
	public void setNameAsLowerCase(boolean value) { nameAsLowerCase = value; }
	public boolean isNameAsLowerCase() { return nameAsLowerCase; }
	public void setNameAsCapitalCase(boolean value) { nameAsCapitalCase = value; }
	public boolean isNameAsCapitalCase() { return nameAsCapitalCase; }
	public void setNameAsExistingChangeCase(boolean value) { nameAsExistingChangeCase = value; }
	public boolean isNameAsExistingChangeCase() { return nameAsExistingChangeCase; }
	public void setPhysicalNameSeparator(String value) { physicalNameSeparator = value; }
	public String getPhysicalNameSeparator() { return physicalNameSeparator; }
	public void setLogicalNameSeparator(String value) { logicalNameSeparator = value; }
	public String getLogicalNameSeparator() { return logicalNameSeparator; }
	public void setPackageName(String value) { packageName = value; }
	public String getPackageName() { return packageName; }
	public void setDefaultDatatype(String value) { defaultDatatype = value; }
	public String getDefaultDatatype() { return defaultDatatype; }
	public void setDefaultLength(String value) { defaultLength = value; }
	public String getDefaultLength() { return defaultLength; }
	public void setDefaultPrecision(String value) { defaultPrecision = value; }
	public String getDefaultPrecision() { return defaultPrecision; }
	public void setDefaultScale(String value) { defaultScale = value; }
	public String getDefaultScale() { return defaultScale; }
	public void carryOverComments(boolean value) { carryOverComments = value; }
	public boolean isCarryOverComments() { return carryOverComments; }
	public void carryOverURLs(boolean value) { carryOverURLs = value; }
	public boolean isCarryOverURLs() { return carryOverURLs; }
	public void carryOverAnnotations(boolean value) { carryOverAnnotations = value; }
	public boolean isCarryOverAnnotations() { return carryOverAnnotations; }
	public void carryOverDependencies(boolean value) { carryOverDependencies = value; }
	public boolean isCarryOverDependencies() { return carryOverDependencies; }
	public void createTraceability(boolean value) { createTraceability = value; }
	public boolean isCreateTraceability() { return createTraceability; }
	public void excludeNonTables(boolean value) { excludeNonTables = value; }
	public boolean isExcludeNonTables() { return excludeNonTables; }

	/**
	 * Returns the logical name for a physical name: the physical separators become logical
	 * ones and the case changes as chosen ("existing" keeps it).
	 */
	public String toLogicalName(String physicalName) {
		if (physicalName == null) {
			return null;
		}
		String name = physicalNameSeparator == null || physicalNameSeparator.isEmpty() ? physicalName
				: physicalName.replace(physicalNameSeparator, logicalNameSeparator == null ? "" : logicalNameSeparator);
		if (nameAsUpperCase) {
			return name.toUpperCase();
		}
		if (nameAsLowerCase) {
			return name.toLowerCase();
		}
		if (nameAsCapitalCase) {
			StringBuilder capital = new StringBuilder(name.length());
			boolean start = true;
			for (char c : name.toCharArray()) {
				capital.append(start ? Character.toUpperCase(c) : Character.toLowerCase(c));
				start = !Character.isLetterOrDigit(c);
			}
			return capital.toString();
		}
		return name;
	}
}
