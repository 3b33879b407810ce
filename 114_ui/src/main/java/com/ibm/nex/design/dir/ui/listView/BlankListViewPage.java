/*
 * A FormPage with no content of its own: the constructor passes the id and title straight to
 * FormPage, so only inherited behaviour applies.
 */
package com.ibm.nex.design.dir.ui.listView;

import org.eclipse.ui.forms.editor.FormPage;

public class BlankListViewPage
		extends FormPage {
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "© Copyright Example Company 2014"; //$NON-NLS-1$

	public BlankListViewPage(String id, String title) {
		super(id, title);
	}
	

}
