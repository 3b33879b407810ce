package com.ibm.nex.datatools.policy.ui.distributed.utils;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyTextPanel;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.dm.deidentification.ui.wizards.AbstractPropertyGroupValidator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * 
 *         This is a validator for a group of properties. When one of them is
 *         set, it clears the selection of the others
 */
public class AgingPropertyGroupValidator extends
		AbstractPropertyGroupValidator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/** The values of the last validation, to tell which option the user has just set. */
	private Map<PropertyReference, String> lastValueMap = new HashMap<PropertyReference, String>();

	public AgingPropertyGroupValidator() {
	}

	@Override
	public IStatus validatePropertyValues(
			Map<PropertyReference, String> propertyValueMap) {
		IStatus status = Status.OK_STATUS;
		PropertyReference incremental = null;
		String incrementalVal = "";
		PropertyReference specificYear = null;
		String specificYearVal = "";
		PropertyReference multipleRule = null;
		String multipleRuleVal = "";
		
		// References not among the three aging keys are ignored; an aging key missing from the map
		// leaves its value empty and its reference null.
		for (PropertyReference propertyReference : propertyValueMap.keySet()) {
			if (propertyReference.getReference().equals(
					"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears")) {
				incremental = propertyReference;
				incrementalVal = propertyValueMap.get(propertyReference);
				
			}
			else if (propertyReference.getReference().equals(
					"com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear")) {
				specificYear = propertyReference;
				specificYearVal = propertyValueMap.get(propertyReference);
			}
			else if (propertyReference.getReference().equals(
					"com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule")) {
				multipleRule = propertyReference;
				multipleRuleVal = propertyValueMap.get(propertyReference);
			}
		}
		// An option that is non-empty and changed since the last validation clears the other two
		// panels, so the options behave as mutually exclusive and the user's new entry stays. The
		// values are noted first, as each cleared panel validates the group again.
		Map<PropertyReference, String> previousValueMap = lastValueMap;
		lastValueMap = propertyValueMap;
		if (!incrementalVal.isEmpty() && !incrementalVal.equals(previousValueMap.get(incremental))){
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(specificYear)).clearSelection();
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(multipleRule)).clearSelection();
		}
		if (!specificYearVal.isEmpty() && !specificYearVal.equals(previousValueMap.get(specificYear))){
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(incremental)).clearSelection();
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(multipleRule)).clearSelection();
		}
		if (!multipleRuleVal.isEmpty() && !multipleRuleVal.equals(previousValueMap.get(multipleRule))){
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(incremental)).clearSelection();
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(specificYear)).clearSelection();
		}
		// This validator only adjusts the panels and always reports OK.
		return status;
	}
}
