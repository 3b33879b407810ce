package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dap.editors.AccessDefinitionEditor;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The access definition editor job, in the designer as its users start it: an access definition
 * that the New Access Definition wizard makes of a start table and its related table opens from
 * the explorer's Open in its editor with its tables and relationship; a related and a reference
 * table of the alias added, the start table changed and a table's selection criteria set (a criterion with a
 * syntax error is reported by its validator) are kept by the save: closed and opened again, the
 * editor shows them, and the directory holds them. Index Analysis lists the indexes that the
 * alias's catalog holds on the tables.
 */
public class AccessDefinitionEditorTest {

	@Test
	public void anAccessDefinitionOpensInItsEditorAndKeepsItsChanges() throws Throwable {
		// InEditor inherits Explorer's directory, alias, folder, menu and wizard helpers and
		// replaces only its test.
		DesignDirectoryContentProviderTest.runInWorkbench(InEditor.class);
	}

	/**
	 * Extends Explorer for openDirectory, fill, addAlias, menu, button and only; the directory
	 * name is Explorer's "EXPLORER", so the saved file here has the same name.
	 */
	public static class InEditor extends DesignDirectoryContentProviderTest.Explorer {

		private Display display;

		/**
		 * Dialog code runs from asyncExec on the UI thread, where an assertion error would not
		 * reach the test method; errors are collected here and check rethrows them.
		 */
		private final List<Throwable> failures = new ArrayList<Throwable>();

