package app.data.model;

import java.util.List;

/**
 * A province of assets/province.json with its cities; Placeholder is a city with its districts.
 * The wheels show each by its name.
 */
public class ModelContainer {
    public String name;
    public List<Placeholder> city;

    @Override
    public String toString() {
        return name;
    }

    public static class Placeholder {
        public String name;
        public List<String> area;

        @Override
        public String toString() {
            return name;
        }
    }
}
