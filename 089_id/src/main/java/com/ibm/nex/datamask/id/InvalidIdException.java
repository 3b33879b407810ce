/*
 * Unchecked exception for a bad ID, so callers need not declare it; AbstractBaseId throws it from
 * its constructor when the first value fails validate, and from getValue(format) when no parts
 * come back. Each constructor only forwards to RuntimeException.
 */
package com.ibm.nex.datamask.id;

public class InvalidIdException extends RuntimeException 
{
    public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";
    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.id/src/main/java/com/ibm/nex/datamask/id/InvalidIdException.java,v 1.1 2008-12-01 15:39:41 devuser2 Exp $";

    private static final long serialVersionUID = 6722726648116453445L;

    public InvalidIdException()
    {
        super();
    }

    public InvalidIdException(String message)
    {
        super(message);
    }

    public InvalidIdException(Throwable cause)
    {
        super(cause);
    }

    public InvalidIdException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
