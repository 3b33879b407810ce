package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.AbstractColumnMapImpl;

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
 * An implementation of the model object '<em><b>Column Map</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getValidationRule
 * <em>Validation Rule</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getServer <em>Server</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getNonExistantDestinationUsesSource
 * <em>Non Existant Destination Uses Source</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getSourceExtractFileName
 * <em>Source Extract File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getDestinationExtractFileName
 * <em>Destination Extract File Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getSourceTableName
 * <em>Source Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getDestinationTableName
 * <em>Destination Table Name</em>}</li>
 * <li>{@link com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl#getColumnAssignments <em>Column
 * Assignments</em>}</li>
 * </ul>
 */
public class ColumnMapImpl extends AbstractColumnMapImpl implements ColumnMap {
	/**
	 * The default value of the '{@link #getValidationRule()
	 * <em>Validation Rule</em>}' attribute.
	 * @see #getValidationRule()
	 */
	protected static final MoveCompareChoice VALIDATION_RULE_EDEFAULT = MoveCompareChoice.NULL;

	/**
	 * The cached value of the '{@link #getValidationRule()
	 * <em>Validation Rule</em>}' attribute.
	 * @see #getValidationRule()
	 */
	protected MoveCompareChoice validationRule = VALIDATION_RULE_EDEFAULT;

