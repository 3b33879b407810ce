package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class displays a dialog that allows the user to
 * select a table that is joined to the current selected
 * table.
 *
 */
public class JoinedTableSelectionDialog extends AbstractTitleAreaDialog implements SelectionListener, ISelectionChangedListener {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";

	private List<JoinToTableItem> input;
	protected MenuManager menuManager;
	private TableViewer tableViewer;

	private JoinedTableSelectionPanel panel;
	private Button selectAllButton;
	private Button unselectAllButton;
	private String currentTableName;
	private SelectAllAction selectAllAction;
	private DeselectAllAction deselectAllAction;
	private List<String> selectedTables;

	// the property context that supplies the relationships the user can
	// join to the current table and receives the selected tables.
	private ConvertBusinessObjectsPropertyContext businessObjectsPropertyContext;

    /**
     * This class stores the information required for the user
     * to select the tables from which to create a join.
     *
     */
	public class JoinToTableItem extends AbstractTableNode<String> {

        public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";

        private String tableName;

        // a table can be joined using several relationships, this
        // collects the relationships together so the user can
        // choose how to join the two tables
		private List<Relationship> relationships;

		/**
		 * This constructor stores the tableName and
		 * creates a list for the relationships between
		 * the current table and this table.
		 *
		 * @param tableName
		 */
		public JoinToTableItem(String tableName) {
			this.tableName = tableName;
			// The list starts empty and grows through addRelationship. Its size is the count shown
			// in column 1.
			relationships = new ArrayList<Relationship>();
		}

		@Override
		public String getName() {
			return tableName;
		}

        @Override
        public String getText(final int columnIndex) {
            switch (columnIndex) {
            case 0:
                return tableName;
            case 1:
                return Integer.toString(relationships.size());
            default:
                return null;
            }
        }

        /**
         * Adds the relationship to the list of relationships
         * so the user can select how to join the tables.
         *
         * @param relationship
         */
		public void addRelationship(Relationship relationship) {
			relationships.add(relationship);
		}

		/**
		 * Gets the list of relationships that make up
		 * the join between the two tables.
		 *
         * @return List<Relationship> list of relationships between this table
         * and the current selected table.
		 */
		public List<Relationship> getRelationships() {
			// This returns the list itself, not a copy.
			return relationships;
		}
	}

    /**
     * Creates the table joining dialog.  The property context supplies
     * the {@link Relationship} items so it can display the
     * relationships between the current table and other tables.
     *
     * @param shell the parent shell
     * @param currentTableName the current table selected
     * @param businessObjectsPropertyContext the context from which to pull the relationships
     */
	public JoinedTableSelectionDialog(final Shell shell, final String currentTableName, final ConvertBusinessObjectsPropertyContext businessObjectsPropertyContext) {
        super(shell, Messages.JoinedTableSelectionDialog_DialogName, Messages.JoinedTableSelectionDialog_DialogTitle, Messages.JoinedTableSelectionDialog_DialogMessage);
        this.currentTableName = currentTableName;
        this.businessObjectsPropertyContext = businessObjectsPropertyContext;
        // The resize flag is added here because the shell style must be set before the dialog's
        // shell is created.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        input = new ArrayList<JoinedTableSelectionDialog.JoinToTableItem>();
        selectedTables = new ArrayList<String>();
	}

