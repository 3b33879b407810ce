/*
 * Wizard page where the user picks a subset file name and edits per-table column selection
 * criteria built from the context's data access plan. createControl builds the panel and wires its
 * listeners. onVisible rebuilds the criteria model into the context when the plan object has
 * changed, then binds the relational-table viewer to it. Choosing a row there rebinds the
 * column-criteria viewer to that table's columns. A mouse click on a criteria cell opens an
 * in-place Combo or Text that writes into the active column model; losing focus closes the editor,
 * refreshes the viewer and revalidates. validatePage checks the criteria rules and then the subset
 * file name, and onWizardNext saves the name history only after validation passes.
 */
package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.FileSystemBrowseUtility;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.resources.ui.AbstractRequestWizardPage;
import com.ibm.nex.ois.resources.ui.OSPlatformType;
import com.ibm.nex.ois.resources.ui.RequestUIPlugin;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * <p>
 * The SelectiveRestoreCriteria wizard page prompts the user for an extract file
 * name and selection criteria information.
 * </p>
 * <p>
 * The SelectiveRestoreCriteria page must be initialized with a
 * RestoreRequestWizardContext.
 * </p>
 * <h2>Validation Rules</h2>
 * <ul>
 * <li>Each column with selection criteria must have a predicate operator, and
 * each non-unary predicate operator must have selection criteria.</li>
 * <li>If any selection criteria have been specified, a valid subset file name
 * must be specified.</li>
 * </ul>
 * 
 */
