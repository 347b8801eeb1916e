package unnamed;

/** A provider for consent and privacy options related statuses */
public interface ConsentStatusProvider {
  /** A value indicating the consent status. */
  int getConsentStatus();

  /** A value indicating the privacy options requirement status. */
  t12 getPrivacyOptionsRequirementStatus();
}
