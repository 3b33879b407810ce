/*
 * Holds the settings that drive email masking: the domain name, up to two name values, a separator
 * character, upper- and lower-case flags, a user name prefix, and a user name sequence counter.
 * The name lists are capped at two entries by their setters, which copy the given elements into
 * the context's own lists. The prefix setter checks length and characters before storing the
 * value. The sequence counter is static, so every context instance draws numbers from the same
 * counter.
 */
package com.ibm.nex.dm.provider.email;

import com.ibm.nex.datamask.DefaultDataMaskContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The data masking context for email generation.
 * 
 */
public class EMailMaskContext extends DefaultDataMaskContext implements EMailMaskConstants {

	/** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** File header */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.email/src/main/java/com/ibm/nex/datamask/email/EMailMaskContext.java,v 1.12 2008-08-28 21:49:04 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * Used both as the initial capacity and as the hard limit that the list setters enforce.
	 */
	private static final int NAME_VALUE_LIST_MAX_SIZE = 2;

	/**
	 * The zero character means no separator is set; isSeparatorChar compares against this value.
	 */
	private static final int DEFAULT_SEPARATOR_CHAR = 0;
	
	protected String domainName = null;

	protected boolean lowerCaseResult = false;

	protected List<String> nameValueList = new ArrayList<String>(
			NAME_VALUE_LIST_MAX_SIZE);

	protected List<String> nameItemList = new ArrayList<String>(
			NAME_VALUE_LIST_MAX_SIZE);

	protected char separatorChar = DEFAULT_SEPARATOR_CHAR;

	protected boolean upperCaseResult = false;

	protected String userNamePrefix = null;

	protected boolean useOnlyFirstCharInFirstNameValue = false;

	/**
	 * Static, so it is shared by all instances; setUserNameSeq on any context resets numbering for
	 * every context.
	 */
	private static long userNameSeq = 1;

	/**
	 * Constructs and instance of this class.
	 */
	public EMailMaskContext() {
		super();
	}

	/**
	 * Constructs an instance of this class with the specified regular
	 * expression.
	 * 
	 * @param regularExpression
	 *            The regular expression.
	 */
	public EMailMaskContext(String regularExpression) {
		super(regularExpression);
	}

	/**
	 * Returns the context's own list, not a copy, so changes made by a caller show up in later
	 * masking.
	 */
	public List<String> getNameValueList() {
		return nameValueList;
	}

	public List<String> getNameItemList() {
		return nameItemList;
	}

	public char getSeparatorChar() {
		return separatorChar;
	}

	/**
	 * @return the userNamePrefix
	 */
	public String getUserNamePrefix() {
		return userNamePrefix;
	}
	
	/**
	 * @return the lowerCaseResult
	 */
	public boolean isLowerCaseResult() {
		return lowerCaseResult;
	}
	
	public String getDomainName() {
		return domainName;
	}
	
	/**
	 * Returns true for any character other than zero.
	 */
	public boolean isSeparatorChar() {
		if (separatorChar == DEFAULT_SEPARATOR_CHAR) {
			return false;
		}
		
		return true;
	}

	/**
	 * @return the upperCaseResult
	 */
	public boolean isUpperCaseResult() {
		return upperCaseResult;
	}
	
	public boolean isUseOnlyFirstCharInFirstNameValue() {
		return useOnlyFirstCharInFirstNameValue;
	}

	public void setLowerCaseResult(boolean lowerCaseResult) {
		this.lowerCaseResult = lowerCaseResult;
	}

	/**
	 * A null argument empties the list; a list with more than two elements throws before anything
	 * is cleared, so the previous contents stay in place.
	 */
	public void setNameValueList(List<String> nameValueList) {
		if (nameValueList == null) {
			this.nameValueList.clear();
		} else {
			if (nameValueList.size() > NAME_VALUE_LIST_MAX_SIZE) {
				throw new IllegalArgumentException("Cannot set more than "
						+ NAME_VALUE_LIST_MAX_SIZE + " elements on nameValueList.");
			}
			this.nameValueList.clear();
			this.nameValueList.addAll(nameValueList);
		}
	}

	/**
	 * Same rules as setNameValueList: null clears, more than two throws, otherwise the contents
	 * are replaced.
	 */
	public void setNameItemList(List<String> nameItemList) {
		if (nameItemList == null) {
			this.nameItemList.clear();
		} else {
			if (nameItemList.size() > NAME_VALUE_LIST_MAX_SIZE) {
				throw new IllegalArgumentException("Cannot set more than "
						+ NAME_VALUE_LIST_MAX_SIZE + " elements on nameItemList.");
			}
			this.nameItemList.clear();
			this.nameItemList.addAll(nameItemList);
		}
	}
	
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	
	public void setSeparatorChar(char separatorChar) {
		this.separatorChar = separatorChar;
	}

	/**
	 * @param upperCaseResult
	 *            the upperCaseResult to set
	 */
	public void setUpperCaseResult(boolean upperCaseResult) {
		this.upperCaseResult = upperCaseResult;
	}

	public void setUseOnlyFirstCharInFirstNameValue(
			boolean useOnlyFirstCharInFirstNameValue) {
		this.useOnlyFirstCharInFirstNameValue = useOnlyFirstCharInFirstNameValue;
	}
	
	/**
	 * @param userNamePrefix
	 *            the userNamePrefix to set
	 * @throws IllegalArgumentException 
	 */
	public void setUserNamePrefix(String userNamePrefix) throws IllegalArgumentException {
			// Validation runs first, so a rejected prefix leaves the earlier one in place; a null
			// prefix passes and is stored.
			validateUserNamePrefix(userNamePrefix);
			
			this.userNamePrefix = userNamePrefix;
	}

	protected long getUserNameSeq() {
		// Post-increment returns the current value and then advances it: starting from 1, calls
		// return 1, 2, 3.
		return userNameSeq++;
	}

	public void setUserNameSeq(long sequenceValue) {
		userNameSeq = sequenceValue;
	}

	private void validateUserNamePrefix(String userNamePrefix) {
		if (userNamePrefix == null)
			return;

	    int prefixLength = userNamePrefix.length();
	    
	    // The length limit is checked before the pattern, so a prefix of 65 valid characters fails
	    // here.
	    if (prefixLength > DefaultEMailMaskProvider.USERNAME_MAX_VALID_LENGTH) {
			throw new IllegalArgumentException(String.format("The user name prefix %s exceeds allowable length", userNamePrefix));
	    }
		
		// do not use character class 'dot' \\.
		// 'dot' is only allowed between valid characters or at the end
		// the trailing alternatives also accept an all-spaces or empty prefix
		final String dotAtom = "(?:[a-zA-Z0-9_!#$%&'*+/=?^`{|}~-]+(?:\\.?[a-zA-Z0-9_!#$%&'*+/=?^`{|}~-]+)*)(\\.?)";
		final String allSpaces = "^[ ]+";
		final String emptyString = "";

		final String regex = dotAtom + "|" + allSpaces + "|" + emptyString;

		// matches requires the whole string to fit one alternative: "j.smith." passes, while
		// "j..smith" and ".j" fail.
		boolean result = userNamePrefix.matches(regex);

		if (!result) {
			throw new IllegalArgumentException(
					String.format("The user name prefix %s contains an invalid character", userNamePrefix));
		}
	}

}