	/**
	 * The default value of the '{@link #getServer() <em>Server</em>}'
	 * attribute.
	 * @see #getServer()
	 */
	protected static final String SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServer() <em>Server</em>}' attribute.
	 * @see #getServer()
	 */
	protected String server = SERVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getNonExistantDestinationUsesSource()
	 * <em>Non Existant Destination Uses Source</em>}' attribute.
	 * @see #getNonExistantDestinationUsesSource()
	 */
	protected static final TrueFalseChoice NON_EXISTANT_DESTINATION_USES_SOURCE_EDEFAULT = TrueFalseChoice.NULL;

	/**
	 * The cached value of the '{@link #getNonExistantDestinationUsesSource()
	 * <em>Non Existant Destination Uses Source</em>}' attribute.
	 * @see #getNonExistantDestinationUsesSource()
	 */
	protected TrueFalseChoice nonExistantDestinationUsesSource = NON_EXISTANT_DESTINATION_USES_SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceExtractFileName()
	 * <em>Source Extract File Name</em>}' attribute.
	 * @see #getSourceExtractFileName()
	 */
	protected static final String SOURCE_EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceExtractFileName()
	 * <em>Source Extract File Name</em>}' attribute.
	 * @see #getSourceExtractFileName()
	 */
	protected String sourceExtractFileName = SOURCE_EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationExtractFileName()
	 * <em>Destination Extract File Name</em>}' attribute.
	 * @see #getDestinationExtractFileName()
	 */
	protected static final String DESTINATION_EXTRACT_FILE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationExtractFileName()
	 * <em>Destination Extract File Name</em>}' attribute.
	 * @see #getDestinationExtractFileName()
	 */
	protected String destinationExtractFileName = DESTINATION_EXTRACT_FILE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceTableName()
	 * <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceTableName()
	 * <em>Source Table Name</em>}' attribute.
	 * @see #getSourceTableName()
	 */
	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestinationTableName()
	 * <em>Destination Table Name</em>}' attribute.
	 * @see #getDestinationTableName()
	 */
	protected static final String DESTINATION_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationTableName()
	 * <em>Destination Table Name</em>}' attribute.
	 * @see #getDestinationTableName()
	 */
	protected String destinationTableName = DESTINATION_TABLE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getColumnAssignments() <em>Column
	 * Assignments</em>}' containment reference list.
	 * @see #getColumnAssignments()
	 */
	protected EList<ColumnMapEntryAssignment> columnAssignments;

	/**
	 * Instances are created through the package factory, which is why the constructor is
	 * protected.
	 */
	protected ColumnMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getColumnMap();
	}

	@Override
	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}

	@Override
	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		// A null argument becomes MoveCompareChoice.NULL, so this field is never null.
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT
				: newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldValidationRule, validationRule));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldServer, server));
	}

	@Override
	public TrueFalseChoice getNonExistantDestinationUsesSource() {
		return nonExistantDestinationUsesSource;
	}

	@Override
	public void setNonExistantDestinationUsesSource(
			TrueFalseChoice newNonExistantDestinationUsesSource) {
		TrueFalseChoice oldNonExistantDestinationUsesSource = nonExistantDestinationUsesSource;
		// A null argument becomes TrueFalseChoice.NULL, which keeps eIsSet's identity test valid.
		nonExistantDestinationUsesSource = newNonExistantDestinationUsesSource == null ? NON_EXISTANT_DESTINATION_USES_SOURCE_EDEFAULT
				: newNonExistantDestinationUsesSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldNonExistantDestinationUsesSource,
					nonExistantDestinationUsesSource));
	}

	@Override
	public String getSourceExtractFileName() {
		return sourceExtractFileName;
	}

	@Override
	public void setSourceExtractFileName(String newSourceExtractFileName) {
		String oldSourceExtractFileName = sourceExtractFileName;
		sourceExtractFileName = newSourceExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldSourceExtractFileName, sourceExtractFileName));
	}

	@Override
	public String getDestinationExtractFileName() {
		return destinationExtractFileName;
	}

	@Override
	public void setDestinationExtractFileName(
			String newDestinationExtractFileName) {
		String oldDestinationExtractFileName = destinationExtractFileName;
		destinationExtractFileName = newDestinationExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					13,
					oldDestinationExtractFileName,
					destinationExtractFileName));
	}

	@Override
	public String getSourceTableName() {
		return sourceTableName;
	}

	@Override
	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14,
					oldSourceTableName, sourceTableName));
	}

	@Override
	public String getDestinationTableName() {
		return destinationTableName;
	}

	@Override
	public void setDestinationTableName(String newDestinationTableName) {
		String oldDestinationTableName = destinationTableName;
		destinationTableName = newDestinationTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15,
					oldDestinationTableName, destinationTableName));
	}

	@Override
	public EList<ColumnMapEntryAssignment> getColumnAssignments() {
		// The list is created lazily on first access, so the field can be null until then. Code
		// reading the field directly, such as eIsSet, has to check for null first.
		if (columnAssignments == null) {
			// This is a containment list: adding an assignment makes this map its container and
			// moves it out of any previous container. The ID 16 must match the cases below.
			columnAssignments = new EObjectContainmentEList<ColumnMapEntryAssignment>(
					ColumnMapEntryAssignment.class, this,
					16);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 16:
			// This is called when a contained assignment is moved elsewhere; it removes the entry
			// from the list without sending a second inverse notification.
			return ((InternalEList<?>) getColumnAssignments()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getValidationRule();
		case 10:
			return getServer();
		case 11:
			return getNonExistantDestinationUsesSource();
		case 12:
			return getSourceExtractFileName();
		case 13:
			return getDestinationExtractFileName();
		case 14:
			return getSourceTableName();
		case 15:
			return getDestinationTableName();
		case 16:
			return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setValidationRule((MoveCompareChoice) newValue);
			return;
		case 10:
			setServer((String) newValue);
			return;
		case 11:
			setNonExistantDestinationUsesSource((TrueFalseChoice) newValue);
			return;
		case 12:
			setSourceExtractFileName((String) newValue);
			return;
		case 13:
			setDestinationExtractFileName((String) newValue);
			return;
		case 14:
			setSourceTableName((String) newValue);
			return;
		case 15:
			setDestinationTableName((String) newValue);
			return;
		case 16:
			// Setting the list replaces its contents rather than the list object, so references
			// that callers already hold stay valid. A null value makes addAll throw after the
			// clear, which leaves the list empty.
			getColumnAssignments().clear();
			getColumnAssignments()
					.addAll((Collection<? extends ColumnMapEntryAssignment>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setValidationRule(VALIDATION_RULE_EDEFAULT);
			return;
		case 10:
			setServer(SERVER_EDEFAULT);
			return;
		case 11:
			setNonExistantDestinationUsesSource(NON_EXISTANT_DESTINATION_USES_SOURCE_EDEFAULT);
			return;
		case 12:
			setSourceExtractFileName(SOURCE_EXTRACT_FILE_NAME_EDEFAULT);
			return;
		case 13:
			setDestinationExtractFileName(DESTINATION_EXTRACT_FILE_NAME_EDEFAULT);
			return;
		case 14:
			setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
			return;
		case 15:
			setDestinationTableName(DESTINATION_TABLE_NAME_EDEFAULT);
			return;
		case 16:
			// Unsetting empties the list but keeps the list instance.
			getColumnAssignments().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			return validationRule != VALIDATION_RULE_EDEFAULT;
		case 10:
			// The default is null, so a server of "" still counts as set.
			return SERVER_EDEFAULT == null ? server != null : !SERVER_EDEFAULT
					.equals(server);
		case 11:
			return nonExistantDestinationUsesSource != NON_EXISTANT_DESTINATION_USES_SOURCE_EDEFAULT;
		case 12:
			return SOURCE_EXTRACT_FILE_NAME_EDEFAULT == null ? sourceExtractFileName != null
					: !SOURCE_EXTRACT_FILE_NAME_EDEFAULT
							.equals(sourceExtractFileName);
		case 13:
			return DESTINATION_EXTRACT_FILE_NAME_EDEFAULT == null ? destinationExtractFileName != null
					: !DESTINATION_EXTRACT_FILE_NAME_EDEFAULT
							.equals(destinationExtractFileName);
		case 14:
			return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null
					: !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
		case 15:
			return DESTINATION_TABLE_NAME_EDEFAULT == null ? destinationTableName != null
					: !DESTINATION_TABLE_NAME_EDEFAULT
							.equals(destinationTableName);
		case 16:
			// A list that was never created and an empty list are both reported as unset.
			return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The columnAssignments list is left out of this text, because only attributes are
		// printed.
		result.append(" (validationRule: ");
		result.append(validationRule);
		result.append(", server: ");
		result.append(server);
		result.append(", nonExistantDestinationUsesSource: ");
		result.append(nonExistantDestinationUsesSource);
		result.append(", sourceExtractFileName: ");
		result.append(sourceExtractFileName);
		result.append(", destinationExtractFileName: ");
		result.append(destinationExtractFileName);
		result.append(", sourceTableName: ");
		result.append(sourceTableName);
		result.append(", destinationTableName: ");
		result.append(destinationTableName);
		result.append(')');
		return result.toString();
	}

} //ColumnMapImpl
