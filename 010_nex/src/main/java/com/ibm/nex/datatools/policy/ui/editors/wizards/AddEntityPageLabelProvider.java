/*
 * Supplies the icon and text for each cell of a two-column entity table whose rows can be
 * AddEntityTreeViewerNode objects, one per relationship of an entity. Column 0 names the entity,
 * and column 1 names one of its relationships together with that relationship's parent entity.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageLabelProvider;

import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class AddEntityPageLabelProvider extends EntitySelectionWithFilterPageLabelProvider implements
		ITableLabelProvider {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang
	 * .Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == 0) {
			if (element instanceof AddEntityTreeViewerNode) {
				// Only the node with relationship index 0 shows the entity, so an entity spread
				// over several relationship rows appears once.
				if (((AddEntityTreeViewerNode) element).getRelationshipIndex() == 0) {
					return super.getImage(((AddEntityTreeViewerNode) element).getEntity());
				} else {
					return null;
				}
			} else {
				return super.getImage(element);
			}
		} else if (columnIndex == 1) {
			if (element instanceof AddEntityTreeViewerNode) {
				// Any non-empty relationship list earns the icon that the superclass maps to the
				// Relationship class.
				if (((AddEntityTreeViewerNode) element).getEntity()
						.getRelationships().size() > 0) {
					return super.getImage(Relationship.class);
				}
			}
			return null;
		} else {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang
	 * .Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (columnIndex == 0) {
			if (element instanceof AddEntityTreeViewerNode) {
				if (((AddEntityTreeViewerNode) element).getRelationshipIndex() == 0) {
					return super.getText(((AddEntityTreeViewerNode) element).getEntity());
				} else {
					return null;
				}
			} else {
				return super.getText(element);
			}
		} else if (columnIndex == 1) {
			if (element instanceof AddEntityTreeViewerNode) {
				AddEntityTreeViewerNode node = (AddEntityTreeViewerNode) element;
				List<Relationship> relList = node.getEntity()
						.getRelationships();
				if (relList.size() > 0) {
					// The node's index must lie within the list; a relationship "owns" whose
					// parent end entity is "Customer" renders as "owns(->Customer)".
					Relationship rel = relList.get(node.getRelationshipIndex());
					return rel.getName()
							+ "(->" + rel.getParentEnd().getEntity().getName() + ")";
				}
			}
			return null;
		} else {
			// Columns past 1 fall back to the superclass text, though their image is always null.
			return super.getText(element);
		}
	}

}
