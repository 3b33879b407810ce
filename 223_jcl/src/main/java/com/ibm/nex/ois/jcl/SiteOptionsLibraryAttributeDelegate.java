/*
 * Checks a single override value as one dataset name, using FileNameValidator with the context's
 * locale. The method leaves the value unchanged on update, and validation produces at most one
 * error.
 */
package com.ibm.nex.ois.jcl;

import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;

/**
 * The SiteOptionsLibraryAttributeDelegate validates
 * the attribute value as a dataset name
 *
 */
public class SiteOptionsLibraryAttributeDelegate extends AbstractOverrideAttributeDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate#doUpdate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected void doUpdate(OverrideValue value) {}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate#doValidate(com.ibm.nex.model.svc.OverrideValue)
	 */
	@Override
	protected List<ValidationError> doValidate(OverrideValue value) {
		List<ValidationError> errors = new ArrayList<ValidationError>();
		
		String datasetName = value.getValue();
		
		// A null or empty value is accepted with no errors, so the attribute is optional here.
		if (datasetName == null || datasetName.isEmpty()) {
			return errors;
		}

		// A new validator is created on each call using the current context locale.
		FileNameValidator fileNameValidator = new FileNameValidator(getContext().getLocale());
		IStatus status = fileNameValidator.validateDatasetName(datasetName);
		
		if (status.isOK()) {
			return errors;
		}
		
		// The validator's status is passed straight into the error, and the error is tied to this
		// value's uuid under the attribute descriptor's id.
		ValidationError error = new ValidationError(getDescriptor().getId(), value.getUuid(), status);
		errors.add(error);
		
		return errors;
	}

}
