package org.eclipse.datatools.sqltools.sqlbuilder.views.criteria;

public class CriteriaElement {
}
