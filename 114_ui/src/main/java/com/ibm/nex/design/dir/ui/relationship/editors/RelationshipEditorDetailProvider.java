/*
 * Builds the relationship editor's page list and moves focus into it. createFormPages creates the
 * list on its first call and caches it. The list holds one RelationshipColumnMappingPage at index
 * 0, and getPages returns the same cached list. setFocus reads that first page, so it must run
 * after createFormPages, because pages stays null until then.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormEditorDetailProvider;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * Provides the pages for the relationship editor.
 *
 */
public class RelationshipEditorDetailProvider extends
		AbstractPropertyContextFormEditorDetailProvider {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	private List<AbstractPropertyContextFormPage> pages;
	

	public List<AbstractPropertyContextFormPage> createFormPages() {
		// Built only once, so repeated calls return the same page objects and the page at index 0
		// never changes.
		if (pages == null) {
			pages = new ArrayList<AbstractPropertyContextFormPage>();

			RelationshipColumnMappingPage relationshipColumnMappingPage = new RelationshipColumnMappingPage();
			relationshipColumnMappingPage.setIndex(0);
			pages.add(relationshipColumnMappingPage);

		}
		return pages;	}

	public List<AbstractPropertyContextFormPage> getPages() {
		return pages;
	}

	public String getEditorDescription() {
		return null;
	}

	/**
	 * The property context is not used.
	 */
	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
	}
	
	/**
	 * Explicitly set focus on the description text in the first page. 
	 */
	public void setFocus() {
		// The instanceof check returns false for a null page, so the later null test is only
		// reached with a real page.
		if (pages.get(0) instanceof RelationshipColumnMappingPage) {
			RelationshipColumnMappingPage relationshipColumnMappingPage = (RelationshipColumnMappingPage) pages.get(0);
			if ( relationshipColumnMappingPage != null 
					&& relationshipColumnMappingPage.getRelationshipColumnMappingPanel() != null ) {
				Text descriptionText = relationshipColumnMappingPage.getRelationshipColumnMappingPanel().getDescriptionText();
				if (  descriptionText != null ) {
					descriptionText.forceFocus();
					// Putting the selection at the text length places the caret after the last
					// character, so "abc" leaves the caret at 3 with nothing selected.
					descriptionText.setSelection(descriptionText.getText().length());
				}
			}
		}
	}
}
