package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CalendarAdjustmentType;
import com.ibm.nex.model.oim.distributed.CalendarRule;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Calendar Rule</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarRuleImpl#getAvoidDates <em>Avoid Dates</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarRuleImpl#getSearchDates <em>Search Dates</em>}</li>
 *   <li>{@link com.ibm.nex.model.oim.distributed.impl.CalendarRuleImpl#getAdjustment <em>Adjustment</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CalendarRuleImpl extends OIMObjectImpl implements CalendarRule {
	/**
	 * The cached value of the '{@link #getAvoidDates() <em>Avoid Dates</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAvoidDates()
	 * @generated
	 * @ordered
	 */
	protected EList<String> avoidDates;

	/**
	 * The cached value of the '{@link #getSearchDates() <em>Search Dates</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSearchDates()
	 * @generated
	 * @ordered
	 */
	protected EList<String> searchDates;

	/**
	 * The default value of the '{@link #getAdjustment() <em>Adjustment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdjustment()
	 * @generated
	 * @ordered
	 */
	protected static final CalendarAdjustmentType ADJUSTMENT_EDEFAULT = CalendarAdjustmentType.NULL;

	/**
	 * The cached value of the '{@link #getAdjustment() <em>Adjustment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdjustment()
	 * @generated
	 * @ordered
	 */
	protected CalendarAdjustmentType adjustment = ADJUSTMENT_EDEFAULT;

	protected CalendarRuleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.eINSTANCE.getCalendarRule();
	}

    @Override
	public EList<String> getAvoidDates() {
		if (avoidDates == null) {
			avoidDates = new EDataTypeUniqueEList<String>(String.class, this, 9);
		}
		return avoidDates;
	}

    @Override
	public EList<String> getSearchDates() {
		if (searchDates == null) {
			searchDates = new EDataTypeUniqueEList<String>(String.class, this, 10);
		}
		return searchDates;
	}

    @Override
	public CalendarAdjustmentType getAdjustment() {
		return adjustment;
	}

    @Override
	public void setAdjustment(CalendarAdjustmentType newAdjustment) {
		CalendarAdjustmentType oldAdjustment = adjustment;
		adjustment = newAdjustment == null ? ADJUSTMENT_EDEFAULT : newAdjustment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAdjustment, adjustment));
		}
	}

    @Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getAvoidDates();
			case 10:
				return getSearchDates();
			case 11:
				return getAdjustment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

    @SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				getAvoidDates().clear();
				getAvoidDates().addAll((Collection<? extends String>)newValue);
				return;
			case 10:
				getSearchDates().clear();
				getSearchDates().addAll((Collection<? extends String>)newValue);
				return;
			case 11:
				setAdjustment((CalendarAdjustmentType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

    @Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				getAvoidDates().clear();
				return;
			case 10:
				getSearchDates().clear();
				return;
			case 11:
				setAdjustment(ADJUSTMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

    @Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return avoidDates != null && !avoidDates.isEmpty();
			case 10:
				return searchDates != null && !searchDates.isEmpty();
			case 11:
				return adjustment != ADJUSTMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

    @Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (avoidDates: ");
		result.append(avoidDates);
		result.append(", searchDates: ");
		result.append(searchDates);
		result.append(", adjustment: ");
		result.append(adjustment);
		result.append(')');
		return result.toString();
	}

} //CalendarRuleImpl
