package com.ibm.nex.design.dir.ui.explorer.actions;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.OIMTransformServiceUpgradeTest;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The upgrade of the primary keys as the explorer runs it: the runnable finds the transform service
 * through the design directory plug-ins (started in a framework, without a workbench) and upgrades
 * the legacy keys of the directory into it.
 */
public class UpgradePrimaryKeysRunnableTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static PluginHost host;
	private static DesignDirectoryUI directoryUI;

	private OIMTransformServiceUpgradeTest directory = new OIMTransformServiceUpgradeTest();

	@BeforeClass
	public static void host() throws Exception {
		host = PluginHost.policies(folder.newFolder("osgi"));
		// the plug-in's own extension points: it reads the new service types as it starts
		host.contribute(DesignDirectoryUI.PLUGIN_ID,
				new String(Files.readAllBytes(Paths.get("114_ui/src/main/resources/plugin.xml")), StandardCharsets.UTF_8));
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
		host.getContext().registerService(DirectoryEntityServiceManager.class.getName(),
				directory.transformService.getEntityServiceManager(), null);
		if (directoryUI == null) {
			directoryUI = host.start(new DesignDirectoryUI());
		}
	}

	@After
	public void closeDirectory() throws Exception {
		directory.closeDirectory();
	}

	@Test
	public void theRunnableUpgradesTheLegacyPrimaryKeys() throws Exception {
		// the directory connection the explorer hands the runnable, of the vendor whose legacy
		// statements H2 runs
		ConnectionInformation information = new ConnectionInformation();
		information.setDatastoreName("upgrade");
		information.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
		information.setVendor("SQL Server");
		information.getJdbcConnectionInformation().addDefaultSchema("DD");
		DefaultDatabaseConnection directoryConnection = new DefaultDatabaseConnection("legacy", information, directory.connection.getConnection());
		directoryConnection.init();

		UpgradePrimaryKeysRunnable runnable = new UpgradePrimaryKeysRunnable(directoryConnection);
		runnable.run(new NullProgressMonitor());

		// no error: the status is the upgrade's, not cancel
		assertEquals(IStatus.OK, runnable.getStatus().getSeverity());
		assertEquals(2, directory.service.queryCount(OptimPrimaryKey.class, "getCount"));
		assertEquals(2, runnable.getOimTransformService().getBuildContext().getWarnings().getChildren().size());
	}
}
