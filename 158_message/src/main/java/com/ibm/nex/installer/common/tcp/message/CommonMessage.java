/*
 * Builds an installer panel that shows a general description plus optional backup, runtime and
 * per-offering message labels, and decides whether the panel appears at all. shouldSkip scans the
 * profile jobs to set the shared flags and calls setGenericMessage to build the offering text.
 * createWidgets creates the labels once, and both updateWidgets and shouldSkip set label
 * visibility from those same flags. In the shown code the flags only change from false to true, so
 * what they record carries over between calls.
 */
package com.ibm.nex.installer.common.tcp.message;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel;
import com.ibm.cic.agent.core.custompanel.api.TemplateLabel;
import com.ibm.cic.agent.core.custompanel.api.TemplateWidgetContainer;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.IOfferingOrFix;
import com.ibm.nex.installer.common.tcp.message.internal.Messages;
import com.ibm.nex.installer.web.common.CommonConstants;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The panel that displays messages about the offerings being processed.
 */
public class CommonMessage extends TemplateCustomPanel implements CommonConstants {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2020, 2021, Unicom Corp 2020, 2021";

	/**
	 * Guards createWidgets so the labels are built only once; until it is true the label fields
	 * are null, which is why updateWidgets returns early.
	 */
	private Boolean widgetsCreated = false;

	private TemplateLabel labelBackup;
	private TemplateLabel labelRuntime; 
	private TemplateLabel labelGeneric; 
	/**
	 * Set only by shouldSkip and never reset here, so once true it stays true.
	 */
	protected Boolean isRuntimeServicesBeingInstalled = false;
	protected Boolean isWebApplicationsBeingInstalled = false;
	protected Boolean isGenericMessageAvailable = false;
	/**
	 * Overwritten with each job's offering-id property in setGenericMessage, so it ends up holding
	 * the value from the last job it read.
	 */
	protected String offeringId = "";
	protected String genericMessage = "";

	/**
	 * Construct the panel.
	 */
	public CommonMessage() {
		super(Messages.MSGPanelName);
	}

	/**
	 * Creates a UI with a description.
	 * 
	 * @see com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel#createWidgets(com.ibm.cic.agent.core.custompanel.api.TemplateWidgetContainer)
	 */
	public void createWidgets(TemplateWidgetContainer parentContainer) {
		if (widgetsCreated) {
			return;
		}

		widgetsCreated = true;
		
		// Builds the message before the labels so that the generic label gets its final text and
		// visibility when it is created.
		setGenericMessage();
		
		parentContainer.createLabel(Messages.MSGGeneralDescription);

		// Backup and runtime labels start hidden; updateWidgets or shouldSkip reveal them once the
		// runtime flag is known.
		labelBackup = parentContainer.createLabel(Messages.MSGBackupDescription).visible(false);
		labelRuntime = parentContainer.createLabel(Messages.MSGRuntimeDescription).visible(false);
		labelGeneric = parentContainer.createLabel(genericMessage).visible(isGenericMessageAvailable);
	}


	/* 
	 * Label visibility is also updated in shouldSkip().
	 * 
	 * @see com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel#updateWidgets(com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel.UserData)
	 */
	public void updateWidgets(UserData userData) {
		if (!widgetsCreated) {
			return;
		}

		// Both labels follow the runtime flag, while the web-applications flag controls no label.
		labelBackup.visible(isRuntimeServicesBeingInstalled);
		labelRuntime.visible(isRuntimeServicesBeingInstalled);
		labelGeneric.visible(isGenericMessageAvailable);
		
	}

	/**
	 * Determine if the panel should be skipped.
	 * 
	 * @return <code>true</code> if the panel should be skipped.
	 */
	@Override
	public boolean shouldSkip() {
		if (super.shouldSkip()) {
			return true;
		}

		ICustomPanelData data = getCustomPanelData();
		if (data == null) {
			return true;
		}

		IAgent agent = data.getAgent();
		
		if (agent == null) {
			return true;
		}
		
		IAgentJob[] profileJobs = data.getProfileJobs(); 

		for(IAgentJob job : profileJobs) {
			IOffering offering = job.getOffering(); 
			if(offering == null) {
				continue;
			}
			// Only jobs that are none of install, modify or uninstall reach the checks below, so
			// an update job for the console offering would set the web flag.
			if(job.isInstall() || job.isModify() || job.isUninstall()) {
				continue;
			}
			
			if(offering.getIdentity().getId().equals("com.ibm.nex.console")) {
				isWebApplicationsBeingInstalled = true;
			}
			else if(offering.getIdentity().getId().equals("com.ibm.nex.proxy")) {
				isRuntimeServicesBeingInstalled = true;
			}
		}
		
		setGenericMessage();

		// The labels are refreshed here as well, because shouldSkip may run after createWidgets;
		// the null checks cover calls made before any label exists.
		if(isWebApplicationsBeingInstalled || isRuntimeServicesBeingInstalled || isGenericMessageAvailable) {
			
			if(labelBackup != null) {
				labelBackup.visible(isRuntimeServicesBeingInstalled);				
			}
			if(labelRuntime != null) {
				labelRuntime.visible(isRuntimeServicesBeingInstalled);				
			}
			if(labelGeneric != null) {
				labelGeneric.visible(isGenericMessageAvailable);				
			}
			
			return false;
		}
		
		return true;
	}


