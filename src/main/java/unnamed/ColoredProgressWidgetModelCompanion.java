/*
 * Returns the single shared ColoredProgressWidgetModelSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** ColoredProgressWidgetModel's companion: hands out its serializer. */
public final class ColoredProgressWidgetModelCompanion {
    public final KSerializer serializer() {
        return ColoredProgressWidgetModelSerializer.INSTANCE;
    }
}
