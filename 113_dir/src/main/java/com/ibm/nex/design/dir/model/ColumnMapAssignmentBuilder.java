package com.ibm.nex.design.dir.model;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.model.oim.distributed.ColumnMap;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Builds column maps and the assignment data of their columns from the entities of the design
 * directory.
 */
public interface ColumnMapAssignmentBuilder {

	/**
	 * A new column map from the source entity to the target entity, each target column assigned
	 * the source column of its name when their data types fit.
	 */
	ColumnMap createColumnMap(String columnMapName, String sourceEntityId, String targetEntityId) throws SQLException, IOException;

	/**
	 * A new column map from the entity of a source file to the target entity.
	 */
	ColumnMap createColumnMap(String columnMapName, String sourceExtractFileName, Entity sourceEntity, String targetEntityId)
			throws SQLException, IOException;

	/**
	 * The assignment data of the columns of the column map between the entities: the stored
	 * assignments of an existing map, new ones (added to the map) for a map without any.
	 */
	List<ColumnMapAssignmentData> getColumnMapAssignmentDataItems(ColumnMap columnMap, String sourceEntityId, String targetEntityId)
			throws SQLException, IOException;

	/**
	 * As the overload above, but the source entity is given rather than looked up by its id. A
	 * null source entity, or one without attributes, gives no assignment data.
	 */
	List<ColumnMapAssignmentData> getColumnMapAssignmentDataItems(ColumnMap columnMap, Entity sourceEntity, String targetEntityId)
			throws SQLException, IOException;

	/**
	 * New assignment data, and new assignments in the column map, for each target attribute.
	 */
	List<ColumnMapAssignmentData> createNewColumnMapAssignmentData(ColumnMap columnMap, List<Attribute> sourceAttributes,
			List<Attribute> targetAttributes);
}
