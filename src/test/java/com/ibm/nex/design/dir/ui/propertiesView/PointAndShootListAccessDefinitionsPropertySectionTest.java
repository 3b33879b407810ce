/*
 * Checks that refreshing the access definitions table fills the section's input list with one page
 * entity node, and that the node holds the exact access definition the section reports as
 * referenced. The outer test passes the nested InDisplay class and its run method to
 * XvfbDisplay.run, and InDisplay.checks calls the same run method directly. run first puts a
 * plug-in instance into the static activator field, then overrides the lookup of referenced access
 * definitions to return one fixed object. It feeds the section's input list to a table viewer,
 * refreshes it, and restores the field at the end.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionPageEntityNode;
import com.ibm.nex.test.XvfbDisplay;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertySource;
import org.junit.Test;

/**
 * The access definitions table of a point and shoot list shows the access definitions its
 * services use. Without a display the checks run in a JVM that uses Xvfb.
 */
public class PointAndShootListAccessDefinitionsPropertySectionTest {

	@Test
	public void theTableShowsTheReferencedAccessDefinitions() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			// the rows look the entity service up through the running plug-in
			Field activator = DesignDirectoryUI.class.getDeclaredField("activator");
			activator.setAccessible(true);
			// The field is found by its name through reflection, so renaming it in
			// DesignDirectoryUI breaks this line. The finally block puts null back.
			activator.set(null, new DesignDirectoryUI());
			final OptimAccessDefinition accessDefinition = new OptimAccessDefinition();
			// An anonymous subclass replaces the lookup and ignores its property source argument,
			// so the table's contents do not depend on any selection.
			PointAndShootListAccessDefinitionsPropertySection section = new PointAndShootListAccessDefinitionsPropertySection() {
				@Override
				protected List<OptimAccessDefinition> getReferencedAccessDefinitions(IPropertySource propertySource) {
					return Collections.singletonList(accessDefinition);
				}
			};
			Shell shell = new Shell(Display.getDefault());
			try {
				TableViewer viewer = new TableViewer(shell);
				viewer.setContentProvider(new ArrayContentProvider());
				// The viewer gets the section's own input list, so the assertions below read
				// section.input directly after the refresh.
				viewer.setInput(section.input);
				section.refreshTableViewer(viewer);
				assertEquals(1, section.input.size());
				// assertSame requires the node to hold the identical object the override returned,
				// not just an equal one.
				assertSame(accessDefinition, ((AccessDefinitionPageEntityNode) section.input.get(0)).getDap());
			} finally {
				shell.dispose();
				// Clearing the field even when an assertion fails keeps this plug-in instance from
				// carrying over into other tests run in the same JVM.
				activator.set(null, null);
			}
		}
	}
}
