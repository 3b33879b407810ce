/*
 * Checks that a named procedure typed on the procedure page reaches the page's property context
 * only while the name passes the page's check. The outer test hands the work to XvfbDisplay, and
 * the nested class holds the SWT steps so they can also run directly where a display exists.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.test.XvfbDisplay;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * The name of a new named procedure typed on the procedure page is what the add procedure wizard
 * creates the procedure under. Without a display the checks run in a JVM that uses Xvfb.
 */
public class ProcedureSelectionPageTest {

	@Test
	public void aNameEditedIntoAnInvalidOneIsNotKept() throws Exception {
		// The outer test only delegates; all checks are in InDisplay.run().
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			// Parent of the page's controls; disposed in the finally block whatever the checks end
			// with.
			Shell shell = new Shell(Display.getDefault());
			try {
				// a directory with no procedures yet
				DesignDirectoryEntityService service = (DesignDirectoryEntityService) Proxy.newProxyInstance(
						DesignDirectoryEntityService.class.getClassLoader(), new Class<?>[] { DesignDirectoryEntityService.class },
						(proxy, method, args) -> List.class.equals(method.getReturnType()) ? new ArrayList<Object>() : null);
				// The proxy answers empty lists to list queries and null to everything else, so
				// the page sees a directory with nothing in it.
				PropertyContext context = new PropertyContext();
				ProcedureSelectionPage page = new ProcedureSelectionPage("ProcedureSelectionPage");
				page.setContext(context);
				page.setDesignDirecotryEntityService(service);
				page.createControl(shell);

				Button createNamed = page.getPanel().getTopButtonByText(Messages.ProcedureSelectionPanel_CreateNamedProcedure);
				createNamed.setSelection(true);
				// In SWT, setSelection alone sends no Selection event, so the listeners are
				// notified by hand to put the panel into named-procedure mode.
				createNamed.notifyListeners(SWT.Selection, new Event());
				Text name = ((ProcedureSelectionPanel) page.getPanel()).getNameText();
				name.setText("SALES.CLEAN");
				// A name that passes is put into the context under "ProcedureName" as it is typed.
				assertEquals("SALES.CLEAN", context.getStringProperty("ProcedureName"));

				name.setText("SALES.1CLEAN");
				assertNotNull(page.getErrorMessage());
				// Editing the name to one the page rejects shows an error and removes the earlier
				// valid name from the context, rather than keeping it.
				assertNull(context.getStringProperty("ProcedureName"));
			} finally {
				shell.dispose();
			}
		}
	}
}
