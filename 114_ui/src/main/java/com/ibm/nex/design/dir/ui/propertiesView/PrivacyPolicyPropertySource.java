/*
 * A property source that only shows a descriptor's label as the name and its description; setting
 * and resetting do nothing, and no property reports as set.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.runtime.AbstractDescriptor;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The properties of a privacy policy or policy group: its name and description.
 */
public class PrivacyPolicyPropertySource implements IPropertySource {

	private AbstractDescriptor descriptor;

	/**
	 * Built on the first request and reused after that.
	 */
	private PropertyDescriptor[] propertyDescriptors;

	public PrivacyPolicyPropertySource(AbstractDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	/**
	 * There is no editable value, so null is returned.
	 */
	public Object getEditableValue() {
		return null;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[] {
					new PropertyDescriptor("name", Messages.CommonMessage_NameColumn), //$NON-NLS-1$
					new PropertyDescriptor("description", Messages.CommonMessage_DescriptionColumn) }; //$NON-NLS-1$
		}
		return propertyDescriptors;
	}

	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return descriptor.getLabel();
		} else if (id.equals("description")) { //$NON-NLS-1$
			return descriptor.getDescription();
		}
		// Ids other than name and description have no value.
		return null;
	}

	/**
	 * Always false, since values cannot be set or reset here.
	 */
	public boolean isPropertySet(Object id) {
		return false;
	}

	public void resetPropertyValue(Object id) {
	}

	public void setPropertyValue(Object id, Object value) {
	}
}
