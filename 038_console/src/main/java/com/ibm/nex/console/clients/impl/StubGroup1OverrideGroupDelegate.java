/*
 * Checks override values for one override group, rejecting any value whose text contains mds:, and
 * on update switches the group's descriptor off. Each offending value gets its own ERROR
 * ValidationError carrying the descriptor's id and uuid, code IOQCO and number 1004; an empty
 * input gives an empty error list.
 */
package com.ibm.nex.console.clients.impl;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.models.svc.override.AbstractOverrideGroupDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub implementation of the {@link AbstractOverrideGroupDelegate} class.
 */
public class StubGroup1OverrideGroupDelegate extends AbstractOverrideGroupDelegate {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010";

	protected List<ValidationError> doValidate(List<OverrideValue> overrideValues) {
		List<ValidationError> validationErrors = new ArrayList<ValidationError>();
		// Example: values "mds:a", "nds:b" and "mds:c" give two errors, one per match; a value
		// whose getValue is null fails with NullPointerException at contains.
		for (OverrideValue value : overrideValues) {
			String overrideValue = value.getValue();
			if (overrideValue.contains("mds:")) {
				OverrideGroupDescriptor groupDescriptor = this.getDescriptor();
				String groupId = groupDescriptor.getId();
				String groupUuid = groupDescriptor.getUuid();
				validationErrors.add(new ValidationError(groupId, groupUuid, "IOQCO",
						1004, Severity.ERROR, "MDS URLs are not allow in a source or target datastore so " +
						                      "you totally mistyped when you entered the URL. Yes this is a " +
						                      "long error but we needed a message to test out the UI to make " +
						                      "sure we could display verbose error messages"));
			}
		}
		return validationErrors;
	}

	protected void doUpdate(List<OverrideValue> values) {
		// The values argument is not read, and a descriptor that is already disabled is left as it
		// is.
		if (getDescriptor().isEnabled()) {
			getDescriptor().setEnabled(false);
		}
	}

}
