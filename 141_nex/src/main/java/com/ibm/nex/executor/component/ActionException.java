/*
 * Carries an error code, string arguments and a message for a failed action. Every constructor
 * passes a null severity to ErrorCodeException.
 */
package com.ibm.nex.executor.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;

/**
 * Thrown when an action of an operation fails.
 */
public class ActionException extends ErrorCodeException
{
    private static final long serialVersionUID = -3310871296520410375L;

    public ActionException(int errorCode, String[] arguments, String message, Throwable cause)
    {
        super(errorCode, null, arguments, message, cause);
    }

    public ActionException(int errorCode, String[] arguments, String message)
    {
        super(errorCode, null, arguments, message);
    }

    public ActionException(int errorCode, Object[] arguments, String message)
    {
        // Each argument is turned into a string first, so objects of any type can fill the
        // message.
        this(errorCode, toStrings(arguments), message);
    }

    /**
     * Wraps the failure of what the action called, as error 4507 naming the failure's class.
     */
    public ActionException(Throwable cause)
    {
        // For a java.io.IOException cause, the arguments are java.io.IOException and
        // Action.doAction(), filling {0} and {1} of the message.
        super(4507, (Severity) null, new String[] {cause.getClass().getCanonicalName(), "Action.doAction()"}, //$NON-NLS-1$
                "Unexpected exception {0} received by {1}.", cause); //$NON-NLS-1$
    }

    static String[] toStrings(Object[] arguments)
    {
        // A null array stays null. Each element goes through String.valueOf, so [7, null] gives
        // ["7", "null"].
        if (arguments == null)
        {
            return null;
        }
        String[] strings = new String[arguments.length];
        for (int i = 0; i < arguments.length; i++)
        {
            strings[i] = String.valueOf(arguments[i]);
        }
        return strings;
    }
}
