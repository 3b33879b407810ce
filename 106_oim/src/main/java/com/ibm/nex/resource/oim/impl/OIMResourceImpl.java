package com.ibm.nex.resource.oim.impl;

import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <p>
 * A resource of OIM definitions read from and written to OEF text. The OIM model of distributed
 * definitions and the OEF model share their classes and features by name, so the definitions are
 * carried over to the OEF model (and back) feature by feature, and the OEF resource parses and
 * writes the text.
 * </p>
 * <p>
 * Only what the OEF form has is carried: a definition of a class the OEF model does not have, or
 * with a value set for a feature it does not have (other than an option set to NO, such as an
 * extract request's run of a convert request after it, which the OEF text leaves out), cannot be
 * saved, and the save fails with an {@link IOException}. z/OS definitions have no OEF form here:
 * loading or saving a z/OS resource fails the same way.
 * </p>
 */
public class OIMResourceImpl extends ResourceImpl implements OIMResource {

	/**
	 * Fixed at construction; it decides whether load and save are allowed at all.
	 */
	private OIMResourceType resourceType;

	public OIMResourceImpl(OIMResourceType resourceType) {
		super();
		this.resourceType = resourceType;
	}

	public OIMResourceImpl(OIMResourceType resourceType, URI uri) {
		super(uri);
		this.resourceType = resourceType;
	}

	public OIMResourceType getResourceType() {
		return resourceType;
	}

	public boolean isDistributed() {
		return resourceType == OIMResourceType.DISTRIBUTED;
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		// Checked before parsing, so a z/OS resource reads nothing from the stream.
		checkResourceType();
		OEFResourceImpl oefResource = new OEFResourceImpl();
		oefResource.load(inputStream, options);
		// The distributed package comes first, so a class name found there wins over the same name
		// in the OIM package.
		Converter converter = new Converter(DistributedPackage.eINSTANCE, OIMPackage.eINSTANCE);
		// Only the top-level copies are added here; the objects below them come along as their
		// contents.
		getContents().addAll(converter.convert(oefResource.getContents()));
	}

	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		checkResourceType();
		OEFResourceImpl oefResource = new OEFResourceImpl();
		// Saving searches only the OEF package and its subpackages for target classes.
		Converter converter = new Converter(OEFPackage.eINSTANCE);
		oefResource.getContents().addAll(converter.convert(getContents()));
		oefResource.save(outputStream, options);
	}

	private void checkResourceType() throws IOException {
		if (resourceType != OIMResourceType.DISTRIBUTED) {
			throw new IOException("No OEF form for " + resourceType + " definitions"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Copies objects into the classes of the same names of the target packages (and their
	 * subpackages): attributes and objects contained on either side by feature name, enumeration
	 * values by literal name, then references between the copied objects.
	 */
	private static class Converter {

		private List<EPackage> packages = new ArrayList<EPackage>();

		/**
		 * Insertion order is kept, so references are resolved in the order the objects were
		 * copied. Nested objects are recorded too, because copy recurses through copyValue.
		 */
		private Map<EObject, EObject> copies = new LinkedHashMap<EObject, EObject>();

		Converter(EPackage... targetPackages) {
			for (EPackage targetPackage : targetPackages) {
				addPackage(targetPackage);
			}
		}

		private void addPackage(EPackage targetPackage) {
			packages.add(targetPackage);
			// Packages are added depth first, each before its subpackages, which sets the order
			// findClass searches.
			for (EPackage subpackage : targetPackage.getESubpackages()) {
				addPackage(subpackage);
			}
		}

		List<EObject> convert(Collection<EObject> sources) throws IOException {
			List<EObject> targets = new ArrayList<EObject>();
			for (EObject source : sources) {
				targets.add(copy(source));
			}
			// References are resolved only after every object is copied, so one can point to an
			// object copied later. A reference to an object outside the converted contents is
			// dropped.
			for (Map.Entry<EObject, EObject> entry : copies.entrySet()) {
				copyReferences(entry.getKey(), entry.getValue());
			}
			return targets;
		}

		private EClass findClass(String name) {
			for (EPackage targetPackage : packages) {
				EClassifier classifier = targetPackage.getEClassifier(name);
				// Abstract classes are passed over because EcoreUtil.create cannot instantiate
				// them; the search goes on into later packages.
				if (classifier instanceof EClass && !((EClass) classifier).isAbstract()) {
					return (EClass) classifier;
				}
			}
			return null;
		}

		@SuppressWarnings("unchecked")
		private EObject copy(EObject source) throws IOException {
			EClass targetClass = findClass(source.eClass().getName());
			if (targetClass == null) {
				throw new IOException("No OEF form for " + source.eClass().getName()); //$NON-NLS-1$
			}
			EObject target = EcoreUtil.create(targetClass);
			// Recorded before the features are copied, so copyReferences finds nested objects
			// under their originals.
			copies.put(source, target);
			for (EStructuralFeature feature : source.eClass().getEAllStructuralFeatures()) {
				// Cross-references are left to copyReferences unless the target makes the same
				// name a containment; then the referenced object is copied here as a child. A
				// cross-reference whose name the target lacks is skipped without error.
				if (!isCopied(feature) || !source.eIsSet(feature) || (feature instanceof EReference && !isContainment(feature)
						&& !isContainment(targetClass.getEStructuralFeature(feature.getName())))) {
					continue;
				}
				EStructuralFeature targetFeature = targetClass.getEStructuralFeature(feature.getName());
				if (targetFeature == null || !isCopied(targetFeature)) {
					// an option the OEF form has no keyword for says, set to NO, what the OEF text says without it
					if (source.eGet(feature) == YesNoChoice.NO) {
						continue;
					}
					throw new IOException("No OEF form for " + source.eClass().getName() + "." + feature.getName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				Object value = source.eGet(feature);
				if (feature.isMany()) {
					List<Object> targetValues = (List<Object>) target.eGet(targetFeature);
					for (Object element : (List<Object>) value) {
						targetValues.add(copyValue(feature, targetFeature, element));
					}
				} else {
					target.eSet(targetFeature, copyValue(feature, targetFeature, value));
				}
			}
			return target;
		}

		private static boolean isContainment(EStructuralFeature feature) {
			return feature instanceof EReference && ((EReference) feature).isContainment();
		}

		private static boolean isCopied(EStructuralFeature feature) {
			// Container references are rebuilt from the containment side. Derived, transient and
			// unchangeable features are left out, since the target would not keep them or could
			// not take them.
			return !feature.isDerived() && !feature.isTransient() && feature.isChangeable()
					&& !(feature instanceof EReference && ((EReference) feature).isContainer());
		}

		private Object copyValue(EStructuralFeature feature, EStructuralFeature targetFeature, Object value) throws IOException {
			if (feature instanceof EReference) {
				return copy((EObject) value);
			}
			EDataType targetType = (EDataType) targetFeature.getEType();
			if (targetType instanceof EEnum) {
				// Enumeration values match by literal name. For example, a source NO becomes the
				// target literal named NO, whatever its integer value.
				String name = value instanceof Enumerator ? ((Enumerator) value).getName() : String.valueOf(value);
				EEnumLiteral literal = ((EEnum) targetType).getEEnumLiteral(name);
				if (literal == null) {
					throw new IOException("No OEF form for " + feature.getName() + " " + name); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return literal.getInstance();
			}
			// Other values pass through their text form: an int 5 becomes "5" and is read back
			// with the target type, so any types with the same text form convert.
			String text = EcoreUtil.convertToString((EDataType) feature.getEType(), value);
			return EcoreUtil.createFromString(targetType, text);
		}

		@SuppressWarnings("unchecked")
		private void copyReferences(EObject source, EObject target) {
			for (EStructuralFeature feature : source.eClass().getEAllReferences()) {
				EReference reference = (EReference) feature;
				// Containments were already copied, together with their objects, in copy.
				if (reference.isContainment() || !isCopied(reference) || !source.eIsSet(reference)) {
					continue;
				}
				EStructuralFeature targetFeature = target.eClass().getEStructuralFeature(reference.getName());
				if (!(targetFeature instanceof EReference) || !isCopied(targetFeature)) {
					continue;
				}
				if (reference.isMany()) {
					List<Object> targetValues = (List<Object>) target.eGet(targetFeature);
					for (EObject referenced : (List<EObject>) source.eGet(reference)) {
						// Referenced objects that are not among the copies are left out.
						if (copies.containsKey(referenced)) {
							targetValues.add(copies.get(referenced));
						}
					}
				} else if (copies.containsKey(source.eGet(reference))) {
					target.eSet(targetFeature, copies.get(source.eGet(reference)));
				}
			}
		}
	}
}
