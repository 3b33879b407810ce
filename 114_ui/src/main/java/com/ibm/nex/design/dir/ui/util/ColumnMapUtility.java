package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.privacy.PrivacyInformation;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Checks of column maps made before they are edited, and of the privacy functions of their tables.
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
		// A null entity, or a model that is no ColumnMap, counts as valid, so nothing is blocked
		// by it.
		if (columnMapModelEntity == null || !(columnMapModelEntity.getModelEntity() instanceof ColumnMap)) {
			return true;
		}
		String sourceFile = columnMapModelEntity.getModelEntity().getSourceExtractFileName();
		// Without a source extract file there is no file to read the table from.
		if (sourceFile == null || sourceFile.isEmpty()) {
			return true;
		}
		// A null left entity means the source table is no longer found in the file.
		return columnMapModelEntity.retrieveLeftEntity() != null;
	}

	/**
	 * Whether a table of the directory ("alias.schema.table") has privacy functions: privacy
	 * information on the table or on one of its columns.
	 */
	public static boolean isPrivacyFunctionsExist(String threePartName, DesignDirectoryEntityService entityService)
			throws SQLException, IOException {
		// A null name gives false without querying the directory.
		if (threePartName == null) {
			return false;
		}
		return hasPrivacyInformation(OptimModelEntity.getOptimEntityByThreePartName(threePartName, entityService));
	}

	/**
	 * Whether the table of the directory with the given entity id has privacy functions.
	 */
	public static boolean isPrivacyFunctionsExistWithEntityId(String entityId, DesignDirectoryEntityService entityService)
			throws SQLException, IOException {
		return hasPrivacyInformation(entityService.getDesignDirectoryEntityWithContentForId(OptimEntity.class, entityId));
	}

	/**
	 * Whether the table has privacy functions; a table that cannot be read has none.
	 */
	public static boolean isPrivacyFunctionsExist(RawTable table, DesignDirectoryEntityService entityService) {
		try {
			return isPrivacyFunctionsExist(table.getThreePartName(), entityService);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return false;
	}

	private static boolean hasPrivacyInformation(OptimEntity optimEntity) {
		// An entity without content, or whose content is no logical Entity, has no privacy
		// functions.
		if (optimEntity == null || optimEntity.getDirectoryContent() == null
				|| !(optimEntity.getDirectoryContent().getContent() instanceof Entity)) {
			return false;
		}
		Entity entity = (Entity) optimEntity.getDirectoryContent().getContent();
		// The table itself is checked first; the columns are checked only when it has none, and
		// the first hit ends the search.
		if (PrivacyInformationHelper.getExtension(entity, PrivacyInformation.class) != null) {
			return true;
		}
		for (Object attribute : entity.getAttributes()) {
			if (PrivacyInformationHelper.getExtension((Attribute) attribute, PrivacyInformation.class) != null) {
				return true;
			}
		}
		return false;
	}
}
