/*
 * Starts the design directory plug-ins in a plug-in host backed by a temporary folder. It then
 * runs a save as of a relationship named RCO to a copy named RCO2, and expects the failure to
 * reach the caller as a CoreException with error severity. The host is given the UI plug-in's
 * plugin.xml as a contribution and a database connection manager service before either plug-in
 * starts. The host is stopped in a finally block whatever the outcome.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.Relationship;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Save as of the relationship editor: the copy is saved through the plug-ins (started in a
 * framework, without a workbench).
 */
public class SaveAsActionTest {

	/**
	 * A class rule creates the folder once for the whole class and deletes it after the last test;
	 * the test makes its osgi subfolder inside it.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aCopyThatCannotBeImportedFailsToTheCaller() throws Exception {
		PluginHost host = new PluginHost(folder.newFolder("osgi"));
		try {
			// the plug-in's own extension points: it reads the new service types as it starts
			host.contribute(DesignDirectoryUI.PLUGIN_ID,
					new String(Files.readAllBytes(Paths.get("114_ui/src/main/resources/plugin.xml")), StandardCharsets.UTF_8));
			// The service is registered before either start call, so it is already in the host's
			// context when the plug-ins start.
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			// DesignDirectoryPlugin starts first and DesignDirectoryUI second; the UI plug-in is
			// the one whose plugin.xml was contributed above.
			host.start(new DesignDirectoryPlugin());
			host.start(new DesignDirectoryUI());
			// The same new service is used both to build the model entity and as the action's
			// target service.
			DefaultDesignDirectoryEntityService service = new DefaultDesignDirectoryEntityService();
			Relationship relationship = DistributedFactory.eINSTANCE.createRelationship();
			relationship.setName("RCO");
			// the copy cannot be imported into the directory here
			SaveAsAction action = new SaveAsAction(RelationshipModelEntity.createRelationshipModelEntity(service, relationship), service,
					"RCO2", "a copy");
			// fail sits inside the try, so a run that returns normally fails the test; fail throws
			// an AssertionError, which the CoreException catch does not take.
			try {
				action.run(new NullProgressMonitor());
				fail("the failed save as was not reported");
			} catch (CoreException e) {
				// Only the severity is checked, so any error status passes, whatever its message
				// or code.
				assertEquals(IStatus.ERROR, e.getStatus().getSeverity());
			}
		} finally {
			// Runs even when a start call or an assertion throws.
			host.stop();
		}
	}
}
