/*
 * Supplies the text and icon for each cell of a job tree that holds hosts, jobs and spool files.
 * The viewer calls initialize first; it stores the column, whose SWT data must carry a JobColumn
 * that selects what each cell shows. getText and getImage both branch on the element type, then on
 * that column. Icons are loaded from the plugin and kept in the plugin's image registry, keyed by
 * their path.
 */
package com.ibm.nex.ois.batch.ui.views;

import com.ibm.nex.ois.batch.ui.BatchHost;
import com.ibm.nex.ois.batch.ui.BatchJob;
import com.ibm.nex.ois.batch.ui.BatchSpoolFile;
import com.ibm.nex.ois.batch.ui.BatchUIPlugin;
import com.ibm.nex.ois.batch.ui.JobColumn;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

public class JobColumnLabelProvider extends ColumnLabelProvider {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private ColumnViewer viewer;

	private TreeViewerColumn viewerColumn;

	@Override
	protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
		super.initialize(viewer, viewerColumn);

		this.viewer = viewer;
		// The cast assumes this provider is attached only to tree viewer columns.
		this.viewerColumn = (TreeViewerColumn)viewerColumn;
	}
	
	public String getText(Object element) {
		if (element == null) {
			return null;
		}

		// Each column's data must hold its JobColumn; getText and getImage both read it on every
		// call.
		JobColumn jobColumn = (JobColumn)viewerColumn.getColumn().getData();
		
		if (element instanceof BatchHost) {
			BatchHost host = (BatchHost)element;
			switch (jobColumn) {
			case HOST:
				return host.getName();
			default:
				return null;
			}
		} 
		else if (element instanceof BatchJob) {
			BatchJob job = (BatchJob)element;
			switch (jobColumn) {
			case HOST:
				return null;
			case JOB:
				return job.getId();
				
			case RC:
			    int returnCode = job.getReturnCode();
			    // A negative return code marks a job that has not ended, so its RC cell stays
			    // blank: 4 shows "4" and -1 shows nothing.
			    return returnCode >= 0 ? Integer.toString(returnCode) : null;
				
			default:
				return null;
			}
		} 
		else if (element instanceof BatchSpoolFile) {
			BatchSpoolFile spoolFile = (BatchSpoolFile)element;
			switch (jobColumn) {
			case SPOOL_FILE:
				return spoolFile.getName();
			case SIZE:
				// Shows the size as a bare number with no unit.
				return Integer.toString(spoolFile.getSize());
			default:
				return null;
			}
		} 
		else {
			// Elements of any other type show their toString text in every column.
			return element.toString();
		}
	}
	
	public Image getImage(Object element) {
		if (element == null) {
			return null;
		}

		JobColumn jobColumn = (JobColumn)viewerColumn.getColumn().getData();

		if (element instanceof BatchHost) {
			BatchHost host = (BatchHost)element;
			switch (jobColumn) {
			case HOST:
				// Picks the connected or disconnected icon from the host's state at the time the
				// cell is painted.
				String imageFilePath = host.isConnected() ? "/icons/small/hostConnected.gif" : "/icons/small/hostDisconnected.gif";
				return getImage(imageFilePath);
			default:
				return null;
			}
		} 
		else if (element instanceof BatchJob) {
			BatchJob job = (BatchJob)element;
			switch (jobColumn) {
			case JOB:
				String imageFilePath;
				int returnCode = job.getReturnCode();
				
				// a negative return code means the job has not ended yet
				if (returnCode == 0) {
					imageFilePath = "/icons/small/jobEnded.gif";
				}
				else if (returnCode > 0) {
					imageFilePath = "/icons/small/jobAbended.png";
				}
				else {
					imageFilePath = "/icons/small/jobRunning.gif";
				}
				
				return getImage(imageFilePath);
			default:
				return null;
			}
		} 
		else if (element instanceof BatchSpoolFile) {
			switch (jobColumn) {
			case SPOOL_FILE:
				return getImage("/icons/small/spoolFile.gif");
			default:
				return null;
			}
		} 
		else {
			return null;
		}
	}

	private Image getImage(String imageFilePath) {
		// The registry is checked first, so each icon is created once and then shared; the
		// registry owns these images and frees them.
		Image image = BatchUIPlugin.getDefault().getImageRegistry().get(imageFilePath);
		
		if (image != null) {
			return image;
		}
		
		ImageDescriptor imageDescriptor = BatchUIPlugin.imageDescriptorFromPlugin("com.ibm.nex.ois.batch.ui", imageFilePath);
		
		// When no resource exists at the path, the cell has no icon; nothing is cached, so the
		// lookup is tried again on the next call.
		if (imageDescriptor == null) {
			return null;
		}
		
		image = imageDescriptor.createImage();
		
		// Stored under its path, so the next request for the same path is served from the
		// registry.
		BatchUIPlugin.getDefault().getImageRegistry().put(imageFilePath, image);
		
		return image;
	}

}
