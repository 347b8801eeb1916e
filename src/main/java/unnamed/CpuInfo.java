/*
 * Reads the available processor count once, when the class initializes, and exposes it.
 */
package unnamed;

public abstract class CpuInfo {
   public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();

   public static final int getAVAILABLE_PROCESSORS() {
      return AVAILABLE_PROCESSORS;
   }
}
