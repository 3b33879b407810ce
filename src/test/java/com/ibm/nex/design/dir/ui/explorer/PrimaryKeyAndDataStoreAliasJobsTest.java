package com.ibm.nex.design.dir.ui.explorer;

import static com.ibm.nex.datatools.DesignerJobs.find;
import static com.ibm.nex.datatools.DesignerJobs.press;
import static com.ibm.nex.datatools.DesignerJobs.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.directory.json.DataStoreAlias;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditor;
import com.ibm.nex.design.dir.ui.primaryKey.editors.PrimaryKeyEditorPanel;
import com.ibm.nex.design.dir.ui.propertiesView.OptimPrimaryKeyNodePropertySource;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The jobs of a directory's primary keys and data store aliases in the designer, started as its
 * users start it, on a directory (embedded Derby) with a data store alias SALESDB (another Derby
 * database) and the directory's Derby connection template and driver jars: New Primary Key on the
 * key folder makes a key that opens in its editor, whose columns are chosen, ordered, saved and
 * read back; the alias opens on its connection page with the versions of its vendor, and the New
 * Data Store Alias wizard lists the vendors of the directory's templates.
 */
public class PrimaryKeyAndDataStoreAliasJobsTest {

	@Test
	public void aNewPrimaryKeyOpensInItsEditorAndKeepsTheColumnsSaved() throws Throwable {
		WorkbenchHost.runInWorkbench(PrimaryKey.class);
	}

	@Test
	public void theAliasOpensOnItsConnectionPageWithTheVersionsOfItsVendor() throws Throwable {
		WorkbenchHost.runInWorkbench(Alias.class);
	}

	/** The directory with its alias, connected as the default one, in the explorer. */
	abstract static class WithAlias extends DesignDirectoryContentProviderTest.InWorkbench {

		protected DesignDirectoryEntityService service;
		protected CommonViewer viewer;
		protected ITreeContentProvider provider;
		protected Object directoryNode;
		protected IWorkbenchPage page;

