package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.models.ui.StartRelatedTableTreeSchemaNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * 
 * This class is used by the start/related entity table-tree to sort the 
 * table-tree entries. The sorting order is defined by the comparable
 * method.
 *
 */
public class StartRelatedEntityTableTreeSorter extends ViewerSorter {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, 
	 * java.lang.Object, java.lang.Object)
	 * The comparable scheme for the JFace table-tree helper that sort StartRelatedTableTreeEntityNode
	 * by its type. The start entity goes first then the related entities and finally the reference entities. 
	 * If the types are same, the sorting scheme uses the entity name. For the StartRelatedTableTreeSchemaNode, 
	 * the sorting scheme uses the schema name.
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof StartRelatedTableTreeEntityNode && e2 instanceof StartRelatedTableTreeEntityNode) {
			StartRelatedTableTreeEntityNode node1 = (StartRelatedTableTreeEntityNode)e1;
			StartRelatedTableTreeEntityNode node2 = (StartRelatedTableTreeEntityNode)e2;
			// Within one type, names are compared case-sensitively by String.compareTo.
			if (node1.getType() == node2.getType()) {
				return node1.getEntity().getName().compareTo(node2.getEntity().getName());
			}
			else {
				// The type difference puts type 0 (start) before 1 (related) before 2 (reference);
				// with types this small the subtraction cannot overflow.
				return node1.getType() - node2.getType();
			}
		}
		else if (e1 instanceof StartRelatedTableTreeSchemaNode && e2 instanceof StartRelatedTableTreeSchemaNode) {
			StartRelatedTableTreeSchemaNode node1 = (StartRelatedTableTreeSchemaNode)e1;
			StartRelatedTableTreeSchemaNode node2 = (StartRelatedTableTreeSchemaNode)e2;
			return node1.getSchema().getName().compareTo(node2.getSchema().getName());
		}
		else {
			// Mixed or unknown node kinds compare as equal, so their relative order is left as the
			// sort finds it.
			return 0;
		}
	}
}
