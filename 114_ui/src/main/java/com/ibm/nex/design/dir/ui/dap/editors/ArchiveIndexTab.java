/*
 * Provides an editor tab where the user defines archive indexes for one table: named, ordered
 * lists of that table's columns, stored as policy bindings on the access definition's model
 * entity. createContents uses the widgets cached by doCreateControl, so it must run after it; it
 * collects the table's eligible columns, loads any stored index bindings into indexItems, and
 * wires listeners and a context menu. The index table and the column list panel stay in step
 * through selectionChanged and modifyText: selecting an index fills the panel, and editing the
 * panel writes the chosen columns back into that index. Indexes can also be added from, or
 * replaced with, the database's own indexes. confirmClose reports empty and duplicated indexes,
 * and doSave drops them before rewriting the table's bindings.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.dialog.ErrorConfirmDialog;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.dialogs.AbstractTableSpecificationTab;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.FullyQualifiedTableName;
import com.ibm.nex.design.dir.ui.util.IndexRepository;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class defines the Archive Indexes tab. The Archive Indexes tab contains options for adding one or more
 * indexes.
 */
public class ArchiveIndexTab extends AbstractTableSpecificationTab implements ISelectionChangedListener,
        ModifyListener, SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2014";

    /**
     * Data types that cannot be used as index columns. createContents compares each attribute's
     * upper-cased data type against this list and leaves matching attributes out of
     * eligibleAttributes, so they never appear as available columns.
     */
    private static final String[] filteredDataTypes = {"BLOB", "CLOB", "NCLOB", "DBCLOB", "TEXT", "NTEXT",
            "UNITEXT", "XML", "BYTE", "IMAGE", "LONG", "LONG RAW", "LONG VARCHAR", "LONG VARBINARY", "GEOMETRY",
            "GEGRAPHY"};

    /** Prefix added to each stored index column name. */
    private static final char INDEX_PREFIX = 'A';

    /**
     * A member variable to keep track of the selected table.
     */
    private StartRelatedTableItem selectedTable;

    /**
     * A member variable to keep track of the property context.
     */
    private AccessDefinitionEditorPropertyContext propertyContext;

    /**
     * A member variable to keep track of the column list panel.
     */
    private ArchiveIndexColumnListPanel columnListPanel;

    /**
     * Widgets cached from the panel by doCreateControl. They are null until that method runs,
     * which is why createContents and every handler depend on it having run first.
     */
    private TableViewer indexTableViewer;
    private TableViewerColumn[] indexTableViewerColumns;
    private Button removeButton;
    private Button addButton;
    private TableViewer availableTableViewer;
    private TableViewer selectedTableViewer;
    private Text filterText;
    private Button clearFilterButton;
    private AttributeSingleStringFilter filter;
    private Button moveUpButton;
    private Button moveDownButton;
    private Text totalText;

    /**
     * Backing list of the index table, which gets this same list as its input. Row order in the
     * table matches list order, so a table selection index is used directly as an index into this
     * list; any change here must be mirrored in the viewer, or the viewer must be given its input
     * again.
     */
    private List<IndexTableItem> indexItems = new ArrayList<IndexTableItem>();
    /**
     * Columns of the selected table that may be indexed, kept in entity order. This list is the
     * source for the available column list, for name lookups in findAttribute and for the sort
     * order of the available viewer.
     */
    private List<Attribute> eligibleAttributes = new ArrayList<Attribute>();

    /**
     * 
     * Create an instance of this class.
     * 
     * @param tabFolder A CTabFolder instance.
     * @param parentDialog An EditCriteriaDialog instance.
     * @param selectedTable The selected table.
     * @param propertyContext of a AccessDefinitionEditorPropertyContext instance.
     */
    public ArchiveIndexTab(CTabFolder tabFolder, EditCriteriaDialog parentDialog, StartRelatedTableItem selectedTable,
            AccessDefinitionEditorPropertyContext propertyContext) {
        super(tabFolder, parentDialog, Messages.ArchiveIndexTab_Title);

        this.selectedTable = selectedTable;
        this.propertyContext = propertyContext;
    }

    /**
     * Create the control for this class.
     */
    @Override
    protected Composite doCreateControl(Composite parent) {
        ArchiveIndexPanel panel = new ArchiveIndexPanel(parent, SWT.NONE);
        panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Cache Widgets
        indexTableViewer = panel.getIndexTableViewer();
        indexTableViewerColumns = panel.getIndexTableViewerColumns();
        removeButton = panel.getRemoveButton();
        addButton = panel.getAddButton();
        columnListPanel = panel.getColumnListPanel();
        availableTableViewer = columnListPanel.getAvailableTableViewer();
        selectedTableViewer = columnListPanel.getSelectedTableViewer();
        filterText = columnListPanel.getFilterText();
        clearFilterButton = columnListPanel.getClearFilterButton();
        moveUpButton = columnListPanel.getMoveUpButton();
        moveDownButton = columnListPanel.getMoveDownButton();
        totalText = columnListPanel.getTotalText();

        return panel;
    }

    /**
     * Create the contents of this class.
     */
    public void createContents() {
        // Get available colums

        try {
            // The database entity may be null, in which case no columns are eligible. Any
            // exception thrown while scanning attributes is logged and leaves eligibleAttributes
            // with whatever was collected before it.
            Entity entity = selectedTable.getDatabaseEntity();
            if (entity != null) {
                EList attributes = entity.getAttributes();
                for (Object attribute : attributes) {
                    if (attribute instanceof Attribute) {
                        Attribute attr = (Attribute) attribute;
                        String dataType = attr.getDataType();
                        String attrName = attr.getName();
                        // A name that contains a dot and is not already quoted at either end is
                        // wrapped in double quotes, and the change is made on the entity's
                        // attribute itself. For example, a column named A.B becomes "A.B", and
                        // later lookups by name must use the quoted form.
                        if (attrName.contains(".") && !attrName.startsWith("\"") && !attrName.endsWith("\"")) {
                            attr.setName("\"" + attrName + "\"");
                        }
                        // A null data type would throw here and end the scan through the catch
                        // block below.
                        if (Arrays.asList(filteredDataTypes).contains(dataType.toUpperCase())) {
                            continue;
                        }
                        eligibleAttributes.add((Attribute) attribute);
                    }
                }
            }
        }
        catch (Exception e) {
            DesignDirectoryUI
                    .getDefault()
                    .logException(e.getMessage(), e);
        }
        // Sorts available columns by their position in eligibleAttributes, so they keep entity
        // order rather than alphabetical order. An element that is not in the list gets -1 and
        // sorts ahead of all others.
        availableTableViewer.setComparator(new ViewerComparator() {
            @Override
            public int compare(Viewer viewer, Object element1, Object element2) {
                // Use an Integer class sort by index, instead of String sort.
                int index1 = eligibleAttributes.indexOf(element1);
                int index2 = eligibleAttributes.indexOf(element2);
                return new Integer(index1).compareTo(index2);
            }
        });

        // Init filter.
        filter =
                new AttributeSingleStringFilter(ArchiveIndexColumnListPanel.getAvailableTableColumnDataArray());
        // The filter is reset before it is attached, so it starts without a match value; text
        // typed into filterText later sets one in modifyText.
        filter.resetFilterColumns();
        availableTableViewer.addFilter(filter);

        // Add filter listeners
        filterText.addModifyListener(this);
        clearFilterButton.addSelectionListener(this);
        // Disable clear filter button if necessary
        BasePanel.setClearFilterButtonState(filterText, clearFilterButton);

        // Get current index items
        for (PolicyBinding policyBinding : getArchiveIndexPolicyBindings(selectedTable.getThreePartName())) {
            // createIndexTableItem returns null when the binding's column property cannot be read;
            // such bindings are skipped and do not appear in the table.
            IndexTableItem item = createIndexTableItem(policyBinding);
            if (item != null) {
                indexItems.add(item);
            }
        }

        // Every column shows text through IndexTableItemLabelProvider. Only column 0, the index
        // name, is made editable.
        for (int i = 0; i < indexTableViewerColumns.length; i++) {
            indexTableViewerColumns[i].setLabelProvider(new IndexTableItemLabelProvider());
            if (i == 0) {
                indexTableViewerColumns[i].setEditingSupport(new IndexNameEditingSuppoprt(indexTableViewer));
            }
        }
        indexTableViewer.setContentProvider(new ArrayContentProvider());
        // The viewer is given indexItems itself, not a copy, so the list and the table rows share
        // one order.
        indexTableViewer.setInput(indexItems);

        indexTableViewer.addSelectionChangedListener(this);
        selectedTableViewer.addSelectionChangedListener(this);

        // When no index is stored, a placeholder named Index1 with no columns is shown, and the
        // modified flag is left unchanged. Selecting the default row then fills the column panel
        // through selectionChanged.
        ensureIndexItemsNotEmpty();
        BasePanel.selectDefaultItem(indexTableViewer);

        columnListPanel.addModifyListener(this);
        removeButton.addSelectionListener(this);
        addButton.addSelectionListener(this);
        moveUpButton.addSelectionListener(this);
        moveDownButton.addSelectionListener(this);

        // In read-only mode the add and remove buttons and the column panel are disabled. The move
        // buttons are handled in updateMoveButtons, and editing of names in canEdit.
        if (readOnly) {
            removeButton.setEnabled(false);
            addButton.setEnabled(false);
            columnListPanel.setReadOnly(true);
        }

        if (!readOnly) {
            // The context menu is built only when the tab is editable, so read-only tabs offer
            // none of these actions.
            MenuManager menuManager = new MenuManager();
            menuManager.add(new AddIndexAction());
            menuManager.add(new Separator());
            menuManager.add(new RemoveIndexAction());
            menuManager.add(new RemoveAllIndexesAction());
            menuManager.add(new Separator());
            menuManager.add(new AddDatabaseIndexesAction());
            menuManager.add(new ReplaceWithDatabaseIndexesAction());
            indexTableViewer.getControl().setMenu(menuManager.createContextMenu(indexTableViewer.getControl()));

        }
    }

    /**
     * React to selection changes in the index table and the selected columns table.
     * 
     * @param event A SelectionChangedEvent instance.
     */
    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // A change in the index table reloads the column panel for the selected index, or empties
        // its selected list when no row is selected. A change in the selected column list only
        // affects which move buttons are enabled.
        if (event.getSource() == indexTableViewer) {
            int position = indexTableViewer.getTable().getSelectionIndex();
            // The table selection index is used directly as a position in indexItems, which relies
            // on rows being in list order.
            IndexTableItem item = position >= 0 ? indexItems.get(position) : null;
            updateIndexColumns(item);
        }
        else if (event.getSource() == selectedTableViewer) {
            updateMoveButtons();
        }
    }

    /**
     * Get the information from the listener.
     * 
     * @param e A ModifyEvent instance.
     * 
     */
    @Override
    public void modifyText(ModifyEvent e) {
        // The column panel reports that its selected columns changed, and the filter text reports
        // that the user typed into it; these are the only two sources handled.
        if (e.getSource() == columnListPanel) {
            // Update current selected column list and Total text box
            int position = indexTableViewer.getTable().getSelectionIndex();
            IndexTableItem item = position >= 0 ? indexItems.get(position) : null;
            if (item != null) {
                // The item gets a new list copied from the panel, so later changes inside the
                // panel do not reach the item until the panel reports another change. Refreshing
                // the row updates its column count.
                item.setAttributes(new ArrayList<Attribute>(columnListPanel.getSelectedItems()));
                indexTableViewer.refresh(item);
            }
            updateTotalText();
            setModified(true);
        }
        else if (e.getSource() == filterText) {
            // Applies the typed text as the filter's match value and refreshes the available list,
            // so only matching columns are shown.
            filter.setMatchValue(filterText.getText());
            availableTableViewer.refresh();
            BasePanel.setClearFilterButtonState(filterText, clearFilterButton);
        }
    }

    /**
     * Get the information from the listener.
     * 
     * @param e A SelectionEvent instance.
     * 
     */
    @Override
    public void widgetSelected(SelectionEvent e) {
        if (e.getSource() == addButton) {
            addIndex();
        }
        else if (e.getSource() == removeButton) {
            removeIndex();
        }
        else if (e.getSource() == clearFilterButton) {
            clearFilter();
        }
        else if (e.getSource() == moveUpButton) {
            moveUp();
        }
        else if (e.getSource() == moveDownButton) {
            moveDown();
        }
    }

    /**
     * Handle the widget default selected event.
     * 
     * @param e A SelectionEvent instance.
     */
    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // Default selection, such as pressing Enter on a focused button, is handled the same way
        // as a normal click.
        widgetSelected(e);
    }

    /**
     * Update the index columns.
     * 
     * @param item an IndexTablItem instnace.
     */
    private void updateIndexColumns(IndexTableItem item) {
        // Starts from every eligible column and removes those already in the index, so a column
        // appears in only one of the two lists. With no index selected, every eligible column is
        // available and none is selected.
        List<Attribute> availableColumns = new ArrayList<Attribute>(eligibleAttributes);
        List<Attribute> selectedColumns = new ArrayList<Attribute>();

        if (item != null) {
            selectedColumns.addAll(item.getAttributes());
            availableColumns.removeAll(selectedColumns);
        }

        columnListPanel.setItems(availableColumns, selectedColumns);
        updateTotalText();
        updateMoveButtons();
    }

    /**
     * Find an attribute by specified name.
     * 
     * @param name attribute name
     * @return an Attribute instance if found, null otherwise.
     */
    private Attribute findAttribute(String name) {
        // Names are compared with exact, case-sensitive equals. The first eligible attribute with
        // that name wins, and null is returned when none matches.
        for (Attribute attribute : eligibleAttributes) {
            if (attribute
                    .getName()
                    .equals(name)) {
                return attribute;
            }
        }

        return null;
    }

    /**
     * Add a prefix to a given column.
     * 
     * @param column A String instance.
     * 
     * @return A String instance.
     */
    private String addPrefix(String column) {
        // Stored column names carry a one-character prefix. For example, CUST_ID is stored as
        // ACUST_ID.
        return column != null ? INDEX_PREFIX + column : null;
    }

    /**
     * Remove the prefix from a given column.
     * 
     * @param column A String instance.
     * 
     * @return A String instance.
     */
    private String removePrefix(String column) {
        // Strips the first character whatever it is, so ACUST_ID gives back CUST_ID. An empty
        // string or null is returned unchanged.
        return column != null && column.length() > 0 ? column.substring(1) : column;
    }

    /**
     * Update buttons.
     */
    private void updateMoveButtons() {
        // With three selected columns and the middle one chosen, position is 1 and lastPosition is
        // 2, so both buttons are enabled. On the first row only down is enabled, on the last only
        // up, and with no selection (position -1) neither is.
        int position = selectedTableViewer.getTable().getSelectionIndex();
        int lastPosition = selectedTableViewer.getTable().getItemCount() - 1;
        moveUpButton.setEnabled(position > 0 && !readOnly);
        moveDownButton.setEnabled(position >= 0 && position < lastPosition && !readOnly);
    }

    /**
     * Update the text.
     */
    private void updateTotalText() {
        // Counts the panel's selected columns, which are the columns of the current index.
        int total = columnListPanel.getSelectedItems().size();
        totalText.setText(String.valueOf(total));
    }

    /**
     * Add a index.
     */
    private void addIndex() {
        // The new index starts with an empty column list. Selecting it with reveal set to true
        // scrolls to the row and, through selectionChanged, empties the panel's selected list.
        IndexTableItem item = new IndexTableItem(getUniqueIndexName());
        indexItems.add(item);
        indexTableViewer.add(item);
        indexTableViewer.setSelection(new StructuredSelection(item), true);

        setModified(true);
    }

    /**
     * Get a ununsed Index name.
     * 
     * @return a String instance.
     */
    private String getUniqueIndexName() {
        // Tries Index1, Index2 and so on, and returns the first name not already used. For
        // example, with Index1 and Index3 present, it returns Index2.
        int suffix = 1;
        while (true) {
            String indexName = String.format("Index%d", suffix);
            if (!isIndexNameUsed(indexName)) {
                return indexName;
            }
            suffix++;
        }
    }

    /**
     * Check if the index name already exists.
     * 
     * @param indexName a String instance.
     * @return a boolean result.
     */
    private boolean isIndexNameUsed(String indexName) {
        // The comparison is exact and case-sensitive, so index1 does not clash with Index1.
        for (IndexTableItem item : indexItems) {
            if (item
                    .getIndexName()
                    .equals(indexName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Remove a index.
     */
    private void removeIndex() {
        ISelection selection = indexTableViewer.getSelection();
        if (selection instanceof StructuredSelection) {
            // Several rows may be selected, and all of them are removed together.
            List items = ((StructuredSelection) selection).toList();
            if (!items.isEmpty()) {
                // Get new selected index.
                int newSelectedIndex = indexItems.indexOf(items.get(0));
                newSelectedIndex = Math.max(0, newSelectedIndex - 1);

                indexTableViewer.remove(items.toArray());
                indexItems.removeAll(items);

                // Removing the last index leaves a fresh placeholder instead of an empty table.
                // addIndex marks the tab as modified in that case.
                if (indexItems.isEmpty()) {
                    addIndex();
                }
                else {
                    indexTableViewer.setSelection(new StructuredSelection(indexItems.get(newSelectedIndex)), true);
                    setModified(true);
                }
            }
        }
    }

    /**
     * Remove all indexes.
     */
    private void removeAllIndexes() {
        // Clears the list, then adds a placeholder without touching the modified flag, and finally
        // marks the tab as modified in every case.
        clearIndexItems();
        ensureIndexItemsNotEmpty();

        setModified(true);
    }

    /**
     * Add indexes from database.
     */
    private void addDatabaseIndexes() {
        // Database indexes come back unnamed; they receive unique names only when added.
        List<IndexTableItem> items = getDatabaseIndexItems();
        if (items.isEmpty()) {
            String message =
                    MessageFormat.format(Messages.ArchiveIndex_NoDatabaseIndex, new Object[] {selectedTable.getName()});
            MessageDialog
                    .openInformation(indexTableViewer
                            .getControl()
                            .getShell(), Messages.ArchiveIndex_MessageTitle, message);
            return;
        }

        // Any incoming index whose column list equals that of an existing index is left out and
        // reported afterwards. An incoming index whose columns all fall outside eligibleAttributes
        // has an empty list, so it matches any empty index already present.
        List<IndexTableItem> duplicatedItems = new ArrayList<IndexTableItem>();
        for (IndexTableItem item : items) {
            if (!getDuplicatedIndexItems(item).isEmpty()) {
                duplicatedItems.add(item);
            }
        }
        items.removeAll(duplicatedItems);
        if (!items.isEmpty()) {
            // Empty indexes, such as the placeholder, are removed before the new ones are added.
            // Taking the size after that removal gives the position of the first added item; for
            // example, with two items of which one is empty, the new items start at position 1.
            clearEmptyIndexItems();
            int newSelectionIndex = indexItems.size();
            addIndexItems(items);
            indexTableViewer.setSelection(new StructuredSelection(indexItems.get(newSelectionIndex)), true);

            setModified(true);
        }

        if (!duplicatedItems.isEmpty()) {
            MessageDialog
                    .openWarning(indexTableViewer
                            .getControl()
                            .getShell(), Messages.ArchiveIndex_MessageTitle, Messages.ArchiveIndex_DulicatedIndexesNotAdded);
        }
    }

    /**
     * Replace with indexes from database.
     */
    private void replaceWithDatabaseIndexes() {
        List<IndexTableItem> items = getDatabaseIndexItems();
        // When the database has no indexes and the table holds only empty indexes, there is
        // nothing to replace, so the user is only informed. When non-empty indexes would be lost,
        // the user must confirm first.
        if (items.isEmpty()) {
            if (!existsNonEmptyIndexItems()) {
                String message =
                        MessageFormat.format(Messages.ArchiveIndex_NoDatabaseIndex, new Object[] {selectedTable.getName()});
                MessageDialog
                        .openInformation(indexTableViewer
                                .getControl()
                                .getShell(), Messages.ArchiveIndex_MessageTitle, message);
                return;
            }

            String message =
                    MessageFormat.format(Messages.ArchiveIndex_NoDatabaseIndexConfirm, new Object[] {selectedTable.getName()});
            boolean isOk =
                    MessageDialog
                            .openConfirm(indexTableViewer
                                    .getControl()
                                    .getShell(), Messages.ArchiveIndex_MessageTitle, message);
            if (!isOk) {
                return;
            }
        }

        // If the user confirmed with no database indexes, items is empty, and the table is left
        // with no index at all and no placeholder.
        clearIndexItems();
        addIndexItems(items);
        BasePanel.selectDefaultItem(indexTableViewer);
        setModified(true);
    }

    /**
     * Clear all index items.
     */
    private void clearIndexItems() {
        indexItems.clear();
        // Giving the viewer the now-empty list again removes all of its rows.
        indexTableViewer.setInput(indexItems);
    }

    /**
     * To ensure we show an index item.
     */
    private void ensureIndexItemsNotEmpty() {
        if (indexItems.isEmpty()) {
            // addIndex always marks the tab as modified, so the previous flag is saved and
            // restored to keep a placeholder from counting as a user change.
            boolean isModified = isModified();
            addIndex();
            setModified(isModified);
        }
    }

    /**
     * Clear all empty index items.
     */
    private void clearEmptyIndexItems() {
        // Rows are removed from both the viewer and the list, keeping the two in step.
        List<IndexTableItem> items = getEmptyIndexItems();
        indexTableViewer.remove(items.toArray());
        indexItems.removeAll(items);
    }

    /**
     * Does the current index table has any item with non-empty columns.
     * 
     * @return a boolean result.
     */
    private boolean existsNonEmptyIndexItems() {
        // There is at least one index with columns exactly when fewer items are empty than exist
        // in total. For example, with three items of which two are empty, 2 < 3 gives true.
        if (getEmptyIndexItems().size() < indexItems.size()) {
            return true;
        }
        return false;
    }

    /**
     * Get all empty index items.
     * 
     * @return a list of IndexTableItem instance.
     */
    private List<IndexTableItem> getEmptyIndexItems() {
        List<IndexTableItem> items = new ArrayList<IndexTableItem>();
        for (IndexTableItem item : indexItems) {
            if (item
                    .getAttributes()
                    .isEmpty()) {
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Add indexes with specified index table items.
     * 
     * @param items a list of IndexTablItem instances.
     */
    private void addIndexItems(List<IndexTableItem> items) {
        for (IndexTableItem item : items) {
            item.setIndexName(getUniqueIndexName());
            indexItems.add(item);
            indexTableViewer.add(item);
        }
    }

    /**
     * Check if current index table has empty indexes.
     * 
     * @return a error status.
     */
    private IStatus checkEmptyIndexItems() {
        MultiStatus errorStatus =
                new MultiStatus("com.ibm.nex.design.dir.ui", 0, Messages.ArchiveIndex_EmptyIndexes, null);

        List<IndexTableItem> emptyItems = getEmptyIndexItems();
        // A single empty index, such as the placeholder, is not reported; empty indexes are warned
        // about only when more than one index exists. The names are joined with ". ".
        if (!emptyItems.isEmpty() && indexItems.size() > 1) {
            errorStatus.add(new Status(IStatus.WARNING, errorStatus.getPlugin(), getIndexNames(emptyItems, ". ")));
        }

        return errorStatus;
    }

    /**
     * Check if current index table has duplicated indexes.
     * 
     * @return a error status.
     */
    private IStatus checkDuplicatedIndexItems() {
        MultiStatus errorStatus =
                new MultiStatus("com.ibm.nex.design.dir.ui", 0, Messages.ArchiveIndex_DuplicatedIndexes, null);

        // Empty indexes are excluded, so they are never reported as duplicates of each other.
        List<IndexTableItem> items = new ArrayList<IndexTableItem>(indexItems);
        items.removeAll(getEmptyIndexItems());

        // Each pass takes the first remaining item and collects every index with an equal column
        // list, which always includes that item itself, so each pass removes at least one item and
        // the loop ends. For example, Index1 [A, B], Index2 [A, B] and Index3 [B, A] report Index1
        // and Index2 only, since order matters.
        while (!items.isEmpty()) {
            List<IndexTableItem> duplicatedItems = getDuplicatedIndexItems(items.get(0));
            items.removeAll(duplicatedItems);

            if (duplicatedItems.size() > 1) {
                errorStatus.add(new Status(IStatus.ERROR, errorStatus.getPlugin(), getIndexNames(duplicatedItems,
                        ", ")));
            }
        }

        return errorStatus;
    }

    /**
     * Join the names of the given index table items.
     * 
     * @param items a list of IndexTableItem instance.
     * @param separator a String instance.
     * 
     * @return a String instance.
     */
    private String getIndexNames(List<IndexTableItem> items, String separator) {
        StringBuilder sb = new StringBuilder();

        for (IndexTableItem item : items) {
            // The separator goes only between names, so [Index1, Index2] with ", " gives Index1,
            // Index2.
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item.getIndexName());
        }

        return sb.toString();
    }

    /**
     * Discard all empty index table items.
     */
    private void discardEmptyIndexItems() {
        // Removes items from the list only; doSave gives the viewer its input again afterwards.
        indexItems.removeAll(getEmptyIndexItems());
    }

    /**
     * Discard all duplicated index table items.
     */
    private void discardDuplicatedIndexItems() {
        List<IndexTableItem> discardItems = new ArrayList<IndexTableItem>();
        // Keeps the first index of each group with equal column lists and discards the later ones.
        // For example, with Index1 and Index2 both [A, B], Index2 is discarded; once an item is
        // marked for discarding, its own group is not collected again.
        for (IndexTableItem item : indexItems) {
            if (!discardItems.contains(item)) {
                List<IndexTableItem> duplicatedItems = getDuplicatedIndexItems(item);
                // Removes only the item itself from its group, so the group's other members are
                // marked for discarding.
                duplicatedItems.remove(item);
                discardItems.addAll(duplicatedItems);
            }
        }

        indexItems.removeAll(discardItems);
    }

    /**
     * Get duplicated items from a list of items.
     * 
     * @param items a list of IndexTableItem instance
     * @return return a list of IndexTableItem instance
     */
    private List<IndexTableItem> getDuplicatedIndexItems(List<IndexTableItem> items) {
        List<IndexTableItem> duplicatedItems = new ArrayList<IndexTableItem>();
        // For each given item, collects every index in indexItems whose column list equals the
        // item's, including the item itself when it is in indexItems. When several given items
        // match the same index, that index appears more than once.
        for (IndexTableItem item1 : items) {
            for (IndexTableItem item2 : indexItems) {
                if (isIndexesCompatible(item1, item2)) {
                    duplicatedItems.add(item2);
                }
            }
        }

        return duplicatedItems;
    }

    /**
     * Get duplicated items from a item.
     * 
     * @param item a item
     * @return return a list of IndexTableItem instance
     */
    private List<IndexTableItem> getDuplicatedIndexItems(IndexTableItem item) {
        return getDuplicatedIndexItems(Arrays.asList(item));
    }

    /**
     * Judge whether two indexes are the same.
     * 
     * @param item1 index1
     * @param item2 index2
     * @return true if the same, otherwise false
     */
    private boolean isIndexesCompatible(IndexTableItem item1, IndexTableItem item2) {
        // Uses List.equals, so two indexes match only when they hold equal columns in the same
        // order.
        return item1
                .getAttributes()
                .equals(item2.getAttributes());
    }

    /**
     * Get the indexes from database.
     * 
     * @return a list of IndexTableItem instances.
     */
    private List<IndexTableItem> getDatabaseIndexItems() {
        List<IndexTableItem> items = new ArrayList<IndexTableItem>();
        DesignDirectoryEntityService entityService =
                DesignDirectoryUI
                        .getDefault()
                        .getModelEntityServiceManager()
                        .getEntityService();
        IndexRepository indexRepository = new IndexRepository(entityService);

        // The table name is qualified with the access definition's default qualifier before the
        // database's indexes are looked up.
        String defaultQualifier =
                AccessDefinitionUtilities.getDefaultQualifierPropertyValue(propertyContext.getModelEntity());
        String tableName = selectedTable.getName();
        try {
            FullyQualifiedTableName fqTableName = new FullyQualifiedTableName(tableName, defaultQualifier);
            Set<String> indexNames = indexRepository.getIndexNames(fqTableName);
            for (String indexName : indexNames) {
                List<Attribute> attributes = new ArrayList<Attribute>();
                List<String> columnNames = indexRepository.getColumnNames(fqTableName, indexName);
                for (String columnName : columnNames) {
                    // Database columns with no eligible attribute of exactly that name, for
                    // example those of a filtered data type, are dropped from the index.
                    Attribute attribute = findAttribute(columnName);
                    if (attribute != null) {
                        attributes.add(attribute);
                    }
                }

                // The name is left null here; addIndexItems assigns a unique one when the item is
                // added.
                items.add(new IndexTableItem(null, attributes));
            }
        }
        catch (Exception e) {
            // A failure is logged, and the indexes collected before it are still returned.
            DesignDirectoryUI
                    .getDefault()
                    .logException(e.getMessage(), e);
        }

        return items;
    }

    /**
     * Clear the filter
     */
    private void clearFilter() {
        // Setting the text fires modifyText, which applies the default text as the filter's match
        // value and updates the clear button.
        filterText.setText(Messages.CommonMessage_FilterDefault);
    }

    /**
     * Move the selected column up in the columns table to move it up in the list of columns.
     */
    private void moveUp() {
        move(-1);
    }

    /**
     * Move the selected column down in the columns table to move it down in the list of columns.
     */
    private void moveDown() {
        move(+1);
    }

    /**
     * Move the selected column and set the modified flag.
     * 
     * @param delta an integer instance.
     */
    private void move(int delta) {
        // The move happens only when the target position is inside the list. For example, with
        // three columns, moving row 2 down gives 3, which is out of range, so nothing changes.
        int count = selectedTableViewer.getTable().getItemCount();
        int position = selectedTableViewer.getTable().getSelectionIndex();

        int newPosition = position + delta;
        if (newPosition >= 0 && newPosition < count) {
            Object element = selectedTableViewer.getElementAt(position);
            Assert.isTrue(element instanceof Attribute);

            int indexPosition = indexTableViewer.getTable().getSelectionIndex();
            Assert.isTrue(indexPosition >= 0);

            IndexTableItem item = indexItems.get(indexPosition);
            // The item's own column list is reordered in place, so the index keeps the new order
            // without waiting for modifyText.
            List<Attribute> selectedItems = item.getAttributes();
            selectedItems.remove(element);
            selectedItems.add(newPosition, (Attribute) element);

            // The panel is reloaded from the reordered list, and the moved column is selected
            // again so repeated moves continue from it.
            List<Attribute> availableItems = new ArrayList<Attribute>(eligibleAttributes);
            availableItems.removeAll(selectedItems);

            columnListPanel.setItems(availableItems, selectedItems);
            selectedTableViewer.setSelection(new StructuredSelection(element));

            setModified(true);
        }
    }

    /**
     * Confirm close the specified tab.
     * 
     * @return true if the tab may be closed, otherwise false.
     */
    @Override
    public boolean confirmClose() {
        MultiStatus errorStatus =
                new MultiStatus("com.ibm.nex.design.dir.ui", 0, Messages.ArchiveIndex_DetectedErrors, null);
        // Duplicated indexes are errors and empty indexes are warnings; both are gathered under
        // one status so a single dialog shows them.
        errorStatus.add(checkDuplicatedIndexItems());
        errorStatus.add(checkEmptyIndexItems());
        if (!errorStatus.isOK()) {
            int returnCode =
                    ErrorConfirmDialog
                            .openError(indexTableViewer
                                    .getControl()
                                    .getShell(),
                                    Messages.ArchiveIndex_MessageTitle,
                                    null,
                                    errorStatus);
            // Any return code other than 0 keeps the tab open; a return code of 0 lets it close
            // despite the reported problems.
            if (returnCode != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Save the tab.
     */
    @Override
    public void doSave() {
        AccessDefinitionModelEntity dapEntity = propertyContext.getModelEntity();
        // Every stored archive index binding for this table is removed first, so the bindings
        // written below fully replace the old ones.
        List<PolicyBinding> sourcePolicyBindings = dapEntity.getModelEntity()
                .getSourcePolicyBindings();
        sourcePolicyBindings.removeAll(getArchiveIndexPolicyBindings(sourcePolicyBindings,
                selectedTable.getThreePartName()));

        // Empty indexes are dropped, and only the first of each group of duplicates is kept, so no
        // empty or repeated index is stored.
        discardEmptyIndexItems();
        discardDuplicatedIndexItems();
        for (IndexTableItem item : indexItems) {
            PolicyBinding policyBinding = createPolicyBinding(item);
            if (policyBinding != null) {
                sourcePolicyBindings.add(policyBinding);
            }
        }

        // After the discards every remaining index has columns, so this is true exactly when at
        // least one index is saved.
        selectedTable.setArchiveIndexDefined(existsNonEmptyIndexItems());

        super.doSave();

        // The list was changed without updating the viewer, so it is given its input again. A
        // placeholder is then added, without marking the tab as modified, if nothing remains.
        indexTableViewer.setInput(indexItems);
        ensureIndexItemsNotEmpty();
    }

    @Override
    protected boolean doValidate() {
        return true;
    }

    /**
     * Get all index policy bindings for specified table.
     * 
     * @param fullyQualifiedTableName the fully qualified table name.
     * @return the matching policy bindings.
     */
    private List<PolicyBinding> getArchiveIndexPolicyBindings(String fullyQualifiedTableName) {
        AccessDefinitionModelEntity dapEntity = propertyContext.getModelEntity();
        List<PolicyBinding> sourcePolicyBindings = dapEntity.getModelEntity()
                .getSourcePolicyBindings();
        return getArchiveIndexPolicyBindings(sourcePolicyBindings, fullyQualifiedTableName);
    }

    /**
     * Get index policy bindings from specified policy bindings for specified table.
     * 
     * @param sourcePolicyBindings the policy bindings to search.
     * @param fullyQualifiedTableName the fully qualified table name.
     * @return the matching policy bindings.
     */
    private List<PolicyBinding> getArchiveIndexPolicyBindings(List<PolicyBinding> sourcePolicyBindings,
            String fullyQualifiedTableName) {

        // The result is a new list, so removing non-matching bindings below leaves the source
        // bindings untouched.
        List<PolicyBinding> policyBindings =
                new ArrayList<PolicyBinding>(PolicyModelHelper.getPolicyBindingByPolicyId(sourcePolicyBindings,
                        "com.ibm.nex.ois.runtime.policy.archiveIndexesPolicy"));

        Iterator<PolicyBinding> iter = policyBindings.iterator();
        while (iter.hasNext()) {
            PolicyBinding policyBinding = iter.next();
            // Each binding's stored table name is qualified with the default qualifier before
            // being compared with the given name, so the two match only in their fully qualified
            // form.
            if (!getFullyQualifiedTableName(ArchiveIndexUtil.getTableName(policyBinding)).equals(fullyQualifiedTableName)) {
                iter.remove();
            }
        }

        return policyBindings;
    }

    /**
     * Get the fully qualified table name.
     * 
     * @param tableName the table name.
     * @return the fully qualified table name.
     */
    private String getFullyQualifiedTableName(String tableName) {
        String defaultQualifier =
                AccessDefinitionUtilities.getDefaultQualifierPropertyValue(propertyContext.getModelEntity());
        return AccessDefinitionUtilities.getFullyQualifiedTableName(tableName, defaultQualifier);
    }

    /**
     * Create a new IndexTableItem with specified policy binding.
     * 
     * @param policyBinding the policy binding to read.
     * @return an IndexTableItem instance, or null on error.
     */
    private IndexTableItem createIndexTableItem(PolicyBinding policyBinding) {
        // Stored column names have their prefix stripped and are matched to eligible attributes by
        // name. Columns that match none, for example because their data type is now filtered, are
        // dropped from the loaded index.
        String indexName = ArchiveIndexUtil.getIndexName(policyBinding);
        List<Attribute> attributes = new ArrayList<Attribute>();
        try {
            List<String> columns =
                    PolicyModelHelper
                            .getListPropertyValues(policyBinding.getPolicy(),
                                    "com.ibm.nex.core.models.policy.archiveIndexes");
            for (String column : columns) {
                Attribute attribute = findAttribute(removePrefix(column));
                if (attribute != null) {
                    attributes.add(attribute);
                }
            }

            return new IndexTableItem(indexName, attributes);
        }
        catch (CoreException e) {
            DesignDirectoryUI
                    .getDefault()
                    .logException(e.getMessage(), e);
        }

        return null;
    }

    /**
     * Create a new PolicyBinding with specified item.
     * 
     * @param item IndexTableItem instance.
     * @return a PolicyBinding instance.
     */
    private PolicyBinding createPolicyBinding(IndexTableItem item) {
        PolicyBinding policyBinding = null;
        try {
            policyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.archiveIndexesPolicy");
            // The binding is named after the table's three-part name and the index name joined by
            // a dot.
            policyBinding.setName(String.format("%s.%s", selectedTable.getThreePartName(), item.getIndexName()));

            List<String> columns = new ArrayList<String>();
            for (Attribute attribute : item.getAttributes()) {
                // Each column name is stored with the one-character prefix that
                // createIndexTableItem strips when reading it back.
                columns.add(addPrefix(attribute.getName()));
            }

            PolicyModelHelper
                    .setPropertyValue(policyBinding
                            .getPolicy(), "com.ibm.nex.core.models.policy.archiveIndexes", columns);
        }
        catch (CoreException e) {
            DesignDirectoryUI
                    .getDefault()
                    .logException(e.getMessage(), e);
        }

        return policyBinding;
    }

    /**
     * Column 0 shows the index name and column 1 shows how many columns the index has. Other
     * columns fall back to the base provider.
     */
    private class IndexTableItemLabelProvider extends TableColumnLabelProvider {

        @Override
        public String getText(Object element) {
            if (element instanceof IndexTableItem) {
                if (getTableColumnData().getColumnIndex() == 0) {
                    return ((IndexTableItem) element).getIndexName();
                }
                else if (getTableColumnData().getColumnIndex() == 1) {
                    return Integer.toString(((IndexTableItem) element).getAttributes().size());
                }
            }

            return super.getText(element);
        }
    }

    private class IndexNameEditingSuppoprt extends EditingSupport {

        private TextCellEditor cellEditor;

        public IndexNameEditingSuppoprt(ColumnViewer viewer) {
            super(viewer);
            // The cell editor limits index names to 40 characters as they are typed.
            cellEditor = new TextCellEditor((Composite) viewer.getControl());
            ((Text) cellEditor.getControl()).setTextLimit(40);
        }

        @Override
        protected CellEditor getCellEditor(Object element) {
            return cellEditor;
        }

        @Override
        protected boolean canEdit(Object element) {
            // Names can be edited in any row unless the tab is read-only.
            return !readOnly;
        }

        @Override
        protected Object getValue(Object element) {
            if (element instanceof IndexTableItem) {
                return ((IndexTableItem) element).getIndexName();
            }
            return null;
        }

        @Override
        protected void setValue(Object element, Object value) {
            if (element instanceof IndexTableItem && value instanceof String) {
                setValue((IndexTableItem) element, (String) value);
            }
        }

        private void setValue(IndexTableItem item, String indexName) {
            // Blank names and unchanged names are ignored, and the old name stays. A name already
            // used by another index is rejected with an error dialog, so index names stay unique
            // within the tab.
            if (!indexName
                    .trim()
                    .isEmpty() && !indexName.equals(item.getIndexName())) {
                if (isIndexNameUsed(indexName)) {
                    String message =
                            MessageFormat.format(Messages.ArchiveIndex_IndexNameAlreayUsed, new Object[] {indexName});
                    MessageDialog
                            .openError(indexTableViewer
                                    .getControl()
                                    .getShell(), Messages.ArchiveIndex_MessageTitle, message);
                    return;
                }

                item.setIndexName(indexName);
                indexTableViewer.refresh(item);
                setModified(true);
            }

        }
    }

    /**
     * Context menu actions that run the same operations as the buttons or the matching private
     * methods of the tab.
     */
    private class AddIndexAction extends Action {

        @Override
        public String getText() {
            return Messages.ArchiveIndex_AddIndexAction;
        }

        @Override
        public void run() {
            addIndex();
        }
    }

    private class RemoveIndexAction extends Action {

        @Override
        public String getText() {
            return Messages.ArchiveIndex_RemoveIndexAction;
        }

        @Override
        public void run() {
            removeIndex();
        }

    }

    private class RemoveAllIndexesAction extends Action {

        @Override
        public String getText() {
            return Messages.ArchiveIndex_RemoveAllIndexAction;
        }

        @Override
        public void run() {
            removeAllIndexes();
        }
    }

    private class AddDatabaseIndexesAction extends Action {

        @Override
        public String getText() {
            return Messages.ArchiveIndex_AddDatabaseIndexesAction;
        }

        @Override
        public void run() {
            addDatabaseIndexes();
        }

    }

    private class ReplaceWithDatabaseIndexesAction extends Action {

        @Override
        public String getText() {
            return Messages.ArchiveIndex_ReplaceWithDatabaseIndexesAction;
        }

        @Override
        public void run() {
            replaceWithDatabaseIndexes();
        }
    }

    /**
     * One row of the index table, holding a name and an ordered list of attributes. The name may
     * be null for database indexes until addIndexItems assigns one. The attribute list is returned
     * directly, so callers such as move change it in place.
     */
    private class IndexTableItem {
        private String indexName;
        private List<Attribute> attributes;

        public IndexTableItem(String indexName) {
            // Starts with its own empty, modifiable list so columns can be added later.
            this(indexName, new ArrayList<Attribute>());
        }

        public IndexTableItem(String indexName, List<Attribute> attributes) {
            super();
            this.indexName = indexName;
            this.attributes = attributes;
        }

        public String getIndexName() {
            return indexName;
        }

        public void setIndexName(String indexName) {
            this.indexName = indexName;
        }

        public List<Attribute> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<Attribute> attributes) {
            this.attributes = attributes;
        }
    }
}
