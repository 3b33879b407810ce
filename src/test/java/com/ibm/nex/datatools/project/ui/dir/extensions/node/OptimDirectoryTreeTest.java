package com.ibm.nex.datatools.project.ui.dir.extensions.node;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.ibm.nex.ois.repository.ObjectType;

/**
 * Running a request of the directory tree finds its id folder, object type folder and directory
 * by walking up from the request node; the walk ends at the workspace root above the projects.
 */
public class OptimDirectoryTreeTest {

	@Test
	public void requestFindsItsFoldersAndDirectory() {
		// The walk up from the request must stop at this plain object above the directory node.
		Object workspaceRoot = new Object();
		OptimDirectoryNode directory = new OptimDirectoryNode("PROJ", "Directory", workspaceRoot);
		ObjectTypeNode type = new ObjectTypeNode(ObjectType.EXTRACT_REQUEST, "Extract Requests", directory);
		IdNode id = new IdNode("SAMPLE", null, type);
		ExtractRequestNode request = new ExtractRequestNode("EXTR1", null, id);

		assertSame(id, request.getAncestor(IdNode.class));
		assertSame(type, request.getAncestor(ObjectTypeNode.class));
		assertSame(directory, request.getAncestor(OptimDirectoryNode.class));
		// No creator id node lies on the path, so the lookup returns null rather than failing.
		assertNull(request.getAncestor(CreatorIdNode.class));
	}
}
