package unnamed;

import java.util.UUID;

/**
 * A {@link DrmSession} that's in the error state.
 */
public final class ErrorDrmSession implements DrmSession {

  public final DrmException error;

  public ErrorDrmSession(DrmException error) {
    this.error = error;
  }

  @Override
  public int getState() {
    // The state code never changes, because the error field is final and nothing here reopens the
    // session.
    return 1;
  }

  @Override
  public boolean isOpen() {
    return false;
  }

  @Override
  public final UUID getSchemeUuid() {
    return C.UUID_NIL;
  }

  @Override
  public DrmException getError() {
    return error;
  }

  @Override
  public CryptoConfig getCryptoConfig() {
    return null;
  }

  @Override
  public byte[] getOfflineLicenseKeySetId() {
    return null;
  }

  @Override
  public void acquire(DrmEventListener eventListener) {
    // Do nothing.
  }

  @Override
  public void release(DrmEventListener eventListener) {
    // Do nothing.
  }

  @Override
  public boolean requiresSecureDecoder(String mimeType) {
    return false;
  }
}
