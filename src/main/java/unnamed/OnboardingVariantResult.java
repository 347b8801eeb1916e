/*
 * Immutable pair of an onboarding variant and whether it includes a free trial, with value-based
 * equality, hashing and a readable string.
 */
package unnamed;

public final class OnboardingVariantResult {
  public final OnboardingVariant variant;

  public final boolean hasFreeTrial;

  public OnboardingVariantResult(OnboardingVariant variant, boolean hasFreeTrial) {
    this.variant = variant;
    this.hasFreeTrial = hasFreeTrial;
  }

  public OnboardingVariant getVariant() {
    return variant;
  }

  public boolean getHasFreeTrial() {
    return hasFreeTrial;
  }

  @Override
  public int hashCode() {
    // Calls variant.hashCode, so a null variant makes hashCode throw NullPointerException.
    return (variant.hashCode() * 31) + Boolean.hashCode(hasFreeTrial);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof OnboardingVariantResult)) return false;
    OnboardingVariantResult onboardingVariantResult = (OnboardingVariantResult) obj;
    // Variant is compared with ==, so two results are equal only when they hold the very same
    // variant object and the same trial flag.
    if (variant == onboardingVariantResult.variant) {
      return hasFreeTrial == onboardingVariantResult.hasFreeTrial;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OnboardingVariantResult(variant=");
    sb.append(variant);
    sb.append(", hasFreeTrial=");
    sb.append(hasFreeTrial);
    sb.append(')');
    return sb.toString();
  }
}
