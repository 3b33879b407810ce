/*
 * Describes the access definition editor to the shared form editor. The constructor fixes its
 * title, image (from the plugin's image registry) and id, createFormPages builds its single
 * selection page, and the property context the editor hands in is kept so that setModelEntity can
 * forward the model entity to it.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirecotryEditorDetailsProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the title, image, id and the form page of the access definition editor.
 */
public class AccessDefinitionEditorDetailProvider extends AbstractDesignDirecotryEditorDetailsProvider<AccessDefinitionModelEntity> {

	private List<AbstractPropertyContextFormPage> pages;

	private AccessDefinitionEditorPropertyContext propertyContext;

	public AccessDefinitionEditorDetailProvider() {
		super();
		setEditorTitle(Messages.AccessDefinitionEditor_Name);
		setEditorImage(DesignDirectoryUI.getDefault().getImageRegistry().get(ImageDescription.DATA_ACCESS_PLAN));
		setId(AccessDefinitionEditor.EditorID);
	}

	/**
	 * The one page is built once; the editor hands it its property context.
	 */
	public List<AbstractPropertyContextFormPage> createFormPages() {
		// getPages returns null until this has run once; afterwards every call returns this same
		// list, so the pages the editor later saves are the ones shown.
		if (pages == null) {
			pages = new ArrayList<AbstractPropertyContextFormPage>();
			SelectionPage selectionPage = new SelectionPage(SelectionPage.class.getName(), Messages.DAPEditor_SelectionPage);
			selectionPage.setIndex(0);
			pages.add(selectionPage);
		}
		return pages;
	}

	public List<AbstractPropertyContextFormPage> getPages() {
		return pages;
	}

	public String getEditorDescription() {
		return null;
	}

	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
		// A context of any other type is ignored and the one kept before stays in place.
		if (propertyContext instanceof AccessDefinitionEditorPropertyContext) {
			this.propertyContext = (AccessDefinitionEditorPropertyContext) propertyContext;
		}
	}

	@Override
	public void setModelEntity(AccessDefinitionModelEntity modelEntity) {
		// Until a matching property context has been set, the model entity passed here is dropped
		// rather than stored.
		if (propertyContext != null) {
			propertyContext.setModelEntity(modelEntity);
		}
	}
}
