/*
 * Base class for relational datastore providers. It holds the SQL dialect, a statement plan
 * builder factory and a datatype mapping, and it builds RelationalMetadata from a data access
 * model. doInit supplies a default factory and a default mapping for whichever of the two was not
 * set beforehand. doDestroy clears only the factory, so the next doInit installs a fresh default
 * factory while the mapping stays in place.
 */
package com.ibm.nex.datastore.rdbms;

import com.ibm.nex.common.dap.relational.DefaultStatementPlanBuilderFactory;
import com.ibm.nex.common.dap.relational.Dialect;
import com.ibm.nex.common.dap.relational.StatementPlanBuilderFactory;
import com.ibm.nex.datastore.component.AbstractDatastoreProvider;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Kind;
import com.ibm.nex.datastore.mapping.DatatypeMapping;
import com.ibm.nex.datastore.mapping.DefaultDatatypeMapping;

public abstract class AbstractRelationalDatastoreProvider extends
		AbstractDatastoreProvider<RelationalMetadata> implements
		RelationalDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.rdbms/src/main/java/com/ibm/nex/datastore/rdbms/RelationalDatastoreProvider.java,v 1.2 2007-09-27 20:33:56 cvsuser Exp $";

	private Dialect dialect;

	private StatementPlanBuilderFactory statementFactory;
	
	private DatatypeMapping datatypeMapping;

	/**
	 * Registers the provider as kind RDBMS. The factory and the mapping stay null until their
	 * setters or doInit run.
	 */
	public AbstractRelationalDatastoreProvider(String name, Dialect dialect) {
		super(Kind.RDBMS, name);
		this.dialect = dialect;

	}
	
	public Dialect getDialect() {
		return dialect;
	}

	/**
	 * {@inheritDoc}
	 */
	public StatementPlanBuilderFactory getStatementPlanBuilderFactory() {
		return statementFactory;
	}
	
	/**
	 * The factory can be set only once. A second call throws IllegalStateException even when it
	 * passes the same factory, and a null argument is rejected. doDestroy resets the field, so the
	 * factory can then be set again.
	 */
	public void setStatementPlanBuilderFactory(StatementPlanBuilderFactory statementFactory) {
		if (this.statementFactory != null)
			throw new IllegalStateException("The statement factory has already been set");
		
		if (statementFactory == null)
			throw new IllegalArgumentException("The argument 'statementFactory' is null");
		
		this.statementFactory = statementFactory;
	}

	/**
	 * {@inheritDoc}
	 */
	public RelationalMetadata describe(
			com.ibm.db.models.logical.Package dataAccessModel)
			throws DatastoreException {
		return new RelationalMetadata(this, dataAccessModel);
	}

	@Override
	protected void doInit() {
		if (statementFactory == null)
			setStatementPlanBuilderFactory(new DefaultStatementPlanBuilderFactory());
		
		if (datatypeMapping == null)
			datatypeMapping = new DefaultDatatypeMapping();
	}

	@Override
	protected void doDestroy() {
		statementFactory = null;
	}

	public void setDatatypeMapping(DatatypeMapping datatypeMapping) {
		this.datatypeMapping = datatypeMapping;
	}

	@Override
	public DatatypeMapping getDatatypeMapping(String vendorName, String version) {
		return this.datatypeMapping;
	}
	
	

}
