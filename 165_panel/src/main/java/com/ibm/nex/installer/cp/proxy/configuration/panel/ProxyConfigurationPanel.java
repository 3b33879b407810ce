/*
 * Installer wizard panel that collects a proxy work directory, an install directory and repository
 * credentials, checks them through the agent's offering validation, and writes accepted values to
 * the installation profile. createPanelControls builds three bordered groups, a bypass checkbox
 * and a Validate button; each text edit copies its value into a shared field and, while the panel
 * is visible, reruns verifyComplete(false). verifyComplete packs the fields into dataMap through
 * setDataMap and asks the agent to validate them for the com.ibm.nex.proxy offering. Only an
 * acceptable status plus either a Validate click or a checked bypass box stores the values via
 * setProfileData and enables Next. setInitialData seeds the widgets and the box before the first
 * check.
 */
package com.ibm.nex.installer.cp.proxy.configuration.panel;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.ui.extensions.ICustomPanelData;
import com.ibm.cic.common.core.api.utils.EncryptionUtils;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.panel.AbstractCustomPanel;
import com.ibm.nex.installer.cp.common.utils.CicUtils;
import com.ibm.nex.installer.web.common.utils.OptimEncryptionUtils;
import com.ibm.nex.installer.cp.proxy.configuration.panel.internal.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The Proxy configuration panel provides the end user the capability to specify
 * data for the installation
 * 
 * 
 */
