/*
 * Lets the user choose an MDS connection profile, a service container and a character set, then
 * verifies them and records them in the shared XdsAssignment. createControl builds the pane and
 * attaches four listeners. The browse listener loads the MDS model into mdsMdl and fills the
 * container combo. The container and charset listeners write mdsSvcContainer and mdsCtsCharSet.
 * The assign button checks those fields, calls verifyService, writes the data store policy and
 * locks the controls. preProcess later assigns or populates the service, and it needs a profile to
 * have been chosen through browse.
 */
package com.ibm.nex.mds.management.ui.request;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.mds.jmr.common.MdsOmdsVerify;
import com.ibm.nex.mds.management.component.DefaultMdsManagementProvider;
import com.ibm.nex.mds.management.component.MdsManagementException;
import com.ibm.nex.mds.management.ui.MdsMgmtUIPlugin;
import com.ibm.nex.mds.management.ui.Messages;
import com.ibm.nex.mds.management.ui.request.XdsAssignment.Direction;
import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;
import com.ibm.nex.mds.oda.ui.wizard.MdsProfileSelectionDialog;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataStoreType;

import java.nio.charset.Charset;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for assigning an MDS source/target service.
 * 
 */
public class MdsRunRequestWizardPage extends AbstractXdsRequestWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	/**
	 * Created in createControl; onVisible and every listener dereference it, so createControl must
	 * run before any of them.
	 */
	private MdsRunRequestWizardPane panel;

	/**
	 * Model of the MDS from the last successful browse, null before that. It gates enabling the
	 * container combo and assign button in onVisible and is passed to verifyService.
	 */
	private MdsInstance mdsMdl;

	/**
	 * Kept in a field so the base class can obtain it through getBrowseBtnListener.
	 */
	private SelectionAdapter mdsBrowseListener;

	/**
	 * Taken from the ODA UI plugin and cast; used for the retrieve, verify, assign and populate
	 * calls.
	 */
	private DefaultMdsManagementProvider mgmntProvider;

	/**
	 * Construct the initial page.
	 * 
	 * @param directionIn
	 *            {@link Direction} direction
	 * @param assignIn
	 *            {@link XdsAssignment} populated with information gathered
	 *            about this source/target pair
	 */
	public MdsRunRequestWizardPage(Direction directionIn,
			XdsAssignment assignIn) {
		super("MdsRunRequestWizardPage");
		// Only the direction is validated here.
		if (null == directionIn) {
			throw new IllegalArgumentException("Direction cannot be null");
		}
		this.assign = assignIn;
		this.direction = directionIn;
		this.mgmntProvider = (DefaultMdsManagementProvider) MdsOdaUIPlugin
				.getDefault().getMdsMgmtProvider();
		// Title and description are chosen by direction; a direction matching none of the three
		// branches leaves both unset.
		if (Direction.SOURCE == this.direction) {
			this.setTitle(Messages
					.getString("MdsRunRequestWizardPage.sourceTitle")); //$NON-NLS-1$
			this.setDescription(Messages
					.getString("MdsRunRequestWizardPage.sourceDescription")); //$NON-NLS-1$
		} else {
			if (Direction.TARGET == this.direction) {
				this.setTitle(Messages
						.getString("MdsRunRequestWizardPage.targetTitle")); //$NON-NLS-1$
				this.setDescription(Messages
						.getString("MdsRunRequestWizardPage.targetDescription")); //$NON-NLS-1$
			} else {
				if (Direction.BOTH == this.direction) {
					this.setTitle(Messages
							.getString("MdsRunRequestWizardPage.bothTitle")); //$NON-NLS-1$
					this.setDescription(Messages
							.getString("MdsRunRequestWizardPage.bothDescription")); //$NON-NLS-1$
				}
			}
		}
		// The page can only stay complete after the assign button's checks and verification
		// succeed.
		this.setPageComplete(false);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new MdsRunRequestWizardPane(parent, SWT.NONE, this.assign);
		Button browseMdsBtn = panel.getSrcBrowseBtn();
		mdsBrowseListener = new MdsBrowseBtnListener(this.assign);
		browseMdsBtn.addSelectionListener(mdsBrowseListener);

		// The combo stays disabled until a browse loads an MDS.
		Combo ctnCtl = panel.getSoaCtnText();
		ctnCtl.setEnabled(false);
		ctnCtl.addSelectionListener(new MdsContainerSelectionListener(
				this.assign));
		// For a target, a container name already in the assignment is shown as the only entry so
		// it can be kept without browsing. It carries no widget data until a browse finds a
		// container of that name.
		if (direction == Direction.TARGET && this.assign.mdsSvcContainer != null) {
			ctnCtl.setText(this.assign.mdsSvcContainer);
			ctnCtl.add(this.assign.mdsSvcContainer);
			ctnCtl.select(0);
		}

		Text ctsCtl = panel.getCtsCharSetText();
		ctsCtl.addFocusListener(new MdsCharsetFocusListener(this.assign));

		// Enabled only once an MDS has been loaded.
		Button assignSvcBtn = panel.getAssignCtnBtn();
		assignSvcBtn.setEnabled(false);
		assignSvcBtn.addSelectionListener(new XdsAssignBtnListener(this.assign));
		this.setControl(panel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.mds.management.ui.request.AbstractXdsRequestWizardPage
	 * #onVisible()
	 */
	@Override
	protected void onVisible() {
		// Runs each time the page is shown and re-enables the inputs, undoing the lock applied
		// after a successful assignment. Because the page is then marked incomplete, the user must
		// assign again.
		super.onVisible();

		Button browseMdsBtn = panel.getSrcBrowseBtn();
		Combo svcCtl = panel.getSoaCtnText();
		svcCtl.setEnabled(false);
		Text ctsCtl = panel.getCtsCharSetText();
		Button assignSvcBtn = panel.getAssignCtnBtn();

		browseMdsBtn.setEnabled(true);
		ctsCtl.setEnabled(true);
		ctsCtl.setEditable(true);
		if (mdsMdl != null) {
			svcCtl.setEnabled(true);
			assignSvcBtn.setEnabled(true);
		}
		this.setPageComplete(false);

		// A target takes the source's charset when one is known and locks the field, so both sides
		// share one charset.
		if (direction == Direction.TARGET) {
			ctsCtl = panel.getCtsCharSetText();
			if (this.assign.srcNdsCharSet != null) {
				this.assign.mdsCtsCharSet = this.assign.srcNdsCharSet;
				ctsCtl.setText(this.assign.srcNdsCharSet);
				ctsCtl.setEditable(false);
			}
		}
	}

	@Override
	protected SelectionAdapter getBrowseBtnListener() {
		return mdsBrowseListener;
	}

	/**
	 * Returns without doing anything when no profile was chosen. The monitor is given 3 units of
	 * work, of which 1 is reported here.
	 */
	public void preProcess(IProgressMonitor monitor) throws CoreException {

		/* Assign SOA service to container */
		if (this.assign.mdsOdaProfileToUse == null) {
			return;
		}

		try {
			monitor.beginTask(MessageFormat.format(Messages
					.getString("MdsCreationRunnable.accessMds"), //$NON-NLS-1$
					new Object[] { this.assign.mdsLocation }), 3);
			monitor.subTask(Messages
					.getString("MdsCreationRunnable.assignSOAService")); //$NON-NLS-1$

			// Target and BOTH directions populate the service and a source assigns it; both calls
			// take the same five assignment fields.
			if (direction != Direction.SOURCE) {
				mgmntProvider.populateService(this.assign.mdsName,
						this.assign.svcLdm, this.assign.mdsSvcContainer,
						this.assign.soaService, this.assign.mdsCtsCharSet);
			} else {
				mgmntProvider.assignService(this.assign.mdsName,
						this.assign.svcLdm, this.assign.mdsSvcContainer,
						this.assign.soaService, this.assign.mdsCtsCharSet);
			}

			monitor.worked(1);
			monitor.subTask("Detatch MDS: " + this.assign.mdsLocation); //$NON-NLS-1$
		} catch (Exception e) {
			// syncExec opens the dialog on the display's UI thread and waits for it to close. The
			// failure is then logged and rethrown as an ERROR CoreException with code 1, carrying
			// the exception's message and its cause rather than the exception itself.
			MdsPreProcessErrorPopupRunnable popupRunnable = new MdsPreProcessErrorPopupRunnable(
					e);
			getShell().getDisplay().syncExec(popupRunnable);
			MdsMgmtUIPlugin.getDefault().log(
					Messages.getString("MdsRunRequestWizardPage.assignSoaServiceFailed"), e); //$NON-NLS-1$
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.mds.management.ui", //$NON-NLS-1$
					1, e.getMessage(), e.getCause()));
		}

	}

	/**
	 * Records the container chosen in the container combo and picks up its
	 * character set.
	 */
	private class MdsContainerSelectionListener implements SelectionListener {

		private XdsAssignment assign;

		public MdsContainerSelectionListener(XdsAssignment assignIn) {
			assign = assignIn;
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {

			// After a successful assignment the page is complete, and later selections are
			// ignored.
			if (MdsRunRequestWizardPage.this.isPageComplete()) {
				return;
			}

			Combo svcCtl = (Combo) e.getSource();
			processCtnInput(svcCtl);
		}

		@Override
		public void widgetSelected(SelectionEvent e) {

			if (MdsRunRequestWizardPage.this.isPageComplete()) {
				return;
			}

			Combo svcCtl = (Combo) e.getSource();
			processCtnInput(svcCtl);
		}

		private void processCtnInput(Combo ctnCtl) {
			MdsContainer svcSelected;
			MdsTableSet tsetSelected = null;
			String ctsCharSet = null;
			// The typed or selected name is trimmed; 3 is the JFace error message type.
			String soaContainer = ctnCtl.getText().trim();
			if (soaContainer.isEmpty()) {
				MdsRunRequestWizardPage.this
						.setMessage(
								Messages.getString("MdsRunRequestWizardPage.emptySoaContainer"), 3); //$NON-NLS-1$
				MdsRunRequestWizardPage.this.setPageComplete(false);
			} else {
				MdsRunRequestWizardPage.this.setMessage(null);
				// The browse listener stores each container as combo data under its name, so a
				// typed name that was never loaded yields null.
				svcSelected = (MdsContainer) ctnCtl.getData(soaContainer);
				if (svcSelected != null) {
					List<MdsTableSet> tsetList = svcSelected.getTableSets();
					// Only the first table set is consulted, and its charset becomes the
					// container's charset. A container with an empty table set list has no first
					// table set.
					tsetSelected = tsetList.isEmpty() ? null : tsetList.get(0);
					if (tsetSelected != null) {
						ctsCharSet = tsetSelected.getCharset();
					}
				}
				// A target accepts any non-empty name, even one not in the list. A source needs a
				// listed container with at least one table set; otherwise the stored container is
				// cleared.
				if (direction == Direction.TARGET) {
					assign.mdsSvcContainer = soaContainer;
				} else
					// A source needs a container picked from the list
					if (svcSelected != null && tsetSelected != null) {
						assign.mdsSvcContainer = soaContainer;
					} else {
						assign.mdsSvcContainer = null;
						MdsRunRequestWizardPage.this
								.setMessage(
										Messages.getString("MdsRunRequestWizardPage.selectListEntry"), 3); //$NON-NLS-1$
						MdsRunRequestWizardPage.this.setPageComplete(false);
					}
				// When the first table set has a charset, it replaces the stored charset and locks
				// the field. For example, a container whose first table set reports "UTF-8" sets
				// mdsCtsCharSet to "UTF-8". Without one, the field is left as it was.
				if (ctsCharSet != null) {
					assign.mdsCtsCharSet = ctsCharSet;
					Text ctsCtl = panel.getCtsCharSetText();
					ctsCtl.setText(ctsCharSet);
					ctsCtl.setEditable(false);
				}
			}
		}

	}

	private class MdsCharsetFocusListener implements FocusListener {

		private XdsAssignment assign;

		public MdsCharsetFocusListener(XdsAssignment assignIn) {
			assign = assignIn;
		}

		@Override
		public void focusGained(FocusEvent e) {
		}

		@Override
		public void focusLost(FocusEvent e) {

			// Ignored once the assignment is complete and locked.
			if (MdsRunRequestWizardPage.this.isPageComplete()) {
				return;
			}

			Text src = (Text) e.getSource();
			String ctsCharSet = src.getText().trim();
			// An empty entry only shows an error and keeps any previously stored charset. A name
			// the JVM supports, such as "UTF-8", is stored, while an unsupported name clears the
			// stored value.
			if (ctsCharSet.isEmpty()) {
				MdsRunRequestWizardPage.this
						.setMessage(
								Messages.getString("MdsRunRequestWizardPage.emptyCharSet"), 3); //$NON-NLS-1$
				MdsRunRequestWizardPage.this.setPageComplete(false);
			} else if (!Charset.isSupported(ctsCharSet)) {
				assign.mdsCtsCharSet = null;
				MdsRunRequestWizardPage.this
						.setMessage(
								Messages.getString("MdsRunRequestWizardPage.illegalCharsetName"), 3); //$NON-NLS-1$
				MdsRunRequestWizardPage.this.setPageComplete(false);
			} else {
				MdsRunRequestWizardPage.this.setMessage(null);
				assign.mdsCtsCharSet = ctsCharSet;
			}
		}

	}

	/**
	 * Lets the user pick an MDS connection profile and loads the containers
	 * of that MDS into the container combo.
	 */
	private class MdsBrowseBtnListener extends SelectionAdapter {

		private XdsAssignment assign;

		public MdsBrowseBtnListener(XdsAssignment assignIn) {
			assign = assignIn;
		}

		@Override
		public void widgetSelected(SelectionEvent evt) {

			// Containers from an earlier load are removed before the dialog opens, so cancelling
			// leaves the combo without them.
			MdsRunRequestWizardPage.this.setMessage(null);
			Combo ctnCtl = panel.getSoaCtnText();
			MdsProfileSelectionDialog psd = new MdsProfileSelectionDialog(
					panel.getShell());
			// The profile dialog offers creating a new profile only for a target.
			if (Direction.TARGET != direction) {
				psd.setShowNew(false);
			}
			String location = null;

			if (mdsMdl != null) { // Clear containers of a previously loaded MDS
				ctnCtl.removeAll();
				// The target's preset container is re-added so it survives the reload.
				if (direction == Direction.TARGET
						&& assign.mdsSvcContainer != null) {
					ctnCtl.setText(assign.mdsSvcContainer);
					ctnCtl.add(assign.mdsSvcContainer);
					ctnCtl.select(0);
				}
			}
			// Only OK proceeds; on cancel, mdsMdl and the assignment fields keep their earlier
			// values.
			int code = psd.open();
			if (code == Dialog.OK) {
				Text urlText = panel.getSrcUrlText();
				String cpname = psd.getCPName();
				assign.mdsOdaProfileToUse = cpname;
				urlText.setText(cpname);
				IConnectionProfile cp = ProfileManager.getInstance()
						.getProfileByName(cpname);
				// The profile's "Location" base property gives the MDS location, and the plugin
				// derives the MDS name from it.
				location = cp.getBaseProperties().getProperty(
						"Location"); //$NON-NLS-1$
				assign.mdsLocation = location;
				String mdsName = MdsOdaUIPlugin.getMDSName(location);
				assign.mdsName = mdsName;

				try {
					// If retrieval throws, mdsMdl keeps its previous model, and the controls are
					// not enabled because the exception is only logged.
					MdsInstance omdsMdl = mgmntProvider
							.retrieveOmdsModel(mdsName);

					mdsMdl = omdsMdl;
					List<MdsContainer> ctnList = omdsMdl.getContainers();
					// A name not yet in the combo is added. A name already present, such as a
					// preset target container, instead supplies its first table set's charset when
					// none is stored. Either way, the container is attached as data under its
					// name.
					for (MdsContainer svcCtn : ctnList) {
						String svcCtnName = svcCtn.getName();
						if (svcCtnName.equals("$OmdsCtn$")) { //$NON-NLS-1$
							continue; // Skip the internal OMDS container
						}

						if (ctnCtl.indexOf(svcCtnName) == -1) {
							ctnCtl.add(svcCtnName);
						} else {
							MdsTableSet svcTset = svcCtn.getTableSets().isEmpty() ? null
									: svcCtn.getTableSets().get(0);
							if (svcTset != null) {
								String ctsCharSet = svcTset
										.getCharset();
								if (ctsCharSet != null) {
									if (assign.mdsCtsCharSet == null) {
										assign.mdsCtsCharSet = ctsCharSet;
										Text ctsCtl = panel
												.getCtsCharSetText();
										ctsCtl.setText(ctsCharSet);
										ctsCtl.setEditable(false);
									}
								}
							}
						}
						ctnCtl.setData(svcCtnName, svcCtn);
					}
					// Enabled only after every container has been processed without an exception.
					ctnCtl.setEnabled(true);

					Button assignCtnBtn = panel.getAssignCtnBtn();
					assignCtnBtn.setEnabled(true);
				} catch (Exception e) {
					MdsOdaUIPlugin.getDefault().getLog()
							.log(new Status(IStatus.ERROR, "com.ibm.nex.mds.oda.ui", //$NON-NLS-1$
									e.getLocalizedMessage(), e));
				}
			}
		}
	}

	private class XdsAssignBtnListener extends SelectionAdapter {

		private XdsAssignment assign;

		public XdsAssignBtnListener(XdsAssignment assignIn) {
			assign = assignIn;
		}

		@Override
		public void widgetSelected(SelectionEvent evt) {

			MdsRunRequestWizardPage.this.setMessage(null);
			// The page starts complete and each failed check sets it back to false. Each check
			// overwrites the message, so the last failure wins: a missing location and a missing
			// charset together show the charset message.
			MdsRunRequestWizardPage.this.setPageComplete(true);

			MdsRunRequestWizardPane panel = MdsRunRequestWizardPage.this.panel;

			if (assign.mdsLocation == null) {
				MdsRunRequestWizardPage.this
						.setMessage(
								Messages.getString("MdsRunRequestWizardPage.emptyMdsLocation"), 3); //$NON-NLS-1$
				MdsRunRequestWizardPage.this.setPageComplete(false);
			}

			// soaService is read from the assignment; nothing on this page fills it.
			if (assign.soaService == null || assign.mdsSvcContainer == null) {
				MdsRunRequestWizardPage.this
						.setMessage(
								Messages.getString("MdsRunRequestWizardPage.emptySoaContainer"), 3); //$NON-NLS-1$
				MdsRunRequestWizardPage.this.setPageComplete(false);
			}

			if (assign.mdsCtsCharSet == null) {
				MdsRunRequestWizardPage.this
						.setMessage(
								Messages.getString("MdsRunRequestWizardPage.emptyCharSet"), 3); //$NON-NLS-1$
				MdsRunRequestWizardPage.this.setPageComplete(false);
			}

			if (!MdsRunRequestWizardPage.this.isPageComplete()) {
				return;
			}

			try {
				// The final flag is true for target and BOTH, false for a source. A non-zero
				// status means verification failed.
				MdsOmdsVerify results = mgmntProvider.verifyService(assign.mdsName, mdsMdl,
						assign.svcLdm, assign.mdsSvcContainer,
						assign.soaService, assign.mdsCtsCharSet,
						(direction != Direction.SOURCE));

				if (results.getStatus() != 0) {
					String msg = Messages.getString("MdsRunRequestWizardPage.svcVerifyFail"); //$NON-NLS-1$
					MdsMgmtUIPlugin.getDefault().log(msg);
					MdsRunRequestWizardPage.this.setMessage(msg, 3);
					MdsRunRequestWizardPage.this.setPageComplete(false);
					return;
				}
				// For example, location L, container C and service S give
				// "mds:L;container=C;service=S;".
				String mdsUrl = "mds:" + assign.mdsLocation
						+ ";" + "container" + "="
						+ assign.mdsSvcContainer + ";" + "service" + "="
						+ assign.soaService + ";";

				// With no policy bindings on the execution plan, an ODS data store policy is
				// added; otherwise the existing bindings' input properties are updated with the
				// same values.
				List<PolicyBinding> pb = getDataStorePolicies(assign.svcExecPlan);
				if (pb.size() == 0) {
					addDataStorePolicy(assign.svcExecPlan, DataStoreType.ODS,
							assign.mdsName, mdsUrl, "dummyUserName",
							"dummyPassword");
				} else {
					updateDataStoreInputProperties(pb, DataStoreType.ODS,
							assign.mdsName, mdsUrl, "dummyUserName",
							"dummyPassword");
				}

				Button browseMdsBtn = panel.getSrcBrowseBtn();
				Combo ctnCtl = panel.getSoaCtnText();
				Text ctsCtl = panel.getCtsCharSetText();
				Button assignSvcBtn = panel.getAssignCtnBtn();

				// All inputs are locked; only onVisible re-enables them.
				browseMdsBtn.setEnabled(false);
				ctnCtl.setEnabled(false);
				ctsCtl.setEnabled(false);
				ctsCtl.setEditable(false);
				assignSvcBtn.setEnabled(false);
				MdsRunRequestWizardPage.this.setPageComplete(true);

				return;
			} catch (MdsManagementException me) {
				// Verification errors and policy-write errors (the CoreException branch) show
				// different messages, and both leave the page incomplete.
				String msg = Messages.getString("MdsRunRequestWizardPage.svcVerifyFail"); //$NON-NLS-1$
				MdsMgmtUIPlugin.getDefault().log(msg, me);
				MdsRunRequestWizardPage.this.setMessage(msg, 3);
				MdsRunRequestWizardPage.this.setPageComplete(false);
				return;
			} catch (CoreException ce) {
				String msg = Messages.getString("MdsRunRequestWizardPage.datastoreUpdateFailed"); //$NON-NLS-1$
				MdsMgmtUIPlugin.getDefault().log(msg, ce);
				MdsRunRequestWizardPage.this.setMessage(msg, 3);
				MdsRunRequestWizardPage.this.setPageComplete(false);
			}
		}
	}

	/**
	 * Shows a pre-processing failure in an error dialog.
	 */
	public class MdsPreProcessErrorPopupRunnable implements Runnable {
		/**
		 * The exception whose message the dialog displays.
		 */
		private Exception exception = null;

		public MdsPreProcessErrorPopupRunnable(Exception exIn) {
			exception = exIn;
		}

		@Override
		public void run() {
			// The dialog title is a fixed, non-localized string.
			MessageDialog
					.openError(
							MdsRunRequestWizardPage.this.getShell(),
							"Error accessing OMDS for assignment", exception.getMessage()); //$NON-NLS-1$
		}
	}
}
