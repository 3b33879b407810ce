/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin
 * (the SQL builder plug-in: its strings and the adapter factory of the query model), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class SQLBuilderPlugin extends AbstractUIPlugin {

	private static SQLBuilderPlugin plugin;

	private static ComposedAdapterFactory adapterFactory;

	private final ResourceBundle resourceBundle = new ListResourceBundle() {
		@Override
		protected Object[][] getContents() {
			return new Object[][] { { "ContentAssistProposal_label", "Content Assist" },
					{ "ContentAssistProposal_tooltip", "Content Assist" },
					{ "ContentAssistProposal_description", "Content Assist" } };
		}
	};

	public static synchronized SQLBuilderPlugin getPlugin() {
		if (plugin == null) {
			// Made here and never started; the framework creates and starts the real one.
			plugin = new SQLBuilderPlugin();
		}
		return plugin;
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Returns the adapter factory of the query model, shared by the builders.
	 */
	public static synchronized AdapterFactory getAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		}
		return adapterFactory;
	}
}
