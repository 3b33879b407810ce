package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.console.ConsoleServer;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

/**
 * The explorer's root is the management console the designer signs on to: the console's server
 * runs as the README starts it, its connection manager holding a design directory on embedded
 * Derby; the designer, started signed on to it in development (its preferences naming the console
 * and the directory as the default one), lists that directory under the root.
 */
public class DesignDirectoryExplorerConsoleTest {

	/**
	 * Each run uses a fresh console whose only design directory has the id "designdir" and the
	 * name "DESIGNDIR", the pair the preferences below name as the default.
	 */
	@Test
	public void theExplorerListsTheDirectoryOfTheConsole() throws Throwable {
		ConsoleServer console = new ConsoleServer();
		console.addDesignDirectory("designdir", "DESIGNDIR");
		console.startWithDataStores();
		try {
			File workspace = Files.createTempDirectory("workspace").toFile();
			// The workbench reads each plugin's instance preferences from this folder, so files
			// written here before the start act as saved settings.
			Path settings = workspace.toPath().resolve(".metadata/.plugins/org.eclipse.core.runtime/.settings");
			Files.createDirectories(settings);
			// the preferences the management console's page, the directory wizard and the runtime's page keep
			write(settings.resolve("com.ibm.nex.design.dir.ui.prefs"), "DSIHost=127.0.0.1\nDSIHttsPort=" + console.getPort());
			write(settings.resolve("com.ibm.nex.design.dir.prefs"), "com.ibm.nex.design.dir.connectivity.defaultConnection=DESIGNDIR\n"
					+ "com.ibm.nex.design.dir.connectivity.defaultConnection_ID=designdir");
			// The pr0cmnd preference has to name an existing file, so an empty temporary one is
			// made and removed when the JVM exits.
			File configuration = File.createTempFile("pr0cnfg", "");
			configuration.deleteOnExit();
			write(settings.resolve("com.ibm.nex.ois.pr0cmnd.ui.prefs"), "configuration=" + configuration);
			WorkbenchHost.runInWorkbench(Listed.class, workspace, "-DlaunchDevDesigner=true", "-DocmHost=127.0.0.1",
					"-DocmPort=" + console.getPort());
		} finally {
			// Stopped in finally so the console's port is released even when the workbench run
			// fails.
			console.stop();
		}
	}

	private static void write(Path file, String content) throws Exception {
		// Eclipse .prefs files are in Properties format, which is read as ISO 8859-1.
		Files.write(file, content.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Runs in the designer. */
	public static class Listed extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			ITreeContentProvider provider = (ITreeContentProvider) explorer().getCommonViewer().getContentProvider();
			DefaultOCMNode root = (DefaultOCMNode) provider.getElements(connections)[0];
			// the designer's start signs on to the console and asks it for the default directory
			Display display = Display.getCurrent();
			// Waits up to 60000 ms, dispatching events so work posted to the UI thread can run,
			// and sleeping only when none is waiting. A timeout ends the loop quietly, and the
			// assertions below report it.
			long end = System.currentTimeMillis() + 60000;
			while (connections.getDefaultDatabaseConnection() == null && System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					Thread.sleep(50);
				}
			}
			assertTrue(DesignDirectoryUI.getDefault().isOcmAuthorized());
			Object[] directories = provider.getChildren(root);
			assertEquals(1, directories.length);
			assertEquals("DESIGNDIR", ((DirectoryConnectionNode) directories[0]).getElement().getName());
		}
	}
}
