/*
 * Hand-built ParameterizedType whose raw type is always java.util.List and whose owner is always
 * null. The constructor checks and copies the type arguments. equals and hashCode look only at the
 * raw type and the arguments, so it can compare equal to another ParameterizedType implementation
 * describing the same list type.
 */
package com.samsung.android.sdk.health.data.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import unnamed.MultiHandler;

public final class ListParameterizedType implements ParameterizedType {
    public final Class<?> rawType;
    public final Type[] typeArguments;

    /**
     * Rejects null arguments and primitive Class arguments, since a type like List<int> is not
     * valid. The array is cloned, so later changes to the caller's array do not affect this type.
     */
    public ListParameterizedType(Type[] typeArguments) {
        Class<?> listClass = List.class;

        if (listClass.getEnclosingClass() != null) {
            MultiHandler.fail("Failed requirement.");
            throw null;
        }
        for (Type type : typeArguments) {
            if (type == null) {
                MultiHandler.failNull("typeArgument == null");
                throw null;
            }
            if ((type instanceof Class) && ((Class<?>) type).isPrimitive()) {
                MultiHandler.fail("Failed requirement.");
                throw null;
            }
        }
        this.rawType = listClass;
        this.typeArguments = (Type[]) typeArguments.clone();
    }

    @Override
    public Type[] getActualTypeArguments() {
        Type[] arguments = this.typeArguments;
        // Returns a copy, so callers cannot change the stored arguments through the result.
        return (Type[]) arguments.clone();
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public int hashCode() {
        // XORs the arguments' array hash with List's hash. The owner adds nothing because it is
        // always null.
        return Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParameterizedType)) {
            return false;
        }
        // Equal when the other type also has no owner, the same raw type and equal arguments
        ParameterizedType that = (ParameterizedType) other;
        // Any ParameterizedType with a non-null owner is unequal, even with the same raw type and
        // arguments.
        return that.getOwnerType() == null
                && this.rawType.equals(that.getRawType())
                && Arrays.equals(this.typeArguments, that.getActualTypeArguments());
    }

    @Override
    public String toString() {
        String name;
        if (this.typeArguments.length == 0) {
            if (this.rawType != null) {
                return this.rawType.getName();
            }
            return this.rawType.toString();
        }
        // Reserves about 30 characters per name, for example 60 for a single argument.
        StringBuilder builder = new StringBuilder((this.typeArguments.length + 1) * 30);
        if (this.rawType != null) {
            builder.append(this.rawType.getName());
        } else {
            builder.append(this.rawType.toString());
        }
        builder.append("<");
        // Example: a single String argument gives "java.util.List<java.lang.String>". Class
        // arguments are printed with getName, other types with their toString, separated by ", ".
        Type type = this.typeArguments[0];
        if (type instanceof Class) {
            builder.append(((Class<?>) type).getName());
        } else {
            builder.append(type.toString());
        }
        int length = this.typeArguments.length - 1;
        for (int i = 1; i <= length; i++) {
            builder.append(", ");
            Type argument = this.typeArguments[i];
            if (argument instanceof Class) {
                name = ((Class<?>) argument).getName();
            } else {
                name = argument.toString();
            }
            builder.append(name);
        }
        builder.append(">");
        return builder.toString();
    }
}
