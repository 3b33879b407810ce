package com.ibm.nex.odpp;

import com.ibm.nex.odpp.internal.FieldDefinition;
import com.ibm.nex.odpp.internal.InitializationOperand;
import com.ibm.nex.odpp.internal.ServiceDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>NativeProvider</code> class initializes, services and terminates a
 * native ODPP service identified by its service ID.
 * 
 */
public abstract class NativeProvider extends Provider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	private String serviceId;
	/**
	 * A value of 0 means no native service is held. A positive value is the token returned by
	 * initializeProvider0.
	 */
	private int serviceToken = 0;

	/**
	 * Service definition, as defined by the ODPP specification. This object should
	 * only be used as a way to pass metadata information about the service.
	 */
	private ServiceDefinition serviceDefinition;

	/**
	 * Flag indicating whether the provider has been initialized by the native
	 * library.
	 */
	private boolean providerInitialized = false;

	private List<FieldDescriptor> odppSyntaxFieldDescriptors;

	public NativeProvider(String serviceId) {
		super();
		this.serviceId = serviceId;
	}

	/**
	 * Gets the service ID.
	 * 
	 * @return The service ID.
	 */
	public String getServiceId() {
		return serviceId;
	}

	/**
	 * Gets the service token.
	 * 
	 * @return The service token.
	 */
	public int getServiceToken() {
		return serviceToken;
	}

	/**
	 * Gets the service definition.
	 * 
	 * @return The service definition.
	 */
	public ServiceDefinition getServiceDefinition() {
		return serviceDefinition;
	}

	/**
	 * Sets the service definition. If no service ID is set yet, the one of the
	 * service definition is used.
	 * 
	 * @param serviceDefinition The {@link ServiceDefinition}.
	 */
	public void setServiceDefinition(ServiceDefinition serviceDefinition) {
		this.serviceDefinition = serviceDefinition;
		// An explicitly set ID wins over the definition's ID. A null definition throws here only
		// when the ID is unset.
		if (serviceId == null || serviceId.isEmpty()) {
			serviceId = serviceDefinition.getServiceId();
		}
	}

	/**
	 * Gets the service definition corresponding with the ODPP schema.
	 * 
	 * @return The service definition as a list of {@link FieldDescriptor}s.
	 */
	public List<FieldDescriptor> getOdppSyntaxFieldDefinitions() {
		return odppSyntaxFieldDescriptors;
	}

	/**
	 * Sets the service definition corresponding to the ODPP schema.
	 * 
	 * @param odppSyntaxFieldDescriptors A list of the ODPP-specified field descriptors.
	 */
	public void setOdppSyntaxFieldDefinitions(List<FieldDescriptor> odppSyntaxFieldDescriptors) {
		this.odppSyntaxFieldDescriptors = odppSyntaxFieldDescriptors;
	}

	/**
	 * Sets the service ID for this provider.
	 * 
	 * @param serviceId A string representing the service.
	 */
	protected void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Does nothing; the native provider is initialized on the first call to
	 * {@link #doService(RowSet)}.
	 */
	@Override
	protected void doInit() {
	}

	/**
	 * <p>
	 * This method provides the specific processing of this provider for the given
	 * {@link RowSet}.
	 * </p>
	 * 
	 * <p>
	 * This method will first create a service definition if none exists and
	 * initialize the native provider if it is not initialized yet, then pass the
	 * rows to the native provider.
	 * </p>
	 * 
	 * @see #getInitializationOperands()
	 * @see #getFieldDefinitions(RowSet)
	 */
	@Override
	protected void doService(RowSet rowSet) {

		try {
			// The definition is built lazily on the first call, and the operands are added only
			// then.
			if (serviceDefinition == null) {
				serviceDefinition = new ServiceDefinition();
				serviceDefinition.getInitializationOperands().addAll(getInitializationOperands());
			}

			// Field definitions are appended once, before the first native initialization. Later
			// calls reuse the same native service.
			if (!providerInitialized) {
				serviceDefinition.getFieldDefinitions().addAll(getFieldDefinitions(rowSet));
				initializeProvider(serviceDefinition, serviceToken == 0);
			}

			// Runs for every row set after initialization.
			serviceProvider(rowSet);

		} catch (ODPPException e) {
			throw new ODPPErrorCodeException("IOQDP", 3757, e.getCode(), e);
		}
	}

	/**
	 * Attempts to initialize and terminate the provider to check that it can be
	 * initialized properly.
	 * 
	 * @param rowSet The {@link RowSet}.
	 * @return <code>true</code> if the provider is valid at the field level or
	 *         <code>false</code> if it is not valid.
	 */
	@Override
	public boolean validateProvider(RowSet rowSet) {
		// Leaves serviceDefinition set when it is already initialized. On the failure path, the
		// field definitions added here remain in it.
		if (serviceDefinition == null) {
			serviceDefinition = new ServiceDefinition();
			serviceDefinition.getInitializationOperands().addAll(getInitializationOperands());
		}
		if (!providerInitialized) {
			serviceDefinition.getFieldDefinitions().addAll(getFieldDefinitions(rowSet));
			try {
				// Initializes and then terminates the provider. terminateProvider clears the
				// definition and resets the token, so a later doService starts from scratch.
				initializeProvider(serviceDefinition, serviceToken == 0);
				terminateProvider();
			} catch (Exception e) {
				// Any failure, including ODPPErrorCodeException, is reported as false instead of
				// being thrown.
				return false;
			}
		}
		return true;
	}

	/**
	 * This method will terminate the configured native service, if any, and
	 * nullify the service definition.
	 * 
	 * @see #terminateProvider()
	 */
	@Override
	protected void doDestroy() {

		try {
			if (serviceDefinition != null) {
				// Native terminate runs only for a positive token. When no token is held, the
				// definition is kept.
				if (serviceToken > 0) {
					serviceDefinition = null;
					terminateProvider0(serviceToken);
					serviceToken = 0;
				}
			}
			// Reset even when nothing was terminated, so the next doService initializes again.
			providerInitialized = false;
		} catch (ODPPException e) {
			throw new ODPPErrorCodeException("IOQDP", 3757, e.getCode(), e);
		}
	}

	/**
	 * This method will prepare the {@link InitializationOperand}s and
	 * {@link FieldDefinition}s and pass them to the native library.
	 * 
	 * @param serviceDefinition The {@link ServiceDefinition}.
	 * @param allocateInitBlock Whether to allocate the initialization block.
	 */
	protected void initializeProvider(ServiceDefinition serviceDefinition, boolean allocateInitBlock) {
		try {
			// Operands and field definitions must be converted to C before the definition that
			// references them.
			for (com.ibm.nex.odpp.internal.InitializationOperand initOperand : serviceDefinition
					.getInitializationOperands()) {
				initOperand.toC();
			}

			for (com.ibm.nex.odpp.internal.FieldDefinition fieldDefinition : serviceDefinition.getFieldDefinitions()) {
				fieldDefinition.toC();
			}

			serviceDefinition.toC();

			// Reuses the existing token when it is nonzero, and asks for an init block only when
			// no token is held.
			serviceToken = initializeProvider0(serviceId, serviceDefinition, allocateInitBlock);

		} catch (ODPPException e) {
			// error code 53 is not treated as a failure
			if (e.getCode() != 53) {
				throw new ODPPErrorCodeException("IOQDP", 3757, e.getCode(), e);
			}
		}

		providerInitialized = true;
	}

	/**
	 * This method will prepare the {@link RowSet} and pass it to the native
	 * library.
	 * 
	 * @param rowSet The rows and fields to process.
	 */
	protected void serviceProvider(RowSet rowSet) {
		try {
			// Cleared before each native call so that the flag reflects only this row set.
			rowSet.setRowSetHasInfo(false);

			for (Row row : rowSet) {
				// Fields, then rows, then the row set are converted to C, innermost first, because
				// each level contains the one before it.
				for (Field field : row) {
					field.toC();
				}
				row.toC();

			}

			rowSet.toC();

			serviceProvider0(serviceToken, serviceDefinition, rowSet);

			// Results are copied back into the Java objects only when the native call succeeds.
			for (Row row : rowSet) {
				for (Field field : row) {
					field.toJava();
				}
				row.toJava();
			}

		} catch (ODPPException e) {
			throw new ODPPErrorCodeException("IOQDP", 3757, e.getCode(), e);
		}
	}

	/**
	 * Utility method that will terminate the native provider.
	 */
	protected void terminateProvider() {
		try {
			// The definition is dropped before the native terminate, so it stays null even if
			// terminate throws.
			serviceDefinition = null;
			terminateProvider0(serviceToken);
			serviceToken = 0;

		} catch (ODPPException e) {
			throw new ODPPErrorCodeException("IOQDP", 3757, e.getCode(), e);
		}

		// Skipped when terminate throws, so the provider then still counts as initialized.
		providerInitialized = false;
	}

	/**
	 * <p>
	 * Generates the initialization operands necessary for provider-to-interface
	 * mapping: the operation type derived from the {@link Method} and the list of
	 * field names.
	 * </p>
	 * 
	 * @return The initialization operands
	 */
	protected List<InitializationOperand> getInitializationOperands() {

		int iValue;

		List<InitializationOperand> initializationOperands = new ArrayList<InitializationOperand>();

		Method method = getMethod();

		// HASH and MASK send the same operation value. GENERATE, the reserved method, is rejected.
		switch (method) {
		case DEFAULT:
			iValue = 5128;
			break;
		case RANDOM:
			iValue = 5127;
			break;
		case HASH:
			iValue = 5126;
			break;
		case MASK:
			iValue = 5126;
			break;
		default:
			throw new ODPPErrorCodeException("IOQDP", 3759, method.name());
		}

		initializationOperands.add(new InitializationOperand(4107, iValue));

		// comma-separated list of the canonicalized field names

		StringBuilder builder = new StringBuilder();

		for (FieldDescriptor fieldDescriptor : getFieldDescriptors()) {

			String name = fieldDescriptor.getName();

			// Separator goes only between names, for example "A,B,C". With no descriptors an empty
			// string is sent.
			if (builder.length() > 0) {
				builder.append(',');
			}

			builder.append(canonicalizeName(name));
		}

		initializationOperands.add(new InitializationOperand(4117, builder.toString()));

		return initializationOperands;
	}

	/**
	 * Uses the field descriptors to generate a list of {@link FieldDefinition}s
	 * that can be passed into the native layer.
	 * 
	 * @return A list of the {@link FieldDefinition}s.
	 */
	protected List<FieldDefinition> getFieldDefinitions() {

		List<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>();

		for (FieldDescriptor fieldDescriptor : getFieldDescriptors()) {

			String name = fieldDescriptor.getName();
			DataType dataType = fieldDescriptor.getDataType();
			int length = fieldDescriptor.getLength();
			int precision = fieldDescriptor.getPrecision();
			int scale = fieldDescriptor.getScale();

			fieldDefinitions.add(new FieldDefinition(dataType, length, precision, scale, canonicalizeName(name)));
		}

		return fieldDefinitions;
	}

	/**
	 * Uses the field descriptors of the given {@link RowSet} to generate a list of
	 * {@link FieldDefinition}s that can be passed into the native layer.
	 * 
	 * @param rowSet The {@link RowSet} in which to retrieve the {@link FieldDefinition}s.
	 * @return A list of the {@link FieldDefinition}s from the {@link RowSet} and
	 *         its fields.
	 */
	protected List<FieldDefinition> getFieldDefinitions(RowSet rowSet) {

		List<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>();

		// Definitions follow the row set's field order. This overload is the one used for
		// initialization.
		for (int i = 0; i < rowSet.getFieldCount(); i++) {

			FieldDescriptor fieldDescriptor = rowSet.getFieldDescriptor(i);
			String name = fieldDescriptor.getName();
			DataType dataType = fieldDescriptor.getDataType();
			int length = fieldDescriptor.getLength();
			int precision = fieldDescriptor.getPrecision();
			int scale = fieldDescriptor.getScale();

			fieldDefinitions.add(new FieldDefinition(dataType, length, precision, scale, canonicalizeName(name)));
		}

		return fieldDefinitions;
	}

	// ====================================================
	//
	// NATIVE METHODS
	//
	// ====================================================

	private native int initializeProvider0(String serviceId, ServiceDefinition serviceDefinition,
			boolean allocateInitBlock);

	private native void serviceProvider0(int iServiceToken, ServiceDefinition serviceDefinition, RowSet rowSet);

	private native void terminateProvider0(int iServiceToken);

}
