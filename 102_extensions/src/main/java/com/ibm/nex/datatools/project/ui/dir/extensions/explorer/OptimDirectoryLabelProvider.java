package com.ibm.nex.datatools.project.ui.dir.extensions.explorer;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractOptimDirectoryNode;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels the nodes of the directory project tree with their display names.
 */
public class OptimDirectoryLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// A node shows its display name, which may differ from its name. Other elements get the
		// default label.
		if (element instanceof AbstractOptimDirectoryNode)
			return ((AbstractOptimDirectoryNode) element).getDisplayName();

		return super.getText(element);
	}

}
