/*
 * Opens a table map's local column map from the explorer inside a running workbench and checks its
 * edits against the directory. Job extends the explorer fixture and supplies openDirectory,
 * connections, services, fill and addAlias. Job writes the directory's connection information as
 * JSON into the connections directory, so the explorer can load the connection from the file, and
 * fill creates the folder and table map. Job then adds the column map and walks the explorer tree
 * level by level to open it. It edits two rows, saves, and reads the stored column map back
 * through the service. The finally block closes editors, deletes the JSON file and disconnects,
 * whether or not an assertion failed.
 */
package com.ibm.nex.design.dir.ui.columnmap.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.DesignDirectoryContentProviderTest;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.NewLocalColumnMapWizard;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The column map editor's job: in the designer, started as its users start it, the local column
 * map of a table map's assignment (SALESDB.SALES.CUSTOMERS onto itself, as the table map editor's
 * wizard makes it) opens from the explorer; a column's mapping is cleared and saved, and read back
 * from the directory; choosing a source column, which is judged under the data privacy licence,
 * is refused without one (none is installed) with the editor's message, and automapping, which
 * needs none, puts the column back.
 */
public class ColumnMapEditorJobTest {

	/**
	 * The same table is used on both sides of the assignment, so each target column has a source
	 * column of the same name. That is why NAME starts mapped and why Automap gives ID an Equal
	 * status.
	 */
	private static final String CUSTOMERS = "SALESDB.SALES.CUSTOMERS";

	@Test
	public void aColumnMapOpensFromTheExplorerAndItsMappingIsSaved() throws Throwable {
		// All the work happens in Job, which is handed to the workbench host as a class.
		WorkbenchHost.runInWorkbench(Job.class);
	}

	public static class Job extends DesignDirectoryContentProviderTest.Explorer {

