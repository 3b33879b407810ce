/*
 * Drives the dataset options group by switching the request and output dataset name attributes
 * between editable and read-only, and by validating those names. Both methods take the group's
 * current override values. doUpdate looks up the two "use" toggles by id and changes descriptors
 * fetched from the shared context. doValidate maps each value to its descriptor by uuid, gathers
 * the four relevant values, and returns errors that are attached to the group's own descriptor
 * rather than to a single attribute.
 */
package com.ibm.nex.ois.jcl;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.models.svc.override.AbstractOverrideGroupDelegate;
import com.ibm.nex.core.models.svc.override.ValidationError;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideValue;

import java.util.ArrayList;
import java.util.List;

public class CommonGroupDelegate extends AbstractOverrideGroupDelegate {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideGroupDelegate#doUpdate(java.util.List)
	 */
	@Override
	protected void doUpdate(List<OverrideValue> values) {
		
		// A missing toggle value counts as unchecked. Boolean.parseBoolean yields true only for
		// "true" in any case, so null, "yes" or "1" all give false.
		OverrideValue useRequestDatasetValue = getOverrideValueForId(values, "com.ibm.nex.ois.jcl.ui.UseRequestDataset"); //$NON-NLS-1$
		boolean useRequestDataset = useRequestDatasetValue != null ? Boolean.parseBoolean(useRequestDatasetValue.getValue()) : false;
		
		OverrideValue useOutputDatasetValue = getOverrideValueForId(values, "com.ibm.nex.ois.jcl.ui.UseOutputDataset"); //$NON-NLS-1$
		boolean useOutputDataset = useOutputDatasetValue != null ? Boolean.parseBoolean(useOutputDatasetValue.getValue()) : false;
		
		// Make the ReqDsnName property readonly if the Request Dataset checkbox is deselected
		if (useRequestDatasetValue != null) {
			
			// This runs only when the toggle value is present. If the value list lacks it, the
			// name descriptor keeps whatever read-only and minimum-length state it already had.
			OverrideAttributeDescriptor requestDatasetNameDescriptor = 
				getContext().findDescriptorById("com.ibm.nex.ois.jcl.ui.RequestDatasetName", OverrideAttributeDescriptor.class); //$NON-NLS-1$
			
			if (requestDatasetNameDescriptor != null) {
				if (useRequestDataset) {
					requestDatasetNameDescriptor.setReadOnly(false);
					// A minimum length of 1 makes the name required while its toggle is on.
					requestDatasetNameDescriptor.setMinLength(1);
				} else {
					// When the toggle is off, the name field is locked and the minimum length is
					// reset to 0, so an empty name is accepted.
					requestDatasetNameDescriptor.setReadOnly(true);
					requestDatasetNameDescriptor.setMinLength(0);
				}
			}
		}
		
		// Make the OutputDsnName property readonly if the Output Dataset checkbox is deselected
		if (useOutputDatasetValue != null) {
			
			// Same handling as the request dataset block, for the output dataset name.
			OverrideAttributeDescriptor outputDatasetNameDescriptor = 
				getContext().findDescriptorById("com.ibm.nex.ois.jcl.ui.OutputDatasetName", OverrideAttributeDescriptor.class); //$NON-NLS-1$
			
			if (outputDatasetNameDescriptor != null) {
				if (useOutputDataset) {
					outputDatasetNameDescriptor.setReadOnly(false);
					outputDatasetNameDescriptor.setMinLength(1);
				} else {
					outputDatasetNameDescriptor.setReadOnly(true);
					outputDatasetNameDescriptor.setMinLength(0);
				}
			}
		}
		
		// Unlike the two name fields, this runs even when neither toggle value is present. In that
		// case both flags are false and the character set is made read-only.
		OverrideAttributeDescriptor characterSetNameDescriptor = 
			getContext().findDescriptorById("com.ibm.nex.ois.jcl.ui.CharacterSetName", OverrideAttributeDescriptor.class); //$NON-NLS-1$
		
		if (characterSetNameDescriptor != null) {
			// Editable if at least one dataset is in use. For example, request on and output off
			// still unlocks it.
			if (useRequestDataset || useOutputDataset) {
				characterSetNameDescriptor.setReadOnly(false);
			} else {
				characterSetNameDescriptor.setReadOnly(true);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.svc.override.AbstractOverrideGroupDelegate#doValidate(java.util.List)
	 */
	@Override
	protected List<ValidationError> doValidate(List<OverrideValue> values) {
		List<ValidationError> errors = new ArrayList<ValidationError>();
		
		String requestDatasetName = null;
		boolean useRequestDataset = false;
		
		String outputDatasetName = null;
		boolean useOutputDataset = false;
		
		for (OverrideValue value : values) {
			
			OverrideAttributeDescriptor attributeDescriptor = 
				getContext().findDescriptorByUuid(value.getUuid(), OverrideAttributeDescriptor.class);
		
			// Values are identified through their descriptor's id, not their own. If an id appears
			// twice, the later value overwrites the earlier one.
			if (attributeDescriptor.getId().equals("com.ibm.nex.ois.jcl.ui.RequestDatasetName")) { //$NON-NLS-1$
				requestDatasetName = value.getValue();
			} else if (attributeDescriptor.getId().equals("com.ibm.nex.ois.jcl.ui.UseRequestDataset")) { //$NON-NLS-1$
				useRequestDataset = Boolean.parseBoolean(value.getValue());
			} else if (attributeDescriptor.getId().equals("com.ibm.nex.ois.jcl.ui.OutputDatasetName")) { //$NON-NLS-1$
				outputDatasetName = value.getValue();
			} else if (attributeDescriptor.getId().equals("com.ibm.nex.ois.jcl.ui.UseOutputDataset")) { //$NON-NLS-1$
				useOutputDataset = Boolean.parseBoolean(value.getValue());
			}
		}
		
		// If the user selected the UseRequestDataset, then they have to provide a value
		if (useRequestDataset && requestDatasetName == null) {
			// Only null counts as missing here, so an empty string name does not raise this error.
			errors.add(
				new ValidationError(getDescriptor().getId(), getDescriptor().getUuid(), 
						"IOQCO", 1125,  //$NON-NLS-1$
						Severity.ERROR, null));
		}
		
		// If the user selected the UseOutputDataset, then they have to provide a value
		if (useOutputDataset && outputDatasetName == null) {
			// Mirrors the request check, using code 1126 for the output dataset.
			errors.add(
				new ValidationError(getDescriptor().getId(), getDescriptor().getUuid(), 
						"IOQCO", 1126,  //$NON-NLS-1$
						Severity.ERROR, null));
		}
		
		// If the user selected both the UseRequestDataset and the UseOutputDataset, then their values must be different.
		if (useRequestDataset && useOutputDataset) {
			// The comparison is exact and case-sensitive. "A.B" and "A.B" raise error 1127, but
			// "A.B" and "a.b" do not.
			if (requestDatasetName != null && outputDatasetName != null) {
				if (requestDatasetName.equals(outputDatasetName)) {
					errors.add(
						new ValidationError(getDescriptor().getId(), getDescriptor().getUuid(), 
								"IOQCO", 1127,  //$NON-NLS-1$
								Severity.ERROR, null));
				}
			}
		}
		
		// The list is empty when no rule fails.
		return errors;
	}

}
