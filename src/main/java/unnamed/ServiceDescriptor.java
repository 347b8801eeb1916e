/*
 * Describes a named service and its method descriptors, built from a ChartListenerHolder's name
 * and methods list. The constructor checks each method in turn: it must be non-null, its service
 * name must equal this service's name, and its full method name must not repeat; failures are
 * reported through Preconditions. After validation, the list is copied into an unmodifiable list
 * that getMethods returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ServiceDescriptor {
    public final String serviceName;
    public final List<MethodDescriptor> methods;

    public ServiceDescriptor(ChartListenerHolder chartListenerHolder) {
        String str = (String) chartListenerHolder.name;
        this.serviceName = str;
        ArrayList list = (ArrayList) chartListenerHolder.methods;
        // The set holds full method names seen so far; add returns false on a repeat, which trips
        // the duplicate check.
        HashSet hashSet = new HashSet(list.size());
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object obj = list.get(i);
            i++;
            MethodDescriptor methodDescriptor = (MethodDescriptor) obj;
            Preconditions.checkNotNull(methodDescriptor, "method");
            String serviceName = methodDescriptor.getServiceName();
            Preconditions.checkEquals("service names %s != %s", serviceName, str, str.equals(serviceName));
            Preconditions.checkTrue(hashSet.add(methodDescriptor.getFullMethodName()), "duplicate name %s", methodDescriptor.getFullMethodName());
        }
        // The list is copied after validation, so later changes to the holder's list do not alter
        // this descriptor.
        this.methods = Collections.unmodifiableList(new ArrayList(list));
    }

    public Collection<MethodDescriptor> getMethods() {
        return this.methods;
    }

    public String getName() {
        return this.serviceName;
    }

    /**
     * Returns null, so toString also passes null for the schema descriptor.
     */
    public Object getSchemaDescriptor() {
        return null;
    }

    @Override
    public final String toString() {
        ToStringHelper stringHelper = DelayKt.toStringHelper(this);
        stringHelper.add(this.serviceName, "name");
        stringHelper.add(null, "schemaDescriptor");
        stringHelper.add(this.methods, "methods");
        stringHelper.omitNullValues = true;
        return stringHelper.toString();
    }
}
