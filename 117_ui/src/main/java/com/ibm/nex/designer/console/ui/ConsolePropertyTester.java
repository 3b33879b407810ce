/*
 * Answers two expression properties, compared ignoring case; any other property name gives false.
 * isManagerReady is true when the plug-in's ready system property exists and the HTTP server
 * bundle is active. isServiceRunnable is true when the first element of a structured selection is
 * a service node whose service is in the ready-to-run state and is not local.
 */
package com.ibm.nex.designer.console.ui;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.StructuredSelection;
import org.osgi.framework.Bundle;

public class ConsolePropertyTester extends PropertyTester {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private static final String IS_MANAGER_READY = "isManagerReady";
	private static final String IS_SERVICE_RUNNABLE = "isServiceRunnable";

	public ConsolePropertyTester() {
		// Nothing to do here
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object,
	 * java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		boolean result = false;
		// Only the presence of the ready property is checked. The property is put or removed by
		// the plug-in activator, and its value is never read here.
		if (property.equalsIgnoreCase(IS_MANAGER_READY)) {

			// the ready state is kept in the system properties by
			// DesignerConsoleUIPlugin
			if (System
					.getProperties()
					.get(DesignerConsoleUIPlugin.PLUGIN_ID + "."
							+ IS_MANAGER_READY) != null) {
				// verify that the jetty bundle is also active
				Bundle jettyBundle = Platform
						.getBundle("org.eclipse.equinox.http.jetty");
				// If the HTTP server bundle is not installed, the result stays false.
				if (jettyBundle != null) {
					if (jettyBundle.getState() == Bundle.ACTIVE) {
						result = true;
					}

				}

			}

		} else if (property.equalsIgnoreCase(IS_SERVICE_RUNNABLE)) {
			if (receiver instanceof StructuredSelection) {
				StructuredSelection selection = (StructuredSelection) receiver;
				// Only the first element counts. An empty selection yields null, which fails the
				// instanceof check.
				Object selectedItem = selection.getFirstElement();
				if (selectedItem instanceof ServiceNode) {
					ServiceNode serviceNode = (ServiceNode) selectedItem;
					boolean localService = serviceNode.getElement()
							.isLocal();
					String servicestate = serviceNode.getElement()
							.getServiceState();
					// Both conditions are required: a local service is never runnable, whatever
					// its state.
					if (servicestate.equals(ObjectState.READY_TO_RUN
							.getLiteral()) && !localService) {
						result = true;
					}
				}
			}
		}
		return result;
	}
}