		@Override
		protected void test() throws Exception {
			DatabaseConnection directory = openDirectory();
			// The connections directory may not exist yet, and FileOutputStream cannot create a
			// file in a missing directory.
			connections.getDirectory().mkdirs();
			String name = directory.getConnectionInformation().getDatastoreName();
			// The file is named after the datastore name, the same name the next call passes to
			// load the connection back from the file.
			File saved = new File(connections.getDirectory(), name);
			try {
				try (OutputStream out = new FileOutputStream(saved)) {
					JSONHelper.toJson(directory.getConnectionInformation(), out);
				}
				// This must come after the JSON file is written and closed, because the connection
				// is created from that file.
				connections.createDefaultDatabaseConnectionFromFile(name, null);
				DesignDirectoryEntityService service = services.getDirectoryEntityService(directory,
						DefaultDesignDirectoryEntityService.class.getName(), DefaultDesignDirectoryEntityService.class);
				String folderId = fill(service);
				addAlias(directory);
				File configuration = File.createTempFile("pr0cnfg", "");
				// The temporary configuration file is removed when the JVM exits; its path is
				// stored under the configuration key of the preference node.
				configuration.deleteOnExit();
				InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("configuration", configuration.getPath());
				DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");

				// the explorer connects the directory as it lists it
				CommonViewer explorer = explorer().getCommonViewer();
				// Setting the input is what makes the explorer list, and so connect, the
				// directory.
				explorer.setInput(connections);
				ITreeContentProvider provider = (ITreeContentProvider) explorer.getContentProvider();
				// The first element is the root of the connections; child then descends to its
				// directory node and then to the folder node.
				Object node = child(provider, provider.getElements(connections)[0], DirectoryConnectionNode.class);
				node = child(provider, node, FolderNode.class);

				// the local column map of the table map's assignment, stored with the table map
				TableMapModelEntity tableMap = TableMapModelEntity.getTableMapModelEntity(service, "SALES.TM1", folderId);
				// The assignment is added to the table map's model before the local column map is
				// made for it, and the column map is stored with the table map.
				TableAssignment assignment = DistributedFactory.eINSTANCE.createTableAssignment();
				assignment.setLeft(CUSTOMERS);
				assignment.setRight(CUSTOMERS);
				((TableMap) tableMap.getModelEntity()).getTableAssignments().add(assignment);
				String columnMapId = NewLocalColumnMapWizard.createLocalColumnMap(tableMap, (TableMap) tableMap.getModelEntity(), assignment,
						CUSTOMERS, CUSTOMERS, "SALES.CM1", null).getDesignDirectoryEntityId();
				// Persists the table map with its new assignment and column map; the explorer walk
				// below only finds what was stored.
				assertTrue(tableMap.updateInsert());

				// Open on the column map the explorer shows under the table map
				for (Class<?> type : new Class<?>[] { TableMapFolderNode.class, TableMapNode.class, LocalColumnMapFolderNode.class,
						ColumnMapNode.class }) {
					// Each pass goes one level deeper, so the order of the array is the path from
					// the folder down to the column map; child throws if any level is missing.
					node = child(provider, node, type);
				}
				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
				((ColumnMapNode) node).open(page);
				ColumnMapEditor editor = (ColumnMapEditor) page.getActiveEditor();
				ColumnMapMasterBlock block = ((ColumnMapEditorDetailProvider) editor.getEditorDetailProvider()).getMasterBlock();
				TableViewer viewer = block.getColumnMapTableViewer();
				// Rows are found by their target column name; row throws if the viewer lacks one.
				ColumnMapAssignmentDataItem id = row(viewer, "ID");
				ColumnMapAssignmentDataItem customerName = row(viewer, "NAME");
				assertEquals("NAME", customerName.getText(ColumnMapAssignmentDataItem.SOURCE_COLUMN));
				// A freshly opened editor starts clean, so the dirty flag seen after clearing
				// comes from the clear alone.
				assertFalse(editor.isDirty());

				// the user clears the source of NAME
				viewer.setSelection(new StructuredSelection(customerName));
				// The action is found by its label on the shell and acts on the row selected just
				// before.
				DesignerJobs.press(viewer.getControl().getShell(), Messages.ColumnMapMasterBlock_ClearExpressionAction);
				assertEquals(ColumnMapAssignmentStatusType.NotUsed, customerName.getColumnMapAssignmentData().getStatus());
				assertTrue(editor.isDirty());

				// choosing NAME as the source of ID in its cell: refused without the data privacy licence
				viewer.setSelection(new StructuredSelection(id));
				// editElement activates the cell editor, and the first CCombo in the table is that
				// cell's combo box.
				viewer.editElement(id, ColumnMapAssignmentDataItem.SOURCE_COLUMN);
				CCombo cell = DesignerJobs.find(viewer.getTable(), CCombo.class).get(0);
				cell.setText("NAME");
				// Setting the text alone applies nothing; DefaultSelection is the event that
				// commits the typed value, as Enter would.
				cell.notifyListeners(SWT.DefaultSelection, new Event());
				// The status is checked as the text shown in the status column, which is the enum
				// value's toString.
				assertEquals(ColumnMapAssignmentStatusType.DPLicenseInvalid.toString(), id.getText(ColumnMapAssignmentDataItem.STATUS_COLUMN));
				// The message is formatted with the target column first and the source column
				// second.
				assertEquals(MessageFormat.format(Messages.ColumnMapEditor_MappingNotValidError, new Object[] { "ID", "NAME" }),
						id.getErrorMessages().get(0));
				assertNull(id.getColumnMapAssignmentData().getPolicy());

				// automapping needs no licence: ID, selected again, takes the source column of its name again
				viewer.setSelection(new StructuredSelection(customerName));
				// Selection moves away from ID and back, so ID is the row selected anew when
				// Automap is pressed.
				viewer.setSelection(new StructuredSelection(id));
				DesignerJobs.press(viewer.getControl().getShell(), Messages.ColumnMapMasterBlock_AutomapAction);
				assertEquals(ColumnMapAssignmentStatusType.Equal, id.getColumnMapAssignmentData().getStatus());

				// Saving clears the dirty flag, and closing with false below asks nothing because
				// nothing is left unsaved.
				editor.doSave(new NullProgressMonitor());
				assertFalse(editor.isDirty());
				page.closeEditor(editor, false);

				// The column map is read from the directory rather than from the closed editor, so
				// these checks see only what the save stored.
				ColumnMapModelEntity stored = ColumnMapModelEntity.getColumnMapModelEntity(service, columnMapId);
				assertEquals(ColumnMapAssignmentStatusType.NotUsed, assignment(stored, "NAME").getStatus());
				ColumnMapAssignmentData storedId = assignment(stored, "ID");
				assertEquals("ID", storedId.getSourceAttributeName());
				assertEquals(ColumnMapAssignmentStatusType.Equal, storedId.getStatus());
			} finally {
				// Closes any editor that a failed step left open, without saving, so later runs in
				// the same workbench start with no editors open.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
				saved.delete();
				directory.disconnect();
			}
		}

		/**
		 * Returns the first child of the type in the order the provider lists the children, and
		 * fails the job if none matches.
		 */
		private static Object child(ITreeContentProvider provider, Object parent, Class<?> type) {
			for (Object child : provider.getChildren(parent)) {
				if (type.isInstance(child)) {
					return child;
				}
			}
			throw new AssertionError("no " + type.getSimpleName() + " under " + parent);
		}

		/**
		 * Scans the table's items in display order and matches each item's data by its target
		 * column name.
		 */
		private static ColumnMapAssignmentDataItem row(TableViewer viewer, String target) {
			for (int i = 0; i < viewer.getTable().getItemCount(); i++) {
				ColumnMapAssignmentDataItem item = (ColumnMapAssignmentDataItem) viewer.getTable().getItem(i).getData();
				if (target.equals(item.getName())) {
					return item;
				}
			}
			throw new AssertionError("no row " + target);
		}

		/**
		 * Matches a stored assignment by its target attribute name, since that name stays the same
		 * whatever source is chosen.
		 */
		private static ColumnMapAssignmentData assignment(ColumnMapModelEntity columnMap, String target) {
			for (ColumnMapAssignmentData data : columnMap.getColumnMapAssignments()) {
				if (target.equals(data.getTargetAttributeName())) {
					return data;
				}
			}
			throw new AssertionError("no assignment " + target);
		}
	}
}
