package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.properties.BaseContextPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The page count comes from the pages list, so hasPages cannot be set separately.
 */
public class AbstractWizardPageProvider implements  WizardPageProvider{

	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * The list of pages.
	 */
	private List<BaseContextPage> pages = new ArrayList<BaseContextPage>();
	

	/**
	 * The property context for the property page.
	 */
	private PropertyContext context;

	public boolean onWizardFinish() throws CoreException {
		return false;
	}
	
	@Override
	public void dispose() {
		// pages can be null after setPages(null).
		if(pages == null || pages.isEmpty()) {
			return;
		}
		
		for(BaseContextPage page : pages) {
			page.dispose();
		}
	}

	@Override
	public PropertyContext getContext() {
		return context;
	}

	@Override
	public List<BaseContextPage> getPages() {
		return pages;
	}

	@Override
	public boolean isHasPages() {
		return !pages.isEmpty();
	}

	@Override
	public void setContext(PropertyContext context) {
		this.context = context;
	}

	@Override
	public void setHasPages(boolean hasPages) {
		// Always throws: isHasPages derives its value from the pages list.
		throw new IllegalStateException("This abstract implementation determines in if pages exist by checking the pages list");
	}

	@Override
	public void setPages(List<BaseContextPage> pages) {
		// The pages being replaced are disposed first, so the caller hands over ownership of the
		// new list.
		dispose();
		this.pages = pages;
	}

}
