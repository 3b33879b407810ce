package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.ColumnMap;

/**
 * Checks of column maps made before they are edited.
 */
public class ColumnMapUtility {

	/**
	 * A column map whose source is an extract file is valid only while its source table can
	 * still be read from the registered file; a column map without a source file is valid.
	 * 
	 * @param columnMapModelEntity the column map
	 * @param entityService the entity service of the design directory holding it
	 * @return whether the source table of the column map is found
	 */
	public static boolean validateSourceTableFromFile(ColumnMapModelEntity columnMapModelEntity,
			DesignDirectoryEntityService entityService) {
		if (columnMapModelEntity == null || !(columnMapModelEntity.getModelEntity() instanceof ColumnMap)) {
			return true;
		}
		String sourceFile = ((ColumnMap) columnMapModelEntity.getModelEntity()).getSourceExtractFileName();
		if (sourceFile == null || sourceFile.isEmpty()) {
			return true;
		}
		return columnMapModelEntity.retrieveLeftEntity() != null;
	}
}
