/*
 * Gives icons and text for columns 0 to 4 of the start/related entity tree. Schema nodes fill only
 * column 0, with the schema's icon and name. Entity nodes fill column 0 with the entity icon and
 * name, and columns 1 to 4 with values read from the node's traversed flag, type, relationship
 * flag and isHasCriteria. Image and text for a column read the same node field, so a column change
 * needs matching edits in getColumnImage and getColumnText.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.datatools.dap.ui.DAPUIPlugin;
import com.ibm.nex.datatools.dap.ui.ImageDescription;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeSchemaNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class StartRelatedTableTreeLabelProvider extends LabelProvider
		implements ITableLabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/** {@inheritDoc} */
	public Image getColumnImage(Object element, int columnIndex) {

		// Schema nodes get an icon only in column 0, looked up from the DataTools label service
		// for the schema object itself.
		if ((columnIndex == 0)
				&& (element instanceof StartRelatedTableTreeSchemaNode)) {
			StartRelatedTableTreeSchemaNode node = (StartRelatedTableTreeSchemaNode) element;
			return DataToolsUIServiceManager.INSTANCE.getLabelService(
					node.getSchema()).getIcon();
		} else if (element instanceof StartRelatedTableTreeEntityNode) {
			switch (columnIndex) {
			// Column 0 uses the same generic entity icon for every entity node, whatever its type.
			case 0:
				return DataToolsUIServiceManager.INSTANCE.getLabelService(
						Entity.class).getIcon();

			case 1: // TRAVERSED
				boolean t = ((StartRelatedTableTreeEntityNode) element)
						.isTraversed();
				if (t) {
					return DAPUIPlugin.getImage(ImageDescription.sign_yes);
				} else {
					return DAPUIPlugin.getImage(ImageDescription.sing_no);
				}

			case 2: // TYPE
				// Types 0 (start) and 1 (related) share one icon; any other value, including 2
				// (reference), gets the reference entity icon.
				int type = ((StartRelatedTableTreeEntityNode) element)
						.getType();
				// 1 = related, 0 = start
				if (type == 1 || type == 0) {
					return DAPUIPlugin
							.getImage(ImageDescription.START_RELATED_ENTITY);
				} else { // load reference type icon
					return DAPUIPlugin
							.getImage(ImageDescription.REFERENCE_ENTITY);
				}

			case 3: // RELATIONSHIP
				boolean r = ((StartRelatedTableTreeEntityNode) element)
						.isRelationship();
				if (r) {
					return DAPUIPlugin.getImage(ImageDescription.sign_yes);
				} else {
					return DAPUIPlugin.getImage(ImageDescription.sing_no);
				}

			case 4: // HAS CRITERIA
				// isHasCriteria is true when the node holds at least one criteria entry or a
				// non-empty entity criteria string.
				boolean p = ((StartRelatedTableTreeEntityNode) element)
						.isHasCriteria();
				if (p) {
					return DAPUIPlugin.getImage(ImageDescription.sign_yes);
				} else {
					return DAPUIPlugin.getImage(ImageDescription.sing_no);
				}
			}
		}

		// Unmatched elements and column indexes above 4 get no image.
		return null;
	}

	/** {@inheritDoc} */
	public String getColumnText(Object element, int columnIndex) {
		// The result stays null for unknown elements, for column indexes above 4, and for schema
		// nodes in columns other than 0.
		String result = null;

		if (element instanceof StartRelatedTableTreeSchemaNode) {
			// display a schema
			if (columnIndex == 0) {
				com.ibm.db.models.logical.Package schema = ((StartRelatedTableTreeSchemaNode) element)
						.getSchema();
				// A schema node without a schema leaves column 0 empty.
				if (schema != null) {
					result = schema.getName();
				}
			}
		} else if (element instanceof StartRelatedTableTreeEntityNode) {
			// display an entity
			switch (columnIndex) {
			case 0: // entity name
				Entity e = ((StartRelatedTableTreeEntityNode) element)
						.getEntity();
				if (e != null) {
					result = e.getName();
				}
				break;

			case 1: // TRAVERSED
				boolean t = ((StartRelatedTableTreeEntityNode) element)
						.isTraversed();
				if (t) {
					result = Messages.SelectionSection_RelationshipTab_YES;
				} else {
					result = Messages.SelectionSection_RelationshipTab_NO;
				}
				break;

			case 2: // TYPE
				int type = ((StartRelatedTableTreeEntityNode) element)
						.getType();

				// Unlike the icon, the text covers only types 0, 1 and 2; any other value gives
				// null.
				result = getTypeString(type);

				break;

			case 3: // Is Relationship
				boolean r = ((StartRelatedTableTreeEntityNode) element)
						.isRelationship();
				if (r) {
					result = Messages.SelectionSection_RelationshipTab_YES;
				} else {
					result = Messages.SelectionSection_RelationshipTab_NO;
				}
				break;

			case 4: // HAS CRITERIA
				boolean p = ((StartRelatedTableTreeEntityNode) element)
						.isHasCriteria();
				if (p) {
					result = Messages.SelectionSection_RelationshipTab_YES;
				} else {
					result = Messages.SelectionSection_RelationshipTab_NO;
				}
				break;
			}
		}

		return result;
	}

	/**
	 * Return String representation of type
	 * 
	 * @param type
	 * @return
	 */
	private String getTypeString(int type) {
		// Each known type returns a label from the policy UI Messages class, not this plugin's
		// Messages. For example, type 2 gives the reference type label and type 3 falls through to
		// null.
		switch (type) {

		case 0:
			return com.ibm.nex.datatools.policy.ui.utils.Messages.SelectStartRelatedEntitiesSection_StartType;

		case 1:
			return com.ibm.nex.datatools.policy.ui.utils.Messages.SelectStartRelatedEntitiesSection_RelatedType;

		case 2:
			return com.ibm.nex.datatools.policy.ui.utils.Messages.SelectStartRelatedEntitiesSection_ReferenceType;
		}
		return null;
	}

}
