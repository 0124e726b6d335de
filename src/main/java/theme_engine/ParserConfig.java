package theme_engine;

import java.util.Set;

/**
 * Configuration interface for theme parsers.
 * Provides information about the parser's file format and class naming conventions.
 */
public interface ParserConfig {

    /**
     * Returns the suffix appended to the theme path to locate the script file.
     *
     * @return The file suffix.
     */
    String getFileSuffix();

    /**
     * Returns the package prefix prepended to a tag name to load its model class.
     *
     * @return The class prefix.
     */
    String getClassPrefix();

    /**
     * Returns the set of tag names that are parsed as model elements.
     * Tags not in this set are treated as script commands.
     *
     * @return A set of tag names.
     */
    Set getTagNames();
}
