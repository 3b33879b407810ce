/*
 * Runs the same defer delete check for a z/OS archive request. A request with a delete request and
 * defer delete YES goes through an ArchiveRequestPropertySource into a section whose combo and
 * source are set by reflection, and after preRefresh the combo must be enabled.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ZosFactory;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.test.XvfbDisplay;

/**
 * The defer delete combo of a request with a delete request stays enabled after it is set to
 * YES, so it can be set back. Without a display the checks run in a JVM that uses Xvfb.
 */
public class ArchiveRequestSectionTest {

	@Test
	public void deferDeleteComboStaysEnabledWhenSetToYes() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			Shell shell = new Shell(Display.getDefault());
			try {
				ArchiveRequest request = ZosFactory.eINSTANCE.createArchiveRequest();
				request.setDeleteRequest(ZosFactory.eINSTANCE.createDeleteRequest());
				// YES with a delete request present must not lock the combo.
				request.setDeferDeleteAfterArchive(YesNoChoice.YES);
				ArchiveRequestPropertySource source = new ArchiveRequestPropertySource();
				source.setObject(request);

				ArchiveRequestSection section = new ArchiveRequestSection();
				// The section's controls are never created, so this combo is the only one it is
				// given.
				Combo combo = new Combo(shell, SWT.READ_ONLY);
				set(ArchiveRequestSection.class, section, "deferDeleteAfterArchiveCombo", combo);
				set(AbstractDefinitionPropertySection.class, section, "propertySource", source);

				section.preRefresh();

				assertTrue(combo.isEnabled());
			} finally {
				shell.dispose();
			}
		}

		/**
		 * getDeclaredField does not search superclasses, so callers pass the class that declares
		 * each field.
		 */
		private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(target, value);
		}
	}
}
