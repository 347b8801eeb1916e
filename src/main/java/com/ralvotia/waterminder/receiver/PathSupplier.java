package com.ralvotia.waterminder.receiver;

import d9.a_2;

import e9.p_2;

// Supplies the path of the data items this service handles
final class PathSupplier extends p_2<String> implements a_2<String> {
    public static final PathSupplier INSTANCE = new PathSupplier();

    PathSupplier() {
        super(0);
    }

    @Override
    public final String D() {
        // Compared exactly against Uri.getPath() of each data item, so it must match the path the
        // phone writes to.
        return "/data";
    }
}
