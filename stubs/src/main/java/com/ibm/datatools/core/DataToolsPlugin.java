/*
 * Stand-in for com.ibm.datatools.core.DataToolsPlugin
 * (the data tools core plug-in: shared resource set, command manager, SQL model services), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;

public class DataToolsPlugin {

	private static final DataToolsPlugin plugin = new DataToolsPlugin();

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private TransactionalEditingDomain editingDomain;

	public static DataToolsPlugin getDefault() {
		return plugin;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public DataToolsUICommandManager getCommandManager() {
		return DataToolsUICommandManager.INSTANCE;
	}

	/**
	 * The transactional editing domain over the shared resource set, whose resource-set listeners
	 * hear of each committed change.
	 */
	public synchronized TransactionalEditingDomain getEditingDomain() {
		if (editingDomain == null) {
			editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(resourceSet);
		}
		return editingDomain;
	}

	/**
	 * Returns the containment service of the SQL model plug-in, or the plain one when that
	 * plug-in is not started.
	 */
	public ContainmentService getContainmentService() {
		RDBCorePlugin core = RDBCorePlugin.getDefault();
		return core != null ? core.getContainmentService() : ContainmentServiceImpl.INSTANCE;
	}

	public DatabaseDefinitionRegistry getDatabaseDefinitionRegistry() {
		RDBCorePlugin core = RDBCorePlugin.getDefault();
		return core != null ? core.getDatabaseDefinitionRegistry() : DatabaseDefinitionRegistryImpl.getInstance();
	}
}
