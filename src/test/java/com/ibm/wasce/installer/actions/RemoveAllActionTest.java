/*
 * setUp builds an installation tree in a temporary folder: bin, var/log, a README, and _uninst
 * holding the uninstaller jar. It pairs the tree with a system service that already requires a
 * reboot and with RESTART_NEEDED set to YES. The tests run RemoveAllAction's uninstall step
 * through CustomCodeRunner. When REMOVE_ALL is "true" and an install directory is named,
 * everything except _uninst is expected to go, and both restart flags to be cleared; otherwise
 * nothing changes.
 */
package com.ibm.wasce.installer.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.file.LocalFileService;
import com.installshield.wizard.service.system.LocalSystemUtilService;
import com.installshield.wizard.service.system.SystemUtilService;
import com.zerog.ia.api.pub.CustomCodeRunner;
import com.zerog.ia.api.pub.InstallerResources;

/**
 * The uninstaller's remove-all action, run by the stand-in installer with the variables and
 * services the uninstaller provides.
 */
public class RemoveAllActionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private InstallerResources uninstaller;
	private LocalSystemUtilService system;
	private File installDir;

	@Before
	public void setUp() throws Exception {
		installDir = folder.newFolder("wasce");
		new File(installDir, "bin").mkdir();
		new File(installDir, "bin/startup.sh").createNewFile();
		new File(installDir, "var/log").mkdirs();
		new File(installDir, "var/log/server.log").createNewFile();
		new File(installDir, "README.txt").createNewFile();
		new File(installDir, "_uninst").mkdir();
		new File(installDir, "_uninst/uninstaller.jar").createNewFile();

		system = new LocalSystemUtilService();
		// The reboot and restart flags start as set, so the removal test can see them cleared to
		// false and NO.
		system.setRebootRequired(true);
		uninstaller = new InstallerResources();
		uninstaller.putService(FileService.class, new LocalFileService());
		uninstaller.putService(SystemUtilService.class, system);
		uninstaller.setVariable("USER_INSTALL_DIR", installDir.getPath());
		uninstaller.setVariable("RESTART_NEEDED", "YES");
	}

	/** Asked to remove everything, the uninstaller empties the installation but for itself. */
	@Test
	public void removesTheWholeInstallationButTheUninstaller() throws Exception {
		uninstaller.setVariable("REMOVE_ALL", "true");

		new CustomCodeRunner(uninstaller).uninstall(new RemoveAllAction());

		assertFalse(new File(installDir, "bin").exists());
		assertFalse(new File(installDir, "var").exists());
		assertFalse(new File(installDir, "README.txt").exists());
		// The uninstaller's own directory is kept while everything around it is removed.
		assertTrue(new File(installDir, "_uninst/uninstaller.jar").exists());
		assertEquals("NO", uninstaller.getVariable("RESTART_NEEDED"));
		assertFalse(system.isRebootRequired());
	}

	@Test
	public void keepsTheFilesUnlessAskedOrWithoutAnInstallDirectory() throws Exception {
		// REMOVE_ALL is not set yet, so this run must leave the files in place.
		new CustomCodeRunner(uninstaller).uninstall(new RemoveAllAction());
		assertTrue(new File(installDir, "var/log/server.log").exists());

		uninstaller.setVariable("REMOVE_ALL", "true");
		// With an empty install directory, nothing is removed even though REMOVE_ALL is true, and
		// RESTART_NEEDED keeps its value YES.
		uninstaller.setVariable("USER_INSTALL_DIR", "");
		new CustomCodeRunner(uninstaller).uninstall(new RemoveAllAction());
		assertTrue(new File(installDir, "var/log/server.log").exists());
		assertEquals("YES", uninstaller.getVariable("RESTART_NEEDED"));
	}
}
