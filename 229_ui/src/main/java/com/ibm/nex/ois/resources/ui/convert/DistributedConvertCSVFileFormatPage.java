/*
 * A wizard page where the user picks a start table, builds a tree of tables joined to it, and
 * chooses an ordered list of columns from those tables for CSV output. Every panel combo and
 * button event goes through handleSelectionEvents, which runs one handler and then validatePage.
 * The handlers keep the viewers and several lists held by the wizard context in step: tree table
 * names, selected tables, generated row entries, available columns and the start tree entry.
 * createControl must run before onVisible, since the viewers it builds are used there. The page is
 * complete only while at least one table and one generated column exist.
 */
package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.convert.csv.JoinableTable;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The CSV file format wizard page for distributed convert requests.
 */
public class DistributedConvertCSVFileFormatPage extends
		AbstractRequestWizardPage<ConvertRequestWizardContext> implements
		SelectionListener {

    /** Copyright notice */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    // panel widget
	private DistributedConvertCSVFileFormatPanel panel;

	/**
	 * Cached wizard context, set again from getContext() in initializeStartTableCombo and
	 * setValuesToContext; most other methods call getContext() directly.
	 */
	private ConvertRequestWizardContext context;

	/**
	 * Plan seen on the last onVisible, compared by reference to detect that the user picked a
	 * different plan.
	 */
	private DataAccessPlan selectedDataAccessPlan;

	/**
	 * Combo index of the chosen start table, or -1 for none; kept between visits so the rebuilt
	 * combo can show the same choice again.
	 */
	private int startTableSelectionIndex;

	/**
	 * Its input is a StartAndJoinedTableTreeRootEntry that wraps the start entry, so the start
	 * table appears as the single top-level node.
	 */
	private TreeViewer joinedTreeViewer;

	/**
	 * Lists the columns of the selected tree table that are not yet in the generated list.
	 */
	private TableViewer availableColumnsTableViewer;

	/**
	 * Shows the generated row entries in output order, with the column name and its table.
	 */
	private TableViewer generatedColumnsTableViewer;

	public DistributedConvertCSVFileFormatPage(String pageName) {
		super(pageName);
	}

	public DistributedConvertCSVFileFormatPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Returns one label/value row; the value is the start table name that setValuesToContext
	 * copied from the combo.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		summaryData
				.add(new String[] {
						Messages.DistributedConvertCSVFileFormatPage_SummaryStartTable,
						getContext().getStartTableName() });

		return summaryData;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Order matters here: the panel supplies the widgets, the viewers wrap them, and the setUp
		// methods then dereference the viewer fields.
		panel = new DistributedConvertCSVFileFormatPanel(parent, SWT.NONE);

		panel.getStartTableCombo().addSelectionListener(this);
		panel.getAddJoinedTablesButton().addSelectionListener(this);
		panel.getRemoveButton().addSelectionListener(this);
		panel.getAddColumnButton().addSelectionListener(this);
		panel.getRemoveColumnButton().addSelectionListener(this);
		panel.getMoveDownButton().addSelectionListener(this);
		panel.getMoveUpButton().addSelectionListener(this);

		joinedTreeViewer = new TreeViewer(panel.getJoinedTablesTree());
		availableColumnsTableViewer = new TableViewer(
				panel.getAvailableColumnsTable());
		generatedColumnsTableViewer = new TableViewer(
				panel.getGeneratedColumnsTable());

		setUpJoinedTablesTreeControls();
		setUpAvailableColumnsTableControls();
		setUpGeneratedColumnsTableControls();

		setControl(panel);
		// The page stays incomplete until validatePage finds at least one table and one generated
		// column.
		setPageComplete(false);

	}

	/**
	 * Default selection (such as Enter in the combo) takes the same path as a normal selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	public void widgetSelected(SelectionEvent e) {
		handleSelectionEvents(e);
	}

	/**
	 * Called when the page is shown; a first visit or a different plan object resets the start
	 * table index to -1, otherwise the earlier index is kept.
	 */
	@Override
	protected void onVisible() {

		// Check for change of data access plan and reset start table selection
		// index
		if (selectedDataAccessPlan == null
				|| selectedDataAccessPlan != getContext().getDataAccessPlan()) {
			selectedDataAccessPlan = getContext().getDataAccessPlan();
			startTableSelectionIndex = -1;
		}

		// The combo is cleared and refilled on every visit, so its items always match the current
		// plan and package.
		initializeStartTableCombo();
		updateButtons();
		// Clears any error left from a previous visit; page completeness is left as it was.
		setMessage(null, IMessageProvider.NONE);
	}

	/**
	 * Fills the combo with qualified names built as database.creator.table, e.g. database DB,
	 * creator USR and entity ORDERS give "DB.USR.ORDERS".
	 */
	private void initializeStartTableCombo() {
		context = getContext();

		// Without this, each visit would add the same table names again.
		panel.getStartTableCombo().removeAll();

		List<Entity> startTableEntities = DAPUtility.getAllTableEntities(
				context.getDataAccessPlan(), context.getSelectedDAMPackage());
		for (Entity startTableEntity : startTableEntities) {
			String tableName = context.getDataBaseName() + "." + context.getCreatorId() + "." + startTableEntity.getName();
			panel.getStartTableCombo().add(tableName);
		}

		// Combo.select does not send a selection event, so restoring the index does not rebuild
		// the tree or clear chosen columns.
		if (startTableSelectionIndex >= 0) {
			panel.getStartTableCombo().select(startTableSelectionIndex);
		}
	}

	/**
	 * Compares the event source by identity against each panel widget; validatePage runs after
	 * every event, even one from no matched widget.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		if (e.getSource() == panel.getStartTableCombo()) {
			// Stored so onVisible can restore the choice after it rebuilds the combo.
			startTableSelectionIndex = panel.getStartTableCombo()
					.getSelectionIndex();
			handleStartTableSelectionOptions();
			updateButtons();
		}
		if (e.getSource() == panel.getAddJoinedTablesButton()) {
			handleAddJoinedTablesOption();
		}
		if (e.getSource() == panel.getRemoveButton()) {
			handleRemoveTableOption();
		}
		if (e.getSource() == panel.getAddColumnButton()) {
			handleAddColumnOption();
		}
		if (e.getSource() == panel.getRemoveColumnButton()) {
			handleRemoveColumnOption();
		}
		if (e.getSource() == panel.getMoveDownButton()) {
			handleMoveDownOption();
		}
		if (e.getSource() == panel.getMoveUpButton()) {
			handleMoveUpOption();
		}
		validatePage();
	}

	/**
	 * Choosing a start table throws away the whole previous tree, the selected tables and the
	 * generated columns, and starts over with a single start entry that has no relationship and no
	 * parent.
	 */
	private void handleStartTableSelectionOptions() {
		StartAndJoinedTableTreeEntry startEntry = new StartAndJoinedTableTreeEntry(
				panel.getStartTableCombo().getText(), null, null);
		StartAndJoinedTableTreeRootEntry root = new StartAndJoinedTableTreeRootEntry();
		root.setStartAndJoinedTableTreeEntry(startEntry);
		joinedTreeViewer.setInput(root);
		joinedTreeViewer.expandAll();

		// The two context lists are rebuilt in parallel; the start table is the first entry of
		// each, with null parent and constraint.
		getContext().getTreeTableNamesList().clear();
		getContext().getSelectedTablesList().clear();
		getContext().setStartTreeEntry(startEntry);
		getContext().getTreeTableNamesList().add(startEntry.getTableName());
		getContext()
				.getSelectedTablesList()
				.add(new DistributedSelectedTableEntry(startEntry.getTableName(),
						null, null));

		// No tree node is selected at this point, so the available columns stay empty until the
		// user picks one.
		availableColumnsTableViewer.setInput(null);
		getContext().getGeneratedRowEntryList().clear();
		generatedColumnsTableViewer.setInput(getContext()
				.getGeneratedRowEntryList());
	}

	/**
	 * Enables Add join for any selected tree entry, and Remove only for entries with a parent, so
	 * the start table can never be removed from the tree.
	 */
	private void updateButtons() {

		StartAndJoinedTableTreeEntry treeEntry = getSelectedTreeEntry();

		if (treeEntry != null) {
			boolean enable = true;
			panel.getAddJoinedTablesButton().setEnabled(enable);

			if (treeEntry.getParent() == null) {
				enable = false;
			} else {
				enable = true;
			}
			panel.getRemoveButton().setEnabled(enable);
		} else {
			panel.getAddJoinedTablesButton().setEnabled(false);
			panel.getRemoveButton().setEnabled(false);
		}
	}

	/**
	 * Swaps the selected entry with the one before it; e.g. [A, B, C] with B selected becomes [B,
	 * A, C], while the first entry is left in place.
	 */
	private void handleMoveUpOption() {
		if (generatedColumnsTableViewer.getSelection() != null
				&& !generatedColumnsTableViewer.getSelection().isEmpty()) {
			GeneratedRowEntry generatedRowEntry = (GeneratedRowEntry) ((IStructuredSelection) generatedColumnsTableViewer
					.getSelection()).getFirstElement();
			int index = getContext().getGeneratedRowEntryList().indexOf(
					generatedRowEntry);
			if (index > 0) {
				moveGeneratedEntries(index, generatedRowEntry, index - 1);
			}
		}
	}

	/**
	 * Swaps two positions of the context list in place; generatedRowEntry must be the element at
	 * oldIndex. Calling setInput again makes the content provider take a fresh snapshot of the
	 * list.
	 */
	private void moveGeneratedEntries(int oldIndex,
			GeneratedRowEntry generatedRowEntry, int newIndex) {
		GeneratedRowEntry changedRowEntry = getContext()
				.getGeneratedRowEntryList().get(newIndex);
		getContext().getGeneratedRowEntryList().set(newIndex, generatedRowEntry);
		getContext().getGeneratedRowEntryList().set(oldIndex, changedRowEntry);
		generatedColumnsTableViewer.setInput(getContext()
				.getGeneratedRowEntryList());
	}

	/**
	 * Swaps the selected entry with the one after it; the last entry (index size - 1) is left in
	 * place.
	 */
	private void handleMoveDownOption() {
		if (generatedColumnsTableViewer.getSelection() != null
				&& !generatedColumnsTableViewer.getSelection().isEmpty()) {
			GeneratedRowEntry generatedRowEntry = (GeneratedRowEntry) ((IStructuredSelection) generatedColumnsTableViewer
					.getSelection()).getFirstElement();
			int index = getContext().getGeneratedRowEntryList().indexOf(
					generatedRowEntry);
			if (index < getContext().getGeneratedRowEntryList().size() - 1) {
				moveGeneratedEntries(index, generatedRowEntry, index + 1);
			}
		}
	}

	/**
	 * A tree selection is also required because populateSelectedTableTreeTableColumns rebuilds the
	 * available list for the selected tree table, so a removed column of that table shows up there
	 * again.
	 */
	private void handleRemoveColumnOption() {
		if (joinedTreeViewer.getSelection() != null
				&& !joinedTreeViewer.getSelection().isEmpty()
				&& generatedColumnsTableViewer.getSelection() != null
				&& !generatedColumnsTableViewer.getSelection().isEmpty()) {
			GeneratedRowEntry generatedRowEntry = (GeneratedRowEntry) ((IStructuredSelection) generatedColumnsTableViewer
					.getSelection()).getFirstElement();
			getContext().getGeneratedRowEntryList().remove(generatedRowEntry);
			generatedColumnsTableViewer.setInput(getContext()
					.getGeneratedRowEntryList());
			populateSelectedTableTreeTableColumns();
		}
	}

	/**
	 * Adds the first selected available column under the table name of the selected tree entry,
	 * then rebuilds the available list so that column drops out of it; this keeps a column/table
	 * pair from being added twice.
	 */
	private void handleAddColumnOption() {
		StartAndJoinedTableTreeEntry treeEntry = getSelectedTreeEntry();
		if (treeEntry != null) {
			String sourceTable = treeEntry.getTableName();
			if (availableColumnsTableViewer.getSelection() != null
					&& !availableColumnsTableViewer.getSelection().isEmpty()) {
				String selectedColumn = ((IStructuredSelection) availableColumnsTableViewer
						.getSelection()).getFirstElement().toString();
				GeneratedRowEntry newEntry = new GeneratedRowEntry(
						selectedColumn, sourceTable);
				getContext().getGeneratedRowEntryList().add(newEntry);
				generatedColumnsTableViewer.setInput(getContext()
						.getGeneratedRowEntryList());
				populateSelectedTableTreeTableColumns();
			}
		}
	}

	/**
	 * Copies the combo text into the context, then checks both lists. If both are empty the column
	 * message is set last and is the one shown; e.g. one tree table and no columns gives the
	 * ColumnRequired error and an incomplete page.
	 */
	private void validatePage() {

		boolean complete = true;
		setValuesToContext();

		if (getContext().getTreeTableNamesList().size() <= 0) {
			complete = false;
			setMessage(
					Messages.DistributedConvertCSVFileFormatPage_TableRequired,
					IMessageProvider.ERROR);
		}
		if (getContext().getGeneratedRowEntryList().size() <= 0) {
			complete = false;
			setMessage(
					Messages.DistributedConvertCSVFileFormatPage_ColumnRequired,
					IMessageProvider.ERROR);
		}

		// setPageComplete is called only when the state changes, which avoids needless wizard
		// button updates.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * Copies the combo text, which is empty while no start table is chosen.
	 */
	private void setValuesToContext() {
		context = getContext();
		context.setStartTableName(panel.getStartTableCombo().getText());
	}

	/**
	 * Removes the selected entry together with everything joined below it from the tree and the
	 * context lists. It relies on updateButtons keeping Remove disabled for the start entry, whose
	 * parent is null.
	 */
	private void handleRemoveTableOption() {
		StartAndJoinedTableTreeEntry treeEntry = getSelectedTreeEntry();
		if (treeEntry != null) {
			treeEntry.getParent().getJoinedTablesList().remove(treeEntry);
			joinedTreeViewer.remove(treeEntry);
			getContext().setStartTreeEntry(
					(StartAndJoinedTableTreeEntry) joinedTreeViewer.getInput());

			// Collects the removed subtree's names, descendants included; List.remove drops one
			// occurrence of each.
			List<String> removeTableNames = getTreeEntryTableNames(treeEntry);
			for (String removeTableName : removeTableNames) {
				if (getContext().getTreeTableNamesList().contains(
						removeTableName)) {
					getContext().getTreeTableNamesList().remove(
							removeTableName);
				}
			}

			// Keeps only the selected-table entries whose tables are still in the tree, ordered by
			// the tree names list; e.g. names [A, C] after removing B turn [A, B, C] into [A, C].
			List<DistributedSelectedTableEntry> newSelectedTableList = new ArrayList<DistributedSelectedTableEntry>();

			for (String existingTableName : getContext()
					.getTreeTableNamesList()) {
				for (DistributedSelectedTableEntry tableEntry : getContext()
						.getSelectedTablesList()) {
					if (tableEntry.getTableName().equals(existingTableName)) {
						newSelectedTableList.add(tableEntry);
					}
				}
			}
			getContext().getSelectedTablesList().clear();
			getContext().getSelectedTablesList().addAll(newSelectedTableList);

			// The removed entry may have been the one whose columns were shown, so the list is
			// cleared.
			availableColumnsTableViewer.setInput(null);
			removeGenerateRowEntries(treeEntry);
		}
	}

	/**
	 * Removes every generated column whose table is the given entry or any table joined below it,
	 * matched by exact name. Entries are gathered first and removed afterwards, since removing
	 * inside the for-each would throw ConcurrentModificationException.
	 */
	private void removeGenerateRowEntries(StartAndJoinedTableTreeEntry treeEntry) {
		List<GeneratedRowEntry> removeRowEntryList = new ArrayList<GeneratedRowEntry>();
		List<String> tableNames = getTreeEntryTableNames(treeEntry);
		for (String tableName : tableNames) {
			for (GeneratedRowEntry generatedRowEntry : getContext()
					.getGeneratedRowEntryList()) {
				if (generatedRowEntry.getTableName().equals(tableName)) {
					removeRowEntryList.add(generatedRowEntry);
				}
			}
		}
		for (GeneratedRowEntry generatedRowEntry : removeRowEntryList) {
			getContext().getGeneratedRowEntryList().remove(generatedRowEntry);
		}
		generatedColumnsTableViewer.setInput(getContext()
				.getGeneratedRowEntryList());

	}

	/**
	 * Collects the table name of the given entry and of all entries joined
	 * below it.
	 */
	private List<String> getTreeEntryTableNames(
			StartAndJoinedTableTreeEntry treeEntry) {
		// Depth-first: the entry's own name comes before its children's; e.g. A with child B,
		// where B has child C, gives [A, B, C].
		List<String> tableNames = new ArrayList<String>();
		tableNames.add(treeEntry.getTableName());
		for (Iterator iterator = treeEntry.getJoinedTablesList().iterator(); iterator
				.hasNext();) {
			StartAndJoinedTableTreeEntry childEntry = (StartAndJoinedTableTreeEntry) iterator
					.next();
			tableNames.addAll(getTreeEntryTableNames(childEntry));
		}
		return tableNames;
	}

	/**
	 * Returns the first selected entry, unwrapping the root wrapper to its start entry, or null
	 * when nothing is selected.
	 */
	private StartAndJoinedTableTreeEntry getSelectedTreeEntry() {
		if (joinedTreeViewer.getSelection() != null
				&& !joinedTreeViewer.getSelection().isEmpty()) {
			Object firstSelecton = ((IStructuredSelection) joinedTreeViewer
					.getSelection()).getFirstElement();
			StartAndJoinedTableTreeEntry treeEntry = null;
			if (firstSelecton instanceof StartAndJoinedTableTreeRootEntry) {
				treeEntry = ((StartAndJoinedTableTreeRootEntry) firstSelecton)
						.getStartAndJoinedTableTreeEntry();
			} else {
				treeEntry = (StartAndJoinedTableTreeEntry) ((IStructuredSelection) joinedTreeViewer
						.getSelection()).getFirstElement();
			}
			return treeEntry;
		}
		return null;
	}

	/**
	 * Joins a new table under the selected entry. Joinable tables come from DAPUtility for the
	 * entry's table, minus those already in the tree. On OK the child is added to the tree model,
	 * the tree names list and the selected tables list, the latter recording its parent table and
	 * constraint name.
	 */
	private void handleAddJoinedTablesOption() {
		AddJoinedTableDialogContext dialogContext = new AddJoinedTableDialogContext();
		StartAndJoinedTableTreeEntry treeEntry = getSelectedTreeEntry();
		if (treeEntry != null) {
			String sourceTable = treeEntry.getTableName();
			dialogContext.setSourceTableName(sourceTable);

			List<JoinableTable> joinableTables = DAPUtility.getJoinableTables(
					sourceTable, getContext().getDataAccessPlan(), getContext()
							.getSelectedDAMPackage());
			joinableTables = getJoinableTablesList(joinableTables);
			dialogContext.setJoinableTables(joinableTables);

			// Also reached when every joinable table is already in the tree; the dialog is then
			// never opened.
			if (joinableTables.size() == 0) {
				MessageDialog
						.openInformation(
								getShell(),
								Messages.DistributedConvertCSVFileFormatPage_ErrorTitleCannotBeJoined,
								Messages.DistributedConvertCSVFileFormatPage_ErrorMessageCannotBeJoined);
				return;
			}
			AddJoinedTableDialog dialog = new AddJoinedTableDialog(getShell());
			dialog.setContext(dialogContext);
			if (dialog.open() == Window.OK) {
				String selectedJoinTableName = dialogContext
						.getSelectedJoinTableName();
				String selectedRelationshipName = dialogContext
						.getSelectedRelationshipName();
				StartAndJoinedTableTreeEntry childEntry = new StartAndJoinedTableTreeEntry(
						selectedJoinTableName, selectedRelationshipName,
						treeEntry);
				treeEntry.getJoinedTablesList().add(childEntry);
				// The child was added to the model list directly, so the viewer must be refreshed
				// to show it.
				joinedTreeViewer.refresh();
				joinedTreeViewer.expandAll();

				getContext().setStartTreeEntry(
						(StartAndJoinedTableTreeEntry) joinedTreeViewer
								.getInput());
				getContext().getTreeTableNamesList().add(
						childEntry.getTableName());
				DistributedSelectedTableEntry tableEntry = new DistributedSelectedTableEntry(
						childEntry.getTableName(), childEntry.getParent()
								.getTableName(), childEntry
								.getConstraintName());
				getContext().getSelectedTablesList().add(tableEntry);
			}
		}
	}

	/**
	 * Filters out the joinable tables that are already part of the tree.
	 */
	private List<JoinableTable> getJoinableTablesList(
			List<JoinableTable> joinableTables) {
		// Compares by exact string against the names held in the context's tree table names list.
		List<JoinableTable> tableList = new ArrayList<JoinableTable>();
		for (JoinableTable joinableTable : joinableTables) {
			if (!getContext().getTreeTableNamesList().contains(
					joinableTable.getTableName())) {
				tableList.add(joinableTable);
			}
		}
		return tableList;
	}

	/**
	 * Splits the table width 30/70 between the column and table name columns on each resize; e.g.
	 * 400 pixels gives 120 and 280. Integer division can leave a pixel unused, and a zero width is
	 * skipped.
	 */
	private void setUpGeneratedColumnsTableControls() {
		generatedColumnsTableViewer.setUseHashlookup(true);
		generatedColumnsTableViewer.getTable().addControlListener(
				new ControlAdapter() {
					@Override
					public void controlResized(ControlEvent e) {
						Rectangle area = generatedColumnsTableViewer.getTable()
								.getClientArea();
						if (area.width > 0) {
							generatedColumnsTableViewer.getTable().getColumn(0)
									.setWidth(area.width * 30 / 100);
							generatedColumnsTableViewer.getTable().getColumn(1)
									.setWidth(area.width * 70 / 100);
						}
					}
				});
		generatedColumnsTableViewer.getTable().addSelectionListener(
				new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent event) {
					}
				});

		// The content provider keeps a snapshot array, so every list change must be followed by
		// setInput.
		generatedColumnsTableViewer
				.setContentProvider(new GeneratedColumnsTableContentProvider());

		generatedColumnsTableViewer
				.setLabelProvider(new GeneratedColumnsTableLabelProvider());
	}

	/**
	 * Stretches the single column over the whole client area on each resize, skipping a zero
	 * width.
	 */
	private void setUpAvailableColumnsTableControls() {
		availableColumnsTableViewer.setUseHashlookup(true);
		availableColumnsTableViewer.getTable().addControlListener(
				new ControlAdapter() {
					@Override
					public void controlResized(ControlEvent e) {
						Rectangle area = availableColumnsTableViewer
								.getTable().getClientArea();
						if (area.width > 0) {
							availableColumnsTableViewer.getTable().getColumn(0)
									.setWidth(area.width);
						}
					}
				});
		availableColumnsTableViewer.getTable().addSelectionListener(
				new SelectionAdapter() {

					@Override
					public void widgetSelected(SelectionEvent event) {
					}
				});

		availableColumnsTableViewer
				.setContentProvider(new AvailableColumnsTableContentProvider());

		availableColumnsTableViewer
				.setLabelProvider(new AvailableColumnsTableLabelProvider());
	}

	/**
	 * Any non-empty tree selection reloads the available columns for that table and updates the
	 * join buttons; an empty selection changes neither.
	 */
	private void setUpJoinedTablesTreeControls() {
		joinedTreeViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent event) {
						if (!event.getSelection().isEmpty()
								&& event.getSelection() instanceof IStructuredSelection) {
							populateSelectedTableTreeTableColumns();
							updateButtons();
						}
					}
				});
		joinedTreeViewer
				.setContentProvider(new JoinedTreeContentProvider());
		
		joinedTreeViewer.setLabelProvider(new JoinedTreeLabelProvider());
	}

	/**
	 * Rebuilds the available list for the selected tree entry. If no generated entry uses this
	 * table, all its columns are listed; otherwise only those not yet generated are. E.g. columns
	 * [ID, NAME, QTY] with NAME already generated for this table give [ID, QTY].
	 */
	private void populateSelectedTableTreeTableColumns() {
		StartAndJoinedTableTreeEntry treeEntry = getSelectedTreeEntry();
		if (treeEntry != null) {
			// The entity is looked up by the name DAPUtility.getTableName returns for the entry's
			// table name.
			String selectedTreeEntryName = DAPUtility
					.getTableName(treeEntry.getTableName());

			Entity table = DAPUtility.findTableEntity(selectedTreeEntryName,
					getContext().getDataAccessPlan(), getContext()
							.getSelectedDAMPackage());

			if (table != null) {

				List<String> columnNames = DAPUtility.getColumnNames(table);

				// The list is cleared before refilling so old columns of another table don't
				// remain.
				getContext().getAvailableColumnsList().clear();
				boolean addAllColumns = true;
				if (columnNames.size() > 0) {

					if (getContext().getGeneratedRowEntryList().size() > 0) {

						if (generatedRowEntryContainsTable(treeEntry
								.getTableName())) {
							addAllColumns = false;
							for (String columnName : columnNames) {
								if (!generatedRowEntryContainsColumn(
										columnName, treeEntry.getTableName())) {
									// Guards against a repeated column name appearing twice in the
									// available list.
									if (!getContext().getAvailableColumnsList()
											.contains(columnName)) {
										getContext().getAvailableColumnsList()
												.add(columnName);
									}
								}
							}
						} else {
							addAllColumns = true;
						}
					} else {
						addAllColumns = true;
					}

					if (addAllColumns) {
						for (String columnName : columnNames) {
							getContext().getAvailableColumnsList().add(
									columnName);
						}
					}
					availableColumnsTableViewer.setInput(getContext()
							.getAvailableColumnsList());
				}
			}
		}
	}

	/**
	 * Matches the column and table together, so the same column name under another table does not
	 * count.
	 */
	private boolean generatedRowEntryContainsColumn(String columnName,
			String tableName) {
		boolean contains = false;
		for (GeneratedRowEntry rowEntry : getContext()
				.getGeneratedRowEntryList()) {
			if (rowEntry.getSelectedColumnName().equals(columnName)
					&& rowEntry.getTableName().equals(tableName)) {
				return true;
			}
		}
		return contains;
	}

	/**
	 * True if any generated entry comes from the given table; tableName is the receiver, so it
	 * must not be null.
	 */
	private boolean generatedRowEntryContainsTable(String tableName) {
		for (GeneratedRowEntry rowEntry : getContext()
				.getGeneratedRowEntryList()) {
			if (tableName.equals(rowEntry.getTableName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @ClassName: JoinedTreeContentProvider
	 * @Description: Content Provider for Joined Tree
	 * 
	 */
	public class JoinedTreeContentProvider implements ITreeContentProvider {

	    /** Copyright notice */
	    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

		/**
		 * The root wrapper yields its single start entry and a tree entry yields its joined
		 * tables; any other element gives null.
		 */
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof StartAndJoinedTableTreeRootEntry) {
				return new Object[] { ((StartAndJoinedTableTreeRootEntry) parentElement)
						.getStartAndJoinedTableTreeEntry() };
			} else if (parentElement instanceof StartAndJoinedTableTreeEntry) {
				return ((StartAndJoinedTableTreeEntry) parentElement)
						.getJoinedTablesList().toArray();
			}
			return null;
		}

		public Object getParent(Object element) {
			if (element instanceof StartAndJoinedTableTreeEntry) {
				return ((StartAndJoinedTableTreeEntry) element).getParent();
			}
			return null;
		}

		/**
		 * Derived from getChildren, so it must be called only with root or tree entries.
		 */
		public boolean hasChildren(Object element) {
			if (getChildren(element).length > 0) {
				return true;
			}
			return false;
		}

		/**
		 * Delegates to getChildren so the root input shows the start entry as the only top-level
		 * node.
		 */
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		public void dispose() {

		}

		/**
		 * Refreshes the viewer on each new input so the tree is redrawn from the new root.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			viewer.refresh();
		}

	}

	/**
	 * @ClassName: JoinedTreeLabelProvider
	 * @Description: Label Provider for Joined table Tree
	 * 
	 */
	private class JoinedTreeLabelProvider implements ILabelProvider {

		public void removeListener(ILabelProviderListener listener) {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void dispose() {
		}

		public void addListener(ILabelProviderListener listener) {
		}

		/**
		 * Each tree node is labelled with its table name; other elements get no text.
		 */
		public String getText(Object element) {
			if (element instanceof StartAndJoinedTableTreeEntry) {
				StartAndJoinedTableTreeEntry treeEntry = (StartAndJoinedTableTreeEntry) element;
				return treeEntry.getTableName();
			}
			return null;
		}

		public Image getImage(Object element) {
			return null;
		}

	}

	/**
	 * @ClassName: AvailableColumnsTableLabelProvider
	 * @Description: Label Provider for available columns
	 * 
	 */
	private class AvailableColumnsTableLabelProvider extends LabelProvider
			implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * The table has a single column and each element is shown as its string; any other column
		 * throws IllegalArgumentException.
		 */
		public String getColumnText(Object element, int columnIndex) {
			TableColumn column = panel.getAvailableColumnsTable().getColumn(
					columnIndex);
			if (column == panel.getAvailableColumnsTableColumn()) {
				return (String) element;
			} else {
				throw new IllegalArgumentException(
						"columnIndex refers to an invalid column.");
			}
		}
	}

	/**
	 * @ClassName: GeneratedColumnsTableLabelProvider
	 * @Description: Label Provider for generated columns
	 * 
	 */
	private class GeneratedColumnsTableLabelProvider extends LabelProvider
			implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Columns are matched by widget identity rather than index, so the labels stay correct
		 * whatever order the panel gives its columns.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof GeneratedRowEntry) {
				GeneratedRowEntry rowEntry = (GeneratedRowEntry) element;

				TableColumn column = panel.getGeneratedColumnsTable()
						.getColumn(columnIndex);

				if (column == panel.getSelectedColumnsTableColumn()) {
					return rowEntry.getSelectedColumnName();
				} else if (column == panel.getTableNameTableColumn()) {
					return rowEntry.getTableName();
				} else {
					throw new IllegalArgumentException(
							"columnIndex refers to an invalid column.");
				}
			}
			return null;
		}
	}

	/**
	 * @ClassName: AvailableColumnsTableContentProvider
	 * @Description: Content Provider for available columns
	 * 
	 */
	private class AvailableColumnsTableContentProvider implements
			IStructuredContentProvider {

	    /** Copyright notice */
	    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

		/**
		 * Snapshot of the input list, taken in inputChanged; it does not follow later changes to
		 * the list.
		 */
		private Object[] availableColumns;

		public AvailableColumnsTableContentProvider() {
			super();
		}

		public void dispose() {
			availableColumns = null;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Any non-list input, including null, leaves the table with no elements.
			if (newInput instanceof List) {
				availableColumns = ((List) newInput).toArray();
			} else {
				availableColumns = null;
			}

		}

		public Object[] getElements(Object inputElement) {
			return availableColumns;
		}
	}

	/**
	 * @ClassName: GeneratedColumnsTableContentProvider
	 * @Description: Content Provider for generated columns
	 * 
	 */
	private class GeneratedColumnsTableContentProvider implements
			IStructuredContentProvider {

	    /** Copyright notice */
	    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

		/**
		 * Snapshot of the generated row entry list, refreshed on each setInput.
		 */
		private Object[] generatedColumns;

		public GeneratedColumnsTableContentProvider() {
			super();
		}

		public void dispose() {
			generatedColumns = null;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Any non-list input, including null, leaves the table with no elements.
			if (newInput instanceof List) {
				generatedColumns = ((List) newInput).toArray();
			} else {
				generatedColumns = null;
			}
		}

		public Object[] getElements(Object inputElement) {
			return generatedColumns;
		}
	}
}
