package com.melvatra.log;

import java.sql.PreparedStatement;

/**
 * Logging wrapper around a PreparedStatement; the forwarding is done in LogPreparedStatementBase.
 */
public class LogPreparedStatement extends LogPreparedStatementBase implements PreparedStatement {

    public LogPreparedStatement(PreparedStatement internal, Log log) {
        super(internal, log);
    }
}
