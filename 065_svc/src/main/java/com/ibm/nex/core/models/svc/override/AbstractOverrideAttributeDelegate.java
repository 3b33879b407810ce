package com.ibm.nex.core.models.svc.override;

import java.util.List;

import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

/**
 * Keeps the context and descriptor of an attribute delegate; subclasses do the update and the
 * validation. An update that gives the attribute a value other than the one it had is told to
 * the context's listeners.
 */
public abstract class AbstractOverrideAttributeDelegate implements OverrideAttributeDelegate {

	private OverrideContext context;

	private OverrideAttributeDescriptor descriptor;

	public OverrideContext getContext() {
		return context;
	}

	public void setContext(OverrideContext context) {
		this.context = context;
	}

	public OverrideAttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(OverrideAttributeDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public void update(OverrideValue value) {
		// The old value is read before doUpdate, so the event carries what the request held
		// before.
		String oldValue = context != null ? context.getCurrentValue(descriptor) : null;
		doUpdate(value);
		// The new value is the one passed in, not read back from the request.
		String newValue = value != null ? value.getValue() : null;
		// Null-safe comparison: null to null fires nothing, and nothing fires without a context.
		if (context != null && (oldValue == null ? newValue != null : !oldValue.equals(newValue))) {
			context.fireAttributeChanged(new OverrideDescriptorEvent(context, descriptor, oldValue, newValue));
		}
	}

	public List<ValidationError> validate(OverrideValue value) {
		return doValidate(value);
	}

	protected abstract void doUpdate(OverrideValue value);

	protected abstract List<ValidationError> doValidate(OverrideValue value);
}
