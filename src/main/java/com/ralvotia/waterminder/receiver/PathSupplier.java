package com.ralvotia.waterminder.receiver;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the path of the data items this service handles
final class PathSupplier extends Lambda<String> implements Function0<String> {
    public static final PathSupplier INSTANCE = new PathSupplier();

    PathSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Compared exactly against Uri.getPath() of each data item, so it must match the path the
        // phone writes to.
        return "/data";
    }
}