@SuppressWarnings("restriction")
public class SelectiveRestoreCriteriaPage extends
		AbstractRequestWizardPage<RestoreRequestWizardContext> implements
		SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	/**
	 * The reference checkbox editors are laid over this column of the relational table, on top of
	 * the Y/N text drawn by RelationalTableTableLabelProvider.
	 */
	private static final int REFERENCE_CHECKBOX_COLUMN_INDEX = 1;
	/**
	 * These two indices select which editor a click opens, give the cell bounds used for
	 * hit-testing, and serve as the case labels in displayColumnCriteriaTableEditor, so they must
	 * stay distinct.
	 */
	private static final int COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX = 1;
	private static final int COLUMN_CRITERIA_TABLE_SELECTION_CRITERIA_COLUMN_INDEX = 2;

	/**
	 * Created in createControl; nearly every method dereferences it, so none of them may run
	 * before createControl.
	 */
	private SelectiveRestoreCriteriaPanel panel;

	private TableViewer relationalTableTableViewer;
	private TableViewer columnCriteriaTableViewer;

	/**
	 * The plan the criteria model was last built from, compared by identity in onVisible; it is
	 * null until the page is first shown.
	 */
	private DataAccessPlan dataAccessPlan;

	/**
	 * Holds one editor per relational-table row, in row order. It is used to map a checkbox back
	 * to its row and is disposed and cleared on every rebuild.
	 */
	private List<TableEditor> referenceCheckboxEditors;
	/**
	 * Both in-place editors are created once and reused; only one hosts a live control at a time,
	 * because displayColumnCriteriaTableEditor disposes both before opening either.
	 */
	private TableEditor columnOperatorEditor;
	private TableEditor columnSelectionCriteriaEditor;

	/**
	 * The row model the open in-place editor writes into; it is set when an editor opens and reset
	 * to null when the editors are disposed.
	 */
	private SelectionCriteriaColumn activeCriteriaColumn;
	/**
	 * The last text read from the subset combo by validateSubsetFileName or the extension check;
	 * the context receives it only when it passes validation.
	 */
	private String subsetFileName;

	/**
	 * Platform seen on the previous visit; null at first, so the first onVisible always fills the
	 * history combo.
	 */
	private OSPlatformType lastSelectedPlatform = null;

	public SelectiveRestoreCriteriaPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

		referenceCheckboxEditors = new ArrayList<TableEditor>();
	}

	public SelectiveRestoreCriteriaPage(String pageName) {
		super(pageName);

		referenceCheckboxEditors = new ArrayList<TableEditor>();
	}

	/**
	 * Returns label/value rows for the wizard summary. The label depends on the platform, and the
	 * value is the field last read from the combo, not the context's stored name.
	 */
	public List<String[]> getSummaryData() {

		List<String[]> summaryData = new ArrayList<String[]>();

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData
					.add(new String[] {
							Messages.SelectiveRestoreCriteriaPage_DistributedSubsetFile,
							subsetFileName });
		} else {
			summaryData.add(new String[] {
					Messages.SelectiveRestoreCriteriaPage_zOSSubsetFile,
					subsetFileName });
		}

		// The second row reports whether any criteria exist, as decided by the context, formatted
		// by the superclass helper.
		summaryData
				.add(new String[] {
						Messages.SelectiveRestoreCriteriaPage_SelectionCriteriaSpecified,
						getSummaryBooleanString(getContext()
								.hasSelectionCriteria()) });

		return summaryData;
	}

	/**
	 * Callback that is invoked when the SelectiveRestoreCriteria wizard page is
	 * initially displayed. This method creates the wizard page's contents.
	 */
	@Override
	public void createControl(Composite parent) {

		panel = new SelectiveRestoreCriteriaPanel(parent, SWT.NONE);

		// Every edit of the subset name revalidates the page, and leaving the combo may append a
		// default extension (distributed only).
		panel.getSubsetFileNameCombo().addModifyListener(
				new SubsetFileNameTextListener());
		panel.getSubsetFileNameCombo().addFocusListener(
                new SubsetFileNameTextExtensionListener());

		// Initialize the 'Relational Table' table viewer.
		relationalTableTableViewer = new TableViewer(
				panel.getRelationalTableTable());

		// Initialize the 'Column Criteria' table viewer.
		Table columnCriteriaTable = panel.getColumnCriteriaTable();
		columnCriteriaTableViewer = new TableViewer(columnCriteriaTable);

		// Changing the selected table rebinds the column criteria table, the AND/OR buttons and
		// the where-clause text to that table's model.
		panel.getRelationalTableTable().addSelectionListener(
				new SelectionAdapter() {
					@Override
					public void widgetSelected(final SelectionEvent event) {
						updateTableCriteriaControls();
					}
				});

		// Cell editing is driven by mouse-down hit-testing rather than by viewer cell editors.
		columnCriteriaTable.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				handleColumnCriteriaTableMouseDown(e);
			}
		});

		// Listen for changes in the text of the SQL-where clause text control.
		panel.getSqlWhereClauseText().addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				sqlWhereClauseTextModifyText();
			}
		});

		// The modify listener only copies text into the model; validation waits until the
		// where-clause text loses focus.
		panel.getSqlWhereClauseText().addFocusListener(
				new SQLWhereClauseTextFocusListener());

		// Listen for changes in the AND / OR operator buttons.
		panel.getAndButton().addSelectionListener(
				new AndOrButtonSelectionAdapter());
		panel.getOrButton().addSelectionListener(
				new AndOrButtonSelectionAdapter());

		// grabHorizontal and grabVertical make the hosted control fill the whole cell.
		columnOperatorEditor = new TableEditor(columnCriteriaTable);
		columnOperatorEditor
				.setColumn(COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX);
		columnOperatorEditor.grabHorizontal = true;
		columnOperatorEditor.grabVertical = true;

		columnSelectionCriteriaEditor = new TableEditor(columnCriteriaTable);
		columnSelectionCriteriaEditor
				.setColumn(COLUMN_CRITERIA_TABLE_SELECTION_CRITERIA_COLUMN_INDEX);
		columnSelectionCriteriaEditor.grabHorizontal = true;
		columnSelectionCriteriaEditor.grabVertical = true;

		// The page itself handles the browse button; both selection callbacks route to
		// handleSelectionEvents.
		panel.getSubsetFileBrowseButton().addSelectionListener(this);

		setControl(panel);
	}

	/**
	 * Callback that is invoked when the "Next" wizard button is clicked. Saves
	 * the subset file history list and delegates to its superclass to proceed
	 * to the next page.
	 * 
	 * @return true to advance to the next wizard page, false to remain on the
	 *         current page.
	 */
	@Override
	public boolean onWizardNext() {
		// Validation runs first, so the history list is saved only for a name the page accepted.
		if (!validatePage()) {
			return false;
		} else {
			saveSubsetHistoryList();

			return super.onWizardNext();
		}
	}

	/**
	 * Saves the context's subset name, which validateSubsetFileName sets only when criteria exist
	 * and the name is valid, to the history list of the current platform.
	 */
	private void saveSubsetHistoryList() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();

		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			requestUIPlugin.saveZOSSubsetFileNameHistoryList(getContext()
					.getSubsetFileName());
		} else {
			requestUIPlugin
					.saveDistributedSubsetFileNameHistoryList(getContext()
							.getSubsetFileName());
		}
	}

	/**
	 * Callback that is invoked when the Selective Restore Criteria wizard page
	 * is visible to the user. Displays the subset file browse button, sets the
	 * text of the subset file label, and populates the subset file name
	 * combobox with the subset history list. Additionally, if the selected
	 * DataAccessPlan has changed, the 'Start Table' combobox is updated and the
	 * Selection Criteria information is reset based on the selected
	 * DataAccessPlan. The page is marked as complete and validation is
	 * performed.
	 */
	@Override
	protected void onVisible() {

		// These steps run on every visit, because the platform may have changed on an earlier page
		// even when the plan has not.
		showBrowseButton();
		setSubsetFileLabelText();
		populateSubsetFileHistoryList();

		// Identity comparison: a different plan object discards every edit made to the previous
		// criteria model.
		if (dataAccessPlan == null
				|| dataAccessPlan != getContext().getDataAccessPlan()) {

			dataAccessPlan = getContext().getDataAccessPlan();

			updateStartTableCombo();
			// Order matters: the context list must be filled before
			// initializeRelationalTableTableViewer, which throws when it is empty.
			initializeSelectionCriteria();
			initializeRelationalTableTableViewer();

			// Row 0 is the start table, because initializeSelectionCriteria adds it first; a
			// selection must exist before updateTableCriteriaControls reads the selection index.
			panel.getRelationalTableTable().select(0);

			updateTableCriteriaControls();
		}

		// Recorded after populateSubsetFileHistoryList has compared against the old value, so the
		// history is reloaded only on a platform change.
		lastSelectedPlatform = getContext().getPlatformType();

		// validatePage still refreshes subsetFileName and, when valid, the context's name; its
		// message and completion state are then replaced by the two calls below, so the page opens
		// without an error message and with Next enabled.
		validatePage();

		setMessage(null, NONE);
		setPageComplete(true);
	}

	private void showBrowseButton() {
		/*
		 * The browse button is displayed for Distributed restores only.
		 */
		boolean show = false;
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			show = true;
		}
		panel.getSubsetFileBrowseButton().setVisible(show);
	}

	private void populateSubsetFileHistoryList() {

		// Combo.removeAll also clears the combo's text, so a name typed for the other platform
		// does not carry over.
		if (lastSelectedPlatform != getContext().getPlatformType()) {
			panel.getSubsetFileNameCombo().removeAll();

			if (getContext().getPlatformType() == OSPlatformType.ZOS) {
				initializeHistoryCombo(panel.getSubsetFileNameCombo(),
						"com.ibm.nex.ois.resources.ui",
						RequestUIPlugin.ZOS_SUBSET_FILE_NAME);
			} else {
				initializeHistoryCombo(panel.getSubsetFileNameCombo(),
						"com.ibm.nex.ois.resources.ui",
						RequestUIPlugin.DISTRIBUTED_SUBSET_FILE_NAME);
			}
		}
	}

	/**
	 * Disposes any open editor (which clears activeCriteriaColumn), then picks the row model by
	 * index. This relies on the table's item order matching the viewer's element order, which
	 * holds because no sorter or filter is set.
	 */
	private void displayColumnCriteriaTableEditor(final TableItem item,
			final int columnIndex) {

		disposeColumnCriteriaEditorControls();

		int itemIndex = panel.getColumnCriteriaTable().indexOf(item);
		activeCriteriaColumn = (SelectionCriteriaColumn) columnCriteriaTableViewer
				.getElementAt(itemIndex);

		switch (columnIndex) {
		case COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX:
			displayOperatorEditor(item);
			break;

		case COLUMN_CRITERIA_TABLE_SELECTION_CRITERIA_COLUMN_INDEX:
			displaySelectionCriteriaEditor(item);
			break;

		default:
			throw new IllegalArgumentException(
					String.format(
							"displayColumnCriteriaTableEditor: Column index %d not recognized.",
							columnIndex));
		}
	}

	/**
	 * The combo is read-only, so the operator can only be one of the platform's listed values.
	 */
	private void displayOperatorEditor(final TableItem item) {
		Combo operatorControl = new Combo(panel.getColumnCriteriaTable(),
				SWT.DROP_DOWN | SWT.READ_ONLY);
		operatorControl.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Reads the hosted combo through the editor, stores the operator in the active row
				// model and revalidates at once.
				String operator = ((Combo) columnOperatorEditor.getEditor())
						.getText();
				activeCriteriaColumn.setOperator(operator);

				setSelectionCriteriaChanged();
			}

		});
		operatorControl.addFocusListener(new ColumnCriteriaEditorFocusListener());

		// The combo is sized to the operator cell before being attached, so it covers the cell
		// text.
		Rectangle rect = item
				.getBounds(COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX);
		operatorControl.setSize(rect.width, rect.height);

		columnOperatorEditor.setEditor(operatorControl);
		columnOperatorEditor.setItem(item);

		/*
		 * Populate the Combo control with the supported predicate operators.
		 */
		String itemText = item
				.getText(COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX);

		// Searches for the cell's current operator. If no entry matches, the loop ends with the
		// index equal to the array length; Combo.select ignores an out-of-range index, so nothing
		// is preselected.
		int selectionIndex = 0;
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			for (; selectionIndex < OISResourcesConstants.SELECTION_CRITERIA_OPERATORS.length; ++selectionIndex) {
				if (OISResourcesConstants.SELECTION_CRITERIA_OPERATORS[selectionIndex]
						.equals(itemText)) {
					break;
				}
			}

			// The items are set after the search and before select, because select only works once
			// the list holds the items.
			operatorControl
					.setItems(OISResourcesConstants.SELECTION_CRITERIA_OPERATORS);
		} else {
			for (; selectionIndex < OISResourcesConstants.ZOS_SELECTION_CRITERIA_OPERATORS.length; ++selectionIndex) {
				if (OISResourcesConstants.ZOS_SELECTION_CRITERIA_OPERATORS[selectionIndex]
						.equals(itemText)) {
					break;
				}
			}

			operatorControl
					.setItems(OISResourcesConstants.ZOS_SELECTION_CRITERIA_OPERATORS);
		}

		operatorControl.select(selectionIndex);

		// Taking focus ensures that a later focus loss fires ColumnCriteriaEditorFocusListener,
		// which closes the editor.
		operatorControl.setFocus();
	}

	private void displaySelectionCriteriaEditor(final TableItem item) {
		Text columnCriteriaEditorControl = new Text(
				panel.getColumnCriteriaTable(), SWT.NONE);

		// Each keystroke goes straight into the row model; nothing is validated until the editor
		// loses focus.
		columnCriteriaEditorControl.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				String criteria = ((Text) columnSelectionCriteriaEditor
						.getEditor()).getText();
				activeCriteriaColumn.setSelectionCriteria(criteria);
			}
		});

		// A selection event from the Text closes the editor and refreshes the table, like losing
		// focus but without revalidating.
		columnCriteriaEditorControl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				disposeColumnCriteriaEditorControls();
				updateTableCriteriaControls();
			}
		});

		columnCriteriaEditorControl
				.addFocusListener(new ColumnCriteriaEditorFocusListener());

		// The editor is attached before setText, because setText fires the modify listener above,
		// which reads the Text through columnSelectionCriteriaEditor and writes the unchanged cell
		// text back into activeCriteriaColumn.
		columnSelectionCriteriaEditor.setEditor(columnCriteriaEditorControl);
		columnSelectionCriteriaEditor.setItem(item);
		columnCriteriaEditorControl
				.setText(item
						.getText(COLUMN_CRITERIA_TABLE_SELECTION_CRITERIA_COLUMN_INDEX));
		columnCriteriaEditorControl.setFocus();
	}

	/**
	 * Disposes whichever of the two in-place controls exist and forgets the active row, so every
	 * open path begins from a closed state.
	 */
	private void disposeColumnCriteriaEditorControls() {
		Control control = columnSelectionCriteriaEditor.getEditor();
		if (control != null) {
			control.dispose();
		}

		control = columnOperatorEditor.getEditor();
		if (control != null) {
			control.dispose();
		}

		activeCriteriaColumn = null;
	}

	/**
	 * Table.getItem(Point) returns null outside any row. Clicks in the name column (index 0) match
	 * neither cell rectangle and are ignored.
	 */
	private void handleColumnCriteriaTableMouseDown(final MouseEvent event) {

		Point point = new Point(event.x, event.y);

		/*
		 * Retrieve the Column Criteria table item at the location of the mouse
		 * click event. A TableItem object is returned only if the mouse is over
		 * an item within the table.
		 */
		TableItem item = panel.getColumnCriteriaTable().getItem(point);
		if (item != null) {
			Rectangle rectOperatorColumn = item
					.getBounds(COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX);
			Rectangle rectSelectionCriteriaColumn = item
					.getBounds(COLUMN_CRITERIA_TABLE_SELECTION_CRITERIA_COLUMN_INDEX);

			if (rectOperatorColumn.contains(point)) {
				displayColumnCriteriaTableEditor(item,
						COLUMN_CRITERIA_TABLE_OPERATOR_COLUMN_INDEX);
			} else if (rectSelectionCriteriaColumn.contains(point)) {
				displayColumnCriteriaTableEditor(item,
						COLUMN_CRITERIA_TABLE_SELECTION_CRITERIA_COLUMN_INDEX);
			}
		}
	}

	/**
	 * Copies the checkbox state into the reference flag of the row's table model; the row is found
	 * through referenceCheckboxEditors.
	 */
	private void handleRelationalTableTableReferenceCheckbox(
			final SelectionEvent event) {

		/*
		 * We need the row (item) of the 'Relational Table' table which is
		 * associated with the checkbox control. TableItem.getData() must be
		 * initialized by a caller prior to calling this method.
		 */
		Button button = (Button) event.widget;
		TableItem item = getItemFromReferenceCheckbox(button);

		if (item == null) {
			throw new IllegalStateException(
					"This method is called from an invalid button.");
		}

		SelectionCriteriaTable selectionCriteriaTable = (SelectionCriteriaTable) item
				.getData();
		selectionCriteriaTable.setReference(button.getSelection());
	}

	/**
	 * Linear identity search over the editors; returns null for a button not in the current list,
	 * for example one from before a rebuild.
	 */
	private TableItem getItemFromReferenceCheckbox(final Button button) {
		if (button == null) {
			throw new IllegalArgumentException(
					"The argument 'button' is null.");
		}

		Iterator<TableEditor> iterator = referenceCheckboxEditors.iterator();
		while (iterator.hasNext()) {
			TableEditor referenceCheckboxEditor = iterator.next();

			if (referenceCheckboxEditor.getEditor() == button) {
				return referenceCheckboxEditor.getItem();
			}
		}

		return null;
	}

	/**
	 * Rebinds the relational-table viewer to the context's table models and recreates one checkbox
	 * per row.
	 */
	private void initializeRelationalTableTableViewer() {
		RestoreRequestWizardContext context = getContext();

		if (context.getSelectionCriteriaTables().isEmpty()) {
			throw new IllegalStateException(
					"The context's selection criteria tables have not been initialized.");
		}

		relationalTableTableViewer
				.setContentProvider(new ArrayContentProvider());
		relationalTableTableViewer
				.setLabelProvider(new RelationalTableTableLabelProvider());

		// Old checkboxes are disposed before setInput, so no stale controls stay over the new
		// rows.
		for (TableEditor referenceCheckboxEditor : referenceCheckboxEditors) {
			referenceCheckboxEditor.getEditor().dispose();
		}
		referenceCheckboxEditors.clear();

		relationalTableTableViewer.setInput(context
				.getSelectionCriteriaTables());

		// Dynamically set the checkbox controls per table row
		Table relationalTableTable = panel.getRelationalTableTable();
		// After setInput each TableItem carries its element as data, which
		// createReferenceCheckboxEditor casts to SelectionCriteriaTable.
		int itemCount = relationalTableTable.getItemCount();
		for (int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
			TableItem item = relationalTableTable.getItem(itemIndex);
			createReferenceCheckboxEditor(item);
		}
	}

	/**
	 * Exact, case-sensitive match against the unary operator list; the argument must be non-null.
	 * Validation only calls it with an operator already known to be non-empty.
	 */
	private boolean isOperatorUnary(final String operator) {
		boolean isUnary = false;

		for (int operatorIndex = 0; operatorIndex < OISResourcesConstants.SELECTION_CRITERIA_UNARY_OPERATORS.length; ++operatorIndex) {
			if (operator
					.equals(OISResourcesConstants.SELECTION_CRITERIA_UNARY_OPERATORS[operatorIndex])) {
				isUnary = true;
				break;
			}
		}

		return isUnary;
	}

	/**
	 * The checkbox shows the row's reference flag and is created disabled. Its packed size becomes
	 * the editor's minimum size, and it is centred in the reference column.
	 */
	private void createReferenceCheckboxEditor(final TableItem item) {
		Table table = relationalTableTableViewer.getTable();

		// Dynamically create the checkbox.
		Button referenceCheckbox = new Button(table, SWT.CHECK);
		referenceCheckbox.setSelection(((SelectionCriteriaTable) item
				.getData()).isReference());
		referenceCheckbox.setEnabled(false);
		referenceCheckbox.pack();
		referenceCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				handleRelationalTableTableReferenceCheckbox(e);
			}
		});

		// Dynamically create the checkbox's table editor.
		TableEditor referenceCheckboxEditor = new TableEditor(table);
		referenceCheckboxEditors.add(referenceCheckboxEditor);
		referenceCheckboxEditor.grabHorizontal = true;
		referenceCheckboxEditor.grabVertical = true;
		referenceCheckboxEditor.horizontalAlignment = SWT.CENTER;
		referenceCheckboxEditor.minimumWidth = referenceCheckbox.getSize().x;
		referenceCheckboxEditor.minimumHeight = referenceCheckbox.getSize().y;
		referenceCheckboxEditor.setEditor(referenceCheckbox, item,
				REFERENCE_CHECKBOX_COLUMN_INDEX);
	}

	/**
	 * Rebuilds the context's criteria list from the plan: the start table first (index 0, the row
	 * onVisible selects), then the related tables, then the reference tables, which alone are
	 * flagged as references.
	 */
	private void initializeSelectionCriteria() {
		RestoreRequestWizardContext context = getContext();

		context.getSelectionCriteriaTables().clear();

		Entity startTableEntity = DAPUtility.getStartTableEntity(
				context.getDataAccessPlan(), context.getSelectedDAMPackage());

		SelectionCriteriaTable selectionCriteriaTable = createSelectionCriteriaTable(
				startTableEntity, false);
		context.getSelectionCriteriaTables().add(selectionCriteriaTable);
		// The start table's name is stored separately so the context can identify it without
		// relying on list order.
		context.setSelectionCriteriaStartTableName(startTableEntity.getName());

		List<Entity> relatedTableEntities = DAPUtility.getRelatedTableEntities(
				context.getDataAccessPlan(), context.getSelectedDAMPackage());
		for (Entity tableEntity : relatedTableEntities) {
			selectionCriteriaTable = createSelectionCriteriaTable(
					tableEntity, false);
			context.getSelectionCriteriaTables().add(selectionCriteriaTable);
		}

		List<Entity> referenceTableEntities = DAPUtility
				.getReferenceTableEntities(context.getDataAccessPlan(), context
						.getSelectedDAMPackage());
		for (Entity tableEntity : referenceTableEntities) {
			selectionCriteriaTable = createSelectionCriteriaTable(tableEntity,
					true);
			context.getSelectionCriteriaTables().add(selectionCriteriaTable);
		}
	}

	/**
	 * Builds one table model: its name, the AND/OR operator stored in the plan (AND when none is
	 * stored), one column model per column, and the reference flag.
	 */
	private SelectionCriteriaTable createSelectionCriteriaTable(
			final Entity tableEntity, final boolean reference) {
		SelectionCriteriaTable selectionCriteriaTable = new SelectionCriteriaTable();
		selectionCriteriaTable.setName(tableEntity.getName());

		AndOrChoice predicateOperator = DAPUtility.getTableAttributeOperator(
				tableEntity, getContext().getDataAccessPlan(), getContext()
						.getSelectedDAMPackage());
		if (predicateOperator == null) {
			predicateOperator = AndOrChoice.AND;
		}
		selectionCriteriaTable.setPredicateOperator(predicateOperator);

		List<SQLObject> columns = DAPUtility.getColumns(tableEntity);
		for (SQLObject columnEntity : columns) {
			SelectionCriteriaColumn selectionCriteriaColumn = createSelectionCriteriaColumn(
					columnEntity, tableEntity);
			selectionCriteriaTable.getColumns().add(selectionCriteriaColumn);
		}

		selectionCriteriaTable.setReference(reference);

		return selectionCriteriaTable;
	}

	/**
	 * The plan returns the criteria as an array: element 0 is the operator and element 1 the
	 * criteria text. Both are copied only when an operator is present; otherwise the column keeps
	 * whatever SelectionCriteriaColumn starts with.
	 */
	private SelectionCriteriaColumn createSelectionCriteriaColumn(
			final SQLObject columnEntity, final Entity tableEntity) {
		SelectionCriteriaColumn selectionCriteriaColumn = new SelectionCriteriaColumn();

		String columnName = columnEntity.getName();
		selectionCriteriaColumn.setName(columnName);

		String criteria[] = DAPUtility
				.getColumnSelectionCriteriaComponents(columnName, tableEntity,
						getContext().getDataAccessPlan(), getContext()
								.getSelectedDAMPackage());
		if (criteria != null && criteria[0] != null) {
			selectionCriteriaColumn.setOperator(criteria[0]);
			selectionCriteriaColumn.setSelectionCriteria(criteria[1]);
		}

		return selectionCriteriaColumn;
	}

	/**
	 * Updates the Column Criteria table controls.
	 * <ul>
	 * <li>Initializes the content provider and label provider</li>
	 * <li>Binds the selected SelectionCriteriaTable content</li>
	 * <li>Sets the selection for the AND and OR radio buttons</li>
	 * <li>Sets the contents to the SQL Where Clause text control</li>
	 * </ul>
	 */
	private void updateTableCriteriaControls() {
		// Throws when the list is empty, rather than binding the viewer to nothing.
		RestoreRequestWizardContext context = getContext();

		if (context.getSelectionCriteriaTables().isEmpty()) {
			throw new IllegalStateException(
					"The context's selection criteria tables have not been initialized.");
		}

		columnCriteriaTableViewer
				.setContentProvider(new ArrayContentProvider());
		columnCriteriaTableViewer
				.setLabelProvider(new ColumnCriteriaTableLabelProvider());

		// This needs a selected row in the relational table; onVisible selects row 0 before the
		// first call.
		SelectionCriteriaTable selectionCriteriaTable = getSelectedSelectionCriteriaTable();

		columnCriteriaTableViewer.setInput(selectionCriteriaTable.getColumns());

		// Any operator other than AND shows as OR, so exactly one radio button is selected.
		boolean isAndOperator = selectionCriteriaTable.getPredicateOperator() == AndOrChoice.AND;

		panel.getAndButton().setSelection(isAndOperator);
		panel.getOrButton().setSelection(!isAndOperator);

		// setText fires the where-clause modify listener, which writes the same text back into the
		// selected table.
		panel.getSqlWhereClauseText().setText(
				selectionCriteriaTable.getWhereClause());
	}

	private SelectionCriteriaTable getSelectedSelectionCriteriaTable() {
		int selectedIndex = relationalTableTableViewer
				.getTable().getSelectionIndex();
		SelectionCriteriaTable selectionCriteriaTable = (SelectionCriteriaTable) relationalTableTableViewer
				.getElementAt(selectedIndex);

		return selectionCriteriaTable;
	}

	/**
	 * The start-table combo lists every table name in the plan, and its text shows the plan's
	 * start table.
	 */
	private void updateStartTableCombo() {
		List<String> tableNames = DAPUtility
				.getAllTableEntityNames(getContext().getDataAccessPlan(),
						getContext().getSelectedDAMPackage());
		Combo startTableCombo = panel.getStartTableCombo();
		startTableCombo.setItems(tableNames.toArray(new String[] {}));
		startTableCombo.setText(DAPUtility.getStartTableName(getContext()
				.getDataAccessPlan(), getContext().getSelectedDAMPackage()));
	}

	/**
	 * Stores the where-clause text into whichever table is currently selected, on every keystroke.
	 */
	private void sqlWhereClauseTextModifyText() {
		SelectionCriteriaTable selectionCriteriaTable = getSelectedSelectionCriteriaTable();
		selectionCriteriaTable.setWhereClause(panel.getSqlWhereClauseText()
				.getText());
	}

	/**
	 * Called after an operator pick, an AND/OR change and focus loss on the editors or the where
	 * clause, so page completion follows each criteria change.
	 */
	private void setSelectionCriteriaChanged() {
		validatePage();
	}

	/**
	 * Re-layout is needed because the two labels differ in length and the label shares the
	 * composite with the combo.
	 */
	private void setSubsetFileLabelText() {
		String subsetFileNameLabelText = null;

		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			subsetFileNameLabelText = Messages.SelectiveRestoreCriteriaPanel_DistributedSubsetFileLabel;
		} else {
			subsetFileNameLabelText = Messages.SelectiveRestoreCriteriaPanel_zOSSubsetFileLabel;
		}

		panel.getSubsetFileLabel().setText(subsetFileNameLabelText);
		panel.getSubsetFileComposite().layout();
	}

	/**
	 * The criteria are checked first, and the file name only when they pass, so at most one error
	 * is shown. An error message is cleared only on success; on failure the failing check's
	 * message stays.
	 */
	private boolean validatePage() {
		boolean isValid = true;

		isValid = validateSelectionCriteria();
		if (isValid) {
			isValid = validateSubsetFileName();
		}

		setPageComplete(isValid);

		if (isValid) {
			setMessage(null, NONE);
		}

		return isValid;
	}

	/**
	 * Stops at the first bad column, in table then column order. A column with criteria text but
	 * no operator fails with "operator required". A column with a non-unary operator but empty
	 * text fails with "criteria required". A unary operator with empty text passes.
	 */
	private boolean validateSelectionCriteria() {
		for (SelectionCriteriaTable table : getContext()
				.getSelectionCriteriaTables()) {
			for (SelectionCriteriaColumn column : table.getColumns()) {
				/*
				 * If both the operator and selection criteria are empty, we can
				 * skip validation.
				 */
				if (column.getOperator().isEmpty()
						&& column.getSelectionCriteria().isEmpty()) {
					continue;
				}

				/*
				 * At this point:
				 * 
				 * - Either the predicate operator or the selection criteria is
				 * non-empty, or
				 * 
				 * - Both the predicate operator and the selection criteria are
				 * non-empty
				 * 
				 * If the selection criteria is non-empty while the predicate
				 * operator is empty, this scenario is invalid.
				 */
				if (column.getOperator().isEmpty()
						&& !column.getSelectionCriteria().isEmpty()) {
					setMessage(
							MessageFormat
									.format(Messages.SelectiveRestoreCriteriaPage_PredicateOperatorRequired,
											table.getName(), column.getName()),
							IMessageProvider.ERROR);
					return false;
				}

				/*
				 * At this point:
				 * 
				 * - Only the predicate operator has been specified, or
				 * 
				 * - Both the predicate operator and the selection criteria have
				 * been specified.
				 * 
				 * If the selection criteria is empty and the operator is unary,
				 * this scenario is valid; otherwise, this scenario is invalid.
				 */
				if (column.getSelectionCriteria().isEmpty()
						&& !isOperatorUnary(column.getOperator())) {
					setMessage(
							MessageFormat
									.format(Messages.SelectiveRestoreCriteriaPage_SelectionCriteriaRequired,
											table.getName(), column.getName()),
							IMessageProvider.ERROR);
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Always copies the combo text into subsetFileName, but enforces a name only when the context
	 * reports criteria; otherwise it returns true and leaves the context's name unchanged.
	 */
	private boolean validateSubsetFileName() {
		boolean isValid = true;

		subsetFileName = panel.getSubsetFileNameCombo().getText();

		if (getContext().hasSelectionCriteria()) {
			/*
			 * Selection criteria have been specified, so a valid subset file
			 * name is required.
			 */
			if (subsetFileName != null && !subsetFileName.isEmpty()) {
				// z/OS names are checked as dataset names and all other platforms as file names,
				// each with its own error message.
				if (getContext().getPlatformType() == OSPlatformType.ZOS) {
					isValid = new FileNameValidator()
							.isValidDatasetName(subsetFileName);
					if (!isValid) {
						setMessage(
								MessageFormat
										.format(Messages.SelectiveRestoreCriteriaPage_zOSSubsetFileNameInvalid,
												subsetFileName),
								IMessageProvider.ERROR);
					}
				} else {
					isValid = new FileNameValidator()
							.isValidFileName(subsetFileName);
					if (!isValid) {
						setMessage(
								MessageFormat
										.format(Messages.SelectiveRestoreCriteriaPage_DistributedSubsetFileNameInvalid,
												subsetFileName),
								IMessageProvider.ERROR);
					}
				}

				if (isValid) {
					getContext().setSubsetFileName(subsetFileName);
				}
				/*
				 * If validation has failed, there is no reason to update the
				 * context.
				 */
			} else {
				/*
				 * The subset filename field has been left blank. This scenario
				 * is invalid.
				 */
				isValid = false;

				String errorMessage;

				if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
					errorMessage = Messages.SelectiveRestoreCriteriaPage_DistributedSubsetFileNameRequired;
				} else {
					errorMessage = Messages.SelectiveRestoreCriteriaPage_zOSSubsetFileNameRequired;
				}

				setMessage(errorMessage, IMessageProvider.ERROR);
			}
		}

		return isValid;
	}

	/**
	 * Validates the page whenever the subset file name changes.
	 */
	private class SubsetFileNameTextListener implements ModifyListener {

		@Override
		public void modifyText(final ModifyEvent e) {
			validatePage();
		}
	};

	/**
	 * Runs only when the combo itself loses focus on a distributed restore; z/OS dataset names
	 * never receive the extension.
	 */
	private class SubsetFileNameTextExtensionListener implements FocusListener {

        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            if (e.getSource() == panel.getSubsetFileNameCombo()
                    && getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
                verifySubsetFileNameExtensionForDistributed();
            }
        }
    }

    /**
     * Trims the name and appends ".XF" when it contains no dot, then selects the added suffix. For
     * example, "orders" (length 6) becomes "orders.XF" with selection (6, 9). Any dot anywhere
     * counts as an extension. The trimmed text is written back only when the suffix is added, and
     * that setText fires the modify listener, which revalidates.
     */
    public void verifySubsetFileNameExtensionForDistributed() {

        subsetFileName = panel.getSubsetFileNameCombo().getText().trim();

        if ((null != subsetFileName && subsetFileName.length() != 0)
                && (!subsetFileName.contains("."))) { //$NON-NLS-1$

            int start = subsetFileName.length();

            this.subsetFileName = this.subsetFileName + ".XF";

            panel.getSubsetFileNameCombo().setText(subsetFileName);

            int end = subsetFileName.length();

            panel.getSubsetFileNameCombo()
                    .setSelection(new Point(start, end));

        }
    }

	/**
	 * Editing changes only the model, so on focus loss the viewer is re-bound to refresh its
	 * labels before the page is revalidated.
	 */
	private final class ColumnCriteriaEditorFocusListener implements
			FocusListener {

		@Override
		public void focusGained(final FocusEvent e) {

		}

		@Override
		public void focusLost(final FocusEvent e) {
			disposeColumnCriteriaEditorControls();
			updateTableCriteriaControls();
			setSelectionCriteriaChanged();
		}

	}

	private final class SQLWhereClauseTextFocusListener implements
			FocusListener {

		@Override
		public void focusGained(final FocusEvent e) {

		}

		@Override
		public void focusLost(final FocusEvent e) {
			setSelectionCriteriaChanged();
		}

	}

	/**
	 * Columns are matched by identity with the panel's TableColumn objects rather than by index;
	 * any other column throws.
	 */
	private final class ColumnCriteriaTableLabelProvider implements
			ITableLabelProvider {

		@Override
		public void addListener(final ILabelProviderListener listener) {

		}

		@Override
		public void dispose() {

		}

		@Override
		public boolean isLabelProperty(final Object element,
				final String property) {
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener) {

		}

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			SelectionCriteriaColumn criteriaColumn = (SelectionCriteriaColumn) element;
			TableColumn column = panel.getColumnCriteriaTable().getColumn(
					columnIndex);
			if (column == panel.getColumnCriteriaNameColumn()) {
				return criteriaColumn.getName();
			} else if (column == panel.getColumnCriteriaOperatorColumn()) {
				return criteriaColumn.getOperator();
			} else if (column == panel
					.getColumnCriteriaSelectionCriteriaColumn()) {
				return criteriaColumn.getSelectionCriteria();
			} else {
				throw new IllegalArgumentException(
						"columnIndex refers to an invalid column.");
			}
		}

	}

	/**
	 * The reference column shows "Y" or "N" beneath the checkbox overlay; any column other than
	 * name or reference throws.
	 */
	private final class RelationalTableTableLabelProvider implements
			ITableLabelProvider {

		@Override
		public void addListener(final ILabelProviderListener listener) {

		}

		@Override
		public void dispose() {

		}

		@Override
		public boolean isLabelProperty(final Object element,
				final String property) {
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener) {

		}

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			SelectionCriteriaTable table = (SelectionCriteriaTable) element;
			TableColumn column = panel.getRelationalTableTable().getColumn(
					columnIndex);
			if (column == panel.getRelationalTableNameColumn()) {
				return table.getName();
			} else if (column == panel.getRelationalTableReferenceColumn()) {
				if (table.isReference()) {
					return "Y";
				}

				return "N";
			} else {
				throw new IllegalArgumentException(
						"columnIndex refers to an invalid column.");
			}
		}

	}

	/**
	 * The operator comes from which button sent the event, not from its selection state, and it is
	 * applied to the currently selected table.
	 */
	private final class AndOrButtonSelectionAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent event) {
			SelectionCriteriaTable table = getSelectedSelectionCriteriaTable();

			if (event.widget == panel.getAndButton()) {
				table.setPredicateOperator(AndOrChoice.AND);
			} else {
				table.setPredicateOperator(AndOrChoice.OR);
			}

			setSelectionCriteriaChanged();
		}
	}

	/**
	 * Sent when default selection occurs in the control.
	 * 
	 * @param e
	 *            - an event containing information about the default selection
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {

		// Default selection is handled the same as an ordinary selection.
		handleSelectionEvents(e);

	}

	/**
	 * Sent when selection occurs in the control. For example, on Windows this
	 * method is typically only sent when the user selects a Button such as a
	 * Push or Radio button, but not a Checkbox. On some platforms, this event
	 * may be sent when the default selection is invoked.
	 * 
	 * @param e
	 *            - an event containing information about the selection
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {

		handleSelectionEvents(e);

	}

	private void handleSelectionEvents(SelectionEvent e) {
		// Only the browse button is handled; events from other sources are ignored.
		if (e.getSource() == panel.getSubsetFileBrowseButton()) {

			// filename filter extension names
			String[] filterExtensionNames = { Messages.FileBrowseExtensionNames_ExtractFile };

			// filename filter extension types
			String[] filterExtensions = new String[] { "*.XF" }; //$NON-NLS-1$

			// The dialog filters on "*.XF". A chosen path gets the default extension if it has
			// none, and the page is revalidated even when the dialog is cancelled and returns
			// null.
			String fileName = FileSystemBrowseUtility.openFileSystemFile(
					getShell(), filterExtensions, filterExtensionNames);

			if (fileName != null) {
				panel.getSubsetFileNameCombo().setText(fileName);
				verifySubsetFileNameExtensionForDistributed();
			}

			validatePage();
		}

	}

}
