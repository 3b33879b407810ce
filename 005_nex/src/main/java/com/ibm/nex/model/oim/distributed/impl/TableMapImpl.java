package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.ObjectAssignment;
import com.ibm.nex.model.oim.distributed.Solution;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.oim.impl.AbstractTableMapImpl;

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
 * An implementation of the model object '<em><b>Table Map</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSourceQualifier1 <em>Source Qualifier1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSourceQualifier2 <em>Source Qualifier2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getDefaultColumnMapId <em>Default Column Map Id</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSourceType1 <em>Source Type1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSourceValue1 <em>Source Value1</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSourceType2 <em>Source Type2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSourceValue2 <em>Source Value2</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getValidationRule <em>Validation Rule</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getUseDefaultValuesForUnusedObjects <em>Use Default Values For Unused Objects</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSolution <em>Solution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getServer <em>Server</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getTableAssignments <em>Table Assignments</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getAssemblies <em>Assemblies</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getDefaults <em>Defaults</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getFunctions <em>Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getPackages <em>Packages</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getPartitionFunctions <em>Partition Functions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getPartitionSchemes <em>Partition Schemes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getProcedures <em>Procedures</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getRules <em>Rules</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getSequences <em>Sequences</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getUserDefinedTypes <em>User Defined Types</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getViews <em>Views</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.TableMapImpl#getArchiveActions <em>Archive Actions</em>}</li>
 * </ul>
 */
