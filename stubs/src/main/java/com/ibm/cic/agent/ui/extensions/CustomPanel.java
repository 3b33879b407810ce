/*
 * Stand-in for the installation agent's wizard custom panel (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.ui.extensions;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;


/**
 * A page of the agent's install wizard built with SWT; the host calls setInitialData,
 * shouldSkip, createControl, setVisible and performFinish.
 */
public abstract class CustomPanel {

	private final String name;
	private ICustomPanelData customPanelData;
	private Control control;
	private boolean pageComplete = true;
	private boolean visible;
	private String errorMessage;
	private String description;
	private String message;
	private int messageType;

	public CustomPanel(String name) {
		this.name = name;
	}

	public abstract void createControl(Composite parent);

	public void setInitialData() {
	}

	public boolean shouldSkip() {
		return false;
	}

	public IStatus performFinish(IProgressMonitor monitor) {
		return Status.OK_STATUS;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		if (control != null && !control.isDisposed()) {
			control.setVisible(visible);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isPageComplete() {
		return pageComplete;
	}

	public void setPageComplete(boolean pageComplete) {
		this.pageComplete = pageComplete;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/** A message shown above the panel, of a type from org.eclipse.jface.dialogs.IMessageProvider. */
	public void setMessage(String message, int type) {
		this.message = message;
		this.messageType = type;
	}

	public String getMessage() {
		return message;
	}

	public int getMessageType() {
		return messageType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public Control getControl() {
		return control;
	}

	protected void setControl(Control control) {
		this.control = control;
	}

	public ICustomPanelData getCustomPanelData() {
		return customPanelData;
	}

	public void setCustomPanelData(ICustomPanelData customPanelData) {
		this.customPanelData = customPanelData;
	}

	public String getName() {
		return name;
	}
}
