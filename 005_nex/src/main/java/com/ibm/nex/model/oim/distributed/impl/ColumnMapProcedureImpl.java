/*
 * Keeps the procedure text of a column map procedure object, notifying listeners when it changes
 * and exposing it to EMF's reflective access as feature ID 9. Every other feature ID is delegated
 * to the superclass.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.impl.OIMObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the model object ColumnMapProcedure: its features, with change notification and the
 * reflective access EMF uses to load and save it.
 */
public class ColumnMapProcedureImpl extends OIMObjectImpl implements ColumnMapProcedure {

	protected static final String PROCEDURE_TEXT_EDEFAULT = null;

	protected String procedureText = PROCEDURE_TEXT_EDEFAULT;

	protected ColumnMapProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.COLUMN_MAP_PROCEDURE;
	}

	public String getProcedureText() {
		return procedureText;
	}

	public void setProcedureText(String newProcedureText) {
		String oldProcedureText = procedureText;
		procedureText = newProcedureText;
		// The old text is captured before assignment so the SET notification can carry both the
		// previous and the new value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldProcedureText, procedureText));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getProcedureText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setProcedureText((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				// Unsetting writes the null default through the setter, so listeners see an
				// ordinary SET notification back to null.
				setProcedureText(PROCEDURE_TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// The default is null, so this reduces to procedureText != null: any non-null text
				// counts as set.
				return PROCEDURE_TEXT_EDEFAULT == null ? procedureText != null : !PROCEDURE_TEXT_EDEFAULT.equals(procedureText);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text. Otherwise the output ends with "
		// (procedureText: ...)", showing "null" when no text is set.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (procedureText: ");
		result.append(procedureText);
		result.append(')');
		return result.toString();
	}

}
