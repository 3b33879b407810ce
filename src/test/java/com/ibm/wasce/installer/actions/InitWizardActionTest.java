/*
 * Runs InitWizardAction's uninstall step through CustomCodeRunner, with a local file service, a
 * security service and the install directory, locale and UI variables in place. It then reads back
 * what the action set in WizardUtil: the user name from user.name, the root flag, the locale and
 * the installed location.
 */
package com.ibm.wasce.installer.actions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.wasce.installer.util.WizardUtil;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.file.LocalFileService;
import com.installshield.wizard.service.security.SecurityService;
import com.zerog.ia.api.pub.CustomCodeRunner;
import com.zerog.ia.api.pub.InstallerResources;

/**
 * The action that initialises the uninstaller's wizard, run by the stand-in installer on this
 * (non-Windows) system.
 */
public class InitWizardActionTest {

	@Test
	public void initialisesTheWizardOnANonWindowsSystem() throws Exception {
		InstallerResources uninstaller = new InstallerResources();
		uninstaller.putService(FileService.class, new LocalFileService());
		// The lambda's single method returns true, and the test expects isRootUser to report true.
		uninstaller.putService(SecurityService.class, () -> true);
		uninstaller.setVariable("USER_INSTALL_DIR", "/opt/wasce");
		uninstaller.setVariable("INSTALLER_LOCALE", "en");
		uninstaller.setVariable("INSTALLER_UI", "swing");

		new CustomCodeRunner(uninstaller).uninstall(new InitWizardAction());

		assertEquals(System.getProperty("user.name"), WizardUtil.getUserName());
		assertEquals(true, WizardUtil.isRootUser());
		assertEquals("en", WizardUtil.getWizardLocale());
		assertEquals("/opt/wasce", WizardUtil.getAbsoluteInstalledLocation());
	}
}
