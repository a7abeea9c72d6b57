package app.data.model;

/**
 * Only contains the empty nested Placeholder type and holds no state.
 */
public class ModelContainer {
    public static class Placeholder {
    }
}
