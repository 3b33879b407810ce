package com.ibm.nex.core.models.svc.override;

import java.util.List;

import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

/**
 * Keeps the context and descriptor of a group delegate; subclasses do the update and the
 * validation.
 */
public abstract class AbstractOverrideGroupDelegate implements OverrideGroupDelegate {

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

	/**
	 * @return the value of the descriptor of this group with the id, matched by the descriptor's
	 * UUID, or <code>null</code> when the group has no such descriptor or the values no such value
	 */
	protected OverrideValue getOverrideValueForId(List<OverrideValue> values, String id) {
		// A missing descriptor or value list gives null rather than failing.
		if (descriptor == null || values == null) {
			return null;
		}
		// Only direct children of this group are searched, not nested groups.
		for (OverrideDescriptor overrideDescriptor : descriptor.getOverrideDescriptors()) {
			if (id.equals(overrideDescriptor.getId())) {
				for (OverrideValue value : values) {
					// A descriptor without a UUID matches no value.
					if (overrideDescriptor.getUuid() != null && overrideDescriptor.getUuid().equals(value.getUuid())) {
						return value;
					}
				}
				// The search ends at the first descriptor with the id, even when it has no value.
				return null;
			}
		}
		return null;
	}

	protected abstract void doUpdate(List<OverrideValue> values);

	protected abstract List<ValidationError> doValidate(List<OverrideValue> values);
}
