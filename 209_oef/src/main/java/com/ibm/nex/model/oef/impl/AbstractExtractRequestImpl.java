/*
 * Holds the settings shared by extract requests as an EMF model object: an access definition name
 * or a referenced local access definition, an owned point-and-shoot state, variable values, row
 * and connection limits, a list of database objects, and many yes/no choices about which kinds of
 * database objects to include. Each typed setter stores its value and, when listeners are
 * attached, emits a SET notification carrying the old and new value. The yes/no setters turn null
 * into YesNoChoice.NULL. The reflective eGet, eSet, eUnset and eIsSet methods map OEFPackage
 * feature IDs onto those same accessors, so reflective and typed access share one path, and any
 * feature ID not matched here falls through to AbstractRequestImpl.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AbstractExtractRequest;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.DatabaseObject;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.YesNoChoice;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Abstract Extract Request</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getAccessDefinitionName <em>Access Definition Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getLocalAccessDefinition <em>Local Access Definition</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getOverrideAccessDefinitionPointAndShootList <em>Override Access Definition Point And Shoot List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getPointAndShootState <em>Point And Shoot State</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getVariableNameValuePairs <em>Variable Name Value Pairs</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getAlwaysPromptForVariableValuesAtRunTime <em>Always Prompt For Variable Values At Run Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIgnoreUnknownObjects <em>Ignore Unknown Objects</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getRowLimit <em>Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getDatabaseConnectionCount <em>Database Connection Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getCompressFile <em>Compress File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getGenerateStatisticalReport <em>Generate Statistical Report</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getProcessFileAttachments <em>Process File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeAliasesAndSynonyms <em>Include Aliases And Synonyms</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeAssemblies <em>Include Assemblies</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeDefaults <em>Include Defaults</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeFunctions <em>Include Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeIndexes <em>Include Indexes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludePackages <em>Include Packages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludePartitionFunctions <em>Include Partition Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludePartitionSchemes <em>Include Partition Schemes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludePrimaryKeys <em>Include Primary Keys</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeProcedures <em>Include Procedures</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeRelationships <em>Include Relationships</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeRules <em>Include Rules</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeSequences <em>Include Sequences</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeTriggers <em>Include Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeUserDefinedTypes <em>Include User Defined Types</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getIncludeViews <em>Include Views</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getObjectDefaultQualifier <em>Object Default Qualifier</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.AbstractExtractRequestImpl#getObjectList <em>Object List</em>}</li>
 * </ul>
 * </p>
 */
