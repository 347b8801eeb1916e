/*
 * Holds a mesh's vertex arrays, three position floats and two texture floats per vertex, with an
 * id and index count.
 */
package unnamed;

public final class MeshBuffers {
    public final int id;
    public final float[] positions;
    public final float[] texCoords;
    public final int indexCount;

    public MeshBuffers(float[] positions, int id, float[] texCoords, int indexCount) {
        this.id = id;
        // Long products avoid int overflow; for 4 vertices, 12 * 2 == 8 * 3.
        Preconditions.checkArgument(positions.length * 2L == texCoords.length * 3L);
        this.positions = positions;
        this.texCoords = texCoords;
        this.indexCount = indexCount;
    }

    public int getVertexCount() {
        return this.positions.length / 3;
    }
}
