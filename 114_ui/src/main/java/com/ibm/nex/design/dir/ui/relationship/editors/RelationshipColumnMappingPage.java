/*
 * Backs a form page that edits the column mappings of a relationship. The mappings are shown as
 * rows in a table, and each row is a parent and child expression pair stored in the model as one
 * column assignment. Row i of relationshipColumnMappings always stands for column assignment i of
 * the relationship model, so every add, swap and remove changes both lists at the same index.
 * Buttons, context-menu actions and cell editors all send their edits through shared methods.
 * Those methods write the row back to the model, validate the row and then the whole page, and
 * mark the editor dirty. The generic checkbox rewrites the parent and child table names between a
 * wildcard creator ID and the remembered base creator ID.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.PropertyChangeEditingSupport;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.core.util.DBDataTypeProperty;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DBDataTypeUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.DefaultDBDataTypeValidate;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.RelationshipColumnLexer;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.ois.common.CharacterSetType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.dialogs.SaveAsDialog;
import org.eclipse.ui.forms.IManagedForm;

/**
 * <p>
 * Form page for editing the column mappings of a relationship.
 * </p>
 */
public class RelationshipColumnMappingPage extends
		AbstractPropertyContextFormPage implements ModifyListener,
		SelectionListener, IPropertyChangeListener,
		ISelectionChangedListener, RelationshipColumnMappingColumns {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";
	
	/**
	 * Property IDs that the cell editors put on their change events; propertyChange acts only on
	 * events that carry one of these two IDs.
	 */
	private static final String PARENT_EXPRESSION_PROPERTY = "Relationship.parentExpression";
	private static final String CHILD_EXPRESSION_PROPERTY = "Relationship.childExpression";  
	/**
	 * Top panel with the description text, the generic checkbox, the table name labels and the
	 * base creator ID controls.
	 */
	private RelationshipColumnMappingPanel panel;
	/**
	 * Bottom panel with the mapping table viewer, its columns and the row buttons.
	 */
	private RelationshipColumnDetailsPanel detailsPanel;
	private Composite panelParent;
	/**
	 * Table input that mirrors the model's column assignments index for index. It stays null until
	 * refresh runs refreshTableData from createFormContent, and each refresh swaps in a new list.
	 */
	private List<RelationshipColumnMappingData> relationshipColumnMappings = null;

	/**
	 * Context menu that is shared by the table and by every text cell editor, so it must exist
	 * before any editing support is created.
	 */
	private MenuManager menuManager;
	private SelectParentAction parentAction;
	private SelectChildAction childAction;
	private AddExpressionAction addExpAction;
	private MoveDownAction moveDownAction;
	private MoveUpAction moveUpAction;
	private RemoveAction removeAction;
	/**
	 * Creator ID that is put back into the table names when the relationship stops being generic.
	 * It is seeded from the model's base creator ID in createFormContent, and
	 * getTableNameBaseOnCreatorID can fill it in later.
	 */
	private String baseCreatorIDUsedByOptimRelationship;
	/**
	 * Generic state read when the form was built; when it is true, the checkbox is disabled so
	 * that the relationship cannot be made non-generic.
	 */
	private boolean isOriginalGeneric;
	/**
	 * Output fields of validateRelationshipColumnMap: a failing check sets both of them, and
	 * callers read them right after a false result to mark the row invalid.
	 */
	private String statusMessage;
	private String errorDetailMessage;
	/**
	 * Entity service used only to look up the datastore model when the base creator dialog is
	 * opened.
	 */
	private DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	
	
	/**
	 * The default constructor
	 */
	public RelationshipColumnMappingPage() {
		// Uses the class name as the page ID.
		super(RelationshipColumnMappingPage.class.getName(), "***Title");

	}

	/**
	 * Checks the whole table: it fails if there are no rows or if any row has an invalid status.
	 * It shows or hides the table error decorator to match, and returns an ERROR status that
	 * carries the same message, or OK_STATUS.
	 */
	public IStatus validatePage() {
		boolean isValid = true;
		String errorMessage = null;
		
		// verify that there is at least one row 
		if (relationshipColumnMappings.size() == 0) {
			errorMessage = Messages.RelationshipColumnMappingPanel_TableHasNoRowsError;
			isValid = false;
		}
		
		// verify that all rows are valid
		if (isValid) {
			// table has rows, now verify validity of all rows
			for (int i = 0; i < relationshipColumnMappings.size(); i++) {
				RelationshipColumnMappingData data = relationshipColumnMappings.get(i);
				if (!data.isStatusValid()) {
					// send the error message and break out of loop
					errorMessage = Messages.RelationshipColumnMappingPanel_TableHasOneOrMoreInvalidRowsError;
					isValid = false;
					break;
				}
			}
		}
		
		// The decorator is hidden on success so that an error from an earlier edit does not stay
		// on screen.
		if (isValid) {
			// all validation is true so hide any error messages associated with the table
			panel.getTableErrorDecorator().hide();
			return Status.OK_STATUS;
		} 
		// validation failed so set error decorator description text with error message and show it
		panel.getTableErrorDecorator().setDescriptionText(errorMessage);
		panel.getTableErrorDecorator().show();
		return new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", errorMessage);
	}

	/**
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// Routes each button or checkbox event by comparing the event source with each known
		// widget, because one listener is registered on all of them.
		if (e.getSource() == detailsPanel.getClearRowButton())
			removeSelectedRow();
		else if (e.getSource() == detailsPanel.getChooseParentColumnButton()) {
			
			// After a column is chosen, the row is validated, its status is set, the table is
			// refreshed to show the status icon, the details text is updated, and the page-level
			// status is recomputed, in that order.
			chooseParentColumn();
			
			// On false, statusMessage and errorDetailMessage hold the reason just set by the
			// validation.
			if (validateRelationshipColumnMap())
				getSelectedRelationshipColumnMappingData().setStatusValid();
			else
				getSelectedRelationshipColumnMappingData().setStatusInvalid(statusMessage, errorDetailMessage);
  		
			detailsPanel.getTableViewer().refresh();
			
			this.updateColumnMappingDetailsControls(this.getSelectedRelationshipColumnMappingData());
			validatePage();
				
		}
		else if (e.getSource() == detailsPanel.getChooseChildColumnButton()) {
		
			// Same sequence as the parent branch, for the child side of the selected row.
			chooseChildColumn();
			
			if (validateRelationshipColumnMap())
				getSelectedRelationshipColumnMappingData().setStatusValid();
			else
				getSelectedRelationshipColumnMappingData().setStatusInvalid(statusMessage, errorDetailMessage);
  		
			detailsPanel.getTableViewer().refresh();
			
			this.updateColumnMappingDetailsControls(this.getSelectedRelationshipColumnMappingData());			
			validatePage();
		
		}
		else if (e.getSource() == detailsPanel.getAddColumnExpressionButton())
			showAddColumnExpressionDialog();
		else if (e.getSource() == detailsPanel.getMoveRowUpButton())
			swapExpressionMappingRows(true);
		else if(e.getSource() == detailsPanel.getMoveRowDownButton())
			swapExpressionMappingRows(false);
		else if (e.getSource() == detailsPanel.getModifyBaseTablesButton())
			selectBaseTable();
		else if(e.getSource() == panel.getGenericCheckbox()) {
			// Rewrites the table names first, so that the labels refreshed after it show the new
			// wildcard or restored creator ID.
			this.updateRelationshipModelEntityBasedOnSelection(panel.getGenericCheckbox());
			this.updateChildTableLabel();
			this.updateParentTableLabel();
			this.updateBaseCreatorIDLabel(this.getRelationshipModelEntity());
			this.updateGenericControls();
			// Toggling generic changes the model's table names and base creator ID, so the editor
			// is marked dirty even though no mapping row changed.
			this.setDirty(true);
			
		}
	}
	
	
	/** 
	 * Handle select button for base creator ID on modify table details
	 * section of panel.
	 */
	private void selectBaseTable() {
		// Lets the user pick a new base creator ID for a generic relationship, using the datastore
		// of the child table's alias together with the parent and child table names.
		SelectBaseTableCreatorDialog dialog = new SelectBaseTableCreatorDialog(panelParent.getShell(), 
				Messages.SelectBaseTableCreatorDialog_Title, Messages.SelectBaseTableCreatorDialog_Message, Messages.SelectBaseTableCreatorDialog_description) ;
		
		DatastoreModelEntity datastoreModel = null;
		// If the lookup throws SQLException, the error is logged and the dialog still opens, with
		// a null datastore model.
		try {
			datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(persistenceManager , getDbAliasName() );
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e);
		}	
	
		dialog.setDatastoreModel(datastoreModel);
		dialog.setParentTableName(getRelationshipModel().getParentTableName());
		dialog.setChildTableName(getRelationshipModel().getChildTableName());
		// Only an OK with a non-null schema changes the model; cancelling or choosing nothing
		// keeps the current base creator ID.
		if (dialog.open() == Dialog.OK)
			if (dialog.getSelectedSchema() != null ) {
				getRelationshipModel().setBaseCreatorId(dialog.getSelectedSchema());
				this.updateBaseCreatorIDLabel(this.getRelationshipModelEntity());
				
			}
	}

	
	/**
	 * The database alias name can be obtained from the child entity name
	 * @return String the db alias name.
	 */
	private String getDbAliasName() {
		// Takes the first dot-separated part of the child table name; for example,
		// "DB1.SALES.ORDERS" gives "DB1". The dot is escaped because String.split takes a regular
		// expression.
		String threePartTableName = getRelationshipModel().getChildTableName();
		String[] threePartTableNameParts=threePartTableName.split("\\.");
		return threePartTableNameParts[0];
	}


	/**
	 * Update the underlying relationship model entry based on
	 * the state of the generic control.
	 * @param genericCheckbox
	 */
	private void updateRelationshipModelEntityBasedOnSelection( Button genericCheckbox) {
		// Rewrites both table names for the checkbox state. Checked, with the field null and
		// parent "A.S.T", the parent call returns "A.*.T" and stores "S" in the field; the child
		// call then sees "S" and also gets "*", and "S" becomes the base creator ID. Unchecked,
		// the base ID is cleared and the remembered creator is put back in place of "*".
		Relationship relationshipModel = getRelationshipModel();
	
		String newParentTableName;
		String newChildTableName;
		
		if ( genericCheckbox.getSelection()) { // make it generic
			newParentTableName = getTableNameBaseOnCreatorID(relationshipModel.getParentTableName(), baseCreatorIDUsedByOptimRelationship );
			newChildTableName = getTableNameBaseOnCreatorID(relationshipModel.getChildTableName(), baseCreatorIDUsedByOptimRelationship );
			// This line runs after both names are built, so it stores any creator ID that
			// getTableNameBaseOnCreatorID has just captured into the field.
			getRelationshipModel().setBaseCreatorId(baseCreatorIDUsedByOptimRelationship);
		}
		else {
			getRelationshipModel().setBaseCreatorId(null);
			newParentTableName = getTableNameBaseOnCreatorID(relationshipModel.getParentTableName(), null );
			newChildTableName = getTableNameBaseOnCreatorID(relationshipModel.getChildTableName(), null );
		}
		relationshipModel.setParentTableName(newParentTableName);
		relationshipModel.setChildTableName(newChildTableName);
		
	}

	/**
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Only the mapping table viewer is registered, but the source check keeps other selection
		// providers from being treated as row selections.
		if (event.getSource() == detailsPanel.getTableViewer())
			handleTableSelection(event);

	}

	/**
	 * Handles the description field changes.
	 * 
	 * @param e
	 *            the <code>ModifyEvent</code> fired by the widget.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Only the description text is registered for modify events here.
		if (e.getSource() == panel.getDescriptionText()) {
			this.handleChangeDescription();

		}

	}

	/**
	 * Dirty state is stored on the editor input as well as on the page, and isDirty reads it back
	 * from the input, so the input's flag is the one that counts.
	 */
	@Override
	public void setDirty(boolean isDirty) {
	
		// Assumes the editor input is always an AbstractDesignDirectoryEditorInput; any other
		// input type throws ClassCastException here.
		AbstractDesignDirectoryEditorInput editorInput =  (AbstractDesignDirectoryEditorInput) this.getEditorInput();
		editorInput.setDirty(isDirty);
		super.setDirty(isDirty);
	}
	
	@Override
	public boolean isDirty() {
	
		AbstractDesignDirectoryEditorInput editorInput =  (AbstractDesignDirectoryEditorInput) this.getEditorInput();
		return  editorInput.isDirty();
	
	}

	/**
     * @see IPropertyChangeListener#propertyChange(PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event) {
    	// Fired by ColumnExpressionEditingSupport.setValue after a cell edit changed an
    	// expression; the new value is the edited row, and it is copied into its column
    	// assignment.
    	if (event.getProperty().equals(PARENT_EXPRESSION_PROPERTY) || event.getProperty().equals(CHILD_EXPRESSION_PROPERTY)) {
    		updateModelColumnAssignment((RelationshipColumnMappingData) event.getNewValue());
    		this.validatePage();
    		setDirty(true);
    	}
    }

	/**
	 * Builds both panels and wires the listeners, then loads the model. The context menu has to be
	 * built before the editing supports, because each cell editor attaches the same menuManager.
	 * refresh runs last, because it needs the panels, the viewer and the captured base creator ID.
	 */
	protected void createFormContent(final IManagedForm managedForm) {
		 super.createFormContent(managedForm);
		 
		 panelParent = managedForm.getForm().getBody();
		 panel  = new RelationshipColumnMappingPanel(panelParent, SWT.NULL, managedForm);
		 panel.setLayoutData( new GridData(GridData.FILL, GridData.FILL, true, false));
		 panel.getDescriptionText().addModifyListener(this);
		
		 detailsPanel = new RelationshipColumnDetailsPanel(panelParent, SWT.NULL, managedForm);
		 detailsPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
		 
		 TableViewer tableViewer = detailsPanel.getTableViewer();
		 // The viewer takes the mappings list directly as its input, so rows appear in list order
		 // and each row element is a RelationshipColumnMappingData.
		 tableViewer.setContentProvider(new ArrayContentProvider());
		 
		 TableViewerColumn[] columnExpressionTableColumns = detailsPanel.getColumns();
		 for (int i = 0; i < columnExpressionTableColumns.length; i++)
		     columnExpressionTableColumns[i].setLabelProvider(new RelationshipColumnExpressionTableLabelProvider());
		 
		 this.addContextMenuItems();
		 
		 panel.getGenericCheckbox().addSelectionListener(this);
		 tableViewer.getControl().setMenu(menuManager.createContextMenu(tableViewer.getControl()));
		 tableViewer.addSelectionChangedListener(this);
		 
		 List<Button> buttons =  detailsPanel.getButtons();
		 for (Button button : buttons) 
		 	button.addSelectionListener(this);
		 
		 // At this point nothing is selected, so every row button is disabled, and the move-down
		 // check never reads the list, which is still null.
		 this.updateRowSelectionBasedButtons();
		 // Remembers the generic state at load time, both on the page and on the entity, before
		 // the user can toggle it.
		 isOriginalGeneric = this.getRelationshipModelEntity().isGeneric();
		 getRelationshipModelEntity().setOriginalGeneric(isOriginalGeneric);
		 updateGenericControls();

		 		 
		 // Column 1 holds the parent expression and column 3 the child expression; they are the
		 // only columns that can be edited.
		 this.addExpressionEditingSupport(1, PARENT_EXPRESSION_PROPERTY);
		 this.addExpressionEditingSupport(3, CHILD_EXPRESSION_PROPERTY);
		 
		 // Seeds the creator ID that will be put back if a generic relationship is later made
		 // non-generic.
		 baseCreatorIDUsedByOptimRelationship = getRelationshipModel().getBaseCreatorId();
		 refresh();

	}


	

    /**
     * Add editing support for the specified column.
     * 
     * @param columnIndex
     *            the index of the column.
     */
    private void addExpressionEditingSupport(int columnIndex, String propertyId) {
    	// Each editing support reports accepted edits to this page through propertyChange, tagged
    	// with the given property ID.
    	ColumnExpressionEditingSupport editingSupport = new ColumnExpressionEditingSupport(this.detailsPanel.getTableViewer(), 
    			columnIndex, propertyId);
    	editingSupport.addPropertyChangeListener(this);
    	this.detailsPanel.getColumns()[columnIndex].setEditingSupport(editingSupport);
    }
	
	
	
	/**
	 * Handle description field changed event.
	 */
	private void handleChangeDescription() {
		// Called on every keystroke, so the entity's description is always the full current text
		// of the field.
		String description = this.panel.getDescriptionText().getText();
		this.getRelationshipModelEntity().setDescription(description);
	
		setDirty(true);
	}

	/**
	 * Handles the column expression selection event.
	 * 
	 * @param event the <code>SelectionChangedEvent</code> fired by the table viewer.
	 */
	private void handleTableSelection(SelectionChangedEvent event) {
		// Updates the button enablement for any selection, including an empty one, and refreshes
		// the details group only when a mapping row is selected.
		Object selectedElement =  ((IStructuredSelection) event.getSelection()).getFirstElement();
		updateRowSelectionBasedButtons();
		if (selectedElement instanceof RelationshipColumnMappingData) {
			RelationshipColumnMappingData data = (RelationshipColumnMappingData) selectedElement;
			updateColumnMappingDetailsControls(data);
			
		}
	}
	
	
	
	/**
	 * Implements the common file Save As default action.
	 */
	public void doSaveAs() {
		// Runs the superclass save-as and then opens a save dialog seeded with the file of the
		// editor input, which must be an IFileEditorInput.
		super.doSaveAs();
		
		Shell shell = this.getSite().getWorkbenchWindow().getShell();
		
		SaveAsDialog dialog = new SaveAsDialog(shell);
		dialog.setOriginalFile(((IFileEditorInput)getEditorInput()).getFile());
		dialog.open();

	}
	/**
	 * Update control status based on selection.
	 */
	private void updateRowSelectionBasedButtons() {
	  // Sets row button enablement from the selected row's position. For example, with three rows,
	  // row 0 disables Move Up and row 2 disables Move Down. With no selection, every button that
	  // depends on a row is disabled.
	  IStructuredSelection selection = (IStructuredSelection) detailsPanel.getTableViewer().getSelection(); 
	  boolean isRowSelected = false;
	  int row = -1;
	  if (selection != null) {
		  RelationshipColumnMappingData data = (RelationshipColumnMappingData) selection.getFirstElement();
		  if (data != null) {
			  row = this.getRowIndexOfData(data);
			  isRowSelected = true;
		  }
	  }
		  
	  detailsPanel.getClearRowButton().setEnabled(isRowSelected);
	  detailsPanel.getMoveRowUpButton().setEnabled( isRowSelected && (row > 0)) ;
	  // The && only reads the list size when a row is selected, which keeps this safe before the
	  // table data is loaded.
	  detailsPanel.getMoveRowDownButton().setEnabled( isRowSelected && (row < relationshipColumnMappings.size() - 1));
	  detailsPanel.getChooseParentColumnButton().setEnabled(isRowSelected);
	  detailsPanel.getChooseChildColumnButton().setEnabled(isRowSelected);
	}
	
	
	/**
	 * Update generic controls based on state of generic checkbox.
	 */
	private void updateGenericControls( ) {

		// The checkbox is only ever disabled here, never re-enabled, so a relationship that was
		// generic when loaded keeps the checkbox locked.
		if ( isOriginalGeneric ) 
			panel.getGenericCheckbox().setEnabled(false);
		
		boolean isGeneric = this.getRelationshipModelEntity().isGeneric();
		// Base tables can only be changed while the relationship is generic.
		detailsPanel.getModifyBaseTablesButton().setEnabled(isGeneric);
		detailsPanel.layout();
	}
	
	/**
	 * Shows the Add Column Expression dialog box and added the expressions
	 * if The OK button is clicked.
	 */
    private void showAddColumnExpressionDialog() {
		// On OK, appends a new column assignment to the model and then a matching row to the table
		// list, so that the two lists stay aligned index for index.
		AddExpressionMappingDialog dialog = new AddExpressionMappingDialog(panelParent
				.getShell());
		dialog.setRelationshipModelEntity(this.getRelationshipModelEntity());
		if (dialog.open() == Dialog.OK) {
			ColumnAssignment columnAssignment = OIMFactory.eINSTANCE.createColumnAssignment();
			// The assignment is added to the model before its row is created, keeping the new row
			// at the same index as its assignment.
			getRelationshipModel().getColumnAssignments().add(columnAssignment);
			columnAssignment.setLeft(dialog.getParentExpression());
			columnAssignment.setRight(dialog.getChildExpression());
			// The new row starts out marked valid by createRelationshipColumnMappingData; only
			// validatePage runs afterwards, and it only checks the row statuses.
			RelationshipColumnMappingData data = createRelationshipColumnMappingData(columnAssignment);
			relationshipColumnMappings.add(data);
			
			detailsPanel.getTableViewer().refresh();
			// Selecting the new row updates the buttons, so that it can be moved or removed at
			// once.
			setExpressionMappingSelection(data);
			
			setDirty(true);

			validatePage();			
		}
	}

    
	/**
	 * Build the table name from the three part table name, replacing its creator ID.
	 * @param threePartTableName the three part table name
	 * @param baseCreatorID the base creator ID, or null
	 * @return the new three part table name
	 */
	private String getTableNameBaseOnCreatorID( String threePartTableName, String baseCreatorID ) {
		// Rebuilds a three-part name with a new middle part. With a non-null ID,
		// "DB1.SALES.ORDERS" becomes "DB1.*.ORDERS". With a null ID and a remembered creator
		// "SALES", "DB1.*.ORDERS" becomes "DB1.SALES.ORDERS". The parts at index 0 and 2 are
		// copied unchanged.
		StringBuffer pathBuffer = new StringBuffer("");
		String[] threePartTableNameParts=DatabaseObjectNameUtility.split(threePartTableName);
		pathBuffer.append(threePartTableNameParts[0]);
		pathBuffer.append(".");

		if (baseCreatorID == null) {
			// When no creator has been remembered yet, the name still gets "*", and the table's
			// own creator is stored so that later calls can restore it.
			if ( baseCreatorIDUsedByOptimRelationship == null ) {
				pathBuffer.append("*");
				// if orginal creator ID not set, set it to the table creator ID
				baseCreatorIDUsedByOptimRelationship = threePartTableNameParts[1];
			}
			else
				// restore the original creator ID
				pathBuffer.append(baseCreatorIDUsedByOptimRelationship);
		}
		else	
			// generic relationship, so use the wildcard creator ID
			pathBuffer.append("*");
			
		
		pathBuffer.append(".");	
		pathBuffer.append(threePartTableNameParts[2]);		
		return pathBuffer.toString();
	}
	/**
	 * Create a select Column dialog and update underlying COA with parent column
	 * name if user selects Ok.
	 */
	private void chooseParentColumn() {
		// Opens a column picker over the parent entity; on OK, the chosen column's name and data
		// type become the selected row's parent side, and the row is written back to its column
		// assignment.
		SelectColumnDialog dialog = new SelectColumnDialog(panelParent.getShell(), 
				Messages.SelectionColumnDialog_ParentEntityName, 
				Messages.SelectionColumnDialog_ParentEntityTitle, 
				Messages.SelectionColumnDialog_ParentEntityMessage,
				Messages.SelectionColumnDialog_ParentEntityHeaderLabel);

		Entity parentEntity = null;
		try {
			parentEntity = this.getRelationshipModelEntity().getParentEntity();
			dialog.setEntity(parentEntity);
		} catch (SQLException e1) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage() , e1);
			return;
		} catch (IOException e1) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage() , e1);
			return;
		}
		dialog.setOptimEntityName(this.getRelationshipModelEntity().getParentEntityName());
		if (dialog.open() == Dialog.OK) {
			// Assumes a row is selected; the choose buttons are only enabled when one is.
			RelationshipColumnMappingData data = getSelectedRelationshipColumnMappingData();
			Attribute attribute = dialog.getSelectedColumn();
			data.setParentExpression(attribute.getName());
			data.setParentDataType(DatastoreModelEntity.getAttributeDataType(attribute));
			this.updateModelColumnAssignment(data);
			detailsPanel.getTableViewer().refresh();
			this.setDirty(true);
		}
	}	
	

	/**
	 * Create a select Column dialog and update underlying COA with child column
	 * name if user selects Ok.
	 */
	private void chooseChildColumn() {
		// Mirror of chooseParentColumn for the child side; here the whole dialog flow sits inside
		// the try, so a failure to read the entity skips the dialog as well.
		try {
			Entity childEntity = this.getRelationshipModelEntity().getChildEntity();
			
			SelectColumnDialog dialog = new SelectColumnDialog(panelParent.getShell(), 
					Messages.SelectionColumnDialog_ChildEntityName, 
					Messages.SelectionColumnDialog_ChildEntityTitle, 
					Messages.SelectionColumnDialog_ChildEntityMessage,
					Messages.SelectionColumnDialog_ChildEntityHeaderLabel);
			dialog.setEntity(childEntity);
			dialog.setOptimEntityName(this.getRelationshipModelEntity().getChildEntityName());
			if (dialog.open() == Dialog.OK) {
				RelationshipColumnMappingData data = getSelectedRelationshipColumnMappingData();
				Attribute attribute = dialog.getSelectedColumn();
				data.setChildExpression(attribute.getName());
				data.setChildDataType(DatastoreModelEntity.getAttributeDataType(attribute));
				this.updateModelColumnAssignment(data);
				detailsPanel.getTableViewer().refresh();
				this.setDirty(true);
			}
			
		} catch (SQLException e1) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage() , e1);
		} catch (IOException e1) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e1.getMessage() , e1);
		}
	}
	
	

	/*
	 * Validate the mapping of the selected row.
	 */
	private boolean validateRelationshipColumnMap() {
		// Validates the row that is currently selected in the table viewer.
		return validateRelationshipColumnMap(null);
	}
	
	/*
	 * Validate the data types and expressions of the given mapping, or of the
	 * selected row if none is given. Sets the status messages on failure.
	 */
	private boolean validateRelationshipColumnMap( RelationshipColumnMappingData selectedData ) {
	
		// The datastore for each side comes from the cache, keyed by the DB alias taken from that
		// side's three-part entity name; its character set decides how non-column expressions are
		// treated.
		String parentDBAliasName = AccessDefinitionUtilities.getDBAliasNameForThreePartName( getRelationshipModelEntity().getParentEntityName());
		
		DatastoreModelEntity parentDatastoreModelEntity = DataStoreCacheManager.getInstance().getDataStoreModelEntity(parentDBAliasName);

		Attribute parentAttribute;
		String parentExpression;
		Attribute childAttribute;
		String childExpression;
		
		// A null argument means the selected row, which must then exist, or the calls below throw
		// NullPointerException.
		if (selectedData == null) {
			parentAttribute = getAttribte( getSelectedRelationshipColumnMappingData() , true);
			parentExpression= getSelectedRelationshipColumnMappingData().getParentExpression();
			childAttribute = getAttribte( getSelectedRelationshipColumnMappingData() , false);
			childExpression = getSelectedRelationshipColumnMappingData().getChildExpression();
		}
		else {
			parentAttribute = getAttribte(selectedData, true);
			parentExpression= selectedData.getParentExpression();
			childAttribute = getAttribte(selectedData, false);
			childExpression = selectedData.getChildExpression();
		}
		
		// A null attribute means that the expression matches no column name of its entity, or that
		// the entity could not be loaded; both cases are reported as a missing expression.
		if ( parentAttribute == null || childAttribute == null ) {
			statusMessage = Messages.RelationshipColumnMappingPage_ExpressionRequiredStatus;
			errorDetailMessage = Messages.RelationshipColumnMappingPage_ExpressionRequiredDetailMessage;
	  	    return false;	
		}
		
	    DBDataTypeProperty parentDataTypeProperty = DBDataTypeUtilities.createDBDataTypeProperty(parentDatastoreModelEntity, parentAttribute);


		String childDBAliasName = AccessDefinitionUtilities.getDBAliasNameForThreePartName( getRelationshipModelEntity().getChildEntityName());
		DatastoreModelEntity  childDatastoreModelEntity = DataStoreCacheManager.getInstance().getDataStoreModelEntity(childDBAliasName);
	    DBDataTypeProperty childDataTypeProperty = DBDataTypeUtilities.createDBDataTypeProperty(childDatastoreModelEntity, childAttribute);

		
        // First checks that the parent and child data types are compatible, using the type
        // properties built from each datastore and attribute.
        DefaultDBDataTypeValidate  dataTypeValidate = new DefaultDBDataTypeValidate(parentDataTypeProperty, childDataTypeProperty);
        
        boolean isValid = false;
   
    	isValid = dataTypeValidate.predSemanticCheck();	
    	
		if (! isValid ) {
			statusMessage = Messages.RelationshipColumnMappingPage_DataTypeIncompatibleErrorMessage;
			errorDetailMessage = Messages.RelationshipColumnMappingPage_DataTypeIncompatibleDetailErrorMessage;
	  	    return false;	
		}

		
  	    // The parent side is checked for being a plain column name first; the child
  	    // expression is examined only when the parent side is still valid.
  	    if (!RelationshipColumnLexer.isColumnName(parentExpression, parentAttribute))
  	    	if (( parentDatastoreModelEntity.getCharSet().equals(CharacterSetType.UNICODE) || 
  	    			  !parentDatastoreModelEntity.getCharSet().equals(CharacterSetType.UNICODE) && parentDataTypeProperty.isUnicodeDataType() ) ) {
		    	isValid = false;
		    	statusMessage = Messages.RelationshipColumnMappingPage_SubstrErrorMessage;
			    errorDetailMessage = Messages.RelationshipColumnMappingPage_SubstrErrorDetailMessage;
	  	    }
  	    	else 
  	    		isValid = RelationshipColumnLexer.parseExpression(parentExpression, parentAttribute);
  	    	
  	    // The child side is examined only if the parent side passed, so the stored message always
  	    // describes the first failure.
  	    if (isValid && !RelationshipColumnLexer.isColumnName(childExpression, childAttribute))
  	    	if (( childDatastoreModelEntity.getCharSet().equals(CharacterSetType.UNICODE) || 
  	    			  !childDatastoreModelEntity.getCharSet().equals(CharacterSetType.UNICODE) && childDataTypeProperty.isUnicodeDataType() ) )	{
		    	isValid = false;
		    	statusMessage = Messages.RelationshipColumnMappingPage_SubstrErrorMessage;
			    errorDetailMessage = Messages.RelationshipColumnMappingPage_SubstrErrorDetailMessage;
	  	    }
  	    	else
  	    		isValid = RelationshipColumnLexer.parseExpression(childExpression, childAttribute);
  	    
  	    return isValid;
	
	}

	/**
	 * Refresh all values in the ui controls to reflect 
	 * any changes in the underlying Optim Relationship
	 * model.
	 */
	private void refresh() {
		// The dirty state is captured first, because filling the description text fires
		// modifyText, which calls setDirty(true); the flag is cleared again at the end only if the
		// page was clean before.
		boolean isDirty = this.isDirty();
		RelationshipModelEntity relationshipModelEntity = this.getRelationshipModelEntity();
		this.refreshTableData();
		this.updateParentTableLabel();
		this.updateChildTableLabel();
		this.updateBaseCreatorIDLabel(relationshipModelEntity);
		panel.getGenericCheckbox().setSelection(this.getRelationshipModelEntity().isGeneric());
		
		String description = relationshipModelEntity.getDescription();
		if ( description == null )
			description = "";
		panel.getDescriptionText().setText(description);

		// The new list from refreshTableData is installed as the viewer input, and the first row
		// is selected when there is one, so that the details and buttons show a row.
		detailsPanel.getTableViewer().setInput(relationshipColumnMappings);
		if (relationshipColumnMappings.size() > 0 )
			setExpressionMappingSelection(relationshipColumnMappings.get(0));
		if ( !isDirty)
			this.setDirty(false);
	}

	
	/**
	 *  Get the Base Creator Id from the relationshipModelEntity and place it
	 *  in the panel base creator ID control.
	 * @param relationshipModelEntity the relationship model entity.
	 */
	private void updateBaseCreatorIDLabel(RelationshipModelEntity relationshipModelEntity) {
		// The base creator ID label and field are visible only for a generic relationship; a null
		// ID leaves the field's text unchanged.
		boolean generic = relationshipModelEntity.isGeneric();
		panel.getBaseCreatorIDLabel().setVisible( generic);
		panel.getBaseCreatorID().setVisible( generic);		
		if (generic) {
			String baseCreatorID = relationshipModelEntity.getModelEntity().getBaseCreatorId();
			if ( baseCreatorID != null ) 
				panel.getBaseCreatorID().setText(baseCreatorID);
		}	
		// Pack and layout are needed so that the panel resizes when these controls appear or
		// disappear.
		panel.pack();
		panel.layout();
	
	}


	/**
	 * Move the selected expression mapping row up or down based on state of
	 * isMovingUp parameter.
	 * @param isMovingUp The state that indicates whether the selected row should
	 * be moved up or down. 
	 */
	private void swapExpressionMappingRows( boolean isMovingUp ) {
		// Swaps the selected row with its neighbour in both the table list and the model, at the
		// same two indices. Moving up from row 0 is prevented by the disabled button and menu
		// action, not by this method.
		IStructuredSelection selection = (IStructuredSelection) detailsPanel.getTableViewer().getSelection(); 
		RelationshipColumnMappingData selectedData = (RelationshipColumnMappingData) selection.getFirstElement();
		int selectedRow = this.getRowIndexOfData( selectedData);
		int swapRow = selectedRow;
		if ( isMovingUp)
			--swapRow;
		else
			++swapRow;
		// Example: with rows [A,B] and B selected at index 1 moving up, swapRow is 0 and the list
		// becomes [B,A].
		RelationshipColumnMappingData swapData = relationshipColumnMappings.get( swapRow );
		relationshipColumnMappings.set(swapRow, selectedData);		
	    relationshipColumnMappings.set( selectedRow , swapData);
	    
	    Relationship relationship = getRelationshipModel();
	    List<ColumnAssignment> columnAssignments = relationship.getColumnAssignments();
	    
	    // swap the columnAssignments in the underlying model 
	    ColumnAssignment selectedAssignment = columnAssignments.get( selectedRow );
	    ColumnAssignment swapAssignment = columnAssignments.get( swapRow );
	    // first put a dummy column assignment in slot swapRow to avoid overwriting action in EMF API
	    ColumnAssignment dummyAssignment = OIMFactory.eINSTANCE.createColumnAssignment();
	    columnAssignments.set(swapRow, dummyAssignment);
	    columnAssignments.set( selectedRow , swapAssignment);
	    columnAssignments.set( swapRow , selectedAssignment);
	    
	    
	    // The moved row stays selected at its new index, and the buttons are re-evaluated for that
	    // position.
	    setExpressionMappingSelection(selectedData);
	    detailsPanel.getTableViewer().refresh();
		this.setDirty(true);
	}

	/**
	 *  Select the given row in the table and update the row based buttons.
	 * @param data the relationship column mapping data element.
	 */
	private void setExpressionMappingSelection(RelationshipColumnMappingData data) {

		// Setting the selection programmatically may not notify handleTableSelection, so the
		// buttons are updated here as well.
		IStructuredSelection selection = new StructuredSelection(data);
		detailsPanel.getTableViewer().setSelection(selection);
		this.updateRowSelectionBasedButtons();

	}


	/**
	 * Update parent table name in the panel.
	 */
	private void updateParentTableLabel() {
		// A null table name is shown as an empty label.
		String parentTableName = getRelationshipModel().getParentTableName();
		if (parentTableName == null)
			parentTableName = "";
		panel.getParentTableNameLabel().setText(parentTableName);
		
	}
	
	
	/**
	 * Update child table name in panel.
	 */
	private void updateChildTableLabel() {
		String childTableName = getRelationshipModel().getChildTableName();
		if (childTableName == null)
			childTableName = "";
		panel.getChildTableNameLabel().setText(childTableName);
		
	}



	/**
	 * Refresh the relationshipColumnMappings from the ColumnAssignment objects
	 * in the relationship model.
	 */
	private void refreshTableData() {
		// Builds a new list in model order, one row per column assignment, which sets up the index
		// alignment the rest of the page relies on.
		relationshipColumnMappings = new ArrayList<RelationshipColumnMappingData>();
		Relationship relationship = getRelationshipModel();
		
		for (ColumnAssignment columnAssignment : relationship.getColumnAssignments())
			relationshipColumnMappings.add(createRelationshipColumnMappingData(columnAssignment));
	}
	
	
	/**
	 * Update group text and message area in the case where a selection event 
	 * occurs on the column mapping.
	 * @param data
	 */
	private void updateColumnMappingDetailsControls(RelationshipColumnMappingData data) {
		// The group title shows the 1-based row number, so the third row shows 3. A row that is
		// not in the list gives indexOf -1, which shows 0.
		int rowContainingData = this.getRowIndexOfData( data) + 1;
    	detailsPanel.getColumnMappingDetailsGroup().setText(
    			MessageFormat.format(Messages.RelationshipColumnDetailsPanel_GroupWithSelection,
    					rowContainingData ));
		// Shows the row's stored error detail in the details label.
		detailsPanel.getColumnMappingDetailsLabel().setText(data.getErrorDetailMessage());
	}
	
	
	private int getRowIndexOfData( RelationshipColumnMappingData data) {
		// Uses indexOf, which matches rows by equals, to find a row's position; the result indexes
		// both the table list and the model's column assignments.
		return relationshipColumnMappings.indexOf(data);
	}


	/**
	 * Create a RelationshipColumnMappingData object from  
	 * column assignment object.
	 * @param columnAssignment The select column assignment
	 * @return RelationshipColumnMappingData the relationship column mapping data
	 */
	private RelationshipColumnMappingData createRelationshipColumnMappingData(ColumnAssignment columnAssignment) {
		// Each loaded row starts out valid without being checked; only later edits run
		// validateRelationshipColumnMap on it.
		RelationshipColumnMappingData data = new RelationshipColumnMappingData();
		data.setParentExpression(columnAssignment.getLeft());
		data.setChildExpression(columnAssignment.getRight());
		data.setStatusValid();
		
		RelationshipModelEntity relationshipModelEntity = this.getRelationshipModelEntity();
		String dataType = null;
		try {
			// If the parent entity is not loaded yet, it is created first. Any failure is logged,
			// the parent data type is left unset, and the child side is still tried.
			Entity parentEntity = relationshipModelEntity.getParentEntity();
			if (parentEntity == null) 
				parentEntity = relationshipModelEntity.createParentEntity();
			if (parentEntity != null)
				dataType = getExpressionDataType(parentEntity, data.getParentExpression());
			data.setParentDataType(dataType);
			
		}
		catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage() , e);
		}
		
		try {
			 // The data type is reset so that the parent's type cannot be shown for a child
			 // expression that has no matching column.
			 dataType = null;
			Entity childEntity = relationshipModelEntity.getChildEntity();
			if (childEntity == null) 
				childEntity = relationshipModelEntity.createChildEntity();
			if (childEntity != null)
				dataType = getExpressionDataType(childEntity, data.getChildExpression());
			data.setChildDataType(dataType);
		}
		catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage() , e);
		}
		
		
		return data;
	}


	
	/**
	 * Find the parent or child attribute matching the expression of the mapping,
	 * creating the entities if needed.
	 */
	private Attribute  getAttribte(RelationshipColumnMappingData relationshipColumnMappingData, boolean isParent) {
		try {
			// Makes sure both entities exist before the lookup, creating any that is missing; a
			// CoreException from creating one is logged and the lookup continues.
			Entity parentEntity = this.getRelationshipModelEntity().getParentEntity();
			if (parentEntity == null) {
				try {
					parentEntity = this.getRelationshipModelEntity().createParentEntity();
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage() , e);
				}
			}
			Entity childEntity = getRelationshipModelEntity().getChildEntity();
			if (childEntity == null) {
				try {
					childEntity = this.getRelationshipModelEntity().createChildEntity();
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage() , e);
				}
			}
			// The entity is read again from the model entity after any creation, not taken from
			// the local variables.
			if ( isParent ) 
				return getAttribute(relationshipColumnMappingData.getParentExpression(), this.getRelationshipModelEntity().getParentEntity().getAttributes());
			else
				return getAttribute( relationshipColumnMappingData.getChildExpression() , this.getRelationshipModelEntity().getChildEntity().getAttributes());
				
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage() , e);
			
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage() , e);
			
		}
		// Reached only after an SQL or IO failure was logged; callers treat null as a missing
		// expression.
		return null;
	}
	
	
	/**
	 * Find the attribute, in the  list of attributes, that matches the
	 * expression.
	 * @param expression The attribute expression
	 * @param attributes List<Attribute>
	 * @return Attribute
	 */
	private Attribute getAttribute(String expression, List<Attribute> attributes) {
		// An exact name match returns at once. Otherwise the longest column name found inside the
		// expression wins: for "SUBSTR(CUST_ID,1,3)" with columns CUST and CUST_ID, CUST_ID is
		// returned. If no name occurs in the expression, the result is null.
		Attribute match = null;
		for (Attribute attribute: attributes) {
			if (expression.equals(attribute.getName()))
				return attribute;
			else if (expression.contains(attribute.getName()) && (match == null || attribute.getName().length() > match.getName().length()))
					match = attribute;
		}
		return match;
	}
	
	/**
	 * Attempt to obtain the data type string for the expressions for 
	 * rows in the Column Assignment table.
	 * @param entity The parent or child entity.
	 * @param expression The associated expression for the entity-either parent or child expression.
	 * @return String
	 */
	private String getExpressionDataType(Entity entity, String expression ) {
		// Returns null when no attribute is found for the expression, so that the data type cell
		// stays empty.
		Attribute attribute= DatastoreModelEntity.findAttribute(entity, expression);
		if (attribute != null)
			return DatastoreModelEntity.getAttributeDataType(attribute);
		return null;
	}
	
	/**
	 * Get the underlying Relationship Model.
	 * @return Relionship
	 */
	private Relationship getRelationshipModel() {
		// The relationship model is reached through the model entity on every call, not kept in a
		// field.
		RelationshipModelEntity relationshipModelEntity = getRelationshipModelEntity();
		return relationshipModelEntity.getModelEntity();
		
	}
	
	/**
	 * Get the RelationshipModelEntity.
	 * @return RelationshipModelEntity
	 */
	private RelationshipModelEntity getRelationshipModelEntity() {

		// Reads the entity from the page's property context under a fixed key each time, so the
		// page always uses the current context value.
		Property<RelationshipModelEntity> property =  getContext().getProperty("RelationshipEditor.relationshipModelEntity");
		return property.getValue();
		
	}
	
	/**
	 * Implements the removal of the selected row.
	 */
	private void removeSelectedRow() {
		// Removes the selected row from the table list and from the model at the same index, then
		// selects the row that moved into that slot, or the new last row. For example, with three
		// rows, removing index 2 selects index 1; removing the only row leaves row -1.
		IStructuredSelection selection = (IStructuredSelection) detailsPanel.getTableViewer().getSelection(); 
		RelationshipColumnMappingData data = (RelationshipColumnMappingData) selection.getFirstElement();
		int row = this.getRowIndexOfData( data );
	    relationshipColumnMappings.remove( row );
		this.getRelationshipModel().getColumnAssignments().remove(row);
		if (row >= relationshipColumnMappings.size())
			row = relationshipColumnMappings.size() - 1;
		// With an empty table, the details group goes back to its no-selection title and the error
		// detail is cleared.
		if (row == -1) {
			updateRowSelectionBasedButtons();
			detailsPanel.getColumnMappingDetailsLabel().setText("");
	    	detailsPanel.getColumnMappingDetailsGroup().setText(Messages.RelationshipColumnDetailsPanel_GroupWithNoSelection);
			}
		else {
			this.setExpressionMappingSelection(relationshipColumnMappings.get(row));
			RelationshipColumnMappingData selectedData = relationshipColumnMappings.get(row);
			updateColumnMappingDetailsControls(selectedData);
		}

		// Revalidates the page, which reports the empty-table error once the last row is gone.
		this.validatePage();
		detailsPanel.getTableViewer().refresh();
		setDirty(true);
	}
	
	/**
	 * Get the selected RelationshipColumnMappingData in the table viewer.
	 * @return RelationshipColumnMappingData the relationship column mapping data object.
	 */
	private RelationshipColumnMappingData getSelectedRelationshipColumnMappingData() {
		// Returns null when nothing is selected; callers that go on to use the result rely on a
		// row being selected.
		Object selectedElement =  ((IStructuredSelection) detailsPanel.getTableViewer().getSelection()).getFirstElement();
		return (RelationshipColumnMappingData)selectedElement;
	
	}
	
	
	private ColumnAssignment getColumnAssignment( RelationshipColumnMappingData data) {
	    Relationship relationship = getRelationshipModel();
		// Finds a row's column assignment through the shared index; this works only while the two
		// lists stay aligned.
		int index = relationshipColumnMappings.indexOf(data);
	    return relationship.getColumnAssignments().get(index);
    }
	
	
	/**
	 * Update underlying Optim Relationship Model entity with heterogeneous COA.
	 * @param data
	 */
	private void updateModelColumnAssignment(RelationshipColumnMappingData data) {
		ColumnAssignment columnAssignment = this.getColumnAssignment(data);
		updateModelColumnAssignment(columnAssignment, data );
	}
	
	/**
	 * Update underlying Optim Relationship Model entity with either heterogeneous
	 * parent or child COA.
	 * @param columnAssignment
	 * @param data
	 */
	private void updateModelColumnAssignment(ColumnAssignment  columnAssignment, RelationshipColumnMappingData data ) {
		// Left holds the parent expression and right holds the child expression, both in this
		// method and when rows are built from assignments.
		columnAssignment.setLeft(data.getParentExpression());
		columnAssignment.setRight(data.getChildExpression());
	}
	


	
	/**
	 * A custom label provider for the column expression table.
	 */
	private class RelationshipColumnExpressionTableLabelProvider extends TableColumnLabelProvider {
		
		@Override
		public String getText(Object element) {
			// Supplies the text for each of the six table columns from one row: the 1-based row
			// number, parent expression, parent type, child expression, child type and status. Any
			// other column index throws.
			if (!(element instanceof RelationshipColumnMappingData))
				return null;
		
			RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
			int columnIndex = getTableColumnData().getColumnIndex();
            switch (columnIndex) {
			
					case 0:
                				// The row number is computed from the row's current list position,
                				// so it follows any moves or removals after the viewer refreshes.
                				return new Integer(relationshipColumnMappings.indexOf(data) + 1).toString();
                		
					case 1:
                        return data.getParentExpression();	
                		
					case 2:
							return data.getParentDataType();
							
					case 3:
						return data.getChildExpression();
					
					case 4:
						return data.getChildDataType();
						
					case 5:
						return data.getStatusMessage();
								
                default:
        			throw new IllegalStateException(
					"The table column is not being handled.");

            }
		}
		
		@Override
		public Image getImage(Object element) {
			if (!(element instanceof RelationshipColumnMappingData))
				return null;

			RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
			// Only the status column gets an icon, chosen from the row's valid flag; other columns
			// use the superclass image.
			if (this.getTableColumnData().getColumnIndex() == 5) {
				if (data.isStatusValid() )
					return DesignDirectoryUI.getImage(ImageDescription.YES);
				else
					return DesignDirectoryUI.getImage(ImageDescription.ERROR_ICON);
			}
			return super.getImage(element);
		}
	}
	
	/**
     * Used to support editing of the columns within the column expression table viewer.
     */
	private class ColumnExpressionEditingSupport extends PropertyChangeEditingSupport {
		
		/**
		 * One text cell editor per column, created once in the constructor and reused for every
		 * row.
		 */
		private CellEditor editor;
		private int columnIndex;
		private String propertyId;

		/**
		 * The default constructor.
		 * 
		 * @param viewer The table viewer for which this editing support applies.
		 * @param columnIndex The column index.
		 * @param propertyId The property identifier for the property change event.
		 */
		public ColumnExpressionEditingSupport(ColumnViewer viewer, int columnIndex, String propertyId) {
			super(viewer);
			this.columnIndex = columnIndex;
			this.propertyId = propertyId;
			createEditor();
			// When the editor loses focus, the selected row is validated again and the table,
			// details and page status are refreshed, even if setValue did not report a change.
			if (editor != null)
				editor.getControl().addFocusListener(new FocusListener() {
					public void focusLost(FocusEvent e) { 
	    				RelationshipColumnMappingData selectedElement = (RelationshipColumnMappingData) ((IStructuredSelection)detailsPanel.getTableViewer().getSelection()).getFirstElement();
	  					if (validateRelationshipColumnMap(selectedElement))
	  						getSelectedRelationshipColumnMappingData().setStatusValid();
	  					else
	  						getSelectedRelationshipColumnMappingData().setStatusInvalid(statusMessage, errorDetailMessage);
	 			  		
	  					detailsPanel.getTableViewer().refresh();
	  					
	  					updateColumnMappingDetailsControls(getSelectedRelationshipColumnMappingData());
	  					validatePage();
					}
			
					@Override
					public void focusGained(FocusEvent e) {
					}
					
				});
			
		}
		
		@Override
		protected boolean canEdit(Object element) {
			// Every row can be edited in the column this support is attached to.
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		@Override
		protected Object getValue(Object element) {
			// Only columns 1 and 3 are mapped; any other index gives null.
			if (element instanceof RelationshipColumnMappingData) {
				RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
				switch (columnIndex) {
					case 1:
						return data.getParentExpression();
						
					case 3:
						return data.getChildExpression();
		        }
			}
			return null;
		}

		@Override
		protected void setValue(Object element, Object value) {
			if (element instanceof RelationshipColumnMappingData) {
				// Maps the column to a side (1 is the parent, 3 the child) and applies the text.
				// Only a real change fires the property event that makes the page copy the row
				// into the model and mark it dirty.
				String expression = (String) value;
				RelationshipColumnMappingData data = (RelationshipColumnMappingData) element;
				boolean isParent = true;
				switch (columnIndex) {
					case 1:
						isParent = true;
						break;
					case 3:
						isParent = false;
						break;		
		        }
				if (updateColumnMappingDataWithExpression(data, expression, isParent)) {
					if (propertyId != null) {
		        		// The old value is null and the new value is the row itself, which is what
		        		// propertyChange casts it to.
		        		PropertyChangeEvent changeEvent = new PropertyChangeEvent(this, propertyId, null, data);
						firePropertyChangedEvent(changeEvent);
		        	}
					updateColumnMappingDetailsControls(data);
					this.getViewer().refresh();
				}
				
			}
		}
		
		/**
		 * Update the RelationshipColumnMappingData data with the newly typed expression
		 * and validate the mapping data.
		 * @param data The RelationshipColumnMappingData containing the column mapping.
		 * @param expression The value free flow text expression that replaces the current mapping
		 * @param isParent the boolean that indicates whether the expression is for parent or child
		 * @return true if the expression changed
		 */
		private boolean updateColumnMappingDataWithExpression(RelationshipColumnMappingData data, String expression, boolean isParent) {
			// Returns false without touching the row when the text equals the current expression
			// for that side.
			boolean isChanged = false;
			if (isParent) {
				
				isChanged = !expression.equals(data.getParentExpression());
				if (isChanged) {
					data.setParentExpression(expression);
				}
			}
			else {
				isChanged = !expression.equals(data.getChildExpression());
				if (isChanged ) {
					data.setChildExpression(expression);
			}
		  	}

			if (!isChanged)
				return false;

			boolean isExpressionMappingValid = true;
			// An empty or null expression on either side marks the row invalid before any type
			// checks run.
			if (this.isExpressionEmpty(data.getParentExpression()) || this.isExpressionEmpty(data.getChildExpression())) {
				isExpressionMappingValid = false;
				statusMessage = Messages.RelationshipColumnMappingPage_ExpressionRequiredStatus;
				errorDetailMessage = Messages.RelationshipColumnMappingPage_ExpressionRequiredDetailMessage;
			}
			else {
				// do validation of the expressions
					if ( !validateRelationshipColumnMap())
					{
						isExpressionMappingValid = false;
						statusMessage = Messages.RelationshipColumnMappingPage_DataTypeIncompatibleErrorMessage;
						errorDetailMessage = Messages.RelationshipColumnMappingPage_DataTypeIncompatibleDetailErrorMessage;
					}
				}
			if (isExpressionMappingValid)
					data.setStatusValid();
			else
					data.setStatusInvalid(statusMessage, errorDetailMessage);
				
			
			// True means the row changed, whether the new expression is valid or not.
			return true;
		}
		
		/**
		 * Perform a cursory check to see if the expression contains the empty string
		 * @param expression The column expression
		 * @return boolean
		 */
		private boolean isExpressionEmpty(String expression) {
			if (expression == null || expression.isEmpty())
				return true;
			
			return false;
		}
		
		/**
		 * Create the default cell editor.
		 */
		private void createEditor() {
			// The editor sits on the viewer's table, and it gets the same context menu so that
			// right-clicking inside a cell being edited offers the same actions.
			editor = new TextCellEditor(((TableViewer)this.getViewer()).getTable(), SWT.NONE);
            editor.getControl().setMenu(menuManager.createContextMenu(((TableViewer)this.getViewer()).getControl()));

		}
	}
	
	/**
	 * Create a context menu for the table viewer.
	 */
	private void addContextMenuItems(){
		// Builds the shared context menu once: add, choose parent and choose child, a separator,
		// then move up, move down and remove.
		menuManager = new MenuManager();
		parentAction = new SelectParentAction();
		childAction = new SelectChildAction();
		addExpAction = new AddExpressionAction();
		moveDownAction = new MoveDownAction();
		moveUpAction = new MoveUpAction();
		removeAction = new RemoveAction();
		menuManager.add(addExpAction);
		menuManager.add(parentAction);
		menuManager.add(childAction);
		menuManager.add(new Separator());
		menuManager.add(moveUpAction);
		menuManager.add(moveDownAction);
		menuManager.add(removeAction);
		menuManager.addMenuListener(new IMenuListener() {
			// Each time the menu opens, every action except Add copies the enabled state of its
			// matching button, so the menu follows the same row rules as the buttons; Add is
			// always enabled.
			public void menuAboutToShow(IMenuManager manager) {
                // this  event occurs whenever context menu is displayed.
				addExpAction.setEnabled(true);
                parentAction.setEnabled(detailsPanel.getChooseParentColumnButton().isEnabled());
                childAction.setEnabled(detailsPanel.getChooseChildColumnButton().isEnabled());
                moveDownAction.setEnabled(detailsPanel.getMoveRowDownButton().isEnabled());
	        	moveUpAction.setEnabled(detailsPanel.getMoveRowUpButton().isEnabled());
	        	removeAction.setEnabled(detailsPanel.getClearRowButton().isEnabled());
	        }
		});
	
	}
	
	
	/**
	 * Get the RelationshimColumnMappingPanel
	 * @return RelationshipColumnMappingPanel
	 */
	public RelationshipColumnMappingPanel getRelationshipColumnMappingPanel() {
		// Gives access to the top panel with the description, generic checkbox and table name
		// controls.
		return panel;
	}
	
	
	
	
	/**
	 * Select Parent Action class
	 *
	 */
	private class SelectParentAction extends Action {

		@Override
		public String getText() {
			return Messages.RelationshipColumnMappingPanel_ChooseParentColumnButton;
		}
		
		@Override
		public void run() {
			// Runs the same column picker as the Choose Parent button, on the selected row.
			chooseParentColumn();
		}
	}
	
	
	/**
	 * Select Child Action class
	 *
	 */
	private class SelectChildAction extends Action {
		@Override
		public String getText() {
			return Messages.RelationshipColumnMappingPanel_ChooseChildColumnButton;
		}

		@Override
		public void run() {
			// Runs the same column picker as the Choose Child button, on the selected row.
			chooseChildColumn();
		}
	}
	
	/**
	 * Add Expression Action class
	 *
	 */
	private class AddExpressionAction extends Action {
		
		@Override
		public String getText() {
			return Messages.RelationshipColumnMappingPanel_AddColumnExpressionButton;
			
		}

		@Override
		public void run() {
			// Opens the same add dialog as the Add Column Expression button.
			showAddColumnExpressionDialog();
		}
	}
	
	/**
	 * Move Up Action class
	 *
	 */
	private class MoveUpAction extends Action {
		
		@Override
		public String getText() {
			return Messages.RelationshipColumnMappingPanel_MoveRowUpButton;
		}

		@Override
		public void run() {
			// Moves the selected row up one place; the action is enabled only when it is not the
			// first row.
			swapExpressionMappingRows( true );
		}
	}
	
	/**
	 * Move Down Action class
	 *
	 */
	private class MoveDownAction extends Action {
		@Override
		public String getText() {
			return Messages.RelationshipColumnMappingPanel_MoveRowDownButton;
		}

		@Override
		public void run() {
			// Moves the selected row down one place; the action is enabled only when it is not the
			// last row.
			swapExpressionMappingRows( false );
		}
	}
	
	/**
	 * Remove Action class
	 *
	 */
	private class RemoveAction extends Action {
		@Override
		public String getText() {
			return Messages.RelationshipColumnMappingPanel_ClearRowButton;
		}

		@Override
		public void run() {
			// Removes the selected row from both the table and the model, as the Clear Row button
			// does.
			removeSelectedRow();
		}
	}
		
}
