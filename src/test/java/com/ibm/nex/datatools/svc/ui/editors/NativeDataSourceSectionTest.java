/*
 * Starts the datastore and service UI plug-ins in a PluginHost and builds the native data source
 * section for a new service. It ticks the section's check box with a timer ready to answer Cancel
 * to the question that follows, then checks that the box is cleared and the section is not dirty.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import static org.junit.Assert.assertFalse;

import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.datastore.repo.OptimDataSourceManager;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.test.XvfbDisplay;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Section;
import org.junit.Test;

/**
 * The service plan editor's data source section: ticking its native check box asks first, and a
 * cancelled question leaves the box as the service's setting is.
 */
public class NativeDataSourceSectionTest {

	@Test
	public void cancellingTheNativeChangeTurnsTheCheckBoxBack() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			// the data tools' helpers read the extension registry: the containment service's point
			PluginHost host = PluginHost.policies(Files.createTempDirectory("osgi").toFile());
			// Declares only the extension point, under that bundle's id, with no extensions.
			host.contribute("org.eclipse.datatools.connectivity.sqm.core", "<plugin><extension-point id=\"logicalContainment\" name=\"c\"/></plugin>");
			// the data source repository in a temporary file
			final File repository = File.createTempFile("datastores", ".xmi");
			// createTempFile makes the file, and deleting it keeps just a unique path, so the
			// repository starts with no file. deleteOnExit removes whatever is written there.
			repository.delete();
			repository.deleteOnExit();
			// Each call to the overridden service builds a new manager on the same file.
			host.start(new DatastoreUIActivator() {
				@Override
				public synchronized OptimDataSourceRepository getDataSourceRepositoryService() {
					return new OptimDataSourceManager(URI.createFileURI(repository.getPath()));
				}
			});
			host.contributePart(ServiceUIPlugin.PLUGIN_ID, "109_ui");
			// Started only after the datastore activator and after its own part is contributed.
			host.start(new ServiceUIPlugin());
			final Display display = Display.getDefault();
			Shell shell = new Shell(display);
			try {
				Service service = SvcFactory.eINSTANCE.createService();
				service.setName("SERVICE1");
				final ServiceAccessPlanEditorInput input = new ServiceAccessPlanEditorInput(service,
						SvcFactory.eINSTANCE.createServiceAccessPlan(), "SERVICE1");
				// Answers getServicePlanEditorInput with the input and returns null for anything
				// else.
				ServicePlanEditorContext context = (ServicePlanEditorContext) Proxy.newProxyInstance(
						ServicePlanEditorContext.class.getClassLoader(), new Class<?>[] { ServicePlanEditorContext.class },
						(proxy, method, args) -> method.getName().equals("getServicePlanEditorInput") ? input : null);
				NativeDataSourceSection section = new NativeDataSourceSection(context, shell, new ManagedForm(shell),
						Section.TITLE_BAR | Section.DESCRIPTION);
				// Takes the first Button under the section, searched depth first, as the native
				// check box.
				Button useNative = find(section.getSection(), Button.class);

				// the user ticks the box and answers Cancel to the question
				display.timerExec(100, new Runnable() {

					// Polls every 100 ms, with no limit, until the active shell holds a Cancel
					// button, then clicks it. The timer is armed before the click because the
					// question is asked inside widgetSelected.
					@Override
					public void run() {
						Shell question = display.getActiveShell();
						Button cancel = question == null ? null : findLabel(question, IDialogConstants.CANCEL_LABEL);
						if (cancel == null) {
							display.timerExec(100, this);
						} else {
							cancel.notifyListeners(SWT.Selection, new Event());
						}
					}
				});
				// setSelection sends no selection event, so widgetSelected is called directly with
				// an event whose widget is the box.
				useNative.setSelection(true);
				Event click = new Event();
				click.widget = useNative;
				section.widgetSelected(new SelectionEvent(click));

				// Cancel must return the box to the new service's setting and leave nothing to
				// save.
				assertFalse(useNative.getSelection());
				assertFalse(section.isDirty());
			} finally {
				// The shell is disposed before the host stops.
				shell.dispose();
				host.stop();
			}
		}

		/**
		 * Depth-first search for a Button whose text equals the label exactly. Returns null if
		 * there is none.
		 */
		private static Button findLabel(Composite parent, String label) {
			for (Control control : parent.getChildren()) {
				if (control instanceof Button && label.equals(((Button) control).getText())) {
					return (Button) control;
				}
				if (control instanceof Composite) {
					Button button = findLabel((Composite) control, label);
					if (button != null) {
						return button;
					}
				}
			}
			return null;
		}

		/**
		 * Returns the first control of the type in depth-first order, not counting the parent
		 * itself. Returns null if there is none.
		 */
		private static <T extends Control> T find(Composite parent, Class<T> type) {
			for (Control control : parent.getChildren()) {
				if (type.isInstance(control)) {
					return type.cast(control);
				}
				if (control instanceof Composite) {
					T found = find((Composite) control, type);
					if (found != null) {
						return found;
					}
				}
			}
			return null;
		}
	}
}
