/*
 * Read accessors common to an operation message and its builder: field, opcode and operand case.
 */
package unnamed;

public interface OperationOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    OperationField getField();

    OperationCode getOp();

    int getOpValue();

    OperandTypeCase getOperandTypeCase();
}
