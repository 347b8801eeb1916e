/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionBuilders {
    private ActionBuilders() {}

    /** What a click does. */
    public interface Action {}

    /** A value put into the started activity's intent extras. */
    public interface AndroidExtra {}

    /** An int intent extra. */
    public static final class AndroidIntExtra implements AndroidExtra {
        private final int value;

        AndroidIntExtra(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static AndroidIntExtra intExtra(int value) {
        return new AndroidIntExtra(value);
    }

    /** An activity of an app, by package and class name, with the extras its intent carries. */
    public static final class AndroidActivity {
        private final String packageName;
        private final String className;
        private final Map<String, AndroidExtra> keyToExtraMapping;

        AndroidActivity(String packageName, String className, Map<String, AndroidExtra> keyToExtraMapping) {
            this.packageName = packageName;
            this.className = className;
            this.keyToExtraMapping = Collections.unmodifiableMap(new LinkedHashMap<>(keyToExtraMapping));
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }

        public Map<String, AndroidExtra> getKeyToExtraMapping() {
            return keyToExtraMapping;
        }

        public static final class Builder {
            private String packageName = "";
            private String className = "";
            private final Map<String, AndroidExtra> keyToExtraMapping = new LinkedHashMap<>();

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Builder setClassName(String className) {
                this.className = className;
                return this;
            }

            public Builder addKeyToExtraMapping(String key, AndroidExtra extra) {
                keyToExtraMapping.put(key, extra);
                return this;
            }

            public AndroidActivity build() {
                return new AndroidActivity(packageName, className, keyToExtraMapping);
            }
        }
    }

    /** Starts an activity. */
    public static final class LaunchAction implements Action {
        private final AndroidActivity androidActivity;

        LaunchAction(AndroidActivity androidActivity) {
            this.androidActivity = androidActivity;
        }

        public AndroidActivity getAndroidActivity() {
            return androidActivity;
        }

        public static final class Builder {
            private AndroidActivity androidActivity;

            public Builder setAndroidActivity(AndroidActivity androidActivity) {
                this.androidActivity = androidActivity;
                return this;
            }

            public LaunchAction build() {
                return new LaunchAction(androidActivity);
            }
        }
    }
}
