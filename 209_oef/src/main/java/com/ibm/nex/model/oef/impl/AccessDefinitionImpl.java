package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.Group;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.Variable;
import com.ibm.nex.model.oef.YesNoChoice;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Access Definition</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class AccessDefinitionImpl extends Optim6xObjectImpl implements AccessDefinition {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AccessDefinitionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ACCESS_DEFINITION;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return OEFPackage.OPTIM6X_OBJECT_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public String getDefaultQualifier() {
		return (String)eDynamicGet(OEFPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__DEFAULT_QUALIFIER, true, true);
	}

	/**
	 * @generated
	 */
	public void setDefaultQualifier(String newDefaultQualifier) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__DEFAULT_QUALIFIER, newDefaultQualifier);
	}

	/**
	 * @generated
	 */
	public String getStartTableName() {
		return (String)eDynamicGet(OEFPackage.ACCESS_DEFINITION__START_TABLE_NAME - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__START_TABLE_NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setStartTableName(String newStartTableName) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__START_TABLE_NAME - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__START_TABLE_NAME, newStartTableName);
	}

	/**
	 * @generated
	 */
	public YesNoChoice getDynamicallyAddTables() {
		return (YesNoChoice)eDynamicGet(OEFPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES, true, true);
	}

	/**
	 * @generated
	 */
	public void setDynamicallyAddTables(YesNoChoice newDynamicallyAddTables) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES, newDynamicallyAddTables);
	}

	/**
	 * @generated
	 */
	public YesNoChoice getModifySelectionCriteria() {
		return (YesNoChoice)eDynamicGet(OEFPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA, true, true);
	}

	/**
	 * @generated
	 */
	public void setModifySelectionCriteria(YesNoChoice newModifySelectionCriteria) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA, newModifySelectionCriteria);
	}

	/**
	 * @generated
	 */
	public YesNoChoice getSaveDefinitionChanges() {
		return (YesNoChoice)eDynamicGet(OEFPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES, true, true);
	}

	/**
	 * @generated
	 */
	public void setSaveDefinitionChanges(YesNoChoice newSaveDefinitionChanges) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES, newSaveDefinitionChanges);
	}

	/**
	 * @generated
	 */
	public YesNoChoice getUseNew() {
		return (YesNoChoice)eDynamicGet(OEFPackage.ACCESS_DEFINITION__USE_NEW - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__USE_NEW, true, true);
	}

	/**
	 * @generated
	 */
	public void setUseNew(YesNoChoice newUseNew) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__USE_NEW - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__USE_NEW, newUseNew);
	}

	/**
	 * @generated
	 */
	public PointAndShootState getPointAndShootState() {
		return (PointAndShootState)eDynamicGet(OEFPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE, true, true);
	}

	/**
	 * @generated
	 */
	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE, newPointAndShootState);
	}

	/**
	 * @generated
	 */
	public Group getGroup() {
		return (Group)eDynamicGet(OEFPackage.ACCESS_DEFINITION__GROUP - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__GROUP, true, true);
	}

	/**
	 * @generated
	 */
	public void setGroup(Group newGroup) {
		eDynamicSet(OEFPackage.ACCESS_DEFINITION__GROUP - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__GROUP, newGroup);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<Variable> getVariables() {
		return (EList<Variable>)eDynamicGet(OEFPackage.ACCESS_DEFINITION__VARIABLES - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__VARIABLES, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<Table> getTables() {
		return (EList<Table>)eDynamicGet(OEFPackage.ACCESS_DEFINITION__TABLES - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__TABLES, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<AccessDefinitionRelationship> getRelationships() {
		return (EList<AccessDefinitionRelationship>)eDynamicGet(OEFPackage.ACCESS_DEFINITION__RELATIONSHIPS - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__RELATIONSHIPS, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ArchiveAction> getArchiveActions() {
		return (EList<ArchiveAction>)eDynamicGet(OEFPackage.ACCESS_DEFINITION__ARCHIVE_ACTIONS - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__ARCHIVE_ACTIONS, true, true);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getDefaultPaths() {
		return (EList<String>)eDynamicGet(OEFPackage.ACCESS_DEFINITION__DEFAULT_PATHS - eStaticFeatureCount(), OEFPackage.Literals.ACCESS_DEFINITION__DEFAULT_PATHS, true, true);
	}
}
