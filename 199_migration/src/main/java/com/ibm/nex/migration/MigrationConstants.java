/*
 * Defines the shared string, integer and map constants that the migration code uses to recognise
 * source and service object types, pick a policy group, name migrated policies and build file
 * names. Two static tables drive policy conversion: policyMap turns a rule file name ending in
 * ".psvc" into a dotted policy type id, and policyGroupMap turns the same file name into one of
 * the nine group selectors. Both tables list the same 94 file names in the same order. The
 * selector numbers pair with the MIGRATE_*_ID names by their shared middle word. Five bit flags
 * that can be combined control how migration skips values.
 */
package com.ibm.nex.migration;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only fields and no methods, so every member is implicitly public, static and final; a
 * class that implements the interface can use the names unqualified, and other code writes
 * MigrationConstants.NAME.
 */
public interface MigrationConstants {

	/**
	 * The NON-NLS marker tells Eclipse string externalization tooling to leave this literal alone.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/** SOURCE OBJECTS **/
	public static final String SOURCE_OBJECT_RELATIONALDAM = "RelationalDam";
	/**
	 * Type names are matched as exact strings, so the mixed casing here ("RelationalDam",
	 * "dtpTable", "processinghint") must be kept exactly; "processinghint" does not equal
	 * "ProcessingHint" under String.equals.
	 */
	public static final String SOURCE_OBJECT_PERSISTENTTABLE = "PersistentTable";
	public static final String SOURCE_OBJECT_RDBMSJOINACCESSPLAN = "RDBMSJoinAccessPlan";
	public static final String SOURCE_OBJECT_RELATIONALSCHEMA = "RelationalSchema";
	/**
	 * Has the same value as SVC_OBJ_SERVICE_REFERENCE, so a string comparison cannot tell the
	 * source-object meaning from the service-object meaning; the context of the comparison has to
	 * decide.
	 */
	public static final String SOURCE_OBJECT_SERVICEREFERENCE = "ServiceReference";
	public static final String SOURCE_OBJECT_CATALOG = "Catalog";
	public static final String SOURCE_OBJECT_RELATIONALSTATEMENT = "RelationalStatement";
	public static final String SOURCE_OBJECT_RELATIONALTABLEPROPERTIES = "RelationalTableProperties";
	public static final String SOURCE_OBJECT_DTPDATASOURCECONFIG = "DTPDataSourceConfiguration";
	public static final String SOURCE_OBJECT_RELATIONALDATASTORE = "RelationalDataStore";
	/**
	 * From here on the values start lower case, unlike the capitalized names above; this constant
	 * mixes both cases.
	 */
	public static final String SOURCE_OBJECT_DTPTABLE = "dtpTable";
	public static final String SOURCE_OBJECT_PROCESSINGHINT = "processinghint";
	public static final String SOURCE_OBJECT_DATASOURCEMODEL = "datasourcemodel";
	public static final String SOURCE_OBJECT_DATASOURCE = "datasource";
	public static final String SOURCE_OBJECT_DESIGNCONFIGURATION = "designconfiguration";
	public static final String SOURCE_OBJECT_DATASOURCE_ENTITY = "datasourceentity";
	/**
	 * These three values are bare words, so comparing against them with equals needs the whole
	 * word, not a prefix or suffix.
	 */
	public static final String SOURCE_OBJECT_START_TABLE = "start";
	public static final String SOURCE_OBJECT_REFERENCE_TABLE = "reference";
	public static final String SOURCE_OBJECT_RELATED_TABLE = "related";
	public static final String SOURCE_OBJECT_POLICYBINDINGS = "policyBindings";

	//Data Attributes
	public static final String DATA_ATTRIBUTE_LENGTH = "length";
	/**
	 * Attribute keys are all lower case.
	 */
	public static final String DATA_ATTRIBUTE_PRECISION = "precision";
	public static final String DATA_ATTRIBUTE_SCALE = "scale";

	
	// service object types
	public static final String SVC_OBJ_SERVICE = "Service";
	/**
	 * Names of service model object types, compared as exact, case-sensitive strings.
	 */
	public static final String SVC_OBJ_SERVICE_REQUEST = "ServiceRequest";
	public static final String SVC_OBJ_SERVICE_REFERENCE = "ServiceReference";
	public static final String SVC_OBJ_SOLUTION = "Solution";
	public static final String SVC_OBJ_PRODUCT = "Product";
	public static final String SVC_OBJ_NOTIFICATION = "ServiceNotification";

