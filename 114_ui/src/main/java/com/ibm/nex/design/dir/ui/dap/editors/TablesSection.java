/*
 * Presents and edits the set of tables an access definition reads from, as the master side of a
 * master/details form. buildTableInput turns the input model's entity paths and selection policy
 * into StartRelatedTableItem rows: one start table first, then related tables, then reference
 * tables. Each row is flagged from the action, archive index, file attachment and per-table map
 * bindings. itemsList drives the viewer, and tablePathMap finds rows by three-part name; every
 * add, remove and rename updates both. Changes go out through the shared
 * AccessDefinitionEditorPropertyContext as named properties plus a DIRTY flag, and doSave writes
 * the rows back into the selection and sampling policies. createMasterPart and setPropertyContext
 * must run before setInputModel, because building the input uses the viewer, the panel and the
 * context's datastore cache.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.DistributedAccessDefinitionPolicyBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.properties.ListProperty;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ExtendedActionContributionItem;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.editors.MasterDetailsBlock;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.ConnectionRunnable;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityListProperty;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.StartRelatedTableItemListProperty;
import com.ibm.nex.design.dir.ui.properties.StartRelatedTableItemProperty;
import com.ibm.nex.design.dir.ui.service.editors.distributed.restore.ArchiveFileOptionsNode;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheEvent;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheListener;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.AddReferenceTablesDialog;
import com.ibm.nex.design.dir.ui.wizards.AddRelatedTablesToADDialog;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The Entities Section.
 * 
 *
 */
