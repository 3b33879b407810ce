/*
 * Shows a panel of checkboxes, one per kind of non-table database object to include in an extract
 * request, plus check-all and uncheck-all buttons. The page listens for selections on every one of
 * these buttons. Each event, and each press of Next, runs validatePage, which copies all sixteen
 * checkbox states into the shared ExtractArchiveRequestWizardContext. The summary rows are read
 * straight from the widgets rather than from the context, so createControl must run before
 * getSummaryData. No combination of boxes is rejected, and the page counts as complete from the
 * moment it is created.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page used to select the objects (other than tables) to be
 * extracted in the Extract request.
 */
public class ExtractObjectSelectionPage extends
		AbstractRequestWizardPage<ExtractArchiveRequestWizardContext> implements
		SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	/**
	 * Created in createControl and read by every other method, so none of them may run before the
	 * control exists.
	 */
	private ExtractObjectSelectionPanel panel;

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            the page name.
	 */
	public ExtractObjectSelectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            the page name
	 * @param title
	 *            the title
	 * @param titleImage
	 *            the title image
	 */
	public ExtractObjectSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Gets the summary data to showing on the summary page.
	 * 
	 * @return the summary data.
	 */
	@Override
	public List<String[]> getSummaryData() {

		// Builds one label and value pair per checkbox, sixteen rows in all, with each value taken
		// from the box's current state through getSummaryBooleanString.
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData
				.add(new String[] {
						Messages.ExtractObjectSelectionPage_PrimaryKeys,
						getSummaryBooleanString(panel.getPrimaryKeybutton()
								.getSelection()) });
		summaryData
				.add(new String[] {
						Messages.ExtractObjectSelectionPage_Relationships,
						getSummaryBooleanString(panel.getRelationshipbutton()
								.getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Indexes,
				getSummaryBooleanString(panel.getIndexesbutton().getSelection()) });
		// The Aliases checkbox is the one the context stores as aliasesAndSynonyms.
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Aliases,
				getSummaryBooleanString(panel.getAliasesbutton().getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Procedures,
				getSummaryBooleanString(panel.getProceduresbutton().getSelection()) });
		summaryData
				.add(new String[] { Messages.ExtractObjectSelectionPage_Assemblies,
						getSummaryBooleanString(panel.getAssembliesbutton()
								.getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Rules,
				getSummaryBooleanString(panel.getRulesbutton().getSelection()) });
		summaryData
				.add(new String[] { Messages.ExtractObjectSelectionPage_Defaults,
						getSummaryBooleanString(panel.getDefaultbutton()
								.getSelection()) });
		summaryData
				.add(new String[] { Messages.ExtractObjectSelectionPage_Sequences,
						getSummaryBooleanString(panel.getSequencessbutton()
								.getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Functions,
				getSummaryBooleanString(panel.getFunctionsbutton().getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Triggers,
				getSummaryBooleanString(panel.getTriggersbutton().getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Packages,
				getSummaryBooleanString(panel.getPackagesbutton().getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_UDTs,
				getSummaryBooleanString(panel.getUDTsbutton().getSelection()) });
		summaryData
				.add(new String[] {
						Messages.ExtractObjectSelectionPage_PartitionFunctions,
						getSummaryBooleanString(panel
								.getPartitionfunctionsbutton().getSelection()) });
		summaryData.add(new String[] { Messages.ExtractObjectSelectionPage_Views,
				getSummaryBooleanString(panel.getViewsbutton().getSelection()) });
		summaryData
				.add(new String[] {
						Messages.ExtractObjectSelectionPage_PartitionSchemas,
						getSummaryBooleanString(panel
								.getPartitionSchemasbutton().getSelection()) });

		return summaryData;

	}

	/**
	 * Method in selection listener.
	 * 
	 * @param e
	 *            the event.
	 */
	public void widgetSelected(SelectionEvent e) {
		// The check-all and uncheck-all buttons are matched by identity against the event source,
		// and any other source is a single checkbox that the user has already toggled.
		if (e.getSource() == panel.getCheckAllbutton()) {
			checkAllButtons();
		} else if (e.getSource() == panel.getUncheckAllbutton()) {
			uncheckAllButtons();
		}

		// SWT does not fire selection events when setSelection is called in code, so after
		// check-all or uncheck-all this call is what pushes the new states into the context.
		validatePage();
	}

	/**
	 * Method in selection listener.
	 * 
	 * @param e
	 *            the event.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	/**
	 * Creates the control for this page. This is invoked by the container
	 * wizard.
	 * 
	 * @param parent
	 *            the parent container.
	 */
	public void createControl(Composite parent) {

		// Must be built before the listeners below are added, since every getter reads from this
		// panel.
		panel = new ExtractObjectSelectionPanel(parent, SWT.NONE);

		// add listeners to the selection checkboxes

		panel.getAliasesbutton().addSelectionListener(this);
		panel.getAssembliesbutton().addSelectionListener(this);
		panel.getDefaultbutton().addSelectionListener(this);
		panel.getIndexesbutton().addSelectionListener(this);
		panel.getPackagesbutton().addSelectionListener(this);
		panel.getPartitionfunctionsbutton().addSelectionListener(this);
		panel.getPrimaryKeybutton().addSelectionListener(this);
		panel.getRelationshipbutton().addSelectionListener(this);
		panel.getFunctionsbutton().addSelectionListener(this);

		panel.getPartitionSchemasbutton().addSelectionListener(this);
		panel.getProceduresbutton().addSelectionListener(this);
		panel.getRulesbutton().addSelectionListener(this);
		panel.getSequencessbutton().addSelectionListener(this);
		panel.getTriggersbutton().addSelectionListener(this);
		panel.getUDTsbutton().addSelectionListener(this);
		panel.getViewsbutton().addSelectionListener(this);
		// These two buttons share the same handler as the checkboxes, and widgetSelected tells
		// them apart by source.
		panel.getCheckAllbutton().addSelectionListener(this);
		panel.getUncheckAllbutton().addSelectionListener(this);

		setControl(panel);

		// Marked complete at once because every combination of boxes is accepted, including none
		// at all.
		setPageComplete(true);

	}

	/**
	 * Handles the next button being pressed by setting values in the context.
	 * 
	 * @return <code>true</code> if the button click was successfully handled
	 *         and <code>false</code> if not.
	 */
	@Override
	public boolean onWizardNext() {
		// Copies the states one last time so the context matches the widgets even if no selection
		// event ran since the page was shown; Next is never blocked.
		validatePage();
		return true;
	}

	/**
	 * Checks all the buttons.
	 */
	private void checkAllButtons() {
		// Sets the same sixteen boxes that are registered in createControl and copied in
		// validatePage, so a new checkbox must be added to all of these lists.
		panel.getAliasesbutton().setSelection(true);
		panel.getAssembliesbutton().setSelection(true);
		panel.getDefaultbutton().setSelection(true);
		panel.getIndexesbutton().setSelection(true);
		panel.getPackagesbutton().setSelection(true);
		panel.getPartitionfunctionsbutton().setSelection(true);
		panel.getPrimaryKeybutton().setSelection(true);
		panel.getRelationshipbutton().setSelection(true);
		panel.getFunctionsbutton().setSelection(true);

		panel.getPartitionSchemasbutton().setSelection(true);
		panel.getProceduresbutton().setSelection(true);
		panel.getRulesbutton().setSelection(true);
		panel.getSequencessbutton().setSelection(true);
		panel.getTriggersbutton().setSelection(true);
		panel.getUDTsbutton().setSelection(true);
		panel.getViewsbutton().setSelection(true);
	}

	/**
	 * Unchecks all the buttons.
	 */
	private void uncheckAllButtons() {
		// Mirrors checkAllButtons box for box, so the two lists must stay in step.
		panel.getAliasesbutton().setSelection(false);
		panel.getAssembliesbutton().setSelection(false);
		panel.getDefaultbutton().setSelection(false);
		panel.getIndexesbutton().setSelection(false);
		panel.getPackagesbutton().setSelection(false);
		panel.getPartitionfunctionsbutton().setSelection(false);
		panel.getPrimaryKeybutton().setSelection(false);
		panel.getRelationshipbutton().setSelection(false);
		panel.getFunctionsbutton().setSelection(false);

		panel.getPartitionSchemasbutton().setSelection(false);
		panel.getProceduresbutton().setSelection(false);
		panel.getRulesbutton().setSelection(false);
		panel.getSequencessbutton().setSelection(false);
		panel.getTriggersbutton().setSelection(false);
		panel.getUDTsbutton().setSelection(false);
		panel.getViewsbutton().setSelection(false);
	}

	/**
	 * Validates the page and completes the page if required.
	 */
	private void validatePage() {
		// No rule here can clear this flag, so validation never marks the page incomplete.
		boolean complete = true;

		ExtractArchiveRequestWizardContext context = getContext();

		// Writes every flag on each call rather than only the one that changed, so the context
		// always matches the full panel after any event.
		context.setAliasesAndSynonyms(panel.getAliasesbutton().getSelection());
		context.setAssemblies(panel.getAssembliesbutton().getSelection());
		context.setDefaults(panel.getDefaultbutton().getSelection());
		context.setIndexes(panel.getIndexesbutton().getSelection());
		context.setFunctions(panel.getFunctionsbutton().getSelection());
		context.setPackages(panel.getPackagesbutton().getSelection());
		context.setPartitionFunctions(panel.getPartitionfunctionsbutton()
				.getSelection());
		context.setPartitionSchemas(panel.getPartitionSchemasbutton()
				.getSelection());
		context.setPrimaryKeys(panel.getPrimaryKeybutton().getSelection());
		context.setProcedures(panel.getProceduresbutton().getSelection());
		context.setRelationships(panel.getRelationshipbutton().getSelection());
		context.setRules(panel.getRulesbutton().getSelection());
		context.setSequences(panel.getSequencessbutton().getSelection());
		context.setTriggers(panel.getTriggersbutton().getSelection());
		context.setUDTs(panel.getUDTsbutton().getSelection());
		context.setViews(panel.getViewsbutton().getSelection());

		// Calls setPageComplete only when the state actually changes, which avoids repeated button
		// refreshes from the wizard container.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}

		// Clears any message left over from earlier, because this page has no error of its own to
		// keep showing.
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}
}
