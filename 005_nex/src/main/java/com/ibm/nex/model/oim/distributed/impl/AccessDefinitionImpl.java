package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Solution;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.Variable;
import com.ibm.nex.model.oim.impl.AbstractAccessDefinitionImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Access Definition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getDefaultQualifier <em>Default Qualifier</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getStartTableName <em>Start Table Name</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getDynamicallyAddTables <em>Dynamically Add Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getModifySelectionCriteria <em>Modify Selection Criteria</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getSaveDefinitionChanges <em>Save Definition Changes</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getUseNew <em>Use New</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getUseFastMigration <em>Use Fast Migration</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getPointAndShootState <em>Point And Shoot State</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getSolution <em>Solution</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getTables <em>Tables</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getRelationships <em>Relationships</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getArchiveActions <em>Archive Actions</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl#getDefaultPaths <em>Default Paths</em>}</li>
 * </ul>
 */
public class AccessDefinitionImpl extends AbstractAccessDefinitionImpl implements AccessDefinition {
	/**
	 * The default value of the '{@link #getDefaultQualifier() <em>Default Qualifier</em>}' attribute.
	 * @see #getDefaultQualifier()
	 */
	protected static final String DEFAULT_QUALIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultQualifier() <em>Default Qualifier</em>}' attribute.
	 * @see #getDefaultQualifier()
	 */
	protected String defaultQualifier = DEFAULT_QUALIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
	 * @see #getStartTableName()
	 */
	protected static final String START_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStartTableName() <em>Start Table Name</em>}' attribute.
	 * @see #getStartTableName()
	 */
	protected String startTableName = START_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDynamicallyAddTables() <em>Dynamically Add Tables</em>}' attribute.
	 * @see #getDynamicallyAddTables()
	 */
	protected static final YesNoChoice DYNAMICALLY_ADD_TABLES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getDynamicallyAddTables() <em>Dynamically Add Tables</em>}' attribute.
	 * @see #getDynamicallyAddTables()
	 */
	protected YesNoChoice dynamicallyAddTables = DYNAMICALLY_ADD_TABLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifySelectionCriteria() <em>Modify Selection Criteria</em>}' attribute.
	 * @see #getModifySelectionCriteria()
	 */
	protected static final YesNoChoice MODIFY_SELECTION_CRITERIA_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getModifySelectionCriteria() <em>Modify Selection Criteria</em>}' attribute.
	 * @see #getModifySelectionCriteria()
	 */
	protected YesNoChoice modifySelectionCriteria = MODIFY_SELECTION_CRITERIA_EDEFAULT;

	/**
	 * The default value of the '{@link #getSaveDefinitionChanges() <em>Save Definition Changes</em>}' attribute.
	 * @see #getSaveDefinitionChanges()
	 */
	protected static final YesNoChoice SAVE_DEFINITION_CHANGES_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getSaveDefinitionChanges() <em>Save Definition Changes</em>}' attribute.
	 * @see #getSaveDefinitionChanges()
	 */
	protected YesNoChoice saveDefinitionChanges = SAVE_DEFINITION_CHANGES_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseNew() <em>Use New</em>}' attribute.
	 * @see #getUseNew()
	 */
	protected static final YesNoChoice USE_NEW_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseNew() <em>Use New</em>}' attribute.
	 * @see #getUseNew()
	 */
	protected YesNoChoice useNew = USE_NEW_EDEFAULT;

	/**
	 * The default value of the '{@link #getUseFastMigration() <em>Use Fast Migration</em>}' attribute.
	 * @see #getUseFastMigration()
	 */
	protected static final YesNoChoice USE_FAST_MIGRATION_EDEFAULT = YesNoChoice.NULL;

	/**
	 * The cached value of the '{@link #getUseFastMigration() <em>Use Fast Migration</em>}' attribute.
	 * @see #getUseFastMigration()
	 */
	protected YesNoChoice useFastMigration = USE_FAST_MIGRATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPointAndShootState() <em>Point And Shoot State</em>}' containment reference.
	 * @see #getPointAndShootState()
	 */
	protected PointAndShootState pointAndShootState;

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
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * @see #getVariables()
	 */
	protected EList<Variable> variables;

	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' containment reference list.
	 * @see #getTables()
	 */
	protected EList<Table> tables;

	/**
	 * The cached value of the '{@link #getRelationships() <em>Relationships</em>}' containment reference list.
	 * @see #getRelationships()
	 */
	protected EList<AccessDefinitionRelationship> relationships;

	/**
	 * The cached value of the '{@link #getArchiveActions() <em>Archive Actions</em>}' containment reference list.
	 * @see #getArchiveActions()
	 */
	protected EList<ArchiveAction> archiveActions;

	/**
	 * The cached value of the '{@link #getDefaultPaths() <em>Default Paths</em>}' attribute list.
	 * @see #getDefaultPaths()
	 */
	protected EList<String> defaultPaths;

	protected AccessDefinitionImpl() {
		super();
	}

	/**
	 * Gives the metaclass used for reflective access and feature lookup.
	 */
	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getAccessDefinition();
	}

	public String getDefaultQualifier() {
		return defaultQualifier;
	}

	public void setDefaultQualifier(String newDefaultQualifier) {
		String oldDefaultQualifier = defaultQualifier;
		defaultQualifier = newDefaultQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDefaultQualifier, defaultQualifier));
	}

	public String getStartTableName() {
		return startTableName;
	}

	public void setStartTableName(String newStartTableName) {
		String oldStartTableName = startTableName;
		startTableName = newStartTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldStartTableName, startTableName));
	}

	public YesNoChoice getDynamicallyAddTables() {
		return dynamicallyAddTables;
	}

	public void setDynamicallyAddTables(YesNoChoice newDynamicallyAddTables) {
		YesNoChoice oldDynamicallyAddTables = dynamicallyAddTables;
		// A null argument is stored as YesNoChoice.NULL and not as null, so the field is never
		// null. The setters for the other YesNoChoice and Solution features do the same.
		dynamicallyAddTables = newDynamicallyAddTables == null ? DYNAMICALLY_ADD_TABLES_EDEFAULT : newDynamicallyAddTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDynamicallyAddTables, dynamicallyAddTables));
	}

	public YesNoChoice getModifySelectionCriteria() {
		return modifySelectionCriteria;
	}

	public void setModifySelectionCriteria(YesNoChoice newModifySelectionCriteria) {
		YesNoChoice oldModifySelectionCriteria = modifySelectionCriteria;
		modifySelectionCriteria = newModifySelectionCriteria == null ? MODIFY_SELECTION_CRITERIA_EDEFAULT : newModifySelectionCriteria;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldModifySelectionCriteria, modifySelectionCriteria));
	}

	public YesNoChoice getSaveDefinitionChanges() {
		return saveDefinitionChanges;
	}

	public void setSaveDefinitionChanges(YesNoChoice newSaveDefinitionChanges) {
		YesNoChoice oldSaveDefinitionChanges = saveDefinitionChanges;
		saveDefinitionChanges = newSaveDefinitionChanges == null ? SAVE_DEFINITION_CHANGES_EDEFAULT : newSaveDefinitionChanges;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSaveDefinitionChanges, saveDefinitionChanges));
	}

	public YesNoChoice getUseNew() {
		return useNew;
	}

	public void setUseNew(YesNoChoice newUseNew) {
		YesNoChoice oldUseNew = useNew;
		useNew = newUseNew == null ? USE_NEW_EDEFAULT : newUseNew;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUseNew, useNew));
	}

	public YesNoChoice getUseFastMigration() {
		return useFastMigration;
	}

	public void setUseFastMigration(YesNoChoice newUseFastMigration) {
		YesNoChoice oldUseFastMigration = useFastMigration;
		useFastMigration = newUseFastMigration == null ? USE_FAST_MIGRATION_EDEFAULT : newUseFastMigration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldUseFastMigration, useFastMigration));
	}

	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	/**
	 * Changes the field without touching the child's container link, so the caller or
	 * eInverseRemove must keep both ends in step. The SET notification joins msgs, or becomes the
	 * chain when msgs is null, and the caller dispatches it.
	 */
	public NotificationChain basicSetPointAndShootState(PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldPointAndShootState, newPointAndShootState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Swaps the contained state in a fixed order: detach the old child, attach the new one, record
	 * the SET, then send all the queued notifications together with one dispatch. Passing the same
	 * instance makes no inverse change and only sends a touch notification where the old and new
	 * values are equal.
	 */
	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newPointAndShootState, newPointAndShootState));
	}

	public Solution getSolution() {
		return solution;
	}

	public void setSolution(Solution newSolution) {
		Solution oldSolution = solution;
		solution = newSolution == null ? SOLUTION_EDEFAULT : newSolution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSolution, solution));
	}

	/**
	 * The list is created on first access and is never null after that. Every containment list
	 * here is lazy in the same way, which lets eIsSet test for null without forcing a list to
	 * exist.
	 */
	public EList<Variable> getVariables() {
		if (variables == null) {
			variables = new EObjectContainmentEList<Variable>(Variable.class, this, 19);
		}
		return variables;
	}

	public EList<Table> getTables() {
		if (tables == null) {
			tables = new EObjectContainmentEList<Table>(Table.class, this, 20);
		}
		return tables;
	}

	public EList<AccessDefinitionRelationship> getRelationships() {
		if (relationships == null) {
			relationships = new EObjectContainmentEList<AccessDefinitionRelationship>(AccessDefinitionRelationship.class, this, 21);
		}
		return relationships;
	}

	public EList<ArchiveAction> getArchiveActions() {
		if (archiveActions == null) {
			archiveActions = new EObjectContainmentEList<ArchiveAction>(ArchiveAction.class, this, 22);
		}
		return archiveActions;
	}

	public EList<String> getDefaultPaths() {
		if (defaultPaths == null) {
			// Because this list is unique, adding a path that is already present does nothing.
			defaultPaths = new EDataTypeUniqueEList<String>(String.class, this, 23);
		}
		return defaultPaths;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				return basicSetPointAndShootState(null, msgs);
			case 19:
				return ((InternalEList<?>)getVariables()).basicRemove(otherEnd, msgs);
			case 20:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case 21:
				return ((InternalEList<?>)getRelationships()).basicRemove(otherEnd, msgs);
			case 22:
				return ((InternalEList<?>)getArchiveActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getDefaultQualifier();
			case 11:
				return getStartTableName();
			case 12:
				return getDynamicallyAddTables();
			case 13:
				return getModifySelectionCriteria();
			case 14:
				return getSaveDefinitionChanges();
			case 15:
				return getUseNew();
			case 16:
				return getUseFastMigration();
			case 17:
				return getPointAndShootState();
			case 18:
				return getSolution();
			case 19:
				return getVariables();
			case 20:
				return getTables();
			case 21:
				return getRelationships();
			case 22:
				return getArchiveActions();
			case 23:
				return getDefaultPaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setDefaultQualifier((String)newValue);
				return;
			case 11:
				setStartTableName((String)newValue);
				return;
			case 12:
				setDynamicallyAddTables((YesNoChoice)newValue);
				return;
			case 13:
				setModifySelectionCriteria((YesNoChoice)newValue);
				return;
			case 14:
				setSaveDefinitionChanges((YesNoChoice)newValue);
				return;
			case 15:
				setUseNew((YesNoChoice)newValue);
				return;
			case 16:
				setUseFastMigration((YesNoChoice)newValue);
				return;
			case 17:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case 18:
				setSolution((Solution)newValue);
				return;
			case 19:
				getVariables().clear();
				getVariables().addAll((Collection<? extends Variable>)newValue);
				return;
			case 20:
				getTables().clear();
				getTables().addAll((Collection<? extends Table>)newValue);
				return;
			case 21:
				getRelationships().clear();
				getRelationships().addAll((Collection<? extends AccessDefinitionRelationship>)newValue);
				return;
			case 22:
				getArchiveActions().clear();
				getArchiveActions().addAll((Collection<? extends ArchiveAction>)newValue);
				return;
			case 23:
				getDefaultPaths().clear();
				getDefaultPaths().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				setDefaultQualifier(DEFAULT_QUALIFIER_EDEFAULT);
				return;
			case 11:
				setStartTableName(START_TABLE_NAME_EDEFAULT);
				return;
			case 12:
				setDynamicallyAddTables(DYNAMICALLY_ADD_TABLES_EDEFAULT);
				return;
			case 13:
				setModifySelectionCriteria(MODIFY_SELECTION_CRITERIA_EDEFAULT);
				return;
			case 14:
				setSaveDefinitionChanges(SAVE_DEFINITION_CHANGES_EDEFAULT);
				return;
			case 15:
				setUseNew(USE_NEW_EDEFAULT);
				return;
			case 16:
				setUseFastMigration(USE_FAST_MIGRATION_EDEFAULT);
				return;
			case 17:
				// The cast picks the PointAndShootState overload for the null argument. The old
				// child is detached just as it would be in a normal replacement.
				setPointAndShootState((PointAndShootState)null);
				return;
			case 18:
				setSolution(SOLUTION_EDEFAULT);
				return;
			case 19:
				getVariables().clear();
				return;
			case 20:
				getTables().clear();
				return;
			case 21:
				getRelationships().clear();
				return;
			case 22:
				getArchiveActions().clear();
				return;
			case 23:
				getDefaultPaths().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only if it differs from its default, so persistence skips values
	 * left at their defaults. Enum features are compared by identity, and lists that exist but are
	 * empty count as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				// The default is null, so any non-null qualifier counts as set, including an empty
				// string.
				return DEFAULT_QUALIFIER_EDEFAULT == null ? defaultQualifier != null : !DEFAULT_QUALIFIER_EDEFAULT.equals(defaultQualifier);
			case 11:
				return START_TABLE_NAME_EDEFAULT == null ? startTableName != null : !START_TABLE_NAME_EDEFAULT.equals(startTableName);
			case 12:
				return dynamicallyAddTables != DYNAMICALLY_ADD_TABLES_EDEFAULT;
			case 13:
				return modifySelectionCriteria != MODIFY_SELECTION_CRITERIA_EDEFAULT;
			case 14:
				return saveDefinitionChanges != SAVE_DEFINITION_CHANGES_EDEFAULT;
			case 15:
				return useNew != USE_NEW_EDEFAULT;
			case 16:
				return useFastMigration != USE_FAST_MIGRATION_EDEFAULT;
			case 17:
				return pointAndShootState != null;
			case 18:
				// Solution.DG is the default, so a definition whose solution is explicitly set to
				// DG still reports this feature as unset.
				return solution != SOLUTION_EDEFAULT;
			case 19:
				return variables != null && !variables.isEmpty();
			case 20:
				return tables != null && !tables.isEmpty();
			case 21:
				return relationships != null && !relationships.isEmpty();
			case 22:
				return archiveActions != null && !archiveActions.isEmpty();
			case 23:
				return defaultPaths != null && !defaultPaths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because its attribute values have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultQualifier: ");
		result.append(defaultQualifier);
		result.append(", startTableName: ");
		result.append(startTableName);
		result.append(", dynamicallyAddTables: ");
		result.append(dynamicallyAddTables);
		result.append(", modifySelectionCriteria: ");
		result.append(modifySelectionCriteria);
		result.append(", saveDefinitionChanges: ");
		result.append(saveDefinitionChanges);
		result.append(", useNew: ");
		result.append(useNew);
		result.append(", useFastMigration: ");
		result.append(useFastMigration);
		result.append(", solution: ");
		result.append(solution);
		result.append(", defaultPaths: ");
		// This appends the list's own string form. A list that has never been accessed prints as
		// null.
		result.append(defaultPaths);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionImpl
