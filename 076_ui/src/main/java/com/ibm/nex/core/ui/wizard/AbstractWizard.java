package com.ibm.nex.core.ui.wizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * An abstract implementation of the Wizard class. It should be the super class
 * for all wizards in Optim applications.
 * <p>
 */
public abstract class AbstractWizard extends Wizard implements SummaryDataProvider, IPageChangingListener{

	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	// the flag for indicating if the context-help is available
	private boolean contextHelpAvailable = true;

	/**
	 * Returns whether the context-help is available for this wizard.
	 * 
	 * @return <code>true</code> if the context-help is available for the
	 *         wizard; otherwise, <code>false</code>.
	 */
	public boolean isContextHelpAvailable() {
		return contextHelpAvailable;
	}

	/**
	 * Sets whether the context-help is available for the wizard.
	 * 
	 * @param help
	 *            <code>true</code> if the wizard specifies a context-id for
	 *            context-help; otherwise, <code>false</code>.
	 */
	public void setContextHelpAvailable(boolean help) {
		contextHelpAvailable = help;
	}

	/**
	 * Returns the page of the specified class and name.
	 * 
	 * @param clazz
	 *            the class of the page to be searched
	 * @param name
	 *            the name of the page to be searched. It can be <code>null</code>
	 * @return the matching IWizardPage; otherwise, <code>null</code>
	 */
	public <T extends IWizardPage> T getPage(Class<T> clazz, String name) {
		// The first page assignable to clazz wins, in the wizard's page order; with a null name,
		// any name matches.
		for (IWizardPage page : getPages()) {
			if (clazz.isAssignableFrom(page.getClass())) {
				if (name != null && !name.equals(page.getName())) {
					continue;
				}
				return (T) page;
			}
		}
		return null;
	}

	/**
	 * Returns the page of the specified class.
	 * 
	 * @param clazz
	 *            the clas of the page to be searched
	 * @return the matching IWizardPage; otherwise, <code>null</code>
	 */
	public <T extends IWizardPage> T getPage(Class<T> clazz) {
		return getPage(clazz, null);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Overrides method to create a context-help for the dialog pane.
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#createPageControls(org.eclipse.swt.widgets.Composite)
	 */
	public void createPageControls(Composite pageContainer) {

		// The page controls must exist before the help context is bound to the container.
		super.createPageControls(pageContainer);

		if (!isContextHelpAvailable()) {
			return;
		}

		// get the context-id of this wizard
		String contextId = ContextIdHelper.getDefault().getContextId(this);

		// The flag is cleared so later calls stop asking the helper for this wizard.
		if (contextId == null) {
			// set flag of no context-help
			setContextHelpAvailable(false);
			return;
		}

		// set the context of the wizard to the dialog
		PlatformUI.getWorkbench().getHelpSystem().setHelp(pageContainer, contextId);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Overrides this method to return the first page that is not skipped.
	 * 
	 * 
	 * @return the starting page of this wizard
	 */
	public IWizardPage getStartingPage() {
		IWizardPage[] pages = getPages();
		if (pages.length == 0) {
			return null;
		}

		IWizardPage page = null;
		// If every page is skippable and skipped, the loop ends on the last page and returns it
		// rather than null.
		for (int i = 0; i < pages.length; i++) {
			page = pages[i];

			if (!(page instanceof SkippableWizardPage)) {
				break;
			}

			SkippableWizardPage mySkippable = (SkippableWizardPage) page;
			if (!mySkippable.shouldSkip()) {
				break;
			}
			// must skip this page
		}

		return page;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Overrides this method to get the next non-skipped page.
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#getNextPage()
	 * @return the next page.
	 */
	public IWizardPage getNextPage(IWizardPage wizardParentPage) {
		IWizardPage wizardPage = super.getNextPage(wizardParentPage);

		// Walks forward past skipped pages; returns null when only skipped pages remain after the
		// given one.
		while (wizardPage != null) {
			if (!(wizardPage instanceof SkippableWizardPage)) {
				break;
			}

			SkippableWizardPage mySkippable = (SkippableWizardPage) wizardPage;
			if (!mySkippable.shouldSkip()) {
				break;
			}
			// get the next page
			wizardPage = super.getNextPage(wizardPage);
		}
		return wizardPage;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Overrides this method to get the previous non-skipped page.
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#getPreviousPage(org.eclipse.jface.wizard.IWizardPage)
	 */
	public IWizardPage getPreviousPage(IWizardPage wizardChildPage) {
		IWizardPage wizardPage = super.getPreviousPage(wizardChildPage);

		// Walks back past skipped pages; returns null when only skipped pages precede the given
		// one.
		while (wizardPage != null) {
			if (!(wizardPage instanceof SkippableWizardPage)) {
				break;
			}

			SkippableWizardPage mySkippable = (SkippableWizardPage) wizardPage;
			if (!mySkippable.shouldSkip()) {
				break;
			}
			// get the previous page
			wizardPage = super.getPreviousPage(wizardPage);
		}
		return wizardPage;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.dialogs.IPageChangingListener#handlePageChanging(org.eclipse.jface.dialogs.PageChangingEvent)
	 */
	public void handlePageChanging(PageChangingEvent pageChangingEvent) {
		Object currentPage = pageChangingEvent.getCurrentPage();
		// Only a move to the current page's own next page triggers onWizardNext, so Back never
		// runs it. The cast assumes every current page is an IWizardPage.
		if(((IWizardPage) currentPage).getNextPage() == pageChangingEvent.getTargetPage() &&
				currentPage instanceof WizardAction) {
			pageChangingEvent.doit = ((WizardAction) currentPage).onWizardNext();
		}
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Overrides this method so that a skippable page can be skipped. If a
	 * skippable page cannot be skipped when the page is incomplete, the method
	 * returns false.
	 * 
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		IWizardPage[] pages = getPages();

		// An incomplete page blocks finishing unless it is a skippable page that is marked
		// skipped.
		for (IWizardPage page : pages) {
			if (page.isPageComplete()) {
				// skip the completed page
				continue;
			}

			if (!(page instanceof SkippableWizardPage)) {
				return false;
			}

			SkippableWizardPage mySkippable = (SkippableWizardPage) page;
			if (!mySkippable.shouldSkip()) {
				// not completed and not skipped
				return false;
			}
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Implements the getSummaryData method so that the this class can merge its
	 * pages' summary data.
	 * 
	 * @see com.ibm.nex.core.ui.wizard.SummaryDataProvider#getSummaryData()
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();

		for (IWizardPage page : getPages()) {
			// Skipped pages add nothing, so the summary only lists pages the user could have
			// visited.
			if (!(page instanceof SummaryDataProvider)) {
				continue;
			}

			if (page instanceof SkippableWizardPage) {
				SkippableWizardPage mySkippable = (SkippableWizardPage) page;
				if (mySkippable.shouldSkip()) {
					continue;
				}
			}
			SummaryDataProvider provider = (SummaryDataProvider) page;
			summaryData.addAll(provider.getSummaryData());
		}

		return summaryData;
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.wizard.Wizard#setContainer(org.eclipse.jface.wizard.IWizardContainer)
	 */
	public void setContainer(IWizardContainer wizardContainer) {
		super.setContainer(wizardContainer);
		// Only a WizardDialog can report page changes; other containers never call
		// handlePageChanging.
		if(wizardContainer instanceof WizardDialog) {
			WizardDialog dialog = (WizardDialog) wizardContainer;
			dialog.addPageChangingListener(this);
		}
		
	}

}
