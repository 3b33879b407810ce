package org.eclipse.datatools.sqltools.sqlbuilder;

public interface IContentChangeListener {
}
