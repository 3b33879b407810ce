/*
 * Backs a wizard page that lets the user either create a new local access definition, create a new
 * named one, or pick an existing named access definition from a filterable table, and records that
 * choice as properties in the shared wizard context. Named definitions are loaded once through the
 * persistence manager into a cached list. On every rebuild a second list keeps only those whose
 * datastores all support the current service type. A check box swaps the table between the two
 * lists and is shown only when they differ. The persistence manager and the show-create flags must
 * be set before the page's control is created and shown, because buildInput and createControl read
 * them.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.AccessDefinitionProperty;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The unique set of named AccessDefinitions to choose from rendered in a table
 * viewer.
 */
public class AccessDefinitionSelectionPage extends GenericButtonFilterTablePage {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2013, 2014"; //$NON-NLS-1$

	/**
	 * Assigned only in createPanel; the null checks in setTableViewerInput and resetContent cover
	 * calls made before the control exists.
	 */
	private GenericButtonFilterTablePanel panel;

	private DesignDirectoryEntityService persistenceManager;
	
	/**
	 * Cache of every named access definition, one AbstractDesignDirectoryEntityDataItem per
	 * definition; created lazily in buildInput together with the valid list.
	 */
	private List<TableNode> namedAccessDefinitionList;

	/**
	 * Subset of the named list whose definitions pass isValidAccessDefinition for the current
	 * service type; cleared and refilled on every buildInput.
	 */
	private List<TableNode> validNamedAccessDefinitionList;

	/**
	 * Read only in createControl, so setShowCreateNew after the control exists changes nothing on
	 * screen.
	 */
	private boolean showCreateNewLocal = true;
	
	private Button createNewLocalAccessDefinitionButton;

	private Button selectAccessDefinitionButton;
	
	private Button filterInvalidAccessDefinitionsButton;
	
	private Text filterText;

	private Button clearButton;
	
	private Button createNewNamedAccessDefinitionButton;

	/**
	 * Like showCreateNewLocal, this takes effect only if set before createControl runs.
	 */
	private boolean showCreateNewNamed = false;

	/**
	 * Static and shared by every instance: the three radio buttons in order local create, named
	 * create, select existing. createControl later finds each button again by its label text, so
	 * the three labels must differ.
	 */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();

	static {
		topButtonsParamList
				.add(new ButtonParams(
						Messages.AccessDefinitionSelectionPanel_createNew,
						SWT.RADIO, 0));
		topButtonsParamList
				.add(new ButtonParams(
						Messages.AccessDefinitionSelectionPanel_crateNewNamed,
						SWT.RADIO, 1));
		topButtonsParamList
				.add(new ButtonParams(
						Messages.AccessDefinitionSelectionPanel_selectExisting,
						SWT.RADIO, 2));
	}

	/**
	 * Constructor for access definition selection page
	 */
	public AccessDefinitionSelectionPage(String pageName) {
		super(pageName, Messages.AccessDefinitionSelectionPage_Title,
				Messages.AccessDefinitionSelectionPage_Descritpion,
				topButtonsParamList);
	}

	/**
	 * Constructor for access definition selection page
	 */
	public AccessDefinitionSelectionPage(String pageName, String title, String message) {
		super(pageName, title, message,
				topButtonsParamList);
	}

	/**
	 * Constructor for access definition selection page
	 */
	public AccessDefinitionSelectionPage(String pageName, String title, String message, boolean createNew) {
		// Delegates so the shared radio-button list is still passed up, then lets the caller
		// override whether the local create option is shown.
		this(pageName, title, message);
		this.showCreateNewLocal = createNew;
	}
	
