/*
 * Holds one selected object for an Eclipse property sheet and leaves subclasses to turn it into a
 * DataAccessPlan through getDataAccessPlan. Every IPropertySource method is a stub with no
 * descriptors, no values and nothing editable, so the class carries the selection rather than
 * supplying displayed properties.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.properties;

import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

public abstract class AbstractAccessPlanPropertySource implements IPropertySource {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	private Object object;

	public abstract DataAccessPlan getDataAccessPlan();
	
	/**
	 * @return the object
	 */
	public Object getObject() {
		return object;
	}
	
	/**
	 * @param object the object to set
	 */
	public void setObject(Object object) {
		// Rejecting null here means the field is null only before the first call; getObject(Class)
		// still checks for that case.
		if (object == null) {
			throw new IllegalArgumentException("The argument 'object' is null");
		}
		this.object = object;
	}	
	
	public <T extends DataAccessPlan> T getObject(Class<T> clazz) {
		if (object == null) {
			return null;
		} 
    	// The isAssignableFrom test guards the cast below, so a stored object of another type
    	// yields null instead of a ClassCastException.
    	if (clazz.isAssignableFrom(object.getClass())) {
    		return (T)object;
    	}
    	return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
	 */
	public Object getEditableValue() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
	 */
	public Object getPropertyValue(Object id) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
	 */
	public boolean isPropertySet(Object id) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
	 */
	public void resetPropertyValue(Object id) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object, java.lang.Object)
	 */
	public void setPropertyValue(Object id, Object value) {
	}
	
}
