/*
 * A stateless singleton Function0; the 0 handed to Lambda is its arity, matching invoke taking no
 * arguments.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import kotlin.jvm.internal.Lambda;

// Always supplies 4, used as the page count of the welcome pager.
final class ConstantFour extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public static final ConstantFour INSTANCE = new ConstantFour();

    ConstantFour() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 4;
    }
}
