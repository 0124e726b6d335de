/*
 * Turns an XML theme script into a tree of model nodes while registering its scripts with the
 * engine. loadTheme opens and decodes the file, and parseDocument drives a pull-parser loop that
 * routes each tag to model handling when its name is in the configured tag set, or to command and
 * script handling otherwise. A ParseState shared by all handlers tracks the current and parent
 * nodes. A command list collects the commands between a Function start tag and its end tag, and
 * they are then registered under the enclosing model's name. A VirtualRoot sits above the
 * document's top element during parsing and is detached at the end.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.VirtualRoot;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptEngine;
import theme_engine.script.io.ScriptStreamDecoder;

/**
 * Parses XML theme files into the object model tree.
 */
public class ThemeXmlParser extends BaseThemeParser {

    private static String LOG_TAG = "ThemeXMLParser";

    private ParserConfig parserConfig;
    /**
     * Gates every Log.d call in this class; because it is static and false, the debug messages are
     * not logged.
     */
    private static boolean DEBUG_LOGGING = false;

    public ThemeXmlParser(ScriptEngine parser, ParserConfig parserConfig) {
        super(parser);
        this.parserConfig = parserConfig;
    }

    /**
     * Maps a command tag name to the simple name of its nested class in CommandParser, using the
     * inherited commandNames map.
     */
    private String resolveCommandName(String command) {
        return commandNames.get(command);
    }

