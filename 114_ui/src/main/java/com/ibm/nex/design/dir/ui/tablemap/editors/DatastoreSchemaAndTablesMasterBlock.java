/*
 * Builds the master half of a table map editor's master-details form: a table of source datastore
 * and schema pairs whose target datastore alias and target schema cells are editable combos, with
 * a details page for the selected row. At creation it picks a single-row panel or a multi-row
 * panel from the number of items the property context supplies; only the multi-row panel gets
 * per-row radio buttons that mark the target default qualifier. Each edit writes into the row's
 * DatastoreAndSchemaMap, revalidates the row, marks the editor dirty and publishes string
 * properties on the shared property context. Datastore cache events trigger revalidation of the
 * matching rows, and context menu actions open or connect the selected row's target datastore. The
 * property context must be set before createMasterPart runs, because panel choice and the content
 * provider depend on it; setInputModel then fills and validates the table.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.models.svc.DataStoreCapabilitiesDescriptor;
import com.ibm.nex.core.models.svc.DataStoreDescriptorCache;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.editors.CustomTableViewerToolTipSupport;
import com.ibm.nex.core.ui.editors.MasterDetailsBlock;
import com.ibm.nex.core.ui.editors.SectionContextProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.NewServiceTypeInfo;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheEvent;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheListener;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasHelper;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;

/**
 * Registers itself as every listener it needs (property context, datastore cache, radio button
 * traversal, focus and selection, editor control moves), so each add and remove call passes this.
 */