public abstract class AbstractExtractRequestImpl extends AbstractRequestImpl implements AbstractExtractRequest {
	/**
	 * The default value of the '{@link #getAccessDefinitionName() <em>Access Definition Name</em>}' attribute.
	 * @see #getAccessDefinitionName()
	 */
	protected static final String ACCESS_DEFINITION_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getAccessDefinitionName() <em>Access Definition Name</em>}' attribute.
	 * @see #getAccessDefinitionName()
	 */
	protected String accessDefinitionName = ACCESS_DEFINITION_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalAccessDefinition() <em>Local Access Definition</em>}' reference.
	 * @see #getLocalAccessDefinition()
	 */
	protected AccessDefinition localAccessDefinition;

	/**
	 * The default value of the '{@link #getOverrideAccessDefinitionPointAndShootList() <em>Override Access Definition Point And Shoot List</em>}' attribute.
	 * @see #getOverrideAccessDefinitionPointAndShootList()
	 */
	protected static final YesNoChoice OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getOverrideAccessDefinitionPointAndShootList() <em>Override Access Definition Point And Shoot List</em>}' attribute.
	 * @see #getOverrideAccessDefinitionPointAndShootList()
	 */
	protected YesNoChoice overrideAccessDefinitionPointAndShootList = OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPointAndShootState() <em>Point And Shoot State</em>}' containment reference.
	 * @see #getPointAndShootState()
	 */
	protected PointAndShootState pointAndShootState;

	/**
	 * The default value of the '{@link #getVariableNameValuePairs() <em>Variable Name Value Pairs</em>}' attribute.
	 * @see #getVariableNameValuePairs()
	 */
	protected static final String VARIABLE_NAME_VALUE_PAIRS_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getVariableNameValuePairs() <em>Variable Name Value Pairs</em>}' attribute.
	 * @see #getVariableNameValuePairs()
	 */
	protected String variableNameValuePairs = VARIABLE_NAME_VALUE_PAIRS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlwaysPromptForVariableValuesAtRunTime() <em>Always Prompt For Variable Values At Run Time</em>}' attribute.
	 * @see #getAlwaysPromptForVariableValuesAtRunTime()
	 */
	protected static final YesNoChoice ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getAlwaysPromptForVariableValuesAtRunTime() <em>Always Prompt For Variable Values At Run Time</em>}' attribute.
	 * @see #getAlwaysPromptForVariableValuesAtRunTime()
	 */
	protected YesNoChoice alwaysPromptForVariableValuesAtRunTime = ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreUnknownObjects() <em>Ignore Unknown Objects</em>}' attribute.
	 * @see #getIgnoreUnknownObjects()
	 */
	protected static final YesNoChoice IGNORE_UNKNOWN_OBJECTS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIgnoreUnknownObjects() <em>Ignore Unknown Objects</em>}' attribute.
	 * @see #getIgnoreUnknownObjects()
	 */
	protected YesNoChoice ignoreUnknownObjects = IGNORE_UNKNOWN_OBJECTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowLimit() <em>Row Limit</em>}' attribute.
	 * @see #getRowLimit()
	 */
	protected static final int ROW_LIMIT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getRowLimit() <em>Row Limit</em>}' attribute.
	 * @see #getRowLimit()
	 */
	protected int rowLimit = ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseConnectionCount() <em>Database Connection Count</em>}' attribute.
	 * @see #getDatabaseConnectionCount()
	 */
	protected static final int DATABASE_CONNECTION_COUNT_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getDatabaseConnectionCount() <em>Database Connection Count</em>}' attribute.
	 * @see #getDatabaseConnectionCount()
	 */
	protected int databaseConnectionCount = DATABASE_CONNECTION_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompressFile() <em>Compress File</em>}' attribute.
	 * @see #getCompressFile()
	 */
	protected static final YesNoChoice COMPRESS_FILE_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getCompressFile() <em>Compress File</em>}' attribute.
	 * @see #getCompressFile()
	 */
	protected YesNoChoice compressFile = COMPRESS_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getGenerateStatisticalReport() <em>Generate Statistical Report</em>}' attribute.
	 * @see #getGenerateStatisticalReport()
	 */
	protected static final YesNoChoice GENERATE_STATISTICAL_REPORT_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getGenerateStatisticalReport() <em>Generate Statistical Report</em>}' attribute.
	 * @see #getGenerateStatisticalReport()
	 */
	protected YesNoChoice generateStatisticalReport = GENERATE_STATISTICAL_REPORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected static final YesNoChoice PROCESS_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * @see #getProcessFileAttachments()
	 */
	protected YesNoChoice processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeAliasesAndSynonyms() <em>Include Aliases And Synonyms</em>}' attribute.
	 * @see #getIncludeAliasesAndSynonyms()
	 */
	protected static final YesNoChoice INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeAliasesAndSynonyms() <em>Include Aliases And Synonyms</em>}' attribute.
	 * @see #getIncludeAliasesAndSynonyms()
	 */
	protected YesNoChoice includeAliasesAndSynonyms = INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeAssemblies() <em>Include Assemblies</em>}' attribute.
	 * @see #getIncludeAssemblies()
	 */
	protected static final YesNoChoice INCLUDE_ASSEMBLIES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeAssemblies() <em>Include Assemblies</em>}' attribute.
	 * @see #getIncludeAssemblies()
	 */
	protected YesNoChoice includeAssemblies = INCLUDE_ASSEMBLIES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeDefaults() <em>Include Defaults</em>}' attribute.
	 * @see #getIncludeDefaults()
	 */
	protected static final YesNoChoice INCLUDE_DEFAULTS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeDefaults() <em>Include Defaults</em>}' attribute.
	 * @see #getIncludeDefaults()
	 */
	protected YesNoChoice includeDefaults = INCLUDE_DEFAULTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeFunctions() <em>Include Functions</em>}' attribute.
	 * @see #getIncludeFunctions()
	 */
	protected static final YesNoChoice INCLUDE_FUNCTIONS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeFunctions() <em>Include Functions</em>}' attribute.
	 * @see #getIncludeFunctions()
	 */
	protected YesNoChoice includeFunctions = INCLUDE_FUNCTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeIndexes() <em>Include Indexes</em>}' attribute.
	 * @see #getIncludeIndexes()
	 */
	protected static final YesNoChoice INCLUDE_INDEXES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeIndexes() <em>Include Indexes</em>}' attribute.
	 * @see #getIncludeIndexes()
	 */
	protected YesNoChoice includeIndexes = INCLUDE_INDEXES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePackages() <em>Include Packages</em>}' attribute.
	 * @see #getIncludePackages()
	 */
	protected static final YesNoChoice INCLUDE_PACKAGES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludePackages() <em>Include Packages</em>}' attribute.
	 * @see #getIncludePackages()
	 */
	protected YesNoChoice includePackages = INCLUDE_PACKAGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePartitionFunctions() <em>Include Partition Functions</em>}' attribute.
	 * @see #getIncludePartitionFunctions()
	 */
	protected static final YesNoChoice INCLUDE_PARTITION_FUNCTIONS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludePartitionFunctions() <em>Include Partition Functions</em>}' attribute.
	 * @see #getIncludePartitionFunctions()
	 */
	protected YesNoChoice includePartitionFunctions = INCLUDE_PARTITION_FUNCTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePartitionSchemes() <em>Include Partition Schemes</em>}' attribute.
	 * @see #getIncludePartitionSchemes()
	 */
	protected static final YesNoChoice INCLUDE_PARTITION_SCHEMES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludePartitionSchemes() <em>Include Partition Schemes</em>}' attribute.
	 * @see #getIncludePartitionSchemes()
	 */
	protected YesNoChoice includePartitionSchemes = INCLUDE_PARTITION_SCHEMES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePrimaryKeys() <em>Include Primary Keys</em>}' attribute.
	 * @see #getIncludePrimaryKeys()
	 */
	protected static final YesNoChoice INCLUDE_PRIMARY_KEYS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludePrimaryKeys() <em>Include Primary Keys</em>}' attribute.
	 * @see #getIncludePrimaryKeys()
	 */
	protected YesNoChoice includePrimaryKeys = INCLUDE_PRIMARY_KEYS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeProcedures() <em>Include Procedures</em>}' attribute.
	 * @see #getIncludeProcedures()
	 */
	protected static final YesNoChoice INCLUDE_PROCEDURES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeProcedures() <em>Include Procedures</em>}' attribute.
	 * @see #getIncludeProcedures()
	 */
	protected YesNoChoice includeProcedures = INCLUDE_PROCEDURES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeRelationships() <em>Include Relationships</em>}' attribute.
	 * @see #getIncludeRelationships()
	 */
	protected static final YesNoChoice INCLUDE_RELATIONSHIPS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeRelationships() <em>Include Relationships</em>}' attribute.
	 * @see #getIncludeRelationships()
	 */
	protected YesNoChoice includeRelationships = INCLUDE_RELATIONSHIPS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeRules() <em>Include Rules</em>}' attribute.
	 * @see #getIncludeRules()
	 */
	protected static final YesNoChoice INCLUDE_RULES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeRules() <em>Include Rules</em>}' attribute.
	 * @see #getIncludeRules()
	 */
	protected YesNoChoice includeRules = INCLUDE_RULES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeSequences() <em>Include Sequences</em>}' attribute.
	 * @see #getIncludeSequences()
	 */
	protected static final YesNoChoice INCLUDE_SEQUENCES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeSequences() <em>Include Sequences</em>}' attribute.
	 * @see #getIncludeSequences()
	 */
	protected YesNoChoice includeSequences = INCLUDE_SEQUENCES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeTriggers() <em>Include Triggers</em>}' attribute.
	 * @see #getIncludeTriggers()
	 */
	protected static final YesNoChoice INCLUDE_TRIGGERS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeTriggers() <em>Include Triggers</em>}' attribute.
	 * @see #getIncludeTriggers()
	 */
	protected YesNoChoice includeTriggers = INCLUDE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeUserDefinedTypes() <em>Include User Defined Types</em>}' attribute.
	 * @see #getIncludeUserDefinedTypes()
	 */
	protected static final YesNoChoice INCLUDE_USER_DEFINED_TYPES_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeUserDefinedTypes() <em>Include User Defined Types</em>}' attribute.
	 * @see #getIncludeUserDefinedTypes()
	 */
	protected YesNoChoice includeUserDefinedTypes = INCLUDE_USER_DEFINED_TYPES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeViews() <em>Include Views</em>}' attribute.
	 * @see #getIncludeViews()
	 */
	protected static final YesNoChoice INCLUDE_VIEWS_EDEFAULT = YesNoChoice.NULL;
	/**
	 * The cached value of the '{@link #getIncludeViews() <em>Include Views</em>}' attribute.
	 * @see #getIncludeViews()
	 */
	protected YesNoChoice includeViews = INCLUDE_VIEWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getObjectDefaultQualifier() <em>Object Default Qualifier</em>}' attribute.
	 * @see #getObjectDefaultQualifier()
	 */
	protected static final String OBJECT_DEFAULT_QUALIFIER_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getObjectDefaultQualifier() <em>Object Default Qualifier</em>}' attribute.
	 * @see #getObjectDefaultQualifier()
	 */
	protected String objectDefaultQualifier = OBJECT_DEFAULT_QUALIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getObjectList() <em>Object List</em>}' reference list.
	 * @see #getObjectList()
	 */
	protected EList<DatabaseObject> objectList;

	/**
	 * Only subclasses can call this, since the class is abstract. Every attribute starts at its
	 * EDEFAULT through the field initializers, the two single references start as null, and
	 * objectList stays null until getObjectList first runs.
	 */
	protected AbstractExtractRequestImpl() {
		super();
	}

	/**
	 * Returns the ABSTRACT_EXTRACT_REQUEST metaclass from the generated package. EMF uses this to
	 * tie the feature ID constants in the switch statements below to this type's structural
	 * features, so it must match the type this class implements.
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ABSTRACT_EXTRACT_REQUEST;
	}

	/**
	 * Returns the stored name exactly as last set, possibly null, which is also the default. No
	 * access definition is looked up by this name here, and the name is independent of the
	 * localAccessDefinition reference.
	 */
	public String getAccessDefinitionName() {
		return accessDefinitionName;
	}

	/**
	 * Captures the old value before overwriting so the notification can report both. The
	 * notification object is only built when eNotificationRequired() is true, so objects with no
	 * adapters pay nothing. Null is accepted and stored unchanged, and because the default is
	 * null, a null name makes eIsSet report this feature as unset. A notification is sent even
	 * when the new name equals the old one.
	 */
	public void setAccessDefinitionName(String newAccessDefinitionName) {
		String oldAccessDefinitionName = accessDefinitionName;
		accessDefinitionName = newAccessDefinitionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME, oldAccessDefinitionName, accessDefinitionName));
	}

	/**
	 * Lazily resolves a proxy. When the field holds an unresolved cross-resource reference,
	 * eResolveProxy tries to load the real object. A different object coming back replaces the
	 * field, so later calls return it without another resolution attempt. When resolution fails,
	 * EMF hands back the same proxy, the field is left as it was, and this method returns the
	 * proxy.
	 */
	public AccessDefinition getLocalAccessDefinition() {
		if (localAccessDefinition != null && localAccessDefinition.eIsProxy()) {
			InternalEObject oldLocalAccessDefinition = (InternalEObject)localAccessDefinition;
			localAccessDefinition = (AccessDefinition)eResolveProxy(oldLocalAccessDefinition);
			// The identity check keeps listeners from hearing about a resolution that did not
			// happen. Only an actual replacement produces a RESOLVE notification, which tells
			// adapters that the proxy was swapped for the real object rather than that the user
			// changed the reference.
			if (localAccessDefinition != oldLocalAccessDefinition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, OEFPackage.ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION, oldLocalAccessDefinition, localAccessDefinition));
			}
		}
		return localAccessDefinition;
	}

	/**
	 * Returns the raw field without resolving, so the result may still be a proxy and no resource
	 * is loaded. eGet calls this when its resolve flag is false, and callers that only need to
	 * know whether a reference exists can use it cheaply.
	 */
	public AccessDefinition basicGetLocalAccessDefinition() {
		return localAccessDefinition;
	}

	/**
	 * A plain non-containment reference, so unlike setPointAndShootState there is no inverse add
	 * or remove. The referenced access definition keeps whatever container it already has, and
	 * several requests could point at the same one. Null clears the reference, which is also how
	 * eUnset resets it.
	 */
	public void setLocalAccessDefinition(AccessDefinition newLocalAccessDefinition) {
		AccessDefinition oldLocalAccessDefinition = localAccessDefinition;
		localAccessDefinition = newLocalAccessDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION, oldLocalAccessDefinition, localAccessDefinition));
	}

	/**
	 * After construction and after every setter call the returned value is non-null, because the
	 * setter maps null to YesNoChoice.NULL. Callers can therefore compare it against enum literals
	 * directly.
	 */
	public YesNoChoice getOverrideAccessDefinitionPointAndShootList() {
		return overrideAccessDefinitionPointAndShootList;
	}

	/**
	 * Null never reaches the field: it is replaced by the default literal first, and the
	 * notification reports that literal as the new value. For example, if the field holds some
	 * literal X, calling this with null stores YesNoChoice.NULL and sends SET(old X, new NULL).
	 * eIsSet then treats the feature as unset.
	 */
	public void setOverrideAccessDefinitionPointAndShootList(YesNoChoice newOverrideAccessDefinitionPointAndShootList) {
		YesNoChoice oldOverrideAccessDefinitionPointAndShootList = overrideAccessDefinitionPointAndShootList;
		overrideAccessDefinitionPointAndShootList = newOverrideAccessDefinitionPointAndShootList == null ? OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT : newOverrideAccessDefinitionPointAndShootList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST, oldOverrideAccessDefinitionPointAndShootList, overrideAccessDefinitionPointAndShootList));
	}

	/**
	 * Returns the owned child directly, with no proxy resolution, because a contained object lives
	 * in the same containment tree as this request.
	 */
	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	/**
	 * Low-level half of the containment update. It only swaps the field and records a SET
	 * notification in the chain. It does not touch the child's container link and does not
	 * dispatch, so callers must have already done the inverse bookkeeping and must dispatch the
	 * returned chain themselves. setPointAndShootState and eInverseRemove are the callers here.
	 */
	public NotificationChain basicSetPointAndShootState(PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, oldPointAndShootState, newPointAndShootState);
			// An ENotificationImpl is itself a NotificationChain, so when no chain exists yet this
			// notification becomes the head. Otherwise it is appended, which keeps it after any
			// notifications produced by the inverse add and remove steps.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Full containment setter. It unlinks the old child from this container, links the new child
	 * to this container, swaps the field, and then dispatches every gathered notification at once.
	 * Passing the object already held only fires a touch notification whose old and new values are
	 * the same object, with no containment changes.
	 */
	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		// Identity, not equals, decides whether anything changes. This is what lets the same child
		// be set twice without detaching and reattaching it.
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			// The old child is told it is leaving this container. The negative feature ID
			// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's way of naming a containment
			// reference that has no explicit opposite, so the child clears its container pointer
			// without calling back into a named feature.
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, null, msgs);
			// The new child records this object as its container. EMF's eInverseAdd first detaches
			// it from any previous container, so an object moved here from another request leaves
			// that request's field through its eInverseRemove.
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, null, msgs);
			// The field is swapped only after both inverse steps. Any notifications they produced
			// therefore come earlier in the chain than this object's own SET.
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			// Dispatching once at the end means listeners only run after the field and both
			// container links agree. Firing during the steps above would expose a half-updated
			// tree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE, newPointAndShootState, newPointAndShootState));
	}

	/**
	 * Returns the stored string as is. No parsing or format check of name/value content happens
	 * here, and null is both a legal value and the default.
	 */
	public String getVariableNameValuePairs() {
		return variableNameValuePairs;
	}

	/**
	 * Same pattern as the other string setters: the raw value is stored, null included, and a SET
	 * notification is sent whenever listeners are present, even if the value is unchanged.
	 */
	public void setVariableNameValuePairs(String newVariableNameValuePairs) {
		String oldVariableNameValuePairs = variableNameValuePairs;
		variableNameValuePairs = newVariableNameValuePairs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS, oldVariableNameValuePairs, variableNameValuePairs));
	}

	/**
	 * Never returns null once set through the typed setter or eSet, since both go through the
	 * null-to-default mapping below.
	 */
	public YesNoChoice getAlwaysPromptForVariableValuesAtRunTime() {
		return alwaysPromptForVariableValuesAtRunTime;
	}

	/**
	 * Null becomes ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT, which is
	 * YesNoChoice.NULL. Explicitly passing YesNoChoice.NULL gives the same state, so afterwards
	 * eIsSet cannot tell an explicit NULL from a value that was never set.
	 */
	public void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice newAlwaysPromptForVariableValuesAtRunTime) {
		YesNoChoice oldAlwaysPromptForVariableValuesAtRunTime = alwaysPromptForVariableValuesAtRunTime;
		alwaysPromptForVariableValuesAtRunTime = newAlwaysPromptForVariableValuesAtRunTime == null ? ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT : newAlwaysPromptForVariableValuesAtRunTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME, oldAlwaysPromptForVariableValuesAtRunTime, alwaysPromptForVariableValuesAtRunTime));
	}

	/**
	 * Returns the stored literal. Nothing in this class acts on it; it is only stored, reported
	 * and reset.
	 */
	public YesNoChoice getIgnoreUnknownObjects() {
		return ignoreUnknownObjects;
	}

	/**
	 * Null input is stored as IGNORE_UNKNOWN_OBJECTS_EDEFAULT. The notification carries the stored
	 * value, not the argument, so listeners never see a null new value for this feature.
	 */
	public void setIgnoreUnknownObjects(YesNoChoice newIgnoreUnknownObjects) {
		YesNoChoice oldIgnoreUnknownObjects = ignoreUnknownObjects;
		ignoreUnknownObjects = newIgnoreUnknownObjects == null ? IGNORE_UNKNOWN_OBJECTS_EDEFAULT : newIgnoreUnknownObjects;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS, oldIgnoreUnknownObjects, ignoreUnknownObjects));
	}

	/**
	 * Returns the stored int. The default is 0, so a fresh request reports 0 and eIsSet treats 0
	 * as unset.
	 */
	public int getRowLimit() {
		return rowLimit;
	}

	/**
	 * Any int is stored without a range check, negative values included. Setting 500 makes eIsSet
	 * true, and setting 0 again makes it false, because being set means differing from the default
	 * and not having been assigned. The old and new ints are boxed inside the notification.
	 */
	public void setRowLimit(int newRowLimit) {
		int oldRowLimit = rowLimit;
		rowLimit = newRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT, oldRowLimit, rowLimit));
	}

	/**
	 * Returns the stored count, 0 until a setter or eSet changes it.
	 */
	public int getDatabaseConnectionCount() {
		return databaseConnectionCount;
	}

	/**
	 * Stored without validation, just like the row limit, and 0 doubles as the unset state. For
	 * example, a count of 4 reads as set and a count of 0 reads as unset.
	 */
	public void setDatabaseConnectionCount(int newDatabaseConnectionCount) {
		int oldDatabaseConnectionCount = databaseConnectionCount;
		databaseConnectionCount = newDatabaseConnectionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT, oldDatabaseConnectionCount, databaseConnectionCount));
	}

	/**
	 * Returns the stored literal, YesNoChoice.NULL by default.
	 */
	public YesNoChoice getCompressFile() {
		return compressFile;
	}

	/**
	 * Null maps to COMPRESS_FILE_EDEFAULT before storing. Every yes/no setter in this class
	 * follows the same three steps: keep the old value, store the non-null value, and notify if
	 * required.
	 */
	public void setCompressFile(YesNoChoice newCompressFile) {
		YesNoChoice oldCompressFile = compressFile;
		compressFile = newCompressFile == null ? COMPRESS_FILE_EDEFAULT : newCompressFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE, oldCompressFile, compressFile));
	}

	/**
	 * Returns the stored literal. toString prints it under the label generateStatisticalReport.
	 */
	public YesNoChoice getGenerateStatisticalReport() {
		return generateStatisticalReport;
	}

	/**
	 * A null argument is stored as YesNoChoice.NULL. eUnset reaches the same state by passing the
	 * default constant through this setter, so listeners see a SET notification in both cases.
	 */
	public void setGenerateStatisticalReport(YesNoChoice newGenerateStatisticalReport) {
		YesNoChoice oldGenerateStatisticalReport = generateStatisticalReport;
		generateStatisticalReport = newGenerateStatisticalReport == null ? GENERATE_STATISTICAL_REPORT_EDEFAULT : newGenerateStatisticalReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT, oldGenerateStatisticalReport, generateStatisticalReport));
	}

	/**
	 * Returns the stored literal, never null after any setter call.
	 */
	public YesNoChoice getProcessFileAttachments() {
		return processFileAttachments;
	}

	/**
	 * The default substitution keeps the field non-null, so eIsSet can compare with != against the
	 * default literal without a null check.
	 */
	public void setProcessFileAttachments(YesNoChoice newProcessFileAttachments) {
		YesNoChoice oldProcessFileAttachments = processFileAttachments;
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS, oldProcessFileAttachments, processFileAttachments));
	}

	/**
	 * Returns the stored literal for aliases and synonyms.
	 */
	public YesNoChoice getIncludeAliasesAndSynonyms() {
		return includeAliasesAndSynonyms;
	}

	/**
	 * Null is turned into INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT. The notification's feature ID
	 * must match the constant used in eGet, eSet, eUnset and eIsSet for listeners and reflection
	 * to agree.
	 */
	public void setIncludeAliasesAndSynonyms(YesNoChoice newIncludeAliasesAndSynonyms) {
		YesNoChoice oldIncludeAliasesAndSynonyms = includeAliasesAndSynonyms;
		includeAliasesAndSynonyms = newIncludeAliasesAndSynonyms == null ? INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT : newIncludeAliasesAndSynonyms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS, oldIncludeAliasesAndSynonyms, includeAliasesAndSynonyms));
	}

	/**
	 * Returns the stored literal, YesNoChoice.NULL until changed.
	 */
	public YesNoChoice getIncludeAssemblies() {
		return includeAssemblies;
	}

	/**
	 * Null becomes the default literal. The value is never checked against the other include
	 * choices, so each include flag is independent of the rest.
	 */
	public void setIncludeAssemblies(YesNoChoice newIncludeAssemblies) {
		YesNoChoice oldIncludeAssemblies = includeAssemblies;
		includeAssemblies = newIncludeAssemblies == null ? INCLUDE_ASSEMBLIES_EDEFAULT : newIncludeAssemblies;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES, oldIncludeAssemblies, includeAssemblies));
	}

	/**
	 * Returns the stored literal for the include defaults choice.
	 */
	public YesNoChoice getIncludeDefaults() {
		return includeDefaults;
	}

	/**
	 * Same null-to-default rule as the other include setters. For example, if the field holds some
	 * literal Y and a caller passes null, the field becomes YesNoChoice.NULL and listeners get
	 * SET(old Y, new NULL).
	 */
	public void setIncludeDefaults(YesNoChoice newIncludeDefaults) {
		YesNoChoice oldIncludeDefaults = includeDefaults;
		includeDefaults = newIncludeDefaults == null ? INCLUDE_DEFAULTS_EDEFAULT : newIncludeDefaults;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS, oldIncludeDefaults, includeDefaults));
	}

	/**
	 * Returns the stored literal for functions.
	 */
	public YesNoChoice getIncludeFunctions() {
		return includeFunctions;
	}

	/**
	 * Null maps to INCLUDE_FUNCTIONS_EDEFAULT, and a SET notification follows only when
	 * eNotificationRequired() is true.
	 */
	public void setIncludeFunctions(YesNoChoice newIncludeFunctions) {
		YesNoChoice oldIncludeFunctions = includeFunctions;
		includeFunctions = newIncludeFunctions == null ? INCLUDE_FUNCTIONS_EDEFAULT : newIncludeFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS, oldIncludeFunctions, includeFunctions));
	}

	/**
	 * Returns the stored literal for indexes.
	 */
	public YesNoChoice getIncludeIndexes() {
		return includeIndexes;
	}

	/**
	 * Null maps to the default literal. Re-setting the same literal still notifies, since no
	 * equality check guards the notification.
	 */
	public void setIncludeIndexes(YesNoChoice newIncludeIndexes) {
		YesNoChoice oldIncludeIndexes = includeIndexes;
		includeIndexes = newIncludeIndexes == null ? INCLUDE_INDEXES_EDEFAULT : newIncludeIndexes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES, oldIncludeIndexes, includeIndexes));
	}

	/**
	 * Returns the stored literal for packages.
	 */
	public YesNoChoice getIncludePackages() {
		return includePackages;
	}

	/**
	 * Null is replaced by INCLUDE_PACKAGES_EDEFAULT before storing, so the field stays non-null.
	 */
	public void setIncludePackages(YesNoChoice newIncludePackages) {
		YesNoChoice oldIncludePackages = includePackages;
		includePackages = newIncludePackages == null ? INCLUDE_PACKAGES_EDEFAULT : newIncludePackages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES, oldIncludePackages, includePackages));
	}

	/**
	 * Returns the stored literal for partition functions.
	 */
	public YesNoChoice getIncludePartitionFunctions() {
		return includePartitionFunctions;
	}

	/**
	 * Null becomes the default literal. This choice and the partition schemes choice below are
	 * stored separately, with no coupling between them.
	 */
	public void setIncludePartitionFunctions(YesNoChoice newIncludePartitionFunctions) {
		YesNoChoice oldIncludePartitionFunctions = includePartitionFunctions;
		includePartitionFunctions = newIncludePartitionFunctions == null ? INCLUDE_PARTITION_FUNCTIONS_EDEFAULT : newIncludePartitionFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS, oldIncludePartitionFunctions, includePartitionFunctions));
	}

	/**
	 * Returns the stored literal for partition schemes.
	 */
	public YesNoChoice getIncludePartitionSchemes() {
		return includePartitionSchemes;
	}

	/**
	 * Null maps to INCLUDE_PARTITION_SCHEMES_EDEFAULT, and the stored value is what the
	 * notification reports.
	 */
	public void setIncludePartitionSchemes(YesNoChoice newIncludePartitionSchemes) {
		YesNoChoice oldIncludePartitionSchemes = includePartitionSchemes;
		includePartitionSchemes = newIncludePartitionSchemes == null ? INCLUDE_PARTITION_SCHEMES_EDEFAULT : newIncludePartitionSchemes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES, oldIncludePartitionSchemes, includePartitionSchemes));
	}

	/**
	 * Returns the stored literal for primary keys.
	 */
	public YesNoChoice getIncludePrimaryKeys() {
		return includePrimaryKeys;
	}

	/**
	 * Null becomes the default literal. The value is independent of the relationships choice:
	 * nothing here makes one require the other.
	 */
	public void setIncludePrimaryKeys(YesNoChoice newIncludePrimaryKeys) {
		YesNoChoice oldIncludePrimaryKeys = includePrimaryKeys;
		includePrimaryKeys = newIncludePrimaryKeys == null ? INCLUDE_PRIMARY_KEYS_EDEFAULT : newIncludePrimaryKeys;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS, oldIncludePrimaryKeys, includePrimaryKeys));
	}

	/**
	 * Returns the stored literal for procedures.
	 */
	public YesNoChoice getIncludeProcedures() {
		return includeProcedures;
	}

	/**
	 * Null maps to INCLUDE_PROCEDURES_EDEFAULT, keeping the field usable in the identity
	 * comparisons of eIsSet.
	 */
	public void setIncludeProcedures(YesNoChoice newIncludeProcedures) {
		YesNoChoice oldIncludeProcedures = includeProcedures;
		includeProcedures = newIncludeProcedures == null ? INCLUDE_PROCEDURES_EDEFAULT : newIncludeProcedures;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES, oldIncludeProcedures, includeProcedures));
	}

	/**
	 * Returns the stored literal for relationships.
	 */
	public YesNoChoice getIncludeRelationships() {
		return includeRelationships;
	}

	/**
	 * Null is stored as the default literal, and a SET notification reports old and new when
	 * listeners exist.
	 */
	public void setIncludeRelationships(YesNoChoice newIncludeRelationships) {
		YesNoChoice oldIncludeRelationships = includeRelationships;
		includeRelationships = newIncludeRelationships == null ? INCLUDE_RELATIONSHIPS_EDEFAULT : newIncludeRelationships;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS, oldIncludeRelationships, includeRelationships));
	}

	/**
	 * Returns the stored literal for rules.
	 */
	public YesNoChoice getIncludeRules() {
		return includeRules;
	}

	/**
	 * Null maps to INCLUDE_RULES_EDEFAULT before storing.
	 */
	public void setIncludeRules(YesNoChoice newIncludeRules) {
		YesNoChoice oldIncludeRules = includeRules;
		includeRules = newIncludeRules == null ? INCLUDE_RULES_EDEFAULT : newIncludeRules;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES, oldIncludeRules, includeRules));
	}

	/**
	 * Returns the stored literal for sequences.
	 */
	public YesNoChoice getIncludeSequences() {
		return includeSequences;
	}

	/**
	 * Null becomes the default literal. eUnset reaches the same state by calling this setter with
	 * that literal.
	 */
	public void setIncludeSequences(YesNoChoice newIncludeSequences) {
		YesNoChoice oldIncludeSequences = includeSequences;
		includeSequences = newIncludeSequences == null ? INCLUDE_SEQUENCES_EDEFAULT : newIncludeSequences;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES, oldIncludeSequences, includeSequences));
	}

	/**
	 * Returns the stored literal for triggers.
	 */
	public YesNoChoice getIncludeTriggers() {
		return includeTriggers;
	}

	/**
	 * Null maps to INCLUDE_TRIGGERS_EDEFAULT, and the notification carries the stored value.
	 */
	public void setIncludeTriggers(YesNoChoice newIncludeTriggers) {
		YesNoChoice oldIncludeTriggers = includeTriggers;
		includeTriggers = newIncludeTriggers == null ? INCLUDE_TRIGGERS_EDEFAULT : newIncludeTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS, oldIncludeTriggers, includeTriggers));
	}

	/**
	 * Returns the stored literal for user defined types.
	 */
	public YesNoChoice getIncludeUserDefinedTypes() {
		return includeUserDefinedTypes;
	}

	/**
	 * Null becomes the default literal, so the field is non-null after every call.
	 */
	public void setIncludeUserDefinedTypes(YesNoChoice newIncludeUserDefinedTypes) {
		YesNoChoice oldIncludeUserDefinedTypes = includeUserDefinedTypes;
		includeUserDefinedTypes = newIncludeUserDefinedTypes == null ? INCLUDE_USER_DEFINED_TYPES_EDEFAULT : newIncludeUserDefinedTypes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES, oldIncludeUserDefinedTypes, includeUserDefinedTypes));
	}

	/**
	 * Returns the stored literal for views, the last of the include choices.
	 */
	public YesNoChoice getIncludeViews() {
		return includeViews;
	}

	/**
	 * Null maps to INCLUDE_VIEWS_EDEFAULT, and a SET notification follows when required, the same
	 * as every other yes/no setter here.
	 */
	public void setIncludeViews(YesNoChoice newIncludeViews) {
		YesNoChoice oldIncludeViews = includeViews;
		includeViews = newIncludeViews == null ? INCLUDE_VIEWS_EDEFAULT : newIncludeViews;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS, oldIncludeViews, includeViews));
	}

	/**
	 * Returns the stored qualifier string, null by default. Nothing here applies it to the entries
	 * of the object list; it is only stored.
	 */
	public String getObjectDefaultQualifier() {
		return objectDefaultQualifier;
	}

	/**
	 * Stores the raw string, null included. Null matches the default, so eIsSet then reports the
	 * feature as unset.
	 */
	public void setObjectDefaultQualifier(String newObjectDefaultQualifier) {
		String oldObjectDefaultQualifier = objectDefaultQualifier;
		objectDefaultQualifier = newObjectDefaultQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER, oldObjectDefaultQualifier, objectDefaultQualifier));
	}

	/**
	 * Creates the list on first access and returns the same live list afterwards, so callers
	 * change its contents directly and there is no setter. EObjectResolvingEList is a
	 * non-containment reference list: adding a DatabaseObject leaves its container unchanged,
	 * proxies are resolved as elements are read, and changes notify under the OBJECT_LIST feature
	 * ID. The list is unique, so adding an object already present adds no second entry.
	 */
	public EList<DatabaseObject> getObjectList() {
		if (objectList == null) {
			objectList = new EObjectResolvingEList<DatabaseObject>(DatabaseObject.class, this, OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST);
		}
		return objectList;
	}

	/**
	 * Called by the framework when the contained point-and-shoot state is detached from this
	 * object from the child's side, for example when it is moved into another container. The
	 * inverse link is already handled at that point, so only basicSetPointAndShootState(null) runs
	 * to clear the field and queue the notification. Other feature IDs go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				return basicSetPointAndShootState(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read used by generic EMF code. Each case delegates to the typed getter, so
	 * reflective reads see exactly what typed reads see. The coreType flag is not consulted for
	 * any feature handled here.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				return getAccessDefinitionName();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION:
				// With resolve true the proxy is loaded and may replace the field. With resolve
				// false the raw and possibly unresolved proxy comes back without loading anything.
				if (resolve) return getLocalAccessDefinition();
				return basicGetLocalAccessDefinition();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				return getOverrideAccessDefinitionPointAndShootList();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				return getPointAndShootState();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS:
				return getVariableNameValuePairs();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				return getAlwaysPromptForVariableValuesAtRunTime();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				return getIgnoreUnknownObjects();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT:
				// The int is autoboxed, so reflective callers receive an Integer, for example
				// Integer 500 for a row limit of 500.
				return getRowLimit();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				return getDatabaseConnectionCount();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE:
				return getCompressFile();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				return getGenerateStatisticalReport();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				return getProcessFileAttachments();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				return getIncludeAliasesAndSynonyms();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				return getIncludeAssemblies();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				return getIncludeDefaults();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				return getIncludeFunctions();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES:
				return getIncludeIndexes();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES:
				return getIncludePackages();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				return getIncludePartitionFunctions();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				return getIncludePartitionSchemes();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				return getIncludePrimaryKeys();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				return getIncludeProcedures();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				return getIncludeRelationships();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES:
				return getIncludeRules();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				return getIncludeSequences();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				return getIncludeTriggers();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				return getIncludeUserDefinedTypes();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS:
				return getIncludeViews();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				return getObjectDefaultQualifier();
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST:
				// Reading the object list reflectively creates it if it did not exist yet, so
				// after this call objectList is non-null even when it is empty. eIsSet still
				// reports it as unset while it is empty.
				return getObjectList();
		}
		// Every feature ID not listed above, including those inherited from AbstractRequestImpl,
		// is handled by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The unchecked warning is suppressed for the cast of newValue to a collection of
	 * DatabaseObject in the object list case. Each case casts newValue to the feature's type, so
	 * callers must pass a value of that type or the cast throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				setAccessDefinitionName((String)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION:
				setLocalAccessDefinition((AccessDefinition)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				setOverrideAccessDefinitionPointAndShootList((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS:
				setVariableNameValuePairs((String)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				setAlwaysPromptForVariableValuesAtRunTime((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				setIgnoreUnknownObjects((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT:
				// newValue is unboxed from Integer, so it must be a non-null Integer here. The
				// setter then stores the value without any range check.
				setRowLimit((Integer)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				// Same unboxing rule as the row limit: a non-null Integer is required.
				setDatabaseConnectionCount((Integer)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE:
				setCompressFile((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				setGenerateStatisticalReport((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				setProcessFileAttachments((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				setIncludeAliasesAndSynonyms((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				setIncludeAssemblies((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				setIncludeDefaults((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				setIncludeFunctions((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES:
				setIncludeIndexes((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES:
				setIncludePackages((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				setIncludePartitionFunctions((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				setIncludePartitionSchemes((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				setIncludePrimaryKeys((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				setIncludeProcedures((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				setIncludeRelationships((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES:
				setIncludeRules((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				setIncludeSequences((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				setIncludeTriggers((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				setIncludeUserDefinedTypes((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS:
				setIncludeViews((YesNoChoice)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				setObjectDefaultQualifier((String)newValue);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST:
				// Replaces the whole content: the list is emptied, then every element of newValue
				// is added in its iteration order. For example, with the list holding A and
				// newValue holding B and C, the result is B then C, and eIsSet turns true. An
				// empty collection leaves the list empty, so the feature reads as unset.
				getObjectList().clear();
				getObjectList().addAll((Collection<? extends DatabaseObject>)newValue);
				return;
		}
		// IDs not matched here, such as inherited features, are passed to the superclass setter.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature through its own setter, so listeners still receive SET notifications.
	 * After eUnset, eIsSet returns false for every feature handled in this switch, because each
	 * reset value equals what eIsSet compares against.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				setAccessDefinitionName(ACCESS_DEFINITION_NAME_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION:
				// Clears the non-containment reference only; the access definition object itself
				// is not changed.
				setLocalAccessDefinition((AccessDefinition)null);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				setOverrideAccessDefinitionPointAndShootList(OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				// Going through the containment setter detaches the current child properly, so
				// after this it has no container.
				setPointAndShootState((PointAndShootState)null);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS:
				setVariableNameValuePairs(VARIABLE_NAME_VALUE_PAIRS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				setAlwaysPromptForVariableValuesAtRunTime(ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				setIgnoreUnknownObjects(IGNORE_UNKNOWN_OBJECTS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT:
				setRowLimit(ROW_LIMIT_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				setDatabaseConnectionCount(DATABASE_CONNECTION_COUNT_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE:
				setCompressFile(COMPRESS_FILE_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				setGenerateStatisticalReport(GENERATE_STATISTICAL_REPORT_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				setIncludeAliasesAndSynonyms(INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				setIncludeAssemblies(INCLUDE_ASSEMBLIES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				setIncludeDefaults(INCLUDE_DEFAULTS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				setIncludeFunctions(INCLUDE_FUNCTIONS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES:
				setIncludeIndexes(INCLUDE_INDEXES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES:
				setIncludePackages(INCLUDE_PACKAGES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				setIncludePartitionFunctions(INCLUDE_PARTITION_FUNCTIONS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				setIncludePartitionSchemes(INCLUDE_PARTITION_SCHEMES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				setIncludePrimaryKeys(INCLUDE_PRIMARY_KEYS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				setIncludeProcedures(INCLUDE_PROCEDURES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				setIncludeRelationships(INCLUDE_RELATIONSHIPS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES:
				setIncludeRules(INCLUDE_RULES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				setIncludeSequences(INCLUDE_SEQUENCES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				setIncludeTriggers(INCLUDE_TRIGGERS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				setIncludeUserDefinedTypes(INCLUDE_USER_DEFINED_TYPES_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS:
				setIncludeViews(INCLUDE_VIEWS_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				setObjectDefaultQualifier(OBJECT_DEFAULT_QUALIFIER_EDEFAULT);
				return;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST:
				// The list is emptied but kept, rather than set to null. eIsSet treats an empty
				// list as unset, so both states read the same.
				getObjectList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Here "set" means "differs from the default", not "was ever assigned". For example, after
	 * setRowLimit(500) and then setRowLimit(0), this returns false, and a yes/no choice explicitly
	 * set to YesNoChoice.NULL also reads as unset. Features not listed fall through to the
	 * superclass.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ACCESS_DEFINITION_NAME:
				// The ternary is a general pattern for string defaults. Because
				// ACCESS_DEFINITION_NAME_EDEFAULT is null, the first branch is always taken and
				// the check reduces to a non-null test.
				return ACCESS_DEFINITION_NAME_EDEFAULT == null ? accessDefinitionName != null : !ACCESS_DEFINITION_NAME_EDEFAULT.equals(accessDefinitionName);
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__LOCAL_ACCESS_DEFINITION:
				// Tests the raw field without resolving, so an unresolved proxy still counts as
				// set.
				return localAccessDefinition != null;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST:
				// Enum literals are singletons, so an identity comparison against the default
				// literal is enough. This relies on the setters never storing null.
				return overrideAccessDefinitionPointAndShootList != OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__POINT_AND_SHOOT_STATE:
				// A contained child of any content counts as set; only null is unset.
				return pointAndShootState != null;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__VARIABLE_NAME_VALUE_PAIRS:
				return VARIABLE_NAME_VALUE_PAIRS_EDEFAULT == null ? variableNameValuePairs != null : !VARIABLE_NAME_VALUE_PAIRS_EDEFAULT.equals(variableNameValuePairs);
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME:
				return alwaysPromptForVariableValuesAtRunTime != ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__IGNORE_UNKNOWN_OBJECTS:
				return ignoreUnknownObjects != IGNORE_UNKNOWN_OBJECTS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__ROW_LIMIT:
				// Primitive comparison against 0, so any non-zero limit counts as set, negative
				// values included.
				return rowLimit != ROW_LIMIT_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__DATABASE_CONNECTION_COUNT:
				return databaseConnectionCount != DATABASE_CONNECTION_COUNT_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__COMPRESS_FILE:
				return compressFile != COMPRESS_FILE_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__GENERATE_STATISTICAL_REPORT:
				return generateStatisticalReport != GENERATE_STATISTICAL_REPORT_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ALIASES_AND_SYNONYMS:
				return includeAliasesAndSynonyms != INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_ASSEMBLIES:
				return includeAssemblies != INCLUDE_ASSEMBLIES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_DEFAULTS:
				return includeDefaults != INCLUDE_DEFAULTS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_FUNCTIONS:
				return includeFunctions != INCLUDE_FUNCTIONS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_INDEXES:
				return includeIndexes != INCLUDE_INDEXES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PACKAGES:
				return includePackages != INCLUDE_PACKAGES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_FUNCTIONS:
				return includePartitionFunctions != INCLUDE_PARTITION_FUNCTIONS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PARTITION_SCHEMES:
				return includePartitionSchemes != INCLUDE_PARTITION_SCHEMES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PRIMARY_KEYS:
				return includePrimaryKeys != INCLUDE_PRIMARY_KEYS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_PROCEDURES:
				return includeProcedures != INCLUDE_PROCEDURES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RELATIONSHIPS:
				return includeRelationships != INCLUDE_RELATIONSHIPS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_RULES:
				return includeRules != INCLUDE_RULES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_SEQUENCES:
				return includeSequences != INCLUDE_SEQUENCES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_TRIGGERS:
				return includeTriggers != INCLUDE_TRIGGERS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_USER_DEFINED_TYPES:
				return includeUserDefinedTypes != INCLUDE_USER_DEFINED_TYPES_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__INCLUDE_VIEWS:
				return includeViews != INCLUDE_VIEWS_EDEFAULT;
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_DEFAULT_QUALIFIER:
				// As with the other strings, the null default makes this a plain non-null test.
				return OBJECT_DEFAULT_QUALIFIER_EDEFAULT == null ? objectDefaultQualifier != null : !OBJECT_DEFAULT_QUALIFIER_EDEFAULT.equals(objectDefaultQualifier);
			case OEFPackage.ABSTRACT_EXTRACT_REQUEST__OBJECT_LIST:
				// A null list means it was never accessed. An accessed list that is empty also
				// reports unset, which is why eUnset only needs to clear it.
				return objectList != null && !objectList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists attribute values only. The local access definition, the point-and-shoot state and the
	 * object list are not printed, so the output never walks into other model objects. For a
	 * proxy, only the inherited form is returned, without these field values.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The inherited text comes first, then this class's values are appended in parentheses as
		// comma-separated name: value pairs, in field declaration order.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (accessDefinitionName: ");
		// Null strings are appended as the text null by StringBuffer rather than failing, so unset
		// string attributes still print.
		result.append(accessDefinitionName);
		result.append(", overrideAccessDefinitionPointAndShootList: ");
		result.append(overrideAccessDefinitionPointAndShootList);
		result.append(", variableNameValuePairs: ");
		result.append(variableNameValuePairs);
		result.append(", alwaysPromptForVariableValuesAtRunTime: ");
		result.append(alwaysPromptForVariableValuesAtRunTime);
		result.append(", ignoreUnknownObjects: ");
		result.append(ignoreUnknownObjects);
		result.append(", rowLimit: ");
		// The int is appended in decimal, with 0 meaning the default.
		result.append(rowLimit);
		result.append(", databaseConnectionCount: ");
		result.append(databaseConnectionCount);
		result.append(", compressFile: ");
		result.append(compressFile);
		result.append(", generateStatisticalReport: ");
		result.append(generateStatisticalReport);
		result.append(", processFileAttachments: ");
		result.append(processFileAttachments);
		result.append(", includeAliasesAndSynonyms: ");
		result.append(includeAliasesAndSynonyms);
		result.append(", includeAssemblies: ");
		result.append(includeAssemblies);
		result.append(", includeDefaults: ");
		result.append(includeDefaults);
		result.append(", includeFunctions: ");
		result.append(includeFunctions);
		result.append(", includeIndexes: ");
		result.append(includeIndexes);
		result.append(", includePackages: ");
		result.append(includePackages);
		result.append(", includePartitionFunctions: ");
		result.append(includePartitionFunctions);
		result.append(", includePartitionSchemes: ");
		result.append(includePartitionSchemes);
		result.append(", includePrimaryKeys: ");
		result.append(includePrimaryKeys);
		result.append(", includeProcedures: ");
		result.append(includeProcedures);
		result.append(", includeRelationships: ");
		result.append(includeRelationships);
		result.append(", includeRules: ");
		result.append(includeRules);
		result.append(", includeSequences: ");
		result.append(includeSequences);
		result.append(", includeTriggers: ");
		result.append(includeTriggers);
		result.append(", includeUserDefinedTypes: ");
		result.append(includeUserDefinedTypes);
		result.append(", includeViews: ");
		result.append(includeViews);
		result.append(", objectDefaultQualifier: ");
		// The last attribute is printed here. The object list declared after it is a reference and
		// is left out.
		result.append(objectDefaultQualifier);
		// Closes the parenthesised group opened by the first append, so the output ends with the
		// qualifier value and a closing parenthesis.
		result.append(')');
		return result.toString();
	}

}
