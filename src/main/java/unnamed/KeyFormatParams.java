/*
 * Holds one MAC key's parts: its parameters, secret key bytes, the output prefix and an optional
 * ID requirement. The overridden getters return these stored values unchanged.
 */
package unnamed;

public final class KeyFormatParams extends PrefixedKeyFormat {
  public final MacParameters parameters;
  public final SecretBytes keyBytes;
  public final Bytes outputPrefix;
  /**
   * May be null. getIdRequirementOrNull then returns null.
   */
  public final Integer idRequirement;

  @Override
  public MacParameters getParameters() {
    return parameters;
  }

  public KeyFormatParams(
      MacParameters parameters,
      SecretBytes keyBytes,
      Bytes outputPrefix,
      Integer idRequirement) {
    this.parameters = parameters;
    this.keyBytes = keyBytes;
    this.outputPrefix = outputPrefix;
    this.idRequirement = idRequirement;
  }

  @Override
  public Integer getIdRequirementOrNull() {
    return idRequirement;
  }

  public SecretBytes getKeyBytes() {
    return keyBytes;
  }

  @Override
  public Bytes getOutputPrefix() {
    return outputPrefix;
  }
}