	/*
	 *  (non-Javadoc)
	 * @see com.ibm.cic.agent.core.custompanel.api.TemplateCustomPanel#updateWidgetsOnVisible()
	 */
	public boolean updateWidgetsOnVisible() {
		// Returns true whether or not the widgets exist.
		if(!widgetsCreated) {
			return true;
		}
		return true;
	}

	/**
	 * Validate the custom panel.
	 * 
	 * @param monitor the monitor used during validation
	 */
	public void validate(IProgressMonitor monitor) {
	}

	/**
	 * Builds the generic message from the message properties of the offerings
	 * in the profile jobs, chosen by the kind of job.
	 */
	private void setGenericMessage() {
		
		// Once a message has been found it is kept, so later calls return at once; until then each
		// call rebuilds the text from the default.
		if(isGenericMessageAvailable) {
			return;
		}
		
		genericMessage = Messages.MSGGenericDescription;
		ICustomPanelData data = getCustomPanelData();
		if(data != null) {
			IAgent agent = data.getAgent();
			
			if (agent != null) {
				IAgentJob[] profileJobs = data.getProfileJobs(); 
				for(IAgentJob job : profileJobs) {
					IOfferingOrFix offeringOrFix = job.getOfferingOrFix();
					
					if(offeringOrFix == null) {
						continue;
					}
					
					offeringId = offeringOrFix.getProperty("optim.offeringid"); 

					if(offeringId == null || offeringId.isEmpty()) {
						continue;
					}
					
					String offeringName = offeringOrFix.getName();
					
					if(offeringName == null || offeringName.isEmpty()) {
						continue;
					}
					
					// Only an offering whose own identity id equals its offering-id property adds
					// to the message.
					if(!offeringOrFix.getIdentity().getId().equals(offeringId)) {
						continue;
					}
					
					
						
					// The first matching job replaces the default text and later ones append after
					// a newline, e.g. a modify job then an uninstall job give "modify
					// text\nuninstall text".
					if(isGenericMessageAvailable) {
						genericMessage += "\n";

						// Modify is checked before uninstall, then update, and any other job falls
						// through to the plain message property.
						if(job.isModify()) {
							genericMessage += offeringOrFix.getProperty("optim.modifymessage");
						}
						else if(job.isUninstall()) {
							genericMessage += offeringOrFix.getProperty("optim.uninstallmessage");
						}
						else if(job.isUpdate()) {
							genericMessage += offeringOrFix.getProperty("optim.updatemessage");
						}
						else {
							genericMessage += offeringOrFix.getProperty("optim.message");
						}
					}
					
					else {
						if(job.isModify()) {
							genericMessage = offeringOrFix.getProperty("optim.modifymessage");
							isGenericMessageAvailable = true;
						}
						else if(job.isUninstall()) {
							genericMessage = offeringOrFix.getProperty("optim.uninstallmessage");
							isGenericMessageAvailable = true;
						}
						else if(job.isUpdate()) {
							genericMessage = offeringOrFix.getProperty("optim.updatemessage");
							isGenericMessageAvailable = true;
						}
						else {
							genericMessage = offeringOrFix.getProperty("optim.message");
							isGenericMessageAvailable = true;
						}
					}
				}
			}	
			
			// Restores the default text when the first property read was missing; the available
			// flag still stays true.
			if(genericMessage == null) {
				genericMessage = Messages.MSGGenericDescription;
			}
			if(!genericMessage.isEmpty()) {
				String OS = System.getProperty("os.name").toLowerCase();
				
				// On any OS name containing "win", forward slashes become backslashes, e.g.
				// "C:/opt/x" becomes "C:\opt\x".
				if ((OS.indexOf("win") >= 0)) {
					genericMessage = genericMessage.replace('/', '\\');
				}
			}
		}
	}
}
