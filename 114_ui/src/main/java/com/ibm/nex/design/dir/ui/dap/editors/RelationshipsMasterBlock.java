/*
 * Shows the relationships stored in an access definition's selection policy as the master half of
 * a master/details form, where the user can include, exclude, add, edit or remove them. Loading
 * turns each stored relationship into a table item, and the items are kept both in a list and in a
 * map keyed by formatted name. The list is shown through a sortable, filterable table whose
 * selection drives the details page. A refresh walks the start-related tables held in the shared
 * property context, resolves each table's datastore, and finds or creates items from the raw
 * relationships the datastore reports and from the logical and generic relationships in the
 * repository, marking them KNOWN, UNKNOWN, NEW_KNOWN or NEW_UNKNOWN. Results go back to the
 * property context as list and map properties, and saving writes the items into the selection
 * policy.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.editors.EditorUtil;
import com.ibm.nex.core.ui.editors.FormPageStatus;
import com.ibm.nex.core.ui.editors.MasterDetailsBlock;
import com.ibm.nex.core.ui.editors.SectionContextProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawRelationship;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.RelationshipTableItemListProperty;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditor;
import com.ibm.nex.design.dir.ui.relationship.editors.RelationshipEditorInput;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Listens for selections on the panel buttons, telling them apart by event source in
 * widgetSelected, and listens for property changes on its property context. createMasterPart must
 * run before setInputModel, because loading the input reads the use-new button and the panel's
 * viewer.
 */
