/*
 * Looks up an action factory by id, taking the entry from the injected map when one exists and
 * otherwise searching the policyAction extension point for a policyRef whose ref equals the id. On
 * a match it loads the element's actionClass reflectively and wraps that instance in a
 * DefaultActionFactory, which uses it as a prototype. The map must be set before any lookup.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.executor.component.Action;
import com.ibm.nex.executor.component.ActionFactory;
import com.ibm.nex.executor.component.DefaultActionFactory;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;

/**
 * This class resolves an {@link ActionFactory} by id, first from the
 * configured map and otherwise from the policyAction extension point.
 */
public class ActionFactoryResolver {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Preconfigured factories keyed by id; a factory resolved from the extension registry is not
	 * stored here, so later lookups scan the registry again.
	 */
	private Map<String, ActionFactory> actionFactories;

	public Map<String, ActionFactory> getActionFactories() {
		return actionFactories;
	}

	public void setActionFactories(Map<String, ActionFactory> actionFactories) {
		this.actionFactories = actionFactories;
	}
	
	/**
	 * Returns null when neither the map nor any policyRef matches the id.
	 */
	public ActionFactory getActionFactory(String id) {
		ActionFactory actionFactory = actionFactories.get(id);
		if(actionFactory == null) {
			IExtensionPoint extensionPoint = PolicyModelHelper.getPolicyActionExtensionPoint();
			IExtension[] extensions = extensionPoint.getExtensions();
			for (IExtension extension : extensions) {
				IConfigurationElement[] configurationElements = extension.getConfigurationElements();
				// Carries the inner match out of both enclosing loops, so the first matching
				// policyRef across all extensions wins.
				boolean found = false;
				for(IConfigurationElement configurationElement : configurationElements) {
					if (configurationElement.getName().equals("policyAction")) { //$NON-NLS-1$
						IConfigurationElement[] policyRefs = configurationElement.getChildren("policyRef"); //$NON-NLS-1$
						// Elements without policyRef children are skipped.
						if(policyRefs != null && policyRefs.length > 0) {
							for(IConfigurationElement policyRef: policyRefs) {
								String policyId = policyRef.getAttribute("ref"); //$NON-NLS-1$
								if(policyId.equals(id)) {
									actionFactory = new DefaultActionFactory();
									
									// If loading this class fails, the factory is still returned
									// but holds a null prototype.
									String actionClass = configurationElement.getAttribute("actionClass"); //$NON-NLS-1$
									Action action = createAction(actionClass);
									((DefaultActionFactory)actionFactory).setActionClass(action);
									found = true;
									break;
								}
							}
						}
						if(found) {
							break;
						}
					}
				}
				if(found) {
					break;
				}
			}
		}
		return actionFactory;
	}

	/**
	 * Instantiates through the no-arg constructor; instantiation, access or class-loading failures
	 * are printed and give null.
	 */
	public Action createAction(String className) {
		Class<?> aClass;
		try {
			aClass = Class.forName(className);
			return (Action)aClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	
}
