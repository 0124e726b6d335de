package theme_engine.script;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.TagNames;
import theme_engine.script.ScriptEngine.Frame;

/**
 * Script values and the commands of a theme function. ThemeXmlParser finds each command class by
 * its nested name and builds it through its static create(XmlPullParser, int).
 */
public class CommandParser {

    /**
     * A script value. Numbers and booleans fill both floatValue and booleanValue; a string, an
     * array or an object fills its own field.
     */
    public static class ScriptValue {
        public float floatValue;
        public boolean booleanValue;
        public String stringValue;
        public float[] floatArrayValue;
        public Object objectValue;

        public ScriptValue(float value) {
            floatValue = value;
            booleanValue = value != 0;
        }

        public ScriptValue(boolean value) {
            booleanValue = value;
            floatValue = value ? 1 : 0;
        }

        public ScriptValue(String value) {
            stringValue = value;
        }

        public ScriptValue(float[] value) {
            floatArrayValue = value;
            booleanValue = true;
        }

        public ScriptValue(int[] value) {
            this(new float[value.length]);
            for (int i = 0; i < value.length; i++) {
                floatArrayValue[i] = value[i];
            }
        }

        public ScriptValue(Object value) {
            objectValue = value;
            booleanValue = value != null;
        }

        /**
         * A typed value as GlobalVar and Var write it: "float" and "int" are numbers, "boolean" is
         * a boolean, and any other type keeps the text.
         */
        public ScriptValue(String type, String value) {
            if ("float".equals(type) || "int".equals(type)) {
                floatValue = Float.parseFloat(value);
                booleanValue = floatValue != 0;
            } else if ("boolean".equals(type)) {
                booleanValue = Boolean.parseBoolean(value);
                floatValue = booleanValue ? 1 : 0;
            } else {
                stringValue = value;
            }
        }

        protected ScriptValue(ScriptValue other) {
            floatValue = other.floatValue;
            booleanValue = other.booleanValue;
            stringValue = other.stringValue;
            floatArrayValue = other.floatArrayValue;
            objectValue = other.objectValue;
        }
    }

    /**
     * The value that ScriptObject methods take and return.
     */
    public static class Value extends ScriptValue {

        public Value(float value) {
            super(value);
        }

        public Value(boolean value) {
            super(value);
        }

        public Value(ScriptValue value) {
            super(value);
        }
    }

    /**
     * A command in a function's flat list. It knows its index, so that IF, ELSEIF, ELSE and ENDIF
     * can find their partners.
     */
    public abstract static class Command {
        protected final int index;

        protected Command(int index) {
            this.index = index;
        }

        /**
         * Runs the command and returns the index of the next one to run.
         */
        abstract int execute(Frame frame);

        /**
         * The index to go on from after the branch that starts at from: past the ENDIF at the
         * same depth, or, unless toEnd, past an ELSE or an ELSEIF whose judge holds before it.
         */
        static int skip(Frame frame, int from, boolean toEnd) {
            int depth = 0;
            for (int i = from + 1; i < frame.commands.size(); i++) {
                Command command = frame.commands.get(i);
                if (command instanceof IF) {
                    depth++;
                } else if (command instanceof ENDIF && depth-- == 0) {
                    return i + 1;
                } else if (depth == 0 && !toEnd && (command instanceof ELSE
                        || command instanceof ELSEIF && frame.judge(((ELSEIF) command).judge))) {
                    return i + 1;
                }
            }
            return frame.commands.size();
        }
    }

    /**
     * Assigns a variable: a typed literal when type is given, else the value operand.
     */
    public static class Var extends Command {
        final String name;
        final String type;
        final String value;

        Var(int index, String name, String type, String value) {
            super(index);
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public static Command create(XmlPullParser parser, int index) {
            return new Var(index, parser.getAttributeValue(null, TagNames.ATTR_NAME),
                    parser.getAttributeValue(null, TagNames.ATTR_TYPE),
                    parser.getAttributeValue(null, TagNames.ATTR_VALUE));
        }

        @Override
        int execute(Frame frame) {
            frame.assign(name, type != null ? new ScriptValue(type, value) : frame.resolve(value));
            return index + 1;
        }
    }

    /**
     * Calls a method of a function provider or of a registered ScriptObject.
     */
    public static class CallMethod extends Command {
        final String model;
        final String method;
        final String args;
        final String target;

