package com.ibm.nex.design.dir.model;

import java.sql.Connection;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

import com.ibm.nex.core.entity.service.AbstractEntityService;
import com.ibm.nex.core.models.oim.OIMParserContextImpl;
import com.ibm.nex.database.common.ConnectionInformation;

/**
 * The directory entity service (id <code>com.ibm.nex.design.dir.model.OIMTransformService</code>)
 * that reads the objects of an Optim directory, the transform source, through its source
 * statements. The warnings met go to its build context.
 */
public class OIMTransformService extends AbstractEntityService implements TransformCommon {

	private OIMParserContextImpl buildContext = new OIMParserContextImpl();

	private IProgressMonitor progressMonitor = new NullProgressMonitor();

	private Connection transformSource;

	private TransformSourceStatements sourceStatements;

	/**
	 * Sets the Optim directory to read; the statements of the former one are closed.
	 */
	public synchronized void setTransformSource(ConnectionInformation connectionInformation, Connection currentConnection) {
		if (sourceStatements != null) {
			sourceStatements.setTransformSource(null, null);
		}
		transformSource = currentConnection;
		sourceStatements = currentConnection == null ? null : new DefaultTransformSourceStatements(connectionInformation, currentConnection, buildContext);
	}

	/**
	 * The connection of the Optim directory read, or <code>null</code> while none is set.
	 */
	public Connection getTransformSource() {
		return transformSource;
	}

	/**
	 * The statements on the Optim directory set by setTransformSource.
	 */
	public TransformSourceStatements getSourceStatements() {
		return sourceStatements;
	}

	public IProgressMonitor getProgressMonitor() {
		return progressMonitor;
	}

	public void setProgressMonitor(IProgressMonitor progressMonitor) {
		this.progressMonitor = progressMonitor == null ? new NullProgressMonitor() : progressMonitor;
		buildContext.setProgressMonitor(this.progressMonitor);
	}

	public OIMParserContextImpl getBuildContext() {
		return buildContext;
	}

	public void setBuildContext(OIMParserContextImpl buildContext) {
		this.buildContext = buildContext;
		buildContext.setProgressMonitor(progressMonitor);
	}

	@Override
	protected void doDestroy() {
		setTransformSource(null, null);
		super.doDestroy();
	}
}
