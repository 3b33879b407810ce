/*
 * Constants holding icon file paths relative to the plug-in root, the form of path that
 * ModelsUIPlugin.getImage and getImageDescriptor take and use as image registry keys.
 */
package com.ibm.nex.datatools.models.ui;

/**
 * ImageDescription provides the paths of pertinent images.
 */
public class ImageDescription {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	public static final String IDENTITY_POLICY_TYPE_IMAGE = "icons/identityPolicies.gif";

	public static final String SCRAMBLE_POLICY_TYPE_IMAGE = "icons/scramble.gif";

	public static final String NUMERIC_POLICY_TYPE_IMAGE = "icons/numericPolicies.gif";

	public static final String DATE_POLICY_TYPE_IMAGE = "icons/datePolicies.gif";

	public static final String LOOKUP_POLICY_TYPE_IMAGE = "icons/databaseLookupPolicy.gif";

	public static final String ADDRESS_POLICY_IMAGE = "icons/addressPrivPolicy.gif";

	public static final String CREDITCARD_POLICY_IMAGE = "icons/creditPrivPolicy.gif";

	public static final String EMAIL_POLICY_IMAGE = "icons/emailAddressPrivPolicy.gif";

	public static final String NAME_POLICY_IMAGE = "icons/namePrivPolicy.gif";

	public static final String PERSON_POLICY_IMAGE = "icons/person.gif";

	public static final String IDENTITY_POLICY_IMAGE = "icons/identity.gif";

	/**
	 * Unlike the other paths this one is not final, so any code can reassign it, and every later
	 * reader sees the new value.
	 */
	public static String DATA_ACCESS_PLAN = "icons/dataAccessPlan.gif";
}
