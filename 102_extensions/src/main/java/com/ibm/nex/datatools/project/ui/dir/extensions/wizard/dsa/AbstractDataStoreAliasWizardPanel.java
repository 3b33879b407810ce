package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.core.ui.ControlDecorationStyle;
import com.ibm.nex.core.ui.ControlDecorationUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Base composite for wizard panels. It keeps per-control info and error decorations so they can be
 * looked up and reused later.
 */
public class AbstractDataStoreAliasWizardPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright Example Inc. 2012"; //$NON-NLS-1$

	
	// common field width hints
	protected static final int INFO_DECORATOR_WIDTH = 20;
	/**
	 * Layout width and height hints in pixels, shared by the concrete panels.
	 */
	protected static final int REQUIRED_ERROR_DECORATOR_WIDTH = 10;
	protected static final int FIXED_CONTROL_WIDTH_HINT = 200;
	protected static final int PORT_FIELD_WIDTH_HINT = 50;
	
	// common label height hint
	protected static final int JDBC_CONNECTION_LABEL_HEIGHT_HINT = 40;
	
	// jars file table size hint
	protected static final int JAR_FILES_TABLE_HEIGHT_HINT = 30;
	protected static final int JAR_FILES_TABLE_WIDTH_HINT = 400;

	/**
	 * Keyed by control identity. Creating a second info decorator for the same control replaces
	 * the map entry, but the earlier decoration object is not disposed here.
	 */
	private Map<Control, ControlDecoration> mapControlInfoDecoration = new HashMap<Control, ControlDecoration>();
	/**
	 * Holds at most one error decoration per control, created lazily and then reused on every
	 * later show and hide.
	 */
	private Map<Control, ControlDecoration> mapControlErrorDecoration = new HashMap<Control, ControlDecoration>();
	
	
	public AbstractDataStoreAliasWizardPanel(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Create a grid data to let UI control allocate minimum size (no widthHint) required.
	 */

	protected GridData createMinimumSizeGridData(int horizontalSpan) {
		GridData gridData = new GridData();
		// Sets no width hint, so the control takes only its preferred size.
		gridData.horizontalSpan = horizontalSpan;
		
		return gridData;
	}
	
	/**
	 * Create a grid data for those fixed size UI Control
	 * @return the grid data
	 */
	protected GridData createFixedSizeGridData(int horizontalSpan) {
		GridData gridData = new GridData();
		gridData.horizontalSpan = horizontalSpan;
		// Every fixed-size control gets the same 200-pixel width hint, which keeps columns aligned
		// across panels.
		gridData.widthHint = FIXED_CONTROL_WIDTH_HINT;
		
		return gridData;
	}
	
	/**
	 * Create a grid data for those want to allocate fully available space horizontally
	 * @return the grid data
	 */
	protected GridData createFullSizeGridData(int horizontalSpan) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = horizontalSpan;
		// FILL together with grab makes the cell widen when the dialog is resized.
		gridData.grabExcessHorizontalSpace = true;
	
		return gridData;
	}

	
	/**
	 * Create info decorator that support multiple line of text
	 * @param control target control
	 * @param message decorator's tool tip message
	 * @param name name passed on to the decoration
	 */
	protected final void createInfoDecorator(Control control, String message, String name) {
		if( control != null ) {
			// The decoration is placed on the left of the control and drawn in the control's
			// parent, with word-wrapped tooltip text.
			ControlDecoration decoration = ControlDecorationUtil.createInformationDecoration(control, SWT.LEFT, control.getParent(), ControlDecorationStyle.WORDWRAP, name, false);
			decoration.setDescriptionText(message);
			
			mapControlInfoDecoration.put(control, decoration);
		}
	}
	
	public final String getInfoDecoratorMessage(Control control) {
		// Returns null for a null control or for a control that has no info decorator.
		String message = null;
		
		if( control != null ) {
			ControlDecoration decoration = mapControlInfoDecoration.get(control);
			if( decoration != null ) {
				message = decoration.getDescriptionText();
			}
		}		
		return message;
	}
	
	/**
	 * Create required field indicator for control
	 * @param control
	 */
	protected final void createRequriedDecorator(Control control) {
		if( control != null ) {
			// This decoration is not stored in a map, so it cannot be looked up or hidden through
			// this class.
			ControlDecorationUtil.createFieldRequriedDecoration(control, control.getParent());
		}
	}
	
	/**
	 * Create an error message decorator for later use
	 * @param control
	 * @return the error decorator of the control, or null if the control is null
	 */
	protected final ControlDecoration createErrorDecorator(Control control) {
		ControlDecoration decoration = null;
		
		if( control != null ) { 
			decoration = mapControlErrorDecoration.get(control);
			// create decorator if it's not created before
			if( decoration == null ) {
				decoration = ControlDecorationUtil.createErrorDecoration(control, control.getParent());
				mapControlErrorDecoration.put(control, decoration);
			}
		}
		return decoration;
	}
	
	/**
	 * Set error decorator with cached error message and make it visible
	 */
	public final void showErrorDecorator(Control control, String errorMessage) {
		if( control != null ) { 

			ControlDecoration decoration = mapControlErrorDecoration.get(control);
			// create decorator if it's not created before
			if( decoration == null ) {
				// Creates the decoration on first use, so callers need not call
				// createErrorDecorator in advance.
				decoration = createErrorDecorator(control);
			}
			
			// A null message keeps the previous text, which is shown again with the decorator.
			if( errorMessage != null ) {
				decoration.setDescriptionText(errorMessage);	
			}
			
			decoration.show();
		}
	}
	
	/**
	 * Hide error decorator (keep the message for later use)
	 * @param control
	 */
	public final void hideErrorDecorator(Control control) {
		if( control != null ) { 
			ControlDecoration decoration = mapControlErrorDecoration.get(control);
			if( decoration != null ) {
				// A control that never had an error decorator is left alone.
				decoration.hide();
			}
		}
	}
	
	
}
