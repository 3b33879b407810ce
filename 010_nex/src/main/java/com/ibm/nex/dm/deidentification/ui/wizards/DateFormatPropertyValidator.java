/*
 * Checks that a property value can be used as a SimpleDateFormat pattern and returns an ERROR
 * status with a formatted message when it cannot; otherwise OK is returned.
 */
package com.ibm.nex.dm.deidentification.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;

import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DateFormatPropertyValidator implements PropertyValidator {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	public DateFormatPropertyValidator(){
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.utils.PropertyValidator#validatePropertyValue
	 * 		(com.ibm.nex.core.models.policy.PolicyPropertyDescriptor, java.lang.String)
	 */
	@Override
	public IStatus validatePropertyValue(PolicyPropertyDescriptor propertyDescriptor, String propertyValue) {
		IStatus status = Status.OK_STATUS;
		String message = null;
		// A value containing any digit is rejected; for example, yyyy2 fails here even though
		// SimpleDateFormat would accept it, since digits are treated as literal text.
		if (isNumeric(propertyValue)){
			message = MessageFormat.format(Messages.PropertyValidator_InvalidDateFormatValue, new Object[]{propertyValue});
			status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", message);
		}
		
		// This runs even after the digit check. A pattern letter SimpleDateFormat does not know,
		// such as q, throws IllegalArgumentException, and the same error status results either
		// way.
		try{
			new SimpleDateFormat(propertyValue);
		} catch (IllegalArgumentException e){
			message = MessageFormat.format(Messages.PropertyValidator_InvalidDateFormatValue, new Object[]{propertyValue});
			status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", message);	
		}
		return status;
	}
	
	/**
	 * Returns true as soon as one character lies in 0 to 9, so abc1 gives true and an empty string
	 * gives false.
	 */
	private static boolean isNumeric(String inputValue){
		for (int index = 0; index < inputValue.length(); index ++){
			char character = inputValue.charAt(index);
			if (character >= '0' && character <= '9')
				return true;
		}	
		return false;
	}
}
