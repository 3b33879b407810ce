package com.ibm.nex.datatools.policy.ui.distributed.utils;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyTextPanel;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.dm.deidentification.ui.wizards.AbstractPropertyGroupValidator;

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
		// Each non-empty option clears the other two panels, so the options behave as mutually
		// exclusive. If two are non-empty, the later block also clears the first one's panel,
		// leaving all of them cleared.
		if (!incrementalVal.isEmpty()){
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(specificYear)).clearSelection();
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(multipleRule)).clearSelection();
		}
		if (!specificYearVal.isEmpty()){
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(incremental)).clearSelection();
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(multipleRule)).clearSelection();
		}
		if (!multipleRuleVal.isEmpty()){
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(incremental)).clearSelection();
			((PropertyTextPanel) this.propertyGroupComposite.getPropertyUIMap().get(specificYear)).clearSelection();
		}
		// This validator only adjusts the panels and always reports OK.
		return status;
	}
}
