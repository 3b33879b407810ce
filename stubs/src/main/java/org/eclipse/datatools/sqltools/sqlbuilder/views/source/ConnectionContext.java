/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.source.ConnectionContext
 * (the connection context of an SQL source viewer), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;

public class ConnectionContext {

	private SQLDomainModel domainModel;

	private SQLBuilderDBProposalsService dbProposalsService;

	public SQLDomainModel getDomainModel() {
		return domainModel;
	}

	public void setDomainModel(SQLDomainModel domainModel) {
		this.domainModel = domainModel;
	}

	public SQLBuilderDBProposalsService getDBProposalsService() {
		return dbProposalsService;
	}

	public void setDBProposalsService(SQLBuilderDBProposalsService dbProposalsService) {
		this.dbProposalsService = dbProposalsService;
	}
}