        CallMethod(int index, String model, String method, String args, String target) {
            super(index);
            this.model = model;
            this.method = method;
            this.args = args;
            this.target = target;
        }

        public static Command create(XmlPullParser parser, int index) {
            return new CallMethod(index, parser.getAttributeValue(null, TagNames.ATTR_MODEL),
                    parser.getAttributeValue(null, TagNames.ATTR_METHOD),
                    parser.getAttributeValue(null, TagNames.ATTR_ARGS),
                    parser.getAttributeValue(null, TagNames.ATTR_TARGET));
        }

        @Override
        int execute(Frame frame) {
            ScriptValue[] values = frame.resolveArgs(args);
            Object provider = frame.engine().getFunctionProviders().get(model);
            Object object = frame.engine().getObjectRegistry().get(model);
            ScriptValue result = null;
            if (provider instanceof ScriptFunctionProvider) {
                result = ((ScriptFunctionProvider) provider).invoke(method, values);
            } else if (object instanceof ScriptObject) {
                Value[] params = new Value[values.length];
                for (int i = 0; i < values.length; i++) {
                    params[i] = new Value(values[i]);
                }
                result = ((ScriptObject) object).call(method, params);
            }
            if (target != null) {
                frame.assign(target, result);
            }
            return index + 1;
        }
    }

    /**
     * Calls another script function, of the running model unless model is given.
     */
    public static class CallFunc extends Command {
        final String action;
        final String model;
        final String args;
        final String target;

        CallFunc(int index, String action, String model, String args, String target) {
            super(index);
            this.action = action;
            this.model = model;
            this.args = args;
            this.target = target;
        }

        public static Command create(XmlPullParser parser, int index) {
            return new CallFunc(index, parser.getAttributeValue(null, TagNames.ATTR_ACTION),
                    parser.getAttributeValue(null, TagNames.ATTR_MODEL),
                    parser.getAttributeValue(null, TagNames.ATTR_ARGS),
                    parser.getAttributeValue(null, TagNames.ATTR_TARGET));
        }

        @Override
        int execute(Frame frame) {
            ScriptValue result = frame.call(model != null ? model : frame.model, action, frame.resolveArgs(args));
            if (target != null) {
                frame.assign(target, result);
            }
            return index + 1;
        }
    }

    public static class IF extends Command {
        final String judge;

        IF(int index, String judge) {
            super(index);
            this.judge = judge;
        }

        public static Command create(XmlPullParser parser, int index) {
            return new IF(index, parser.getAttributeValue(null, TagNames.ATTR_JUDGE));
        }

        @Override
        int execute(Frame frame) {
            return frame.judge(judge) ? index + 1 : skip(frame, index, false);
        }
    }

    /**
     * Reached in order, it ends the branch before it; IF's skip weighs its judge.
     */
    public static class ELSEIF extends Command {
        final String judge;

        ELSEIF(int index, String judge) {
            super(index);
            this.judge = judge;
        }

        public static Command create(XmlPullParser parser, int index) {
            return new ELSEIF(index, parser.getAttributeValue(null, TagNames.ATTR_JUDGE));
        }

        @Override
        int execute(Frame frame) {
            return skip(frame, index, true);
        }
    }

    public static class ELSE extends Command {

        ELSE(int index) {
            super(index);
        }

        public static Command create(XmlPullParser parser, int index) {
            return new ELSE(index);
        }

        @Override
        int execute(Frame frame) {
            return skip(frame, index, true);
        }
    }

    public static class ENDIF extends Command {

        ENDIF(int index) {
            super(index);
        }

        public static Command create(XmlPullParser parser, int index) {
            return new ENDIF(index);
        }

        @Override
        int execute(Frame frame) {
            return index + 1;
        }
    }

    /**
     * Ends the function with the value operand as its result.
     */
    public static class Return extends Command {
        final String value;

        Return(int index, String value) {
            super(index);
            this.value = value;
        }

        public static Command create(XmlPullParser parser, int index) {
            return new Return(index, parser.getAttributeValue(null, TagNames.ATTR_VALUE));
        }

        @Override
        int execute(Frame frame) {
            frame.result = value != null ? frame.resolve(value) : null;
            return frame.commands.size();
        }
    }
}