	/**
	 * All four operation names start with "Select", so a startsWith("Select") test matches every
	 * one of them; only equals separates them.
	 */
	public static final String SVC_OBJ_SELECT_UPDATE_OPERATION = "SelectUpdateOperation";
	public static final String SVC_OBJ_SELECT_INSERT_OPERATION = "SelectInsertOperation";
	public static final String SVC_OBJ_SELECT_TRANSFORM_OPERATION = "SelectTransformOperation";
	public static final String SVC_OBJ_SELECT_OPERATION = "SelectOperation";
	public static final String SVC_OBJ_OPERATION_CONTEXT = "ServiceOperationContext";
	public static final String SVC_OBJ_TRANSFORMATION_CONTEXT = "TransformationContext";

	/**
	 * The lower-case "m" in "LinkedEntitymap" is part of the value and must match exactly.
	 */
	public static final String SVC_OBJ_LINKEDENTITYMAP = "LinkedEntitymap";
	public static final String SVC_OBJ_SOURCESINKLINK = "SourceSinkLink";

	// policy type selectors
	public static final int MIGRATE_LOOKUP_GROUP = 1;
	/**
	 * Selectors run from 1 to 9 with no gaps and no 0, so 0 never collides with a real group; each
	 * value pairs with the MIGRATE_*_ID below that has the same middle word, e.g.
	 * MIGRATE_NATID_GROUP (4) with MIGRATE_NATID_ID.
	 */
	public static final int MIGRATE_SWITCHED_GROUP = 2;
	public static final int MIGRATE_EMAIL_GROUP = 3;
	public static final int MIGRATE_NATID_GROUP = 4;
	public static final int MIGRATE_DATE_GROUP = 5;
	public static final int MIGRATE_SCRAMBLE_GROUP = 6;
	public static final int MIGRATE_SWAP_GROUP = 7;
	public static final int MIGRATE_NUMERIC_GROUP = 8;
	/**
	 * The highest selector; an array indexed directly by selector needs length 10.
	 */
	public static final int MIGRATE_CCN_GROUP = 9;

	// policy IDs for migrated policies
	public static final String MIGRATE_LOOKUP_ID = "Migrated Lookup Policy";
	/**
	 * The nine IDs are distinct human-readable strings containing spaces; the CCN entry here, for
	 * example, pairs with selector 9.
	 */
	public static final String MIGRATE_SWITCHED_ID = "Migrated Switched Policy";
	public static final String MIGRATE_EMAIL_ID = "Migrated eMail Policy";
	public static final String MIGRATE_NATID_ID = "Migrated National ID Policy";
	public static final String MIGRATE_DATE_ID = "Migrated Date Policy";
	public static final String MIGRATE_SCRAMBLE_ID = "Migrated Scramble Policy";
	public static final String MIGRATE_SWAP_ID = "Migrated Swap Policy";
	public static final String MIGRATE_NUMERIC_ID = "Migrated Numeric Policy";
	public static final String MIGRATE_CCN_ID = "Migrated CCN Policy";
	
