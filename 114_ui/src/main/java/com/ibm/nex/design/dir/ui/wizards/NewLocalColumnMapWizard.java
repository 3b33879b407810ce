package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizard;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentBuilder;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentBuilderImpl;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Creates the local column map of one assignment of a table map, from its source table to its
 * target table: the column map (named on its page, by default the column map the assignment names
 * or the default column map identifier and the source table's name) maps each target column onto
 * the source column of its name, is stored in the folder of the table map as a local column map,
 * and becomes the column map of the assignment. The columns get no privacy policy here: the rule
 * choosing one for an attribute is not known.
 */
public class NewLocalColumnMapWizard extends AbstractPropertyContextWizard {

	/**
	 * The annotation key under which the column map carries the directory id of its stored entity.
	 */
	private static final String PERSISTENCE_ID = "PERSISTENCE_ID"; //$NON-NLS-1$

	private String sourceEntityId;

	private String targetEntityId;

	private TableMapModelEntity tableMapEntity;

	private TableMap tableMap;

	private TableAssignment tableAssignment;

	private String defaultColumnMapId;

	private ColumnMapNamePage namePage;

	private String localColumnMapId;

	/**
	 * @param sourceEntityId the source table, "alias.schema.table"
	 * @param targetEntityId the target table, "alias.schema.table"
	 * @param defaultColumnMapId the default column map identifier of the table map, may be null
	 */
	public NewLocalColumnMapWizard(String sourceEntityId, String targetEntityId, TableMapModelEntity tableMapEntity,
			TableMap tableMap, TableAssignment tableAssignment, String defaultColumnMapId) {
		this.sourceEntityId = sourceEntityId;
		this.targetEntityId = targetEntityId;
		this.tableMapEntity = tableMapEntity;
		this.tableMap = tableMap;
		this.tableAssignment = tableAssignment;
		this.defaultColumnMapId = defaultColumnMapId;
		setWindowTitle(Messages.LocalColumnMap);
	}

	@Override
	public void addPages() {
		// The name page starts as a local column map with the default name.
		getContext().addBooleanProperty("ColumnMap_Local", true); //$NON-NLS-1$
		getContext().addStringProperty("ColumnMapName", getDefaultName()); //$NON-NLS-1$
		namePage = new ColumnMapNamePage("ColumnMapNamePage"); //$NON-NLS-1$
		namePage.setTitle(Messages.NewColumnMapWizard_columnMapNamePageTitle);
		namePage.setDescription(Messages.NewColumnMapWizard_columnMapNamePageDescription);
		namePage.setEntityService(tableMapEntity.getEntityService());
		addPage(namePage);
	}

	/**
	 * The name of a local column map is not checked, so the wizard can finish at once.
	 */
	@Override
	public boolean canFinish() {
		// An empty name is allowed: performFinish falls back to the default name.
		return true;
	}

	private String getDefaultName() {
		String columnMapName = tableAssignment.getColumnMapName();
		if (columnMapName != null && !columnMapName.isEmpty()) {
			return columnMapName;
		}
		// Example: source "A.S.ORDERS" gives "ORDERS", and with default id "CM" the name is
		// "CM.ORDERS". An id without a dot is taken whole, since lastIndexOf gives -1.
		String tableName = sourceEntityId.substring(sourceEntityId.lastIndexOf('.') + 1);
		return defaultColumnMapId == null || defaultColumnMapId.isEmpty() ? tableName : defaultColumnMapId + "." + tableName; //$NON-NLS-1$
	}

	@Override
	public boolean performFinish() {
		// A missing or blank name field falls back to the default name.
		String name = namePage.getNameText() == null ? "" : namePage.getNameText().getText().trim(); //$NON-NLS-1$
		String description = namePage.getDescriptionText() == null ? null : namePage.getDescriptionText().getText();
		try {
			ColumnMapModelEntity columnMapModelEntity = createLocalColumnMap(tableMapEntity, tableMap, tableAssignment, sourceEntityId,
					targetEntityId, name.isEmpty() ? getDefaultName() : name, description);
			// Set only on success; after a failure the id stays as it was.
			localColumnMapId = columnMapModelEntity.getDesignDirectoryEntityId();
			return true;
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
			MessageDialog.openError(getShell(), Messages.NewColumnMapWizard_ErrorColumnMapModelCreation, e.getMessage());
			return false;
		}
	}

	/**
	 * Stores the local column map of the assignment's tables, in the folder of the table map, and
	 * makes it the column map of the assignment.
	 */
	public static ColumnMapModelEntity createLocalColumnMap(TableMapModelEntity tableMapEntity, TableMap tableMap,
			TableAssignment tableAssignment, String sourceEntityId, String targetEntityId, String name, String description)
			throws SQLException, IOException, CoreException {
		DesignDirectoryEntityService entityService = tableMapEntity.getEntityService();
		// Tables not yet in the directory are created there; a table that can be neither found nor
		// created throws IllegalArgumentException naming it, which performFinish shows as an
		// error.
		OptimEntity source = getOrCreateOptimEntity(sourceEntityId, entityService);
		OptimEntity target = getOrCreateOptimEntity(targetEntityId, entityService);
		ColumnMapAssignmentBuilder builder = new ColumnMapAssignmentBuilderImpl(entityService);
		// The builder takes the entity ids, while the table names set below are the three-part
		// names.
		ColumnMap columnMap = builder.createColumnMap(name, source.getId(), target.getId());
		columnMap.setSourceTableName(sourceEntityId);
		columnMap.setDestinationTableName(targetEntityId);
		columnMap.setDescription(description);
		List<ColumnMapAssignmentData> assignments = builder.getColumnMapAssignmentDataItems(columnMap, source.getId(), target.getId());
		// a target without columns: the source is mapped onto itself
		if (assignments.isEmpty()) {
			assignments = builder.getColumnMapAssignmentDataItems(columnMap, source.getId(), source.getId());
		}
		// The table map's server is copied only when it is not empty.
		if (tableMap.getServer() != null && !tableMap.getServer().isEmpty()) {
			columnMap.setServer(tableMap.getServer());
		}
		ColumnMapModelEntity columnMapModelEntity = ColumnMapModelEntity.createColumnMapModel(columnMap, entityService,
				tableMapEntity.getFolderId(), true, sourceEntityId, targetEntityId, null, null);
		columnMapModelEntity.setColumnMapAssignments(assignments);
		// Marked new before the insert.
		columnMapModelEntity.setNew(true);
		columnMapModelEntity.insert();
		AnnotationHelper.addAnnotation(columnMap, PERSISTENCE_ID, columnMapModelEntity.getDesignDirectoryEntityId());
		// The assignment stops naming a column map and holds the local one instead. The table map
		// itself is not stored by this method.
		tableAssignment.setColumnMapName(null);
		tableAssignment.setLocalColumnMap(columnMap);
		return columnMapModelEntity;
	}

	private static OptimEntity getOrCreateOptimEntity(String threePartName, DesignDirectoryEntityService entityService)
			throws SQLException, IOException, CoreException {
		OptimEntity entity = OptimModelEntity.getAndUpdateOptimEntityByThreePartName(threePartName, entityService);
		if (entity == null) {
			entity = OptimModelEntity.createOptimEntity(entityService, threePartName);
		}
		if (entity == null) {
			throw new IllegalArgumentException(threePartName);
		}
		return entity;
	}

	/**
	 * The id of the local column map created, <code>null</code> before the wizard finished.
	 */
	public String getLocalColumnMapId() {
		return localColumnMapId;
	}
}
