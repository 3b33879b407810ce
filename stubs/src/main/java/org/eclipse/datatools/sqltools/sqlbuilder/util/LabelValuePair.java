package org.eclipse.datatools.sqltools.sqlbuilder.util;

public class LabelValuePair {
}
