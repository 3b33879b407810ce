/*
 * Accepts a property value only if it is a real calendar date written as a four-digit year, a
 * two-digit month and a two-digit day separated by slashes. Every failure path returns an ERROR
 * status that names the value and the expected format.
 */
package com.ibm.nex.dm.deidentification.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DateValuePropertyValidator implements PropertyValidator {
	
	/**
	 * Variable with Copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	public DateValuePropertyValidator(){
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.utils.PropertyValidator#validatePropertyValue
	 * 		(com.ibm.nex.core.models.policy.PolicyPropertyDescriptor, java.lang.String)
	 */
	@Override
	public IStatus validatePropertyValue(PolicyPropertyDescriptor propertyDescriptor, String propertyValue) {
		IStatus status = Status.OK_STATUS;
		String dateFormat = "yyyy/MM/dd";
		
		Pattern pattern = null;
		
		try {
			// matches() must cover the whole value, so 2009/02/03x fails even though its start
			// fits; 2009-02-03 fails because of the separators.
			pattern = Pattern.compile("^[0-9]{4}\\/[0-9]{2}\\/[0-9]{2}");
		} catch (PatternSyntaxException e) {
			status = setStatus(propertyValue, dateFormat);
			
		}
		if (pattern != null) {
			Matcher matcher = pattern.matcher(propertyValue);
			
			if (matcher.matches()) {
				try{
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
					// Strict parsing rejects values the regex lets through that are not real
					// dates, such as 2009/13/01 or 2009/02/30; lenient parsing would roll these
					// over into a later month or year.
					simpleDateFormat.setLenient(false);
					
					simpleDateFormat.parse(propertyValue);
				} catch (IllegalArgumentException | ParseException e){
					status = setStatus(propertyValue, dateFormat);
					
				}
			} else {
				status = setStatus(propertyValue, dateFormat);
			}
		} else {
			status = setStatus(propertyValue, dateFormat);	
		}
		
		return status;
	}
	
	/**
	 * Builds the message from the value and the expected format and returns a new ERROR status; it
	 * sets nothing itself, so the caller must store the result.
	 */
	private IStatus setStatus(String propertyValue, String dateFormat) {
		IStatus status;
		String message = MessageFormat.format(
				Messages.PropertyValidator_DateValueNotInCorrectFormat, new Object[]{propertyValue, dateFormat});
		status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", message);
		return status;
	}
}
