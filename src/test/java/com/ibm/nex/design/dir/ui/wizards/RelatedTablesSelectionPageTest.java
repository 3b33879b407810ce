/*
 * Drives the related tables selection page inside a wizard dialog. The page reads an overridden
 * datastore and a start table ORDERS from a property context, and the find button lists two fixed
 * related tables. With one row picked, the context's RELATED_TABLE_LIST holds two tables and the
 * page is complete. With the selection cleared, only the start table is left and the page is
 * incomplete. The outer test passes InDisplay to XvfbDisplay.run, and InDisplay.run does the work
 * between starting and stopping a plug-in host.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.test.XvfbDisplay;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The related tables page publishes the start table and the related tables the user picks.
 * Without a display the checks run in a JVM that uses Xvfb.
 */
public class RelatedTablesSelectionPageTest {

	@Test
	public void rowsDeselectedAgainAreNotPublished() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			PluginHost host = new PluginHost(Files.createTempDirectory("related-page-osgi").toFile());
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			host.start(new DesignDirectoryPlugin());
			host.start(new OptimUIPlugin());
			Shell shell = new Shell(Display.getDefault());
			try {
				// Each overridden method returns fixed values: the alias DS, the single schema
				// SALES, and the same two related tables for any arguments.
				DatastoreModelEntity datastore = new DatastoreModelEntity(null, null, DataStoreType.DS_ALIAS) {
					@Override
					public String getDbAliasName() {
						return "DS";
					}

					@Override
					public List<String> getRawSchemaNames() {
						return Arrays.asList("SALES");
					}

					@Override
					public List<RawTable> findRelatedTables(String schema, String table, int level, boolean parent, boolean child,
							String tableNameFilter) {
						return Arrays.asList(new RawTable("DS", "SALES", "ITEMS"), new RawTable("DS", "SALES", "CUSTOMERS"));
					}
				};
				// The expected list after deselection is built from this same instance and
				// compared with equals.
				RawTable start = new RawTable("DS", "SALES", "ORDERS");
				PropertyContext context = new PropertyContext();
				context.addProperty(new DatastoreModelEntityProperty(datastore));
				context.addProperty(new RawTableProperty("START_RELATED_TABLE", start));
				RelatedTablesSelectionPage page = new RelatedTablesSelectionPage("relatedTablesSelectionPage");
				// The context is set before the page joins the wizard, so it is in place when the
				// dialog's create() builds the page control.
				page.setContext(context);
				// finish always succeeds; the wizard only hosts the page.
				Wizard wizard = new Wizard() {
					@Override
					public boolean performFinish() {
						return true;
					}
				};
				wizard.addPage(page);
				// create() builds the starting page's control without opening the dialog, so the
				// next line can cast page.getControl() to the panel.
				new WizardDialog(shell, wizard).create();
				((RelatedTablesSelectionPanel) page.getControl()).getFindButton().notifyListeners(SWT.Selection, null);
				TableViewer rows = ((RelatedTablesSelectionPanel) page.getControl()).getTableViewer();
				assertEquals(2, rows.getTable().getItemCount());

				rows.setSelection(new StructuredSelection(rows.getElementAt(0)));
				assertTrue(page.isPageComplete());
				// Two entries: the start table plus the one picked row.
				assertEquals(2, context.getListProperty("RELATED_TABLE_LIST").size());
				// the user deselects the row again: the start table alone is left, and the page wants a row
				rows.setSelection(StructuredSelection.EMPTY);
				assertFalse(page.isPageComplete());
				// List equals compares size and elements in order, so the list must be exactly
				// [start].
				assertEquals(Arrays.asList(start), context.getListProperty("RELATED_TABLE_LIST"));
			} finally {
				shell.dispose();
				host.stop();
			}
		}
	}
}
