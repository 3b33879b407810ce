package com.ibm.nex.dm.provider.email;

/**
 * The set of constants that control email masking.
 * 
 * 
 */
public interface EMailMaskConstants {

	/** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** File header */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.email/src/main/java/com/ibm/nex/datamask/email/EMailMaskConstants.java,v 1.2 2008-04-07 20:39:42 jdoe Exp $"; //$NON-NLS-1$

	/** Name of the domain name property */
	public static final String DOMAIN_NAME = "domainName";

	/**
	 * Name of the property that lowercases the whole masked address; exclusive with
	 * UPPER_CASE_RESULT.
	 */
	public static final String LOWER_CASE_RESULT = "lowerCaseResult";

	/** Name of the name values property */
	public static final String NAME_VALUES = "nameValues";

	/**
	 * Name of the separator character property, placed between joined name values.
	 */
	public static final String SEPARATOR_CHAR = "separatorChar";


	/**
	 * Name of the property that uppercases the whole masked address.
	 */
	public static final String UPPER_CASE_RESULT = "upperCaseResult";

	/** Name of the username prefix property */
	public static final String USER_NAME_PREFIX = "userNamePrefix";

	/** Default user name prefix */
	public static final String DEFAULT_USER_NAME_PREFIX = "email";

	/**
	 * Name of the property that keeps only the first character of the first name value.
	 */
	public static final String USE_ONLY_FIRST_CHAR_IN_FIRST_NAME_VALUE = "useOnlyFirstCharInFirstNameValue";

}
