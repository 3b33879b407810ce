/*
 * Supplies the Datastore editor's title, image, id and its single form page, which is created on
 * the first createFormPages call and cached, so later calls return the same list.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormEditorDetailProvider;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class DatastoreEditorDetailProvider extends
		AbstractPropertyContextFormEditorDetailProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private List<AbstractPropertyContextFormPage> pages;
	
	public DatastoreEditorDetailProvider() {
		setEditorTitle("Datastore");
	}

	@Override
	public List<AbstractPropertyContextFormPage> createFormPages() {
		// Builds the list once; repeated calls return the same page instance at index 0 instead of
		// adding duplicates.
		if (pages == null) {
			pages = new ArrayList<AbstractPropertyContextFormPage>();
			DatastoreEditorPage datastorePage = new DatastoreEditorPage(DatastoreEditorPage.class.getName(), "Datastore");
			datastorePage.setIndex(0);
			pages.add(datastorePage);
		}
		return pages;
	}

	@Override
	public Image getEditorImage() {
		// Looks the image up in the plug-in's shared image registry under the DATA_ACCESS_PLAN
		// key.
		return DesignDirectoryUI.getDefault().getImageRegistry().get(ImageDescription.DATA_ACCESS_PLAN);
	}

	@Override
	public String getId() {
		return "com.ibm.nex.design.dir.ui.editors.DatastoreEditor";
	}

	public List<AbstractPropertyContextFormPage> getPages() {
		// Returns null until createFormPages has been called.
		return pages;
	}

	@Override
	public String getEditorDescription() {
		return null;
	}
}
