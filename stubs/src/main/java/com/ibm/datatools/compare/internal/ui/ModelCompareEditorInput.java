/*
 * Stand-in for com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput
 * (the compare editor input of two data models), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.compare.internal.ui;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

public class ModelCompareEditorInput extends CompareEditorInput {

	private Object differences;

	public ModelCompareEditorInput(CompareConfiguration configuration) {
		super(configuration);
	}

	/**
	 * Compares the two models by the names of their objects and the values of their
	 * attributes; tells whether they differ.
	 */
	public boolean initializeCompareConfiguration(EObject left, EObject right) {
		if (left == null || right == null) {
			return false;
		}
		getCompareConfiguration().setLeftLabel(nameOf(left));
		getCompareConfiguration().setRightLabel(nameOf(right));
		differences = new Differencer().findDifferences(false, null, null, null, new ModelNode(left), new ModelNode(right));
		return differences != null;
	}

	public boolean initializeCompareConfiguration(Database left, Database right, boolean threeWay) {
		return initializeCompareConfiguration((EObject) left, (EObject) right);
	}

	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		return differences;
	}

	private static String nameOf(EObject object) {
		return object instanceof ENamedElement && ((ENamedElement) object).getName() != null
				? ((ENamedElement) object).getName() : object.eClass().getName();
	}

	private static final class ModelNode implements IStructureComparator, ITypedElement, IStreamContentAccessor {

		private final EObject object;

		ModelNode(EObject object) {
			this.object = object;
		}

		public Object[] getChildren() {
			List<ModelNode> children = new ArrayList<ModelNode>();
			for (EObject child : object.eContents()) {
				if (child instanceof ENamedElement) {
					children.add(new ModelNode(child));
				}
			}
			return children.toArray();
		}

		public String getName() {
			return nameOf(object);
		}

		public Image getImage() {
			return null;
		}

		public String getType() {
			return ITypedElement.UNKNOWN_TYPE;
		}

		public InputStream getContents() {
			StringBuilder text = new StringBuilder(object.eClass().getName()).append('\n');
			for (EAttribute attribute : object.eClass().getEAllAttributes()) {
				text.append(attribute.getName()).append('=').append(object.eGet(attribute)).append('\n');
			}
			return new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof ModelNode && ((ModelNode) other).object.eClass().getName().equals(object.eClass().getName())
					&& getName().equals(((ModelNode) other).getName());
		}

		@Override
		public int hashCode() {
			return getName().hashCode();
		}
	}
}
