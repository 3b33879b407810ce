package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.FileMetaParserProperty;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.xml.schema.common.ArchiveOutputFile;
import com.ibm.nex.xml.schema.common.ExtractOutputFile;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page with three radio choices: create a local table map, create a named one, or pick an
 * existing file-based, ready-to-run named table map. The choice is recorded in the PropertyContext
 * as useNamedTM, createNamedTM and tableMapId.
 */
public class TableMapSelectionPage extends GenericButtonFilterTablePage {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/** The entity service manager */
	private ModelEntityServiceManager entityServiceManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();

	/** The generic panel */
	private GenericButtonFilterTablePanel panel;
	
	/** The dd entity service API */
	private DesignDirectoryEntityService designDirectoryEntityService;

	/** The list of named table maps */
	private List<TableNode> namedTableMapList;
	
	/** The list of valid named table maps */
	private List<TableNode> validNamedTableMapList;

	/** A flag as to whether we show the local create option */
	private boolean showCreateNewLocal = true;

	/**
	 * The 'Create New Table Map' radio button
	 */
	private Button createNewLocalTableMapButton;

	/**
	 * The 'Select a Table Map' radio button
	 */
	private Button selectTableMapButton;

	/**
	 * The 'Filter services' button
	 */
	private Button filterInvalidTableMapsButton;
	
	/**
	 * The 'Filter services' label 
	 */
	private Label filterInvalidTableMapsLabel;
	
	/**
	 * The filter decoration
	 */
	private ControlDecoration filterInvalidTableMapsDecoration;

	/**
	 * The filter text
	 */
	private Text filterText;

	/**
	 * The clear button
	 */
	private Button clearButton;
	
	private Button createNewNamedTableMapButton;
	
    private boolean showCreateNewNamed;
    private Button checkBoxButton; // Check box that filter file based table maps
    private String sourceFile;
    private String server;

    private List <TableMap> namedTableMaps = new ArrayList <TableMap>();
    private List <TableMap> fileBasedNamedTableMaps = new ArrayList <TableMap>();
    
    // contains all table maps regardless of their R2U, target data stores...
    private List <TableMap> allTableMaps = new ArrayList <TableMap>();

    // contains table maps whose target data stores have the service capability
    // it could be a sub-set of allTableMaps
    private List <TableMap> validTableMaps = new ArrayList <TableMap>();
    
	/**
	 * Shared by every instance. createControl finds each button by its label text, so a label here
	 * and the lookup text there must stay identical.
	 */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();

	
	static {
		topButtonsParamList.add(new ButtonParams(
				Messages.NewInsertServiceWizard_TableMapSelectionPage_createNew,
				SWT.RADIO, 0));

		topButtonsParamList.add(new ButtonParams(
				Messages.NewInsertServiceWizard_TableMapSelectionPage_createNewNamed,
				SWT.RADIO, 1));
		
		topButtonsParamList
				.add(new ButtonParams(
						Messages.NewInsertServiceWizard_TableMapSelectionPage_selectExisting,
						SWT.RADIO, 2));
	}

	/**
	 * Create an instance
	 * 
	 * @param pageName
	 */
	public TableMapSelectionPage(String pageName) {
		super(
				pageName,
				Messages.NewInsertServiceWizard_TableMapSelectionPage_Title,
				Messages.NewInsertServiceWizard_TableMapSelectionPage_Description,
				topButtonsParamList);
	}

	/**
	 * Create an instance
	 * 
	 * @param pageName
	 * @param title
	 * @param message
	 */
	public TableMapSelectionPage(String pageName, String title, String message) {
		super(
				pageName,
				title,
				message,
				topButtonsParamList);
	}
	
	/**
	 * Attach to the table map entity service
	 * @param designDirectoryEntityService
	 */
	public void setDesignDirectoryEntityService(DesignDirectoryEntityService designDirectoryEntityService) {
		this.designDirectoryEntityService = designDirectoryEntityService;
	}
	
