package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rollout assignment values and their parsing from JSON.
 */
public abstract class RolloutParser {

  /**
   * Only parameterValue is truncated. The other fields are stored exactly as parsed.
   */
  private static final int MAX_PARAMETER_VALUE_LENGTH = 256;

  public abstract String getRolloutId();

  public abstract String getParameterKey();

  public abstract String getParameterValue();

  public abstract String getVariantId();

  public abstract long getTemplateVersion();

  public static final CodecFormat ENCODER;
  static {
    EncoderRegistry c = new EncoderRegistry();
    // Both the abstract type and the concrete data class use the same encoder.
    c.registerEncoder(RolloutParser.class, RolloutAssignmentEncoder.INSTANCE);
    c.registerEncoder(RolloutAssignmentData.class, RolloutAssignmentEncoder.INSTANCE);
    ENCODER = new CodecFormat(c, 21);
  }

  /**
   * Creates a rollout assignment from a JSON string.
   *
   * @param json json in string format.
   */
  public static RolloutAssignmentData fromJson(String json) throws JSONException {
    // All five keys are required, and a missing key throws JSONException.
    JSONObject jsonObj = new JSONObject(json);
    String rolloutId = jsonObj.getString("rolloutId");
    String parameterKey = jsonObj.getString("parameterKey");
    String parameterValue = jsonObj.getString("parameterValue");
    String variantId = jsonObj.getString("variantId");
    long templateVersion = jsonObj.getLong("templateVersion");

    // Truncate the parameter value to at most 256 characters.
    if (parameterValue.length() > MAX_PARAMETER_VALUE_LENGTH) {
      parameterValue = parameterValue.substring(0, MAX_PARAMETER_VALUE_LENGTH);
    }

    return new RolloutAssignmentData(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
  }
}
