package com.ibm.nex.datatools.logical.ui.ext.util;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * 
 * <p> Logical datamodel transformation utilities.</p>
 *  
 */
public class TransformUtils {

	/**
	 * Creates a deep copy of the logical model package
	 * 
	 * @param existingPackage
	 *            - package to copy to new package
	 * @return A deep copy of the entityPackage
	 */
	public static Package copyPackage(Package existingPackage) {

		return copyPackage(existingPackage, true);

	}   /* copyPackage() */

	/**
	 * Creates a deep copy of the logical model package
	 * 
	 * @param existingPackage
	 *            - package to copy to new package
	 * @param copyChildren
	 *            - A flag that determines if child packages are copied
	 * @return A deep copy of the entityPackage
	 */
	public static Package copyPackage(Package existingPackage,
			boolean copyChildren) {

		// Only name, label, description and target namespace are copied here; entities and other
		// package contents are not carried over by this method.
		Package newPackage = LogicalDataModelFactory.eINSTANCE.createPackage();
		newPackage.setName(existingPackage.getName());
		newPackage.setLabel(existingPackage.getLabel());
		newPackage.setDescription(existingPackage.getDescription());
		newPackage.setTargetNamespace(existingPackage.getTargetNamespace());

		if (copyChildren) {

			// Each child is copied with the same flag, so the whole subtree below this package is
			// copied depth first.
			Iterator childrenIter = existingPackage.getChildren().iterator();
			while (childrenIter.hasNext()) {

				newPackage.getChildren().add(
						copyPackage((Package) childrenIter.next(),
								copyChildren));

			}  /* while() */

		}    /* If we should copy children */

		// Connectivity keys are filtered out, so connection details stored as UDPs on the source
		// package never reach the copy. The pattern is a regex, so the dots match any character
		// and ".*" matches any suffix.
		List<String> excludeRegexList = new ArrayList<String>(1);
        excludeRegexList.add("org.eclipse.datatools.connectivity.*");
        
		// Copy over UDP annotations
		copyAnnotations(existingPackage, newPackage, excludeRegexList);

		return newPackage;

	}	/* copyPackage() */

	/**
	 * Return the corresponding table entity for the table argument by schema
	 * package.
	 * 
	 * @param schemaPackage
	 *            The schema package to search for entity in
	 * @param table
	 *            The physical ddl table to find entity for
	 * @return The corresponding table entity parameter
	 * 
	 */
	public static Entity getTableEntity(Package schemaPackage, Table table) {

		// Fetch all the recursively defined entities
		@SuppressWarnings("unchecked")
		List<Entity> entities = schemaPackage.getEntitiesRecursively();

		for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
			Entity entity = (Entity) iterator.next();

			if (entity.getName().equals(table.getName()))
				return entity;

		}