public class RelationshipsMasterBlock extends MasterDetailsBlock implements
		SectionContextProvider, SelectionListener, IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012  \ufffd Copyright Sample\ufffd Group 2020";

	/**
	 * Whether the section is currently displayed. Connection-status events re-check relationship
	 * status only while this is true, and doSave passes the flag on to the property context.
	 */
	private boolean shown;

	/**
	 * Section part wrapping the relationship panel, created in createMasterPart. It is the source
	 * of the selection events sent to the details part, and isDirty reads it.
	 */
	private SectionPart spart;

	private AccessDefinitionEditorPropertyContext propertyContext;

	private AccessDefinitionModelEntity inputModel;
	
	private IManagedForm  managedForm;

	protected RelationshipsMasterBlockPanel relationshipPanel;

	/**
	 * Viewer input: the table is given this same list instance, so items added or removed here
	 * appear after the next viewer refresh. Every addition and removal is mirrored in
	 * relationshipNameToTableItemsMap.
	 */
	private List<RelationshipTableItem> relationships = new ArrayList<RelationshipTableItem>();

	private TableViewer relationshipViewer;

	protected Button showStepsButton;

	private Button indexAnalysisButton;

	protected Button excludeButton;

	protected Button includeButton;

	private Button useNewButton;

	private TableNodeSingleStringGeneralFilter filter;

	private Button showSelectionOnlyButton;

	private Button filterOptionsButton;

	private Button clearFilterButton;

	private Text nameFilterText;
	
	private Button newRelButton;
	private Button editRelButton;
	private Button removeRelButton;	
	
	private RelationshipTableItemCompartor comparator = new RelationshipTableItemCompartor();	
	/**
	 * Items keyed by formatted name, name(parent:child)type, for example R1(DB.S.P:DB.S.C)PST.
	 * Refreshes look items up here so they do not create a second item for the same relationship.
	 */
	private Map<String, RelationshipTableItem> relationshipNameToTableItemsMap = new HashMap<String, RelationshipTableItem>();
    /**
     * Items grouped by formatted parent-and-child name as updateRelationshipStatus meets them. The
     * first item of a group gets priority 1, and later items with a different formatted name are
     * flagged as duplicates.
     */
    private Map<String, List<RelationshipTableItem>> tableNameToTableItemsMap = new HashMap<String, List<RelationshipTableItem>> ();		
    private DesignDirectoryEntityService persistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
    /**
     * When true, refresh and the status re-check return early, and the details pages, the
     * show-steps dialog and the editing support are told not to allow changes.
     */
    protected boolean readOnly = false;
    private boolean isOverrideAccessDefinitionEditor = false;
	protected MenuManager menuManager;
	protected ShowStepsAction showStepsAction;
	protected ChangeAllSelectedAction selectAllAction;
	protected ChangeAllSelectedAction clearAllAction;
	
	/**
	 * While true, a refresh promotes a pre-existing NEW_KNOWN item to KNOWN when the database or
	 * repository still reports it. Creating any new item sets this to false, so later matches stay
	 * NEW_KNOWN until setReplaceNew turns it back on.
	 */
	private boolean replaceNew = true;

	
	/**
	 * Label used in place of the vendor name of VendorProfile.DB2ZOS, for both loaded and newly
	 * created relationships, so formatted names built on either side match.
	 */
	private static final String db2zType = "DB2 z/OS";
	
	@Override
	public void createContent(IManagedForm managedForm, Composite parent) {
		super.createContent(managedForm, parent);
		
		// Stacks the master table above the details part, giving the table 65 percent of the
		// height and the details 35 percent.
		sashForm.setOrientation(SWT.VERTICAL);
		sashForm.setWeights(new int[] { 65, 35 });
	}

	@Override
	public List<IFormPart> getParts() {
		List<IFormPart> parts = new ArrayList<IFormPart>();
		// Only the details part is reported here; isDirty reads the section part's dirty state
		// directly.
		parts.add(detailsPart);

		return parts;
	}

	@Override
	public PropertyContext getPropertyContext() {
		return propertyContext;

	}
	
	public void setPropertyContext(
			AccessDefinitionEditorPropertyContext propertyContext) {
		
		// Moves the listener from the old context to the new one. Passing the current context
		// again does nothing, so the listener is never registered twice.
		if (this.propertyContext != propertyContext) {
			if (this.propertyContext != null) {
				this.propertyContext.removePropertyChangeListener(this);
			}
			
			this.propertyContext = propertyContext;
			
			if (propertyContext != null) {
				
				propertyContext.addPropertyChangeListener(this);
			}
			
		}
		
	}

	/**
	 * @return Returns inputModel.
	 */
	public AccessDefinitionModelEntity getInputModel() {
		return inputModel;
	}
	
	/**
	 * @param inputModel The inputModel to set.
	 */
	public void setInputModel(AccessDefinitionModelEntity inputModel) {
		this.inputModel = inputModel;
		
		// A file-based model is read-only unless it is local, and a local file opens the details
		// pages in override mode instead. A null model leaves both flags as they were.
		if (inputModel != null) {
		    setReadOnly(inputModel.isFile() && !inputModel.isLocal());
		    setOverrideAccessDefinitionEditor(inputModel.isFile() && inputModel.isLocal());
		}
		// Rebuilds the table for the new model. This needs the panel and its buttons, so the
		// master part must already exist.
		buildTableInput();
	}

	public void buildTableInput() {

		// init re-creates the filter and rebinds the viewer first; it does nothing until both the
		// panel viewer and an input model exist.
		init();
		
		this.relationships.clear();  
		this.relationshipNameToTableItemsMap.clear();
		
		if (inputModel != null) {

	        PolicyBinding selectionPolicy = inputModel.getSelectionPolicyBinding();

			if (selectionPolicy != null) {

				try {
					
					// The policy's useNew property sets the checkbox, and only the value true, in
					// any letter case, checks it. A failure to read the property is logged and
					// loading goes on.
					String useNew = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(),
						"com.ibm.nex.core.models.policy.useNew");
					if ((useNew != null) && (useNew.equalsIgnoreCase("true"))) {
						useNewButton.setSelection(true);
					}
					
				} catch (CoreException e) {
					
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",  e.getMessage(), e);
				}
	     
			    PolicyProperty optimRelationships = PolicyModelHelper.getProperty(
					selectionPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.optimRelationships");
				// Each AccessDefinitionRelationship stored as an object extension of the
				// optimRelationships property becomes one table item.
				List<AccessDefinitionRelationship> objectExtensionsByType =
					AnnotationHelper.getObjectExtensionsByType(
						optimRelationships, AccessDefinitionRelationship.class);


				for (ObjectExtension objectExtension : objectExtensionsByType) {


					AccessDefinitionRelationship relationship = (AccessDefinitionRelationship) objectExtension;

					// Stored vendor names equal to the VendorProfile.DB2ZOS name are rewritten to
					// db2zType on the model object itself, so the item's formatted name uses the
					// same label as items created during refresh.
					if (VendorProfile.DB2ZOS.getVendorName().equals(relationship.getType())) {
					  relationship.setType(db2zType);
					}

					RelationshipTableItem relationshipItem = new RelationshipTableItem(
							relationship, useNewButton.getSelection());

					relationshipItem.setReadOnly(readOnly);
					
					
					// Keying by formatted name collapses duplicates: when two stored relationships
					// format to the same name, the later one replaces the earlier in the map, and
					// only it reaches the list.
					this.relationshipNameToTableItemsMap.put(relationshipItem.getFormattedName(), relationshipItem);
				}
                
				// The list is rebuilt from the map's keys, so its order follows HashMap iteration
				// rather than the policy order; the viewer comparator decides the displayed order.
				for (String key:relationshipNameToTableItemsMap.keySet()) {
					this.relationships.add(relationshipNameToTableItemsMap.get(key));
					
				}
			}
			// Links the items to the start-related tables and publishes them before the viewer
			// refresh, so the parent and child links are in place when rows are drawn.
			updateTableToRelationshipsMap();
			
			this.relationshipPanel.refreshViewer();
			
			ISelection selection = this.relationshipPanel.getTableViewer().getSelection();
			
			// When nothing is selected and items exist, the first row shown after sorting and
			// filtering is selected. Through the selection listener this also fills the details
			// part.
			if (selection == null || (selection.isEmpty() && this.relationships.size() > 0)) {
				
				int indexOfFirstDisplayedItem = this.relationships.indexOf(this.relationshipPanel.getTableViewer().getElementAt(0));
				this.relationshipPanel.getTableViewer().setSelection(new StructuredSelection(this.relationships.get(indexOfFirstDisplayedItem)));
				
			}
			
			// Include and exclude are enabled according to whether every non-reference item is
			// already selected or already dormant.
			updateSelectionButtonStatus();
		}

	}
	
	@Override
	public boolean isDirty() {
		// Dirty when either the master section or the details part reports changes. spart exists
		// only after createMasterPart.
		if (this.spart.isDirty() || detailsPart.isDirty())
			return true;
		
		return false;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		
		// Among items that share one formatted name, an item is set UNKNOWN when another of them
		// is KNOWN. Example: two KNOWN items named R(A:B)PST. The first sees the second is KNOWN
		// and becomes UNKNOWN; the second then sees the first is UNKNOWN and stays KNOWN, so one
		// KNOWN copy is saved.
		for (RelationshipTableItem relationshipItem:relationships) {
			for (RelationshipTableItem relationshipItemTemp:relationships) {
				if ((relationshipItemTemp.getFormattedName().equals(relationshipItem.getFormattedName()))  
					   &&  relationshipItemTemp.getRelationship().getStatus() == Status.KNOWN
					   && relationshipItemTemp != relationshipItem) 
				{
					relationshipItem.getRelationship().setStatus(Status.UNKNOWN);
				}
			}
		}

		PolicyBinding selectionPolicy = inputModel
				.getSelectionPolicyBinding();

		// Writes the current items into the selection policy through the property context. Without
		// a context nothing is written.
		if (this.propertyContext != null) {
			this.propertyContext.updateAccessDefinitonRelationships(selectionPolicy,
					this.relationships, this.shown);
		}
	}
	
	/**
	 * A default selection on a control is handled the same as a normal press.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * Dispatches on the event source. Each button the panel provides is registered with this
	 * listener either in createMasterPart or in addSelectionListeners.
	 */
	public void widgetSelected(SelectionEvent e) {

		if (e.getSource() == this.showStepsButton) {

			openShowStepsDialog();

		} else if (e.getSource() == this.indexAnalysisButton) {

			openIndexAnalysisDialog();
			
		} else if (e.getSource() == this.excludeButton) {
			selectAll(false);
			
		} else if (e.getSource() == this.includeButton) {
			selectAll(true);
		} else if (e.getSource() == this.useNewButton) {
			changeUseNew();
		} else if (e.getSource() == this.showSelectionOnlyButton) {
			filterRelationships();
		} else if (e.getSource() == this.clearFilterButton) {
			clearFilters();
		} else if (e.getSource() == this.removeRelButton) {
			removeSelectedRelationships();
		} else if (e.getSource() == this.editRelButton) {
			editSelectedOptimRelationship();
		} else if (e.getSource() == this.newRelButton) {
			createOptimRelationship(); 
		} else if (e.getSource() == this.filterOptionsButton) {
			// The column choices can change the filter without touching its text, so the
			// clear-filter button state is worked out again afterwards.
			this.filter.launchColumnSelectionDialog();
			updateClearFiltersButton();
		}

	}

	private void createOptimRelationship() {

		// Opens the creation wizard, then refreshes so that a relationship created there is found
		// and added as a new item.
		WizardCreationHelper.newOptimRelationship(null);
		refresh(null);
	}

	/**
	 * Opens the relationship editor for the first selected item of type PST whose repository entry
	 * is found. The lookup uses the base parent and child names that updateRelationshipStatus
	 * recorded, when present, and otherwise the item's own table names. The method returns once an
	 * editor opens; if opening fails, the error is logged and the next selected item is tried.
	 * Items of other types are passed over, and a query failure ends the method with the exception
	 * logged.
	 */
	private void editSelectedOptimRelationship() {
 
		try {
			
			if ((this.relationshipViewer != null) && !this.relationshipViewer.getSelection().isEmpty()) {
			
				Iterator selectedRelIterator = ((IStructuredSelection) this.relationshipViewer.getSelection()).iterator();
				
				while (selectedRelIterator.hasNext()) {
					RelationshipTableItem selectedRel = (RelationshipTableItem) selectedRelIterator.next();
					if ((selectedRel.getRelationship().getType() != null) &&
						selectedRel.getRelationship().getType().equals("PST")) {

                        // Base names are recorded only when the matching underlying table's
                        // three-part name differs from the name stored on the relationship.
                        String parentName = selectedRel.getBaseParentName() == null ? 
                        		selectedRel.getRelationship().getParentTableName() :
                        		selectedRel.getBaseParentName();
                        String childName = selectedRel.getBaseChildName() == null ?
                        		selectedRel.getRelationship().getChildTableName() :
                        		selectedRel.getBaseChildName();

                    	ModelEntityServiceManager modelPersistenceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();        

						Relationship relationshipPersistenceEntity = this.persistenceManager.queryEntity(Relationship.class,
								"getRelationshipByNameAndParentChildIds",
								new Object[] { selectedRel.getName(), parentName, childName });
						
						if (relationshipPersistenceEntity != null) {
							
							RelationshipModelEntity modelEntity = RelationshipModelEntity.getRelationshipModelEntity(this.persistenceManager, relationshipPersistenceEntity);
							
							
							RelationshipEditorInput editorInput = new RelationshipEditorInput(modelEntity, modelPersistenceManager);
				
							try {
								EditorUtil
										.openEditor(null, editorInput,
												RelationshipEditor.class
														.getName());
								return;
							} catch (PartInitException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							}
						}

						
					}
				}
				
			}
				
		} catch (SQLException ex) {
			DesignDirectoryUI.getDefault().logException(ex);
		}
	
	}

	private void openIndexAnalysisDialog() {

		IndexAnalysisDialog dialog = new IndexAnalysisDialog(
				this.indexAnalysisButton.getShell(), this.propertyContext);

		dialog.open();
	}

	private void openShowStepsDialog() {

		ShowstepsDialog dialog = new ShowstepsDialog(
				this.showStepsButton.getShell(), this.propertyContext);
		// The steps dialog is told about read-only mode. The index analysis dialog is not; its
		// button and menu action are disabled in read-only mode instead.
		dialog.setReadOnly(readOnly);
		dialog.open();
	}

	/**
	 * Returns OK for an empty list and the single error when exactly one item has error messages;
	 * otherwise it returns a MultiStatus holding every error. With no errors that MultiStatus has
	 * no children and so carries OK severity. With three errors, its message is formatted with the
	 * count 3 and the section title.
	 */
	public IStatus validate() {
		List<org.eclipse.core.runtime.Status> errorStatus = new ArrayList<org.eclipse.core.runtime.Status>();

		if ((this.relationships == null) || this.relationships.isEmpty())  {
			return org.eclipse.core.runtime.Status.OK_STATUS;
		}
			
		if ((this.relationshipPanel != null) && (this.relationshipPanel.getTableViewer() != null)) {
			this.relationshipPanel.getTableViewer().refresh();
		}
		
		
		for (RelationshipTableItem relationship:this.relationships) {
			
			if (relationship.getErrorMessages().size() > 0) {
				org.eclipse.core.runtime.Status relationshipStatus = new org.eclipse.core.runtime.Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", 
						MessageFormat.format(Messages.CommonMessage_Error,
							new String[] {relationship.getName()}));
				errorStatus.add(relationshipStatus);
			}
			
		}

		if (errorStatus.size() == 1) {
			return errorStatus.get(0);

		} else {
			MultiStatus multiStatus = new MultiStatus("com.ibm.nex.design.dir.ui",
					IStatus.OK, errorStatus.toArray(new IStatus[errorStatus.size()]),
					MessageFormat.format(
							Messages.DAPEditor_SelectionPageSingleTabErrors,
							new String[] {
									new Integer(errorStatus.size()).toString(),
									Messages.DAPEditor_RelationshipSectionTitle }),
					null);

			return multiStatus;
		}

	}

	/**
	 * Records the change as a DIRTY property in the shared context, then has the managed form
	 * re-query its dirty state. Without a property context neither step happens. managedForm is
	 * set in createMasterPart, so this must not run before it.
	 */
	public void markDirty() {

		if (this.propertyContext != null) {

			this.propertyContext.addBooleanProperty(
					"DIRTY", true);
		
			managedForm.dirtyStateChanged();
		}

	}


	/**
	 * Handles four kinds of property-context event. A connection change re-checks status while the
	 * section is shown, and a change to start/related types redraws the rows. Removing
	 * start-related tables drops their relationships, and adding tables triggers a refresh.
	 */
	public void propertyChange(PropertyChangeEvent event) {

		
		if (event.getProperty() == "CONNECTIONSTATUSCHANGED") {
			
			if (shown) {
				updateRelationshipStatus();
			}
			
		} else if (event.getProperty() == "StartRelatedTypesChange") {
			
			relationshipPanel.refreshViewer();

		} else if (event.getProperty() == "RemovedStartRelatedTables") {

			// Relationships tied to a removed table are found through the table-to-relationships
			// map that updateTableToRelationshipsMap publishes, keyed by the table's three-part
			// name. Tables not flagged as having a relationship are skipped.
			@SuppressWarnings("unchecked")
			List<StartRelatedTableItem> removedTables = (List<StartRelatedTableItem>) getPropertyContext().getListProperty("RemovedStartRelatedTables");
			Map<String, List<RelationshipTableItem>> tableRelationshipsMap = propertyContext.getMapProperty("StartRelatedTableToRelationshipMap");

			if ((removedTables != null) && (tableRelationshipsMap != null)) {

				for (StartRelatedTableItem removedTable:removedTables) {

					// Existing relationships with start-related table that has been removed needs to be removed, too.
					if (removedTable.isHasRelationship()) {
						List<RelationshipTableItem> relatedRelationshipItems = tableRelationshipsMap.get(removedTable.getThreePartName());

						if (relatedRelationshipItems != null) {

							for (RelationshipTableItem removedItem:relatedRelationshipItems) {
								removeRelationshipItem(removedItem);  
							}

						}
					}
				}

			}

			relationshipPanel.refreshViewer();
		} else if (event.getProperty() == "ADD_START_RELATED_TABLES") {
			// Current NEW_KNOWN items are promoted to KNOWN before the refresh, so that afterwards
			// only relationships created for the newly added tables show as new.
			if (relationships != null) {
				for (RelationshipTableItem relationship:relationships) {
					
					if ((relationship.getRelationship() != null) && (Status.NEW_KNOWN == relationship.getRelationship().getStatus())) {
						relationship.getRelationship().setStatus(Status.KNOWN);
						
					}
					
				}
				
			}
			// refresh finds or creates items for the larger table set. The map is rebuilt
			// afterwards so the new items are linked to their parent and child tables.
			refresh(null);
			relationshipPanel.refreshViewer();
			updateTableToRelationshipsMap();
		}

	}
	
	/**
	 * Creates the panel for options portion of the master details block.
	 * 
	 * @param toolkit The toolkit.
	 * @param parent The parent composite.
	 * @return RelationshipsMasterBlockPanel The panel
	 */
	protected RelationshipsMasterBlockPanel createPanel(FormToolkit toolkit, Composite parent) {
		// Subclasses may return another panel, but it must supply the viewer, the columns and
		// every button that createMasterPart reads.
		return new RelationshipsMasterBlockPanel(toolkit, parent);
	}

	@Override
	protected void createMasterPart(final IManagedForm managedForm,
			Composite parent) {
		
		this.managedForm = managedForm;
		FormToolkit toolkit = managedForm.getToolkit();		
		
		relationshipPanel = createPanel(toolkit, parent);

		relationshipViewer = relationshipPanel.getTableViewer();
		// The viewer keeps this comparator for its whole life; clicking a header changes its
		// column and direction and re-sorts.
		relationshipViewer.setComparator(comparator);
		
		relationshipViewer.setContentProvider(new ArrayContentProvider());
		
		TableViewerColumn[] columns = relationshipPanel.getColumns();
		
		if (columns != null) {
			// Each column gets a label provider and a header listener. Clicking a header sets the
			// comparator to that column index and copies the comparator's direction into the
			// table's sort indicator.
			for (int i=0;i<columns.length;i++) {
				final int index = i;
				
			    TableViewerColumn columnViewer = columns[i];
			
				columnViewer.setLabelProvider(new TableColumnLabelProvider());
				
				final TableColumn column = columnViewer.getColumn();
				
				column.addSelectionListener(new SelectionAdapter(){

		              public void widgetSelected(SelectionEvent e) {

		                  comparator.setColumn(index);
		                  int dir = comparator.getDirection();
		                  relationshipViewer.getTable().setSortDirection(dir);
		                  relationshipViewer.getTable().setSortColumn(column);

		                  relationshipPanel.refreshViewer();
		              }
		              
		          });
				
				// Tooltip support for the whole viewer is switched on once, when the column at
				// index 4 is set up.
				if (i == 4)  {
                  CustomTableViewerToolTipSupport.enableFor(columnViewer.getViewer());					
				}
				
				// The column at index 1 holds the include checkbox, edited through
				// RelationshipSelectionEditingSupport.
				if (i == 1) {
					columnViewer.setEditingSupport(new RelationshipSelectionEditingSupport(relationshipViewer));
				}
				
			}
		}

		// The viewer receives the live list, not a copy, so later additions and removals show
		// after a refresh.
		relationshipViewer.setInput(this.relationships);
		this.spart = new SectionPart(relationshipPanel, managedForm.getToolkit(), Section.NO_TITLE);
		
        relationshipViewer.addSelectionChangedListener(new ISelectionChangedListener(){

			public void selectionChanged(SelectionChangedEvent event) {

				updateButtonsStatus();
				
				// The tab index is read from the page shown before the selection is forwarded,
				// because forwarding may switch to another page. The new page then gets the
				// read-only and override flags and the same tab, so moving between rows keeps the
				// user on the same details tab.
				RelationshipDetailsPage detailsPage = (RelationshipDetailsPage)detailsPart.getCurrentPage();

				int selectedDetailsTabIndex = 0;
				if (detailsPage != null) {
					selectedDetailsTabIndex = detailsPage.getSelectedTabIndex();
				}
				
			
				// Forwarding through the managed form with spart as the source makes the details
				// part show the page for the new selection.
				managedForm.fireSelectionChanged(spart, event.getSelection());
				
				RelationshipDetailsPage newDetailsPage = (RelationshipDetailsPage)detailsPart.getCurrentPage();
				if (newDetailsPage != null) {
					newDetailsPage.setReadOnly(readOnly);
					newDetailsPage.setOverrideAccessDefinitionEditor(isOverrideAccessDefinitionEditor);
					((RelationshipDetailsPage)detailsPart.getCurrentPage()).setSelectedTabIndex(selectedDetailsTabIndex);
				}
			}
        	
        });
        
        
 		
        showStepsButton = relationshipPanel.getShowStepsButton();
        indexAnalysisButton = relationshipPanel.getIndexAnalysisButton();
        excludeButton = relationshipPanel.getExcludeButton();
        includeButton = relationshipPanel.getIncludeButton();
        useNewButton = relationshipPanel.getUseNewButton();
        removeRelButton = relationshipPanel.getRemoveButton();
        editRelButton = relationshipPanel.getEditButton();
        newRelButton = relationshipPanel.getAddButton();

        // The filter controls are wired here rather than in addSelectionListeners, so subclasses
        // that override that method still keep filtering.
        showSelectionOnlyButton = relationshipPanel.getFilterExcludeButton();
        showSelectionOnlyButton.addSelectionListener(this);
        
        filterOptionsButton = relationshipPanel.getFilterOptionsButton();
        filterOptionsButton.addSelectionListener(this);
        
        clearFilterButton = relationshipPanel.getClearButton();
        clearFilterButton.addSelectionListener(this);
        
        nameFilterText = relationshipPanel.getFilterText();
        
        // Sets the clear button's starting state from the filter text.
        BasePanel.setClearFilterButtonState(nameFilterText, clearFilterButton);
        
        // Each edit of the text re-filters the table and updates the visible-of-total count and
        // the clear button.
        nameFilterText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {

				filterRelationships();				
				updateClearFiltersButton();
			}
        	
        });

        createMenuManager();
    	
    	// The context menu is built from the same commands as the buttons, and its enablement is
    	// worked out each time it opens.
    	relationshipViewer.getControl().setMenu(menuManager.createContextMenu(relationshipViewer.getControl()));
        
	    addSelectionListeners();
        
		
	}
	
	/**
	 * Adds all of the selection listeners.
	 */
	protected void addSelectionListeners() {
		// Registers the action buttons; the filter buttons are registered in createMasterPart. An
		// override that does not call this leaves these buttons without a handler.
		removeRelButton.addSelectionListener(this);
        useNewButton.addSelectionListener(this);
        includeButton.addSelectionListener(this);
        showStepsButton.addSelectionListener(this);
        indexAnalysisButton.addSelectionListener(this);
        excludeButton.addSelectionListener(this);
        editRelButton.addSelectionListener(this);
        newRelButton.addSelectionListener(this);
	}

	/**
	 * No toolbar actions; the panel buttons and context menu carry these commands.
	 */
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
	
	}

	@Override
	protected void registerPages(DetailsPart detailsPart) {
		// Details pages are keyed by the table item itself. getPageKey falls back to the viewer's
		// first selected element when the object is not an item, and returns null when nothing is
		// selected. getPage builds a RelationshipDetailsPage only for item keys and hands it the
		// property context and the override flag.
		detailsPart.setPageProvider(new IDetailsPageProvider() {

			public IDetailsPage getPage(Object key) {

				if (key != null && key instanceof RelationshipTableItem) {
					RelationshipDetailsPage page = new RelationshipDetailsPage();
					page.setPropertyContext(propertyContext);
					page.setOverrideAccessDefinitionEditor(isOverrideAccessDefinitionEditor);
					return page;
				}

				return null;
			}

			public Object getPageKey(Object object) {

				if (!(object instanceof RelationshipTableItem)) {
					if ((relationshipViewer != null)&& (!relationshipViewer.getSelection().isEmpty())) {
						return ((StructuredSelection)relationshipViewer.getSelection()).getFirstElement();
					} else {
					   return null;
					}
				} else {
					return object;
				}
				
			}

		});

	}
	/**
	 * Replaces any existing filter with a new one whose column choices are reset, then rebinds the
	 * viewer to the relationships list and updates the row total.
	 */
	private void init() {
		if ((this.relationshipPanel.getTableViewer() != null) && (this.inputModel != null)) {
			this.filter = CommonFilterUtilities.createTableNodeSingleFilter(this.relationshipPanel.getColumnDataArray());

			
			this.filter.resetFilterColumns();

			this.relationshipViewer.setFilters(new ViewerFilter[] { this.filter });

			this.relationshipPanel.getTableViewer().setInput(this.relationships);
			this.relationshipPanel.updateTotal();

		}
	}
	
	

    
	/**
	 * Adds the item to the list for the table name, creating the list if needed. A LinkedHashSet
	 * drops a repeat while keeping first-seen order: with [r1, r2], adding r1 leaves [r1, r2], and
	 * adding r3 gives [r1, r2, r3]. The list is refilled in place and stored back under the same
	 * key.
	 */
	private void addTableToRelationshipsMapEntry(Map<String, List<RelationshipTableItem>> map,
			String tableName, RelationshipTableItem relationshipItem) {
		
		List<RelationshipTableItem> relItemsList = map.get(tableName);
		
		if (relItemsList == null) {
			relItemsList = new ArrayList<RelationshipTableItem>();
		}

		Set<RelationshipTableItem> s = new LinkedHashSet<RelationshipTableItem>(relItemsList);
		s.add(relationshipItem);
		
		relItemsList.clear();
		relItemsList.addAll(s);
		
		map.put(tableName, relItemsList);
	}

    /**
     * Creates the filter on first use if init has not run, applies the filter text, and shows the
     * count as visible rows of all rows, for example 12 of 40 when the text hides 28 items.
     */
    private void filterRelationships() {
    	
    	if (this.filter == null) {
    	   this.filter = CommonFilterUtilities.createTableNodeSingleFilter(this.relationshipPanel.getColumnDataArray());
    	}
    	
    	filter.setMatchValue(nameFilterText.getText());
    	
    	this.relationshipPanel.refreshViewer();
    	
    	int currentTotal = this.relationshipPanel.getTableViewer().getTable().getItemCount();
    	int total = this.relationships.size();
    	
    	this.relationshipPanel.updateTotal(Messages.DAPEditor_RelationshipSection_FilterTotoal, new Object[] { new Integer(currentTotal), new Integer (total)});
    	
    }
    
    /**
     * Clears both the column choices and the text, then re-filters so that the count and the
     * button reflect the empty filter.
     */
    private void clearFilters() {
		
    	CommonFilterUtilities.clearFilters(this.filter, this.nameFilterText);
    	
    	filterRelationships();
    	
    	updateClearFiltersButton();
	}
    
    private void updateClearFiltersButton()  {
   	 // The button stays enabled while any column is deselected in the filter options, that is,
   	 // while the number of selected columns differs from the number of columns. Otherwise its
   	 // state depends on the filter text.
   	 if (this.filter.getSelectedColumnsFilterValuesCount() != this.relationshipPanel.getColumnDataArray().length) {
   	     this.clearFilterButton.setEnabled(true);
        } else {
          BasePanel.setClearFilterButtonState(this.nameFilterText, this.clearFilterButton);
        }
   }

    /**
     * Sets usage on every non-reference item and redraws each row. It then updates include and
     * exclude and marks the editor dirty, even when no usage actually changed.
     */
    private void selectAll(boolean select) {
    	
	    for (RelationshipTableItem relationship:this.relationships) {
			changeSelect(relationship, select);
			
			if (relationshipViewer != null) {
				this.relationshipViewer.refresh(relationship);		
			}
	
		}
	    
	    updateSelectionButtonStatus();
	    this.markDirty();
	    
    }
    
    private boolean areAllRelationshipsSelected() {
    	return areAllRelationshipsInExpectedSelectState(true);
    }
    
    private boolean areAllRelationshipsUnselected() {
    	return areAllRelationshipsInExpectedSelectState(false);
    }
    
    /**
     * Reference and null entries are ignored, and any usage other than DORMANT counts as selected.
     * The scan stops at the first item in the other state. An empty list, or one holding only
     * reference items, yields true for both states, so include and exclude are then both disabled.
     */
    private boolean areAllRelationshipsInExpectedSelectState(boolean expectedSelectState) {
    	
    	boolean areAllSame = true;
    	
    	for (RelationshipTableItem relationshipItem:this.relationships) {
    		if ((relationshipItem == null) || relationshipItem.isReference()) continue;
    		
    		boolean isSelected = (relationshipItem.getRelationship().getUsage() == DormantInitialSelectedChoice.DORMANT) ? false : true;
    		if (isSelected != expectedSelectState) {
    			areAllSame = false;
    			break;
    		}
    		
    	}
    	
    	return areAllSame;
    }
    
    
    /**
     * Reference items are never changed. Excluding sets DORMANT; including sets SELECTED, which
     * also replaces any other non-dormant usage.
     */
    private void changeSelect(RelationshipTableItem relationshipItem, boolean select) {
    	if (relationshipItem == null || relationshipItem.isReference()) return;

    	if (!select) {
    		if (relationshipItem.getRelationship().getUsage() != DormantInitialSelectedChoice.DORMANT) {
    			relationshipItem.getRelationship().setUsage(DormantInitialSelectedChoice.DORMANT);
	    	}
    		
    	} else {
    		if (relationshipItem.getRelationship().getUsage() != DormantInitialSelectedChoice.SELECTED) {
	    		relationshipItem.getRelationship().setUsage(DormantInitialSelectedChoice.SELECTED);
	    	}
    	}
    	
	    
    }
    
    /*
     * Change all new relationships usage to selected if button is checked; excluded if not checked.
     */
    private void changeUseNew() {
    	
		if (useNewButton != null) {
			
			boolean useNew = useNewButton.getSelection();
			
			// Set useNew property of policy
			PolicyBinding selectionPolicy = this.inputModel.getSelectionPolicyBinding();
			
			PolicyProperty useNewProp =
				PolicyModelHelper.getProperty(selectionPolicy.getPolicy(),
					"com.ibm.nex.core.models.policy.useNew");
			if (useNewProp != null) {
				try {
					
					String useNewValue = PolicyModelHelper.getPropertyValue(selectionPolicy.getPolicy(),
							"com.ibm.nex.core.models.policy.useNew");
					// The property is rewritten only when its value differs, and an unset value
					// counts as a change. Only a rewrite marks the editor dirty.
					boolean changed = true;
					if (useNewValue != null) {
						
						boolean oldValue = (useNewValue.equalsIgnoreCase("true"));
						if (oldValue == useNew) {
							changed = false;
						}
						 
					}
					
					if (changed) {

						useNewProp.setBinding(PolicyModelHelper
							.createPropertyBinding(PropertyBindingType.LITERAL, String.valueOf(useNew)));
						this.markDirty();
					}

				} catch (CoreException e) {

				}
				
			}
			
			
			// Every item still NEW_KNOWN or NEW_UNKNOWN takes the new choice: SELECTED when
			// checked, DORMANT otherwise. Items that are KNOWN or UNKNOWN keep their usage.
			for (RelationshipTableItem relationshipItem:relationships) {
				
				if (relationshipItem.getRelationship() != null) {
					
					AccessDefinitionRelationship adRel = relationshipItem.getRelationship();
				
					if (adRel != null && (adRel.getStatus() == Status.NEW_KNOWN || adRel.getStatus() == Status.NEW_UNKNOWN)) {
						DormantInitialSelectedChoice select = 
								useNew ? DormantInitialSelectedChoice.SELECTED : DormantInitialSelectedChoice.DORMANT;
							adRel.setUsage(select); 
					}
				}
				
			}
			
			updateSelectionButtonStatus();
			
			if (relationshipViewer != null) {
				relationshipViewer.refresh();
			}
		}
	}
    
    /**
     * Publishes the item list as ACCESS_DEFINITION_RELS. It then links each item to the
     * start-related table items found under its parent and child names in
     * DAP_START_RELATED_TABLE_MAP, flags those tables as having a relationship, and records the
     * item under each table name. A table-to-relationships map already in the context is reused
     * and added to, then stored back. Relies on DAP_START_RELATED_TABLE_MAP being present.
     */
    private void updateTableToRelationshipsMap() {
    	  
    	 if (this.propertyContext == null) return;
    	
    	 // Update the relationships property with the current relationship items.
    	 RelationshipTableItemListProperty relationshipListProperty = new RelationshipTableItemListProperty(
    			 "ACCESS_DEFINITION_RELS", this.relationships);
    	 
    	 this.getPropertyContext().addProperty(relationshipListProperty);
    	 
    	 // Now build the map that links the relationship items with their parent/child tables, then save into the
    	 // property context as a map property.
    	 Map<String, StartRelatedTableItem>	tableItemMaps = (Map<String, StartRelatedTableItem>) propertyContext
 		    .getMapProperty("DAP_START_RELATED_TABLE_MAP");

    	 Map<String, List<RelationshipTableItem>> tableRelationshipsMap = (Map<String, List<RelationshipTableItem>>) propertyContext.getMapProperty("StartRelatedTableToRelationshipMap");
    	 
    	 if (tableRelationshipsMap == null) {
    	     tableRelationshipsMap = new HashMap<String, List<RelationshipTableItem>> ();		
    	 }
    	 
    	 

    	 for (RelationshipTableItem relationshipItem:this.relationships) {
    		 
    		 
 			if (relationshipItem.getRelationship() != null) {
 				
 				String parentTableName = relationshipItem.getRelationship().getParentTableName();
 				String childTableName = relationshipItem.getRelationship().getChildTableName();
 				
 				StartRelatedTableItem parentItem = tableItemMaps.get(parentTableName);
 				
 				// A table name missing from the start-related map leaves that side unlinked, and
 				// updateRelationshipStatus skips items that lack either link.
 				if (parentItem != null) {
 					relationshipItem.setParentItem(parentItem);
 					parentItem.setHasRelationship(true);
 					
 					addTableToRelationshipsMapEntry(tableRelationshipsMap, parentTableName, relationshipItem);

 				}

 				StartRelatedTableItem childItem = tableItemMaps.get(childTableName);
 				
 				if (childItem != null) {
 					relationshipItem.setChildItem(childItem);
 					childItem.setHasRelationship(true);
 					
 					addTableToRelationshipsMapEntry(tableRelationshipsMap, childTableName, relationshipItem);

 				}

 			}
 		}

    	propertyContext.addProperty(new MapProperty("StartRelatedTableToRelationshipMap", tableRelationshipsMap));

    	if (relationshipViewer != null) {
    		this.relationshipViewer.refresh();
    	}
   	 
   }
   
	/**
	 * Read-only editors are never changed by a refresh. Otherwise the use-new choice comes from
	 * the checkbox, or defaults to true before the checkbox exists.
	 */
	public IStatus refresh(IProgressMonitor monitor) {
		
		if (!this.readOnly) {

			return findOrUpdateRelationships(this.useNewButton != null ? this.useNewButton.getSelection() : true);
		} else {
			return org.eclipse.core.runtime.Status.OK_STATUS;
		}
	}
	
	
	/**
	 * Re-checks each item against its source and sets its status. When both linked tables are
	 * VALID, PST and PST_GENERIC items are looked up in the repository for every pair of
	 * underlying parent and child tables, and other items among the raw relationships the child
	 * table's datastore reports. A match lifts UNKNOWN to KNOWN and NEW_UNKNOWN to NEW_KNOWN. No
	 * match, or an end that is not VALID, lowers KNOWN to UNKNOWN and NEW_KNOWN to NEW_UNKNOWN.
	 * Items lacking a parent or child link are skipped.
	 */
	public void updateRelationshipStatus() {
		if (this.readOnly || (this.relationships == null)) return;
		
		for (RelationshipTableItem relationshipItem:relationships) {
			
			if (relationshipItem.getRelationship() != null) {
				
				AccessDefinitionRelationship relationship = relationshipItem.getRelationship();
				
				StartRelatedTableItem parentItem = relationshipItem.getParentItem();
				
				StartRelatedTableItem childItem = relationshipItem.getChildItem();
				
				Status relationshipStatus = relationship.getStatus();
				
				if ((parentItem != null) && (childItem != null)) {
				
					if ((parentItem.getObjectStatus() == ObjectStatusType.VALID) &&
							(childItem.getObjectStatus() == ObjectStatusType.VALID)) {
						
						DataStoreCacheManager cacheManager = propertyContext.getDataStoreCacheManager();
						
						DatastoreModelEntity datastoreModel = cacheManager.getDataStoreModelEntity(parentItem.getDatastoreName());
						
						if (this.persistenceManager != null) {
							try {
								boolean found = false;
	
								List<RawTable> parentTables = getBaseTables(parentItem);
								List<RawTable> childTables = getBaseTables(childItem);
							  
								for (RawTable parentTable:parentTables) {
									
									String parentThreeName = parentTable.getThreePartName();
										
									if (relationship.getType().equals("PST")
									|| relationship.getType().equals("PST_GENERIC")
									 ) {
											
										for (RawTable childTable:childTables) {	
							                 
							            	String childThreeName = childTable.getThreePartName();
							            	
							            	 Relationship relationshipPersistenceEntity = null;
							            	 // Generic relationships are stored under names whose
							            	 // schema part is a wildcard, so both ends are
							            	 // converted before the lookup; DB.S.P becomes DB.*.P.
							            	 if (relationship.getType().equals("PST_GENERIC")) {
							            		 
							            		 String genericParentThreePartName = getGenericThreePartNameTo(parentThreeName);
							            		 
							            		 String genericChildThreePartName = getGenericThreePartNameTo(childThreeName);
							            		 
				            			  		 relationshipPersistenceEntity = this.persistenceManager.queryEntity(Relationship.class,
						         		           		"getRelationshipByNameAndParentChildIds",
						         		   			      new Object[] { relationship.getName(), genericParentThreePartName, 
				         		   			        		genericChildThreePartName
						         		   			      });
	
							            		 
							            	 } else {
	
						         			  relationshipPersistenceEntity = this.persistenceManager.queryEntity(Relationship.class,
					         		           		"getRelationshipByNameAndParentChildIds",
							         		   			      new Object[] { relationship.getName(), parentThreeName, 
					         		   			        		childThreeName
							         		   			      });
							            	 }
							            	 
						         			if (relationshipPersistenceEntity != null) {
						         					
						        				// A repository entry of the physical type does not
						        				// count as a match here, so only logical or generic
						        				// entries confirm a PST or PST_GENERIC item.
						        				if (relationshipPersistenceEntity.getRelationshipType() != OptimRelationshipType.PHYSICAL.getValue()) {
	
						        					// Records the underlying table names when they
						        					// differ from the names on the relationship, so that
						        					// editing can find the repository entry later.
						        					if (!relationship.getParentTableName().equals(parentThreeName)) {
						        						relationshipItem.setBaseParentName(parentThreeName);
						        					}
						        					
						        					if (!relationship.getChildTableName().equals(childThreeName)) {
						        						relationshipItem.setBaseChildName(childThreeName);
						        					}
						        					
						        					found = true;
						        					break;
						        				}
						
						
						        			}
							            	
											
										}
									} else {
										
										for (RawTable childTable:childTables) {				                 
	
	
											// The datastore is resolved from each child table's
											// own alias, because underlying tables may belong to a
											// different datastore than the start-related table.
											if (cacheManager != null) {
										
												datastoreModel = cacheManager.getDataStoreModelEntity(childTable.getDbaliasName());
												
												if (datastoreModel != null) {
							
											
													List<RawRelationship> rawRelationships =
														datastoreModel.getRawRelationshipsForChildTable(childTable.getSchemaName(), childTable.getTableName());
	
													for (RawRelationship rawRelationship:rawRelationships) {
														
														// A raw relationship matches when its name equals
														// the item's name and its formatted parent name
														// equals the underlying parent's three-part name.
														if (rawRelationship.getRelationshipName().equals(relationship.getName())
															&& rawRelationship.getFormattedParentTableName().equals(parentTable.getThreePartName())) {
															
															found = true;
				
														}
													}
	
												}
													
											}
										}
									}
									
									if (found) break;
									
								}
	
								
								if (found) {
									
									if (relationshipStatus == Status.UNKNOWN)  {
										relationshipItem.getRelationship().setStatus(Status.KNOWN);
									} else if (relationshipStatus == Status.NEW_UNKNOWN) {
										relationshipItem.getRelationship().setStatus(Status.NEW_KNOWN);
										
									}
	
									
									// A generic item that was found still becomes UNKNOWN when
									// another item, neither generic nor UNKNOWN, links the same
									// parent and child tables.
									if (relationshipItem.getType().equals(OptimRelationshipType.GENERIC)) {
										for (RelationshipTableItem relationshipTableItem:this.relationships) {
											if ((relationshipTableItem.getParentItem() == null) 
												|| (relationshipTableItem.getChildItem() == null)) continue;
	
											if ((!parentItem.getThreePartName().equals(relationshipTableItem.getParentItem().getThreePartName()))
											|| (!childItem.getThreePartName().equals(relationshipTableItem.getChildItem().getThreePartName()))) continue;
											
											if ((relationshipTableItem.getType().equals(OptimRelationshipType.GENERIC))
											||(relationshipTableItem.getRelationship().getStatus() == Status.UNKNOWN)) {
												 continue;
											}
											
											relationshipItem.getRelationship().setStatus(Status.UNKNOWN); 
											break;
											
										}
										
									}
	
									// Same rule as in doSave: when another item with the same
									// formatted name is KNOWN, this one becomes UNKNOWN.
									for (RelationshipTableItem relationshipItemTemp:relationships) {
										if (relationshipItemTemp.getFormattedName().equals(relationshipItem.getFormattedName())  
												   &&  relationshipItemTemp.getRelationship().getStatus() == Status.KNOWN
												   && relationshipItemTemp != relationshipItem) 
										{
											relationshipItem.getRelationship().setStatus(Status.UNKNOWN);
										}
									}
									
								} else {
									if (relationshipStatus == Status.KNOWN) {
										relationshipItem.getRelationship().setStatus(Status.UNKNOWN);
									} else if (relationshipStatus == Status.NEW_KNOWN) {
										relationshipItem.getRelationship().setStatus(Status.NEW_UNKNOWN);
									}
								}						
							} catch (SQLException e) {
	
								DesignDirectoryUI.getDefault().logException(e);
							}
							
						}
						
					} else {
						
						if (relationshipStatus == Status.KNOWN)  {
							relationshipItem.getRelationship().setStatus(Status.UNKNOWN);
						} else if (relationshipStatus == Status.NEW_KNOWN) {
							relationshipItem.getRelationship().setStatus(Status.NEW_UNKNOWN);
						}
						
					}
					
					// Groups the items by parent and child. The first item of a group gets
					// priority 1. A later item is compared with each earlier member that has a
					// different formatted name: both are flagged duplicate, the later one takes
					// the priority of a member of the same type, and it is added to the group.
					// Example: R1 and then R2 on the same pair are both flagged, and R2 takes R1's
					// priority if their types match.
					String formattedParentAndChildTableName = relationshipItem.getFormattedParentAndChildTableName();
					
					if (this.tableNameToTableItemsMap.containsKey(formattedParentAndChildTableName)) {
						
						List<RelationshipTableItem> relationshipTableItemList = this.tableNameToTableItemsMap.get(formattedParentAndChildTableName);
						List<RelationshipTableItem> newRelationshipTableItemList = new ArrayList<RelationshipTableItem>();
						
						for (RelationshipTableItem duplicateRelationshipTableItem: relationshipTableItemList) {
							if (!duplicateRelationshipTableItem.getFormattedName().equals(relationshipItem.getFormattedName())) {
								
								if (relationshipItem.getType().equals(duplicateRelationshipTableItem.getType())) {
									relationshipItem.setPriority(duplicateRelationshipTableItem.getPriority());
								}
								
								relationshipItem.setDuplicate(true);
								duplicateRelationshipTableItem.setDuplicate(true);
								
								newRelationshipTableItemList.add(relationshipItem);
							}
						}
						
						relationshipTableItemList.addAll(newRelationshipTableItemList);
						
					} else {
						List<RelationshipTableItem> relationshipTableItemList = new ArrayList<RelationshipTableItem>();
						relationshipItem.setPriority(1);
						relationshipTableItemList.add(relationshipItem);
						this.tableNameToTableItemsMap.put(formattedParentAndChildTableName, relationshipTableItemList);
					}
				}
				
			}
		}
		
		
		this.relationshipViewer.refresh();
	}
	
	/**
	 * Decides whether a generic relationship may be added for a parent/child pair. It is refused
	 * when an item with the same formatted name exists. Otherwise the first item on the same
	 * start-related tables whose type is LOGICAL or PHYSICAL and whose status is not UNKNOWN
	 * decides. If the repository holds that relationship, the generic one is refused; if not, that
	 * item is set UNKNOWN and the generic one is allowed. With no such item it is allowed, and a
	 * lookup failure or a missing persistence service refuses it.
	 */
	private boolean isCreateRelationship(String parentTableName, String childTableName, String relName, String type) {
		// For R1, DB.S.P, DB.S.C and PST_GENERIC this gives R1(DB.S.P:DB.S.C)PST_GENERIC, the form
		// used for keys in relationshipNameToTableItemsMap.
		String formattedName = String.format("%s(%s:%s)%s", relName, parentTableName, childTableName, type);

		if (this.relationshipNameToTableItemsMap.containsKey(formattedName)) {
			return false;
		} else {
		
			for (RelationshipTableItem relationship:this.relationships) {
				if ((relationship.getParentItem() == null)
				 || (relationship.getChildItem() == null)) continue;
				
				if ((!relationship.getParentItem().getThreePartName().equals(parentTableName))
				  ||(!relationship.getChildItem().getThreePartName().equals(childTableName))) continue;
				
				if ((!relationship.getType().equals(OptimRelationshipType.LOGICAL))
				 && (!relationship.getType().equals(OptimRelationshipType.PHYSICAL))
				 || (relationship.getRelationship().getStatus() == Status.UNKNOWN)) continue;
				
				if (this.persistenceManager != null) {
    				Relationship relationshipPersistenceEntity = null;
					try {
						relationshipPersistenceEntity = this.persistenceManager.queryEntity(Relationship.class,
								"getRelationshipByNameAndParentChildIds",
								new Object[] { relationship.getName(), relationship.getParentItem().getThreePartName(), 
		  		   			        		relationship.getChildItem().getThreePartName()
		  		   			      });
					 
    				
        			if (relationshipPersistenceEntity != null) {
                         return false;
        			} 
        			relationship.getRelationship().setStatus(Status.UNKNOWN);
        			return true;
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e);
						return false;
					}
			     }
				
				return false;

			}
		}
		
		return true;
		
	}
	
	

	/**
	 * A plain table is its own single underlying table, built from its datastore, schema and name.
	 * Any other object type uses the base tables recorded on the item.
	 */
	private List<RawTable> getBaseTables(StartRelatedTableItem tableItem) {
		List<RawTable> baseTables = new ArrayList<RawTable>();

		if (tableItem.getObjectType() == DatabaseTableTypesEnum.TABLE) {
			RawTable rawTable = new RawTable(tableItem.getDatastoreName(), 
					tableItem.getSchemaName(), tableItem.getName());
			
			rawTable.setType(DatabaseTableTypesEnum.TABLE.getLiteral());
			baseTables.add(rawTable);
		} else {
			baseTables.addAll(tableItem.getBaseTables());
		}
		
		return baseTables;
		
	}
	
	
	/**
	 * Walks every start-related table in the property context. Tables whose datastore is missing,
	 * lacks properties or cannot connect have their relationships lowered to an unknown state with
	 * an explaining message; the others are refreshed from their physical, logical and generic
	 * relationships. If anything changed, the editor is marked dirty, and an INFO status is fired
	 * as a formPageStatus event and returned. Its message is the single change's message, or a
	 * count message built from the number of changes, such as 3.
	 */
	@SuppressWarnings("deprecation")
	protected IStatus findOrUpdateRelationships(boolean useNew) {
		
		List<IStatus> changedStatus = new ArrayList<IStatus>();

		Map<String, StartRelatedTableItem>	tableItemMaps = (Map<String, StartRelatedTableItem>) propertyContext
		.getMapProperty("DAP_START_RELATED_TABLE_MAP");
		
		// Without a start-related table map there is nothing to relate, so the list is emptied.
		if (tableItemMaps == null) {
			relationships.clear(); 	
			return org.eclipse.core.runtime.Status.OK_STATUS;
		}
		if (tableItemMaps != null) {
			
			List<String> preExistingRelationshipNames = new ArrayList<String>();

			// Names that existed before this refresh. Each name met again in the database or
			// repository is removed from this list, and its item may be promoted from NEW_KNOWN to
			// KNOWN.
			preExistingRelationshipNames.addAll(this.relationshipNameToTableItemsMap.keySet());
			Iterator<StartRelatedTableItem> startRelatedTableIterator = tableItemMaps.values().iterator();
			// A single status object is reused for every failing table, with its message set again
			// for each failure.
			UnknownStatus unknowStatus = new UnknownStatus(IStatus.ERROR, "");
			
			while(startRelatedTableIterator.hasNext()) {
				
				StartRelatedTableItem startRelatedTableItem = startRelatedTableIterator.next();
				String dbAliasName = startRelatedTableItem.getDatastoreName();
				
				if (dbAliasName != null) {

					try {
						DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(this.persistenceManager, dbAliasName);

						if (datastoreModel == null)  {
							String errorMessage = MessageFormat.format(Messages.CommonMessage_DatastoreMissing, new String[] {dbAliasName});
							
							unknowStatus.setMessage(errorMessage);
							changedStatus.addAll(changeRelationshipsForTable(startRelatedTableItem, unknowStatus));
							continue;
						} 

						if (datastoreModel.isMissingProperties()) {
							unknowStatus.setMessage(MessageFormat.format(
									Messages.CommonMessage_DatastoreMissingProperties,
									new String[] {dbAliasName}));
							changedStatus.addAll(changeRelationshipsForTable(startRelatedTableItem, unknowStatus));
							continue;
						}

						// A connection that is not open is opened here. Once it opens, the loop
						// moves to the next table without refreshing this one in the current pass.
						if ((datastoreModel.getOrCreateConnection() != null) && !datastoreModel.getDatabaseConnection().isConnected()) {

							try {

								datastoreModel.getDatabaseConnection().connect();
								continue;
							} catch (Exception e) {

								String message = MessageFormat.format(
										Messages.CommonMessage_DatastoreConnectFailure,
										new String[] { dbAliasName });
								
								unknowStatus.setMessage(message);
								changedStatus.addAll(changeRelationshipsForTable(startRelatedTableItem, unknowStatus));
								continue;
							}
						}

						changedStatus.addAll(refreshPhysicalAndLogicalRelationships(datastoreModel,
								startRelatedTableItem, preExistingRelationshipNames, tableItemMaps, useNew)	);

						

					} catch (Exception e) {
						// Any other failure for a table is logged, and the walk continues with the
						// next table.
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e);
					}
				}
				
			} 
		}
		
		if (changedStatus.size() == 0) {
			return org.eclipse.core.runtime.Status.OK_STATUS;
		}
		
		markDirty();
		
	    this.relationshipPanel.refreshViewer();
	    
		String message = 
			(changedStatus.size() == 1) ? changedStatus.get(0).getMessage() :
				MessageFormat.format(Messages.DAPEditor_RelationshipSection_statusChangedMessages, new String[] {String.valueOf(changedStatus.size())});
		
	    IStatus infoStatus = new org.eclipse.core.runtime.Status(
					IStatus.INFO, "com.ibm.nex.design.dir.ui",
					IStatus.INFO,
					message, null);
	    
	    FormPageStatus pageStatus = new 
        FormPageStatus(Messages.DAPEditor_RelationshipSectionTitle, infoStatus);
    
        PropertyChangeEvent newEvent = new PropertyChangeEvent(
				this, "formPageStatus", null, pageStatus);
        
	    propertyContext.firePropertyChangedEvent(newEvent);
	    
	    return infoStatus;
	}
	
	/**
	 * Collects the statuses of items created or restored for one start-related table. First come
	 * the relationships the datastore reports with this table as child, widened by
	 * expandRelationships. Then, for each actual table behind it, come the logical repository
	 * relationships with the table as parent and as child, and then the generic ones under its
	 * wildcard-schema name.
	 */
	private List<IStatus> refreshPhysicalAndLogicalRelationships(DatastoreModelEntity datastoreModel,
			StartRelatedTableItem startRelatedTableItem,
			List<String> preExistingRelationshipNames, 
			Map<String, StartRelatedTableItem> startRelatedTableMap,
			boolean useNew) {
		
		List<IStatus> changedStatus = new ArrayList<IStatus>();
		
		List<RawRelationship> rawRelationships =
			datastoreModel.getRawRelationshipsForChildTable(startRelatedTableItem.getSchemaName(), 
				startRelatedTableItem.getName());

		for (RawRelationship rawRelationship:expandRelationships(rawRelationships, startRelatedTableMap)) {
			IStatus newStatus = 
				findOrCreateRelationshipTableItemWithStatus(rawRelationship.getRelationshipName(), 
						rawRelationship.getFormattedParentTableName(), rawRelationship.getFormattedChildTableName(),
						startRelatedTableMap, "", useNew);
			
			if (newStatus != null) {
				changedStatus.add(newStatus);
			}
			
			if (replaceNew && (preExistingRelationshipNames != null) && (preExistingRelationshipNames.size() > 0)) {
				
				final String vendor = datastoreModel.getDBMS(); 
				// The datastore's DBMS name is appended to the raw formatted name to form the key
				// compared against pre-existing names.
				final String formattedName = rawRelationship.getFormattedName() + vendor;
				
				if (preExistingRelationshipNames.remove(formattedName)) {
					final RelationshipTableItem relTableItem = this.relationshipNameToTableItemsMap.get(formattedName);
					final Status oimStatus = relTableItem.getRelationship().getStatus();
						
					if (oimStatus == Status.NEW_KNOWN) {
						relTableItem.getRelationship().setStatus(Status.KNOWN);
					}
					
				}
			}
			
		}

		List<String> actualTables = getActualTableNames(startRelatedTableItem.getThreePartName());
		
		if (actualTables == null) return changedStatus;
		
		for (String actualTable:actualTables) {
			
			if ((actualTable == null) || actualTable.isEmpty()) {
				continue;
			}
			
			// Each actual name is prefixed with the datastore alias and a dot to form the
			// repository key.
			String fullTableName = String.format("%s.%s", startRelatedTableItem.getDatastoreName(), 
					actualTable);
		
			try {
				
				List<Relationship> optimRels = 
					RelationshipModelEntity.getRelationships(this.persistenceManager, fullTableName,
							true, false, OptimRelationshipType.LOGICAL.getValue());
	
				// The first call passes originalIsParent true and the second false, so
				// refreshLogicalRelationships treats this table first as parent and then as child.
				refreshLogicalRelationships(changedStatus, OptimRelationshipType.LOGICAL, true, optimRels, 
						startRelatedTableItem.getThreePartName(), preExistingRelationshipNames, startRelatedTableMap, useNew);
	
	
				optimRels = RelationshipModelEntity.getRelationships(this.persistenceManager, fullTableName,
						false, true, OptimRelationshipType.LOGICAL.getValue());
	
				refreshLogicalRelationships(changedStatus, OptimRelationshipType.LOGICAL, false, optimRels,
						startRelatedTableItem.getThreePartName(), preExistingRelationshipNames, startRelatedTableMap,  useNew);

			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e);
			}

			// Generic relationships are looked up under the same name with its middle part
			// replaced by a wildcard.
			String genericThreePartName = getGenericThreePartNameTo(fullTableName);

			try {
				List<Relationship> optimRels =
					RelationshipModelEntity.getRelationships(this.persistenceManager, 
							genericThreePartName,
						true, false, OptimRelationshipType.GENERIC.getValue());

				refreshLogicalRelationships(changedStatus, OptimRelationshipType.GENERIC,
						true, optimRels, 
						startRelatedTableItem.getThreePartName(), 
						preExistingRelationshipNames, 
						startRelatedTableMap,  useNew);

				optimRels =
					RelationshipModelEntity.getRelationships(this.persistenceManager, genericThreePartName,
							false, true, OptimRelationshipType.GENERIC.getValue());

				refreshLogicalRelationships(changedStatus, OptimRelationshipType.GENERIC, false, optimRels,
						startRelatedTableItem.getThreePartName(),
						preExistingRelationshipNames, startRelatedTableMap, useNew);

			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e);
			}
			
		}
		
		return changedStatus;
	}
	

	/**
	 * For each repository relationship, finds the opposite end among the start-related tables and
	 * always uses the start-related name. A table matches when one of its base tables has that
	 * name or, if it has no base tables, when its own name does. Relationships whose opposite end
	 * is not found are skipped. Items are found or created with type PST, or PST_GENERIC for
	 * generic relationships, which need isCreateRelationship to allow them. Missing or empty input
	 * returns without change.
	 */
	private void refreshLogicalRelationships(List<IStatus> changedStatus, OptimRelationshipType relationshipType,
			boolean originalIsParent, List<Relationship> optimRels, String originalTableName, 
			List<String> preExistingRelationshipNames, Map<String, StartRelatedTableItem> startRelatedTableMap,
			boolean useNew) {
		
			
		if (changedStatus == null) return;
		
		if ((relationshipType == null) || 
			(optimRels == null) || optimRels.isEmpty() || 
			(originalTableName == null) || originalTableName.isEmpty() ||
				(preExistingRelationshipNames == null) ||
				(startRelatedTableMap == null) || startRelatedTableMap.isEmpty()
					) return;
	
		String accessDefinitionRelationshipTypeName = "PST";
		
		if (relationshipType.equals(OptimRelationshipType.GENERIC)) {
			accessDefinitionRelationshipTypeName = "PST_GENERIC";
		}
		

		try {
			final Iterator<Relationship> iterator = optimRels.iterator();
				
			while (iterator.hasNext()) {

				Relationship optimRelationship = iterator.next();

				RelationshipModelEntity relationshipModel = RelationshipModelEntity
						.getRelationshipModelEntity(this.persistenceManager,
								optimRelationship.getId());

				if (relationshipModel != null) {

					String originalPairName = null;

					String pairName = relationshipModel.getParentEntityName();

					// The opposite end is the child when the original table is the parent, and the
					// parent otherwise.
					if (originalIsParent) {
						pairName = relationshipModel.getChildEntityName();
					}

					Iterator<StartRelatedTableItem> startRelatedTableIterator = startRelatedTableMap.values().iterator();
					
					while (startRelatedTableIterator.hasNext()) {
						StartRelatedTableItem startRelatedTableItem = startRelatedTableIterator.next();
						
						List<RawTable> baseTables = startRelatedTableItem.getBaseTables();
						
						if ((baseTables != null) && !baseTables.isEmpty()) {
							for (RawTable baseTable:startRelatedTableItem.getBaseTables()) {
								if (pairName.equals(baseTable.getThreePartName())) {
					    		    originalPairName = startRelatedTableItem.getThreePartName();
					    		    break;
								}
						    }
						} else {
					    	if (pairName.equals(startRelatedTableItem.getThreePartName())) {
								originalPairName = startRelatedTableItem.getThreePartName();
								break;
							} 
						}
						if (originalPairName != null) break;
					   
					}
					
					// Skips only this relationship when the other end is
					// not a start-related table or one of its base tables.
					if (originalPairName == null) {
						continue;
					}

					String relName = relationshipModel.getName();

					// Example: original DB.S.P as parent and opposite end DB.S.C give parent
					// DB.S.P and child DB.S.C; with originalIsParent false the roles swap.
					String parentName = originalIsParent ? originalTableName	: originalPairName;
					String childName = originalIsParent ? originalPairName: originalTableName;
					
					// Non-generic relationships always go ahead. Generic ones need
					// isCreateRelationship, which may also set an existing logical or physical
					// item UNKNOWN.
					if ((!relationshipType.equals(OptimRelationshipType.GENERIC))
					 || isCreateRelationship(parentName, childName, relName, "PST_GENERIC")) {
					
					    String formattedName = String.format("%s(%s:%s)%s", relationshipModel.getName(), parentName, childName, 
							   accessDefinitionRelationshipTypeName);
						IStatus newStatus = 
								findOrCreateRelationshipTableItemWithStatus(relName, parentName, childName, startRelatedTableMap,
									accessDefinitionRelationshipTypeName, useNew);
						if (newStatus != null) {
							changedStatus.add(newStatus);
						}
						
						// Same promotion of pre-existing NEW_KNOWN items as for physical
						// relationships, applied while replaceNew holds.
						if (replaceNew && (preExistingRelationshipNames != null) && (preExistingRelationshipNames.size() > 0)) {
							if (preExistingRelationshipNames.remove(formattedName)) {
								final RelationshipTableItem relTableItem = this.relationshipNameToTableItemsMap.get(formattedName);
								final Status oimStatus = relTableItem.getRelationship().getStatus();
									
								if (oimStatus == Status.NEW_KNOWN) {
									relTableItem.getRelationship().setStatus(Status.KNOWN);
								}
								
							}
						}
					}
				}
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e);
		}

	}
	
	/**
	 * Keeps the first and third parts and replaces the middle one with a wildcard, so DB.S.T
	 * becomes DB.*.T. The name must split into at least three parts.
	 */
	private String getGenericThreePartNameTo(String threePartName) {
		String[] part = DatabaseObjectNameUtility
				.split(threePartName);
		
		String genericThreePartName = part[0] + ".*." + part[2];
		
		return genericThreePartName;
	}
	
	/**
	 * Adds copies of relationships as seen through start-related objects whose actual tables
	 * differ from their own name. Each such start-related name is first mapped to its actual
	 * tables prefixed with the datastore alias; a table whose only actual table is itself is
	 * skipped. A copy is then derived for each relationship whose parent is an actual table, with
	 * the start-related name as parent. A second pass does the same for children, including copies
	 * from the first pass. Example: view DB.S.V over DB.S.T turns R(DB.S.T:DB.S.C) into an extra
	 * R(DB.S.V:DB.S.C). The given list is extended and returned.
	 */
	private List<RawRelationship> expandRelationships(List<RawRelationship> rawRelationships, 
			Map<String, StartRelatedTableItem> startRelatedTableMap) {
		
		Map<String, List<String>> actualTablesMap = new HashMap<String, List<String>>();
		
		for (StartRelatedTableItem tableItem:startRelatedTableMap.values()) {
			
			String threePartName = tableItem.getThreePartName();
			
			List<String> actualTableNames = getActualTableNames(threePartName);
			
			if ((actualTableNames.size() == 1) && 
				(String.format("%s.%s", tableItem.getDatastoreName(), actualTableNames.get(0))).equals(threePartName)) {
				continue;
			}
			
			String dbAliasName = tableItem.getDatastoreName();
			List<String> actualThreePartNames  = new ArrayList<String>();
			
			for (String actualTableName:actualTableNames) {	
				actualThreePartNames.add(String.format("%s.%s", dbAliasName, actualTableName));	
			}
			
			actualTablesMap.put(threePartName, actualThreePartNames);
			
		}

		Set<RawRelationship> derivedRelationships = new HashSet<RawRelationship>();

		for (RawRelationship rawRelationship:rawRelationships) {
			
			
		    for(Map.Entry<String, List<String>>entry : actualTablesMap.entrySet()) {
		    	List<String> actualThreePartNames = entry.getValue();
		    	if (actualThreePartNames.contains(rawRelationship.getFormattedParentTableName())) {
		    		
		    		final String[] names = DatabaseObjectNameUtility.split(entry.getKey());
		    		
		    		RawRelationship relationship = new RawRelationship(rawRelationship.getRelationshipName());
		    		
		    		relationship.setParentDbAllisName(names[0]);
		    		relationship.setParentSchemaName(names[1]);
		    		relationship.setParentTableName(names[2]);
		    		
		    		relationship.setChildDbAllisName(rawRelationship.getChildDbAllisName());
		    		relationship.setChildSchemaName(rawRelationship.getChildSchemaName());
		    		relationship.setChildTableName(rawRelationship.getChildTableName());
		    		
		    		if (!rawRelationships.contains(relationship)) {
					    derivedRelationships.add(relationship);
		    		}
		    	}
		    }
		}
		
		// Derived copies join the list before the child pass, so a relationship mapped on both
		// ends also gets a copy with both ends replaced.
		rawRelationships.addAll(derivedRelationships);
		
		derivedRelationships.clear();
		
		for (RawRelationship rawRelationship:rawRelationships) {
			
			
		    for(Map.Entry<String, List<String>>entry : actualTablesMap.entrySet()) {
		    	List<String> actualThreePartNames = entry.getValue();
		    	if (actualThreePartNames.contains(rawRelationship.getFormattedChildTableName())) {
		    		
		    		final String[] names = DatabaseObjectNameUtility.split(entry.getKey());
		    		
		    		RawRelationship relationship = new RawRelationship(rawRelationship.getRelationshipName());
		    		
		    		relationship.setParentDbAllisName(rawRelationship.getParentDbAllisName());
		    		relationship.setParentSchemaName(rawRelationship.getParentSchemaName());
		    		relationship.setParentTableName(rawRelationship.getParentTableName());
		    		
		    		relationship.setChildDbAllisName(names[0]);
		    		relationship.setChildSchemaName(names[1]);
		    		relationship.setChildTableName(names[2]);
		    		
		    		if (!rawRelationships.contains(relationship)) {
					    derivedRelationships.add(relationship);
		    		}
		    	}
		    }
		}
		
		rawRelationships.addAll(derivedRelationships);
		
		return rawRelationships;
		
	}
	
	

	/**
	 * Falls back to a one-element list holding the input name when the metadata query is
	 * unavailable or fails. Callers can therefore always iterate over the result. An alias that
	 * does not resolve also falls back.
	 */
	private List<String> getActualTableNames(String threePartName) {
		
		
		// The name is read as alias, schema and table parts; the alias selects the datastore whose
		// metadata resolves the actual tables.
		String[] names = DatabaseObjectNameUtility.split(threePartName);
		String dbAliasName = names[0];
		String schemaName = names[1];
		String tableName = names[2];
		
		try {
		    DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(this.persistenceManager, dbAliasName);
		    DatabaseMetaDataQuery metaDataQuery = (datastoreModel != null) ? datastoreModel.getMetaDataQuery() : null;
		    
		    if (metaDataQuery != null) {
			    return metaDataQuery.getActualTables(schemaName, tableName);
		    }
		
		} catch (SQLException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e.getMessage(), e);
		}
		
		List<String> actualTableNames = new ArrayList<String>();
		
		actualTableNames.add(threePartName);
		
		return actualTableNames;
		
	}

	/**
	 * Lowers every item whose formatted name mentions the table: KNOWN becomes UNKNOWN, NEW_KNOWN
	 * becomes NEW_UNKNOWN, and other states stay. Each item gets the given status message, but an
	 * item is counted only when its model status actually changed, so a repeat of the same failure
	 * reports nothing.
	 */
	private List<IStatus> changeRelationshipsForTable(
			StartRelatedTableItem startRelatedTableItem,
			org.eclipse.core.runtime.Status status) {

		List<IStatus> changedStatus = new ArrayList<IStatus>();

		List<RelationshipTableItem> relationshipItems = getRelationshipsForTable(startRelatedTableItem.getName());

		for (RelationshipTableItem relationshipItem:relationshipItems) {
			
			Status oimStatus = relationshipItem.getRelationship().getStatus();
			
			if (oimStatus == Status.KNOWN) {
				oimStatus = Status.UNKNOWN;
			} else if (oimStatus == Status.NEW_KNOWN) {
				oimStatus = Status.NEW_UNKNOWN;
			}
		    if (changeRelationshipItemStatus(relationshipItem, status,
		    		oimStatus)) {
		    	changedStatus.add(status);
		    }					
		}
		
		return changedStatus;
	}
	
	
	
	/**
	 * Returns the status to report for an item, or null. A newly created item reports its
	 * NewKnownStatus. An existing item in UNKNOWN or NEW_UNKNOWN state is set to KNOWN, even from
	 * NEW_UNKNOWN, with a status-changed message, and reports that. Any other item reports null,
	 * so only real changes reach the caller's list.
	 */
	private  IStatus findOrCreateRelationshipTableItemWithStatus(String name, String parentTableName,
			String childTableName, Map<String, StartRelatedTableItem> startRelatedTableMap,
			String type, boolean useNew) {
		
		final RelationshipTableItem relTableItem = findOrCreateRelationshipTableItem(name, parentTableName, childTableName, startRelatedTableMap, type, useNew);
				
		if (relTableItem != null) {
			final Status oimStatus = relTableItem.getRelationship().getStatus();
			
			if (relTableItem.getStatus() instanceof NewKnownStatus) {
				return relTableItem.getStatus();
			}
			
			if ((oimStatus == Status.UNKNOWN) || (oimStatus == Status.NEW_UNKNOWN)) {
			
				IStatus status = new org.eclipse.core.runtime.Status(IStatus.OK, "com.ibm.nex.design.dir.ui", MessageFormat.format(Messages.DAPEditor_RelationshipSection_RelationshipStatusChanged, new String[] { relTableItem.getName() }));
		    
				if (changeRelationshipItemStatus(relTableItem, status,
						Status.KNOWN)) {
					return relTableItem.getStatus();
				}
				
			}
			
		}
	
		return null;
	}
	
	private RelationshipTableItem findOrCreateRelationshipTableItem(String name, String parentTableName,
			String childTableName, Map<String, StartRelatedTableItem> startRelatedTableMap,
			String type, boolean useNew) {

		// Returns null unless the name and both table names are present and both tables are keys
		// of the start-related map.
		if ((name == null) || name.isEmpty() || (parentTableName == null) || parentTableName.isEmpty() 
				|| (childTableName == null) || childTableName.isEmpty()
				|| (startRelatedTableMap == null) || (startRelatedTableMap.isEmpty())
			) return null;
		
		if (!startRelatedTableMap.containsKey(parentTableName) || !startRelatedTableMap.containsKey(childTableName))
			return null;
		

		StartRelatedTableItem parentTable = startRelatedTableMap.get(parentTableName);

        // The type, when given, becomes the suffix; otherwise the parent table's vendor does.
        // Example: name R1, parent DB.S.P, child DB.S.C, no type and vendor V give
        // R1(DB.S.P:DB.S.C)V.
        String vendor = (type != null) && !type.trim().isEmpty() ? type : parentTable.getVendor();

        if (VendorProfile.DB2ZOS.getVendorName().equals(vendor)) {
          vendor = db2zType;
        }

        String formattedName = String.format("%s(%s:%s)%s", name, parentTableName, childTableName, vendor);
		
		if (!this.relationshipNameToTableItemsMap.containsKey(formattedName)) {
				
				// A new item is included when use-new is on and dormant otherwise. It starts as
				// NEW_KNOWN and goes into both the list and the name map, so later lookups find
				// it.
				DormantInitialSelectedChoice selectChoice = (useNew) ? DormantInitialSelectedChoice.SELECTED : DormantInitialSelectedChoice.DORMANT;
				
				AccessDefinitionRelationship newRelationship = 
					RelationshipModelEntity.createDefaultAccessDefinitionRelationship(name, 
						parentTableName, childTableName, vendor, selectChoice);
				newRelationship.setStatus(Status.NEW_KNOWN);
				
				RelationshipTableItem relationshipItem = new RelationshipTableItem(newRelationship, useNew);
				relationships.add(relationshipItem);
				
				// Creating any item stops the promotion of pre-existing NEW_KNOWN items in this
				// refresh and in later ones.
				replaceNew = false;	
				relationshipItem.setStatus(new NewKnownStatus(IStatus.OK, 
						MessageFormat.format(Messages.DAPEditor_RelationshipSection_NewRelationshipStatus, new String[] {relationshipItem.getName()})));
				this.relationshipNameToTableItemsMap.put(relationshipItem.getFormattedName(), relationshipItem);

				return relationshipItem;
		} 
		
		final RelationshipTableItem tableItem = this.relationshipNameToTableItemsMap.get(formattedName);
		
		// An existing item that is still NEW_KNOWN has its item status replaced by OK, so it is
		// not reported as new again.
		if ((tableItem.getRelationship() != null) && (tableItem.getRelationship().getStatus() == Status.NEW_KNOWN)) {
		
		   tableItem.setStatus(org.eclipse.core.runtime.Status.OK_STATUS);
		}
		
		return tableItem;
			
			 
	}
		
	/**
	 * Stores the item's status message whenever both arguments are present, but returns true only
	 * when the model status had to change.
	 */
	private boolean changeRelationshipItemStatus(
			RelationshipTableItem relationshipItem, IStatus status,
			Status oimStatus) {
		
		if ((relationshipItem == null) || (status == null)) return false;
		
		relationshipItem.setStatus(status);
		
		if (relationshipItem.getRelationship().getStatus() != oimStatus) {

		    relationshipItem.getRelationship().setStatus(oimStatus);

		    return true;
		}
		
		return false;
	}