	// table that maps policies to eclipse types
	public static final Map<String, String> policyMap = new HashMap<String, String>() {
		// HashMap is Serializable, so the anonymous subclass declares its own serialVersionUID to
		// avoid the compiler's missing-serialVersionUID warning.
		private static final long serialVersionUID = 1L;

		{
			// Order here has no effect on lookups, but it is kept parallel to policyGroupMap so
			// that the two tables can be checked side by side.
			put("Generic Credit Card Rule.psvc",
					"com.ibm.nex.core.models.policy.ccnGeneric");
			put("American Express Rule.psvc",
					"com.ibm.nex.core.models.policy.ccnAmex");
			put("Diners Club - Carte Blanche Rule.psvc",
					"com.ibm.nex.core.models.policy.ccnDinersClub");
			put("Discover Rule.psvc",
					"com.ibm.nex.core.models.policy.ccnDiscover");
			put("JCB Rule.psvc", "com.ibm.nex.core.models.policy.ccnJCB");
			put("Master Card Rule.psvc",
					"com.ibm.nex.core.models.policy.ccnMasterCard");
			put("VISA Rule.psvc", "com.ibm.nex.core.models.policy.ccnVisa");
			// The type id is switchedCreditCard, yet the same file name is placed in
			// MIGRATE_CCN_GROUP in policyGroupMap, not in the switched group.
			put("Credit Card Switch Rule.psvc",
					"com.ibm.nex.core.models.policy.switchedCreditCard");
			// A "Switch Rule" file maps to a lookup type id here, while policyGroupMap puts it in
			// MIGRATE_SWITCHED_GROUP; the type id and the group are chosen independently.
			put("Address Switch Rule.psvc",
					"com.ibm.nex.core.models.policy.addressLookupPolicy");
			put("AU Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.auAddressLookupPolicy");
			put("AU First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.auFirstnameFemaleLookupPolicy");
			put("AU First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.auFirstnameMaleLookupPolicy");
			put("AU First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.auFirstnameLookupPolicy");
			put("AU Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.auLastnameLookupPolicy");
			put("AU Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.auPersonLookupPolicy");
			// One of two email-group entries; the other is "Formated User Name.psvc".
			put("Auto-Generated User Name Rule.psvc",
					"com.ibm.nex.core.models.policy.emailAutoGeneratedUserNamePolicy");
			put("CA Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.caAddressLookupPolicy");
			put("CA First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.caFirstnameFemaleLookupPolicy");
			put("CA First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.caFirstnameMaleLookupPolicy");
			put("CA First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.caFirstnameLookupPolicy");
			put("CA Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.caLastnameLookupPolicy");
			put("CA Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.caPersonLookupPolicy");
			put("Company Lookup.psvc",
					"com.ibm.nex.core.models.policy.companyLookupPolicy");
			put("DE Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.deAddressLookupPolicy");
			put("DE First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.deFirstnameFemaleLookupPolicy");
			put("DE First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.deFirstnameMaleLookupPolicy");
			put("DE First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.deFirstnameLookupPolicy");
			put("DE Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.deLastnameLookupPolicy");
			put("DE Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.dePersonLookupPolicy");
			// Belongs to MIGRATE_SWAP_GROUP along with the two Swap Characters rules further down.
			put("Deterministically Swap Characters Rule.psvc",
					"com.ibm.nex.core.models.policy.deterministicSwapCharactersPolicy");
			put("ES Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.esAddressLookupPolicy");
			put("ES First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.esFirstnameFemaleLookupPolicy");
			put("ES First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.esFirstnameMaleLookupPolicy");
			put("ES First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.esFirstnameLookupPolicy");
			put("ES Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.esLastnameLookupPolicy");
			put("ES Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.esPersonLookupPolicy");
			// Generic switch rules map to type ids without a country prefix
			// (firstnameLookupPolicy), while country rules such as "FR First Name Lookup" map to
			// prefixed ids (frFirstnameLookupPolicy).
			put("First Name Switch Rule.psvc",
					"com.ibm.nex.core.models.policy.firstnameLookupPolicy");
			// The key has to match the rule file name character for character, so its spelling can
			// differ from the type id ("Formated" against "Formatted"); changing either spelling
			// here also requires the same change in policyGroupMap.
			put("Formated User Name.psvc",
					"com.ibm.nex.core.models.policy.emailFormattedUserNamePolicy");
			put("FR Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.frAddressLookupPolicy");
			put("FR First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.frFirstnameFemaleLookupPolicy");
			put("FR First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.frFirstnameMaleLookupPolicy");
			put("FR First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.frFirstnameLookupPolicy");
			put("FR Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.frLastnameLookupPolicy");
			put("FR Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.frPersonLookupPolicy");
			put("Gaussian Random Double Rule.psvc",
					"com.ibm.nex.core.models.policy.gaussianRandomDoublePolicy");
			// The same holds here: the key reads "Guassian" while the type id reads "gaussian",
			// and policyGroupMap uses the key spelling.
			put("Guassian Random Integer Rule.psvc",
					"com.ibm.nex.core.models.policy.gaussianRandomIntegerPolicy");
			// The ID switch rule and the six national ID rules after it all fall into
			// MIGRATE_NATID_GROUP.
			put("ID Switch Rule.psvc",
					"com.ibm.nex.core.models.policy.nationalIDSwitchPolicy");
			put("CA National ID Rule.psvc",
					"com.ibm.nex.core.models.policy.idCASIN");
			put("ES National ID Rule.psvc",
					"com.ibm.nex.core.models.policy.idESNIF");
			put("FR National ID Rule.psvc",
					"com.ibm.nex.core.models.policy.idFRINSEE");
			put("IT National ID Rule.psvc",
					"com.ibm.nex.core.models.policy.idITCF");
			put("UK National ID Rule.psvc",
					"com.ibm.nex.core.models.policy.idUKNINO");
			put("US Social Security Number Rule.psvc",
					"com.ibm.nex.core.models.policy.idSSN");
			put("IT Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.itAddressLookupPolicy");
			put("IT First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.itFirstnameFemaleLookupPolicy");
			put("IT First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.itFirstnameMaleLookupPolicy");
			put("IT First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.itFirstnameLookupPolicy");
			put("IT Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.itLastnameLookupPolicy");
			put("IT Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.itPersonLookupPolicy");
			put("JP Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.jpAddressLookupPolicy");
			put("JP First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.jpFirstnameFemaleLookupPolicy");
			put("JP First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.jpFirstnameMaleLookupPolicy");
			put("JP First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.jpFirstnameLookupPolicy");
			put("JP Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.jpLastnameLookupPolicy");
			put("JP Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.jpPersonLookupPolicy");
			put("Last Name Switch Rule.psvc",
					"com.ibm.nex.core.models.policy.lastnameLookupPolicy");
			put("Person Switch Rule.psvc",
					"com.ibm.nex.core.models.policy.personLookupPolicy");
			put("Random Date In Range Rule.psvc",
					"com.ibm.nex.core.models.policy.randomDateInRangePolicy");
			put("Round Date To Month Rule.psvc",
					"com.ibm.nex.core.models.policy.roundDateToMonthPolicy");
			put("Round Date To Year Rule.psvc",
					"com.ibm.nex.core.models.policy.roundDateToYearPolicy");
			put("Scramble Characters By Regular Expression Rule.psvc",
					"com.ibm.nex.core.models.policy.scrambleCharactersByRegularExpressionPolicy");
			// These three keys share one value, and so do the three "Scramble Characters Using"
			// keys below, so the map is not one-to-one. Inverting it (type id to file name) cannot
			// recover whether the CRC, Hash or Map method was used.
			put("Scramble Characters By Regular Expression Using CRC Method Rule.psvc",
					"com.ibm.nex.core.models.policy.repeatableScrambleCharactersByRegularExpressionPolicy");
			put("Scramble Characters By Regular Expression Using Hash Method Rule.psvc",
					"com.ibm.nex.core.models.policy.repeatableScrambleCharactersByRegularExpressionPolicy");
			put("Scramble Characters By Regular Expression Using Map Method Rule.psvc",
					"com.ibm.nex.core.models.policy.repeatableScrambleCharactersByRegularExpressionPolicy");
			put("Scramble Characters Rule.psvc",
					"com.ibm.nex.core.models.policy.scrambleCharactersPolicy");
			// Second set of three keys sharing a single repeatable type id.
			put("Scramble Characters Using CRC Method Rule.psvc",
					"com.ibm.nex.core.models.policy.repeatableScrambleCharactersPolicy");
			put("Scramble Characters Using Hash Method Rule.psvc",
					"com.ibm.nex.core.models.policy.repeatableScrambleCharactersPolicy");
			put("Scramble Characters Using Map Method Rule.psvc",
					"com.ibm.nex.core.models.policy.repeatableScrambleCharactersPolicy");
			put("Swap Characters By Regular Expression Rule.psvc",
					"com.ibm.nex.core.models.policy.swapCharactersByRegularExpressionPolicy");
			put("Swap Characters Rule.psvc",
					"com.ibm.nex.core.models.policy.swapCharactersPolicy");
			put("UK Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.ukAddressLookupPolicy");
			put("UK First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.ukFirstnameFemaleLookupPolicy");
			put("UK First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.ukFirstnameMaleLookupPolicy");
			put("UK First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.ukFirstnameLookupPolicy");
			put("UK Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.ukLastnameLookupPolicy");
			put("UK Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.ukPersonLookupPolicy");
			// The two uniform rules and the two gaussian rules make up MIGRATE_NUMERIC_GROUP.
			put("Uniform Random Double In Range Rule.psvc",
					"com.ibm.nex.core.models.policy.uniformRandomDoubleInRangePolicy");
			put("Uniform Random Long In Range Rule.psvc",
					"com.ibm.nex.core.models.policy.uniformRandomLongInRangePolicy");
			put("US Address Lookup.psvc",
					"com.ibm.nex.core.models.policy.usAddressLookupPolicy");
			put("US First Name (Female) Lookup.psvc",
					"com.ibm.nex.core.models.policy.usFirstnameFemaleLookupPolicy");
			put("US First Name (Male) Lookup.psvc",
					"com.ibm.nex.core.models.policy.usFirstnameMaleLookupPolicy");
			put("US First Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.usFirstnameLookupPolicy");
			put("US Last Name Lookup.psvc",
					"com.ibm.nex.core.models.policy.usLastnameLookupPolicy");
			// A new rule file needs an entry both here and in policyGroupMap; with only this
			// entry, a group lookup for it returns null.
			put("US Person Lookup.psvc",
					"com.ibm.nex.core.models.policy.usPersonLookupPolicy");

		}
	};
	
