/*
 * Orders explorer tree nodes for a CommonViewer. Nodes whose element is a VirtualFolder rank by
 * that folder's sequence, and all other nodes share a rank of 100. On a tie, entity procedure
 * nodes come before procedure nodes, and otherwise the node texts are compared. Any other pair of
 * objects or viewer uses the ViewerSorter default.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class provides a sorter for sorting the design directory elements in the
 * explorer.
 * 
 * 
 */
public class DesignDirecotrySorter extends ViewerSorter {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (viewer instanceof CommonViewer) {
			if (e1 instanceof DesignDirectoryNode
					&& e2 instanceof DesignDirectoryNode) {
				Object obj1 = ((DesignDirectoryNode) e1).getElement();
				Object obj2 = ((DesignDirectoryNode) e2).getElement();

				// A non-folder element gets 100. A folder with sequence 3 compared to such a node
				// gives 3 - 100 = -97, so the folder sorts first.
				int sequence1 = obj1 instanceof VirtualFolder ? ((VirtualFolder) obj1)
						.getSequence() : 100;
				int sequence2 = obj2 instanceof VirtualFolder ? ((VirtualFolder) obj2)
						.getSequence() : 100;

				if (sequence1 == sequence2) {
					// entity procedures come before global procedures
					if (e1 instanceof ProcedureEntityNode
							&& e2 instanceof ProcedureNode) {

						return -1;
					} else if (e1 instanceof ProcedureNode
							&& e2 instanceof ProcedureEntityNode) {

						return +1;
					}

					// natural sort by label
					return super.compare(viewer,
							((DesignDirectoryNode) e1).getText(),
							((DesignDirectoryNode) e2).getText());
				}

				// A negative difference places e1 first and a positive one places e2 first.
				return sequence1 - sequence2;
			}
		}

		// Reached when the viewer is not a CommonViewer or when either element is not a
		// DesignDirectoryNode.
		return super.compare(viewer, e1, e2);
	}
}
