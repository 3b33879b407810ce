/*
 * Evaluates the repository prerequisite selection expression against contexts built from agent
 * jobs, and checks the severity and message id of each refusal or warning. Offerings already
 * installed are recorded on the agent in the shared profile, while the jobs passed to evaluate
 * describe what the installer is about to do. Prerequisite checking starts switched on, and a test
 * may turn it off or set the skip-install flag.
 */
package com.ibm.nex.installer.repo.prereq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.eclipse.core.runtime.IStatus;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.host.Agent;
import com.ibm.cic.agent.core.host.AgentJob;
import com.ibm.cic.agent.core.host.Context;
import com.ibm.cic.agent.core.host.Offering;
import com.ibm.cic.agent.core.host.Profile;

/**
 * The repository offering's selection expression, evaluated by the stand-in agent on the jobs
 * the installer would create.
 */
public class SelectionExpressionRepoTest {

	private Agent agent;
	private Profile profile;
	private Offering server;
	private Offering manager;
	private Offering repository;

	@Before
	public void setUp() {
		// Every test is skipped when the environment variable whose name the expression class
		// gives as its bypass is set.
		Assume.assumeTrue(System.getenv(SelectionExpressionRepo.TOOLS_ENV_BYPASS) == null);
		agent = new Agent().setCheckingPrerequisites(true);
		profile = new Profile("Repository", "/opt/repository");
		server = new Offering("com.ibm.nex.reposerver", "Repository Server", "com.ibm.nex.reposerver.server");
		manager = new Offering("com.ibm.nex.repomanager", "Repository Manager", "com.ibm.nex.repomanager.main");
		repository = new Offering("com.ibm.nex.repository", "Repository Appliance", "com.ibm.nex.repository.vm");
		agent.addProfile(profile);
	}

	private IStatus evaluate(AgentJob... jobs) {
		return new SelectionExpressionRepo().evaluate(new Context(agent, jobs));
	}

	private static String id(IStatus status) {
		return ((IMStatuses.IMStatus) status).getMessageId();
	}

	/** Installing the manager without a repository server is refused while prerequisites are checked. */
	@Test
	public void managerNeedsTheServer() {
		// This test is asserted only where the file separator is '/'.
		Assume.assumeTrue(File.separatorChar == '/');
		IStatus status = evaluate(new AgentJob(AgentJob.Kind.INSTALL, manager, profile));

		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals("OIRREQ009E", id(status));

		// The same manager install job passes once a server install job is in the same context.
		assertTrue(evaluate(new AgentJob(AgentJob.Kind.INSTALL, manager, profile),
				new AgentJob(AgentJob.Kind.INSTALL, server, profile)).isOK());
	}

	@Test
	public void aServerCannotBeInstalledTwice() {
		// Skipped unless the temporary directory has more than 2000000000 bytes of usable space.
		Assume.assumeTrue(new File(System.getProperty("java.io.tmpdir")).getUsableSpace() > 2000000000L);
		// Records the server as already installed in the profile, so a second install job for it
		// is refused.
		agent.install(profile, server, "com.ibm.nex.reposerver.server");
		IStatus status = evaluate(new AgentJob(AgentJob.Kind.INSTALL, server, profile));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals("OIRREQ0012E", id(status));
	}

	@Test
	public void warnsWhenTheApplianceIsInstalled() {
		agent.install(profile, repository, "com.ibm.nex.repository.vm");
		agent.install(profile, server, "com.ibm.nex.reposerver.server");
		IStatus status = evaluate(new AgentJob(AgentJob.Kind.INSTALL, manager, profile));
		assertEquals(IStatus.WARNING, status.getSeverity());
		assertEquals("OIRREQ0002W", id(status));
	}

	@Test
	public void onlyThePrerequisitePhaseOfAnInstallChecks() {
		AgentJob lonelyManager = new AgentJob(AgentJob.Kind.INSTALL, manager, profile);
		// A lone manager install passes in three cases: when prerequisites are not being checked,
		// when install is skipped, and when the job is a modify rather than an install.
		agent.setCheckingPrerequisites(false);
		assertTrue(evaluate(lonelyManager).isOK());
		// setCheckingPrerequisites returns the agent, so the skip-install flag can be set in the
		// same statement.
		agent.setCheckingPrerequisites(true).setSkipInstall(true);
		assertTrue(evaluate(lonelyManager).isOK());
		agent.setSkipInstall(false);
		assertTrue(evaluate(new AgentJob(AgentJob.Kind.MODIFY, manager, profile)).isOK());
	}
}
