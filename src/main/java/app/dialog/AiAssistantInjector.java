package app.dialog;

/**
 * Implemented by the container returned from generatedComponent(); members are filled in during onAttach.
 */
public interface AiAssistantInjector {
    void inject(AiAssistantFragment fragment);
}
