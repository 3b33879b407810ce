/*
 * Drives the add related tables dialog on a real SWT shell. After the find button is pressed, the
 * two related tables returned by an overridden datastore appear as rows. Selecting one row enables
 * the dialog's default button and yields one selected raw table, and clearing the selection
 * disables the button and empties the result. The outer test passes InDisplay to XvfbDisplay.run.
 * InDisplay.run starts the directory and core UI plug-ins in a plug-in host, fills the dialog's
 * property context with the start table before create(), and finds the panel by walking the
 * shell's widget tree.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.dap.editors.StartRelatedTableItem;
import com.ibm.nex.design.dir.ui.properties.StartRelatedTableItemProperty;
import com.ibm.nex.test.XvfbDisplay;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The related tables the user picks in the add related tables dialog are the ones it returns.
 * Without a display the checks run in a JVM that uses Xvfb.
 */
public class AddRelatedTablesToADDialogTest {

	@Test
	public void rowsDeselectedAgainAreNotAdded() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			PluginHost host = new PluginHost(Files.createTempDirectory("related-osgi").toFile());
			// The connection manager is registered before the two plug-ins start, and the host is
			// stopped in the finally block below.
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			host.start(new DesignDirectoryPlugin());
			host.start(new OptimUIPlugin());
			Shell shell = new Shell(Display.getDefault());
			try {
				// A datastore built with null arguments whose findRelatedTables ignores every
				// argument and returns ITEMS and CUSTOMERS in schema SALES of DS, so the find
				// yields exactly two rows.
				final DatastoreModelEntity datastore = new DatastoreModelEntity(null, null, DataStoreType.DS_ALIAS) {
					@Override
					public List<RawTable> findRelatedTables(String schema, String table, int level, boolean parent, boolean child,
							String tableNameFilter) {
						return Arrays.asList(new RawTable("DS", "SALES", "ITEMS"), new RawTable("DS", "SALES", "CUSTOMERS"));
					}
				};
				// The start item returns the overridden datastore, which is where the two expected
				// rows come from; it is built with a null entity.
				StartRelatedTableItem start = new StartRelatedTableItem((OptimEntity) null) {
					@Override
					public DatastoreModelEntity getDatastoreModel() {
						return datastore;
					}
				};
				start.setTableName("DS.SALES.ORDERS", false, false);
				AddRelatedTablesToADDialog dialog = new AddRelatedTablesToADDialog(shell);
				// The map is keyed by the start item's three-part name. Both properties are added
				// before create(), which builds the dialog's contents.
				dialog.getPropertyContext().addProperty(new MapProperty<String, StartRelatedTableItem>("DAP_START_RELATED_TABLE_MAP",
						Collections.singletonMap(start.getThreePartName(), start)));
				dialog.getPropertyContext().addProperty(new StartRelatedTableItemProperty("START_RELATED_TABLE_ITEM_PROPERTY", start));
				dialog.create();
				// Found by a depth-first search of the dialog shell's children; if no panel were
				// found, the next line would throw NullPointerException on null.
				AddRelatedTablesToADPanel panel = findPanel(dialog.getShell());
				// Fires the button's selection listeners directly with a null event, as a click
				// would, without any real mouse input.
				panel.getFindButton().notifyListeners(SWT.Selection, null);
				TableViewer rows = panel.getTableViewer();
				assertEquals(2, rows.getTable().getItemCount());

				// A programmatic setSelection on a JFace viewer notifies its selection listeners,
				// so whatever listens to the table sees the pick as if the user made it.
				rows.setSelection(new StructuredSelection(rows.getElementAt(0)));
				// The default button is the OK button here, and its enabled state follows whether
				// a row is selected.
				assertTrue(dialog.getShell().getDefaultButton().isEnabled());
				assertEquals(1, dialog.getSelectedRawTables().size());
				// the user deselects the row again (the OK button is the default one): nothing is left to add
				rows.setSelection(StructuredSelection.EMPTY);
				assertFalse(dialog.getShell().getDefaultButton().isEnabled());
				assertTrue(dialog.getSelectedRawTables().isEmpty());
				// Closing the dialog disposes its own shell before the parent shell is disposed in
				// finally.
				dialog.close();
			} finally {
				shell.dispose();
				host.stop();
			}
		}

		/**
		 * Returns a direct child that is the panel before searching any deeper, and returns null
		 * when no descendant is one.
		 */
		private static AddRelatedTablesToADPanel findPanel(Composite composite) {
			for (Control child : composite.getChildren()) {
				if (child instanceof AddRelatedTablesToADPanel) {
					return (AddRelatedTablesToADPanel) child;
				}
				// The panel is itself a Composite, but the check above returns it first, so
				// recursion only enters other composites.
				if (child instanceof Composite) {
					AddRelatedTablesToADPanel panel = findPanel((Composite) child);
					if (panel != null) {
						return panel;
					}
				}
			}
			return null;
		}
	}
}
