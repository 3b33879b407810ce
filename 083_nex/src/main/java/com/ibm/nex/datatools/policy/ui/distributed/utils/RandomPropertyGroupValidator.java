/*
 * Checks, across the whole random property group, that the parsed upper bound is not below the
 * parsed lower bound. It scans the group's value map for the low and high references, parses each
 * non-empty value as an int, and compares the results. On failure it marks the upper-bound panel
 * with an error decoration and hover text, then returns an ERROR status.
 */
package com.ibm.nex.datatools.policy.ui.distributed.utils;

import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractPropertyPanel;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PropertyPanel;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.dm.deidentification.ui.wizards.AbstractPropertyGroupValidator;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.fieldassist.ControlDecoration;

/**
 * 
 * 
 *         This is a validator for the lower and upper boundaries of the random
 *         masker policy
 */
public class RandomPropertyGroupValidator 
    extends AbstractPropertyGroupValidator {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public RandomPropertyGroupValidator() {
	}

	/*
	 * Makes sure that the low value is less than or equal to the high value
	 */
	@Override
	public IStatus validatePropertyValues(Map<PropertyReference, String> propertyValueMap) {
		// The extreme defaults make a missing, empty or non-numeric bound impossible to violate,
		// so only two parsed values can fail the check.
		int low = Integer.MIN_VALUE;
		int high = Integer.MAX_VALUE;
		PropertyReference highPropertyReference = null;
		for (PropertyReference propertyReference : propertyValueMap.keySet()) {
			if (propertyReference.getReference().equals(
					"com.ibm.nex.datatools.policy.ui.distributed.randomLow")) {
				if (propertyValueMap.get(propertyReference)!=null && !propertyValueMap.get(propertyReference).isEmpty()){
					try{
						low = Integer.parseInt(propertyValueMap.get(propertyReference));
					}catch(NumberFormatException e){
						// not a number; the lower bound stays unchanged
					}
				}
			}
			if (propertyReference.getReference().equals(
					"com.ibm.nex.datatools.policy.ui.distributed.randomHigh")) {
				if (propertyValueMap.get(propertyReference)!=null && !propertyValueMap.get(propertyReference).isEmpty()){
					try{
						high = Integer.parseInt(propertyValueMap.get(propertyReference));
						// Recorded only after a successful parse, so the error decoration is
						// attached only when a real upper value exists.
						highPropertyReference = propertyReference;
					}catch(NumberFormatException e){
						// not a number; the upper bound stays unchanged
					}
				}
			}
		}
		// For example low "10" and high "5" give 5 < 10 and an error, while equal bounds such as
		// "7" and "7" pass.
		if (high < low) {
			// The decoration step is skipped if no group composite has been set, yet the ERROR
			// status is still returned.
			if (propertyGroupComposite != null && highPropertyReference != null) {
				PropertyPanel upperPanel = propertyGroupComposite.getPropertyUIMap()
						.get(highPropertyReference);
				if (upperPanel instanceof AbstractPropertyPanel) {
					ControlDecoration errorDecoration = ((AbstractPropertyPanel) upperPanel)
							.getErrorControlDecoration();
					if (errorDecoration != null) {
						errorDecoration.show();
						errorDecoration.showHoverText(Messages.randomLowHighError);
					}
				}
			}			
			return new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui.distributed", Messages.randomLowHighError);
		}
		else{
			return Status.OK_STATUS;
		}
	}

}
