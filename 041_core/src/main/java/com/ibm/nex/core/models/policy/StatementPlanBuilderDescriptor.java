package com.ibm.nex.core.models.policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The <code>StatementPlanBuilderDescriptor</code> class determines the
 * statement plan builder that will be instantiated.
 * 
 * 
 * 
 */
public class StatementPlanBuilderDescriptor extends AbstractNonOISDescriptor {

	/** Copyright notice. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	/**
	 * Attribute of the configuration element that names the class to instantiate in
	 * getStatementPlanBuilder.
	 */
	private static final String CLASS_NAME_ATTRIBUTE = "className";

	/** The statement type. */
	private String statementType;

	/** The dialect. */
	private String dialect;

	/** The dialect descriptors. */
	private List<DialectDescriptor> dialectDescriptors = new ArrayList<DialectDescriptor>();

	/** The processing model descriptors. */
	private List<ProcessingModelDescriptor> processingModelDescriptors = new ArrayList<ProcessingModelDescriptor>();

	/** The configuration element. */
	private IConfigurationElement configurationElement;

	/**
	 * Create a new instance of <code>StatementPlanBuilderDescriptor</code>
	 * 
	 * @param id
	 *            The ID.
	 * @param label
	 *            The label.
	 * @param description
	 *            The description.
	 * @param statementType
	 *            The statement type.
	 * @param dialect
	 *            The dialect.
	 */
	public StatementPlanBuilderDescriptor(String id, String label,
			String description, String statementType, String dialect) {
		// The statement type and dialect are fixed at construction and have no setters. The
		// descriptor lists start empty.
		super(id, label, description);
		this.statementType = statementType;
		this.dialect = dialect;
	}

	/**
	 * Add a dialect descriptor.
	 * 
	 * @param dialectDescriptor
	 *            The dialect descriptor.
	 */
	public void addDialectDescriptor(DialectDescriptor dialectDescriptor) {
		// Null is rejected here so the list never holds null entries.
		if (dialectDescriptor == null) {
			throw new IllegalArgumentException(
					"The argument 'dialectDescriptor' is null");
		}

		// Duplicates, as decided by the descriptor's equals, are ignored, so repeated registration
		// is harmless and insertion order is kept.
		if (dialectDescriptors.contains(dialectDescriptor)) {
			return;
		}

		dialectDescriptors.add(dialectDescriptor);
	}

	/**
	 * Add a processing model.
	 * 
	 * @param processingModel
	 *            The processing model.
	 */
	public void addProcessingModel(ProcessingModelDescriptor processingModel) {
		// Follows the same rules as addDialectDescriptor: null is rejected and duplicates are
		// silently skipped.
		if (processingModel == null) {
			throw new IllegalArgumentException(
					"The argument 'processingModel' is null");
		}

		if (processingModelDescriptors.contains(processingModel)) {
			return;
		}

		processingModelDescriptors.add(processingModel);
	}

	/**
	 * Get the statement plan builder.
	 * 
	 * @return The StatementPlanBuilder.
	 * @throws CoreException If an error occurs.
	 */
	public Object getStatementPlanBuilder() throws CoreException {
		// setConfigurationElement must be called first. Otherwise this fails with
		// IllegalStateException rather than a NullPointerException.
		if (configurationElement == null) {
			throw new IllegalStateException(
					"Set configuration element must be called before getAction");
		}

		// Creates a new instance on each call, typed as Object, so callers must cast it to the
		// builder type they expect.
		return configurationElement
				.createExecutableExtension(CLASS_NAME_ATTRIBUTE);
	}

	/**
	 * Get the statement type.
	 * 
	 * @return The statement type.
	 */
	public String getStatementType() {
		return statementType;
	}

	/**
	 * Get the dialect.
	 * 
	 * @return The dialect.
	 */
	public String getDialect() {
		return dialect;
	}

	/**
	 * Get the dialect descriptors.
	 * 
	 * @return The dialect descriptors.
	 */
	public List<DialectDescriptor> getDialectDescriptors() {
		// Returns the live list, so changes made by the caller bypass the null and duplicate
		// checks in the add methods.
		return dialectDescriptors;
	}

	/**
	 * Get the processing model descriptors.
	 * 
	 * @return The processing model descriptors.
	 */
	public List<ProcessingModelDescriptor> getProcessingModelDescriptors() {
		return processingModelDescriptors;
	}

	/**
	 * Get the configuration element.
	 * 
	 * @return The configuration element.
	 */
	public IConfigurationElement getConfigurationElement() {
		return configurationElement;
	}

	/**
	 * Set the configuration element.
	 * 
	 * @param configurationElement
	 *            The configuration element.
	 */
	public void setConfigurationElement(IConfigurationElement configurationElement) {
		this.configurationElement = configurationElement;
	}
}
