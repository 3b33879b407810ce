package com.ibm.nex.ois.executor.ui.popup.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.ois.common.ui.CommonUIPlugin;
import com.ibm.nex.ois.common.ui.popup.actions.AbstractRunRequestActionDelegate;
import com.ibm.nex.ois.common.ui.util.Messages;
import com.ibm.nex.ois.lic.ui.LicenseUIPlugin;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

/**
 * The executor's run action checks the licence before it runs a service. In a workbench with no
 * licence, the check offers a trial licence, whose key is refused: the action stops with the
 * code's own message and no licence is stored.
 */
public class RunServiceRequestActionDelegateTest {

	@Test
	public void theLicenceCheckRefusesWhenNoKeyIsMade() throws Throwable {
		WorkbenchHost.runInWorkbench(Check.class);
	}

	/** Runs in the workbench. */
	public static class Check implements Runnable {

		private final List<String> messages = new ArrayList<String>();

		private boolean checking = true;

		@Override
		public void run() {
			try {
				check();
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		private void check() throws Exception {
			BundleContext context = FrameworkUtil.getBundle(PlatformUI.class).getBundleContext();
			new CommonUIPlugin().start(context);
			LicenseUIPlugin plugin = new LicenseUIPlugin();
			plugin.start(context);
			Display display = PlatformUI.getWorkbench().getDisplay();
			RunServiceRequestActionDelegate delegate = new RunServiceRequestActionDelegate();
			delegate.setActivePart(null, part(new Shell(display)));
			answer(display);
			Method validateLicensing = AbstractRunRequestActionDelegate.class.getDeclaredMethod("validateLicensing", List.class);
			validateLicensing.setAccessible(true);

			assertEquals(false, validateLicensing.invoke(delegate, Arrays.asList("com.ibm.nex.test.lic.privacy")));
			checking = false;
			assertEquals(Arrays.asList(MessageFormat.format(Messages.AbstractRunRequestActionDelegate_GenerateTrialLicenseMessage, ""),
					Messages.AbstractRunRequestActionDelegate_LicenseGenerationErrorMessage), messages);
			assertFalse(plugin.getLicenseManager().hasLicense());
			assertFalse(new File(plugin.getStateLocation().toFile(), "trial.opt").exists());
			plugin.stop(context);
		}

		/** Answers each message dialog with its first button (yes, OK), noting its message. */
		private void answer(final Display display) {
			display.timerExec(100, new Runnable() {

				@Override
				public void run() {
					for (Shell shell : display.getShells()) {
						if (shell.getData() instanceof MessageDialog && shell.isVisible()) {
							messages.add(find(shell, Label.class).getText());
							find(shell, Button.class).notifyListeners(SWT.Selection, null);
						}
					}
					if (checking) {
						display.timerExec(100, this);
					}
				}
			});
		}

		/** The label with the message, or the button of the first answer. */
		private static <C extends Control> C find(Composite parent, Class<C> type) {
			for (Control child : parent.getChildren()) {
				if (type.isInstance(child) && (type == Label.class ? !((Label) child).getText().isEmpty() : Integer.valueOf(0).equals(child.getData()))) {
					return type.cast(child);
				}
				C found = child instanceof Composite ? find((Composite) child, type) : null;
				if (found != null) {
					return found;
				}
			}
			return null;
		}

		/** The part the action runs in: its site's shell is the one given. */
		private static IWorkbenchPart part(Shell shell) {
			ClassLoader loader = Check.class.getClassLoader();
			Object site = Proxy.newProxyInstance(loader, new Class<?>[] { IWorkbenchPartSite.class },
					(proxy, method, args) -> method.getName().equals("getShell") ? shell : null);
			return (IWorkbenchPart) Proxy.newProxyInstance(loader, new Class<?>[] { IWorkbenchPart.class },
					(proxy, method, args) -> method.getName().equals("getSite") ? site : null);
		}
	}
}