	// table that maps policies to policy type groups
	public static final Map<String, Integer> policyGroupMap = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;

		{		
			// The CCN group has 8 entries, the seven card rules plus the credit card switch rule.
			put("Generic Credit Card Rule.psvc", MIGRATE_CCN_GROUP);
			put("American Express Rule.psvc", MIGRATE_CCN_GROUP);
			put("Diners Club - Carte Blanche Rule.psvc", MIGRATE_CCN_GROUP);
			put("Discover Rule.psvc",MIGRATE_CCN_GROUP);
			put("JCB Rule.psvc", MIGRATE_CCN_GROUP);
			put("Master Card Rule.psvc",MIGRATE_CCN_GROUP);
			put("VISA Rule.psvc", MIGRATE_CCN_GROUP);
			put("Credit Card Switch Rule.psvc",MIGRATE_CCN_GROUP);
			// Only four names go to MIGRATE_SWITCHED_GROUP: the Address, First Name, Last Name and
			// Person switch rules. The ID and credit card switch rules go to their own groups, so
			// "Switch" in a name does not decide the group.
			put("Address Switch Rule.psvc",MIGRATE_SWITCHED_GROUP);
			// MIGRATE_LOOKUP_GROUP is the largest group, with 55 entries: six per country for nine
			// countries, plus Company Lookup.
			put("AU Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("AU First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("AU First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("AU First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("AU Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("AU Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("Auto-Generated User Name Rule.psvc",MIGRATE_EMAIL_GROUP);
			put("CA Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("CA First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("CA First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("CA First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("CA Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("CA Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("Company Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("DE Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("DE First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("DE First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("DE First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("DE Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("DE Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("Deterministically Swap Characters Rule.psvc",MIGRATE_SWAP_GROUP);
			put("ES Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("ES First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("ES First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("ES First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("ES Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("ES Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("First Name Switch Rule.psvc",MIGRATE_SWITCHED_GROUP);
			put("Formated User Name.psvc",MIGRATE_EMAIL_GROUP);
			put("FR Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("FR First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("FR First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("FR First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("FR Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("FR Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("Gaussian Random Double Rule.psvc",MIGRATE_NUMERIC_GROUP);
			put("Guassian Random Integer Rule.psvc",MIGRATE_NUMERIC_GROUP);
			// MIGRATE_NATID_GROUP has 7 entries: this switch rule, five national ID rules and the
			// social security number rule.
			put("ID Switch Rule.psvc",MIGRATE_NATID_GROUP);
			put("CA National ID Rule.psvc",MIGRATE_NATID_GROUP);
			put("ES National ID Rule.psvc",MIGRATE_NATID_GROUP);
			put("FR National ID Rule.psvc",MIGRATE_NATID_GROUP);
			put("IT National ID Rule.psvc",MIGRATE_NATID_GROUP);
			put("UK National ID Rule.psvc",MIGRATE_NATID_GROUP);
			put("US Social Security Number Rule.psvc",MIGRATE_NATID_GROUP);
			put("IT Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("IT First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("IT First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("IT First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("IT Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("IT Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("JP Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("JP First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("JP First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("JP First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("JP Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("JP Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("Last Name Switch Rule.psvc",MIGRATE_SWITCHED_GROUP);
			put("Person Switch Rule.psvc",MIGRATE_SWITCHED_GROUP);
			// The three date rules form MIGRATE_DATE_GROUP.
			put("Random Date In Range Rule.psvc",MIGRATE_DATE_GROUP);
			put("Round Date To Month Rule.psvc",MIGRATE_DATE_GROUP);
			put("Round Date To Year Rule.psvc",MIGRATE_DATE_GROUP);
			// All 8 scramble files go to one group, although policyMap spreads them over 4
			// different type ids, so the group is coarser than the type.
			put("Scramble Characters By Regular Expression Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters By Regular Expression Using CRC Method Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters By Regular Expression Using Hash Method Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters By Regular Expression Using Map Method Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters Using CRC Method Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters Using Hash Method Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Scramble Characters Using Map Method Rule.psvc",MIGRATE_SCRAMBLE_GROUP);
			put("Swap Characters By Regular Expression Rule.psvc",MIGRATE_SWAP_GROUP);
			put("Swap Characters Rule.psvc",MIGRATE_SWAP_GROUP);
			put("UK Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("UK First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("UK First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("UK First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("UK Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("UK Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			// Numeric group total: 4 entries (two gaussian, two uniform).
			put("Uniform Random Double In Range Rule.psvc",MIGRATE_NUMERIC_GROUP);
			put("Uniform Random Long In Range Rule.psvc",MIGRATE_NUMERIC_GROUP);
			put("US Address Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("US First Name (Female) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("US First Name (Male) Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("US First Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			put("US Last Name Lookup.psvc",MIGRATE_LOOKUP_GROUP);
			// Last entry; the group counts add up to 8+4+55+2+3+4+7+3+8 = 94, matching policyMap.
			put("US Person Lookup.psvc",MIGRATE_LOOKUP_GROUP);


		}
	};

	// constants used to control migration
	public static final int IGNORE_NULL = 0x01;
	/**
	 * Each flag is a distinct bit, so flags combine with |: IGNORE_NULL | IGNORE_ZERO gives 0x09,
	 * and (flags & IGNORE_ZERO) != 0 tests one flag. All five together give 0x1F, so the next free
	 * bit is 0x20.
	 */
	public static final int IGNORE_SPACE = 0x02;
	public static final int IGNORE_ZEROLEN = 0x04;
	public static final int IGNORE_ZERO = 0x08;
	/**
	 * 0x10 is 16, the fifth bit.
	 */
	public static final int IGNORE_REGEX = 0x10;

	// Other
	public static final String DAM_FILE_EXTENSION = ".ldm";
	/**
	 * Extensions include the leading dot, so a base name is joined by simple concatenation:
	 * "orders" + RDAM_FILE_EXTENSION gives "orders.rdam".
	 */
	public static final String RDAM_FILE_EXTENSION = ".rdam";
	/**
	 * "rule.psvc".endsWith(SVC_FILE_EXTENSION) is false because the character before "svc" is "p",
	 * not ".", so this constant does not match the ".psvc" names used in the policy maps.
	 */
	public static final String SVC_FILE_EXTENSION = ".svc";
	public static final String OPTIM_1_2_ROOT = "Optim Default";


}
