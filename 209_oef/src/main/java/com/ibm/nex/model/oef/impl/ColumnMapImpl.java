/*
 * Holds a column map's settings as an EMF model object: an extract file name, source and
 * destination table names, a validation rule and an owned list of column assignments. Each typed
 * setter stores the new value and, when listeners are attached, sends a SET notification that
 * carries the old and new values. The reflective eGet, eSet, eUnset and eIsSet methods switch on
 * the OEFPackage feature IDs and route each case through the typed accessors, so generic edits
 * notify just like typed ones. Any other ID goes to the superclass. The assignment list is created
 * lazily on first read, and the map owns its elements.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.OEFPackage;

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
 * The Java implementation for "Column Map" object.
 *
 */
public class ColumnMapImpl extends Optim6xObjectImpl implements ColumnMap {
	
	/**
	 * The default value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * @see #getExtractFileName()
	 */
	protected static final String EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtractFileName() <em>Extract File Name</em>}' attribute.
	 * @see #getExtractFileName()
	 */
	protected String extractFileName = EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableName() <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationTableName() <em>Destination Table Name</em>}' attribute.
	 * @see #getDestinationTableName()
	 */
	protected static final String DESTINATION_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationTableName() <em>Destination Table Name</em>}' attribute.
	 * @see #getDestinationTableName()
	 */
	protected String destinationTableName = DESTINATION_TABLE_NAME_EDEFAULT;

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
	 * The cached value of the '{@link #getColumnAssignments() <em>Column Assignments</em>}' containment reference list.
	 * @see #getColumnAssignments()
	 */
	protected EList<ColumnAssignment> columnAssignments;

	/**
	 * Protected, so code outside the package or subclasses cannot construct it directly. Every
	 * attribute starts at its EDEFAULT value, and the assignment list stays null until it is first
	 * requested.
	 */
	protected ColumnMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Names this object's metaclass. The feature IDs handled in the switches below are the
		// ones that belong to this class.
		return OEFPackage.Literals.COLUMN_MAP;
	}
	
	public String getExtractFileName() {
		return extractFileName;
	}
	
	public void setExtractFileName(String newExtractFileName) {
		// The old value is captured before it is overwritten so the notification can report both.
		// When eNotificationRequired is false, for example when no adapters are attached, no
		// notification object is built at all.
		String oldExtractFileName = extractFileName;
		extractFileName = newExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN_MAP__EXTRACT_FILE_NAME, oldExtractFileName, extractFileName));
	}
	
	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}
	
	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		// Null is replaced by the NULL literal, so the field is never null. For example,
		// setValidationRule(null) stores MoveCompareChoice.NULL, the notification carries NULL as
		// the new value, and eIsSet then reports false.
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT : newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN_MAP__VALIDATION_RULE, oldValidationRule, validationRule));
	}
	
	public String getSourceTableName() {
		return sourceTableName;
	}
	
	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		// Null is stored as it is here, unlike the validation rule, so a null name makes eIsSet
		// report false.
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN_MAP__SOURCE_TABLE_NAME, oldSourceTableName, sourceTableName));
	}
	
	public String getDestinationTableName() {
		return destinationTableName;
	}
	
	public void setDestinationTableName(String newDestinationTableName) {
		String oldDestinationTableName = destinationTableName;
		destinationTableName = newDestinationTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OEFPackage.COLUMN_MAP__DESTINATION_TABLE_NAME, oldDestinationTableName, destinationTableName));
	}
	
	public EList<ColumnAssignment> getColumnAssignments() {
		// The list is built on the first call. As an EObjectContainmentEList it makes this map the
		// container of each assignment added, and it removes the assignment from any former
		// container.
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnAssignment>(ColumnAssignment.class, this, OEFPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS);
		}
		return columnAssignments;
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OEFPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				// EMF calls this when an assignment leaves this map from its own side. basicRemove
				// drops it from the list without starting another inverse call and adds its
				// notification to msgs.
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve and coreType flags are not used for this class's own features.
		switch (featureID) {
			case OEFPackage.COLUMN_MAP__EXTRACT_FILE_NAME:
				return getExtractFileName();
			case OEFPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				return getSourceTableName();
			case OEFPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				return getDestinationTableName();
			case OEFPackage.COLUMN_MAP__VALIDATION_RULE:
				return getValidationRule();
			case OEFPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OEFPackage.COLUMN_MAP__EXTRACT_FILE_NAME:
				setExtractFileName((String)newValue);
				return;
			case OEFPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				setSourceTableName((String)newValue);
				return;
			case OEFPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				setDestinationTableName((String)newValue);
				return;
			case OEFPackage.COLUMN_MAP__VALIDATION_RULE:
				setValidationRule((MoveCompareChoice)newValue);
				return;
			case OEFPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				// Clearing and then adding replaces the whole list. If newValue is this same list,
				// the clear empties it first, so the list ends up empty.
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OEFPackage.COLUMN_MAP__EXTRACT_FILE_NAME:
				// Restores the null default through the setter, so listeners see a SET
				// notification back to null.
				setExtractFileName(EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case OEFPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				setDestinationTableName(DESTINATION_TABLE_NAME_EDEFAULT);
				return;
			case OEFPackage.COLUMN_MAP__VALIDATION_RULE:
				setValidationRule(VALIDATION_RULE_EDEFAULT);
				return;
			case OEFPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				// Clears the list but keeps the list object. eIsSet tests for emptiness, so it
				// then reports false.
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OEFPackage.COLUMN_MAP__EXTRACT_FILE_NAME:
				// With a null default this test reduces to a non-null check, so an empty string
				// still counts as set.
				return EXTRACT_FILE_NAME_EDEFAULT == null ? extractFileName != null : !EXTRACT_FILE_NAME_EDEFAULT.equals(extractFileName);
			case OEFPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null : !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
			case OEFPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				return DESTINATION_TABLE_NAME_EDEFAULT == null ? destinationTableName != null : !DESTINATION_TABLE_NAME_EDEFAULT.equals(destinationTableName);
			case OEFPackage.COLUMN_MAP__VALIDATION_RULE:
				// Identity comparison works because enum literals are singletons. Because the
				// setter maps null to NULL, only a literal other than NULL counts as set.
				return validationRule != VALIDATION_RULE_EDEFAULT;
			case OEFPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				// Reads the field rather than the getter, so the check never creates the list. A
				// null list and an empty list both mean unset.
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
	@Override
	public String toString() {
		// A proxy prints only the superclass text, with no attribute values.
		if (eIsProxy()) return super.toString();

		// Gives text such as "<super text> (extractFileName: a.dat, sourceTableName: null,
		// destinationTableName: T2, validationRule: X)". Null fields print as "null", and the
		// column assignments are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extractFileName: ");
		result.append(extractFileName);
		result.append(", sourceTableName: ");
		result.append(sourceTableName);
		result.append(", destinationTableName: ");
		result.append(destinationTableName);
		result.append(", validationRule: ");
		result.append(validationRule);
		result.append(')');
		return result.toString();
	}
	
}
