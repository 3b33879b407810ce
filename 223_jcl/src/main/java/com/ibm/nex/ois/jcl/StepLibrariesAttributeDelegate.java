/*
 * Splits an override value into dataset names on commas and line breaks, and checks each name with
 * FileNameValidator. Every invalid name adds its own error, so the result can hold several
 * entries. doUpdate leaves the value as it is.
 */
package com.ibm.nex.ois.jcl;

import com.ibm.nex.core.models.svc.override.AbstractOverrideAttributeDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.core.util.FileNameValidator;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;

/**
 * The StepLibrariesAttributeDelegate validates each dataset name
 * in the comma or line separated attribute value
 *
 */
public class StepLibrariesAttributeDelegate extends AbstractOverrideAttributeDelegate {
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
		
		String stepLibraries = value.getValue();
		
		if (stepLibraries == null || stepLibraries.isEmpty()) {
			return errors;
		}
		
		FileNameValidator fileNameValidator = new FileNameValidator(getContext().getLocale());
		
		// Each comma, CR or LF is a separate delimiter, and runs of delimiters produce no empty
		// tokens. For example, "A.B,\r\nC.D" gives "A.B" and "C.D".
		StringTokenizer tokenizer = new StringTokenizer(stepLibraries, ",\r\n");
		
		while (tokenizer.hasMoreTokens()) {
			String datasetName = tokenizer.nextToken().trim();
			// A token made only of spaces, such as the middle of "A.B, ,C.D", trims to empty and
			// is skipped.
			if (datasetName.isEmpty()) {
				continue;
			}
			
			IStatus status = fileNameValidator.validateDatasetName(datasetName);
			
			if (status.isOK()) {
				continue;
			}
			
			// Errors for every bad name share the same value uuid. Two invalid names give two
			// errors, each with its own status.
			ValidationError error = new ValidationError(getDescriptor().getId(), value.getUuid(), status);
			errors.add(error);
		}

		return errors;
	}

}
