package com.ibm.nex.ois.resources.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.ServerPreference;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;
import com.ibm.nex.ois.resources.ui.util.FileNameValidateUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * The wizard page used to enter the name request for the new request wizard.
 */
public class DistributedRequestNamePage extends
		AbstractRequestWizardPage<NewRequestWizardContext> implements
		ModifyListener, OISResourcesConstants, SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private String nameText;
	private String identifier;

	private DistributedRequestNamePanel panel;
	private String distributedRequestDescription;

	/**
	 * Constructor.
	 * 
	 * @param pageName
	 *            the page name.
	 */
	public DistributedRequestNamePage(String pageName) {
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
	public DistributedRequestNamePage(String pageName, String title,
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

		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData
				.add(new String[] { Messages.DistributedRequestNamePage_Identifier,
						identifier });
		summaryData.add(new String[] { Messages.DistributedRequestNamePage_Name,
				nameText });
		summaryData
				.add(new String[] {
						Messages.DistributedRequestNamePage_ServerName,
						(getContext())
								.getDistributedServerName() });
		summaryData
				.add(new String[] {
						Messages.DistributedRequestNamePage_Description,
						distributedRequestDescription });
		return summaryData;
	}

	/**
	 * Creates the control for this page. This is invoked by the container
	 * wizard.
	 * 
	 * @param parent
	 *            the parent container.
	 */
	public void createControl(Composite parent) {

		// The panel must exist before any listener fires, since modifyText and widgetSelected read
		// its widgets; every handler here assumes createControl has already run.
		panel = new DistributedRequestNamePanel(parent, SWT.NONE);

		// The identifier is capped at 8 characters and the name at 12, so the combined request
		// name set in validatePage is at most 8 + 1 + 12 = 21 characters.
		panel.getIdentifierCombo().setTextLimit(8);
		panel.getIdentifierCombo().addModifyListener(this);
		initializeHistoryCombo(panel.getIdentifierCombo(),
				"com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
				RequestUIPlugin.DISTRIBUTED_IDENTIFIER_NAME);

		panel.getNameCombo().setTextLimit(12);
		panel.getNameCombo().addModifyListener(this);
		initializeHistoryCombo(panel.getNameCombo(),
				"com.ibm.nex.ois.resources.ui", //$NON-NLS-1$
				RequestUIPlugin.DISTRIBUTED_NAME);

		panel.getDescriptionText().setTextLimit(40);
		panel.getDescriptionText().addModifyListener(this);

		panel.getServerNameCombo().addSelectionListener(this);
		populateServerNameCombo(panel.getServerNameCombo());
		setControl(panel);

		// The page starts incomplete because the identifier and name are still empty; only
		// validatePage can mark it complete.
		setPageComplete(false);
	}

	/**
	 * Handles the modify events.
	 * 
	 * @param e
	 *            the modify event.
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		validatePage();

	}

	/**
	 * Handles the next button being pressed by saving the history list.
	 * 
	 * @return <code>true</code> if the button click was successfully handled
	 *         and <code>false</code> if not.
	 */
	@Override
	public boolean onWizardNext() {
		// save the history list for the combo boxes
		RequestUIPlugin.getDefault()
				.saveDistributedIdentifierAndNameHistoryList(
						panel.getIdentifierCombo().getText(),
						panel.getNameCombo().getText());
		return super.onWizardNext();
	}

	/**
	 * Method in selection listener.
	 * 
	 * @param e
	 *            the event.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {

		handleSelectionEvents(e);
	}

	/**
	 * Method in selection listener.
	 * 
	 * @param e
	 *            the event.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {

		handleSelectionEvents(e);
	}

	/**
	 * Validates the page when the page is visible.
	 */
	@Override
	protected void onVisible() {
		validatePage();
		// The message is cleared after validation so an error is not shown on first display before
		// the user has typed anything.
		setMessage(null);
	}

	/**
	 * Validates the page and completes the page if required.
	 */

	private void validatePage() {

		boolean complete = true;

		NewRequestWizardContext context = getContext();

		// Identifier
		identifier = panel.getIdentifierCombo().getText();
		if (identifier == null || identifier.length() == 0) {
			complete = false;
			setMessage(Messages.DistributedRequestNamePage_IdentifierRequired,
					ERROR);
		} else {
			boolean valid = FileNameValidateUtility.isValidDistributedIdentifier(identifier);
			if (!valid) {
				complete = false;
				setMessage(MessageFormat.format(
						Messages.DistributedRequestNamePage_IdentifierInvalid,
						new Object[] { identifier }), ERROR);
			}
		}

		// Name
		if (complete) {
			nameText = panel.getNameCombo().getText();
			if (nameText == null || nameText.length() == 0) {
				complete = false;
				setMessage(Messages.DistributedRequestNamePage_NameRequired,
						ERROR);
			} else {
				boolean valid = FileNameValidateUtility.isValidDistributedName(nameText);
				if (!valid) {
					complete = false;
					setMessage(
							MessageFormat
									.format(Messages.DistributedRequestNamePage_NameInvalid,
											new Object[] { nameText }),
							ERROR);
				}
			}
		}

		// Set the Request name
		if (complete) {
			
			// The request name is written to the context only when both parts are valid, so an
			// invalid edit leaves the last valid name in the context. Example: identifier "ABC"
			// and name "REQ1" give "ABC.REQ1".
			context.setDistributedRequestName(identifier + "." + nameText); //$NON-NLS-1$
		}
		
		// Description
		distributedRequestDescription = panel.getDescriptionText().getText()
				.trim();
		if(distributedRequestDescription != null){
			context.setDistributedRequestDescription(distributedRequestDescription);
		}

		// Server Name
		context.setDistributedServerName(panel.getServerNameCombo().getText());

		// setPageComplete is called only when the state changes, which avoids needless refreshes
		// of the wizard buttons.
		if (isPageComplete() != complete) {
			setPageComplete(complete);
		}
		if (isPageComplete()) {
			setMessage(null, IMessageProvider.NONE);
		}
	}

	/**
	 * Sets the server name in the wizard context.
	 * 
	 * @param e
	 *            the event.
	 */
	private void handleSelectionEvents(SelectionEvent e) {

		// Only the server-name combo registers this page as a selection listener, but the source
		// is still checked so other sources are ignored.
		if (e.getSource() == panel.getServerNameCombo()) {
			(getContext())
					.setDistributedServerName(panel.getServerNameCombo()
							.getText());
		}
	}

	/**
	 * Populates the combo box with the server names.
	 * 
	 * @param combo
	 *            the combo box.
	 */
	private void populateServerNameCombo(Combo combo) {
		List<ServerPreference> serverPreferences = new ArrayList<ServerPreference>();
		OptimUIPlugin.getDefault().loadDistributedServerPreferences(
				Pr0cmndUIPlugin.getDefault().getPreferenceStore(),
				serverPreferences);

		// The local-object entry is always added first and selected at index 0, so the combo is
		// never empty even when no distributed servers are configured.
		combo.add(Messages.CommonRequestPageElement_LocalObject);
		for (ServerPreference serverPreference : serverPreferences) {
			combo.add(serverPreference.getServerName());
		}

		combo.select(0);
	}
}
