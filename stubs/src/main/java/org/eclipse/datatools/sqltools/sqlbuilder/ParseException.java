package org.eclipse.datatools.sqltools.sqlbuilder;

public class ParseException extends Exception {
}
