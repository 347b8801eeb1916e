/*
 * Stateless encoder that writes a MetricsSnapshot into a FieldWriter as four fields. The static
 * block builds one FieldDescriptor per field, each carrying a ProtoField annotation with tags 1 to
 * 4. encode then passes the snapshot's values to writer.addField under those descriptors, in tag
 * order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class WindowMetricsEncoder implements Encoder {
    /**
     * One shared instance is enough because encode keeps no state and the descriptors are static.
     */
    public static final WindowMetricsEncoder INSTANCE = new WindowMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        // Every descriptor is built the same way: set the tag on a fresh builder, freeze it, and
        // store the result under ProtoField.class in the map that becomes the descriptor's
        // properties. The tags are window 1, logSourceMetrics 2, globalMetrics 3 and appNamespace
        // 4, and each must stay distinct because it identifies one field.
        AnnotationBuilder windowBuilder = AnnotationBuilder.create();
        windowBuilder.tag = 1;
        FrozenRangeList windowAnnotation = windowBuilder.freeze();
        HashMap windowProperties = new HashMap<>();
        windowProperties.put(ProtoField.class, windowAnnotation);
        windowDescriptor = new FieldDescriptor("window", StringUtils.mapOf(windowProperties));
        AnnotationBuilder logSourceMetricsBuilder = AnnotationBuilder.create();
        logSourceMetricsBuilder.tag = 2;
        FrozenRangeList logSourceMetricsAnnotation = logSourceMetricsBuilder.freeze();
        HashMap logSourceMetricsProperties = new HashMap<>();
        logSourceMetricsProperties.put(ProtoField.class, logSourceMetricsAnnotation);
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", StringUtils.mapOf(logSourceMetricsProperties));
        AnnotationBuilder globalMetricsBuilder = AnnotationBuilder.create();
        globalMetricsBuilder.tag = 3;
        FrozenRangeList globalMetricsAnnotation = globalMetricsBuilder.freeze();
        HashMap globalMetricsProperties = new HashMap<>();
        globalMetricsProperties.put(ProtoField.class, globalMetricsAnnotation);
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", StringUtils.mapOf(globalMetricsProperties));
        AnnotationBuilder appNamespaceBuilder = AnnotationBuilder.create();
        appNamespaceBuilder.tag = 4;
        FrozenRangeList appNamespaceAnnotation = appNamespaceBuilder.freeze();
        HashMap appNamespaceProperties = new HashMap<>();
        appNamespaceProperties.put(ProtoField.class, appNamespaceAnnotation);
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", StringUtils.mapOf(appNamespaceProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be a MetricsSnapshot and context a FieldWriter. Anything else fails these
        // casts with a ClassCastException before any field is written.
        MetricsSnapshot snapshot = (MetricsSnapshot) value;
        FieldWriter writer = (FieldWriter)context;
        // Fields are added in tag order, 1 to 4. Each value comes from the snapshot's getter as
        // is, with no null check here.
        writer.addField(windowDescriptor, snapshot.getWindowInternal());

        writer.addField(logSourceMetricsDescriptor, snapshot.getLogSourceMetricsList());

        writer.addField(globalMetricsDescriptor, snapshot.getGlobalMetricsInternal());

        writer.addField(appNamespaceDescriptor, snapshot.getAppNamespace());
    }
}
