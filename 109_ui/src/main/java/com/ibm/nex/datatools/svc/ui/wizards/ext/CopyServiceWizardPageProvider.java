/*
 * Supplies the copy-service wizard's pages. getPages builds a list of five pages once, in the
 * order target options, target connection selection, target model selector, source-target map and
 * status, and returns that same list on later calls. The target options page takes its project
 * name provider from the wizard context, and the connection page takes the context itself.
 * Finishing the wizard hands off to the inherited createService. dispose empties the list, so the
 * next getPages call builds new page objects.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.BaseContextPage;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class CopyServiceWizardPageProvider extends AbstractExecutorServiceWizardPageProvider{
    
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/**
	 * Page names handed to the page constructors; getPages uses TARGET_MODEL_OPTIONS,
	 * TARGET_SELECT_DATA_SOURCE_PAGE, TARGET_MODEL_SELECTOR, SOURCE_TARGET_MAP_PAGE and
	 * STATUS_PAGE.
	 */
	public static final String MODEL_SELECTOR = "CopyServiceWizardPageProvider_LDM Selector";
	public static String SOURCE_SELECT_DATA_SOURCE_PAGE = "CopyServiceWizardPageProvider_Select source data source";
	public static String TARGET_SELECT_DATA_SOURCE_PAGE = "CopyServiceWizardPageProvider_Select target data source";
	public static String SOURCE_LDM_SCHEMA_MAP_PAGE = "CopyServiceWizardPageProvider_LDMSchemaMapPage";
	public static String TARGET_MODEL_OPTIONS = "CopyServiceWizardPageProvider_TargetOptionPage";
	public static String TARGET_MODEL_SELECTOR = "CopyServiceWizardPageProvider_TargetModelSelectorPage";
	public static String SOURCE_TARGET_MAP_PAGE = "CopyServiceWizardPageProvider_SourceTargetMapPage";
	public static String STATUS_PAGE = "CopyServiceWizardPageProvider_StatusPage";
	
	/**
	 * Filled by getPages and emptied by dispose. Whether it is empty decides whether getPages must
	 * create the pages again.
	 */
	private List<BaseContextPage> pages = new ArrayList<BaseContextPage>(); 
	private TargetOptionsPage targetOptionsPage;
	private TargetOptimConnectionSelectionPage targetDataSourcePage;
	private TargetOptimModelSelectorPage targetModelSelectorPage;
	private SourceTargetMapPage tagetMapPage;
	private NewServiceWizardStatusPage statusPage;

	@Override
	public Service onServiceWizardFinish() throws CoreException {
		return createService(false);
	}

	@Override
	public void addDefaultPolicyBindings(ServiceAccessPlan dataAccessPlan)
			throws CoreException {
		
	}


	@Override
	public boolean isFileODSAsSource() {
		// Gives false whatever the pages hold, so callers of isFileODSAsSource treat this
		// service's source as not a file ODS.
		return false;
	}

	@Override
	public List<BaseContextPage> getPages() {
		// Pages are created only on the first call, or on the first call after dispose. Later
		// calls return the same instances, so anything entered on those pages is kept.
		if (pages.isEmpty()) {  
			targetOptionsPage = new TargetOptionsPage(TARGET_MODEL_OPTIONS, Messages.TargetModel_Options_Title, null);
			targetOptionsPage.setMessage(Messages.TargetModel_Options_Message);
			// The cast requires the wizard context to be a ServiceWizardContextImpl; any other
			// context type throws ClassCastException here.
			targetOptionsPage.setProjectNameProvider(((ServiceWizardContextImpl)getContext()).getProjectNameProvider());
			pages.add(targetOptionsPage);
			
			targetDataSourcePage = new TargetOptimConnectionSelectionPage(TARGET_SELECT_DATA_SOURCE_PAGE);
			targetDataSourcePage.setMessage(Messages.TargetOptimConnectionSelectionPage_Description);  
			targetDataSourcePage.setContext(getContext()); 
			pages.add(targetDataSourcePage);
			
			 
			targetModelSelectorPage = new TargetOptimModelSelectorPage(TARGET_MODEL_SELECTOR, Messages.TargetModel_Selector_Title, null);
			targetModelSelectorPage.setMessage(Messages.TargetModel_Selector_Message);
			// Names the context property from which the model selector reads the chosen target
			// connection.
			targetModelSelectorPage.setSelectedConnectionProperty("com.ibm.nex.datatools.svc.ui.targetConnection");
			pages.add(targetModelSelectorPage);
			
			
			tagetMapPage = new SourceTargetMapPage(SOURCE_TARGET_MAP_PAGE);
			tagetMapPage.setMessage(Messages.SourceTargetMapPage_Description);
			pages.add(tagetMapPage);

			// The status page is added last, so it is the final entry in the returned list.
			statusPage = new NewServiceWizardStatusPage(STATUS_PAGE);
			pages.add(statusPage);			
		}
		
		return pages;
	}
	
	public boolean isHasPages() {
		// True from the first getPages call until dispose clears the list.
		if (pages.size()>0) 
		 return true;
		else 
			 return false;
	}
	
	public void setHasPages(boolean hasPages) {}

	public void setPages(List<BaseContextPage> pages) {}


	@Override
	public String getServiceTypeId() {
		return "com.ibm.nex.datatools.svc.ui.subsetService";
	}

	@Override
	public void dispose() {
		// Drops the built pages from the list, so the next getPages call creates a fresh set.
		pages.clear();
	}
    	
}
