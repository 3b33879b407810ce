package com.ibm.nex.dm.id.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Validator for Random Number Seeds. Ensures they are simple longs
 *
 */
public class RandomNumberSeedValidator implements PropertyValidator {
    /** Copyright */
    public static final String COPYRIGHT = "\ufffd Copyright Sample Software Ltd. 2008, 2009"; //$NON-NLS-1$

    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.policy.ui.utils.PropertyValidator#validatePropertyValue(com.ibm.nex.core.models.policy.PolicyPropertyDescriptor, java.lang.String)
     */
    @Override
    public IStatus validatePropertyValue(
            PolicyPropertyDescriptor propertyDescriptor, String propertyValue) {
        IStatus status = Status.OK_STATUS;
        String message = null;
        String propertyLabel = propertyDescriptor.getLabel();
        // Null or empty values pass, so the seed is optional; only non-empty text is checked.
        if (propertyValue != null && !propertyValue.isEmpty()) {
            try {
                // Just want to make sure it's a long
                Long.parseLong(propertyValue);
            } catch (NumberFormatException nfe) {
                // Not a long, report an error status
                message = MessageFormat.format(Messages.PropertyValidator_InvalidLongValue, new Object[] {propertyLabel});
                status = new Status(Status.ERROR, "com.ibm.nex.datatools.policy.ui", message); //$NON-NLS-1$
            }
        }
        return status;
    }

}
