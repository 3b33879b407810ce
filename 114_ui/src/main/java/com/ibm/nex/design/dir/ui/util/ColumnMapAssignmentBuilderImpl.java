/*
 * Turns the attributes of a left (source) entity and a right (target) entity into the rows a
 * column-map editor shows (ColumnMapAssignmentDataItem), along with the ColumnMapEntryAssignment
 * entries stored in the ColumnMap. Attributes are loaded through one static PersistenceManager
 * shared by every instance. getColumnMapAssignmentDataItems either rebuilds rows from a map's
 * existing assignments or, when the map has none, creates one assignment per target attribute.
 * createColumnMap builds a new map and fills its assignments the same way. New assignments pair
 * each target with a same-named source attribute whose type is equal or compatible, or store
 * "NOT_SPECIFIED" on the left when none qualifies.
 */
package com.ibm.nex.design.dir.ui.util;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.entity.OptimModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapAssignmentDataItem;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapAssignmentStatusType;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ColumnMapAssignmentBuilderImpl implements
		ColumnMapAssignmentBuilder {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Resolved once, when the class is first loaded, through the plug-in's default instance, so
	 * that instance must already exist at that point.
	 */
	private static PersistenceManager persistenceManager = DesignDirectoryUI
			.getDefault().getModelPeristenceManager().getPersistenceManager();

	/**
	 * @see com.ibm.nex.design.dir.ui.util.ColumnMapAssignmentBuilder#getColumnMapAssignmentDataItems(com.ibm.nex.model.oim.distributed.ColumnMap, java.lang.String, java.lang.String)
	 */
	@Override
	public List<ColumnMapAssignmentDataItem> getColumnMapAssignmentDataItems(
			ColumnMap columnMap, String leftEntityId, String rightEntityId)
			throws SQLException {
		// Get the Column Assignment Definitions for an existing ColumnMap
		List<ColumnMapEntryAssignment> columnMapEntryAssignments = columnMap
				.getColumnAssignments();

		// Stays empty when the source entity or its attributes cannot be found; those cases are
		// logged, not thrown, so callers get an empty list rather than an exception.
		List<ColumnMapAssignmentDataItem> columnMapAssignmentItems = new ArrayList<ColumnMapAssignmentDataItem>();
		Entity sourceEntity = OptimModelEntity.getEntity(leftEntityId,
				persistenceManager);
		if (sourceEntity != null) {
			List<Attribute> sourceAttributes = OptimModelEntity
					.getEntityAttributes(leftEntityId, persistenceManager);
			if (sourceAttributes != null && sourceAttributes.size() > 0) {
				List<Attribute> targetAttributes = OptimModelEntity
						.getEntityAttributes(rightEntityId, persistenceManager);

				// A map that already has assignments keeps them and only gets rows built over
				// them; a map with none gets new assignments added to it as a side effect of
				// building the rows.
				if (columnMapEntryAssignments != null
						&& columnMapEntryAssignments.size() > 0) {
					// Not a new ColumnMap - just get the existing ColumnMap and
					// its AssignmentItems
					columnMapAssignmentItems = updateColumnMapAssignmentDataItems(
							columnMap, sourceAttributes, targetAttributes);
				} else {
					// A new ColumnMap - Create its AssignmentItems
					columnMapAssignmentItems = createNewColumnMapAssignmentDataItems(
							columnMap, sourceAttributes, targetAttributes);
				}
			} else {
				// Reached when the source entity exists but has no attributes, so its name can be
				// included in the logged message.
				DesignDirectoryUI.getDefault().logErrorMessage(
						MessageFormat
								.format(Messages.ColumnMapEditor_SourceAttributesMissing,
										new String[] { sourceEntity.getName(),
												leftEntityId }));
			}
		} else {
			DesignDirectoryUI.getDefault()
					.logErrorMessage(
							MessageFormat
									.format(Messages.ColumnMapEditor_SourceEntityMissing,
											new String[] { leftEntityId }));
		}

		return columnMapAssignmentItems;
	}

	/**
	 * @see com.ibm.nex.design.dir.ui.util.ColumnMapAssignmentBuilder#createColumnMap(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public ColumnMap createColumnMap(String columnMapName,
			String sourceExtractFileName, String sourceTableName,
			String destinationTableName, String leftEntityId,
			String rightEntityId) throws SQLException {

		// A new ColumnMap - Create the ColumnMap and its AssignmentItems
		ColumnMap columnMap = DistributedFactory.eINSTANCE.createColumnMap();
		// New maps start with the MOVE validation rule and with FALSE for letting a missing
		// destination use the source.
		columnMap.setName(columnMapName);
		columnMap.setValidationRule(MoveCompareChoice.MOVE);
		columnMap.setNonExistantDestinationUsesSource(TrueFalseChoice.FALSE);
		columnMap.setSourceExtractFileName(sourceExtractFileName);
		columnMap.setSourceTableName(sourceTableName);
		columnMap.setDestinationTableName(destinationTableName);

		// Create the Column Assignment Definitions
		createNewColumnMapEntryAssignments(columnMap, OptimModelEntity
				.getEntityAttributes(leftEntityId, persistenceManager),
				OptimModelEntity.getEntityAttributes(rightEntityId,
						persistenceManager));

		return columnMap;
	}
	
	/**
	 * Create a new ColumnMapEntryAssignment 
	 * 
	 * @param columnMap
	 * @param sourceAttribute
	 * @param targetAttribute
	 * @return
	 */
	private ColumnMapEntryAssignment createNewColumnMapEntryAssignment(
			ColumnMap columnMap, Attribute sourceAttribute,
			Attribute targetAttribute) {
		// Create a new ColumnMapEntryAssignment for the Target Attribute
		ColumnMapEntryAssignment columnAssignment = DistributedFactory.eINSTANCE
				.createColumnMapEntryAssignment();
		// The assignment is attached to the map before its fields are filled, so every call grows
		// the map's assignment list by one.
		columnMap.getColumnAssignments().add(columnAssignment);
		// This sentinel is what updateColumnMapAssignmentDataItems later treats as "no source";
		// for an unmatched target CUST_ID the assignment is named "NOT_SPECIFIED=CUST_ID".
		String sourceAttributeName = "NOT_SPECIFIED";
		if (sourceAttribute != null) {
			sourceAttributeName = sourceAttribute.getName();
		}
		columnAssignment.setLeft(sourceAttributeName);
		columnAssignment.setRight(targetAttribute.getName());
		columnAssignment.setName(String.format("%s=%s",
				columnAssignment.getLeft(), columnAssignment.getRight()));

		return columnAssignment;
	}

	/**
	 * Create new ColumnMapEntryAssignment(s)
	 * 
	 * @param columnMap
	 * @param sourceAttributes
	 * @param targetAttributes
	 */
	private void createNewColumnMapEntryAssignments(ColumnMap columnMap,
			List<Attribute> sourceAttributes, List<Attribute> targetAttributes) {

		// One assignment per target attribute, in target order; targetAttributes must be non-null,
		// while a null or empty source list just yields "NOT_SPECIFIED" for every target.
		for (Attribute targetAttribute : targetAttributes) {
			Attribute matchedAttribute = getMatchedAttribute(targetAttribute,
					sourceAttributes);
			createNewColumnMapEntryAssignment(columnMap, matchedAttribute,
					targetAttribute);
		}
	}

	/**
	 * Get the matched Attribute
	 * 
	 * @param targetAttribute
	 * @param sourceAttributes
	 * @return
	 */
	private Attribute getMatchedAttribute(Attribute targetAttribute,
			List<Attribute> sourceAttributes) {
		String targetAttributeName = targetAttribute.getName();
		String targetAttributeDataType = targetAttribute.getDataType();
		Attribute matchedAttribute = null;

		if (sourceAttributes != null && sourceAttributes.size() > 0) {
			// The loop does not break, so if several source attributes qualify, the last one in
			// list order is returned.
			for (Attribute sourceAttribute : sourceAttributes) {
				// Names must match exactly, case included; a source with a different name is never
				// picked, whatever its type.
				if (targetAttributeName.equals(sourceAttribute.getName())) {
					// This compares the raw getDataType values; callers may later compare the
					// formatted types from DatastoreModelEntity, which can give a different
					// answer.
					if (targetAttributeDataType.equals(sourceAttribute
							.getDataType())) {
						// Attribute Name and Datatype are the same
						matchedAttribute = sourceAttribute;
					} else {
						// Get the Datatype Compatibility
						ColumnMapAssignmentStatusType status = ColumnMapAssignmentData
								.isCompatible(sourceAttribute.getDataType(),
										targetAttribute.getDataType());
						// Any status from isCompatible other than Mapped leaves the target
						// unmatched.
						if (status == ColumnMapAssignmentStatusType.Mapped) {
							matchedAttribute = sourceAttribute;
						}
					}
				}
			}

		}

		return matchedAttribute;
	}

	/**
	 * Create the base ColumnAssignment Data Items
	 * @param columnMap
	 * @param sourceAttributes
	 * @param targetAttributes
	 * @return
	 */
	private List<ColumnMapAssignmentDataItem> createNewColumnMapAssignmentDataItems(
			ColumnMap columnMap, List<Attribute> sourceAttributes, List<Attribute> targetAttributes) {

		List<ColumnMapAssignmentDataItem> itemList = new ArrayList<ColumnMapAssignmentDataItem>();
		for (Attribute targetAttribute : targetAttributes) {
			// An unmatched target keeps NotUsed, with null source name and null types in its row.
			ColumnMapAssignmentStatusType status = ColumnMapAssignmentStatusType.NotUsed;
			Attribute matchedAttribute = getMatchedAttribute(targetAttribute,
					sourceAttributes);

			String sourceAttributeName = null;
			String sourceDataType = null;
			String targetDataType = null;

			if (matchedAttribute != null) {
				sourceAttributeName = matchedAttribute.getName();
				sourceDataType = DatastoreModelEntity
						.getAttributeDataType(matchedAttribute);
				targetDataType = DatastoreModelEntity
						.getAttributeDataType(targetAttribute);

				// A match accepted on equal raw types still counts as Mapped if the formatted
				// types differ; for example, the same raw type with different formatted lengths
				// gives Mapped, not Equal.
				if (targetDataType.equals(sourceDataType)) {
					status = ColumnMapAssignmentStatusType.Equal;
				} else {
					status = ColumnMapAssignmentStatusType.Mapped;
				}
			}

			ColumnMapAssignmentData data = new ColumnMapAssignmentData(
					sourceAttributeName, targetAttribute.getName(),
					sourceDataType, targetDataType, status);

			// Set the Target Mapping Required flag based on the "NullAble"
			// property
			int required = Integer.parseInt(AnnotationHelper.getAnnotation(
					targetAttribute, "NULLABLE"));
			if (required == 0) {
				data.setTargetMappingRequired(true);
			}

			// The row holds the same assignment object that was just added to the map, so edits
			// made through the row change the map.
			data.setColumnAssignment(createNewColumnMapEntryAssignment(columnMap, matchedAttribute, targetAttribute));
			
			ColumnMapAssignmentDataItem item = new ColumnMapAssignmentDataItem(
					data);
			itemList.add(item);
		}

		return itemList;
	}

	/**
	 * Update the base ColumnAssignment Data Items
	 * @param columnMap
	 * @param sourceAttributes
	 * @param targetAttributes
	 * @return
	 */
	private List<ColumnMapAssignmentDataItem> updateColumnMapAssignmentDataItems(
			ColumnMap columnMap, List<Attribute> sourceAttributes,
			List<Attribute> targetAttributes) {

		List<ColumnMapEntryAssignment> columnMapEntryAssignments = columnMap.getColumnAssignments();
		List<ColumnMapAssignmentDataItem> itemList = new ArrayList<ColumnMapAssignmentDataItem>();
		// Rows follow the order of the stored assignments; a target attribute that no assignment
		// names gets no row.
		for (ColumnMapEntryAssignment columnMapEntryAssignment : columnMapEntryAssignments) {
			// Starts as Mapped; it becomes NotUsed for an empty or "NOT_SPECIFIED" left side, and
			// Equal only when source and target share a name and both their raw and formatted
			// types match.
			ColumnMapAssignmentStatusType status = ColumnMapAssignmentStatusType.Mapped;
			String sourceAttributeName = columnMapEntryAssignment.getLeft();
			String targetAttributeName = columnMapEntryAssignment.getRight();

			Attribute sourceAttribute = null;
			Attribute targetAttribute = null;

			// A left name that matches no source attribute leaves sourceAttribute null while the
			// status stays Mapped, and its type is then shown as "None".
			if (sourceAttributeName != null && !sourceAttributeName.isEmpty()
					&& !sourceAttributeName.equals("NOT_SPECIFIED")) {
				// Get the source attribute
				for (Attribute attribute : sourceAttributes) {
					if (sourceAttributeName.equals(attribute.getName())) {
						sourceAttribute = attribute;
						break;
					}
				}
			} else {
				// No sourceAttribute specified
				status = ColumnMapAssignmentStatusType.NotUsed;
			}
			// The right side must be non-null here, since equals is called on it.
			for (Attribute attribute : targetAttributes) {
				if (targetAttributeName.equals(attribute.getName())) {
					targetAttribute = attribute;

					// Set the Status Type
					if (sourceAttribute != null
							&& sourceAttribute.getName().equals(
									targetAttribute.getName())) {
						if (targetAttribute.getDataType().equals(
								sourceAttribute.getDataType())) {
							// Raw types already match here, so getMatchedStatusType decides
							// between Equal and Mapped by the formatted types.
							status = getMatchedStatusType(sourceAttribute,
									targetAttribute);
						} else {
							status = ColumnMapAssignmentStatusType.Mapped;
						}
					}
					break;
				}
			}

			String sourceAttributeDataType = getSourceAttributeDataType(sourceAttribute);
			// A right side that matches no target attribute leaves targetAttribute null, and its
			// data type is then "None", as for a missing source.
			String targetAttributeDataType = targetAttribute != null ? DatastoreModelEntity
					.getAttributeDataType(targetAttribute) : "None";

			ColumnMapAssignmentData data = new ColumnMapAssignmentData(
					sourceAttributeName, targetAttributeName,
					sourceAttributeDataType, targetAttributeDataType,
					status);

			// Set the Target Mapping Required flag based on the "NullAble"
			// property
			if (targetAttribute != null) {
				// Only checked when a target was found, so the parse cannot run against a null
				// attribute.
				int required = Integer.parseInt(AnnotationHelper.getAnnotation(
						targetAttribute, "NULLABLE"));
				if (required == 0) {
					data.setTargetMappingRequired(true);
				}
			}
			// The existing assignment is reused, so this path adds nothing to the map.
			data.setColumnAssignment(columnMapEntryAssignment);
			ColumnMapAssignmentDataItem item = new ColumnMapAssignmentDataItem(
					data);
			itemList.add(item);
		}

		return itemList;
	}

	/**
	 * Get the ColumnMapAssignmentStatusType of a Matched Attribute
	 * 
	 * @param sourceAttribute
	 * @param targetAttribute
	 * @return
	 */
	private ColumnMapAssignmentStatusType getMatchedStatusType(
			Attribute sourceAttribute, Attribute targetAttribute) {
		// Compares the formatted types rather than the raw getDataType values, so it can still
		// return Mapped when the raw types are equal.
		String sourceDataType = DatastoreModelEntity
				.getAttributeDataType(sourceAttribute);
		String targetDataType = DatastoreModelEntity
				.getAttributeDataType(targetAttribute);

		if (targetDataType.equals(sourceDataType)) {
			return ColumnMapAssignmentStatusType.Equal;
		}

		return ColumnMapAssignmentStatusType.Mapped;
	}

	/**
	 * Get the Source Attribute DataType
	 * 
	 * @param sourceAttribute
	 * @return
	 */
	private String getSourceAttributeDataType(Attribute sourceAttribute) {
		String sourceAttributeDataType = "None";

		// A null, empty or "None" raw type short-circuits to "None" without calling
		// DatastoreModelEntity, which keeps a missing source from being formatted.
		if (sourceAttribute == null || sourceAttribute.getDataType() == null
				|| sourceAttribute.getDataType().isEmpty()
				|| sourceAttribute.getDataType().equals("None")) {
			return sourceAttributeDataType;
		}
		sourceAttributeDataType = DatastoreModelEntity
				.getAttributeDataType(sourceAttribute);
		return sourceAttributeDataType;
	}

}
