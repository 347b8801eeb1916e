/*
 * Lets a type expose its ServiceApiKey through one getter, getApiKey.
 */
package unnamed;

public interface ApiKeyHolder {
    ServiceApiKey getApiKey();
}
