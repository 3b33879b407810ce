package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.impl.ColumnAssignmentImpl;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.SourceExpressionType;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Column Map Entry Assignment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.zos.impl.ColumnMapEntryAssignmentImpl#getSourceExpressionCode <em>Source Expression Code</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ColumnMapEntryAssignmentImpl extends ColumnAssignmentImpl implements ColumnMapEntryAssignment {
	/**
	 * The default value of the '{@link #getSourceExpressionCode() <em>Source Expression Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceExpressionCode()
	 * @generated
	 * @ordered
	 */
	protected static final SourceExpressionType SOURCE_EXPRESSION_CODE_EDEFAULT = SourceExpressionType.NULL;

	/**
	 * The cached value of the '{@link #getSourceExpressionCode() <em>Source Expression Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSourceExpressionCode()
	 * @generated
	 * @ordered
	 */
	protected SourceExpressionType sourceExpressionCode = SOURCE_EXPRESSION_CODE_EDEFAULT;

	protected ColumnMapEntryAssignmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZosPackage.Literals.COLUMN_MAP_ENTRY_ASSIGNMENT;
	}

	public SourceExpressionType getSourceExpressionCode() {
		return sourceExpressionCode;
	}

	public void setSourceExpressionCode(SourceExpressionType newSourceExpressionCode) {
		SourceExpressionType oldSourceExpressionCode = sourceExpressionCode;
		sourceExpressionCode = newSourceExpressionCode == null ? SOURCE_EXPRESSION_CODE_EDEFAULT : newSourceExpressionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZosPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__SOURCE_EXPRESSION_CODE, oldSourceExpressionCode, sourceExpressionCode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__SOURCE_EXPRESSION_CODE:
				return getSourceExpressionCode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__SOURCE_EXPRESSION_CODE:
				setSourceExpressionCode((SourceExpressionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__SOURCE_EXPRESSION_CODE:
				setSourceExpressionCode(SOURCE_EXPRESSION_CODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZosPackage.COLUMN_MAP_ENTRY_ASSIGNMENT__SOURCE_EXPRESSION_CODE:
				return sourceExpressionCode != SOURCE_EXPRESSION_CODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceExpressionCode: ");
		result.append(sourceExpressionCode);
		result.append(')');
		return result.toString();
	}

} // ColumnMapEntryAssignmentImpl
