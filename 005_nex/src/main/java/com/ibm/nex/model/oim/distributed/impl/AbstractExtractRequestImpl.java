package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.oim.distributed.TableThreshold;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Abstract
 * Extract Request</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getAccessDefinitionName <em>Access Definition Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getLocalAccessDefinition <em>Local Access Definition</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getOverrideAccessDefinitionPointAndShootList <em>Override Access Definition Point And Shoot List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getPointAndShootState <em>Point And Shoot State</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getVariableNameValuePairs <em>Variable Name Value Pairs</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getAlwaysPromptForVariableValuesAtRunTime <em>Always Prompt For Variable Values At Run Time</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIgnoreUnknownObjects <em>Ignore Unknown Objects</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getRowLimit <em>Row Limit</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getDatabaseConnectionCount <em>Database Connection Count</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getCompressFile <em>Compress File</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getCompressionModel <em>Compression Model</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getEnableActiveCompression <em>Enable Active Compression</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getDefaultTableThreshold <em>Default Table Threshold</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getTableThresholds <em>Table Thresholds</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getGenerateStatisticalReport <em>Generate Statistical Report</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getProcessFileAttachments <em>Process File Attachments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeAliasesAndSynonyms <em>Include Aliases And Synonyms</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeAssemblies <em>Include Assemblies</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeDefaults <em>Include Defaults</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeFunctions <em>Include Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeIndexes <em>Include Indexes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeMethods <em>Include Methods</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludePackages <em>Include Packages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludePartitionFunctions <em>Include Partition Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludePartitionSchemes <em>Include Partition Schemes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludePrimaryKeys <em>Include Primary Keys</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeProcedures <em>Include Procedures</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeRelationships <em>Include Relationships</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeRules <em>Include Rules</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeSequences <em>Include Sequences</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeTriggers <em>Include Triggers</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeUserDefinedTypes <em>Include User Defined Types</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getIncludeViews <em>Include Views</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getObjectDefaultQualifier <em>Object Default Qualifier</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getObjectList <em>Object List</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AbstractExtractRequestImpl#getTableEncryptionSettings <em>Table Encryption Settings</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractExtractRequestImpl extends
		AbstractDistributedRequestImpl implements AbstractExtractRequest {
	/**
	 * The default value of the '{@link #getAccessDefinitionName() <em>Access Definition Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessDefinitionName()
	 * @generated
	 * @ordered
	 */
	protected static final String ACCESS_DEFINITION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccessDefinitionName() <em>Access Definition Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessDefinitionName()
	 * @generated
	 * @ordered
	 */
	protected String accessDefinitionName = ACCESS_DEFINITION_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLocalAccessDefinition() <em>Local Access Definition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalAccessDefinition()
	 * @generated
	 * @ordered
	 */
	protected AccessDefinition localAccessDefinition;

	/**
	 * The default value of the '{@link #getOverrideAccessDefinitionPointAndShootList() <em>Override Access Definition Point And Shoot List</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOverrideAccessDefinitionPointAndShootList()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getOverrideAccessDefinitionPointAndShootList() <em>Override Access Definition Point And Shoot List</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOverrideAccessDefinitionPointAndShootList()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice overrideAccessDefinitionPointAndShootList = OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPointAndShootState() <em>Point And Shoot State</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPointAndShootState()
	 * @generated
	 * @ordered
	 */
	protected PointAndShootState pointAndShootState;

	/**
	 * The default value of the '{@link #getVariableNameValuePairs() <em>Variable Name Value Pairs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableNameValuePairs()
	 * @generated
	 * @ordered
	 */
	protected static final String VARIABLE_NAME_VALUE_PAIRS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVariableNameValuePairs() <em>Variable Name Value Pairs</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableNameValuePairs()
	 * @generated
	 * @ordered
	 */
	protected String variableNameValuePairs = VARIABLE_NAME_VALUE_PAIRS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlwaysPromptForVariableValuesAtRunTime() <em>Always Prompt For Variable Values At Run Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlwaysPromptForVariableValuesAtRunTime()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getAlwaysPromptForVariableValuesAtRunTime() <em>Always Prompt For Variable Values At Run Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlwaysPromptForVariableValuesAtRunTime()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice alwaysPromptForVariableValuesAtRunTime = ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIgnoreUnknownObjects() <em>Ignore Unknown Objects</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIgnoreUnknownObjects()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice IGNORE_UNKNOWN_OBJECTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIgnoreUnknownObjects() <em>Ignore Unknown Objects</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIgnoreUnknownObjects()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice ignoreUnknownObjects = IGNORE_UNKNOWN_OBJECTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getRowLimit() <em>Row Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowLimit()
	 * @generated
	 * @ordered
	 */
	protected static final long ROW_LIMIT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRowLimit() <em>Row Limit</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRowLimit()
	 * @generated
	 * @ordered
	 */
	protected long rowLimit = ROW_LIMIT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDatabaseConnectionCount() <em>Database Connection Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseConnectionCount()
	 * @generated
	 * @ordered
	 */
	protected static final int DATABASE_CONNECTION_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDatabaseConnectionCount() <em>Database Connection Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatabaseConnectionCount()
	 * @generated
	 * @ordered
	 */
	protected int databaseConnectionCount = DATABASE_CONNECTION_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompressFile() <em>Compress File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressFile()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice COMPRESS_FILE_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getCompressFile() <em>Compress File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressFile()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice compressFile = COMPRESS_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompressionModel() <em>Compression Model</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressionModel()
	 * @generated
	 * @ordered
	 */
	protected static final CompressionModel COMPRESSION_MODEL_EDEFAULT = CompressionModel.NULL;

	/**
	 * The cached value of the '{@link #getCompressionModel() <em>Compression Model</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompressionModel()
	 * @generated
	 * @ordered
	 */
	protected CompressionModel compressionModel = COMPRESSION_MODEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnableActiveCompression() <em>Enable Active Compression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnableActiveCompression()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice ENABLE_ACTIVE_COMPRESSION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getEnableActiveCompression() <em>Enable Active Compression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEnableActiveCompression()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice enableActiveCompression = ENABLE_ACTIVE_COMPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultTableThreshold() <em>Default Table Threshold</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultTableThreshold()
	 * @generated
	 * @ordered
	 */
	protected static final int DEFAULT_TABLE_THRESHOLD_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDefaultTableThreshold() <em>Default Table Threshold</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultTableThreshold()
	 * @generated
	 * @ordered
	 */
	protected int defaultTableThreshold = DEFAULT_TABLE_THRESHOLD_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableThresholds() <em>Table Thresholds</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableThresholds()
	 * @generated
	 * @ordered
	 */
	protected EList<TableThreshold> tableThresholds;

	/**
	 * The default value of the '{@link #getGenerateStatisticalReport() <em>Generate Statistical Report</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenerateStatisticalReport()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice GENERATE_STATISTICAL_REPORT_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getGenerateStatisticalReport() <em>Generate Statistical Report</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGenerateStatisticalReport()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice generateStatisticalReport = GENERATE_STATISTICAL_REPORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessFileAttachments()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice PROCESS_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getProcessFileAttachments() <em>Process File Attachments</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcessFileAttachments()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeAliasesAndSynonyms() <em>Include Aliases And Synonyms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeAliasesAndSynonyms()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeAliasesAndSynonyms() <em>Include Aliases And Synonyms</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeAliasesAndSynonyms()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeAliasesAndSynonyms = INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeAssemblies() <em>Include Assemblies</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeAssemblies()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_ASSEMBLIES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeAssemblies() <em>Include Assemblies</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeAssemblies()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeAssemblies = INCLUDE_ASSEMBLIES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeDefaults() <em>Include Defaults</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeDefaults()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_DEFAULTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeDefaults() <em>Include Defaults</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeDefaults()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeDefaults = INCLUDE_DEFAULTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeFunctions() <em>Include Functions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeFunctions()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_FUNCTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeFunctions() <em>Include Functions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeFunctions()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeFunctions = INCLUDE_FUNCTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeIndexes() <em>Include Indexes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeIndexes()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_INDEXES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeIndexes() <em>Include Indexes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeIndexes()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeIndexes = INCLUDE_INDEXES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeMethods() <em>Include Methods</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeMethods()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_METHODS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeMethods() <em>Include Methods</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeMethods()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeMethods = INCLUDE_METHODS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePackages() <em>Include Packages</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePackages()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_PACKAGES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludePackages() <em>Include Packages</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePackages()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includePackages = INCLUDE_PACKAGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePartitionFunctions() <em>Include Partition Functions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePartitionFunctions()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_PARTITION_FUNCTIONS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludePartitionFunctions() <em>Include Partition Functions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePartitionFunctions()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includePartitionFunctions = INCLUDE_PARTITION_FUNCTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePartitionSchemes() <em>Include Partition Schemes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePartitionSchemes()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_PARTITION_SCHEMES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludePartitionSchemes() <em>Include Partition Schemes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePartitionSchemes()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includePartitionSchemes = INCLUDE_PARTITION_SCHEMES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludePrimaryKeys() <em>Include Primary Keys</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePrimaryKeys()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_PRIMARY_KEYS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludePrimaryKeys() <em>Include Primary Keys</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludePrimaryKeys()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includePrimaryKeys = INCLUDE_PRIMARY_KEYS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeProcedures() <em>Include Procedures</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeProcedures()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_PROCEDURES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeProcedures() <em>Include Procedures</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeProcedures()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeProcedures = INCLUDE_PROCEDURES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeRelationships() <em>Include Relationships</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeRelationships()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_RELATIONSHIPS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeRelationships() <em>Include Relationships</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeRelationships()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeRelationships = INCLUDE_RELATIONSHIPS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeRules() <em>Include Rules</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeRules()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_RULES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeRules() <em>Include Rules</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeRules()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeRules = INCLUDE_RULES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeSequences() <em>Include Sequences</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeSequences()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_SEQUENCES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeSequences() <em>Include Sequences</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeSequences()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeSequences = INCLUDE_SEQUENCES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeTriggers() <em>Include Triggers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeTriggers()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_TRIGGERS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeTriggers() <em>Include Triggers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeTriggers()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeTriggers = INCLUDE_TRIGGERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeUserDefinedTypes() <em>Include User Defined Types</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeUserDefinedTypes()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_USER_DEFINED_TYPES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeUserDefinedTypes() <em>Include User Defined Types</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeUserDefinedTypes()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeUserDefinedTypes = INCLUDE_USER_DEFINED_TYPES_EDEFAULT;

	/**
	 * The default value of the '{@link #getIncludeViews() <em>Include Views</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeViews()
	 * @generated
	 * @ordered
	 */
	protected static final YesNoChoice INCLUDE_VIEWS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getIncludeViews() <em>Include Views</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeViews()
	 * @generated
	 * @ordered
	 */
	protected YesNoChoice includeViews = INCLUDE_VIEWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getObjectDefaultQualifier() <em>Object Default Qualifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjectDefaultQualifier()
	 * @generated
	 * @ordered
	 */
	protected static final String OBJECT_DEFAULT_QUALIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getObjectDefaultQualifier() <em>Object Default Qualifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjectDefaultQualifier()
	 * @generated
	 * @ordered
	 */
	protected String objectDefaultQualifier = OBJECT_DEFAULT_QUALIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getObjectList() <em>Object List</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjectList()
	 * @generated
	 * @ordered
	 */
	protected EList<DatabaseObject> objectList;

	/**
	 * The cached value of the '{@link #getTableEncryptionSettings() <em>Table Encryption Settings</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableEncryptionSettings()
	 * @generated
	 * @ordered
	 */
	protected TableEncryptionSettings tableEncryptionSettings;

	protected AbstractExtractRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getAbstractExtractRequest();
	}

	@Override
	public String getAccessDefinitionName() {
		return accessDefinitionName;
	}

	@Override
	public void setAccessDefinitionName(String newAccessDefinitionName) {
		String oldAccessDefinitionName = accessDefinitionName;
		accessDefinitionName = newAccessDefinitionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAccessDefinitionName, accessDefinitionName));
	}

	@Override
	public AccessDefinition getLocalAccessDefinition() {
		return localAccessDefinition;
	}

	public NotificationChain basicSetLocalAccessDefinition(AccessDefinition newLocalAccessDefinition, NotificationChain msgs) {
		AccessDefinition oldLocalAccessDefinition = localAccessDefinition;
		localAccessDefinition = newLocalAccessDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldLocalAccessDefinition, newLocalAccessDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setLocalAccessDefinition(AccessDefinition newLocalAccessDefinition) {
		if (newLocalAccessDefinition != localAccessDefinition) {
			NotificationChain msgs = null;
			// one-way containment: the opposite id is derived from this feature's id
			if (localAccessDefinition != null)
				msgs = ((InternalEObject)localAccessDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newLocalAccessDefinition != null)
				msgs = ((InternalEObject)newLocalAccessDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetLocalAccessDefinition(newLocalAccessDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newLocalAccessDefinition, newLocalAccessDefinition));
	}

	@Override
	public YesNoChoice getOverrideAccessDefinitionPointAndShootList() {
		return overrideAccessDefinitionPointAndShootList;
	}

	@Override
	public void setOverrideAccessDefinitionPointAndShootList(YesNoChoice newOverrideAccessDefinitionPointAndShootList) {
		YesNoChoice oldOverrideAccessDefinitionPointAndShootList = overrideAccessDefinitionPointAndShootList;
		overrideAccessDefinitionPointAndShootList = newOverrideAccessDefinitionPointAndShootList == null ? OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT : newOverrideAccessDefinitionPointAndShootList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldOverrideAccessDefinitionPointAndShootList, overrideAccessDefinitionPointAndShootList));
	}

	@Override
	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	public NotificationChain basicSetPointAndShootState(PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldPointAndShootState, newPointAndShootState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			// one-way containment: the opposite id is derived from this feature's id
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newPointAndShootState, newPointAndShootState));
	}

	@Override
	public String getVariableNameValuePairs() {
		return variableNameValuePairs;
	}

	@Override
	public void setVariableNameValuePairs(String newVariableNameValuePairs) {
		String oldVariableNameValuePairs = variableNameValuePairs;
		variableNameValuePairs = newVariableNameValuePairs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldVariableNameValuePairs, variableNameValuePairs));
	}

	@Override
	public YesNoChoice getAlwaysPromptForVariableValuesAtRunTime() {
		return alwaysPromptForVariableValuesAtRunTime;
	}

	@Override
	public void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice newAlwaysPromptForVariableValuesAtRunTime) {
		YesNoChoice oldAlwaysPromptForVariableValuesAtRunTime = alwaysPromptForVariableValuesAtRunTime;
		alwaysPromptForVariableValuesAtRunTime = newAlwaysPromptForVariableValuesAtRunTime == null ? ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT : newAlwaysPromptForVariableValuesAtRunTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldAlwaysPromptForVariableValuesAtRunTime, alwaysPromptForVariableValuesAtRunTime));
	}

	@Override
	public YesNoChoice getIgnoreUnknownObjects() {
		return ignoreUnknownObjects;
	}

	@Override
	public void setIgnoreUnknownObjects(YesNoChoice newIgnoreUnknownObjects) {
		YesNoChoice oldIgnoreUnknownObjects = ignoreUnknownObjects;
		ignoreUnknownObjects = newIgnoreUnknownObjects == null ? IGNORE_UNKNOWN_OBJECTS_EDEFAULT : newIgnoreUnknownObjects;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldIgnoreUnknownObjects, ignoreUnknownObjects));
	}

	@Override
	public long getRowLimit() {
		return rowLimit;
	}

	@Override
	public void setRowLimit(long newRowLimit) {
		long oldRowLimit = rowLimit;
		rowLimit = newRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldRowLimit, rowLimit));
	}

	@Override
	public int getDatabaseConnectionCount() {
		return databaseConnectionCount;
	}

	@Override
	public void setDatabaseConnectionCount(int newDatabaseConnectionCount) {
		int oldDatabaseConnectionCount = databaseConnectionCount;
		databaseConnectionCount = newDatabaseConnectionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDatabaseConnectionCount, databaseConnectionCount));
	}

	@Override
	public YesNoChoice getCompressFile() {
		return compressFile;
	}

	@Override
	public void setCompressFile(YesNoChoice newCompressFile) {
		YesNoChoice oldCompressFile = compressFile;
		compressFile = newCompressFile == null ? COMPRESS_FILE_EDEFAULT : newCompressFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCompressFile, compressFile));
	}

	@Override
	public CompressionModel getCompressionModel() {
		return compressionModel;
	}

	@Override
	public void setCompressionModel(CompressionModel newCompressionModel) {
		CompressionModel oldCompressionModel = compressionModel;
		compressionModel = newCompressionModel == null ? COMPRESSION_MODEL_EDEFAULT : newCompressionModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCompressionModel, compressionModel));
	}

	@Override
	public YesNoChoice getEnableActiveCompression() {
		return enableActiveCompression;
	}

	@Override
	public void setEnableActiveCompression(YesNoChoice newEnableActiveCompression) {
		YesNoChoice oldEnableActiveCompression = enableActiveCompression;
		enableActiveCompression = newEnableActiveCompression == null ? ENABLE_ACTIVE_COMPRESSION_EDEFAULT : newEnableActiveCompression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldEnableActiveCompression, enableActiveCompression));
	}

	@Override
	public int getDefaultTableThreshold() {
		return defaultTableThreshold;
	}

	@Override
	public void setDefaultTableThreshold(int newDefaultTableThreshold) {
		int oldDefaultTableThreshold = defaultTableThreshold;
		defaultTableThreshold = newDefaultTableThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldDefaultTableThreshold, defaultTableThreshold));
	}

	@Override
	public EList<TableThreshold> getTableThresholds() {
		if (tableThresholds == null) {
			tableThresholds = new EObjectContainmentEList<TableThreshold>(TableThreshold.class, this, 24);
		}
		return tableThresholds;
	}

	@Override
	public YesNoChoice getGenerateStatisticalReport() {
		return generateStatisticalReport;
	}

	@Override
	public void setGenerateStatisticalReport(YesNoChoice newGenerateStatisticalReport) {
		YesNoChoice oldGenerateStatisticalReport = generateStatisticalReport;
		generateStatisticalReport = newGenerateStatisticalReport == null ? GENERATE_STATISTICAL_REPORT_EDEFAULT : newGenerateStatisticalReport;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldGenerateStatisticalReport, generateStatisticalReport));
	}

	@Override
	public YesNoChoice getProcessFileAttachments() {
		return processFileAttachments;
	}

	@Override
	public void setProcessFileAttachments(YesNoChoice newProcessFileAttachments) {
		YesNoChoice oldProcessFileAttachments = processFileAttachments;
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldProcessFileAttachments, processFileAttachments));
	}

	@Override
	public YesNoChoice getIncludeAliasesAndSynonyms() {
		return includeAliasesAndSynonyms;
	}

	@Override
	public void setIncludeAliasesAndSynonyms(YesNoChoice newIncludeAliasesAndSynonyms) {
		YesNoChoice oldIncludeAliasesAndSynonyms = includeAliasesAndSynonyms;
		includeAliasesAndSynonyms = newIncludeAliasesAndSynonyms == null ? INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT : newIncludeAliasesAndSynonyms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldIncludeAliasesAndSynonyms, includeAliasesAndSynonyms));
	}

	@Override
	public YesNoChoice getIncludeAssemblies() {
		return includeAssemblies;
	}

	@Override
	public void setIncludeAssemblies(YesNoChoice newIncludeAssemblies) {
		YesNoChoice oldIncludeAssemblies = includeAssemblies;
		includeAssemblies = newIncludeAssemblies == null ? INCLUDE_ASSEMBLIES_EDEFAULT : newIncludeAssemblies;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldIncludeAssemblies, includeAssemblies));
	}

	@Override
	public YesNoChoice getIncludeDefaults() {
		return includeDefaults;
	}

	@Override
	public void setIncludeDefaults(YesNoChoice newIncludeDefaults) {
		YesNoChoice oldIncludeDefaults = includeDefaults;
		includeDefaults = newIncludeDefaults == null ? INCLUDE_DEFAULTS_EDEFAULT : newIncludeDefaults;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldIncludeDefaults, includeDefaults));
	}

	@Override
	public YesNoChoice getIncludeFunctions() {
		return includeFunctions;
	}

	@Override
	public void setIncludeFunctions(YesNoChoice newIncludeFunctions) {
		YesNoChoice oldIncludeFunctions = includeFunctions;
		includeFunctions = newIncludeFunctions == null ? INCLUDE_FUNCTIONS_EDEFAULT : newIncludeFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldIncludeFunctions, includeFunctions));
	}

	@Override
	public YesNoChoice getIncludeIndexes() {
		return includeIndexes;
	}

	@Override
	public void setIncludeIndexes(YesNoChoice newIncludeIndexes) {
		YesNoChoice oldIncludeIndexes = includeIndexes;
		includeIndexes = newIncludeIndexes == null ? INCLUDE_INDEXES_EDEFAULT : newIncludeIndexes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldIncludeIndexes, includeIndexes));
	}

	@Override
	public YesNoChoice getIncludeMethods() {
		return includeMethods;
	}

	@Override
	public void setIncludeMethods(YesNoChoice newIncludeMethods) {
		YesNoChoice oldIncludeMethods = includeMethods;
		includeMethods = newIncludeMethods == null ? INCLUDE_METHODS_EDEFAULT : newIncludeMethods;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldIncludeMethods, includeMethods));
	}

	@Override
	public YesNoChoice getIncludePackages() {
		return includePackages;
	}

	@Override
	public void setIncludePackages(YesNoChoice newIncludePackages) {
		YesNoChoice oldIncludePackages = includePackages;
		includePackages = newIncludePackages == null ? INCLUDE_PACKAGES_EDEFAULT : newIncludePackages;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldIncludePackages, includePackages));
	}

	@Override
	public YesNoChoice getIncludePartitionFunctions() {
		return includePartitionFunctions;
	}

	@Override
	public void setIncludePartitionFunctions(YesNoChoice newIncludePartitionFunctions) {
		YesNoChoice oldIncludePartitionFunctions = includePartitionFunctions;
		includePartitionFunctions = newIncludePartitionFunctions == null ? INCLUDE_PARTITION_FUNCTIONS_EDEFAULT : newIncludePartitionFunctions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldIncludePartitionFunctions, includePartitionFunctions));
	}

	@Override
	public YesNoChoice getIncludePartitionSchemes() {
		return includePartitionSchemes;
	}

	@Override
	public void setIncludePartitionSchemes(YesNoChoice newIncludePartitionSchemes) {
		YesNoChoice oldIncludePartitionSchemes = includePartitionSchemes;
		includePartitionSchemes = newIncludePartitionSchemes == null ? INCLUDE_PARTITION_SCHEMES_EDEFAULT : newIncludePartitionSchemes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldIncludePartitionSchemes, includePartitionSchemes));
	}

	@Override
	public YesNoChoice getIncludePrimaryKeys() {
		return includePrimaryKeys;
	}

	@Override
	public void setIncludePrimaryKeys(YesNoChoice newIncludePrimaryKeys) {
		YesNoChoice oldIncludePrimaryKeys = includePrimaryKeys;
		includePrimaryKeys = newIncludePrimaryKeys == null ? INCLUDE_PRIMARY_KEYS_EDEFAULT : newIncludePrimaryKeys;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldIncludePrimaryKeys, includePrimaryKeys));
	}

	@Override
	public YesNoChoice getIncludeProcedures() {
		return includeProcedures;
	}

	@Override
	public void setIncludeProcedures(YesNoChoice newIncludeProcedures) {
		YesNoChoice oldIncludeProcedures = includeProcedures;
		includeProcedures = newIncludeProcedures == null ? INCLUDE_PROCEDURES_EDEFAULT : newIncludeProcedures;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldIncludeProcedures, includeProcedures));
	}

	@Override
	public YesNoChoice getIncludeRelationships() {
		return includeRelationships;
	}

	@Override
	public void setIncludeRelationships(YesNoChoice newIncludeRelationships) {
		YesNoChoice oldIncludeRelationships = includeRelationships;
		includeRelationships = newIncludeRelationships == null ? INCLUDE_RELATIONSHIPS_EDEFAULT : newIncludeRelationships;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldIncludeRelationships, includeRelationships));
	}

	@Override
	public YesNoChoice getIncludeRules() {
		return includeRules;
	}

	@Override
	public void setIncludeRules(YesNoChoice newIncludeRules) {
		YesNoChoice oldIncludeRules = includeRules;
		includeRules = newIncludeRules == null ? INCLUDE_RULES_EDEFAULT : newIncludeRules;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldIncludeRules, includeRules));
	}

	@Override
	public YesNoChoice getIncludeSequences() {
		return includeSequences;
	}

	@Override
	public void setIncludeSequences(YesNoChoice newIncludeSequences) {
		YesNoChoice oldIncludeSequences = includeSequences;
		includeSequences = newIncludeSequences == null ? INCLUDE_SEQUENCES_EDEFAULT : newIncludeSequences;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldIncludeSequences, includeSequences));
	}

	@Override
	public YesNoChoice getIncludeTriggers() {
		return includeTriggers;
	}

	@Override
	public void setIncludeTriggers(YesNoChoice newIncludeTriggers) {
		YesNoChoice oldIncludeTriggers = includeTriggers;
		includeTriggers = newIncludeTriggers == null ? INCLUDE_TRIGGERS_EDEFAULT : newIncludeTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldIncludeTriggers, includeTriggers));
	}

	@Override
	public YesNoChoice getIncludeUserDefinedTypes() {
		return includeUserDefinedTypes;
	}

	@Override
	public void setIncludeUserDefinedTypes(YesNoChoice newIncludeUserDefinedTypes) {
		YesNoChoice oldIncludeUserDefinedTypes = includeUserDefinedTypes;
		includeUserDefinedTypes = newIncludeUserDefinedTypes == null ? INCLUDE_USER_DEFINED_TYPES_EDEFAULT : newIncludeUserDefinedTypes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 42, oldIncludeUserDefinedTypes, includeUserDefinedTypes));
	}

	@Override
	public YesNoChoice getIncludeViews() {
		return includeViews;
	}

	@Override
	public void setIncludeViews(YesNoChoice newIncludeViews) {
		YesNoChoice oldIncludeViews = includeViews;
		includeViews = newIncludeViews == null ? INCLUDE_VIEWS_EDEFAULT : newIncludeViews;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldIncludeViews, includeViews));
	}

	@Override
	public String getObjectDefaultQualifier() {
		return objectDefaultQualifier;
	}

	@Override
	public void setObjectDefaultQualifier(String newObjectDefaultQualifier) {
		String oldObjectDefaultQualifier = objectDefaultQualifier;
		objectDefaultQualifier = newObjectDefaultQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldObjectDefaultQualifier, objectDefaultQualifier));
	}

	@Override
	public EList<DatabaseObject> getObjectList() {
		if (objectList == null) {
			objectList = new EObjectContainmentEList<DatabaseObject>(DatabaseObject.class, this, 45);
		}
		return objectList;
	}

	@Override
	public TableEncryptionSettings getTableEncryptionSettings() {
		if (tableEncryptionSettings != null && tableEncryptionSettings.eIsProxy()) {
			InternalEObject oldTableEncryptionSettings = (InternalEObject)tableEncryptionSettings;
			tableEncryptionSettings = (TableEncryptionSettings)eResolveProxy(oldTableEncryptionSettings);
			if (tableEncryptionSettings != oldTableEncryptionSettings) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 46, oldTableEncryptionSettings, tableEncryptionSettings));
			}
		}
		return tableEncryptionSettings;
	}

	public TableEncryptionSettings basicGetTableEncryptionSettings() {
		return tableEncryptionSettings;
	}

	@Override
	public void setTableEncryptionSettings(TableEncryptionSettings newTableEncryptionSettings) {
		TableEncryptionSettings oldTableEncryptionSettings = tableEncryptionSettings;
		tableEncryptionSettings = newTableEncryptionSettings;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 46, oldTableEncryptionSettings, tableEncryptionSettings));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				return basicSetLocalAccessDefinition(null, msgs);
			case 14:
				return basicSetPointAndShootState(null, msgs);
			case 24:
				return ((InternalEList<?>)getTableThresholds()).basicRemove(otherEnd, msgs);
			case 45:
				return ((InternalEList<?>)getObjectList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getAccessDefinitionName();
			case 12:
				return getLocalAccessDefinition();
			case 13:
				return getOverrideAccessDefinitionPointAndShootList();
			case 14:
				return getPointAndShootState();
			case 15:
				return getVariableNameValuePairs();
			case 16:
				return getAlwaysPromptForVariableValuesAtRunTime();
			case 17:
				return getIgnoreUnknownObjects();
			case 18:
				return getRowLimit();
			case 19:
				return getDatabaseConnectionCount();
			case 20:
				return getCompressFile();
			case 21:
				return getCompressionModel();
			case 22:
				return getEnableActiveCompression();
			case 23:
				return getDefaultTableThreshold();
			case 24:
				return getTableThresholds();
			case 25:
				return getGenerateStatisticalReport();
			case 26:
				return getProcessFileAttachments();
			case 27:
				return getIncludeAliasesAndSynonyms();
			case 28:
				return getIncludeAssemblies();
			case 29:
				return getIncludeDefaults();
			case 30:
				return getIncludeFunctions();
			case 31:
				return getIncludeIndexes();
			case 32:
				return getIncludeMethods();
			case 33:
				return getIncludePackages();
			case 34:
				return getIncludePartitionFunctions();
			case 35:
				return getIncludePartitionSchemes();
			case 36:
				return getIncludePrimaryKeys();
			case 37:
				return getIncludeProcedures();
			case 38:
				return getIncludeRelationships();
			case 39:
				return getIncludeRules();
			case 40:
				return getIncludeSequences();
			case 41:
				return getIncludeTriggers();
			case 42:
				return getIncludeUserDefinedTypes();
			case 43:
				return getIncludeViews();
			case 44:
				return getObjectDefaultQualifier();
			case 45:
				return getObjectList();
			case 46:
				if (resolve) return getTableEncryptionSettings();
				return basicGetTableEncryptionSettings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				setAccessDefinitionName((String)newValue);
				return;
			case 12:
				setLocalAccessDefinition((AccessDefinition)newValue);
				return;
			case 13:
				setOverrideAccessDefinitionPointAndShootList((YesNoChoice)newValue);
				return;
			case 14:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case 15:
				setVariableNameValuePairs((String)newValue);
				return;
			case 16:
				setAlwaysPromptForVariableValuesAtRunTime((YesNoChoice)newValue);
				return;
			case 17:
				setIgnoreUnknownObjects((YesNoChoice)newValue);
				return;
			case 18:
				setRowLimit((Long)newValue);
				return;
			case 19:
				setDatabaseConnectionCount((Integer)newValue);
				return;
			case 20:
				setCompressFile((YesNoChoice)newValue);
				return;
			case 21:
				setCompressionModel((CompressionModel)newValue);
				return;
			case 22:
				setEnableActiveCompression((YesNoChoice)newValue);
				return;
			case 23:
				setDefaultTableThreshold((Integer)newValue);
				return;
			case 24:
				getTableThresholds().clear();
				getTableThresholds().addAll((Collection<? extends TableThreshold>)newValue);
				return;
			case 25:
				setGenerateStatisticalReport((YesNoChoice)newValue);
				return;
			case 26:
				setProcessFileAttachments((YesNoChoice)newValue);
				return;
			case 27:
				setIncludeAliasesAndSynonyms((YesNoChoice)newValue);
				return;
			case 28:
				setIncludeAssemblies((YesNoChoice)newValue);
				return;
			case 29:
				setIncludeDefaults((YesNoChoice)newValue);
				return;
			case 30:
				setIncludeFunctions((YesNoChoice)newValue);
				return;
			case 31:
				setIncludeIndexes((YesNoChoice)newValue);
				return;
			case 32:
				setIncludeMethods((YesNoChoice)newValue);
				return;
			case 33:
				setIncludePackages((YesNoChoice)newValue);
				return;
			case 34:
				setIncludePartitionFunctions((YesNoChoice)newValue);
				return;
			case 35:
				setIncludePartitionSchemes((YesNoChoice)newValue);
				return;
			case 36:
				setIncludePrimaryKeys((YesNoChoice)newValue);
				return;
			case 37:
				setIncludeProcedures((YesNoChoice)newValue);
				return;
			case 38:
				setIncludeRelationships((YesNoChoice)newValue);
				return;
			case 39:
				setIncludeRules((YesNoChoice)newValue);
				return;
			case 40:
				setIncludeSequences((YesNoChoice)newValue);
				return;
			case 41:
				setIncludeTriggers((YesNoChoice)newValue);
				return;
			case 42:
				setIncludeUserDefinedTypes((YesNoChoice)newValue);
				return;
			case 43:
				setIncludeViews((YesNoChoice)newValue);
				return;
			case 44:
				setObjectDefaultQualifier((String)newValue);
				return;
			case 45:
				getObjectList().clear();
				getObjectList().addAll((Collection<? extends DatabaseObject>)newValue);
				return;
			case 46:
				setTableEncryptionSettings((TableEncryptionSettings)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				setAccessDefinitionName(ACCESS_DEFINITION_NAME_EDEFAULT);
				return;
			case 12:
				setLocalAccessDefinition((AccessDefinition)null);
				return;
			case 13:
				setOverrideAccessDefinitionPointAndShootList(OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT);
				return;
			case 14:
				setPointAndShootState((PointAndShootState)null);
				return;
			case 15:
				setVariableNameValuePairs(VARIABLE_NAME_VALUE_PAIRS_EDEFAULT);
				return;
			case 16:
				setAlwaysPromptForVariableValuesAtRunTime(ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT);
				return;
			case 17:
				setIgnoreUnknownObjects(IGNORE_UNKNOWN_OBJECTS_EDEFAULT);
				return;
			case 18:
				setRowLimit(ROW_LIMIT_EDEFAULT);
				return;
			case 19:
				setDatabaseConnectionCount(DATABASE_CONNECTION_COUNT_EDEFAULT);
				return;
			case 20:
				setCompressFile(COMPRESS_FILE_EDEFAULT);
				return;
			case 21:
				setCompressionModel(COMPRESSION_MODEL_EDEFAULT);
				return;
			case 22:
				setEnableActiveCompression(ENABLE_ACTIVE_COMPRESSION_EDEFAULT);
				return;
			case 23:
				setDefaultTableThreshold(DEFAULT_TABLE_THRESHOLD_EDEFAULT);
				return;
			case 24:
				getTableThresholds().clear();
				return;
			case 25:
				setGenerateStatisticalReport(GENERATE_STATISTICAL_REPORT_EDEFAULT);
				return;
			case 26:
				setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case 27:
				setIncludeAliasesAndSynonyms(INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT);
				return;
			case 28:
				setIncludeAssemblies(INCLUDE_ASSEMBLIES_EDEFAULT);
				return;
			case 29:
				setIncludeDefaults(INCLUDE_DEFAULTS_EDEFAULT);
				return;
			case 30:
				setIncludeFunctions(INCLUDE_FUNCTIONS_EDEFAULT);
				return;
			case 31:
				setIncludeIndexes(INCLUDE_INDEXES_EDEFAULT);
				return;
			case 32:
				setIncludeMethods(INCLUDE_METHODS_EDEFAULT);
				return;
			case 33:
				setIncludePackages(INCLUDE_PACKAGES_EDEFAULT);
				return;
			case 34:
				setIncludePartitionFunctions(INCLUDE_PARTITION_FUNCTIONS_EDEFAULT);
				return;
			case 35:
				setIncludePartitionSchemes(INCLUDE_PARTITION_SCHEMES_EDEFAULT);
				return;
			case 36:
				setIncludePrimaryKeys(INCLUDE_PRIMARY_KEYS_EDEFAULT);
				return;
			case 37:
				setIncludeProcedures(INCLUDE_PROCEDURES_EDEFAULT);
				return;
			case 38:
				setIncludeRelationships(INCLUDE_RELATIONSHIPS_EDEFAULT);
				return;
			case 39:
				setIncludeRules(INCLUDE_RULES_EDEFAULT);
				return;
			case 40:
				setIncludeSequences(INCLUDE_SEQUENCES_EDEFAULT);
				return;
			case 41:
				setIncludeTriggers(INCLUDE_TRIGGERS_EDEFAULT);
				return;
			case 42:
				setIncludeUserDefinedTypes(INCLUDE_USER_DEFINED_TYPES_EDEFAULT);
				return;
			case 43:
				setIncludeViews(INCLUDE_VIEWS_EDEFAULT);
				return;
			case 44:
				setObjectDefaultQualifier(OBJECT_DEFAULT_QUALIFIER_EDEFAULT);
				return;
			case 45:
				getObjectList().clear();
				return;
			case 46:
				setTableEncryptionSettings((TableEncryptionSettings)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				return ACCESS_DEFINITION_NAME_EDEFAULT == null ? accessDefinitionName != null : !ACCESS_DEFINITION_NAME_EDEFAULT.equals(accessDefinitionName);
			case 12:
				return localAccessDefinition != null;
			case 13:
				return overrideAccessDefinitionPointAndShootList != OVERRIDE_ACCESS_DEFINITION_POINT_AND_SHOOT_LIST_EDEFAULT;
			case 14:
				return pointAndShootState != null;
			case 15:
				return VARIABLE_NAME_VALUE_PAIRS_EDEFAULT == null ? variableNameValuePairs != null : !VARIABLE_NAME_VALUE_PAIRS_EDEFAULT.equals(variableNameValuePairs);
			case 16:
				return alwaysPromptForVariableValuesAtRunTime != ALWAYS_PROMPT_FOR_VARIABLE_VALUES_AT_RUN_TIME_EDEFAULT;
			case 17:
				return ignoreUnknownObjects != IGNORE_UNKNOWN_OBJECTS_EDEFAULT;
			case 18:
				return rowLimit != ROW_LIMIT_EDEFAULT;
			case 19:
				return databaseConnectionCount != DATABASE_CONNECTION_COUNT_EDEFAULT;
			case 20:
				return compressFile != COMPRESS_FILE_EDEFAULT;
			case 21:
				return compressionModel != COMPRESSION_MODEL_EDEFAULT;
			case 22:
				return enableActiveCompression != ENABLE_ACTIVE_COMPRESSION_EDEFAULT;
			case 23:
				return defaultTableThreshold != DEFAULT_TABLE_THRESHOLD_EDEFAULT;
			case 24:
				return tableThresholds != null && !tableThresholds.isEmpty();
			case 25:
				return generateStatisticalReport != GENERATE_STATISTICAL_REPORT_EDEFAULT;
			case 26:
				return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
			case 27:
				return includeAliasesAndSynonyms != INCLUDE_ALIASES_AND_SYNONYMS_EDEFAULT;
			case 28:
				return includeAssemblies != INCLUDE_ASSEMBLIES_EDEFAULT;
			case 29:
				return includeDefaults != INCLUDE_DEFAULTS_EDEFAULT;
			case 30:
				return includeFunctions != INCLUDE_FUNCTIONS_EDEFAULT;
			case 31:
				return includeIndexes != INCLUDE_INDEXES_EDEFAULT;
			case 32:
				return includeMethods != INCLUDE_METHODS_EDEFAULT;
			case 33:
				return includePackages != INCLUDE_PACKAGES_EDEFAULT;
			case 34:
				return includePartitionFunctions != INCLUDE_PARTITION_FUNCTIONS_EDEFAULT;
			case 35:
				return includePartitionSchemes != INCLUDE_PARTITION_SCHEMES_EDEFAULT;
			case 36:
				return includePrimaryKeys != INCLUDE_PRIMARY_KEYS_EDEFAULT;
			case 37:
				return includeProcedures != INCLUDE_PROCEDURES_EDEFAULT;
			case 38:
				return includeRelationships != INCLUDE_RELATIONSHIPS_EDEFAULT;
			case 39:
				return includeRules != INCLUDE_RULES_EDEFAULT;
			case 40:
				return includeSequences != INCLUDE_SEQUENCES_EDEFAULT;
			case 41:
				return includeTriggers != INCLUDE_TRIGGERS_EDEFAULT;
			case 42:
				return includeUserDefinedTypes != INCLUDE_USER_DEFINED_TYPES_EDEFAULT;
			case 43:
				return includeViews != INCLUDE_VIEWS_EDEFAULT;
			case 44:
				return OBJECT_DEFAULT_QUALIFIER_EDEFAULT == null ? objectDefaultQualifier != null : !OBJECT_DEFAULT_QUALIFIER_EDEFAULT.equals(objectDefaultQualifier);
			case 45:
				return objectList != null && !objectList.isEmpty();
			case 46:
				return tableEncryptionSettings != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (accessDefinitionName: ");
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
		result.append(rowLimit);
		result.append(", databaseConnectionCount: ");
		result.append(databaseConnectionCount);
		result.append(", compressFile: ");
		result.append(compressFile);
		result.append(", compressionModel: ");
		result.append(compressionModel);
		result.append(", enableActiveCompression: ");
		result.append(enableActiveCompression);
		result.append(", defaultTableThreshold: ");
		result.append(defaultTableThreshold);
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
		result.append(", includeMethods: ");
		result.append(includeMethods);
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
		result.append(objectDefaultQualifier);
		result.append(')');
		return result.toString();
	}

} // AbstractExtractRequestImpl
