/*
 * Zero-argument Kotlin function bound to a TestStoreProduct that, when invoked, calls one static
 * helper chosen by index: 0 calls y, 1 calls r, 2 calls t, 3 calls B and any other index calls c.
 */
package unnamed;

import com.superwall.sdk.store.testmode.TestStoreProduct;

import kotlin.jvm.functions.Function0;

public final class TestStoreProductInvoker implements Function0 {
    public final int index;
    public final TestStoreProduct product;

    /**
     * The index is fixed at construction, so each instance always runs the same helper; an index
     * of 7, for example, falls to c.
     */
    public TestStoreProductInvoker(TestStoreProduct product, int index) {
        this.index = index;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        TestStoreProduct product = this.product;
        switch (index) {
            case 0:
                return TestStoreProduct.y(product);
            case 1:
                return TestStoreProduct.r(product);
            case 2:
                return TestStoreProduct.t(product);
            case 3:
                return TestStoreProduct.B(product);
            default:
                return TestStoreProduct.c(product);
        }
    }
}
