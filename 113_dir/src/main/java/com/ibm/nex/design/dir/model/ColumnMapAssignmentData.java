package com.ibm.nex.design.dir.model;

import com.ibm.db.models.logical.Attribute;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The data of one column assignment of a column map as the model entities hold it: the source and
 * target column with their data types, the policy applied to the target, the classification of
 * the target and the status the data types and the policy give.
 */
public class ColumnMapAssignmentData {

	/**
	 * Must equal the marker ColumnMapAssignmentBuilderImpl writes for a target without a source.
	 */
	private static final String NOT_SPECIFIED = "NOT_SPECIFIED"; //$NON-NLS-1$

	/**
	 * "None" stands for an unknown data type. The getter hides it, updateStatus writes it for a
	 * target without a type, and isCompatible maps any target from it.
	 */
	private static final String NONE = "None"; //$NON-NLS-1$

	private ColumnMapEntryAssignment columnAssignment;

	private String sourceAttributeName;

	private String targetAttributeName;

	private String sourceAttributeDataType;

	private String targetAttributeDataType;

	private ColumnMapAssignmentStatusType status = ColumnMapAssignmentStatusType.NotUsed;

	private PolicyBinding policy;

	private String classificationName;

	private boolean sourceIsUtf8OrMultibyte;

	private boolean targetIsUtf8OrMultibyte;

	private boolean isTargetMappingRequired;

	private List<String> errorMessages = new ArrayList<String>();

	private List<String> warningMessages = new ArrayList<String>();

	public ColumnMapAssignmentData(String sourceAttributeName, String targetAttributeName, String sourceColumnDataType,
			String targetColumnDataType, ColumnMapAssignmentStatusType status) {
		this.sourceAttributeName = sourceAttributeName;
		this.targetAttributeName = targetAttributeName;
		this.sourceAttributeDataType = sourceColumnDataType;
		this.targetAttributeDataType = targetColumnDataType;
		this.status = status;
	}

	public void setColumnAssignment(ColumnMapEntryAssignment columnAssignment) {
		this.columnAssignment = columnAssignment;
	}

	public ColumnMapEntryAssignment getColumnAssignment() {
		return columnAssignment;
	}

	/**
	 * The source data type; null for none or "None".
	 */
	public String getSourceAttributeDataType() {
		if (sourceAttributeDataType != null && !sourceAttributeDataType.equals(NONE)) {
			return sourceAttributeDataType;
		}
		return null;
	}

	public void setSourceAttributeDataType(String sourceAttributeDataType) {
		this.sourceAttributeDataType = sourceAttributeDataType;
	}

	public String getTargetAttributeDataType() {
		return targetAttributeDataType;
	}

	public void setTargetAttributeDataType(String targetAttributeDataType) {
		this.targetAttributeDataType = targetAttributeDataType;
	}

	/**
	 * The source column; null for none or the NOT_SPECIFIED marker.
	 */
	public String getSourceAttributeName() {
		// Only the getter hides the marker. The field keeps it until
		// updateColumnMapAssignmentStatus sets it to null.
		if (sourceAttributeName != null && sourceAttributeName.equals(NOT_SPECIFIED)) {
			return null;
		}
		return sourceAttributeName;
	}

	public void setSourceAttributeName(String sourceAttributeName) {
		this.sourceAttributeName = sourceAttributeName;
	}

	public String getTargetAttributeName() {
		return targetAttributeName;
	}

	public ColumnMapAssignmentStatusType getStatus() {
		return status;
	}

	public void setStatus(ColumnMapAssignmentStatusType status) {
		this.status = status;
	}

	public PolicyBinding getPolicy() {
		return policy;
	}

	public void setPolicy(PolicyBinding policy) {
		this.policy = policy;
	}