public class TablesSection extends MasterDetailsBlock implements
		SelectionListener, ModifyListener, FocusListener,
		IPropertyChangeListener, ISelectionChangedListener,
		DataStoreCacheListener {

	/**
	 * Represents the Copyright.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2012 \ufffd Copyright Sample\ufffd Labs, Ltd. 2017"; //$NON-NLS-1$
	
    /**
	 * Represents the Details table index for the Columns tab.
	 */
	public static final int COLUMNS_TAB_INDEX = 0;
	
	/**
     * Represents the details table index for the Selection Criteria tab.
     */
    public static final int SELECTION_CRITERIA_TAB_INDEX = 1;
	
	/**
	 * Represents the details table index for the Actions tab.
	 */
	public static final int ACTIONS_TAB_INDEX = 2;
	
	/**
     * Represents the details table index for the Archive Index tab.
     */
	public static final int ARCHIVE_INDEX_TAB_INDEX = 3;
	
    /**
     * Represents the details table index for the File Attachment tab.
     */
	public static final int FILE_ATTACHMENT_TAB_INDEX = 4;


	/**
	 * Labels for the entity-type filter, in display order. The first label is the default and has
	 * no entry in entityTypeFilterMap, so a lookup of it yields null.
	 */
	private static final List<String> entityTypeFilters = new ArrayList<String>();
	/**
	 * Maps each entity-type label to its table type. The Unknown label maps to null, so a null
	 * result can mean either Unknown or the default label.
	 */
	private static final Map<String, DatabaseTableTypesEnum> entityTypeFilterMap = new HashMap<String, DatabaseTableTypesEnum>();
	/**
	 * Holds the values of entityTypeFilterMap, including the null for Unknown. Its order follows
	 * HashMap iteration, not the order the labels were added.
	 */
	private static final List<DatabaseTableTypesEnum> entityTypes;
	/**
	 * Labels for the access-type filter. The default label comes first and is not a key of
	 * accessTypeFilterMap.
	 */
	private static final List<String> accessTypeFilters;
	/**
	 * Maps access-type labels to the codes 0, 1 and 2. These are the same literal codes
	 * buildTableInput passes to updateTableItemsType for start, related and reference rows.
	 */
	private static final Map<String, Integer> accessTypeFilterMap;
	private static final List<Integer> accessTypes;
	/**
	 * Labels for the status filter. The two leading labels, the default and "all invalid", have no
	 * entry in statusFilterMap.
	 */
	private static final List<String> statusFilters;
	private static final Map<String, ObjectStatusType> statusFilterMap;
	private static final List<ObjectStatusType> statusTypes;
	/**
	 * Every status type except VALID. It backs the "all invalid" filter choice, which stands for
	 * several statuses at once.
	 */
	private static final List<ObjectStatusType> invalidStatusTypes;

	/**
	 * Adds a label to the ordered list and to the lookup map together, so the two collections stay
	 * in step for each mapped entry.
	 */
	private static void addEntityTypeEntry(String key,
			DatabaseTableTypesEnum value) {
		entityTypeFilters.add(key);
		entityTypeFilterMap.put(key, value);
	}

	/**
	 * The access-type collections are assigned inside the static block, not at declaration, so
	 * this helper can only be called after that assignment.
	 */
	private static void addAccessTypeEntry(String key, int value) {
		accessTypeFilters.add(key);
		accessTypeFilterMap.put(key, value);
	}

	/**
	 * Same paired insert as the other helpers, but for status labels and their status types.
	 */
	private static void addStatusEntry(String key, ObjectStatusType value) {
		statusFilters.add(key);
		statusFilterMap.put(key, value);
	}

	static {
		// The default label is added straight to the list, so it is shown first but has no map
		// value.
		entityTypeFilters.add(Messages.DAPEditor_TableSectionEntityTypeFilterDefault);
		addEntityTypeEntry(Messages.CommonMessage_ObjectType_Table,
				DatabaseTableTypesEnum.TABLE);
		addEntityTypeEntry(Messages.CommonMessage_ObjectType_View,
				DatabaseTableTypesEnum.VIEW);
		addEntityTypeEntry(Messages.CommonMessage_ObjectType_Alias,
				DatabaseTableTypesEnum.ALIAS);
		addEntityTypeEntry(Messages.CommonMessage_ObjectType_Synonym,
				DatabaseTableTypesEnum.SYNONYM);
		// Unknown is stored with a null value, which is why entityTypes ends up holding a null
		// element.
		addEntityTypeEntry(Messages.CommonMessage_ObjectType_Unknown, null);
		entityTypes = new ArrayList<DatabaseTableTypesEnum>();
		// Copies the map values into a list. Because the source is a HashMap, the resulting order
		// is not guaranteed.
		entityTypes.addAll(entityTypeFilterMap.values());

		// These collections must exist before addAccessTypeEntry runs just below, or the helper
		// would dereference null.
		accessTypeFilters = new ArrayList<String>();
		accessTypeFilterMap = new HashMap<String, Integer>();
		accessTypeFilters.add(Messages.DAPEditor_TableSectionAccessTypeFilterDefault);
		addAccessTypeEntry(Messages.DAPEditor_TableSection_StartEntity,
				0);
		addAccessTypeEntry(Messages.DAPEditor_TableSection_RelatedEntity,
				1);
		addAccessTypeEntry(Messages.DAPEditor_TableSection_ReferenceEntity,
				2);
		accessTypes = new ArrayList<Integer>();
		accessTypes.addAll(accessTypeFilterMap.values());

		statusFilters = new ArrayList<String>();
		statusFilterMap = new HashMap<String, ObjectStatusType>();
		// Both fixed status choices are added without map entries, ahead of the concrete status
		// labels.
		statusFilters.add(Messages.DAPEditor_TableSectionStatusFilterDefault);
		statusFilters.add(Messages.DAPEditor_TableSectionStatusFilterAllInvalid);
		addStatusEntry(Messages.CommonMessage_StatusType_Valid,
				ObjectStatusType.VALID);
		addStatusEntry(Messages.CommonMessage_StatusType_DataStoreInaccessible,
				ObjectStatusType.DATA_STORE_INACCESSIBLE);
		addStatusEntry(
				Messages.CommonMessage_StatusType_InvalidDataStoreAlias,
				ObjectStatusType.INVALID_DATA_STORE_ALIAS);
		addStatusEntry(Messages.CommonMessage_StatusType_ObjectNotFound,
				ObjectStatusType.OBJECT_NOT_FOUND);
		addStatusEntry(Messages.CommonMessage_StatusType_ViewError,
				ObjectStatusType.VIEW_ERROR);
		statusTypes = new ArrayList<ObjectStatusType>();
		statusTypes.addAll(statusFilterMap.values());
		invalidStatusTypes = new ArrayList<ObjectStatusType>();
		invalidStatusTypes.addAll(statusTypes);
		// VALID was added above, so indexOf finds it here. Removing it by index leaves only the
		// error statuses.
		int i = invalidStatusTypes.indexOf(ObjectStatusType.VALID);
		invalidStatusTypes.remove(i);
	}

	 /**
	  * The access definition being edited. While it is null, init and buildTableInput do nothing.
	  */
	 private AccessDefinitionModelEntity inputModel;

	/**
	 * The rows shown in the viewer, in sequence order. This same list object is set as the viewer
	 * input and published to the property context.
	 */
	protected List<StartRelatedTableItem> itemsList;
	  protected TablesSectionPanel panel;
	  private AccessDefinitionEditorPropertyContext propertyContext;
	  protected TableViewer startRelatedEntitiesViewer;
	  private Button addEntityButton;
	  private Button addReferenceEntityButton;
	  protected Button editCriteriaButton;
	  private Button removeButton;
	  protected Button showStepsButton;
	  protected Button indexAnalysisButton;
	  private Text tableNameFilterTxt;
	  private TableNodeSingleStringGeneralFilter filter;
	  private Button clearFilterButton;
	  private Button filterOptionsButton;
	  private ChangeTypeAction changeToReferenceAction;
	  private ChangeTypeAction changeToRelatedAction;
	  private ChangeTypeAction changeToStartAction;
	  private EditColumnSpecificationAction editColumnsAction;
	  protected EditSelectionCriteriaAction editSelectionCriteriaAction;
	  private RemoveSelectionCriteriaAction removeSelectionCriteriaAction;
	  private EditActionsAction editActionsAction;
	  private EditArchiveIndexAction editArchiveIndexAction;
	  private EditFileAttachmentsAction editFileAttachmentsAction;
	  private AddRelatedTablesAction addRelatedTablesAction;
	  private AddReferenceTablesAction addReferenceTablesAction;
	  protected MenuManager menuManager;
	  /**
	   * Maps a three-part name to its row. After buildTableInput it holds a row for every entity
	   * path, even those not listed in itemsList, and it is used to skip duplicates when tables
	   * are added.
	   */
	  private Map<String, StartRelatedTableItem> tablePathMap = new HashMap<String, StartRelatedTableItem>();
	  /**
	   * Holds the sort column and direction. Column header clicks change it, and the viewer
	   * consults it on each refresh.
	   */
	  private StartRelatedTableItemCompartor comparator = new StartRelatedTableItemCompartor();
	  /**
	   * Input list for the default-qualifier combo: the stored qualifier first, then history
	   * entries, then the clear-history label last.
	   */
	  private List<String> defaultQualifierList = new ArrayList<String>();
	  private IManagedForm managedForm;
	  /**
	   * The row whose type is START. changeTableType swaps it when another row is promoted to
	   * start.
	   */
	  private StartRelatedTableItem startTableItem;
	  private SectionPart sectionPart;
	  protected ShowStepsAction showStepsAction;
	  private IndexAnalysisAction indexAnalysisAction;
	  private RemoveTableAction removeTableAction;
	  private RemoveAllErrorTablesAction removeAllErrorTablesAction;
	  protected ComboViewer defaultQualifierComboViewer;
	  protected Button defaultQualifierChangeButton;
	  private Label defaultQualifierStatusLabel;

	  protected boolean readOnly = false;

	  /**
	   * Re-entrance guard. It is set while a default-qualifier change is being processed, so
	   * nested combo, focus or dialog events are ignored.
	   */
	  private boolean handlingChangedDefaultQualifier = false;
	
	/**
	 * Creates a Tables Section instance.
	 */
	public TablesSection() {
		super();
	}
	
	/**
	 * Creates a Tables Section instance with a read only flag.
	 * 
	 * @param readOnly the Read Only flag. If the flag is true, the Entities Section is read only.
	 */
	public TablesSection(boolean readOnly) {
		// Only stores the flag. Control states are adjusted later through setReadOnly, once the
		// panel exists.
		this.readOnly = readOnly;
	}

	@Override
	public void createContent(IManagedForm managedForm, Composite parent) {
		if (parent != null) {
			// Disposing the parent detaches this section from the property context and from its
			// datastore cache listener list.
			parent.addDisposeListener(new DisposeListener() {
	
				@Override
				public void widgetDisposed(DisposeEvent e) {
					 setPropertyContext(null);
				}
			});
		}

		// The superclass builds the master and details parts. The sash weights then give the first
		// child 65 percent and the second 35 percent, stacked vertically.
		super.createContent(managedForm, parent);
		 sashForm.setOrientation(SWT.VERTICAL);
		    sashForm.setWeights(new int[] { 65, 35 });
	}

    /**
     * Creates the Action Menu Manager, creating its actions if they do not exist yet.
     * 
     * @return the Action Menu Manager.
     */
	protected MenuManager createMenuManager() {
		// A new MenuManager is built on every call. The actions are created only once, so every
		// context menu built from this method shares the same action instances, and the field
		// keeps the latest manager.
		menuManager = new MenuManager();
		   if (addReferenceTablesAction == null) {
		     addReferenceTablesAction = new AddReferenceTablesAction();
		   }
		   if (addRelatedTablesAction == null) {
		     addRelatedTablesAction = new AddRelatedTablesAction();
		   }

		   if (editColumnsAction == null) {
		     editColumnsAction = new EditColumnSpecificationAction();
		   }

		   if (editSelectionCriteriaAction == null) {
		     editSelectionCriteriaAction = new EditSelectionCriteriaAction();
		   }

		   if (editActionsAction == null) {
			   editActionsAction = new EditActionsAction();
		   }
		   if (editArchiveIndexAction == null) {
		     editArchiveIndexAction = new EditArchiveIndexAction();
		   }

		   if (editFileAttachmentsAction == null) {
		     editFileAttachmentsAction = new EditFileAttachmentsAction();
		   }

		   if (changeToStartAction == null) {
		     changeToStartAction = new ChangeTypeAction(StartRelatedTableItem.START);
		   }

		   if (changeToRelatedAction == null) {
		     changeToRelatedAction = new ChangeTypeAction(StartRelatedTableItem.RELATED);
		   }

		   if (changeToReferenceAction == null) {
		     changeToReferenceAction = new ChangeTypeAction(StartRelatedTableItem.REFERENCE);
		   }

		   if (showStepsAction == null) {
			   showStepsAction = new ShowStepsAction();
		   }

	      if (indexAnalysisAction == null)  {
	        indexAnalysisAction = new IndexAnalysisAction();
	        // Enabled from the read-only flag current when the action is created. setReadOnly
	        // later changes the button, not this action.
	        indexAnalysisAction.setEnabled(!this.readOnly);
	      }
	      if (removeTableAction == null)  {
	        removeTableAction = new RemoveTableAction();
	      }
	      if (removeSelectionCriteriaAction == null)  {
	        removeSelectionCriteriaAction = new RemoveSelectionCriteriaAction();
	      }
	      if (removeAllErrorTablesAction == null)  {
	        removeAllErrorTablesAction = new RemoveAllErrorTablesAction();
	      }

		   // Menu order: add actions, the five edit actions, type changes, dialogs, then the
		   // remove actions, separated into groups.
		   menuManager.add(addRelatedTablesAction);
		   menuManager.add(addReferenceTablesAction);
		   menuManager.add(new Separator());
		   menuManager.add(new ExtendedActionContributionItem(editColumnsAction));
		   menuManager.add(new ExtendedActionContributionItem(editSelectionCriteriaAction));
		   menuManager.add(new ExtendedActionContributionItem(editActionsAction));
		   menuManager.add(new ExtendedActionContributionItem(editArchiveIndexAction));
	      menuManager.add(new ExtendedActionContributionItem(editFileAttachmentsAction));
		   menuManager.add(new Separator());
		   menuManager.add(changeToStartAction);
		   menuManager.add(changeToRelatedAction);
		   menuManager.add(changeToReferenceAction);
		   menuManager.add(new Separator());
		   menuManager.add(showStepsAction);
		   menuManager.add(indexAnalysisAction);
	      menuManager.add(new Separator());
	      menuManager.add(removeTableAction);
	      menuManager.add(removeSelectionCriteriaAction);
	      menuManager.add(removeAllErrorTablesAction);
	      menuManager.add(new Separator());
	      menuManager.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager m) {
				// Refreshing "text" makes each action's getText run again. This lets the edit
				// labels switch between add, edit and view for the current selection before
				// enablement is recomputed.
				menuManager.update("text");
				updateEnableActions();
			}
		});

		   return menuManager;
	}
	
	/**
	 * Needs both the viewer and the input model. It builds a fresh filter from the panel's column
	 * data, makes it the viewer's only filter, and ensures itemsList exists before it becomes the
	 * viewer input.
	 */
	private void init() {
		if ((this.startRelatedEntitiesViewer != null)
				&& ((this.inputModel != null))) {
			this.filter = CommonFilterUtilities
					.createTableNodeSingleFilter(this.panel.getColumnDataArray());
			filter.resetFilterColumns();
			this.startRelatedEntitiesViewer.setFilters(new ViewerFilter[]{filter});
			if (itemsList == null){
				itemsList = new ArrayList<StartRelatedTableItem>();
			}
			this.startRelatedEntitiesViewer.setInput(this.itemsList);
			this.panel.updateTotal();
			updateClearFiltersButton();
		}
	}

	private void updateEnableActions() {
		// The five edit actions only need a non-empty selection. The type-change and remove
		// actions apply their own rules below.
		boolean areEntitiesSelected = this.areEntitiesSelected();		
		changeToStartAction.setEnabled(shouldEnableChangeToStartAction());
		changeToRelatedAction.setEnabled(shouldEnableChangeToRelatedAction());
		changeToReferenceAction.setEnabled(shouldEnableChangeToReferenceAction());
		removeTableAction.setEnabled(shouldEnableRemoveTableAction());
		removeAllErrorTablesAction.setEnabled(shouldEnableRemoveAllErrorTablesAction());
		editColumnsAction.setEnabled(areEntitiesSelected);
		editSelectionCriteriaAction.setEnabled(areEntitiesSelected);
		editActionsAction.setEnabled(areEntitiesSelected);
		editArchiveIndexAction.setEnabled(areEntitiesSelected);
		editFileAttachmentsAction.setEnabled(areEntitiesSelected);
		removeSelectionCriteriaAction.setEnabled(shouldEnableRemoveCriteriaAction());
	}

	/**
	 * Builds the Entities section Table input.
	 */
	public void buildTableInput() {		
		// init runs first so that itemsList exists before it is cleared. Both collections are
		// emptied so a rebuild starts fresh.
		init();
		this.itemsList.clear();
		this.tablePathMap.clear();
		if (this.inputModel != null) {
			try {
				List<String> entityNames = this.inputModel.getEntityPaths();
				for (String entityName : entityNames) {
						// Creates one row per entity path, keyed by three-part name. A row enters
						// itemsList only if the selection policy names it as start, related or
						// reference.
						StartRelatedTableItem tableItem = new StartRelatedTableItem(
								(OptimEntity) null);
						tableItem.setTableName(entityName, false, false);
						this.tablePathMap.put(tableItem.getThreePartName(), tableItem);
				}

				PolicyBinding selectionPolicy = this.inputModel
						.getSelectionPolicyBinding();
				if (selectionPolicy != null) {
					try {	
						// Reads the start entity path from the policy. A path containing "/" is
						// converted by parseFullyQualifiedName into the name form used as a
						// tablePathMap key.
						String startEntityPath = PolicyModelHelper.getPropertyPath(
								selectionPolicy.getPolicy(),
								"com.ibm.nex.core.models.policy.startEntity");
						int sequence = 0;
						if (startEntityPath != null && startEntityPath.contains("/")) {
							startEntityPath = AccessDefinitionModelEntity.parseFullyQualifiedName(startEntityPath);
						}
						List<String> tableNames = new ArrayList<String>();
						tableNames.add(startEntityPath);
						// Code 0 marks the start row. If no row matches the path, nothing is typed
						// and startTableItem stays null.
						updateTableItemsType(
								tableNames,
								0);
						this.startTableItem = this.tablePathMap
								.get(startEntityPath);
						if (this.startTableItem != null) {
							// Sequences continue across the start, related and reference groups.
							// For example, a start row, two related rows and one reference row get
							// sequences 0, 1, 2 and 3.
							this.startTableItem.setSequence(sequence++);
							this.itemsList.add(this.startTableItem);
							// Publishes a one-element START_ENTITY list so that other pages can
							// find the start table.
							if (getPropertyContext() != null) {
								List<StartRelatedTableItem> items = new ArrayList<StartRelatedTableItem>();
								items.add(this.startTableItem);
								getPropertyContext().addProperty(
										new StartRelatedTableItemListProperty(
												"START_ENTITY", items));
							}
						}
						// A raw list; each path is normalised in place so the later lookups by
						// index use map-key form.
						List relatedEntityPathList = PolicyModelHelper
								.getListPropertyPaths(
										selectionPolicy.getPolicy(),
										"com.ibm.nex.core.models.policy.relatedEntities");
						for (int i = 0; i < relatedEntityPathList.size(); i++) {
							String relatedEntityPath = (String)relatedEntityPathList.get(i);
							if (relatedEntityPath != null && relatedEntityPath.contains("/")) {
								relatedEntityPath = AccessDefinitionModelEntity.parseFullyQualifiedName(relatedEntityPath);
							}
							relatedEntityPathList.set(i, relatedEntityPath);
						}
						// Code 1 marks related rows. Paths with no matching row are skipped, both
						// here and when appending to itemsList.
						updateTableItemsType(
								relatedEntityPathList,
								1);

						for (int i = 0; i < relatedEntityPathList.size(); i++) {
							StartRelatedTableItem tableItem = this.tablePathMap
									.get(relatedEntityPathList.get(i));

							if (tableItem != null) {
								tableItem.setSequence(sequence++);
								itemsList.add(tableItem);
							}
						}
						// Reads the column-level selection criteria attached to the selection
						// policy. A row whose table has at least one column with valid criteria is
						// flagged.
						PolicyProperty tableNameProperty = PolicyModelHelper.getInputProperty(
								selectionPolicy.getPolicy(),
								"com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
						List<SelectionCriteriaTable> selectionCriteriaTables = AnnotationHelper.getObjectExtensionsByType(tableNameProperty, SelectionCriteriaTable.class);
						if (selectionCriteriaTables != null) {
							for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
								List<SelectionCriteriaColumn> columnList = selectionCriteriaTable.getColumns();
								for (SelectionCriteriaColumn column : columnList) {
									if (DistributedAccessDefinitionPolicyBuilder.doesColumnHaveValidSelectionCriteria(column)) {
										StartRelatedTableItem tableItem = this.tablePathMap
												.get(selectionCriteriaTable.getName());
										// A selection criteria table name that is not a key in
										// tablePathMap is skipped. One valid column is enough to
										// flag the table.
										if (tableItem == null) {
											break;
										}
										tableItem.setHasColumnLevelSelectionCriteria(true);										
										break;
									}
								}								
							}
						}
						
						// Reference paths get the same normalisation and are then typed with code
						// 2 and appended after the related rows.
						List referenceEntityPathList = PolicyModelHelper
								.getListPropertyPaths(
										selectionPolicy.getPolicy(),
										"com.ibm.nex.core.models.policy.referenceEntities");					
						for (int i = 0; i < referenceEntityPathList.size(); i++) {
							String referenceEntityPath = (String)referenceEntityPathList.get(i);
							if (referenceEntityPath != null && referenceEntityPath.contains("/")) {
								referenceEntityPath = AccessDefinitionModelEntity.parseFullyQualifiedName(referenceEntityPath);
							}
							referenceEntityPathList.set(i, referenceEntityPath);
						}
						
							updateTableItemsType(
									referenceEntityPathList,
									2);

						for (int i = 0; i < referenceEntityPathList.size(); i++) {
							StartRelatedTableItem tableItem = this.tablePathMap
									.get(referenceEntityPathList.get(i));

							if (tableItem != null) {
								tableItem.setSequence(sequence++);
								itemsList.add(tableItem);
							}
						}
						
						// Action and archive-index bindings carry bare table names. These are
						// qualified with the stored default qualifier before lookup, so a name
						// that qualifies differently is silently skipped.
						List<PolicyBinding> actionsPolicyBindings = this.inputModel.getArchiveActionPolicyBindings();

						for (PolicyBinding policyBinding : actionsPolicyBindings) {							
							String tableName = ActionsUtilities.getTableName(policyBinding);
							// Global actions do not belong to a table.
							if (ActionsUtilities.GLOBAL.equals(tableName)) {
								continue;
							}
							String fullyQualifiedTableName = getFullyQualifiedTableName(tableName);
							StartRelatedTableItem item = tablePathMap.get(fullyQualifiedTableName);							
							
							if (item != null) {
								item.setActionDefined(true);
							}
						}	


						List<PolicyBinding> archiveIndexPolicyBindings = this.inputModel.getArchiveIndexPolicyBindings();

						for (PolicyBinding policyBinding : archiveIndexPolicyBindings) {
							String tableName = ArchiveIndexUtil.getTableName(policyBinding);
							String fullyQualifiedTableName = getFullyQualifiedTableName(tableName);
							StartRelatedTableItem item = tablePathMap.get(fullyQualifiedTableName);

							if (item != null) {
								item.setArchiveIndexDefined(true);
							}
						}
						
	                    // File attachment names are looked up as they are, without qualification.
	                    // Only bindings with the file attachments policy id are considered.
	                    List<PolicyBinding> policyBindings = this.inputModel.getModelEntity().getSourcePolicyBindings();
	                    List<PolicyBinding> fileAttachmentsPolicyBindings = 
	                            PolicyModelHelper.getPolicyBindingByPolicyId(policyBindings, "com.ibm.nex.ois.runtime.policy.fileAttachmentsPolicy");
	                    
	                    for (PolicyBinding policyBinding : fileAttachmentsPolicyBindings) {
                            String tableName = PolicyBuilderUtilities.getTableNameFromFileAttachmentPolicyBinding(policyBinding);
                            StartRelatedTableItem item = tablePathMap.get(tableName);

                            if (item != null) {
                                item.setFileAttached(true);
                            }
                        }
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().log(
								"Error to get entity from selection policy.", e);
					}

					try {
						// Each call copies one per-table map property of the selection policy into
						// the matching rows. The first failure skips all later properties in this
						// block.
						AccessDefinitionUtilities
								.loadMapPropertyIntoTables(
										selectionPolicy,
										"com.ibm.nex.core.models.policy.entityCustomFilters",
										this.tablePathMap);
						AccessDefinitionUtilities
						.loadMapPropertyIntoTables(
								selectionPolicy,
								"com.ibm.nex.core.models.policy.tableAlias",
								this.tablePathMap);
						AccessDefinitionUtilities
						.loadMapPropertyIntoTables(
								selectionPolicy,
								"com.ibm.nex.core.models.policy.variableDelimeter",
								this.tablePathMap);												
						AccessDefinitionUtilities
						.loadMapPropertyIntoTables(
								selectionPolicy,
								"com.ibm.nex.core.models.policy.nativeLOBModeMap",
								this.tablePathMap);
						AccessDefinitionUtilities
						.loadMapPropertyIntoTables(
								selectionPolicy,
								"com.ibm.nex.core.models.policy.excludeExtractMap",
								this.tablePathMap);

						AccessDefinitionUtilities.loadMapPropertyIntoTables(selectionPolicy, "com.ibm.nex.core.models.policy.LOBColumnsAssociationMap", tablePathMap);
						AccessDefinitionUtilities.loadMapPropertyIntoTables(selectionPolicy, "com.ibm.nex.core.models.policy.extractUncommittedRows", this.tablePathMap);
						AccessDefinitionUtilities.loadMapPropertyIntoTables(selectionPolicy, "com.ibm.nex.core.models.policy.disableDatabaseCipher", this.tablePathMap);
						AccessDefinitionUtilities.loadMapPropertyIntoTables(selectionPolicy, "com.ibm.nex.core.models.policy.extractRowId", this.tablePathMap);
						AccessDefinitionUtilities.loadMapPropertyIntoTables(selectionPolicy, "com.ibm.nex.core.models.policy.deleteAfterArchiveEntities", this.tablePathMap);
					} catch (CoreException e) {
						DesignDirectoryUI
								.getDefault()
								.log("Error to get selection criterias.", e);
					}
					// Sets how much of each name is shown, based on the stored default qualifier.
					for (StartRelatedTableItem item : itemsList) {
						item.setObjectNamePartsToShow(getDefaultQualifierPropertyValue());
					}
					// In edit mode rows are checked against the datastore cache. In read-only mode
					// the object types come from the selected archive file's metadata, when one is
					// set.
					if (!readOnly) {
						AccessDefinitionUtilities.validateTables(propertyContext.getDataStoreCacheManager(), this.itemsList);
					}
					else {
						Property fileProperty = propertyContext.getProperty("SelectedArchiveFile");
						if (fileProperty != null) {
							ArchiveFileOptionsNode fileNode = (ArchiveFileOptionsNode)fileProperty.getValue();
							if (fileNode != null && fileNode.getFileMetaParser() != null) {
								AccessDefinitionUtilities.setEntityTypes(fileNode.getFileMetaParser(), this.itemsList);							
							}						
						}					
					}
					startRelatedEntitiesViewer.setInput(itemsList);
					BasePanel.selectDefaultItem(startRelatedEntitiesViewer);
					this.panel.updateTotal();
					// Publishes the row list and the name map under fixed keys. getPropertyContext
					// is not null-checked here, so a context must be set before building.
					StartRelatedTableItemListProperty tableListProperty = new StartRelatedTableItemListProperty("DAP_START_RELATED_TABLES", this.itemsList);
					getPropertyContext().addProperty(tableListProperty);
					getPropertyContext()
							.addProperty(
									new MapProperty(
											"DAP_START_RELATED_TABLE_MAP",
											this.tablePathMap));
				}

				// Sampling properties are loaded even when there is no selection policy. A null
				// binding is ignored inside buildDataSamplingProperties.
				PolicyBinding dataSamplingPolicy = this.inputModel
						.getDataSamplingPolicyBinding();
				buildDataSamplingProperties(dataSamplingPolicy);
				this.startRelatedEntitiesViewer.refresh();
				// Selects the first row. With an empty list, get(0) throws, the outer catch logs
				// it, and the qualifier combo refresh and validation below do not run.
				this.startRelatedEntitiesViewer
						.setSelection(new StructuredSelection(this.itemsList
								.get(0)));
				refreshDefaultQualifierComboViewer();
				validateDefaultQualifier();
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().log(
						"Error to get seleciton policy entities.",
						e);
			}
		}
	}
	
	/**
	 * Qualifies a bare table name with the stored default qualifier, not the combo's current text.
	 */
	private String getFullyQualifiedTableName(String tableName) {
		String defaultQualifier = getDefaultQualifierPropertyValue();
		return AccessDefinitionUtilities.getFullyQualifiedTableName(tableName, defaultQualifier);
	}
		
	/**
	 * Loads the sampling rate and row limit maps into rows by name. A null binding does nothing,
	 * and failures are only logged.
	 */
	private void buildDataSamplingProperties(
			PolicyBinding dataSamplingPolicyBinding) {				
		if (dataSamplingPolicyBinding != null) {
			try {
				AccessDefinitionUtilities.loadMapPropertyIntoTables(dataSamplingPolicyBinding, "com.ibm.nex.core.models.policy.entitySamplingRateProperty", tablePathMap);
				AccessDefinitionUtilities.loadMapPropertyIntoTables(dataSamplingPolicyBinding, "com.ibm.nex.core.models.policy.entityRowLimitProperty", tablePathMap);
			}
			catch (Exception e) {
				DesignDirectoryUI.getDefault().log("Error getting data sampling policy entities.", e);
			}
		}
	}
		
	/**
	 * Reads the qualifier stored in the model. getSelectedDefaultQualifier, in contrast, returns
	 * the combo's possibly unsaved text.
	 */
	protected String getDefaultQualifierPropertyValue() {
		return AccessDefinitionUtilities.getDefaultQualifierPropertyValue(this.inputModel);
	}

	private void updateDefaultQualifierPropertyValue() {
		// Writes the combo text into the selection policy's default qualifier property.
		updateSelectionPolicyPropertyValue("com.ibm.nex.core.models.policy.entityDefaultQualifier", getSelectedDefaultQualifier());
	}
	
	/**
	 * Replaces the property's binding with a literal holding the value, then marks the editor
	 * dirty. The selection policy and the property must both exist.
	 */
	private void updateSelectionPolicyPropertyValue(String propertyId, String propertyValue) {
		PolicyBinding selectionPolicy = this.inputModel.getSelectionPolicyBinding();
		PolicyProperty defaultQualifierProperty = PolicyModelHelper.getInputProperty(selectionPolicy.getPolicy(), propertyId);
		defaultQualifierProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, propertyValue, propertyValue, true));
		markDirty();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
		// Default selection, such as Enter on a button, is handled exactly like a normal
		// selection.
		widgetSelected(event);
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		// Routes each event by comparing the source with the stored widget fields; a source
		// matching none of them is ignored.
		if (event.getSource() == this.defaultQualifierChangeButton) {
			openChangeDefaultQualifierDialog();
		} else if (event.getSource() == this.showStepsButton) {
			openShowStepsDialog();
		} else if (event.getSource() == this.indexAnalysisButton) {
			openIndexAnalysisDialog();
		} else if (event.getSource() == this.editCriteriaButton) {
			editCriteria(COLUMNS_TAB_INDEX);
		} else if (event.getSource() == this.removeButton) {
			removeSelectedNodes();
		} else if (event.getSource() == this.addEntityButton) {
			addRelatedEntities();
		} else if (event.getSource() == this.addReferenceEntityButton) {
			addReferenceEntities();
		} else if (event.getSource() == this.clearFilterButton) {
			clearFilters();
		} else if (event.getSource() == this.filterOptionsButton) {
			// After the column selection dialog closes, the filter is applied again and the clear
			// button state is updated.
			filter.launchColumnSelectionDialog();
			updateFilterSettings();
	    }
	}

  private void clearFilters() {
    CommonFilterUtilities.clearFilters(this.filter, this.tableNameFilterTxt);
    updateFilterSettings();
  }

  private void openChangeDefaultQualifierDialog() {
    // The chosen qualifier is written into the combo and then processed as if the user had typed
    // it, including the confirmation and validation steps.
    ChangeDefaultQualifierDialog dialog = new ChangeDefaultQualifierDialog(
      this.defaultQualifierChangeButton.getShell(), this.getPropertyContext());
    if (dialog.open() == IDialogConstants.OK_ID) {
      String newDefaultQualifier = dialog.getDefaultQualifier();
      this.defaultQualifierComboViewer.getCombo().setText(newDefaultQualifier);
      handleChangedDefaultQualifier();
    }
  }

  private void openShowStepsDialog() {
    ShowstepsDialog dialog = new ShowstepsDialog(
      this.showStepsButton.getShell(), this.getPropertyContext());
    // The steps dialog receives the read-only flag so it cannot change the sequence of a read-only
    // definition.
    dialog.setReadOnly(this.readOnly);
    dialog.open();
  }

  private void openIndexAnalysisDialog() {
    IndexAnalysisDialog dialog = new IndexAnalysisDialog(
      this.indexAnalysisButton.getShell(), this.getPropertyContext());
    dialog.open();
  }

	  /**
	   * Opens the reference table dialog with its own PropertyContext. This context carries the
	   * start table's datastore as the default and the existing names, so the dialog can exclude
	   * them.
	   */
	  private void addReferenceEntities() {
	    AddReferenceTablesDialog addTablesDialog = new AddReferenceTablesDialog(Display
	      .getCurrent().getActiveShell(), Messages.AddReferenceTableDialog_Name,
	      Messages.AddReferenceTableDialog_title, Messages.AddReferenceTableDialog_message);
	    


	    PropertyContext dialogContext = new PropertyContext();

	    if (propertyContext != null) {
	      try {
	        if ((this.startTableItem != null) && (this.startTableItem.getDatastoreModel() != null)) {
	          DatastoreModelEntityProperty defaultDatastore = new DatastoreModelEntityProperty(
	            this.startTableItem.getDatastoreModel());
	          dialogContext.addProperty(defaultDatastore);
	        }
	        // The keys are copied into a new list because the dialog expects a list property, not
	        // a live key set.
	        Set<String> keySet = this.tablePathMap.keySet();

	        if ((keySet != null) && (!keySet.isEmpty())) {
	          List<String> tableList = new ArrayList<String>();
	          for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
	            tableList.add(it.next());
	          }
	          if (!tableList.isEmpty()) {
	            ListProperty tableListProperty = new ListProperty(
	              "EXISTING_TABLE_LIST", tableList);
	            dialogContext.addProperty(tableListProperty);
	          }
	        }
	        addTablesDialog.setPropertyContext(dialogContext);
	        addTablesDialog.create();
	        if (addTablesDialog.open() == IDialogConstants.OK_ID) {
	          int startRelatedTableItemType = StartRelatedTableItem.REFERENCE;
	          // The type is read from the section's own property context, not from the dialog
	          // context. It defaults to REFERENCE, and only the string "RELATED" switches it.
	          String entitiesType = propertyContext
	            .getStringProperty("ADD_TABLES_TYPE");

	          if ((entitiesType != null)
	            && (entitiesType.equals("RELATED"))) {
	            startRelatedTableItemType = StartRelatedTableItem.RELATED;
	          }
	          // The chosen tables are read back from the dialog context under the property name
	          // the dialog reports.
	          List<RawTable> addedTables = dialogContext
	            .getListProperty(addTablesDialog.getTableSelectionPropertyName());
	          StartRelatedTableItem firstNewItem = null;

	          if ((addedTables != null) && (addedTables.size() > 0)) {
	            // New rows are numbered after the existing ones. With five rows present, two added
	            // tables get sequences 5 and 6. Names already in tablePathMap are skipped without
	            // using a number.
	            int sequence = this.itemsList.size();
	            for (RawTable addedTable : addedTables) {
	              if (!this.tablePathMap.containsKey(addedTable.getThreePartName())) {
	                StartRelatedTableItem newEntity = this.createStartRelatedTableItem(
	                  addedTable, startRelatedTableItemType, sequence++);

	                if (firstNewItem == null) {
	                  firstNewItem = newEntity;
	                }
	              }
	            }
	            // Dirty state and filtering are applied whenever the dialog returned tables, even
	            // if every one was a duplicate. The first new row is then selected.
	            markDirty();
	            filterTables();
	            if (firstNewItem != null) {
	              this.panel.getTableViewer().setSelection(
	                new StructuredSelection(firstNewItem));
	            }
		          getPropertyContext().addBooleanProperty("ADD_START_RELATED_TABLES", true);
	          }
	        }
	      } catch (Exception e) {
	        DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
	      }
	    }
	  }

	  /**
	   * Returns null, and changes nothing, for a null raw table. Otherwise the new row is added to
	   * both itemsList and tablePathMap.
	   */
	  private StartRelatedTableItem createStartRelatedTableItem(RawTable rawTable, int startRelatedTableItemType, int sequence) {

	    StartRelatedTableItem newEntity = null;

	    if (rawTable != null) {

	      newEntity = new StartRelatedTableItem((OptimEntity) null);
	      // New rows start with status OK and without delete-after-archive, and use the combo's
	      // current qualifier for display.
	      newEntity.setTableName(rawTable.getThreePartName(), true, true);
	      newEntity.setStatus(Status.OK_STATUS);
	      newEntity.setType(startRelatedTableItemType);
	      newEntity.setSequence(sequence);
	      newEntity.setObjectType(DatabaseTableTypesEnum.get(rawTable.getType()));
	      newEntity.setObjectNamePartsToShow(this.getSelectedDefaultQualifier());
	      newEntity.setDeleteAfterArchive(false);

	      // Any object type other than TABLE, including an unresolved null, has its base tables
	      // looked up in the cached datastore model, when that model is available.
	      if (newEntity.getObjectType() != DatabaseTableTypesEnum.TABLE) {
	        DatastoreModelEntity datastoreModel = this.propertyContext
	          .getDataStoreCacheManager().getDataStoreModelEntity(
	          newEntity.getDatastoreName());

	        if (datastoreModel != null) {
	          newEntity.setBaseTables(datastoreModel.getActualRawTables(newEntity.getSchemaName(),
	            newEntity.getName()));
	        }
	      }

	      this.itemsList.add(newEntity);
	      this.tablePathMap.put(newEntity.getThreePartName(), newEntity);
	    }

	    return newEntity;
	  }

  /**
   * Returns the raw combo text, which may still differ from the stored qualifier until
   * handleChangedDefaultQualifier runs.
   */
  protected String getSelectedDefaultQualifier() {
	    return this.defaultQualifierComboViewer.getCombo().getText();
	  }

	@Override
	public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
		// Reacts only to the sequence-change property, and only when its value is true: the rows
		// were reordered elsewhere, so they are redrawn and the editor becomes dirty.
		if ("StartRelatedSequenceChange".equals(propertyChangeEvent
		        .getProperty())) {
		      boolean changed = propertyContext
		        .getBooleanProperty("StartRelatedSequenceChange");

		      if (changed) {
		        markDirty();
		        startRelatedEntitiesViewer.refresh();
		      }
		    }		
	}

	@Override
	public void modifyText(ModifyEvent event) {
		// Each edit of the name filter text re-filters the table at once.
		if (event.getSource() == this.tableNameFilterTxt) {
			updateFilterSettings();
	    }
	}

  private void updateFilterSettings() {
    filterTables();
    updateClearFiltersButton();
  }

	public void doSave(IProgressMonitor monitor) {
		// Without a property context nothing is written. Each policy is updated only if it exists,
		// and the row list is published as StartRelatedTableList afterwards.
		PolicyBinding selectionPolicy = this.inputModel
				.getSelectionPolicyBinding();
		PolicyBinding samplePolicy = this.inputModel
				.getDataSamplingPolicyBinding();
		if (getPropertyContext() != null) {
			if (selectionPolicy != null) {
				getPropertyContext().updateSelectionPolicy(
						selectionPolicy, this.itemsList);
			}

			if (samplePolicy != null) {
				getPropertyContext().updateDataSampling(samplePolicy,
						this.itemsList);
			}

			getPropertyContext().addProperty(
					new StartRelatedTableItemListProperty(
							"StartRelatedTableList",
							this.itemsList));
		}
	}

	public TablesSectionPanel getPanel() {
		return this.panel;
	}

	/**
	 * Retrieves the Access Definition Model Entity that is associated with this Tables Section.
	 * 
	 * @return the access definition model entity.
	 */
	public AccessDefinitionModelEntity getInputModel() {
		return inputModel;
	}

	/**
	 * Sets the Access Definition Model Entity that is associated with this Tables Section.
	 * 
	 * @param inputModel the access definition model entity to set.
	 */
	public void setInputModel(AccessDefinitionModelEntity inputModel) {
		// A definition that is a file and not local is opened read-only. The table input is
		// rebuilt every time a model is set, including null.
		this.inputModel = inputModel;
		if (inputModel != null) {
			setReadOnly(inputModel.isFile() && !inputModel.isLocal());
		}
		buildTableInput();
	}

	/**
	 * Retrieves the Access Definition Editor Property Context that is associated with this Entities Section.
	 * 
	 * @return the access definition property context.
	 */
	public AccessDefinitionEditorPropertyContext getPropertyContext() {
		return propertyContext;
	}

	/**
	 * Sets the Access Definition Editor Property Context that is associated with this Entities Section.
	 * 
	 * @param propertyContext the access definition property context to set.
	 */
	public void setPropertyContext(
			AccessDefinitionEditorPropertyContext propertyContext) {
		// Setting the same context again does nothing. Otherwise the property and datastore cache
		// listeners move from the old context to the new one, and null only detaches.
		if (this.propertyContext != propertyContext) {
			if (this.propertyContext != null) {
				this.propertyContext.removePropertyChangeListener(this);
				this.propertyContext.getDataStoreCacheManager().removeDataStoreCacheListener(this);
			}

			this.propertyContext = propertyContext;

			if (propertyContext != null) {
				propertyContext.addPropertyChangeListener(this);
				propertyContext.getDataStoreCacheManager().addDataStoreCacheListener(this);
			}
	    }
	}

	/**
	 * Validates the entities specified in the Entities section.
	 * 
	 * @return a status containing any error messages.
	 */
	public IStatus validate() {
		List<IStatus> errorStatuses = new ArrayList<IStatus>();
      // The panel's decoration is shown by validateDefaultQualifier on error, so a visible
      // decoration means the qualifier is currently invalid.
      if (this.panel.getDefaultQualifierErrorDecorator().isVisible()) {
        errorStatuses.add(createErrorStatus(this.panel.getDefaultQualifierErrorDecorator().getDescriptionText()));
      }
      // Each row that cannot be saved adds an error naming its three-part name.
      for (StartRelatedTableItem item : this.itemsList) {
        if (!item.isValidForSaving()){
          Status itemStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",  MessageFormat.format(Messages.CommonMessage_Error,
              new Object[] { item.getThreePartName() }));
          errorStatuses.add(itemStatus);
        }
      }
      // A single error is returned directly. Two or more are wrapped in a MultiStatus whose
      // message gives the count; for example, a qualifier error plus two bad rows yields a
      // MultiStatus with three children.
      if (errorStatuses.size() == 1) {
        return errorStatuses.get(0);
      }
      if (errorStatuses.size() > 0) {
        String message = MessageFormat.format(Messages.DAPEditor_SelectionPageSingleTabErrors, 
          new Object[]{ String.valueOf(errorStatuses.size()), Messages.DAPEditor_TableSectionTitle });
        MultiStatus multiStatus = new MultiStatus("com.ibm.nex.design.dir.ui", IStatus.OK, 
          errorStatuses.toArray(new IStatus[errorStatuses.size()]), 
          message, null);
        return multiStatus;
      }
      return Status.OK_STATUS;
	}

	/**
	 * Refreshes the entities section views with validation information from the database.
	 * 
	 * @param monitor the progress monitor.
	 * @return a status containing any error messages.
	 */
	public IStatus refresh(IProgressMonitor monitor) {
    // Collects one entry per row whose OK or not-OK state flips during this refresh; the entry
    // count becomes the number in the result message.
    List<IStatus> status = new ArrayList<IStatus>();
    for (StartRelatedTableItem tableItem : this.itemsList) {

      String datastoreName = tableItem.getDatastoreName();

      DesignDirectoryEntityService persistenceManger = DesignDirectoryUI.getDefault()
        .getModelEntityServiceManager().getEntityService();
      // Every row starts with a "datastore missing" error. Later checks replace its message, or
      // set it to null once the table has been found.
      UnknownStatus unknowStatus = new UnknownStatus(IStatus.ERROR, 
        MessageFormat.format(Messages.CommonMessage_DatastoreMissing, 
          new Object[] { datastoreName }));

      try {

        DatastoreModelEntity datastoreModel = DatastoreModelEntity.getDBAliasModelEntity(
          persistenceManger, datastoreName);

        if (datastoreModel != null) {
          if (datastoreModel.isMissingProperties()) {
            String message = MessageFormat.format(
              Messages.CommonMessage_DatastoreMissingProperties, new Object[] { 
                  datastoreName });
            unknowStatus.setMessage(message);
          } else {

            // A connection is opened only if it exists and is not already connected. A
            // SQLException from connecting changes the message instead of aborting the loop.
            DatabaseConnection connection = datastoreModel.getOrCreateConnection();

            if ((connection != null) && !connection.isConnected()) {
              try {
                connection.connect();
              } catch (SQLException e) {
                String message = MessageFormat.format(
                  Messages.CommonMessage_DatastoreConnectFailure, new Object[] { 
                    datastoreName });
                unknowStatus.setMessage(message);
              }
            }
          }
          // The table is checked only on a live connection. Finding it clears the error, and a
          // missing table gives a message with the datastore, schema and table names.
          if (datastoreModel.getDatabaseConnection().isConnected()) {
            if (datastoreModel.hasRawTable(tableItem.getSchemaName(), tableItem.getName(), true)) {
              unknowStatus = null;
            } else {
              String message = MessageFormat.format(Messages.CommonMessage_TableMissing, 
                new Object[] { tableItem.getDatastoreName(), tableItem.getSchemaName(), tableItem.getName() });
              unknowStatus.setMessage(message);
            }
          }
        }
        // Read-only rows are always marked OK. A row flipping from error to OK adds an OK entry,
        // and a row flipping from OK to error adds its error entry.
        if ((this.readOnly) || (unknowStatus == null)) {
          if (!tableItem.getStatus().isOK()) {
            status.add(Status.OK_STATUS);
          }
          tableItem.setStatus(Status.OK_STATUS);
        } else {
          if (tableItem.getStatus().isOK()) {
            status.add(unknowStatus);
          }
          tableItem.setStatus(unknowStatus);
        }
      } catch (SQLException e) {
        DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
        tableItem.setStatus(unknowStatus);
      } catch (Exception e) {
        DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
        tableItem.setStatus(unknowStatus);
      }
    }

    refreshDefaultQualifierComboViewer();
    this.panel.refreshViewer();
    // No flips gives OK. Otherwise the result is an INFO status counting the changes; for example,
    // one row failing and one recovering gives a count of 2.
    if (status.size() == 0) {
      return Status.OK_STATUS;
    }

    String message = MessageFormat.format(
      Messages.DAPEditor_TableSection_statusChangedMessages, 
      new Object[] { String.valueOf(status.size()) });

    return new Status(IStatus.INFO, "com.ibm.nex.design.dir.ui", message);
	}

	  protected void refreshDefaultQualifierComboViewer() {
	    // The listener is removed while the combo is rebuilt, so that the programmatic selection
	    // below does not trigger handleChangedDefaultQualifier.
	    this.defaultQualifierComboViewer.removeSelectionChangedListener(this);
	    UIUtilities.initializeHistoryComboViewer(defaultQualifierComboViewer, 
	      "com.ibm.nex.design.dir.ui", 
	      "AccessDefinitionDefaultQualifierHistory", 
	      this.defaultQualifierList, null);
	    // The stored qualifier is moved to the front. For example, history [A, B] with B stored
	    // becomes [B, A], and the clear-history label is then appended at the end.
	    String defaultQualifier = this.getDefaultQualifierPropertyValue();
	    int position = this.defaultQualifierList.indexOf(defaultQualifier);
	    boolean isDefaultQualifierInList = position != -1;

	    if (isDefaultQualifierInList) {
	      this.defaultQualifierList.remove(position);
	    }
	    this.defaultQualifierList.add(0, defaultQualifier);
	    // A stored qualifier that is not yet in the history is also saved to the history, unless
	    // it is empty.
	    if ((!isDefaultQualifierInList) && (!defaultQualifier.isEmpty())) {
	      UIUtilities
	        .addHistoryEntry("com.ibm.nex.design.dir.ui", 
	          "AccessDefinitionDefaultQualifierHistory", defaultQualifier);
	    }
	    if (!this.defaultQualifierList.contains(Messages.CommonMessage_ClearHistory)) {
	      this.defaultQualifierList.add(Messages.CommonMessage_ClearHistory);
	    }
	    this.defaultQualifierComboViewer.refresh();
	    this.defaultQualifierComboViewer.setSelection(new StructuredSelection(
	      defaultQualifier));
	    this.defaultQualifierComboViewer.addSelectionChangedListener(this);
	  }

	@Override
    public void selectionChanged(SelectionChangedEvent event) {
      // A table-row selection publishes the chosen row, updates the edit button label and button
      // states, then forwards the selection to the details part.
      if (event.getSource() == startRelatedEntitiesViewer) {
        Object selectedElement = ((IStructuredSelection) event.getSelection())
          .getFirstElement();
  
        if (selectedElement instanceof StartRelatedTableItem) {
          StartRelatedTableItem tableItem = (StartRelatedTableItem) selectedElement;
          boolean hasCriteria = tableItem.hasSelectionCriteria() || tableItem.hasColumnLevelSelectionCriteria();
          propertyContext.addProperty(new StartRelatedTableItemProperty(
            "START_RELATED_TABLE_ITEM_PROPERTY", tableItem));
  
          String buttonText = "";
          // The button reads "view" in read-only mode; otherwise it reads "edit" if the row has
          // entity-level or column-level criteria, and "add" if not.
          if (this.readOnly) {
            buttonText = Messages.DAPEditor_TableSection_ViewTableSpecification;
          } else {
            buttonText = (hasCriteria) ? 
              Messages.DAPEditor_TableSection_Edit_TableSpecification : 
              Messages.DAPEditor_TableSection_Add_TableSpecification;
          }
          this.editCriteriaButton.setText(buttonText);  
          this.updateEntitiesTabButtonsState();
        }
  
        // The open details tab index is remembered before the page changes. Selecting another row
        // then keeps the user on the same tab.
        TableDetailsPage detailsPage = (TableDetailsPage) this.detailsPart.getCurrentPage();
        int selectedDetailsTabIndex = 0;
  
        if (detailsPage != null) {
          selectedDetailsTabIndex = detailsPage.getSelectedTabIndex();
        }
        // Firing the selection on the managed form makes the details part look up a page for the
        // new row through the provider from registerPages.
        this.managedForm.fireSelectionChanged(this.sectionPart, event.getSelection());
        TableDetailsPage newDetailsPage = (TableDetailsPage) this.detailsPart.getCurrentPage();
  
        if (newDetailsPage != null) {
          newDetailsPage.setReadOnly(this.readOnly);
          ((TableDetailsPage) this.detailsPart.getCurrentPage()).setSelectedTabIndex(selectedDetailsTabIndex);
        }
      } else if (event.getSource() == this.defaultQualifierComboViewer) {
        // A combo selection, including the clear-history entry, is processed as a qualifier
        // change.
        handleChangedDefaultQualifier();
      }
    }

	/**
	 * Factory for the panel, kept separate so a subclass can supply its own panel.
	 */
	protected TablesSectionPanel createPanel(FormToolkit toolkit,
			Composite parent) {
		return new TablesSectionPanel(toolkit, parent);
	}

	@Override
	protected void createMasterPart(final IManagedForm managedForm,
			Composite parent) {
		// The form is stored because markDirty and selectionChanged use it later.
		this.managedForm = managedForm;
		this.panel = createPanel(managedForm.getToolkit(), parent);
		sectionPart = new SectionPart(this.panel, managedForm.getToolkit(),
				4096);
		this.startRelatedEntitiesViewer = this.panel.getTableViewer();
	    // The comparator and content provider are set before columns are configured; itemsList is
	    // later set as the input.
	    this.startRelatedEntitiesViewer.setComparator(this.comparator);
		this.startRelatedEntitiesViewer.setContentProvider(new ArrayContentProvider());
		TableNameEditingSupport tableNameEditor = new TableNameEditingSupport(this.startRelatedEntitiesViewer);
		TableTypeSelectSupport typeEditor = new TableTypeSelectSupport(this.startRelatedEntitiesViewer);
		TableViewerColumn[] startRelatedEntitiesColumns = this.panel.getColumns();
		for (int i = 0; i < startRelatedEntitiesColumns.length; i++) {
		      startRelatedEntitiesColumns[i].setLabelProvider(new TableColumnLabelProvider());
		      final TableColumn column = 
		        startRelatedEntitiesColumns[i].getColumn();
		      final int index = i;
		      // A header click points the comparator at the mapped item column, then copies the
		      // comparator's direction and column onto the table so the sort arrow matches.
		      column.addSelectionListener(new SelectionAdapter() {

		        public void widgetSelected(SelectionEvent e) {
		          TablesSection.this.comparator.setColumn(TablesSectionPanel.getTableItemColumnIndex(index));

		          int dir = TablesSection.this.comparator.getDirection();

		          TablesSection.this.startRelatedEntitiesViewer.getTable()
		            .setSortDirection(dir);
		          TablesSection.this.startRelatedEntitiesViewer.getTable()
		            .setSortColumn(column);
		          TablesSection.this.startRelatedEntitiesViewer.refresh();
		        }
		      });
	
		      // Column 2 is the initial sort column and edits the row type. Column 0 edits the
		      // name and falls through to column 3, so both enable tooltips. Column 1 gets
		      // neither.
		      switch (i) {
		      case 2:
		        this.startRelatedEntitiesViewer.getTable().setSortColumn(column);
		        int dir = this.comparator.getDirection();
	
		        this.startRelatedEntitiesViewer.getTable().setSortDirection(dir);
		        startRelatedEntitiesColumns[i].setEditingSupport(typeEditor);
		        break;
		      case 0:
		        startRelatedEntitiesColumns[i].setEditingSupport(tableNameEditor);
		      case 3:
		        CustomTableViewerToolTipSupport.enableFor(startRelatedEntitiesColumns[i]
		          .getViewer());
		        break;
		      case 1:
		      }
		}
		// The default-qualifier controls are wired before the filter and buttons. The context
		// menus are attached last, once the cell editors exist.
		createDefaultQualifier();
		this.tableNameFilterTxt = this.panel.getFilterText();
		this.tableNameFilterTxt.addModifyListener(this);
		this.clearFilterButton = this.panel.getClearFilterButton();
		this.clearFilterButton.addSelectionListener(this);
		this.filterOptionsButton = this.panel.getFilterOptionsButton();
		this.filterOptionsButton.addSelectionListener(this);
		this.addEntityButton = this.panel.getAddEntityButton();
		this.addReferenceEntityButton = this.panel.getAddReferenceEntityButton();
		this.removeButton = this.panel.getRemoveButton();
		this.editCriteriaButton = this.panel.getEditEntitySpecificationButton();
		this.showStepsButton = this.panel.getShowStepsButton();
	    this.indexAnalysisButton = this.panel.getIndexAnalysisButton();
		addSelectionListeners();
		this.startRelatedEntitiesViewer.addSelectionChangedListener(this);
		addMenuManager(startRelatedEntitiesViewer, tableNameEditor, typeEditor);
	}

	protected void createDefaultQualifier() {
		// The combo reports both selection changes and focus loss, so a typed qualifier is handled
		// when focus leaves the combo.
		this.defaultQualifierComboViewer = this.panel.getDefaultQualifierComboViewer();
		initializeStringComboViewer(this.defaultQualifierComboViewer, this.defaultQualifierList, false);
		this.defaultQualifierComboViewer.getControl().addFocusListener(this);
		this.defaultQualifierChangeButton = this.panel.getDefaultQualifierChangeButton();
		this.defaultQualifierChangeButton.addSelectionListener(this);
	    this.defaultQualifierStatusLabel = panel.getDefaultQualifierStatusLabel();
	}

	protected void addSelectionListeners() {
		this.addEntityButton.addSelectionListener(this);
		this.addReferenceEntityButton.addSelectionListener(this);
		this.removeButton.addSelectionListener(this);
		this.editCriteriaButton.addSelectionListener(this);
		this.showStepsButton.addSelectionListener(this);
		this.indexAnalysisButton.addSelectionListener(this);
	}
	
	/**
	 * Attaches a context menu to the table, to the name cell editor and to the type combo editor.
	 * Each menu comes from its own createMenuManager call but shares the same actions.
	 */
	private void addMenuManager(TableViewer startRelatedEntitiesViewer, TableNameEditingSupport tableNameEditor, TableTypeSelectSupport typeEditor) {
		if (startRelatedEntitiesViewer != null && startRelatedEntitiesViewer.getControl() != null && createMenuManager() != null) {
			startRelatedEntitiesViewer.getControl().setMenu(createMenuManager().createContextMenu(startRelatedEntitiesViewer.getControl()));
		}
		if (tableNameEditor != null && tableNameEditor.getTableNameCellEditor() != null && tableNameEditor.getTableNameCellEditor().getControl() != null 
				&& createMenuManager() != null) {
			Control tableNameControl = tableNameEditor.getTableNameCellEditor().getControl();
			tableNameControl.setMenu(createMenuManager().createContextMenu(tableNameControl));
		}
		if (typeEditor != null && typeEditor.getTableTypeCellEditor() != null && typeEditor.getTableTypeCellEditor().getViewer() != null &&
				typeEditor.getTableTypeCellEditor().getViewer().getControl() != null && createMenuManager() != null) {		
			 Control typeEditorControl = typeEditor.getTableTypeCellEditor().getViewer().getControl();
			 typeEditorControl.setMenu(createMenuManager().createContextMenu(typeEditorControl));
		}		
	}

	private void updateClearFiltersButton() {
		// When the filter's selected-column value count is anything other than 8, the clear button
		// is always enabled. Otherwise its state follows the filter text via BasePanel.
		if (this.filter.getSelectedColumnsFilterValuesCount() != 8) {
			this.clearFilterButton.setEnabled(true);
		} else {
			BasePanel.setClearFilterButtonState(tableNameFilterTxt, clearFilterButton);
		}
	}
	
	/**
	 * Selects the first entry when the list is non-empty. When showAllItems is true, it sizes the
	 * drop-down to show every item.
	 */
	private void initializeStringComboViewer(ComboViewer comboViewer, List<String> input, boolean showAllItems) {
		comboViewer.setContentProvider(new ArrayContentProvider());		
		comboViewer.setLabelProvider(new StringLabelProvider());
		comboViewer.setInput(input);
		if (!input.isEmpty()) {
			comboViewer.setSelection(new StructuredSelection(input.get(0)));
		}
		comboViewer.addSelectionChangedListener(this);
		if (showAllItems) {
			comboViewer.getCombo().setVisibleItemCount(input.size());
		}
	}

	@Override
	protected void registerPages(DetailsPart detailsPart) {
		// A new TableDetailsPage is built for each row key and given this section, the property
		// context and the input model. Keys that are not rows get no page.
		detailsPart.setPageProvider(new IDetailsPageProvider() {

			@Override
			public IDetailsPage getPage(Object key) {
				if ((key != null) && (key instanceof StartRelatedTableItem)) {
					TableDetailsPage page = new TableDetailsPage();
					page.setTable((StartRelatedTableItem) key);
					page.setMasterDetailsBlock(TablesSection.this);
					page.setPropertyContext(TablesSection.this.propertyContext);
					page.setInputModel(TablesSection.this.inputModel);
					return page;
				}
				return null;
			}

			@Override
			public Object getPageKey(Object object) {
				// A selection that is not a row is mapped to the viewer's first selected row, or
				// to no page when the viewer has no selection.
				if (!(object instanceof StartRelatedTableItem)) {
					if ((TablesSection.this.startRelatedEntitiesViewer != null)
							&& (!TablesSection.this.startRelatedEntitiesViewer
									.getSelection().isEmpty())) {
						return TablesSection.this.getFirstSelectedEntity();
					}
					return null;
				}
				return object;
			}
		});
	}

	@Override
	protected void createToolBarActions(IManagedForm managedForm) {

	}

    // Guards against re-entrant handling while the change is being processed.
    private void handleChangedDefaultQualifier() {
    	if (!handlingChangedDefaultQualifier) {
    		handlingChangedDefaultQualifier = true;
    		try {
    			handleChangedDefaultQualifier0();
    		}
    		finally {
    			// The flag is cleared in finally, so an exception during processing does not leave
    			// later changes blocked.
    			handlingChangedDefaultQualifier = false;
    		}
    	}
    }
	
	private void handleChangedDefaultQualifier0() {
		String selectedDefaultQualifier = getSelectedDefaultQualifier();
		String storedDefaultQualifier = getDefaultQualifierPropertyValue();
		// Nothing happens when the combo text already equals the stored qualifier.
		if (selectedDefaultQualifier.equals(storedDefaultQualifier)) {
			return;
		}
		// Choosing the clear-history entry wipes the history and stops here; the qualifier itself
		// is not changed.
		if (selectedDefaultQualifier != null && selectedDefaultQualifier.equals(Messages.CommonMessage_ClearHistory)) {
			clearDefaultQualifierHistory();
			return;
		}
		// Group-on-column and point-and-shoot settings depend on the qualifier, so the user is
		// asked first. open returns the button index: 0 is the first button, 1 the second and 2
		// the third.
		if (isGroupColumnSpecified() ||
			isPointAndShootSpecified()) {
			MessageDialog dialog = new MessageDialog(Display.getDefault().getActiveShell(), Messages.DAPEditor_DefaultQualifierChangePopup_Title, null,
				    Messages.DAPEditor_DefaultQualifierChangePopup_Message, MessageDialog.QUESTION,
				    new String[] { Messages.CommonMessage_Yes, Messages.CommonMessage_No, Messages.CommonMessage_Cancel },
				    0);
			switch (dialog.open()) {
			// Index 1, the second button, drops both dependent settings and continues.
			case 1:
				if (isGroupColumnSpecified()) {
					dropGroupOptions();
				}
				if (isPointAndShootSpecified()) {
					dropPointAndShoot();
				}
				break;
			// Index 2, the third button, restores the stored text and abandons the change. Any
			// other result continues with the settings kept.
			case 2:
				defaultQualifierComboViewer.getCombo().setText(storedDefaultQualifier);
				return;
			}			
		}
		// The new qualifier is stored even if it turns out to be invalid. Only a valid one is
		// added to history and triggers the combo refresh.
		updateDefaultQualifierPropertyValue();
		IStatus defaultQualifierStatus = validateDefaultQualifier();
		if (defaultQualifierStatus == Status.OK_STATUS) {
			if (!defaultQualifierList.contains(selectedDefaultQualifier)) {
				addDefaultQualifierToHistory(selectedDefaultQualifier);
			}
			refreshDefaultQualifierComboViewer();
		}
		List<StartRelatedTableItem> itemsToValidate = new ArrayList<StartRelatedTableItem>();
		// Rows with explicit datastore and schema are left alone. The others are renamed under the
		// new qualifier without full validation, and rows that were valid and actually changed are
		// collected.
		for (StartRelatedTableItem item : itemsList) {
			if (!item.getUseDefaultDatastoreName() && !item.getUseDefaultSchemaName()) {
				continue;
			}
			boolean isFullValidationRequired = handleChangedTableName(item, item.getQualifiedObjectName(), false);
			if (isFullValidationRequired) {
				itemsToValidate.add(item);
			}
		}
		// The collected rows are validated in one batch, and START_ENTITY is republished holding
		// the whole row list.
		if (!itemsToValidate.isEmpty()) {
			AccessDefinitionUtilities.validateTables(propertyContext.getDataStoreCacheManager(), itemsToValidate);
			this.propertyContext.addBooleanProperty("ADD_START_RELATED_TABLES", true);
		    getPropertyContext().getListProperty("START_ENTITY");
			getPropertyContext().addProperty(new StartRelatedTableItemListProperty("START_ENTITY", this.itemsList));
		}
		refreshStartRelatedEntitiesViewer();
	}

	private boolean isGroupColumnSpecified() {
		// an access definition made by the new access definition wizard has no group policy
		if (inputModel.getGroupPolicyBinding() == null) {
			return false;
		}
		try {
			String groupColumnProperty = PolicyModelHelper.getPropertyValue(inputModel.getGroupPolicyBinding().getPolicy(), "com.ibm.nex.core.models.policy.groupOnColumn");
			// An empty value, null, or the None label means no group column is set. A
			// CoreException is logged and also treated as not set.
			if (groupColumnProperty == null || groupColumnProperty.isEmpty() || groupColumnProperty.equals(Messages.CommonMessage_None)) {
				return false;
			}
			return true;
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			return false;
		}		
	}

	private void dropGroupOptions() {
		// Storing null under GROUP_ON_COLUMN in the context clears the group-on-column choice.
		getPropertyContext().addStringProperty("GROUP_ON_COLUMN", null);
	}

	private boolean isPointAndShootSpecified() {
		// Point-and-shoot counts as set only when the list id is non-null and non-empty.
		String pointAndShootId = inputModel.getPointAndShootListId();
		if (pointAndShootId == null || pointAndShootId.isEmpty()) {
			return false;
		}
		return true;
	}

	private void dropPointAndShoot() {
		getPropertyContext().addStringProperty("POINT_AND_SHOOT_ID", null);
	}

	protected IStatus validateDefaultQualifier() {
	    // Read-only sections skip validation, so the label and the decoration are left as they
	    // are.
	    if (this.readOnly) {
	        return Status.OK_STATUS;
	    }
		String selectedDefaultQualifier = getSelectedDefaultQualifier();		
		IStatus defaultQualifierStatus = validateDefaultQualifier(selectedDefaultQualifier);
		String basicStatusMessage = "";
		boolean isError = false;
		// OK shows the valid label. INFO with code 1 shows the validating label, and other INFO
		// codes leave the label empty. Every other severity shows "not valid" and the error
		// decoration.
		switch (defaultQualifierStatus.getSeverity()) {
		case IStatus.OK:
			basicStatusMessage = Messages.CommonMessage_StatusType_Valid;
			break;
		case IStatus.INFO:
			if (defaultQualifierStatus.getCode() == 1) {
				basicStatusMessage = Messages.CommonMessage_StatusType_Validating;
			}
			break;
		default:
			basicStatusMessage = Messages.CommonMessage_StatusType_NotValid;
			isError = true;
		}
		defaultQualifierStatusLabel.setText(basicStatusMessage);
	    ControlDecoration decoration = getPanel().getDefaultQualifierErrorDecorator();
		// The decoration's description carries the status message; validate() later reads this
		// same decoration.
		if (isError) {
			decoration.show();
			decoration.setDescriptionText(defaultQualifierStatus.getMessage());
		} else {
			decoration.hide();
		}
		return defaultQualifierStatus;
	}

	/**
	 * Saves the entry to the plugin's qualifier history, then rebuilds the combo list from that
	 * history.
	 */
	private void addDefaultQualifierToHistory(String defaultQualifier) {
		UIUtilities
	      .addHistoryEntry("com.ibm.nex.design.dir.ui", "AccessDefinitionDefaultQualifierHistory", defaultQualifier);
	    this.refreshDefaultQualifierComboViewer();		
	}

	private void clearDefaultQualifierHistory() {
		// Both the in-memory list and the stored history are cleared before the combo is rebuilt.
		this.defaultQualifierList.clear();
	    OptimUIPlugin.getDefault().clearHistoryEntries("com.ibm.nex.design.dir.ui", "AccessDefinitionDefaultQualifierHistory");
	    this.refreshDefaultQualifierComboViewer();		
	}

	private IStatus validateDefaultQualifier(String defaultQualifier) {

	    // An empty or null qualifier is an error before any parsing.
	    if ((defaultQualifier == null) || (defaultQualifier.isEmpty())) {
	        return createErrorStatus(Messages.CommonMessage_DefaultQualifierEmpty);
	    }

	    String[] defaultQualifierParts = AccessDefinitionUtilities
	      .getObjectNameParts(defaultQualifier);
	    String dataSourceName = null;
	    String schemaName = null;

	    // Two name parts mean datastore and schema, and one means datastore only. More than two is
	    // a format error, and zero parts is treated as impossible and throws.
	    switch (defaultQualifierParts.length) {
	    case 2:
	      dataSourceName = defaultQualifierParts[0];
	      schemaName = defaultQualifierParts[1];
	      break;
	    case 1:
	      dataSourceName = defaultQualifierParts[0];
	      break;
	    case 0:
	      throw new IllegalStateException("Default qualifier has no parts.");
	    default:
	      return createErrorStatus(Messages.CommonMessage_DefaultQualifierInvalidFormat);
	    }

	    DataStoreCacheManager cacheManager = this.propertyContext
	      .getDataStoreCacheManager();
	    // Name checks run before existence checks; the first result that is not the shared OK
	    // status is returned. The schema name is checked only when one was given.
	    IStatus status = cacheManager.validateDatastoreName(dataSourceName);

	    if (status != Status.OK_STATUS) {
	      return status;
	    }
	    if (schemaName != null) {
	      status = cacheManager.validateSchemaName(schemaName);
	      if (status != Status.OK_STATUS) {
	        return status;
	      }
	    }
	    // This check is judged by its code rather than by identity: any non-zero code returns at
	    // once. Otherwise the schema, if present, decides the result.
	    status = cacheManager.validateDatastore(dataSourceName);
	    if (status.getCode() != 0) {
	      return status;
	    }
	    if (schemaName != null) {
	      status = cacheManager.validateSchema(dataSourceName, schemaName);
	    }
	    return status;
	}

	  private IStatus createErrorStatus(String errorMessage) {
	    return new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", errorMessage);
	  }

	protected void markDirty() {
		// Needs a property context. The DIRTY flag is set first, then the form is told its dirty
		// state changed, if a form is present.
		this.getPropertyContext().addBooleanProperty("DIRTY", true);
		if (managedForm != null) {
			managedForm.dirtyStateChanged();
	    }
	}
	
	private void filterTables() {
		// The filter is created lazily in case init has not built it yet.
		if (this.filter == null) {
			this.filter = CommonFilterUtilities.createTableNodeSingleFilter(this.panel.getColumnDataArray());
		}
		this.filter.setMatchValue(this.tableNameFilterTxt.getText());
		this.panel.refreshViewer();
		// The total reads "shown of all", for example 3 of 10 when the filter hides seven rows.
		int currentTotal = this.panel.getTableViewer().getTable().getItemCount();
		int total = this.itemsList.size();
		this.panel.updateTotal(Messages.CommonMessage_TableFilterTotal, new Object[]{Integer.valueOf(currentTotal), Integer.valueOf(total)});
	}

	protected void editCriteria(int index) {
		// Does nothing without a selection. The index picks the dialog's starting tab, and the
		// dialog gets the full row list.
		StartRelatedTableItem selectedNode = getFirstSelectedEntity();
		if (selectedNode != null) {

			EditCriteriaDialog dialog = new EditCriteriaDialog(Display
					.getDefault().getActiveShell(),
					Messages.TableSpecification_Dialog_Title, selectedNode,
					this.propertyContext, this.inputModel, this.itemsList);
			dialog.setIndex(index);
			dialog.setReadOnly(this.readOnly);
			dialog.open();
			// Only a modified dialog marks dirty. Reselecting the row afterwards rebuilds the
			// details page with the new data.
			if (dialog.isModified()) {
				markDirty();				
				startRelatedEntitiesViewer.refresh();
				this.startRelatedEntitiesViewer.setSelection(new StructuredSelection(selectedNode));
			}
		}
	}

	private void updateTableItemsType(List<String> tableNames, int type) {
		// A null list and names missing from the map are skipped without error.
		if (tableNames != null) {
			for (String tableName : tableNames) {
				if (this.tablePathMap.containsKey(tableName)) {
					StartRelatedTableItem tableItem = this.tablePathMap.get(tableName);
					tableItem.setType(type);
				}
			}
		}
	}
	
    protected void updateEntitiesTabButtonsState() {
		if (this.startRelatedEntitiesViewer != null) {
			// The remove and edit buttons use the same rules as the matching menu actions.
			this.removeButton.setEnabled(shouldEnableRemoveTableAction());
			this.editCriteriaButton.setEnabled(shouldEnableEditCriteriaAction());
		}
	}	

	private boolean shouldEnableChangeToStartAction() {		
		// Only a single, non-start row that has a relationship can become the start table.
		if (!this.readOnly && this.isOnlyOneEntitySelected()) {
			StartRelatedTableItem tableItem = getFirstSelectedEntity();
			if (tableItem.getType() != StartRelatedTableItem.START &&
					tableItem.isHasRelationship()) {
				return true;
			}			
		}
		return false;
	}

	private boolean shouldEnableChangeToRelatedAction() {		
		// Enabled if any selected reference row can become related, meaning it has a relationship.
		if (!this.readOnly && this.areEntitiesSelected()) {
			List<StartRelatedTableItem> tableItems = this.getSelectedEntities();
			for (StartRelatedTableItem tableItem : tableItems) {
				if (tableItem.getType() == StartRelatedTableItem.REFERENCE && this.canChangeToRelated(tableItem)) {
					return true;
				}
			}			
		}
		return false;
	}

	private boolean shouldEnableChangeToReferenceAction() {		
		if (!this.readOnly && this.areEntitiesSelected()) {
			List<StartRelatedTableItem> tableItems = this.getSelectedEntities();
			for (StartRelatedTableItem tableItem : tableItems) {
				// Enabled if any selected row is currently related.
				if (tableItem.getType() == StartRelatedTableItem.RELATED) {
					return true;
				}				
			}			
		}
		return false;
	}
	
	protected boolean shouldEnableEditCriteriaAction() {
        // In read-only mode the button is enabled only when the first selected row has some
        // specification to view: criteria, columns, actions, archive index or file attachments.
        if (this.readOnly) {
        	Object selectedElement = getFirstSelectedEntity();				
        	StartRelatedTableItem selectedItem = (StartRelatedTableItem) selectedElement;
        	boolean hasCriteria = selectedItem.hasSelectionCriteria() || selectedItem.hasColumnLevelSelectionCriteria();
        	boolean hasColumnSpecifications = selectedItem.hasColumnSpecifications();
        	boolean hasActions = selectedItem.isActionDefined();        	
        	boolean hasArchiveIndex = selectedItem.isArchiveIndexDefined();
        	boolean hasFileAttachments = selectedItem.isFileAttached();

        	if (!hasCriteria && !hasColumnSpecifications && !hasActions && !hasArchiveIndex && !hasFileAttachments) {
        		return false;
        	}
        	return true;
		}
		return areEntitiesSelected();
	}

	private boolean shouldEnableRemoveCriteriaAction() {
        // Uses only the first selected row: enabled when it has entity-level or column-level
        // criteria.
        if (!this.readOnly && this.areEntitiesSelected()) {
        	    StartRelatedTableItem selectedEntity = this.getFirstSelectedEntity();
            if (selectedEntity.hasSelectionCriteria() || selectedEntity.hasColumnLevelSelectionCriteria()) {
                    return true;
            }
        }
        return false;
	}
	
	private boolean shouldEnableRemoveTableAction() {
        if (!this.readOnly && this.areEntitiesSelected()) {
        	// A lone start row cannot be removed. A multi-row selection is always enabled, and
        	// removeSelectedNodes later skips any start row in it.
        	if (this.isOnlyOneEntitySelected()) {
        		if (this.getFirstSelectedEntity().getType() != StartRelatedTableItem.START) {
        			return true;
        		}
        		return false;
        	}
			return true;
		}
		return false;
	}

	private boolean shouldEnableRemoveAllErrorTablesAction() {
		// Enabled when any row, visible or filtered out, has an error status.
		if (!this.readOnly) {
			for (StartRelatedTableItem entity : this.itemsList) {
				if (entity.hasErrorStatus()) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns null when nothing is selected.
	 */
	private StartRelatedTableItem getFirstSelectedEntity() {
		return (StartRelatedTableItem) ((IStructuredSelection) this.startRelatedEntitiesViewer.getSelection()).getFirstElement();
	}	

	/**
	 * Copies the selection into a typed list, casting each element to a row.
	 */
	private List<StartRelatedTableItem> getSelectedEntities() {
		List selectedObjects = ((IStructuredSelection) this.startRelatedEntitiesViewer.getSelection()).toList();
		List<StartRelatedTableItem> tableItems = new ArrayList<StartRelatedTableItem>();
		for (Object selectedObject : selectedObjects) {
			tableItems.add((StartRelatedTableItem) selectedObject);
		}
		return tableItems;
	}

	private boolean areEntitiesSelected() {
        if (startRelatedEntitiesViewer.getSelection() != null && !startRelatedEntitiesViewer.getSelection().isEmpty()) {
			return true;
		}
		return false;
	}
	
	private boolean isOnlyOneEntitySelected() {
        if (startRelatedEntitiesViewer.getSelection() != null && ((IStructuredSelection) startRelatedEntitiesViewer.getSelection()).size() == 1) {
			return true;
		}
		return false;
	}
	
	/**
	 * Start rows in the selection are skipped. The |= keeps every other selected row processed
	 * even after one change succeeds.
	 */
	private void changeSelectedTablesType(int type) {
		Iterator<Object> selectedElementIterator = ((IStructuredSelection) startRelatedEntitiesViewer.getSelection()).iterator();
		boolean changed = false;
		while (selectedElementIterator.hasNext()) {
			StartRelatedTableItem entityNode = (StartRelatedTableItem) selectedElementIterator.next();
			if (entityNode.getType() != StartRelatedTableItem.START) {
				changed |= changeTableType(entityNode, type);
			}
		}
		if (changed) {
			markDirty();			
			startRelatedEntitiesViewer.refresh();
			if (getPropertyContext() != null) {
				getPropertyContext().addBooleanProperty("StartRelatedTypesChange", true);
			}
		}
	}

	private boolean changeTableType(StartRelatedTableItem tableItem, int type) {
		if (tableItem != null && tableItem.getType() != type) {
			// Promoting a row to START demotes the old start row to REFERENCE, and START_ENTITY is
			// republished. Without a current start row the change is refused.
			if (type == StartRelatedTableItem.START) {
				if (this.startTableItem != null ) {					
					tableItem.setType(type);
					this.startTableItem.setType(StartRelatedTableItem.REFERENCE);
					this.startTableItem = tableItem;
					if (getPropertyContext() != null) {
						List<StartRelatedTableItem> items = new ArrayList<StartRelatedTableItem>();
						items.add(this.startTableItem);
						getPropertyContext().addProperty(
								new StartRelatedTableItemListProperty(
										"START_ENTITY", items));
						getPropertyContext().addBooleanProperty("StartRelatedTypesChange", true);
					}
					return true;
				} 
				return false;
			}
			// A row becomes RELATED only when canChangeToRelated allows it; every other target
			// type is applied as given.
			if (type == StartRelatedTableItem.RELATED && 
				!canChangeToRelated(tableItem)) {
				return false;
			}
			tableItem.setType(type);
			getPropertyContext().addBooleanProperty("StartRelatedTypesChange", true);			
			return true;
		}
		return false;
	}

	/**
	 * A related row stays allowed. Any other row needs a relationship, and null is never allowed.
	 */
	private boolean canChangeToRelated(StartRelatedTableItem node) {
		if (node != null) {
			if (node.getType() == StartRelatedTableItem.RELATED) {
				return true;
			}
			return node.isHasRelationship();
		}
		return false;
	}
	
	private void removeSelectedNodes() {
		// Start rows are never removed. If only start rows are selected, nothing happens and no
		// confirmation appears.
		if (startRelatedEntitiesViewer.getSelection() != null && !startRelatedEntitiesViewer.getSelection().isEmpty()) {
			Object[] selctedElements = ((IStructuredSelection) startRelatedEntitiesViewer.getSelection()).toArray();
			final List<StartRelatedTableItem> removedNodes = new ArrayList<StartRelatedTableItem>();

			for (Object element : selctedElements) {
				if (element instanceof StartRelatedTableItem) {
					StartRelatedTableItem selectedNode = (StartRelatedTableItem) element;
					if (selectedNode.getType() != StartRelatedTableItem.START) {
						removedNodes.add(selectedNode);
					}
				}
			}

			if (removedNodes.size() > 0) {
				// The confirmation runs through syncExec on the current display; called from the
				// UI thread, it runs at once.
				Display.getCurrent().syncExec(new Runnable() {

					@Override
					public void run() {
						if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(),
							Messages.DAPEditor_TableSection_Remove_DialogTitle,
							Messages.DAPEditor_TableSection_Remove_DialogText)) {
							// Rows leave both itemsList and tablePathMap and are published as
							// removed, so dependent pages can drop their data.
							for (StartRelatedTableItem removeNode : removedNodes) {
								itemsList.remove(removeNode);
								tablePathMap.remove(removeNode.getThreePartName());
							}
							if (propertyContext != null) {
								propertyContext.addProperty(new StartRelatedTableItemListProperty("RemovedStartRelatedTables", removedNodes));
							}
							// Sequences are renumbered from zero; removing the middle row of 0, 1,
							// 2 leaves 0 and 1.
							int index = 0;
							for (StartRelatedTableItem item : itemsList) {
								item.setSequence(index);
								index ++;
							}
							startRelatedEntitiesViewer.refresh();
							panel.updateTotal();
							markDirty();
						}
					}
				});					
			}
		}
	}

	private void addRelatedEntities() {
	    DesignDirectoryEntityService persistenceManger = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	    // The dialog is anchored on the first selected row, or on the start row when nothing is
	    // selected. With neither, nothing opens.
	    StartRelatedTableItem selectedNode = getFirstSelectedEntity();
	    if (selectedNode == null) {
			selectedNode = this.startTableItem;
		}
		if (selectedNode != null) {
			AddRelatedTablesToADDialog addTablesDialog = new AddRelatedTablesToADDialog(Display
					.getCurrent().getActiveShell());
			// The dialog's own context receives every datastore, the current name map and the
			// anchor row.
			PropertyContext propertyContext = addTablesDialog.getPropertyContext();
			if (propertyContext != null) {
				try {
					List<DatastoreModelEntity> datastoreModels = DatastoreModelEntity
							.getAllDataStoreModelEntitiesForDBAlias(persistenceManger);
				    propertyContext.addProperty(new DatastoreModelEntityListProperty("DATASTORE_MODELS", datastoreModels));
				    propertyContext.addProperty(new MapProperty("DAP_START_RELATED_TABLE_MAP", this.tablePathMap));
					propertyContext.addProperty(new StartRelatedTableItemProperty("START_RELATED_TABLE_ITEM_PROPERTY", selectedNode));
					DatastoreModelEntity datastoreModel = selectedNode.getDatastoreModel();
					if (datastoreModel != null) {
						datastoreModel.getDbAliasName();
						DatabaseConnection databaseConnection = datastoreModel.getOrCreateConnection();
						if (databaseConnection != null) {
							ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
							final ConnectionRunnable connectionProfileRunnable = new ConnectionRunnable(databaseConnection);

							try {
								// Connects in a forked, cancellable progress dialog. An error
								// status shows a message and stops; InvocationTargetException and
								// InterruptedException are only logged, and the dialog still
								// opens.
								progressMonitorDialog.run(true, true, connectionProfileRunnable);

								if (connectionProfileRunnable.getStatus().getSeverity() == IStatus.ERROR) {
									Display.getDefault().syncExec(new Runnable() {

										@Override
										public void run() {
											MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.DirectoryConnection_ErrorTitle, connectionProfileRunnable.getStatus().getMessage());
										}
									});
									return;
								}
							} catch (InvocationTargetException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
							} catch (InterruptedException e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
							}
							addTablesDialog.create();
							if (addTablesDialog.open() == IDialogConstants.OK_ID) {
								// The type defaults to REFERENCE, and ADD_TABLES_TYPE of "RELATED"
								// from the dialog's context switches it.
								int startRelatedTableItemType = StartRelatedTableItem.REFERENCE;
								String entitiesType = propertyContext.getStringProperty("ADD_TABLES_TYPE");
								if (entitiesType != null && entitiesType.equals("RELATED")) {
									startRelatedTableItemType = StartRelatedTableItem.RELATED;
								}
								List<RawTable> addedTables = addTablesDialog.getSelectedRawTables();
								if (addedTables != null && addedTables.size() > 0) {
									int sequence = this.itemsList.size();
									for (RawTable addedTable : addedTables) {
										if (!this.tablePathMap.containsKey(addedTable.getThreePartName())) {
											StartRelatedTableItem newEntity = createStartRelatedTableItem(addedTable, startRelatedTableItemType, sequence++);
											// New rows whose object type could not be resolved are
											// validated one at a time against the datastore cache.
											if (newEntity.getObjectType() == null) {
												AccessDefinitionUtilities.validateTable(this.propertyContext.getDataStoreCacheManager(), newEntity);
											}
										}
									}
									markDirty();
									filterTables();
									this.propertyContext.addBooleanProperty("ADD_START_RELATED_TABLES", true);
								}
							}
						}
					}
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
		}
	}
	  /**
	   * One menu action per target type; run applies that type to the selection.
	   */
	  private class ChangeTypeAction extends Action
	  {
	    private int type;

	    ChangeTypeAction(int type)
	    {
	      this.type = type;
	    }

	    public String getText() {
	      String text = "";

	      // Types other than the three known constants get an empty label.
	      switch (this.type) {
	      case StartRelatedTableItem.REFERENCE:
	        text = Messages.DAPEditor_TableSection_changeReference;
	        break;
	      case StartRelatedTableItem.START:
	        text = Messages.DAPEditor_TableSection_changeStart;
	        break;
	      case StartRelatedTableItem.RELATED:
	        text = Messages.DAPEditor_TableSection_changeRelated;
	      }

	      return text;
	    }

	    public void run() {
	      TablesSection.this.changeSelectedTablesType(this.type);
	    }
	  }


	  /**
	   * Base for the per-tab edit actions: the label reads view, edit or add from the read-only
	   * flag and isDefined, and run opens the criteria dialog on its tab.
	   */
	  private abstract class EditTableSpecificationAction extends Action
	  {
	    private String addText;
	    private String editText;
	    private String viewText;
	    private int tabIndex;

	    protected EditTableSpecificationAction(String addText, String editText, String viewText, int tabIndex)
	    {
	      this.addText = addText;
	      this.editText = editText;
	      this.viewText = viewText;
	      this.tabIndex = tabIndex;
	    }

	    public String getText() {
	        if (TablesSection.this.readOnly) {
	        	return viewText;
	        }
	        // Without a selection the add label is shown.
	        StartRelatedTableItem selectedNode = TablesSection.this.getFirstSelectedEntity();
	        if (selectedNode != null && isDefined(selectedNode)) {
	            return editText;
	        }
	        return addText;
	    }

	    abstract protected boolean isDefined(StartRelatedTableItem paramStartRelatedTableItem);

	    public void run() {
	      TablesSection.this.editCriteria(this.tabIndex);
	    }
	  }

	  private class EditColumnSpecificationAction extends TablesSection.EditTableSpecificationAction
	  {
	    public EditColumnSpecificationAction()
	    {
	      // Tab index 0 is the columns tab.
	      super(Messages.DAPEditor_TableSection_Add_ColumnSpecifications, Messages.DAPEditor_TableSection_Edit_ColumnSpecifications, Messages.DAPEditor_TableSection_ViewColumnSpecification, 0);
	    }

	    protected boolean isDefined(StartRelatedTableItem selectedNode)
	    {
	      return selectedNode.hasColumnSpecifications();
	    }
	  }

	  private class EditSelectionCriteriaAction extends TablesSection.EditTableSpecificationAction
	  {
	    public EditSelectionCriteriaAction()
	    {
	      // Tab index 1 is the selection criteria tab; either entity-level or column-level
	      // criteria count as defined.
	      super(Messages.DAPEditor_TableSection_Add_SelectionCriteria, Messages.DAPEditor_TableSection_Edit_SelectionCriteria, Messages.DAPEditor_TableSection_ViewSelectionCriteria, 1);
	    }

	    protected boolean isDefined(StartRelatedTableItem selectedNode)
	    {
          if (!selectedNode.hasSelectionCriteria() && !selectedNode.hasColumnLevelSelectionCriteria()) {
            return false;
          }
          return true;
	    }
	  }

	  private class RemoveSelectionCriteriaAction extends Action
	  {
	    public RemoveSelectionCriteriaAction()
	    {
	    }

	    public String getText()
	    {
	      return Messages.DAPEditor_TableSection_RemoveSelectionCriteria;
	    }

	    public void run()
	    {
	      removeSelectionCriteria();
	    }
	  }

	  private class ShowStepsAction extends Action
	  {
	    public String getText() {
	      return Messages.DAPEditor_TableSection_showSteps;
	    }

	    public void run() {
	      TablesSection.this.openShowStepsDialog();
	    }

	  }

	  private class IndexAnalysisAction extends Action
	  {
	    public String getText() {
	      return Messages.DAPEditor_TableSection_indexAnalysis;
	    }

	    public void run() {
	      TablesSection.this.openIndexAnalysisDialog();
	    }
	  }

	  private class RemoveTableAction extends Action
	  {
	    public String getText() {
	      return Messages.DAPEditor_TableSection_remove;
	    }

	    public void run() {
	      TablesSection.this.removeSelectedNodes();
	    }
	  }

	  private class RemoveAllErrorTablesAction extends Action
	  {
	    public String getText() {
	      return Messages.DAPEditor_TableSection_RemoveAllTablesInError;
	    }

	    public void run()
	    {
	    }
	  }

	  private class EditActionsAction extends TablesSection.EditTableSpecificationAction
	  {
	    public EditActionsAction() {
	      super(Messages.DAPEditor_TableSection_Add_Actions, Messages.DAPEditor_TableSection_Edit_Actions, Messages.DAPEditor_TableSection_ViewActions, ACTIONS_TAB_INDEX);
	    }

	    protected boolean isDefined(StartRelatedTableItem selectedNode) {
	      return selectedNode.isActionDefined();
	    }
	  }

	  private class EditArchiveIndexAction extends TablesSection.EditTableSpecificationAction
	  {
	    public EditArchiveIndexAction() {
	      super(Messages.DAPEditor_TableSection_Add_ArchiveIndexes, Messages.DAPEditor_TableSection_Edit_ArchiveIndexes, Messages.DAPEditor_TableSection_ViewArchiveIndex, ARCHIVE_INDEX_TAB_INDEX);
	    }

	    protected boolean isDefined(StartRelatedTableItem selectedNode) {
	      return selectedNode.isArchiveIndexDefined();
	    }

	  }

    private class EditFileAttachmentsAction extends TablesSection.EditTableSpecificationAction
    {
      public EditFileAttachmentsAction() {
    	  super(Messages.DAPEditor_TableSection_Add_FileAttachments, Messages.DAPEditor_TableSection_Edit_FileAttachments, Messages.DAPEditor_TableSection_ViewFileAttachment, FILE_ATTACHMENT_TAB_INDEX);
      }

      protected boolean isDefined(StartRelatedTableItem selectedNode) {
        return selectedNode.isFileAttached();
      }

    }
	/**
	 * Type column editor. Its combo choices are rebuilt for the row each time editing starts.
	 */
	private class TableTypeSelectSupport extends EditingSupport{

		private ComboBoxViewerCellEditor tableTypeCellEditor;
		private List<Integer> tableTypes = new ArrayList<Integer>();
		
		public TableTypeSelectSupport(TableViewer viewer) {
			super(viewer);
			this.tableTypeCellEditor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl(), SWT.READ_ONLY);
			this.tableTypeCellEditor.setLabelProvider(new LabelProvider(){

				@Override
				public String getText(Object element) {
					if (element instanceof Integer) {
						int tableType = (Integer)element;
						return StartRelatedTableItem.getTypeString(tableType);	
					}
					return super.getText(element);
				}
				
			});
			this.tableTypeCellEditor.setContenProvider(new ArrayContentProvider());						
		}

		@Override
		protected boolean canEdit(Object element) {
			// Nothing is editable in read-only mode, and the start row's type cannot be changed
			// here.
			if (TablesSection.this.readOnly) {
				return false;
			}
			if (element instanceof StartRelatedTableItem) {
				if (((StartRelatedTableItem)element).getType() == StartRelatedTableItem.START) {
					return false;					
				}
			}			
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			if (element instanceof StartRelatedTableItem) {
				StartRelatedTableItem tableItem = (StartRelatedTableItem)element;				
				// START is always offered first. A related row offers START, RELATED and
				// REFERENCE; a reference row adds RELATED only when allowed, then REFERENCE.
				tableTypes.clear();				
				tableTypes.add(new Integer(StartRelatedTableItem.START));
				int type = tableItem.getType();
				if (type == StartRelatedTableItem.RELATED) {
					tableTypes.add(new Integer(type));
					tableTypes.add(new Integer(StartRelatedTableItem.REFERENCE));					
				} else if (type == StartRelatedTableItem.REFERENCE) {
					if (canChangeToRelated(tableItem)) {
						tableTypes.add(new Integer(StartRelatedTableItem.RELATED));
					}					
					tableTypes.add(new Integer(type));						
				}
				this.tableTypeCellEditor.setInput(tableTypes);
			}			
			return tableTypeCellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof StartRelatedTableItem) {
				return new Integer(((StartRelatedTableItem)element).getType());
			}
			return null;
		}

		@Override
		protected void setValue(Object element, Object value) {
			// The type is applied through changeTableType, which decides whether the change is
			// allowed. The viewer is refreshed either way, so a refused choice reverts on screen.
			if (element instanceof StartRelatedTableItem && value instanceof Integer) {
				int type = ((Integer)value).intValue();	
				if (TablesSection.this.changeTableType((StartRelatedTableItem)element, type)) {
					TablesSection.this.markDirty();
				}
			}
			((TableViewer)getViewer()).refresh();
		}
		
		public ComboBoxViewerCellEditor getTableTypeCellEditor() {
			return tableTypeCellEditor;
		}
	}
	
	/**
	 * Name column editor over the row's qualified object name.
	 */
	private class TableNameEditingSupport extends EditingSupport{

		private TextCellEditor tableNameCellEditor;
		
		public TableNameEditingSupport(TableViewer viewer) {
			super(viewer);
			this.tableNameCellEditor = new TextCellEditor((Composite) getViewer().getControl());
		}

		@Override
		protected boolean canEdit(Object element) {
			return !TablesSection.this.readOnly;			
		}

		@Override
		protected CellEditor getCellEditor(Object element) {			
			return this.tableNameCellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof StartRelatedTableItem) {
				return ((StartRelatedTableItem)element).getQualifiedObjectName();
			}
			return null;
		}

		@Override
		protected void setValue(Object element, Object value) {
			// Renaming runs full validation immediately, then the table is redrawn.
			if ((element instanceof StartRelatedTableItem) && (value instanceof String)) {
				TablesSection.this.handleChangedTableName((StartRelatedTableItem)element, (String)value, true);
				TablesSection.this.refreshStartRelatedEntitiesViewer();
			}			
		}

		public TextCellEditor getTableNameCellEditor() {
			return tableNameCellEditor;
		}
	}

	private void removeSelectionCriteria() {
	      // Clears entity-level criteria and the column-level operators and predicates stored in
	      // the selection policy. The row is then updated and reselected so the details page shows
	      // the change.
	      StartRelatedTableItem selectedElement =  getFirstSelectedEntity();
	      selectedElement.setEntityCriteria(null);
	      removeColumnLevelSelectionCriteria(selectedElement);
	      removeSelectionCriteriaAction.setEnabled(false);
	      startRelatedEntitiesViewer.update(selectedElement, null);
	      startRelatedEntitiesViewer.setSelection(startRelatedEntitiesViewer.getSelection());
	      markDirty();
	}

	/**
	 * Only the first criteria table whose name equals the row's three-part name is cleared. Its
	 * column-level flag is then reset.
	 */
	private void removeColumnLevelSelectionCriteria(
			StartRelatedTableItem selectedElement) {
		PolicyBinding selectionPolicy = this.inputModel.getSelectionPolicyBinding();
		if (selectionPolicy != null) {
        	PolicyProperty tableNameProperty = PolicyModelHelper.getInputProperty(selectionPolicy.getPolicy(), "com.ibm.nex.core.models.policy.selectionCriteriaTablesProperty");
        	List<SelectionCriteriaTable> selectionCriteriaTables = AnnotationHelper.getObjectExtensionsByType(tableNameProperty, SelectionCriteriaTable.class);
        	if (selectionCriteriaTables != null) {
        		for (SelectionCriteriaTable selectionCriteriaTable : selectionCriteriaTables) {
        			if (selectionCriteriaTable.getName().equals(selectedElement.getThreePartName())) {
						List<SelectionCriteriaColumn> columnList = selectionCriteriaTable.getColumns();
						for (SelectionCriteriaColumn column : columnList) {
							column.setOperator(null);
							column.setPredicate(null);													
						}	
						selectedElement.setHasColumnLevelSelectionCriteria(false);
						break;
        			}	
				}		
        	}
		}
	}
	
	private boolean handleChangedTableName(StartRelatedTableItem item, String newTableName, boolean performFullValidation) {
		// A copy of the row is taken before renaming, so the old name and default flags can be
		// compared afterwards.
		StartRelatedTableItem oldItem = new StartRelatedTableItem(item);
		item.updateName(newTableName, getSelectedDefaultQualifier());

		String oldThreePartName = oldItem.getThreePartName();
		String newThreePartName = item.getThreePartName();
		boolean hasNameChanged = !oldThreePartName.equals(newThreePartName);
		boolean hasItemChanged = 
			hasNameChanged || 
			oldItem.getUseDefaultDatastoreName() != item.getUseDefaultDatastoreName() || 
			oldItem.getUseDefaultSchemaName() != item.getUseDefaultSchemaName();
		// Validity is read after updateName, from the row's status at that point.
		boolean isItemValid = item.getStatus().isOK();
		if (hasItemChanged) {
			markDirty();
		}
		// On a name change the old row is published as removed, and the map is re-keyed under the
		// new name. If the row was valid and has table-specific settings, the user is told.
		if (hasNameChanged) {
			List<StartRelatedTableItem> items = new ArrayList<StartRelatedTableItem>();
			items.add(oldItem);
			if (propertyContext != null) {
				propertyContext.addProperty(new StartRelatedTableItemListProperty(
						"RemovedStartRelatedTables", items));	
	  }
			this.tablePathMap.remove(oldThreePartName);
			this.tablePathMap.put(newThreePartName, item);
			if (isItemValid && item.hasEntitySpecificData()) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.DAPEditor_TableNameChangePopup_Title, 
					Messages.DAPEditor_TableNameChangePopup_Message);
			}
		}
		// Returns true only for a valid, changed row when full validation was not requested, so
		// the caller can validate such rows in one batch. With full validation the row is checked
		// here and false is returned.
		if (isItemValid && hasItemChanged) {
			if (performFullValidation) {
				DataStoreCacheManager cacheManager = propertyContext.getDataStoreCacheManager();
				AccessDefinitionUtilities.validateTable(cacheManager, item);
				if (item.getStatus().isOK() && propertyContext != null) {
					this.propertyContext.addBooleanProperty("ADD_START_RELATED_TABLES", true);
				}
			}
			return (!performFullValidation);
		}
		return false;
	}
	  /**
	   * Menu entry for the related-tables dialog.
	   */
	  private class AddRelatedTablesAction extends Action
	  {
	    public void run()
	    {
	      TablesSection.this.addRelatedEntities();
	    }

	    public String getText() {
	      return Messages.DAPEditor_TableSection_add;
	    }
	  }

	  /**
	   * Menu entry for the reference-tables dialog.
	   */
	  private class AddReferenceTablesAction extends Action
	  {
	    public void run()
	    {
	      TablesSection.this.addReferenceEntities();
	    }

	    public String getText() {
	      return Messages.DAPEditor_TableSection_addReference;
	    }
	  }

	  public void focusGained(FocusEvent e) {
	  }

	  public void focusLost(FocusEvent e) {
		  // Leaving the qualifier combo commits typed text through the same guarded change
		  // handler.
		  if (e.getSource() == defaultQualifierComboViewer.getControl()) {
			  handleChangedDefaultQualifier();
		  }
	  }

	  /**
	   * Redraws all rows, picking up names, types and statuses changed on the items.
	   */
	  public void refreshStartRelatedEntitiesViewer() {
	    this.startRelatedEntitiesViewer.refresh();
	  }

	@Override
	public void datastoreConnectionStatusChanged(DataStoreCacheEvent event) {
		// The first name part of the current qualifier is the datastore; its status is re-checked
		// when the event names that datastore.
		String currentDefaultQualifier = getSelectedDefaultQualifier();
		String[] defaultQualifierParts = AccessDefinitionUtilities.getObjectNameParts(currentDefaultQualifier);
		String currentDefaultQualifierDatastoreName = defaultQualifierParts[0];
		if (event.getObjectName().equals(currentDefaultQualifierDatastoreName)) {
			validateDefaultQualifier();
		}
		// Rows of the datastore named in the event are revalidated, the table is redrawn, and
		// other pages are told through a context flag.
		AccessDefinitionUtilities.validateTables(propertyContext.getDataStoreCacheManager(), itemsList, event.getObjectName());
		refreshStartRelatedEntitiesViewer();
	    propertyContext.addBooleanProperty("CONNECTIONSTATUSCHANGED", true);
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		// Controls are touched only after the panel exists; by then createMasterPart has also
		// created the menu actions used here.
		if (this.panel != null) {
		      this.addReferenceTablesAction.setEnabled(!readOnly);
		      this.addRelatedTablesAction.setEnabled(!readOnly);
		      this.defaultQualifierComboViewer.getCombo().setEnabled(!readOnly);
		      this.defaultQualifierChangeButton.setEnabled(!readOnly);
		      this.addEntityButton.setEnabled(!readOnly);
		      this.addReferenceEntityButton.setEnabled(!readOnly);
		      this.removeButton.setEnabled(!readOnly);
		      this.indexAnalysisButton.setEnabled(!readOnly);
		      this.defaultQualifierStatusLabel.setVisible(!readOnly);
		      this.panel.getStatusLabel().setVisible(!readOnly);
		}
	}
}
