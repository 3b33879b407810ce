package com.ibm.nex.core.models.oim;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.logical.ObjectNameLogicalModelBuilder;
import com.ibm.nex.model.svc.Service;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Parses OIM content into logical model packages, services and a logical model builder, all
 * through the OIMParser it is given.
 */
public interface OIMModelParser {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Set the OIM parser.
	 * @param oimParser
	 */
	public abstract void setOIMParser(OIMParser oimParser);

	/**
	 * Returns the parser last passed to setOIMParser.
	 */
	public abstract OIMParser getOIMParser();

	/**
	 * Return a map of dsAlias->logical model package
	 * @param progressMonitor
	 * @return
	 * @throws CoreException
	 */
	public abstract Map<String, Package> parseRelationalModels(IProgressMonitor progressMonitor) throws CoreException;

	/**
	 * Like parseRelationalModels, returns a map keyed by data source alias, here for file data
	 * sources.
	 */
	public abstract Map<String, Package> parseFileDataSourceModels(IProgressMonitor progressMonitor) throws CoreException;

	/**
	 * Return a list of all application models
	 * @param progressMonitor
	 * @return
	 * @throws CoreException
	 */
	public abstract List<Service> parseServices(IProgressMonitor progressMonitor) throws CoreException;

	public abstract ObjectNameLogicalModelBuilder getLdmBuilder();

}
