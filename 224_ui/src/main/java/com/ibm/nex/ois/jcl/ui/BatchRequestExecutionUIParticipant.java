/*
 * Decides whether batch execution applies to a request and supplies the matching wizard pages.
 * needsParticipation records the context's usage, which getWizardPages reads later, so it should
 * run first. A request qualifies when its derived model, or else its raw model, is a z/OS request
 * or a z/OS service request. The host selector page is always returned, and the FTP and JCL editor
 * pages are added only for execution.
 */
package com.ibm.nex.ois.jcl.ui;

import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.svc.ZosServiceRequest;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.common.Usage;
import com.ibm.nex.ois.common.ui.RequestProcessingUIParticipant;
import com.ibm.nex.ois.common.ui.wizard.RequestProcessingWizardPage;
import com.ibm.nex.ois.jcl.ui.util.Messages;
import com.ibm.nex.ois.jcl.ui.wizard.BatchHostSelectorPage;
import com.ibm.nex.ois.jcl.ui.wizard.JCLEditorPage;
import com.ibm.nex.ois.jcl.ui.wizard.SysinFtpPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class BatchRequestExecutionUIParticipant implements
		RequestProcessingUIParticipant {

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Set by needsParticipation; while it is still null, getWizardPages returns only the host
	 * selector page.
	 */
	private Usage usage;

	/**
	 * {@inheritDoc}
	 */
	public boolean needsParticipation(RequestProcessingContext context) {

		// Usage is stored before the model check, so it is recorded even for requests that do not
		// qualify.
		usage = context.getUsage();

		SQLObject model = context.getDerivedModel();

		// The derived model is preferred, and the raw model is used only when no derived model
		// exists.
		if (model == null) {
			model = context.getRawModel();
		}

		// A null model matches neither instanceof test, so it gives false.
		if (!(model instanceof AbstractZosRequest)
				&& !(model instanceof ZosServiceRequest)) {
			return false;
		}

		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<RequestProcessingWizardPage> getWizardPages() {

		List<RequestProcessingWizardPage> wizardPages = new ArrayList<RequestProcessingWizardPage>();
		BatchHostSelectorPage wizardPage = new BatchHostSelectorPage(
				"batchHostSelectorPage");
		wizardPage
				.setTitle(Messages.BatchRequestExecutionUIParticipant_BatchHostSelectorPageTitle);
		wizardPage
				.setDescription(Messages.BatchRequestExecutionUIParticipant_BatchHostSelectorPageMessage);
		wizardPages.add(wizardPage);

		JCLEditorPage jclPage = null;
		SysinFtpPage ftpPage = null;

		// Page order for execution is host selector, then FTP, then JCL editor.
		if (usage == Usage.EXECUTE) {
			ftpPage = new SysinFtpPage("sysinFtpPage");
			ftpPage.setTitle(Messages.BatchRequestExecutionUIParticipant_SysinFtpPageTitle);
			ftpPage.setDescription(Messages.BatchRequestExecutionUIParticipant_SysinFtpPageMessage);
			wizardPages.add(ftpPage);

			jclPage = new JCLEditorPage("jclEditorPage");
			jclPage.setTitle(Messages.BatchRequestExecutionUIParticipant_JclEditorPageTitle);
			jclPage.setDescription(Messages.BatchRequestExecutionUIParticipant_JclEditorPageMessage);
			wizardPages.add(jclPage);
		}

		return wizardPages;
	}
}
