/*
 * Pairs one attribute descriptor with the code that applies a single override value and checks it,
 * returning the errors found; its context comes from OverrideDelegate.
 */
package com.ibm.nex.core.models.svc.override;

import java.util.List;

import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

/**
 * The delegate of one override attribute.
 */
public interface OverrideAttributeDelegate extends OverrideDelegate {

	public OverrideAttributeDescriptor getDescriptor();

	public void setDescriptor(OverrideAttributeDescriptor descriptor);

	public void update(OverrideValue value);

	public List<ValidationError> validate(OverrideValue value);
}
