/*
 * Wizard page where the user picks a file datastore from a filterable list and sees, in a second
 * table, each datastore and schema linked to it. Choosing a row stores the file datastore, the
 * first datastore and schema names, and the entities of all linked schemas in the shared property
 * context, then marks the page complete. It also listens to context changes and skips itself when
 * the named table map flag is true or the data source type is not DATASTOREALIAS. All lookups go
 * through the persistence manager, which must be set before the page is shown.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.FileDatastore;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.FileDataStoreProperty;
import com.ibm.nex.design.dir.ui.properties.OptimEntityListProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public class FileDataStoreAliasSelectionPage extends
		AbstractPropertyContextWizardPage implements SelectionListener, ISelectionChangedListener,
		ModifyListener, IPropertyChangeListener {

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private PersistenceManager persistenceManager;
	private FileDataStoreAliasSelectionPanel panel;
	/**
	 * A single list instance, reused as the second table's input; buildTable clears and refills it
	 * each time.
	 */
	private List<DataStoreSchemaSectionTableItem> tableItems = new ArrayList<DataStoreSchemaSectionTableItem>();

	public FileDataStoreAliasSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setTitle(Messages.FileDataStoreAliasSelectionPage_Title);
		setDescription(Messages.FileDataStoreAliasSelectionPage_Description); 
	}

	public FileDataStoreAliasSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.FileDataStoreAliasSelectionPage_Title);
		setDescription(Messages.FileDataStoreAliasSelectionPage_Description); 
	}

	/**
	 * The clear button state starts from the initial filter text. Property changes are heard only
	 * if a context is already attached, and the page stays incomplete until a file datastore is
	 * selected.
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new FileDataStoreAliasSelectionPanel(parent, SWT.NONE);
		panel.getFileDataStoreViewer().addSelectionChangedListener(this);
		panel.getFilterText().addModifyListener(this);
		panel.getClearButton().addSelectionListener(this);
		
		BasePanel.setClearFilterButtonState(panel.getFilterText(),
				panel.getClearButton());
		
		panel.layout();
		setControl(panel);
		
		if(getContext() != null) {
			((PropertyContext)getContext()).addPropertyChangeListener(this);
		}
		
		setPageComplete(false);

	}
	
	/**
	 * sets up default selection when page becomes visible
	 */
	@Override
	protected void onVisible() {		
		super.onVisible();		

		if(getContext() != null) {			

			List<FileDatastore> fileDatastores = 
				((PropertyContext)getContext()).getListProperty("FILE_DATASTORES");
			// A list placed in the context under FILE_DATASTORES takes precedence; otherwise
			// extract-type file datastores are queried, and if that query fails the viewer input
			// is left unchanged.
			if(fileDatastores == null) {
				try {
					fileDatastores = DatastoreModelEntity.getFileDataStoresExtractType(persistenceManager);
				} catch (SQLException e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}
			if (fileDatastores != null) {
				panel.getFileDataStoreViewer().setInput(fileDatastores);
			}		
			
			
			// A default row is picked only while no file datastore has been stored, so returning
			// to the page keeps the earlier choice; if nothing can be selected, the page stays
			// incomplete.
			if (((PropertyContext)getContext()).getProperty("File data store") == null) {
				BasePanel.selectDefaultItem(panel.getFileDataStoreViewer());
				if (panel.getFileDataStoreViewer().getSelection().isEmpty()) {
					setPageComplete(false);
				}
			}	
			buildTable();			
		}

	}

	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	public void setPersistenceManager(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}
	
	/**
	 * Empty selections are ignored, so losing the selection does not undo the stored property or
	 * the completed state.
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {		
		
		if(event.getSource() == panel.getFileDataStoreViewer() && !event.getSelection().isEmpty()) {

			FileDatastore fileDatastore = (FileDatastore) ((IStructuredSelection)panel.getFileDataStoreViewer().getSelection()).getFirstElement();
			((PropertyContext)getContext()).addProperty(new FileDataStoreProperty(fileDatastore));
			
			saveDatastoreAndSchemaName(fileDatastore);	
			
			buildTable();
			setPageComplete(true);
		}
	}

	/**
	 * Uses only the first datastore and that datastore's first schema. For datastores A and B,
	 * where A has schemas S1 and S2, DATA_STORE_NAME becomes A and SCHEMA_NAME becomes S1. With no
	 * datastore, no schema or a logged SQL error, neither property is written and earlier values
	 * remain.
	 */
	public void saveDatastoreAndSchemaName(FileDatastore fileDatastore) {
		
		try {
			List<Datastore> dataStores = 
					DatastoreModelEntity.getDataStoresForFile(persistenceManager, fileDatastore.getId());
			
			if(dataStores.size() > 0) {
				
				Datastore dataStore = dataStores.get(0);
				List<Schema> schemas = persistenceManager.getSchemasForDataStore(dataStores.get(0).getId());
				if (!schemas.isEmpty()) {
					Schema schema = (Schema) schemas.get(0);
				
					((PropertyContext)getContext()).addStringProperty("DATA_STORE_NAME", dataStore.getName());
					((PropertyContext)getContext()).addStringProperty("SCHEMA_NAME", schema.getName());
				}
			}	
			
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
		}		
	}
	
	/**
	 * Stores the names of the given schema node and of its parent datastore node, which must be a
	 * FileDataStoreNameNode; subclasses replace what gets stored.
	 */
	protected void handleTableTreeViewerSelection(FileDataStoreSchemaNameNode schemaNode) {
		
		FileDataStoreNameNode dataStoreNode = (FileDataStoreNameNode) schemaNode.getParent();
		((PropertyContext)getContext()).addStringProperty("DATA_STORE_NAME", dataStoreNode.getDatastore().getName());
		((PropertyContext)getContext()).addStringProperty("SCHEMA_NAME", schemaNode.getSchema().getName());
	}

	/**
	 * Sets up input in the tableviewer
	 */
	private void buildTable() {
		if (panel.getTableViewer() != null) {

			tableItems.clear();

			if (panel.getFileDataStoreViewer().getTable().getSelectionCount() > 0) {
				FileDatastore selectedConnection = (FileDatastore) panel.getFileDataStoreViewer().getTable().getSelection()[0].getData();	
				List<Datastore> dataStores = new ArrayList<Datastore>();
				List<OptimEntity> entities = new ArrayList<OptimEntity>();

				try {					
					dataStores = DatastoreModelEntity.getDataStoresForFile(persistenceManager, selectedConnection.getId());					

					for(Datastore datastore: dataStores) {
						List<Schema> schemas = persistenceManager.getSchemasForDataStore(datastore.getId());
						for (Schema schema : schemas) {							
							tableItems.add(new DataStoreSchemaSectionTableItem(datastore.getName(), schema.getName()));	
							entities.addAll(persistenceManager.getEntitiesForSchema(schema.getId()));
						}	
					}
					((PropertyContext)getContext()).addProperty(new OptimEntityListProperty("OPTIM_ENTITIES", entities)); //$NON-NLS-1$

				} catch (SQLException e) {	
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				}
			}	
		}	
		panel.getTableViewer().setInput(tableItems);
	}
	
	@Override
	public void modifyText(ModifyEvent e) {
		if (e.getSource() == panel.getFilterText()) {
			String filterTxt = panel.getFilterText().getText();
			// The filter is applied, the list refreshed and a default row reselected only when
			// setNameFilter returns true; the clear button state is updated on every edit.
			if (panel.getFilter().setNameFilter(filterTxt)) {
				panel.getFileDataStoreViewer().setFilters(
						new ViewerFilter[] { panel.getFilter() });
				panel.getFileDataStoreViewer().refresh();
				BasePanel.selectDefaultItem(panel.getFileDataStoreViewer());
			}

			BasePanel.setClearFilterButtonState(panel.getFilterText(),
					panel.getClearButton());
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * Setting the text fires a modify event, so modifyText then reapplies the filter using the
	 * default text.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == panel.getClearButton()) {
			panel.getFilterText().setText(Messages.CommonMessage_FilterDefault);
		}
	}
	
	/**
	 * A true useNamedTM flag skips the page and false shows it. For the data source type, only the
	 * exact value DATASTOREALIAS shows the page, and any other value, null included, skips it.
	 * Whichever of the two properties changed last decides.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		String propertyName = event.getProperty();
		
		if(propertyName.equals("com.ibm.nex.datatools.svc.ui.useNamedTM")) {
			boolean showPage = ((PropertyContext)getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM");
			this.setSkip(showPage);
		}
		else if (propertyName.equals("TABLE_MAP_DATASOURCE_TYPE")) {
			String datasourceType = ((PropertyContext)getContext()).getStringProperty("TABLE_MAP_DATASOURCE_TYPE");
			if("DATASTOREALIAS".equals(datasourceType)) {
				this.setSkip(false);
			} else {
				this.setSkip(true);
			}
		}
	}
	
}
