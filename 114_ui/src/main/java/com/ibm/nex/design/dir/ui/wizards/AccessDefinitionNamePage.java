/*
 * Configures the generic name-and-description wizard page for access definitions. It passes the
 * entity class and the access-definition object type to the base, sets its title and message,
 * binds the name and description property keys, and supplies "getByName" as its name-query string.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.swt.widgets.Composite;

public class AccessDefinitionNamePage extends GenericNameAndDescriptionPage<OptimAccessDefinition>{
	public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2012";
		
	/**
	 * Contructor
	 */
	public AccessDefinitionNamePage(String pageName) {
		super(OptimAccessDefinition.class, ObjectType.ACCESS_DEFINITION.getType(), pageName);
		
		setTitle(Messages.AccessDefinitionNamePage_title);
		setMessage(Messages.AccessDefinitionNamePage_description);
		setNameProperty("AccessDefintionName");
		setDescriptionProperty("AccessDefinitionDescription");
	}

	@Override
	public String getQueryByNameString() {
		return "getByName";
	}
	
	@Override
	public String getNameProperty() {
		// Returns the same key given to setNameProperty in the constructor, so the two must stay
		// identical.
		return "AccessDefintionName";
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.wizards.GenericNameAndDescriptionPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// Set after super.createControl, so the base page has built its controls first.
		setDescriptionLimit(40);
	}
}
