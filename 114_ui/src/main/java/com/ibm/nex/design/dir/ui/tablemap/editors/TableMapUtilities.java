package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.entity.directory.internal.FileCatalogEntity;
import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.sql.SQLException;

/**
 * Checks of table maps made before they are edited.
 */
public class TableMapUtilities {

	/**
	 * A table map whose source is an extract file is valid while that file is registered in the
	 * file catalog of the design directory; a table map without a source file is valid.
	 */
	public static boolean validateSourceFile(TableMapModelEntity modelEntity, DesignDirectoryEntityService entityService)
			throws SQLException {
		String sourceFile = modelEntity.getSourceFileName();
		if (sourceFile == null || sourceFile.isEmpty()) {
			return true;
		}
		String serverName = modelEntity.getServerName();
		if (serverName == null) {
			serverName = ""; //$NON-NLS-1$
		}
		String filePath = RequestUtils.getFileNameDirectoryPath(sourceFile);
		if (filePath == null || filePath.isEmpty()) {
			filePath = "%"; //$NON-NLS-1$
		}
		String fileName = RequestUtils.getFileNameWithOutPath(sourceFile);
		FileCatalogEntity catalogEntity = entityService.queryEntity(FileCatalogEntity.class,
				"getRegisteredFileByServerPatternFileNameAndPath", serverName + "%", fileName, filePath); //$NON-NLS-1$ //$NON-NLS-2$
		return catalogEntity != null;
	}

	/**
	 * A table map whose source is an access definition is valid while that access definition is
	 * in the design directory: a named one looked up by its name, a local one by its id.
	 */
	public static boolean validateSourceAccessDefinition(TableMapModelEntity modelEntity,
			DesignDirectoryEntityService entityService) throws SQLException {
		TableMap tableMap = modelEntity.getModelEntity();
		if (tableMap != null && MapSourceType.NAMED_ACCESS_DEFINITION.equals(tableMap.getSourceType1())) {
			String name = tableMap.getSourceValue1();
			return modelEntity.getAccessDefinitionByName(name) != null;
		}
		String accessDefinitionId = modelEntity.getAccessDefinitionId();
		return accessDefinitionId != null && !accessDefinitionId.isEmpty()
				&& entityService.getDesignDirectoryEntityWithId(OptimAccessDefinition.class, accessDefinitionId) != null;
	}
}
