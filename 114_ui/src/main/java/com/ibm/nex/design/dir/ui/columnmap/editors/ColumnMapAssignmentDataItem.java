package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentData;
import com.ibm.nex.design.dir.model.ColumnMapAssignmentStatusType;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.ClassificationEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * A row of the column map editor: one column map assignment with the policy binding node,
 * classification, propagation and lookup policy state the editor keeps beside it.
 */
public class ColumnMapAssignmentDataItem extends AbstractTableNode<ColumnMapAssignmentData> {

	/**
	 * Indexes used by getText, getImage and getToolTipsString; they must match the order of the
	 * editor table's columns.
	 */
	public static final int SOURCE_COLUMN = 0;
	public static final int SOURCE_DATA_TYPE_COLUMN = 1;
	public static final int TARGET_COLUMN = 2;
	public static final int TARGET_DATA_TYPE_COLUMN = 3;
	public static final int STATUS_COLUMN = 4;
	public static final int CLASSIFICATION_COLUMN = 5;

	private ColumnMapAssignmentData columnMapAssignmentData;

	private List<Attribute> sourceAttributes;

	private List<Attribute> targetAttributes;

	private DesignDirectoryEntityService entityService;

	private String targetTableName;

	private PolicyBindingNode policyBindingNode;

	private ClassificationEntry classificationEntry;

	private boolean propagate;

	private boolean propagateCapability;

	/**
	 * One bit for the status ordinal, 0 without a status; see setAdvancedFiltersFlag.
	 */
	private int advancedFiltersFlag;

	/** Target columns written by lookup policies of other items, with the lookup type. */
	private Map<String, String> lookupPolicyDataItemMap = new HashMap<String, String>();

	/**
	 * Images keyed by column index; a column without an image gives null.
	 */
	private Map<Integer, Image> images = new HashMap<Integer, Image>();

	public ColumnMapAssignmentDataItem(ColumnMapAssignmentData columnMapAssignmentData, List<Attribute> sourceAttributes,
			List<Attribute> targetAttributes, DesignDirectoryEntityService entityService, String targetTableName) {
		this.columnMapAssignmentData = columnMapAssignmentData;
		this.sourceAttributes = sourceAttributes;
		this.targetAttributes = targetAttributes;
		this.entityService = entityService;
		this.targetTableName = targetTableName;
	}

	public ColumnMapAssignmentData getColumnMapAssignmentData() {
		return columnMapAssignmentData;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
	}

	public ClassificationEntry getClassificationEntry() {
		return classificationEntry;
	}

	public void setClassificationEntry(ClassificationEntry classificationEntry) {
		this.classificationEntry = classificationEntry;
	}

	public boolean isClassified() {
		return classificationEntry != null;
	}

	public boolean getPropagate() {
		return propagate;
	}

	public void setPropagate(boolean propagate) {
		this.propagate = propagate;
	}

	public boolean canPropagete() {
		return propagateCapability;
	}

	public void setPropagateCapability(boolean propagateCapability) {
		this.propagateCapability = propagateCapability;
	}

	/**
	 * The name of the policy bound to the assignment, or null without one.
	 */
	public String getPolicyName() {
		PolicyBinding binding = columnMapAssignmentData.getPolicy();
		if (binding == null || binding.getPolicy() == null) {
			return null;
		}
		return binding.getPolicy().getName();
	}

	/**
	 * Whether there is a source column, a policy or a classification to clear.
	 */
	public boolean shouldClearData() {
		String source = columnMapAssignmentData.getSourceAttributeName();
		// NOT_SPECIFIED counts as no source, like null or an empty string.
		return (source != null && !source.isEmpty() && !source.equals(ColumnMapEditorConstants.NOT_SPECIFIED))
				|| columnMapAssignmentData.getPolicy() != null || classificationEntry != null;
	}

	/**
	 * Drops the policy, its node, the classification and the propagation; the target column
	 * stays.
	 */
	public void clearData() {
		// The source name and the stored left side of the assignment are kept, and the status is
		// not computed again here.
		columnMapAssignmentData.setPolicy(null);
		columnMapAssignmentData.setClassificationName(null);
		policyBindingNode = null;
		classificationEntry = null;
		propagate = false;
	}

	/**
	 * Sets the source column and its data type and computes the status from them.
	 */
	public void updateSourceAttributeNameAndType(String sourceAttributeName, String sourceAttributeDataType) {
		columnMapAssignmentData.setSourceAttributeName(sourceAttributeName);
		columnMapAssignmentData.setSourceAttributeDataType(sourceAttributeDataType);
		// The status is computed only after both source values are set, because it depends on
		// them.
		columnMapAssignmentData.updateColumnMapAssignmentStatus();
		// Runs after the source is set, because it reads the new source name.
		updateColumnAssignment();
		// Runs last so that the flag follows the status just set.
		setAdvancedFiltersFlag();
	}

