package com.ibm.nex.installer.cp.common.display.ki.panel;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.nex.installer.cp.common.display.ki.panel.internal.Messages;
import com.ibm.nex.installer.cp.common.panel.AbstractCustomConsolePanel;
import com.ibm.nex.installer.utils.ComponentPropertiesException;
import com.ibm.nex.installer.cp.common.utils.CicUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Console panel that asks whether the known issues should be displayed.
 *
 */
public class DisplayKIConsolePanel extends AbstractCustomConsolePanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/**
	 * Order matters: shouldSkip shows the prompt only for the profile of the first listed offering
	 * found in the jobs, so reordering changes which profile asks.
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
	private static ILogger logger = IMLogger.getLogger(DisplayKIConsolePanel.class.getName());

	/**
	 * Constructs an instance of this panel.
	 */
	public DisplayKIConsolePanel() {
		// The panel name comes from the RepositoryImportPanel message key.
		super(Messages.getString("RepositoryImportPanel.PanelName")); //$NON-NLS-1$

		logger.log(logLevel, "DisplayKIConsolePanel()");
		
		
		// Validation events run under this event type, while the answer is stored under
		// user.displayKnownIssues.
		eventType = "user.runServerValidation";
	}
	
	
	/**
	 * Constructs an instance of this panel.
	 */
	public DisplayKIConsolePanel(String panelId) {
		super(panelId);
	}

	/**
	 * Responsible for the overall flow of user prompts for this panel and user input validation.
	 */
	public void perform() {
		logger.log(logLevel, "DisplayKIConsolePanel: perform()");
		if (shouldSkip()) {
			return;
		}
	
		performBegin();

		// Set before the loop so that, when the data validates, the loop runs only once.
		nextEnabled = true;

		// Default answer "1" (Yes); each later pass offers the previous answer as the default.
		String displayPortal = "1";
		do {
			try {
				CicUtils.displayConsoleText(Messages.getString("DisplayKIConsolePanel.DisplayInformation"));

				Map<String, String> commandToLabelMap = new HashMap<String, String>();
				commandToLabelMap.put("0", Messages.getConsoleString("DisplayKIConsolePanel.Button_No"));
				commandToLabelMap.put("1", Messages.getConsoleString("DisplayKIConsolePanel.Button_Yes"));
				
				Map<String, String> commandToValueMap = new HashMap<String, String>();
				commandToValueMap.put("0", "0");
				commandToValueMap.put("1", "1");

				displayPortal = promptForBooleanField("user.runServerValidation",
						Messages.getConsoleString("DisplayKIConsolePanel.Display"), 
						displayPortal,
						commandToLabelMap,
						commandToValueMap);
				// Any value but exactly "1" counts as No.
				displayKnownIssues = displayPortal.compareTo("1") == 0;
				
				// Passing true marks network events to run for this answer.
				setDataMap(true);
				if (!validate()) {
					// Answer "1" to the retry-or-cancel prompt ends the installer with exit code
					// 8; any other answer repeats the prompt only while nextEnabled is false.
					String key = promptForRetryOrCancel("0");
		    		if (key.compareTo("1") == 0) {
		    			exit(8);
		    		}
				}
				
			} catch (ComponentPropertiesException exception) {
				// A properties error is shown and the loop goes on, so the user is asked again
				// while nextEnabled is false.
				CicUtils.displayConsoleText(exception.getLocalizedMessage() );

			}
		} while(!nextEnabled);
		
		performEnd();			
		
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.nex.installer.cp.common.panel.AbstractCustomConsolePanel#setCommonProfileData()
	 */
	@Override
	protected void setCommonProfileData() {
		super.setCommonProfileData();
		logger.log(logLevel, "DisplayKIConsolePanel: setProfileData()");
		
		// Copies the common data into every profile that hosts one of the consuming offerings, not
		// only this panel's profile.
		IProfile[] profiles = CicUtils.getOfferingProfiles(CONSUMING_OFFERING_IDS, getCustomPanelData().getAllJobs());
		for (IProfile profile : profiles) {
			setCommonProfileData(profile);			
		}		
	}		

	private void setDataMap(boolean performNetworkValidation) {

		logger.log(logLevel, "DisplayKIConsolePanel: setDataMap()");
		
		// Stored as the text "true" or "false".
		runNetworkEvents = Boolean.toString(performNetworkValidation);
		
		dataMap.put("user.displayKnownIssues", 		Boolean.toString(displayKnownIssues));
		logger.log(logLevel, "DisplayKIConsolePanel: displayKnownIssues   = " + 	Boolean.toString(displayKnownIssues));		
	}


	/**
	 * This method determines whether this custom panel should be skipped or not.
	 *
	 * @return
	 * 		True if the installer should not display this custom panel, false otherwise
	 */
	@Override
	public boolean shouldSkip() {
		logger.log(logLevel, "DisplayKIConsolePanel: shouldSkip()");
		
		if(super.shouldSkip())
		{
			return true;
		}

		logger.log(logLevel, "DisplayKIConsolePanel: shouldSkip = " + Boolean.toString(skipPrompt));
		
		// With no adaptable the console panel is skipped, unlike the graphical panel, which is
		// shown in that case.
		if(adaptable == null)
		{
			//Nothing has been initialized yet
			logger.log(logLevel, "DisplayKIConsolePanel: adaptable wasn't initialied, skipping");
			skipPrompt = true;
			return skipPrompt;
		}

		// Reset on every call, so an earlier skip decision does not carry over.
		skipPrompt = false;
		if (!skipPrompt) {

			//Only the profile of the first consuming offering found in the jobs shows this panel.
			
			//Get all offering jobs
			IAgentJob[] jobs = getCustomPanelData().getAllJobs();
			
			//Get a profile for the first consuming offering
			IProfile firstConsumingOfferingProfile = null;

			for (String offering : CONSUMING_OFFERING_IDS) {
				
				IProfile offeringProfile = CicUtils.findOfferingProfile(jobs, offering);
				
				if (offeringProfile != null) {
					if (firstConsumingOfferingProfile == null) {
						//if not set yet set it here
						firstConsumingOfferingProfile = offeringProfile;
					} 
					
					//another profile hosts a consuming offering and this panel's profile is not the first one
					if (!offeringProfile.getProfileId().equals(firstConsumingOfferingProfile.getProfileId()) &&
						!profile.getProfileId().equals(firstConsumingOfferingProfile.getProfileId())
						) {

						// Skip only when a later offering lives in another profile and this
						// panel's profile is not the first one found. Example: offerings in
						// profiles A and B, this panel in B, so B skips and A prompts.
						skipPrompt = true;
					}
				}
			}
		
		}
		logger.log(logLevel, "DisplayKIConsolePanel: shouldSkip = " + Boolean.toString(skipPrompt));
	    
		return skipPrompt;
	}
}
