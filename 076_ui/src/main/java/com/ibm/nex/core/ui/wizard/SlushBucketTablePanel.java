/*
 * Keeps two tables side by side, an "available" list and a "selected" list, with four buttons
 * between them and a context menu on each table, so items can be moved between the lists.
 * Subclasses supply the group titles, the two TableViewers, their columns and their label
 * providers; this class builds the layout around them and then hands both viewers to a
 * SlushBucketTable, which holds the two lists. Button clicks and menu actions call that helper; a
 * button click then sends an SWT.Modify event from this composite to listeners added through
 * addModifyListener. Whenever either table's selection changes, or the contents or the read-only
 * flag change, the four buttons are enabled or disabled again.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnLabelProvider;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Listens to its own four buttons as a SelectionListener and to both viewers as an
 * ISelectionChangedListener, so every user action comes back through this one object.
 */
public abstract class SlushBucketTablePanel extends Composite implements
		SelectionListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
    
    private Group availableGroup;
    private TableViewer availableTableViewer;
    private Composite buttonComposite;
    private Button selectButton;
    /**
     * Protected, unlike the select buttons, so subclasses can reach the deselect buttons directly.
     */
    protected Button deselectButton;
    private Button selectAllButton;
    protected Button deselectAllButton;
    private Group selectedGroup;
    private TableViewer selectedTableViewer;
    
    /**
     * Created in initSlushBucket after initGUI has built both viewers; every list query and move
     * goes through it.
     */
    private SlushBucketTable slushBucket;
    
    /**
     * Context menu for the available table; built in addMenuItemsToAvailableTable, which initGUI
     * must call before it attaches the menu to the table control.
     */
    protected MenuManager menuManager;
    protected MenuManager selectedMenuManager;
    private SelectAction selectAction;
    private SelectAllAction selectAllAction;
    private DeselectAction deselectAction;
    private DeselectAllAction deselectAllAction;

    /**
     * When true, every button and menu action is disabled no matter what is selected or listed.
     */
    protected boolean readOnly = false;


    /**
     * The GUI must be built before the helper, because initSlushBucket passes the viewers and
     * buttons that initGUI creates; the sorted flag is passed through unchanged to
     * SlushBucketTable.
     */
    public SlushBucketTablePanel(Composite parent, int style, boolean sorted) {
    	super(parent, style);
        this.setBackground(parent.getBackground());
    	initGUI();
    	initSlushBucket(sorted);
    }

    /**
     * Defaults to a sorted bucket.
     */
    public SlushBucketTablePanel(Composite parent, int style) {
		this(parent, style, true);
	}

	/**
	 * Both getters return whatever list the helper returns, so callers see the state after the
	 * latest move.
	 */
	public List getAvailableItems() {
        return slushBucket.getAvailableItems();
    }
    
    public List getSelectedItems() {
        return slushBucket.getSelectedItems();
    }

    /**
     * Replaces the contents of both lists and then refreshes the buttons, for example enabling
     * "select all" once the available table has rows; no Modify event is sent from here.
     */
    public void setItems(Collection availableItems,
            Collection selectedItems) {
        slushBucket.setItems(availableItems, selectedItems);
        updateButtons();
    }
    
    /**
     * Wraps the listener in a TypedListener so that notifyListeners(SWT.Modify, ...) in
     * handleSelectionChange reaches its modifyText method; a null listener raises SWT's
     * null-argument error.
     */
    public void addModifyListener(ModifyListener listener) {
        if (listener == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);
        TypedListener typedListener = new TypedListener(listener);
        addListener (SWT.Modify,typedListener);
    }

    /**
     * A default selection (for example Enter on a focused button) is handled the same way as a
     * click.
     */
    public void widgetDefaultSelected(SelectionEvent event) {
        handleSelectionChange(event);
    }

    public void widgetSelected(SelectionEvent event) {
        handleSelectionChange(event);
    }

    /**
     * Only events from the two viewers owned by this panel refresh the buttons; this listener is
     * registered nowhere else in this class.
     */
    public void selectionChanged(SelectionChangedEvent event) {
        if (event.getSource() == availableTableViewer ||
                event.getSource() == selectedTableViewer) {
            updateButtons();
        }
    }

    /**
     * Finds which of the four buttons fired, runs the matching helper call, then tells Modify
     * listeners and refreshes the buttons. The move runs first so listeners reading
     * getSelectedItems see the new lists.
     */
    private void handleSelectionChange(SelectionEvent event) {
        if (event.widget == selectButton) {
            slushBucket.selectSelected();
        }
        else if (event.widget == deselectButton) {
            slushBucket.deselectSelected();
        }
        else if (event.widget == selectAllButton) {
            slushBucket.selectAll();
        }
        else if (event.widget == deselectAllButton) {
            slushBucket.deselectAll();
        }
        // The Modify event comes from this composite, not from the button; item holds the pressed
        // button so a listener can tell, say, "select all" apart from "select".
        Event event2 = new Event();
        event2.display = event.display;
        event2.widget = this;
        event2.type = SWT.Modify;
        event2.item = event.widget;
        event2.time = event.time;
        notifyListeners(SWT.Modify, event2);
        // After a move the selections and row counts have changed, so all four buttons are checked
        // again.
        updateButtons();
    }

    /**
     * Each button is enabled only when not read-only and: select needs a non-empty selection in
     * the available table, deselect one in the selected table, select-all at least one available
     * row, deselect-all at least one selected row. An empty available table with two selected rows
     * gives select and select-all off, deselect-all on.
     */
    protected void updateButtons() {
        
        if (availableTableViewer.getSelection() != null &&
        		!availableTableViewer.getSelection().isEmpty() &&
        		!readOnly) {
        	
        	selectButton.setEnabled(true);
        }
        else {
        	selectButton.setEnabled(false);
        }
        if (selectedTableViewer.getSelection() != null &&
        		!selectedTableViewer.getSelection().isEmpty() &&
        		!readOnly) {
        	
        	deselectButton.setEnabled(true);
        }
        else {
        	deselectButton.setEnabled(false);
        }
        if (availableTableViewer.getTable().getItemCount() > 0 &&
        		!readOnly) {
        	
        	selectAllButton.setEnabled(true);
        }
        else {
        	selectAllButton.setEnabled(false);
        }
        if (selectedTableViewer.getTable().getItemCount() > 0 &&
        		!readOnly) {
        	
        	deselectAllButton.setEnabled(true);
        }
        else {
        	deselectAllButton.setEnabled(false);
        }        
    }

    
    /**
     * Lays out three columns in this order: available group, button column, selected group. Each
     * group grabs spare space in both directions, so the button column keeps its natural width
     * while the tables grow. Any exception is logged through the plugin and not rethrown.
     */
    private void initGUI() {
        try {
            GridLayout thisLayout = new GridLayout();
            this.setLayout(thisLayout);
            thisLayout.numColumns = 3;
            this.setSize(409, 292);
            {
                availableGroup = new Group(this, SWT.NONE);
                GridLayout availableGroupLayout = new GridLayout();
                availableGroupLayout.makeColumnsEqualWidth = true;
                availableGroup.setBackground(this.getBackground());
                availableGroup.setLayout(availableGroupLayout);
                GridData availableGroupLData = new GridData();
                availableGroupLData.verticalAlignment = GridData.FILL;
                availableGroupLData.grabExcessVerticalSpace = true;
                availableGroupLData.horizontalAlignment = GridData.FILL;
                availableGroupLData.grabExcessHorizontalSpace = true;
                availableGroup.setLayoutData(availableGroupLData);
                availableGroup.setText(getAvailableGroupText());
                
                // The subclass creates the available viewer inside the group; only this viewer
                // gets its content provider here.
                availableTableViewer = createAvailableBucket(availableGroup);
                availableTableViewer.setContentProvider(new ArrayContentProvider());
                // Must run before the setMenu call below, which reads the menuManager field this
                // creates.
                addMenuItemsToAvailableTable(); 
                TableViewerColumn [] columns = getAvailableBucketColumns();
                
                // A null column array is allowed and skips label-provider setup.
                if (columns != null) {
                	for (TableViewerColumn column : columns) {
                		// The provider getter is called once per column, so a subclass that
                		// returns a new instance each call gives every column its own provider.
                		column.setLabelProvider(getAvailableBucketLabelProvider());
                	}
                }
                
                availableTableViewer.getControl().setMenu(menuManager.createContextMenu(availableTableViewer.getControl()));                
            }
            {
                // Holds the four buttons stacked in a single column; FILL on each makes them all
                // as wide as the widest label.
                buttonComposite = new Composite(this, SWT.NONE);
                buttonComposite.setBackground(this.getBackground());
                GridLayout buttonCompositeLayout = new GridLayout();
                buttonCompositeLayout.makeColumnsEqualWidth = true;
                buttonComposite.setLayout(buttonCompositeLayout);
                {
                    selectButton = new Button(buttonComposite, SWT.PUSH
                            | SWT.CENTER);
                    GridData selectButtonLData = new GridData();
                    selectButtonLData.horizontalAlignment = GridData.FILL;
                    selectButton.setLayoutData(selectButtonLData);
                    selectButton
                            .setText(Messages.SlushBucketPanel_selectButton);
                    // All buttons start disabled and are only enabled by updateButtons, called
                    // when items are set, selections change or read-only changes.
                    selectButton.setEnabled(false);
                }
                {
                    selectAllButton = new Button(buttonComposite, SWT.PUSH
                            | SWT.CENTER);
                    GridData selectAllButtonLData = new GridData();
                    selectAllButtonLData.horizontalAlignment = GridData.FILL;
                    selectAllButton.setLayoutData(selectAllButtonLData);
                    selectAllButton
                            .setText(Messages.SlushBucketPanel_selectAllButton);
                    selectAllButton.setEnabled(false);
                }
                {
                    deselectButton = new Button(buttonComposite, SWT.PUSH
                            | SWT.CENTER);
                    GridData deselectButtonLData = new GridData();
                    deselectButtonLData.horizontalAlignment = GridData.FILL;
                    deselectButton.setLayoutData(deselectButtonLData);
                    deselectButton.setText(Messages.SlushBucketPanel_deselectButton);
                    deselectButton.setEnabled(false);
                }
                {
                    deselectAllButton = new Button(buttonComposite, SWT.PUSH
                            | SWT.CENTER);
                    GridData deselectAllButtonLData = new GridData();
                    deselectAllButtonLData.horizontalAlignment = GridData.FILL;
                    deselectAllButton.setLayoutData(deselectAllButtonLData);
                    deselectAllButton
                            .setText(Messages.SlushBucketPanel_deselectAllButton);
                    deselectAllButton.setEnabled(false);
                }
            }
            {
                selectedGroup = new Group(this, SWT.NONE);
                selectedGroup.setBackground(this.getBackground());
                GridLayout selectedGroupLayout = new GridLayout();
                selectedGroupLayout.makeColumnsEqualWidth = true;
                selectedGroup.setLayout(selectedGroupLayout);
                GridData selectedGroupLData = new GridData();
                selectedGroupLData.verticalAlignment = GridData.FILL;
                selectedGroupLData.grabExcessVerticalSpace = true;
                selectedGroupLData.horizontalAlignment = GridData.FILL;
                selectedGroupLData.grabExcessHorizontalSpace = true;
                selectedGroup.setLayoutData(selectedGroupLData);
                selectedGroup.setText(getDestinationGroupText());
                // The subclass creates the destination viewer; unlike the available one, no
                // content provider is set on it here.
                selectedTableViewer = createDestinationBucket(selectedGroup);

                // Must run before the setMenu call below, which reads selectedMenuManager.
                addMenuItemsToSelectedTable(); 

                TableViewerColumn [] destinationColumns = getDestinationBucketColumns();
                if (destinationColumns != null) {
                	for (TableViewerColumn column : destinationColumns) {
                		column.setLabelProvider(getDestinationBucketLabelProvider());
                	}
                }

                
                selectedTableViewer.getControl().setMenu(selectedMenuManager.createContextMenu(selectedTableViewer.getControl()));                
                
            }

            this.layout();
        } catch (Exception e) {
        	OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui", e.getMessage(), e);   //$NON-NLS-1$ 		
        }
    }

    /**
     * Listeners are added only after the helper exists, so no button or selection event can reach
     * handleSelectionChange while slushBucket is still null.
     */
    private void initSlushBucket(boolean sorted) {
        slushBucket = new SlushBucketTable(availableTableViewer, selectedTableViewer, sorted);
		availableTableViewer.addSelectionChangedListener(this);
		selectedTableViewer.addSelectionChangedListener(this);
        selectButton.addSelectionListener(this);
        deselectButton.addSelectionListener(this);
        selectAllButton.addSelectionListener(this);
        deselectAllButton.addSelectionListener(this);
    }

    public abstract String getAvailableGroupText();

    public abstract String getDestinationGroupText();
    
    protected abstract TableViewer createAvailableBucket(Composite parent);
    
    protected abstract TableViewerColumn [] getAvailableBucketColumns();
    
    protected abstract TableViewer createDestinationBucket(Composite parent);
    
    protected abstract TableViewerColumn [] getDestinationBucketColumns();

    
    protected abstract TableColumnLabelProvider getAvailableBucketLabelProvider();
    
    protected abstract TableColumnLabelProvider getDestinationBucketLabelProvider();

    
    public TableViewer getAvailableTableViewer() {
    	return availableTableViewer;
    }
    
    public TableViewer getSelectedTableViewer() {
    	return selectedTableViewer;
    }
    
    
    /**
     * Builds the available table's context menu with Select and Select All. Enablement is
     * recomputed every time the menu opens, using the same rules as the matching buttons in
     * updateButtons.
     */
    private void addMenuItemsToAvailableTable() {
        menuManager = new MenuManager();
        selectAction = new SelectAction();
        selectAllAction = new SelectAllAction();

        menuManager.add(selectAction);
        menuManager.add(selectAllAction);

        menuManager.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {

                if (availableTableViewer.getSelection() != null &&
                		!availableTableViewer.getSelection().isEmpty() &&
                		!readOnly) {
                	
                    selectAction.setEnabled(true);
                }
                else {
                	selectAction.setEnabled(false);
                }
                if (availableTableViewer.getTable().getItemCount() > 0 &&
                		!readOnly) {
                	
                    selectAllAction.setEnabled(true);
                }
                else {
                	selectAllAction.setEnabled(false);
                }

            }
        });
    }
    
    /**
     * Builds the selected table's context menu with Deselect and Deselect All; as with the other
     * menu, enablement is worked out as the menu opens, with the same rules as the deselect
     * buttons.
     */
    private void addMenuItemsToSelectedTable() {
        selectedMenuManager = new MenuManager();
        deselectAction = new DeselectAction();
        deselectAllAction = new DeselectAllAction();

        selectedMenuManager.add(deselectAction);
        selectedMenuManager.add(deselectAllAction);

        selectedMenuManager.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {

                if (selectedTableViewer.getSelection() != null &&
                		!selectedTableViewer.getSelection().isEmpty() &&
                		!readOnly) {
                	
                    deselectAction.setEnabled(true);
                }
                else {
                	deselectAction.setEnabled(false);
                }
                if (selectedTableViewer.getTable().getItemCount() > 0 &&
                		!readOnly) {
                	
                    deselectAllAction.setEnabled(true);
                }
                else {
                	deselectAllAction.setEnabled(false);
                }

            }
        });
    }
    
	/**
	 * Menu counterpart of the select button. The label comes from getText rather than being
	 * stored, and run calls the helper directly, without the Modify event or button refresh that a
	 * button click goes through.
	 */
	public class SelectAction extends Action {
		
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

		public SelectAction() {
        }

        @Override
		public String getText() {
           return Messages.SlushBucketPanel_selectButton;  
        }

        @Override
		public void run() {
            slushBucket.selectSelected();
        }
    }

    /**
     * Menu counterpart of the select-all button; like the other actions, it calls the helper
     * directly.
     */
    public class SelectAllAction extends Action {
    	
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

		public SelectAllAction() {
        }

        @Override
		public String getText() {
           return Messages.SlushBucketPanel_selectAllButton;  
        }

        @Override
		public void run() {
            slushBucket.selectAll();
        }
    }   
    
    /**
     * Menu counterpart of the deselect button, shown in the selected table's menu.
     */
    public class DeselectAction extends Action {

		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

		public DeselectAction() {
        }

        @Override
		public String getText() {
           return Messages.SlushBucketPanel_deselectButton;  
        }

        @Override
		public void run() {
            slushBucket.deselectSelected();
        }
    }     
    
    /**
     * Menu counterpart of the deselect-all button.
     */
    public class DeselectAllAction extends Action {

		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

		public DeselectAllAction() {
        }

        @Override
		public String getText() {
           return Messages.SlushBucketPanel_deselectAllButton;  
        }

        @Override
		public void run() {
            slushBucket.deselectAll();
        }
    }      
    
    public Button getSelectButton() {
		return selectButton;
	}

	public Button getDeselectButton() {
		return deselectButton;
	}

	public Button getSelectAllButton() {
		return selectAllButton;
	}

	public Button getDeselectAllButton() {
		return deselectAllButton;
	}
	
	
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Refreshes the buttons at once; the context menus pick up the new flag the next time they
	 * open.
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		updateButtons();
	}
	
	
}