	/**
	 * Sets the source column and its data type with the status the editor worked out for them.
	 */
	public void updateSourceAttributeNameAndType(String sourceAttributeName, String sourceAttributeDataType,
			ColumnMapAssignmentStatusType status) {
		columnMapAssignmentData.setSourceAttributeName(sourceAttributeName);
		columnMapAssignmentData.setSourceAttributeDataType(sourceAttributeDataType);
		columnMapAssignmentData.setStatus(status);
		updateColumnAssignment();
		setAdvancedFiltersFlag();
	}

	/**
	 * The left side of the column map's assignment, which is stored, follows the source: the
	 * source column or expression, NOT_SPECIFIED without one or with a policy (stored apart).
	 */
	private void updateColumnAssignment() {
		ColumnMapEntryAssignment columnAssignment = columnMapAssignmentData.getColumnAssignment();
		if (columnAssignment != null) {
			String source = columnMapAssignmentData.getSourceAttributeName();
			// A bound policy wins over a source column. A null or empty source also stores
			// NOT_SPECIFIED. Without a column assignment, nothing is written.
			columnAssignment.setLeft(source != null && !source.isEmpty() && columnMapAssignmentData.getPolicy() == null ? source
					: ColumnMapEditorConstants.NOT_SPECIFIED);
		}
	}

	/**
	 * Computes the status again from the source and target columns of the tables.
	 */
	public void updateStatus() {
		columnMapAssignmentData.updateStatus(sourceAttributes, targetAttributes, entityService, targetTableName);
		setAdvancedFiltersFlag();
	}

	/**
	 * The filter flag of the item: the bit of its status.
	 */
	public void setAdvancedFiltersFlag() {
		ColumnMapAssignmentStatusType status = columnMapAssignmentData.getStatus();
		// For example, a status with ordinal 2 gives 4. Reordering the enum changes the flags.
		// Java masks int shifts to five bits, so ordinal 32 would give 1, the same as ordinal 0.
		advancedFiltersFlag = status == null ? 0 : 1 << status.ordinal();
	}

	public int getAdvancedFiltersFlag() {
		return advancedFiltersFlag;
	}

	/**
	 * The live map is returned, so callers fill it directly.
	 */
	public Map<String, String> getLookupPolicyDataItemMap() {
		return lookupPolicyDataItemMap;
	}

	public void clearLookupPolicyDataItemMap() {
		lookupPolicyDataItemMap.clear();
	}

	/**
	 * Whether a lookup policy of another item writes the column; names are compared without
	 * case.
	 */
	public boolean findColumnInLookupPolicyDataItemMap(String columnName) {
		// Linear scan because the keys are compared ignoring case; a null columnName never
		// matches.
		for (String name : lookupPolicyDataItemMap.keySet()) {
			if (name.equalsIgnoreCase(columnName)) {
				return true;
			}
		}
		return false;
	}

	public List<String> getErrorMessages() {
		return columnMapAssignmentData.getErrorMessages();
	}

	public List<String> getWarningMessages() {
		return columnMapAssignmentData.getWarningMessages();
	}

	public void addErrorMessage(String message) {
		columnMapAssignmentData.getErrorMessages().add(message);
	}

	public void addWarningMessage(String message) {
		columnMapAssignmentData.getWarningMessages().add(message);
	}

	public void clearErrorMessages() {
		columnMapAssignmentData.getErrorMessages().clear();
	}

	public void clearWarningMessages() {
		columnMapAssignmentData.getWarningMessages().clear();
	}

	public String getName() {
		return columnMapAssignmentData.getTargetAttributeName();
	}

	/**
	 * The name is the target column and cannot be changed through the node, so this does nothing.
	 */
	public void setName(String name) {
	}

	public Image getImage(int columnIndex) {
		return images.get(columnIndex);
	}

	public void setImage(Image image, int columnIndex) {
		images.put(columnIndex, image);
	}

	public String getText(int columnIndex) {
		switch (columnIndex) {
		case SOURCE_COLUMN:
			return columnMapAssignmentData.getSourceAttributeName();
		case SOURCE_DATA_TYPE_COLUMN:
			return columnMapAssignmentData.getSourceAttributeDataType();
		case TARGET_COLUMN:
			return columnMapAssignmentData.getTargetAttributeName();
		case TARGET_DATA_TYPE_COLUMN:
			return columnMapAssignmentData.getTargetAttributeDataType();
		case STATUS_COLUMN:
			// A missing status gives no text rather than an exception.
			return columnMapAssignmentData.getStatus() == null ? null : columnMapAssignmentData.getStatus().toString();
		case CLASSIFICATION_COLUMN:
			return classificationEntry == null ? null : classificationEntry.getLabel();
		default:
			return null;
		}
	}

	public String getToolTipsString(int columnIndex) {
		// Only the first error is shown, and only on the status column; warnings never appear in
		// tooltips.
		if (columnIndex == STATUS_COLUMN && !getErrorMessages().isEmpty()) {
			return getErrorMessages().get(0);
		}
		return null;
	}

	public Color getForeground(int columnIndex) {
		return null;
	}
}
