/*
 * Wraps three calls to static JNA Structure helpers as a Function, with kind choosing the call.
 */
package unnamed;

import com.sun.jna.Structure;

import java.util.function.Function;

public final class StructureFunction implements Function {
    public final int kind;
    public final Object structure;

    public StructureFunction(Object structure, int kind) {
        this.kind = kind;
        this.structure = structure;
    }

    @Override
    public final Object apply(Object sub) {
        int selector = this.kind;
        // Kinds 0 and 1 cast structure to a Structure and pass the Class argument first; any other
        // kind treats structure itself as a Class and passes it before the argument.
        switch (selector) {
            case 0:
                Structure st = (Structure) this.structure;
                Class type = (Class) sub;
                return Structure.b(type, st);
            case 1:
                st = (Structure) this.structure;
                type = (Class) sub;
                return Structure.c(type, st);
            default:
                type = (Class) this.structure;
                Class otherType = (Class) sub;
                return Structure.a(type, otherType);
        }
    }
}
