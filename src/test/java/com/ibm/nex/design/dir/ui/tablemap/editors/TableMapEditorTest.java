/*
 * Starts the design directory plug-ins in a policy plug-in host over a fresh temporary directory.
 * It then installs a new, unconnected entity service as the UI plug-in's entity service. Next it
 * asks the table map editor to create the directory entity for a table map named F1. The test
 * passes only if that call throws IllegalStateException; a normal return or any other exception
 * fails it.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import static org.junit.Assert.fail;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

import java.nio.file.Files;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

/**
 * The table map editor's save: a table map the directory does not store fails the save, so the
 * editor reports the error and stays dirty.
 */
public class TableMapEditorTest {

	@Test
	public void aTableMapTheDirectoryDoesNotStoreFailsItsSave() throws Exception {
		PluginHost host = PluginHost.policies(Files.createTempDirectory("tablemap-osgi").toFile());
		try {
			host.contributePart(DesignDirectoryUI.PLUGIN_ID, "114_ui");
			host.getContext().registerService(DatabaseConnectionManager.class.getName(), new DefaultDatabaseConnectionManager(), null);
			host.start(new DesignDirectoryPlugin());
			host.start(new DesignDirectoryUI());
			// a directory that is not connected
			DefaultDesignDirectoryEntityService directory = new DefaultDesignDirectoryEntityService();
			// Set on the manager of the UI plug-in started just above, so
			// DesignDirectoryUI.getDefault() is called only after that start.
			DesignDirectoryUI.getDefault().getModelEntityServiceManager().setEntityService(directory);
			TableMapModelEntity tableMap = TableMapModelEntity.createTableMapModel(DistributedFactory.eINSTANCE.createTableMap(),
					directory, "F1", false, null, null, null);
			try {
				// createDesignDirectoryEntity is called directly on a new editor, without going
				// through an editor save.
				new TableMapEditor().createDesignDirectoryEntity(new NullProgressMonitor(), tableMap);
				fail("the table map was not stored, yet its save went through");
			} catch (IllegalStateException expected) {
			}
		} finally {
			// Stops the host whether or not the call threw.
			host.stop();
		}
	}
}
