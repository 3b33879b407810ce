package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.properties.AccessDefinitionProperty;
import com.ibm.nex.design.dir.ui.properties.FileMetaParserProperty;
import com.ibm.nex.design.dir.ui.util.OptimFileMetaDataHelper;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * The pages of the table map wizards and the creation of the table map they describe: a table
 * map (selected, or new and named), its name, and the access definition or the extract file its
 * source tables come from. The new table map maps each source table to the table of the same name
 * (the destination qualifier is the source's until it is changed in the table map editor).
 */
public class TableMapWizardPagesBaseProvider {

	protected List<BaseContextPage> pages = new ArrayList<BaseContextPage>();

	protected TableMapSelectionPage tableMapSelectionPage;

	protected TableMapNamePage tableMapNamePage;

	protected TableMapCreationSelectionMethodPage creationSelectionMethodPage;

	protected HadoopHiveConnectionInfoPage hadoopHiveConnectionInfoPage;

	private final boolean includeTableMapSelection;

	private final boolean includeNamePage;

	private PropertyContext context;

	private DesignDirectoryEntityService persistenceManager;

	private boolean localTableMap;

	// set from the context by parseContextProperties
	private String name;

	private String description;

	private String folderId;

	private OptimAccessDefinition accessDefinition;

	private FileMetaParser fileMetaParser;

	private String fileName;

	private String serverName;

	public TableMapWizardPagesBaseProvider(boolean includeTableMapSelection) {
		this(includeTableMapSelection, true);
	}

	public TableMapWizardPagesBaseProvider(boolean includeTableMapSelection, boolean includeNamePage) {
		this.includeTableMapSelection = includeTableMapSelection;
		this.includeNamePage = includeNamePage;
	}

	/**
	 * Builds the pages once: the table map selection (when included), then the creation method
	 * (access definition or file) and the name, in the order {@link #isFileSelectionMethodPageFirst()}
	 * tells, then the Hadoop Hive sign-on, skipped until a target needs it.
	 */
	public List<BaseContextPage> getPages() {
		// Built on the first call only, and later calls return the same list. setContext and
		// setPersistenceManager must therefore come before the first call to reach the pages.
		if (pages.isEmpty()) {
			if (includeTableMapSelection) {
				tableMapSelectionPage = new TableMapSelectionPage("tmSelection", //$NON-NLS-1$
						Messages.NewInsertServiceWizard_TableMapSelectionPage_Title,
						Messages.NewInsertServiceWizard_TableMapSelectionPage_Description);
				tableMapSelectionPage.setDesignDirectoryEntityService(persistenceManager);
				pages.add(tableMapSelectionPage);
			}
			creationSelectionMethodPage = new TableMapCreationSelectionMethodPage("TableMapCreationSelectionMethodPage"); //$NON-NLS-1$
			creationSelectionMethodPage.setEntityService(persistenceManager);
			if (includeNamePage) {
				tableMapNamePage = new TableMapNamePage("TableMapNamePage"); //$NON-NLS-1$
				tableMapNamePage.setEntityService(persistenceManager);
				// with a selection page, the name is asked only for a new named table map
				tableMapNamePage.setSkip(includeTableMapSelection);
			}
			// Without a name page, the creation method page is added alone, whatever
			// isFileSelectionMethodPageFirst returns.
			if (isFileSelectionMethodPageFirst() || tableMapNamePage == null) {
				pages.add(creationSelectionMethodPage);
				addIfNotNull(tableMapNamePage);
			} else {
				addIfNotNull(tableMapNamePage);
				pages.add(creationSelectionMethodPage);
			}
			hadoopHiveConnectionInfoPage = new HadoopHiveConnectionInfoPage("HadoopHiveConnectionInfoPage", //$NON-NLS-1$
					Messages.HadoopHiveConnectionInfoPage_Title, null);
			// Skipped at first, so the wizard passes over it until a target needs Hive sign-on.
			hadoopHiveConnectionInfoPage.setSkip(true);
			pages.add(hadoopHiveConnectionInfoPage);
			for (BaseContextPage page : pages) {
				// Pages that already have a context keep it. The others share this provider's
				// context, if one is set.
				if (page.getContext() == null && context != null) {
					page.setContext(context);
				}
			}
		}
		return pages;
	}

	private void addIfNotNull(BaseContextPage page) {
		if (page != null) {
			pages.add(page);
		}
	}

	/**
	 * Whether the page that chooses where the tables come from comes before the name page.
	 */
	protected boolean isFileSelectionMethodPageFirst() {
		return true;
	}

	public PropertyContext getContext() {
		return context;
	}

	public void setContext(PropertyContext context) {
		this.context = context;
	}

	public DesignDirectoryEntityService getPersistenceManager() {
		return persistenceManager;
	}

	public void setPersistenceManager(DesignDirectoryEntityService persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

	public boolean isLocalTableMap() {
		return localTableMap;
	}

	public void setLocalTableMap(boolean localTableMap) {
		this.localTableMap = localTableMap;
	}

	/**
	 * Reads the wizard's choices from the context: "TableMapName", "TableMapDescription",
	 * "SELECTED_FOLDER_ID" and the access definition of an access definition based table map, else
	 * the extract file the source tables are read from ("sourceFileMetaParser").
	 */
	public void parseContextProperties() {
		// Without a context, the fields keep whatever values they held before.
		if (context == null) {
			return;
		}
		name = context.getStringProperty("TableMapName"); //$NON-NLS-1$
		description = context.getStringProperty("TableMapDescription"); //$NON-NLS-1$
		folderId = context.getStringProperty("SELECTED_FOLDER_ID"); //$NON-NLS-1$
		// Reset on every parse, so an access definition chosen earlier does not remain after the
		// user switches to a file.
		accessDefinition = null;
		if (context.getBooleanProperty("AdBasedTableMap")) { //$NON-NLS-1$
			AccessDefinitionProperty property = (AccessDefinitionProperty) context
					.getProperty(AccessDefinitionProperty.ACCESS_DEFINITION);
			accessDefinition = property != null ? property.getValue() : null;
		}
		// An access definition takes precedence: the file parser is read only when there is none.
		FileMetaParserProperty parserProperty = accessDefinition == null
				? (FileMetaParserProperty) context.getProperty("sourceFileMetaParser") : null; //$NON-NLS-1$
		fileMetaParser = parserProperty != null ? parserProperty.getValue() : null;
		fileName = context.getStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileName"); //$NON-NLS-1$
		serverName = context.getStringProperty("ServerName"); //$NON-NLS-1$
	}

	public IRunnableWithProgress getModelCreationAndSaveOperation() {
		return new ModelCreationAndSaveOperation();
	}

	/**
	 * Creates the table map of the wizard's choices and saves it to the folder; its id is put in
	 * the context as "com.ibm.nex.datatools.svc.ui.tableMapId".
	 */
	private class ModelCreationAndSaveOperation extends AbstractModelCreationAndSaveOperation {

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
				InterruptedException {
			// Both values are needed to create and file the table map. Either one missing fails
			// the operation before anything is saved.
			if (name == null || folderId == null) {
				throw new InvocationTargetException(new IllegalStateException(
						"The table map needs a name and a folder")); //$NON-NLS-1$
			}
			// Notification processing stays off while the model is created and inserted. The
			// finally block turns it back on even when creation fails.
			disableNotificationProcessing();
			try {
				TableMap tableMap = createTableMap();
				String fileGUID = fileMetaParser != null ? fileMetaParser.getFileGUID() : null;
				// The file date is looked up only for a file based table map with a GUID.
				Date fileTime = fileGUID != null ? OptimFileMetaDataHelper.getFileDate(fileGUID) : null;
				TableMapModelEntity tableMapModel = TableMapModelEntity.createTableMapModel(tableMap, persistenceManager,
						folderId, localTableMap, accessDefinition != null ? accessDefinition.getId() : null, fileGUID,
						fileTime);
				tableMapModel.insert();
				context.addStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId", //$NON-NLS-1$
						tableMapModel.getDesignDirectoryEntity().getId());
			} catch (CoreException e) {
				throw e;
			} catch (Exception e) {
				throw new InvocationTargetException(e);
			} finally {
				enableNotificationProcessing();
			}
		}
	}

	/**
	 * The table map of the wizard's choices: for an access definition, its start, related and
	 * reference tables, each mapped to itself under the qualifier of the start table; for an
	 * extract file, the tables of the file.
	 */
	protected TableMap createTableMap() throws Exception {
		TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		tableMap.setName(name);
		tableMap.setDescription(description);
		// With neither an access definition nor a file, the table map has only its name and
		// description.
		if (accessDefinition == null) {
			if (fileMetaParser != null) {
				tableMap.setSourceType1(MapSourceType.EXTRACT_FILE);
				tableMap.setSourceValue1(fileName);
				tableMap.setServer(serverName);
				addTableAssignments(tableMap, new ArrayList<String>(fileMetaParser.getEntityNames()));
			}
			return tableMap;
		}
		tableMap.setSourceType1(accessDefinition.isLocal() ? MapSourceType.LOCAL_ACCESS_DEFINITION
				: MapSourceType.NAMED_ACCESS_DEFINITION);
		tableMap.setSourceValue1(accessDefinition.getName());
		DataAccessPlan dataAccessPlan = AccessDefinitionModelEntity.getPopulatedDataAccessPlan(accessDefinition.getId(),
				persistenceManager);
		PolicyBinding selectionPolicy = AccessDefinitionModelEntity.getSelectionPolicyBinding(dataAccessPlan);
		// An access definition without a selection policy gives a table map with no table
		// assignments.
		if (selectionPolicy == null) {
			return tableMap;
		}
		// Insertion order is kept and duplicates are dropped. The start table therefore stays
		// first and sets the qualifier in addTableAssignments.
		Set<String> tables = new LinkedHashSet<String>();
		String startTable = PolicyModelHelper.getPropertyPath(selectionPolicy.getPolicy(),
				"com.ibm.nex.core.models.policy.startEntity"); //$NON-NLS-1$
		if (startTable != null) {
			tables.add(startTable);
		}
		for (String propertyId : new String[] { "com.ibm.nex.core.models.policy.relatedEntities", //$NON-NLS-1$
				"com.ibm.nex.core.models.policy.referenceEntities" }) { //$NON-NLS-1$
			List<String> paths = PolicyModelHelper.getListPropertyPaths(selectionPolicy.getPolicy(), propertyId);
			if (paths != null) {
				tables.addAll(paths);
			}
		}
		addTableAssignments(tableMap, new ArrayList<String>(tables));
		return tableMap;
	}

	/**
	 * Maps each table ("alias.schema.table") to itself; the qualifier is that of the first table.
	 */
	private static void addTableAssignments(TableMap tableMap, List<String> tables) {
		// For example, "DB1.SALES.ORDERS" splits into three parts, giving the qualifier
		// "DB1.SALES" for both source and destination. An empty list, or a first name that is not
		// in three parts, leaves the qualifiers unset.
		String[] firstParts = tables.isEmpty() ? null : DatabaseObjectNameUtility.split(tables.get(0));
		if (firstParts != null && firstParts.length == 3) {
			String qualifier = firstParts[0] + "." + firstParts[1]; //$NON-NLS-1$
			tableMap.setSourceQualifier1(qualifier);
			tableMap.setSourceQualifier2(qualifier);
		}
		for (String table : tables) {
			TableAssignment tableAssignment = DistributedFactory.eINSTANCE.createTableAssignment();
			tableAssignment.setLeft(table);
			tableAssignment.setRight(table);
			// For example, "DB1.SALES.ORDERS=DB1.SALES.ORDERS".
			tableAssignment.setName(String.format("%s=%s", table, table)); //$NON-NLS-1$
			tableMap.getTableAssignments().add(tableAssignment);
		}
	}
}
