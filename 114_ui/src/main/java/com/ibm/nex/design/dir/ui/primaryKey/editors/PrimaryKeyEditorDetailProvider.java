package com.ibm.nex.design.dir.ui.primaryKey.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormEditorDetailProvider;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the page of the primary key editor.
 */
public class PrimaryKeyEditorDetailProvider extends AbstractPropertyContextFormEditorDetailProvider {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private List<AbstractPropertyContextFormPage> pages;

	/**
	 * The page is created once; later calls return the same list.
	 */
	public List<AbstractPropertyContextFormPage> createFormPages() {
		if (pages == null) {
			pages = new ArrayList<AbstractPropertyContextFormPage>();
			PrimaryKeyEditorPage primaryKeyEditorPage = new PrimaryKeyEditorPage();
			// The only page, at index 0.
			primaryKeyEditorPage.setIndex(0);
			pages.add(primaryKeyEditorPage);
		}
		return pages;
	}

	public List<AbstractPropertyContextFormPage> getPages() {
		// null until createFormPages has run.
		return pages;
	}

	public String getEditorDescription() {
		// The editor has no description.
		return null;
	}

	/**
	 * The property context is not used.
	 */
	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
	}
}
