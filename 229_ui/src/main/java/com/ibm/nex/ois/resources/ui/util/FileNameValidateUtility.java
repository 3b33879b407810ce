package com.ibm.nex.ois.resources.ui.util;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Contains various utility methods related to file names and identifiers for OIS,
 * with one set of rules for the distributed platform and one for zOS.
 */
public class FileNameValidateUtility {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/**
	 * Validates the fileName. The validation only goes through eclipse and operating system
	 * synergy. Platform specific validation is not done in the method.
	 * 
	 * @param fileName The file name to validate
	 * @return An IStatus object giving details of the status of the file name.
	 * <code>
	 * IStatus status = FileNameValidateUtility.validateFileName("test");
	 * status.isOK();
	 * </code>
	 * if the method returned true the file name passed eclipse and OS validation 
	 */
	public static IStatus validateFileName (String fileName) {
		// Delegates to the workspace name rules for a file resource, so the result depends on the
		// host operating system as well as on Eclipse. No OIS identifier rule is applied here.
		return ResourcesPlugin.getWorkspace().validateName(fileName, IResource.FILE);
	}
	
	/**
	 * Characters that are not allowed in identifiers that may be cross platform. This 
	 * includes model names, connection names, access definitions, etc.
	 */
	public static final String INVALID_DISTRIBUTED_NAME_CHARACTERS = "/%\\\ufffd`!\ufffd&*()+=|{}[]:;\"'<>,.?";
	
	/**
	 * Checks if the given String is usable as a distributed identifier.
	 * 
	 * @param identifier The identifier to be tested
	 * @return true, if the identifier is usable as a distributed identifier
	 * <code>
	 * boolean isValid = FileNameValidateUtility.isValidDistributedIdentifier("myIdentifier");
	 * </code>
	 */
	public static boolean isValidDistributedIdentifier(String identifier) {
		// Any non-OK status counts as invalid, including warnings the validation may return.
		return validateIdentifierName(identifier).isOK();
	}
	
	/**
	 * Validates the identifier name. The name is not allowed to be null,
	 * blank, or contain INVALID_DISTRIBUTED_NAME_CHARACTERS
	 * 
	 * @param identifier the identifier to validate
	 * @return the status of the validation
	 */
	public static IStatus validateIdentifierName(String identifier) {

		// Checked before the trim below, which would throw on null.
		if (identifier == null) {
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",  
				"The identifier is null");
		}
		
		// A name of only whitespace counts as empty. Leading or trailing spaces on a non-blank
		// name still reach the character checks, where a space fails both the start and the rest
		// rules.
		if (identifier.trim().isEmpty()) { 
			return new Status(IStatus.ERROR, 
					"com.ibm.nex.ois.resources.ui",
					"The identifier is empty"); 
		}
		
		// The first character must be a letter or one of # @ $ _. A leading digit is rejected, so
		// "1abc" fails while "abc1" passes.
		if (!isValidStart(identifier.charAt(0))) 
		{
			return new Status(IStatus.ERROR, 
					"com.ibm.nex.ois.resources.ui",
					"The identifier contains an invalid start character");
		}
		
