/*
 * Stands in where an attribute needs a delegate but neither changes its value nor checks it.
 */
package com.ibm.nex.ois.jcl;

import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.List;

/**
 * Attribute delegate that performs no update and no validation.
 */
public class DummyAttributeDelegate extends AbstractOverrideAttributeDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate#doUpdate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected void doUpdate(OverrideValue value) {

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate#doValidate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected List<ValidationError> doValidate(OverrideValue value) {
		// Returns null rather than a list, unlike the other attribute delegates in this package,
		// which return an empty list when nothing is wrong.
		return null;
	}

}
