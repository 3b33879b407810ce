/*
 * Hides tree elements that do not belong to the chosen solution. A null or ALL solution shows
 * everything. Design directory nodes show only when their solution list contains the chosen value.
 * Service type descriptors show when their wizard page provider lists ALL or that value, and
 * everything else is hidden.
 */
package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.ui.ServiceTypeDescriptor;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.wizards.ServiceWizardPageProvider;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class DesignDirectoryFilter extends ViewerFilter {
    
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";
    
    /**
     * This stays null until setSolution is called, and null is treated like ALL.
     */
    private OptimSolutionType solution;
    
    public void setSolution(OptimSolutionType solution) {
        this.solution = solution;
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        if (solution == null || solution == OptimSolutionType.ALL) {
            return true;
        }
        
        if (element instanceof AbstractDesignDirectoryNode) {
            // A node must list the chosen solution itself, so listing ALL does not show it. For
            // example, with DATA_GROWTH chosen, a node that lists only TEST_DATA_MANAGEMENT is
            // hidden.
            return ((AbstractDesignDirectoryNode)element).getSolutionList().contains(solution);
        } else if (element instanceof ServiceTypeDescriptor) {
            ServiceWizardPageProvider pageProvider = ((ServiceTypeDescriptor)element).getWizardPageProvider();
            
            // A descriptor with no page provider, or whose provider returns no supported list,
            // falls through to false.
            if (pageProvider != null) {
                OptimSolutionType[] suportSolutions = pageProvider.getSupportedSolutions();
                
                if (suportSolutions != null) {
                    for (OptimSolutionType suportSolution : suportSolutions) {
                        if (suportSolution == OptimSolutionType.ALL || suportSolution == solution) {
                            return true;
                        }
                    }
                    
                    return false;
                }
            }
        }
        
        return false;
    }
}
