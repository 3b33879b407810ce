package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.MapSourceType;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.ObjectAssignment;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Table Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSourceQualifier1 <em>Source Qualifier1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSourceQualifier2 <em>Source Qualifier2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getDefaultColumnMapId <em>Default Column Map Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSourceType1 <em>Source Type1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSourceValue1 <em>Source Value1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSourceType2 <em>Source Type2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSourceValue2 <em>Source Value2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getValidationRule <em>Validation Rule</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getServer <em>Server</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getTableAssignments <em>Table Assignments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getAssemblies <em>Assemblies</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getDefaults <em>Defaults</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getFunctions <em>Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getPackages <em>Packages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getPartitionFunctions <em>Partition Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getPartitionSchemes <em>Partition Schemes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getProcedures <em>Procedures</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getRules <em>Rules</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getSequences <em>Sequences</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getUserDefinedTypes <em>User Defined Types</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getViews <em>Views</em>}</li>
 *   <li>{@link com.ibm.nex.model.oef.impl.TableMapImpl#getArchiveActions <em>Archive Actions</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TableMapImpl extends Optim6xObjectImpl implements TableMap {
	/**
	 * The default value of the '{@link #getSourceQualifier1() <em>Source Qualifier1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceQualifier1()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_QUALIFIER1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceQualifier1() <em>Source Qualifier1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceQualifier1()
	 * @generated
	 * @ordered
	 */
	protected String sourceQualifier1 = SOURCE_QUALIFIER1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceQualifier2() <em>Source Qualifier2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceQualifier2()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_QUALIFIER2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceQualifier2() <em>Source Qualifier2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceQualifier2()
	 * @generated
	 * @ordered
	 */
	protected String sourceQualifier2 = SOURCE_QUALIFIER2_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultColumnMapId() <em>Default Column Map Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultColumnMapId()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_COLUMN_MAP_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultColumnMapId() <em>Default Column Map Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultColumnMapId()
	 * @generated
	 * @ordered
	 */
	protected String defaultColumnMapId = DEFAULT_COLUMN_MAP_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType1() <em>Source Type1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType1()
	 * @generated
	 * @ordered
	 */
	protected static final MapSourceType SOURCE_TYPE1_EDEFAULT = MapSourceType.NULL;

	/**
	 * The cached value of the '{@link #getSourceType1() <em>Source Type1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType1()
	 * @generated
	 * @ordered
	 */
	protected MapSourceType sourceType1 = SOURCE_TYPE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceValue1() <em>Source Value1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue1()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_VALUE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceValue1() <em>Source Value1</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue1()
	 * @generated
	 * @ordered
	 */
	protected String sourceValue1 = SOURCE_VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType2() <em>Source Type2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType2()
	 * @generated
	 * @ordered
	 */
	protected static final MapSourceType SOURCE_TYPE2_EDEFAULT = MapSourceType.NULL;

	/**
	 * The cached value of the '{@link #getSourceType2() <em>Source Type2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceType2()
	 * @generated
	 * @ordered
	 */
	protected MapSourceType sourceType2 = SOURCE_TYPE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceValue2() <em>Source Value2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue2()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_VALUE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceValue2() <em>Source Value2</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceValue2()
	 * @generated
	 * @ordered
	 */
	protected String sourceValue2 = SOURCE_VALUE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidationRule() <em>Validation Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationRule()
	 * @generated
	 * @ordered
	 */
	protected static final MoveCompareChoice VALIDATION_RULE_EDEFAULT = MoveCompareChoice.NULL;

	/**
	 * The cached value of the '{@link #getValidationRule() <em>Validation Rule</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidationRule()
	 * @generated
	 * @ordered
	 */
	protected MoveCompareChoice validationRule = VALIDATION_RULE_EDEFAULT;

	/**
	 * The default value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServer()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServer()
	 * @generated
	 * @ordered
	 */
	protected String server = SERVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableAssignments() <em>Table Assignments</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTableAssignments()
	 * @generated
	 * @ordered
	 */
	protected EList<TableAssignment> tableAssignments;

	/**
	 * The cached value of the '{@link #getAssemblies() <em>Assemblies</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssemblies()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> assemblies;

	/**
	 * The cached value of the '{@link #getDefaults() <em>Defaults</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaults()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> defaults;

	/**
	 * The cached value of the '{@link #getFunctions() <em>Functions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctions()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> functions;

	/**
	 * The cached value of the '{@link #getPackages() <em>Packages</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackages()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> packages;

	/**
	 * The cached value of the '{@link #getPartitionFunctions() <em>Partition Functions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartitionFunctions()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> partitionFunctions;

	/**
	 * The cached value of the '{@link #getPartitionSchemes() <em>Partition Schemes</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartitionSchemes()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> partitionSchemes;

	/**
	 * The cached value of the '{@link #getProcedures() <em>Procedures</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProcedures()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> procedures;

	/**
	 * The cached value of the '{@link #getRules() <em>Rules</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRules()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> rules;

	/**
	 * The cached value of the '{@link #getSequences() <em>Sequences</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSequences()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> sequences;

	/**
	 * The cached value of the '{@link #getUserDefinedTypes() <em>User Defined Types</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserDefinedTypes()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> userDefinedTypes;

	/**
	 * The cached value of the '{@link #getViews() <em>Views</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getViews()
	 * @generated
	 * @ordered
	 */
	protected EList<ObjectAssignment> views;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive Actions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArchiveActions()
	 * @generated
	 * @ordered
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TableMapImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.TABLE_MAP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSourceQualifier1() {
		return sourceQualifier1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceQualifier1(String newSourceQualifier1) {
		String oldSourceQualifier1 = sourceQualifier1;
		sourceQualifier1 = newSourceQualifier1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SOURCE_QUALIFIER1, oldSourceQualifier1, sourceQualifier1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSourceQualifier2() {
		return sourceQualifier2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceQualifier2(String newSourceQualifier2) {
		String oldSourceQualifier2 = sourceQualifier2;
		sourceQualifier2 = newSourceQualifier2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SOURCE_QUALIFIER2, oldSourceQualifier2, sourceQualifier2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDefaultColumnMapId() {
		return defaultColumnMapId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefaultColumnMapId(String newDefaultColumnMapId) {
		String oldDefaultColumnMapId = defaultColumnMapId;
		defaultColumnMapId = newDefaultColumnMapId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__DEFAULT_COLUMN_MAP_ID, oldDefaultColumnMapId, defaultColumnMapId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MapSourceType getSourceType1() {
		return sourceType1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceType1(MapSourceType newSourceType1) {
		MapSourceType oldSourceType1 = sourceType1;
		sourceType1 = newSourceType1 == null ? SOURCE_TYPE1_EDEFAULT : newSourceType1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SOURCE_TYPE1, oldSourceType1, sourceType1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSourceValue1() {
		return sourceValue1;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceValue1(String newSourceValue1) {
		String oldSourceValue1 = sourceValue1;
		sourceValue1 = newSourceValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SOURCE_VALUE1, oldSourceValue1, sourceValue1));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MapSourceType getSourceType2() {
		return sourceType2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceType2(MapSourceType newSourceType2) {
		MapSourceType oldSourceType2 = sourceType2;
		sourceType2 = newSourceType2 == null ? SOURCE_TYPE2_EDEFAULT : newSourceType2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SOURCE_TYPE2, oldSourceType2, sourceType2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSourceValue2() {
		return sourceValue2;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSourceValue2(String newSourceValue2) {
		String oldSourceValue2 = sourceValue2;
		sourceValue2 = newSourceValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SOURCE_VALUE2, oldSourceValue2, sourceValue2));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT : newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__VALIDATION_RULE, oldValidationRule, validationRule));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getServer() {
		return server;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setServer(String newServer) {
		String oldServer = server;
		server = newServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.TABLE_MAP__SERVER, oldServer, server));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<TableAssignment> getTableAssignments() {
		if (tableAssignments == null) {
			tableAssignments = new EObjectResolvingEList<TableAssignment>(TableAssignment.class, this, OEFPackage.TABLE_MAP__TABLE_ASSIGNMENTS);
		}
		return tableAssignments;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getAssemblies() {
		if (assemblies == null) {
			assemblies = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__ASSEMBLIES);
		}
		return assemblies;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getDefaults() {
		if (defaults == null) {
			defaults = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__DEFAULTS);
		}
		return defaults;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getFunctions() {
		if (functions == null) {
			functions = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__FUNCTIONS);
		}
		return functions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getPackages() {
		if (packages == null) {
			packages = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__PACKAGES);
		}
		return packages;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getPartitionFunctions() {
		if (partitionFunctions == null) {
			partitionFunctions = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__PARTITION_FUNCTIONS);
		}
		return partitionFunctions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getPartitionSchemes() {
		if (partitionSchemes == null) {
			partitionSchemes = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__PARTITION_SCHEMES);
		}
		return partitionSchemes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getProcedures() {
		if (procedures == null) {
			procedures = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__PROCEDURES);
		}
		return procedures;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getRules() {
		if (rules == null) {
			rules = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__RULES);
		}
		return rules;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getSequences() {
		if (sequences == null) {
			sequences = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__SEQUENCES);
		}
		return sequences;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getUserDefinedTypes() {
		if (userDefinedTypes == null) {
			userDefinedTypes = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__USER_DEFINED_TYPES);
		}
		return userDefinedTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ObjectAssignment> getViews() {
		if (views == null) {
			views = new EObjectResolvingEList<ObjectAssignment>(ObjectAssignment.class, this, OEFPackage.TABLE_MAP__VIEWS);
		}
		return views;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectResolvingEList<ArchiveAction>(ArchiveAction.class, this, OEFPackage.TABLE_MAP__ARCHIVE_ACTIONS);
		}
		return archiveActions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				return getSourceQualifier1();
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				return getSourceQualifier2();
			case OEFPackage.TABLE_MAP__DEFAULT_COLUMN_MAP_ID:
				return getDefaultColumnMapId();
			case OEFPackage.TABLE_MAP__SOURCE_TYPE1:
				return getSourceType1();
			case OEFPackage.TABLE_MAP__SOURCE_VALUE1:
				return getSourceValue1();
			case OEFPackage.TABLE_MAP__SOURCE_TYPE2:
				return getSourceType2();
			case OEFPackage.TABLE_MAP__SOURCE_VALUE2:
				return getSourceValue2();
			case OEFPackage.TABLE_MAP__VALIDATION_RULE:
				return getValidationRule();
			case OEFPackage.TABLE_MAP__SERVER:
				return getServer();
			case OEFPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				return getTableAssignments();
			case OEFPackage.TABLE_MAP__ASSEMBLIES:
				return getAssemblies();
			case OEFPackage.TABLE_MAP__DEFAULTS:
				return getDefaults();
			case OEFPackage.TABLE_MAP__FUNCTIONS:
				return getFunctions();
			case OEFPackage.TABLE_MAP__PACKAGES:
				return getPackages();
			case OEFPackage.TABLE_MAP__PARTITION_FUNCTIONS:
				return getPartitionFunctions();
			case OEFPackage.TABLE_MAP__PARTITION_SCHEMES:
				return getPartitionSchemes();
			case OEFPackage.TABLE_MAP__PROCEDURES:
				return getProcedures();
			case OEFPackage.TABLE_MAP__RULES:
				return getRules();
			case OEFPackage.TABLE_MAP__SEQUENCES:
				return getSequences();
			case OEFPackage.TABLE_MAP__USER_DEFINED_TYPES:
				return getUserDefinedTypes();
			case OEFPackage.TABLE_MAP__VIEWS:
				return getViews();
			case OEFPackage.TABLE_MAP__ARCHIVE_ACTIONS:
				return getArchiveActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				setSourceQualifier1((String)newValue);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				setSourceQualifier2((String)newValue);
				return;
			case OEFPackage.TABLE_MAP__DEFAULT_COLUMN_MAP_ID:
				setDefaultColumnMapId((String)newValue);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_TYPE1:
				setSourceType1((MapSourceType)newValue);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_VALUE1:
				setSourceValue1((String)newValue);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_TYPE2:
				setSourceType2((MapSourceType)newValue);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_VALUE2:
				setSourceValue2((String)newValue);
				return;
			case OEFPackage.TABLE_MAP__VALIDATION_RULE:
				setValidationRule((MoveCompareChoice)newValue);
				return;
			case OEFPackage.TABLE_MAP__SERVER:
				setServer((String)newValue);
				return;
			case OEFPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				getTableAssignments().clear();
				getTableAssignments().addAll((Collection<? extends TableAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__ASSEMBLIES:
				getAssemblies().clear();
				getAssemblies().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__DEFAULTS:
				getDefaults().clear();
				getDefaults().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__FUNCTIONS:
				getFunctions().clear();
				getFunctions().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__PACKAGES:
				getPackages().clear();
				getPackages().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__PARTITION_FUNCTIONS:
				getPartitionFunctions().clear();
				getPartitionFunctions().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__PARTITION_SCHEMES:
				getPartitionSchemes().clear();
				getPartitionSchemes().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__PROCEDURES:
				getProcedures().clear();
				getProcedures().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__RULES:
				getRules().clear();
				getRules().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__SEQUENCES:
				getSequences().clear();
				getSequences().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__USER_DEFINED_TYPES:
				getUserDefinedTypes().clear();
				getUserDefinedTypes().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__VIEWS:
				getViews().clear();
				getViews().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case OEFPackage.TABLE_MAP__ARCHIVE_ACTIONS:
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				setSourceQualifier1(SOURCE_QUALIFIER1_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				setSourceQualifier2(SOURCE_QUALIFIER2_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__DEFAULT_COLUMN_MAP_ID:
				setDefaultColumnMapId(DEFAULT_COLUMN_MAP_ID_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_TYPE1:
				setSourceType1(SOURCE_TYPE1_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_VALUE1:
				setSourceValue1(SOURCE_VALUE1_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_TYPE2:
				setSourceType2(SOURCE_TYPE2_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__SOURCE_VALUE2:
				setSourceValue2(SOURCE_VALUE2_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__VALIDATION_RULE:
				setValidationRule(VALIDATION_RULE_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__SERVER:
				setServer(SERVER_EDEFAULT);
				return;
			case OEFPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				getTableAssignments().clear();
				return;
			case OEFPackage.TABLE_MAP__ASSEMBLIES:
				getAssemblies().clear();
				return;
			case OEFPackage.TABLE_MAP__DEFAULTS:
				getDefaults().clear();
				return;
			case OEFPackage.TABLE_MAP__FUNCTIONS:
				getFunctions().clear();
				return;
			case OEFPackage.TABLE_MAP__PACKAGES:
				getPackages().clear();
				return;
			case OEFPackage.TABLE_MAP__PARTITION_FUNCTIONS:
				getPartitionFunctions().clear();
				return;
			case OEFPackage.TABLE_MAP__PARTITION_SCHEMES:
				getPartitionSchemes().clear();
				return;
			case OEFPackage.TABLE_MAP__PROCEDURES:
				getProcedures().clear();
				return;
			case OEFPackage.TABLE_MAP__RULES:
				getRules().clear();
				return;
			case OEFPackage.TABLE_MAP__SEQUENCES:
				getSequences().clear();
				return;
			case OEFPackage.TABLE_MAP__USER_DEFINED_TYPES:
				getUserDefinedTypes().clear();
				return;
			case OEFPackage.TABLE_MAP__VIEWS:
				getViews().clear();
				return;
			case OEFPackage.TABLE_MAP__ARCHIVE_ACTIONS:
				getArchiveActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				return SOURCE_QUALIFIER1_EDEFAULT == null ? sourceQualifier1 != null : !SOURCE_QUALIFIER1_EDEFAULT.equals(sourceQualifier1);
			case OEFPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				return SOURCE_QUALIFIER2_EDEFAULT == null ? sourceQualifier2 != null : !SOURCE_QUALIFIER2_EDEFAULT.equals(sourceQualifier2);
			case OEFPackage.TABLE_MAP__DEFAULT_COLUMN_MAP_ID:
				return DEFAULT_COLUMN_MAP_ID_EDEFAULT == null ? defaultColumnMapId != null : !DEFAULT_COLUMN_MAP_ID_EDEFAULT.equals(defaultColumnMapId);
			case OEFPackage.TABLE_MAP__SOURCE_TYPE1:
				return sourceType1 != SOURCE_TYPE1_EDEFAULT;
			case OEFPackage.TABLE_MAP__SOURCE_VALUE1:
				return SOURCE_VALUE1_EDEFAULT == null ? sourceValue1 != null : !SOURCE_VALUE1_EDEFAULT.equals(sourceValue1);
			case OEFPackage.TABLE_MAP__SOURCE_TYPE2:
				return sourceType2 != SOURCE_TYPE2_EDEFAULT;
			case OEFPackage.TABLE_MAP__SOURCE_VALUE2:
				return SOURCE_VALUE2_EDEFAULT == null ? sourceValue2 != null : !SOURCE_VALUE2_EDEFAULT.equals(sourceValue2);
			case OEFPackage.TABLE_MAP__VALIDATION_RULE:
				return validationRule != VALIDATION_RULE_EDEFAULT;
			case OEFPackage.TABLE_MAP__SERVER:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
			case OEFPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				return tableAssignments != null && !tableAssignments.isEmpty();
			case OEFPackage.TABLE_MAP__ASSEMBLIES:
				return assemblies != null && !assemblies.isEmpty();
			case OEFPackage.TABLE_MAP__DEFAULTS:
				return defaults != null && !defaults.isEmpty();
			case OEFPackage.TABLE_MAP__FUNCTIONS:
				return functions != null && !functions.isEmpty();
			case OEFPackage.TABLE_MAP__PACKAGES:
				return packages != null && !packages.isEmpty();
			case OEFPackage.TABLE_MAP__PARTITION_FUNCTIONS:
				return partitionFunctions != null && !partitionFunctions.isEmpty();
			case OEFPackage.TABLE_MAP__PARTITION_SCHEMES:
				return partitionSchemes != null && !partitionSchemes.isEmpty();
			case OEFPackage.TABLE_MAP__PROCEDURES:
				return procedures != null && !procedures.isEmpty();
			case OEFPackage.TABLE_MAP__RULES:
				return rules != null && !rules.isEmpty();
			case OEFPackage.TABLE_MAP__SEQUENCES:
				return sequences != null && !sequences.isEmpty();
			case OEFPackage.TABLE_MAP__USER_DEFINED_TYPES:
				return userDefinedTypes != null && !userDefinedTypes.isEmpty();
			case OEFPackage.TABLE_MAP__VIEWS:
				return views != null && !views.isEmpty();
			case OEFPackage.TABLE_MAP__ARCHIVE_ACTIONS:
				return archiveActions != null && !archiveActions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceQualifier1: ");
		result.append(sourceQualifier1);
		result.append(", sourceQualifier2: ");
		result.append(sourceQualifier2);
		result.append(", defaultColumnMapId: ");
		result.append(defaultColumnMapId);
		result.append(", sourceType1: ");
		result.append(sourceType1);
		result.append(", sourceValue1: ");
		result.append(sourceValue1);
		result.append(", sourceType2: ");
		result.append(sourceType2);
		result.append(", sourceValue2: ");
		result.append(sourceValue2);
		result.append(", validationRule: ");
		result.append(validationRule);
		result.append(", server: ");
		result.append(server);
		result.append(')');
		return result.toString();
	}

} //TableMapImpl