    @Override
    protected Control createDialogArea(final Composite parent) {
        Composite dialogArea = (Composite) super.createDialogArea(parent);
        panel = new JoinedTableSelectionPanel(dialogArea, SWT.NONE);
        panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // The read-only field in the panel shows the table that the joins are made to.
        panel.getParentTableName().setText(currentTableName);

        // Buttons are matched by their label text against the same Messages keys the panel used to
        // create them. Changing a label in only one place leaves the matching field null.
        List<Button> buttons = panel.getButtons();
        for (Button button : buttons) {
        	String text = button.getText();
        	if (text == null || text.isEmpty()) {
        		continue;
        	} else if (text.equals(Messages.JoinedTableSelectionPanel_SelectAllButton)) {
        		selectAllButton = button;
        		selectAllButton.setEnabled(true);
        		selectAllButton.addSelectionListener(this);
        	} else if (text.equals(Messages.JoinedTableSelectionPanel_UnselectAllButton)) {
        		unselectAllButton = button;
        		// Unselect All starts disabled because nothing is selected when the dialog opens.
        		unselectAllButton.setEnabled(false);
        		unselectAllButton.addSelectionListener(this);
        	}
        }

        tableViewer = panel.getTableViewer();
        // This creates the menuManager that the context menu below uses, so it must run before
        // that point.
        addMenuItemsToTable();

        tableViewer.setContentProvider(new ArrayContentProvider());

        TableViewerColumn [] columns = panel.getColumns();
        for (int i = 0; i < columns.length; ++i) {
            columns[i].setLabelProvider(new TableColumnLabelProvider());
        }

        // With no current table name the viewer never gets input, and the table stays empty.
        if (currentTableName != null && !currentTableName.isEmpty()) {

        	// get a list of relationships that the user may ask to join to this table, however,
        	// we must exclude any relationships that are already used
        	List<Relationship> relationships = businessObjectsPropertyContext.getUnusedRelatedRelationships(currentTableName);
        	if (relationships != null && !relationships.isEmpty()) {

        		// this map contains the tableName being joined to this table and
        		// stores the relationships that the user can select to use in the join
        		Map<String, JoinToTableItem> tableItems = new HashMap<String, JoinedTableSelectionDialog.JoinToTableItem>();

        		// loop through the relationships
        		for (Relationship relationship : relationships) {

        			// each tableName will have 1 or more relationships
        			String parentName = relationship.getParentId();
        			String childName = relationship.getChildId();

        			// Relationships without both ends are skipped, because the table on the other
        			// side cannot be named.
        			String itemName = null;
        			if (parentName == null || parentName.isEmpty() ||
        					childName == null || childName.isEmpty()) {
        				continue;
        			}

        			// get the name of the table that is joined to the current table
        			if (currentTableName.equals(parentName)) {
        				itemName = childName;
        			} else {
        				itemName = parentName;
        			}

        			if (itemName == null || itemName.isEmpty()) {
        				continue;
        			}

        			// if this is the first occurence of this table, create a data item
        			// for it
        			JoinToTableItem tableItem = null;
        			// This groups relationships by the other table, so one row holds all of them.
        			// For example, two relationships between "A" and "B" give one "B" row with a
        			// count of 2.
        			if (!tableItems.containsKey(itemName)) {
        				tableItem = new JoinToTableItem(itemName);
        				tableItems.put(itemName, tableItem);
        			} else {
        				tableItem = tableItems.get(itemName);
        			}

        			// add the relationship to the list of relationships for the related table
        			tableItem.addRelationship(relationship);
        		}

        		// load the array in, so the table viewer can act on it
        		Set<Map.Entry<String, JoinToTableItem>> entries = tableItems.entrySet();
        		for (Map.Entry<String, JoinToTableItem> entry : entries) {
        			input.add(entry.getValue());
        		}

        		// Input is set only when at least one relationship exists.
        		tableViewer.setInput(input);
        	}
        }

        tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));
        tableViewer.addSelectionChangedListener(this);

        BasePanel.selectDefaultItem(tableViewer);

        setDialogElements();

        dialogArea.layout();
        return dialogArea;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    @Override
	public void selectionChanged(SelectionChangedEvent event) {
    	// Only selection changes from this viewer drive the button states.
    	if (event.getSource() == tableViewer) {
    		updateButtons();
    	}
	}

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
	public void widgetSelected(SelectionEvent e) {
    	if (e.getSource() == selectAllButton) {
    		// Selecting the input list selects every row. An empty selection clears them. Both
    		// fire selectionChanged, so the buttons follow.
    		tableViewer.setSelection(new StructuredSelection(input));
    	} else if (e.getSource() == unselectAllButton) {
    		tableViewer.setSelection(new StructuredSelection(new TableItem[0]));
    	}
    }

    /* (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
	public void widgetDefaultSelected(SelectionEvent e) {
    	// A default selection, such as Enter on a button, acts like a normal press.
    	widgetSelected(e);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {

    	// Each SWT item's data is the element the viewer bound to it, so the relationships are
    	// read from that data.
    	TableItem [] tableItems = tableViewer.getTable().getSelection();
    	if (tableItems != null && tableItems.length > 0) {

    		for (TableItem tableItem : tableItems) {
    			if (!(tableItem.getData() instanceof JoinToTableItem)) {
    				continue;
    			}
    			JoinToTableItem joinToTableItem = (JoinToTableItem) tableItem.getData();
    			List<Relationship> relationships = joinToTableItem.getRelationships();
    			if (relationships == null || relationships.isEmpty()) {
    				continue;
    			}

    			// now we must determine which relationship to use to join the two tables.
    			// if there are more than one, the user must select the relationship to use
    			Relationship relationship = null;
    			// One relationship is used directly. With several, a nested dialog is opened for
    			// each selected table. Cancelling it leaves the relationship null, so that table
    			// is skipped and the rest are still processed.
    			if (relationships.size() == 1) {
    				relationship = relationships.get(0);
    			} else {
    				SelectJoinRelationshipDialog dialog = new SelectJoinRelationshipDialog(getShell(), currentTableName, relationships);
    				if (dialog.open() == IDialogConstants.OK_ID) {
        				relationship = dialog.getSelectedRelationship();
    				}
    			}

    			String tableName = joinToTableItem.getName();

    			// add this table and the selected relationship to the list of tables and relationships
    			// being used by this business object
    			if (tableName != null && !tableName.isEmpty() && relationship != null) {
    				// A table is recorded only when it is also added to the context. This keeps
    				// getSelectedTables in step with the context.
    				if (businessObjectsPropertyContext != null) {
    					businessObjectsPropertyContext.addTable(tableName, relationship);
    					selectedTables.add(tableName);
    				}
    			}
    		}
    	}

    	// The dialog closes with OK only after every selected table has been handled.
    	super.okPressed();
    }

    /**
     * Gets the array of selected tables created from the dialog.
     *
     * @return List<String> - list of tables to be added to the business object
     */
    public List<String> getSelectedTables() {
    	// This returns the live list. It is empty after Cancel or when no table got a
    	// relationship.
    	return selectedTables;
    }

    /**
     * Adds the Select All and Deselect All actions to a context menu
     * on the table.
     */
    private void addMenuItemsToTable() {
        menuManager = new MenuManager();
        selectAllAction = new SelectAllAction();
        deselectAllAction = new DeselectAllAction();
        menuManager.add(selectAllAction);
        menuManager.add(deselectAllAction);

        menuManager.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(final IMenuManager manager) {
                // Menu enablement is worked out each time the menu is about to show, using the
                // same rules as updateButtons. With no rows, both actions are disabled.
                if (tableViewer.getTable().getItemCount() > 0) {
                    int selectedCount = tableViewer.getTable().getSelectionCount();
                    if (selectedCount < 1) {
                        selectAllAction.setEnabled(true);
                        deselectAllAction.setEnabled(false);
                    } else if (selectedCount < input.size()) {
                        selectAllAction.setEnabled(true);
                        deselectAllAction.setEnabled(true);
                    } else {
                        selectAllAction.setEnabled(false);
                        deselectAllAction.setEnabled(true);
                    }
                } else {
                    selectAllAction.setEnabled(false);
                    deselectAllAction.setEnabled(false);
                }

            }
        });
    }

    /**
     * Updates the Select All and Unselect All button status
     * based on the current table item selection.
     */
    private void updateButtons() {
    	// OK is allowed only while at least one row is selected.
    	boolean okButtonStatus = true;

    	int selectedCount = tableViewer.getTable().getSelectionCount();
        if (selectedCount < 1) {
        	selectAllButton.setEnabled(true);
        	unselectAllButton.setEnabled(false);
        	okButtonStatus = false;
        } else if (selectedCount < input.size()) {
        	selectAllButton.setEnabled(true);
        	unselectAllButton.setEnabled(true);
        } else {
        	selectAllButton.setEnabled(false);
        	unselectAllButton.setEnabled(true);
        }

        // getButton returns null until the button bar exists, and the dialog area is built before
        // the button bar. A selection event during creation would otherwise fail here.
        Button okButton = getButton(IDialogConstants.OK_ID);
        if (okButton != null) {
        	okButton.setEnabled(okButtonStatus);
        }
    }

    /**
     *
     * Selects all tables in the list.
     *
     */
    public class SelectAllAction extends Action {

        public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

        @Override
        public String getText() {
            return Messages.JoinedTableSelectionPanel_SelectAllButton;
        }

        @Override
        public void run() {
        	// This selects the same way the Select All button does.
        	tableViewer.setSelection(new StructuredSelection(input));
        }
    }

    /**
     *
     * Deselects all tables in the list.
     *
     */
    public class DeselectAllAction extends Action {

        public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";

        @Override
        public String getText() {
            return Messages.JoinedTableSelectionPanel_UnselectAllButton;
        }

        @Override
        public void run() {
        	// This clears the selection the same way the Unselect All button does.
        	tableViewer.setSelection(new StructuredSelection(new TableItem[0]));
        }
    }
}
