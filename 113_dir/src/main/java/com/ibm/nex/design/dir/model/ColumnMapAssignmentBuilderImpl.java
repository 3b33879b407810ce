/*
 * Builds column maps between two entities, plus one assignment datum for each target column. An
 * entity is looked up by id through the entity service. Each target attribute is paired with a
 * source attribute of the same name whose data type fits, and the status is set to Equal, Mapped
 * or NotUsed. New data also adds an assignment to the column map, so callers receive a map that
 * has been filled in. For a map that already has assignments, the data is rebuilt from those and
 * their status is recomputed.
 */
package com.ibm.nex.design.dir.model;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds column maps and their assignment data from the entities the entity service holds.
 */
public class ColumnMapAssignmentBuilderImpl implements ColumnMapAssignmentBuilder {

	/**
	 * The left side written for a target column that has no source column, so the assignment name
	 * becomes, for example, NOT_SPECIFIED=NOTE.
	 */
	private static final String NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$

	private final DesignDirectoryEntityService entityService;

	public ColumnMapAssignmentBuilderImpl(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	public ColumnMap createColumnMap(String columnMapName, String sourceEntityId, String targetEntityId) throws SQLException,
			IOException {
		// An entity that is not found gives a map whose table name is null, and attributes() turns
		// it into an empty list, so that side adds no assignments.
		Entity sourceEntity = OptimModelEntity.getEntity(sourceEntityId, entityService);
		Entity targetEntity = OptimModelEntity.getEntity(targetEntityId, entityService);
		ColumnMap columnMap = newColumnMap(columnMapName, null, sourceEntity, targetEntity);
		createNewColumnMapAssignmentData(columnMap, attributes(sourceEntity), attributes(targetEntity));
		return columnMap;
	}

	public ColumnMap createColumnMap(String columnMapName, String sourceExtractFileName, Entity sourceEntity, String targetEntityId)
			throws SQLException, IOException {
		Entity targetEntity = OptimModelEntity.getEntity(targetEntityId, entityService);
		ColumnMap columnMap = newColumnMap(columnMapName, sourceExtractFileName, sourceEntity, targetEntity);
		createNewColumnMapAssignmentData(columnMap, attributes(sourceEntity), attributes(targetEntity));
		return columnMap;
	}

	/**
	 * A column map that moves the source to the destination and uses no source column for a
	 * missing destination column.
	 */
	private static ColumnMap newColumnMap(String columnMapName, String sourceExtractFileName, Entity sourceEntity, Entity targetEntity) {
		ColumnMap columnMap = DistributedFactory.eINSTANCE.createColumnMap();
		columnMap.setName(columnMapName);
		// The map is set to move data, and a destination column that does not exist takes nothing
		// from the source.
		columnMap.setValidationRule(MoveCompareChoice.MOVE);
		columnMap.setNonExistantDestinationUsesSource(TrueFalseChoice.FALSE);
		columnMap.setSourceExtractFileName(sourceExtractFileName);
		columnMap.setSourceTableName(sourceEntity == null ? null : sourceEntity.getName());
		columnMap.setDestinationTableName(targetEntity == null ? null : targetEntity.getName());
		return columnMap;
	}

	/**
	 * Maps a null entity to a fresh empty list so that the loops in
	 * createNewColumnMapAssignmentData run zero times instead of failing.
	 */
	private static List<Attribute> attributes(Entity entity) {
		return entity == null ? new ArrayList<Attribute>() : entity.getAttributes();
	}

	public List<ColumnMapAssignmentData> getColumnMapAssignmentDataItems(ColumnMap columnMap, String sourceEntityId,
			String targetEntityId) throws SQLException, IOException {
		return getColumnMapAssignmentDataItems(columnMap, OptimModelEntity.getEntity(sourceEntityId, entityService), targetEntityId);
	}

	public List<ColumnMapAssignmentData> getColumnMapAssignmentDataItems(ColumnMap columnMap, Entity sourceEntity,
			String targetEntityId) throws SQLException, IOException {
		// Without source attributes nothing can be assigned, so an empty list comes back and the
		// column map is left untouched.
		if (sourceEntity == null || sourceEntity.getAttributes().isEmpty()) {
			return new ArrayList<ColumnMapAssignmentData>();
		}
		List<Attribute> sourceAttributes = sourceEntity.getAttributes();
		List<Attribute> targetAttributes = OptimModelEntity.getEntityAttributes(targetEntityId, entityService);
		// If no target attributes are found and the target id equals the source entity's name, the
		// source is taken to map onto itself, and its own attributes are used as the targets.
		if (targetAttributes.isEmpty() && targetEntityId != null && targetEntityId.equals(sourceEntity.getName())) {
			targetAttributes = sourceAttributes;
		}
		// An empty map gets new assignments, which are added to it here; otherwise the stored
		// assignments are kept as they are.
		if (columnMap.getColumnAssignments().isEmpty()) {
			return createNewColumnMapAssignmentData(columnMap, sourceAttributes, targetAttributes);
		}
		return getColumnMapAssignmentData(columnMap, sourceAttributes, targetAttributes);
	}

	public List<ColumnMapAssignmentData> createNewColumnMapAssignmentData(ColumnMap columnMap, List<Attribute> sourceAttributes,
			List<Attribute> targetAttributes) {
		List<ColumnMapAssignmentData> dataList = new ArrayList<ColumnMapAssignmentData>();
		for (Attribute targetAttribute : targetAttributes) {
			// Example: target ID of type INTEGER with a source ID of type INTEGER gives Equal and
			// the assignment ID=ID; a target NOTE with no source of that name gives NotUsed and
			// NOT_SPECIFIED=NOTE.
			Attribute matchedAttribute = getMatchedAttribute(targetAttribute, sourceAttributes);
			String sourceAttributeName = null;
			String sourceDataType = null;
			String targetDataType = DatastoreModelEntity.getAttributeDataType(targetAttribute);
			ColumnMapAssignmentStatusType status = ColumnMapAssignmentStatusType.NotUsed;
			if (matchedAttribute != null) {
				sourceAttributeName = matchedAttribute.getName();
				sourceDataType = DatastoreModelEntity.getAttributeDataType(matchedAttribute);
				// The types compared here come from DatastoreModelEntity, while
				// getMatchedAttribute uses getDataType(). A matched pair whose types differ, or
				// whose target type is null, is Mapped rather than Equal.
				status = targetDataType != null && targetDataType.equals(sourceDataType) ? ColumnMapAssignmentStatusType.Equal
						: ColumnMapAssignmentStatusType.Mapped;
			}
			ColumnMapAssignmentData data = new ColumnMapAssignmentData(sourceAttributeName, targetAttribute.getName(), sourceDataType,
					targetDataType, status);
			// A target column that does not accept nulls is flagged as needing a mapping.
			data.setTargetMappingRequired(!DatastoreModelEntity.isAttributeNullable(targetAttribute));
			data.setColumnAssignment(createNewColumnMapEntryAssignment(columnMap, matchedAttribute, targetAttribute));
			dataList.add(data);
		}
		return dataList;
	}

	/**
	 * The data of the stored assignments of the column map, their status computed from the
	 * attributes.
	 */
	private List<ColumnMapAssignmentData> getColumnMapAssignmentData(ColumnMap columnMap, List<Attribute> sourceAttributes,
			List<Attribute> targetAttributes) {
		List<ColumnMapAssignmentData> dataList = new ArrayList<ColumnMapAssignmentData>();
		for (ColumnMapEntryAssignment assignment : columnMap.getColumnAssignments()) {
			Attribute targetAttribute = DatastoreModelEntity.findAttribute(targetAttributes, assignment.getRight());
			// Data types start as null and the status as NotUsed; updateStatus below recomputes
			// them from the attributes and the destination table.
			ColumnMapAssignmentData data = new ColumnMapAssignmentData(assignment.getLeft(), assignment.getRight(), null, null,
					ColumnMapAssignmentStatusType.NotUsed);
			// A stored assignment whose right side names no current target attribute is never
			// flagged as required.
			data.setTargetMappingRequired(targetAttribute != null && !DatastoreModelEntity.isAttributeNullable(targetAttribute));
			data.setColumnAssignment(assignment);
			data.updateStatus(sourceAttributes, targetAttributes, entityService, columnMap.getDestinationTableName());
			dataList.add(data);
		}
		return dataList;
	}

	/**
	 * The assignment of the target column, added to the column map; a target without a source gets
	 * the NOT_SPECIFIED marker.
	 */
	private static ColumnMapEntryAssignment createNewColumnMapEntryAssignment(ColumnMap columnMap, Attribute sourceAttribute,
			Attribute targetAttribute) {
		ColumnMapEntryAssignment columnAssignment = DistributedFactory.eINSTANCE.createColumnMapEntryAssignment();
		// The assignment goes into the column map before its sides are set, so the map keeps it in
		// the order of the target attributes.
		columnMap.getColumnAssignments().add(columnAssignment);
		columnAssignment.setLeft(sourceAttribute == null ? NOT_SPECIFIED : sourceAttribute.getName());
		columnAssignment.setRight(targetAttribute.getName());
		// The name is built from the sides just set, for example ID=ID.
		columnAssignment.setName(String.format("%s=%s", columnAssignment.getLeft(), columnAssignment.getRight())); //$NON-NLS-1$
		return columnAssignment;
	}

	/**
	 * The source attribute of the target's name whose data type is the target's or can be mapped
	 * to it; null if none.
	 */
	private static Attribute getMatchedAttribute(Attribute targetAttribute, List<Attribute> sourceAttributes) {
		if (sourceAttributes == null) {
			return null;
		}
		for (Attribute sourceAttribute : sourceAttributes) {
			// The names must match exactly, case included, and the first same-named source
			// attribute with a fitting type wins.
			if (!targetAttribute.getName().equals(sourceAttribute.getName())) {
				continue;
			}
			String targetDataType = targetAttribute.getDataType();
			String sourceDataType = sourceAttribute.getDataType();
			// A null type on either side is accepted as a match. Otherwise the types must be equal
			// or isCompatible must answer Mapped. A same-named attribute that fails this test lets
			// the loop go on to any later attribute of that name.
			if (targetDataType == null || sourceDataType == null || targetDataType.equals(sourceDataType)
					|| ColumnMapAssignmentData.isCompatible(sourceDataType, targetDataType) == ColumnMapAssignmentStatusType.Mapped) {
				return sourceAttribute;
			}
		}
		return null;
	}
}
