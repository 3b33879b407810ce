/*
 * Stand-in for com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction
 * (the base of the explorer pop-up actions, which follow the viewer selection), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public abstract class AbstractAction extends Action implements ISelectionChangedListener {

	protected SelectionChangedEvent event;

	protected CommonViewer viewer;

	public AbstractAction() {
		initialize();
	}

	protected abstract void initialize();

	protected void initializeAction(ImageDescriptor image, ImageDescriptor disabledImage, String text, String toolTipText) {
		setImageDescriptor(image);
		setDisabledImageDescriptor(disabledImage);
		setText(text);
		setToolTipText(toolTipText);
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
		if (event.getSource() instanceof CommonViewer) {
			viewer = (CommonViewer) event.getSource();
		}
	}

	public void dispose() {
		event = null;
		viewer = null;
	}
}
