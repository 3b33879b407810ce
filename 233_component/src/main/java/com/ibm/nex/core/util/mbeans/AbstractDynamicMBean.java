/*
 * Implements the DynamicMBean contract for beans that expose only operations. invoke rejects a
 * null action name, replaces null parameter and signature arrays with empty ones, and passes the
 * call to the subclass's doInvoke. Reading or writing a single attribute fails as not found, and
 * the bulk attribute calls return empty lists, so no attribute is ever visible.
 */
package com.ibm.nex.core.util.mbeans;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.ReflectionException;

/**
 * A dynamic MBean that exposes operations only: each invocation is passed to
 * {@link #doInvoke(String, Object[], String[])}.
 */
public abstract class AbstractDynamicMBean implements DynamicMBean {

	public abstract MBeanInfo getMBeanInfo();

	/**
	 * Implementations receive non-null params and signature arrays, which may be empty, because
	 * invoke substitutes them.
	 */
	public abstract Object doInvoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException;

	public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException, ReflectionException {
		if (actionName == null) {
			throw new IllegalArgumentException("The argument 'actionName' is null");
		}
		return doInvoke(actionName, params != null ? params : new Object[0], signature != null ? signature : new String[0]);
	}

	public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
		throw new AttributeNotFoundException(attribute);
	}

	public void setAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
			ReflectionException {
		throw new AttributeNotFoundException(attribute.getName());
	}

	/**
	 * Returns an empty list instead of failing, so a bulk read of any names yields no values.
	 */
	public AttributeList getAttributes(String[] attributes) {
		return new AttributeList();
	}

	public AttributeList setAttributes(AttributeList attributes) {
		return new AttributeList();
	}
}
