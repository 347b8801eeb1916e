/*
 * Holds the given MeshBuffers array as is and reports its length as the sub-mesh count.
 */
package unnamed;

public final class MeshParts {
   public final MeshBuffers[] subMeshes;

   public MeshParts(MeshBuffers... subMeshes) {
      this.subMeshes = subMeshes;
   }

   public int getSubMeshCount() {
      return this.subMeshes.length;
   }
}
