package theme_engine.script;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ScriptValue;

/**
 * Holds the theme's functions, globals, utilities and named objects, and runs functions for
 * script instances, each with its own variables.
 */
public class ScriptEngine {

    private static final Pattern COMPARISON = Pattern.compile("(.+?)(==|!=|<=|>=|<|>)(.+)");

    private final ScriptRegistry functionProviders = new ScriptRegistry();
    private final ScriptRegistry objectRegistry = new ScriptRegistry();
    private final Map<String, ScriptValue> globals = new HashMap<>();
    private final Map<String, Function> functions = new HashMap<>();
    private final List<Instance> instances = new ArrayList<>();

    public ScriptRegistry getFunctionProviders() {
        return functionProviders;
    }

    public ScriptRegistry getObjectRegistry() {
        return objectRegistry;
    }

    public void addGlobalVar(String name, ScriptValue value) {
        globals.put(name, value);
    }

    /**
     * @param args a comma list of parameter names, or null
     */
    @SuppressWarnings("unchecked")
    public void registerFunction(String model, String action, String args, List commands) {
        functions.put(key(model, action), new Function(args == null ? new String[0] : args.trim().split("\\s*,\\s*"), commands));
    }

    public boolean hasFunction(String model, String action) {
        return functions.containsKey(key(model, action));
    }

    private static String key(String model, String action) {
        return model + "#" + action;
    }

    /**
     * @return the id of a new instance with its own variables
     */
    public int createInstance() {
        instances.add(new Instance());
        return instances.size();
    }

    public void setVariable(int id, String name, ScriptValue value) {
        instances.get(id - 1).variables.put(name, value);
    }

    /**
     * Runs a function of model for the instance, which then runs that model.
     *
     * @return the function's Return value, or null; a function that is not registered does nothing
     */
    public ScriptValue callFunction(int id, String model, String action) {
        Instance instance = instances.get(id - 1);
        instance.model = model;
        return run(instance.variables, model, action, new ScriptValue[0]);
    }

    /**
     * Runs the function named script of the model that the instance runs.
     */
    public ScriptValue execute(int id, String script) {
        return callFunction(id, instances.get(id - 1).model, script);
    }

    private ScriptValue run(Map<String, ScriptValue> variables, String model, String action, ScriptValue[] args) {
        Function function = functions.get(key(model, action));
        if (function == null) {
            return null;
        }
        Frame frame = new Frame(variables, model, function.commands);
        for (int i = 0; i < function.params.length && i < args.length; i++) {
            frame.params.put(function.params[i], args[i]);
        }
        int next = 0;
        while (next < frame.commands.size()) {
            next = frame.commands.get(next).execute(frame);
        }
        return frame.result;
    }

    private static final class Function {
        final String[] params;
        final List<Command> commands;

        Function(String[] params, List<Command> commands) {
            this.params = params;
            this.commands = commands;
        }
    }

    private static final class Instance {
        final Map<String, ScriptValue> variables = new HashMap<>();
        String model;
    }

    /**
     * One running function: its parameters, its instance's variables and its commands.
     */
    final class Frame {
        final Map<String, ScriptValue> params = new HashMap<>();
        final Map<String, ScriptValue> variables;
        final String model;
        final List<Command> commands;
        ScriptValue result;

        Frame(Map<String, ScriptValue> variables, String model, List<Command> commands) {
            this.variables = variables;
            this.model = model;
            this.commands = commands;
        }

        ScriptEngine engine() {
            return ScriptEngine.this;
        }

        private List<Map<String, ScriptValue>> scopes() {
            return List.of(params, variables, globals);
        }

        /**
         * An operand is a variable, a registered object, a number, true or false, else the text.
         */
        ScriptValue resolve(String operand) {
            String text = operand.trim();
            for (Map<String, ScriptValue> scope : scopes()) {
                if (scope.containsKey(text)) {
                    return scope.get(text);
                }
            }
            if (objectRegistry.containsKey(text)) {
                return new ScriptValue(objectRegistry.get(text));
            }
            try {
                return new ScriptValue(Float.parseFloat(text));
            } catch (NumberFormatException e) {
                if ("true".equals(text) || "false".equals(text)) {
                    return new ScriptValue(Boolean.parseBoolean(text));
                }
                return new ScriptValue(text);
            }
        }

        ScriptValue[] resolveArgs(String args) {
            if (args == null || args.trim().isEmpty()) {
                return new ScriptValue[0];
            }
            String[] operands = args.split(",");
            ScriptValue[] values = new ScriptValue[operands.length];
            for (int i = 0; i < operands.length; i++) {
                values[i] = resolve(operands[i]);
            }
            return values;
        }

        /**
         * Assigns in the first scope that holds the name; a new name goes to the instance. A null
         * result is kept as an empty value.
         */
        void assign(String name, ScriptValue value) {
            ScriptValue stored = value != null ? value : new ScriptValue((Object) null);
            for (Map<String, ScriptValue> scope : scopes()) {
                if (scope.containsKey(name)) {
                    scope.put(name, stored);
                    return;
                }
            }
            variables.put(name, stored);
        }

        /**
         * A judge is one operand (true, non-zero, non-empty) or "a op b" with ==, !=, <, >, <=, >=;
         * two strings compare as text, anything else as numbers.
         */
        boolean judge(String judge) {
            Matcher matcher = COMPARISON.matcher(judge);
            if (!matcher.matches()) {
                ScriptValue value = resolve(judge);
                return value.stringValue != null ? !value.stringValue.isEmpty() : value.booleanValue;
            }
            ScriptValue a = resolve(matcher.group(1));
            ScriptValue b = resolve(matcher.group(3));
            int order = a.stringValue != null && b.stringValue != null
                    ? a.stringValue.compareTo(b.stringValue) : Float.compare(a.floatValue, b.floatValue);
            switch (matcher.group(2)) {
                case "==":
                    return order == 0;
                case "!=":
                    return order != 0;
                case "<":
                    return order < 0;
                case ">":
                    return order > 0;
                case "<=":
                    return order <= 0;
                default:
                    return order >= 0;
            }
        }

        ScriptValue call(String model, String action, ScriptValue[] args) {
            return run(variables, model, action, args);
        }
    }
}