		@Override
		protected void test() throws Exception {
			DatabaseConnection directory = openDirectory();
			// Same as in Explorer: the connectivity folder may have been removed by another JVM as
			// it ended.
			connections.getDirectory().mkdirs();
			File saved = new File(connections.getDirectory(), "EXPLORER");
			try {
				try (OutputStream out = new FileOutputStream(saved)) {
					JSONHelper.toJson(directory.getConnectionInformation(), out);
				}
				// Reads the file saved above, so its name must stay equal to the file name
				// "EXPLORER".
				connections.createDefaultDatabaseConnectionFromFile("EXPLORER", null);
				DesignDirectoryEntityService service = services.getDirectoryEntityService(directory,
						DefaultDesignDirectoryEntityService.class.getName(), DefaultDesignDirectoryEntityService.class);
				String folderId = fill(service);
				// addAlias creates the sales database (create=true) with SALES.CUSTOMERS, so it
				// must run before the connection below, which has no create flag and references
				// CUSTOMERS.
				addAlias(directory);
				// the alias's orders of its customers and its products, with an index of the orders by customer
				try (Connection data = DriverManager.getConnection("jdbc:derby:memory:sales", "sa", "sa")) {
					// ORDERS_CUSTOMER is the relationship the editor shows later, and one of the
					// relationships Index Analysis lists for ORDERS.
					data.createStatement().execute("CREATE TABLE SALES.ORDERS (ID INT PRIMARY KEY, CUSTOMER_ID INT "
							+ "CONSTRAINT ORDERS_CUSTOMER REFERENCES SALES.CUSTOMERS (ID), AMOUNT INT)");
					// A two-column index, which Index Analysis is expected to list as
					// "CUSTOMER_ID, AMOUNT".
					data.createStatement().execute("CREATE INDEX SALES.ORDERS_BY_CUSTOMER ON SALES.ORDERS (CUSTOMER_ID, AMOUNT)");
					// PRODUCTS has no relationship, so it can only be added as a reference table;
					// its only index is on its primary key ID.
					data.createStatement().execute("CREATE TABLE SALES.PRODUCTS (ID INT PRIMARY KEY, NAME VARCHAR(30))");
				}
				// As in Explorer: the directory connects only when a configuration program is
				// named; this empty file is never run.
				File configuration = File.createTempFile("pr0cnfg", "");
				configuration.deleteOnExit();
				InstanceScope.INSTANCE.getNode("com.ibm.nex.ois.pr0cmnd.ui").put("configuration", configuration.getPath());
				DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");

				CommonViewer viewer = explorer().getCommonViewer();
				// Kept in the field for whenDialog, dispatch and the wizard runnable.
				display = viewer.getControl().getDisplay();
				viewer.setInput(connections);
				ITreeContentProvider provider = (ITreeContentProvider) viewer.getContentProvider();
				// One OCM root, and the directory connection is its first child.
				DirectoryConnectionNode directoryNode = (DirectoryConnectionNode) provider
						.getChildren((DefaultOCMNode) provider.getElements(connections)[0])[0];
				FolderNode folderNode = only(FolderNode.class, provider.getChildren(directoryNode));
				viewer.expandToLevel(folderNode, 0);

				// the access definition of the start table CUSTOMERS and its related table, made by the wizard
				newAccessDefinition(menu(viewer, folderNode).get("New Access Definition..."));
				// Looked up again after the wizard, because the new definition appears only after
				// the refresh in accessDefinition.
				AccessDefinitionNode node = accessDefinition(viewer, "SALES.ADE");

				// Open shows its tables and the relationship between them
				AccessDefinitionEditor editor = open(viewer, node);
				// The window shell holds the explorer as well as the editor; table() tells the
				// editor's tables apart by their headers.
				Composite editorArea = editor.getSite().getShell();
				Table tables = table(editorArea, Messages.DAPEditor_TableSectionTableColumn);
				// With fewer than four columns, rows gives the name and the third column, here the
				// table's role.
				assertEquals(Arrays.asList("CUSTOMERS " + Messages.DAPEditor_TableSection_StartEntity,
						"ORDERS " + Messages.DAPEditor_TableSection_RelatedEntity), rows(tables));
				assertEquals(Arrays.asList("ORDERS_CUSTOMER"), column(table(editorArea, Messages.DAPEditor_RelationshipSection_ParentColumn), 0));

				// a table of the alias related to ORDERS added (made after the wizard, which would take it)
				try (Connection data = DriverManager.getConnection("jdbc:derby:memory:sales", "sa", "sa")) {
					// Created after the wizard; had it existed then, the wizard's related-tables
					// page would have taken it into the definition.
					data.createStatement().execute("CREATE TABLE SALES.LINES (ID INT PRIMARY KEY, ORDER_ID INT "
							+ "CONSTRAINT LINES_ORDER REFERENCES SALES.ORDERS (ID))");
				}
				DesignerJobs.select(tables, "ORDERS");
				DesignerJobs.idle(display);
				// The dialog code is queued before the press, because the press opens a modal
				// dialog and returns only after it closes.
				whenDialog(new Dialog() {

					@Override
					public void run(Shell shell) {
						DesignerJobs.press(shell, Messages.RelatedTablesSelectionPanel_findButtons);
						Table found = DesignerJobs.find(shell, Table.class).get(0);
						// CUSTOMERS is already in the definition, so LINES is expected to be the
						// only table found related to ORDERS.
						assertEquals(1, found.getItemCount());
						assertTrue(found.getItem(0).getText(), found.getItem(0).getText().endsWith("LINES"));
						DesignerJobs.select(shell, found.getItem(0).getText());
						DesignerJobs.press(shell, IDialogConstants.OK_LABEL);
					}
				});
				DesignerJobs.press(editorArea, Messages.DAPEditor_TableSection_add);
				// Rethrows any failure of the dialog code before the next step relies on its
				// result.
				check();
				// a reference table of the alias added
				DesignerJobs.idle(display);
				whenDialog(new Dialog() {

					@Override
					public void run(Shell shell) {
						fillTablePattern(shell);
						Table found = DesignerJobs.find(shell, Table.class).get(0);
						// The SALES.% pattern is expected to offer PRODUCTS alone, as the other
						// tables are already in the definition.
						assertEquals(1, found.getItemCount());
						assertTrue(found.getItem(0).getText(), found.getItem(0).getText().endsWith("PRODUCTS"));
						DesignerJobs.select(shell, found.getItem(0).getText());
						pressDefault(shell);
					}
				});
				DesignerJobs.press(editorArea, Messages.DAPEditor_TableSection_addReference);
				check();
				// ORDERS made the start table
				DesignerJobs.select(tables, "ORDERS");
				// menuItem sends SWT.Show first, so that the menu's items exist before the one
				// with this text is fired.
				menuItem(tables, Messages.DAPEditor_TableSection_changeStart).notifyListeners(SWT.Selection, new Event());
				// selection criteria of CUSTOMERS: a criterion with a syntax error is reported, then a valid one is kept
				DesignerJobs.select(tables, "CUSTOMERS");
				final List<String> report = new ArrayList<String>();
				DesignerJobs.idle(display);
				whenDialog(new Dialog() {

					@Override
					public void run(Shell shell) {
						CTabFolder tabs = DesignerJobs.find(shell, CTabFolder.class).get(0);
						tabs.setSelection(1);
						StyledText criteria = DesignerJobs.find(shell, StyledText.class).get(0);
						criteria.setText("ID > > 1");
						// Queued before Syntax Check, so it acts on the message box opened over
						// the criteria dialog; that dialog is already in its list of shells that
						// were open before, so it is skipped.
						whenDialog(new Dialog() {

							@Override
							public void run(Shell message) {
								report.add(message.getText());
								for (Label label : DesignerJobs.find(message, Label.class)) {
									report.add(label.getText());
								}
								// Closing the message lets the criteria dialog go on, so the valid
								// criterion can be typed and kept.
								message.close();
							}
						});
						DesignerJobs.press(shell, Messages.SelectionCriteriaDialog_Syntax_Check);
						criteria.setText("ID > 1");
						DesignerJobs.press(shell, IDialogConstants.OK_LABEL);
					}
				});
				DesignerJobs.press(editorArea, Messages.DAPEditor_TableSection_Add_TableSpecification);
				check();
				// Compared after check, so a failure inside the dialog is reported before a wrong
				// or missing title.
				assertEquals(report.toString(), Messages.SelectionCriteriaDialog_Error_Title, report.get(0));

				// Index Analysis lists the indexes of the tables from the alias's catalog
				final List<String> indexes = new ArrayList<String>();
				DesignerJobs.idle(display);
				whenDialog(new Dialog() {

					@Override
					public void run(Shell shell) {
						// The index table has four columns, so each row holds all four texts, for
						// example "SALESDB.SALES.ORDERS ORDERS_BY_CUSTOMER CUSTOMER_ID, AMOUNT
						// ORDERS_CUSTOMER, LINES_ORDER".
						indexes.addAll(rows(DesignerJobs.find(shell, Table.class).get(0)));
						pressDefault(shell);
					}
				});
				DesignerJobs.press(editorArea, Messages.DAPEditor_TableSection_indexAnalysis);
				check();
				assertTrue(indexes.toString(), indexes.contains("SALESDB.SALES.ORDERS ORDERS_BY_CUSTOMER CUSTOMER_ID, AMOUNT ORDERS_CUSTOMER, LINES_ORDER"));
				// PRODUCTS takes part in no relationship, so its fourth text is empty and the row
				// ends with the separator after "ID". rowOf returns "" when there is no row, which
				// makes this check fail.
				assertTrue(indexes.toString(), rowOf(indexes, "SALESDB.SALES.PRODUCTS ").endsWith(" ID "));

				// saved, closed and opened again: the editor and the directory hold the changes
				assertTrue(editor.isDirty());
				IWorkbenchPage page = editor.getSite().getPage();
				// false: saves without asking; the editor must be clean afterwards.
				assertTrue(page.saveEditor(editor, false));
				assertTrue(!editor.isDirty());
				// false: closes without a save prompt, since the editor is already saved.
				page.closeEditor(editor, false);
				editor = open(viewer, accessDefinition(viewer, "SALES.ADE"));
				tables = table(editor.getSite().getShell(), Messages.DAPEditor_TableSectionTableColumn);
				// After ORDERS became the start table, CUSTOMERS is expected as a reference table;
				// LINES stays related.
				assertEquals(Arrays.asList("CUSTOMERS " + Messages.DAPEditor_TableSection_ReferenceEntity,
						"LINES " + Messages.DAPEditor_TableSection_RelatedEntity, "ORDERS " + Messages.DAPEditor_TableSection_StartEntity,
						"PRODUCTS " + Messages.DAPEditor_TableSection_ReferenceEntity), rows(tables));
				// CUSTOMERS has its selection criteria
				assertEquals(Messages.DAPEditor_TableSection_Yes, tables.getItem(0).getText(4));
				DesignerJobs.idle(display);
				// Read from the directory itself, not from the editor, to prove that the save
				// reached the store.
				AccessDefinitionModelEntity stored = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(service, "SALES.ADE", folderId);
				PolicyBinding selection = stored.getSelectionPolicyBinding();
				assertEquals("SALESDB.SALES.ORDERS",
						AccessDefinitionModelEntity.parseFullyQualifiedName(AccessDefinitionModelEntity.getStartEntityPath(selection)));
				Map<String, String> criteria = PolicyModelHelper.getMapPropertyValues(selection.getPolicy(),
						"com.ibm.nex.core.models.policy.entityCustomFilters").map();
				// Criteria are keyed by the table's full name, alias.schema.table, and the value
				// is kept as typed.
				assertEquals("ID > 1", criteria.get("SALESDB.SALES.CUSTOMERS"));
				page.closeEditor(editor, false);
			} finally {
				// Closes every editor without saving, so a failed test does not leave a dirty
				// editor or an open dialog behind before the disconnect.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
				saved.delete();
				directory.disconnect();
			}
		}

