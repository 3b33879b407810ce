/*
 * Base class for list-view sections. The constructor builds the widgets through the subclass's
 * createContent, and initSection fills them later from a DesignDirectoryNode.
 */
package com.ibm.nex.design.dir.ui.listView;

import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

public abstract class AbstractListViewSection {
	
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$
	
	protected abstract void createContent(IManagedForm managedForm, Composite parent);
	
	public abstract void initSection(DesignDirectoryNode input);
	
	/**
	 * createContent runs before subclass field initializers. A subclass field given an explicit
	 * initializer, even "= null", would be reset after createContent had assigned it.
	 */
	public AbstractListViewSection(IManagedForm managedForm, Composite parent) {
		createContent(managedForm, parent);
	}
}
