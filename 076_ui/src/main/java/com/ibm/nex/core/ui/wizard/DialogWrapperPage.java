package com.ibm.nex.core.ui.wizard;

/**
 * This interface defines the base api for pages, which can be wrapped in a Dialog.
 */
public interface DialogWrapperPage {
	
	/**
	 * Licensed materials, copyright info.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Returns the dialog that this page should be shown in.
	 * 
	 * @return The Dialog the page is being shown in (<code>null</code>
	 *         if not shown in a dialog)
	 */
	AbstractPageDialog getDialog();

	/**
	 * Sets the dialog that this page should be shown in.
	 * 
	 * @param dialog
	 *            The dialog this page should be in
	 */
	void setDialog(AbstractPageDialog dialog);

}
