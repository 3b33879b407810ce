package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BasePropertyContextPage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;

/**
 * A long-running operation of a property context page: the wizard container runs it with a
 * progress monitor, or the page runs it itself with no monitor when it has no container. The
 * property context is the page's.
 */
public abstract class AbstractPropertyContextRunnableWithProgress implements IRunnableWithProgress,
		PropertyContextRunnableWithProgress {

	private PropertyContext propertyContext;

	private IWizardContainer container;

	private BasePropertyContextPage progressPage;

	public AbstractPropertyContextRunnableWithProgress(IWizardContainer container, BasePropertyContextPage progressPage) {
		this.container = container;
		this.progressPage = progressPage;
		// Without a page, the context stays null until setPropertyContext is called.
		if (progressPage != null) {
			// The page's context is read once here. A context the page is given later does not
			// reach this operation.
			propertyContext = progressPage.getContext();
		}
	}

	/**
	 * Does the work; the monitor is null when the page runs the operation without a container.
	 */
	protected abstract void execute(IProgressMonitor monitor) throws CoreException, InvocationTargetException,
			InterruptedException;

	/**
	 * Runs execute; a CoreException reaches the caller wrapped in an InvocationTargetException.
	 */
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		try {
			execute(monitor);
		} catch (CoreException e) {
			// run may only throw these two exceptions, so the CoreException travels as the cause
			// of an InvocationTargetException.
			throw new InvocationTargetException(e);
		}
	}

	public PropertyContext getPropertyContext() {
		return propertyContext;
	}

	public void setPropertyContext(PropertyContext propertyContext) {
		this.propertyContext = propertyContext;
	}

	public IWizardContainer getContainer() {
		return container;
	}

	public void setContainer(IWizardContainer container) {
		this.container = container;
	}

	public BasePropertyContextPage getProgressPage() {
		return progressPage;
	}

	public void setProgressPage(BasePropertyContextPage progressPage) {
		this.progressPage = progressPage;
	}

	/**
	 * Has the progress page show the operation's state; nothing happens without a page.
	 */
	public void refreshProgressPage() {
		if (progressPage == null) {
			return;
		}
		progressPage.refreshPage();
	}
}
