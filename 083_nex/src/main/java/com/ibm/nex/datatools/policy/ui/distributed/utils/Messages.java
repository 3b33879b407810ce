/*
 * Binds the localized texts used by this package's validators and pages to public static String
 * fields through the Eclipse NLS mechanism. When the class loads, the static initializer fills
 * each field from the message bundle entry whose key equals the field's name. Callers then read
 * the fields directly, for example Messages.centuryPivotError or Messages.retryError. Adding a
 * message therefore takes both a new field here and a matching key in the bundle.
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	/**
	 * Base name of the properties bundle, resolved on the classpath with the locale-specific
	 * variant picked by NLS; renaming or moving the bundle breaks every field below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.policy.ui.distributed.l10n.messages";
	/**
	 * Created before the static initializer runs, which does no harm because the constructor does
	 * nothing and reads no message field.
	 */
	private static final Messages instance = new Messages();

	public static String DistributedLookupPolicy_MapColumnsError;
	public static String DistributedLookupPolicy_SelectColumnTitle;
	public static String DistributedLookupPolicy_SelectColumnDescription;

	static {
		// Sets each public static String field of this class from the bundle entry with the same
		// key; a field with no matching key does not get a real message text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Kept private so outside code cannot create instances; the only shared object is the one
	 * returned by getMessages.
	 */
	private Messages() {
		// Do not instantiate
	}

	/**
	 * Returns the single instance, though every message is a static field and can be read without
	 * it.
	 */
	public static Messages getMessages() {
		return instance;
	}

	public static String DistributedLookupPolicyEditorPageProvider_lookupMapTab;
	public static String DistributedLookupPolicyEditorPageProvider_tablePropertiesTab;
	public static String DistributedLookupPolicyEditorPageProvider_hashPage;
	public static String DistributedLookupPolicyEditorPageProvider_lookupModeRandom;
	public static String DistributedLookupPolicyEditorPageProvider_lookupMapTab_AttributesColumn;
	public static String DistributedLookupPolicyEditorPageProvider_lookupMapTab_DatabaseColumn;
	public static String DistributedLookupPolicyEditorPageProvider_lookupMapTab_RemapButton;
	
	public static String DistributedLookupProvider_incorrectLookupBinding;
	
	public static String DistributedLookupPolicy_SelectTableTitle;
	
	public static String PreferenceSelectionWizard_Select_Lookup_Schema;
	
	public static String DistributedLookupPolicy_SelectSchemaTitle;
	public static String DistributedLookupPolicy_MapColumnsTitle;
	public static String DistributedLookupPolicy_SelectDatasourceTitle;
	public static String LookupDataStorePreferencePage_error;
	public static String LookupDataStorePreferencePage_Message_FailedToConnect;
	
	public static String DistributedLookupPolicy_SelectDatasourceDescription;
	public static String DistributedLookupPolicy_SelectSchemaDescription;
	public static String DistributedLookupPolicy_SelectTableDescription;
	public static String DistributedLookupPolicy_MapColumnsDescription;
	public static String DistributedLookupPolicy_editMapMessage;
	
	/**
	 * Shown by the shuffle retry validator when the retry count is not an integer or is above its
	 * limit.
	 */
	public static String retryError;
	public static String incrementalError;
	public static String AgingParametersPage_specificYearError;
	public static String AgingParametersPage_multipleRuleError;
	/**
	 * Shown by the age validator when the century pivot is not two characters from 00 to 99.
	 */
	public static String centuryPivotError;
	public static String dateFormatError;
	public static String LookupColumnSelector_Column;
	/**
	 * Shown both in the hover text on the upper-bound panel and in the status the random group
	 * validator returns when the upper bound is below the lower bound.
	 */
	public static String randomLowHighError;
	public static String DistributedMaskPageProvider_AgingParametersPageTitle;
	public static String DistributedMaskPageProvider_AgingParametersPageDescription;
	public static String AgingParametersPage_IncrementalYears;
	public static String AgingParametersPage_IncrementalMonths;
	public static String AgingParametersPage_IncrementalWeeks;
	public static String AgingParametersPage_IncrementalDays;
	public static String numberFormatException;
	public static String AgingParametersPanel_prefixError;
	public static String MultiAttributeSelectorPage_Title;
	public static String MultiAttributeSelectorPage_Description;
	public static String RandomShuffle_RetryPageTitle;
	public static String AgingParametersPage_None;
	public static String AgingParametersPage_Incremental;
	public static String AgingParametersPage_SpecificYear;
	public static String AgingParametersPage_MultipleRule;
	/**
	 * Shown by the random sequential validator when a bound cannot be parsed as a number.
	 */
	public static String RandomSequential_invalidRange;
	public static String AgingParametersPage_incrementalYearsError;
	public static String AgingParametersPage_incrementalMonthsError;
	public static String AgingParametersPage_incrementalWeeksError;
	public static String AgingParametersPage_incrementalDaysError;
	public static String wrongProfileSelectionInformation;
	public static String DistributedLookup_ExtendedLookupErrorMessage;
	public static String LookupDataStorePreferencePage_ErrorTitle;
	public static String wrongProfileSelection;

}