public class TableMapImpl extends AbstractTableMapImpl implements TableMap {
	/**
	 * The default value of the '{@link #getSourceQualifier1() <em>Source Qualifier1</em>}' attribute.
	 * @see #getSourceQualifier1()
	 */
	protected static final String SOURCE_QUALIFIER1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceQualifier1() <em>Source Qualifier1</em>}' attribute.
	 * @see #getSourceQualifier1()
	 */
	protected String sourceQualifier1 = SOURCE_QUALIFIER1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceQualifier2() <em>Source Qualifier2</em>}' attribute.
	 * @see #getSourceQualifier2()
	 */
	protected static final String SOURCE_QUALIFIER2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceQualifier2() <em>Source Qualifier2</em>}' attribute.
	 * @see #getSourceQualifier2()
	 */
	protected String sourceQualifier2 = SOURCE_QUALIFIER2_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultColumnMapId() <em>Default Column Map Id</em>}' attribute.
	 * @see #getDefaultColumnMapId()
	 */
	protected static final String DEFAULT_COLUMN_MAP_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultColumnMapId() <em>Default Column Map Id</em>}' attribute.
	 * @see #getDefaultColumnMapId()
	 */
	protected String defaultColumnMapId = DEFAULT_COLUMN_MAP_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType1() <em>Source Type1</em>}' attribute.
	 * @see #getSourceType1()
	 */
	protected static final MapSourceType SOURCE_TYPE1_EDEFAULT = MapSourceType.NULL;

	/**
	 * The cached value of the '{@link #getSourceType1() <em>Source Type1</em>}' attribute.
	 * @see #getSourceType1()
	 */
	protected MapSourceType sourceType1 = SOURCE_TYPE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceValue1() <em>Source Value1</em>}' attribute.
	 * @see #getSourceValue1()
	 */
	protected static final String SOURCE_VALUE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceValue1() <em>Source Value1</em>}' attribute.
	 * @see #getSourceValue1()
	 */
	protected String sourceValue1 = SOURCE_VALUE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType2() <em>Source Type2</em>}' attribute.
	 * @see #getSourceType2()
	 */
	protected static final MapSourceType SOURCE_TYPE2_EDEFAULT = MapSourceType.NULL;

	/**
	 * The cached value of the '{@link #getSourceType2() <em>Source Type2</em>}' attribute.
	 * @see #getSourceType2()
	 */
	protected MapSourceType sourceType2 = SOURCE_TYPE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceValue2() <em>Source Value2</em>}' attribute.
	 * @see #getSourceValue2()
	 */
	protected static final String SOURCE_VALUE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceValue2() <em>Source Value2</em>}' attribute.
	 * @see #getSourceValue2()
	 */
	protected String sourceValue2 = SOURCE_VALUE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getValidationRule() <em>Validation Rule</em>}' attribute.
	 * @see #getValidationRule()
	 */
	protected static final MoveCompareChoice VALIDATION_RULE_EDEFAULT = MoveCompareChoice.NULL;

	/**
	 * The cached value of the '{@link #getValidationRule() <em>Validation Rule</em>}' attribute.
	 * @see #getValidationRule()
	 */
	protected MoveCompareChoice validationRule = VALIDATION_RULE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseDefaultValuesForUnusedObjects() <em>Use Default Values For Unused Objects</em>}' attribute.
	 * @see #getUseDefaultValuesForUnusedObjects()
	 */
	protected static final YesNoChoice USE_DEFAULT_VALUES_FOR_UNUSED_OBJECTS_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseDefaultValuesForUnusedObjects() <em>Use Default Values For Unused Objects</em>}' attribute.
	 * @see #getUseDefaultValuesForUnusedObjects()
	 */
	protected YesNoChoice useDefaultValuesForUnusedObjects = USE_DEFAULT_VALUES_FOR_UNUSED_OBJECTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSolution() <em>Solution</em>}' attribute.
	 * @see #getSolution()
	 */
	protected static final Solution SOLUTION_EDEFAULT = Solution.DG;

	/**
	 * The cached value of the '{@link #getSolution() <em>Solution</em>}' attribute.
	 * @see #getSolution()
	 */
	protected Solution solution = SOLUTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * @see #getServer()
	 */
	protected static final String SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * @see #getServer()
	 */
	protected String server = SERVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTableAssignments() <em>Table Assignments</em>}' containment reference list.
	 * @see #getTableAssignments()
	 */
	protected EList<TableAssignment> tableAssignments;

	/**
	 * The cached value of the '{@link #getAssemblies() <em>Assemblies</em>}' containment reference list.
	 * @see #getAssemblies()
	 */
	protected EList<ObjectAssignment> assemblies;

	/**
	 * The cached value of the '{@link #getDefaults() <em>Defaults</em>}' containment reference list.
	 * @see #getDefaults()
	 */
	protected EList<ObjectAssignment> defaults;

	/**
	 * The cached value of the '{@link #getFunctions() <em>Functions</em>}' containment reference list.
	 * @see #getFunctions()
	 */
	protected EList<ObjectAssignment> functions;

	/**
	 * The cached value of the '{@link #getPackages() <em>Packages</em>}' containment reference list.
	 * @see #getPackages()
	 */
	protected EList<ObjectAssignment> packages;

	/**
	 * The cached value of the '{@link #getPartitionFunctions() <em>Partition Functions</em>}' containment reference list.
	 * @see #getPartitionFunctions()
	 */
	protected EList<ObjectAssignment> partitionFunctions;

	/**
	 * The cached value of the '{@link #getPartitionSchemes() <em>Partition Schemes</em>}' containment reference list.
	 * @see #getPartitionSchemes()
	 */
	protected EList<ObjectAssignment> partitionSchemes;

	/**
	 * The cached value of the '{@link #getProcedures() <em>Procedures</em>}' containment reference list.
	 * @see #getProcedures()
	 */
	protected EList<ObjectAssignment> procedures;

	/**
	 * The cached value of the '{@link #getRules() <em>Rules</em>}' containment reference list.
	 * @see #getRules()
	 */
	protected EList<ObjectAssignment> rules;

	/**
	 * The cached value of the '{@link #getSequences() <em>Sequences</em>}' containment reference list.
	 * @see #getSequences()
	 */
	protected EList<ObjectAssignment> sequences;

	/**
	 * The cached value of the '{@link #getUserDefinedTypes() <em>User Defined Types</em>}' containment reference list.
	 * @see #getUserDefinedTypes()
	 */
	protected EList<ObjectAssignment> userDefinedTypes;

	/**
	 * The cached value of the '{@link #getViews() <em>Views</em>}' containment reference list.
	 * @see #getViews()
	 */
	protected EList<ObjectAssignment> views;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive Actions</em>}' containment reference list.
	 * @see #getArchiveActions()
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * Protected, so instances are normally created through the package's factory. The attribute
	 * fields start at their EDEFAULT values and every list starts as null.
	 */
	protected TableMapImpl() {
		super();
	}

	/**
	 * Binds this implementation to the TableMap EClass in DistributedPackage. Reflective feature
	 * lookups resolve the numeric IDs used below against that class.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getTableMap();
	}

	@Override
	public String getSourceQualifier1() {
		return sourceQualifier1;
	}

	/**
	 * String attributes accept null as is. Null is also their default, so passing null effectively
	 * unsets the feature.
	 */
	@Override
	public void setSourceQualifier1(String newSourceQualifier1) {
		// The old value is captured before assignment so the notification carries both values.
		// Notifications are built only when eNotificationRequired() reports that adapters or a
		// delivering resource exist, which keeps plain sets cheap. A notification fires even when
		// the new value equals the old one.
		String oldSourceQualifier1 = sourceQualifier1;
		sourceQualifier1 = newSourceQualifier1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSourceQualifier1, sourceQualifier1));
	}

	@Override
	public String getSourceQualifier2() {
		return sourceQualifier2;
	}

	@Override
	public void setSourceQualifier2(String newSourceQualifier2) {
		String oldSourceQualifier2 = sourceQualifier2;
		sourceQualifier2 = newSourceQualifier2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSourceQualifier2, sourceQualifier2));
	}

	@Override
	public String getDefaultColumnMapId() {
		return defaultColumnMapId;
	}

	@Override
	public void setDefaultColumnMapId(String newDefaultColumnMapId) {
		String oldDefaultColumnMapId = defaultColumnMapId;
		defaultColumnMapId = newDefaultColumnMapId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDefaultColumnMapId, defaultColumnMapId));
	}

	@Override
	public MapSourceType getSourceType1() {
		return sourceType1;
	}

	/**
	 * A null argument is stored as MapSourceType.NULL, so getSourceType1 never returns null. The
	 * notification reports the stored value, not the argument.
	 */
	@Override
	public void setSourceType1(MapSourceType newSourceType1) {
		MapSourceType oldSourceType1 = sourceType1;
		// Coercing null here is what lets eIsSet compare by identity alone.
		sourceType1 = newSourceType1 == null ? SOURCE_TYPE1_EDEFAULT : newSourceType1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSourceType1, sourceType1));
	}

	@Override
	public String getSourceValue1() {
		return sourceValue1;
	}

	@Override
	public void setSourceValue1(String newSourceValue1) {
		String oldSourceValue1 = sourceValue1;
		sourceValue1 = newSourceValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSourceValue1, sourceValue1));
	}

	@Override
	public MapSourceType getSourceType2() {
		return sourceType2;
	}

	/**
	 * Same null coercion as setSourceType1, using feature ID 14.
	 */
	@Override
	public void setSourceType2(MapSourceType newSourceType2) {
		MapSourceType oldSourceType2 = sourceType2;
		sourceType2 = newSourceType2 == null ? SOURCE_TYPE2_EDEFAULT : newSourceType2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSourceType2, sourceType2));
	}

	@Override
	public String getSourceValue2() {
		return sourceValue2;
	}

	@Override
	public void setSourceValue2(String newSourceValue2) {
		String oldSourceValue2 = sourceValue2;
		sourceValue2 = newSourceValue2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldSourceValue2, sourceValue2));
	}

	@Override
	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}

	/**
	 * A null argument becomes MoveCompareChoice.NULL, so the field is never null.
	 */
	@Override
	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT : newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldValidationRule, validationRule));
	}

	@Override
	public YesNoChoice getUseDefaultValuesForUnusedObjects() {
		return useDefaultValuesForUnusedObjects;
	}

	/**
	 * A null argument becomes YesNoChoice.NULL, so the field is never null.
	 */
	@Override
	public void setUseDefaultValuesForUnusedObjects(YesNoChoice newUseDefaultValuesForUnusedObjects) {
		YesNoChoice oldUseDefaultValuesForUnusedObjects = useDefaultValuesForUnusedObjects;
		useDefaultValuesForUnusedObjects = newUseDefaultValuesForUnusedObjects == null ? USE_DEFAULT_VALUES_FOR_UNUSED_OBJECTS_EDEFAULT : newUseDefaultValuesForUnusedObjects;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUseDefaultValuesForUnusedObjects, useDefaultValuesForUnusedObjects));
	}

	@Override
	public Solution getSolution() {
		return solution;
	}

	/**
	 * A null argument becomes Solution.DG, the default, rather than a NULL constant.
	 */
	@Override
	public void setSolution(Solution newSolution) {
		Solution oldSolution = solution;
		solution = newSolution == null ? SOLUTION_EDEFAULT : newSolution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSolution, solution));
	}

	@Override
	public String getServer() {
		return server;
	}

	@Override
	public void setServer(String newServer) {
		String oldServer = server;
		server = newServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldServer, server));
	}

	/**
	 * Containment list with feature ID 20. It is created lazily, so the field stays null until
	 * first requested. Code inside this class that reads the field directly must handle null.
	 * Elements added here become owned by this TableMap.
	 */
	@Override
	public EList<TableAssignment> getTableAssignments() {
		if (tableAssignments == null) {
			tableAssignments = new EObjectContainmentEList<TableAssignment>(TableAssignment.class, this, 20);
		}
		return tableAssignments;
	}

	/**
	 * Same lazy containment pattern as the other lists, with feature ID 21. Each list's ID must
	 * equal the case label used for it in eInverseRemove, eGet, eSet, eUnset and eIsSet.
	 */
	@Override
	public EList<ObjectAssignment> getAssemblies() {
		if (assemblies == null) {
			assemblies = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 21);
		}
		return assemblies;
	}

	@Override
	public EList<ObjectAssignment> getDefaults() {
		if (defaults == null) {
			defaults = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 22);
		}
		return defaults;
	}

	@Override
	public EList<ObjectAssignment> getFunctions() {
		if (functions == null) {
			functions = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 23);
		}
		return functions;
	}

	@Override
	public EList<ObjectAssignment> getPackages() {
		if (packages == null) {
			packages = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 24);
		}
		return packages;
	}

	@Override
	public EList<ObjectAssignment> getPartitionFunctions() {
		if (partitionFunctions == null) {
			partitionFunctions = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 25);
		}
		return partitionFunctions;
	}

	@Override
	public EList<ObjectAssignment> getPartitionSchemes() {
		if (partitionSchemes == null) {
			partitionSchemes = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 26);
		}
		return partitionSchemes;
	}

	@Override
	public EList<ObjectAssignment> getProcedures() {
		if (procedures == null) {
			procedures = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 27);
		}
		return procedures;
	}

	@Override
	public EList<ObjectAssignment> getRules() {
		if (rules == null) {
			rules = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 28);
		}
		return rules;
	}

	@Override
	public EList<ObjectAssignment> getSequences() {
		if (sequences == null) {
			sequences = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 29);
		}
		return sequences;
	}

	@Override
	public EList<ObjectAssignment> getUserDefinedTypes() {
		if (userDefinedTypes == null) {
			userDefinedTypes = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 30);
		}
		return userDefinedTypes;
	}

	@Override
	public EList<ObjectAssignment> getViews() {
		if (views == null) {
			views = new EObjectContainmentEList<ObjectAssignment>(ObjectAssignment.class, this, 31);
		}
		return views;
	}

	@Override
	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, 32);
		}
		return archiveActions;
	}

	/**
	 * Called when a contained child is being detached from this object from the child's side.
	 * basicRemove drops it from the matching list without sending the inverse update back to the
	 * child, which would otherwise loop. The resulting notifications are added to msgs for the
	 * caller to dispatch. IDs outside 20 to 32 go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Feature IDs 20 to 32 are the containment lists
		switch (featureID) {
			case 20:
				return ((InternalEList<?>)getTableAssignments()).basicRemove(otherEnd, msgs);
			case 21:
				return ((InternalEList<?>)getAssemblies()).basicRemove(otherEnd, msgs);
			case 22:
				return ((InternalEList<?>)getDefaults()).basicRemove(otherEnd, msgs);
			case 23:
				return ((InternalEList<?>)getFunctions()).basicRemove(otherEnd, msgs);
			case 24:
				return ((InternalEList<?>)getPackages()).basicRemove(otherEnd, msgs);
			case 25:
				return ((InternalEList<?>)getPartitionFunctions()).basicRemove(otherEnd, msgs);
			case 26:
				return ((InternalEList<?>)getPartitionSchemes()).basicRemove(otherEnd, msgs);
			case 27:
				return ((InternalEList<?>)getProcedures()).basicRemove(otherEnd, msgs);
			case 28:
				return ((InternalEList<?>)getRules()).basicRemove(otherEnd, msgs);
			case 29:
				return ((InternalEList<?>)getSequences()).basicRemove(otherEnd, msgs);
			case 30:
				return ((InternalEList<?>)getUserDefinedTypes()).basicRemove(otherEnd, msgs);
			case 31:
				return ((InternalEList<?>)getViews()).basicRemove(otherEnd, msgs);
			case 32:
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective getter keyed by feature ID. IDs 9 to 19 and 20 to 32 must match the feature order
	 * of getTableMap() in DistributedPackage. Any other ID, including those below 9, falls through
	 * to AbstractTableMapImpl. If features are renumbered without updating every switch in this
	 * class, reads and writes land on the wrong field.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 9 to 19 are attributes, 20 to 32 containment lists
		switch (featureID) {
			case 9:
				return getSourceQualifier1();
			case 10:
				return getSourceQualifier2();
			case 11:
				return getDefaultColumnMapId();
			case 12:
				return getSourceType1();
			case 13:
				return getSourceValue1();
			case 14:
				return getSourceType2();
			case 15:
				return getSourceValue2();
			case 16:
				return getValidationRule();
			case 17:
				return getUseDefaultValuesForUnusedObjects();
			case 18:
				return getSolution();
			case 19:
				return getServer();
			// From here on, list getters create their list on first access. A reflective read of
			// an empty feature therefore allocates it, unlike eIsSet.
			case 20:
				return getTableAssignments();
			case 21:
				return getAssemblies();
			case 22:
				return getDefaults();
			case 23:
				return getFunctions();
			case 24:
				return getPackages();
			case 25:
				return getPartitionFunctions();
			case 26:
				return getPartitionSchemes();
			case 27:
				return getProcedures();
			case 28:
				return getRules();
			case 29:
				return getSequences();
			case 30:
				return getUserDefinedTypes();
			case 31:
				return getViews();
			case 32:
				return getArchiveActions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The unchecked casts assume callers pass a Collection of the right element type for list
	 * features. The wrong type raises a ClassCastException after clear() has already run, leaving
	 * the list empty.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Attribute IDs go through the typed setters, so null coercion and notifications apply
		// here as well.
		switch (featureID) {
			case 9:
				setSourceQualifier1((String)newValue);
				return;
			case 10:
				setSourceQualifier2((String)newValue);
				return;
			case 11:
				setDefaultColumnMapId((String)newValue);
				return;
			case 12:
				setSourceType1((MapSourceType)newValue);
				return;
			case 13:
				setSourceValue1((String)newValue);
				return;
			case 14:
				setSourceType2((MapSourceType)newValue);
				return;
			case 15:
				setSourceValue2((String)newValue);
				return;
			case 16:
				setValidationRule((MoveCompareChoice)newValue);
				return;
			case 17:
				setUseDefaultValuesForUnusedObjects((YesNoChoice)newValue);
				return;
			case 18:
				setSolution((Solution)newValue);
				return;
			case 19:
				setServer((String)newValue);
				return;
			// A list value replaces the contents: the old elements are cleared first, then the new
			// ones are added in the collection's order. Because the list is a containment list,
			// adding an element that already has a container moves it out of that container.
			case 20:
				getTableAssignments().clear();
				getTableAssignments().addAll((Collection<? extends TableAssignment>)newValue);
				return;
			case 21:
				getAssemblies().clear();
				getAssemblies().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 22:
				getDefaults().clear();
				getDefaults().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 23:
				getFunctions().clear();
				getFunctions().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 24:
				getPackages().clear();
				getPackages().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 25:
				getPartitionFunctions().clear();
				getPartitionFunctions().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 26:
				getPartitionSchemes().clear();
				getPartitionSchemes().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 27:
				getProcedures().clear();
				getProcedures().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 28:
				getRules().clear();
				getRules().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 29:
				getSequences().clear();
				getSequences().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 30:
				getUserDefinedTypes().clear();
				getUserDefinedTypes().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 31:
				getViews().clear();
				getViews().addAll((Collection<? extends ObjectAssignment>)newValue);
				return;
			case 32:
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to the state eIsSet reports as not set. Attributes go back to their
	 * EDEFAULT through the normal setter, so listeners see a SET notification. Lists are emptied
	 * rather than set to null.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setSourceQualifier1(SOURCE_QUALIFIER1_EDEFAULT);
				return;
			case 10:
				setSourceQualifier2(SOURCE_QUALIFIER2_EDEFAULT);
				return;
			case 11:
				setDefaultColumnMapId(DEFAULT_COLUMN_MAP_ID_EDEFAULT);
				return;
			case 12:
				setSourceType1(SOURCE_TYPE1_EDEFAULT);
				return;
			case 13:
				setSourceValue1(SOURCE_VALUE1_EDEFAULT);
				return;
			case 14:
				setSourceType2(SOURCE_TYPE2_EDEFAULT);
				return;
			case 15:
				setSourceValue2(SOURCE_VALUE2_EDEFAULT);
				return;
			case 16:
				setValidationRule(VALIDATION_RULE_EDEFAULT);
				return;
			case 17:
				setUseDefaultValuesForUnusedObjects(USE_DEFAULT_VALUES_FOR_UNUSED_OBJECTS_EDEFAULT);
				return;
			case 18:
				setSolution(SOLUTION_EDEFAULT);
				return;
			case 19:
				setServer(SERVER_EDEFAULT);
				return;
			// clear() on a containment list detaches the removed children from this object.
			case 20:
				getTableAssignments().clear();
				return;
			case 21:
				getAssemblies().clear();
				return;
			case 22:
				getDefaults().clear();
				return;
			case 23:
				getFunctions().clear();
				return;
			case 24:
				getPackages().clear();
				return;
			case 25:
				getPartitionFunctions().clear();
				return;
			case 26:
				getPartitionSchemes().clear();
				return;
			case 27:
				getProcedures().clear();
				return;
			case 28:
				getRules().clear();
				return;
			case 29:
				getSequences().clear();
				return;
			case 30:
				getUserDefinedTypes().clear();
				return;
			case 31:
				getViews().clear();
				return;
			case 32:
				getArchiveActions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether each feature differs from its default. Together with eUnset it decides what
	 * a serializer treats as explicitly set. Enum features compare by identity, because their
	 * setters never store null and enum constants are singletons. String features take the
	 * null-safe branch. The default is null here, so any non-null value, even an empty string,
	 * counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return SOURCE_QUALIFIER1_EDEFAULT == null ? sourceQualifier1 != null : !SOURCE_QUALIFIER1_EDEFAULT.equals(sourceQualifier1);
			case 10:
				return SOURCE_QUALIFIER2_EDEFAULT == null ? sourceQualifier2 != null : !SOURCE_QUALIFIER2_EDEFAULT.equals(sourceQualifier2);
			case 11:
				return DEFAULT_COLUMN_MAP_ID_EDEFAULT == null ? defaultColumnMapId != null : !DEFAULT_COLUMN_MAP_ID_EDEFAULT.equals(defaultColumnMapId);
			case 12:
				// sourceType1 starts as MapSourceType.NULL, and setSourceType1(null) also stores
				// that constant. So both a fresh object and one set to null report false here.
				return sourceType1 != SOURCE_TYPE1_EDEFAULT;
			case 13:
				return SOURCE_VALUE1_EDEFAULT == null ? sourceValue1 != null : !SOURCE_VALUE1_EDEFAULT.equals(sourceValue1);
			case 14:
				return sourceType2 != SOURCE_TYPE2_EDEFAULT;
			case 15:
				return SOURCE_VALUE2_EDEFAULT == null ? sourceValue2 != null : !SOURCE_VALUE2_EDEFAULT.equals(sourceValue2);
			case 16:
				return validationRule != VALIDATION_RULE_EDEFAULT;
			case 17:
				return useDefaultValuesForUnusedObjects != USE_DEFAULT_VALUES_FOR_UNUSED_OBJECTS_EDEFAULT;
			case 18:
				// The default for solution is Solution.DG, not a NULL constant. Explicitly setting
				// DG therefore reads as unset and looks the same as never having set it.
				return solution != SOLUTION_EDEFAULT;
			case 19:
				return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT.equals(server);
			// Containment lists read the field directly instead of calling the getter. That way a
			// query never creates an empty list. A list that was created and then emptied also
			// reports false.
			case 20:
				return tableAssignments != null && !tableAssignments.isEmpty();
			case 21:
				return assemblies != null && !assemblies.isEmpty();
			case 22:
				return defaults != null && !defaults.isEmpty();
			case 23:
				return functions != null && !functions.isEmpty();
			case 24:
				return packages != null && !packages.isEmpty();
			case 25:
				return partitionFunctions != null && !partitionFunctions.isEmpty();
			case 26:
				return partitionSchemes != null && !partitionSchemes.isEmpty();
			case 27:
				return procedures != null && !procedures.isEmpty();
			case 28:
				return rules != null && !rules.isEmpty();
			case 29:
				return sequences != null && !sequences.isEmpty();
			case 30:
				return userDefinedTypes != null && !userDefinedTypes.isEmpty();
			case 31:
				return views != null && !views.isEmpty();
			case 32:
				return archiveActions != null && !archiveActions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy only shows the inherited representation, because its attribute fields have not been
	 * loaded. A resolved object appends every attribute, lists excluded. Null strings print as
	 * "null".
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
		result.append(", useDefaultValuesForUnusedObjects: ");
		result.append(useDefaultValuesForUnusedObjects);
		result.append(", solution: ");
		result.append(solution);
		result.append(", server: ");
		result.append(server);
		result.append(')');
		return result.toString();
	}

} //TableMapImpl
