/*
 * Wraps a product and an index as a no-argument function. Each call to invoke runs the static
 * RawStoreProduct accessor that the index selects and returns that accessor's result.
 */
package unnamed;

import com.superwall.sdk.store.abstractions.product.RawStoreProduct;

import kotlin.jvm.functions.Function0;

public final class ProductAccessor implements Function0 {
    public final RawStoreProduct product;
    public final int index;

    public ProductAccessor(RawStoreProduct product, int index) {
        this.index = index;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        RawStoreProduct product = this.product;
        int intResult;
        // Indexes 0 to 10 each pick one accessor, and any other index, negative values included,
        // falls through to the default. Cases 6, 8 and 10 yield an int that is boxed on return;
        // the other cases return objects directly.
        switch (this.index) {
            case 0:
                return RawStoreProduct.R(product);
            case 1:
                return RawStoreProduct.J(product);
            case 2:
                return RawStoreProduct.O(product);
            case 3:
                return RawStoreProduct.t(product);
            case 4:
                return RawStoreProduct.C(product);
            case 5:
                return RawStoreProduct.H(product);
            case 6:
                intResult = RawStoreProduct.P(product);
                break;
            case 7:
                return RawStoreProduct.Q(product);
            case 8:
                intResult = RawStoreProduct.I(product);
                break;
            case 9:
                return RawStoreProduct.s(product);
            case 10:
                intResult = RawStoreProduct.E(product);
                break;
            default:
                return RawStoreProduct.m(product);
        }
        return intResult;
    }
}
