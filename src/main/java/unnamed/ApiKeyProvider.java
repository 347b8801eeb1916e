/*
 * Narrows ApiKeyHolder to a provider type whose getApiKey returns an ApiKey.
 */
package unnamed;

public interface ApiKeyProvider extends ApiKeyHolder {
    @Override // unnamed.ApiKeyHolder
    ApiKey getApiKey();
}
