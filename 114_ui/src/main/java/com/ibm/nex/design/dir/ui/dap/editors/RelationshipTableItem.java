package com.ibm.nex.design.dir.ui.dap.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;

/**
 * A relationship of the access definition editor between two of its tables. Its type comes from
 * the relationship's type in the access definition: "PST" is an Optim relationship, "PST_GENERIC"
 * a generic one, any other (a vendor name) one of the data store. Columns: 0 name, 1 whether it
 * is selected, 2 parent table, 3 child table, 4 status, 5 type.
 */
public class RelationshipTableItem extends AbstractTableNode<AccessDefinitionRelationship> {

	private AccessDefinitionRelationship relationship;

	private boolean useNew;

	private boolean readOnly;

	private StartRelatedTableItem parentItem;

	private StartRelatedTableItem childItem;

	private String baseParentName;

	private String baseChildName;

	/**
	 * Starts OK, so no tooltip message and no error until a status is set.
	 */
	private IStatus status = Status.OK_STATUS;

	private int priority = 1;

	private boolean duplicate;

	public RelationshipTableItem(AccessDefinitionRelationship relationship, boolean useNew) {
		this.relationship = relationship;
		this.useNew = useNew;
	}

	public AccessDefinitionRelationship getRelationship() {
		return relationship;
	}

	@Override
	public String getName() {
		return relationship.getName();
	}

	/**
	 * Any other type, null included, is treated as physical.
	 */
	public OptimRelationshipType getType() {
		String type = relationship.getType();
		if ("PST".equals(type)) { //$NON-NLS-1$
			return OptimRelationshipType.LOGICAL;
		}
		if ("PST_GENERIC".equals(type)) { //$NON-NLS-1$
			return OptimRelationshipType.GENERIC;
		}
		return OptimRelationshipType.PHYSICAL;
	}

	/**
	 * The key of the relationship in the editor: "name(parent:child)type".
	 */
	public String getFormattedName() {
		// E.g. name R1, parent DB.S.P, child DB.S.C, type PST gives "R1(DB.S.P:DB.S.C)PST". The
		// type is part of the key, so same-named relationships of different types stay apart; null
		// parts print as "null".
		return String.format("%s(%s:%s)%s", getName(), relationship.getParentTableName(), //$NON-NLS-1$
				relationship.getChildTableName(), relationship.getType());
	}

	/**
	 * The key of the pair of tables the relationship joins: "parent:child".
	 */
	public String getFormattedParentAndChildTableName() {
		// Without the name, every relationship between the same parent and child shares this key.
		return relationship.getParentTableName() + ":" + relationship.getChildTableName(); //$NON-NLS-1$
	}

	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return getName();
		case 1:
			// Only DORMANT shows No; every other usage, null included, shows Yes.
			return relationship.getUsage() == DormantInitialSelectedChoice.DORMANT ? Messages.CommonMessage_No : Messages.CommonMessage_Yes;
		case 2:
			return relationship.getParentTableName();
		case 3:
			return relationship.getChildTableName();
		case 4:
			// The model's status literal; the IStatus field is used only for tooltips and errors.
			return relationship.getStatus() == null ? "" : relationship.getStatus().getLiteral(); //$NON-NLS-1$
		case 5:
			return relationship.getType();
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * The status column tells the message of the relationship's status, the others their text.
	 */
	@Override
	public String getToolTipsString(int columnIndex) {
		// A null or OK status falls back to the column text.
		if (columnIndex == 4 && status != null && !status.isOK()) {
			return status.getMessage();
		}
		return getText(columnIndex);
	}

	/**
	 * A relationship to or from a reference table.
	 */
	public boolean isReference() {
		// Unset ends count as not reference.
		return (parentItem != null && parentItem.isReference()) || (childItem != null && childItem.isReference());
	}

	/**
	 * The messages of the relationship's errors: its status when that is an error.
	 */
	public List<String> getErrorMessages() {
		List<String> messages = new ArrayList<String>();
		// Warnings and infos are left out; the list has at most one message.
		if (status != null && status.getSeverity() == IStatus.ERROR) {
			messages.add(status.getMessage());
		}
		return messages;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public StartRelatedTableItem getParentItem() {
		return parentItem;
	}

	public void setParentItem(StartRelatedTableItem parentItem) {
		this.parentItem = parentItem;
	}

	public StartRelatedTableItem getChildItem() {
		return childItem;
	}

	public void setChildItem(StartRelatedTableItem childItem) {
		this.childItem = childItem;
	}

	public String getBaseParentName() {
		return baseParentName;
	}

	public void setBaseParentName(String baseParentName) {
		this.baseParentName = baseParentName;
	}

	public String getBaseChildName() {
		return baseChildName;
	}

	public void setBaseChildName(String baseChildName) {
		this.baseChildName = baseChildName;
	}

	public IStatus getStatus() {
		return status;
	}

	public void setStatus(IStatus status) {
		this.status = status;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}
}
