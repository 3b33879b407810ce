package com.melvatra.jdbc;

/**
 * A statement made by NvConnection.createAutoCloseStatement, which closes itself together with
 * the result set it produced.
 */
public interface NvAutoCloseStatement extends java.sql.Statement {
}
