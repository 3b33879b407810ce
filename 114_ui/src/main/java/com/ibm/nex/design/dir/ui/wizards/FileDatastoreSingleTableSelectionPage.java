package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 *
 * Page for selecting tables of file datastores by a three part name pattern
 *
 */
@SuppressWarnings("restriction")
@Deprecated
public class FileDatastoreSingleTableSelectionPage extends ReferenceTablesSelectionPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";
	
    // the design directory entity service
    private DesignDirectoryEntityService persistenceManager;
    // the list of datastores
    private List<DataStore> datastores = new ArrayList<DataStore>();
    // the list of selected datastores
	private List<DataStore> selectedDataStores;
	/**
	 * Class constructor
	 * @param pageName
	 */
	public FileDatastoreSingleTableSelectionPage(String pageName,
			boolean multiSelection, boolean showTablePattern) {
		// Overrides the default filter text after the superclass is built, so the initial pattern
		// has three dot-separated parts that the validation below accepts.
		super(pageName,multiSelection, showTablePattern, false);
		DEFAULT_FILTER_PATTERN = "%.%.%";
	}

	@Override
	protected ReferenceTablesSelectionPanel createReferenceTablesSelectionPanel(
			Composite panelComposite, boolean showFilterTablePattern, boolean allowMultiSelection) {
		ReferenceTablesSelectionPanel panel = null;
		// A plain reference panel is used only inside a wizard container with the pattern field
		// hidden; in every other case the file datastore panel is created.
		if (getContainer() != null && !showFilterTablePattern) {
			panel = new ReferenceTablesSelectionPanel(panelComposite, SWT.NONE,allowMultiSelection);
		} else {
			panel = new FileDatastoreColumnMapTableSelectionPanel(panelComposite, SWT.NONE,allowMultiSelection);
		}

		return panel;
	}
	
	@Override
	public void populatePanel() {
		if (getContext() != null) {

			// The label is a fixed string, so the null check below always passes.
			String labelString = "Dummy name";
			// if label string exists
			if (labelString != null) {
				setDatasotreNameLabelText(labelString);
			}
			// initialize flag to no query required/necessary
			boolean reQuery = false;
			// requery is necessary
			if (reQuery) {
				// data store list
				if (datastores == null) {
					datastores = new ArrayList<DataStore>();
				}
				datastores.clear();
				// table list
				getTables().clear();
				
				getPanel().refreshViewer();
				// set page not complete
				setPageComplete(false);
			}
		}
	}
	
	/**
	 * Validates a pattern of the form datastore.schema.table.
	 * 
	 * @param tablePatternTextString
	 * @return true if the pattern is valid and matches at least one schema
	 */
	protected boolean validateReferenceTablePatternText(String tablePatternTextString) {
		boolean validTablePattern = false;
		if (tablePatternTextString != null && !tablePatternTextString.trim().equals("")){
			// The input must split into exactly three parts, datastore, schema and table; a
			// trailing dot such as "A.B." yields only two parts and is rejected.
			String[] filterPatterns = tablePatternTextString.split("\\.");
			if (filterPatterns.length == 3) {
				// regular expression to match the data store name
				String datastorePattern = filterPatterns[0].toUpperCase();
				if (datastorePattern.contains("%")) {
					// Only % is turned into a regular expression wildcard, so "DS%" becomes
					// "DS.*"; other regex characters in the input keep their regex meaning.
					datastorePattern = datastorePattern.replaceAll("%", ".*").toUpperCase();
				}
				// regular expression to match the schema name
				String schemaPattern = filterPatterns[1].toUpperCase();
				// regular expression to match the table name
				tablePattern = filterPatterns[2].trim().toUpperCase();
				if (selectedDataStores == null) {
					selectedDataStores = new ArrayList<DataStore>();
				}
				// The selection is rebuilt on every validation, so datastores that no longer match
				// are dropped.
				selectedDataStores.clear();
				// filter the data stores to match the pattern
				for (DataStore datastore : datastores) {
					if (datastore.getName().toUpperCase().matches(datastorePattern)) {
						selectedDataStores.add(datastore);
					}
				}
				// When no datastore matches, no error message is set and the method returns false.
				if (selectedDataStores.size() > 0) {
					schemaPattern = Pattern.quote(schemaPattern).replace("%", "\\E.*\\Q");
					getSelectedSchemas().clear();
					// Schemas are collected from every datastore, not only the matching ones, so a
					// schema that exists only in a non-matching datastore still counts.
					for (DataStore datastore : datastores) {
						// A null result means the schemas could not be read, and that datastore is
						// skipped.
						List<String> rawSchemaNames = getRawSchemaNames(datastore);
						if (rawSchemaNames !=null && !rawSchemaNames.isEmpty() ) {
							for (String schemaName : rawSchemaNames) {
								if (schemaName != null && schemaName.toUpperCase().matches(schemaPattern)) {
									// The same schema name can be added more than once when
									// several datastores contain it.
									getSelectedSchemas().add(schemaName);
								}
							}
						}
					}
					if (getSelectedSchemas().size() == 0) {
						setErrorMessage(MessageFormat.format(
								Messages.RelatedReferenceSelectionPage_schemaNotFoundError,
								new String[] {filterPatterns[1].toUpperCase()}));
					} else {
						setErrorMessage(null);
						validTablePattern = true;
					}
				}
			} else {
				setErrorMessage(Messages.FileDatastoreSingleTableSelectionPage_invalidPattern); 
			}
		}
		return validTablePattern;
	}
	
	/**
	 * Gets the raw tables of the selected data stores matching the name pattern 
	 *
	 * @param datastoreModel the datastore model
	 * @param schemaName the schema name
	 * @param tableNamePattern the tablename pattern
	 * @param tableTypes the table type
	 * @return the raw tables list
	 */
	protected List<RawTable> getRawTables(DatastoreModelEntity datastoreModel, String schemaName,
			String tableNamePattern, DatabaseTableTypesEnum[] tableTypes) {
		List<RawTable> rawTables = null;		
		if (persistenceManager != null) {
			try {
				rawTables = new ArrayList<RawTable>();
				// A pattern without % is used as an exact, case-sensitive regular expression
				// against the upper-cased entity name.
				if (tableNamePattern != null && tableNamePattern.contains("%")){
					tableNamePattern = tableNamePattern.replaceAll("%", ".*").toUpperCase() ;
				}
				// This relies on selectedDataStores having been filled by a successful pattern
				// validation.
				for (DataStore datastore : selectedDataStores) {
					List<OptimEntity> entities = persistenceManager.queryEntities(OptimEntity.class, 
																			"getByDataStore", 
																			new Object[] {datastore.getName()});
					for (OptimEntity entity : entities) {
						// A null pattern accepts every entity. A non-null schemaName must match the
						// entity schema.
						if ((schemaName == null || schemaName.equalsIgnoreCase(entity.getSchemaName()))
								&& (tableNamePattern == null || entity.getName().toUpperCase().matches(tableNamePattern))) {
							rawTables.add(new RawTable(datastore.getName(), entity.getSchemaName(), entity.getName()));
						}
					}
				}
				
			} catch (SQLException e) {
				// On a query failure the tables gathered so far are still returned; null is
				// returned only when no persistence manager is set.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}
		return rawTables;
	}
	/**
	 * Gets raw schema names of the data store.
	 * 
	 * @param datastore
	 *            the datastore
	 * @return the raw schema names, or null if they cannot be read
	 */
	private List<String> getRawSchemaNames(DataStore datastore) {
		List<String> rawSchemaNames = null;
		if (datastore != null) {
			try {
				// This needs the persistence manager to be set; a SQL failure leaves the result
				// null.
				rawSchemaNames = persistenceManager.queryStringColumnValues(OptimEntity.class, "getSchemasByDatastoreName",
						"schema_name", new Object[]{datastore.getName()});
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} 
		return rawSchemaNames;
	}
	
	 /**
     * Sets the design directory entity service.
     *
     * @param persistenceManager the design directory entity service
     */
    public void setPersistenceManager(DesignDirectoryEntityService persistenceManager) {
        this.persistenceManager = persistenceManager;
    }
    
    @Override
    protected String getDbAliasNameLabelString(DatastoreModelEntity selectedDatastoreModel) {
    	    String dbAliasName = super.getDbAliasNameLabelString(selectedDatastoreModel);
    	    if ( (dbAliasName!=null) && dbAliasName.isEmpty()) {
    	    }
    	    return dbAliasName;
    }

	@Override
	protected String getHistoryKey() {
		return TableSelectionPanel.TABLE_Three_PARTS_NAME_PATTERN_HISTORY;
	}
}
