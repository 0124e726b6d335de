package theme_engine;

import com.engine.parser.script.MathFunctions;
import com.engine.parser.script.functions.Calculate;
import com.engine.parser.script.functions.Product;
import com.engine.parser.script.functions.SensorConverter;
import com.engine.parser.script.functions.Settings;
import com.engine.parser.script.functions.TimeDate;

import theme_engine.model.CommandTagRegistry;
import theme_engine.script.ScriptEngine;

/**
 * Abstract base class for theme script parsers.
 * Holds the script engine and registers the built-in script utility objects with it.
 */
public abstract class BaseThemeParser extends CommandTagRegistry {

    private static String LOG_TAG = "AbsParserDelegate";

    /** The script engine that receives globals, functions and utility objects. */
    protected ScriptEngine parser;

    /**
     * Constructs a BaseThemeParser with the given script engine.
     * Registers default commands.
     *
     * @param parser The script engine instance.
     */
    protected BaseThemeParser(ScriptEngine parser) {
        this.parser = parser;
        // Runs after the engine field is set, because registration goes through this.parser.
        this.registerDefaultCommands();
    }

    /**
     * Registers the built-in script utility objects under their script names.
     * These include Math, Calculate, ThemeCommonUtils, SensorConverter,
     * Product, TimeDate, and Settings.
     */
    private void registerDefaultCommands() {
        // These names are the object names that theme scripts use to reach each utility.
        this.parser.getFunctionProviders().register("Math", new MathFunctions());
        this.parser.getFunctionProviders().register("Calculate", new Calculate());
        this.parser.getFunctionProviders().register("ThemeCommonUtils", new ThemeCommonUtils());
        this.parser.getFunctionProviders().register("SensorConverter", new SensorConverter());
        this.parser.getFunctionProviders().register("Product", new Product());
        this.parser.getFunctionProviders().register("TimeDate", new TimeDate());
        // Settings comes from getInstance() rather than a new object, unlike the other utilities
        // registered here.
        this.parser.getFunctionProviders().register("Settings", Settings.getInstance());
    }
}