		/** The wizard of the action, filled in as a user does: the start table CUSTOMERS and its related tables. */
		private void newAccessDefinition(MenuItem action) {
			final List<String> pages = new ArrayList<String>();
			// Queued before the action, because the wizard is modal; the runnable then runs inside
			// the wizard's event loop.
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					WizardDialog dialog = (WizardDialog) display.getActiveShell().getData();
					// A closed wizard has no shell. The limit of 10 pages ends the loop if a page
					// never lets the wizard advance.
					while (dialog.getShell() != null && pages.size() < 10) {
						String page = dialog.getCurrentPage().getName();
						pages.add(page);
						fillPage(dialog.getCurrentPage().getControl(), page);
						// Finish when it is enabled, otherwise Next; button() returns null if
						// neither label is found.
						Button next = button(dialog.getShell(), IDialogConstants.FINISH_LABEL);
						(next.isEnabled() ? next : button(dialog.getShell(), IDialogConstants.NEXT_LABEL)).notifyListeners(SWT.Selection,
								new Event());
						dispatch();
					}
				}
			});
			action.notifyListeners(SWT.Selection, new Event());
			// With the Related radio this wizard reaches relatedTablesSelectionPage, one page more
			// than the wizard in Explorer, which picks Reference.
			assertEquals(Arrays.asList("AccessDefinitionNamePage", "DataSourceSelectionPage", "ReferenceTablesSelectionPage",
					"RelatedReferenceSelectionPage", "relatedTablesSelectionPage"), pages);
		}

		private void fillPage(Control control, String page) {
			// Only the name page's empty text gets the name. Editable combos get the SALES.%
			// pattern, except on the related-tables page.
			if (control instanceof Text && ((Text) control).getText().isEmpty() && page.equals("AccessDefinitionNamePage")) {
				((Text) control).setText("SALES.ADE");
			} else if (control instanceof Combo && (control.getStyle() & SWT.READ_ONLY) == 0 && !page.equals("relatedTablesSelectionPage")) {
				((Combo) control).setText("SALES.%");
			} else if (control instanceof Button && Messages.AccessDefinitionRelatedOrReferencePage_RelatedRadioButton.equals(((Button) control).getText())) {
				// setSelection on a radio does not clear its siblings in SWT, so each sibling is
				// set by hand; every sibling is cast to Button.
				for (Control radio : control.getParent().getChildren()) {
					((Button) radio).setSelection(radio == control);
				}
				// The page learns of the radio change only from this event.
				control.notifyListeners(SWT.Selection, new Event());
			} else if (control instanceof Button && Messages.RelatedTablesSelectionPanel_findButtons.equals(((Button) control).getText())) {
				control.notifyListeners(SWT.Selection, new Event());
				// The Find results are dispatched before the walk reaches the table that shows
				// them.
				dispatch();
			} else if (control instanceof Table && ((Table) control).getItemCount() > 0) {
				DesignerJobs.select(control, ((Table) control).getItem(0).getText());
			} else if (control instanceof Composite) {
				for (Control child : ((Composite) control).getChildren()) {
					fillPage(child, page);
				}
			}
		}

		private void fillTablePattern(Composite shell) {
			for (Combo combo : DesignerJobs.find(shell, Combo.class)) {
				if ((combo.getStyle() & SWT.READ_ONLY) == 0) {
					combo.setText("SALES.%");
				}
			}
			for (Button button : DesignerJobs.find(shell, Button.class)) {
				if (Messages.RelatedTablesSelectionPanel_findButtons.equals(button.getText())) {
					button.notifyListeners(SWT.Selection, new Event());
					dispatch();
				}
			}
		}

		/** The access definition's node as the explorer shows it in the folder. */
		private static AccessDefinitionNode accessDefinition(CommonViewer viewer, String name) {
			// Refresh and expansion make the tree items exist; the list grows while it is walked,
			// so the search is breadth first over every level.
			viewer.refresh();
			viewer.expandToLevel(5);
			List<TreeItem> items = new ArrayList<TreeItem>(Arrays.asList(viewer.getTree().getItems()));
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getData() instanceof AccessDefinitionNode && ((AccessDefinitionNode) items.get(i).getData()).getText().equals(name)) {
					return (AccessDefinitionNode) items.get(i).getData();
				}
				items.addAll(Arrays.asList(items.get(i).getItems()));
			}
			throw new AssertionError("no access definition " + name);
		}

		/** Opens the access definition with the explorer's Open, as the user does. */
		private AccessDefinitionEditor open(CommonViewer viewer, AccessDefinitionNode node) {
			Map<String, MenuItem> items = menu(viewer, node);
			assertTrue(items.keySet().toString(), items.containsKey(Messages.OpenAction_openText));
			items.get(Messages.OpenAction_openText).notifyListeners(SWT.Selection, new Event());
			// Lets the open finish before the active editor is read.
			dispatch();
			IEditorPart editor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			assertTrue(String.valueOf(editor), editor instanceof AccessDefinitionEditor);
			return (AccessDefinitionEditor) editor;
		}

		/** Runs the dialog code on the next dialog that opens; a failure closes the dialog and is rethrown by check. */
		private void whenDialog(final Dialog dialog) {
			// Shells open at this call are ignored, so only a dialog opened afterwards is taken.
			final List<Shell> before = Arrays.asList(display.getShells());
			// Polls by requeueing itself until a new shell shows or 60 seconds pass; on timeout
			// only a failure is recorded.
			final long deadline = System.currentTimeMillis() + 60000;
			display.asyncExec(new Runnable() {

				@Override
				public void run() {
					Shell shell = null;
					for (Shell open : display.getShells()) {
						// not a progress dialog (the editor connects to the alias before its dialogs open)
						if (!before.contains(open) && open.isVisible() && !(open.getData() instanceof ProgressMonitorDialog)) {
							// If several new shells are visible, the last one in getShells order
							// wins.
							shell = open;
						}
					}
					if (shell == null) {
						if (System.currentTimeMillis() > deadline) {
							failures.add(new AssertionError("no dialog opened"));
						} else {
							display.asyncExec(this);
						}
						return;
					}
					try {
						dialog.run(shell);
					} catch (Throwable e) {
						failures.add(e);
						// Closing the shell ends the modal loop, so the press returns and check
						// can rethrow the failure.
						shell.close();
					}
				}
			});
		}

		/** Rethrows the first failure of the dialog code. */
		private void check() {
			if (!failures.isEmpty()) {
				// Only the first failure is rethrown, as the cause; later ones usually follow from
				// it.
				throw new AssertionError(failures.get(0));
			}
		}

		private void dispatch() {
			// Runs pending events until the queue is empty, without sleeping.
			while (display.readAndDispatch()) {
			}
		}

		private static void pressDefault(Shell shell) {
			// Presses whichever button the shell made its default, whatever its label.
			shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
		}

		/** The table under the control whose first column has the header. */
		private static Table table(Control control, String header) {
			for (Table table : DesignerJobs.find(control, Table.class)) {
				// Only tables with more than two columns; the header may be on column 0 or column
				// 2, and the first match wins.
				if (table.getColumnCount() > 2 && (header.equals(table.getColumn(0).getText()) || header.equals(table.getColumn(2).getText()))) {
					return table;
				}
			}
			throw new AssertionError("no table " + header);
		}

		/** The first and third texts of each row, or all of them for a table of four columns. */
		private static List<String> rows(Table table) {
			List<String> rows = new ArrayList<String>();
			for (TableItem item : table.getItems()) {
				StringBuilder row = new StringBuilder();
				// Example: a role table of three columns gives "CUSTOMERS" plus " " plus the text
				// of column 2. Texts are joined with one space, and an empty text still adds its
				// separator.
				for (int column : table.getColumnCount() == 4 ? new int[] { 0, 1, 2, 3 } : new int[] { 0, 2 }) {
					row.append(row.length() > 0 ? " " : "").append(item.getText(column));
				}
				rows.add(row.toString());
			}
			return rows;
		}

		private static String rowOf(List<String> rows, String prefix) {
			for (String row : rows) {
				if (row.startsWith(prefix)) {
					return row;
				}
			}
			// An empty string rather than null, so a caller's string check fails with its own
			// message.
			return "";
		}

		private static List<String> column(Table table, int column) {
			List<String> texts = new ArrayList<String>();
			for (TableItem item : table.getItems()) {
				texts.add(item.getText(column));
			}
			return texts;
		}

		private static MenuItem menuItem(Table table, String text) {
			// SWT.Show lets a menu that is filled on show build its items before they are read.
			table.getMenu().notifyListeners(SWT.Show, new Event());
			for (MenuItem item : table.getMenu().getItems()) {
				if (text.equals(item.getText())) {
					return item;
				}
			}
			throw new AssertionError("no menu item " + text);
		}
	}

	/** Code run in a dialog that opens. */
	interface Dialog {
		void run(Shell shell);
	}
}