	public String getClassificationName() {
		return classificationName;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public boolean getSourceIsUtf8OrMultibyte() {
		return sourceIsUtf8OrMultibyte;
	}

	public void setSourceIsUtf8OrMultibyte(boolean sourceIsUtf8OrMultibyte) {
		this.sourceIsUtf8OrMultibyte = sourceIsUtf8OrMultibyte;
	}

	public boolean getTargetIsUtf8OrMultibyte() {
		return targetIsUtf8OrMultibyte;
	}

	public void setTargetIsUtf8OrMultibyte(boolean targetIsUtf8OrMultibyte) {
		this.targetIsUtf8OrMultibyte = targetIsUtf8OrMultibyte;
	}

	public void setTargetMappingRequired(boolean isTargetMappingRequired) {
		this.isTargetMappingRequired = isTargetMappingRequired;
	}

	public List<String> getErrorMessages() {
		return errorMessages;
	}

	public List<String> getWarningMessages() {
		return warningMessages;
	}

	/**
	 * Whether the target takes the source column of its own name without a policy, as the
	 * automatic mapping assigns it.
	 */
	public boolean isAutomapped() {
		String source = getSourceAttributeName();
		// Names are compared without case. An assignment with any policy is never automapped.
		return policy == null && source != null && source.equalsIgnoreCase(targetAttributeName);
	}

	/**
	 * Whether the other assignment is for the same target column with the same data type; the
	 * names are compared without case. The comparison is logged when asked.
	 */
	public boolean isSameTargetAttribute(ColumnMapAssignmentData other, boolean log) {
		// Two null types count as the same. Names ignore case but types do not: "amount" and
		// "AMOUNT" of DECIMAL match, while "decimal" and "DECIMAL" do not.
		boolean same = other != null && targetAttributeName != null && targetAttributeName.equalsIgnoreCase(other.targetAttributeName)
				&& (targetAttributeDataType == null ? other.targetAttributeDataType == null
						: targetAttributeDataType.equals(other.targetAttributeDataType));
		if (log) {
			DesignDirectoryModelPlugin.getDefault().log("com.ibm.nex.design.dir.model", //$NON-NLS-1$
					"same target attribute " + targetAttributeName + ": " + same); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return same;
	}

	/**
	 * Whether the source column is one of the attributes.
	 */
	public boolean isValidSourceAttribute(List<Attribute> sourceAttributes) {
		String source = getSourceAttributeName();
		return source != null && DatastoreModelEntity.findAttribute(sourceAttributes, source) != null;
	}

	/**
	 * Takes the source and target data types from the attributes of their names and computes the
	 * status again.
	 */
	public void updateStatus(List<Attribute> sourceAttributes, List<Attribute> targetAttributes,
			DesignDirectoryEntityService entityService, String targetTableName) {
		String source = getSourceAttributeName();
		// The source type is refreshed only without a policy. A source attribute whose type is
		// null or "None" leaves the held type as it was.
		if (source != null && policy == null && sourceAttributes != null) {
			Attribute sourceAttribute = DatastoreModelEntity.findAttribute(sourceAttributes, source);
			if (sourceAttribute != null && sourceAttribute.getDataType() != null && !NONE.equals(sourceAttribute.getDataType())) {
				sourceAttributeDataType = DatastoreModelEntity.getAttributeDataType(sourceAttribute);
			}
		}
		if (targetAttributes != null && targetAttributeName != null) {
			Attribute targetAttribute = DatastoreModelEntity.findAttribute(targetAttributes, targetAttributeName);
			if (targetAttribute != null) {
				String dataType = DatastoreModelEntity.getAttributeDataType(targetAttribute);
				// A target found without a type gets "None". Its type is then never null, so the
				// rule that maps any source to a null target type no longer applies.
				targetAttributeDataType = dataType == null || dataType.isEmpty() ? NONE : dataType;
			}
		}
		updateColumnMapAssignmentStatus();
	}

	/**
	 * Computes the status: a policy gives the status of its kind; no source column gives Not Used
	 * (with a warning when the target requires a value); otherwise Equal for the same name and
	 * type, Mapped for the same type, else what the compatibility of the types gives.
	 */
	public void updateColumnMapAssignmentStatus() {
		// Messages are cleared first, so each call reports only the current state. With a policy
		// the method returns before adding any, so such an assignment carries no messages.
		warningMessages.clear();
		errorMessages.clear();
		if (policy != null) {
			updatePolicyStatusType(policy);
			return;
		}
		// Null, empty and the marker all mean no source. Both fields are reset so the getters
		// report no source from then on.
		if (sourceAttributeName == null || sourceAttributeName.isEmpty() || sourceAttributeName.equals(NOT_SPECIFIED)) {
			sourceAttributeName = null;
			sourceAttributeDataType = null;
			if (isTargetMappingRequired) {
				warningMessages.add(MessageFormat.format(Messages.ColumnMapAssignmentData_RequiredColumnWarning,
						new Object[] { targetAttributeName }));
			}
			status = ColumnMapAssignmentStatusType.NotUsed;
			return;
		}
		// A source without a type is treated as "None". It maps to any target and, when Mapped,
		// gets the datatype warning below.
		String sourceType = sourceAttributeDataType == null ? NONE : sourceAttributeDataType;
		if (targetAttributeDataType == null) {
			status = ColumnMapAssignmentStatusType.Mapped;
		} else if (sourceType.equals(targetAttributeDataType)) {
			// Equal needs the same name, compared with case, as well as the same type.
			status = sourceAttributeName.equals(targetAttributeName) ? ColumnMapAssignmentStatusType.Equal
					: ColumnMapAssignmentStatusType.Mapped;
		} else {
			status = isCompatible(sourceType, targetAttributeDataType);
		}
		if (status == ColumnMapAssignmentStatusType.IncompatibleColumns) {
			errorMessages.add(Messages.ColumnMapAssignmentData_IncompatibleMapError);
		} else if (status == ColumnMapAssignmentStatusType.Mapped && sourceType.equals(NONE)) {
			warningMessages.add(Messages.ColumnMapAssignmentData_SourceColumnDatatypeWarning);
		}
	}

	private void updatePolicyStatusType(PolicyBinding policy) {
		// Only the two procedure ids are told apart. Any other policy gives Function Applied.
		String policyId = policy.getPolicy().getId();
		if (policyId.equals("com.ibm.nex.core.models.oim.cmProcedurePolicy")) { //$NON-NLS-1$
			status = isPropagating(policy) ? ColumnMapAssignmentStatusType.CMProcedureDefinedWithPropagation
					: ColumnMapAssignmentStatusType.CMProcedureDefined;
		} else if (policyId.equals("com.ibm.nex.core.models.oim.luaProcedurePolicy")) { //$NON-NLS-1$
			status = isPropagating(policy) ? ColumnMapAssignmentStatusType.LUAProcedureAppliedWithPropagation
					: ColumnMapAssignmentStatusType.LUAProcedureApplied;
		} else {
			status = ColumnMapAssignmentStatusType.FunctionApplied;
		}
	}

	/**
	 * Whether the procedure propagates its values; a procedure stored before the property existed
	 * does not.
	 */
	private static boolean isPropagating(PolicyBinding policy) {
		try {
			// Only the exact string "true" counts. A missing property or a failure to read it
			// gives false.
			return "true".equals(PolicyModelHelper.getPropertyValue(policy.getPolicy(), //$NON-NLS-1$
					"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton")); //$NON-NLS-1$
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * The status the source data type gives the target data type: Mapped when the target family
	 * accepts the source, else Incompatible Columns; a source type of "None" is Mapped.
	 */
	public static ColumnMapAssignmentStatusType isCompatible(String sourceDataType, String targetDataType) {
		// updateColumnMapAssignmentStatus never passes null: it checks for a null target type
		// first and turns a null source type into "None".
		if (sourceDataType == null || targetDataType == null) {
			throw new IllegalArgumentException("sourceDatatype or targetDataType are null"); //$NON-NLS-1$
		}
		if (sourceDataType.equals(NONE)) {
			return ColumnMapAssignmentStatusType.Mapped;
		}
		boolean mapped = false;
		// The target families are tried in this order, and the first family the target belongs to
		// decides. A target in no family is incompatible with every source but "None". For
		// example, a date target takes a date-time source but not a time source.
		if (ColumnMapDataTypeValidator.isCharacterDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isCharacterDataType(sourceDataType) || ColumnMapDataTypeValidator.isNumericDataType(sourceDataType)
					|| ColumnMapDataTypeValidator.isBinaryDataType(sourceDataType) || ColumnMapDataTypeValidator.isDateTimeDataType(sourceDataType);
		} else if (ColumnMapDataTypeValidator.isNumericDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isCharacterDataType(sourceDataType) || ColumnMapDataTypeValidator.isNumericDataType(sourceDataType)
					|| ColumnMapDataTypeValidator.isBinaryDataType(sourceDataType);
		} else if (ColumnMapDataTypeValidator.isDateDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isDateDataType(sourceDataType) || ColumnMapDataTypeValidator.isDateTimeDataType(sourceDataType);
		} else if (ColumnMapDataTypeValidator.isDateTimeDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isDateDataType(sourceDataType) || ColumnMapDataTypeValidator.isDateTimeDataType(sourceDataType)
					|| ColumnMapDataTypeValidator.isTimeDataType(sourceDataType);
		} else if (ColumnMapDataTypeValidator.isTimeDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isTimeDataType(sourceDataType) || ColumnMapDataTypeValidator.isDateTimeDataType(sourceDataType);
		} else if (ColumnMapDataTypeValidator.isBinaryDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isCharacterDataType(sourceDataType) || ColumnMapDataTypeValidator.isNumericDataType(sourceDataType)
					|| ColumnMapDataTypeValidator.isBinaryDataType(sourceDataType);
		} else if (ColumnMapDataTypeValidator.isBooleanDataType(targetDataType)) {
			mapped = ColumnMapDataTypeValidator.isCharacterDataType(sourceDataType) || ColumnMapDataTypeValidator.isNumericDataType(sourceDataType)
					|| ColumnMapDataTypeValidator.isBinaryDataType(sourceDataType) || ColumnMapDataTypeValidator.isBooleanDataType(sourceDataType);
		}
		return mapped ? ColumnMapAssignmentStatusType.Mapped : ColumnMapAssignmentStatusType.IncompatibleColumns;
	}
}
