/*
 * Describes one callable function, playMedia of MediaAssistantFunctions, by mapping its id to
 * metadata with a single parameter named "query" and a response description. Both getters return
 * the objects built in the constructor.
 */
package app.assistant;

import java.util.List;
import java.util.Map;

public final class FunctionRegistry implements r.b_2 {
    public final Map<String, t.w_2> functionMetadata;
    public final t.e_2 componentsMetadata;

    /**
     * Each instance builds a new one-entry map, but its value is the shared static metadata.
     */
    public FunctionRegistry() {
        this.functionMetadata =
            wj.e0_2.b(
                new vj.m_2<>(
                    "com.valnodex.player.MediaAssistantFunctions#playMedia",
                    PlayMediaMetadata.metadata));
        this.componentsMetadata = new t.e_2(wj.w_2.k);
    }

    /**
     * Built once in a static initializer, so every FunctionRegistry shares the same parameters
     * list and metadata object.
     */
    public static final class PlayMediaMetadata {
        public static final List<t.o_2> parameters;
        public static final t.w_2 metadata;

        static {
            t.t_2 queryType = new t.t_2(false, "", null);
            parameters =
                rk.d_2.d(
                    new t.o_2("query", true, queryType, ""));
            t.t_2 responseType = new t.t_2(false, "", null);
            t.r_2 response = new t.r_2(responseType, "");
            metadata = new t.w_2(parameters, response);
        }
    }

    @Override
    public final Map<String, t.w_2> getFunctionIdToMetadataMap() {
        return this.functionMetadata;
    }

    @Override
    public final t.e_2 getComponentsMetadata() {
        return this.componentsMetadata;
    }
}
