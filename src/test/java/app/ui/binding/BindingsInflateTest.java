/*
 * Finds binding classes by listing the source folder for files ending in Binding.java. It loads
 * the class of the same name and calls its static inflate(LayoutInflater) through reflection under
 * the app theme. Failures are collected rather than thrown, so one run reports every binding that
 * fails to inflate.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.valnodex.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binding class inflates its layout under the app theme and finds all the views it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The relative path resolves against the working directory; if it is not a directory, list
        // returns null and the loop throws.
        File dir = new File("src/main/java/app/ui/binding");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.java")) continue;
            // Cutting the last five characters drops ".java", so FooBinding.java loads
            // app.ui.binding.FooBinding.
            Class<?> cls = Class.forName("app.ui.binding." + name.substring(0, name.length() - 5));
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            count++;
            try {
                // A null receiver works because inflate is static. An exception thrown inside it
                // arrives wrapped in InvocationTargetException, and its cause is recorded.
                inflate.invoke(null, inflater);
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        // Requiring more than 100 classes keeps a run that finds almost nothing from passing.
        assertTrue("no bindings found", count > 100);
        assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