public class ProxyConfigurationPanel 
	extends AbstractCustomPanel
	implements CommonConstants {

	public static final String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";

	private Group proxyGroup;
	private Label proxyInformation;
	private Text proxyWorkDirectoryText;
	private Button proxyWorkDirectoryBrowseButton;

	private Group optimGroup;
	private Label OptimInformation;
	private Text optimDirectoryText;
	private Button optimDirectoryBrowseButton;

	private Group repositoryConnectionGroup;
	private Label repositoryConnectionInformation;
	private Text optimUserNameText;
	private Text optimPasswordText;

	/**
	 * When checked, Next can be enabled without a Validate click, the Validate button is disabled,
	 * and the agent is told not to run network events.
	 */
	private Button repositoryNotActiveCheckbox;

	private Button validateButton;

	private static ILogger logger = IMLogger
			.getLogger(ProxyConfigurationPanel.class.getName());

	/**
	 * The Constructor.
	 */
	public ProxyConfigurationPanel() {
		// The panel title comes from the message bundle, and a single grid column stacks the
		// groups, checkbox and button vertically.
		super(Messages.getString("ProxyConfigurationPanel.PanelName"));
		super.setGridColumns(1);
	}

	/**
	 * @see AbstractCustomPanel#createPanelControls(Composite,FormToolkit)
	 */
	@Override
	protected void createPanelControls(final Composite parent,
			FormToolkit toolkit) {

		super.createPanelControls(parent, toolkit);

		logger.log(logLevel, "ProxyConfigurationPanel: createPanelControls()");

		GridData proxyGroupLData;

		proxyGroupLData = new GridData();
		proxyGroupLData.horizontalAlignment = SWT.FILL;
		proxyGroupLData.grabExcessHorizontalSpace = true;
		proxyGroupLData.verticalAlignment = SWT.BEGINNING;

		proxyGroup = new Group(parent, SWT.NULL);
		GridLayout proxyGroupLayout = new GridLayout();
		// Three columns hold label, text field and browse button; the information label above them
		// spans all three.
		proxyGroupLayout.numColumns = 3;
		proxyGroupLayout.marginTop = 8;
		proxyGroupLayout.marginLeft = 8;
		proxyGroupLayout.horizontalSpacing = 8;
		proxyGroupLayout.verticalSpacing = 8;

		proxyGroup.setLayout(proxyGroupLayout);
		proxyGroup.setLayoutData(proxyGroupLData);
		proxyGroup.setText(Messages
				.getString("ProxyConfigurationPanel.ProxyGroup"));

		GridData proxyInformationData;
		proxyInformation = toolkit.createLabel(proxyGroup, Messages.getString("ProxyConfigurationPanel.ProxyInformation"), SWT.WRAP);
		proxyInformationData = new GridData(SWT.FILL, SWT.FILL, true, true);
		proxyInformationData.horizontalSpan = 3;
		// The width hint makes the wrapping label break at about 300 pixels instead of widening
		// the group to fit its whole text.
		proxyInformationData.widthHint = 300;
		proxyInformation.setLayoutData(proxyInformationData);

		toolkit.createLabel(proxyGroup, Messages.getString("ProxyConfigurationPanel.ProxyWorkDirectory"));
		// The field starts with the current shared value, so text typed on an earlier visit to the
		// panel reappears.
		proxyWorkDirectoryText = toolkit.createText(proxyGroup, proxyWorkDirectory, SWT.BORDER);
		GridData proxyWorkDirectoryData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		proxyWorkDirectoryText.setLayoutData(proxyWorkDirectoryData);

		proxyWorkDirectoryBrowseButton = toolkit.createButton(proxyGroup, Messages.getString("ProxyConfigurationPanel.ProxyBrowse"), SWT.PUSH);
		proxyWorkDirectoryBrowseButton.setLayoutData(new GridData());


		GridData optimGroupLData;
		optimGroupLData = new GridData();
		optimGroupLData.horizontalAlignment = SWT.FILL;
		optimGroupLData.grabExcessHorizontalSpace = true;
		optimGroupLData.verticalAlignment = SWT.BEGINNING;


		optimGroup = new Group(parent, SWT.NULL);
		GridLayout optimGroupLayout = new GridLayout();
		optimGroupLayout.numColumns = 3;
		optimGroupLayout.marginTop = 8;
		optimGroupLayout.marginLeft = 8;
		optimGroupLayout.horizontalSpacing = 8;
		optimGroupLayout.verticalSpacing = 8;

		optimGroup.setLayout(optimGroupLayout);
		optimGroup.setLayoutData(optimGroupLData);
		optimGroup.setText(Messages.getString("ProxyConfigurationPanel.OptimGroup"));

		GridData OptimInformationData;
		OptimInformation = toolkit.createLabel(optimGroup, Messages.getString("ProxyConfigurationPanel.OptimInformation"), SWT.WRAP);
		OptimInformationData = new GridData(SWT.FILL, SWT.FILL, true, true);
		OptimInformationData.horizontalSpan = 3;
		OptimInformationData.widthHint = 300;
		OptimInformation.setLayoutData(OptimInformationData);

		toolkit.createLabel(optimGroup, Messages.getString("ProxyConfigurationPanel.OptimDirectory"));
		optimDirectoryText = toolkit.createText(optimGroup, optimInstallDirectory, SWT.BORDER|SWT.SINGLE);
		optimDirectoryText.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, true, false));

		optimDirectoryBrowseButton = toolkit.createButton(optimGroup, Messages.getString("ProxyConfigurationPanel.Browse"), SWT.PUSH);
		optimDirectoryBrowseButton.setLayoutData(new GridData());


		GridData repositoryConnectionGroupLData;
		repositoryConnectionGroupLData = new GridData();
		repositoryConnectionGroupLData.horizontalAlignment = SWT.FILL;
		repositoryConnectionGroupLData.grabExcessHorizontalSpace = true;
		repositoryConnectionGroupLData.verticalAlignment = SWT.BEGINNING;

		repositoryConnectionGroup = new Group(parent, SWT.NULL);
		GridLayout repositoryConnectionGroupLayout = new GridLayout();
		// Only two columns are needed here because the credential rows have no browse button.
		repositoryConnectionGroupLayout.numColumns = 2;
		repositoryConnectionGroupLayout.marginTop = 8;
		repositoryConnectionGroupLayout.marginLeft = 8;
		repositoryConnectionGroupLayout.horizontalSpacing = 8;
		repositoryConnectionGroupLayout.verticalSpacing = 8;

		repositoryConnectionGroup.setLayout(repositoryConnectionGroupLayout);
		repositoryConnectionGroup.setLayoutData(repositoryConnectionGroupLData);
		repositoryConnectionGroup.setText(Messages
				.getString("ProxyConfigurationPanel.RepositoryConnectionGroup"));

		GridData repositoryConnectionData;
		repositoryConnectionInformation = toolkit.createLabel(repositoryConnectionGroup, Messages.getString("ProxyConfigurationPanel.RepositoryConnectionInformation"), SWT.WRAP);
		repositoryConnectionData = new GridData(SWT.FILL, SWT.FILL, true, true);
		repositoryConnectionData.horizontalSpan = 2;
		repositoryConnectionData.widthHint = 300;
		repositoryConnectionInformation.setLayoutData(repositoryConnectionData);

		toolkit.createLabel(repositoryConnectionGroup, Messages.getString("ProxyConfigurationPanel.UserName"));
		optimUserNameText = toolkit.createText(repositoryConnectionGroup, optimUserName, SWT.BORDER|SWT.SINGLE);
		GridData proxyUserNameData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		proxyUserNameData.horizontalSpan = 1;
		optimUserNameText.setLayoutData(proxyUserNameData);

		toolkit.createLabel(repositoryConnectionGroup, Messages.getString("ProxyConfigurationPanel.Password"));
		// SWT.PASSWORD masks the typed characters; the plain text is still kept in optimPassword.
		optimPasswordText = toolkit.createText(repositoryConnectionGroup, optimPassword, SWT.PASSWORD|SWT.BORDER|SWT.SINGLE);
		GridData proxyPasswordData = new GridData(SWT.FILL, GridData.CENTER, true, false);
		proxyPasswordData.horizontalSpan = 1;
		optimPasswordText.setLayoutData(proxyPasswordData);


		// Created directly on the parent, so it sits in the one-column grid below the three
		// groups.
		repositoryNotActiveCheckbox = toolkit.createButton(parent, Messages.getString("ProxyConfigurationPanel.BypassValidation"), SWT.CHECK);
		GridData repositoryNotActiveCheckboxData = new GridData(SWT.BEGINNING, SWT.FILL, true, false);
		repositoryNotActiveCheckbox.setLayoutData(repositoryNotActiveCheckboxData);
		
		validateButton = toolkit.createButton(parent, Messages.getString("ProxyConfigurationPanel.Validate"), SWT.PUSH);
		// SWT.END with grabbed horizontal space pushes the button to the right edge.
		GridData validateButtonData = new GridData(SWT.END, SWT.FILL, true, false);
		validateButtonData.horizontalSpan = 1;
		validateButton.setLayoutData(validateButtonData);


		// *******************************************************
		// Listeners for updated values
		// *******************************************************
		optimUserNameText
		.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The user name is stored untrimmed, unlike the two directory fields, so
				// surrounding spaces reach validation.
				optimUserName = optimUserNameText.getText();
				// The visibility guard keeps edits made while the panel is hidden, such as
				// programmatic setText calls, from running a validation round; they only update
				// the shared field.
				if (parent.isVisible()) {
					verifyComplete(false);
				}
			}
		});

		optimPasswordText
		.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				optimPassword = optimPasswordText.getText();
				if (parent.isVisible()) {
					verifyComplete(false);
				}
			}
		});

		proxyWorkDirectoryText
		.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Trimmed so a path pasted with trailing spaces is stored and validated without
				// them.
				proxyWorkDirectory = proxyWorkDirectoryText.getText().trim();
				if (parent.isVisible()) {
					verifyComplete(false);
				}
			}
		});
		proxyWorkDirectoryBrowseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(parent.getShell(), SWT.OPEN);
				dialog.setText(Messages.getString("ProxyConfigurationPanel.SelectProxyDirectory"));
				// open returns null when the dialog is cancelled, leaving the current directory
				// untouched.
				String path = dialog.open();
				if (path != null) {
					proxyWorkDirectory = dialog.getFilterPath();
					// setText fires the modify listener above, which trims the value again and
					// reruns verifyComplete(false) if the panel is visible.
					proxyWorkDirectoryText.setText(proxyWorkDirectory);
				}
			}
		});

		optimDirectoryText
		.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				optimInstallDirectory = optimDirectoryText.getText().trim();
				if (parent.isVisible()) {
					verifyComplete(false);
				}
			}
		});
		optimDirectoryBrowseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(parent.getShell(), SWT.OPEN);
				dialog.setText(Messages.getString("ProxyConfigurationPanel.SelectDirectory"));
				String path = dialog.open();
				if (path != null) {
					optimInstallDirectory = dialog.getFilterPath();
					optimDirectoryText.setText(optimInstallDirectory);
				}
			}
		});

		repositoryNotActiveCheckbox
		.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				logger.log(logLevel,"ProxyConfigurationPanel: widgetDefaultSelected()");
				boolean repositoryNotActive = repositoryNotActiveCheckbox.getSelection();
				// Bypassing validation makes the Validate button pointless, so it is disabled
				// while the box is checked and re-enabled when unchecked.
				validateButton.setEnabled(!repositoryNotActive);
				if (parent.isVisible()) {
					verifyComplete(false);
				}
			}
			public void widgetSelected(SelectionEvent e) {
				logger.log(logLevel, "ProxyConfigurationPanel: widgetSelected()");
				boolean repositoryNotActive = repositoryNotActiveCheckbox.getSelection();
				validateButton.setEnabled(!repositoryNotActive);
				if (parent.isVisible()) {
					verifyComplete(false);
				}
			}
		});
		
		// This mouse-up handler is the only place that calls verifyComplete with true, so a real
		// network check happens only on an explicit click.
		validateButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				verifyComplete(true);
			}
		});
	}

	/**
	 * Rebuilds dataMap from the shared fields for the agent's validateOfferingUserData call; the
	 * flag decides whether the validator runs its network events.
	 */
	private void setDataMap(boolean performNetworkValidation) {
		logger.log(logLevel, "ProxyConfigurationPanel: setDataMap()");

		// handle the validation of server data
		runNetworkEvents = Boolean.toString(performNetworkValidation);
		dataMap.put(eventType, runNetworkEvents);

		// Server validation is always requested off from this panel, whatever the network flag
		// says.
		dataMap.put("user.runServerValidation", "false");
		dataMap.put("user.optimInstallDirectory", optimInstallDirectory);
		dataMap.put("user.optimUserName", optimUserName);
		String encryptedPassword = "";
		// An empty password is sent as an empty string rather than being passed to the encryptor.
		if (!"".equals(optimPassword)) {
			encryptedPassword = EncryptionUtils.encrypt(optimPassword);
		}
		dataMap.put("user.optimPassword", encryptedPassword);
		dataMap.put("user.proxyWorkDirectory", proxyWorkDirectory);
		// The repository host, ports and names have no widgets on this panel; they are passed
		// through from shared fields as they currently stand.
		dataMap.put("user.repositoryHostName", repositoryHostName);
		dataMap.put("user.repositoryPortNumber", repositoryPortNumber);
		dataMap.put("user.repositoryServerName", repositoryServerName);
		dataMap.put("user.repositoryServiceName", repositoryServiceName);
		dataMap.put("user.repositoryManagerPortNumber", repositoryManagerPortNumber);

		logger.log(logLevel, "ProxyConfigurationPanel: optimInstallDirectory       = " + optimInstallDirectory);
		logger.log(logLevel, "ProxyConfigurationPanel: proxyWorkDirectory          = " + proxyWorkDirectory);
		logger.log(logLevel, "ProxyConfigurationPanel: optimUserName               = " + optimUserName);
		// The password is masked in the log even though only its encrypted form goes into the map.
		logger.log(logLevel, "ProxyConfigurationPanel: optimPassword               = ********");
		logger.log(logLevel, "ProxyConfigurationPanel: repositoryHostName          = " + repositoryHostName);
		logger.log(logLevel, "ProxyConfigurationPanel: repositoryPortNumber        = " + repositoryPortNumber);
		logger.log(logLevel, "ProxyConfigurationPanel: repositoryServerName        = " + repositoryServerName);
		logger.log(logLevel, "ProxyConfigurationPanel: repositoryServiceName       = " + repositoryServiceName);
		logger.log(logLevel, "ProxyConfigurationPanel: repositoryManagerPortNumber = " + repositoryManagerPortNumber);
	}

	/**
	 * @see AbstractCustomPanel#setInitialData()
	 */

	@Override
	public void setInitialData() {
		super.setInitialData();
		logger.log(logLevel, "ProxyConfigurationPanel: setInitialData()");

		// Each setText fires its modify listener, which copies the value back and, if the panel is
		// visible, runs a validation round before the one at the end of this method.
		optimUserNameText.setText(optimUserName);
		optimPasswordText.setText(optimPassword);
		optimDirectoryText.setText(optimInstallDirectory);
		proxyWorkDirectoryText.setText(proxyWorkDirectory);
		
		boolean installingRepository = false;
		// The bypass box is pre-checked when any of the three repository server or manager
		// features is selected in this install, letting the user continue without a network check.
		if (CicUtils.isFeatureSelected(adaptable, "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server") ||
			CicUtils.isFeatureSelected(adaptable, "com.ibm.nex.repomanager", "com.ibm.nex.repomanager.main") ||
			CicUtils.isFeatureSelected(adaptable, "com.ibm.nex.repomanager", "com.ibm.nex.repository.vm"))
		{
			installingRepository = true;
		}
		repositoryNotActiveCheckbox.setSelection(installingRepository);
		// Runs one validation pass without the network so the page state and messages match the
		// seeded values.
		verifyComplete(false);
	}

	/**
	 * This method takes the data stored in the panel and elements and
	 * stores it in the profile
	 */
	private void setProfileData() {

		logger.log(logLevel, "ProxyConfigurationPanel: setProfileData()");

		// Every value below is recorded against the com.ibm.nex.proxy offering in the current
		// profile.
		IProfile profile = getCustomPanelData().getProfile();

		String optimEncryptedPassword = "";

		// Required data - set by the end user

		// For networking
		profile.setOfferingUserData(eventType, runNetworkEvents, "com.ibm.nex.proxy");
		profile.setOfferingUserData("user.optimInstallDirectory", optimInstallDirectory, "com.ibm.nex.proxy");
		profile.setOfferingUserData("user.proxyWorkDirectory", proxyWorkDirectory, "com.ibm.nex.proxy");
		profile.setOfferingUserData("user.optimUserName", optimUserName, "com.ibm.nex.proxy");

		// The password is saved twice, under two keys and with two encryption utilities; unlike
		// setDataMap, an empty password is still passed to both encryptors.
		profile.setOfferingUserData("user.optimPassword", EncryptionUtils.encrypt(optimPassword), "com.ibm.nex.proxy");
		optimEncryptedPassword = OptimEncryptionUtils.encrypt(optimPassword);
		profile.setOfferingUserData("user.optimEncryptedOptimPassword", optimEncryptedPassword, "com.ibm.nex.proxy");

		logger.log(logLevel, "ProxyConfigurationPanel: optimUserName               = " + optimUserName);
		logger.log(logLevel, "ProxyConfigurationPanel: optimEncryptedPassword      = ********");
		logger.log(logLevel, "ProxyConfigurationPanel: optimInstallDirectory       = " + optimInstallDirectory);
		logger.log(logLevel, "ProxyConfigurationPanel: proxyWorkDirectory          = " + proxyWorkDirectory);

	}

	/**
	 * Determine whether this panel should be skipped.
	 */
	@Override
	public boolean shouldSkip() {
		logger.log(logLevel, "ProxyConfigurationPanel: shouldSkip()");
		// A skip decided by the base panel wins over anything checked here.
		if (super.shouldSkip())
			return true;
		// Without an adaptable the panel is shown rather than skipped, so the user can still enter
		// data.
		if (adaptable == null) {
			logger.log(logLevel, "ProxyConfigurationPanel: adaptable wasn't initialied, skipping");
			return false;
		}

		logger.log(logLevel, "ProxyConfigurationPanel: shouldSkip = " + Boolean.toString(skipPrompt));
		// Otherwise skipPrompt alone decides.
		return skipPrompt;
	}

	/**
	 * Validates the panel data and enables the next button when the data
	 * is accepted.
	 */
	private void verifyComplete(boolean performNetworkValidation) {

		logger.log(logLevel, "ProxyConfigurationPanel: verifyComplete()");

		// Stays OK only for the skip branch; the validation branch always replaces it.
		IStatus status = Status.OK_STATUS;
		String message = "";

		// A skipped panel is marked complete with no error so the wizard can move past it.
		if (shouldSkip()) {
			setErrorMessage(null);
			setPageComplete(true);
			nextEnabled = true;
			logger.log(logLevel, "Skipping ProxyConfigurationPanel.verifyComplete");
		} else {
			boolean repositoryNotActive = repositoryNotActiveCheckbox.getSelection();
			// Next is provisionally allowed only for a Validate click or a checked bypass box; for
			// instance typing a character with the box unchecked gives false || false, so Next
			// stays off.
			nextEnabled = performNetworkValidation || repositoryNotActive;
			if (nextEnabled) {
				storeOptimProperties();
			}
			// The network flag is true only when Validate is clicked and the bypass box is
			// unchecked; with the box checked a click still validates without network events.
			setDataMap(performNetworkValidation && !repositoryNotActive);
			ICustomPanelData data = getCustomPanelData();
			IAgentJob[] jobs = data.getAllJobs();
			// The wait cursor covers the agent call, which may contact a server, and is cleared
			// after setPageComplete below.
			Cursor cursor = parent.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
			parent.setCursor(cursor);
			// The data map is validated for the proxy offering found among all current agent jobs.
			IOffering offering = CicUtils.findOffering(jobs, "com.ibm.nex.proxy");
			try {
				status = getAgent().validateOfferingUserData(offering, dataMap);
				message = status.getMessage();
			} catch (Exception e) {
				e.printStackTrace();
				status = Status.CANCEL_STATUS;
				message = e.getLocalizedMessage();
			}

			// If the status is not ok, warning or info then set the next to false
			// and leave.
			if (!(status.isOK() || (status.getCode() == 0 && status.getSeverity() == IStatus.WARNING) || status.getSeverity() == IStatus.INFO)) {
				setErrorMessage(message);
				nextEnabled = false;
			} else {
				// An accepted result only counts after a Validate click or with the bypass box
				// checked; a plain edit falls to the else branch.
				if (performNetworkValidation || repositoryNotActive) {
					// The stored properties are loaded before the profile is written, so
					// setProfileData and setCommonProfileData see them; both writes happen only on
					// an accepted result.
					loadOptimProperties();
					setProfileData();
					setCommonProfileData();
					if (!status.isOK())
						logger.log(logLevel, "ProxyConfigurationPanel: Warning Status returned");

					// A validator message, such as a warning, is shown at its own severity;
					// otherwise a Validate click gets a success note and a bypass clears the
					// message area.
					if (!message.isEmpty()) {
						logger.log(logLevel, "ProxyConfigurationPanel: message = " + message);
						setMessage(message, status.getSeverity());
					} else if (performNetworkValidation){
						setMessage(Messages.getString("ProxyConfigurationPanel.ValidationSuccessful"), IStatus.OK);
					} else { setMessage(null, IStatus.OK); }

					setErrorMessage(null);
					nextEnabled = true;
				}
				else {
					// A successful offline check after an edit still asks for validation, so each
					// change invalidates an earlier Validate click until the button is pressed
					// again.
					setErrorMessage(Messages.getString("ProxyConfigurationPanel.ValidateRequired"));
					nextEnabled = false;
				}
			}
			// The page completes only on the paths above that left nextEnabled true.
			setPageComplete(nextEnabled);
			// Restores the parent's default cursor after the agent call.
			parent.setCursor(null);
			logger.log(logLevel, "End ProxyConfigurationPanel");
		}
	}

}
