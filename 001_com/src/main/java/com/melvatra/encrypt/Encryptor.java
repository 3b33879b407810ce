/*
 * Loads an EncryptMethod class by name through reflection and builds instances with its public
 * no-argument constructor. The first successful call caches that constructor in static state, and
 * every later call reuses it, so the first name given stays in effect whatever name later calls
 * pass.
 */
package com.melvatra.encrypt;

import com.melvatra.jdbc.ErrorMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

/*
Convenience class allowing simple instantiation of a EncryptMethod 
*/

public class Encryptor {
    private static boolean m_bInit = false;
    private static Constructor encryptCtor = null;

    /**
     * Tries the name as fully qualified, then inside com.melvatra.encrypt, so "Rc4" resolves as
     * com.melvatra.encrypt.Rc4; a null args array selects the no-argument constructor.
     */
    private static Constructor getEncryptCtor(String encrCtorName, Class[] args)
        throws  SQLException, NoSuchMethodException {
        Class encryptClass = null;
        String packageString = "com.melvatra.encrypt.";
        String qualifiedName = packageString + encrCtorName;
        // try the name as given first, then relative to this package
        try {
            encryptClass = Class.forName(encrCtorName);
        } catch (ClassNotFoundException e) {
            try {
                encryptClass = Class.forName(qualifiedName);
            } catch (ClassNotFoundException f) {
                throw new SQLException(f.getMessage());
            }
        }
        return encryptClass.getConstructor(args);
    }

    public static EncryptMethod newEncryptMethod(String encryptName, String conName, String methodName) throws SQLException {
        if (!m_bInit) {
            try {
                encryptCtor = getEncryptCtor(encryptName, null);
                // Set only after the lookup succeeds, so a failed lookup is retried on the next
                // call.
                m_bInit = true;
            } catch (NoSuchMethodException e) {
                System.err.println(ErrorMessage.getErrorMessage("CONST_NOT_FOUND"));
                throw new SQLException(e.getMessage());
            }
        }

        Object[] objs = null;

        try {
            objs = new Object[0];
            return (EncryptMethod)encryptCtor.newInstance(objs);
        } catch (InvocationTargetException e) {
            // Unwraps the constructor's own exception so its message reaches the SQLException.
            throw new SQLException(e.getTargetException().getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
            throw new SQLException(t.getMessage());
        }
    }

}