/**
 * Picks items by a substring match on their formatted-name keys. The upper-cased table name
 * followed by a colon marks the parent slot, and preceded by a colon the child slot; name P
 * matches R1(DB.S.P:DB.S.C)PST through P followed by its colon. The local list shadows the
 * relationships field.
 */
private List<RelationshipTableItem> getRelationshipsForTable(String tableName) {
		
		List<RelationshipTableItem> relationships = new ArrayList<RelationshipTableItem>();
		
		if ((this.relationshipNameToTableItemsMap == null) || (tableName == null)) return relationships;
		
		List<String> formattedRelationshipNames = new ArrayList<String>();
		
		formattedRelationshipNames.addAll(this.relationshipNameToTableItemsMap.keySet());
		
		for (String formattedName:formattedRelationshipNames) {
			final String tableNameAsParent = tableName.toUpperCase()+":";
			final String tableNameAsChild = ":"+tableName.toUpperCase();
	
			if (formattedName.contains(tableNameAsParent) || formattedName.contains(tableNameAsChild)) {
		        relationships.add(this.relationshipNameToTableItemsMap.get(formattedName));
			}
		}
		
		return relationships;
	}
	
	/**
	 * Both buttons start disabled, and the selection is scanned until both are enabled. Remove is
	 * enabled when any selected item is UNKNOWN or NEW_UNKNOWN, and edit when any has type PST or
	 * PST_GENERIC. Read-only mode returns first, leaving the buttons as setReadOnly set them.
	 */
	private void updateButtonsStatus() {
		
		if (this.readOnly || (this.relationshipViewer == null) || (this.newRelButton == null) ||
				(this.editRelButton == null) || (this.removeRelButton == null) ) return;
		
		this.editRelButton.setEnabled(false);
		this.removeRelButton.setEnabled(false);
		
		ISelection selection = this.relationshipViewer.getSelection();
		
		if (selection instanceof StructuredSelection) {
			
			Iterator<RelationshipTableItem> relationshipIterator = 
				((StructuredSelection)selection).iterator();
			
			while (relationshipIterator.hasNext() && (
					(!removeRelButton.isEnabled()
				  || (!editRelButton.isEnabled()))
				)) {
				
				final RelationshipTableItem item = relationshipIterator.next();
				
				if (canRemove(item)) {
					this.removeRelButton.setEnabled(true);
				}
				
				if ((item.getRelationship() != null) && (
						"PST".equals(item.getRelationship().getType())
				      || "PST_GENERIC".equals(item.getRelationship().getType())
				      )) {
					this.editRelButton.setEnabled(true);
				}
			}

		}
	
	}
	
	private void updateSelectionButtonStatus() {
	
		// Include is offered only while some item is not selected, and exclude only while some
		// item is not dormant.
		if (this.readOnly) return;
		
		this.includeButton.setEnabled(!areAllRelationshipsSelected());
		this.excludeButton.setEnabled(!areAllRelationshipsUnselected());
		
	}
	
	/**
	 * Only relationships that could not be confirmed, UNKNOWN or NEW_UNKNOWN, may be removed.
	 */
	private boolean canRemove(RelationshipTableItem item) {
		if ((item == null) || (item.getRelationship() == null)) return false;
		
		final Status oimStatus = item.getRelationship().getStatus();
		
		if ((oimStatus == Status.UNKNOWN) || (oimStatus == Status.NEW_UNKNOWN)) {
			return true;
		}
		
		return false;
	}

	/**
	 * After the user confirms, removes only the removable items in the selection; selected KNOWN
	 * items stay.
	 */
	private  void removeSelectedRelationships() {
		
	    Display.getCurrent().syncExec(new Runnable(){

			public void run() {

				if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
						Messages.DAPEditor_TableSection_Remove_DialogTitle,
						Messages.DAPEditor_RelationshipSection_Remove_DialogText)) {
					final List<RelationshipTableItem> removeNodes = new ArrayList<RelationshipTableItem>();
					
					ISelection selection = relationshipViewer.getSelection();
					
					if (selection instanceof StructuredSelection) {

						Iterator selectionIterator = ((StructuredSelection)selection).iterator();
						
						while (selectionIterator.hasNext()) {

							RelationshipTableItem selectedRel = (RelationshipTableItem)selectionIterator.next();
							if (canRemove(selectedRel)) {
								removeNodes.add(selectedRel);
							}
						}
						
						removeRelationshipItems(removeNodes);
					}
				}
			}
    	});
	}
	
	/**
	 * After removal the viewer is refreshed, the list property and table map are published again,
	 * and the editor is marked dirty.
	 */
	private  void removeRelationshipItems(List<RelationshipTableItem> removeList) {
		
		if (removeList == null) return;
		
		for (RelationshipTableItem removeNode:removeList) {

			removeRelationshipItem(removeNode);
		}
		
		this.relationshipPanel.refreshViewer();
		
		updateTableToRelationshipsMap();
		
		this.markDirty();
	}
	
	private void removeRelationshipItem(RelationshipTableItem item) {
		
		// Removes the item from both the list and the name map, keeping the two in step.
		this.relationships.remove(item);	
		this.relationshipNameToTableItemsMap.remove(item.getFormattedName());
	}
	
	/**
	 * Like removing the selection, but covers every UNKNOWN or NEW_UNKNOWN item in the list.
	 */
	private  void removeAllUnknownRelationships() {
		
	    Display.getCurrent().syncExec(new Runnable(){

			public void run() {

				if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
						Messages.DAPEditor_TableSection_Remove_DialogTitle,
						Messages.DAPEditor_RelationshipSection_Remove_allUnknowDialogText)) {
					final List<RelationshipTableItem> removeNodes = new ArrayList<RelationshipTableItem>();
					
					for (RelationshipTableItem relItem:relationships) {
						if (canRemove(relItem)) {
							removeNodes.add(relItem);
						}
					}
					removeRelationshipItems(removeNodes);
						
				}
			}
    	});
		
	}
	
	/**
	 * Builds the context menu in four groups split by separators: the dialogs, add and edit, the
	 * removals, and include or exclude all.
	 */
	protected void createMenuManager() {   
	    	
		this.menuManager = new MenuManager();
	   	
	    this.showStepsAction = new ShowStepsAction();
	    
		IndexAnalysisAction indexAnalysisAction = new IndexAnalysisAction();
		
	    AddOptimRelationshipAction addOptimRelationshipAction = new AddOptimRelationshipAction();
		
	    EditOptimRelationshipAction editOptimRelationshipAction = new EditOptimRelationshipAction();
    	
    	RemoveAction removeAction = new RemoveAction(false);
		
    	RemoveAction removeAllAction = new RemoveAction(true);
		
	    this.selectAllAction = new ChangeAllSelectedAction(true);
	    this.clearAllAction = new ChangeAllSelectedAction(false);
	   
    	
    	menuManager.add(showStepsAction);
    	menuManager.add(indexAnalysisAction);
    	menuManager.add(new Separator());
    	menuManager.add(addOptimRelationshipAction);
    	menuManager.add(editOptimRelationshipAction);
    	menuManager.add(new Separator());
    	menuManager.add(removeAction);
    	menuManager.add(removeAllAction);
    	menuManager.add(new Separator());
    	menuManager.add(selectAllAction);
    	menuManager.add(clearAllAction);
    	
    	menuManager.addMenuListener(new IMenuListener() {
			
			public void menuAboutToShow(IMenuManager manager) {
				
				// Enablement is worked out each time the menu opens. Edit and remove follow their
				// buttons, and remove-all is on whenever any item is removable, whatever the
				// selection. Include and exclude all follow the same rule as the buttons but stay
				// off in read-only mode.
				addOptimRelationshipAction.setEnabled(!readOnly);
				indexAnalysisAction.setEnabled(!readOnly);
				editOptimRelationshipAction.setEnabled((editRelButton != null) && editRelButton.isEnabled());
				removeAction.setEnabled(false);
				removeAllAction.setEnabled(false);
				
				if ((removeRelButton != null) && removeRelButton.isEnabled()) {
					removeAction.setEnabled(true);
				}
				
				for (RelationshipTableItem item:relationships) {
				  if (canRemove(item)) {
					  removeAllAction.setEnabled(true);
					  break;
				  }
				}

				boolean enableSelectAll = !readOnly;
				boolean enableClearAll = !readOnly;
				
				if (!readOnly) {
					enableSelectAll = !areAllRelationshipsSelected();
					enableClearAll = !areAllRelationshipsUnselected();
				}
				selectAllAction.setEnabled(enableSelectAll);
				clearAllAction.setEnabled(enableClearAll);
			}
		});
     }

	private class ShowStepsAction extends Action {

		public String getText() {
			return Messages.DAPEditor_TableSection_showSteps;
		}
	
		public void run() {
			openShowStepsDialog();
		}
	}
    
	private class IndexAnalysisAction extends Action {

		public String getText() {
			return Messages.DAPEditor_RelationshipSection_IndexAnalysisButton;
		}
	
		public void run() {
			openIndexAnalysisDialog();
		}
	}

	private class AddOptimRelationshipAction extends Action {

		public String getText() {
			return Messages.DAPEditor_RelationshipSection_AddButton;
		}
	
		public void run() {
			createOptimRelationship();
		}
	}

	private class EditOptimRelationshipAction extends Action {

		public String getText() {
			return Messages.DAPEditor_RelationshipSection_EditButton;
		}
	
		public void run() {
			editSelectedOptimRelationship();
		}
	}


	/**
	 * Edits the include checkbox by mapping usage to a Boolean: DORMANT is false, and any other
	 * usage is true.
	 */
	private class RelationshipSelectionEditingSupport extends EditingSupport {

		private CellEditor editor;	


		
		public RelationshipSelectionEditingSupport(ColumnViewer viewer) {
			super(viewer);
			createEditor();

		}


		@Override
		protected boolean canEdit(Object element) {
			// Editing is refused in read-only mode, for reference items, and for items that are
			// UNKNOWN or NEW_UNKNOWN; other elements are editable.
			if (!readOnly) {
				if (element instanceof RelationshipTableItem) {
					
					if (((RelationshipTableItem) element).isReference()) return false;
					

					if ((((RelationshipTableItem)element).getRelationship().getStatus() == Status.UNKNOWN)
							|| (((RelationshipTableItem) element).getRelationship().getStatus() == Status.NEW_UNKNOWN)) {
					    return false;
					}
				}
				return true;
			}
			return false;
			
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return editor;
		}

		@Override
		protected Object getValue(Object element) {

			if (element instanceof RelationshipTableItem) {

				boolean select = 
					(((RelationshipTableItem)element).getRelationship().getUsage() == DormantInitialSelectedChoice.DORMANT) ? false : true;
				
				return new Boolean(select);
			}
			return null;			

		}

		@Override
		protected void setValue(Object element, Object value) {

			// Setting the value changes the usage, updates include and exclude, marks the editor
			// dirty and redraws only the edited row.
			Boolean selected = (Boolean) value;

            if (element instanceof RelationshipTableItem) {
        	
            	changeSelect((RelationshipTableItem)element, selected);
            	updateSelectionButtonStatus();
            	
                markDirty();
                if (relationshipViewer != null) {
    	            relationshipViewer.refresh((RelationshipTableItem)element);	
                }
            }

		}

		private void createEditor() {

			editor = new CheckboxCellEditor(((TableViewer) getViewer())
					.getTable(), SWT.CHECK);
		}
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	/**
	 * Sets the read only flag and enables or disables the panel buttons accordingly.
	 * 
	 * @param readOnly The readOnly flag
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		
		// The buttons exist only once the panel is built; before that only the flag is stored. The
		// show-steps and filter buttons are left enabled.
		if (relationshipPanel != null) {
			this.indexAnalysisButton.setEnabled(!readOnly);
			this.editRelButton.setEnabled(!readOnly);
			this.useNewButton.setEnabled(!readOnly);
			this.excludeButton.setEnabled(!readOnly);
			this.includeButton.setEnabled(!readOnly);
			this.removeRelButton.setEnabled(!readOnly);
			this.newRelButton.setEnabled(!readOnly);
			
		}
	}
	
	/**
	 * Returns the read only flag.
	 * 
	 * @return boolean True if read only, false if not.
	 */
	public boolean isReadOnly() {
		return this.readOnly;
	}
	
	/**
	* Sets the replaceNew flag.
	* When true, refreshing the physical and logical relationships changes pre-existing
	* relationship items with new-known status to known.
	*/
	public void setReplaceNew(boolean replaceNew) {
		this.replaceNew = replaceNew;
	}
	
	public void setOverrideAccessDefinitionEditor(boolean isOverrideAccessDefinitionEditor) {			
		
		this.isOverrideAccessDefinitionEditor = isOverrideAccessDefinitionEditor;				
	}
	
	/**
	 * Context-menu action that includes (true) or excludes (false) every item through selectAll.
	 */
	private class ChangeAllSelectedAction extends Action {

		private boolean select;

		public ChangeAllSelectedAction(boolean select) {
			this.select = select;
			
		}
	
	
		public String getText() {
		   return select ? Messages.DAPEditor_RelationshipSection_IncludeButton :
			   Messages.DAPEditor_RelationshipSection_ExcludeButton;
		}
	
		public void run() {
			selectAll(this.select);
		}
		
	}
	
	/**
	 * Context-menu action that removes either the selected removable items or every removable
	 * item, after confirmation.
	 */
	private class RemoveAction extends Action {

		private boolean removeAll;

		public RemoveAction(boolean all) {
			this.removeAll = all;
			
		}
	
	
		public String getText() {
		   return removeAll ? Messages.DAPEditor_RelationshipSection_RemoveAllUnknownRelationships :
			   Messages.DAPEditor_RelationshipSection_RemoveUnknownRelationships;
		}
	
		public void run() {

			if (removeAll) {
				removeAllUnknownRelationships();
			} else {
				removeSelectedRelationships();
			}
			
		}
		
	}

}
