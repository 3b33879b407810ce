/*
 * Defines the property keys for one column of an access definition relationship, shared by its
 * property source and its section; every key here is a top-level name with no slash.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * This interface defines static fields for distributed access definition
 * relationship column properties.
 */
public interface AccessDefinitionRelationshipColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	public final static String NAME = "name";

	public final static String IGNORE_NULL_VALUE = "ignoreNullValue";

	public final static String IGNORE_BLANK_VALUE = "ignoreBlankValue";

	public final static String IGNORE_ZERO_LENGTH_VALUE = "ignoreZeroLengthValue";

	public final static String IGNORE_SPECIFIED_NUMBER = "ignoreSpecifiedNumber";

	/**
	 * The section pairs this key with a DoubleVerifyListener on its text field.
	 */
	public final static String NUMBER_TO_IGNORE = "numberToIgnore";

}
