/*
 * Read-only view of a request: source node id, request id, path and payload bytes.
 */
package unnamed;

public interface DataRequestMessage {

	String getSourceNodeId();
	int getRequestId();
	String getPath();
	byte[] getData();
}
