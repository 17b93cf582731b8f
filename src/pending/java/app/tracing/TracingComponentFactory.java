/*
 * Runs the wrapped component's own factory inside an Android trace section named after the
 * component.
 */
package app.tracing;

import wb.d_2;
import wb.y_2;

public final class TracingComponentFactory implements d_2 {

    public final String name;
    public final wb.a_2<?> component;

    public TracingComponentFactory(String name, wb.a_2<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object a(y_2 container) {
        String name = this.name;
        wb.a_2<?> component = this.component;
        try {
            android.os.Trace.beginSection(name);
            return component.f.a(container);
        } finally {
            android.os.Trace.endSection();
        }
    }
}
