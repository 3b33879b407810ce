package org.eclipse.datatools.sqltools.sqlbuilder.views;

public class BuilderUtility {
}
