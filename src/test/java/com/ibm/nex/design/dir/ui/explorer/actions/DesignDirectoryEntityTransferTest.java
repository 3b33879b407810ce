/*
 * Starts the design directory plug-ins once per class in a PluginHost framework rooted in a
 * temporary folder. Before each test it opens a new directory through
 * OIMTransformServiceUpgradeTest, and after each test it closes it. Each test fills a TransferData
 * of the transfer's first supported type with javaToNative and reads it back with nativeToJava.
 * The order of setup matters: the DatabaseConnectionManager service is registered before
 * DesignDirectoryPlugin starts. The opened directory's DirectoryEntityServiceManager is registered
 * before DesignDirectoryUI starts, and that start happens only in the first test.
 */
package com.ibm.nex.design.dir.ui.explorer.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.OIMTransformServiceUpgradeTest;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.TransferData;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Copy and paste in the explorer: what the copy action puts on the clipboard for the selected
 * nodes goes through the entity transfer, and the paste side reads the same entities back from
 * the connected directory (the design directory plug-ins started in a framework, without a
 * workbench).
 */
public class DesignDirectoryEntityTransferTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Static, so the framework and the once-started UI plug-in are shared by every test of the
	 * class.
	 */
	private static PluginHost host;
	private static DesignDirectoryUI directoryUI;

	private OIMTransformServiceUpgradeTest directory = new OIMTransformServiceUpgradeTest();

	/**
	 * The transfer is obtained from the getInstance accessor, so the copy and paste sides in a
	 * test use the same object.
	 */
	private DesignDirectoryEntityTransfer transfer = DesignDirectoryEntityTransfer.getInstance();

	@BeforeClass
	public static void host() throws Exception {
		host = PluginHost.policies(folder.newFolder("osgi"));
		// Declares only the NewServiceExtension point under the UI plug-in's id; it is contributed
		// before the UI plug-in is started.
		host.contribute(DesignDirectoryUI.PLUGIN_ID,
				"<plugin><extension-point id=\"NewServiceExtension\" name=\"New Service\"/></plugin>");
		// Registered in the framework before DesignDirectoryPlugin is started below.
		host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
		host.start(new DesignDirectoryPlugin());
	}

	@AfterClass
	public static void unhost() throws Exception {
		host.stop();
	}

	@Before
	public void openDirectory() throws Exception {
		directory.openDirectory();
		// Each test opens a new directory, so that directory's entity service manager is
		// registered again every time.
		host.getContext().registerService(DirectoryEntityServiceManager.class.getName(),
				directory.transformService.getEntityServiceManager(), null);
		// The UI plug-in is started only on the first test; the static field keeps it for the
		// later ones.
		if (directoryUI == null) {
			directoryUI = host.start(new DesignDirectoryUI());
		}
		// Because the UI plug-in is started once, each test points its model entity service
		// manager at the current directory's service; otherwise it would keep the service set by
		// an earlier test.
		directoryUI.getModelEntityServiceManager().setEntityService(directory.service);
	}

	@After
	public void closeDirectory() throws Exception {
		directory.closeDirectory();
	}

	private TransferData transferData() {
		TransferData transferData = new TransferData();
		// Both javaToNative and nativeToJava work on this object, so they agree on its type, the
		// transfer's first supported one.
		transferData.type = transfer.getSupportedTypes()[0].type;
		return transferData;
	}

	@Test
	public void copiedAccessDefinitionAndProcedureArePastedFromTheDirectory() throws Exception {
		// The access definition's content is a data access plan of the same name; the entity is
		// stored ready to run in folder F1.
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName("SALES.AD1");
		OptimAccessDefinition accessDefinition = directory.service.createAbstractEntity(OptimAccessDefinition.class);
		accessDefinition.setName("SALES.AD1");
		accessDefinition.setFolderId("F1");
		accessDefinition.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		accessDefinition.setDirectoryContent(new SQLObjectDirectoryContent(plan));
		directory.service.insertDirectoryEntity(accessDefinition);

		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName("SALES.CLEAN");
		EntityPolicy procedure = directory.service.createAbstractEntity(EntityPolicy.class);
		procedure.setName("SALES.CLEAN");
		// The Lua procedure policy id is asserted unchanged after the paste.
		procedure.setPolicyId("com.ibm.nex.core.models.oim.luaProcedurePolicy");
		// The procedure is stored incomplete, a state different from the access definition's, and
		// this state is checked again after the paste.
		procedure.setObjectState(ObjectState.INCOMPLETE_OBJECT.getLiteral());
		procedure.setDirectoryContent(new PolicyBindingDirectoryContent(binding));
		directory.service.insertDirectoryEntity(procedure);

		// what the copy action puts on the clipboard for each selected node
		DesignDirectoryEntityTransferData[] copied = new DesignDirectoryEntityTransferData[] {
				CopyAction.getTransferData(new StructuredSelection(new AccessDefinitionNode(null, accessDefinition))),
				CopyAction.getTransferData(new StructuredSelection(new ProcedureEntityNode(null, procedure))) };
		TransferData transferData = transferData();
		// Each array element is the transfer data of one single-node selection, so the two copies
		// travel together in one transfer.
		transfer.javaToNative(copied, transferData);

		// what the paste action reads back
		AbstractDesignDirectoryContentEntity[] pasted = (AbstractDesignDirectoryContentEntity[]) transfer.nativeToJava(transferData);

		// The pasted entities come back in copy order: the access definition first, then the
		// procedure.
		assertEquals(2, pasted.length);
		assertTrue(pasted[0] instanceof OptimAccessDefinition);
		// The pasted entity has the same id as the one inserted into the directory.
		assertEquals(accessDefinition.getId(), pasted[0].getId());
		assertEquals("SALES.AD1", pasted[0].getName());
		assertTrue(pasted[1] instanceof EntityPolicy);
		assertEquals("SALES.CLEAN", pasted[1].getName());
		assertEquals("com.ibm.nex.core.models.oim.luaProcedurePolicy", ((EntityPolicy) pasted[1]).getPolicyId());
		// an entity procedure keeps its object state in the directory, as the column map editor reads it
		assertEquals(ObjectState.INCOMPLETE_OBJECT.getLiteral(), pasted[1].getObjectState());
	}

	@Test
	public void anEntryOfUnknownTypeSpoilsTheWholeTransfer() throws Exception {
		TransferData transferData = transferData();
		// The entry's first argument, 9, is a type value that the paste side cannot resolve.
		transfer.javaToNative(new DesignDirectoryEntityTransferData[] { new DesignDirectoryEntityTransferData(9, "X") }, transferData);

		// A single unresolvable entry makes nativeToJava return null for the whole transfer, not a
		// shorter array.
		assertNull(transfer.nativeToJava(transferData));
	}
}
