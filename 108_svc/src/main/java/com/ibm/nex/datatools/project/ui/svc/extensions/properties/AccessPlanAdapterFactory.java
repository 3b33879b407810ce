/*
 * Adapts access plan nodes to property sources for the properties view. getAdapter accepts only
 * requests for IPropertySource, and only for data or service access plan nodes. It looks up the
 * property source class registered for the node's exact class name, creates an instance, binds the
 * node to it and returns it; any other case yields null.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.properties;

import com.ibm.nex.datatools.project.ui.policy.extensions.properties.AbstractAccessPlanPropertySource;
import com.ibm.nex.datatools.project.ui.policy.extensions.properties.DataAccessPlanPropertySource;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceAccessPlanNode;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * 
 * Adapter factory used to return property sources.
 * 
 */
public class AccessPlanAdapterFactory implements IAdapterFactory {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	private static final Class<?>[] ADAPTER_LIST = new Class<?>[] {
		IPropertySource.class
	};
	
	/**
	 * The map is keyed by exact class name, so a subclass of either node passes the instanceof
	 * check but finds no entry and gets null.
	 */
	private static Map<String, Class<? extends AbstractAccessPlanPropertySource>> sourceMap = new HashMap<String, Class<? extends AbstractAccessPlanPropertySource>>();

	static {
		sourceMap.put(DataAccessPlanNode.class.getName(), DataAccessPlanPropertySource.class);
		sourceMap.put(ServiceAccessPlanNode.class.getName(), ServiceAccessPlanPropertySource.class);
	}
	
	public AccessPlanAdapterFactory() {
		super();
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adapterType != IPropertySource.class) {
			return null;
		}
		if ((!(adaptableObject instanceof DataAccessPlanNode))
		&& (!(adaptableObject instanceof ServiceAccessPlanNode))) {
			return null;
		}

		Class<? extends AbstractAccessPlanPropertySource> clazz = sourceMap.get(adaptableObject.getClass().getName());
		if (clazz == null) {
			return null;
		}
		// The property source class needs a public no-argument constructor; any error while
		// creating or binding it is swallowed and null is returned.
		try {
			AbstractAccessPlanPropertySource propertySource = clazz.newInstance();
			propertySource.setObject(adaptableObject);
			return propertySource;
		} catch (Throwable e) {
			// do nothing
		}
		return null;
	}

	public Class[] getAdapterList() {
		return ADAPTER_LIST;
	}
}
