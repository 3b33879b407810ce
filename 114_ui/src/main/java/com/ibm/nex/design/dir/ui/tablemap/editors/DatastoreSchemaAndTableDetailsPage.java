/*
 * Backs the details side of the table map editor: for the datastore/schema rows picked in the
 * master part it lists each table assignment as a TableMapAssignmentItem and lets the user set,
 * auto-map or clear target tables and add, edit or remove column maps. selectionChanged gathers
 * the DatastoreAndSchemaMap objects and refresh rebuilds tableMapItemList, which is the viewer
 * input. Each edit changes an item and then copies its fully qualified target name into the
 * TableMap assignment with the same source (left) name. markDirty then sets DIRTY on the shared
 * property context. Local column maps made by the wizard are kept in creatingLocalColumnMap and
 * deleted on dispose unless save ran first; detached ones wait in removingLocalColumnMap until
 * save. initialize and setPropertyContext must both run before createContents, which reads the
 * toolkit and the table map.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditorInput;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheEvent;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheListener;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizards.AddReferenceTablesDialog;
import com.ibm.nex.design.dir.ui.wizards.NewLocalColumnMapWizard;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The <code>DatastoreSchemaAndTableDetailsPage</code> class display the data
 * store, schema, and table section details.
 */
public class DatastoreSchemaAndTableDetailsPage implements IDetailsPage, SelectionListener, IPropertyChangeListener,
		ModifyListener, FindAndReplaceListener, DataStoreCacheListener {

	static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * DatastoreAndSchemaMap objects from the current master selection; selectionChanged clears and
	 * refills this list, and refresh builds the rows from it.
	 */
	private List<DatastoreAndSchemaMap> datastoreAndSchemaMapList = new ArrayList<DatastoreAndSchemaMap>();
	private IManagedForm managedForm;
	private DatastoreSchemaAndTableDetailsPanel panel;
	/**
	 * Set to false while selectionChanged rebuilds the rows and back to true afterwards.
	 */
	protected boolean initialized;
	/**
	 * Row model and viewer input. It is the same list instance passed to setInput, so refresh
	 * clears and refills it in place. Find and replace row numbers are indexes into this list.
	 */
	List<TableMapAssignmentItem> tableMapItemList = new ArrayList<TableMapAssignmentItem>();
	/**
	 * Shared editor context. It supplies the table map, the datastore cache and the DIRTY flag.
	 * setPropertyContext registers this page as a listener on it.
	 */
	private TableMapEditorPropertyContext propertyContext;
	/**
	 * One context menu manager. The table and both cell editors' text controls get menus built
	 * from it, so it must exist before the editing supports are constructed.
	 */
	private MenuManager menuManager;
	private AutoMapAction autoMapAction;
	private UnmapAllAction unmapAllAction;
	private UnmapAction unmapAction;
	private AutoMapAllAction autoMapAllAction;
	private FindAndReplaceAction findAndReplaceAction;
	private PrefixesAndSuffixesAction prefixesAndSuffixesAction;
	private AddOrEditColumnMapAction addOrEditColumnMapAction;
	private RemoveColumnMapAction removeColumnMapAction;
	private RemoveAllColumnMapsAction removeAllColumnMapsAction;
	/**
	 * Persistence ids of local column maps created by the wizard since the last save. dispose
	 * deletes these entities, so an unsaved creation does not outlive the editor.
	 */
	private List<String> creatingLocalColumnMap = new ArrayList<String>();
	/**
	 * Persistence ids of local column maps detached from assignments. Their entities are deleted
	 * only when save runs.
	 */
	private List<String> removingLocalColumnMap = new ArrayList<String>();
	private Text sourceColumnNameFilterText;
	private Button clearFilterButton;
	private Button filterOptionsButton;
	private TableNodeSingleStringGeneralFilter filter;
	/**
	 * Datastore and schema parts of the table map's second source qualifier, filled by
	 * parseDefaultTargetQualifier and handed to every new row as its default target.
	 */
	private String defaultTargetDatastore;
	private String defaultTargetSchema;
	private TargetTableTextEditSupport targetTextEditSuport;
	private SelectTargetAction selectTargetAction;
	private FindAndReplaceForTableMapDialog dialogFindAndReplace;
	ModelEntityServiceManager modelEntityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
	private TableMapModelEntity tableMapModelEntity;
	/**
	 * Raw qualifier string from the last parse; datastoreConnectionStatusChanged does nothing
	 * while it is null.
	 */
	private String targetDefaultQualifier;
	private ColumnMapTextEditSupport columnMapEditSupport;
	/**
	 * Column map identifier put in front of column map names typed without a dot in the column map
	 * cell; kept upper-case when it comes from a property change.
	 */
	private String defaultColMapId;
	/**
	 * Sort state for the table; header clicks change its column and the viewer reads its
	 * direction.
	 */
	private TableMapAssignmentItemComparator comparator = new TableMapAssignmentItemComparator();
	private TableMapAction tableMapAction;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.forms.IDetailsPage#createContents(org.eclipse
	 * .swt.widgets.Composite)
	 */
	public void createContents(Composite parent) {
		// With no parent nothing is built, and methods that dereference panel must not be used
		// afterwards.
		if (parent == null) {
			return;
		}

		// Detaching from the property context on dispose stops property and datastore cache events
		// from reaching a page whose widgets are gone.
		parent.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				setPropertyContext(null);
			}
		});

		GridLayout layout = new GridLayout(1, false);
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				true));
		// The bordered group with the description label becomes the parent of the panel built
		// below.
		Composite detailsGroup = createDetailsComposite(parent);

		// get the default col map id from table map
		defaultColMapId = this.getTableMap().getDefaultColumnMapId();

		// Needs managedForm from initialize for the toolkit. The preceding getTableMap call also
		// needs the property context to be set.
		panel = new DatastoreSchemaAndTableDetailsPanel(
				managedForm.getToolkit(), detailsGroup);
		final TableViewer tableViewer = panel.getTableViewer();

		// Rows come straight from tableMapItemList, ordered by the shared comparator.
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setComparator(comparator);

		// Builds menuManager first because the two editing support constructors below attach menus
		// created from it.
		addMenuItemsToTargetTable();
		targetTextEditSuport = new TargetTableTextEditSupport(tableViewer);
		columnMapEditSupport = new ColumnMapTextEditSupport(tableViewer);

		TableViewerColumn[] columns = panel.getColumns();
		if (columns != null) {
			for (int i = 0; i < columns.length; i++) {
				// Copied to a final local so the header listener keeps this column's index rather
				// than the loop variable.
				final int index = i;
				columns[i].setLabelProvider(new TableColumnLabelProvider());

				final TableColumn tableColumn = columns[i].getColumn();
				final TableViewer tableAssignmentsTable = panel
						.getTableViewer();
				// Clicking a header passes the column index to the comparator, reads the direction
				// back for the sort arrow and re-sorts.
				tableColumn.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						comparator.setColumn(index);
						int dir = comparator.getDirection();
						tableAssignmentsTable.getTable().setSortDirection(dir);
						tableAssignmentsTable.getTable().setSortColumn(
								tableColumn);
						tableAssignmentsTable.refresh();
					}
				});

				// target table column and column map column are editable
				switch (i) {
				// Column 1 is the target table and column 4 the column map; only these two get
				// cell editors and custom tool tips.
				case 1:
					columns[i].setEditingSupport(targetTextEditSuport);
					CustomTableViewerToolTipSupport.enableFor(columns[i]
							.getViewer());
					break;
				case 4:
					columns[i].setEditingSupport(columnMapEditSupport);
					CustomTableViewerToolTipSupport.enableFor(columns[i]
							.getViewer());
					break;
				default:
					break;
				}

			}
		}

		// A single text filter over the panel's column set; resetFilterColumns starts it with its
		// column selection reset before it becomes the viewer's only filter.
		filter = CommonFilterUtilities
				.createTableNodeSingleFilter(DatastoreSchemaAndTableDetailsPanel.getColumnDataArray());
		filter.resetFilterColumns();
		panel.getTableViewer().setFilters(new ViewerFilter[] { filter });
		// Setting the list itself as input means later clear/add on tableMapItemList plus refresh
		// is enough to redraw.
		panel.getTableViewer().setInput(tableMapItemList);
		panel.getTableViewer().getControl()
				.setMenu(menuManager.createContextMenu(panel.getTableViewer().getControl()));

		// Must run before the button updates and before any event, because it caches the filter
		// text and buttons that handleSelectionEvents and modifyText compare against.
		addSelectionListenersToPanelButtons();
		// Nothing is selected yet, so these calls start the selection-dependent buttons disabled.
		updateColumnMapButtons();
		enableSlectTargetUnMapAndAutoMapButtons();
		// Each selection change records SELECTION_CHANGE=true in the context and recomputes button
		// enablement and the Add/Edit label.
		panel.getTableViewer().addSelectionChangedListener(
				new ISelectionChangedListener() {
					public void selectionChanged(SelectionChangedEvent event) {
						propertyContext.addBooleanProperty("SELECTION_CHANGE",
								true);
						updateColumnMapButtons();
						enableSlectTargetUnMapAndAutoMapButtons();
					}
				});

		// Info decoration to the left of the filter text, showing its help as a hover.
		ControlDecoration filterInfo = ControlDecorationUtil
				.createInformationDecoration(
						sourceColumnNameFilterText,
						SWT.LEFT,
						panel.getFilterGroup(),
						ControlDecorationStyle.SENTENCE,
						Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_sourceTableNameFilterHover_Title);
		filterInfo
				.setDescriptionText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_sourceTableNameFilterHover_Text);
		filterInfo.setShowHover(true);
		filterInfo.show();

		// added tool tip over the status label
		ControlDecoration statusInfo = ControlDecorationUtil
				.createInformationDecoration(
						panel.getStatusDefinitionLabel(),
						SWT.RIGHT,
						panel.getLabelComposite(),
						ControlDecorationStyle.SENTENCE,
						Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title);
		// Same style of hover decoration, placed to the right of the status label.
		statusInfo
				.setDescriptionText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_DetailsStatusDefinitionHover_Text);
		statusInfo.setShowHover(true);
		statusInfo.show();

	}

	/**
	 * Create the bordered composite holding the description and the details.
	 * 
	 * @param parent
	 * @return the details composite
	 */
	private Composite createDetailsComposite(Composite parent) {
		// Border composite that takes its parent's background and fills all space; the wrapping
		// label across the top holds the section description.
		Composite detailsComposite = new Composite(parent, SWT.BORDER);
		detailsComposite.setBackground(parent.getBackground());
		detailsComposite.setLayout(new GridLayout(1, false));
		detailsComposite.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true));
		Label description = new Label(detailsComposite, SWT.WRAP);
		description.setBackground(parent.getBackground());
		description.setLayoutData(new GridData(GridData.FILL,
				SWT.TOP, true, false));
		description
				.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TablesGroupTitle);
		return detailsComposite;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

		// Default selection (for example Enter in a control) takes the same path as a click.
		handleSelectionEvents(e);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		// All registered panel buttons land here and are dispatched by event source.
		handleSelectionEvents(e);

	}

	/**
	 * @param propertyContext
	 */
	public void setPropertyContext(TableMapEditorPropertyContext propertyContext) {
		// Compared by identity, so setting the same context again registers nothing twice. The old
		// context loses both listeners (property and datastore cache) before the new one gets
		// them. Passing null only detaches.
		if (this.propertyContext != propertyContext) {
			if (this.propertyContext != null) {
				this.propertyContext.removePropertyChangeListener(this);
				this.propertyContext.getDataStoreCacheManager()
						.removeDataStoreCacheListener(this);
			}
			this.propertyContext = propertyContext;
			if (propertyContext != null) {
				propertyContext.addPropertyChangeListener(this);
				propertyContext.getDataStoreCacheManager()
						.addDataStoreCacheListener(this);
			}
		}
	}

	/**
	 * Returned as the base type; callers in this class cast it back to
	 * TableMapEditorPropertyContext.
	 */
	public PropertyContext getPropertyContext() {
		return propertyContext;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#commit(boolean)
	 */
	public void commit(boolean onSave) {
		// not impl
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#dispose()
	 */
	public void dispose() {
		// delete the local column maps that were created but not saved
		deleteLocalColumnMapModelEntity(this.creatingLocalColumnMap);
		// A find and replace dialog opened from this page is closed with it.
		if (this.dialogFindAndReplace != null) {
			this.dialogFindAndReplace.close();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#initialize(org.eclipse
	 * .ui.forms.IManagedForm)
	 */
	public void initialize(IManagedForm form) {
		// Stores the form whose toolkit builds the panel and which markDirty notifies.
		this.managedForm = form;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#isDirty()
	 */
	public boolean isDirty() {
		// Dirty state is not tracked here; markDirty reports it through the DIRTY property and
		// dirtyStateChanged.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#isStale()
	 */
	public boolean isStale() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#refresh()
	 */
	public void refresh() {

		// Rebuilds all rows from datastoreAndSchemaMapList; with nothing selected the table ends
		// up empty.
		tableMapItemList.clear();
		if ((datastoreAndSchemaMapList != null)
				&& (datastoreAndSchemaMapList.size() > 0)) {
			// Defaults are parsed first so every new item receives the current target datastore
			// and schema.
			parseDefaultTargetQualifier();
			for (DatastoreAndSchemaMap datastoreAndSchema : datastoreAndSchemaMapList) {
				for (TableAssignment tableAssignment : datastoreAndSchema
						.getTableAssignments()) {
					TableMapAssignmentItem item = new TableMapAssignmentItem(
							tableAssignment, propertyContext,
							this.defaultTargetDatastore, this.defaultTargetSchema);
					// Sets each row's column map status from the entity service before it is
					// added; the call also refreshes the viewer.
					updateColumnMapStatus(item);
					tableMapItemList.add(item);
				}
			}
			// Validation runs once over the whole rebuilt list against the datastore cache,
			// marking rows whose tables fail.
			TableMapUtilities.validateTables(
					propertyContext.getDataStoreCacheManager(),
					tableMapItemList);
		}

		panel.getTableViewer().refresh();

	}

	private void parseDefaultTargetQualifier() {
		// Splits the second source qualifier on the dot: "TDS.TSCH" gives datastore TDS and schema
		// TSCH. A null or empty qualifier leaves the previous defaults in place.
		this.targetDefaultQualifier = this.getTableMap()
				.getSourceQualifier2();
		if (this.targetDefaultQualifier != null
				&& this.targetDefaultQualifier.isEmpty() == false) {
			String[] parts = this.targetDefaultQualifier.split("\\.");
			this.defaultTargetDatastore = parts[0];
			this.defaultTargetSchema = parts[1];
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#setFocus()
	 */
	public void setFocus() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IFormPart#setFormInput(java.lang.Object)
	 */
	public boolean setFormInput(Object input) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.IPartSelectionListener#selectionChanged(org.eclipse
	 * .ui.forms.IFormPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IFormPart part, ISelection selection) {
		// The master selection is read as DatastoreAndSchemaMapTableItem objects; an empty
		// selection leaves the list empty and so clears the table.
		datastoreAndSchemaMapList.clear();
		IStructuredSelection ssel = (IStructuredSelection) selection;
		if (ssel.size() > 0) {
			List selectionList = ssel.toList();
			for (Object structuredSelection : selectionList) {
				DatastoreAndSchemaMapTableItem selectedItem = (DatastoreAndSchemaMapTableItem) structuredSelection;
				datastoreAndSchemaMapList.add(selectedItem
						.getDatastoreAndSchemaMap());
			}
		}
		// The rebuild runs between these flag changes, and the row total shown in the panel is
		// updated afterwards.
		initialized = false;
		refresh();
		initialized = true;
		panel.updateTotal();
	}

	/**
	 * Delete the removed local column maps and reset the pending lists.
	 */
	public void save() {
		// Removed local maps are deleted only now. Clearing creatingLocalColumnMap makes maps
		// created before this save survive dispose.
		deleteLocalColumnMapModelEntity(this.removingLocalColumnMap);
		this.creatingLocalColumnMap.clear();
		this.removingLocalColumnMap.clear();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange
	 * (org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Reacts to named context properties; names not listed here are ignored.
		String propertyName = event.getProperty();
		// The property value holds an "old.new" two-part datastore name, which
		// updateAllTargetDatastoreAndSchemaData applies to matching rows.
		if (propertyName.equals("TARGET_DATASTORE_CHANGED")) {
			String targetDatastore = this.propertyContext
					.getStringProperty("TARGET_DATASTORE_CHANGED");
			updateAllTargetDatastoreAndSchemaData(targetDatastore, true);
		} else if (propertyName.equals("TARGET_SCHEMA_CHANGED")) {
			String targetSchema = this.propertyContext
					.getStringProperty("TARGET_SCHEMA_CHANGED");
			updateAllTargetDatastoreAndSchemaData(targetSchema, false);
		} else if (propertyName.equals("DEFAULT_TARGET_QUALIFIER_CHANGED")) {
			// Reparses the qualifier and pushes the non-empty defaults onto every row. Table
			// assignments are not rewritten and the viewer is not refreshed here.
			parseDefaultTargetQualifier();
			for (TableMapAssignmentItem tableMapAssignmentItem : tableMapItemList) {
				if (this.defaultTargetDatastore != null
						&& this.defaultTargetDatastore.isEmpty() == false) {
					tableMapAssignmentItem
							.setDefaultTargetDatastore(this.defaultTargetDatastore);
				}
				if (this.defaultTargetSchema != null
						&& this.defaultTargetSchema.isEmpty() == false) {
					tableMapAssignmentItem
							.setDefaultTargetSchema(this.defaultTargetSchema);
				}
			}
		} else if (propertyName.equals("AUTO_MAP_SOURCE_TO_TARGET_TABLES")) {
			// When switched on, only rows without a target are auto-mapped. The page is marked
			// dirty whether the flag is on or off.
			boolean selection = propertyContext
					.getBooleanProperty("AUTO_MAP_SOURCE_TO_TARGET_TABLES");
			if (selection) {
				for (TableMapAssignmentItem tableMapAssignmentItem : tableMapItemList) {
					if (tableMapAssignmentItem.getTarget() == null) {
						autoMapSourceTableToTargetTable(tableMapAssignmentItem);
					}
				}
			}
			markDirty();
		} else if (propertyName.equals("COLUMN_MAP_IDENTIFIER")) {
			// The new identifier is upper-cased. An empty value makes later unqualified column map
			// names typed into the cell be ignored.
			defaultColMapId = this.propertyContext
					.getStringProperty("COLUMN_MAP_IDENTIFIER");
			if (!defaultColMapId.isEmpty()) {
				defaultColMapId = defaultColMapId.toUpperCase();
			}
		}
	}

	/**
	 * Returns one ERROR Status per problem; an empty list means the table map passes. Rows are
	 * checked for error status and missing column maps, then the whole map must have a mapped
	 * target and no duplicate target.
	 */
	public List<Status> validate() {
		List<Status> errorStatus = new ArrayList<Status>();
		
		// do validation for each table in the table map. ensure there are no error status and column maps are correct
		if ((tableMapItemList != null) && !tableMapItemList.isEmpty()) {	
			for (TableMapAssignmentItem tableMapAssignmentItem : tableMapItemList) {
				// The per-row error message is formatted with the row's source table name.
				if (tableMapAssignmentItem.hasErrorStatus()) {
					// something wrong with the table assignment...need to invalidate this table map
					Status tableMapAssignmentStatus = new Status(Status.ERROR, "com.ibm.nex.design.dir.ui",
							MessageFormat.format(
									Messages.CommonMessage_Error,
									tableMapAssignmentItem.getTableAssignment().getLeft()));
					errorStatus.add(tableMapAssignmentStatus);
				}
				
				// validate column maps
				String columnMapName = tableMapAssignmentItem.getTableAssignment().getColumnMapName();
				// A named column map that the entity service does not know gives its own error.
				if ((columnMapName != null) && !columnMapName.isEmpty()) {
					if (TableMapUtilities.columnMapExist(getEntityService(), columnMapName) == false) {
						Status columnMapStatus = new Status(Status.ERROR, "com.ibm.nex.design.dir.ui", "Column map '" + columnMapName + "' does not exist");
						errorStatus.add(columnMapStatus);
					}					
				}
			}
		}
		
		// last, ensure there is atleast 1 target mapped
		if (this.validateTableMapMappings() == false) {			
			// something wrong with the table assignment...need to invalidate this table map
			Status tableMapAssignmentStatus = new Status(Status.ERROR, "com.ibm.nex.design.dir.ui",
					Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_unMapAllError);
			// Raised when no assignment in the whole table map has a three-part target.
			errorStatus.add(tableMapAssignmentStatus);
		}
		
		// ensure there are no duplicate target tables
		Status duplicateStatus = duplicateTableMapMappings();
		// Only the first duplicate target found is reported.
		if (duplicateStatus != null) {			
			errorStatus.add(duplicateStatus);
		}
		
		return errorStatus;
	}

	/**
	 * Cell editor for the column map column (index 4). Typed names become column map references on
	 * the row's table assignment.
	 */
	public class ColumnMapTextEditSupport extends EditingSupport {

		private TextCellEditor tableCellEditor = null;

		public ColumnMapTextEditSupport(TableViewer viewer) {
			super(viewer);
			// Text editor parented on the table, with the shared context menu on its control.
			tableCellEditor = new TextCellEditor((Composite) getViewer().getControl());
			tableCellEditor.getControl().setMenu(menuManager.createContextMenu(panel.getTableViewer().getControl()));
		}

		protected CellEditor getCellEditor(Object element) {

			return tableCellEditor;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
		 */
		protected boolean canEdit(Object element) {

			// Editing is allowed only when the row's target is a three-part name of a table found
			// in the datastore cache.
			if (element instanceof TableMapAssignmentItem) {

				TableAssignment tableAssignment = ((TableMapAssignmentItem) element).getTableAssignment();

				if (tableAssignment != null) {
					if (isValidTargetTable(tableAssignment.getRight())) {
						return true;
					}
				}
			}

			return false;

		}

		protected Object getValue(Object element) {

			// A row without a column map shows an empty string so the text editor never receives
			// null.
			String value = "";
			if (element instanceof TableMapAssignmentItem) {
				String columnMapName = ((TableMapAssignmentItem) element)
						.getColumnMap();
				if (columnMapName != null) {
					value = columnMapName;
				}
			}

			return value;

		}

		/**
		 * Upper-cases the input. A name without a dot gets the default identifier in front: with
		 * defaultColMapId "CMID", "cm1" becomes "CMID.CM1". Without a default the edit is dropped
		 * before anything changes. Empty input removes both named and local column maps.
		 */
		protected void setValue(Object element, Object value) {

			if (element instanceof TableMapAssignmentItem) {

				String columnMapName = ((String) value).toUpperCase();

				TableAssignment tableAssignment = ((TableMapAssignmentItem) element).getTableAssignment();

				if (!columnMapName.isEmpty()) {
					int index = columnMapName.indexOf('.');
					if (index == -1) {
						if (defaultColMapId == null
								|| defaultColMapId.isEmpty()) {
							return;
						} else {
							columnMapName = defaultColMapId
									.concat("." + columnMapName);
						}
					}
					tableAssignment.setColumnMapName(columnMapName);
				} else {
					removeColumnMap(tableAssignment);
				}

				// Dirty state, button labels and the row's status are updated only after a stored
				// change or removal.
				markDirty();
				updateColumnMapButtons();

				updateColumnMapStatus((TableMapAssignmentItem) element);

			}

		}

	}

	/**
	 * Cell editor for the target table column (index 1). find and replace also drives its text
	 * control.
	 */
	public class TargetTableTextEditSupport extends EditingSupport {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		private TextCellEditor tableCellEditor = null;

		/**
		 * A basic text editing support.
		 * 
		 * @param viewer
		 */
		public TargetTableTextEditSupport(TableViewer viewer) {
			super(viewer);
			tableCellEditor = new TextCellEditor(
					(Composite) getViewer().getControl());
			tableCellEditor.getControl().setMenu(menuManager.createContextMenu(panel.getTableViewer().getControl()));
		}

		/**
		 * Locked while the row has a named or local column map.
		 */
		protected boolean canEdit(Object element) {
			return isTargetTableEditable(element);
		}

		protected CellEditor getCellEditor(Object element) {
			return tableCellEditor;
		}

		/**
		 * Returns the row's target, or an empty string when none is set.
		 */
		protected Object getValue(Object element) {

			String target = "";
			if (element instanceof TableMapAssignmentItem) {
				if (((TableMapAssignmentItem) element).getTarget() != null) {
					return ((TableMapAssignmentItem) element).getTarget();
				}
			}

			return target;
		}

		/**
		 * The "select target" label text is never stored. A new value is written only when the row
		 * has no target or the value differs. The viewer is refreshed in every case.
		 */
		protected void setValue(Object element, Object value) {

			if ((element instanceof TableMapAssignmentItem)
					&& (!((String) value)
							.equals(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_selectTarget))) {
				String target = null;
				if (value != null) {
					target = String.valueOf(value);
					if (target.isEmpty()) {
						target = null;
					}
				}

				if (((TableMapAssignmentItem) element).getTarget() == null) {
					setTargetValue(value, element);
				} else {
					String targetName = ((TableMapAssignmentItem) element)
							.getTarget();
					if ((targetName != null)
							&& (!targetName.equals((String) value))) {
						setTargetValue(value, element);
					}
				}
			}
			((TableViewer) this.getViewer()).refresh();
		}

		/**
		 * Writes the target, marks the page dirty and rebuilds the table assignment's right side
		 * from the item.
		 */
		private void setTargetValue(Object value, Object element) {
			((TableMapAssignmentItem) element).setTarget((String) value);
			markDirty();
			updateTableAssignmentTargetDatastoreSchemaAndTable((TableMapAssignmentItem) element);
		}

	}

	/**
	 * Get the target table name
	 * 
	 * @return the selected reference table
	 */
	private String getSelectedTable() {
		// Returns the three-part name picked in the reference table dialog. The result is null on
		// cancel, with no pick, without a property context, or when the dialog throws (the
		// exception is logged).
		String selectedTableName = null;

		AddReferenceTablesDialog addTablesDialog = new AddReferenceTablesDialog(
				Display.getCurrent().getActiveShell(),
				Messages.TableMapEditor_SelectTargetTableDialog_Name,
				Messages.TableMapEditor_SelectTargetTableDialog_title,
				Messages.TableMapEditor_SelectTargetTableDialog_message, false);

		// Fresh context the dialog writes its pick into, read back under the dialog's selection
		// property name.
		PropertyContext dialogContext = new PropertyContext();
		if (propertyContext != null) {
			try {

				addTablesDialog.setPropertyContext(dialogContext);
				addTablesDialog.create();

				if (addTablesDialog.open() == Dialog.OK) {
					RawTableProperty rawTableProperty = (RawTableProperty) dialogContext
							.getProperty(addTablesDialog
									.getTableSelectionPropertyName());
					if (rawTableProperty != null) {
						selectedTableName = rawTableProperty
								.getValue().getThreePartName();
					}
				}

			} catch (Exception e) {

				DesignDirectoryUI.getDefault().log(
						"com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}

		return selectedTableName;

	}

	/**
	 * Sets DIRTY in the shared context and tells the managed form; without a context it does
	 * nothing.
	 */
	private void markDirty() {

		if (this.propertyContext != null) {
			propertyContext.addBooleanProperty("DIRTY", true);
			this.managedForm.dirtyStateChanged();
		}

	}

	/**
	 * The target table is editable only when no column map is assigned.
	 */
	public boolean isTargetTableEditable(Object element) {

		// Elements that are not rows count as editable.
		boolean canEdit = true;

		if (element instanceof TableMapAssignmentItem) {
			TableAssignment data = ((TableMapAssignmentItem) element)
					.getTableAssignment();
			if (data.getLocalColumnMap() != null
					|| data.getColumnMapName() != null) {
				canEdit = false;
			}
		}

		return canEdit;
	}

	/**
	 * Registers this page for the filter text and the panel buttons. The prefixes/suffixes and
	 * find/replace buttons get no listener here; their actions run from the context menu.
	 */
	private void addSelectionListenersToPanelButtons() {

		sourceColumnNameFilterText = panel.getSourceColumnNameFilterText();
		sourceColumnNameFilterText.addModifyListener(this);

		filterOptionsButton = panel.getFilterOptionsButton();
		filterOptionsButton.addSelectionListener(this);

		clearFilterButton = panel.getClearFilterButton();
		clearFilterButton.addSelectionListener(this);
		// Initial clear filter state follows the current filter text.
		BasePanel.setClearFilterButtonState(sourceColumnNameFilterText, clearFilterButton);

		panel.getSelectTargetButton().addSelectionListener(this);
		panel.getAutoMapButton().addSelectionListener(this);
		panel.getUnmapAllButton().addSelectionListener(this);
		panel.getRemoveAllColumnMapsButton().addSelectionListener(this);
		panel.getAutoMapAllButton().addSelectionListener(this);
		panel.getColumnMapAddOrEditButton().addSelectionListener(this);
		panel.getUnmapButton().addSelectionListener(this);
		panel.getColumnMapRemoveButton().addSelectionListener(this);

	}

	/**
	 * Each mutating button also calls markDirty. Add/Edit does not, because addColumnMap marks
	 * dirty only when the wizard finishes with OK.
	 */
	private void handleSelectionEvents(SelectionEvent e) {
		if (e.getSource().equals(clearFilterButton)) {

			clearFilters();

		} else if (e.getSource() == panel.getSelectTargetButton()) {
			selectTarget();
			markDirty();
		} else if (e.getSource() == panel.getAutoMapButton()) {
			autoMap();
			markDirty();
		} else if (e.getSource() == panel.getUnmapAllButton()) {
			unMapAll();
			markDirty();
		} else if (e.getSource() == panel.getAutoMapAllButton()) {
			autoMapAll();
			markDirty();
		} else if (e.getSource() == panel.getUnmapButton()) {
			unMap();
			markDirty();
		} else if (e.getSource() == panel.getRemoveAllColumnMapsButton()) {
			removeAllColumnMaps();
			markDirty();
		} else if (e.getSource() == panel.getColumnMapRemoveButton()) {
			removeColumnMap();
			markDirty();
		} else if (e.getSource() == panel.getColumnMapAddOrEditButton()) {
			addOrEditColumnMap();
		} else if (e.getSource() == panel.getPrefixesAndSuffixesButton()) {
			// nothing to do for this button
		} else if (e.getSource() == panel.getFindAndReplaceButton()) {
			// nothing to do for this button
		} else if (e.getSource() == filterOptionsButton) {
			// Lets the user choose which columns the text filter matches, then re-evaluates the
			// clear button.
			filter.launchColumnSelectionDialog();

			// Update the clear filters button
			updateClearFiltersButton();
		}
	}

	/**
	 * unmap all targets
	 */
	private void unMapAll() {
		// Covers the displayed rows only, that is the assignments of the selected datastore/schema
		// maps. Each row loses its target and column maps and its status is recomputed.
		TableMap tableMap = getTableMap();
		if (tableMap != null) {
			for (TableMapAssignmentItem tableMapAssignementItem : this.tableMapItemList) {
				unMapTargetTable(tableMapAssignementItem);
				updateColumnMapStatus(tableMapAssignementItem);
			}
		}
	}

	/**
	 * AutoMap the selected source table to a target table
	 */
	private void autoMap() {
		// Acts on the first selected row; the button is enabled only when a row is selected.
		autoMapSourceTableToTargetTable(getSelectedTableAssignmentItem());
	}

	/**
	 * Automatically generate the target name
	 * 
	 * @param tableMapAssignmentItem
	 */
	private void autoMapSourceTableToTargetTable(
			TableMapAssignmentItem tableMapAssignmentItem) {

		// Updates every table map assignment whose source name equals the row's source. For a
		// three-part source such as "SDS.SSCH.ORDERS" with qualifier "TDS.TSCH", the row gets
		// default datastore TDS, schema TSCH and target ORDERS, and its fully qualified name
		// becomes the assignment's right side. The existing column map is removed because the
		// target changed.
		TableMap tableMap = getTableMap();
		if (tableMap != null) {

			for (TableAssignment tableAssignment : tableMap
					.getTableAssignments()) {
				if (tableMapAssignmentItem.getTableAssignment().getLeft()
						.equals(tableAssignment.getLeft())) {
					String[] parts = DatabaseObjectNameUtility
							.split(tableMapAssignmentItem.getTableAssignment()
									.getLeft());
					if (parts.length == 3) {
						String defaultTargetQualifier = tableMap
								.getSourceQualifier2();
						if (defaultTargetQualifier != null
								&& defaultTargetQualifier.isEmpty() == false) {
							String[] qualifierParts = defaultTargetQualifier
									.split("\\.");
							tableMapAssignmentItem
									.setDefaultTargetDatastore(qualifierParts[0]);
							tableMapAssignmentItem
									.setDefaultTargetSchema(qualifierParts[1]);
						}
						tableMapAssignmentItem.setTarget(parts[2]);
					}
					tableAssignment.setRight(tableMapAssignmentItem
							.getFullyQualifiedTargetTableName());
					removeColumnMap(tableAssignment);
				}
			}
			panel.getTableViewer().refresh();
		}
	}

	/**
	 * Remove all the column maps
	 */
	private void removeAllColumnMaps() {

		// Only the displayed rows are cleared; each status is recomputed, which also refreshes the
		// viewer.
		for (TableMapAssignmentItem tableMapAssignmentItem : this.tableMapItemList) {
			removeColumnMap(tableMapAssignmentItem.getTableAssignment());
			updateColumnMapStatus(tableMapAssignmentItem);
		}

	}

	/**
	 * Set the Enablement of SlectTargetUnMapAndAutoMapButtons
	 */
	private void enableSlectTargetUnMapAndAutoMapButtons() {

		// Select target, auto map and unmap are enabled only when the first selected element is a
		// row.
		boolean hasSelection = false;

		ISelection selection = panel.getTableViewer().getSelection();
		if (selection instanceof IStructuredSelection) {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			if (objects.length > 0
					&& objects[0] instanceof TableMapAssignmentItem) {
				hasSelection = true;
			}
		}

		panel.getAutoMapButton().setEnabled(hasSelection);
		panel.getUnmapButton().setEnabled(hasSelection);
		panel.getSelectTargetButton().setEnabled(hasSelection);

	}

	/**
	 * Update the enablement and the text of the column map buttons and action
	 * for the selected row.
	 */
	private void updateColumnMapButtons() {
		// Add/Edit is enabled for a row with a valid target. Remove is enabled when the row has a
		// named or local column map. The label reads Edit only when the name is known to the
		// entity service.
		boolean hasSelection = false;
		boolean columnMapExists = false;
		ISelection selection = panel.getTableViewer().getSelection();
		String columnMapName = null;
		TableAssignment tableAssignment = null;
		if (selection instanceof IStructuredSelection) {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			if (objects.length > 0
					&& objects[0] instanceof TableMapAssignmentItem) {
				tableAssignment = ((TableMapAssignmentItem) objects[0])
						.getTableAssignment();
				// A named map wins; the local map's name is used only when there is no named map.
				if (tableAssignment != null
						&& isValidTargetTable(tableAssignment.getRight())) {
					hasSelection = true;
					columnMapName = tableAssignment.getColumnMapName();
					if (columnMapName != null && columnMapName.isEmpty() == false) {
						columnMapExists = true;
					} else {
						ColumnMap columnMap = tableAssignment
								.getLocalColumnMap();
						if (columnMap != null) {
							columnMapName = columnMap.getName();
							columnMapExists = true;
						}
					}

				}
			}
		}
		panel.getColumnMapAddOrEditButton().setEnabled(hasSelection);
		// For a local table map a local column map can be added or edited before a valid target
		// exists.
		if (tableAssignment != null && !isValidTargetTable(tableAssignment.getRight()) &&
				getTableMapModelEntity().isLocal()) {
//you can define local column maps when table map is local even if target table not defined yet
            panel.getColumnMapAddOrEditButton().setEnabled(true);
            if (tableAssignment.getLocalColumnMap() != null) {
				columnMapName = tableAssignment.getLocalColumnMap().getName();
				columnMapExists = true;
			}            
		} 
		panel.getColumnMapRemoveButton().setEnabled(columnMapExists);
		// Both the button and the menu action get the same Add or Edit text; the action has no
		// text of its own.
		if (columnMapExists && columnMapName != null && TableMapUtilities
				.columnMapExist(getEntityService(), columnMapName)) {
			panel.getColumnMapAddOrEditButton()
					.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapEdit);
			if (addOrEditColumnMapAction != null) {
				addOrEditColumnMapAction
						.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapEdit);
			}
		} else {
			panel.getColumnMapAddOrEditButton()
					.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapAdd);
			if (addOrEditColumnMapAction != null) {
				addOrEditColumnMapAction
						.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapAdd);
			}
		}
	}

	/**
	 * Null when no service manager is available; callers check the result or pass it on.
	 */
	private DesignDirectoryEntityService getEntityService() {
		if (modelEntityService != null) {
			return modelEntityService.getEntityService();
		}
		return null;
	}

	/**
	 * Get the Table Assignment. We return the TableAssignment of the
	 * TableMapAssignmentItem associated with the selected row
	 * 
	 * @return
	 */
	private TableAssignment getSelectedTableAssignment() {

		// Uses the first selected row's assignment, or null with no selection.
		TableMapAssignmentItem item = getSelectedTableAssignmentItem();
		if (item != null) {
			return item.getTableAssignment();
		}
		return null;
	}

	/**
	 * Get the Table Assignment. We return the TableMapAssignmentItem associated
	 * with the selected row
	 * 
	 * @return
	 */
	private TableMapAssignmentItem getSelectedTableAssignmentItem() {
		// With several rows selected only the first counts.
		ISelection selection = panel.getTableViewer().getSelection();
		if (selection instanceof IStructuredSelection) {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			if (objects.length > 0
					&& objects[0] instanceof TableMapAssignmentItem) {
				return (TableMapAssignmentItem) objects[0];
			}
		}
		return null;
	}

	/**
	 * Open the Column Map Editor
	 */
	private void openColumnMapEditor(TableAssignment tableAssignment,
			ColumnMapModelEntity columnMapModelEntity) {
		// Before opening, the column map is aligned with the assignment. For extract file or NULL
		// sources the table map's file and server are copied in; otherwise the extract file is
		// cleared and an entity is made for the source table. The target table entity is always
		// created or updated. If the source, source table or target changed, the editor input is
		// told to use the new source.
		if (columnMapModelEntity != null) {
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
			ColumnMapEditorInput editorInput = null;
			// Refreshes the cached field as well; getTableMapModelEntity returns the cached value
			// once it is set.
			tableMapModelEntity = getTableMapModelEntity();
			if (tableMapModelEntity != null) {
				TableMap tableMap = tableMapModelEntity
						.getModelEntity();
				if (tableMap != null) {
					MapSourceType tableMapSourceType = tableMap
							.getSourceType1();
					String tableMapAssignmentLeft = tableAssignment.getLeft();
					String tableMapAssignmentRight = tableAssignment.getRight();
					// Without both a source and a target name editorInput stays null and no editor
					// opens.
					if (tableMapAssignmentLeft != null
							&& tableMapAssignmentLeft.isEmpty() == false
							&& tableMapAssignmentRight != null
							&& tableMapAssignmentRight.isEmpty() == false
							&& columnMapModelEntity != null) {
						boolean needModelEntityRefreshForSource = false;
						boolean needModelEntityRefreshForTarget = false;
						ColumnMap columnMap = columnMapModelEntity
								.getModelEntity();
						if (columnMap != null) {
							String columnMapSourceFileName = columnMap
									.getSourceExtractFileName();
							String columnMapSourceTableName = columnMap
									.getSourceTableName();
							String columnMapDestinationTableName = columnMap
									.getDestinationTableName();
							boolean sourceFileChanged = false;
							boolean sourceTableChanged = false;
							boolean targetTableChanged = false;
							if (tableMapSourceType
									.equals(MapSourceType.EXTRACT_FILE)
									|| tableMapSourceType
											.equals(MapSourceType.NULL)) {
								// make sure the table map has source file names,
								// equal source file and source server at the
								// table map entity with that of the column map.
								String tableMapSourceFileName = tableMapModelEntity
										.getSourceFileName();
								String tableMapServer = tableMapModelEntity
										.getServerName();
								if ((tableMapSourceFileName != null)
										&& (tableMapSourceFileName.isEmpty() == false)) {
									if ((tableMapSourceFileName
											.equals(columnMapSourceFileName) == false)) {
										columnMap
												.setSourceExtractFileName(tableMapSourceFileName);
										// A server named "(Local)" or "Local" is stored as null on
										// the column map.
										if (tableMapServer.equals("(Local)")
												|| tableMapServer
														.equals("Local")) {
											columnMap.setServer(null);
										} else {
											columnMap.setServer(tableMapServer);
										}
										// Clearing the file time, together with the change flag,
										// signals that the source file was replaced.
										columnMapModelEntity.setFileTime(null);
										sourceFileChanged = true;
									}
								} else {
									DesignDirectoryUI
											.getDefault()
											.logErrorMessage(
													"OpenColumnMapEditor ...the tableMapSourceFileName is null or empty ");
								}
							} else {
								// For table, view or synonym sources any source extract file is
								// dropped and the server is cleared.
								if (columnMapSourceTableName != null) {
									columnMap.setSourceExtractFileName((String) null);
									sourceFileChanged = true;
								}
								columnMap.setServer(null);
								columnMapModelEntity.setFileTime(null);
								// in the case of Table, view and synonym, need
								// to refresh model entity...store in local var.
								// to refresh later
								try {
									// A failure here is logged and the editor is not opened.
									needModelEntityRefreshForSource = ColumnMapNode
											.createOrUpdateOptimEntity(
													tableMapAssignmentLeft,
													getEntityService());
								} catch (Exception e) {
									DesignDirectoryModelPlugin.getDefault()
											.logException(e);
									return;
								}
							}

							// create or update the entity of the target table
							try {
								// The target entity is created or updated for every source type; a
								// failure again aborts the open.
								needModelEntityRefreshForTarget = ColumnMapNode
										.createOrUpdateOptimEntity(
												tableMapAssignmentRight,
												getEntityService());
							} catch (Exception e) {
								DesignDirectoryModelPlugin.getDefault()
										.logException(e);
								return;
							}
							// refresh the model entity if flag is set
							if (needModelEntityRefreshForSource
									|| needModelEntityRefreshForTarget) {
								// If either entity was created or changed, the column map model is
								// repopulated before the names are compared.
								columnMapModelEntity.rePopulateColumnMap();
							}
							if (tableMapAssignmentLeft
									.equals(columnMapSourceTableName) == false) {
								columnMap
										.setSourceTableName(tableMapAssignmentLeft);
								sourceTableChanged = true;
							}
							// for target table, indicate changed
							if (tableMapAssignmentRight
									.equals(columnMapDestinationTableName) == false) {
								// The entity also records the target change separately from the
								// editor input flag.
								columnMap
										.setDestinationTableName(tableMapAssignmentRight);
								targetTableChanged = true;
								columnMapModelEntity.setTargetTableChanged(true);
							}
							editorInput = new ColumnMapEditorInput(columnMapModelEntity,
									modelEntityService);
							if (sourceFileChanged || sourceTableChanged
									|| targetTableChanged) {
								editorInput.setUseNewSource(true);
							}
						}
					}
				}
				// Opens the column map editor by its id; a PartInitException is only logged.
				try {
					if (editorInput != null) {
						workbenchPage
								.openEditor(
										editorInput,
										"com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditor"); //$NON-NLS-1$							
					}
				} catch (PartInitException e) {
					DesignDirectoryUI
							.getDefault()
							.log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
		}

	}

	/**
	 * @param tableMapEntity
	 * @param tableAssignment
	 * @param defaultColumnMapId
	 */
	private void addColumnMap(TableMapModelEntity tableMapEntity,
			TableAssignment tableAssignment, String defaultColumnMapId) {
		// Both names must be set and the target must not be "NOT_SPECIFIED"; otherwise the problem
		// is logged and no wizard opens.
		if ((tableMapEntity != null) && (tableAssignment != null)) {
			String sourceEntityId = tableAssignment.getLeft();
			String targetEntityId = tableAssignment.getRight();
			// ensure that source/target are set
			if ((sourceEntityId == null) || sourceEntityId.isEmpty()) {
				DesignDirectoryUI
						.getDefault()
						.log("com.ibm.nex.design.dir.ui",
								Messages.TableMapEditor_CMCreate_SourceEntityIdError);
				return;
			} else if ((targetEntityId == null) || (targetEntityId.isEmpty())
					|| targetEntityId.equals("NOT_SPECIFIED")) {
				// the target must be defined
				DesignDirectoryUI
						.getDefault()
						.log("com.ibm.nex.design.dir.ui",
								Messages.TableMapEditor_CMCreate_TargetEntityIdError);
				return;
			}
			NewLocalColumnMapWizard newWizard = new NewLocalColumnMapWizard(
					sourceEntityId, targetEntityId, tableMapEntity,
					this.getTableMap(), tableAssignment, defaultColumnMapId);
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), newWizard);
			// Fixed 650x450 wizard page size, applied before create.
			dialog.setPageSize(650, 450);
			dialog.create();
			int returnCode = dialog.open();
			// Cancel leaves everything untouched. On OK the new id is kept for deletion on
			// dispose, is taken off the removal list so save will not delete it, and the page is
			// refreshed and marked dirty.
			if (returnCode == Window.OK) {
				// remember the new local column map so it can be deleted if not saved
				String localColumnMapId = newWizard.getLocalColumnMapId();
				if (localColumnMapId != null) {

					this.creatingLocalColumnMap.add(localColumnMapId);
				}
				if (this.removingLocalColumnMap.contains(localColumnMapId)) {
					this.removingLocalColumnMap.remove(localColumnMapId);
				}
				panel.getTableViewer().refresh();
				updateColumnMapButtons();
				markDirty();
			}
		}
	}

	/**
	 * Edit the column map
	 * 
	 * @param tableAssignment
	 * @param columnMapName
	 * @param folderId
	 * @param columnMapId
	 * @param isLocal
	 */
	private void editColumnMap(TableAssignment tableAssignment,
			String columnMapName, String folderId, String columnMapId,
			boolean isLocal) {
		// Finds the entity three ways: shared maps by the "getByName" query, local maps by
		// persistence id, or by name plus table map folder when no id is known. The editor opens
		// only if an entity was found; entity service errors are logged.
		if (columnMapName != null && columnMapName.isEmpty() == false) {
			DesignDirectoryEntityService entityService = getEntityService();
			if (entityService != null) {
				try {
					ColumnMapModelEntity cmEntity = null;
					if (isLocal == false) {
						com.ibm.nex.design.dir.optim.entity.ColumnMap columnMap = getEntityService()
								.queryEntity(
										com.ibm.nex.design.dir.optim.entity.ColumnMap.class,
										"getByName", new Object[] { columnMapName });
						if (columnMap != null) {
							cmEntity = ColumnMapModelEntity
									.getColumnMapModelEntity(entityService,
											columnMap);
						}
					} else {
						if (columnMapId != null && columnMapId.isEmpty() == false) {
							cmEntity = ColumnMapModelEntity
									.getColumnMapModelEntity(entityService, columnMapId);
						} else {
							if (folderId != null) {
								cmEntity = ColumnMapModelEntity
										.getColumnMapModelEntity(entityService, columnMapName, folderId);
							}
						}
					}
					if (cmEntity != null) {
						openColumnMapEditor(tableAssignment, cmEntity);
					}
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Add/Edit a column map
	 */
	private void addOrEditColumnMap() {

		// Named map known to the service: edit it. Named but unknown: run the add wizard. No name
		// but a local map: edit it via its PERSISTENCE_ID annotation. Neither: add. The selected
		// row's status is recomputed afterwards.
		tableMapModelEntity = getTableMapModelEntity();
		if (tableMapModelEntity != null) {
			TableAssignment tableAssignment = getSelectedTableAssignment();
			if (tableAssignment != null) {
				String columnMapName = tableAssignment.getColumnMapName();
				if (columnMapName != null && columnMapName.isEmpty() == false) {
					if (TableMapUtilities.columnMapExist(getEntityService(),
							columnMapName)) {
						editColumnMap(tableAssignment, columnMapName, null,
								null, false);						
					} else {
						addColumnMap(tableMapModelEntity, tableAssignment,
								this.defaultColMapId);
					}
				} else {
					// Check if the reference is local column map
					ColumnMap columnMap = tableAssignment.getLocalColumnMap();
					if (columnMap != null) {
						String localColumnMapId = AnnotationHelper
								.getAnnotation(columnMap,
										"PERSISTENCE_ID");
						editColumnMap(tableAssignment, columnMap.getName(),
								tableMapModelEntity.getFolderId(), localColumnMapId, true);						
					} else {
						addColumnMap(tableMapModelEntity, tableAssignment,
								this.defaultColMapId);
					}
				}

				updateColumnMapStatus(this
						.getSelectedTableAssignmentItem());
			}
		}
	}

	/**
	 * A row with no column map is NotUsed and the name "Local" is Defined. Other names are Defined
	 * or DoesNotExist depending on the entity service. DoesNotExist also resets the Add/Edit texts
	 * to Add.
	 */
	private void updateColumnMapStatus(TableMapAssignmentItem tableAssignmentItem) {
		String columnMapName = tableAssignmentItem.getColumnMap();
		String status = Messages.CommonMessage_StatusType_NotUsed;

		if (columnMapName != null) {
			if ((columnMapName.equals("Local")) == false) {
				boolean exist = TableMapUtilities.columnMapExist(
						getEntityService(), columnMapName);
				if (exist == false) {
					status = Messages.CommonMessage_StatusType_DoesNotExist;
					panel.getColumnMapAddOrEditButton()
							.setText(
									Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapAdd);
					if (addOrEditColumnMapAction != null) {
						addOrEditColumnMapAction
								.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMapAdd);
					}
				} else {
					status = Messages.CommonMessage_StatusType_Defined;
				}
			} else {
				status = Messages.CommonMessage_StatusType_Defined;
			}
		}
		tableAssignmentItem.setColumnMapStatus(status);
		panel.getTableViewer().refresh();
	}

	/**
	 * @return the table map model entity from the property context
	 */
	private TableMapModelEntity getTableMapModelEntity() {

		// Read from the context only once; later calls reuse the cached entity even if the context
		// changes.
		if (tableMapModelEntity == null) {
			tableMapModelEntity = ((TableMapEditorPropertyContext) getPropertyContext())
					.getModelEntity();
		}

		return tableMapModelEntity;
	}

	/**
	 * @param targetTableName
	 * @return true if the name has three parts and the table exists
	 */
	private boolean isValidTargetTable(String targetTableName) {
		// A name such as "DS.SCH.TAB" passes only if it splits into three non-empty parts and the
		// datastore cache reports the table as existing; null gives false.
		boolean isValid = false;
		if (targetTableName != null) {
			String[] parts = DatabaseObjectNameUtility
					.split(targetTableName);
			// Lets do sanity check to ensure three part name
			if (parts != null && parts.length == 3 &&
				(parts[0] != null && parts[0].isEmpty() == false) && 
				(parts[1] != null && parts[1].isEmpty() == false) &&
				(parts[2] != null && parts[2].isEmpty() == false)
			) {
				isValid = TableMapUtilities.TableExists(
						propertyContext.getDataStoreCacheManager(),
						targetTableName);
			}
		}
		return isValid;
	}

	/**
	 * Delete the local column map entities, if any exists
	 * 
	 * @param localColumnMapIdList
	 */
	private void deleteLocalColumnMapModelEntity(List<String> localColumnMapIdList) {

		// Each id is looked up and deleted on its own; a failure for one id is logged and the rest
		// are still processed.
		DesignDirectoryEntityService entityService = getEntityService();
		if (entityService != null) {
			for (String localColumnMapId : localColumnMapIdList) {
				try {
					ColumnMapModelEntity cmEntity = ColumnMapModelEntity
							.getColumnMapModelEntity(entityService, localColumnMapId);
					if (cmEntity != null) {
						cmEntity.delete();
					}
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (CoreException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (IOException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Remove the column map from the table mapping
	 */
	private void removeColumnMap() {		
		// Acts on the selected row and recomputes its status.
		removeColumnMap(this.getSelectedTableAssignment());
		updateColumnMapStatus(this.getSelectedTableAssignmentItem());
	}

	/**
	 * @param tableAssignment
	 */
	private void removeColumnMap(TableAssignment tableAssignment) {
		// Clears the named reference and detaches any local map. The local map's id comes from its
		// PERSISTENCE_ID annotation or, failing that, from a lookup by name and folder. The id is
		// queued so the entity is deleted at save rather than immediately.
		if (tableAssignment != null) {
			// remove mapping to column map name
			tableAssignment.setColumnMapName(null);
			// remove mapping to local column map
			ColumnMap localColumnMap = tableAssignment.getLocalColumnMap();
			if (localColumnMap != null) {
				String localColumnMapId = AnnotationHelper.getAnnotation(localColumnMap, "PERSISTENCE_ID");
				if ((localColumnMapId == null) || (localColumnMapId.isEmpty() == true)) {
					// see if we can find it in the entity service by learning local col map name and tbl map folder id					
					try {
						ColumnMapModelEntity cmEntity = ColumnMapModelEntity.getColumnMapModelEntity(getEntityService(), localColumnMap.getName(), getTableMapModelEntity().getFolderId());
						if (cmEntity != null) {
							localColumnMapId = cmEntity.getDesignDirectoryEntityId();
						}
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().log(
								"com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
				if ((localColumnMapId != null) && (localColumnMapId.isEmpty() == false)) {
					this.removingLocalColumnMap.add(localColumnMapId);	
				}
				tableAssignment.setLocalColumnMap(null);
			}
			// Button state follows the assignment that was just changed.
			updateColumnMapButtons();
		}
		
	}

	/**
	 * unmap the selected target
	 */
	private void unMap() {
		// Works only when a table map exists; clears the selected row and refreshes its status.
		TableMap tableMap = getTableMap();
		if (tableMap != null) {
			unMapTargetTable(getSelectedTableAssignmentItem());
			updateColumnMapStatus(this
					.getSelectedTableAssignmentItem());
		}

	}

	/**
	 * @param tableMapAssignementItem
	 */
	private void unMapTargetTable(TableMapAssignmentItem tableMapAssignementItem) {
		// Clears both the assignment's right side and the row's target, then drops its column
		// maps, which depend on the target.
		if (tableMapAssignementItem != null) {
			tableMapAssignementItem.getTableAssignment().setRight(null);
			tableMapAssignementItem.setTarget(null);
			removeColumnMap(tableMapAssignementItem.getTableAssignment());
		}
	}

	/**
	 * validate the target table mappings
	 * 
	 * @return true if at least one target table is mapped
	 */
	private boolean validateTableMapMappings() {
		// Scans the whole table map, not just the displayed rows, and stops at the first right
		// side that splits into three non-empty parts.
		boolean mapExists = false;
		TableMap tableMap = getTableMap();
		if (tableMap != null) {
			for (TableAssignment tableAssignment : tableMap
					.getTableAssignments()) {
				if (tableAssignment.getRight() != null) {
					String[] parts = DatabaseObjectNameUtility.split(tableAssignment.getRight());
					// Lets do sanity check to ensure three part name
					if (parts.length == 3 && 
						(parts[0] != null && parts[0].isEmpty() == false) && 
						(parts[1] != null && parts[1].isEmpty() == false) && 
						(parts[2] != null && parts[2].isEmpty() == false)
					) {
						mapExists = true;
						break;
					}
				}
			}
		}
		return mapExists;
	}
	
	/**
	 * check for duplicate target tables
	 * 
	 * @return an error status for the first duplicate target table, or null
	 */
	private Status duplicateTableMapMappings() {
		// Only well-formed targets are checked, and parts spelled "null" in any case are skipped.
		// Returns an error for the first target the context reports as duplicated, or null.
		TableMap tableMap = getTableMap();
		if (tableMap != null) {
			for (TableAssignment tableAssignment : tableMap
					.getTableAssignments()) {
				String targetTable = tableAssignment.getRight();
				if (targetTable != null) {
					String[] parts = DatabaseObjectNameUtility.split(targetTable);
					// Lets do sanity check to ensure three part name
					if (parts.length == 3 && 
						(parts[0] != null && !parts[0].isEmpty() && !parts[0].equalsIgnoreCase("null")) && 
						(parts[1] != null && !parts[1].isEmpty() && !parts[1].equalsIgnoreCase("null")) && 
						(parts[2] != null && !parts[2].isEmpty() && !parts[2].equalsIgnoreCase("null")) 
					) {
						if (propertyContext.isDuplicateTargetTable(targetTable)) {
							String errorMessage = MessageFormat.format(
									Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_duplicateTableNameError, 
									new String[] { targetTable });

							return new Status(Status.ERROR, "com.ibm.nex.design.dir.ui", errorMessage, null);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * AutoMap all the source tables to target table
	 */
	private void autoMapAll() {
		// Maps every displayed row, whether or not it already has a target, replacing earlier
		// targets and column maps.
		for (TableMapAssignmentItem tableMapAssignmentItem : tableMapItemList) {
			autoMapSourceTableToTargetTable(tableMapAssignmentItem);
		}

	}

	/**
	 * Add menu items to the target table
	 */
	private void addMenuItemsToTargetTable() {
		// Menu order: target actions, column map actions, find/replace and prefixes, then table
		// map actions, with separators between groups.
		menuManager = new MenuManager();
		selectTargetAction = new SelectTargetAction();
		autoMapAction = new AutoMapAction();
		autoMapAllAction = new AutoMapAllAction();
		unmapAction = new UnmapAction();
		unmapAllAction = new UnmapAllAction();
		addOrEditColumnMapAction = new AddOrEditColumnMapAction();
		removeColumnMapAction = new RemoveColumnMapAction();
		removeAllColumnMapsAction = new RemoveAllColumnMapsAction();
		findAndReplaceAction = new FindAndReplaceAction();
		prefixesAndSuffixesAction = new PrefixesAndSuffixesAction();
		tableMapAction = new TableMapAction();

		menuManager.add(selectTargetAction);
		menuManager.add(autoMapAction);
		menuManager.add(autoMapAllAction);
		menuManager.add(unmapAction);
		menuManager.add(unmapAllAction);
		menuManager.add(new Separator());
		menuManager.add(addOrEditColumnMapAction);
		menuManager.add(removeColumnMapAction);
		menuManager.add(removeAllColumnMapsAction);
		menuManager.add(new Separator());
		menuManager.add(findAndReplaceAction);
		menuManager.add(prefixesAndSuffixesAction);
		menuManager.add(new Separator());
		menuManager.add(tableMapAction);

		// Each time the menu opens, action enablement is copied from the matching buttons so menu
		// and buttons agree. Find/replace, prefixes/suffixes and table map actions are always
		// enabled.
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				selectTargetAction.setEnabled(panel.getSelectTargetButton()
						.isEnabled());
				autoMapAction.setEnabled(panel.getAutoMapButton().isEnabled());
				unmapAllAction.setEnabled(panel.getUnmapAllButton().isEnabled());
				autoMapAllAction.setEnabled(panel.getAutoMapAllButton()
						.isEnabled());
				unmapAction.setEnabled(panel.getUnmapButton().isEnabled());
				removeAllColumnMapsAction.setEnabled(panel
						.getRemoveAllColumnMapsButton().isEnabled());
				findAndReplaceAction.setEnabled(true);
				prefixesAndSuffixesAction.setEnabled(true);
				addOrEditColumnMapAction.setEnabled(panel
						.getColumnMapAddOrEditButton().isEnabled());
				removeColumnMapAction.setEnabled(panel
						.getColumnMapRemoveButton().isEnabled());

				tableMapAction.setEnabled(true);
			}
		});
	}

	/**
	 * UnmapAction
	 */
	public class UnmapAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_Unmap;
		}

		/**
		 * Same effect as the Unmap button.
		 */
		public void run() {
			unMap();
			markDirty();
		}
	}

	/**
	 * UnmapAllAction
	 */
	public class UnmapAllAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_UnmapAll;
		}

		/**
		 * Same effect as the Unmap All button.
		 */
		public void run() {
			unMapAll();
			markDirty();
		}
	}

	/**
	 * SelectTargetAction
	 */
	public class SelectTargetAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_selectTarget;
		}

		/**
		 * selectTarget marks the page dirty itself, and only when a table was picked.
		 */
		public void run() {
			selectTarget();
		}
	}

	/**
	 * AutoMapAction
	 */
	public class AutoMapAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_AutoMap;
		}

		public void run() {
			autoMap();
			markDirty();
		}
	}

	/**
	 * AutoMapAllAction
	 */
	public class AutoMapAllAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_AutoMapAll;
		}

		public void run() {
			autoMapAll();
			markDirty();
		}
	}

	/**
	 * FindAndReplace
	 */
	public class FindAndReplaceAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_FindAndReplace;
		}

		public void run() {
			findAndReplace();
		}
	}

	/**
	 * PrefixesAndSuffixesAction
	 */
	public class PrefixesAndSuffixesAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_PrefixesAndSuffixes;
		}

		public void run() {
			showPrefixesAndSuffixesDialog();
		}
	}

	/**
	 * AddOrEditColumnMapAction
	 */
	public class AddOrEditColumnMapAction extends Action {
		/**
		 * Has no getText override; updateColumnMapButtons and updateColumnMapStatus set its text
		 * to Add or Edit.
		 */
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public void run() {
			addOrEditColumnMap();
			markDirty();
		}
	}

	/**
	 * RemoveColumnMapAction
	 */
	public class RemoveColumnMapAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_RemoveColumnMap;
		}

		public void run() {
			removeColumnMap();
			markDirty();
		}
	}

	/**
	 * RemoveAllColumnMapsAction
	 */
	public class RemoveAllColumnMapsAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

		public String getText() {
			return Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_RemoveAllColumnMaps;
		}

		public void run() {
			removeAllColumnMaps();
			markDirty();
		}
	}

	/**
	 * @param targetValue
	 *            the old and the new value as a two part name
	 * @param isDatastore
	 *            true to update the data stores, false to update the schemas
	 */
	private void updateAllTargetDatastoreAndSchemaData(String targetValue,
			boolean isDatastore) {
		// targetValue is "old.new"; "null" in either part means a real null, and both null ends
		// the method with no change. With "DSA.DSB", a row on DSA moves to DSB, a row on DSC
		// stays, and a row with no datastore gets DSB. Every matching assignment's right side is
		// then rebuilt.
		TableMap tableMap = getTableMap();
		if (tableMap != null) {
			for (TableMapAssignmentItem tableMapAssignmentItem : tableMapItemList) {
				for (TableAssignment tableAssignment : tableMap
						.getTableAssignments()) {
					if (tableMapAssignmentItem.getTableAssignment().getLeft()
							.equals(tableAssignment.getLeft())) {

						String[] parts = DatabaseObjectNameUtility
								.split(targetValue);

						// there may be null data store or schema, so if we
						// receive "null" for one of these, just use a raw null
						// instead.
						String oldValue = parts[0];
						if (oldValue != null) {
							if (oldValue.equalsIgnoreCase("null")) {
								oldValue = null;
							}
						}
						String newValue = parts[1];
						if (newValue != null) {
							if (newValue.equalsIgnoreCase("null")) {
								newValue = null;
							}
						}

						// Returns from the whole method, so the viewer is not refreshed and
						// nothing is marked dirty.
						if (oldValue == null && newValue == null) {
							return;
						}

						if (isDatastore) {
							String oldDataStore = tableMapAssignmentItem
									.getTargetDatastore();
							// handle special cases in which old or new values
							// are empty or null,
							// which require a special set.
							if ((oldDataStore != null && oldDataStore.isEmpty() == false)
									&& (oldValue != null && oldValue.isEmpty() == false)) {
								if (oldDataStore.equals(oldValue)) {
									tableMapAssignmentItem
											.setTargetDatastore(newValue);
								}
							} else {
								tableMapAssignmentItem
										.setTargetDatastore(newValue);
							}
						} else {
							String oldSchema = tableMapAssignmentItem
									.getTargetSchema();
							// handle special cases in which old or new values
							// are empty or null,
							// which require a special set.
							if ((oldSchema != null && oldSchema.isEmpty() == false)
									&& (oldValue != null && oldValue.isEmpty() == false)) {
								if (oldSchema.equals(oldValue)) {
									tableMapAssignmentItem
											.setTargetSchema(newValue);
								}
							} else {
								tableMapAssignmentItem.setTargetSchema(newValue);
							}
						}
						tableAssignment
								.setRight(tableMapAssignmentItem
										.getFullyQualifiedTargetTableName());
					}
				}
			}
			panel.getTableViewer().refresh();
			markDirty();
		}
	}

	/**
	 * Set the target table name using a select target table dialog
	 */
	public void selectTarget() {
		// Only a non-empty pick changes the selected row. The button is enabled only with a
		// selection.
		String value = getSelectedTable();

		if (value != null && value.isEmpty() == false) {
			TableMapAssignmentItem element = getSelectedTableAssignmentItem();

			element.setTarget(value);
			markDirty();
			updateTableAssignmentTargetDatastoreSchemaAndTable(element);
			panel.getTableViewer().refresh();

		}
	}

	/**
	 * Launches and displays the Prefixes and Suffixes dialog
	 */
	public void showPrefixesAndSuffixesDialog() {

		// The dialog leaves InsertValue, InsertOperation and ApplyTo in a fresh context. The
		// chosen operation then runs on every row in tableMapItemList, filtered out or not, and
		// each row's assignment is rebuilt. For example, prefix "T_" applied to Tables turns
		// "ORDERS" into "T_ORDERS".
		PropertyContext dialogContext = new PropertyContext();

		PrefixesAndSuffixesDialog dialog = new PrefixesAndSuffixesDialog(
				panel.getShell(),
				Messages.TableMapEditor_PrefixesSuffixes_Heading,
				Messages.TableMapEditor_PrefixesSuffixes_Title,
				Messages.TableMapEditor_PrefixesSuffixes_Description);
		dialog.setContext(dialogContext);

		// Show the dialog
		if (dialog.open() == IDialogConstants.OK_ID) {
			boolean dirty = false;

			// reset the filter as the table may have changed
			if (!sourceColumnNameFilterText.getText().equalsIgnoreCase(
					Messages.CommonMessage_FilterDefault)) {
				// Setting the default text fires modifyText, which re-filters so every changed row
				// is visible.
				sourceColumnNameFilterText
						.setText(Messages.CommonMessage_FilterDefault);
			}

			String insertString = dialogContext
					.getStringProperty("InsertValue");
			String insertOperation = dialogContext
					.getStringProperty("InsertOperation");
			String applyTo = dialogContext
					.getStringProperty("ApplyTo");
			String currentTgtDSA, currentTgtSchema, currentTgtTable;

			if (tableMapItemList != null && !tableMapItemList.isEmpty()
					&& !insertString.isEmpty() && !insertOperation.isEmpty()
					&& !applyTo.isEmpty()) {

				for (TableMapAssignmentItem tableAssignmentItem : tableMapItemList) {

					// ApplyTo is compared with == against the Messages constants, so the dialog
					// has to store those same String objects.
					if (applyTo == Messages.TableMapEditor_PrefixesSuffixes_DataStoreAliases) {
						currentTgtDSA = tableAssignmentItem.getTargetDatastore();
						tableAssignmentItem
								.setTargetDatastore(prefixSuffixRename(
										currentTgtDSA, insertString,
										insertOperation));
						updateTableAssignmentTargetDatastoreSchemaAndTable(tableAssignmentItem);
						dirty = true;
					} else if (applyTo == Messages.TableMapEditor_PrefixesSuffixes_Schemas) {

						currentTgtSchema = tableAssignmentItem
								.getTargetSchema();
						tableAssignmentItem
								.setTargetSchema(prefixSuffixRename(
										currentTgtSchema, insertString,
										insertOperation));
						updateTableAssignmentTargetDatastoreSchemaAndTable(tableAssignmentItem);
						dirty = true;
					} else if (applyTo == Messages.TableMapEditor_PrefixesSuffixes_Tables) {

						currentTgtTable = tableAssignmentItem.getTargetTable();
						tableAssignmentItem
								.setTargetTable(prefixSuffixRename(
										currentTgtTable, insertString,
										insertOperation));
						updateTableAssignmentTargetDatastoreSchemaAndTable(tableAssignmentItem);
						dirty = true;
					}

				}
				// Dirty is reported only when at least one row was changed.
				if (dirty) {
					markDirty();
				}
			}
			panel.getTableViewer().refresh();
		}
	}

	/**
	 * Prefix Suffix Rename
	 * 
	 * @param currentText
	 * @param insertText
	 * @param insertOperation
	 */
	private String prefixSuffixRename(String currentText, String insertText,
			String insertOperation) {
		// Prefix gives insert+current, suffix current+insert, rename the insert alone; for example
		// suffix "_BK" on "SCH" gives "SCH_BK". Any other operation returns the text unchanged.
		String newText = currentText;
		if (insertOperation == Messages.TableMapEditor_PrefixesSuffixes_InsertPrefix) {
			newText = insertText + currentText;
		} else if (insertOperation == Messages.TableMapEditor_PrefixesSuffixes_InsertSuffix) {
			newText = currentText + insertText;
		} else if (insertOperation == Messages.TableMapEditor_PrefixesSuffixes_Rename) {
			newText = insertText;
		}
		return newText;

	}

	/**
	 * Update the Table assignment
	 * 
	 * @param item
	 */
	private void updateTableAssignmentTargetDatastoreSchemaAndTable(
			TableMapAssignmentItem item) {
		// Common sync step after a target edit: every assignment whose left side equals the item's
		// source gets the item's fully qualified target as its right side.
		TableMap tableMap = getTableMap();
		if (tableMap != null) {
			for (TableAssignment tableAssignment : tableMap
					.getTableAssignments()) {
				if (item.getTableAssignment().getLeft()
						.equals(tableAssignment.getLeft())) {
					tableAssignment.setRight(item
							.getFullyQualifiedTargetTableName());
				}
			}
			panel.getTableViewer().refresh();
		}
	}

	/**
	 * Get table map
	 * 
	 * @return
	 */
	private TableMap getTableMap() {
		// Requires the context to be a TableMapEditorPropertyContext; returns its table map, or
		// null.
		if (((TableMapEditorPropertyContext) getPropertyContext()).getTableMap() != null) {
			return ((TableMapEditorPropertyContext) getPropertyContext())
					.getTableMap();
		}
		return null;
	}

	/**
	 * Revalidates each row against the datastore cache. A CHANGED record is made only for rows
	 * whose error state flipped, such as an error row that now validates. Returns an empty list
	 * when nothing flipped.
	 */
	public List<ChangeRecord> synchronizeButtonClicked() throws SQLException {

		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();

		for (TableMapAssignmentItem tableAssignmentItem : tableMapItemList) {
			boolean before = tableAssignmentItem.hasErrorStatus();
			TableMapUtilities.validateTable(
					propertyContext.getDataStoreCacheManager(),
					tableAssignmentItem);
			boolean after = tableAssignmentItem.hasErrorStatus();

			if (before != after) {
				ChangeRecord changeRecord = TableMapModelEntity
						.createChangeRecord(tableAssignmentItem.getName(), "",
								tableAssignmentItem.getName(), null,
								TableMapAssignmentItem.class.getSimpleName(),
								ChangeType.CHANGED);

				changeRecords.add(changeRecord);
			}
		}

		return changeRecords;
	}

	/**
	 * Apply the filter when the filter text is changed.
	 * 
	 * @param e
	 *            the ModifyEvent
	 */
	public void modifyText(ModifyEvent e) {
		// Only changes to the filter text re-filter the rows.
		if (e.getSource() == sourceColumnNameFilterText) {

			filterSourceTables();

			// Update the clear filters button
			updateClearFiltersButton();
		}

	}

	/**
	 * Creates the filter if it is missing and applies the text. The total shows shown versus all
	 * rows, for example 3 of 10.
	 */
	private void filterSourceTables() {
		if (filter == null) {
			filter = CommonFilterUtilities
					.createTableNodeSingleFilter(DatastoreSchemaAndTableDetailsPanel.getColumnDataArray());
		}
		filter.setMatchValue(sourceColumnNameFilterText.getText());
		panel.refreshViewer();

		int currentTotal = panel.getTableViewer().getTable().getItemCount();
		int total = tableMapItemList.size();

		panel.updateTotal(Messages.CommonMessage_TableFilterTotal,
				new Object[] { currentTotal, total });

	}

	/**
	 * Listener callback for the "Clear Filters" button
	 * 
	 * <p>
	 * Clear all the filters.
	 * </p>
	 */
	private void clearFilters() {

		// Clears the filter values and text, then re-filters and updates the button.
		CommonFilterUtilities.clearFilters(filter, sourceColumnNameFilterText);

		filterSourceTables();

		// Update the clear filters button
		updateClearFiltersButton();
	}

	/**
	 * Updates the state of the clear filters button
	 */
	private void updateClearFiltersButton() {

		// If there is any filter, then we should enable the "Clear Filters"
		// button
		if (filter.getSelectedColumnsFilterValuesCount() != DatastoreSchemaAndTableDetailsPanel
				.getColumnDataArray().length) {
			// Enabled when the filter's selected-column count differs from the panel's column
			// count; otherwise the filter text alone decides.
			clearFilterButton.setEnabled(true);
		} else {
			BasePanel.setClearFilterButtonState(sourceColumnNameFilterText,
					clearFilterButton);
		}
	}

	/**
	 * Launch the find and replace dialog
	 */
	private void findAndReplace() {
		// A new dialog on each call; the field keeps the latest so dispose can close it.
		dialogFindAndReplace = new FindAndReplaceForTableMapDialog(panel
				.getDisplay().getActiveShell());
		// this panel is a listener to the dialog
		dialogFindAndReplace.addFindAndReplaceListener(this);
		dialogFindAndReplace.open();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see FindAndReplaceListener#findText(FindAndReplaceContext) this is
	 * implementation of the findText callback, receiving a context that
	 * specifies how to find text in a row of the viewer, and selecting the
	 * result.
	 */
	public void findText(FindAndReplaceContext con) {
		// Selects the row, opens the cell editor in the found column and highlights the match;
		// index 4 with find string "ABC" selects characters 4 to 7.
		panel.getTableViewer().getTable().select(con.row);
		panel.getTableViewer().editElement(tableMapItemList.get(con.row),
				con.column);
		((Text) targetTextEditSuport.tableCellEditor.getControl())
				.setSelection(new Point(con.index, con.index
						+ con.findString.length()));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see FindAndReplaceListener#replaceText(FindAndReplaceContext)
	 */
	public void replaceText(FindAndReplaceContext con) {
		// Shows the replaced text in the cell editor, selects the replacement and applies the new
		// text to the row.
		panel.getTableViewer().getTable().select(con.row);
		panel.getTableViewer().editElement(tableMapItemList.get(con.row),
				con.column);
		((Text) targetTextEditSuport.tableCellEditor.getControl())
				.setText(con.newText);
		((Text) targetTextEditSuport.tableCellEditor.getControl())
				.setSelection(new Point(con.index, con.index
						+ con.replaceString.length()));

		TableMapAssignmentItem tableMapAssignmentItem = tableMapItemList
				.get(con.row);
		// The new text is written to the item's target and the table assignment's right side is
		// rebuilt from it.
		tableMapAssignmentItem.setTarget(con.newText);
		updateTableAssignmentTargetDatastoreSchemaAndTable(tableMapAssignmentItem);
		markDirty();
		// The caller can skip the refresh by clearing doRefresh.
		if (con.doRefresh) {
			panel.getTableViewer().refresh();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see FindAndReplaceListener#getContext()
	 */
	public FindAndReplaceContext getContext() {
		// Row comes from the table selection index, which is -1 with no selection.
		FindAndReplaceContext con = new FindAndReplaceContext();
		con.row = panel.getTableViewer().getTable().getSelectionIndex();
		ViewerCell focusCell = panel.getTableViewer().getColumnViewerEditor()
				.getFocusCell();
		// without a focus cell the target column, the one find and replace edits
		con.column = focusCell != null ? focusCell.getColumnIndex() : 1;

		// With no rows the context is returned with only row and column filled.
		if (tableMapItemList == null || tableMapItemList.isEmpty() == true) {
			return con;
		}

		if (con.row > 0 && con.column > 0) {
			con.oldText = tableMapItemList.get(con.row).getText(con.column);
		}

		// rowCount gives the number of rows the dialog can walk through.
		int num = this.tableMapItemList.size();

		if (num > 0) {
			con.rowCount = num;
		} else {
			con.rowCount = 0;
		}

		// The search start position is the start of the target cell editor's current text
		// selection.
		Point point = ((Text) targetTextEditSuport.tableCellEditor.getControl())
				.getSelection();
		if (point != null) {
			con.index = point.x;
		}

		return con;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see FindAndReplaceListener#getTargetCellText(int, int)
	 */
	public String getTargetCellText(int row, int col) {
		// Gives the text of one cell by list index and column, as the dialog scans rows.
		final TableMapAssignmentItem tableMapAssignmentItem = tableMapItemList
				.get(row);
		return tableMapAssignmentItem.getText(col);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see FindAndReplaceListener#resetFindCursor()
	 */
	public void resetFindCursor() {
		// Clears the table selection so the next find starts without a selected row.
		panel.getTableViewer().getTable().deselectAll();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.design.dir.ui.util.DataStoreCacheListener#
	 * datastoreConnectionStatusChanged
	 * (com.ibm.nex.design.dir.ui.util.DataStoreCacheEvent)
	 */
	public void datastoreConnectionStatusChanged(DataStoreCacheEvent event) {
		// Revalidates only rows belonging to the datastore named in the event, and only once a
		// target qualifier has been parsed. The viewer is refreshed if its table is not disposed,
		// and the form is notified.
		String datastoreName = event.getObjectName();
		if ((datastoreName != null) && (targetDefaultQualifier != null)) {
			TableMapUtilities.validateTables(
					propertyContext.getDataStoreCacheManager(),
					tableMapItemList, datastoreName);
			if ((panel != null) && (panel.getTableViewer() != null)
					&& (panel.getTableViewer().getTable()).isDisposed() == false) {		
				panel.getTableViewer().refresh();
			}
			managedForm.dirtyStateChanged();
		}
	}
	
	/**
	 * Opens the local actions dialog for the selected row's source table.
	 */
	public class TableMapAction extends Action {
		static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

		/**
		 * get the text for this action
		 * 
		 * @return the String
		 */
		public String getText() {
			return Messages.CommonMessage_Actions;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.action.Action#run()
		 */
		public void run() {
			// The dialog shares this page's context, so settings saved in it land in the same
			// editor state.
			TableMapLocalActionsDialog localActionsDialog = new TableMapLocalActionsDialog(
					Display.getCurrent().getActiveShell(),
					Messages.ActionsTab_Title, Messages.ActionsTabForTableMap_Title, Messages.ActionsTabForTableMap_Description);
			localActionsDialog.setPropertyContext(propertyContext);
			// This needs a selected row; with no selection nothing is opened.
			TableAssignment selectedTableAssignment = getSelectedTableAssignment();
			if (selectedTableAssignment == null) {
				return;
			}
			localActionsDialog.setSelectedSourceTableName(selectedTableAssignment.getLeft());
			localActionsDialog.create();
			// The page is marked dirty only when the dialog closes with OK and reports a change.
			if (localActionsDialog.open() == Window.OK && localActionsDialog.isDirty()) {
				markDirty();
			}

		}

	}
}