public class DatastoreSchemaAndTablesMasterBlock extends MasterDetailsBlock implements SectionContextProvider,
		IPropertyChangeListener, TraverseListener, FocusListener, SelectionListener, ControlListener,
		DataStoreCacheListener {

	/**
	 * Used by getServicesNotSupportedByTargetDatastore; when it is null, no referenced service is
	 * reported as unsupported.
	 */
	private ModelEntityServiceManager entityServiceManager = DesignDirectoryUI.getDefault()
			.getModelEntityServiceManager();

	public static final String COPYRIGHT = "© Copyright Example Corp. 2012, 2014"; //$NON-NLS-1$

	/**
	 * Section part that wraps whichever panel was built; isDirty and the selection forwarding read
	 * it, so it is null until createMasterPart has run with a property context.
	 */
	private SectionPart spart;

	/**
	 * Kept from createMasterPart for firing selection and dirty-state notices; markDirty and
	 * datastoreConnectionStatusChanged depend on it being set first.
	 */
	private IManagedForm managedForm;
	private TableMapEditorPropertyContext propertyContext;
	private TableMapModelEntity inputModel;

	/**
	 * After createMasterPart with a context, exactly one of these two panels is non-null; the null
	 * checks elsewhere use that to tell multi-row mode from single-row mode.
	 */
	private DatastoreSchemaAndTablesMasterBlockPanel dataStoreAndSchemaMapPanel;
	private DatastoreSchemaAndTablesSingleMasterBlockPanel dataStoreAndSchemaSingleMapPanel;

	/**
	 * Starts true and stays true when no property context was present at creation; it decides
	 * whether default-qualifier notices need the row's flag.
	 */
	private boolean isSingleDatastoreAndSchemaPanel = true;
	private TableViewer datastoreAndSchemaTableViewer;

	/**
	 * Backing list handed to the viewer as input; the keyboard, focus and radio handlers treat
	 * index i of this list, of radioButtonList and of the table as the same row.
	 */
	private List<DatastoreAndSchemaMapTableItem> dataStoreAndSchemas = new ArrayList<DatastoreAndSchemaMapTableItem>();
	/**
	 * Shared key linking getPageKey to getPage, so every DatastoreAndSchemaMapTableItem selection
	 * resolves to the one details page.
	 */
	private static String DATASTORE_SCHEMA_AND_TABLE_DETAILS_PAGE = "Details Page"; //$NON-NLS-1$
	/**
	 * Built lazily by the page provider on the first request for the details key and reused after
	 * that; the context is reapplied on every request.
	 */
	private DatastoreSchemaAndTableDetailsPage detailsPage;

	/**
	 * Parallel lists: the editor at index k hosts the button at index k, and both are cleared
	 * together in destoryRadioButtonEditors.
	 */
	private List<TableEditor> radioButtonEditors = new ArrayList<TableEditor>();
	private List<Button> radioButtonList = new ArrayList<Button>();
	/**
	 * Taken from whichever panel was built, to anchor the status-definition information
	 * decoration.
	 */
	private Label statusDefinitionLabel;
	private Composite labelComposite;

	private MenuManager menuManager;
	private OpenDatastoreAction openDatastoreAction;
	private ConnectDatastoreAction connectDatastoreAction;

	/**
	 * Copied from the model's source qualifier 2 in setInputModel and refreshed again in validate.
	 */
	private String targetDefaultQualifier;
	/**
	 * Passed to the datastore alias repair wizard in openDatastore.
	 */
	private DesignDirectoryEntityService entityService;

	public DatastoreSchemaAndTablesMasterBlock() {
		entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
	}

	/**
	 * Delegates to setPropertyContext so the listeners are registered on the new context.
	 */
	public DatastoreSchemaAndTablesMasterBlock(TableMapEditorPropertyContext propertyContext) {
		this();
		setPropertyContext(propertyContext);
	}

	@Override
	public void createContent(IManagedForm managedForm, Composite parent) {

		// Dropping the context on dispose removes this block's property and cache listeners from
		// it, so the context stops calling into disposed widgets.
		if (parent != null) {
			parent.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					setPropertyContext(null);
				}
			});
		}

		super.createContent(managedForm, parent);
		// The sash form exists only after super.createContent; it splits the master table and
		// details vertically with weights 30 to 70.
		sashForm.setOrientation(SWT.VERTICAL);
		sashForm.setWeights(new int[] { 30, 70 });
	}

	@Override
	public PropertyContext getPropertyContext() {
		return propertyContext;
	}

	/**
	 * Identity comparison means passing the current context again does nothing, so listeners are
	 * never registered twice; a null argument only detaches from the old context.
	 */
	public void setPropertyContext(TableMapEditorPropertyContext propertyContext) {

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

	public TableMapModelEntity getInputModel() {
		return inputModel;
	}

	/**
	 * Order matters: rows are replaced, old radio buttons disposed, new input set, new radio
	 * buttons created against the fresh table items, then totals updated and rows validated.
	 * Nothing but the field assignment happens without both a context and a model.
	 */
	protected void setInputModel(TableMapModelEntity inputModel) {

		this.inputModel = inputModel;

		if (propertyContext != null && inputModel != null) {

			targetDefaultQualifier = inputModel.getModelEntity().getSourceQualifier2();
			// Cleared first so repeated calls replace rather than append rows.
			dataStoreAndSchemas.clear();

			// Old buttons belong to the previous table items and are disposed before the rows are
			// rebuilt.
			if (dataStoreAndSchemaMapPanel != null) {
				destoryRadioButtonEditors();
			}

			if (datastoreAndSchemaTableViewer != null && inputModel != null) {

				dataStoreAndSchemas.addAll(propertyContext.getDataStoreAndSchemasTableItemsList());
				datastoreAndSchemaTableViewer.setInput(dataStoreAndSchemas);
			}

			// Create RadioButton Editor to mark the target default qualifier
			if (dataStoreAndSchemaMapPanel != null) {
				// Created after setInput so that the table already holds one item per row to
				// attach a button to.
				createRadioButtonEditors();
			}

			// Selects the first row when nothing is selected, which drives the details page to
			// show it.
			handleDatastoreSchemaSelection();

			if (dataStoreAndSchemaMapPanel != null) {
				dataStoreAndSchemaMapPanel.updateTotal();
			}

			if (dataStoreAndSchemaSingleMapPanel != null) {
				dataStoreAndSchemaSingleMapPanel.updateTotal();
			}

			// Validation runs after the totals and before the refresh so each row's status is
			// current when it is drawn.
			TableMapUtilities.validateDatastoreAndSchemaItems(propertyContext.getDataStoreCacheManager(),
					dataStoreAndSchemas);
			datastoreAndSchemaTableViewer.refresh();
		}
	}

	/**
	 * Adds one radio button per table row; rows flagged as target default qualifier start as a
	 * selected "Yes" button, all others as "No". A row whose data is not a
	 * DatastoreAndSchemaMapTableItem still gets a "No" button, which keeps button indexes aligned
	 * with rows.
	 */
	private void createRadioButtonEditors() {
		String text = Messages.CommonMessage_No;
		int itemCount = datastoreAndSchemaTableViewer.getTable().getItemCount();

		for (int i = 0; i < itemCount; i++) {

			// Reset per row so one "Yes" row does not leak its label into the rows after it.
			text = Messages.CommonMessage_No;
			TableItem tableItem = datastoreAndSchemaTableViewer.getTable().getItem(i);
			if (tableItem != null) {

				if (tableItem.getData() instanceof DatastoreAndSchemaMapTableItem) {
					DatastoreAndSchemaMapTableItem item = (DatastoreAndSchemaMapTableItem) tableItem.getData();

					// show "yes" for the item marked as target default qualifier
					if (item.getDatastoreAndSchemaMap().getIsTargetDefaultQualifier()) {
						text = Messages.CommonMessage_Yes;
					}
				}

				createEditor(tableItem, text);
			}
		}
	}

	/**
	 * Disposes every button editor and empties both lists, leaving no stale indexes for the
	 * keyboard and selection handlers.
	 */
	private void destoryRadioButtonEditors() {
		for (TableEditor buttonEditor : radioButtonEditors) {
			destroyEditor(buttonEditor);
		}
		radioButtonList.clear();
		radioButtonEditors.clear();
	}

	/**
	 * Places a radio button into column 4 of the given row and hooks selection, traversal and
	 * focus to this block. All buttons share the table as parent, so SWT treats them as one radio
	 * group: selecting one clears the others, and both the old and the new button send selection
	 * events.
	 */
	private void createEditor(TableItem tableItem, String text) {

		Button defaultQualifierButton = new Button(datastoreAndSchemaTableViewer.getTable(), SWT.RADIO);

		defaultQualifierButton.setText(text);
		if (text.equals(Messages.CommonMessage_Yes)) {
			defaultQualifierButton.setSelection(true);
		}

		defaultQualifierButton.addSelectionListener(this);
		defaultQualifierButton.pack();

		defaultQualifierButton.addTraverseListener(this);
		defaultQualifierButton.addFocusListener(this);

		radioButtonList.add(defaultQualifierButton);

		// Natural button size plus 5 pixels becomes the editor's minimum width, for example a
		// 40-pixel button gives 45.
		Point point = defaultQualifierButton.computeSize(SWT.DEFAULT, SWT.DEFAULT);

		TableEditor actionEditor = new TableEditor(datastoreAndSchemaTableViewer.getTable());
		radioButtonEditors.add(actionEditor);

		actionEditor.grabHorizontal = false;
		actionEditor.grabVertical = true;
		actionEditor.horizontalAlignment = SWT.LEFT;

		actionEditor.setEditor(defaultQualifierButton, tableItem, 4);
		actionEditor.minimumWidth = point.x + 5;

		// listen for moves and resizes of the editor control
		actionEditor.getEditor().addControlListener(this);
	}

	/**
	 * Strips traversal and focus listeners from every button that is still alive, then disposes
	 * only this editor's own button.
	 */
	private void destroyEditor(TableEditor buttonEditor) {

		for (Button button : radioButtonList) {
			if (!button.isDisposed()) {
				button.removeTraverseListener(this);
				button.removeFocusListener(this);
			}
		}

		buttonEditor.getEditor().dispose();
	}

	/**
	 * Only the details part is reported; the master section part is not included.
	 */
	@Override
	public List<IFormPart> getParts() {
		List<IFormPart> parts = new ArrayList<IFormPart>();
		parts.add(detailsPart);
		return parts;
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		detailsPage.save();
	}

	/**
	 * Dirty when either the master section or the details part is dirty; spart must already exist.
	 */
	@Override
	public boolean isDirty() {
		if (spart.isDirty() || detailsPart.isDirty()) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the group, the panel chosen by row count, the column label and editing supports, the
	 * context menu and the selection forwarding, then sizes the table and adds the status hover.
	 */
	@Override
	protected void createMasterPart(final IManagedForm managedForm, Composite parent) {

		this.managedForm = managedForm;

		Group datastoreAndSchemaGroup = createDatastoreAndSchemaGroup(parent);

		TableViewerColumn[] columns = null;

		if (propertyContext != null) {
			// A context with exactly one row gets the single-row panel; zero or several rows get
			// the multi-row panel with radio buttons.
			if (propertyContext.getDataStoreAndSchemasTableItemsList().size() == 1) {

				dataStoreAndSchemaSingleMapPanel = new DatastoreSchemaAndTablesSingleMasterBlockPanel(
						managedForm.getToolkit(), datastoreAndSchemaGroup);

				datastoreAndSchemaTableViewer = dataStoreAndSchemaSingleMapPanel.getTableViewer();
				TableColumnData[] tableColumnDataArray = dataStoreAndSchemaSingleMapPanel.getColumnDataArray();

				// Sets the last column's index to the array length, for example 5 entries give
				// that column index 5.
				tableColumnDataArray[tableColumnDataArray.length - 1].setColumnIndex(tableColumnDataArray.length);
				columns = dataStoreAndSchemaSingleMapPanel.getColumns();

				isSingleDatastoreAndSchemaPanel = true;
				statusDefinitionLabel = dataStoreAndSchemaSingleMapPanel.getStatusDefinitionLabel();
				labelComposite = dataStoreAndSchemaSingleMapPanel.getLabelComposite();

			} else {
				dataStoreAndSchemaMapPanel = new DatastoreSchemaAndTablesMasterBlockPanel(managedForm.getToolkit(),
						datastoreAndSchemaGroup);

				datastoreAndSchemaTableViewer = dataStoreAndSchemaMapPanel.getTableViewer();
				columns = dataStoreAndSchemaMapPanel.getColumns();

				isSingleDatastoreAndSchemaPanel = false;
				statusDefinitionLabel = dataStoreAndSchemaMapPanel.getStatusDefinitionLabel();
				labelComposite = dataStoreAndSchemaMapPanel.getLabelComposite();
			}

			// The content provider is set only when a context exists.
			datastoreAndSchemaTableViewer.setContentProvider(new ArrayContentProvider());
		}

		// Must run before the editing supports are built, because DatastoreComboSelectSupport
		// attaches menuManager's menu to its combo.
		addMenuItemsToTargetDatastore();

		// Columns are matched by their localized header text, so tooltips and combo editing attach
		// only to columns whose titles equal those messages.
		if (columns != null) {
			for (TableViewerColumn column : columns) {

				column.setLabelProvider(new TableColumnLabelProvider());

				if (column.getColumn()
						.getText()
						.equals(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_SourceDataStoreAlias)) {
					CustomTableViewerToolTipSupport.enableFor(column.getViewer());
				}

				if (column.getColumn()
						.getText()
						.equals(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetDataStoreAlias)) {
					DatastoreComboSelectSupport DCSS = new DatastoreComboSelectSupport(datastoreAndSchemaTableViewer);
					column.setEditingSupport(DCSS);
				}

				if (column.getColumn().getText()
						.equals(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_TargetSchema)) {
					column.setEditingSupport(new SchemaComboSelectSupport(datastoreAndSchemaTableViewer));
				}
			}
		}

		// The list is still empty here unless setInputModel already ran; later calls to
		// setInputModel fill it in place.
		datastoreAndSchemaTableViewer.setInput(dataStoreAndSchemas);
		datastoreAndSchemaTableViewer.refresh();

		if (dataStoreAndSchemaMapPanel != null) {
			spart = new SectionPart(dataStoreAndSchemaMapPanel, managedForm.getToolkit(), 4096);
		}

		if (dataStoreAndSchemaSingleMapPanel != null) {
			spart = new SectionPart(dataStoreAndSchemaSingleMapPanel, managedForm.getToolkit(), 4096);
		}

		// Gives the table the open/connect menu built in addMenuItemsToTargetDatastore.
		datastoreAndSchemaTableViewer.getControl().setMenu(
				menuManager.createContextMenu(datastoreAndSchemaTableViewer.getControl()));

		// Forwards selection to the managed form, which makes the details part show the selected
		// row, and re-enables the menu actions for that row.
		datastoreAndSchemaTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				managedForm.fireSelectionChanged(spart, event.getSelection());
				updateActions();
			}
		});

		// Packs the table to measure its natural height; if that exceeds the parent's height hint
		// the hint becomes that height plus 20, for example 180 against a hint of 150 gives 200.
		datastoreAndSchemaTableViewer.getControl().pack();
		Point perferedSize = datastoreAndSchemaTableViewer.getControl().getSize();
		GridData gd = (GridData) datastoreAndSchemaTableViewer.getControl().getParent().getLayoutData();

		if (perferedSize.y > gd.heightHint) {
			gd.heightHint = perferedSize.y + 20;
		}

		datastoreAndSchemaTableViewer.getTable().getParent().setLayoutData(gd);

		// Shows an information hover beside the status label explaining the row status indicators.
		ControlDecoration statusInfo = ControlDecorationUtil.createInformationDecoration(statusDefinitionLabel,
				SWT.RIGHT, labelComposite, ControlDecorationStyle.SENTENCE,
				Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_StatusDefinitionHover_Title);

		statusInfo.setDescriptionText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_MasterStatusDefinitionHover_Text);
		statusInfo.setShowHover(true);
		statusInfo.show();
	}

	@Override
	protected void createToolBarActions(IManagedForm managedForm) {

	}

	/**
	 * Every DatastoreAndSchemaMapTableItem maps to the single details key; any other selection
	 * gets no page.
	 */
	@Override
	protected void registerPages(DetailsPart detailsPart) {
		detailsPart.setPageProvider(new IDetailsPageProvider() {

			@Override
			public IDetailsPage getPage(Object key) {
				if (DATASTORE_SCHEMA_AND_TABLE_DETAILS_PAGE.equals(key)) {
					if (detailsPage == null) {
						detailsPage = new DatastoreSchemaAndTableDetailsPage();
					}
					detailsPage.setPropertyContext(propertyContext);
					return detailsPage;

				}

				return null;
			}

			@Override
			public Object getPageKey(Object object) {
				if (object instanceof DatastoreAndSchemaMapTableItem) {
					return DATASTORE_SCHEMA_AND_TABLE_DETAILS_PAGE;
				}
				return null;
			}
		});
	}

	/**
	 * With a null selection, or an empty one while rows exist, the first row is selected; an empty
	 * table is left alone.
	 */
	private void handleDatastoreSchemaSelection() {

		ISelection selection = datastoreAndSchemaTableViewer.getSelection();

		if (selection == null || (selection.isEmpty() && dataStoreAndSchemas.size() > 0)) {
			datastoreAndSchemaTableViewer.setSelection(new StructuredSelection(dataStoreAndSchemas.get(0)));
		}
	}

	private Group createDatastoreAndSchemaGroup(Composite parent) {
		Group datastoreAndSchemaGroup = new Group(parent, SWT.NONE);
		datastoreAndSchemaGroup.setBackground(parent.getBackground());
		datastoreAndSchemaGroup
				.setText(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_DatastoreAndSchemaGroupTitle);
		datastoreAndSchemaGroup.setLayout(new GridLayout(1, false));
		datastoreAndSchemaGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return datastoreAndSchemaGroup;
	}

	/**
	 * Builds the context menu shared by the table and the datastore combo; enablement is set by
	 * updateActions, not by the empty menu listener.
	 */
	private void addMenuItemsToTargetDatastore() {

		menuManager = new MenuManager();
		openDatastoreAction = new OpenDatastoreAction();
		connectDatastoreAction = new ConnectDatastoreAction();

		menuManager.add(openDatastoreAction);
		menuManager.add(connectDatastoreAction);

		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {

			}
		});
	}

	/**
	 * Edits a row's target datastore alias through a combo listing the datastore names known to
	 * the cache.
	 */
	public class DatastoreComboSelectSupport extends EditingSupport {

		public static final String COPYRIGHT = "© Copyright Example Corp. 2012"; //$NON-NLS-1$

		private ComboBoxViewerCellEditor datastoreCellEditor;

		public DatastoreComboSelectSupport(TableViewer viewer) {
			super(viewer);
			datastoreCellEditor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl(), SWT.NONE);
			datastoreCellEditor.setLabelProvider(new LabelProvider());
			datastoreCellEditor.setContenProvider(new ArrayContentProvider());

			// Gives the combo the same open/connect menu as the table.
			this.datastoreCellEditor.getControl().setMenu(
					menuManager.createContextMenu(datastoreAndSchemaTableViewer.getControl()));

			// add listener to the editor to accept a known entry when the
			// focus leaves it
			datastoreCellEditor.getControl().addListener(SWT.FocusOut, new Listener() {
				// Commits typed text on focus loss only when it matches a combo entry; with no
				// match isValidEntry returns null and the row keeps its old value.
				public void handleEvent(Event event) {
					TableItem[] tableItems = datastoreAndSchemaTableViewer.getTable().getSelection();
					if (event.widget instanceof CCombo) {
						if (tableItems != null && tableItems.length > 0) {
							Object object = tableItems[0].getData();
							String newDatastoreName = ((CCombo) event.widget).getText();

							newDatastoreName = isValidEntry(newDatastoreName, event);

							if (object != null && newDatastoreName != null) {
								setValue(object, newDatastoreName);
							}
						}
					}
				}

				// An exact match wins; otherwise the first entry equal ignoring case is returned
				// with that entry's casing. With entries DSA1 and dsa1, typing dsa1 returns dsa1
				// and typing Dsa1 returns DSA1.
				private String isValidEntry(String entry, Event event) {

					String[] validEntries = ((CCombo) event.widget).getItems();

					// When the combo has no entries yet, it is filled from the cache's datastore
					// names so typed text can still be checked.
					if (validEntries.length == 0) {
						String[] dsaListFromDataCache = propertyContext.getDataStoreCacheManager()
								.getAvailableDatastoreNames();

						if (dsaListFromDataCache.length > 0) {
							validEntries = dsaListFromDataCache;
							((CCombo) event.widget).setItems(validEntries);
						}
					}

					String ignoreCase = null;
					for (String validEntry : validEntries) {
						if (validEntry.equals(entry)) {
							return entry;
						} else if (ignoreCase == null) {
							if (validEntry.equalsIgnoreCase(entry)) {
								ignoreCase = validEntry;
							}
						}
					}
					return ignoreCase;
				}
			});

			// add listener to the editor to handle a selection from the list
			datastoreCellEditor.getControl().addListener(SWT.Selection, new Listener() {
				// Picking an item from the list commits it at once, without the matching step used
				// on focus loss.
				public void handleEvent(Event event) {
					TableItem[] tableItems = datastoreAndSchemaTableViewer.getTable().getSelection();

					if (event.widget instanceof CCombo) {
						if (tableItems != null && tableItems.length > 0) {
							Object object = tableItems[0].getData();
							String newDatastoreName = ((CCombo) event.widget).getText();

							if (object != null) {
								setValue(object, newDatastoreName);
							}
						}
					}
				}
			});
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// Re-reads the available datastore names every time editing starts, so newly cached
			// datastores appear.
			datastoreCellEditor.setInput(propertyContext.getDataStoreCacheManager().getAvailableDatastoreNames());
			return datastoreCellEditor;

		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof DatastoreAndSchemaMapTableItem) {
				DatastoreAndSchemaMap map = ((DatastoreAndSchemaMapTableItem) element).getDatastoreAndSchemaMap();

				return map.getTargetDataStore();
			}
			return null;
		}

		/**
		 * Updates when the row has no target datastore yet, or when the new value differs and the
		 * stored text is not the word null in any case; an equal value is skipped. The viewer is
		 * refreshed in every matching case.
		 */
		@Override
		protected void setValue(Object element, Object value) {

			// make sure we do not set the same value that was originally
			// selected
			if (element instanceof DatastoreAndSchemaMapTableItem && value instanceof String) {
				DatastoreAndSchemaMap map = ((DatastoreAndSchemaMapTableItem) element).getDatastoreAndSchemaMap();

				String targetDataStore = map.getTargetDataStore();
				// handle empty editors so they can be inserted in the table
				if (targetDataStore == null) {
					updateDatastore(((DatastoreAndSchemaMapTableItem) element), targetDataStore, (String) value);
				}
				// handle changes to existing entries
				else if (targetDataStore != null && !targetDataStore.equals(value)
						&& !targetDataStore.equalsIgnoreCase("null")) { //$NON-NLS-1$
					updateDatastore(((DatastoreAndSchemaMapTableItem) element), targetDataStore, (String) value);
				}
				((TableViewer) getViewer()).refresh();
			}
		}

		/**
		 * Sets and validates the new target datastore, marks dirty, offers to repair a datastore
		 * with missing properties, then publishes old and new as one string, for example
		 * DSA1.DSA2, or null.DSA2 when there was none. The default qualifier notice goes out for
		 * every change in single-row mode, but only for the flagged row in multi-row mode.
		 */
		private void updateDatastore(DatastoreAndSchemaMapTableItem mapItem, String oldValue, String value) {

			mapItem.getDatastoreAndSchemaMap().setTargetDataStore(value);
			mapItem.validate();

			markDirty();
			verifyAndFixDataStoreConnection(mapItem.getDatastoreAndSchemaMap().getTargetDataStore());

			if (propertyContext != null) {

				propertyContext.addStringProperty("TARGET_DATASTORE_CHANGED", (oldValue + "." + value));

				if (!isSingleDatastoreAndSchemaPanel
						&& mapItem.getDatastoreAndSchemaMap().getIsTargetDefaultQualifier()) {
					defaultTargetQualifierChanged(mapItem.getDatastoreAndSchemaMap());
				} else if (isSingleDatastoreAndSchemaPanel) {
					defaultTargetQualifierChanged(mapItem.getDatastoreAndSchemaMap());
				}
			}
		}
	}

	/**
	 * Edits a row's target schema through a combo listing the schemas of that row's current target
	 * datastore.
	 */
	public class SchemaComboSelectSupport extends EditingSupport {

		public static final String COPYRIGHT = "© Copyright Example Corp. 2012"; //$NON-NLS-1$

		private ComboBoxViewerCellEditor schemaCellEditor;

		public SchemaComboSelectSupport(TableViewer viewer) {
			super(viewer);
			schemaCellEditor = new ComboBoxViewerCellEditor((Composite) getViewer().getControl(), SWT.NONE);
			schemaCellEditor.setLabelProvider(new LabelProvider());
			schemaCellEditor.setContenProvider(new ArrayContentProvider());

			// add listener to the editor to accept a known entry when the
			// focus leaves it
			schemaCellEditor.getControl().addListener(SWT.FocusOut, new Listener() {
				// Same focus-loss commit rule as the datastore combo: only a matching entry is
				// written.
				public void handleEvent(Event event) {
					TableItem[] tableItems = datastoreAndSchemaTableViewer.getTable().getSelection();
					if (event.widget instanceof CCombo) {
						if (tableItems != null && tableItems.length > 0) {
							Object object = tableItems[0].getData();
							String newDatastoreName = ((CCombo) event.widget).getText();

							newDatastoreName = isValidEntry(newDatastoreName, event);

							if (object != null && newDatastoreName != null) {
								setValue(object, newDatastoreName);
							}
						}
					}
				}

				// Unlike the datastore combo, an empty item list is not refilled, so every typed
				// entry then returns null.
				private String isValidEntry(String entry, Event event) {

					String[] validEntries = ((CCombo) event.widget).getItems();

					String ignoreCase = null;
					for (String validEntry : validEntries) {
						if (validEntry.equals(entry)) {
							return entry;
						} else if (ignoreCase == null) {
							if (validEntry.equalsIgnoreCase(entry)) {
								ignoreCase = validEntry;
							}
						}
					}
					return ignoreCase;
				}
			});

			// add listener to the editor to handle a selection from the list
			schemaCellEditor.getControl().addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					TableItem[] tableItems = datastoreAndSchemaTableViewer.getTable().getSelection();

					if (event.widget instanceof CCombo) {
						if (tableItems != null && tableItems.length > 0) {
							Object object = tableItems[0].getData();
							String newDatastoreName = ((CCombo) event.widget).getText();

							if (object != null) {
								setValue(object, newDatastoreName);
							}
						}
					}
				}
			});
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// Looks up schemas for the row's current target datastore, so changing the datastore
			// changes the choices offered next time.
			DatastoreAndSchemaMap map = ((DatastoreAndSchemaMapTableItem) element).getDatastoreAndSchemaMap();
			String[] schemas = propertyContext.getAvailableSchemaNames(map.getTargetDataStore());

			schemaCellEditor.setInput(schemas);
			return schemaCellEditor;
		}

		@Override
		protected Object getValue(Object element) {
			if (element instanceof DatastoreAndSchemaMapTableItem) {
				DatastoreAndSchemaMap map = ((DatastoreAndSchemaMapTableItem) element).getDatastoreAndSchemaMap();
				return map.getTargetSchema();
			}
			return null;
		}

		/**
		 * Same update rule as the datastore column: a missing schema or a real change is written,
		 * equal values and a stored literal null are not.
		 */
		@Override
		protected void setValue(Object element, Object value) {
			// make sure we do not set the same value that was originally
			// selected
			if (element instanceof DatastoreAndSchemaMapTableItem && value instanceof String) {

				DatastoreAndSchemaMap map = ((DatastoreAndSchemaMapTableItem) element).getDatastoreAndSchemaMap();
				String targetSchema = map.getTargetSchema();

				// handle empty editors so they can be inserted in the table
				if (targetSchema == null) {
					updateSchema(((DatastoreAndSchemaMapTableItem) element), targetSchema, (String) value);
				}

				// handle changes to existing entries
				else if (targetSchema != null && !targetSchema.equals(value)
						&& !targetSchema.equalsIgnoreCase("null")) {
					updateSchema(((DatastoreAndSchemaMapTableItem) element), targetSchema, (String) value);
				}

				((TableViewer) getViewer()).refresh();
			}
		}

		/**
		 * Mirrors updateDatastore but publishes TARGET_SCHEMA_CHANGED and runs no connection
		 * check.
		 */
		private void updateSchema(DatastoreAndSchemaMapTableItem mapItem, String oldValue, String value) {

			mapItem.getDatastoreAndSchemaMap().setTargetSchema(value);
			mapItem.validate();

			markDirty();

			if (propertyContext != null) {

				propertyContext.addStringProperty("TARGET_SCHEMA_CHANGED", (oldValue + "." + value));

				if (!isSingleDatastoreAndSchemaPanel
						&& mapItem.getDatastoreAndSchemaMap().getIsTargetDefaultQualifier()) {
					defaultTargetQualifierChanged(mapItem.getDatastoreAndSchemaMap());
				} else if (isSingleDatastoreAndSchemaPanel) {
					defaultTargetQualifierChanged(mapItem.getDatastoreAndSchemaMap());
				}
			}
		}
	}

	/**
	 * Sets the context's dirty flag and tells the form its dirty state changed; with no context
	 * nothing is marked.
	 */
	private void markDirty() {
		if (propertyContext != null) {
			propertyContext.addBooleanProperty("DIRTY", true);
			managedForm.dirtyStateChanged();
		}
	}

	/**
	 * For a cached datastore missing properties or its DB alias registry, asks for confirmation
	 * and opens the repair wizard; blank names, the text null and unknown names do nothing.
	 */
	public void verifyAndFixDataStoreConnection(String targetDataStore) {

		DatastoreModelEntity modelEntity = getSelectedDatastoreModelEntity(targetDataStore);
		if (modelEntity != null && (modelEntity.isMissingProperties() || modelEntity.isMissingDBAliasRegistry())) {

			String message = MessageFormat.format(Messages.TableMapEditor_TargetDatastoreMissingPropertiesMessage,
					targetDataStore);
			boolean confirm = MessageDialog.openConfirm(null,
					Messages.TableMapEditor_TargetDatastoreMissingPropertiesTitle, message);
			if (confirm) {
				openDatastore(modelEntity);
			}
		}

	}

	/**
	 * Publishes the qualifier as datastore.schema, for example DSA1.SCHEMA1.
	 */
	public void defaultTargetQualifierChanged(DatastoreAndSchemaMap datastoreAndSchemaMap) {

		String defaultTargetQualifer = datastoreAndSchemaMap.getTargetDataStore() + "."
				+ datastoreAndSchemaMap.getTargetSchema();
		propertyContext.addStringProperty("DEFAULT_TARGET_QUALIFIER_CHANGED", defaultTargetQualifer);

	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
	}

	/**
	 * Revalidates only rows using the named datastore, redraws them, and tells the form to
	 * re-check dirty state; events without a name are ignored.
	 */
	@Override
	public void datastoreConnectionStatusChanged(DataStoreCacheEvent event) {
		String datastoreName = event.getObjectName();
		if (datastoreName != null) {
			TableMapUtilities.validateDatastoreAndSchemaItems(propertyContext.getDataStoreCacheManager(),
					dataStoreAndSchemas, datastoreName);

			if (datastoreAndSchemaTableViewer != null) {
				datastoreAndSchemaTableViewer.refresh();
			}

			managedForm.dirtyStateChanged();
		}
	}

	/**
	 * With no rows the result is OK. A blank default qualifier gives one error. Otherwise row
	 * errors, unsupported services and details page errors are gathered: a single error is
	 * returned as is, anything else is wrapped in a MultiStatus whose message carries the count,
	 * and with no errors that MultiStatus has no children and so OK severity.
	 */
	@Override
	public IStatus validate() {

		List<Status> errorStatus = new ArrayList<Status>();

		if (dataStoreAndSchemas == null || dataStoreAndSchemas.isEmpty()) {
			return Status.OK_STATUS;
		}

		targetDefaultQualifier = inputModel.getModelEntity().getSourceQualifier2();
		if (targetDefaultQualifier != null && !targetDefaultQualifier.isEmpty()) {

			for (DatastoreAndSchemaMapTableItem datastoreAndSchema : dataStoreAndSchemas) {

				// Each failing row adds an error naming its source datastore and schema.
				if (datastoreAndSchema.hasErrorStatus()) {

					Status datastoreAndSchemaStatus = new Status(
							IStatus.ERROR,
							"com.ibm.nex.design.dir.ui",
							MessageFormat.format(
									Messages.CommonMessage_Error,
									datastoreAndSchema.getDatastoreAndSchemaMap().getSourceDatastore()
											+ "."
											+ datastoreAndSchema.getDatastoreAndSchemaMap()
													.getSourceSchema()));

					errorStatus.add(datastoreAndSchemaStatus);
				}
			}

			// Services referenced by the table map are checked against the datastore taken from
			// the default qualifier.
			String targetDatastore = getTargetDefaultDataStore(inputModel.getModelEntity());
			List<Service> servicesNotSupportedByTargetDatastore = getServicesNotSupportedByTargetDatastore(targetDatastore);

			if (servicesNotSupportedByTargetDatastore.size() != 0) {
				// Names are joined with a comma and space, for example A, B, C.
				StringBuffer invalidServices = new StringBuffer();
				invalidServices.append(servicesNotSupportedByTargetDatastore.get(0).getName());
				for (int i = 1; i < servicesNotSupportedByTargetDatastore.size(); i++) {
					invalidServices.append(", ");
					invalidServices.append(servicesNotSupportedByTargetDatastore.get(i).getName());
				}
				Status status = new Status(
						IStatus.ERROR,
						"com.ibm.nex.design.dir.ui",
						MessageFormat
								.format(Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_InvalidTargetDataStoreAlias_message,
										targetDatastore, invalidServices.toString()));
				errorStatus.add(status);
			}

			List<Status> detailsPageStatus = detailsPage.validate();
			for (Status status : detailsPageStatus) {
				errorStatus.add(status);
			}

			if (errorStatus.size() == 1) {
				return errorStatus.get(0);
			}

			// The count is converted to a string before formatting.
			MultiStatus multiStatus = new MultiStatus("com.ibm.nex.design.dir.ui", 0,
					errorStatus.toArray(new IStatus[errorStatus.size()]), MessageFormat.format(
							Messages.TableMapEditor_TableMapPageTabErrors,
							new Object[] { errorStatus.size() + "", Messages.TableMapEditor_TablesSectionTitle }), null);
			return multiStatus;
		}

		Status defaultQualifierStatus = new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
				Messages.TableMapEditor_DefualtTargetQualifierError);

		return defaultQualifierStatus;
	}

	/**
	 * Revalidates every row and records a CHANGED record only for rows whose error state flipped,
	 * then appends the details page's records when that page exists.
	 */
	@Override
	public List<ChangeRecord> synchronizeButtonClicked() throws SQLException {

		List<ChangeRecord> changeRecords = new ArrayList<ChangeRecord>();

		for (DatastoreAndSchemaMapTableItem dataStoreAndSchemaItem : dataStoreAndSchemas) {
			boolean before = dataStoreAndSchemaItem.hasErrorStatus();
			TableMapUtilities.validateDatastoreAndSchemaItem(propertyContext.getDataStoreCacheManager(),
					dataStoreAndSchemaItem);

			boolean after = dataStoreAndSchemaItem.hasErrorStatus();

			if (before != after) {
				ChangeRecord changeRecord = TableMapModelEntity.createChangeRecord(dataStoreAndSchemaItem.getName(), "",
						dataStoreAndSchemaItem.getName(),
						null, DatastoreAndSchemaMapTableItem.class.getSimpleName(), ChangeType.CHANGED);

				changeRecords.add(changeRecord);
			}
		}

		if (detailsPage != null) {
			changeRecords.addAll(detailsPage.synchronizeButtonClicked());
		}

		return changeRecords;
	}

	// Button Editors
	@Override
	public void keyTraversed(TraverseEvent e) {
		if (dataStoreAndSchemaMapPanel == null) {
			return;
		}

		if (e.keyCode == SWT.ARROW_RIGHT) {
			if (e.getSource() instanceof Button) {
				for (int i = 0; i < radioButtonList.size(); i++) {
					// The last button has no next row, so a right arrow there keeps its default
					// handling.
					if (radioButtonList.get(i) == e.getSource() && i < (radioButtonList.size() - 1)) {
						int selectedIndex = datastoreAndSchemaTableViewer.getTable().getSelectionIndex();
						if (selectedIndex != (i + 1)) {
							datastoreAndSchemaTableViewer.setSelection(new StructuredSelection(dataStoreAndSchemas
									.get(i + 1)), true);
						}

						datastoreAndSchemaTableViewer.getTable().forceFocus();
						e.doit = false;
					}
				}

			} else if (e.getSource() instanceof Table) {
				int selectedIndex = datastoreAndSchemaTableViewer.getTable().getSelectionIndex();
				if (selectedIndex < radioButtonList.size()) {
					radioButtonList.get(selectedIndex).setFocus();
					e.doit = false;
				}
			}
		}

		else if (e.keyCode == SWT.ARROW_LEFT) {

			if (e.getSource() instanceof Button) {
				for (int i = 0; i < radioButtonList.size(); i++) {
					if (radioButtonList.get(i) == e.getSource() && i < dataStoreAndSchemas.size()) {
						int selectedIndex = datastoreAndSchemaTableViewer.getTable().getSelectionIndex();
						if (selectedIndex != i) {
							datastoreAndSchemaTableViewer
									.setSelection(new StructuredSelection(dataStoreAndSchemas.get(i)), true);
						}

						datastoreAndSchemaTableViewer.getTable().forceFocus();
						e.doit = false;
					}
				}

			} else if (e.getSource() instanceof Table) {
				int selectedIndex = datastoreAndSchemaTableViewer.getTable().getSelectionIndex();
				// At row 0 there is no button to the left, so the key keeps its default handling.
				if (selectedIndex > 0) {
					radioButtonList.get(selectedIndex - 1).setFocus();
					datastoreAndSchemaTableViewer.setSelection(new StructuredSelection(dataStoreAndSchemas
							.get(selectedIndex - 1)), true);
					e.doit = false;
				}
			}
		} else if (e.detail == SWT.TRAVERSE_TAB_NEXT) {
			if (e.getSource() instanceof Button || e.getSource() instanceof Table) {
				e.doit = false;
			}
		} else if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
			if (e.getSource() instanceof Button || e.getSource() instanceof Table) {
				e.doit = false;
			}
		}
	}

	/**
	 * Focusing a radio button selects its row, so the details page follows keyboard focus.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		if (e.getSource() instanceof Button) {
			Button sourceButton = (Button) e.getSource();

			for (int i = 0; i < radioButtonList.size(); i++) {
				if (sourceButton == radioButtonList.get(i)) {
					datastoreAndSchemaTableViewer.setSelection(new StructuredSelection(dataStoreAndSchemas.get(i)));
				}
			}
		}
	}

	@Override
	public void focusLost(FocusEvent e) {

	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		handleRadioButtonSelection(e);
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		handleRadioButtonSelection(e);
	}

	/**
	 * Updates every row whose button state equals the clicked button's state but differs from the
	 * row's flag. Because the radio group clears the old button and fires it too, one click sets
	 * the new row's flag and the old row's event clears the old flag. Rows lacking a target
	 * datastore or schema (empty or the text null) are skipped, so their button shows a state
	 * their flag does not hold.
	 */
	private void handleRadioButtonSelection(SelectionEvent e) {

		if (e.getSource() instanceof Button) {

			Button clickedButton = (Button) e.getSource();

			for (int i = 0; i < radioButtonList.size(); i++) {

				Button button = radioButtonList.get(i);
				if (button.getSelection() == clickedButton.getSelection()) {
					DatastoreAndSchemaMapTableItem selectedItem = dataStoreAndSchemas.get(i);

					if (button.getSelection() != selectedItem.getDatastoreAndSchemaMap().getIsTargetDefaultQualifier()
							.booleanValue()) {

						String selectedDatastore = selectedItem.getDatastoreAndSchemaMap().getTargetDataStore();
						String selectedSchema = selectedItem.getDatastoreAndSchemaMap().getTargetSchema();

						if (selectedDatastore == null || selectedDatastore.isEmpty()
								|| selectedDatastore.equalsIgnoreCase("null")) {
							continue;
						}
						if (selectedSchema == null || selectedSchema.isEmpty() || selectedSchema.equalsIgnoreCase("null")) {
							continue;
						}

						if (button.getSelection() == true) {
							button.setText(Messages.CommonMessage_Yes);

						} else {
							button.setText(Messages.CommonMessage_No);
						}
						selectedItem.getDatastoreAndSchemaMap().setIsTargetDefaultQualifier(button.getSelection());
						selectedItem.validate();

						// The new qualifier is published only when the row validates without
						// errors and a context exists.
						if (!selectedItem.hasErrorStatus() && propertyContext != null) {
							String defaultTargetQualifer = selectedItem.getDatastoreAndSchemaMap().getTargetDataStore()
									+ "." + selectedItem.getDatastoreAndSchemaMap().getTargetSchema();
							propertyContext.addStringProperty("DEFAULT_TARGET_QUALIFIER_CHANGED",
									defaultTargetQualifer);
						}

						markDirty();
					}
				}
			}

			// Redraws the table and details page after the whole loop, even when no row changed.
			datastoreAndSchemaTableViewer.refresh();
			detailsPage.refresh();
		}
	}

	@Override
	public void controlMoved(ControlEvent e) {
		// When the event source is a TableEditor, its minimum width is set to the current width of
		// column 4.
		if (e.getSource() instanceof TableEditor) {
			((TableEditor) e.getSource()).minimumWidth = datastoreAndSchemaTableViewer.getTable().getColumn(4)
					.getWidth();
		}
	}

	@Override
	public void controlResized(ControlEvent e) {
		if (e.getSource() instanceof TableEditor) {
			((TableEditor) e.getSource()).minimumWidth = datastoreAndSchemaTableViewer.getTable().getColumn(4)
					.getWidth();
		}
	}

	/**
	 * Menu action that runs the repair wizard for the selected row's target datastore.
	 */
	public class OpenDatastoreAction extends Action {

		public static final String COPYRIGHT = "© Copyright Example Corp. 2013"; //$NON-NLS-1$

		@Override
		public String getText() {
			return Messages.TableMapEditor_EditTargetDataStoreAliasAction;
		}

		@Override
		public void run() {
			openDatastore(null);
		}

	}

	/**
	 * Menu action that opens a connection for the selected row's target datastore.
	 */
	public class ConnectDatastoreAction extends Action {

		public static final String COPYRIGHT = "© Copyright Example Corp. 2013"; //$NON-NLS-1$

		@Override
		public String getText() {
			return Messages.TableMapEditor_ConnectToTargetDataStoreAliasAction;
		}

		@Override
		public void run() {
			connectDatastore();
		}
	}

	/**
	 * Connects only when a connection exists and is not yet open; a failed connect is logged, and
	 * the table and actions are refreshed either way.
	 */
	public void connectDatastore() {

		DatastoreModelEntity modelEntity = getSelectedDatastoreModelEntity();
		if (modelEntity != null) {
			DatabaseConnection connection = modelEntity.getOrCreateConnection();
			if (connection != null && !connection.isConnected()) {
				try {
					connection.connect();
				} catch (SQLException e) {
					DesignDirectoryPlugin.getDefault().logException(e);
				}

				datastoreAndSchemaTableViewer.refresh();
				updateActions();
			}
		}
	}

	/**
	 * With a null argument the selected row's datastore is used. The password in the connection
	 * information is decrypted before the repair wizard runs; only when the wizard reports success
	 * are the entity reloaded, its connection recreated and connected, and the table and actions
	 * refreshed. Every failure is logged rather than raised.
	 */
	public void openDatastore(DatastoreModelEntity modelEntity) {

		if (modelEntity == null) {
			modelEntity = getSelectedDatastoreModelEntity();
		}

		if (modelEntity != null) {
			try {
				DataStore dataStore = modelEntity.getDesignDirectoryEntity();
				DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
				ConnectionInformation connectionInformation = dataStoreService.getConnectionInformation(dataStore);

				DatastoreModelEntity.decryptPassword(connectionInformation);

				// invoke the open wizard
				if (DataStoreAliasHelper.fixConnectionCreatingDBAlias(null, connectionInformation, entityService)) {
					// reload model entity
					modelEntity.reloadModelEntity();
					// recreate the connection
					modelEntity.createConnection(true);

					DatabaseConnection connection = modelEntity.getOrCreateConnection();
					if (connection != null && !connection.isConnected()) {
						try {
							connection.connect();
						} catch (SQLException e) {
							DesignDirectoryPlugin.getDefault().logException(e);
						}
					}

					datastoreAndSchemaTableViewer.refresh();
					updateActions();

				}

			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e.getMessage(), e);
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

		}
	}

	/**
	 * Blank names and the text null in any case return null without a cache lookup.
	 */
	private DatastoreModelEntity getSelectedDatastoreModelEntity(String targetDatastoreName) {
		DatastoreModelEntity modelEntity = null;
		if (targetDatastoreName != null && !targetDatastoreName.isEmpty()
				&& !targetDatastoreName.equalsIgnoreCase("null")) {
			modelEntity = propertyContext.getDataStoreCacheManager().getDataStoreModelEntity(targetDatastoreName);
		}
		return modelEntity;
	}

	private DatastoreModelEntity getSelectedDatastoreModelEntity() {
		DatastoreModelEntity modelEntity = null;
		DatastoreAndSchemaMapTableItem item = getSelectedDatastoreAndSchemaMapTableItem();
		if (item != null) {
			modelEntity = getSelectedDatastoreModelEntity(item.getDatastoreAndSchemaMap().getTargetDataStore());
		}
		return modelEntity;
	}

	/**
	 * Only the first selected element counts, and only when it is a table item.
	 */
	private DatastoreAndSchemaMapTableItem getSelectedDatastoreAndSchemaMapTableItem() {
		ISelection selection = datastoreAndSchemaTableViewer.getSelection();

		if (selection instanceof IStructuredSelection) {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			if (objects.length > 0 && objects[0] instanceof DatastoreAndSchemaMapTableItem) {
				return (DatastoreAndSchemaMapTableItem) objects[0];
			}
		}

		return null;
	}

	/**
	 * No datastore entity disables both actions; missing properties or alias registry leaves only
	 * open enabled; otherwise both are enabled while disconnected and both disabled once
	 * connected.
	 */
	protected void updateActions() {

		DatastoreModelEntity modelEntity = getSelectedDatastoreModelEntity();
		if (modelEntity != null) {
			if (modelEntity.isMissingProperties() || modelEntity.isMissingDBAliasRegistry()) {
				connectDatastoreAction.setEnabled(false);
				openDatastoreAction.setEnabled(true);

			} else {
				DatabaseConnection connection = modelEntity.getDatabaseConnection();

				connectDatastoreAction.setEnabled(connection == null || !connection.isConnected());
				openDatastoreAction.setEnabled(connection == null || !connection.isConnected());
			}

		} else {
			openDatastoreAction.setEnabled(false);
			connectDatastoreAction.setEnabled(false);
		}
	}

	/**
	 * A datastore the utilities cannot find, or one with no capabilities descriptor for its vendor
	 * and version, is treated as supporting the service.
	 */
	protected boolean hasServiceCapability(DesignDirectoryEntityService entityService, String dbAlias,
			String serviceClass) {
		DatastoreModelEntity datastoreModelEntity = AccessDefinitionUtilities.getDatastoreModelEntity(dbAlias);

		if (datastoreModelEntity == null) {
			return true;
		}

		DataStoreCapabilitiesDescriptor descriptor = DataStoreDescriptorCache.getInstance()
				.getDataStoreCapabilities(datastoreModelEntity.getVendorName(), datastoreModelEntity.getVersion());

		if (descriptor == null) {
			return true;
		}

		return descriptor.supportsService(serviceClass);
	}

	/**
	 * Returns the first part of the split source qualifier 2, or null when the map, qualifier or
	 * split result is null.
	 */
	protected String getTargetDefaultDataStore(TableMap tableMap) {
		if (tableMap != null && tableMap.getSourceQualifier2() != null) {
			String[] parts = DatabaseObjectNameUtility.split(tableMap.getSourceQualifier2());
			if (parts == null) {
				return null;
			}

			return parts[0];
		}

		return null;
	}

	/**
	 * Lists referenced services whose service-type extension id the datastore does not support;
	 * with no services, or no entity service manager, the list is empty.
	 */
	protected List<Service> getServicesNotSupportedByTargetDatastore(String datastore) {

		List<Service> unsupportedServiceList = new ArrayList<Service>();
		List<Service> referencedServiceList = getReferencedServiceEntities();

		if (referencedServiceList == null || referencedServiceList.size() == 0) {
			// No services, so all good.
			return unsupportedServiceList;
		}

		if (entityServiceManager != null) {
			for (Service service : referencedServiceList) {
				String serviceTypeDescriptorId = NewServiceTypeInfo.getExtensionIdForServiceRequestClass(service
						.getServiceType());
				if (!hasServiceCapability(entityServiceManager.getEntityService(), datastore, serviceTypeDescriptorId)) {
					// This service is not supported by the datastore.
					unsupportedServiceList.add(service);
				}
			}
		}

		return unsupportedServiceList;

	}

	/**
	 * A SQL failure is swallowed and, like a missing model, yields an empty list, which validate
	 * treats as having no services to check.
	 */
	protected List<Service> getReferencedServiceEntities() {
		TableMapModelEntity modelEntity = getInputModel();
		if (modelEntity != null) {
			try {
				return modelEntity.getReferencedServiceEntities();
			} catch (SQLException e) {

			}
		}
		return new ArrayList<Service>();
	}
}
