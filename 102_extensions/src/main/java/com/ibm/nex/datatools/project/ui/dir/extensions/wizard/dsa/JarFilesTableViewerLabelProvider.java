/*
 * Supplies the jar table's cells. Column 0 shows the entry's label with a valid or invalid icon,
 * and column 1 shows available or not-available text, both decided by the entry's validation
 * result. The constructor also attaches a tooltip to the viewer's control that shows the
 * validation message when the mouse is over a row's icon. The two images are created once for each
 * provider instance.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datastore.ui.properties.JarFileEntry;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TableItem;

public class JarFilesTableViewerLabelProvider implements ITableLabelProvider{
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2012"; //$NON-NLS-1$

	private final Image imageValid = OptimDirectoryUIPlugin.getImageDescriptor( "icons/small/valid_jar.gif").createImage(); //$NON-NLS-1$
	
	private final Image imageInvalid = OptimDirectoryUIPlugin.getImageDescriptor( "icons/small/invalid_jar.gif").createImage(); //$NON-NLS-1$

	/**
	 * Shows a tooltip only when the mouse is over the icon area of a column 0 cell whose entry has
	 * a non-empty validation result.
	 */
	private final class DecorationToolTip extends DefaultToolTip {
		private static final int ICON_WIDTH = 14;
		private TableViewer jarFilesTableViewer;

		private DecorationToolTip(TableViewer jarFilesTableViewer, int style, boolean manualActivation) {
			super(jarFilesTableViewer.getControl(), style, manualActivation);
			this.jarFilesTableViewer = jarFilesTableViewer;
		}

		@Override
		protected boolean shouldCreateToolTip(Event event) {
			
			if (super.shouldCreateToolTip(event)) {
				
				// Get the mouse location
				Point pt = new Point(event.x , event.y );

				// Get the decoration area for each column item and if the
				// mouse is in it then show the tooltip
				TableItem[] items = jarFilesTableViewer.getTable().getItems();
				for ( TableItem item : items ) {
					
					// getBounds(0) covers the whole first cell; cutting its width to ICON_WIDTH
					// limits the hit area to the leading 14 pixels.
					Rectangle iconRect = item.getBounds(0);
					iconRect.width = ICON_WIDTH;
					
					if ( iconRect.contains( pt ) ) {
						
						// The first row whose icon contains the point decides the result; a row
						// without a JarFileEntry, or without a message, gives no tooltip.
						Object data = item.getData();
						
						if (data instanceof JarFileEntry) {
							
							String tooltipText =  ( (JarFileEntry)data ).getValidationResult();
							
							if (tooltipText != null && !tooltipText.isEmpty() ) {
								setText(	tooltipText );
								return true;								
							} else {
								setText( null );
							}
						}
						
						return false;
					}
				}
				return false;
			}
			return false;
		}
	}

	private ToolTip toolTip;
	
	public JarFilesTableViewerLabelProvider( TableViewer jarFilesTableViewer ) {
		// RECREATE builds the tooltip anew each time it is shown, so the text set in
		// shouldCreateToolTip takes effect; false means it appears on hover without manual
		// activation.
		toolTip = new DecorationToolTip(jarFilesTableViewer, ToolTip.RECREATE, false);
		// Offsets the tooltip 10 pixels right and 5 pixels down from the cursor.
		toolTip.setShift(new Point(10, 5));
	}

	public Image getColumnImage(Object element, int columnIndex) {
		
		// Only column 0 carries an icon. A null or empty validation result gives the valid icon;
		// anything else, including an element that is not a JarFileEntry, gets the invalid icon.
		if (columnIndex == 0) {

			if ( element instanceof JarFileEntry ) {
				String validationResult = ((JarFileEntry) element).getValidationResult();
				
				if ( validationResult == null || validationResult.isEmpty() ) {
					return imageValid;				
				}
			}
			return imageInvalid;
		}
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		
		if (element instanceof JarFileEntry ) {
			switch ( columnIndex ) {
			case 0:
				return ( (JarFileEntry)element ).getLabel();				
			case 1:
				// Any non-null result, even an empty string, shows the not-available text.
				if (((JarFileEntry) element).getValidationResult() != null) {
					return Messages.JarFilesTableViewerLabelProvider_NotAvailable;				
				}
				return Messages.JarFilesTableViewerLabelProvider_Available;
			}
		}
		
		// Other element types, and columns beyond 1, get no text.
		return null;
	}

	public void addListener(ILabelProviderListener listener) {
		// No implementation required at this point
	}

	public void dispose() {
	}

	/**
	 * Always false, so the viewer does not refresh a label because of a property change alone.
	 */
	public boolean isLabelProperty(Object element, String property) {
		
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		// No implementation required at this point
	}
}
