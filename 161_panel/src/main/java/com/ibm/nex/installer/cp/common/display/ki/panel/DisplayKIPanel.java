package com.ibm.nex.installer.cp.common.display.ki.panel;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.display.ki.panel.internal.Messages;
import com.ibm.nex.installer.cp.common.panel.AbstractCustomPanel;
import com.ibm.nex.installer.cp.common.utils.CicUtils;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 	Known Issues Panel.
 */
public class DisplayKIPanel extends AbstractCustomPanel implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Order matters: the first listed offering found in the jobs decides which profile shows this
	 * panel.
	 */
	public static final String[] CONSUMING_OFFERING_IDS = {
		"com.ibm.nex.designer",  //$NON-NLS-N$
		"com.ibm.nex.console",  //$NON-NLS-N$
		"com.ibm.nex.proxy",  //$NON-NLS-N$
		"com.ibm.nex.repository",  //$NON-NLS-N$	
		"com.ibm.nex.repomanager",  //$NON-NLS-N$	
		"com.ibm.nex.reposervices",  //$NON-NLS-N$	
		"com.ibm.nex.reposerver",  //$NON-NLS-N$	
		"com.ibm.nex.simpletest",  //$NON-NLS-N$	
		"com.ibm.nex.test",  //$NON-NLS-N$	
		"com.ibm.nex.was-ce",  //$NON-NLS-N$				
	};
	
	/**
	 * Logging
	 */
	private static ILogger logger = IMLogger.getLogger(DisplayKIPanel.class.getName());

	/** A label that explains the known issues option */
	private Label displayKnownIssuesInformation;
	
	/** A checkbox that gives the user the option to display the known issues */
	private Button displayKnownIssuesCheckbox;
		
	/**
	 * Constructs an instance of this panel.
	 */
	public DisplayKIPanel() {
		super(Messages.getString("DisplayKIPanel.PanelName")); //$NON-NLS-1$

		logger.log(logLevel, "DisplayKIPanel: Constructor");
		// One grid column; the horizontalSpan of 3 on the controls is wider than the grid.
		super.setGridColumns(1);
		

		// Validation events run under this event type, while the value is stored under
		// user.displayKnownIssues.
		eventType = "user.runServerValidation";
	}

	/**
	 * This method creates all of the widgets and other SWT controls of this panel.
	 *
	 * @param panelComposite
	 *        The SWT composite that this panel should use as its parent composite
	 * @param toolkit
	 *        The FormToolkit used to create this panel's SWT controls
	 */
	@Override
	protected void createPanelControls(Composite panelComposite, FormToolkit toolkit) {
		super.createPanelControls(panelComposite, toolkit);
		logger.log(logLevel, "DisplayKIPanel: createPanelControls()");

		// add a field to display content
		String knownIssuesLabel = ""; //$NON-NLS-1$
		knownIssuesLabel = Messages.getString("DisplayKIPanel.DisplayInformation");
		displayKnownIssuesInformation = toolkit.createLabel(panelComposite, knownIssuesLabel, SWT.WRAP);
		GridData knownIssuesInformationData = new GridData(SWT.FILL, SWT.FILL, true, false);
		knownIssuesInformationData.horizontalSpan = 3;
		knownIssuesInformationData.widthHint = 300;
		displayKnownIssuesInformation.setLayoutData(knownIssuesInformationData);
		
		// add a checkbox to choose whether the known issues are displayed
		String displayLabel = Messages.getString("DisplayKIPanel.Display"); //$NON-NLS-1$
		displayKnownIssuesCheckbox = toolkit.createButton(panelComposite, displayLabel, SWT.CHECK);
		GridData displayKnownIssuesDataCheckboxData = new GridData(SWT.FILL, SWT.FILL, true, false);
		displayKnownIssuesDataCheckboxData.horizontalSpan = 3;
		displayKnownIssuesDataCheckboxData.widthHint = 600;
		displayKnownIssuesCheckbox.setLayoutData(displayKnownIssuesDataCheckboxData);
		// Both plain and default selection update the flag and run a full validation on each
		// toggle.
		displayKnownIssuesCheckbox.addSelectionListener( new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent event) {
				displayKnownIssues = displayKnownIssuesCheckbox.getSelection();
				verifyComplete(true);

			}

			@Override
			public void widgetSelected(SelectionEvent event) {
				displayKnownIssues = displayKnownIssuesCheckbox.getSelection();
				verifyComplete(true);
			}
		}

				);
	}	

	
	

	/**
	 * Method setDataMap
	 * @param performNetworkValidation
	 */
	private void setDataMap(boolean performNetworkValidation) {

		logger.log(logLevel, "DisplayKIPanel: setDataMap()");
		runNetworkEvents = Boolean.toString(performNetworkValidation);
		
		// Read from the checkbox, so this must not be called before createPanelControls.
		displayKnownIssues = displayKnownIssuesCheckbox.getSelection();
		dataMap.put("user.displayKnownIssues", 		Boolean.toString(displayKnownIssues));
		logger.log(logLevel, "DisplayKIPanel: displayKnownIssues = " + 	Boolean.toString(displayKnownIssues));
	}

	
	/**
	 * This method can be used to configure any initial values on this panel.
	 */
	@Override
	public void setInitialData() {
		super.setInitialData();
		
		logger.log(logLevel, "DisplayKIPanel: setInitialData()");
		
		// Needs the checkbox from createPanelControls; it shows the flag held by the base panel.
		displayKnownIssuesCheckbox.setSelection(displayKnownIssues);
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.installer.cp.common.panel.AbstractCustomPanel#setCommonProfileData()
	 */
	@Override
	protected void setCommonProfileData() {
		super.setCommonProfileData();
		logger.log(logLevel, "DisplayKIPanel: setProfileData()");
		
		IProfile[] profiles = CicUtils.getOfferingProfiles(CONSUMING_OFFERING_IDS, getCustomPanelData().getAllJobs());
		for (IProfile profile : profiles) {
			setCommonProfileData(profile);			
		}		
	}	
		
	/**
	 * This method determines whether this custom panel should be skipped or not.
	 *
	 * @return
	 *        True if the installer should not display this custom panel, false otherwise
	 */
	@Override
	public boolean shouldSkip() {
		logger.log(logLevel, "DisplayKIPanel: shouldSkip()");

		//If the result of super.shouldSkip is true, don't show this panel
		if(super.shouldSkip()) 
		{
			return true;
		}
		
		//If adaptable hasn't been set, nothing has been initialized yet
		//and the panel is not skipped.
		if(adaptable == null)
		{
			logger.log(logLevel, "DisplayKIPanel: adaptable wasn't initialied, skipping");
			// Unlike the console panel, the panel is shown when nothing has been initialized yet.
			return false;
		}
		
		// skipPrompt is never reset here, so once set to true the panel stays skipped on later
		// calls.
		if (!skipPrompt) {
		
			//Only the profile of the first consuming offering found in the jobs shows this panel.
			
			//Get all offering jobs
			IAgentJob[] jobs = getCustomPanelData().getAllJobs();
			
			//Get the profile this panel runs for
			IProfile myProfile = getCustomPanelData().getProfile();
			IProfile firstConsumingOfferingProfile = null;
			
			for(String offering : CONSUMING_OFFERING_IDS)
			{
				IProfile offeringProfile = CicUtils.findOfferingProfile(jobs, offering);
				
				if(offeringProfile != null) {
					if (firstConsumingOfferingProfile == null) {
						firstConsumingOfferingProfile = offeringProfile;
					} 
					// True only when a later offering sits in another profile and this panel's
					// profile is not the first one found.
					if (!offeringProfile.getProfileId().equals(firstConsumingOfferingProfile.getProfileId()) && 
						!myProfile.getProfileId().equals(firstConsumingOfferingProfile.getProfileId())) {
						skipPrompt = true;
					}
				}
			}
		}
		
		logger.log(logLevel, "DisplayKIPanel: shouldSkip = " + Boolean.toString(skipPrompt));
	    
		return skipPrompt;
	}
	
	
	/**
	 * This method is used to perform any user input validation on the widgets and other controls
	 * created on this panel.
	 *
	 * @param performValidation
	 *        True to perform validation, false if validation should not be performed.
	 */
	private void verifyComplete(boolean performValidation) {
		logger.log(logLevel, "DisplayKIPanel: Begin verifyComplete()");
		
		// A skipped panel is always complete, with no validation and no error.
		if (shouldSkip()) {
			setErrorMessage(null);
			setPageComplete(true);
			nextEnabled = true;
			logger.log(logLevel, "Skipping DisplayKIPanel.verifyComplete");
			return;
		}

		nextEnabled = true;
		
		if (performValidation) {
			// Properties are saved before validation and loaded again only if validation succeeds.
			storeOptimProperties();
		}
		
		setDataMap(performValidation);

		// Wait cursor while validateCommonData runs; it is reset at the end.
		Cursor cursor = parent.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
        parent.setCursor(cursor);

		IStatus status = Status.OK_STATUS;
		String message = ""; //$NON-NLS-1$
		try {
			
			status = getAgent().validateCommonData(dataMap);
			message = status.getMessage();
			
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any exception is reported as a failed status with the exception text.
			status = Status.CANCEL_STATUS; //set just to alert on UI
			message = ex.getLocalizedMessage();
		}

		// Allowed results: OK, code 0 with severity 2 (IStatus.WARNING), or any INFO status;
		// anything else blocks Next.
		if (status.isOK() ||
		    	  (status.getCode() == 0 && status.getSeverity() == 2) || 
		    	  status.getSeverity() ==  Status.INFO ) {
			
			logger.log(logLevel, "DisplayKIPanel: status.isOK)");
				if (performValidation){
				loadOptimProperties();

				// Copies the common data to all consuming profiles, only after a validated change.
				setCommonProfileData();
				if (!status.isOK()) {
					logger.log(logLevel, "DisplayKIPanel: message = " + message);
				}
				setErrorMessage(null);
				nextEnabled = true;
			} else {
				setErrorMessage(null);
				nextEnabled = true;
			}
			
			// A warning or info text is shown as a page message, not as an error.
			if (!message.isEmpty()) {
				setMessage(message, status.getSeverity());
			} else {
				setMessage(null, IStatus.OK);
			}
		} else {
			logger.log(logLevel, "DisplayKIPanel: message = " + message);
			setErrorMessage(message);
			nextEnabled = false;
		}
		
		// Page completion follows nextEnabled, so the wizard can continue only after validation
		// passes.
		setPageComplete(nextEnabled);
		parent.setCursor(null);

		logger.log(logLevel, "End DisplayKIPanel");
	}
}
