/*
 * Adapts an OIMParser to the OIMModelParser contract, and only relational models are actually
 * parsed. parseRelationalModels first makes sure the parser's data-store alias/schema map is
 * filled. It then builds a logical model root package and indexes that root's child packages by
 * name. If the build fails, the build context's diagnostics become a CoreException; the other
 * parse methods and getLdmBuilder return null.
 */
package com.ibm.nex.core.models.oim;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.logical.LogicalModelBuildContext;
import com.ibm.nex.core.models.logical.LogicalModelBuildContextImpl;
import com.ibm.nex.core.models.logical.ObjectNameLogicalModelBuilder;
import com.ibm.nex.model.svc.Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.Diagnostic;

public class AbstractOIMModelParser implements OIMModelParser {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Used by every parse call; it is checked for null only by validate, which setOIMParser does
	 * not call.
	 */
	private OIMParser oimParser;

	/**
	 * Create an instance of <code>AbstractOIMModelParser</code>.
	 */
	public AbstractOIMModelParser(OIMParser oimParser) {
		// The constructor is public, so instances can be made directly or through subclasses;
		// validate runs right after assignment so a null parser fails at construction.
		this.oimParser = oimParser;
		validate();
	}

	@Override
	public OIMParser getOIMParser() {
		return oimParser;
	}

	@Override
	public void setOIMParser(OIMParser oimParser) {
		this.oimParser = oimParser;
	}

	@Override
	public Map<String, Package> parseFileDataSourceModels(IProgressMonitor progressMonitor) throws CoreException {
		return null;
	}



	@Override
	public Map<String, Package> parseRelationalModels(IProgressMonitor progressMonitor) throws CoreException {
		// Keyed by package name, so a later child with a duplicate name replaces the earlier
		// entry.
		Map<String, Package> dsAliasToModelMap = new HashMap<String, Package>();
		Map<String, List<String>> dsAliasToSchemaMap = oimParser.getDsAliasToSchemaMap();
		if (dsAliasToSchemaMap.isEmpty()) {
			// populate the alias/schema map if it has not been parsed yet
			oimParser.parseDsAliasSchemaAndTables();
		}
		Package rootPackage = oimParser.parseLogicalDataModel();
		// A null root means the logical model build failed, and the builder's context holds the
		// reasons.
		if (rootPackage == null) {
			LogicalModelBuildContext buildContext = oimParser.getLdmBuilder().getBuildContext();
			StringBuffer messageBuffer = new StringBuffer();
			// The cast assumes the build context also implements Diagnostic; its messages are
			// appended to the buffer that becomes the status text.
			LogicalModelBuildContextImpl.processDisgnostics(messageBuffer, (Diagnostic)buildContext);
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.nex.core.models.oim", messageBuffer.toString())); //$NON-NLS-1$
		}
		// Each direct child stands for one data store, so children named A and B give a two-entry
		// map.
		List<Package> dataStorePackages = rootPackage.getChildren();
		for (Package dataStorePackage : dataStorePackages) {
			dsAliasToModelMap.put(dataStorePackage.getName(), dataStorePackage);
		}
		return dsAliasToModelMap;
	}

	@Override
	public List<Service> parseServices(IProgressMonitor progressMonitor) throws CoreException {
		return null;
	}

	@Override
	public ObjectNameLogicalModelBuilder getLdmBuilder() {
		return null;
	}
	
	/**
	 * Because the constructor calls this, a subclass override runs before that subclass's own
	 * fields are initialised.
	 */
	protected void validate() {
		if (oimParser == null) {
			throw new IllegalStateException("OIM parser must not be null");
		}
	}
	
}
