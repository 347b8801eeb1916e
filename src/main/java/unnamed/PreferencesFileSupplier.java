/*
 * Function0 that invokes a wrapped supplier. With taskType 0 it returns the supplier's result
 * unchanged. With any other value it treats the result as a File and returns its absolute form
 * only when the extension is preferences_pb; otherwise it throws IllegalStateException.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class PreferencesFileSupplier extends BaseLambda implements Function0 {
    public final int taskType;
    public final Function0 source;

    public PreferencesFileSupplier(Function0 function0, int i) {
        super(0);
        this.taskType = i;
        this.source = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.taskType;
        final Function0 function0 = this.source;
        switch (i) {
            case 0:
                return function0.invoke();
            default:
                final File file = (File) function0.invoke();
                final String name = file.getName();
                // The extension is the text after the last dot, or empty when there is no dot. So
                // settings.preferences_pb passes, while settings.pb and settings fail.
                if (StringExtensions.substringAfterLast('.', name, "").equals("preferences_pb")) {
                    final File file2 = file.getAbsoluteFile();
                    return file2;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
        }
    }
}
