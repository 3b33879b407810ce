/*
 * Checks that the schema part of the reference tables page's "schema.table" pattern is matched
 * against the data store's schema names exactly as written. The SWT work runs under XvfbDisplay
 * through the nested class, which starts its own plug-in host with the design directory and UI
 * plug-ins and a connection manager service. A data store whose schema names are fixed in code
 * stands in for a real connection.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.test.XvfbDisplay;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The "schema.table" pattern of the reference tables page picks the schemas of the data store
 * the tables are then looked for in. Without a display the checks run in a JVM that uses Xvfb.
 */
public class ReferenceTablesSelectionPageTest {

	@Test
	public void theSchemaPartMatchesSchemaNamesAsWritten() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			// the plug-ins the data store model and the page's panel read from
			PluginHost host = new PluginHost(Files.createTempDirectory("reference-osgi").toFile());
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			host.start(new DesignDirectoryPlugin());
			host.start(new OptimUIPlugin());
			Shell shell = new Shell(Display.getDefault());
			try {
				// Overriding getRawSchemaNames() gives the page fixed schema names, so no database
				// connection is needed.
				DatastoreModelEntity datastore = new DatastoreModelEntity(null, null, DataStoreType.DS_ALIAS) {
					@Override
					public List<String> getRawSchemaNames() {
						// One name holds a '$', a character that is neither a letter nor a digit,
						// so the check shows such a name is matched as written.
						return Arrays.asList("APP$DATA", "SALES");
					}
				};
				PropertyContext context = new PropertyContext();
				// The page reads its data store from the context, so it must be set before
				// createControl() and populatePanel().
				context.addProperty(new DatastoreModelEntityProperty(datastore));
				ReferenceTablesSelectionPage page = new ReferenceTablesSelectionPage("ReferenceTablesSelectionPage", true, true);
				page.setContext(context);
				page.createControl(shell);
				// Fills the panel from the data store in the context; it needs the controls
				// created by createControl() first.
				page.populatePanel();

				// The schema part names "APP$DATA" and "%" covers its tables; the pattern must
				// pass with no error message.
				assertTrue(page.validateReferenceTablePatternText("APP$DATA.%"));
				assertNull(page.getErrorMessage());
			} finally {
				shell.dispose();
				host.stop();
			}
		}
	}
}