    /**
     * Answer the dd entity service API
     * 
     * @return The dd entity service API
     */
    public DesignDirectoryEntityService getDesignDirectoryEntityService() {
        return designDirectoryEntityService;
    }

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		// For convenience
		createNewLocalTableMapButton = panel
				.getTopButtonByText(Messages.NewInsertServiceWizard_TableMapSelectionPage_createNew);
		createNewNamedTableMapButton = panel
				.getTopButtonByText(Messages.NewInsertServiceWizard_TableMapSelectionPage_createNewNamed);
		selectTableMapButton = panel
				.getTopButtonByText(Messages.NewInsertServiceWizard_TableMapSelectionPage_selectExisting);
		
		createFilterInvalidTableMapsButton();
		
		filterText = panel.getFilterText();
		clearButton = panel.getClearButton();

		setControlVisible(createNewLocalTableMapButton, showCreateNewLocal);
		setControlVisible(createNewNamedTableMapButton, showCreateNewNamed);
        
		// The table and filter start enabled only when neither create option is shown, leaving
		// select-existing as the only choice.
		enableTableViewerAndFilter(!showCreateNewLocal && !showCreateNewNamed);
	}
	
	public void onVisible() {
		super.onVisible();
		
		// Defaults are applied only while no choice has been recorded in the context. On later
		// visits the earlier choice is kept.
		if (!getContext().containsProperty("com.ibm.nex.datatools.svc.ui.useNamedTM")
				&& !getContext().containsProperty("com.ibm.nex.datatools.svc.ui.useNamedTM")) {
			
			createNewLocalTableMapButton.setSelection(showCreateNewLocal);
			createNewNamedTableMapButton.setSelection(!showCreateNewLocal && showCreateNewNamed);

			// Force local or named radio buttons on
			createNewLocalTableMapButton.notifyListeners(SWT.Selection, new Event());
			createNewNamedTableMapButton.notifyListeners(SWT.Selection, new Event());
		}

		// Only the create choices complete the page here. Select-existing waits for a table row to
		// be selected.
		if (createNewLocalTableMapButton != null && createNewLocalTableMapButton.getSelection()) {

			setPageComplete(true);

			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM", false);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedTM", false);

		}
		else if (createNewNamedTableMapButton != null && createNewNamedTableMapButton.getSelection()) {

			setPageComplete(true);

			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM", false);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedTM", true);

		}
	}

	public void saveSelection(Object selection) {
		
		// Assumes the selection is a data item. Entities that are not a TableMap are ignored.
		AbstractDesignDirectoryContentEntity entity = ((AbstractDesignDirectoryEntityDataItem) selection).getEntity();
		if(entity!=null && entity instanceof TableMap){
		
			TableMap tableMap = (TableMap) entity;
			getContext().addStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId",
					tableMap.getId());
			
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedTM", false);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM", true);
		}
	}
	
	public void widgetSelected(SelectionEvent e) {

		if (e.getSource() == createNewLocalTableMapButton) {

			enableTableViewerAndFilter(false);
			enableCheckBoxButton(false);
			enableFilterInvalidTableMapsButton(false);
			
			setErrorMessage(null);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM", false);
			// Switching to a create option drops any previously picked table map id.
			if(getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId") != null) {
				getContext().addStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId",
						null);
			}
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedTM", false);
			setPageComplete(true);
		}
		else if (e.getSource() == selectTableMapButton) {

			enableTableViewerAndFilter(true);
			enableCheckBoxButton(true);
			enableFilterInvalidTableMapsButton(true);
			
			BasePanel.setClearFilterButtonState(filterText, clearButton);
			showTableMaps();
		}
		else if (e.getSource() == createNewNamedTableMapButton) {

			enableTableViewerAndFilter(false);
			enableCheckBoxButton(false);
			enableFilterInvalidTableMapsButton(false);
			
			setErrorMessage(null);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM", false);
			if(getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId") != null) {
				getContext().addStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId",
						null);
			}

			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedTM", true);	
			setPageComplete(true);
		}
		else if (e.getSource() == clearButton) {
			resetFilter();
		}else if (e.getSource() == checkBoxButton) {
			// The checkbox changes which source list is used, so the input is rebuilt, not just
			// re-filtered.
			showTableMaps();
		}else if (e.getSource() == filterInvalidTableMapsButton) {
			// Toggling the filter only switches between the two cached lists and runs no query.
			setTableViewerInput();
			panel.updateTotal();
		}
	}

	private void showTableMaps() {
		buildInput();
		setTableViewerInput();
		panel.updateTotal();
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
		// Only the first selected element is used.
		Object selection = ((StructuredSelection) event.getSelection()).getFirstElement();

		if (selection instanceof AbstractDesignDirectoryEntityDataItem) {
			boolean valid = validateSelection(selection) || getServiceTypeId() == null;
			if (valid) {
				saveSelection((AbstractDesignDirectoryEntityDataItem) selection);
			}
			setPageComplete(valid);
		}
		// Empty selection?
		else if (selection == null) {
			setPageComplete(false);
			setErrorMessage(null);
		}
		else {
			setPageComplete(true);
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * Update the source file and server when the source file meta parser changes
	 * 
	 * @param event
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals("sourceFileMetaParser")) { //$NON-NLS-1$
			
			FileMetaParser fileMetaParser = ((FileMetaParserProperty) getContext()
					.getProperty("sourceFileMetaParser")).getValue();	
			setSourceFileAndServer(fileMetaParser);
		}
	}
	
	/**
	 * Fields are overwritten only when the parser yields an output file; otherwise earlier values
	 * stay. A parse error is logged and leaves the fields as they were, or partly set.
	 */
	private void setSourceFileAndServer(FileMetaParser fileMetaParser) {
		
		if (fileMetaParser != null) {
			try {
				if (fileMetaParser.isArchive()) {
					ArchiveOutputFile archiveFile = fileMetaParser.getArchiveOutputFile();
					if (archiveFile != null) {
						sourceFile = archiveFile.getName();
						server = archiveFile.getServerName();
					}						
				} else {
					ExtractOutputFile extractFile = fileMetaParser.getExtractOutputFile();
					if (extractFile != null) {
						sourceFile = extractFile.getName();
						server = extractFile.getServerName();
					}	
				}
				// A missing server becomes "(Local)", the same value buildInput gives table maps
				// with no server, so the two compare equal.
				if (server == null || server.isEmpty()) {
					server = "(Local)";
				}
			} catch (UnsupportedOperationException e) {
				DesignDirectoryUI.getDefault().log( "com.ibm.nex.design.dir.ui",e.getMessage(),e); //$NON-NLS-1$
			} catch (XMLStreamException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(),e); //$NON-NLS-1$
			}
		}
	}
	
	protected void handleSelectionChanged(IStructuredSelection selection) {
	}

	protected void handleCreateNewButtonSelected(boolean createNew) {		
	}
	
	/**
	 * Create and answer a custom generic panel
	 * 
	 * @param parent
	 *            The parent composite
	 * 
	 * @return The generic table panel
	 */
	protected GenericButtonFilterTablePanel createPanel(Composite parent) {

		// Override default panel creation to provide
		// a non-form checkbox button
		panel = new GenericButtonFilterTablePanel(
				null, 
				parent, 
				null, 
				topButtonsParamList,
				false,
				0,
				true,
				false,
				true);
		
		
		
		checkBoxButton = panel.getCheckBoxButton();
		if(checkBoxButton != null ) {
			checkBoxButton.setText(Messages.NewInsertServiceWizard_TableMapSelectionPage_checkBoxButtonLabel);
			checkBoxButton.addSelectionListener(this);
		}

		// Save panel
		setControl(panel);

		// Not complete
		setPageComplete(false);

		return panel;
	}

	/**
	 * A disabled viewer gets null input so no stale rows show. Otherwise the valid or full list is
	 * shown, its first row is selected and validated, and an empty or null list leaves the page
	 * incomplete.
	 */
	public void setTableViewerInput() {

		// If table viewer isn't available or doesn't want a refresh
		if (panel == null || panel.getTableViewer() == null
				|| panel.getTableViewer().getControl() == null
				|| !panel.getTableViewer().getControl().isEnabled()) {
			panel.getTableViewer().setInput(null);
			return;
		}

		// Choose the valid or the full list
		List<TableNode> items;
		if (isFilterInvalidTableMapsEnabled()) {
			items = validNamedTableMapList;
		}
		else {
			items = namedTableMapList;
		}

		// Set the list
		panel.getTableViewer().setInput(items);
		if (items != null && items.size() > 0) {
			panel.getTableViewer().setSelection(new StructuredSelection(items.get(0)));
			validateSelection(items.get(0));
		}
		else {
			setPageComplete(false);
		}
	}

	/**
	 * Reloads all file-type ("f") ready-to-run table maps and the subset whose target data stores
	 * support the current service. On an SQL error both lists stay empty.
	 */
	protected void buildTableMapCache() {
		if (allTableMaps == null) {
			allTableMaps = new ArrayList<TableMap>();
			validTableMaps = new ArrayList<TableMap>();
		}
		allTableMaps.clear();
		validTableMaps.clear();
		
		String serviceTypeId = getServiceTypeId();
			
		try {
			// Replaces the list instance with the query result, so later clear() calls act on that
			// returned list.
			allTableMaps = designDirectoryEntityService.queryEntities(TableMap.class, "getTableMapByTypeAndObjectState", new Object[] {"f", ObjectState.READY_TO_RUN.getLiteral()});		
			for (TableMap tableMap : allTableMaps) {
				if (hasServiceCapability(serviceTypeId, tableMap)) {
					validTableMaps.add(tableMap);					
				} 
			}
		}
		catch (SQLException e) {

			DesignDirectoryUI.getDefault().log("TableMapSelectionPage. SQL error on getting list of named table map", e);
		}
		
		// Hide the filter invalid table maps button and label if 
		// all table maps are valid
		boolean visible = allTableMaps.size() != validTableMaps.size();

		BasePanel.setControlVisible(filterInvalidTableMapsButton, visible);
		BasePanel.setControlVisible(filterInvalidTableMapsLabel, visible);		
		
        filterInvalidTableMapsDecoration.setDescriptionText(MessageFormat.format(Messages.NewInsertServiceWizard_TableMapSelectionPage_filterServicesButtonInfoTabText, getServiceLabel()));
	}
	
	/**
	 * Rebuilds the displayed lists. The capability cache is refreshed on every call, but
	 * namedTableMaps and fileBasedNamedTableMaps are filled only while empty, so later calls reuse
	 * their first contents. Nothing is gathered when no entity service has been set.
	 */
	protected List<TableNode> buildInput() {
		
		buildTableMapCache();
		// If the named table map list doesn't yet exist
		if (namedTableMapList == null) {
			namedTableMapList = new ArrayList<TableNode>();
			validNamedTableMapList = new ArrayList<TableNode>();
		}

		namedTableMapList.clear();
		validNamedTableMapList.clear();
		
		String serviceTypeId = getServiceTypeId();

		List<TableMap> tableMaps = new ArrayList<TableMap>();
		// Gather up the list of named table maps
		if (designDirectoryEntityService != null) {

			boolean showOnlyTableMapsForInputFile = checkBoxButton.getSelection();
			if (showOnlyTableMapsForInputFile) {
				
				// Get source file name and server name from file meta
				if ((sourceFile == null || server == null)
						&& getContext().containsProperty("sourceFileMetaParser")) {
					
					FileMetaParser fileMetaparser = ((FileMetaParserProperty) getContext()
					.getProperty("sourceFileMetaParser")).getValue();		
					setSourceFileAndServer(fileMetaparser);
				}
				
				// Without a source file and server, no map can be matched and the list stays
				// empty.
				if (sourceFile != null && server != null) {
					
					if (fileBasedNamedTableMaps.isEmpty()) {
						getAllFileBasedTableMap();
					}
					
					for (TableMap tableMap : fileBasedNamedTableMaps) {
						
						com.ibm.nex.model.oim.distributed.TableMap tableMapContent = (com.ibm.nex.model.oim.distributed.TableMap)
								(tableMap.getDirectoryContent()==null?null: tableMap.getDirectoryContent().getContent());
						
						 
						if (tableMapContent != null) {
							String tableMapSourceFile = tableMapContent.getSourceValue1();
							String tableMapServerName = tableMapContent.getServer();
							if (tableMapServerName == null || tableMapServerName.isEmpty()) {
								tableMapServerName = "(Local)";
							}
							
							// Only add the table map if we have the same source file name and server
							// as in meta
							if (sourceFile.equalsIgnoreCase(tableMapSourceFile)
									 && server.equals(tableMapServerName)) {
								tableMaps.add(tableMap);			
							}
						}	
					}		
				} else {
					DesignDirectoryUI.getDefault().logErrorMessage("TableMapSelectionPage. Cannot get list of table maps");
				}
			} else {
			
				if (namedTableMaps.isEmpty()) {
					namedTableMaps.addAll(allTableMaps);
				}
				tableMaps.addAll(namedTableMaps);
			}
		
			for (TableMap tableMap : tableMaps) {
				// Add named table map to the list
				namedTableMapList.add(new AbstractDesignDirectoryEntityDataItem(tableMap));
				// Each valid map gets its own second wrapper in the valid list, which is always a
				// subset of the full list.
				if (hasServiceCapability(serviceTypeId, tableMap)) {
					validNamedTableMapList.add(new AbstractDesignDirectoryEntityDataItem(tableMap));
				}
			}
			
		}
		// Set the table viewer input
		setTableViewerInput();

		// Answer the list for convenience
		if (isFilterInvalidTableMapsEnabled()) {
			return validNamedTableMapList;
		}
		
		return namedTableMapList;
	}
	
	/**
	 * Refills allTableMaps from a fresh query. Only maps with a non-empty file GUID have their
	 * directory content loaded and are kept as file-based. Appends without clearing
	 * fileBasedNamedTableMaps, so it is called only while that list is empty.
	 */
	private void getAllFileBasedTableMap() {
		try {
			// clear out to start over
			allTableMaps.clear();
			
			List<TableMap> tableMaps = designDirectoryEntityService.queryEntities(TableMap.class,
					"getTableMapByTypeAndObjectState", new Object[] { "f", ObjectState.READY_TO_RUN.getLiteral() });
			if (tableMaps != null) {
				for (TableMap tableMap : tableMaps) {
					allTableMaps.add(tableMap);
					if (tableMap.getFileGUID() != null && !tableMap.getFileGUID().isEmpty()) {
						// Get the directory contents of the table map
						designDirectoryEntityService.queryDirectoryContent(tableMap);
						fileBasedNamedTableMaps.add(tableMap);
					}
				}
			}
		} catch (SQLException e) {

			DesignDirectoryUI.getDefault().log("TableMapSelectionPage. SQL error on getting list of named table map",
					e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().log(
					"TableMapSelectionPage. IO error on getting named table map's directory content", e);
		}
	}

	/**
	 * Set show create new flag
	 * 
	 * @param showCreateNewLocal
	 *            The true to show create new
	 */
	public void setShowCreateNew(boolean showCreateNewLocal) {
		this.showCreateNewLocal = showCreateNewLocal;
	}

	/**
	 * Answer show create new flag
	 * 
	 * @return The show create new flag
	 */
	public boolean isShowCreateNewLocal() {
		return showCreateNewLocal;
	}
	
	/**
	 * Set show create new named flag
	 * 
	 * @param showCreateNewNamed
	 *            The true to show create new named
	 */
	public void setShowCreateNewNamed(boolean showCreateNewNamed) {
		this.showCreateNewNamed = showCreateNewNamed;
	}

	/**
	 * Answer show create new named flag
	 * 
	 * @return The show create new named flag
	 */
	public boolean isShowCreateNewNamed() {
		return showCreateNewNamed;
	}
	
	/**
	 * Answer true if all target data stores of the table map have the specified
	 * service capability
	 * 
	 * @param serviceTypeId
	 * @param tableMap
	 * @return True if the table map's target data stores have the specified
	 *         service capability, or if they can't be determined; false otherwise
	 */
	protected boolean hasServiceCapability(String serviceTypeId, TableMap tableMap) {

			try {
				// Get the table map's target data stores names
				List<String> targetDatastores = TableMapModelEntity.getTargetDatastoreNames(tableMap.getId(),
						entityServiceManager.getEntityService());
				for (String targetDatastore : targetDatastores) {
					// Get the target data store model entity
					DatastoreModelEntity datastoreModelEntity = AccessDefinitionUtilities.getDatastoreModelEntity(targetDatastore);
					if (!AccessDefinitionUtilities.hasServiceCapability(serviceTypeId, datastoreModelEntity)) {
						return false;
					}
				}
			} catch (Exception e) {
			// assume the table map is valid when the check fails
			return true;
			}
		
		// the TM's dss are valid for the service
		return true;
	}
	
	protected void createFilterInvalidTableMapsButton() {
		// Filter Invalid button with On tip
		Composite parent = panel.getTotalLabel().getParent();
		
		filterInvalidTableMapsLabel = new Label(parent, SWT.WRAP);
		filterInvalidTableMapsLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));	
		
		filterInvalidTableMapsButton = new Button(parent, SWT.CHECK);
		filterInvalidTableMapsButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));	
		filterInvalidTableMapsButton.setText(Messages.NewInsertServiceWizard_TableMapSelectionPage_filterServicesButtonText);
		filterInvalidTableMapsButton.setVisible(true);
		filterInvalidTableMapsButton.setEnabled(true);
		filterInvalidTableMapsButton.addSelectionListener(this);
		// Starts checked, so invalid maps are hidden by default whenever the checkbox is shown.
		filterInvalidTableMapsButton.setSelection(true);
		
		filterInvalidTableMapsDecoration = ControlDecorationUtil.createInformationDecoration(
				filterInvalidTableMapsButton, SWT.RIGHT, parent, 
                                ControlDecorationStyle.WORDWRAP,
				"filterInvalidTableMapsDecoration");
	}
	
	protected void enableFilterInvalidTableMapsButton(boolean enable) {
		if (filterInvalidTableMapsButton != null) {		
			filterInvalidTableMapsButton.setEnabled(enable);
		}
	}
	
	/**
	 * The filter applies only when the checkbox is visible, enabled and checked. A hidden checkbox
	 * (all maps valid) or a disabled one means the full list.
	 */
	protected boolean isFilterInvalidTableMapsEnabled() {
		if (filterInvalidTableMapsButton != null && filterInvalidTableMapsButton.isVisible()
				&& filterInvalidTableMapsButton.isEnabled()
				&& filterInvalidTableMapsButton.getSelection()) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true if selection is valid
	 * @param selection
	 * @return
	 */
	protected boolean validateSelection(Object selection) {

		String serviceTypeId = getServiceTypeId();
		
		// With no service type in the context, nothing can be validated: the error is cleared and
		// the page is incomplete.
		if (selection != null && selection instanceof AbstractDesignDirectoryEntityDataItem && serviceTypeId != null) {
			TableMap tableMap = (TableMap) ((AbstractDesignDirectoryEntityDataItem) selection).getEntity();
			if (hasServiceCapability(serviceTypeId, tableMap)) {
				setErrorMessage(null);
				setPageComplete(true);
				return true;
			}
			else {
				// The message names the service using the label from the context.
				setErrorMessage(MessageFormat.format(Messages.NewInsertServiceWizard_TableMapSelectionPage_invalidService_message, getServiceLabel()));
				setPageComplete(false);
				return false;
			}
		}

		else {
			setErrorMessage(null);
			setPageComplete(false);
			return false;
		}
	}
	
	protected String getServiceTypeId() {
		return getContext().getStringProperty("SERVICE_EXTENSION_DESCRIPTOR_ID");
	}
	
	protected String getServiceLabel() {
		return getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.svcTypeLabel");
	}
}
