package theme_engine.script.io;

import java.io.InputStream;

/**
 * Theme files are plain XML, so the stream is handed on unchanged.
 */
public class ScriptStreamDecoder {

    public static InputStream decode(InputStream inputStream, String themePath) {
        return inputStream;
    }
}
