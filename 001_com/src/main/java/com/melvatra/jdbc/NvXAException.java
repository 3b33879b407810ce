/*
 * XAException that also carries a vendor code, returned by getErrorCode. If a DriverManager log
 * stream is set when it is built, it writes a formatted message and its stack trace to that
 * stream.
 */
package com.melvatra.jdbc;

import java.sql.DriverManager;
import java.text.MessageFormat;

import javax.transaction.xa.XAException;

public class NvXAException extends XAException
{
    private int vendorCode;

    public NvXAException()
    {
    }

    public NvXAException(String errMsg, int vendorCode)
    {
        super(errMsg);
        this.vendorCode = vendorCode;
        if (DriverManager.getLogStream() != null)
        {
            String message = ErrorMessage.getErrorMessage("XA_EXCEPTION");
            DriverManager.println(new MessageFormat(message).format(new Object[]{errMsg,new Integer(vendorCode)}));
            printStackTrace(DriverManager.getLogStream());
        }
    }

    public int getErrorCode()
    {
        return vendorCode;
    }
}
