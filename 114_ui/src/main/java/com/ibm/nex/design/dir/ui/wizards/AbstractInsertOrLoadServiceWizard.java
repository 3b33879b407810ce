/*
 * Extends the dependent-service wizard for insert or load services built from a source file on a
 * source server. Before it delegates table-map-based service creation to the base class, it writes
 * three properties into the shared property context: the source file name, the server name and a
 * false table-map flag. After the base pages are added, it hands its set of existing service ids
 * to the service selection page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractInsertOrLoadServiceWizard extends AddDependentServiceWizard {

	public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2014 \u00a9 Copyright Globex Solutions Ltd.\u00ae 2019";

	private String sourceFileName;
	private Set<String> existingServiceIds = new HashSet<String>();
	private String sourceServer;
	
	public AbstractInsertOrLoadServiceWizard(PropertyContext context,
									ServiceModelEntity serviceModelEntity,
									String sourceServer,
									String sourceFileName, 
									String serviceTypeId, 
									String selectedOption) {
		super(context, serviceModelEntity, serviceTypeId, selectedOption);
		this.sourceFileName = sourceFileName;
		this.sourceServer = sourceServer;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.wizards.AddDependentServiceWizard#createTableMapBasedService(java.lang.String, boolean)
	 */
	@Override
	protected boolean createTableMapBasedService(String orderServiceName, boolean addOrdToSameFolder) {
		// These properties are written before the super call so they are already in the context
		// when the base implementation runs.
		PropertyContext context = (PropertyContext) getContext();
		context.addBooleanProperty("AdBasedTableMap", false);
		context.addStringProperty("com.ibm.nex.datatools.svc.ui.sourceFileName", this.sourceFileName);
		context.addStringProperty("ServerName", sourceServer);
		return super.createTableMapBasedService(orderServiceName, addOrdToSameFolder);
	}
	
	 /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
	@Override
    public void addPages() {
        super.addPages();
    
        // The page gets whatever set this field holds at this moment. A later
        // setExistingServiceIds only replaces the field, so it must be called before addPages.
        serviceSelectionPage.setExistingServiceIds(existingServiceIds);
    }

	public Set<String> getExistingServiceIds() {
		return existingServiceIds;
	}

	public void setExistingServiceIds(Set<String> existingServiceIds) {
		this.existingServiceIds = existingServiceIds;
	}
}
