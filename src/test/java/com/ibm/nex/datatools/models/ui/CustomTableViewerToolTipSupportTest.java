package com.ibm.nex.datatools.models.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import com.ibm.nex.test.XvfbDisplay;

/**
 * The tool tip of a table cell is shown only when the cell's text does not fit, also when the
 * pointer rests on the table while no window of the application is the active one. Without a
 * display the checks run in a JVM that uses Xvfb.
 */
public class CustomTableViewerToolTipSupportTest {

	@Test
	public void aCellIsMeasuredWhileNoWindowIsActive() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		/**
		 * Lets the checks also run directly where a display already exists.
		 */
		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			try {
				TableViewer viewer = new TableViewer(shell, SWT.NONE);
				TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
				// 60 pixels: the first row's text overflows the column and "ok" fits.
				column.getColumn().setWidth(60);
				column.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getToolTipText(Object element) {
						// Both rows offer a tip, so only whether the text fits decides.
						return element.toString();
					}
				});
				viewer.setContentProvider(ArrayContentProvider.getInstance());
				viewer.setInput(new String[] { "a text much wider than the sixty pixels of its column", "ok" });
				// The shell is never opened or laid out, so the table is given bounds by hand for
				// its items to have any.
				viewer.getTable().setBounds(0, 0, 300, 100);
				Support support = new Support(viewer);
				// the shell is never opened, so no shell of the application is active
				assertNull(display.getActiveShell());
				assertTrue(support.shouldCreateToolTip(pointAt(viewer, 0)));
				assertFalse(support.shouldCreateToolTip(pointAt(viewer, 1)));
			} finally {
				shell.dispose();
			}
		}

		private static Event pointAt(TableViewer viewer, int row) {
			Rectangle bounds = viewer.getTable().getItem(row).getBounds(0);
			Event event = new Event();
			event.widget = viewer.getTable();
			// 2 pixels inside the cell's left edge and halfway down: a cell at y 20 that is 18
			// high gives y 29.
			event.x = bounds.x + 2;
			event.y = bounds.y + bounds.height / 2;
			return event;
		}
	}

	private static class Support extends CustomTableViewerToolTipSupport {

		Support(TableViewer viewer) {
			super(viewer, ToolTip.NO_RECREATE, false);
		}

		/**
		 * Re-declared so the checks can call it.
		 */
		@Override
		protected boolean shouldCreateToolTip(Event event) {
			return super.shouldCreateToolTip(event);
		}
	}
}
