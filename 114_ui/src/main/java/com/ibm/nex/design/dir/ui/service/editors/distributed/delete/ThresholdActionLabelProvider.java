/*
 * Turns DeleteByRowIdInvalidThresholdAction values into display text for JFace viewers by looking
 * them up in a static map that is filled once when the class loads. Any other element is handed to
 * the default label provider.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.delete;

import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.DeleteByRowIdInvalidThresholdAction;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;

public class ThresholdActionLabelProvider extends LabelProvider {
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013";

	public static Map<DeleteByRowIdInvalidThresholdAction, String> TRANSLATED_STRINGS = 
		new HashMap<DeleteByRowIdInvalidThresholdAction, String>();
	
	static {
		TRANSLATED_STRINGS.put(DeleteByRowIdInvalidThresholdAction.STOP, Messages.DeleteByRowIDThresholdAction_Stop);
		TRANSLATED_STRINGS.put(DeleteByRowIdInvalidThresholdAction.CONTINUE, Messages.DeleteByRowIDThresholdAction_Continue);
	}
	
	@Override
	public String getText(Object element) {
		if (element instanceof DeleteByRowIdInvalidThresholdAction) {
			// Only STOP and CONTINUE are put in the map, so any other value of this type yields
			// null.
			return TRANSLATED_STRINGS.get((DeleteByRowIdInvalidThresholdAction) element);
		}
		return super.getText(element);
	}
}
