/*
 * Contract for holding the source and target entities picked when mapping one entity to another,
 * each with a setter and a getter.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Entity;

public interface AddMapEntityWizardContext {
	static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	public void setSourceEntity(Entity sourceEntity);

	public Entity getSourceEntity();

	public void setTargetEntity(Entity targetEntity);

	public Entity getTargetEntity();

}