	/**
	 * @param persistenceManager
	 *            the persistenceManager to set
	 */
	public void setPersistenceManager(
			DesignDirectoryEntityService persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

	/**
	 * @return the persistenceManager
	 */
	public DesignDirectoryEntityService getPersistenceManager() {
		return this.persistenceManager;
	}

	@Override
	public void createControl(Composite parent) {
		// this.panel is assigned only in createPanel, so it must have run by the time
		// super.createControl returns, or the lookups below fail.
		super.createControl(parent);
		createNewLocalAccessDefinitionButton = this.panel.getTopButtonByText(Messages.AccessDefinitionSelectionPanel_createNew);
		createNewNamedAccessDefinitionButton = this.panel.getTopButtonByText(Messages.AccessDefinitionSelectionPanel_crateNewNamed);
		selectAccessDefinitionButton = this.panel.getTopButtonByText(Messages.AccessDefinitionSelectionPanel_selectExisting);
		// Adds the filter check box into the panel's filter group before the filter text and clear
		// button are read.
		createFilterInvalidAccessDefinitionsButton();
		filterText = this.panel.getFilterText();
		clearButton = this.panel.getClearButton();
		// Local create wins when both flags are set: local=true, named=true gives local selected,
		// named unselected and the table disabled; local=false, named=false selects no create
		// option and leaves the table and filter enabled.
		setControlVisible(createNewLocalAccessDefinitionButton, showCreateNewLocal);
		setControlVisible(createNewNamedAccessDefinitionButton, showCreateNewNamed);
		createNewLocalAccessDefinitionButton.setSelection(showCreateNewLocal);
		createNewNamedAccessDefinitionButton.setSelection(showCreateNewNamed && !showCreateNewLocal);
		enableTableViewerAndFilter(!(showCreateNewLocal || showCreateNewNamed));	
	}

	@Override
	public void onVisible() {
		// A selected create option only publishes the useNamedAD and createNamedAD flags and
		// completes the page; otherwise the table content is reloaded and revalidated.
		super.onVisible();
		if (this.createNewLocalAccessDefinitionButton != null
				&& this.createNewLocalAccessDefinitionButton.getSelection()) {
			setPageComplete(true);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD", false); //$NON-NLS-1$
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD", false); //$NON-NLS-1$
		} else if (this.createNewNamedAccessDefinitionButton != null && this.createNewNamedAccessDefinitionButton.getSelection()) {
			setPageComplete(true);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD", false); //$NON-NLS-1$
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD", true); //$NON-NLS-1$
		} else {
			this.resetContent();
		}
	}

	public void saveSelection(Object selection) {
		// The cast assumes callers pass the table's data item type. Properties are written only
		// when the wrapped entity is an OptimAccessDefinition.
		AbstractDesignDirectoryContentEntity entity = ((AbstractDesignDirectoryEntityDataItem)selection).getEntity();
		if (null != entity && entity instanceof OptimAccessDefinition) {
			OptimAccessDefinition dap = (OptimAccessDefinition)entity;
			getContext().addProperty(new AccessDefinitionProperty(dap));
			getContext().addStringProperty("com.ibm.nex.datatools.svc.ui.dapId", dap.getId()); //$NON-NLS-1$
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD", true); //$NON-NLS-1$
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD", false); //$NON-NLS-1$
		}
	}
	
	/**
	 * The two create radios disable the table and filter, clear any previously stored dapId and
	 * complete the page. The select-existing radio reloads the content so page completion follows
	 * the table's first item.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == this.createNewLocalAccessDefinitionButton) {
			enableTableViewerAndFilter(false);
			enableFilterInvalidAccessDefinitionsButton(false);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD", false); //$NON-NLS-1$
			// dapId is cleared only when present, so an earlier table selection cannot leak into a
			// create choice.
			if (getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.dapId") != null) { //$NON-NLS-1$
				getContext().addStringProperty("com.ibm.nex.datatools.svc.ui.dapId", null); //$NON-NLS-1$
			}
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD", false); //$NON-NLS-1$
			this.setPageComplete(true);
		} else if (e.getSource() == this.selectAccessDefinitionButton) {
			enableTableViewerAndFilter(true);
			enableFilterInvalidAccessDefinitionsButton(true);
			BasePanel.setClearFilterButtonState(filterText, clearButton);
			this.resetContent();
		} else if (e.getSource() == this.createNewNamedAccessDefinitionButton) {
			enableTableViewerAndFilter(false);
			enableFilterInvalidAccessDefinitionsButton(false);
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedAD", false); //$NON-NLS-1$
			if (getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.dapId") != null) { //$NON-NLS-1$
				getContext().addStringProperty("com.ibm.nex.datatools.svc.ui.dapId", null); //$NON-NLS-1$
			}
			getContext().addBooleanProperty("com.ibm.nex.datatools.svc.ui.createNamedAD", true); //$NON-NLS-1$
			this.setPageComplete(true);			
		} else if (e.getSource() == this.clearButton) {
			// Toggling the filter check box only swaps the viewer input between the two cached
			// lists; nothing is reloaded from persistence.
			resetFilter();
		} else if (e.getSource() == this.filterInvalidAccessDefinitionsButton) {
			setTableViewerInput();
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// Only the first element counts. It is saved even when validation fails; validity shows
		// only in the error message and page completion.
		Object selection = ((StructuredSelection) event.getSelection()).getFirstElement();
		if (selection instanceof AbstractDesignDirectoryEntityDataItem) {
			validateSelection(selection);
			saveSelection((AbstractDesignDirectoryEntityDataItem) selection);
		}
		// An emptied selection leaves the page incomplete until something valid is chosen.
		if (null == selection){
			this.setPageComplete(false);			
		}
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getProperty();
		// The skip flag is reread from the context rather than taken from the event's new value.
		if (propertyName.equals("com.ibm.nex.datatools.svc.ui.skipADPage")) { //$NON-NLS-1$
			boolean skipPage = getContext().getBooleanProperty("com.ibm.nex.datatools.svc.ui.skipADPage"); //$NON-NLS-1$
			setSkip(skipPage);
		}
	}

	protected void handleSelectionChanged(IStructuredSelection selection) {
		// not used
	}

	protected void handleCreateNewButtonSelected(boolean createNew) {
		// not used
	}

	protected GenericButtonFilterTablePanel createPanel(Composite parent) {
		this.panel = new GenericButtonFilterTablePanel(null, parent, null,
				topButtonsParamList, false, 0, true, false);
		setControl(panel);
		// The page starts incomplete; a create radio or a valid table selection completes it
		// later.
		setPageComplete(false);
		return panel;
	}

	public void setTableViewerInput() {
		// Input is set only while the table control is enabled; a disabled table, as in create
		// mode, is emptied instead.
		if (this.panel != null
				&& panel.getTableViewer() != null
				&& panel.getTableViewer().getControl() != null
				&& panel.getTableViewer().getControl().isEnabled()) {
						
			// The valid-only list is used only when the check box is visible, enabled and checked.
			// It is hidden when every definition is valid, so then the full list shows.
			boolean filterEnabled = filterInvalidAccessDefinitionsButton != null && filterInvalidAccessDefinitionsButton.isVisible() && filterInvalidAccessDefinitionsButton.isEnabled() && filterInvalidAccessDefinitionsButton.getSelection();
			
			List<TableNode> items;
			if (filterEnabled) {
				items = validNamedAccessDefinitionList;
			} else {
				items = namedAccessDefinitionList;
			}
			panel.getTableViewer().setInput(items);			
			if (items != null && items.size() > 0) {
				// The first row is selected and validated automatically. With items [A, B], A
				// becomes the selection and decides page completion. An empty list leaves the page
				// incomplete.
				panel.getTableViewer().setSelection(
						new StructuredSelection(items.get(0)));
				validateSelection(items.get(0));
			} else {
				this.setPageComplete(false);
			}			
		} else {
			panel.getTableViewer().setInput(null);
		}
	}

	protected List<TableNode> buildInput() {
		// Definitions load from persistence only while the cached list is empty. After a logged
		// SQLException the list stays empty, so the next call retries the load.
		if (namedAccessDefinitionList == null) {
			namedAccessDefinitionList = new ArrayList<TableNode>();
			validNamedAccessDefinitionList = new ArrayList<TableNode>();
		}
		if (namedAccessDefinitionList.isEmpty()) {
			if (persistenceManager != null) {
				try {
					List<OptimAccessDefinition> dapList = AccessDefinitionModelEntity.getAllNamedDataAccessPlans(persistenceManager, true);
					if (dapList != null) {
						for (OptimAccessDefinition dap : dapList) {
							namedAccessDefinitionList
							.add(new AbstractDesignDirectoryEntityDataItem(dap));
						}
					}					
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log(
							"com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		// Validity is recomputed on every call even when the cache is reused, since the service
		// type in the context may have changed.
		updateValidNamedAccessDefinitionList();
		boolean hasInvalidDefinitions = hasInvalidAccessDefinitions();
		// With 5 named and 3 valid definitions the check box is shown, and because it is checked
		// the 3 valid ones are returned.
		BasePanel.setControlVisible(filterInvalidAccessDefinitionsButton, hasInvalidDefinitions);
		if (hasInvalidDefinitions && filterInvalidAccessDefinitionsButton.getSelection()) {
			return	this.validNamedAccessDefinitionList;
		} else {
			return this.namedAccessDefinitionList;
		}
	}

	public void setShowCreateNew(boolean showCreateNewLocal) {
		this.showCreateNewLocal = showCreateNewLocal;
	}

	/**
	 * 
	 * @return true if the "create new" option is available.
	 */
	public boolean isShowCreateNewLocal() {
		return this.showCreateNewLocal;
	}
	
	public boolean isShowCreateNewNamed() {
		return this.showCreateNewNamed;
	}
	
	public void setShowCreateNewNamed(boolean showCreateNewNamed) {
		this.showCreateNewNamed = showCreateNewNamed;
	}

	protected void resetContent() {
		if (this.panel == null) {
			return;
		}
		this.setErrorMessage(null);
		// Each reset starts with the filter checked, so invalid definitions are hidden first.
		this.filterInvalidAccessDefinitionsButton.setSelection(true);
		buildInput();
		setTableViewerInput();
	}
	
	protected void updateValidNamedAccessDefinitionList() {
		String serviceTypeId = getServiceTypeId();
		// Each entry costs a model lookup through isValidAccessDefinition, so rebuilding scales
		// with the number of named definitions.
		validNamedAccessDefinitionList.clear();
		for (TableNode tableNode : namedAccessDefinitionList) {
			AbstractDesignDirectoryEntityDataItem dapEntityDataItem = (AbstractDesignDirectoryEntityDataItem) tableNode;
			if (isValidAccessDefinition(serviceTypeId, dapEntityDataItem.getEntity().getId())) {
				validNamedAccessDefinitionList.add(dapEntityDataItem);
			}
		}			
	}
	
	protected void enableFilterInvalidAccessDefinitionsButton(boolean enable) {
		if (this.filterInvalidAccessDefinitionsButton != null) {
			filterInvalidAccessDefinitionsButton.setEnabled(enable);
		}
	}
	
	protected boolean validateSelection(Object selection) {
		String serviceTypeId = getServiceTypeId();
		// A missing service type id leaves the page incomplete without an error message, because
		// no validity check can run.
		if (null != selection && selection instanceof AbstractDesignDirectoryEntityDataItem && serviceTypeId != null) {
			OptimAccessDefinition accessDefinition = (OptimAccessDefinition)((AbstractDesignDirectoryEntityDataItem)selection).getEntity();
			if (isValidAccessDefinition(serviceTypeId, accessDefinition.getId())) {
				this.setErrorMessage(null);
				this.setPageComplete(true);
				return true;
			} else {
				// The error text names the service through its label from the context.
				this.setErrorMessage(MessageFormat.format(Messages.AccessDefinitionSelectionPanel_invalidSelection_message, new Object[] {getServiceLabel()}));
				this.setPageComplete(false);				
				return false;
			}
		} else {
			this.setPageComplete(false);
			return false;
		}
	}
	
	protected boolean isValidAccessDefinition(String serviceTypeId, String dapId) {
		try {
			// Valid only if the datastore of every entity path, found through the DB alias of its
			// three-part name, has the service capability. No entity paths means valid; any
			// exception during lookup means invalid.
			AccessDefinitionModelEntity dapModel = AccessDefinitionModelEntity.getDataAccessPlanModelEntity(getPersistenceManager(), dapId);
			List<String> entityPaths = dapModel.getEntityPaths();
			for (String entityPath: entityPaths) {
				DatastoreModelEntity datastoreModelEntity = AccessDefinitionUtilities.getDatastoreModelEntity(
						AccessDefinitionUtilities.getDBAliasNameForThreePartName(entityPath));
				if (!AccessDefinitionUtilities.hasServiceCapability(serviceTypeId, datastoreModelEntity)) {				
					return false;
				}
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	protected void createFilterInvalidAccessDefinitionsButton() {
		Composite parent = this.panel.getFilterGroup();
		// The check box lives in the panel's filter group and registers this page as its listener,
		// so clicks reach widgetSelected.
		this.filterInvalidAccessDefinitionsButton = new Button(
				parent, SWT.CHECK);
		ControlDecoration filterInvalidAccessDefinitionsDecoration = ControlDecorationUtil
				.createInformationDecoration(
						this.filterInvalidAccessDefinitionsButton,
						SWT.RIGHT, parent, ControlDecorationStyle.WORDWRAP,
						"filterInvalidAccessDefinitionsDecoration"); //$NON-NLS-1$
		filterInvalidAccessDefinitionsDecoration
				.setDescriptionText(MessageFormat.format(Messages.AccessDefinitionSelectionPanel_filterServicesInfoTabText,
						new Object[] {getServiceLabel()}));
		GridData gridData = new GridData(SWT.LEFT, SWT.TOP, true, false);
		// Spans three columns of the filter group's grid so it sits on its own row.
		gridData.horizontalSpan = 3;
		gridData.horizontalIndent = 0;
		this.filterInvalidAccessDefinitionsButton.setLayoutData(gridData);				
		this.filterInvalidAccessDefinitionsButton.setText(Messages.AccessDefinitionSelectionPanel_filterServicesButtonText);
		filterInvalidAccessDefinitionsButton.setVisible(true);
		// Starts disabled and checked; only the select-existing radio enables it.
		filterInvalidAccessDefinitionsButton.setEnabled(false);
		filterInvalidAccessDefinitionsButton.setSelection(true);			
		filterInvalidAccessDefinitionsButton.addSelectionListener(this);
	}
	
	protected boolean hasInvalidAccessDefinitions() {
		// Comparing sizes is enough because the valid list is always built as a subset of the
		// named list.
		if (this.namedAccessDefinitionList.size() != this.validNamedAccessDefinitionList.size()) {
			return true;
		}		
		return false;
	}

	protected String getServiceTypeId() {
		// The service type id is read from the context property named
		// SERVICE_EXTENSION_DESCRIPTOR_ID.
		return getContext().getStringProperty("SERVICE_EXTENSION_DESCRIPTOR_ID"); //$NON-NLS-1$
	}

	protected String getServiceLabel() {
		return getContext().getStringProperty("com.ibm.nex.datatools.svc.ui.svcTypeLabel"); //$NON-NLS-1$
	}
}
