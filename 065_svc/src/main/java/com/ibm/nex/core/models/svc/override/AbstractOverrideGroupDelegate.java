package com.ibm.nex.core.models.svc.override;

import java.util.List;

import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

/**
 * Keeps the context and descriptor of a group delegate; subclasses do the update and the
 * validation.
 */
public abstract class AbstractOverrideGroupDelegate implements OverrideGroupDelegate {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private OverrideContext context;

	private OverrideGroupDescriptor descriptor;

	public OverrideContext getContext() {
		return context;
	}

	public void setContext(OverrideContext context) {
		this.context = context;
	}

	public OverrideGroupDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(OverrideGroupDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public void update(List<OverrideValue> values) {
		doUpdate(values);
	}

	public List<ValidationError> validate(List<OverrideValue> values) {
		return doValidate(values);
	}

	protected abstract void doUpdate(List<OverrideValue> values);

	protected abstract List<ValidationError> doValidate(List<OverrideValue> values);
}
