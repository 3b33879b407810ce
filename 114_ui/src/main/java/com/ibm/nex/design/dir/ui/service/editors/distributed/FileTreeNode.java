package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.configuration.jaxb.FileInfo;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.rest.client.proxy.config.HttpProxyConfigurationClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

/**
 * The model of a file tree node
 */
public class FileTreeNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private FileInfo fileInfo; // the folder info of this node

	private FileTreeNode parent;
	private List<FileTreeNode> children;

	private boolean isRootDirectory; // true if it is root data directory
	private HttpProxyConfigurationClient proxyConfigClient;

	private boolean hasSubFiles = false;
	private boolean hasSubDirectories = false;

	private String dataDirectory;
	private String tempDirectory;

	/**
	 * Filled only with child directories that getSubFileNodes has fetched.
	 */
	private Map<String, FileInfo> childrenFileMap = new HashMap<String, FileInfo>();  // key is the file path

	/**
	 * @param fileInfo
	 * @param parent
	 * @param isRootDirectory
	 * @param proxyConfigClient
	 * @param dataDirectory
	 * @param tempDirectory
	 */
	public FileTreeNode(FileInfo fileInfo, FileTreeNode parent, boolean isRootDirectory, 
			HttpProxyConfigurationClient proxyConfigClient, String dataDirectory, String tempDirectory) {

		this.fileInfo = fileInfo;
		this.parent = parent;
		this.isRootDirectory = isRootDirectory;
		
		// fileInfo must not be null, since both flags are read from it right away.
		this.hasSubFiles = fileInfo.getHasSubFiles();
		this.hasSubDirectories = fileInfo.getHasSubDirectories();
		
		this.proxyConfigClient = proxyConfigClient;

		this.dataDirectory = dataDirectory;
		this.tempDirectory = tempDirectory;
		
		// add the node into parent
		if (parent != null) {
			parent.addSubFileNodes(this);
		}
	}
	
	/**
	 * Get the sub directory nodes, loading them on first call
	 * @return the child nodes, or null if there are none
	 */
	public List<FileTreeNode> getSubFileNodes() {
		
		// Loads the children once. After the first child is added, children is non-null, so later
		// calls skip the remote lookups.
		List<String> fileList = fileInfo.getChildrenFileList();
		FileTreeNode fileTreeNode = null;

		// only for child directories
		if (children == null && fileList != null) {

			for (String filePath : fileList) {
				
				if (this.isFilePathValid(filePath) == false) {
					
					continue;
				}
				
				FileInfo fileInfoTemp = null;
				// A failed lookup only skips that path, so the list can come back partial or null.
				try {
					// call proxy client to get child file info
					fileInfoTemp = proxyConfigClient.getFileInfo(filePath);
				} catch (HttpClientException e) {

					e.printStackTrace();
				}

				if (fileInfoTemp != null && fileInfoTemp.isDirectory()) {
					
					// found the file info
					childrenFileMap.put(filePath, fileInfoTemp);
					
					// The constructor already adds the node to this one, so the explicit add is a
					// duplicate that addSubFileNodes' contains check ignores.
					fileTreeNode = new FileTreeNode(fileInfoTemp, this, false, proxyConfigClient, dataDirectory, tempDirectory);
					this.addSubFileNodes(fileTreeNode);
				}

			}
		}

		return children;
	}
	
	/**
	 * Get the sub directory nodes, building them on first call from the file information of the
	 * children already fetched by the caller
	 * @param childrenFileInfos the file information of the children of this node
	 * @return the child nodes, or null if there are none
	 */
	public List<FileTreeNode> getSubFileNodes(List<FileInfo> childrenFileInfos) {

		if (children == null && childrenFileInfos != null) {
			for (FileInfo childFileInfo : childrenFileInfos) {
				if (childFileInfo != null && childFileInfo.isDirectory() && isFilePathValid(childFileInfo.getAbsolutePath())) {
					childrenFileMap.put(childFileInfo.getAbsolutePath(), childFileInfo);
					new FileTreeNode(childFileInfo, this, false, proxyConfigClient, dataDirectory, tempDirectory);
				}
			}
		}

		return children;
	}
	
	/**
	 * Filter folders: keep paths inside the data or temp directory and
	 * their ancestors
	 * @param filePath
	 * @return true if the path should be shown
	 */
	private boolean isFilePathValid(String filePath) {
		
		// Substring tests, not prefix tests. For example, with a data directory of /d/data, both
		// /d/data/x and /d/data itself pass the first check, and the ancestor /d passes the third.
		if (filePath.length() >= dataDirectory.length() && filePath.contains(dataDirectory)) {
			return true;
		}

		if (filePath.length() >= tempDirectory.length() && filePath.contains(tempDirectory)) {
			return true;
		}

		if (filePath.length() < dataDirectory.length() && dataDirectory.contains(filePath)) {
			return true;
		}
		
		if (filePath.length() < tempDirectory.length() && tempDirectory.contains(filePath)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Add a sub file node
	 * @param fileTreeNode
	 */
	private void addSubFileNodes(FileTreeNode fileTreeNode) {
		
		// Created lazily, so getSubFileNodes returns null until a child is added.
		if (this.children == null) {
			this.children = new ArrayList<FileTreeNode>();
		}
		
		// contains relies on equals, which is identity here, so the same node is never listed
		// twice.
		if (children.contains(fileTreeNode) == false) {
			children.add(fileTreeNode);
		}
	}
	
	public boolean hasSubFiles() {
		
		return hasSubFiles;
	}
	
	public boolean hasSubDirectories() {
		
		return hasSubDirectories;
	}

	public Image getImage() {

		if (isRootDirectory) {
			return DesignDirectoryUI.getImage("icons/small/computer.gif"); //$NON-NLS-1$
		} else {
			return DesignDirectoryUI.getImage("icons/small/folder.gif"); //$NON-NLS-1$
		}
	}
	
	public List<String> getAllSubFiles() {
		
		return fileInfo.getChildrenFileList();
	}

	/**
	 * @return the absolute path for the root directory, otherwise the file name
	 */
	public String getName() {
		
		if (isRootDirectory) {
			return fileInfo.getAbsolutePath();
		}
		
		return fileInfo.getName();
	}
	
	/**
	 * @return the parent
	 */
	public FileTreeNode getParent() {
		return parent;
	}

	/**
	 * @return the fileInfo
	 */
	public FileInfo getFileInfo() {
		return fileInfo;
	}
	
}
