package example;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import theme_engine.ParseListener;
import theme_engine.ThemeXmlParser;
import theme_engine.model.ModelNode;
import theme_engine.script.ScriptEngine;

/**
 * Loads a theme written in a test, with the example's model tags.
 */
public final class Themes {

    public static ModelNode load(ScriptEngine engine, String xml, ParseListener listener) {
        try {
            File file = File.createTempFile("theme", ".xml");
            file.deleteOnExit();
            Files.writeString(file.toPath(), xml);
            String path = file.getPath();
            return new ThemeXmlParser(engine, new ThemeExample.Config()).loadTheme(path.substring(0, path.length() - 4), listener);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A model named name whose script holds the given functions. */
    public static String script(String name, String functions) {
        return "<Group name='" + name + "'><Script>" + functions + "</Script></Group>";
    }
}
