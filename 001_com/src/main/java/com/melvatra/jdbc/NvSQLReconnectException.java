/*
 * Defines a SQLException for reconnect failures. Its factory formats the msgKey message with the
 * connection id and host name, takes the vendor code from ErrorMessage, and takes the SQL state
 * from NvSQLWarning.getSQLState applied to the connection id.
 */
package com.melvatra.jdbc;

import java.sql.SQLException;

public class NvSQLReconnectException extends SQLException {

    public NvSQLReconnectException() {
        super();
    }

    public NvSQLReconnectException(String message) {
        super(message);
    }

    public NvSQLReconnectException(String message, String sqlstate,
            int vendorCode) {
        super(message, sqlstate, vendorCode);
    }

    public static NvSQLReconnectException CreateReconnectException(int connectionId, String msgKey, String hostName)
    {
        Object[] arguments = {new Integer(connectionId),hostName};
        String errorMsg = ErrorMessage.getErrorMessage(msgKey, arguments);
        int vendorCode = ErrorMessage.getVendorCode(errorMsg, msgKey);
        String sqlState = NvSQLWarning.getSQLState(connectionId);
        return new NvSQLReconnectException(errorMsg, sqlState, vendorCode);       
    }
}