    @SuppressWarnings("unchecked")
    private theme_engine.model.ModelNode parseDocument(InputStream inputStream, ParseListener listener)
            throws IOException, ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException, XmlPullParserException {

        XmlPullParser xmlParser = Xml.newPullParser();
        xmlParser.setInput(inputStream, "UTF-8");
        int eventType = xmlParser.getEventType();
        // The state starts with no current node; the START_DOCUMENT event installs the VirtualRoot
        // before any tag arrives.
        ParseState state = new ParseState(this, null);
        List commandList = new ArrayList();

        // The switch skips events other than document start, start tags and end tags, such as
        // text.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    this.startDocument(state, listener);
                    break;
                case XmlPullParser.START_TAG:
                    if (parserConfig.getTagNames().contains(xmlParser.getName())) {
                        this.startModelElement(xmlParser, state, listener);
                    } else {
                        this.handleNonModelStart(xmlParser, state, commandList);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parserConfig.getTagNames().contains(xmlParser.getName())) {
                        this.endModelElement(listener, state);
                    } else {
                        this.handleNonModelEnd(xmlParser, state, commandList);
                    }
                    break;
            }
            eventType = xmlParser.next();
        }
        return this.endDocument(state, listener);
    }

    private theme_engine.model.ModelNode startDocument(ParseState state, ParseListener listener) {
        theme_engine.model.ModelNode rootModel = new VirtualRoot();
        state.parentModel = state.currentModel;
        state.currentModel = rootModel;
        if (listener != null) {
            listener.onStart();
        }
        return rootModel;
    }

    @SuppressWarnings("unchecked")
    private void handleNonModelStart(XmlPullParser xmlParser, ParseState state, List commandList)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        if (commandTags.contains(xmlParser.getName())) {
            // The nested class is loaded by reflection, and its static create(XmlPullParser, int)
            // is called with the list size as the command's index, so the third command inside a
            // Function receives 2.
            Class commandParserClass = Class.forName(
                    "theme_engine.script.CommandParser$" + this.resolveCommandName(xmlParser.getName()));
            Method createMethod = commandParserClass.getMethod("create", XmlPullParser.class, int.class);
            Command command = (Command) createMethod.invoke(null, xmlParser, commandList.size());
            commandList.add(command);
        } else if (TagNames.TAG_SCRIPT.equals(xmlParser.getName())) {
            // Later Function registrations use this name, which binds them to the model node that
            // contains the Script tag.
            state.modelName = state.currentModel.getName();
            if (DEBUG_LOGGING) {
                Log.d(LOG_TAG, "set model name:" + state.modelName);
            }
        } else if (TagNames.TAG_GLOBAL_VAR.equals(xmlParser.getName())) {
            String varName = xmlParser.getAttributeValue(null, TagNames.ATTR_NAME);
            ScriptValue varValue = new ScriptValue(
                    xmlParser.getAttributeValue(null, TagNames.ATTR_TYPE),
                    xmlParser.getAttributeValue(null, TagNames.ATTR_VALUE));
            if (DEBUG_LOGGING) {
                Log.d(LOG_TAG, "engine add global (name:" + varName
                        + " ,type:" + xmlParser.getAttributeValue(null, TagNames.ATTR_TYPE)
                        + " ,value:" + xmlParser.getAttributeValue(null, TagNames.ATTR_VALUE) + ")");
            }
            this.parser.addGlobalVar(varName, varValue);
        } else if (TagNames.TAG_FUNCTION.equals(xmlParser.getName())) {
            // Clearing the list here means each Function registers only the commands found after
            // its own start tag.
            commandList.clear();
            state.functionAction = xmlParser.getAttributeValue(null, TagNames.ATTR_ACTION);
            state.functionArgs = xmlParser.getAttributeValue(null, TagNames.ATTR_ARGS);
        }
    }

    private void startModelElement(XmlPullParser xmlParser, ParseState state, ParseListener listener)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        // The model class name is the configured prefix plus the tag name, and its static
        // create(XmlPullParser, ModelNode) builds the node with the current node passed in as its
        // parent.
        Class modelClass = Class.forName(parserConfig.getClassPrefix() + xmlParser.getName());
        Method createMethod = modelClass.getMethod("create", XmlPullParser.class,
                theme_engine.model.ModelNode.class);
        theme_engine.model.ModelNode model = (theme_engine.model.ModelNode) createMethod.invoke(
                null, xmlParser, state.currentModel);

        if (listener != null) {
            listener.onElementStart(model);
        }
        // Descends one level: the old current node becomes the parent, and the listener has
        // already seen the new node before it becomes current.
        state.parentModel = state.currentModel;
        state.currentModel = model;
    }

    private void endModelElement(ParseListener listener, ParseState state) {
        theme_engine.model.ModelNode finishedModel = state.currentModel;
        if (listener != null) {
            listener.onElementEnd(finishedModel);
        }
        // Ascends one level. With only two slots and no stack, the new parent comes from the
        // restored node's getParent, so each node's parent link must be set for end tags to walk
        // back correctly.
        state.currentModel = state.parentModel;
        state.parentModel = state.currentModel.getParent();
    }

    private theme_engine.model.ModelNode endDocument(ParseState state, ParseListener listener) {
        // After balanced tags the current node is the VirtualRoot again, and its first child is
        // returned as the tree root; clearing that child's parent detaches it from the virtual
        // root.
        theme_engine.model.ModelNode result = state.currentModel.getChildren().get(0);
        result.setParent(null);
        if (listener != null) {
            listener.onEnd();
        }
        return result;
    }

    private void handleNonModelEnd(XmlPullParser xmlParser, ParseState state, List commandList) {
        if (TagNames.TAG_FUNCTION.equals(xmlParser.getName())) {
            // A copy is registered because commandList is cleared and reused by the next Function
            // start tag.
            List functionCommands = new ArrayList();
            functionCommands.addAll(commandList);
            if (DEBUG_LOGGING) {
                Log.d(LOG_TAG, "engine register (name:" + state.modelName
                        + " ,action:" + state.functionAction
                        + " ,command count:" + functionCommands.size() + ")");
            }
            this.parser.registerFunction(state.modelName, state.functionAction, state.functionArgs, functionCommands);
        }
    }

    /**
     * Loads a theme script file from the specified path and parses it into a model tree.
     *
     * @param themePath Path to the theme (without the suffix)
     * @param listener The parse listener, may be null.
     * @return The root model element, or null if the file does not exist or cannot be parsed.
     */
    public theme_engine.model.ModelNode loadTheme(String themePath, ParseListener listener) {
        theme_engine.model.ModelNode result = null;
        // The script path is the theme path with the configured suffix appended; for example,
        // "themes/clock" plus ".xml" gives "themes/clock.xml".
        String scriptFile = themePath + parserConfig.getFileSuffix();
        File file = new File(scriptFile);
        if (file.exists()) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // The file stream is replaced by the decoded stream, which then becomes the one
                // the finally block closes.
                inputStream = ScriptStreamDecoder.decode(inputStream, themePath);
                result = this.parseDocument(inputStream, listener);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
