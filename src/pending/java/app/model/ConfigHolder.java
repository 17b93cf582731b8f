/*
 * Immutable holder for one Settings2 instance, fixed at construction.
 */
package app.model;

public final class ConfigHolder
{

    public final Settings2 settings;

    public ConfigHolder(Settings2 settings)
    {
        this.settings = settings;
    }
}
