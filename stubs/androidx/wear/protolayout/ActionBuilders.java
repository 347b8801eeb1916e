/*
 * Stand-in for Wear ProtoLayout (androidx.wear.protolayout), which the registry does not serve:
 * just the members the watch tiles (service/tiles) call, written from those callers. Each builder
 * builds a plain data object holding what was set; nothing here renders a layout (there is no
 * tile host here).
 */
package androidx.wear.protolayout;

public final class ActionBuilders {
    private ActionBuilders() {}

    /** What a click does. */
    public interface Action {}

    /** An activity of an app, by package and class name. */
    public static final class AndroidActivity {
        private final String packageName;
        private final String className;

        AndroidActivity(String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getClassName() {
            return className;
        }

        public static final class Builder {
            private String packageName = "";
            private String className = "";

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Builder setClassName(String className) {
                this.className = className;
                return this;
            }

            public AndroidActivity build() {
                return new AndroidActivity(packageName, className);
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
