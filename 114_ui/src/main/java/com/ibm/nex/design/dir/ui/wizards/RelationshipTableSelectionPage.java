/*
 * Lets the user pick one table from the datastore model that an earlier wizard page put into the
 * shared property context. Each time the page is shown, populatePanel compares that model with the
 * one last loaded and, if it differs, refills the schema combo and calls refreshTableItems. That
 * method lists the tables of the chosen schema, or of all schemas, each with a flag telling
 * whether it has a primary key. The page listens to its own combo, clear button, filter text and
 * table viewer; picking a row stores its RawTable in the context and completes the page.
 * createControl must run before the page is shown, since the other methods use its widgets.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.GenericLabelFilter;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RelationshipTableSelectionPage extends AbstractPropertyContextWizardPage implements  SelectionListener, ISelectionChangedListener, ModifyListener {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	
	private RelationshipTableSelectionPanel panel;
	
	private Combo schemaCombo;
	
	private Text tableFilterText;
	
	private Button clearButton;
	
	private GenericLabelFilter filter;
	
	private TableViewer tableViewer;
	
	/**
	 * This list object is the viewer's input, so it is changed in place and the viewer is
	 * refreshed rather than given a new input.
	 */
	private List<RelationshipTableSelectionTableItem> tables = new ArrayList<RelationshipTableSelectionTableItem>();

	/**
	 * Model the current rows were loaded from; populatePanel compares it by identity to skip
	 * reloading when the context still holds the same model.
	 */
	private DatastoreModelEntity selectedDatastoreModel;
	
	/**
	 * Schema names of the loaded model, in combo order after the leading show-all entry.
	 */
	private List<String> schemas = new ArrayList<String>();

	private String datastoreModelEntityPropertyName = "Datastore model";
	
	private String rawTablePropertyName = "RAW_TABLE";

	/**
	 * Loads an entity's directory content when it is missing; must be set through
	 * setPersistenceManager before tables are listed.
	 */
	private DesignDirectoryEntityService entityManager;

	
	
	public RelationshipTableSelectionPage(String pageName, String title,
			String description) {
		super(pageName);
		setTitle(title);
		setDescription(description);
	}

	@Override
	public void createControl(Composite parent) {
		
		panel = new RelationshipTableSelectionPanel(parent, SWT.NONE, false);
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		schemaCombo = panel.getSchemaCombo();
		tableFilterText = panel.getTableFilterText();
		clearButton = panel.getClearButton();
		
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
			
		TableViewerColumn[] columns = panel.getColumns();
		for (int i=0; i < columns.length; i++) {
			columns[i].setLabelProvider(new TableColumnLabelProvider());
		}
		
		// The input is bound once here; later loads change only the list contents.
		tableViewer.setInput(tables);
		
		filter = panel.getFilter();
		
		schemaCombo.addSelectionListener(this);
		tableViewer.addSelectionChangedListener(this);
		clearButton.addSelectionListener(this);
		this.tableFilterText.addModifyListener(this);
		
		//perform a layout so that the widgets are accounted for in the size computation
		panel.layout(true);
			  
		setControl(panel);
		// The page stays incomplete until a row is selected in selectionChanged.
		setPageComplete(false);
	}
	
	
	protected void onVisible() {
		super.onVisible();
		// Runs after the base handling on every showing, so a datastore changed on an earlier page
		// is picked up.
		populatePanel();
	}
	
	
	
	public void populatePanel() {
		
		if (getContext() != null) {
			// get the Datastore Model Entity property
			DatastoreModelEntityProperty datastoreProperty = 
					(DatastoreModelEntityProperty) getContext().getProperty(datastoreModelEntityPropertyName);
			// A missing property leaves the panel as it is; a different model clears rows, schemas
			// and completion before reloading.
			if (datastoreProperty != null && datastoreProperty.getValue() != selectedDatastoreModel) {
				schemaCombo.removeAll();
				this.tables.clear();
				this.schemas.clear();
				setPageComplete(false);
				selectedDatastoreModel = datastoreProperty.getValue();
				// Index 0 is the show-all entry, so schema i of the model sits at combo index i +
				// 1.
				schemaCombo.add(Messages.RelationshipTableSelectionPanel_ShowAllSchema);
				if (selectedDatastoreModel != null) {
					schemas = selectedDatastoreModel.getRawSchemaNames();
					if (schemas != null) {
						Iterator<String> iter = schemas.iterator();
						while(iter.hasNext()) {
							String schema = iter.next();
							schemaCombo.add(schema);
						}
					}
				}
				// Selecting index 0 makes refreshTableItems load the tables of every schema.
				schemaCombo.select(0);
				refreshTableItems();
			}
		}
	}
	
	
	
	private void refreshTableItems() {
		
		// Clearing and refreshing first removes the old rows from view before the new ones are
		// gathered.
		tables.clear();
		tableViewer.refresh();
		
		int selectedIndex = schemaCombo.getSelectionIndex();
		String selectedSchema = schemaCombo.getItem(schemaCombo.getSelectionIndex());
		if (selectedSchema == null) {
			return;
		}
		
		String dbmsName = selectedDatastoreModel.getVendorName();
		// Filter prefix built from the model's alias and, for a single schema, the schema name:
		// alias DB1 with schema SALES gives "DB1.SALES.", while show-all gives just "DB1.".
		String filterText = selectedDatastoreModel.getDbAliasName() + ".";
		
		DatabaseTableTypesEnum[] databaseTableTypes = new DatabaseTableTypesEnum[] {
				DatabaseTableTypesEnum.TABLE };
		List<RawTable> rawTables = new ArrayList<RawTable>();
		// Show-all gathers tables schema by schema, in schema order; both branches ask for the
		// TABLE type only, with the pattern "%".
		if (selectedIndex == 0) {
			// add all raw tables to the list
	        Iterator<String> iter = schemas.iterator();
	        while(iter.hasNext()) {
	        	String schema = iter.next();
	        	List<RawTable> schemaRawTables =
	        			selectedDatastoreModel.getRawTables(schema, "%", databaseTableTypes);
	        	rawTables.addAll(schemaRawTables);
	        }
		} else {
			filterText += selectedSchema + ".";
			rawTables = selectedDatastoreModel.getRawTables(selectedSchema, "%", databaseTableTypes);    		
		}
		// Setting the text raises a modify event, so modifyText turns this prefix into the
		// viewer's name filter before the rows are added.
		tableFilterText.setText(filterText);
    	for (RawTable rawTable : rawTables) {
			boolean primaryKeyExist = false;
			try {
				OptimEntity optimEntity = selectedDatastoreModel.getOptimEntity(rawTable.getSchemaName(), rawTable.getTableName());
				if (optimEntity != null){
					// Directory content is loaded through the entity service only when the entity
					// has none yet.
					if (optimEntity.getDirectoryContent() == null) {
						entityManager.queryDirectoryContent(optimEntity);
					}
					EObject entity = (EObject) optimEntity.getDirectoryContent().getContent();
					// Only a logical Entity with a primary key counts; an entity of another type
					// or a missing OptimEntity leaves the flag false.
					if (entity instanceof Entity) {
						PrimaryKey primaryKey = ((Entity)entity).getPrimaryKey();
						if (primaryKey != null) {
							primaryKeyExist = true;
						}
					}
				}

			} catch (Exception e) {
				// The error is logged and the table is still listed, shown as having no primary
				// key.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}

    		tables.add(new RelationshipTableSelectionTableItem(
        				rawTable, dbmsName, primaryKeyExist));
		}

		tableViewer.refresh();
		tableViewer.getTable().setEnabled(true);
	}

	public void setPersistenceManager(DesignDirectoryEntityService persistenceManager) {
		this.entityManager = persistenceManager;
	}


	public void setDatastoreModelEntityProeprtyName(String name) {
		datastoreModelEntityPropertyName = name;
	}

	public void setRawTableProeprtyName(String name) {
		rawTablePropertyName = name;
	}


	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {

		// Clear resets the combo to show-all and reloads, which also resets the filter text to the
		// bare alias prefix.
		if (e.getSource() == clearButton) {
			schemaCombo.select(0);
			refreshTableItems();  
		} else if (e.getSource() == schemaCombo) {
			refreshTableItems();  
		} 
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (tableViewer != null && 
			tableViewer.getSelection() != null) {
			// Only the first selected row is stored; the page becomes complete on any non-empty
			// selection, even when there is no context to store it in.
			if (!tableViewer.getSelection().isEmpty()) { 
				@SuppressWarnings("unchecked")
				List<RelationshipTableSelectionTableItem> selectedTableItems = 
				((IStructuredSelection) tableViewer.getSelection()).toList();
				if (selectedTableItems != null &&
					selectedTableItems.size() > 0 &&
					getContext() != null) {
					RawTableProperty selectedRawTableProperty =
							new RawTableProperty(rawTablePropertyName,
								selectedTableItems.get(0).getRawTable());
					getContext().addProperty(selectedRawTableProperty);
				}
				setPageComplete(true);
			} 
		}		
	}


	@Override
	public void modifyText(ModifyEvent e) {
		if (e.getSource() == tableFilterText) {
			String filterText = tableFilterText.getText();
			// The viewer's filters are replaced and refreshed only when setNameFilter returns
			// true.
			if (filter.setNameFilter(filterText)) {
				tableViewer.setFilters(new ViewerFilter[] {filter});
				tableViewer.refresh();
			}
		}
	}

}
