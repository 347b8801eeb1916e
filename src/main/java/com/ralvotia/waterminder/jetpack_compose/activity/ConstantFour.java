package com.ralvotia.waterminder.jetpack_compose.activity;

import e9.p_2;

// Always supplies 4, used as the page count of the welcome pager.
final class ConstantFour extends p_2<Integer> implements d9.a_2<Integer> {
    public static final ConstantFour INSTANCE = new ConstantFour();

    ConstantFour() {
        super(0);
    }

    @Override
    public final Integer D() {
        return 4;
    }
}
