/*
 * Declares the service behind override work: text lookups by id, each with and without a Locale,
 * descriptor searches, reading and writing the values of a request, and updating and validating
 * lists of values against either a request or an OverrideContext. OverrideContext.getCurrentValue
 * calls the descriptor form of getValue and treats an ErrorCodeException as an unreadable value.
 */
package com.ibm.nex.core.models.svc.override;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.OverrideValue;
import com.ibm.nex.model.svc.ServiceRequest;

/**
 * Describes the overrides of a service request, reads and writes their values through the
 * descriptors' paths, and validates and applies new values.
 */
public interface OverrideService {

	public ResourceBundle getResourceBundle(Locale locale, String id);

	public ResourceBundle getResourceBundle(String id);

	public String getLabel(Locale locale, String id);

	public String getLabel(String id);

	public String getDescription(Locale locale, String id);

	public String getDescription(String id);

	public String getExtendedDescription(Locale locale, String id);

	public String getExtendedDescription(String id);

	public String getChoiceLabel(Locale locale, String id, String choice);

	public String getChoiceLabel(String id, String choice);

	public OverrideGroupDescriptor createGroupDescriptor(String id);

	/**
	 * These three searches mirror DescriptorHelper's signatures: one or all descriptors by id, one
	 * by UUID.
	 */
	public <T extends OverrideDescriptor> T findDescriptorById(OverrideGroupDescriptor groupDescriptor, String id, Class<T> type);

	public <T extends OverrideDescriptor> List<T> findDescriptorsById(OverrideGroupDescriptor groupDescriptor, String id, Class<T> type);

	public <T extends OverrideDescriptor> T findDescriptorByUUID(OverrideGroupDescriptor groupDescriptor, String uuid, Class<T> type);

	public <T extends ServiceRequest> List<OverrideGroupDescriptor> getGroupDescriptors(T serviceRequest);

	public OverrideValue findValueByUUID(List<OverrideValue> values, String uuid);

	public <T extends ServiceRequest> String getValue(T serviceRequest, String path) throws ErrorCodeException;

	/**
	 * Before each attribute update the context reads the old value through this method; if it
	 * throws, the old value counts as null, so any non-null new value is reported to listeners.
	 */
	public <T extends ServiceRequest> String getValue(T serviceRequest, OverrideAttributeDescriptor attributeDescriptor) throws ErrorCodeException;

	public <T extends ServiceRequest> String getValue(T serviceRequest, OverrideAttributeDescriptor attributeDescriptor, List<OverrideValue> values) throws ErrorCodeException;

	public <T extends ServiceRequest> void setValue(T serviceRequest, String path, String value) throws ErrorCodeException;

	public <T extends ServiceRequest> void setValue(T serviceRequest, OverrideAttributeDescriptor attributeDescriptor, String value) throws ErrorCodeException;

	/**
	 * A context only reads old values once setOverrideService has given it a service; until then
	 * getCurrentValue returns null.
	 */
	public <T extends ServiceRequest> OverrideContext createContext(T serviceRequest) throws ErrorCodeException;

	public <T extends ServiceRequest> void update(OverrideContext context, List<OverrideValue> values) throws ErrorCodeException;

	public <T extends ServiceRequest> void update(T serviceRequest, List<OverrideValue> values) throws ErrorCodeException;

	/**
	 * Update and validate each come in two forms: one works within a given context, the other
	 * takes the request alone.
	 */
	public <T extends ServiceRequest> List<ValidationError> validate(OverrideContext context, List<OverrideValue> values);

	public <T extends ServiceRequest> List<ValidationError> validate(T serviceRequest, List<OverrideValue> values);

	public <T extends ServiceRequest> void applyValues(T serviceRequest, List<OverrideValue> values) throws ErrorCodeException;

	public <T extends ServiceRequest> List<OverrideValue> getValuesAsList(T serviceRequest) throws ErrorCodeException;

	public <T extends ServiceRequest> Map<String, OverrideValue> getValuesAsMap(T serviceRequest) throws ErrorCodeException;
}
