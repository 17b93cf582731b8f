/*
 * Turns one object into a JSON string, building a fresh JsonDataWriter from the config's encoders
 * and null flag on each call.
 */
package json;

import java.io.IOException;
import java.io.StringWriter;

public final class JsonEncoder {

    public final JsonConfig config;

    public JsonEncoder(JsonConfig config) {
        this.config = config;
    }

    public final String encode(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonDataWriter jsonDataWriter = new JsonDataWriter(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            jsonDataWriter.encode(obj);
            jsonDataWriter.ensureActive();
            // Flushing pushes buffered output into the StringWriter before it is read.
            jsonDataWriter.writer.flush();
        } catch (IOException ignored) {
        }

        // On IOException, the text written so far is returned. The error thrown by
        // UnsupportedEncoder is unchecked, so it is not caught here and propagates.
        return stringWriter.toString();
    }
}
