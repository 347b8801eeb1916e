/*
 * Exposes the shared FlowEmitReference instance as the Function3 constant emitFun.
 */
package unnamed;

public abstract class EmitFunctions {
   public static final Function3 emitFun = FlowEmitReference.instance;

   private static void getEmitFun$annotations() {
   }
}