		@Override
		protected void test() throws Exception {
			try (Connection jdbc = DriverManager.getConnection("jdbc:derby:memory:aliases;create=true", "sa", "sa")) {
				TestDirectories.createSchema(jdbc);
				// the signature row and the alias's row, as the Distributed runtime writes them
				jdbc.createStatement().execute("INSERT INTO DD.PSTOBJ2 (OBJ_ID, OBJ_NAME, OBJ_TYPE, DEFINITION1) VALUES ('PSTDIR1', '0001', 'S', 'ALIASES (DD)')");
				jdbc.createStatement().execute("INSERT INTO DD.PSTDBA2 (OPTIONS4, OPTIONS3, OPTIONS2, OPTIONS1, MOD_DATETIME, MOD_USERID, DBMS_TYPE, "
						+ "DBALIAS_NAME) VALUES ('', '', '', '', '2026-01-01-00.00.00', 'SA', 'DERBY', 'SALESDB')");
			}
			try (Connection data = DriverManager.getConnection("jdbc:derby:memory:sales;create=true", "sa", "sa")) {
				data.createStatement().execute("CREATE SCHEMA SALES");
				data.createStatement().execute("CREATE TABLE SALES.CUSTOMERS (ID INT NOT NULL, NAME VARCHAR(30), CITY VARCHAR(30))");
			}
			String jars = new File(org.apache.derby.iapi.jdbc.AutoloadedDriver.class.getProtectionDomain().getCodeSource().getLocation().toURI())
					+ ";" + new File(org.apache.derby.shared.common.error.StandardException.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			DatabaseConnection directory = connections.createDatabaseConnection(information("ALIASES", DataStoreType.DIRECTORY, "jdbc:derby:memory:aliases", "DD", jars));
			directory.connect();
			connections.getDirectory().mkdirs();
			File saved = new File(connections.getDirectory(), "ALIASES");
			try {
				try (OutputStream out = new FileOutputStream(saved)) {
					JSONHelper.toJson(directory.getConnectionInformation(), out);
				}
				connections.createDefaultDatabaseConnectionFromFile("ALIASES", null);
				DataStoreService dataStores = services.getDirectoryEntityService(directory, "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class);
				try (InputStream in = new URL("platform:/plugin/com.ibm.nex.database.connectivity/resources/derby10-template.json").openStream()) {
					ConnectionInformation template = new ConnectionInformation(JSONHelper.fromJson(in, DataStoreAlias.class));
					template.setDatastoreName("Derby 10.5");
					template.setDatastoreType("TEMPLATE");
					dataStores.insertDataStore(template);
				}
				dataStores.insertDataStore(information("SALESDB", DataStoreType.DS_ALIAS, "jdbc:derby:memory:sales", "SALES", jars));
				List<File> jarFiles = new ArrayList<File>();
				for (String jar : jars.split(";")) {
					jarFiles.add(new File(jar));
				}
				dataStores.uploadDriverJars("Derby", "10.5", jarFiles);
				File configuration = File.createTempFile("pr0cnfg", "");
				configuration.deleteOnExit();
				InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("configuration", configuration.getPath());
				DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");

				service = services.getDirectoryEntityService(directory, DefaultDesignDirectoryEntityService.class.getName(),
						DefaultDesignDirectoryEntityService.class);
				page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				viewer = explorer().getCommonViewer();
				viewer.setInput(connections);
				provider = (ITreeContentProvider) viewer.getContentProvider();
				directoryNode = provider.getChildren(provider.getElements(connections)[0])[0];
				viewer.expandToLevel(directoryNode, 1);
				job(viewer.getControl().getDisplay());
			} finally {
				saved.delete();
				directory.disconnect();
			}
		}

		protected abstract void job(Display display) throws Exception;

		private static ConnectionInformation information(String name, DataStoreType type, String url, String schema, String jars) {
			ConnectionInformation information = new ConnectionInformation();
			information.setDatastoreName(name);
			information.setDatastoreType(type.getLiteral());
			information.setVendor("Derby");
			information.setVersion("10.5");
			information.setUserName("sa");
			information.setPassword("sa");
			information.getJdbcConnectionInformation().setUrl(url);
			information.getJdbcConnectionInformation().addDefaultSchema(schema);
			information.getJdbcConnectionInformation().addJarList(jars);
			return information;
		}

		protected <T> T only(Class<T> type, Object parent) {
			List<T> found = new ArrayList<T>();
			for (Object node : provider.getChildren(parent)) {
				if (type.isInstance(node)) {
					found.add(type.cast(node));
				}
			}
			assertEquals(type.getSimpleName(), 1, found.size());
			return found.get(0);
		}

		/** The active wizard dialog's shell. */
		protected static Shell wizard(Display display) {
			return ((WizardDialog) display.getActiveShell().getData()).getShell();
		}

		protected static void dispatch(Display display) {
			while (display.readAndDispatch()) {
			}
		}
	}

	public static class PrimaryKey extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			PrimaryKeyFolderNode folder = only(PrimaryKeyFolderNode.class, directoryNode);
			// New Primary Key on the folder: the alias, then a table of it found by its pattern
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					Shell shell = wizard(display);
					select(shell, "SALESDB");
					press(shell, IDialogConstants.NEXT_LABEL.replace("&", ""));
					for (Combo combo : find(shell, Combo.class)) {
						if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
							combo.setText("SALES.%");
						}
					}
					press(shell, Messages.RelatedTablesSelectionPanel_findButtons);
					dispatch(display);
					select(shell, "SALESDB.SALES.CUSTOMERS");
					press(shell, IDialogConstants.FINISH_LABEL.replace("&", ""));
				}
			});
			viewer.setSelection(new StructuredSelection(folder), true);
			Menu menu = viewer.getTree().getMenu();
			menu.notifyListeners(SWT.Show, new Event());
			for (MenuItem item : menu.getItems()) {
				if (item.getText().equals("New Primary Key...")) {
					item.notifyListeners(SWT.Selection, new Event());
				}
			}
			menu.notifyListeners(SWT.Hide, new Event());

			// the key opens in its editor, where two columns are made the key, the second first
			PrimaryKeyEditor editor = (PrimaryKeyEditor) page.getActiveEditor();
			assertEquals("Primary key (CUSTOMERS)", editor.getPartName());
			PrimaryKeyEditorPanel panel = find(display.getActiveShell(), PrimaryKeyEditorPanel.class).get(0);
			assertEquals(Arrays.asList("ID", "NAME", "CITY"), names(panel.getAvailableItems()));
			select(panel.getAvailableTableViewer().getControl(), "ID");
			press(panel, panel.getSelectButton().getText());
			select(panel.getAvailableTableViewer().getControl(), "NAME");
			press(panel, panel.getSelectButton().getText());
			select(panel.getSelectedTableViewer().getControl(), "NAME");
			press(panel, panel.getMoveUpButton().getText());
			assertTrue(editor.isDirty());
			editor.doSave(new NullProgressMonitor());
			assertFalse(editor.isDirty());

			OptimPrimaryKey stored = service.queryDirectoryEntityWithContent(OptimPrimaryKey.class, "getPrimaryKeyWithEntityId", "SALESDB.SALES.CUSTOMERS");
			assertEquals(ObjectState.READY_TO_RUN.getLiteral(), stored.getObjectState());
			assertEquals(Arrays.asList("NAME", "ID"), PolicyModelHelper.getListPropertyValues(
					((PolicyBinding) stored.getDirectoryContent().getContent()).getPolicy(), "com.ibm.nex.core.models.policy.ColumnsListProperty"));

			// the key's properties list its columns, and opened again from the explorer, its editor does
			List<String> keyAttributes = new ArrayList<String>();
			for (AttributePageEntityNode attribute : OptimPrimaryKeyNodePropertySource.getKeyAttributes(stored, service)) {
				keyAttributes.add(attribute.getName());
			}
			assertEquals(Arrays.asList("NAME", "ID"), keyAttributes);
			page.closeEditor(editor, false);
			viewer.refresh(folder);
			OptimPrimaryKeyNode key = only(OptimPrimaryKeyNode.class, folder);
			assertEquals("SALESDB.SALES.CUSTOMERS", key.getText());
			key.open(page);
			dispatch(display);
			panel = find(display.getActiveShell(), PrimaryKeyEditorPanel.class).get(0);
			assertEquals(Arrays.asList("NAME", "ID"), names(panel.getSelectedItems()));
			assertEquals(Arrays.asList("CITY"), names(panel.getAvailableItems()));
		}

		private static List<String> names(List<?> attributes) {
			List<String> names = new ArrayList<String>();
			for (Object attribute : attributes) {
				names.add(((Attribute) attribute).getName());
			}
			return names;
		}
	}

	public static class Alias extends WithAlias {

		@Override
		protected void job(final Display display) throws Exception {
			DatastoreNode alias = only(DatastoreNode.class, only(DatastoreFolderNode.class, directoryNode));
			assertEquals("SALESDB", alias.getText());
			final List<String> seen = new ArrayList<String>();
			// Open on the alias: its wizard, on the connection page with the versions of Derby
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					Shell shell = wizard(display);
					Combo version = find(shell, Combo.class).get(1);
					seen.add(find(shell, Combo.class).get(0).getText());
					seen.add(version.getText());
					seen.addAll(Arrays.asList(version.getItems()));
					((WizardDialog) shell.getData()).close();
				}
			});
			alias.open(page);
			assertEquals(Arrays.asList("Derby", "10.5", com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_PleaseSelectVersion, "10.2", "10.5"), seen);

			// File > New > Data Store Alias: the vendors of the templates, and the versions of the one chosen
			seen.clear();
			final INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
					.findWizard("com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasWizard").createWizard();
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					Shell shell = wizard(display);
					Combo vendor = find(shell, Combo.class).get(0);
					seen.addAll(Arrays.asList(vendor.getItems()));
					vendor.select(1);
					vendor.notifyListeners(SWT.Selection, new Event());
					seen.addAll(Arrays.asList(find(shell, Combo.class).get(1).getItems()));
					((WizardDialog) shell.getData()).close();
				}
			});
			new WizardDialog(display.getActiveShell(), wizard).open();
			assertEquals(Arrays.asList(com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_PleaseSelectVendor, "Derby", com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages.WizardConnection_PleaseSelectVersion, "10.2", "10.5"), seen);
		}
	}
}