		// Starts at 1 because index 0 was checked above with the stricter start rule.
		for (int i = 1; i < identifier.length(); i++)
		{
			if (!isValidRest(identifier.charAt(i))) 
			{
				return new Status(IStatus.ERROR, 
						"com.ibm.nex.ois.resources.ui",
						"The identifier name contains an invalid character");
			}
		}	
		return Status.OK_STATUS;
	}
	
	/**
	 * Checks if the given character is alphabetic
	 * 
	 * @param ch The character to be checked
	 * @return true, if the given character is alphabetic
	 */
	private static boolean isAlphabetic(char ch) 
	{
		// Character.isLetter accepts any Unicode letter, not just A to Z, so accented letters
		// pass.
		return Character.isLetter(ch);
	}
	
	/**
	 * Checks if the given character is numeric
	 * 
	 * @param ch The character to be checked
	 * @return true, if the given character is numeric
	 */
	private static boolean isNumeric(char ch) 
	{
		// Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
		return Character.isDigit(ch);
	}
	
	/**
	 * Checks if the given character is a special character. 
	 * 
	 * @param ch The character to be checked
	 * @return true, if the given character is special
	 */
	private static boolean isSpecial(char ch)
	{
		// These four characters are the only non-alphanumerics the name rules accept.
		if (ch == '#' || ch == '@' || ch == '$' || ch == '_')
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if the character is valid start character for a dataset qualifier
	 * 
	 * @param c the character to be checked
	 * @return true, if it's valid. false otherwise
	 */
	private static boolean isValidDatasetQualifierStart(char c)
	{
		// Allows a letter, #, @ or $. Unlike isValidStart, '_' is not accepted here.
		if ((!isAlphabetic(c) && c != '#') && c != '@' && c != '$')
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Checks if the character is valid for a dataset qualifier
	 * 
	 * @param c the character to be checked
	 * @return true, if it's valid. false otherwise
	 */
	private static boolean isValidDatasetQualifierRest(char c)
	{
		// A dataset qualifier character after the first may also be a digit, but still not '_'.
		if (!isValidDatasetQualifierStart(c) && !isNumeric(c))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Checks if the character is valid start character for a name
	 * 
	 * @param c the character to be checked
	 * @return true, if it's valid. false otherwise
	 */
	private static boolean isValidStart(char c)
	{
		if (isAlphabetic(c) || isSpecial(c)) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if the character is valid for a name
	 * 
	 * @param c the character to be checked
	 * @return true, if it's valid. false otherwise
	 */
	private static boolean isValidRest(char c)
	{
		// Any valid start character, plus digits, may follow the first character.
		if (isValidStart(c) || isNumeric(c))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Checks a name for the OIS distributed platform.
	 * 
	 * @param nameText the name to check
	 * @return true, if the name is usable. false otherwise
	 */
	public static boolean isValidDistributedName(String nameText)
	{
		return validDistributedName(nameText).isOK();
	}
	
	/**
	 * Applies the same rules as validateIdentifierName, with different status messages.
	 */
	public static IStatus validDistributedName(String nameText) {

		if (nameText == null) {
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui", 
				"The name is null");
		}
		
		if (nameText.trim().isEmpty()) { 
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The name is empty"); 
		}
		
		if (!isValidStart(nameText.charAt(0))) 
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The nameText contains an invalid start character");
		}
		
		for (int i = 1; i < nameText.length(); i++)
		{
			if (!isValidRest(nameText.charAt(i))) 
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The nameText name contains an invalid character");
			}
		}	
		return Status.OK_STATUS;
	}
	/**
	 * Check if the name is valid name for an Access Definition for the OIS zOS platform.
	 * The name must consist of 3 segments separated by dots.
	 * 
	 * @param accessDefinitionName the name to check
	 * @return true, if the name is usable. false otherwise
	 */
	public static boolean isValidAccessDefinitonNameForZOS(String accessDefinitionName) {
		return validateAccessDefinitonNameForZOS(accessDefinitionName).isOK();
	}
	
	private static IStatus validateAccessDefinitonNameForZOS (String nameText) {
		if (nameText == null) 
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui", 
					"The accessDefinitionName is null");
		}
		
		if (nameText.trim().isEmpty()) {
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The accessDefinitionName is empty");
		}

		// The trim check above only rejects all-blank names. This rejects names that carry padding
		// around real text.
		if (nameText.startsWith(" ") || nameText.endsWith(" "))
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The accessDefinitionName has starting/ending space(s)");
		}
		
		// The limit covers the whole name with its dots. For example, three 8-character segments
		// plus two dots come to 26, within 30.
		if (nameText.length() > 30)
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The accessDefinitionName exceeds 30 characters");
		}
		
		
		// String.split drops trailing empty strings, so "A.B.C." yields three segments. The
		// endsWith check further down is what rejects that case.
		String[] strings = nameText.split("\\.");
		
		// Only an exact 3-part name can return OK. Every other count falls through to the
		// per-segment checks and then to the "doesn't contain 3 parts" error.
		if (strings.length == 3) 
		{
			String first = strings[0];
			String middle = strings[1];
			String last = strings[2];

			if (first.length() == 0 ) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains empty segment");
			}
			// The first two segments are limited to TextLimit (8). The last one is limited to
			// NameLimit (12).
			if (first.length() > OISResourcesConstants.TextLimit) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains segment that exceeds " + 
						OISResourcesConstants.TextLimit + " characters");
			}
			if (middle.length() == 0) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains empty segment");
			}
			if (middle.length() > OISResourcesConstants.TextLimit) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains segment that exceeds " + 
						OISResourcesConstants.TextLimit + " characters");
			}
			if (last.length() == 0) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains empty segment");
			}
			if (last.length() > OISResourcesConstants.NameLimit) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains segment that exceeds " + 
						OISResourcesConstants.NameLimit + " characters");
			}
			
			// Every segment is known to be non-empty here, so charAt(0) cannot throw.
			for (String str : strings) 
			{
				if (!isValidStart(str.charAt(0)))
				{
					return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
							"The accessDefinitionName contains segment with invalid start character");
				}
				for (int i = 1; i < str.length(); i++) 
				{
					if (!isValidRest(str.charAt(i)))
					{
						return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
								"The accessDefinitionName contains segment with invalid character");
					}
				}	
			}		
			
			if (nameText.endsWith("."))
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName ends with '.'");
			}
			return Status.OK_STATUS;
		}

		// Reports empty or malformed segments in preference to a wrong segment count, so the user
		// gets the more specific message.
		for (String str : strings) 
		{
			// Leading or inner empty segments survive split, for example "A..B". Checking the
			// length first guards the charAt(0) below.
			if (str.length() == 0)
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains empty segment");
			}
			if (!isValidStart(str.charAt(0)))
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The accessDefinitionName contains segment with invalid start character");
			}
			for (int i = 1; i < str.length(); i++) 
			{
				if (!isValidRest(str.charAt(i)))
				{
					return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
							"The accessDefinitionName contains segment with invalid character");
				}
			}	
		}		
		return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui", 
				"The accessDefinitionName doesn't contain 3 parts.");
	}

	public static boolean isValidTableMapNameForZOS(String tableMapName) {
		return validateTableMapNameForZOS(tableMapName).isOK();
	}
	
	private static IStatus validateTableMapNameForZOS(String nameText) {
		
		if (nameText == null) 
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui", 
					"The tableMapName is null");
		}
		
		if (nameText.trim().isEmpty())  
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The tableMapName is empty");
		}

		// The whole name is limited to ReportNameLimit (21). That equals two segments at their
		// maximums plus the dot: 8 + 1 + 12.
		if (nameText.length() > OISResourcesConstants.ReportNameLimit)
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The tableMapName exceeds " + OISResourcesConstants.ReportNameLimit + " characters");
		}
		
		
		// As with access definitions, trailing dots vanish in split, so "A.B." still gives two
		// segments and is caught by the endsWith check below.
		String[] strings = nameText.split("\\.");
		
		// A table map name must have exactly two parts: a first part of up to 8 characters and a
		// second of up to 12.
		if (strings.length == 2) 
		{
			String first = strings[0];
			String second = strings[1];
			
			if (first.length() == 0 ) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName contains empty segment");
			}
			if (first.length() > OISResourcesConstants.TextLimit) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName contains segment that exceeds " + 
						OISResourcesConstants.TextLimit + " characters");
			}
			if (second.length() == 0) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName contains empty segment");
			}
			if (second.length() > OISResourcesConstants.NameLimit) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName contains segment that exceeds " + 
						OISResourcesConstants.NameLimit + " characters");
			}
			
			for (String str : strings) 
			{
				if (!isValidStart(str.charAt(0)))
				{
					return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
							"The tableMapName contains segment with invalid start character");
				}
				for (int i = 1; i < str.length(); i++) 
				{
					if (!isValidRest(str.charAt(i)))
					{
						return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
								"The tableMapName contains segment with invalid character");
					}
				}	
			}		
			
			if (nameText.endsWith("."))
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName ends with '.'");
			}
			return Status.OK_STATUS;
		}

		// Any other segment count reports segment errors first, then the wrong-count error.
		for (String str : strings) 
		{
			if (str.length() == 0)
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName contains empty segment");
			}
			if (!isValidStart(str.charAt(0)))
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The tableMapName contains segment with invalid start character");
			}
			for (int i = 1; i < str.length(); i++) 
			{
				if (!isValidRest(str.charAt(i)))
				{
					return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
							"The tableMapName contains segment with invalid character");
				}
			}	
		}		
		return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui", 
				"The tableMapName doesn't contain 2 parts");		
	}
	/**
	 * Check if the name is valid name for a dataset qualifier for the OIS DB2ZOS platform.
	 * 
	 * @param datasetQualifier the name to check
	 * @return true, if the name is usable. false otherwise
	 */
	public static boolean isValidDatasetQualifierForDB2ZOS(String datasetQualifier)
	{
		return validateDatasetQualifierForDB2ZOS(datasetQualifier).isOK();
	}
	
	private static IStatus validateDatasetQualifierForDB2ZOS(String nameText) {
		if (nameText == null) {
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The datasetQualifier is null");
		}
		
		if (nameText.trim().isEmpty()) { 
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The datasetQualifier is empty"); 
		}

		if (nameText.startsWith(" ") || nameText.endsWith(" "))
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The datasetQualifier has starting/ending space(s)");
		}
		
		// 44 is the total length including dots, for example five 8-character segments plus four
		// dots.
		if (nameText.length() > 44)
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The datasetQualifier exceeds 44 characters");
		}
		
		
		// Unlike the access definition and table map rules, any number of segments is accepted,
		// each up to TextLimit (8).
		String[] strings = nameText.split("\\.");
		for (String str : strings) {
			if (str.length() == 0 ) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The datasetQualifier contains empty segment");
			}
			if (str.length() > OISResourcesConstants.TextLimit) {
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The datasetQualifier contains segment that exceeds " + 
						OISResourcesConstants.TextLimit + " characters");
			}
			
			// Uses the dataset qualifier character rules, which exclude '_', not the general name
			// rules.
			if (!isValidDatasetQualifierStart(str.charAt(0))) 
			{
				return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
						"The datasetQualifier contains segment with invalid start character");
			}
			
			for (int i = 1; i < str.length(); i++)
			{
				if (!isValidDatasetQualifierRest(str.charAt(i))) 
				{
					return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
							"The datasetQualifiercontains segment with invalid character");
				}
			}	
		}
		
		// Needed because split removes the trailing empty segment, so "A.B." passes the loop
		// above.
		if (nameText.endsWith("."))
		{
			return new Status(IStatus.ERROR, "com.ibm.nex.ois.resources.ui",
					"The datasetQualifier ends with '.'");
		}
		
		return Status.OK_STATUS;
	}
	
	/**
	 * Strips the extension of the file name and returns the rest. The method looks for the
	 * last occurrence of a dot(.). If there is none, just returns the model name. If found,
	 * it strips the text starting from that dot(.).
	 * 
	 * @param modelName Name to be stripped
	 * @return The remaining part of the name or null
	 */
	public static String getModelNameWithoutFileExtension (String modelName) {
		if (modelName == null)
			return null;
		
		// Only the last dot is removed, so "a.b.oim" gives "a.b". A name starting with a dot, such
		// as ".oim", gives an empty string.
		int lastIndexOfDot = modelName.lastIndexOf('.');
		if (lastIndexOfDot == -1) {
			return modelName;
		}
		return modelName.substring(0, lastIndexOfDot);
	}
}