		return null;

	}	/* getTableEntity() */

	public static void copyAnnotations(SQLObject source, SQLObject target) {

		TransformUtils.copyAnnotations(source, target, new ArrayList<String>());

	}
	
	/**
	 * Copy annotations form source to target
	 * 
	 * @param source
	 *            The source object
	 * @param target
	 *            The target object
     * @param annotationExcludeList
     *            The list of annotation regular expressions to exclude
	 */
    
	public static void copyAnnotations(SQLObject source, SQLObject target, 
	        List<String> annotationExcludeList) {
	    
	    // Invalid expressions are skipped below, so the compiled list can be shorter than the
	    // input list. A null or empty list means nothing is excluded.
	    List<Pattern> excludePatterns = new ArrayList<Pattern>((annotationExcludeList != null) ? annotationExcludeList.size()
	            : 0);
	    if (annotationExcludeList != null && !annotationExcludeList.isEmpty()) {
            Pattern p = null;

            for (String regex : annotationExcludeList) {
                try {
                    p = Pattern.compile(regex);
                    excludePatterns.add(p);

                } catch (PatternSyntaxException e) {
                    // Swallow invalid patterns
                }

            }
        }

		// Only the annotation whose source is "UDP" is considered. Other annotations on the source
		// are ignored.
		EAnnotation sourceAnnotation = source.getEAnnotation("UDP");
		EAnnotation targetAnnotation = target.getEAnnotation("UDP");

		EStringToStringMapEntryImpl sourceEntry;
		EStringToStringMapEntryImpl targetEntry;

		// If the source UDP exist copy them over
		if (sourceAnnotation != null) {

			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();

			// If we need to create an anotation
			if (targetAnnotation == null) {

				targetAnnotation = (EAnnotation) eaEClass.getEPackage()
						.getEFactoryInstance().create(eaEClass);
				targetAnnotation.setSource("UDP");

			}
            
			// The annotation is added through the generic "eAnnotations" feature even when it was
			// already on the target. Whether that adds a duplicate depends on the uniqueness of
			// that EMF list.
			EStructuralFeature feature = target.eClass().getEStructuralFeature(
					"eAnnotations");
			List<EAnnotation> list = (List<EAnnotation>) target.eGet(feature);
			list.add(targetAnnotation);

			// Get iterator for entries
			EMap<String, String> sourceEntries = sourceAnnotation.getDetails();
			Iterator sourceEntryIterator = sourceEntries.iterator();

			// While we have mappings create the new map entries on the
			// target
			while (sourceEntryIterator.hasNext()) {

				sourceEntry = (EStringToStringMapEntryImpl) sourceEntryIterator
						.next();
				// A key already present on the target keeps its target value. Source values never
				// overwrite existing entries, so repeated calls add only the missing keys.
				targetEntry = null;

				// Only move over UDPs if they have not already been
				// transferred
				if (!targetAnnotation.getDetails().containsKey(
						sourceEntry.getTypedKey())) {

					String sourceKey = sourceEntry.getTypedKey();

                    // If the property is in the exclude list don't copy it
                    if (excludePatterns.isEmpty() || !isExcluded(excludePatterns, sourceKey)) {
                        targetEntry = (EStringToStringMapEntryImpl) targetAnnotation
                                .eClass()
                                .getEPackage()
                                .getEFactoryInstance()
                                .create(
                                        EcorePackage.eINSTANCE
                                                .getEStringToStringMapEntry());
                        targetEntry.setTypedKey(sourceKey);
                        targetEntry.setTypedValue(sourceEntry.getTypedValue());

                        // The entry is added through the details feature list rather than through
                        // put(), so the entry object built above is stored as it is.
                        List entrylist = (List) targetAnnotation
                                .eGet(EcorePackage.eINSTANCE
                                        .getEAnnotation_Details());
                        entrylist.add(targetEntry);
                    }
				}

			}
		}

	}	/* copyAnnotations() */

	/**
	 * Copy the data store UDP annotations from source to target
	 * 
	 * @param source
	 *            The source object
	 * @param target
	 *            The target object
	 */
	public static void copyDataStoreAnnotations(SQLObject source, SQLObject target) {

		// This follows the same steps as copyAnnotations. The difference is that only keys
		// accepted by isDataStoreKey are copied, which inverts the connectivity exclusion used
		// when copying packages.
		EAnnotation sourceAnnotation = source.getEAnnotation("UDP");

		EAnnotation targetAnnotation = target.getEAnnotation("UDP");

		EStringToStringMapEntryImpl sourceEntry;
		EStringToStringMapEntryImpl targetEntry;

		// If the source UDP exist copy them over
		if (sourceAnnotation != null) {

			EClass eaEClass = EcorePackage.eINSTANCE.getEAnnotation();

			// If we need to create an anotation
			if (targetAnnotation == null) {

				targetAnnotation = (EAnnotation) eaEClass.getEPackage()
						.getEFactoryInstance().create(eaEClass);
				targetAnnotation.setSource("UDP");

			}
            
			EStructuralFeature feature = target.eClass().getEStructuralFeature(
					"eAnnotations");
			List<EAnnotation> list = (List<EAnnotation>) target.eGet(feature);
			list.add(targetAnnotation);

			// Get iterator for entries
			EMap<String, String> sourceEntries = sourceAnnotation.getDetails();
			Iterator sourceEntryIterator = sourceEntries.iterator();

			// While we have mappings create the new map entries on the
			// target
			while (sourceEntryIterator.hasNext()) {

				sourceEntry = (EStringToStringMapEntryImpl) sourceEntryIterator
						.next();
				targetEntry = null;

				// Only move over UDPs if they have not already been
				// transferred
				if (!targetAnnotation.getDetails().containsKey(
						sourceEntry.getTypedKey())) {

					String sourceKey = sourceEntry.getTypedKey();

					// Unlike the exclude patterns, this test is an exact, case-sensitive match
					// against a fixed list of keys.
					if(isDataStoreKey(sourceKey)) {
					
						targetEntry = (EStringToStringMapEntryImpl) targetAnnotation
								.eClass()
								.getEPackage()
								.getEFactoryInstance()
								.create(
										EcorePackage.eINSTANCE
												.getEStringToStringMapEntry());
						targetEntry.setTypedKey(sourceKey);
						targetEntry.setTypedValue(sourceEntry.getTypedValue());
	
						List entrylist = (List) targetAnnotation
								.eGet(EcorePackage.eINSTANCE
										.getEAnnotation_Details());
						entrylist.add(targetEntry);
					}
				}

			}
		}

	}	/* copyDataStoreAnnotations() */

	/**
	 * The key must not be null, since equals is called on it. Any key not in this list returns
	 * false.
	 */
	private static boolean isDataStoreKey(String key) {
		
		if(key.equals("org.eclipse.datatools.connectivity.db.providerName"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.URL"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.databaseName"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.vendor"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.version"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.username"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.password"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.driverClass"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.driverJars"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.driverDefinitionID"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.driverDefinitionName"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.driverDefinitionVersion"))
			return true;
		if(key.equals("org.eclipse.datatools.connectivity.db.driverDefinitionServerName"))
			return true;

		return false;
			
	}

    private static boolean isExcluded(List<Pattern> excludePatterns,
            String key) {
        Matcher m = null;

        // The first full match wins. An empty pattern list returns false.
        for (Pattern p : excludePatterns) {
            m = p.matcher(key);

            if (m.matches()) {
                return true;
            }

        }

        return false;

    }

}	/* class TransformUtils */
