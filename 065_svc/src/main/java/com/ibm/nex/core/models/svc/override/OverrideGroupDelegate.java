package com.ibm.nex.core.models.svc.override;

import java.util.List;

import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

/**
 * The delegate of an override group: it sees all the values given to the group.
 */
public interface OverrideGroupDelegate extends OverrideDelegate {

	public OverrideGroupDescriptor getDescriptor();

	public void setDescriptor(OverrideGroupDescriptor descriptor);

	/**
	 * Gets the whole value list, so it can pick out its own descriptors' values by UUID.
	 */
	public void update(List<OverrideValue> values);

	public List<ValidationError> validate(List<OverrideValue> values);
}
