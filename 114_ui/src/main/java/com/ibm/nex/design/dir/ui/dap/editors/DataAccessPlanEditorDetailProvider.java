/*
 * Supplies the data access plan editor with its title, image, id, description and form pages.
 * createFormPages builds a selection page at index 0 and a service page at index 1 on the first
 * call and caches them in pages, so later calls return the same list. setModelEntity hands the
 * entity to the cached pages, so it only reaches them after createFormPages has run; before that
 * it does nothing.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.model.entity.DataAccessPlanModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirecotryEditorDetailsProvider;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirectoryEditorPage;
import com.ibm.nex.design.dir.ui.editors.ServicePage;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

public class DataAccessPlanEditorDetailProvider extends AbstractDesignDirecotryEditorDetailsProvider<DataAccessPlanModelEntity> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * Stays null until createFormPages runs, so getPages returns null before then.
	 */
	private List<AbstractPropertyContextFormPage> pages;

	public DataAccessPlanEditorDetailProvider() {
		super();
		setEditorTitle(Messages.DAPEditor_Name);
	}

	public List<AbstractPropertyContextFormPage> createFormPages() {
		// Built once: the page objects, their order and their indexes stay fixed for the life of
		// this provider.
		if (pages == null)
		{
			pages = new ArrayList<AbstractPropertyContextFormPage>();
			SelectionPage selectionPage = new SelectionPage(SelectionPage.class.getName(),Messages.DAPEditor_SelectionPage);
			selectionPage.setIndex(0);
			ServicePage svcPage = new DataAccessPlanEditorServicePage(ServicePage.class.getName(),Messages.CommonMessage_ServicesColumn);
			svcPage.setIndex(1);
			pages.add(selectionPage);
			pages.add(svcPage);		
		}
		return pages;
	}

	public Image getEditorImage() {
		return DesignDirectoryUI.getDefault().getImageRegistry().get(ImageDescription.DATA_ACCESS_PLAN);
	}

	@Override
	public String getId() {
		return "com.ibm.nex.design.dir.ui.dap.editors.DataAccessPlanEditor"; //$NON-NLS-1$
	}

	public List<AbstractPropertyContextFormPage> getPages() {
		return pages;
	}

	public String getEditorDescription() {
		return Messages.DAPEditor_Description;
	}

	/**
	 * Only pages that are AbstractDesignDirectoryEditorPage receive the entity; pages created
	 * after this call do not get it from here.
	 */
	@Override
	public void setModelEntity(DataAccessPlanModelEntity modelEntity) {
		// set the model entity in all of the pages
		if (pages != null) {
			for (AbstractPropertyContextFormPage page : pages) {
				if (page instanceof AbstractDesignDirectoryEditorPage) {
					((AbstractDesignDirectoryEditorPage)page).setModelEntity(modelEntity);
				}
			}
		}
		
	}
}
