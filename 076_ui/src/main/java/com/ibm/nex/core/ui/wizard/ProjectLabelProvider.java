package com.ibm.nex.core.ui.wizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label provider showing a workspace project by its name.
 */
public class ProjectLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IProject) {
			return ((IProject) element).getName();
		}
		// Other elements get LabelProvider's text: their toString, or "" for null.
		return super.getText(element);
	}
}
