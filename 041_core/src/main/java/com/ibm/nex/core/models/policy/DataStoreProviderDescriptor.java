/*
 * Describes a data store provider: a required URL scheme and type, an optional version, and the
 * processing model and statement plan builder descriptors that are attached to it. The constructor
 * runs the id checks of the base class and then its own checks on the scheme and type. The add
 * methods ignore duplicates and reject null. The getters return the live lists, so changes a
 * caller makes through them affect this descriptor.
 */
package com.ibm.nex.core.models.policy;

import java.util.ArrayList;
import java.util.List;

public class DataStoreProviderDescriptor extends AbstractNonOISDescriptor {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	private String supportedUrlScheme;

	private String type;

	private String version;

	private List<ProcessingModelDescriptor> processingModelDescriptors;

	private List<StatementPlanBuilderDescriptor> statementPlanBuilderDescriptors;

	public DataStoreProviderDescriptor(String id, String label,
			String description, String supportedUrlScheme, String type,
			String version) {
		super(id, label, description);

		// The lists are created before the argument checks, but a failed check throws and no
		// descriptor is produced.
		processingModelDescriptors = new ArrayList<ProcessingModelDescriptor>();
		statementPlanBuilderDescriptors = new ArrayList<StatementPlanBuilderDescriptor>();

		if (supportedUrlScheme == null) {
			throw new IllegalArgumentException(
					"The argument 'supportedUrlScheme' is null");
		}

		// The scheme is trimmed before being stored, so "  jdbc " becomes "jdbc", and a scheme of
		// only spaces is rejected as empty.
		supportedUrlScheme = supportedUrlScheme.trim();

		if (supportedUrlScheme.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'supportedUrlScheme' is empty");
		}

		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}

		type = type.trim();

		if (type.length() == 0) {
			throw new IllegalArgumentException("The argument 'type' is empty");
		}

		this.supportedUrlScheme = supportedUrlScheme;
		this.type = type;
		// The version is stored as given: it is not checked, not trimmed and may be null.
		this.version = version;
	}

	public void addProcessingModel(
			ProcessingModelDescriptor processingModelDescriptor) {
		if (processingModelDescriptor == null) {
			throw new IllegalArgumentException(
					"The argument 'processingModel' is null");
		}

		// Duplicates are found with equals, so adding an equal descriptor twice leaves one entry
		// and keeps the first insertion order.
		if (processingModelDescriptors.contains(processingModelDescriptor)) {
			return;
		}

		processingModelDescriptors.add(processingModelDescriptor);
	}

	public void addStatementPlanBuilder(
			StatementPlanBuilderDescriptor statementPlanBuilderDescriptor) {
		if (statementPlanBuilderDescriptor == null) {
			throw new IllegalArgumentException(
					"The argument 'statementPlanBuilder' is null");
		}

		if (statementPlanBuilderDescriptors
				.contains(statementPlanBuilderDescriptor)) {
			return;
		}

		statementPlanBuilderDescriptors.add(statementPlanBuilderDescriptor);
	}

	public String getSupportedUrlScheme() {
		return supportedUrlScheme;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public List<ProcessingModelDescriptor> getProcessingModelDescriptors() {
		// The returned list is the descriptor's own list, not a copy.
		return processingModelDescriptors;
	}

	public List<StatementPlanBuilderDescriptor> getStatementPlanBuilderDescriptors() {
		return statementPlanBuilderDescriptors;
	}
}
