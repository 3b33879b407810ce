/*
 * Connects the widgets of an ActionsPanel (filter checkbox, clear and add/edit buttons, run-for
 * combo, editable table and its context menu) to a list of ActionsTableItem rows that a subclass
 * loads in createContents. The constructor registers for property changes and then runs
 * initialize, which attaches listeners, column editors and the menu before calling createContents,
 * so subclasses can rely on the widgets being ready. Table selection and button, menu or cell
 * edits change the items, refresh only the affected rows, resync details and buttons, and report
 * through setModified. validate checks the SQL of items flagged for a syntax check, and
 * resetNeedsSyntaxCheck clears those flags.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.design.dir.ui.dap.editors.ActionsUtilities.ActionType;
import com.ibm.nex.design.dir.ui.explorer.actions.CopyPasteActionHelper;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.Solution;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Abstract base listener for one actions panel; it is the selection listener for every button and
 * the combo, the table's selection listener, the context menu's listener and the property
 * context's listener, so each callback tells its sources apart by event source or property name.
 */
public abstract class ActionsPanelHandler implements SelectionListener, ISelectionChangedListener, IMenuListener, IPropertyChangeListener
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	// columns
	private static int COLUMN_INDEX_ACTION_TYPE = 1;
	/**
	 * Editing support is attached only to these column indexes, so column 0 and any further
	 * columns stay read-only labels.
	 */
	private static int COLUMN_INDEX_ACTION_VALUE = 2;

	private ActionsPanel panel;

	// buttons
	private Button showOnlyInUseButton;
	private Button clearAllButton;
	private Button clearButton;
	private Button addEditButton;
	protected Button addTableLevelActionButton;

	private Combo runActionForCombo;
	protected TableViewer tableViewer;

	protected PropertyContext propertyContext;

	// ActionsTableItems of all actions displayed in the table
	protected List<ActionsTableItem> actionItems = new ArrayList<ActionsTableItem>();

	/**
	 * When true, cell editing is refused and updateButtons leaves the clear and add/edit buttons
	 * untouched.
	 */
	protected boolean readOnly = false;

	// for displaying action details in table-level tab
	protected String selectedTableName; // ActionsUtilities.GLOBAL for global

	/**
	 * Created once in initialize and added or removed by the show-only-in-use checkbox, so
	 * toggling never stacks duplicate filters.
	 */
	private ViewerFilter inUseFilter;

	private Action copyAction;
	private Action pasteAction;
	private Action addEditAction;

	public ActionsPanelHandler(ActionsPanel panel, String selectedTableName, PropertyContext propertyContext) {
		this.panel = panel;
		this.propertyContext = propertyContext;
		if (this.propertyContext != null) {
			this.propertyContext.addPropertyChangeListener(this);
		}
		this.selectedTableName = selectedTableName;
		// Null or empty falls back to the GLOBAL constant object itself, which updateButtons later
		// compares against.
		if(this.selectedTableName == null || this.selectedTableName.isEmpty()) {
			this.selectedTableName = ActionsUtilities.GLOBAL;
		}
		// Runs while the subclass constructor has not finished, so createContents sees only fields
		// that this class has set.
		initialize();
	}

	public void initialize() {
		showOnlyInUseButton = panel.getShowOnlyInUseButton();
		showOnlyInUseButton.addSelectionListener(this);

		clearAllButton = panel.getClearAllButton();
		clearAllButton.addSelectionListener(this);

		clearButton = panel.getClearButton();
		clearButton.addSelectionListener(this);

		addEditButton = panel.getAddEditButton();
		addEditButton.addSelectionListener(this);

		addTableLevelActionButton = panel.getAddTableLevelAction();
		if(addTableLevelActionButton != null) {
			addTableLevelActionButton.addSelectionListener(this);
		}

		// populate solution types
		runActionForCombo = panel.getRunActionForCombo();
		// Combo entries are added in the order of getAllSolutions, which lets widgetSelected map
		// the selection index straight back into that list.
		for (Solution solutionType : ActionsUtilities.getAllSolutions()) {
			runActionForCombo.add(ActionsUtilities.getDisplayText(solutionType));
		}

		Solution solution = ActionsUtilities.getSolution(propertyContext);
		// Shows the context's current solution, with Solution.ALL passed as the fallback value.
		runActionForCombo.setText(ActionsUtilities.getDisplayText(solution, Solution.ALL));
		runActionForCombo.addSelectionListener(this);

		// table
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.addSelectionChangedListener(this);
		// need for TableViewer and manager in order to edit cells using keyboard
		TableViewerEditor.create(tableViewer, new ActionsTableViewerEditorActivationStrategy(tableViewer), 0);

		TableViewerColumn[] columnViewers = panel.getTableViewerColumns();
		if (columnViewers != null) {
			for (int i = 0; i < columnViewers.length; i++) {
				columnViewers[i].setLabelProvider(new TableColumnLabelProvider());
				if (i == COLUMN_INDEX_ACTION_TYPE) {
					columnViewers[i].setEditingSupport(new ActionTypeEditingSupport(tableViewer));
				}
				if (i == COLUMN_INDEX_ACTION_VALUE) {
					columnViewers[i].setEditingSupport(new ActionValueEditingSupport(tableViewer));
				}
			}
		}

		// Hides rows whose item is not in use; the cast assumes every table element is an
		// ActionsTableItem.
		inUseFilter = new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return ((ActionsTableItem)element).isInUse();
			}
		};

		copyAction = new CopyAction();
		copyAction.setText(Messages.Actions_CopyAction);
		pasteAction = new PasteAction();
		pasteAction.setText(Messages.Actions_PasteAction);
		addEditAction = new AddEditAction();

		// One menu for the whole table; its enablement is refreshed in menuAboutToShow each time
		// it opens instead of on every selection change.
		MenuManager menuManager = new MenuManager();
		menuManager.add(copyAction);
		menuManager.add(pasteAction);
		menuManager.add(new Separator());
		menuManager.add(addEditAction);
		menuManager.addMenuListener(this);
		tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));

		// With no property context, the table stays empty and no rows are built.
		if (propertyContext != null) {
			createContents();
		}
	}

	protected abstract void createContents();

	// ISelectionChangedListener interface
	public void selectionChanged(SelectionChangedEvent e) {
		// Details first, then buttons, both from the current first selected row.
		updateDetails();
		updateButtons();
	}

	// updates the ActionsPanel's details display
	private void updateDetails() {
		ActionsTableItem selectedItem = getSelectedActionItem();
		panel.getOnErrorText().setText(ActionsUtilities
				.getDisplayText(selectedItem != null ? selectedItem.getOnError() : null));
		panel.getDbAliasText().setText(ActionsUtilities.getDisplayTextForDataStoreAlias(selectedItem, propertyContext));
		panel.getRunActionForText().setText(ActionsUtilities.getDisplayText(ActionsUtilities.getSolution(propertyContext)));
	}

	/**
	 * Clear is enabled only for a selected in-use row, and clear-all when any row is in use;
	 * add/edit needs a selected SQL row, and its label switches to Edit only when that row already
	 * has SQL text.
	 */
	private void updateButtons() {
		if (!readOnly) {
			ActionsTableItem selectedItem = getSelectedActionItem();

			clearButton.setEnabled(selectedItem != null ? selectedItem.isInUse() : false);
			clearAllButton.setEnabled(existsInUse());

			boolean hasSqlString = selectedItem != null && (selectedItem.getActionType() == ActionType.SQL)
			        && selectedItem.hasSqlString();
			addEditButton.setText(hasSqlString ? Messages.Actions_EditButton : Messages.Actions_AddButton);
			addEditButton.setEnabled(selectedItem != null && selectedItem.getActionType() == ActionType.SQL);
		}

		//if we don't select a field in field tab (for current table) then we need to disable Add Table Level Action button
		boolean isAddTableLevelActionButtonEnabled = false;
		if(propertyContext != null){
			Property startRelatedTableProperty = propertyContext.getProperty("START_RELATED_TABLE_ITEM_PROPERTY");
			if (startRelatedTableProperty != null) {
				// single table and column selected?
				StartRelatedTableItem startRelatedTableItem = (StartRelatedTableItem)startRelatedTableProperty.getValue();
				if(startRelatedTableItem != null){
					isAddTableLevelActionButtonEnabled = true;
				}
			}
		}

		// if not global, or the selection changed, then always enabled.
		if(selectedTableName != ActionsUtilities.GLOBAL || propertyContext.getBooleanProperty("SELECTION_CHANGE")){
			isAddTableLevelActionButtonEnabled = true;
		}
		if(addTableLevelActionButton != null){
			addTableLevelActionButton.setEnabled(isAddTableLevelActionButtonEnabled);
		}
	}

	/**
	 * Same Add/Edit rules as the button; copy needs a selected SQL row with text, and paste needs
	 * text on the clipboard, regardless of selection.
	 */
	private void updateMenuItems() {
		ActionsTableItem selectedItem = getSelectedActionItem();
		boolean hasSqlString = (selectedItem != null) && (selectedItem.getActionType() == ActionType.SQL)
		        && selectedItem.hasSqlString();
		addEditAction.setText(hasSqlString ? Messages.Actions_EditAction : Messages.Actions_AddAction);
		addEditAction.setEnabled(selectedItem != null && selectedItem.getActionType() == ActionType.SQL);
		copyAction.setEnabled(hasSqlString);
		pasteAction.setEnabled(hasPastableContents());
	}

	/**
	 * Scans every available clipboard format and reports true if any one of them is plain text.
	 */
	private boolean hasPastableContents() {
		Clipboard clipboard = CopyPasteActionHelper.getClipboard();
		boolean hasSupportedType = false;
		for (TransferData transferData : clipboard.getAvailableTypes()) {
			if (TextTransfer.getInstance().isSupportedType(transferData)) {
				hasSupportedType = true;
			}
		}
		return hasSupportedType;
	}

	// is there at least one action phase set to use
	public boolean existsInUse() {
		for (ActionsTableItem actionItem : actionItems) {
			if (actionItem.isInUse()) {
				return true;
			}
		}
		return false;
	}

	// action phases whose action type is SQL
	private List<com.ibm.nex.model.oim.distributed.Action> getActionPhasesHavingSQL() {
		List<com.ibm.nex.model.oim.distributed.Action> actionPhases = new ArrayList<com.ibm.nex.model.oim.distributed.Action>();
		for(ActionsTableItem actionItem : actionItems) {
			if(actionItem.getActionType() == ActionType.SQL) {
				actionPhases.add(actionItem.getActionPhase());
			}
		}
		return actionPhases;
	}

	/**
	 * Returns the first element of a structured selection, or null for an empty selection or a
	 * non-item element.
	 */
	private ActionsTableItem getSelectedActionItem() {
		ActionsTableItem selectedItem = null;
		if (tableViewer.getSelection() instanceof StructuredSelection) {
			Object obj = ((StructuredSelection) tableViewer.getSelection()).getFirstElement();
			if (obj instanceof ActionsTableItem) {
				selectedItem = (ActionsTableItem) obj;
			}
		}
		return selectedItem;
	}

	// returns action phases having SQL, except the action phase of the action item specified
	private List<com.ibm.nex.model.oim.distributed.Action> getReferableActionPhases(ActionsTableItem actionItem) {
		List<com.ibm.nex.model.oim.distributed.Action> referableActionPhases = getActionPhasesHavingSQL();
		referableActionPhases.remove(actionItem.getActionPhase());
		return referableActionPhases;
	}

	// returns action items which reuse the action of the action item specified
	private List<ActionsTableItem> getDependentActionItems(ActionsTableItem actionItem) {
		List<ActionsTableItem> dependentActionItems = new ArrayList<ActionsTableItem>();
		for(ActionsTableItem item : actionItems) {
			if(item.getSameAs() == actionItem.getActionPhase()) {
				dependentActionItems.add(item);
			}
		}
		return dependentActionItems;
	}

	/**
	 * START_ENTITY only refreshes details; the related-table and selection-change properties
	 * enable the table-level button directly without rechecking the conditions used in
	 * updateButtons.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if ("START_ENTITY".equals(event.getProperty())) {
			updateDetails();
		} else if ("START_RELATED_TABLE_ITEM_PROPERTY".equals(event.getProperty()) || "SELECTION_CHANGE".equals(event.getProperty())) {
			if(addTableLevelActionButton != null) {
				addTableLevelActionButton.setEnabled(true);
			}
		}
	}

	/**
	 * Treats the default-selection event (such as Enter) exactly like a normal selection.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		// Filtering can hide the selected row, so details and buttons are recomputed after the
		// filter changes.
		if (e.getSource() == showOnlyInUseButton) {
			if (showOnlyInUseButton.getSelection()) {
				tableViewer.addFilter(inUseFilter);
			} else {
				tableViewer.removeFilter(inUseFilter);
			}
			updateDetails();
			updateButtons();
		}

		else if (e.getSource() == clearAllButton) {
			// Clears every row, including rows hidden by the filter, and refreshes the whole table
			// instead of single rows.
			for (ActionsTableItem actionItem : actionItems) {
				actionItem.clear();
			}
			tableViewer.refresh();
			updateDetails();
			updateButtons();
			setModified(true);
		}

		else if (e.getSource() == clearButton) {
			ActionsTableItem selectedItem = getSelectedActionItem();
			// Rows that reuse this row's phase would point at a cleared action, so the user must
			// agree to clear them too or nothing is cleared.
			List<ActionsTableItem> dependentActionItems = getDependentActionItems(selectedItem);
			if(!dependentActionItems.isEmpty()) {
				if(!confirmAndClearDependentActionItems(dependentActionItems)) {
					return;
				}
			}

			selectedItem.clear();
			tableViewer.refresh(selectedItem);
			updateDetails();
			updateButtons();
			setModified(true);
		}

		else if (e.getSource() == addEditButton) {
			openActionsSqlDialog();
		}

		else if (e.getSource() == runActionForCombo) {
			// The combo index matches the list order used when the entries were added;
			// updateButtons is not called because the solution does not affect button states.
			Solution solution = ActionsUtilities.getAllSolutions().get(runActionForCombo.getSelectionIndex());
			ActionsUtilities.setSolution(propertyContext, solution);
			updateDetails();
			setModified(true);
		}
	}

	/**
	 * Returns false with no changes if the user cancels; otherwise clears and refreshes each
	 * dependent row, leaving setModified to the caller.
	 */
	private boolean confirmAndClearDependentActionItems(List<ActionsTableItem> dependentActionItems) {
		boolean confirmed = MessageDialog.openConfirm(tableViewer.getControl().getShell(),
				Messages.Actions_ExistsDependentActionPhases_Title,
				Messages.Actions_ExistsDependentActionPhases);
		if(!confirmed) {
			return false;
		}
		for(ActionsTableItem item : dependentActionItems) {
			item.clear();
			tableViewer.refresh(item);
		}
		return true;
	}

	/**
	 * The dialog gets the selected item, table name and context; the row, details, buttons and
	 * modified flag are refreshed only when it closes with OK.
	 */
	private void openActionsSqlDialog() {
		ActionsTableItem selectedAction = getSelectedActionItem();
		ActionsSqlDialog sqlDialog = new ActionsSqlDialog(addEditButton.getShell(), Messages.Actions_SqlDialog_Title, selectedAction, selectedTableName, propertyContext);
		if (sqlDialog.open() == Window.OK) {
			tableViewer.refresh(selectedAction);
			updateDetails();
			updateButtons();
			setModified(true);
		}
	}

	/**
	 * Empty hook called after every change; subclasses override it to mark their editor dirty.
	 */
	protected void setModified(boolean modified) {

	}

	public abstract void doSave();

	/**
	 * Builds a MultiStatus titled with the syntax-error message and adds one child group per
	 * failing row, so an OK result means no row needed checking or every check passed.
	 */
	public IStatus validate() {
		MultiStatus multiStatus = new MultiStatus("com.ibm.nex.design.dir.ui",
				IStatus.OK, Messages.Actions_CheckSyntax_Error, null);
		// One validator is reused for all rows, so datastore name and delimiter must be set again
		// before each validate call.
		ActionsSQLValidator validator = new ActionsSQLValidator();
		// validating actions in all Action Phase Tabs
		for (ActionsTableItem item : actionItems) {
			// Rows without SQL text or not flagged since the last reset are skipped, so unchanged
			// SQL is not revalidated.
			if (item.hasSqlString() && item.isNeedsSyntaxCheck()) {
				// datastore name
				validator.setDatastoreName(ActionsUtilities.getActualDatastoreName(item.getDataStoreAlias(), selectedTableName, propertyContext));	
				
				// action delimiter
				validator.setVariableDelimiter(item.getActionDelimiter());	// keep validator in sync
				IStatus status = validator.validate(item.getSqlString());				
				if (!status.isOK()) {
					// display name of the action phase
					String message = ActionsUtilities.getDisplayText(item.getActionPhase());					
					// Regroups the failed status's children under the phase's display name so the
					// user sees which action phase each error belongs to.
					multiStatus.add(new MultiStatus("com.ibm.nex.design.dir.ui", IStatus.OK,
							((MultiStatus) status).getChildren(), message, null));
				}
			}
		}
		return multiStatus;
	}

	/**
	 * Meant to follow a successful check or save, so later validate calls check only SQL edited
	 * after this point.
	 */
	public void resetNeedsSyntaxCheck() {
		for (ActionsTableItem actionItem : actionItems) {
			actionItem.setNeedsSyntaxCheck(false);
		}
	}

	public void menuAboutToShow(IMenuManager menuManager) {
		updateMenuItems();
	}

	/**
	 * Puts the selected row's SQL text on the clipboard as plain text; the menu enables it only
	 * when that text exists.
	 */
	private class CopyAction extends Action
	{
		public void run() {
			ActionsTableItem actionItem = getSelectedActionItem();
			if (actionItem != null) {
				Clipboard clipboard = CopyPasteActionHelper.getClipboard();
				clipboard.setContents(new Object[] { actionItem.getSqlString() },
						new Transfer[] { TextTransfer.getInstance() });
			}
		}
	}

	/**
	 * Pasting turns the selected row into an SQL action with the clipboard text and flags it for a
	 * syntax check, whatever its previous type was.
	 */
	private class PasteAction extends Action
	{
		public void run() {
			ActionsTableItem selectedItem = getSelectedActionItem();
			if (selectedItem != null) {
				Clipboard clipboard = CopyPasteActionHelper.getClipboard();
				String contents = (String) clipboard.getContents(TextTransfer.getInstance());

				selectedItem.setActionType(ActionType.SQL);
				selectedItem.setNeedsSyntaxCheck(true);
				selectedItem.setSqlString(contents);
				tableViewer.refresh(selectedItem);
				updateButtons();
				setModified(true);
			}
		}
	}

	private class AddEditAction extends Action
	{
		public void run() {
			openActionsSqlDialog();
		}
	}

	/**
	 * Read-only combo over all action types; switching a row's type resets its value, and reuse
	 * asks for confirmation where data would be lost.
	 */
	private class ActionTypeEditingSupport extends EditingSupport
	{
		private ComboBoxViewerCellEditor cellEditor;

		@SuppressWarnings("restriction")
		public ActionTypeEditingSupport(ColumnViewer viewer) {
			super(viewer);
			cellEditor = new ComboBoxViewerCellEditor((Composite) viewer.getControl(), SWT.READ_ONLY);
			cellEditor.setLabelProvider(new ActionTypeLabelProvider());
			cellEditor.setContenProvider(new ArrayContentProvider());
		}

		protected CellEditor getCellEditor(Object element) {
			if (element instanceof ActionsTableItem) {
				// Input is reset on every activation so the combo always lists the full set of
				// action types.
				cellEditor.setInput(ActionsUtilities.getAllActionTypes());
				return cellEditor;
			}
			return null;
		}

		protected boolean canEdit(Object element) {
			return !readOnly;
		}

		protected Object getValue(Object element) {
			if (element instanceof ActionsTableItem) {
				ActionsTableItem actionItem = (ActionsTableItem) element;
				return actionItem.getActionType();
			}
			return null;
		}

		protected void setValue(Object element, Object value) {
			if (element instanceof ActionsTableItem && value instanceof ActionType) {
				ActionsTableItem actionItem = (ActionsTableItem) element;
				ActionType newActionType = (ActionType) value;

				// no change
				if (actionItem.getActionType() == newActionType) {
					return;
				}
				// Switching to SQL drops any reuse link and starts from an empty SQL string.
				if (newActionType == ActionType.SQL) {
					actionItem.setActionType(ActionType.SQL);
					actionItem.setSqlString(""); // need string to be empty (not null)
					actionItem.setSameAs(null);
					getViewer().refresh(actionItem);
					setModified(true);
				}
				else if (newActionType == ActionType.Reuse) {
					// Reuse is only possible when some other row has SQL; if none does, a warning
					// is shown and the type stays unchanged.
					List<com.ibm.nex.model.oim.distributed.Action> referableActionPhases = getReferableActionPhases(actionItem);
					// there is no action phase to reuse
					if(referableActionPhases.size() == 0) {
						MessageDialog.openWarning(getViewer().getControl().getShell(),
								Messages.Actions_NoReferableActionPhase_Title,
								Messages.Actions_NoReferableActionPhase);
						return;
					}

					// confirmation for dependent ActionItems
					List<ActionsTableItem> dependentActionItems = getDependentActionItems(actionItem);
					if(!dependentActionItems.isEmpty()) {
						if(!confirmAndClearDependentActionItems(dependentActionItems)) {
							return;
						}
					} else {
						// confirmation for SQL string when there is no dependent ActionItem
						if(actionItem.hasSqlString()) {
							boolean confirmed = MessageDialog.openConfirm(getViewer().getControl().getShell(),
									Messages.Actions_HasSqlString_Title, Messages.Actions_HasSqlString);
							if(!confirmed) {
								return;
							}
						}
					}

					// modify the ActionsTableItem
					actionItem.setActionType(ActionType.Reuse);
					actionItem.setSqlString(null);
					// Recomputed after the type change and any clearing, so the first remaining
					// SQL phase is taken; with SQL rows A and B, switching C to reuse sets sameAs
					// to A.
					actionItem.setSameAs(getReferableActionPhases(actionItem).get(0));
					getViewer().refresh(actionItem);
					setModified(true);
				}
			}
		}
	}

	/**
	 * Value column editor: a text editor for SQL rows and a combo of SQL phases for reuse rows;
	 * other types get no editor.
	 */
	private class ActionValueEditingSupport extends EditingSupport
	{
		private TextCellEditor sqlStringCellEditor;
		private ComboBoxViewerCellEditor sameAsCellEditor;

		@SuppressWarnings("restriction")
		public ActionValueEditingSupport(ColumnViewer viewer) {
			super(viewer);
			sqlStringCellEditor = new TextCellEditor((Composite) viewer.getControl());
			sameAsCellEditor = new ComboBoxViewerCellEditor((Composite) viewer.getControl(), SWT.READ_ONLY);
			sameAsCellEditor.setLabelProvider(new ActionPhaseLabelProvider());
			sameAsCellEditor.setContenProvider(new ArrayContentProvider());
		}

		protected CellEditor getCellEditor(Object element) {
			if (element instanceof ActionsTableItem) {
				ActionsTableItem actionItem = (ActionsTableItem) element;
				if (actionItem.getActionType() == ActionType.SQL) {
					return sqlStringCellEditor;
				} else if (actionItem.getActionType() == ActionType.Reuse) {
					// Lists every SQL phase, including the edited row's own phase if it is SQL,
					// but this editor is used only for reuse rows.
					sameAsCellEditor.setInput(getActionPhasesHavingSQL());
					return sameAsCellEditor;
				}
			}
			return null;
		}

		protected boolean canEdit(Object element) {
			return !readOnly;
		}

		protected Object getValue(Object element) {
			if (element instanceof ActionsTableItem) {
				ActionsTableItem actionItem = (ActionsTableItem) element;

				ActionType actionType = actionItem.getActionType();
				if (actionType == ActionType.SQL) {
					return actionItem.getSqlString();
				} else if (actionType == ActionType.Reuse) {
					return actionItem.getSameAs();
				}
			}
			return null;
		}

		protected void setValue(Object element, Object value) {
			if (element instanceof ActionsTableItem) {
				ActionsTableItem actionItem = (ActionsTableItem) element;

				// Only a changed SQL string sets the syntax-check flag; committing the same text
				// again leaves it as it was, though the row is still marked modified.
				if (value instanceof String) {
					String sqlString = (String) value;
					if (!sqlString.equals(actionItem.getSqlString())) {
						actionItem.setNeedsSyntaxCheck(true);
					}

					actionItem.setSqlString(sqlString);
					getViewer().refresh(element);
					setModified(true);
				} else if (value instanceof com.ibm.nex.model.oim.distributed.Action) {
					actionItem.setSameAs((com.ibm.nex.model.oim.distributed.Action) value);
					getViewer().refresh(element);
					setModified(true);
				}
			}
		}
	}

	/**
	 * Blocks editor activation on value cells of rows whose type is neither SQL nor Reuse; all
	 * other cells use the default activation rules.
	 */
	private class ActionsTableViewerEditorActivationStrategy extends ColumnViewerEditorActivationStrategy
	{
		public ActionsTableViewerEditorActivationStrategy(ColumnViewer viewer) {
			super(viewer);
		}

		protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
			// value column - enabled only when action type is SQL or Reuse
			if (event.getSource() instanceof ViewerCell) {
				ViewerCell cell = (ViewerCell)event.getSource();
				if (cell.getColumnIndex() == COLUMN_INDEX_ACTION_VALUE
				        && cell.getElement() instanceof ActionsTableItem) {
					ActionsTableItem item = (ActionsTableItem) cell.getElement();
					if (item.getActionType() == ActionType.SQL
							|| item.getActionType() == ActionType.Reuse) {
						return true;
					} else {
						return false;
					}
				}
			}
			return super.isEditorActivationEvent(event);
		}
	}

	/**
	 * Shows an action phase in the reuse combo by its display text, and falls back to the default
	 * label for other objects.
	 */
	private class ActionPhaseLabelProvider extends LabelProvider
	{
		public String getText(Object element) {
			if (element instanceof com.ibm.nex.model.oim.distributed.Action) {
				return ActionsUtilities.getDisplayText((com.ibm.nex.model.oim.distributed.Action) element);
			}
			return super.getText(element);
		}
	}

	/**
	 * Shows action types in the type combo by their display text.
	 */
	private class ActionTypeLabelProvider extends LabelProvider
	{
		public String getText(Object element) {
			if (element instanceof ActionType) {
				return ActionsUtilities.getDisplayText((ActionType) element);
			}
			return super.getText(element);
		}
	}

	/**
	 * Setting true disables the clear and add/edit buttons at once; setting false enables nothing
	 * here, and the buttons come back on the next updateButtons call.
	 */
	public void setReadOnly(boolean readOnly){
		this.readOnly = readOnly;
		if (readOnly){
			clearAllButton.setEnabled(false);
			clearButton.setEnabled(false);
			addEditButton.setEnabled(false);
		}
	}
}
