package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Base page for the data store alias wizard. Validation runs through validatePage, which asks
 * subclasses via validatePageDetails and keeps the page-complete flag in step with the result.
 */
public abstract class AbstractDataStoreAliasWizardPage extends AbstractPropertyContextWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Inc. 2010"; //$NON-NLS-1$

	/**
	 * Set this to true if you want to show field decorator's hover message as Wizard Dialog's Description on hover. 
	 */
	protected static final boolean showHoverMessageAsDialogDescripton = false;
	
	/**
	 * Constructs an instance.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public AbstractDataStoreAliasWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	/**
	 * Constructs an instance.
	 * 
	 * @param pageName
	 */
	public AbstractDataStoreAliasWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * Validate the entire page using the specific panel details, if any.
	 * 
	 * @return true if no errors found, false otherwise
	 */
	protected boolean validatePage() {
		// Subclass rules decide validity. An invalid result leaves any current message in place so
		// the subclass's error text stays visible.
		boolean isValid = validatePageDetails();
		if( isValid ) {
			setMessage(null, IMessageProvider.NONE);
		}
		
		// Lift page completion flag if needed
		if( isPageComplete() != isValid) {
			setPageComplete(isValid);
		}
		
		return isValid;
	}
	
	/**
	 * Specific panel page data validation.
	 * By default all data are valid. Override in sub-classes if needed.
	 *  
	 * @return true if no errors found, false otherwise
	 */	
	protected boolean validatePageDetails() {
		return true;
	}
	
	
	/**
	 * General helper validation methods.
	 */
	
	protected boolean validateRequiredValueExists(String value) {
		// An empty string counts as missing, the same as null.
		if( value == null || value.isEmpty() ) {
			return false;
		}
		return true;
	}

	protected boolean validateValueLength(String value, int maximumLength) {
		// A value exactly maximumLength long passes. For example, "abcde" with a maximum of 5 is
		// accepted and with a maximum of 4 is rejected.
		if( value.length() > maximumLength ) {
			return false;
		}
		return true;
	}
	
	protected void setLabelText(Label label, String text) {
		// Packing after the text change resizes the label to fit the new text. Without it, longer
		// text may be clipped at the old size.
		label.setText(text);
		label.pack();
	}
	
	/**
	 * Gets the id of the vendor as specified in the context (property)
	 * 
	 * @return The vendor id for the vendor specified in this context
	 */
	protected final short getContextVendorId() {
		// The id comes from the "vendor" context property, so that property must be set before
		// vendor-specific logic runs.
		return WizardConnection.getVendorId(getContextVendor());
	}

	/**
	 * Gets the vendor as specified in the context (property)
	 * 
	 * @return The vendor string or null, if none is specified
	 */
	final protected String getContextVendor() {
		// Assumes the wizard context is a PropertyContext. Any other context type throws
		// ClassCastException here.
		return ((PropertyContext) getContext()).getStringProperty("vendor"); //$NON-NLS-1$
	}

	/**
	 * Gets the vendor version as specified in the context (property)
	 * 
	 * @return The vendor string or null, if none is specified
	 */
	final protected String getContextVersion() {
		return ((PropertyContext) getContext()).getStringProperty("version"); //$NON-NLS-1$
	}
	
	/**
	 * Override by subclass to update and refresh its control components that
	 * depend on user input
	 */
	protected void updateControls() {
	}
	
	/**
	 * Prepopulate the page's control values if needed.
	 */
	protected void prePopulatePage() {
	}

	/**
	 * When this wizard page/panel becomes visible, need to update proper control values and messages.
	 * 
	 * Sub classes should override {@link #prePopulatePage() prePopulatePage} and {@link #updateControls() updateControls}  
	 * for detail update logic without to worry about this code.
	 */
	protected void onVisible() {
		// Update all controls before user input
		updateControls();
		
		// automatically prepopulates those user-configurable controls
		prePopulatePage();
		
		// Order matters: controls are updated and prefilled before validation so the check sees
		// the final values.
		validatePage();
		// Clears any validation message so the page opens without an error shown before the user
		// has typed anything.
		setMessage(null, IMessageProvider.NONE);
	}

	/**
	 * Shows or hides the given control; the parent is redrawn when the visibility changes.
	 */
	@Override
	protected void setControlVisible(Control control, boolean show ) {
		if( control != null ) {
			// Records whether visibility really flips before the super call changes it.
			boolean isUIChanged = (control.isVisible() != show);
			super.setControlVisible(control, show);
			
			// a trick to force UI layout recalculation, if needed.
			if( isUIChanged ) {
				// Redraws the parent only on a real change. A null parent would throw here.
				control.getParent().redraw();
			}
		}
	}
	
	/**
	 * Shows the control's error decorator when an error message is given, hides it otherwise.
	 * 
	 * @return the unchanged firstInvalidMessage flag
	 */
	protected final boolean updateValidationResult(AbstractDataStoreAliasWizardPanel panel, Control control, String errorMessage, boolean firstInvalidMessage) {
		// Null and empty messages both count as no error and hide the decorator.
		if ( errorMessage != null && !errorMessage.equals("") ) { //$NON-NLS-1$
			panel.showErrorDecorator(control, errorMessage);
		}
		else {
			panel.hideErrorDecorator(control);
		}
		// The flag is returned unchanged, so callers can chain it across fields.
		return firstInvalidMessage;
	}
	
	final protected boolean updateValidationResult(AbstractDataStoreAliasWizardPanel panel, TableViewer viewer, String errorMessage, boolean firstInvalidMessage) {
		if ( errorMessage != null && !errorMessage.equals("") ) { //$NON-NLS-1$
		}
		// The viewer is refreshed whatever the message, so its rows reflect the current state. A
		// null viewer is skipped.
		if( viewer != null ) {
			viewer.refresh();
		}
		return firstInvalidMessage;
	}

}
