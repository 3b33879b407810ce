package com.ibm.nex.design.dir.ui.service.editors.distributed;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels a viewer whose elements are server names: each name is shown as it is.
 */
public class ServerNameStringLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		// A null element shows as an empty label rather than throwing.
		return element == null ? "" : element.toString(); //$NON-NLS-1$
	}
}
