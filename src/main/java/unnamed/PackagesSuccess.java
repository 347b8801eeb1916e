/*
 * Success result carrying a list of purchase packages; equality and hashing follow the list, so
 * two results with equal package lists are equal.
 */
package unnamed;

import java.util.List;

public final class PackagesSuccess extends OfferingsResult {
    public final List packages;

    public PackagesSuccess(List packages) {
        this.packages = packages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects other OfferingsResult subtypes even if they hold an equal list.
        if (!(obj instanceof PackagesSuccess)) {
            return false;
        }
        return this.packages.equals(((PackagesSuccess) obj).packages);
    }

    public final List<com.revenuecat.purchases.Package> getPackages() {
        return this.packages;
    }

    @Override
    public final int hashCode() {
        return this.packages.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(packages=" + String.valueOf(this.packages) + ")";
    }
}
